// Stand-in for a frame analysis result event: only the members this project calls.
package unnamed;

public final class ResultEvent {
}
