// Stand-in for an ML Kit logging event type the encoder registry names: only the members this project calls.
package unnamed;

public final class FrameEntry {
}
