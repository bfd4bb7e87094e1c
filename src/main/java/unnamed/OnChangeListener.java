package unnamed;

/**
 * Told when the cover being edited changes.
 */
public interface OnChangeListener {
}
