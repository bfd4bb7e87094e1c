// Stand-in for protobuf-lite's Internal.ProtobufList: only the members this project calls.
package unnamed;

import java.util.List;

public interface FieldList extends List, c52 {
}
