/*
 * Abstract subclass of ScanCallback2 that adds no members of its own.
 */
package unnamed;

public abstract class BaseNode extends ScanCallback2 {
}
