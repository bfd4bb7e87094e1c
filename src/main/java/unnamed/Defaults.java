package unnamed;

public abstract class Defaults {
   public static final ProtoSchemaFactory DEFAULT_VALUE = new ProtoSchemaFactory((byte) 11);

   static {
      // Reading the field makes sure ConfigHolder is initialized together with this class.
      ConfigHolder holder = ConfigHolder.INSTANCE;
   }
}
