/*
 * Message type whose default instance is registered when the class loads. Its i method dispatches
 * on a method code to return the byte 1, a v52 built from the default instance, a new instance, a
 * factory or the default instance itself.
 */
package unnamed;

public final class SchemaMessage extends w42 {
   private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();
   // Fields below are accessed reflectively by name by the message runtime.
   private int zbe;
   private FieldList zbd;

   static {
      w42.registerDefaultInstance(SchemaMessage.class, DEFAULT_INSTANCE);
   }

   public SchemaMessage() {
      this.zbd = EmptyFieldList.EMPTY;
   }

   @Override
   public final Object i(int method, w42 argument) {
      // Codes map through index = method - 1. Code 1 gives byte 1, 3 gives the v52, 4 a new
      // SchemaMessage, 5 a DefaultInstanceFactory and 6 the default instance; any other code,
      // including 2, gives null.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     argument = null;
                  } else {
                     argument = DEFAULT_INSTANCE;
                  }

                  return argument;
               } else {
                  return new DefaultInstanceFactory(DEFAULT_INSTANCE);
               }
            } else {
               return new SchemaMessage();
            }
         } else {
            Object[] objects = new Object[]{"", SchemaEntry.class, ""};
            return new v52(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
