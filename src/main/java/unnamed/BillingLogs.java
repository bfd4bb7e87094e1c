/*
 * Builds a billing log payload from a status and a unit. The status code and message go into a
 * session entry, and the unit is added only when it is non-zero. The entry is then wrapped as the
 * payload's sub-session, with its enum field set. Any Throwable thrown while building is logged
 * under the BillingLogger tag and the method returns null, so callers must handle a missing
 * payload.
 */
package unnamed;

public abstract class BillingLogs {

    static {
        // Forces static initialisation of BillingStatics.
        int loaded = BillingStatics.LOADED;
    }

    public static LogPayload createLoggingPayload(int unit, BillingStatus result) {
        BillingConstants unspecified = BillingConstants.BROADCAST_ACTION_UNSPECIFIED;
        try {
            Client builder = SessionEntryProto.newBuilder();
            int code = result.code;
            builder.ensureMutable();
            SessionEntryProto.setCount((SessionEntryProto) builder.message, code);
            String message = result.message;
            builder.ensureMutable();
            SessionEntryProto.setLabel((SessionEntryProto) builder.message, message);
            // Zero means no unit and leaves the field unset: unit 3 is written, but unit 0 is not.
            if (unit != 0) {
                builder.ensureMutable();
                SessionEntryProto.setUnit((SessionEntryProto) builder.message, unit);
            }
            Client builder2 = LogPayload.newBuilder();
            builder2.ensureMutable();
            LogPayload.setSubSessions((LogPayload) builder2.message, (SessionEntryProto) builder.build());
            builder2.ensureMutable();
            LogPayload.setUnknownEnum((LogPayload) builder2.message);
            // The broadcast action is always unspecified here, so this branch never runs.
            if (!unspecified.equals(unspecified)) {
                builder2.ensureMutable();
                LogPayload.setUnknownGroup((LogPayload) builder2.message);
            }
            return (LogPayload) builder2.build();
        } catch (Throwable e) {
            LogUtil.warnWithCause("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
