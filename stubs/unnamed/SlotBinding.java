// Stand-in for the binding of a slot assignment: only the members this project calls.
package unnamed;

public final class SlotBinding {
}
