/*
 * Holds a target and a kind for back handling.
 */
package unnamed;

import com.fennolin.app.OnboardingActivity;

/**
 * Back handling for a screen; kind 2 steps onboarding back one page, and on the first page lets
 * back go on to the activity.
 */
public final class BackNavigationCallback {
    public final Object target;
    public final byte kind;

    public BackNavigationCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public final boolean handleOnBackPressed() {
        // handleOnBackPressed casts the target to OnboardingActivity without reading kind.
        OnboardingActivity activity = (OnboardingActivity) target;
        if (activity.currentPage == 0) {
            // Returning false tells the caller that back was not handled, so the default back
            // action runs.
            return false;
        }
        activity.changePage(-1);
        return true;
    }
}
