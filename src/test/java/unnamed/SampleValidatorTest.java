/*
 * Calls SampleValidator.validate with a fixed now and checks the result. A valid heart rate or
 * breathing sample passes with an empty message. Otherwise the message names the first check the
 * sample fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks an external vital transfer must pass before it is stored. */
@RunWith(RobolectricTestRunner.class)
public class SampleValidatorTest {
    private static final long NOW = 1_700_000_000_000L;

    private static String check(int schema, String id, String type, int value, String unit, long at, String source) {
        // Success becomes "ok" and a failure becomes its message, so each case is one string
        // comparison.
        StatusResult result = SampleValidator.validate(schema, id, type, value, unit, at, source, NOW);
        return result.success ? "ok" : result.message;
    }

    @Test
    public void acceptsAValidHeartRateAndBreathingSample() {
        // Ids with a dot or a dash both pass; a time one second old and the current time both
        // pass.
        assertEquals("ok", check(1, "transfer.0001", "heart_rate", 72, "bpm", NOW - 1000, "com.arbh.heartrate"));
        assertEquals("ok", check(1, "transfer-0002", "respiratory_rate", 14, "breaths/min", NOW, "com.arbh.tilttrace"));
        // A successful result carries an empty message, not null.
        assertTrue(SampleValidator.validate(1, "transfer.0001", "heart_rate", 72, "bpm", NOW, "com.arbh.heartrate", NOW).message.isEmpty());
    }

    @Test
    public void reportsTheFirstFailingCheck() {
        // Every field here is bad, but the schema is reported, so it is checked first.
        assertEquals("unsupported_schema", check(2, "bad", "x", 0, "", 0, ""));
        assertEquals("invalid_transfer_id", check(1, "short", "heart_rate", 72, "bpm", NOW, "com.arbh.heartrate"));
        assertEquals("invalid_source", check(1, "transfer.0001", "heart_rate", 72, "bpm", NOW, "com.example"));
        // 300 001 ms is 5 min and 1 ms ahead of now.
        assertEquals("invalid_timestamp", check(1, "transfer.0001", "heart_rate", 72, "bpm", NOW + 300_001L, "com.arbh.heartrate"));
        // 86 400 001 ms is one day and 1 ms before now.
        assertEquals("invalid_timestamp", check(1, "transfer.0001", "heart_rate", 72, "bpm", NOW - 86_400_001L, "com.arbh.heartrate"));
        // A unit of the other sample type is refused.
        assertEquals("invalid_unit", check(1, "transfer.0001", "heart_rate", 72, "breaths/min", NOW, "com.arbh.heartrate"));
        // 301 bpm is above the heart rate range; below, 2 breaths/min is under the breathing
        // range.
        assertEquals("out_of_range", check(1, "transfer.0001", "heart_rate", 301, "bpm", NOW, "com.arbh.heartrate"));
        assertEquals("out_of_range", check(1, "transfer.0001", "respiratory_rate", 2, "breaths/min", NOW, "com.arbh.heartrate"));
        // A type the validator does not support gives invalid_type.
        assertEquals("invalid_type", check(1, "transfer.0001", "spo2", 97, "%", NOW, "com.arbh.heartrate"));
    }
}
