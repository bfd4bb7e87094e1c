/*
 * A single callback that receives a ChannelSegment along with an int.
 */
package unnamed;

public interface IndexedItemListener {
    void onItemSelected(ChannelSegment channelSegment, int i);
}
