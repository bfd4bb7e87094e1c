/*
 * Shows one explanation screen whose Continue and Not now buttons go to PermissionClickListener.
 * Asking walks pendingPermissions with permissionIndex, launching one permission per request
 * through permissionLauncher, whose result handler is registered in onCreate. When the index
 * passes the end of the list, finishOnboarding opens MainActivity and closes this screen.
 */
package com.fennolin.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DispatchAdapter;
import unnamed.PermissionClickListener;
import unnamed.SectionHelper;
import unnamed.StyledButton;

/**
 * After the welcome guide: asks for notifications, camera and Bluetooth one at a time, then opens
 * the main screen.
 */
public final class UnifiedPermissionsActivity extends BaseActivity {
    public static final int BACKGROUND_COLOR = Color.rgb(15, 18, 18);
    public static final int requestCode = 0;
    /**
     * A raw list of permission strings; requestNextPermission casts each entry to String.
     */
    public final ArrayList pendingPermissions = new ArrayList();
    /**
     * Index of the next permission to ask; it only moves forward.
     */
    public int permissionIndex;
    public SectionHelper permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, because registerForActivityResult must be called before the
        // activity starts.
        permissionLauncher = registerForActivityResult(null, new DispatchAdapter(this, (byte) 15));
        float density = getResources().getDisplayMetrics().density;
        // This is 24 dp in pixels. The body uses half of it above and all of it below, and the
        // skip button's margin is a third, so at density 3 these are 72, 36 and 24 px.
        int pad = Math.round(24 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(BACKGROUND_COLOR);
        TextView title = new TextView(this);
        title.setText("A few permissions");
        title.setTextSize(26f);
        title.setTextColor(Color.WHITE);
        root.addView(title);
        TextView body = new TextView(this);
        body.setText("Notifications show timers and reminders. The camera measures heart and breathing rate. Bluetooth connects a band. You can change each later in Android settings.");
        body.setTextSize(15f);
        body.setTextColor(Color.rgb(157, 176, 170));
        body.setPadding(0, pad / 2, 0, pad);
        root.addView(body);
        StyledButton allow = new StyledButton(this);
        allow.setText("Continue");
        allow.setOnClickListener(new PermissionClickListener(this, (byte) 0));
        root.addView(allow);
        StyledButton skip = new StyledButton(this);
        skip.setText("Not now");
        skip.setOnClickListener(new PermissionClickListener(this, (byte) 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = pad / 3;
        root.addView(skip, params);
        setContentView(root);
    }

    /** Asks for the next queued permission; when none is left, opens the app. */
    public final void requestNextPermission() {
        // An empty list, or one already fully asked, goes straight to the main screen.
        if (permissionIndex >= pendingPermissions.size()) {
            finishOnboarding();
            return;
        }
        // The index moves before the launch, so the next call, made after this result, asks the
        // following entry.
        String permission = (String) pendingPermissions.get(permissionIndex++);
        permissionLauncher.launch(new String[]{permission}, null);
    }

    public final void finishOnboarding() {
        // finish removes this screen, so going back from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
