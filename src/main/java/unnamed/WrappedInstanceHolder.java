/*
 * Passes a WrappedInstance to InstanceHolder and adds no behaviour of its own.
 */
package unnamed;

public final class WrappedInstanceHolder extends InstanceHolder implements InstanceProvider {
    public WrappedInstanceHolder(WrappedInstance instance) {
        super(instance);
    }
}
