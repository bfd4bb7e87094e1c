package unnamed;

public class BiquadCoefficients {
}
