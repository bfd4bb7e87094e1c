// Stand-in for CameraX's config option key: only the members this project calls.
package unnamed;

public final class ConfigOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public ConfigOption(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use only the id; CameraX's option also compares value class and token.
        return obj instanceof ConfigOption && this.id.equals(((ConfigOption) obj).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return this.id;
    }
}
