// Stand-in for the AndroidX transition library's view helpers: only the members this project calls.
package unnamed;

public final class ViewAlphaSupport {
    public static final TransitionAlphaHelper IMPL = new TransitionViewUtils();
}
