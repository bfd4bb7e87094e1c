package unnamed;

public class DayBucket {
}
