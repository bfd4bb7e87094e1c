// Stand-in for AndroidX WindowInsetsControllerCompat.Impl: only the members this project calls.
package unnamed;

public abstract class InsetsControllerBase {
    public abstract void hide(int types);

    public abstract void show();

    public abstract boolean isLightStatusBars();

    public abstract void setLightStatusBars(boolean light);

    public abstract void setBehavior();
}
