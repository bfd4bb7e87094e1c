// Stand-in for Material's AnimationUtils: only the members this project calls.
package unnamed;

public final class Interpolate {
    private Interpolate() {
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
