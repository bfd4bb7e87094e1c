/*
 * Abstract random-access sized list base whose subclasses must let callers set a capacity and turn
 * looping on or off.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractSettableList extends AbstractBaseList implements RandomAccess, SizedList {
    public abstract void setCapacity(int capacity);

    public abstract void setLooping(boolean looping);
}
