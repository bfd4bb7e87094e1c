package unnamed;

public class AccountHelper {
}
