// Stand-in for AndroidX SafeIterableMap's removal-aware iterator base (SupportRemove): only the members this project calls.
package unnamed;

public abstract class RemovalObserver {
    public abstract void onEntryRemoved(LinkedEntry node);
}
