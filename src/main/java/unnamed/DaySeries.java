package unnamed;

public class DaySeries {
}
