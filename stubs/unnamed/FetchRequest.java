// Stand-in for the font provider's fetch request: only the members this project calls.
package unnamed;

/** A request to fetch a font from a provider. */
public class FetchRequest {
}
