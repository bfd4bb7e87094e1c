/*
 * Message type with three int fields whose single instance, built in the static block, is
 * registered as the default; the dispatch method i returns that default, fresh instances, a schema
 * object over it, or a factory wrapping it.
 */
package unnamed;

public final class ConfigMessage2 extends w42 {
    private int flags;
    private int count;
    private int size;

    public ConfigMessage2() {
        this.unknownFields = ProtoObjectList.EMPTY_LIST;
    }

    private static final ConfigMessage2 DEFAULT_INSTANCE;

    static {
        // Registration runs before DEFAULT_INSTANCE is assigned, so anything reached during
        // registration still sees that field as null.
        ConfigMessage2 defaultInstance = (new ConfigMessage2());
        w42.registerDefaultInstance(defaultInstance.getClass(), defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    private c52 unknownFields;

    // 按方法编号返回初始化标志、消息结构信息、新实例、构建器或默认实例
    @Override
    public final Object i(int method, w42 message) {
        int methodIndex = method;
        // Numbers are shifted down by one, so method 1 yields the byte 1 and method 3 the schema;
        // numbers outside 1 to 6 return null.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", MessageSchemaType.class, "", FieldNames.COUNT_VERIFIER, "", FieldNames.SIZE_VERIFIER};
                ConfigMessage2 defaultInstance = ConfigMessage2.DEFAULT_INSTANCE;
                return new v52(defaultInstance, "", objects);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new DefaultInstanceFactory(ConfigMessage2.DEFAULT_INSTANCE);
            case 5:
                return ConfigMessage2.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
