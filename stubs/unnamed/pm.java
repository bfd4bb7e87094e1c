// Stand-in for the exception a message schema's write throws: only the members this project calls.
package unnamed;

public class pm extends RuntimeException {
}
