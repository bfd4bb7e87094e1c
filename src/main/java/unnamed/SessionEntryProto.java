/*
 * Message-style class holding an entry's count, unit and label; its static setters write a field
 * and set that field's presence bit in bitField0. setUnit turns an incoming unit number from 1 to
 * 146 into a stored code through a fixed table and rejects every other number. dynamicMethod
 * answers numbered requests with the shared default instance, a fresh instance, a MessageBuilder
 * or a MessageSchema2. The static block registers the default instance with ClientSettings when
 * the class loads.
 */
package unnamed;

public final class SessionEntryProto extends ClientSettings {
    /**
     * Shared default instance. newBuilder builds from it, and dynamicMethod hands it out directly
     * or seeds builders and schemas with it.
     */
    private static final SessionEntryProto DEFAULT_INSTANCE = new SessionEntryProto();
    /**
     * Presence bits: 1 after setCount, 2 after setLabel and 4 after setUnit. The setters only OR
     * bits in, so nothing shown here ever clears a bit.
     */
    private int bitField0;
    private int sequence;
    private int count;
    private int unit;
    /**
     * Set by the constructor to a non-null value, and setLabel refuses null, so label is never
     * null.
     */
    private String label;
    private int created;
    private String note;

    public SessionEntryProto() {
        this.label = "";
        this.note = "";
    }

    /**
     * Stores any int, including zero and negatives, and sets bit 1 even when the value equals the
     * current count.
     */
    public static void setCount(SessionEntryProto builder, int count) {
        builder.bitField0 = 1 | builder.bitField0;
        builder.count = count;
    }

