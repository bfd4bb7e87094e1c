/*
 * Estimates where the phone's NFC antenna sits and turns that estimate into a placement hint. The
 * estimate is a ClampedThresholds of lowLimit, highLimit and a third value. On API 34 and later,
 * detectProfile reads antenna positions from the NFC adapter and converts the first usable one.
 * When no adapter, no info or no usable position exists, or a call fails, it falls back to
 * profileFor. profileFor matches the device name against a fixed model table, then against the
 * brand, then uses a generic default. placementHint maps the two limits to words.
 */
package unnamed;

import android.nfc.AvailableNfcAntenna;
import android.nfc.NfcAdapter;
import android.nfc.NfcAntennaInfo;
import android.os.Build;

import com.fennolin.app.NfcProgramTagActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class NfcAntennaLocator {
    /**
     * Keys are upper-case substrings of device names. Lookups pick the longest contained key, and
     * for keys of equal length the earlier inserted entry wins, because the length comparison is
     * strict.
     */
    public static final Map antennaProfiles;

    static {
        LinkedHashMap profiles = new LinkedHashMap();
        addProfile(profiles, "PIXEL 6", 0.5F, 0.35F, 36.0F);
        addProfile(profiles, "PIXEL 6 PRO", 0.5F, 0.34F, 38.0F);
        addProfile(profiles, "PIXEL 6A", 0.5F, 0.36F, 36.0F);
        addProfile(profiles, "PIXEL 7", 0.5F, 0.32F, 36.0F);
        addProfile(profiles, "PIXEL 7 PRO", 0.5F, 0.32F, 38.0F);
        addProfile(profiles, "PIXEL 7A", 0.5F, 0.34F, 36.0F);
        addProfile(profiles, "PIXEL 8", 0.5F, 0.32F, 36.0F);
        addProfile(profiles, "PIXEL 8 PRO", 0.5F, 0.33F, 38.0F);
        addProfile(profiles, "PIXEL 8A", 0.5F, 0.35F, 36.0F);
        addProfile(profiles, "PIXEL 9", 0.5F, 0.3F, 36.0F);
        addProfile(profiles, "PIXEL 9 PRO", 0.5F, 0.3F, 38.0F);
        addProfile(profiles, "PIXEL 9 PRO XL", 0.5F, 0.3F, 38.0F);
        addProfile(profiles, "SM-S901", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-S908", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-S911", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-S918", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-S921", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-S928", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-S931", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-S938", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-G991", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-G998", 0.5F, 0.48F, 40.0F);
        addProfile(profiles, "SM-F711", 0.5F, 0.72F, 36.0F);
        addProfile(profiles, "SM-F721", 0.5F, 0.72F, 36.0F);
        addProfile(profiles, "SM-F731", 0.5F, 0.72F, 36.0F);
        addProfile(profiles, "SM-F741", 0.5F, 0.72F, 36.0F);
        addProfile(profiles, "SM-F926", 0.67F, 0.42F, 40.0F);
        addProfile(profiles, "SM-F936", 0.67F, 0.42F, 40.0F);
        addProfile(profiles, "SM-F946", 0.67F, 0.42F, 40.0F);
        addProfile(profiles, "SM-F956", 0.67F, 0.42F, 40.0F);
        // The table is wrapped read-only, so every lookup sees only the entries added above.
        antennaProfiles = Collections.unmodifiableMap(profiles);
    }

    public static void addProfile(LinkedHashMap map, String key, float lowLimit, float highLimit, float scale) {
        map.put(key, new ClampedThresholds(lowLimit, highLimit, scale));
    }

    public static ClampedThresholds detectProfile(NfcProgramTagActivity activity) {
        ClampedThresholds profile;
        // Antenna info is only queried from API 34 on; older devices go straight to the name
        // table.
        if (Build.VERSION.SDK_INT >= 34) {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
            if (adapter == null) {
                return profileFor(Build.MANUFACTURER, Build.MODEL);
            }

            try {
                NfcAntennaInfo antennaInfo = adapter.getNfcAntennaInfo();
                if (antennaInfo == null) {
                    return profileFor(Build.MANUFACTURER, Build.MODEL);
                }

                ArrayList<AntennaLocation> antennas = new ArrayList();
                Iterator iterator = antennaInfo.getAvailableNfcAntennas().iterator();

                while (iterator.hasNext()) {
                    AvailableNfcAntenna antenna = (AvailableNfcAntenna) iterator.next();
                    antennas.add(new AntennaLocation(antenna.getLocationX(), antenna.getLocationY()));
                }

                // Null here means no listed antenna had a usable position, including when the list
                // is empty.
                ClampedThresholds located = fromAntennaLocations(antennaInfo.getDeviceWidth(), antennaInfo.getDeviceHeight(), antennas);
                profile = located;
                if (located == null) {
                    return profileFor(Build.MANUFACTURER, Build.MODEL);
                }
            } catch (RuntimeException | LinkageError e) {
                return profileFor(Build.MANUFACTURER, Build.MODEL);
            }
        } else {
            profile = profileFor(Build.MANUFACTURER, Build.MODEL);
        }

        return profile;
    }

    public static ClampedThresholds profileFor(String manufacturer, String model) {
        String brand = "";
        String trimmedManufacturer;
        if (manufacturer == null) {
            trimmedManufacturer = "";
        } else {
            trimmedManufacturer = manufacturer.trim();
        }

        StringBuilder builder = new StringBuilder();
        if (model == null) {
            model = brand;
        } else {
            model = model.trim();
        }

        // A null manufacturer or model becomes empty, and the outer trim drops the separating
        // space in that case. For example, "Google" and "Pixel 7 Pro" give "GOOGLE PIXEL 7 PRO",
        // which contains both "PIXEL 7" and "PIXEL 7 PRO"; the longer key wins, so the Pro entry
        // is returned.
        String deviceName = builder.append(trimmedManufacturer).append(" ").append(model).toString().trim().toUpperCase(Locale.ROOT);
        Map.Entry bestMatch = null;

        // Prefer the longest model key contained in the device name
        for (Map.Entry entry : (Set<Map.Entry>) antennaProfiles.entrySet()) {
            if (deviceName.contains((CharSequence) entry.getKey()) && (bestMatch == null || ((String) entry.getKey()).length() > ((String) bestMatch.getKey()).length())) {
                bestMatch = entry;
            }
        }

        if (bestMatch != null) {
            return (ClampedThresholds) bestMatch.getValue();
        }
        // The brand fallback looks only at the manufacturer, so a null manufacturer with an
        // unlisted model gets the generic default.
        if (manufacturer != null) {
            brand = manufacturer.trim();
        }

        brand = brand.toUpperCase(Locale.ROOT);
        if (brand.contains("GOOGLE")) {
            return new ClampedThresholds(0.5F, 0.32F, 40.0F);
        }
        if (brand.contains("SAMSUNG")) {
            return new ClampedThresholds(0.5F, 0.48F, 42.0F);
        }
        return new ClampedThresholds(0.5F, 0.38F, 44.0F);
    }

    /**
     * Uses the first antenna with a usable position; a non-positive width or height returns null
     * at once. X is mirrored while Y is kept. For example, x=270 and y=600 on a 1080 by 2400
     * device give lowLimit 1 - 0.25 = 0.75 and highLimit 0.25, with the third value fixed at 36.
     */
    public static ClampedThresholds fromAntennaLocations(int width, int height, ArrayList<AntennaLocation> antennas) {
        if (width > 0 && height > 0) {
            for (AntennaLocation antenna : antennas) {
                if (antenna == null) {
                    continue;
                }

                int locationX = antenna.locationX;
                int locationY = antenna.locationY;
                // Skip antennas without a usable location
                if (locationX == 0 && locationY == 0 || locationX < 0 || locationY < 0) {
                    continue;
                }

                float fractionX = (float) locationX / width;
                float fractionY = (float) locationY / height;
                if (Float.isFinite(fractionX) && Float.isFinite(fractionY)) {
                    return new ClampedThresholds(1.0F - fractionX, fractionY, 36.0F);
                }
            }
        }
        return null;
    }

    /**
     * A null profile gets a default hint. Otherwise highLimit picks the vertical word (at most
     * 0.38 is upper, above 0.62 is lower, else middle) and lowLimit picks the side (below 0.4 is
     * left, above 0.6 is right, else center). The PIXEL 7 entry (0.5, 0.32) yields "upper-center",
     * and SM-F926 (0.67, 0.42) yields "middle-right".
     */
    public static String placementHint(ClampedThresholds profile) {
        if (profile == null) {
            return "Hold the tag against the upper back of the phone.";
        } else {
            float limit = profile.highLimit;
            String vertical;
            if (limit <= 0.38F) {
                vertical = "upper";
            } else if (limit > 0.62F) {
                vertical = "lower";
            } else {
                vertical = "middle";
            }

            limit = profile.lowLimit;
            String side;
            if (limit < 0.4F) {
                side = "left";
            } else if (limit > 0.6F) {
                side = "right";
            } else {
                side = "center";
            }

            return "Hold the tag flat against the " + vertical + "-" + side + " back of the phone.";
        }
    }
}
