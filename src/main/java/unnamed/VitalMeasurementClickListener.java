/*
 * Routes clicks on the vital measurement screen by variant. 0 restarts the measurement. 1 exports
 * the recorded samples to a local file. 2 closes the screen. 3 returns the measured value,
 * quality, time, respiratory rate and type as the activity result. Any other value gives haptic
 * feedback and restarts. torchMode selects the heart path over the respiratory path, both for the
 * export and for the returned type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fennolin.app.VitalMeasurementActivity;

import java.io.File;
import java.util.ArrayList;

public final class VitalMeasurementClickListener implements View.OnClickListener {
   public final byte variant;
   public final VitalMeasurementActivity activity;

   public VitalMeasurementClickListener(VitalMeasurementActivity activity, byte variant) {
      super();
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      byte variant = this.variant;
      VitalMeasurementActivity activity = this.activity;
      if (variant == 0) {
         int[][] states = VitalMeasurementActivity.STATE_SETS;
         activity.restartMeasurement();
      } else if (variant == 1) {
         int[][] states = VitalMeasurementActivity.STATE_SETS;
         LogRecord record = activity.record;
         // Without a record, the export click does nothing.
         if (record != null) {
            try {
               String description = "";
               File file;
               if (activity.torchMode) {
                  ArrayList samples = activity.heartSamples;
                  Object signalSource = activity.waveform.samples;
                  // The heart export analyzes the heart samples first and passes that analysis
                  // along; the camera description is empty when capabilities are null.
                  AnalysisResult analysis = SignalAnalyzer.analyzeSignal(samples);
                  LogRecord currentRecord = activity.record;
                  CameraCapabilities capabilities = activity.capabilities;
                  file = ResearchExporter.exportHeartRecords(activity, samples, analysis, currentRecord, capabilities != null ? capabilities.describe() : description);
               } else {
                  // The respiratory export passes the samples, their times and their markers
                  // together with the same record.
                  ArrayList samples = activity.respiratorySamples;
                  ArrayList times = activity.respiratoryTimes;
                  ArrayList markers = activity.respiratoryMarkers;
                  CameraCapabilities capabilities = activity.capabilities;
                  file = ResearchExporter.exportRespiratoryRecords(activity, samples, times, markers, record, capabilities != null ? capabilities.describe() : "");
               }

               activity.statusText.setText("Saved locally: " + file.getAbsolutePath());
            } catch (Exception e) {
               activity.statusText.setText("Research export failed");
            }
         }
      } else if (variant == 2) {
         int[][] states = VitalMeasurementActivity.STATE_SETS;
         activity.finish();
      } else if (variant == 3) {
         int[][] states = VitalMeasurementActivity.STATE_SETS;
         Intent result = new Intent();
         result.putExtra("value", activity.measuredValue);
         result.putExtra("quality", activity.quality);
         long observedAt = activity.observedAt;
         // An observation time of zero or below is replaced with the current time, so the caller
         // gets a real timestamp.
         result.putExtra("observed_at", observedAt <= 0L ? System.currentTimeMillis() : observedAt);
         result.putExtra("respiratory_rate", activity.respiratoryRate);
         result.putExtra("type", activity.torchMode ? "heart" : "respiratory");
         // The result is set before finish so it is delivered when the screen closes.
         activity.setResult(-1, result);
         activity.finish();
      } else {
         int[][] states = VitalMeasurementActivity.STATE_SETS;
         view.performHapticFeedback(3);
         activity.restartMeasurement();
      }
   }
}
