// Stand-in for the Kotlin runtime's javaObjectType: only the members this project calls.
package unnamed;

public final class ClassMapping {
    private ClassMapping() {
    }

    /** The class, with a primitive replaced by its box, so int and Integer compare equal. */
    public static Class resolve(ClassDescriptor descriptor) {
        Class type = ((ClassContainer) descriptor).getJClass();
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        return Void.class;
    }
}
