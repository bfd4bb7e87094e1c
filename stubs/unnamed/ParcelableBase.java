// Stand-in for the Play services and ML Kit parcelable helpers: only the members this project calls.
package unnamed;

/** Base of a safe parcel: no file descriptors in its contents. */
public abstract class ParcelableBase extends NoContentsParcelable {
}
