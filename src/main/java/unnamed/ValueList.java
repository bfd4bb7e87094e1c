/*
 * A List that can also return one element directly through getElement.
 */
package unnamed;

import java.util.List;

public interface ValueList extends List {
    Object getElement();
}
