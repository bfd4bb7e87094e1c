// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

import com.google.android.gms.common.api.Api;

/** Builds no client: Play services is not available on this host. */
public final class ModuleInstallClientBuilder extends Api.AbstractClientBuilder {
}
