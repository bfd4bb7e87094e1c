/*
 * A single-method interface, so a lambda can receive each bpm.
 */
package unnamed;

/** Takes each heart rate (bpm) a band session reads. */
public interface HeartRateConsumer {
    void accept(int bpm);
}
