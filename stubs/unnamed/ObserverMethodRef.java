// Stand-in for androidx.lifecycle ClassesInfoCache.MethodReference: only the members this project calls.
package unnamed;

import java.lang.reflect.Method;

/** An observer method and how it is called: 0 no arguments, 1 the holder, 2 the holder and the event. */
public final class ObserverMethodRef {
    public final int callType;
    public final Method method;

    public ObserverMethodRef(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }
}
