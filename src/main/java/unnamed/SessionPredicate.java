/*
 * Matches the other action requests that share this request's token but carry a different id. The
 * request being saved therefore never matches itself.
 */
package unnamed;

import java.util.function.Predicate;

// Tag 2: another Tap Action bound to the same tag token; saving a request drops those, so one tag
// drives one action.
public final class SessionPredicate implements Predicate {
    public final ActionRequest request;
    public final byte tag;

    public SessionPredicate(ActionRequest request, byte tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final boolean test(Object item) {
        ActionRequest other = (ActionRequest) item;
        // Tokens and ids are compared with equals, not by identity.
        return other.token.equals(this.request.token) && !other.id.equals(this.request.id);
    }
}
