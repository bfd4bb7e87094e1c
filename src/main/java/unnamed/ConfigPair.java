/*
 * Immutable pair of a use-case entry (first) and its configuration (second).
 */
package unnamed;

public final class ConfigPair {

    public ConfigPair(UseCaseEntry useCase, EntryConfig config) {
        this.first = useCase;
        this.second = config;
    }

    public final UseCaseEntry first;
    public final EntryConfig second;
}
