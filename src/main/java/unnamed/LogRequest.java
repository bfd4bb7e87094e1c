/*
 * Value object for one logging request. It holds timestamps, client info, an optional numeric or
 * named log source and a list of events, with equals, hashCode and toString built over those
 * fields. The QoS tier is always the DEFAULT constant, so it is hashed and printed but never tells
 * two requests apart.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends MessageBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        QosTier qosTier = QosTier.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageBase)) {
            return false;
        }
        LogRequest logRequest = (LogRequest) ((MessageBase) other);
        // clientInfo and logEvents are compared by calling equals on this object's values, so they
        // must not be null here. logSource and logSourceName may be null on either side.
        if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)) {
            Integer otherLogSource = logRequest.logSource;
            Integer ownLogSource = this.logSource;
            if (ownLogSource == null ? otherLogSource == null : ownLogSource.equals(otherLogSource)) {
                String otherSourceName = logRequest.logSourceName;
                String ownSourceName = this.logSourceName;
                if (ownSourceName == null ? otherSourceName == null : ownSourceName.equals(otherSourceName)) {
                    if (this.logEvents.equals(logRequest.logEvents)) {
                        QosTier qosTier = QosTier.DEFAULT;
                        if (qosTier.equals(qosTier)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long time = this.requestTimeMs;
        long uptime = this.requestUptimeMs;
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003.
        // A long folds to an int as its high 32 bits XOR its low 32 bits.
        int hash = ((((int) (time ^ (time >>> 32)) ^ 1000003) * 1000003 ^ (int) (uptime ^ (uptime >>> 32))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer source = this.logSource;
        // A null source or name contributes 0 in place of its hash.
        int sourceHash = (hash ^ (source == null ? 0 : source.hashCode())) * 1000003;
        String sourceName = this.logSourceName;
        int nameHash = (sourceHash ^ (sourceName != null ? sourceName.hashCode() : 0)) * 1000003;
        // Hashing uses the same fields as equals, so equal requests get equal hash codes.
        return ((this.logEvents.hashCode() ^ nameHash) * 1000003) ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + "" + QosTier.DEFAULT + "}";
    }
}
