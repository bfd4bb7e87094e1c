/*
 * Holds an int code, a target object and a long timestamp; the no-argument constructor leaves them
 * at 0, null and 0.
 */
package unnamed;

import java.net.URL;

public final class UrlRecord
{

    public int code;
    /**
     * Typed Object, though the three-argument constructor takes a URL.
     */
    public Object target;
    public long timestamp;

    public UrlRecord(int code, URL target, long timestamp)
    {
        this.code = code;
        this.target = target;
        this.timestamp = timestamp;
    }

    public UrlRecord() {
    }
}
