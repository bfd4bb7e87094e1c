// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** A status code; zero or below is success. Travels in a parcel as its code alone. */
public final class Status implements Result, Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final boolean isSuccess() {
        return this.statusCode <= 0;
    }

    @Override
    public final Status getStatus() {
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.statusCode);
    }
}
