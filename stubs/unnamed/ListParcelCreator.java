// Stand-in for the Play services parcelable helpers: only the members this project calls.
package unnamed;

/** Creator of the item list parcel (kind 17); like the others, never read back on this host. */
public final class ListParcelCreator extends ParcelCreator {
    public ListParcelCreator(byte kind) {
        super(kind);
    }
}
