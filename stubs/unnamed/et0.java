// Stand-in for the encoder library's object encoder: only the members this project calls.
package unnamed;

public interface et0 {
    void a(Object value, Object context);
}
