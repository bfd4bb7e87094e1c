// Stand-in for the Play services dynamic module loader: only the members this project calls.
package unnamed;

/** Versions of a module found locally and remotely, and which one is picked (-1 local, 1 remote, 0 none). */
public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
