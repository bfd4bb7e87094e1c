package com.fennolin.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DispatchAdapter;
import unnamed.SectionHelper;
import unnamed.StyledButton;

/**
 * Shown after an update: asks for the permissions the new version uses that are not granted yet,
 * then opens the main screen.
 */
public final class UpdateSplashActivity extends BaseActivity {
    public static final int BACKGROUND_COLOR = Color.rgb(15, 18, 18);
    public SectionHelper permissionLauncher;
    public TextView message;
    public boolean asked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(null, new DispatchAdapter(this, (byte) 16));
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(BACKGROUND_COLOR);
        message = new TextView(this);
        message.setTextSize(18f);
        message.setTextColor(Color.WHITE);
        root.addView(message);
        StyledButton open = new StyledButton(this);
        open.setText("Open FennoLin");
        open.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        root.addView(open);
        setContentView(root);
        showPermissionPrompt();
    }

    /** Asks once for what is still missing, or says all is set. */
    public final void showPermissionPrompt() {
        ArrayList<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            missing.add("android.permission.POST_NOTIFICATIONS");
        }
        if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            missing.add("android.permission.CAMERA");
        }
        if (missing.isEmpty()) {
            message.setText("FennoLin is up to date.");
            return;
        }
        if (asked) {
            message.setText("Some permissions are still off. You can allow them later in Android settings.");
            return;
        }
        asked = true;
        message.setText("FennoLin was updated. Allow the permissions it asks for to keep timers and measurements working.");
        permissionLauncher.launch(missing.toArray(new String[0]), null);
    }
}
