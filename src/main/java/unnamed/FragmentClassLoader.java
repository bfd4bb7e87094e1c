/*
 * Resolves class names to Class objects through a static two-level cache, keyed first by
 * ClassLoader and then by name, so repeated lookups skip Class.forName. loadFragmentClass wraps
 * loadClass and turns lookup failures into InputBufferException with a message naming the class.
 * The cache is filled lazily and nothing here removes entries.
 */
package unnamed;

public final class FragmentClassLoader {
    public final androidx.fragment.app.s host;
    private static final StringArrayMap fragmentClassCache;

    public FragmentClassLoader(final androidx.fragment.app.s host) {
        this.host = host;
    }

    public static Class loadClass(final ClassLoader classLoader, final String s) throws ClassNotFoundException {
        final StringArrayMap fragmentClassCache = FragmentClassLoader.fragmentClassCache;
        StringArrayMap stringArrayMap;
        // A loader seen for the first time gets its own empty name map.
        if ((stringArrayMap = (StringArrayMap)fragmentClassCache.get(classLoader)) == null) {
            fragmentClassCache.put(classLoader, stringArrayMap = new StringArrayMap(0));
        }
        Class forName;
        if ((forName = (Class)stringArrayMap.get(s)) == null) {
            // initialize is false, so the class's static initializers do not run at lookup time.
            forName = Class.forName(s, false, classLoader);
            stringArrayMap.put(s, forName);
        }
        return forName;
    }

    public static Class loadFragmentClass(final ClassLoader classLoader, final String s) {
        try {
            return loadClass(classLoader, s);
        } catch (final ClassNotFoundException ex) {
            throw new InputBufferException(Strings.concat("Unable to instantiate fragment ", s, ": make sure class name exists"), ex);
        } catch (final ClassCastException ex2) {
            throw new InputBufferException(Strings.concat("Unable to instantiate fragment ", s, ": make sure class is a valid subclass of Fragment"), ex2);
        }
    }

    static {
        fragmentClassCache = new StringArrayMap(0);
    }
}
