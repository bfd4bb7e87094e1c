// Stand-in for CameraX's device quirk: only the members this project calls.
package unnamed;

public interface CameraQuirk {
}
