// Stand-in for the registrar of the breath measurement encoders: only the members this project calls.
package unnamed;

public final class ResultSink {
}
