/*
 * Covers app start under Robolectric. The launcher entry resolves to an activity that opens the
 * home screen, an update is announced once per version with UpdateSplashActivity, and the
 * permissions screen asks only for permissions the manifest declares. The first test lays the home
 * window out at a fixed 1080×2160 size and draws it to a bitmap. It then writes a PNG plus the
 * visible texts to target/start, one text per line, gathered by collectTexts.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: the application is created, the launcher intent opens the home screen, and what it
 * shows is saved under target/start (home.png and home.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherIntentOpensTheHomeScreen() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // Getting the application must already have set FennoLinApp.instance to that same object.
        assertSame(app, FennoLinApp.instance);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Querying with ACTION_MAIN, CATEGORY_LAUNCHER and this package finds the launcher
        // activity. Its class name is set on the intent, so the built activity receives that
        // intent.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertFalse(launchers.isEmpty());
        launch.setClassName(app, launchers.get(0).activityInfo.name);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View root = home.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 1080×2160 pixels. Without
        // this pass its size stays zero and nothing is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);

        // mkdirs returns false when the folder already exists, and that result is ignored; each
        // run overwrites both files.
        File out = new File("target/start");
        out.mkdirs();
        Bitmap picture = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (OutputStream png = new FileOutputStream(new File(out, "home.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Files.write(new File(out, "home.txt").toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
        assertFalse(texts.isEmpty());
        assertTrue(new File(out, "home.png").length() > 0);
    }

    @Test
    public void anUpdateOpensTheUpdateSplash() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // The guide is marked complete and the last seen version is set to 1, so this launch
        // treats the app as updated and starts the splash.
        app.getSharedPreferences("welcome_guide", 0).edit().putBoolean("complete_v1", true).putLong("seen_version", 1L).apply();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(UpdateSplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The same version again: no splash.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void everyPermissionThePermissionsScreenAsksForIsDeclared() throws Exception {
        UnifiedPermissionsActivity screen = Robolectric.buildActivity(UnifiedPermissionsActivity.class).setup().get();
        List<String> declared = Arrays.asList(screen.getPackageManager()
                .getPackageInfo(screen.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Continue makes the screen request its first permission.
        TrackerLogTest.byText(screen.getWindow().getDecorView(), "Continue").performClick();
        List<String> asked = new ArrayList<>();
        ShadowActivity.PermissionsRequest request;
        // Each pass denies the most recent request so the screen moves on to the next permission.
        // The loop stops when no request was made, or when the last request repeats a permission
        // already seen. The second check is needed because getLastRequestedPermission keeps
        // returning the same request once the screen stops asking.
        while ((request = shadowOf(screen).getLastRequestedPermission()) != null && !asked.contains(request.requestedPermissions[0])) {
            asked.add(request.requestedPermissions[0]);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        }
        assertTrue(asked.contains("android.permission.BLUETOOTH_SCAN"));
        // Every permission asked for, including BLUETOOTH_SCAN, must appear among the manifest's
        // requestedPermissions.
        assertTrue(declared.containsAll(asked));
    }

    /**
     * Collects non-blank TextView texts depth first, in child order. A view that is not VISIBLE is
     * skipped together with its whole subtree, so hidden text never reaches home.txt.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
