// Stand-in for the data encoders' ObjectEncoderContext, under a name this project gives it: only the members this project calls.
package unnamed;

public interface FieldSink {
}
