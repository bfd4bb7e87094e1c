// Stand-in for AndroidX ProfileInstaller's receiver: only the members this project calls.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Installs no profile here: a broadcast to it changes nothing. */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
