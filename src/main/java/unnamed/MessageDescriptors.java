/*
 * Holds one static MapEntryMetadata, built at class load from string keys, message values and the
 * default SettingValue instance.
 */
package unnamed;

public abstract class MessageDescriptors {
    public static final MapEntryMetadata stringMessageType;

    static {
        StringFieldType keyType = WireFieldType.STRING;
        MessageFieldType valueType = WireFieldType.MESSAGE;
        SettingValue descriptor = SettingValue.getDefaultInstance();
        stringMessageType = new MapEntryMetadata(keyType, valueType, descriptor);
    }
}
