package unnamed;

public class AverageSnapshot {
}
