// Stand-in for the Health Connect client's unit value factories: only the members this project calls.
package unnamed;

public abstract class QuantityFactory {
    // Energy in kilocalories.
    public static Quantity2 of(double kilocalories) {
        return new Quantity2(kilocalories, MeasureUnit.KILOCALORIES);
    }

    public static Mass kilograms(double kilograms) {
        return new Mass(kilograms, "kg");
    }
}
