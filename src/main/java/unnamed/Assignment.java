/*
 * Immutable record that ties a SlotOwner and slot index to an f61 key and a SlotBinding, with no
 * validation.
 */
package unnamed;

public final class Assignment {
    public final SlotOwner owner;
    public final int slot;
    public final f61 key;
    public final SlotBinding binding;

    public Assignment(SlotOwner owner, int slot, f61 key, SlotBinding binding) {
        this.owner = owner;
        this.slot = slot;
        this.key = key;
        this.binding = binding;
    }
}
