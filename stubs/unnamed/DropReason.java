// Stand-in for the event transport's dropped-event reasons: only the members this project calls.
package unnamed;

/** Stored by ordinal, so the order is the transport's own. */
public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
