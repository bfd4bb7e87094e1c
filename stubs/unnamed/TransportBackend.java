// Stand-in for the event transport CCT backend: only the members this project calls.
package unnamed;

public final class TransportBackend {
    public ViewDelegate encoderHolder;
}
