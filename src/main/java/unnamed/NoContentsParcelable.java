/*
 * Base for parcelable models whose describeContents always returns 0, reporting no special objects
 * in the parcel.
 */
package unnamed;

public abstract class NoContentsParcelable implements ParcelableModel {
    @Override
    public final int describeContents() {
        return 0;
    }
}
