// Stand-in for protobuf-lite's list of repeated int fields: only the members this project calls.
package unnamed;

import java.util.List;

public interface IndexList extends List {
}
