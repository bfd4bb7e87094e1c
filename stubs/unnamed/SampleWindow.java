// Stand-in for a fixed-size window of frame samples: only the members this project calls.
package unnamed;

public final class SampleWindow {
    public final long[] samples;

    public SampleWindow(int capacity) {
        this.samples = new long[capacity];
    }
}
