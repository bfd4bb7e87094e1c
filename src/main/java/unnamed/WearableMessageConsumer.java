/*
 * Passes each accepted value, cast to String, to the service's updateNotification.
 */
package unnamed;

import com.fennolin.app.WearableHeartRateService;

import java.util.function.Consumer;

public final class WearableMessageConsumer implements Consumer {
   public final WearableHeartRateService service;

   public WearableMessageConsumer(WearableHeartRateService service) {
      this.service = service;
   }

   @Override
   public final void accept(Object wearBpmText) {
      // A non-String argument throws ClassCastException here.
      String bpmText = (String) wearBpmText;
      service.updateNotification(bpmText);
   }
}
