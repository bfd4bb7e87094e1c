// Stand-in for a camera output surface a surface output config is built from: only the members this project calls.
package unnamed;

public class OutputSurface {
}
