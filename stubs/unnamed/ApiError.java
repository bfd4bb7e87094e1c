// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

/** An error the service reported: code and message. */
public final class ApiError {
    public final Integer code;
    public final String message;

    public ApiError(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
