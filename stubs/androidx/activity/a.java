// Stand-in for the AndroidX activity's report-fully-drawn executor (R8's short names): only the members this project calls.
package androidx.activity;

public final class a {
    /** The task waiting for the next draw; cleared once run. */
    public Runnable K;
}
