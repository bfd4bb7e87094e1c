// Stand-in for the Play services identity API: only the members this project calls.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelWriter;

/** Request parcel; this stand-in carries no fields and writes an empty object header. */
public final class GetSignInIntentRequest implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
