// Stand-in for androidx.fragment.app.FragmentManagerViewModel: only the members this project calls.
package androidx.fragment.app;

public final class FragmentManagerViewModel extends unnamed.TypeAdapter {
    public final boolean stateAutomaticallySaved;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
