// Stand-in for the Health Connect client's permission parcel: only the members this project calls.
package androidx.health.platform.client.permission;

import unnamed.PermissionData;
import unnamed.aw0;

public final class Permission {
    public final Object proto;

    public Permission(aw0 proto) {
        this.proto = proto;
    }

    public Permission(PermissionData proto) {
        this.proto = proto;
    }
}
