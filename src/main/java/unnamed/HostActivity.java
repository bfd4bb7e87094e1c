/*
 * An implementing screen only has to supply its application context.
 */
package unnamed;

import android.content.Context;

/**
 * The screen that hosts the general settings: SecureSettingsStore opens "fennolin_settings" for it.
 */
public interface HostActivity {
    Context getApplicationContext();
}
