/*
 * Holds a ComponentHolder as premiumState, taken either from the application's alarmScheduler or
 * from the caller.
 */
package unnamed;

import com.fennolin.app.FennoLinApp;
import com.fennolin.app.MainActivity;

public final class PremiumGate {
    public final ComponentHolder premiumState;

    public PremiumGate(MainActivity mainActivity) {
        super();
        ComponentHolder holder = FennoLinApp.instance.alarmScheduler;
        mainActivity.getApplicationContext().getSharedPreferences("premium_access", 0);
        this.premiumState = holder;
    }

    public PremiumGate(ComponentHolder holder, FriendSessionStore sessionStore) {
        super();
        this.premiumState = holder;
    }

    /**
     * getClass throws NullPointerException when premiumState is null and otherwise has no effect.
     */
    public void ensureInitialized() {
        this.premiumState.getClass();
    }
}
