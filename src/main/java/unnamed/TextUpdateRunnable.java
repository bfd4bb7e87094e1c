/*
 * Runnable that writes a vitals summary into a TextView. It calls MainActivity.summarizeVitals
 * with the BluetoothDeviceManager and text given at construction, then sets the result on
 * holder.target. Every case of the kind switch, and its default, runs the same code. The activity
 * passed to the constructor is not stored.
 */
package unnamed;

import android.net.Uri;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

public final class TextUpdateRunnable
        implements Runnable
{
    public final byte kind;
    public final ExecutorProvider holder;
    public final BluetoothDeviceManager data;
    public final String text;

    /**
     * holder.target must be a TextView when run executes, or the cast throws ClassCastException.
     */
    public TextUpdateRunnable(byte kind, ExecutorProvider holder, BluetoothDeviceManager data, MainActivity activity, String text)
    {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.text = text;
    }

    @Override
    public final void run()
    {
        // The summary is computed when run executes, not at construction, so it reflects data at
        // that moment.
        byte kind = this.kind;
        String text = this.text;
        BluetoothDeviceManager data = this.data;
        ExecutorProvider holder = this.holder;
        switch (kind) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                ((TextView) holder.target).setText(MainActivity.summarizeVitals(data, text));
                break;
            case 1:
                uri = MainActivity.CONTROLLER_URI;
                ((TextView) holder.target).setText(MainActivity.summarizeVitals(data, text));
                break;
            case 2:
                uri = MainActivity.CONTROLLER_URI;
                ((TextView) holder.target).setText(MainActivity.summarizeVitals(data, text));
                break;
            case 3:
                uri = MainActivity.CONTROLLER_URI;
                ((TextView) holder.target).setText(MainActivity.summarizeVitals(data, text));
                break;
            case 4:
                uri = MainActivity.CONTROLLER_URI;
                ((TextView) holder.target).setText(MainActivity.summarizeVitals(data, text));
                break;
            default:
                uri = MainActivity.CONTROLLER_URI;
                ((TextView) holder.target).setText(MainActivity.summarizeVitals(data, text));
        }
    }
}
