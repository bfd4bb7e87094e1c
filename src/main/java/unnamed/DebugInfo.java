package unnamed;

public class DebugInfo {
}
