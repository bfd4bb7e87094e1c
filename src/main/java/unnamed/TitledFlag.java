package unnamed;

/**
 * A title, a subtitle and an enabled flag.
 */
public final class TitledFlag {
	public final String title;
	public final String subtitle;
	public final boolean enabled;

	public TitledFlag(String title, String subtitle, boolean enabled) {
		this.title = title;
		this.subtitle = subtitle;
		this.enabled = enabled;
	}
}
