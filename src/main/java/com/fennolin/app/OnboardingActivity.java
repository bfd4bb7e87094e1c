/*
 * Builds a four-page welcome guide entirely in code and moves through it with a Next button, a
 * Skip link and a dot indicator. currentPage is the single index shared by changePage and
 * refreshControls, and it must stay equal to the ViewFlipper's displayed child. Every page change
 * goes through changePage, which clamps the index, animates the flipper and then redraws the
 * controls. The guide ends in completeOnboarding, which records a completion flag and then either
 * closes the screen or opens the permissions screen.
 */
package com.fennolin.app;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import unnamed.WindowStyler;
import unnamed.BaseActivity;
import unnamed.OnboardingGestureListener;
import unnamed.StyledButton;
import unnamed.BackNavigationCallback;
import unnamed.DispatchAdapter;
import unnamed.ViewInsetsHelper;
import unnamed.BackgroundTask;

public final class OnboardingActivity extends BaseActivity {

    public static final int defaultCode = 0;

    public static final int colorBackground = Color.rgb(9, 11, 14);

    public static final int colorCard = Color.rgb(20, 23, 28);

    public static final int colorTextPrimary = Color.rgb(245, 247, 250);

    public static final int colorTextSecondary = Color.rgb(169, 177, 188);

    public static final int colorAccent = Color.rgb(118, 225, 188);

    public ViewFlipper pageFlipper;

    public LinearLayout dotsContainer;

    public StyledButton nextButton;

    public TextView skipView;

    public GestureDetector gestureDetector;

