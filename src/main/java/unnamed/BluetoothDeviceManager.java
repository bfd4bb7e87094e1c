/*
 * Finds, lists and stores Bluetooth devices. The first constructor builds a fixed list of two
 * providers and indexes them by the string each returns from getConnectedAddress. onDeviceFound
 * matches a scanned device to a provider and hands an unsaved entry to showDeviceCard, which adds
 * a card with an add button to the restore manager's list. loadConnectedDevices reads saved rows
 * from the connected_devices table, and savePairingKey encrypts a hex key into the settings store
 * and then marks the device row. stopScan cancels the pending stop task and the LE scan. The
 * second constructor reuses the same fields to hold manual-entry input views.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class BluetoothDeviceManager {

    /**
     * Fields are typed Object and cast at each use, so what each one holds depends on which
     * constructor ran. A cast to the wrong type fails at runtime, not at compile time.
     */
    public final Object handler;
    public final Object appContext;
    public final Object database;
    public final Object keyStore;
    public final Object providers;
    public final Object providersByKey;
    public final Object devices;
    /**
     * These three start null in both constructors unless set there, and stopScan resets all three
     * to null.
     */
    public Object scanner;
    public Object scanCallback;
    public Object stopScanTask;

    public BluetoothDeviceManager(MainActivity activity, DatabaseHelper database) {
        // The Handler is bound to the main looper, so any stop task posted to it runs on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.providersByKey = new HashMap();
        this.devices = new LinkedHashMap();
        this.appContext = activity.getApplicationContext();
        this.database = database;
        // The same store instance is passed to the band handler below, so that handler and
        // savePairingKey read and write the same preferences.
        this.keyStore = new SecureSettingsStore((Context) appContext, (byte) 3);

        // List order sets the match priority in onDeviceFound: the classic provider is tried
        // before the band handler.
        this.providers = Collections.unmodifiableList(Arrays.asList(new BluetoothBridge[]{
                new ClassicDeviceProvider((Context) appContext),
                new WearableBandDeviceHandler((Context) appContext, (SecureSettingsStore) keyStore),}));

        // Each map key is the provider's getConnectedAddress value, the same string onDeviceFound
        // stores as DeviceEntry.provider. If two providers returned the same key, the later one
        // would replace the earlier.
        for (Iterator iterator = ((List) providers).iterator(); iterator.hasNext();) {
            BluetoothBridge provider = (BluetoothBridge) iterator.next();
            ((HashMap) providersByKey).put(provider.getConnectedAddress(), provider);
        }
    }

    // Manual-entry variant: the fields hold the id and the input views instead. appContext holds
    // the reading time, scanCallback the source and stopScanTask the note; the inputs are the
    // first/value, second, pressure high, pressure low and decimal fields, then scanner the note.
    public BluetoothDeviceManager(long id, EditText firstInput, EditText secondInput, EditText thirdInput,
            EditText fourthInput, EditText fifthInput, EditText sixthInput, EditText seventhInput) {
        this.scanCallback = "MANUAL";
        this.stopScanTask = "";
        // The id is stored in a one-element long array, because the field is typed Object.
        this.appContext = new long[]{id};
        this.database = firstInput;
        this.keyStore = secondInput;
        this.handler = thirdInput;
        this.providers = fourthInput;
        this.providersByKey = fifthInput;
        this.devices = sixthInput;
        this.scanner = seventhInput;
    }

    /**
     * A card is added only when both checks pass: the manager's own devices map, keyed
     * "provider|address", and the restore manager's prefs set. The entry stays in devices after
     * the first call, so this manager never shows the same pair twice. For example, provider "p"
     * with address "AA:BB" gives the key "p|AA:BB".
     */
    public final void showDeviceCard(final DeviceEntry device, RestoreManager restoreManager) {
        String identityKey = device.provider + "|" + device.address;

        if (((LinkedHashMap) devices).containsKey(identityKey)) {
            return;
        }

        ((LinkedHashMap) devices).put(identityKey, device);

        // Every view below is created through this activity's factory methods, so its colours and
        // dp scaling apply.
        final MainActivity activity = (MainActivity) restoreManager.archiveReader;
        final String identity = Strings.concat(device.provider, "|", device.address);

        // HashSet.add returns false when the identity is already present, so a device already
        // listed by this restore manager is skipped even if it is new to this manager.
        boolean added = ((HashSet) restoreManager.prefs).add(identity);
        if (!added) {
            return;
        }

        Uri controllerUri = MainActivity.CONTROLLER_URI;
        LinearLayout card = activity.createVerticalLayout();
        // Padding is converted from dp: 14 on the left and 12 on the other sides.
        card.setPadding(activity.dp(14), activity.dp(12), activity.dp(12), activity.dp(12));

        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(activity.cardColor2);
        cardBg.setCornerRadius(activity.dp(18));
        card.setBackground(cardBg);

        TextView title = activity.createTextView(16f, activity.primaryTextColor, device.displayName);
        Strings.applyTypeface("sans-serif-medium", 0, title, card, title);

        // Only the band provider key gets the pairing-key subtitle; every other provider gets the
        // generic text.
        String subtitle = "xiaomi_smart_band_9".equals(device.provider)
                ? "Encrypted local pairing key required for direct access"
                : "Supported local Bluetooth provider";

        TextView desc = activity.createTextView(13f, activity.secondaryTextColor, subtitle);
        card.addView(desc, activity.sectionLayoutParams(2));

        View addBtn = activity.createButton("ADD THIS DEVICE");
        SheetDialog bottomSheet = (SheetDialog) restoreManager.stagingDir;
        // The listener gets the restore manager, this device and the sheet, so a tap can act on
        // this exact entry.
        addBtn.setOnClickListener(new ActionClickListener4(restoreManager, device, bottomSheet, (byte) 3));
        card.addView(addBtn, activity.sectionLayoutParams(8));

        // Cards are appended to the restore manager's container, so they appear in discovery
        // order.
        LinearLayout list = (LinearLayout) restoreManager.pendingManifest;
        list.addView(card, activity.sectionLayoutParams(8));
    }

    /**
     * The do-while walks the providers in list order and stops at the first one whose isConnected
     * accepts the device. If none accepts it, the method returns without creating an entry.
     */
    public final void onDeviceFound(BluetoothDevice btDevice, RestoreManager restoreManager) {
        Iterator iterator = ((List) providers).iterator();
        BluetoothBridge provider;
        do {
            if (!iterator.hasNext()) {
                return;
            }
            provider = (BluetoothBridge) iterator.next();
        } while (!provider.isConnected(btDevice));

        // The new entry has id 0, a null battery, lastSeen set to now, lastSync 0 and an empty
        // status detail. The provider's bond-state value fills the state field.
        long profile = 0L;
        long now = System.currentTimeMillis();

        DeviceEntry device = new DeviceEntry(
                profile,
                provider.getConnectedAddress(),
                btDevice.getAddress(),
                provider.getDeviceName(btDevice),
                provider.getDevices(),
                provider.getBondState(btDevice),
                null,
                now,
                0L,
                ""
        );

        showDeviceCard(device, restoreManager);
    }

    /**
     * Returns true only if every permission in the set for this API level is granted; a check
     * result other than 0 (PERMISSION_GRANTED) returns false at once. API 31 and later use the
     * runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions, while older versions use BLUETOOTH
     * and BLUETOOTH_ADMIN.
     */
    public final boolean hasScanPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT"
            };
        } else {
            permissions = new String[]{
                    "android.permission.BLUETOOTH",
                    "android.permission.BLUETOOTH_ADMIN"
            };
        }

        for (String permission : permissions) {
            if (CompatUtils.checkSelfPermission((Context) appContext, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final ArrayList loadConnectedDevices() {
        // Rows are ordered by display name, ignoring case, with ties broken by id. The column
        // indexes read below follow this SELECT order.
        String sql = "SELECT id,provider,address,display_name,capabilities,state,battery,"
                + "last_seen,last_sync,status_detail FROM connected_devices "
                + "ORDER BY display_name COLLATE NOCASE,id";

        ArrayList<DeviceEntry> devicesList = new ArrayList();
        DatabaseHelper dbHelper = (DatabaseHelper) database;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);

        try {
            while (cursor.moveToNext()) {
                // If parseState throws on the stored text, the state falls back to 1 instead of
                // the whole load failing.
                int stateInt = 1;
                try {
                    stateInt = Strings.parseState(cursor.getString(5));
                } catch (RuntimeException ignored) {
                }

                EnumSet<DeviceCapability> caps = EnumSet.noneOf(DeviceCapability.class);
                String capsStr = cursor.getString(4);

                // A null or blank column gives an empty set. Names are split on commas but not
                // trimmed, and any name that valueOf rejects is dropped. For example, "A,B" with
                // only A defined yields {A}, and "A, A" keeps just the first A because " A" has a
                // leading space.
                if (capsStr != null && !capsStr.trim().isEmpty()) {
                    for (String capStr : capsStr.split(",")) {
                        try {
                            caps.add(DeviceCapability.valueOf(capStr));
                        } catch (RuntimeException ignored) {
                        }
                    }
                }

                // The isNull check keeps a missing battery as null; getInt alone would return 0
                // for a NULL column.
                Integer battery = cursor.isNull(6) ? null : cursor.getInt(6);

                DeviceEntry entry = new DeviceEntry(
                        cursor.getLong(0), // id
                        cursor.getString(1), // provider
                        cursor.getString(2), // address
                        cursor.getString(3), // name
                        caps,
                        stateInt,
                        battery,
                        cursor.getLong(7), // lastSeen
                        cursor.getLong(8), // lastSync
                        cursor.getString(9) // statusDetail
                );

                devicesList.add(entry);
            }
        } finally {
            // The finally block closes the cursor even if parsing or a constructor throws partway
            // through the rows.
            cursor.close();
        }

        return devicesList;
    }

    public final void savePairingKey(DeviceEntry device, String inputKey) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String address = device.address;
        String provider = device.provider;

        if ("xiaomi_smart_band_9".equals(provider)) {

            // A null key becomes an empty string, which then fails the format check.
            String cleaned = "";
            if (inputKey != null) {
                cleaned = inputKey.trim().replace(" ", "");
            }

            String hexPart = cleaned;
            // The optional 0x or 0X prefix is removed only after trimming and deleting spaces. For
            // example, " 0xAB CD…" becomes "ABCD…", and a 34-character input becomes 32.
            if (cleaned.startsWith("0x") || cleaned.startsWith("0X")) {
                hexPart = cleaned.substring(2);
            }

            // Exactly 32 hex digits are accepted; any other length or character is rejected with
            // the message shown.
            if (!hexPart.matches("[0-9A-Fa-f]{32}")) {
                Assertions.fail("Enter the 32-character hexadecimal pairing key.");
                return;
            }

            // What gets encrypted is the 32 uppercase ASCII characters, not the 16 bytes they
            // spell.
            byte[] keyBytes = hexPart.toUpperCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // GCM is initialised without parameters, so the provider generates a fresh IV. getIV
            // reads it back because decryption needs it.
            cipher.init(Cipher.ENCRYPT_MODE, SecureSettingsStore.getOrCreateDeviceAuthKey());

            byte[] encrypted = cipher.doFinal(keyBytes);
            byte[] iv = cipher.getIV();

            String normalizedAddress = SecureSettingsStore.normalizeDeviceAddress(address);
            String storageKey = "device-key." + normalizedAddress;
            // The stored value has the form base64(iv) + ":" + base64(ciphertext with tag).
            // NO_WRAP keeps line breaks out of both parts.
            String storedValue = Base64.encodeToString(iv, Base64.NO_WRAP)
                    + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP);

            SecureSettingsStore store = (SecureSettingsStore) keyStore;
            // commit writes synchronously and returns whether it succeeded, so the database row is
            // updated only after the key is on disk.
            boolean saved = store.prefs.edit().putString(storageKey, storedValue).commit();

            if (saved) {
                DatabaseHelper dbHelper = (DatabaseHelper) database;
                String newStatusDetail = "Pairing key saved on this phone";

                // The copy keeps every field except the state, set to 1, and the status detail.
                DeviceEntry updatedDevice = new DeviceEntry(
                        device.id,
                        device.provider,
                        device.address,
                        device.displayName,
                        device.capabilities,
                        1,
                        device.battery,
                        device.lastSeen,
                        device.lastSync,
                        newStatusDetail
                );

                dbHelper.saveDevice(updatedDevice);
            } else {
                Logger3.logError("Could not save the encrypted device key.");
            }

        } else {
            Assertions.fail("Choose a Xiaomi Smart Band 9 first.");
        }
    }

    /**
     * The pending stop task is removed first so it cannot fire after a manual stop. A
     * SecurityException from stopScan is ignored, and the fields are cleared in any case, so a
     * second call does nothing.
     */
    public final void stopScan() {
        if (stopScanTask != null) {
            ((Handler) handler).removeCallbacks((DispatchRunnable3) stopScanTask);
        }
        stopScanTask = null;

        if (scanner != null && scanCallback != null) {
            try {
                ((BluetoothLeScanner) scanner).stopScan((BleScanCallback) scanCallback);
            } catch (SecurityException ignored) {
            }
        }

        scanCallback = null;
        scanner = null;
    }
}
