// Stand-in for Play services' account-change events request: only the members this project calls.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Carries no fields here, so it writes nothing to a parcel. */
public class AccountChangeEventsRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
