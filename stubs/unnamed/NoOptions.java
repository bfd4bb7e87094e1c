// Stand-in for the Play services sign-in options a grant defaults to (none): only the members this project calls.
package unnamed;

public final class NoOptions {
    public static final NoOptions INSTANCE = new NoOptions();
}
