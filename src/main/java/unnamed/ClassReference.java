/*
 * Wraps a java.lang.Class as a ClassDescriptor whose equality and hash code come from the object
 * ClassMapping.resolve returns for it, so two references are equal when they resolve to equal
 * objects. The static initializer pairs the 23 function-arity classes with indexes 0 to 22 and
 * passes that list to UnitRegistry.toMap.
 */
package unnamed;

import java.util.ArrayList;

public final class ClassReference implements ClassDescriptor, ClassContainer {
  public static final int START_INDEX = 0;

  public final Class jClass;

  /**
   * Calling getClass on the argument throws NullPointerException for a null class, so jClass is
   * never null after construction.
   */
  public ClassReference(final Class date) {
    date.getClass();
    this.jClass = date;
  }

  @Override
  public final Class getJClass() {
    return this.jClass;
  }

  @Override
  public final boolean equals(final Object obj) {
    boolean isEqual;
    if (obj instanceof ClassReference) {
      ClassDescriptor arg0 = (ClassDescriptor) obj;
      // Both sides go through the same resolve call that hashCode uses, which keeps the hash codes
      // of equal references equal.
      final Object outerClass = ClassMapping.resolve(this);
      final Object outerClass2 = ClassMapping.resolve(arg0);
      isEqual = outerClass.equals(outerClass2);
    } else {
      isEqual = false;
    }
    return isEqual;
  }

  @Override
  public final int hashCode() {
    return ClassMapping.resolve(this).hashCode();
  }

  @Override
  public final String toString() {
    return this.jClass + " (Kotlin reflection is not available)";
  }

  // Pairs each class below with its position; the resulting map is not kept.
  static {
    final Iterable iterable = (Iterable) CollectionUtils.listOf(new Class[]{FunctionArity0.class, FunctionArity1.class, FunctionArity2.class, FunctionArity3.class, FunctionArity4.class, FunctionArity5.class, FunctionArity6.class, FunctionArity7.class, FunctionArity8.class, FunctionArity9.class, FunctionArity10.class, FunctionArity11.class, FunctionArity12.class, FunctionArity13.class, FunctionArity14.class, FunctionArity15.class, FunctionArity16.class, FunctionArity17.class, FunctionArity18.class, FunctionArity19.class, FunctionArity20.class, FunctionArity21.class, FunctionArity22.class});
    int n = 0;
    final ArrayList collection = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
    for (final Object next : iterable) {
      int n2 = n + 1;
      // n only turns negative if the int counter wraps past Integer.MAX_VALUE, so no negative
      // index is ever stored.
      if (n < 0) {
        throw new ArithmeticException("Index overflow has happened.");
      }
      collection.add(new KeyValuePair((Class) next, (Integer) n));
      n = n2;
    }
    UnitRegistry.toMap(collection);
  }
}
