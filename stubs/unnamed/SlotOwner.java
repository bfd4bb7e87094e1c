// Stand-in for the owner of a slot assignment: only the members this project calls.
package unnamed;

public final class SlotOwner {
}
