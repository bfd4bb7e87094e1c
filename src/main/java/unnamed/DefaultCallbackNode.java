/*
 * CustomStepHandler subclass adding no behavior; both constructors defer to the superclass.
 */
package unnamed;

public final class DefaultCallbackNode extends CustomStepHandler {
    public DefaultCallbackNode() {}

    public DefaultCallbackNode(InsetsAnimationState params) {
        super(params);
    }
}
