// Stand-in for the ML Kit logger's lazily made event transport: only the members this project calls.
package unnamed;

/** Kind 2 makes the json transport, kind 3 the proto one, from the factory an ExecutorProvider holds. */
public final class Transformer implements ValueSupplier {
    public final ExecutorProvider factory;
    public final byte kind;

    public Transformer(ExecutorProvider factory, byte kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Encoding encoding = new Encoding(this.kind == 2 ? "json" : "proto");
        return ((EventTransportRuntime.Factory) this.factory.raw).getTransport("FIREBASE_ML_SDK", encoding, new EventTransformer(this.kind));
    }
}
