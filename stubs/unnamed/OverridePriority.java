// Stand-in for CameraX's config option priority a capture request option takes: only the members this project calls.
package unnamed;

public enum OverridePriority {
    ALWAYS_OVERRIDE
}
