// Stand-in for androidx.activity.OnBackPressedCallback: only the members this project calls.
package unnamed;

public class BackCallback {
    public boolean enabled;
}
