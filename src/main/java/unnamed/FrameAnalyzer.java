/*
 * Turns each camera frame of one session into measurement data and, once the window is covered,
 * into a reading stored on the activity. process is the entry point: it drops stale frames, sends
 * torch-off frames to trackBreathing, and otherwise builds a Sample from regionMeans and a patch
 * motion score, appending it to act.heartSamples. Each whole second it posts progress and, from 10
 * s, the running spectralRate estimate; at the window's end it clears act.collecting and calls
 * decide, which combines spectralRate, periodicRate and the fusion step. Progress lives in the
 * activity's lists and flags; the analyzer itself keeps only the motion patch and last shown
 * second.
 */
package unnamed;

import android.os.SystemClock;

import com.fennolin.app.R;
import com.fennolin.app.VitalMeasurementActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Analyses camera frames for one camera session of the heart measurement. Each frame becomes a
 * Sample: the colour means of five regions and how far the picture moved since the previous
 * frame. Once the capture window is full, the pulse signal is analysed, its rate estimated and
 * fused, and the reading handed to the screen. The breathing measurement tracks the face instead.
 * Frames from an older session, or after collecting stopped, are dropped.
 */
public final class FrameAnalyzer {
    /**
     * Both paths stop once the span from the first to the latest sample timestamp reaches this
     * many seconds, 30,000 ms.
     */
    public static final int CAPTURE_SECONDS = 30;
    /**
     * Name i labels region ROIS[i]; process indexes both arrays together, so they must keep the
     * same length and order.
     */
    public static final String[] ROI_NAMES = {"center", "top_left", "top_right", "bottom_left", "bottom_right"};
    /** Left, top, right and bottom of each region, as fractions of the frame. */
    public static final double[][] ROIS = {{0.25, 0.25, 0.75, 0.75}, {0, 0, 0.5, 0.5}, {0.5, 0, 1, 0.5}, {0, 0.5, 0.5, 1}, {0.5, 0.5, 1, 1}};

    public final VitalMeasurementActivity activity;
    public final long sessionId;
    /**
     * The motion patch of the previous torch frame; null until the first, which therefore gets
     * motion 0.
     */
    public double[] previousPatch;
    /**
     * Last whole second sent to the progress display; starting at -1 makes the first frame, at 0
     * s, always send an update.
     */
    public int shownSeconds = -1;
    /**
     * Used by trackBreathing; built from FaceDetectorSupport's options for a null argument.
     */
    public final FaceDetector faceDetector = new FaceDetector(FaceDetectorSupport.buildOptions(null));

