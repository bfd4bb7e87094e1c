/*
 * Builds Android DelegateLastClassLoader instances, which search their own dex path before the
 * given parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
    // Intentionally empty.
    public static void init() {
    }

    public static DelegateLastClassLoader createDelegateLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
