// Stand-in for the logged event entry that the event encoders register: only the members this project calls.
package unnamed;

public abstract class ChannelEntry {
}
