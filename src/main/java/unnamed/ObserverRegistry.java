/*
 * Groups reflective observer methods by lifecycle event and invokes them on an observer object.
 * The constructor keeps the given method-to-event map and builds its inverse, from each event to
 * the methods registered for it. dispatchEvent then takes one of those lists and calls each method
 * with as many arguments as its callType asks for.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {

    /**
     * The constructor's map, kept as passed: keys are ObserverMethodRef, values LifecycleEvent.
     */
    public final HashMap observerMethods;
    /**
     * Inverse index: each event maps to its refs in the source map's iteration order, which
     * HashMap leaves unspecified.
     */
    public final HashMap observersByType;

    public ObserverRegistry(HashMap hashmap)
    {
        observersByType = new HashMap();
        observerMethods = hashmap;
        HashMap hashmap1 = observersByType;
        for(Iterator iterator = hashmap.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            LifecycleEvent lifecycleevent = (LifecycleEvent)entry.getValue();
            List list = (List)hashmap1.get(lifecycleevent);
            // The first ref seen for an event creates its list, so events with no methods never
            // get a key.
            if(list == null)
            {
                list = new ArrayList();
                hashmap1.put(lifecycleevent, list);
            }
            list.add((ObserverMethodRef)entry.getKey());
        }

    }

    /**
     * A null list does nothing. Refs run from the last index down to the first, so [a, b, c] is
     * called as c, b, a.
     */
    public static void dispatchEvent(List list, LifecycleHolder lifecycleholder, LifecycleEvent lifecycleevent, Object obj) {
        if(list != null)
        {
            for(int i = list.size() - 1; i >= 0; i--)
            {
                ObserverMethodRef ref = (ObserverMethodRef)list.get(i);
                Method method = ref.method;
                try
                {
                    // callType 0 passes no arguments, 1 passes the holder, and 2 passes the holder
                    // and the event; any other value skips that ref.
                    switch(ref.callType)
                    {
                    default:
                        break;

                    case 0:
                        method.invoke(obj, new Object[0]);
                        break;

                    case 1:
                        method.invoke(obj, new Object[] {
                            lifecycleholder
                        });
                        break;

                    case 2:
                        method.invoke(obj, new Object[] {
                            lifecycleholder, lifecycleevent
                        });
                        break;
                    }
                }
                catch(InvocationTargetException invocationtargetexception)
                {
                    // An exception thrown inside an observer method is logged with its cause and
                    // ends the dispatch, so refs at lower indexes are not called.
                    Logger4.error("Failed to call observer method", invocationtargetexception.getCause());
                    return;
                }
                catch(IllegalAccessException illegalaccessexception)
                {
                    // Access failures are not logged; they propagate wrapped in an unchecked
                    // RuntimeException.
                    throw new RuntimeException(illegalaccessexception);
                }
            }

        }
    }

}
