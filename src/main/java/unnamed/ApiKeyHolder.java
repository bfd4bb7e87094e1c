/*
 * Marker interface that extends HasApiKey without adding any members.
 */
package unnamed;

import com.google.android.gms.common.api.HasApiKey;

public interface ApiKeyHolder extends HasApiKey {
}
