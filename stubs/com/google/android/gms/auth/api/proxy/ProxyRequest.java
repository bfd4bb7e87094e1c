// Stand-in for the Play services auth proxy API: only the members this project calls.
package com.google.android.gms.auth.api.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NoContentsParcelable;
import unnamed.ParcelWriter;

/** Request parcel; this stand-in carries no fields and writes an empty object header. */
public final class ProxyRequest extends NoContentsParcelable implements Parcelable {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
