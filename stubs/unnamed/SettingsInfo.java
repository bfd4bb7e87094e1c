// Stand-in for a parcelable settings descriptor: only the members this project calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsInfo implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
