package unnamed;

/** Where the tag writer takes fresh tag secrets from: the screen's secure random generator. */
public final class TagSecretSource {
    public final TypedWrapper generator;

    public TagSecretSource(TypedWrapper generator) {
        this.generator = generator;
    }
}
