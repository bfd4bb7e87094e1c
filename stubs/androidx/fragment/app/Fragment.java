// Stand-in for androidx.fragment.app.Fragment: only the members this project calls.
package androidx.fragment.app;

public class Fragment {
    // Set by the FragmentManager that holds this fragment.
    public FragmentManager fragmentManager;
    // The manager of this fragment's own children, once attached.
    public FragmentManager childFragmentManager;

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return childFragmentManager;
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
