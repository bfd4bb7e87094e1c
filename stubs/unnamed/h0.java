// Stand-in for the futures library's abstract future: only the members this project calls.
package unnamed;

/** A future's state as its atomic helper updates it. */
public abstract class h0 {
    public volatile Object value;
    public volatile d0 listeners;
}
