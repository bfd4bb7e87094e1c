// Stand-in for a one-argument consumer interface: only the members this project calls.
package unnamed;

public interface Acceptor {
    void accept(Object value);
}
