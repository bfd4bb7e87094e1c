// Stand-in for Material's AnimationUtils: only the members this project calls.
package unnamed;

public final class Interpolation {
    private Interpolation() {
    }

    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