    public FrameAnalyzer(VitalMeasurementActivity activity, long sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    public final void process(ResultEvent frame) {
        VitalMeasurementActivity act = this.activity;
        // A newer session id or a cleared collecting flag makes every late frame a no-op, so a
        // stopped or restarted measurement never adds to the lists.
        if (this.sessionId != act.cameraSessionId || !act.collecting) {
            return;
        }
        // Without the torch the frame is handled as a face view for breathing; with it, as the
        // fingertip pulse measurement.
        if (!act.torchMode) {
            trackBreathing(act, frame);
            return;
        }
        ChannelSample[] channels = new ChannelSample[ROIS.length];
        for (int i = 0; i < ROIS.length; i++) {
            channels[i] = regionMeans(frame, ROI_NAMES[i], ROIS[i]);
        }
        // Motion: the optical flow of a 24x24 luma patch from the middle of the frame, 0 to 1.
        double[] patch = new double[576];
        for (int row = 0; row < 24; row++) {
            for (int col = 0; col < 24; col++) {
                // Samples the middle half of the frame on a 24-step grid; col * width is divided
                // by 48 before adding, e.g. for width 640, col 23 gives 160 + 306 = 466.
                int x = frame.width / 4 + col * frame.width / 48;
                int y = frame.height / 4 + row * frame.height / 48;
                // The mask reads the signed byte as 0 to 255; the index assumes luma rows are
                // packed with a stride equal to width.
                patch[row * 24 + col] = frame.y[y * frame.width + x] & 0xFF;
            }
        }
        double motion = 0.0d;
        if (previousPatch != null) {
            FlowResult flow = SignalAnalyzer.estimateOpticalFlow(previousPatch, patch);
            // A 3-pixel shift saturates the score: dx 1.5 and dy 2 give hypot 2.5 and motion 0.83;
            // an invalid estimate counts as no motion.
            motion = flow.valid ? Math.min(1.0d, Math.hypot(flow.dx, flow.dy) / 3.0d) : 0.0d;
        }
        // Kept even when the flow was invalid, so the next frame compares against this one.
        previousPatch = patch;
        ArrayList<Sample> samples = act.heartSamples;
        // The timestamp is divided by 1,000,000, turning nanoseconds into the milliseconds the
        // elapsed checks use.
        samples.add(new Sample(frame.timestamp / 1000000L, channels, motion));
        // Only the first sample switches the screen to the measuring state, once per collection.
        if (samples.size() == 1) {
            act.runOnUiThread(new DispatchRunnable2(act, act.getString(R.string.rr_state_measuring), act.getString(R.string.rr_hold_still), (byte) 20));
        }
        // Elapsed time runs from the first sample kept, not from the start of the session.
        long elapsed = samples.get(samples.size() - 1).timestamp - samples.get(0).timestamp;
        // Integer division makes this fire once per whole second: 9,999 ms stays at 9 and 10,000
        // ms moves to 10.
        if (elapsed / 1000 != shownSeconds) {
            shownSeconds = (int) (elapsed / 1000);
            act.runOnUiThread(new VitalRunnable(act, shownSeconds, CAPTURE_SECONDS, (byte) 1));
            // From ten seconds on, each second shows the signal quality and the running estimate.
            AnalysisResult running = shownSeconds >= 10 ? SignalAnalyzer.analyzeSignal(samples) : null;
            // A null analysis sends nothing; otherwise the certainty as a percent goes out with
            // the rounded rate, or 0 when the spectral rate fell below its threshold.
            if (running != null) {
                MeasurementSample estimate = spectralRate(running.preprocessed);
                act.runOnUiThread(new VitalRunnable(act, (int) Math.round(estimate.priceValue * 100),
                        estimate.hasPositivePrice() ? (int) Math.round(estimate.price) : 0, (byte) 0));
            }
        }
        // Clearing collecting before decide makes later frames return at the first check of
        // process.
        if (elapsed >= CAPTURE_SECONDS * 1000L) {
            act.collecting = false;
            decide(act, samples, elapsed);
        }
    }

    /**
     * Breathing: the face detector looks at one frame at a time and MeasurementCallback blends the
     * face it finds into smoothedRegion. Each frame once a face is tracked adds its time, the green
     * means of six patches of the chest below the face, and the tracked region's height in the
     * frame, which rises and falls with each breath. Once the capture window is full, the
     * breathing rate is estimated from the sound level the microphone heard over the window, or
     * without it from that height.
     */
    public final void trackBreathing(VitalMeasurementActivity act, ResultEvent frame) {
        // compareAndSet lets one frame into the detector at a time; while the flag is set, later
        // frames skip detection but still sample with the current smoothedRegion.
        if (act.isProcessing.compareAndSet(false, true)) {
            faceDetector.process(frame, new MeasurementCallback(act, SystemClock.elapsedRealtime(), frame.width, frame.height), new TaskDispatcher(act, frame, (byte) 0));
        }
        // Read once into a local, so the checks and patch maths below use one region even if the
        // detector callback replaces it meanwhile.
        ShadowBounds region = act.smoothedRegion;
        // The screen's state and hint follow the face: searching until one is tracked, then
        // measuring while the person breathes (codes are the ordinals plus one).
        act.runOnUiThread(new DispatchRunnable2(act, null, region == null ? new RespirationStatus(1, 1, false) : new RespirationStatus(4, 9, true), (byte) 21));
        if (region == null) {
            return;
        }
        double[] patches = new double[6];
        // The inner box is cut into a 3 by 2 grid, e.g. inner width 0.3 gives patches 0.1 wide;
        // regionMeans scales by frame size, so the box is in frame fractions.
        double patchWidth = (region.innerRight - region.innerLeft) / 3.0d, patchHeight = (region.innerBottom - region.innerTop) / 2.0d;
        for (int i = 0; i < 6; i++) {
            // i % 3 picks the column and i / 3 the row, so patches 0 to 2 form the top row and 3
            // to 5 the bottom.
            double left = region.innerLeft + (i % 3) * patchWidth, top = region.innerTop + (i / 3) * patchHeight;
            patches[i] = regionMeans(frame, "chest_" + i, new double[]{left, top, left + patchWidth, top + patchHeight}).green;
        }
        ArrayList<Long> times = act.respiratorySamples;
        ArrayList<Double> heights = act.respiratoryMarkers;
        // The three lists grow together, one entry per tracked frame, so index i in each refers to
        // the same frame.
        times.add(frame.timestamp / 1000000L);
        act.respiratoryTimes.add(patches);
        // The midpoint of minY and maxY is the height signal.
        heights.add((region.minY + region.maxY) / 2.0d);
        long elapsed = times.get(times.size() - 1) - times.get(0);
        if (elapsed / 1000 != shownSeconds) {
            shownSeconds = (int) (elapsed / 1000);
            act.runOnUiThread(new VitalRunnable(act, shownSeconds, CAPTURE_SECONDS, (byte) 1));
        }
        if (elapsed < CAPTURE_SECONDS * 1000L) {
            return;
        }
        // Cleared before the estimate so later frames return at the first check of process.
        act.collecting = false;
        long[] t = new long[times.size()];
        double[] h = new double[t.length];
        // The camera timestamps and heights are the default input to the estimate.
        for (int i = 0; i < t.length; i++) {
            t[i] = times.get(i);
            h[i] = heights.get(i);
        }
        // With the microphone on, the breathing heard over the whole window is measured: the
        // sound level AudioLevelSampler kept five times a second.
        synchronized (act.samplesLock) {
            ArrayList<Long> heardAt = act.sampleTimes;
            // Audio replaces the height signal only when it too spans the full window; audio from
            // 1,000 to 29,500 ms covers 28.5 s and the heights are kept.
            if (!heardAt.isEmpty() && heardAt.get(heardAt.size() - 1) - heardAt.get(0) >= CAPTURE_SECONDS * 1000L) {
                t = new long[heardAt.size()];
                h = new double[t.length];
                for (int i = 0; i < t.length; i++) {
                    t[i] = heardAt.get(i);
                    // Level i belongs to the time at index i of sampleTimes.
                    h[i] = (Double) act.sampleLevels.get(i);
                }
            }
        }
        // result.rate is null when no rate was found; its summary then becomes the error shown.
        MeasurementResult result = BreathMeasurement.estimateBreathingRate(t, h);
        DebugInfo debug = result.debug;
        act.record = LogRecord.fromSecondary(result.rate, result.quality, result.durationMs, result.summary,
                new RestoreManager(debug.source, debug.method, (LinkedHashMap) debug.metrics, debug.candidates, debug.notes));
        // A missing rate is stored as 0.
        act.measuredValue = result.rate == null ? 0 : result.rate;
        act.quality = result.quality;
        act.runOnUiThread(result.rate != null ? new VitalUpdateTask(act, (int) act.cameraSessionId, (byte) 1) : () -> act.showError(result.summary));
    }

    /** Mean red, green and blue of one region, with the shares of clipped-bright and clipped-dark pixels. */
    public static ChannelSample regionMeans(ResultEvent frame, String name, double[] roi) {
        // Fractions are truncated to pixels: for 640x480 the centre region spans x 160 to 479 and
        // y 120 to 359, right and bottom exclusive.
        int left = (int) (roi[0] * frame.width), top = (int) (roi[1] * frame.height);
        int right = (int) (roi[2] * frame.width), bottom = (int) (roi[3] * frame.height);
        double red = 0, green = 0, blue = 0, high = 0, low = 0, luma = 0, lumaSquares = 0;
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                double l = frame.y[y * frame.width + x] & 0xFF;
                // Chroma planes are half resolution both ways with row stride width/2, so one u
                // and v value serves a 2x2 luma block; subtracting 128 centres them.
                double cb = (frame.u[(y / 2) * (frame.width / 2) + x / 2] & 0xFF) - 128;
                double cr = (frame.v[(y / 2) * (frame.width / 2) + x / 2] & 0xFF) - 128;
                // Full-range BT.601 YCbCr to RGB, each channel clamped to 0 to 255.
                double r = Math.max(0, Math.min(255, l + 1.402d * cr));
                double g = Math.max(0, Math.min(255, l - 0.344136d * cb - 0.714136d * cr));
                double b = Math.max(0, Math.min(255, l + 1.772d * cb));
                double max = Math.max(r, Math.max(g, b));
                red += r;
                green += g;
                blue += b;
                // A pixel counts as clipped-bright when its largest channel is 250 or more and
                // clipped-dark when it is 5 or less.
                high += max >= 250 ? 1 : 0;
                low += max <= 5 ? 1 : 0;
                luma += l;
                lumaSquares += l * l;
                count++;
            }
        }
        // An empty region gives count 0; raising it to 1 keeps the means at 0 instead of NaN.
        count = Math.max(1, count);
        // Luma standard deviation as mean of squares minus squared mean, floored at 0 against
        // rounding; spread 1 gives flat 0.5.
        double spread = Math.sqrt(Math.max(0, lumaSquares / count - (luma / count) * (luma / count)));
        // flat: how little the region varies (a luma spread under 2 counts as fully flat).
        return new ChannelSample(name, red / count, green / count, blue / count, (high + low) / count,
                SignalMath.clamp01(1.0d - spread / 2.0d), high / count, low / count);
    }

    /** The capture window is full: the pulse signal is analysed and the reading (or the reason there is none) handed to the screen. */
    public static void decide(VitalMeasurementActivity act, ArrayList<Sample> samples, long durationMs) {
        // The whole window is analysed afresh; a null result leaves the estimators and quality
        // empty, so rate stays 0 and the error is shown.
        AnalysisResult result = SignalAnalyzer.analyzeSignal(samples);
        ArrayList<MeasurementSample> estimators = new ArrayList<>();
        LinkedHashMap<String, Double> quality = new LinkedHashMap<>();
        if (result != null) {
            // The order is fixed: index 0 spectral, index 1 autocorrelation, and the code below
            // relies on it.
            estimators.add(spectralRate(result.preprocessed));
            estimators.add(periodicRate(result.preprocessed));
            quality.put("roi_agreement", result.regionAgreement);
            // The autocorrelation estimate's priceValue, its best correlation, serves as the
            // periodicity quality.
            quality.put("periodicity", estimators.get(1).priceValue);
            quality.put("frame_timing", result.timingRegularity);
            quality.put("motion", result.stability);
            // Perfusion times 100, clamped: 0.004 gives 0.4, and 0.01 or more gives 1.
            quality.put("perfusion_ac_dc", SignalMath.clamp01(result.perfusion * 100.0d));
            // The share of pixels clipped at neither end: 0.1 bright and 0.05 dark give 0.85.
            quality.put("not_clipped", SignalMath.clamp01(1.0d - result.highClipRatio - result.lowClipRatio));
        }
        RestoreManager policy = new RestoreManager(result == null ? "" : result.roi, result == null ? "" : result.channel, quality, estimators, Collections.emptyList());
        int rate = 0;
        int score = 0;
        if (result != null) {
            // The spectral estimate is the reference the other estimates are fused around.
            MeasurementSample spectral = estimators.get(0);
            // The window is full: the estimate shows while its stability is checked.
            if (spectral.hasPositivePrice()) {
                // The rounded spectral rate is shown at once, before fusion settles the final
                // number.
                act.runOnUiThread(new VitalUpdateTask(act, (int) Math.round(spectral.price), (byte) 0));
            }
            // A spectral rate below its certainty threshold goes in as null; the quality is the
            // certainty as a percent.
            LogRecord draft = LogRecord.fromPrimary(spectral.hasPositivePrice() ? (int) Math.round(spectral.price) : null,
                    (int) Math.round(spectral.priceValue * 100), durationMs, "", policy);
            // The third argument is 1 minus stability, so a steadier recording passes a smaller
            // value.
            FusionResult fused = new DialogBuilder(1, (byte) 3).evaluate(System.currentTimeMillis(), draft, 1.0d - result.stability);
            // Both are rounded: rate 72.6 gives 73 and agreement 0.814 gives score 81.
            rate = (int) Math.round(fused.rate);
            score = (int) Math.round(fused.agreement * 100);
        }
        // A rate of 0 or less counts as no reading and gets the fingertip hint as its reason.
        String reason = rate > 0 ? "" : "No steady pulse found. Cover the back camera and flash with a fingertip and hold still.";
        // The final record replaces the draft; a rate of 0 is stored as null.
        act.record = LogRecord.fromPrimary(rate > 0 ? rate : null, score, durationMs, reason, policy);
        act.measuredValue = rate;
        act.quality = score;
        act.runOnUiThread(rate > 0 ? new VitalUpdateTask(act, (int) act.cameraSessionId, (byte) 1) : () -> act.showError(reason));
    }

    /** The strongest rate (40 to 200 bpm) in the power spectrum of the fused 30 Hz signal; quality from its height over the median. */
    public static MeasurementSample spectralRate(double[] signal) {
        // 321 candidates from 40 to 200 bpm in 0.5 bpm steps: index i is 40 + i/2, so index 64 is
        // 72 bpm.
        double[] powers = new double[321];
        double peak = -1.0d;
        double peakRate = 0.0d;
        for (int i = 0; i < powers.length; i++) {
            double rate = 40.0d + i * 0.5d;
            // Dividing by 60 turns bpm into Hz, e.g. 72 bpm is 1.2 Hz.
            powers[i] = FennoLinUtils.welchPower(signal, rate / 60.0d);
            // Strictly greater keeps the lowest rate among equal peaks.
            if (powers[i] > peak) {
                peak = powers[i];
                peakRate = rate;
            }
        }
        // SNR in dB of the peak over the median power; the 1e-12 floor avoids dividing by zero and
        // max 1 keeps it at 0 or above; a peak 20 times the median gives 13 dB.
        double snr = 10.0d * Math.log10(Math.max(1.0d, peak / Math.max(1.0E-12d, SignalMath.percentile(powers, 0.5d))));
        // 3 dB maps to 0 and 18 dB to 1, so 13 dB gives 0.67; below 0.15, that is under 5.25 dB,
        // no rate is reported.
        double certainty = SignalMath.clamp01((snr - 3.0d) / 15.0d);
        return new MeasurementSample("hr_spectral", certainty < 0.15d ? null : Double.valueOf(peakRate), certainty, certainty, 0.0, snr, null, null, 0);
    }

    /** The beat period from the strongest autocorrelation at lags of 0.3 to 1.5 s of the 30 Hz signal. */
    public static MeasurementSample periodicRate(double[] signal) {
        int bestLag = 0;
        double best = 0.0d;
        // Lags 9 to 45 samples at 30 Hz are 0.3 to 1.5 s; capping at half the length means a
        // signal under 18 samples tests no lag.
        for (int lag = 9; lag <= Math.min(45, signal.length / 2); lag++) {
            double correlation = SignalMath.autocorrelationAtLag(signal, lag);
            // best starts at 0, so only positive correlation counts, and ties keep the shorter
            // lag.
            if (correlation > best) {
                best = correlation;
                bestLag = lag;
            }
        }
        // 1800 is 60 s times 30 Hz, over the lag: lag 25 gives 72 bpm; a best correlation under
        // 0.25 reports no rate.
        return new MeasurementSample("hr_autocorrelation", bestLag == 0 || best < 0.25d ? null : Double.valueOf(1800.0d / bestLag), best, best, 0.0, 0.0, null, null, 0);
    }
}
