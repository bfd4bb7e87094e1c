// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes an upload batch as JSON to the stream; output is the underlying writer. */
public final class JsonStreamWriter {
    public final Writer output;
    public final Map objectHandlers;
    public final Map valueHandlers;
    public final Object fallbackHandler;
    public final boolean ignoreNullValues;
    private final android.util.JsonWriter json;

    public JsonStreamWriter(Writer output, Map objectHandlers, Map valueHandlers, Object fallbackHandler, boolean ignoreNullValues) {
        this.output = output;
        this.objectHandlers = objectHandlers;
        this.valueHandlers = valueHandlers;
        this.fallbackHandler = fallbackHandler;
        this.ignoreNullValues = ignoreNullValues;
        this.json = new android.util.JsonWriter(output);
    }

    /** Writes the batch as one JSON string value. */
    public final void write(LogBatch batch) throws IOException {
        // This stub never consults the handler maps, whereas the event transport's encoder writes
        // the batch's fields through them as a JSON object.
        this.json.value(String.valueOf(batch));
    }

    public final void finish() throws IOException {
        this.json.flush();
    }
}
