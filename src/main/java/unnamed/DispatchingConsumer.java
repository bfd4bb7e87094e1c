/*
 * Acceptor whose accept routes the value by id. With 0, dst is a map from OutputConfig to
 * Disposable and each entry gets a posted VitalRunnable. With 1, dst is a release handle. Any
 * other id hands the value, as a SurfaceRequest, to dst as a FailureCallback.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class DispatchingConsumer implements Acceptor {
   public final byte id;
   public final Object dst;

   public DispatchingConsumer(Object dst, byte id) {
      this.id = id;
      this.dst = dst;
   }

   @Override
   public final void accept(Object value) {
      byte kind = this.id;
      Object target = this.dst;
      switch (kind) {
         case 0:
            Map outputs = (Map)target;
            TimeEvent event = (TimeEvent)value;
            Iterator iterator = outputs.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               int delta = event.timestamp;
               int offset = ((OutputConfig)entry.getKey()).offset;
               boolean reversed = ((OutputConfig)entry.getKey()).reversed;
               // Each output gets its own value: the timestamp minus that output's offset, negated
               // when reversed, then passed through SizeUtil.normalizeAngle. With timestamp 90,
               // offset 30 and reversed true, normalizeAngle receives -60.
               delta -= offset;
               if (reversed) {
                  delta = -delta;
               }

               delta = SizeUtil.normalizeAngle(delta);
               Disposable disposable = (Disposable)entry.getValue();
               Objects.requireNonNull(disposable);
               MainDispatcher.post(new VitalRunnable(disposable, delta, -1, (byte)2));
            }
            break;
         case 1:
            ReleaseHandle releaseHandle = (ReleaseHandle)target;
            LogUtil.debug("SurfaceViewImpl", "Safe to release surface.");
            // The debug line is logged even when the handle is null; only the release call is
            // skipped.
            if (releaseHandle != null) {
               releaseHandle.release();
            }
            break;
         default:
            ((FailureCallback)target).onFailure((SurfaceRequest)value);
      }

   }
}
