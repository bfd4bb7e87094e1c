// Stand-in for the Kotlin runtime's abstract list: only the members this project calls.
package unnamed;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
}
