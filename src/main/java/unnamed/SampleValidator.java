/*
 * Checks an incoming heart or respiratory rate sample field by field. It returns a failure
 * StatusResult carrying a reason code at the first broken rule, or a success with an empty
 * message. The checks run in a fixed order: schema, transfer id, source package, timestamp, then
 * the type with its unit and range.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class SampleValidator {
    /**
     * Ids are 8 to 128 characters of letters, digits, dot, underscore or hyphen.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("[A-Za-z0-9._-]{8,128}");

    public static StatusResult validate(int schemaVersion, String transferId, String type, int bpm, String unit, long sampledAt, String sourcePackage, long nowMs) {
        if (schemaVersion != 1) {
            return StatusResult.failure("unsupported_schema");
        }
        if (transferId == null || !ID_PATTERN.matcher(transferId).matches()) {
            return StatusResult.failure("invalid_transfer_id");
        }
        if (!"com.arbh.heartrate".equals(sourcePackage) && !"com.arbh.tilttrace".equals(sourcePackage)) {
            return StatusResult.failure("invalid_source");
        }
        // Accepts samples up to 24 hours older than nowMs and up to 5 minutes ahead of it.
        if (sampledAt <= 0 || sampledAt < nowMs - 86_400_000L || sampledAt > nowMs + 300_000L) {
            return StatusResult.failure("invalid_timestamp");
        }
        if ("heart_rate".equals(type)) {
            if (!"bpm".equals(unit)) {
                return StatusResult.failure("invalid_unit");
            }
            if (bpm < 20 || bpm > 300) {
                return StatusResult.failure("out_of_range");
            }
        } else if ("respiratory_rate".equals(type)) {
            if (!"breaths/min".equals(unit)) {
                return StatusResult.failure("invalid_unit");
            }
            if (bpm < 3 || bpm > 120) {
                return StatusResult.failure("out_of_range");
            }
        } else {
            return StatusResult.failure("invalid_type");
        }
        return new StatusResult(true, "");
    }
}
