/*
 * Map from String keys to sorted value runs, packed into one Object array with an int offset
 * table. The merging constructor walks both inputs' keys in ascending order like a merge sort. It
 * copies a key's run when only one input has that key and merges both runs when both do, then
 * closes the gap left by reserving one key slot per input key. Each key entry's value is an xy2
 * built from this map and the key's slot. hashCode and toString are computed once and cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MergedImmutableMap extends AbstractMap {
    public static final wm1 KEY_COMPARATOR = new wm1((byte) 13);
    public final xy2 entrySetView = new xy2(this, -1);
    /**
     * Null until the first hashCode call; the caching assumes the arrays do not change after
     * construction.
     */
    public Integer cachedHashCode = null;
    public String cachedString = null;
    public final Object[] entries;
    /**
     * Offsets are cumulative: the values of key k sit at entries[offsets[k] .. offsets[k+1]).
     */
    public final int[] offsets;

    /**
     * Merges two maps. The first slots of the entries array hold the key entries in key order,
     * followed by the values of each key; offsets[0] is the key count and offsets[k + 1] is the
     * end of the values of key k.
     */
    public MergedImmutableMap(MergedImmutableMap first, MergedImmutableMap second) {
        int firstSize = first.size();
        int keyCount = second.size() + firstSize;
        // offsets[size] of each input is its whole used length, keys plus values, so this is an
        // upper bound on the merged length; keys found in both inputs make it too large.
        int capacity = first.offsets[first.size()] + second.offsets[second.size()];
        int offsetCount = keyCount + 1;
        Object[] merged = new Object[capacity];
        int[] mergedOffsets = new int[offsetCount];
        mergedOffsets[0] = keyCount;
        Map.Entry firstEntry = first.entryAt(0);
        Map.Entry secondEntry = second.entryAt(0);
        int secondIndex = 0;
        int firstIndex = 0;
        int slot = 0;
        int position = keyCount;
        merge:
        while (firstEntry != null || secondEntry != null) {
            int nextSlot = slot + 1;
            if (firstEntry != null) {
                if (secondEntry != null) {
                    // Keys must be Strings in ascending order in both inputs; a positive result
                    // means the second input's key comes first.
                    int compareTo = ((String) firstEntry.getKey()).compareTo((String) secondEntry.getKey());
                    if (compareTo == 0) {
                        // Same key in both maps: merge the two sorted value runs.
                        secondIndex++;
                        firstIndex++;
                        String key = (String) firstEntry.getKey();
                        merged[slot] = new AbstractMap.SimpleImmutableEntry<>(key, new xy2(this, slot));
                        xy2 firstValues = (xy2) firstEntry.getValue();
                        xy2 secondValues = (xy2) secondEntry.getValue();
                        int firstPosition = 0;
                        int secondPosition = 0;
                        while (true) {
                            int firstEnd = firstValues.c();
                            MergedImmutableMap firstOwner = firstValues.K;
                            // Both runs are used up: record where this key's values end and move
                            // both inputs on to their next key.
                            if (firstPosition >= firstEnd - firstValues.a()
                                    && secondPosition >= secondValues.c() - secondValues.a()) {
                                mergedOffsets[nextSlot] = position;
                                firstEntry = first.entryAt(firstIndex);
                                secondEntry = second.entryAt(secondIndex);
                                slot = nextSlot;
                                continue merge;
                            }
                            int order;
                            // When one run is used up, the order is forced so that the other run
                            // supplies the rest.
                            if (firstPosition == firstValues.c() - firstValues.a()) {
                                order = 1;
                            } else if (secondPosition == secondValues.c() - secondValues.a()) {
                                order = -1;
                            } else {
                                order = 0;
                            }
                            if (order == 0) {
                                Object firstValue = firstOwner.entries[firstValues.a() + firstPosition];
                                Object secondValue = secondValues.K.entries[secondValues.a() + secondPosition];
                                // Both runs must already be sorted by mz2.b for this merge to give
                                // a sorted run.
                                order = mz2.b.compare(firstValue, secondValue);
                            }
                            Object value;
                            if (order < 0) {
                                value = firstOwner.entries[firstValues.a() + firstPosition];
                                firstPosition++;
                            } else {
                                value = secondValues.K.entries[secondValues.a() + secondPosition];
                                secondPosition++;
                                // Equal values are kept once: the second input's copy is stored
                                // and the first input's copy is skipped, so runs [1,3] and [2,3]
                                // give [1,2,3].
                                if (order == 0) {
                                    firstPosition++;
                                }
                            }
                            merged[position] = value;
                            position++;
                        }
                    }
                    if (compareTo >= 0) {
                        secondIndex++;
                        position = copyEntry(secondEntry, slot, position, merged, mergedOffsets);
                        secondEntry = second.entryAt(secondIndex);
                    } else {
                        firstIndex++;
                        position = copyEntry(firstEntry, slot, position, merged, mergedOffsets);
                        firstEntry = first.entryAt(firstIndex);
                    }
                } else {
                    firstIndex++;
                    position = copyEntry(firstEntry, slot, position, merged, mergedOffsets);
                    firstEntry = first.entryAt(firstIndex);
                }
            } else {
                secondIndex++;
                position = copyEntry(secondEntry, slot, position, merged, mergedOffsets);
                secondEntry = second.entryAt(secondIndex);
            }
            slot = nextSlot;
        }
        // Shared keys leave unused key slots; shift the values down over them.
        int reservedSlots = mergedOffsets[0];
        // Worked example: first {a:[1,3]} and second {a:[2,3], b:[5]} reserve 3 key slots in an
        // 8-slot array. Key a takes values at 3..5 and b at 6, and slot ends at 2, so 1 slot is
        // unused and offsets [3,6,7] become [2,5,6].
        int unusedSlots = reservedSlots - slot;
        if (unusedSlots != 0) {
            for (int index = 0; index <= slot; index++) {
                mergedOffsets[index] -= unusedSlots;
            }
            int totalLength = mergedOffsets[slot];
            int valueCount = totalLength - slot;
            Object[] compacted;
            // A smaller array is allocated only when shouldCompact approves; otherwise the values
            // slide down inside the same array, which System.arraycopy handles for overlapping
            // ranges.
            if (shouldCompact(capacity, totalLength)) {
                compacted = new Object[totalLength];
                System.arraycopy(merged, 0, compacted, 0, slot);
            } else {
                compacted = merged;
            }
            System.arraycopy(merged, reservedSlots, compacted, slot, valueCount);
            merged = compacted;
        }
        this.entries = merged;
        int usedOffsets = mergedOffsets[0] + 1;
        this.offsets = shouldCompact(offsetCount, usedOffsets) ? Arrays.copyOf(mergedOffsets, usedOffsets) : mergedOffsets;
    }

    public final Map.Entry entryAt(int index) {
        // Returns null for any index at or past the key count, which the merge loop treats as an
        // input with no keys left.
        if (index < this.offsets[0]) {
            return (Map.Entry) this.entries[index];
        }
        return null;
    }

    public static boolean shouldCompact(int capacity, int size) {
        // True when capacity exceeds 16 and size is under nine tenths of it: capacity 20 with size
        // 17 compacts (180 > 170), but with size 18 it does not (180 = 180).
        return capacity > 16 && (capacity * 9) > (size * 10);
    }

    /**
     * Copies one key's value run from its owning map into target at position and writes a new key
     * entry at slot that points to this map. It records the run's end in targetOffsets[slot + 1]
     * and returns that end as the next write position.
     */
    public final int copyEntry(Map.Entry entry, int slot, int position, Object[] target, int[] targetOffsets) {
        xy2 values = (xy2) entry.getValue();
        int count = values.c() - values.a();
        System.arraycopy(values.K.entries, values.a(), target, position, count);
        String key = (String) entry.getKey();
        target[slot] = new AbstractMap.SimpleImmutableEntry<>(key, new xy2(this, slot));
        int end = position + count;
        targetOffsets[slot + 1] = end;
        return end;
    }

    @Override
    public final Set entrySet() {
        return this.entrySetView;
    }

    @Override
    public final int hashCode() {
        Integer num = this.cachedHashCode;
        if (num != null) {
            return num.intValue();
        }
        int i = super.hashCode();
        this.cachedHashCode = Integer.valueOf(i);
        return i;
    }

    @Override
    public final String toString() {
        String str = this.cachedString;
        if (str != null) {
            return str;
        }
        String string = super.toString();
        this.cachedString = string;
        return string;
    }

    public MergedImmutableMap() {
        // Built from an empty list, so both loops are skipped and the map has no keys: offsets {0}
        // and a zero-length entries array.
        List list = Collections.EMPTY_LIST;
        int size = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
            Logger4.c();
            throw null;
        }
        Object[] array = new Object[list.size()];
        Iterator secondIterator = list.iterator();
        while (secondIterator.hasNext()) {
            secondIterator.next().getClass();
            Logger4.c();
            throw null;
        }
        int[] emptyOffsets = {0};
        Object[] trimmed = shouldCompact(array.length, size) ? Arrays.copyOf(array, size) : array;
        this.entries = trimmed;
        this.offsets = emptyOffsets;
    }
}
