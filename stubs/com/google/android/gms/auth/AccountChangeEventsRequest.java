// Stand-in for Play services' account-change events request: only the members this project calls.
package com.google.android.gms.auth;

public class AccountChangeEventsRequest {
}
