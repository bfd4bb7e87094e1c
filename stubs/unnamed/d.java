// Stand-in for AndroidX's saved-state creator: only the members this project calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class d implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    public final byte kind;

    public d(byte kind) {
        this.kind = kind;
    }

    @Override
    public final AbsSavedState createFromParcel(Parcel source, ClassLoader loader) {
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.ABSENT_STATE;
    }

    @Override
    public final AbsSavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public final AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
