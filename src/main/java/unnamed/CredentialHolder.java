/*
 * Keeps an EventRecord key with a value string and a label string in final fields that the
 * constructor sets once.
 */
package unnamed;

public final class CredentialHolder {
    public final EventRecord key;
    public final String value;
    public final String label;

    public CredentialHolder(EventRecord key, String value, String label) {
        this.key = key;
        this.value = value;
        this.label = label;
    }
}
