// Stand-in for the optional-module event kinds a module fetch is logged under: only the members this project calls.
package unnamed;

public enum ModuleEvent {
    OPTIONAL_MODULE_FACE_DETECTION_CREATE
}
