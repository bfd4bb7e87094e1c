// Stand-in for CameraX's virtual camera control of one use case: only the members this project calls.
package unnamed;

public final class UseCaseConfigState {
    public final PaneHost camera;
    public final UseCaseStateManager manager;
    public final Logger log;
    public final State state = new State();

    public UseCaseConfigState(PaneHost camera, UseCaseStateManager manager, Logger log) {
        this.camera = camera;
        this.manager = manager;
        this.log = log;
    }

    public static final class State {
        public int sensorRotation;
    }
}
