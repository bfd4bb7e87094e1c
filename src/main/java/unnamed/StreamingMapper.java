/*
 * Adapter over a px0 controller. apply ignores its input and returns the future from
 * controller.M.g(), while applyStreaming moves the controller to vx0.STREAMING and returns null.
 */
package unnamed;

public final class StreamingMapper implements Transformer2, d60
{
    public final px0 controller;
    
    public StreamingMapper(final px0 controller) {
        this.controller = controller;
    }
    
    @Override
    public ListenableFutureCompat apply(final Object o) {
        return this.controller.M.g();
    }
    
    @Override
    public Object applyStreaming(final Object o) {
        this.controller.a(vx0.STREAMING);
        return null;
    }
}
