/*
 * BaseWrapper subclass that adds nothing and hands its origin delegate to the superclass.
 */
package unnamed;

public final class ProxyWrapper extends BaseWrapper {

    public ProxyWrapper(ElevationStateDelegate origin) {
        super(origin);
    }

}