    /**
     * Asks the shared default instance for a builder and casts it to MessageBuilder; any other
     * builder type would throw ClassCastException here.
     */
    public static MessageBuilder newBuilder() {
        return (MessageBuilder)SessionEntryProto.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLabel(SessionEntryProto builder, String label) {
        // Calling getClass() on a null label throws NullPointerException before any field changes,
        // so a rejected call leaves bitField0 and label untouched.
        label.getClass();
        builder.bitField0 = (0x2 | builder.bitField0);
        builder.label = label;
    }

    /**
     * Turns the caller's unit number into the stored code and then sets presence bit 4. From 1 to
     * 80 the stored code is one less than the input, so 1 stores 0 and 80 stores 79. From 81
     * upward the table follows its own order, and no input stores 80 through 89, 92 or 95.
     */
    public static void setUnit(SessionEntryProto builder, int unit) {
        int intValue = 0;
        switch (unit) {
            // A unit below 1 or above 146 reaches throw null, which raises NullPointerException
            // and leaves both unit and bitField0 unchanged.
            default: {
                throw null;
            }
            // Start of the run in which the stored code is the input minus 1, which holds up to
            // case 80.
            case 1: {
                intValue = 0;
                break;
            }
            case 2: {
                intValue = 1;
                break;
            }
            case 3: {
                intValue = 2;
                break;
            }
            case 4: {
                intValue = 3;
                break;
            }
            case 5: {
                intValue = 4;
                break;
            }
            case 6: {
                intValue = 5;
                break;
            }
            case 7: {
                intValue = 6;
                break;
            }
            case 8: {
                intValue = 7;
                break;
            }
            case 9: {
                intValue = 8;
                break;
            }
            case 10: {
                intValue = 9;
                break;
            }
            case 11: {
                intValue = 10;
                break;
            }
            case 12: {
                intValue = 11;
                break;
            }
            case 13: {
                intValue = 12;
                break;
            }
            case 14: {
                intValue = 13;
                break;
            }
            case 15: {
                intValue = 14;
                break;
            }
            case 16: {
                intValue = 15;
                break;
            }
            case 17: {
                intValue = 16;
                break;
            }
            case 18: {
                intValue = 17;
                break;
            }
            case 19: {
                intValue = 18;
                break;
            }
            case 20: {
                intValue = 19;
                break;
            }
            case 21: {
                intValue = 20;
                break;
            }
            case 22: {
                intValue = 21;
                break;
            }
            case 23: {
                intValue = 22;
                break;
            }
            case 24: {
                intValue = 23;
                break;
            }
            case 25: {
                intValue = 24;
                break;
            }
            case 26: {
                intValue = 25;
                break;
            }
            case 27: {
                intValue = 26;
                break;
            }
            case 28: {
                intValue = 27;
                break;
            }
            case 29: {
                intValue = 28;
                break;
            }
            case 30: {
                intValue = 29;
                break;
            }
            case 31: {
                intValue = 30;
                break;
            }
            case 32: {
                intValue = 31;
                break;
            }
            case 33: {
                intValue = 32;
                break;
            }
            case 34: {
                intValue = 33;
                break;
            }
            case 35: {
                intValue = 34;
                break;
            }
            case 36: {
                intValue = 35;
                break;
            }
            case 37: {
                intValue = 36;
                break;
            }
            case 38: {
                intValue = 37;
                break;
            }
            case 39: {
                intValue = 38;
                break;
            }
            case 40: {
                intValue = 39;
                break;
            }
            case 41: {
                intValue = 40;
                break;
            }
            case 42: {
                intValue = 41;
                break;
            }
            case 43: {
                intValue = 42;
                break;
            }
            case 44: {
                intValue = 43;
                break;
            }
            case 45: {
                intValue = 44;
                break;
            }
            case 46: {
                intValue = 45;
                break;
            }
            case 47: {
                intValue = 46;
                break;
            }
            case 48: {
                intValue = 47;
                break;
            }
            case 49: {
                intValue = 48;
                break;
            }
            case 50: {
                intValue = 49;
                break;
            }
            case 51: {
                intValue = 50;
                break;
            }
            case 52: {
                intValue = 51;
                break;
            }
            case 53: {
                intValue = 52;
                break;
            }
            case 54: {
                intValue = 53;
                break;
            }
            case 55: {
                intValue = 54;
                break;
            }
            case 56: {
                intValue = 55;
                break;
            }
            case 57: {
                intValue = 56;
                break;
            }
            case 58: {
                intValue = 57;
                break;
            }
            case 59: {
                intValue = 58;
                break;
            }
            case 60: {
                intValue = 59;
                break;
            }
            case 61: {
                intValue = 60;
                break;
            }
            case 62: {
                intValue = 61;
                break;
            }
            case 63: {
                intValue = 62;
                break;
            }
            case 64: {
                intValue = 63;
                break;
            }
            case 65: {
                intValue = 64;
                break;
            }
            case 66: {
                intValue = 65;
                break;
            }
            case 67: {
                intValue = 66;
                break;
            }
            case 68: {
                intValue = 67;
                break;
            }
            case 69: {
                intValue = 68;
                break;
            }
            case 70: {
                intValue = 69;
                break;
            }
            case 71: {
                intValue = 70;
                break;
            }
            case 72: {
                intValue = 71;
                break;
            }
            case 73: {
                intValue = 72;
                break;
            }
            case 74: {
                intValue = 73;
                break;
            }
            case 75: {
                intValue = 74;
                break;
            }
            case 76: {
                intValue = 75;
                break;
            }
            case 77: {
                intValue = 76;
                break;
            }
            case 78: {
                intValue = 77;
                break;
            }
            case 79: {
                intValue = 78;
                break;
            }
            case 80: {
                intValue = 79;
                break;
            }
            // 81 and 82 break the run by storing 90 and 91, so no input yields the codes 80
            // through 89.
            case 81: {
                intValue = 90;
                break;
            }
            case 82: {
                intValue = 91;
                break;
            }
            // 83 stores 102, which is out of sequence with its neighbours 82 (storing 91) and 84
            // (storing 93).
            case 83: {
                intValue = 102;
                break;
            }
            case 84: {
                intValue = 93;
                break;
            }
            case 85: {
                intValue = 94;
                break;
            }
            // 86 stores 103; the inputs 87 through 92 then continue the plus-9 pattern and store
            // 96 to 101.
            case 86: {
                intValue = 103;
                break;
            }
            case 87: {
                intValue = 96;
                break;
            }
            case 88: {
                intValue = 97;
                break;
            }
            case 89: {
                intValue = 98;
                break;
            }
            case 90: {
                intValue = 99;
                break;
            }
            case 91: {
                intValue = 100;
                break;
            }
            case 92: {
                intValue = 101;
                break;
            }
            // From 93 to 114 the stored code is the input plus 11, so 93 stores 104 and 114 stores
            // 125.
            case 93: {
                intValue = 104;
                break;
            }
            case 94: {
                intValue = 105;
                break;
            }
            case 95: {
                intValue = 106;
                break;
            }
            case 96: {
                intValue = 107;
                break;
            }
            case 97: {
                intValue = 108;
                break;
            }
            case 98: {
                intValue = 109;
                break;
            }
            case 99: {
                intValue = 110;
                break;
            }
            case 100: {
                intValue = 111;
                break;
            }
            case 101: {
                intValue = 112;
                break;
            }
            case 102: {
                intValue = 113;
                break;
            }
            case 103: {
                intValue = 114;
                break;
            }
            case 104: {
                intValue = 115;
                break;
            }
            case 105: {
                intValue = 116;
                break;
            }
            case 106: {
                intValue = 117;
                break;
            }
            case 107: {
                intValue = 118;
                break;
            }
            case 108: {
                intValue = 119;
                break;
            }
            case 109: {
                intValue = 120;
                break;
            }
            case 110: {
                intValue = 121;
                break;
            }
            case 111: {
                intValue = 122;
                break;
            }
            case 112: {
                intValue = 123;
                break;
            }
            case 113: {
                intValue = 124;
                break;
            }
            case 114: {
                intValue = 125;
                break;
            }
            // 115, 116 and 118 store 145, 146 and 147, while the inputs between them, 117 and 119,
            // store 126 and 127.
            case 115: {
                intValue = 145;
                break;
            }
            case 116: {
                intValue = 146;
                break;
            }
            case 117: {
                intValue = 126;
                break;
            }
            case 118: {
                intValue = 147;
                break;
            }
            case 119: {
                intValue = 127;
                break;
            }
            // The inputs 120 through 136 store the input plus 8, which gives the codes 128 to 144.
            case 120: {
                intValue = 128;
                break;
            }
            case 121: {
                intValue = 129;
                break;
            }
            case 122: {
                intValue = 130;
                break;
            }
            case 123: {
                intValue = 131;
                break;
            }
            case 124: {
                intValue = 132;
                break;
            }
            case 125: {
                intValue = 133;
                break;
            }
            case 126: {
                intValue = 134;
                break;
            }
            case 127: {
                intValue = 135;
                break;
            }
            case 128: {
                intValue = 136;
                break;
            }
            case 129: {
                intValue = 137;
                break;
            }
            case 130: {
                intValue = 138;
                break;
            }
            case 131: {
                intValue = 139;
                break;
            }
            case 132: {
                intValue = 140;
                break;
            }
            case 133: {
                intValue = 141;
                break;
            }
            case 134: {
                intValue = 142;
                break;
            }
            case 135: {
                intValue = 143;
                break;
            }
            case 136: {
                intValue = 144;
                break;
            }
            // The inputs 137 through 146 store the input plus 11, which ends at 157, the largest
            // code the table produces.
            case 137: {
                intValue = 148;
                break;
            }
            case 138: {
                intValue = 149;
                break;
            }
            case 139: {
                intValue = 150;
                break;
            }
            case 140: {
                intValue = 151;
                break;
            }
            case 141: {
                intValue = 152;
                break;
            }
            case 142: {
                intValue = 153;
                break;
            }
            case 143: {
                intValue = 154;
                break;
            }
            case 144: {
                intValue = 155;
                break;
            }
            case 145: {
                intValue = 156;
                break;
            }
            case 146: {
                intValue = 157;
                break;
            }
        }
        // This line is reached only when a case matched, because the default throws first, so
        // intValue always holds a value from the table.
        builder.unit = intValue;
        builder.bitField0 |= 4;
    }

    /**
     * Dispatches on n minus 1. n = 1 returns the byte 1, n = 3 a MessageSchema2 over the default
     * instance, n = 4 a new empty instance, n = 5 a MessageBuilder seeded with the default
     * instance, and n = 6 the default instance itself. n = 2, and any n below 1 or above 6, falls
     * to the default and throws NullPointerException.
     */
    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 3: {
                return new SessionEntryProto();
            }
            case 4: {
                return new MessageBuilder(SessionEntryProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return SessionEntryProto.DEFAULT_INSTANCE;
            }
            // A new MessageSchema2 is built on every call with request 3; none is cached.
            case 2: {
                return new MessageSchema2(SessionEntryProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", NoOpCallbacks.INSTANCE_3, "", "", "" });
            }
        }
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned here;
        // putting this block above the field would register null.
        ClientSettings.registerDefaultInstance(SessionEntryProto.class, SessionEntryProto.DEFAULT_INSTANCE);
    }
}
