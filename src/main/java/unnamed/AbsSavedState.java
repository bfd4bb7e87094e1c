/*
 * Base for Parcelable saved-state objects that carry a parent state. ABSENT_STATE stands for "no
 * parent": it is kept as a null field and written as a null parcelable, and reading a null back
 * yields ABSENT_STATE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new d((byte) 0);
    public static final c ABSENT_STATE = new c();
    public final Parcelable superState;

    public AbsSavedState(Parcelable superState) {
        // Null is rejected outright; a caller with no parent state passes ABSENT_STATE instead.
        if (superState == null) {
            Assertions.fail("superState must not be null");
            throw null;
        }
        if (superState == ABSENT_STATE) {
            superState = null;
        }
        this.superState = superState;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }

    public AbsSavedState() {
        this.superState = null;
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState == null ? ABSENT_STATE : superState;
    }
}
