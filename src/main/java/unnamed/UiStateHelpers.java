/*
 * Static helpers with no shared state. They cover lookups between small int codes and constant
 * names in both directions, and conversion between View visibility and state codes, including
 * fragment-style view updates. They also provide size sums, single-entry class maps, layout and
 * text helpers, and a fixed four-statement SQL batch. Unknown input goes to throw null or to the
 * Failures calls, except in operationName and stateName, which return the text "null".
 * toVisibilityState and getVisibilityState use the same numbering as stateName.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public abstract class UiStateHelpers {
    /**
     * Codes 1 to 3 map to names; any other code, including 0, returns the four-letter string
     * "null", not a null reference.
     */
    public static String operationName(int operation) {
        switch (operation) {
            case 1:
                return "NONE";
            case 2:
                return "ADDING";
            case 3:
                return "REMOVING";
            default:
                return "null";
        }
    }

    /**
     * Uses the same numbering as toVisibilityState, so stateName(toVisibilityState(8)) is "GONE";
     * unknown codes give the string "null".
     */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    /**
     * throw null raises NullPointerException for any code outside 1 to 3, so callers never receive
     * a default name.
     */
    public static String priorityName(int p) {
        switch (p) {
            case 1:
                return "LOW";
            case 2:
                return "MEDIUM";
            case 3:
                return "HIGH";
            default:
                throw null;
        }
    }

    /**
     * Branches on the index from Strings.codeOf. Index 0 detaches the view, 1 sets VISIBLE, 2
     * sets GONE and 3 sets INVISIBLE. Any other index leaves the view untouched.
     */
    public static void applyVisibilityState(View view, int stateAfterChange) {
        int stateIndex = Strings.codeOf(stateAfterChange);
        if (stateIndex != 0) {
            if (stateIndex != 1) {
                if (stateIndex != 2) {
                    if (stateIndex != 3) {
                        return;
                    }

                    // Logging happens only when FragmentManager logging is enabled at level 2; the
                    // visibility change runs either way.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                    }

                    view.setVisibility(View.INVISIBLE);
                } else {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                    }

                    view.setVisibility(View.GONE);
                }
            } else {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }

                view.setVisibility(View.VISIBLE);
            }
        } else {
            // A view with no parent is left alone, so detaching an already detached view does
            // nothing. The cast requires any parent to be a ViewGroup.
            ViewGroup parent = (ViewGroup) view.getParent();

            if (parent != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent);
                }

                parent.removeView(view);
            }
        }

    }

    /**
     * Maps View visibility to state codes: VISIBLE (0) gives 2, INVISIBLE (4) gives 4 and GONE (8)
     * gives 3. Any other value goes to Failures.failArgument, and 0 is returned only if that
     * call returns.
     */
    public static int toVisibilityState(int visibility) {
        if (visibility == 0) {
            return 2;
        } else {
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3;
                }

                Failures.failArgument(concatWithInt(visibility, "Unknown visibility "));
                return 0;
            }

            return 4;
        }
    }

    public static int getVisibilityState(View view) {
        // A fully transparent but visible view counts as invisible
        boolean transparentButVisible;
        // Alpha is compared exactly with 0.0f, so a view at alpha 0.01 still goes through
        // toVisibilityState. Only a VISIBLE view qualifies, and the result 4 is the INVISIBLE
        // code.
        if (0.0f == view.getAlpha() && 0 == view.getVisibility()) {
            transparentButVisible = true;
        } else {
            transparentButVisible = false;
        }

        return transparentButVisible ? 4 : toVisibilityState(view.getVisibility());
    }

    /**
     * Adds the varint size that CodedOutput computes for fieldNumber to the two given counts; with
     * values 3 and 4 and a size of 1, the result is 8.
     */
    public static int computeDimension3(int fieldNumber, int value1, int value2) {
        int tagSize = CodedOutput.computeVarintSize(fieldNumber);
        return value1 + tagSize + value2;
    }

    /**
     * Same sum with a third value added.
     */
    public static int computeDimension4(int fieldNumber, int value1, int value2, int value3) {
        int tagSize = CodedOutput.computeVarintSize(fieldNumber);
        return value1 + tagSize + value2 + value3;
    }

    /**
     * The given queue is appended to list and a new TaskQueue is returned, so callers go on
     * building in a fresh queue while the old one stays in list.
     */
    public static TaskQueue addAndCreate(ArrayList list, TaskQueue taskQueue) {
        list.add(taskQueue);
        return new TaskQueue();
    }

    /**
     * Builds a LinearLayout in ctx with only the gravity set; createOrientedLayout below does the
     * same for orientation.
     */
    public static LinearLayout createGravityLayout(MainActivity ctx, int gravity) {
        LinearLayout layout = new LinearLayout(ctx);
        layout.setGravity(gravity);
        return layout;
    }

    /**
     * The prefix comes first in the output even though it is the second argument: (4, "Unknown
     * visibility ") gives "Unknown visibility 4".
     */
    public static String concatWithInt(int x, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(x);
        return sb.toString();
    }

    /** An enum constant's name as shown in text: lower case ("MEDIUM" gives "medium"). */
    public static String toDisplayName(String name) {
        // Locale.ROOT keeps the result the same on every device locale, where lowercasing with the
        // default locale can change letters such as I.
        return name.toLowerCase(Locale.ROOT);
    }

    /**
     * trim strips leading and trailing characters at or below space, so "  42 \n" gives "42";
     * inner spaces remain.
     */
    public static String getTrimmedText(TextView text) {
        String value = text.getText().toString();
        String trimmed = value.trim();
        return trimmed;
    }

    /**
     * This method and the next three each return a new mutable HashMap holding one entry from key
     * to value; they differ only in the value type.
     */
    public static HashMap classMapWithEntry(Class key, ConverterOption value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap classMapWithLc(Class key, EnumVerifier value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap propertyMap(Class key, lc2 value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap withTagProperty(Class key, TagPropertyValue value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** The tag value for the next field; the nested properties are not kept. */
    public static TagPropertyValue withNextTag(HashMap map, int tag) {
        return new TagPropertyValue(tag);
    }

    public static ConverterOption createImmutableHolder(HashMap map, int value) {
        HashMap copy = new HashMap(map);
        Collections.unmodifiableMap(copy);
        return new ConverterOption(value);
    }

    /**
     * Wraps seq, priority and deadline in one QueueEntry and hands it to the queue's enqueue.
     */
    public static void enqueueEntry(int seq, Priority priority, long deadline, TaskQueue queue) {
        QueueEntry entry = new QueueEntry(seq, priority, deadline);
        queue.enqueue(entry);
    }

    /**
     * Runs the four statements in argument order. execSQL throws SQLException on a failing
     * statement, so later statements are skipped, and earlier ones stay applied unless the caller
     * holds a transaction.
     */
    public static void executeStatements(SQLiteDatabase db, String stmt1, String stmt2, String stmt3, String stmt4) {
        db.execSQL(stmt1);
        db.execSQL(stmt2);
        db.execSQL(stmt3);
        db.execSQL(stmt4);
    }

    public static void makeUnmodifiable(HashMap map) {
        HashMap copy = new HashMap(map);
        Collections.unmodifiableMap(copy);
    }

    /**
     * Null does nothing; any other value triggers Logger4.reportLeak, which is not given the
     * value.
     */
    public static void releaseIfNotNull(Object x) {
        if (x == null) {
            return;
        }
        Logger4.reportLeak();
    }

    public static LinearLayout createOrientedLayout(MainActivity ctx, int orientation) {
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(orientation);
        return layout;
    }

    /**
     * Codes 1 to 5 match metricTypeOrdinal, so metricTypeName(metricTypeOrdinal("SPO2")) returns
     * "SPO2"; other codes throw NullPointerException through throw null.
     */
    public static String metricTypeName(int state) {
        switch (state) {
            case 1:
                return "HEART_RATE";
            case 2:
                return "RESTING_HEART_RATE";
            case 3:
                return "SPO2";
            case 4:
                return "STEPS";
            case 5:
                return "SLEEP_RESPIRATORY";
            default:
                throw null;
        }
    }

    /**
     * Fourteen codes, 1 to 14; anything else, including 0, throws NullPointerException through
     * throw null.
     */
    public static String loggingActionName(int state) {
        switch (state) {
            case 1:
                return "LOG_ONE";
            case 2:
                return "LOG_AMOUNT";
            case 3:
                return "OPEN_LOG";
            case 4:
                return "MEASURE_HEART";
            case 5:
                return "MEASURE_RESPIRATORY";
            case 6:
                return "LOG_WITH_METADATA";
            case 7:
                return "OPEN_DETAILED_LOG";
            case 8:
                return "UNDO_LAST_LOG";
            case 9:
                return "OPEN_QUICK_SHEET";
            case 10:
                return "FAST_START";
            case 11:
                return "FAST_END";
            case 12:
                return "FAST_TOGGLE";
            case 13:
                return "LOG_WATER";
            case 14:
                return "LOG_COFFEE";
            default:
                throw null;
        }
    }

    /**
     * Names map to codes 1..6 by exact, case-sensitive match. Null goes to Assertions.reportNull and an
     * unmatched name goes to fail. 0 is returned only if those calls return.
     */
    public static int acquisitionModeOrdinal(String name) {
        if (name == null) {
            Failures.failNull("Name is null");
            return 0;
        } else if (name.equals("LIVE")) {
            return 1;
        } else if (name.equals("SYNCED")) {
            return 2;
        } else if (name.equals("HISTORICAL")) {
            return 3;
        } else if (name.equals("MANUAL")) {
            return 4;
        } else if (name.equals("CAMERA")) {
            return 5;
        } else if (name.equals("HEALTH_CONNECT")) {
            return 6;
        } else {
            Failures.failArgument("No enum constant com.fennolin.app.HealthMetricSample.AcquisitionMode.".concat(name));
            return 0;
        }
    }

    public static int metricTypeOrdinal(String name) {
        // Null is handled first because name.equals would throw on a null name. Codes match
        // metricTypeName; for example, "STEPS" gives 4.
        if (name == null) {
            Failures.failNull("Name is null");
            return 0;
        } else if (name.equals("HEART_RATE")) {
            return 1;
        } else if (name.equals("RESTING_HEART_RATE")) {
            return 2;
        } else if (name.equals("SPO2")) {
            return 3;
        } else if (name.equals("STEPS")) {
            return 4;
        } else if (name.equals("SLEEP_RESPIRATORY")) {
            return 5;
        } else {
            Failures.failArgument("No enum constant com.fennolin.app.HealthMetricSample.MetricType.".concat(name));
            return 0;
        }
    }

    /**
     * Thirteen names map to 1 to 13 in the order tested. Null goes to failNull, and any other name
     * goes to failArgument with 0 returned after it. Codes are specific to each lookup: "AOD" is
     * 13 here but 2 in settingsSubcategoryOrdinal.
     */
    public static int destinationOrdinal(String name) {
        if (name == null) {
            Failures.failNull("Name is null");
            return 0;
        } else if (name.equals("HOME")) {
            return 1;
        } else if (name.equals("TIMELINE")) {
            return 2;
        } else if (name.equals("LAST_24_HOURS")) {
            return 3;
        } else if (name.equals("HISTORY")) {
            return 4;
        } else if (name.equals("HISTORY_DAY")) {
            return 5;
        } else if (name.equals("SETTINGS")) {
            return 6;
        } else if (name.equals("HIDDEN_LOGS")) {
            return 7;
        } else if (name.equals("CONNECTED_DEVICES")) {
            return 8;
        } else if (name.equals("FRIEND_SHARING")) {
            return 9;
        } else if (name.equals("SHARED_TIMELINE")) {
            return 10;
        } else if (name.equals("PLUS")) {
            return 11;
        } else if (name.equals("PHOTO")) {
            return 12;
        } else if (name.equals("AOD")) {
            return 13;
        } else {
            Failures.failArgument("No enum constant com.fennolin.app.MainActivity.Destination.".concat(name));
            return 0;
        }
    }

    /**
     * Six names map to 1 to 6 by case-sensitive match, with the same null and unknown-name
     * handling as the lookups above.
     */
    public static int settingsSubcategoryOrdinal(String name) {
        if (name == null) {
            Failures.failNull("Name is null");
            return 0;
        } else if (name.equals("APPEARANCE")) {
            return 1;
        } else if (name.equals("AOD")) {
            return 2;
        } else if (name.equals("NOTIFICATIONS")) {
            return 3;
        } else if (name.equals("INTEGRATIONS")) {
            return 4;
        } else if (name.equals("DATA_PRIVACY")) {
            return 5;
        } else if (name.equals("ABOUT")) {
            return 6;
        } else {
            Failures.failArgument("No enum constant com.fennolin.app.MainActivity.SettingsSubcategory.".concat(name));
            return 0;
        }
    }
}
