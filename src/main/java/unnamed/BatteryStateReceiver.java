package unnamed;

public class BatteryStateReceiver {
}
