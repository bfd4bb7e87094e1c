// Stand-in for androidx.fragment.app.Fragment: only the members this project calls.
package androidx.fragment.app;

public class Fragment {
    // Set by the FragmentManager that holds this fragment.
    public FragmentManager fragmentManager;

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
