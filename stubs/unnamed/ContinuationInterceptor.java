// Stand-in for the Kotlin continuation interceptor: only the members this project calls.
package unnamed;

public interface ContinuationInterceptor extends Job {
    @Override
    default Object getKey() {
        return ExtensionSchema.INSTANCE;
    }
}
