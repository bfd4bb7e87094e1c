package unnamed;

public class AppCoordinator {
}
