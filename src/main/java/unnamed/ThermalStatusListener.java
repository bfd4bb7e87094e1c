package unnamed;

import android.os.PowerManager;

/**
 * A change of the device's thermal status: the monitor records it and re-evaluates on the main
 * thread.
 */
public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final ThermalMonitor monitor;

    public ThermalStatusListener(ThermalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onThermalStatusChanged(int status) {
        monitor.mainHandler.post(() -> {
            monitor.thermalStatus = status;
            monitor.reevaluate();
        });
    }
}
