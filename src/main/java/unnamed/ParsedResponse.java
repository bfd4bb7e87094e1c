/*
 * Holds an integer status code with a JSONObject; both are set once in the constructor.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedResponse {
    public final int statusCode;
    public final JSONObject json;

    public ParsedResponse(int i, JSONObject jSONObject) {
        this.statusCode = i;
        this.json = jSONObject;
    }
}
