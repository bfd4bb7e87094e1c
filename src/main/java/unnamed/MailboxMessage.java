/*
 * Wraps the message's JSON object as received, without reading any field from it.
 */
package unnamed;

import org.json.JSONObject;

/** One message of a relay mailbox, as the relay returns it. */
public final class MailboxMessage {
    public final JSONObject json;

    public MailboxMessage(JSONObject json) {
        this.json = json;
    }
}
