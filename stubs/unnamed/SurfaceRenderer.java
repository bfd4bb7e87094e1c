// Stand-in for the CameraX OpenGL renderer state: only the members this project calls.
package unnamed;

public final class SurfaceRenderer {
    public boolean glInitialized;
    public Thread glThread;
    public int textureId;
}
