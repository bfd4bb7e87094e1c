/*
 * Immutable record of one logged event: its time, optional code, uptime, optional extension bytes
 * or JSON, timezone offset and network info. equals compares all seven fields, with the byte array
 * compared by content and the nullable fields compared null-safely. hashCode mixes the same fields
 * with the multiplier 1000003, so equal events hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {

    public final long eventTimeMs;
    /**
     * May be null. Both equals and hashCode treat null as a value, and hashCode uses 0 for it.
     */
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Identity returns true at once. Otherwise the candidate is compared field by field in
        // fieldsEqual.
        return o instanceof LogEventBase
                && fieldsEqual((LogEventBase) o);
    }

    private boolean fieldsEqual(LogEventBase other) {
        LogEvent that = (LogEvent) other;
        // Fields are checked in declaration order, and the first mismatch falls through to false.
        if (this.eventTimeMs == that.eventTimeMs) {
            Integer otherCode = that.eventCode;
            Integer code = this.eventCode;
            if ((code == null ? otherCode == null : code.equals(otherCode))
                    && this.eventUptimeMs == that.eventUptimeMs) {
                byte[] otherExtension = (other instanceof LogEvent) ? ((LogEvent) other).sourceExtension : that.sourceExtension;
                // Arrays.equals compares the byte arrays by content, and two null arrays count as
                // equal.
                if (Arrays.equals(this.sourceExtension, otherExtension)) {
                    String otherJson = that.sourceExtensionJsonProto3;
                    String json = this.sourceExtensionJsonProto3;
                    if ((json == null ? otherJson == null : json.equals(otherJson))
                            && this.timezoneOffsetSeconds == that.timezoneOffsetSeconds) {
                        NetworkConnectionInfo otherInfo = that.networkConnectionInfo;
                        NetworkConnectionInfo info = this.networkConnectionInfo;
                        return info == null ? otherInfo == null : info.equals(otherInfo);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash;
        int partHash;
        long value = this.eventTimeMs;
        // Folds a long into an int by xoring its high and low halves. For example, 2^32+5 gives 4.
        int timeHash = (int) (value ^ value >>> 32);
        Integer code = this.eventCode;
        if (code == null) {
            hash = 0;
        } else {
            hash = code.hashCode();
        }

        value = this.eventUptimeMs;
        int uptimeHash = (int) (value ^ value >>> 32);
        // Each step multiplies by 1000003 and xors in the next field. int overflow wraps silently,
        // which does not affect hashing.
        hash = (hash ^ (timeHash ^ 1000003) * 1000003) * 1000003 ^ uptimeHash;
        byte[] extension = this.sourceExtension;
        String json = this.sourceExtensionJsonProto3;

        if (json == null) {
            partHash = 0;
        } else {
            partHash = json.hashCode();
        }

        // Arrays.hashCode hashes the bytes by content and gives 0 for a null array.
        hash = (hash * 1000003 ^ Arrays.hashCode(extension)) * 1000003 ^ partHash;
        value = this.timezoneOffsetSeconds;
        int offsetHash = (int) (value ^ value >>> 32);
        NetworkConnectionInfo info = this.networkConnectionInfo;
        if (info == null) partHash = 0;
        else partHash = info.hashCode();
        return (hash * 1000003 ^ offsetHash) * 1000003 ^ partHash;
    }

    @Override
    public final String toString() {
        long timeMs = this.eventTimeMs;

        Integer code = this.eventCode;

        long uptimeMs = this.eventUptimeMs;

        // Arrays.toString prints the bytes themselves, or "null" when the array is null.
        String extension = Arrays.toString(this.sourceExtension);
        String json = this.sourceExtensionJsonProto3;
        long offsetSeconds = this.timezoneOffsetSeconds;
        NetworkConnectionInfo info = this.networkConnectionInfo;
        StringBuilder builder = new StringBuilder("LogEvent{eventTimeMs=")
                .append(timeMs).append(", eventCode=").append(code)
                .append(", eventUptimeMs=").append(uptimeMs)
                .append(", sourceExtension=").append(extension)
                .append(", sourceExtensionJsonProto3=").append(json)
                .append(", timezoneOffsetSeconds=").append(offsetSeconds)
                .append(", networkConnectionInfo=").append(info)
                .append("}");
        return builder.toString();
    }

    /**
     * The byte array is stored as given, without a copy, so later changes to it by the caller
     * change equals and hashCode.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension,
                    String sourceExtensionJsonProto3, long timezoneOffsetSeconds,
                    NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }
}
