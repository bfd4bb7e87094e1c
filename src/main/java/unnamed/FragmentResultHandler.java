/*
 * Takes a result object and routes it to the Fragment that asked for it, with the kind byte
 * choosing the handling. Both branches take the oldest record from the manager's C queue. Each
 * uses that record's J to look the fragment up through c.c and passes its K as the request code.
 * Kind 0 turns a map of permission to Boolean into the arrays that onRequestPermissionsResult
 * expects. Any other kind passes an e2's J and K to onActivityResult.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

public final class FragmentResultHandler implements f2 {
    public final byte kind;
    public final androidx.fragment.app.s fragmentManager;

    public FragmentResultHandler(androidx.fragment.app.s fragmentManager, byte b) {
        this.kind = b;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void o(Object obj) {
        byte b = this.kind;
        androidx.fragment.app.s fragmentManager = this.fragmentManager;
        switch (b) {
            case 0:
                Map map = (Map) obj;
                // keySet and values are read from the same map, so index i in both arrays refers
                // to the same permission.
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                ArrayList results = new ArrayList(map.values());
                int[] grantResults = new int[results.size()];
                for (int i = 0; i < results.size(); i++) {
                    // True becomes 0 and false becomes -1; a null value would throw when unboxed.
                    grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
                }
                r30 info = (r30) fragmentManager.C.pollFirst();
                // A null here means the queue held no record, so the result is logged and dropped.
                if (info == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                String who = info.J;
                int requestCode = info.K;
                Fragment fragment = fragmentManager.c.c(who);
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                } else {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                    return;
                }
            default:
                e2 result = (e2) obj;
                r30 senderInfo = (r30) fragmentManager.C.pollFirst();
                if (senderInfo == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String senderWho = senderInfo.J;
                int senderRequestCode = senderInfo.K;
                Fragment fragment2 = fragmentManager.c.c(senderWho);
                if (fragment2 != null) {
                    fragment2.onActivityResult(senderRequestCode, result.J, result.K);
                    return;
                } else {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + senderWho);
                    return;
                }
        }
    }
}
