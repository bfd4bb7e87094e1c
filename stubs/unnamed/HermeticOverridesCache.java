// Stand-in for the Play services flag client: only the members this project calls.
package unnamed;

/** The process's overrides, read once (guarded by this class's lock). */
public final class HermeticOverridesCache {
    public static OverrideSource cached;
}
