/*
 * An immutable pair of a status code and a parsed JSON body, built by the code that sends the
 * relay request.
 */
package unnamed;

import org.json.JSONObject;

/** A relay reply: its HTTP status code and its body as JSON (empty when the body was not JSON). */
public final class RelayResponse {
    public final int statusCode;
    public final JSONObject json;

    public RelayResponse(int statusCode, JSONObject json) {
        this.statusCode = statusCode;
        this.json = json;
    }
}
