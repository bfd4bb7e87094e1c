// Stand-in for the Play services identity API: only the members this project calls.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SavePasswordRequest extends AbstractSafeParcelable {
}
