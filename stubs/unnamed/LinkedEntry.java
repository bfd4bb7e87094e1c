// Stand-in for the collections library's linked tree node: only the members this project calls.
package unnamed;

/** A node of an ordered map, linked to its neighbours in order. */
public class LinkedEntry {
    public LinkedEntry next;
    public LinkedEntry previous;
}
