// Stand-in for AndroidX TypefaceCompat: only the members this project calls.
package unnamed;

public final class TypefaceCompat {
    /** The platform typeface builder. */
    public static final TypefaceCompatImpl a = new TypefaceCompatImpl();

    private TypefaceCompat() {
    }
}
