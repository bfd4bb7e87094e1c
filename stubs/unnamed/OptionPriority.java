// Stand-in for CameraX's config option priorities: only the members this project calls.
package unnamed;

public enum OptionPriority {
    REQUIRED,
    OPTIONAL
}
