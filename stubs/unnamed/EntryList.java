// Stand-in for protobuf-lite's list of repeated message fields: only the members this project calls.
package unnamed;

import java.util.List;

public interface EntryList extends List {
}
