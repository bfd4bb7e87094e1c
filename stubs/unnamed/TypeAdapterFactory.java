// Stand-in for the AndroidX ViewModel factory: only the members this project calls.
package unnamed;

public interface TypeAdapterFactory {
    TypeAdapter createAdapter(Class<?> cls);
}
