// Stand-in for the Play services flag client: only the members this project calls.
package unnamed;

import java.util.Map;

/** Flag values read from an overrides file, by package then flag name. */
public final class FlagOverrides {
    public final Map flagsByPackage;

    public FlagOverrides(Map flagsByPackage) {
        this.flagsByPackage = flagsByPackage;
    }
}
