// Stand-in for TODO: only the members this project calls.
package com.google.android.gms.common.api;

public class ApiException {
}
