// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Metadata sent after each request. */
public final class ApiMetadata extends AbstractSafeParcelable {
}