    /**
     * Starts at 0 by default, which matches the flipper showing its first added child, so no
     * explicit setDisplayedChild is needed in onCreate.
     */
    public int currentPage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draw edge-to-edge; insets are applied to the content layout below.
        WindowStyler.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(colorBackground);
        getWindow().setNavigationBarColor(colorBackground);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(colorBackground);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(24), dp(10), dp(24), dp(20));
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        ViewInsetsHelper.setInsetsListener(content, new DispatchAdapter(this, (byte) 12));

        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);

        TextView brand = makeTextView("LAST DOSE", 13, colorAccent);
        brand.setTypeface(Typeface.DEFAULT_BOLD);
        brand.setLetterSpacing(0.18f);
        topBar.addView(brand, new LinearLayout.LayoutParams(0, dp(48), 1f));

        skipView = makeTextView("SKIP", 13, colorTextSecondary);
        skipView.setGravity(Gravity.CENTER);
        skipView.setPadding(dp(16), 0, 0, 0);
        // Skip ends the guide from any page without visiting the rest, and it writes the same
        // completion flag as finishing normally.
        skipView.setOnClickListener(view -> completeOnboarding());
        topBar.addView(skipView, new LinearLayout.LayoutParams(-2, dp(48)));
        content.addView(topBar);

        pageFlipper = new ViewFlipper(this);
        pageFlipper.addView(createPageView(
                "01",
                "One tap. One log.",
                "Tap Log Now and the newest entry moves straight to the top. Your elapsed timer and every interval are recalculated from saved timestamps.",
                "Fast logging\nChronological history\nCompact cards with details on demand"));
        pageFlipper.addView(createPageView(
                "02",
                "Keep the right timer visible",
                "Choose one Primary Log for the persistent status timer. Secondary logs stay as separate, silent entries in Android's notification drawer.",
                "Primary persistent timer\nSecondary notification active\nIndependent controls for every log"));
        pageFlipper.addView(createPageView(
                "03",
                "Private patterns, gentle prompts",
                "Smart Reminders learn each log's recent rhythm locally. When a stable pattern appears, Last Dose can offer a quiet check-in—never instructions or medical advice.",
                "Works offline\nPer-log learning\nQuiet hours 23:00–08:00"));
        pageFlipper.addView(createPageView(
                "NEW",
                "Working in this release",
                "The latest build brings the compact home layout, reliable multi-log notifications, newest-first ordering, expanded local metrics, and one-shot Smart Reminders.",
                "Four-page welcome guide\nPrimary + silent secondary notifications\nMedian-based local habit learning\nPrivate on-device metrics"));
        // A height of 0 with weight 1 lets the flipper take all vertical space left between the
        // top bar and the dots and button below it.
        content.addView(pageFlipper, new LinearLayout.LayoutParams(-1, 0, 1f));

        dotsContainer = new LinearLayout(this);
        dotsContainer.setGravity(Gravity.CENTER);
        content.addView(dotsContainer, new LinearLayout.LayoutParams(-1, dp(32)));

        nextButton = new StyledButton(this, null,
                R.attr.materialButtonStyle);
        nextButton.setText("NEXT");
        nextButton.setTextSize(14);
        nextButton.setTypeface(Typeface.DEFAULT_BOLD);
        nextButton.setTextColor(Color.rgb(8, 20, 16));
        nextButton.setBackgroundTintList(ColorStateList.valueOf(colorAccent));
        nextButton.setCornerRadius(dp(18));
        // The button only ever steps forward; on the last page, changePage turns this same click
        // into completion.
        nextButton.setOnClickListener(view -> changePage(1));
        content.addView(nextButton, new LinearLayout.LayoutParams(-1, dp(58)));

        setContentView(root);
        gestureDetector = new GestureDetector(this, new OnboardingGestureListener(this, (byte) 0));
        getOnBackPressedDispatcher().addCallback(this, new BackNavigationCallback(this, (byte) 2));
        // This must run after dotsContainer, nextButton and skipView exist, because
        // refreshControls touches all three without null checks.
        refreshControls();
    }

    // Feeds every touch to the swipe detector before normal dispatch.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Guards against a touch arriving before onCreate has created the detector.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // The detector's result is ignored and the event is always passed on, so buttons and
        // scrolling still get taps while swipes are also observed.
        return super.dispatchTouchEvent(event);
    }

    public final int dp(int value) {
        // Converts density-independent pixels to whole pixels; for example, at density 2.75, dp(7)
        // is round(19.25) = 19.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final ScrollView createPageView(String label, String title, String body, String details) {
        ScrollView scrollView = new ScrollView(this);
        // Fill-viewport lets short pages stretch to full height so their vertical centring works,
        // while long text on small screens can still scroll.
        scrollView.setFillViewport(true);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_VERTICAL);
        page.setPadding(0, dp(24), 0, dp(20));

        TextView badge = makeTextView(label, 18, colorAccent);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(colorCard);
        drawable.setStroke(dp(1), Color.rgb(48, 66, 63));
        badge.setBackground(drawable);
        page.addView(badge, new LinearLayout.LayoutParams(dp(76), dp(76)));

        TextView titleView = makeTextView(title, 34, colorTextPrimary);
        titleView.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        // A multiplier below 1 tightens the large title's lines slightly, with no extra spacing
        // added.
        titleView.setLineSpacing(0, 0.96f);
        page.addView(titleView, makeTopMarginParams(28));

        TextView bodyView = makeTextView(body, 17, colorTextSecondary);
        bodyView.setLineSpacing(dp(5), 1f);
        page.addView(bodyView, makeTopMarginParams(16));

        // Each newline in details starts a new checkmarked line; for example, "A\nB" becomes "✓
        // A\n✓  B".
        TextView detailsView = makeTextView("✓  " + details.replace("\n", "\n✓  "), 15,
                colorTextPrimary);
        detailsView.setLineSpacing(dp(9), 1f);
        GradientDrawable detailsDrawable = new GradientDrawable();
        detailsDrawable.setColor(colorCard);
        detailsDrawable.setCornerRadius(dp(22));
        detailsView.setBackground(detailsDrawable);
        detailsView.setPadding(dp(18), dp(17), dp(18), dp(17));
        page.addView(detailsView, makeTopMarginParams(28));

        scrollView.addView(page, new FrameLayout.LayoutParams(-1, -1));
        return scrollView;
    }

    public final TextView makeTextView(String value, int sizeSp, int color) {
        TextView textView = new TextView(this);
        textView.setText(value);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    public final LinearLayout.LayoutParams makeTopMarginParams(int topMarginDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(dp(0), dp(topMarginDp), dp(0), dp(0));
        return params;
    }

    public final void changePage(int delta) {
        // This count is fixed at 4 and must match the number of pages added in onCreate, or the
        // clamping and last-page logic will go wrong.
        int pageCount = 4;
        // Clamps the target to 0..3. From page 3 with delta +1, min(3, 4) gives 3, so the page
        // does not change. From page 0 with delta -1, max(0, -1) gives 0, which is also no change.
        int newPage = Math.max(0, Math.min(pageCount - 1, currentPage + delta));
        // An unchanged index means the move hit an end of the guide. Only a forward push at the
        // last page completes it; a backward push at the first page does nothing.
        if (newPage == currentPage) {
            // Moving forward past the last page finishes the guide.
            if (currentPage == pageCount - 1 && delta > 0) {
                completeOnboarding();
            }
            return;
        }

        // The direction picks one of two mirrored in/out animation pairs, so forward and backward
        // moves slide in opposite ways.
        boolean forward = newPage > currentPage;
        pageFlipper.setInAnimation(this,
                forward ? R.anim.onboarding_in_right : R.anim.onboarding_in_left);
        pageFlipper.setOutAnimation(this,
                forward ? R.anim.onboarding_out_left : R.anim.onboarding_out_right);
        // Pages are chosen by child index, so the order of the addView calls in onCreate defines
        // the page numbers.
        pageFlipper.setDisplayedChild(newPage);
        currentPage = newPage;
        refreshControls();
    }

    public final void refreshControls() {
        // This must agree with the count in changePage and with the pages actually added.
        int pageCount = 4;
        // The dots are rebuilt from scratch on every refresh, not updated in place, so the loop
        // always yields exactly four dots.
        dotsContainer.removeAllViews();
        for (int index = 0; index < pageCount; index++) {
            View dot = new View(this);
            GradientDrawable dotDrawable = new GradientDrawable();
            dotDrawable.setShape(GradientDrawable.OVAL);
            dotDrawable.setColor(index == currentPage ? colorAccent : Color.rgb(62, 68, 76));
            dot.setBackground(dotDrawable);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(dp(index == currentPage ? 18 : 7), dp(7));
            params.setMargins(dp(4), 0, dp(4), 0);
            dotsContainer.addView(dot, params);
        }

        nextButton.setText(currentPage == pageCount - 1 ? "GET STARTED" : "NEXT");
        // INVISIBLE rather than GONE keeps Skip's 48 dp slot in the top bar, so the brand text
        // does not shift on the last page.
        skipView.setVisibility(currentPage == pageCount - 1 ? View.INVISIBLE : View.VISIBLE);
        // Fades the button to 0.82 alpha over 70 ms on each refresh, and the end action runs once
        // that fade finishes.
        nextButton.animate().alpha(0.82f).setDuration(70L).withEndAction(
                new BackgroundTask(this, (byte) 2)
        ).start();
    }

    public final void completeOnboarding() {
        // apply() saves the flag asynchronously, so the activities started below do not wait on
        // disk I/O.
        getSharedPreferences("welcome_guide", MODE_PRIVATE)
                .edit()
                .putBoolean("complete_v1", true)
                .apply();

        // When the guide is opened again with this extra set, it only closes and returns to the
        // caller, skipping the first-run path.
        if (getIntent().getBooleanExtra("replay_welcome", false)) {
            finish();
            return;
        }

        // On the first-run path the permissions screen comes next, and finish() removes the guide
        // from the back stack so Back cannot return to it.
        startActivity(new Intent(this, UnifiedPermissionsActivity.class));
        finish();
    }

}
