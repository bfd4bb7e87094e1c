// Stand-in for the ML Kit usage logger: only the members this project calls.
package unnamed;

/** The fields of one logged ML Kit event. */
public final class EventBuilder {
    public final int kind;
    public String packageName;
    public String appCertificate;
    public Object locales;
    public Boolean enabled;
    public String label;
    public String eventName;
    public String modelPath;
    public Integer priority;
    public Integer moduleVersion;

    public EventBuilder(int kind) {
        this.kind = kind;
    }
}
