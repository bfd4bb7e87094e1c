/*
 * Click listener that writes the stored int into the EditText as a decimal string; both modes do
 * the same, so a value of 42 shows "42" either way.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PerformanceActivity;

public final class ValueDisplayClickListener implements View.OnClickListener {
    public final EditText textView;
    public final byte mode;
    public final int value;

    public ValueDisplayClickListener(EditText textView, int value, byte mode) {
        this.mode = mode;
        this.textView = textView;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        int value = this.value;
        TextView textView = this.textView;
        switch (mode) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                textView.setText(String.valueOf(value));
                return;
            default:
                int colorBackground = PerformanceActivity.colorBackground;
                textView.setText(String.valueOf(value));
                return;
        }
    }
}
