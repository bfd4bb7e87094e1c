/*
 * Zero-argument action whose behavior is set by the mode byte given at construction, always
 * returning the shared UnitValue. Mode 1 scans the dispatcher's callback list from the end for the
 * last enabled BackCallback and then sets the dispatcher's c field to null. Every other mode, not
 * just 0, makes the same single b() call on the dispatcher.
 */
package unnamed;

import java.util.ListIterator;

public final class BackStackAction extends ArityLambda implements NoArgFunction {
    public final byte mode;
    public final androidx.activity.b backCallback;

    public BackStackAction(androidx.activity.b dispatcher, byte mode) {
        super(0);
        this.mode = mode;
        this.backCallback = dispatcher;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        androidx.activity.b dispatcher = this.backCallback;
        switch (mode) {
            case 0:
                dispatcher.b();
                return unitValue;
            case 1:
                CallbackDeque callbacks = dispatcher.b;
                // Starting the iterator at count() puts it after the last element, so previous()
                // walks toward the front. An empty list, or one with no enabled callback, ends the
                // scan with previous set to null.
                ListIterator listIterator = callbacks.listIterator(callbacks.count());
                // Find the last enabled callback, scanning from the end.
                Object previous;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        previous = null;
                        break;
                    }
                    previous = listIterator.previous();
                    if (((BackCallback) previous).enabled) {
                        break;
                    }
                }
                BackCallback callback = (BackCallback) previous;
                dispatcher.c = null;
                return unitValue;
            default:
                dispatcher.b();
                return unitValue;
        }
    }
}
