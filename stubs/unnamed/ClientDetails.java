// Stand-in for the billing log's client details message: only the members this project calls.
package unnamed;

public final class ClientDetails {
    public final DetailsBuilder details;

    public ClientDetails(DetailsBuilder details) {
        this.details = details;
    }
}
