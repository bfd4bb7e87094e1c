/*
 * Draws a static AOD preview: up to three centred texts, stacked downward from 35% of the view's
 * height, each sized from one config level. A level of 1 or less gives size 0, so that text is
 * skipped, and because its size adds 0 to the baselines below, it leaves no gap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A live preview of the Always-On Display: black, with the clock and the log area sized by the
 * config's levels (1 hidden .. 5 hero).
 */
public final class AodPreviewView extends View {
    public final AodConfig config;
    public final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AodPreviewView(Context context, AodConfig config) {
        super(context);
        this.config = config;
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    private float size(int level) {
        // Each level above 1 adds 6dp: level 3 gives 8 + 18 = 26dp and level 5 gives 38dp, and the
        // result is scaled to pixels by the display density.
        return level <= 1 ? 0f : (8f + level * 6f) * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        float x = getWidth() / 2f;
        float y = getHeight() * 0.35f;
        // The clock is sized by config.timeout, the Log line by config.step and the timer by
        // config.ceiling.
        float clock = size(config.timeout);
        if (clock > 0f) {
            text.setTextSize(clock);
            canvas.drawText("12:30", x, y, text);
        }
        float identity = size(config.step);
        if (identity > 0f) {
            text.setTextSize(identity * 0.6f);
            // Each baseline adds up the full sizes of the lines above it, so a hidden line
            // contributes nothing to the offset.
            canvas.drawText("Log", x, y + clock + identity * 0.6f, text);
        }
        float timer = size(config.ceiling);
        if (timer > 0f) {
            text.setTextSize(timer * 0.7f);
            canvas.drawText("1:05", x, y + clock + identity + timer * 0.7f, text);
        }
    }
}
