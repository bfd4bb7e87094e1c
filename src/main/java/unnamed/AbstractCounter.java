/*
 * Base class that gives subclasses a protected, mutable int count.
 */
package unnamed;

public abstract class AbstractCounter {
    protected int count;
}
