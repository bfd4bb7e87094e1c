/*
 * Parcelable holding settings info, two flags, two int arrays and a count, written as numbered
 * fields inside one object header, with a CREATOR for reading back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends NoContentsParcelable {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelCreator2((byte) 5);
    public final SettingsInfo info;
    public final boolean enabled;
    public final boolean visible;
    public final int[] ids;
    public final int count;
    public final int[] extraIds;

    public ParcelableSettings(SettingsInfo settingsInfo, boolean z, boolean z2, int[] iArr, int i, int[] iArr2) {
        this.info = settingsInfo;
        this.enabled = z;
        this.visible = z2;
        this.ids = iArr;
        this.count = i;
        this.extraIds = iArr2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns a position that finishObjectHeader takes at the end, so every
        // field write must fall between the two calls.
        int beginHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.info, i, false);
        // Each flag and the count go out as a header for field n with size 4, then one 4-byte int;
        // flags become 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        // Field numbers 1 to 6 follow declaration order and tag each value in the parcel.
        ParcelWriter.writeIntArray(parcel, 4, this.ids, false);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeIntArray(parcel, 6, this.extraIds, false);
        ParcelWriter.finishObjectHeader(beginHeader, parcel);
    }
}
