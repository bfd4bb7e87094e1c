/*
 * Finds a sun.misc.Unsafe instance as a privileged action. It scans Unsafe's declared fields in
 * order, makes each accessible, reads it as a static field and returns the first value that is an
 * Unsafe. Mode 0 throws NoSuchFieldError when no field holds one, and every other mode returns
 * null instead.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {
   public final byte mode;

   public UnsafeFetcher(byte mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final Object run() throws IllegalAccessException {
      byte mode = this.mode;
      int index = 0;
      Object result = null;
      // Modes 1, 2 and any other nonzero value run the same search, and differ from mode 0 only in
      // returning null on a miss.
      if (mode != 0) {
         if (mode == 1) {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int count = fields.length;

            for (; index < count; ++index) {
               Field field = fields[index];
               // setAccessible lets get read a private field. Calling get with a null receiver
               // reads a static field, and that read is where the declared IllegalAccessException
               // comes from.
               field.setAccessible(true);
               Class unsafeClass = Unsafe.class;
               Object value = field.get((Object) null);
               if (unsafeClass.isInstance(value)) {
                  // The break keeps the first matching field's value, so later fields are not
                  // read.
                  result = Unsafe.class.cast(value);
                  break;
               }
            }

            return result;
         } else if (mode == 2) {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int count = fields.length;

            for (; index < count; ++index) {
               Field field = fields[index];
               field.setAccessible(true);
               Class unsafeClass = Unsafe.class;
               Object value = field.get((Object) null);
               if (unsafeClass.isInstance(value)) {
                  result = Unsafe.class.cast(value);
                  break;
               }
            }

            return result;
         } else {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int count = fields.length;

            for (; index < count; ++index) {
               Field field = fields[index];
               field.setAccessible(true);
               Class unsafeClass = Unsafe.class;
               Object value = field.get((Object) null);
               if (unsafeClass.isInstance(value)) {
                  result = Unsafe.class.cast(value);
                  break;
               }
            }

            return result;
         }
      } else {
         Field[] fields = Unsafe.class.getDeclaredFields();
         int count = fields.length;

         for (; index < count; ++index) {
            Field field = fields[index];
            field.setAccessible(true);
            Class unsafeClass = Unsafe.class;
            Object value = field.get((Object) null);
            if (unsafeClass.isInstance(value)) {
               return Unsafe.class.cast(value);
            }
         }

         // Reached only after every declared field was read without finding an Unsafe.
         throw new NoSuchFieldError("the Unsafe");
      }
   }
}
