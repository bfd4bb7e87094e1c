// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
