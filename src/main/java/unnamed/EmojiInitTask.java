/*
 * Runnable whose action is chosen by a byte fixed at construction: kind 1 runs the emoji manager's
 * init inside a trace section once a context is stored, while kind 0, which the callback
 * constructor sets, returns at once.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
    public final byte switching_field;
    public EmojiInitTask(Callback callback, int jniInterface) {
        this.switching_field = (byte) 0;
    }

    private final void finish() {  }

    private final void initialize() {        
    }

    @Override
    public final void run() {
		switch (this.switching_field) {
		case 0:
			return;
		case 1:
			try {
				Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
				if (EmojiManager.sContext != null) {
					EmojiManager.get().init();
				}
			} finally {
				// Closing in finally keeps the trace section paired with its begin even when init
				// throws.
				Trace.endSection();
			}
			return;
		default:
		}
    }

	public EmojiInitTask(byte switch_field) {
		this.switching_field = switch_field;
	}
}
