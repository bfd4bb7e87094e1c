// Stand-in for the Health Connect client's conversion to platform records: only the members this project calls.
package unnamed;

/**
 * The platform record checks the same bounds the client checks itself below Android 14.
 */
public abstract class SdkHelper {
    public static void validateRecord(WeightEntry record) {
        ValidationHelper.requireNotLess(record.weight, (Mass) Mass.UNITS.get(record.weight.unit), "weight");
        ValidationHelper.requireNotMore(record.weight, WeightEntry.MAX_WEIGHT, "weight");
    }

    public static void validate(WheelchairPushesRecord2 record) {
        ValidationHelper.requireNotLess(record.count, 0L, "count");
        ValidationHelper.requireNotMore(record.count, 1000000L, "count");
    }
}
