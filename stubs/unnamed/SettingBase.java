// Stand-in for a single-value setting: only the members this project calls.
package unnamed;

public abstract class SettingBase {
    public final int value;

    public SettingBase(int value) {
        this.value = value;
    }
}
