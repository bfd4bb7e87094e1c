// Stand-in for a safe-parcelable model (a Parcelable): only the members this project calls.
package unnamed;

public interface ParcelableModel extends android.os.Parcelable {
}
