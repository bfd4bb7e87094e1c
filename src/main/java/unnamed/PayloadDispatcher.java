/*
 * Sends serialized results through a transport, either directly or through a fan-out list. Variant
 * 1 initializes the transport runtime, creates a transport factory for the default encoding and
 * keeps a lazy transport supplier. Its dispatch sends the result bytes with DEFAULT priority when
 * urgent and VERY_LOW otherwise. Any other variant holds a list containing one variant 1
 * dispatcher and passes each result to every entry in order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class PayloadDispatcher {
   public final byte variant;
   /**
    * Holds a LazySupplier for variant 1 and an ArrayList of dispatchers for any other variant;
    * dispatch casts it on the same variant test.
    */
   public final Object target;

   public PayloadDispatcher(Context context, MetricsAggregator aggregator, byte variant) {
      this.variant = variant;
      if (variant == 1) {
         Encodings encoding = Encodings.DEFAULT;
         EventTransportRuntime.initialize(context);
         ExecutorProvider factory = TransportRegistry.get().create(encoding);
         if (Encodings.ALL.contains(new Encoding("json"))) {
            new LazySupplier(new Transformer(factory, (byte) 2));
         }

         this.target = new LazySupplier(new Transformer(factory, (byte) 3));
      } else {
         ArrayList list = new ArrayList<>();
         this.target = list;
         list.add(new PayloadDispatcher(context, aggregator, (byte) 1));
      }
   }

   public final void dispatch(Result2 result) {
      byte variant = this.variant;
      Object target = this.target;
      if (variant != 0) {
         Transport transport = (Transport) ((LazySupplier) target).get();
         EncodedPayload payload;
         // For example, an urgent result goes out at DEFAULT priority, while a routine one goes
         // out at VERY_LOW.
         if (result.urgent) {
            payload = new EncodedPayload(result.toByteArray(), Priority.DEFAULT);
         } else {
            payload = new EncodedPayload(result.toByteArray(), Priority.VERY_LOW);
         }

         transport.send(payload);
      } else {
         ArrayList dispatchers = (ArrayList) target;
         int index = 0;

         for (int size = dispatchers.size(); index < size; index++) {
            ((PayloadDispatcher) dispatchers.get(index)).dispatch(result);
         }
      }
   }
}
