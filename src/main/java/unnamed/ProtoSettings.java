/*
 * Message type whose invokeMethod answers numbered requests: 1 gives byte 1, 3 gives message info,
 * 4 a new instance, 5 a builder over the default, 6 the default itself, and any other number null.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage {
   private static final ProtoSettings DEFAULT_INSTANCE;
   private FirstNestedMessage firstNested_;
   private SecondNestedMessage secondNested_;
   private ThirdNestedMessage thirdNested_;
   private int intValue_;
   private int otherIntValue_;

   @Override
   public final Object invokeMethod(int method, GeneratedMessage arg) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objectInfo = new Object[]{"", "", FieldNames.SCHEMA_ENTRY, "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfo);
         case 3:
            return new ProtoSettings();
         case 4:
            return new GeneratedBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      // Created and registered once at class initialization, so invokeMethod always has a default
      // to return.
      ProtoSettings protoSettings = new ProtoSettings();
      DEFAULT_INSTANCE = protoSettings;
      registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
   }
}
