// Stand-in for AndroidX FragmentManager's launched-fragment record (who asked, and its request code): only the members this project calls.
package unnamed;

public final class r30 {
    public final String J;
    public final int K;

    public r30(String who, int requestCode) {
        this.J = who;
        this.K = requestCode;
    }
}
