// Stand-in for the Health Connect client's mass factory: only the members this project calls.
package unnamed;

public abstract class MassFactory {
    // Mass in kilograms.
    public static Mass create(double kilograms) {
        return new Mass(kilograms, "kg");
    }
}
