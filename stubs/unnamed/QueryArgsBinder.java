// Stand-in for Room's SimpleSQLiteQuery argument binding: only the members this project calls.
package unnamed;

public final class QueryArgsBinder {
    private QueryArgsBinder() {
    }

    /** Binds each argument to its 1-based index by type. */
    public static void bind(SqlProgram program, Object[] args) {
        if (args == null) return;
        for (int i = 0; i < args.length; i++) {
            int index = i + 1;
            Object arg = args[i];
            if (arg == null) program.bindNull(index);
            else if (arg instanceof byte[]) program.bindBlob(index, (byte[]) arg);
            else if (arg instanceof Float || arg instanceof Double) program.bindDouble(index, ((Number) arg).doubleValue());
            else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) program.bindLong(index, ((Number) arg).longValue());
            else if (arg instanceof String) program.bindString(index, (String) arg);
            else if (arg instanceof Boolean) program.bindLong(index, ((Boolean) arg) ? 1L : 0L);
            else throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
        }
    }
}
