/*
 * Writes research bundles for heart and respiratory measurements into a folder under the app's
 * external files directory, and throws SecurityException unless the app is debuggable. Each export
 * writes a main CSV with a timestamped name, then a diagnostics text file named after it. A heart
 * export given a result also writes a per-sample signal CSV. Output is UTF-8, numbers use eight
 * decimals in US locale, and text fields are CSV-quoted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Writes local research bundles only in debug builds.
 */
public abstract class ResearchExporter {

    public static File exportHeartRecords(Context context, ArrayList<Sample> records,
                                          AnalysisResult result, LogRecord decision, String camera) throws IOException {
        // The debuggable flag is checked before any folder or file is touched, so release builds
        // write nothing.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) throw new SecurityException("Research export is disabled in release builds");
        File folder = researchDirectory(context);
        File signalFile = new File(folder, buildExportFileName("heart"));
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(signalFile), StandardCharsets.UTF_8)) {
            out.write("algorithm_version,camera_settings,timestamp_ms,roi,red,green,blue,clipping,flat,motion,final_bpm,quality_score,accepted,rejection_reason\n");
            // Each sample yields one row per channel, so a sample with three channels gives three
            // rows sharing its timestamp and motion. The decision fields repeat on every row, and
            // a null primary count leaves that field empty.
            for (Sample row : records) for (ChannelSample selected : row.channels) out.write(quoteCsv("biosignal-engine-2.2.0-evidence-lock") + "," + quoteCsv(camera) + "," + row.timestamp + "," + quoteCsv(selected.roi) + "," + formatDouble(selected.red) + "," + formatDouble(selected.green) + "," + formatDouble(selected.blue) + "," + formatDouble(selected.clipping) + "," + formatDouble(selected.flat) + "," + formatDouble(row.motion) + "," + (decision.primaryCount == null ? "" : decision.primaryCount) + "," + decision.percent + "," + decision.enabled + "," + quoteCsv(decision.label) + "\n");
        }
        if (result != null) {
            // Each preprocessed sample gets a timestamp at 30 samples per second and the
            // proportionally nearest raw sample.
            double[] raw = (double[]) result.session.secondary, filtered = result.preprocessed;
            // The name comes from buildExportFileName and so ends in ".csv"; replacing it gives
            // the companion name, for example "fennolin-heart-123.csv" becomes
            // "fennolin-heart-123-signal.csv".
            File processed = new File(folder, signalFile.getName().replace(".csv", "-signal.csv"));
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(processed), StandardCharsets.UTF_8)) {
                out.write("algorithm_version,selected_roi,selected_channel,timestamp_ms,selected_raw,preprocessed\n");
                for (int i = 0; i < filtered.length; i++) {
                    // Example: with a first session time of 5000, index 45 gets 5000 +
                    // round(1000.0 * 45 / 30) = 6500.
                    long time = ((long[]) result.session.primary)[0] + Math.round(1000.0 * i / 30.0);
                    // Example: 11 raw and 21 filtered samples map index 10 to round(10.0 * 10 /
                    // 20) = 5. The max keeps a single filtered sample from dividing by zero, and
                    // the min holds the index inside raw.
                    int rawIndex = Math.min(raw.length - 1, (int) Math.round((raw.length - 1.0) * i / Math.max(1.0, filtered.length - 1.0)));
                    out.write(quoteCsv("biosignal-engine-2.2.0-evidence-lock") + "," + quoteCsv(result.roi) + "," + quoteCsv(result.channel) + "," + time + "," + formatDouble(raw[rawIndex]) + "," + formatDouble(filtered[i]) + "\n");
                }
            }
        }
        // Diagnostics are written last, after every CSV stream has closed.
        writeDiagnostics(new File(folder, signalFile.getName().replace(".csv", "-diagnostics.txt")), decision);
        return signalFile;
    }

    public static File exportRespiratoryRecords(Context context, ArrayList<Long> times, ArrayList<double[]> means,
                                                ArrayList<Double> motion, LogRecord decision, String camera) throws IOException {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) throw new SecurityException("Research export is disabled in release builds");
        File folder = researchDirectory(context);
        File signal = new File(folder, buildExportFileName("respiratory"));
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(signal), StandardCharsets.UTF_8)) {
            out.write("algorithm_version,camera_settings,timestamp_ms,patch_0,patch_1,patch_2,patch_3,patch_4,patch_5,motion,final_rr,quality_score,accepted,rejection_reason\n");
            // times, means and motion are read at the same index, so they need equal lengths, and
            // each means entry needs at least six patch values.
            for (int i = 0; i < times.size(); i++) {
                double[] patchMeans = means.get(i);
                out.write(quoteCsv("biosignal-engine-2.2.0-evidence-lock") + "," + quoteCsv(camera) + "," + times.get(i));
                for (int patch = 0; patch < 6; patch++) out.write("," + formatDouble(patchMeans[patch]));
                // Motion gets the same eight-decimal US format as formatDouble, and a null
                // secondary count leaves the rate field empty.
                out.write("," + String.format(Locale.US, "%.8f", motion.get(i)) + "," + (decision.secondaryCount == null ? "" : decision.secondaryCount) + "," + decision.percent + "," + decision.enabled + "," + quoteCsv(decision.label) + "\n");
            }
        }
        writeDiagnostics(new File(folder, signal.getName().replace(".csv", "-diagnostics.txt")), decision);
        return signal;
    }

    /**
     * Reuses an existing directory. Returns null after logging a warning when the folder is
     * missing and cannot be created.
     */
    public static File researchDirectory(Context context) {
        File folder = new File(context.getExternalFilesDir(null), "biosignal-research");
        if (!folder.isDirectory() && !folder.mkdirs()) { BackupLogger.warn("Could not create local research folder"); return null; }
        return folder;
    }

    /**
     * Example: suffix heart at time 123 gives fennolin-heart-123.csv. Companion names are derived
     * by replacing the .csv ending.
     */
    public static String buildExportFileName(String suffix) { return "fennolin-" + suffix + "-" + System.currentTimeMillis() + ".csv"; }
    /**
     * Locale.US keeps a dot as the decimal mark so no comma lands inside a CSV number; 0.5 becomes
     * 0.50000000.
     */
    public static String formatDouble(double value) { return String.format(Locale.US, "%.8f", value); }
    public static void writeDiagnostics(File file, LogRecord decision) throws IOException {
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write("algorithm_version=biosignal-engine-2.2.0-evidence-lock\nquality_score=" + decision.percent + "\naccepted=" + decision.enabled + "\nrejection_reason=" + decision.label + "\n");
            // The policy's context and stagingDir fields are cast to String and written as the
            // selected ROI and channel.
            out.write("selected_roi=" + (String) decision.policy.context + "\nselected_channel=" + (String) decision.policy.stagingDir + "\n");
            // pendingManifest is read as a map from quality-index name to value, and each entry
            // becomes one sqi line.
            for (Map.Entry<String, Double> entry : ((Map<String, Double>) decision.policy.pendingManifest).entrySet()) out.write("sqi." + entry.getKey() + "=" + String.format(Locale.US, "%.8f", entry.getValue()) + "\n");
            // prefs is read as a list of samples, one estimator line each, giving rate, quality,
            // SNR in dB and rejected event count.
            for (MeasurementSample method : (List<MeasurementSample>) decision.policy.prefs) out.write("estimator." + method.label + ".rate=" + method.price + " quality=" + formatDouble(method.priceValue) + " snr_db=" + formatDouble(method.accuracy) + " rejected_events=" + method.count + "\n");
        }
    }

    /**
     * Example: a"b becomes "a""b" with surrounding quotes. A null value becomes an empty quoted
     * field.
     */
    public static String quoteCsv(String value) { return "\"" + (value == null ? "" : value.replace("\"", "\"\"")) + "\""; }
}
