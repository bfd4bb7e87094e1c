package unnamed;

/** What MainActivity runs to redraw after a cover edit. */
public interface RefreshJob extends Runnable {
}
