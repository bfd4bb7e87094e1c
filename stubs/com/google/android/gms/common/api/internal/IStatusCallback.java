// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import unnamed.BinderStub;

/** The service reports a call's status through this. */
public interface IStatusCallback {
    void onResult(Status status);

    abstract class Stub extends BinderStub implements IStatusCallback {
        public Stub() {
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        /** Transaction 1 carries an optional Status. */
        @Override
        public boolean handleTransaction(int code, Parcel data) {
            if (code != 1) {
                return false;
            }
            onResult(data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
