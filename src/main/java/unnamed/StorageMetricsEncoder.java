/*
 * Encodes a Policy by adding its value field to the encoder context under the storageMetrics
 * descriptor, which is built once in the static block. INSTANCE is a shared encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
   public static final StorageMetricsEncoder INSTANCE;
   public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

   static {
      // The descriptor registers the field config with tag 1, keyed by StorageMetrics.class, under
      // the name "storageMetrics".
      INSTANCE = new StorageMetricsEncoder();
      IntRegistration encoder = new IntRegistration(1);
      HashMap properties = new HashMap();
      properties.put(StorageMetrics.class, encoder);
      STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor("storageMetrics", Strings.unmodifiableMap(properties));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // A value that is not a Policy fails here with ClassCastException, and a context that is not
      // an ObjectEncoderContext fails on the cast below.
      Policy policy = (Policy)value;
      ((ObjectEncoderContext)encoderContext).add(STORAGE_METRICS_DESCRIPTOR, policy.value);
   }
}
