// Stand-in for the Play services parcel helper (short name): only the members this project calls.
package unnamed;

public final class qe2 {
    public static int a;
}
