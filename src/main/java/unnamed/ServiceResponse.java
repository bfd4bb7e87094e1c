/*
 * Immutable pair of a reply's HTTP status code and its parsed JSON body, both set once in the
 * constructor.
 */
package unnamed;

import org.json.JSONObject;

// A reply of the cloud recovery service: HTTP status and JSON body.
public final class ServiceResponse {
    public final int status;
    public final JSONObject body;

    public ServiceResponse(int status, JSONObject body) {
        this.status = status;
        this.body = body;
    }
}
