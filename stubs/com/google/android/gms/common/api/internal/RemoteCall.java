// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** One call on a bound service client; the second argument completes the caller's task. */
public interface RemoteCall {
    void accept(Object client, Object result) throws RemoteException;
}
