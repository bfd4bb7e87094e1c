// Stand-in for the Play services account transfer API: only the members this project calls.
package com.google.android.gms.auth.api.accounttransfer;

public final class zzw {
}
