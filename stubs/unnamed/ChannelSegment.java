// Stand-in for the coroutine channel segment: only the members this project calls.
package unnamed;

public abstract class ChannelSegment {
}
