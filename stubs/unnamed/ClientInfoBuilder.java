// Stand-in for the ML Kit usage logger: only the members this project calls.
package unnamed;

/** The client part of a logged result. */
public final class ClientInfoBuilder extends EventHolder {
    public ClientType clientType;
    public ClientDetails details;
}
