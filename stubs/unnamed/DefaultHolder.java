// Stand-in for a library's default-instance holder: only the members this project calls.
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
