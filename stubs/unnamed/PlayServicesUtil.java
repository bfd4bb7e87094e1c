// Stand-in for the Play services utility constants: only the members this project calls.
package unnamed;

public final class PlayServicesUtil {
    public static final int VERSION_CODE = PlayServicesConstants.CLIENT_VERSION;

    private PlayServicesUtil() {
    }
}
