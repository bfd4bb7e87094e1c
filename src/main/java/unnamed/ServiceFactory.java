/*
 * ObjectFactory subtype that always passes 2 to its superclass. Its own kind byte picks what
 * create returns: 0 gives DerivedValue, 1 UnionTracker, 2 ValueCell and any other value a new
 * ValueBuffer.
 */
package unnamed;

public final class ServiceFactory extends ObjectFactory {
    public final byte kind;

    public ServiceFactory(byte kind) {
        super((byte) 2);
        this.kind = kind;
    }

    @Override // unnamed.ObjectFactory
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new DerivedValue();
            case 1:
                return new UnionTracker();
            case 2:
                return new ValueCell();
            default:
                return new ValueBuffer();
        }
    }
}
