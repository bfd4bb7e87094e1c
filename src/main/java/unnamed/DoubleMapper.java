/*
 * Converts one numeric argument to a double and hands it to a static convert method chosen by the
 * kind byte. Kinds 0 through 26 go to DoubleTransformer.convert, while 27, 28 and every other
 * value go to DoubleAdapter.convert. Each branch first casts the bound receiver to the matching
 * class and calls getClass on it, so the receiver must agree with kind even though convert is
 * static. invoke returns whatever that convert call produces.
 */
package unnamed;

public final class DoubleMapper extends BoundReference implements SingleArgFunction {
    /**
     * The constructor never assigns it, so it reads 0 (a DoubleTransformer path) until set. As a
     * signed byte it ranges from -128 to 127, and any value outside 0 to 28 reaches the default
     * branch.
     */
    public byte kind;

    /**
     * Every branch runs the same steps in the same order: unbox value through Number.doubleValue,
     * check the receiver, then delegate. A null value throws NullPointerException, and a value
     * that is not a Number throws ClassCastException before the receiver is checked.
     */
    @Override public final Object invoke(Object value) {
        // The bodies for 0 through 26 match apart from the local variable name, so for a given
        // value and receiver those kinds give the same result.
        switch (this.kind) {
            case 0: {
                // doubleValue can round large longs: a Long of 9007199254740993 arrives as
                // 9007199254740992.0. The cast and getClass that follow throw ClassCastException
                // when the receiver is not a DoubleTransformer and NullPointerException when it is
                // null; the Class they return is dropped.
                double doubleValue = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue);
            }
            case 1: {
                double doubleValue2 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue2);
            }
            case 2: {
                double doubleValue3 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue3);
            }
            case 3: {
                double doubleValue4 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue4);
            }
            case 4: {
                double doubleValue5 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue5);
            }
            case 5: {
                double doubleValue6 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue6);
            }
            case 6: {
                double doubleValue7 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue7);
            }
            case 7: {
                double doubleValue8 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue8);
            }
            case 8: {
                double doubleValue9 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue9);
            }
            case 9: {
                double doubleValue10 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue10);
            }
            case 10: {
                double doubleValue11 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue11);
            }
            case 11: {
                double doubleValue12 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue12);
            }
            case 12: {
                double doubleValue13 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue13);
            }
            case 13: {
                double doubleValue14 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue14);
            }
            case 14: {
                double doubleValue15 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue15);
            }
            case 15: {
                double doubleValue16 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue16);
            }
            case 16: {
                double doubleValue17 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue17);
            }
            case 17: {
                double doubleValue18 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue18);
            }
            case 18: {
                double doubleValue19 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue19);
            }
            case 19: {
                double doubleValue20 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue20);
            }
            case 20: {
                double doubleValue21 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue21);
            }
            case 21: {
                double doubleValue22 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue22);
            }
            case 22: {
                double doubleValue23 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue23);
            }
            case 23: {
                double doubleValue24 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue24);
            }
            case 24: {
                double doubleValue25 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue25);
            }
            case 25: {
                double doubleValue26 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue26);
            }
            case 26: {
                double doubleValue27 = ((Number) value).doubleValue();
                ((DoubleTransformer) this.receiver).getClass();
                return DoubleTransformer.convert(doubleValue27);
            }
            // Here and in the two branches after it, the receiver must be a DoubleAdapter,
            // otherwise the cast throws ClassCastException.
            case 27: {
                double doubleValue28 = ((Number) value).doubleValue();
                ((DoubleAdapter) this.receiver).getClass();
                return DoubleAdapter.convert(doubleValue28);
            }
            case 28: {
                double doubleValue29 = ((Number) value).doubleValue();
                ((DoubleAdapter) this.receiver).getClass();
                return DoubleAdapter.convert(doubleValue29);
            }
            // Taken for kind 29 and above and for every negative kind, such as -1, so an unknown
            // kind still converts through DoubleAdapter instead of failing.
            default: {
                double doubleValue30 = ((Number) value).doubleValue();
                ((DoubleAdapter) this.receiver).getClass();
                return DoubleAdapter.convert(doubleValue30);
            }
        }
    }

    /**
     * Protected, so instances come only from subclasses or code in this package. It passes fixed
     * zeros and nulls to BoundReference and leaves kind at 0.
     */
    protected DoubleMapper() {
        super(0, null, null, null, 0);
    }
}
