// Stand-in for a library base class of binder stubs: only the members this project calls.
package unnamed;

public abstract class BaseStub {
    protected BaseStub(Object owner, int flags) {
    }
}
