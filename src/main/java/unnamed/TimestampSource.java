/*
 * Single-method interface for a source that returns a long timestamp from getTimestampMillis.
 */
package unnamed;

public interface TimestampSource {

    long getTimestampMillis();

}
