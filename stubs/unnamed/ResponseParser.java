// Stand-in for the event transport's upload response parsing: only the members this project calls.
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class ResponseParser {
    private ResponseParser() {
    }

    /** The server's answer: how long to wait before the next upload. */
    public static final class Response {
        public final long value;

        Response(long value) {
            this.value = value;
        }
    }

    /** Reads {"nextRequestWaitMillis": n}, n a number or a numeric string; other fields are skipped. */
    public static Response parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    return new Response(json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis");
        } finally {
            json.close();
        }
    }
}
