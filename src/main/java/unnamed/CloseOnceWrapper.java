/*
 * Forwarding image proxy with two modes, chosen by the constructor and stored in id. Mode 0 keeps
 * a weak reference to a holder and registers a close listener. Mode 1 keeps an AtomicBoolean so
 * that close() forwards to super only once.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceWrapper extends ForwardingImageProxy {
   public final byte id;
   // Weak reference to the holder when id is 0, closed flag when id is 1
   public final Object state;

   public CloseOnceWrapper(StateResult image, StateHolder holder) {
      super(image);
      this.id = 0;
      this.state = new WeakReference(holder);
      this.addOnImageCloseListener(new CloseListener(this, (byte)0));
   }

   @Override
   public void close() {
      byte kind = this.id;
      switch (kind) {
         case 1:
            // getAndSet flips the flag atomically, so of several racing close() calls only the
            // first reaches super.close().
            if (!((AtomicBoolean)this.state).getAndSet(true)) {
               super.close();
            }
            return;
         default:
            super.close();
            return;
      }

   }

   public CloseOnceWrapper(StateResult image) {
      super(image);
      this.id = 1;
      this.state = new AtomicBoolean(false);
   }
}
