// Stand-in for a protobuf-lite message type named in a message schema: only the members this project calls.
package unnamed;

public class SecondaryEntry {
}
