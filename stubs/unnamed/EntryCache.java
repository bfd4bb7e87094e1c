// Stand-in for the cache object a kind-8 FriendSessionStore holds (an R8-merged library holder): only the members this project calls.
package unnamed;

public final class EntryCache {
}
