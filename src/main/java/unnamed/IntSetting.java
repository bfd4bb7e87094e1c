/*
 * SettingBase subtype whose constructor passes its int straight to SettingBase.
 */
package unnamed;

public final class IntSetting extends SettingBase {
    public IntSetting(int value) {
        super(value);
    }
}
