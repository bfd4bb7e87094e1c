/*
 * Estimates a breathing rate from timestamped audio samples, and also writes a repeated extension
 * field, sends a binder through a service transaction, delegates module checks and registers
 * serializers. The estimator trims the input to its last unbroken run and rejects short, irregular
 * or silent runs through buildFailure. It then resamples to 5 Hz and derives two rate candidates,
 * one from a Hann-windowed spectral scan via computeSpectralPower and one from autocorrelation.
 * The two are fused by weighted median and scored for quality; a rate is returned only when they
 * agree and the score passes. The other methods share no state with the estimator.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BreathMeasurement implements ProfileProvider, ModuleChecker, RemoteCall {
    public static final BreathMeasurement Companion = new BreathMeasurement();
    public static final BreathMeasurement MODULE_VERSIONS = new BreathMeasurement();
    public static final BreathMeasurement ENCODER_CONFIG = new BreathMeasurement();
    public static final BreathMeasurement REMOTE_CALL = new BreathMeasurement();
    public static ResultSink registrar;

    /**
     * Times are in milliseconds and must pair one-to-one with samples. Every early exit goes
     * through buildFailure with a null rate and quality 0. Later exits return a quality score and
     * candidate debug data, with a rate only when the final checks pass.
     */
    public static final MeasurementResult estimateBreathingRate(long[] times, double[] samples) {
        LinkedHashMap metrics = new LinkedHashMap();
        // Too few or mismatched samples fail before any trimming, so the reported duration is 0
        // and the metrics map is still empty.
        if (times.length < 2 || samples.length != times.length) return buildFailure(0L, "Measurement needs a few more seconds", metrics);
        // keep only the samples after the last timing gap
        int start = 0;
        for (int index = 1; index < times.length; index++) {
            long dt = times[index] - times[index - 1];
            // start moves to the latest bad interval, so only the run after it survives. For
            // example, times 0, 500, 1200, 1700 have a 700 ms gap at index 2, which keeps just
            // 1200 and 1700. A non-increasing time counts as a gap too.
            if (dt <= 0 || dt > 650L) start = index;
        }
        long[] tt = Arrays.copyOfRange(times, start, times.length);
        double[] ss = Arrays.copyOfRange(samples, start, samples.length);
        // A run of one sample has zero duration and fails the next check.
        long duration = tt.length >= 2 ? tt[tt.length - 1] - tt[0] : 0L;
        // At least 30 s of continuous timing is needed. The message blames an interruption only
        // when trimming dropped samples; for example, a 40 s take with a gap at 25 s leaves 15 s.
        if (duration < 30000) return buildFailure(duration, start != 0 ? "Audio timing was interrupted \u2014 keep the phone still" : "Measurement needs a few more seconds", metrics);
        double timingConfidence = 0.0;
        // Every kept interval is at most 650 ms, so passing the 30 s check implies at least 48
        // samples and this branch always runs here.
        if (tt.length >= 3) { // audio timing regularity
            double[] deltas = new double[tt.length - 1];
            for (int index2 = 1; index2 < tt.length; index2++) deltas[index2 - 1] = tt[index2] - tt[index2 - 1];
            double median = SignalMath.percentile(deltas, 0.5);
            int badIntervals = 0;
            // An interval is bad when it exceeds 450 ms or 2.5 times the median, whichever is
            // larger; with a 200 ms median the limit is 500 ms.
            for (double delta : deltas) if (delta <= 0.0 || delta > Math.max(450.0, median * 2.5)) badIntervals++;
            // Each 1% of bad intervals costs 4% confidence, so 10% bad gives 0.6 and 25% or more
            // gives 0. The 0.45 cutoff below rejects runs with more than 13.75% bad intervals.
            timingConfidence = SignalMath.clamp01(1.0 - ((double) badIntervals / deltas.length) * 4.0);
        }
        metrics.put("audio_timing", timingConfidence);
        if (timingConfidence < 0.45) return buildFailure(duration, "Audio timing was unstable \u2014 try again", metrics);
        // A spread under 0.005 in the raw kept samples is treated as no breathing sound.
        if (SignalMath.stdDev(ss) < 0.005) return buildFailure(duration, "No breathing sound detected \u2014 hold the phone closer", metrics);

        // computeSpectralPower divides by a fixed 5.0 rather than taking fs, and the half-rate lag
        // below uses a fixed 300 (60 times 5), so fs cannot be changed here on its own.
        double fs = 5.0;
        double[] signal = SignalMath.preprocessSignal(SignalMath.resample(new FriendSessionStore(tt, ss), fs), fs, 0.08, 0.75);
        ArrayList spectrum = new ArrayList();
        double bestRateTemp = 0.0;
        double bestPowerTemp = -1.0;
        int step = 0;
        while (true) { // breathing spectrum
            // The scan covers 121 rates in 0.25 bpm steps. Because the test is strictly greater,
            // ties keep the lowest rate.
            double bpm = 6.0 + (step * 0.25); // 6..36 bpm
            if (bpm > 36.0) break;
            double power3 = computeSpectralPower(signal, bpm / 60.0);
            spectrum.add(Double.valueOf(power3));
            if (power3 > bestPowerTemp) { bestPowerTemp = power3; bestRateTemp = bpm; }
            step++;
        }
        double rate = bestRateTemp;
        double maxPower = bestPowerTemp;
        // Half the peak rate replaces the peak when three conditions hold: it is still at least 6
        // bpm, it keeps at least 45% of the peak power, and the signal correlates at least 0.45
        // with itself one half-rate period later. For example, a 24 bpm peak tests 12 bpm at lag
        // round(300/12) = 25 samples.
        double lowerBpm = rate / 2.0;
        if (lowerBpm >= 6.0) {
            double lowerPower = computeSpectralPower(signal, lowerBpm / 60.0);
            int lowerLag = (int) Math.round(300.0 / lowerBpm);
            if (lowerPower >= maxPower * 0.45 && SignalMath.autocorrelationAtLag(signal, lowerLag) >= 0.45) { rate = lowerBpm; maxPower = lowerPower; }
        }
        double[] powerArr = new double[spectrum.size()];
        for (int index3 = 0; index3 < powerArr.length; index3++) powerArr[index3] = (Double) spectrum.get(index3);
        // SNR in dB is ten times log10 of the peak power over the median scanned power. The ratio
        // is floored at 1 so the SNR is never negative, and the median is floored at 1e-12 to
        // avoid dividing by zero. A peak 100 times the median gives 20 dB. The peak may be the
        // half-rate power chosen above.
        double rateSnr = Math.log10(Math.max(1.0, maxPower / Math.max(1.0E-12d, SignalMath.percentile(powerArr, 0.5)))) * 10.0;
        // Certainty runs linearly from 0 at 3 dB to 1 at 18 dB; 10 dB gives about 0.47.
        double rateCertainty = SignalMath.clamp01((rateSnr - 3.0) / 15.0);
        // The spectral rate is withheld when certainty is under 0.15, that is, an SNR below 5.25
        // dB.
        MeasurementSample sample = new MeasurementSample("rr_mic_spectral", rateCertainty < 0.15 ? null : Double.valueOf(rate), rateCertainty, rateCertainty, 0.0, rateSnr, null, null, 0);

        // Lags are in samples: floor(60/36*5) = 8 for 36 bpm and ceil(60/6*5) = 50 for 6 bpm, with
        // the upper end capped at half the signal length.
        int minLag = (int) Math.floor(60.0 / 36.0 * fs);
        int maxLag = Math.min(signal.length / 2, (int) Math.ceil(60.0 / 6.0 * fs));
        int maxLagSafe = maxLag;
        // The array is indexed by lag directly, so entries below minLag stay 0. If the cap pushes
        // maxLag under minLag, the loop is skipped and bestLag stays 0.
        double[] correlations = new double[maxLagSafe + 1];
        double bestCorr = -1.0;
        int bestLag = 0;
        for (int currentLag = minLag; currentLag <= maxLagSafe; currentLag++) {
            double corr = SignalMath.autocorrelationAtLag(signal, currentLag);
            correlations[currentLag] = corr;
            if (corr > bestCorr) { bestLag = currentLag; bestCorr = corr; }
        }
        double threshold = Math.max(0.25, bestCorr * 0.7);
        // first local peak above the threshold, else the strongest lag
        int firstLag = 0;
        // The range stops one short of each end so both neighbours exist. A peak must be at least
        // its left neighbour and strictly above its right, and the shortest such lag, meaning the
        // highest rate, wins.
        for (int currentLag2 = minLag + 1; currentLag2 < maxLagSafe; currentLag2++) {
            double corr2 = correlations[currentLag2];
            if (corr2 >= threshold && corr2 >= correlations[currentLag2 - 1] && corr2 > correlations[currentLag2 + 1]) { firstLag = currentLag2; break; }
        }
        // Lag 0 here means no lag was scanned, which gives correlation -1, zero confidence and a
        // null rate.
        int firstLag2 = firstLag != 0 ? firstLag : bestLag;
        double firstCorr = firstLag2 == 0 ? -1.0 : correlations[firstLag2];
        // Confidence maps correlation 0.2 to 0 and 0.8 to 1.
        double firstRateConfidence = SignalMath.clamp01((firstCorr - 0.2) / 0.6);
        // The rate is 60*fs/lag bpm, so lag 25 gives 12 bpm. It is dropped when the correlation is
        // under 0.25.
        MeasurementSample candidate = new MeasurementSample("rr_mic_autocorrelation", firstLag2 == 0 || firstCorr < 0.25 ? null : Double.valueOf(60.0 * fs / firstLag2), firstRateConfidence, firstCorr, 0.0, 0.0, null, null, 0);

        // The spectral candidate comes first and the autocorrelation candidate second; this same
        // list also goes into the debug data.
        ArrayList candidates = new ArrayList(Arrays.asList(sample, candidate));
        ArrayList rates = new ArrayList();
        ArrayList weights = new ArrayList();
        ArrayList notes = new ArrayList();
        long durationMs = duration;
        for (Object obj2 : candidates) {
            MeasurementSample sampleSnapshot = (MeasurementSample) obj2;
            // Only candidates where hasPositivePrice holds contribute: their price goes to rates
            // and the square of priceValue, floored at 0.05, goes to weights. For example,
            // priceValue 0.9 weighs 0.81 and 0.1 weighs 0.05.
            if (sampleSnapshot.hasPositivePrice()) {
                Double d = sampleSnapshot.price;
                rates.add(d);
                weights.add(Double.valueOf(Math.max(0.05, sampleSnapshot.priceValue * sampleSnapshot.priceValue)));
            }
        }
        FusionResult rateFusion;
        // With only two candidates, fusion needs both. Otherwise rate and agreement are 0, so the
        // acceptance test at the end fails.
        if (rates.size() < 2) {
            rateFusion = new FusionResult(0.0, 0.0, notes);
        } else {
            double median = SignalMath.weightedMedian(rates, weights);
            double deviation = 0.0;
            double totalWeight = 0.0;
            for (int index4 = 0; index4 < rates.size(); index4++) {
                double weight = (Double) weights.get(index4);
                deviation += Math.abs((Double) rates.get(index4) - median) * weight;
                totalWeight += (Double) weights.get(index4);
            }
            // Once total weight reaches 1/3, agreement falls by one for each 3 bpm of weighted
            // mean deviation from the median. For example, rates 12 and 14 with weights 0.81 and
            // 0.64 and a median of 12 give deviation 1.28, divisor 4.35 and agreement about 0.71.
            rateFusion = new FusionResult(median, SignalMath.clamp01(1.0 - deviation / Math.max(1.0, totalWeight * 3.0)), notes);
        }
        metrics.put("mic_agreement", rateFusion.agreement);
        metrics.put("mic_snr", sample.accuracy);
        // Duration credit reaches 1 at 36 s, so a 30 s run scores about 0.83.
        metrics.put("valid_duration", SignalMath.clamp01(durationMs / 36000.0));
        double rateQuality = SignalMath.clamp01((sample.accuracy - 3.0) / 15.0);
        // Quality weights timing 10%, duration 20%, rate quality 30% and agreement 40%, then
        // scales to 0..100 and rounds. For example, 1, 0.83, 1 and 0.71 give 85.
        int qualityScore = (int) Math.round(SignalMath.clamp01((timingConfidence * 0.1) + ((SignalMath.clamp01(durationMs / 36000.0) * 0.2) + ((rateQuality * 0.3) + (rateFusion.agreement * 0.4)))) * 100.0);

        DebugInfo debug = new DebugInfo("mic_energy", "audio_envelope", metrics, candidates, rateFusion.notes);
        Iterator it2 = candidates.iterator();
        int supportingCandidateCount = 0;
        while (it2.hasNext()) {
            MeasurementSample candidateSnapshot = (MeasurementSample) it2.next();
            // A candidate supports the result only if hasPositivePrice holds and its priceValue is
            // at least 0.18.
            if (candidateSnapshot.hasPositivePrice() && candidateSnapshot.priceValue >= 0.18d) {
                supportingCandidateCount++;
            }
        }
        // Acceptance needs both candidates supporting, a positive fused rate, agreement of at
        // least 0.5, at least three breaths within the run and a quality of 50 or more. For
        // example, 30 s at 6 bpm is exactly three breaths. The fused rate is rounded to whole
        // breaths per minute.
        if (supportingCandidateCount >= 2 && !(rateFusion.rate <= 0.0) && !(rateFusion.agreement < 0.5) && !((durationMs * rateFusion.rate) / 60000.0 < 3.0) && qualityScore >= 50) {
            return MeasurementResult.of(Integer.valueOf((int) Math.round(rateFusion.rate)), qualityScore, duration, "", debug);
        }
        // A rejected estimate still reports its quality score and debug data, unlike the early
        // failures.
        return MeasurementResult.of(null, qualityScore, duration, "Breathing estimates from audio disagreed \u2014 retry", debug);
    }

    /**
     * Returns the squared magnitude of one Hann-windowed DFT bin at targetFrequency in Hz,
     * assuming samples 0.2 s apart. An empty array or a single sample gives 0, and m is kept at
     * least 1 so the window never divides by zero.
     */
    public static double computeSpectralPower(double[] values, double targetFrequency) {
        int n = values.length;
        int m = n - 1;
        if (m < 1) {
            m = 1;
        }
        double real = 0.0d;
        double imag = 0.0d;
        for (int i = 0; i < n; i++) {
            // The window weight is 0 at both ends and 1 at the midpoint, tapering the signal
            // before the single-bin sum.
            double w = 0.5d - (0.5d * Math.cos((6.283185307179586d * i) / m));
            double angle = (6.283185307179586d * targetFrequency * i) / 5.0d;
            double windowed = values[i] * w;
            real += Math.cos(angle) * windowed;
            imag -= windowed * Math.sin(angle);
        }
        return (real * real) + (imag * imag);
    }

    /**
     * Builds the shared failure shape: null rate, quality 0, no candidates, and the summary
     * repeated as the single note.
     */
    public static MeasurementResult buildFailure(long durationMs, String summary, LinkedHashMap metrics) {
        return MeasurementResult.of(null, 0, durationMs, summary, new DebugInfo("", "", metrics, Collections.EMPTY_LIST, Collections.singletonList(summary)));
    }

    // writes a repeated extension field according to its element type
    public static void writeRepeatedExtension(FieldWriter writer, Map.Entry entry) throws FieldWriteException {
        ExtensionKey key = (ExtensionKey) entry.getKey();
        int ordinal = key.fieldType.ordinal();
        // Every branch writes field number 202056002 and picks the writer by the ordinal of the
        // key's fieldType. Ordinals 4 and 13 both use writeInt32s, and ordinals above 17 write
        // nothing.
        switch (ordinal) {
            case 0:
                RepeatedFieldWriters.writeDoubles(202056002, (List) entry.getValue(), writer, false);
                return;
            case 1:
                RepeatedFieldWriters.writeFloats(202056002, (List) entry.getValue(), writer, false);
                return;
            case 2:
                RepeatedFieldWriters.writeInt64s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 3:
                RepeatedFieldWriters.writeUInt64s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 4:
                RepeatedFieldWriters.writeInt32s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 5:
                RepeatedFieldWriters.writeFixed64s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 6:
                RepeatedFieldWriters.writeFixed32s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 7:
                RepeatedFieldWriters.writeBools(202056002, (List) entry.getValue(), writer, false);
                return;
            case 8:
                RepeatedFieldWriters.writeStrings(202056002, (List) entry.getValue(), writer);
                return;
            case 9: {
                List values = (List) entry.getValue();
                if (values != null && !values.isEmpty()) {
                    List items = (List) entry.getValue();
                    // The schema comes from the first element's class and is reused for every
                    // element, so the list must hold one element type. Null or empty lists write
                    // nothing.
                    ElementSchema schema = SchemaCache.INSTANCE.schemaFor(values.get(0).getClass());
                    if (items != null && !items.isEmpty()) {
                        for (int i = 0; i < items.size(); i++) {
                            writer.writeGroup(202056002, items.get(i), schema);
                        }
                    }
                }
                break;
            }
            case 10: {
                List values = (List) entry.getValue();
                if (values != null && !values.isEmpty()) {
                    List items = (List) entry.getValue();
                    // This works as in the group case above, but each element is written with
                    // writeMessage.
                    ElementSchema schema = SchemaCache.INSTANCE.schemaFor(values.get(0).getClass());
                    if (items != null && !items.isEmpty()) {
                        for (int i = 0; i < items.size(); i++) {
                            writer.writeMessage(202056002, items.get(i), schema);
                        }
                    }
                }
                break;
            }
            case 11:
                RepeatedFieldWriters.writeByteStrings(202056002, (List) entry.getValue(), writer);
                return;
            case 12:
                RepeatedFieldWriters.writeUInt32s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 13:
                RepeatedFieldWriters.writeInt32s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 14:
                RepeatedFieldWriters.writeSFixed32s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 15:
                RepeatedFieldWriters.writeSFixed64s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 16:
                RepeatedFieldWriters.writeSInt32s(202056002, (List) entry.getValue(), writer, false);
                return;
            case 17:
                RepeatedFieldWriters.writeSInt64s(202056002, (List) entry.getValue(), writer, false);
                return;
            default:
                break;
        }
    }

    /**
     * Wraps the result object in an SmsRequestResultStub, writes it as a strong binder into a
     * parcel obtained from the service, and sends it with transaction code 4. Target must be an
     * Owner and result a vb1, or the casts throw ClassCastException.
     */
    @Override
    public void accept(Object target, Object result) {
        ServiceChannel owner = (Owner) target;
        vb1 callResult = (vb1) result;
        SmsRequestResultStub helper = new SmsRequestResultStub(callResult, (byte) 0);
        IDeviceAccountService service = (IDeviceAccountService) owner.getService();
        Parcel obtain = service.createParcel();
        obtain.writeStrongBinder(helper);
        service.transact(4, obtain);
    }

    /**
     * Both module methods only delegate to ModuleUtils.
     */
    @Override
    public int getModuleVersion(Context context, String module) {
        return ModuleUtils.queryVersion(context, module);
    }

    @Override
    public int checkModule(Context context, String module, boolean recurseOnMissing) {
        return ModuleUtils.checkModuleAvailable(context, module, recurseOnMissing);
    }

    /**
     * Each data class is paired with one encoder singleton, so a class added to serialization
     * needs its own line here. Several pairings use encoders not named after their class.
     */
    public void registerSerializers(SerializerBuilder builder) {
        builder.register(EventEntry.class, EventEntryEncoder.INSTANCE);
        builder.register(RecordSnapshot.class, RecordSnapshotEncoder.INSTANCE);
        builder.register(ReadingEntry.class, ReadingEntryEncoder.INSTANCE);
        builder.register(SampleEntry.class, SampleEntryEncoder.INSTANCE);
        builder.register(IndexMessages.class, IndexMessagesEncoder.INSTANCE);
        builder.register(TagEntry.class, TagEntryEncoder.INSTANCE);
        builder.register(GoalEntry.class, GoalEntryEncoder.INSTANCE);
        builder.register(GoalProgress.class, GoalProgressEncoder.INSTANCE);
        builder.register(ScheduleEntry.class, ScheduleEntryEncoder.INSTANCE);
        builder.register(ReminderEntry.class, ReminderEntryEncoder.INSTANCE);
        builder.register(IndentEntry.class, IndentEntryEncoder.INSTANCE);
        builder.register(DoseEntry.class, DoseEntryEncoder.INSTANCE);
        builder.register(SessionConfig.class, SessionConfigEncoder.INSTANCE);
        builder.register(NoteEntry.class, NoteEntryEncoder.INSTANCE);
        builder.register(PhotoEntry.class, PhotoEntryEncoder.INSTANCE);
        builder.register(VitalEntry.class, VitalEntryEncoder.INSTANCE);
        builder.register(AlarmEntry.class, AlarmEntryEncoder.INSTANCE);
        builder.register(ProfileEntry.class, ProfileEntryEncoder.INSTANCE);
        builder.register(PreferenceEntry.class, PreferenceEntryEncoder.INSTANCE);
        builder.register(ExportEntry.class, ExportEntryEncoder.INSTANCE);
        builder.register(BackupEntry.class, BackupEntryEncoder.INSTANCE);
        builder.register(SyncEntry.class, SyncEntryEncoder.INSTANCE);
        builder.register(DeviceEntry.class, DeviceEntryEncoder.INSTANCE);
        builder.register(TimerEntry.class, TimerEntryEncoder.INSTANCE);
        builder.register(StatusEntry.class, StatusEntryEncoder.INSTANCE);
        builder.register(LabelEntry.class, LabelEntryEncoder.INSTANCE);
        builder.register(ColorEntry.class, ColorEntryEncoder.INSTANCE);
        builder.register(CategoryEntry.class, CategoryEntryEncoder.INSTANCE);
        builder.register(UnitEntry.class, UnitEntryEncoder.INSTANCE);
        builder.register(FormatEntry.class, FormatEntryEncoder.INSTANCE);
        builder.register(LocaleEntry.class, LocaleEntryEncoder.INSTANCE);
        builder.register(WidgetEntry.class, WidgetEntryEncoder.INSTANCE);
        builder.register(ThemeEntry.class, ThemeEntryEncoder.INSTANCE);
        builder.register(FontEntry.class, FontEntryEncoder.INSTANCE);
        builder.register(LayoutEntry.class, LayoutEntryEncoder.INSTANCE);
        builder.register(MotionEntry.class, MotionEntryEncoder.INSTANCE);
        builder.register(RippleEntry.class, RippleEntryEncoder.INSTANCE);
        builder.register(ShadowEntry.class, ShadowEntryEncoder.INSTANCE);
        builder.register(OffsetEntry.class, OffsetEntryEncoder.INSTANCE);
        builder.register(MarkEntry.class, MarkEntryEncoder.INSTANCE);
        builder.register(CounterEntry.class, CounterEntryEncoder.INSTANCE);
        builder.register(ScaleEntry.class, ScaleEntryEncoder.INSTANCE);
        builder.register(BorderEntry.class, BorderEntryEncoder.INSTANCE);
        builder.register(CornerEntry.class, CornerEntryEncoder.INSTANCE);
        builder.register(GridEntry.class, GridEntryEncoder.INSTANCE);
        builder.register(MeasureEntry.class, MessageRegistrarTwo.INSTANCE);
        builder.register(PhotoPaths.class, PhotoPathsEncoder.INSTANCE);
        builder.register(FileEntry.class, FileEntryEncoder.INSTANCE);
        builder.register(ChartEntry.class, ChartEntryEncoder.INSTANCE);
        builder.register(PathEntry.class, PathEntryEncoder.INSTANCE);
        builder.register(DensityUtils.class, DensityUtilsEncoder.INSTANCE);
        builder.register(ImageEntry.class, ImageEntryEncoder.INSTANCE);
        builder.register(EdgeToEdgeHelper.class, EdgeToEdgeHelperEncoder.INSTANCE);
        builder.register(ParcelWriter.class, ParcelWriterEncoder.INSTANCE);
        builder.register(ShareEntry.class, ShareEntryEncoder.INSTANCE);
        builder.register(ArchiveEntry.class, ArchiveEntryEncoder.INSTANCE);
        builder.register(MetricEntry.class, MetricEntryEncoder.INSTANCE);
        builder.register(DateUtils2.class, DateUtils2Encoder.INSTANCE);
        builder.register(TrendEntry.class, TrendEntryEncoder.INSTANCE);
        builder.register(BannerEntry.class, BannerEntryEncoder.INSTANCE);
        builder.register(CardEntry.class, CardEntryEncoder.INSTANCE);
        builder.register(SettingEntry.class, SettingEntryEncoder.INSTANCE);
        builder.register(SubscriptionEntry.class, SubscriptionEntryEncoder.INSTANCE);
        builder.register(LongSextet.class, LongSextetEncoder.INSTANCE);
        builder.register(ContinuationDispatch.class, ContinuationDispatchEncoder.INSTANCE);
        builder.register(ToggleEntry.class, ComponentSingleton.INSTANCE);
        builder.register(HistoryEntry.class, HistoryEntryEncoder.INSTANCE);
        builder.register(ConfigValues.class, ConfigValuesEncoder.INSTANCE);
        builder.register(EmojiConsistencyHelper.class, EmojiConsistencyHelperEncoder.INSTANCE);
        builder.register(EditorSurroundingText.class, EditorSurroundingTextEncoder.INSTANCE);
        builder.register(ScopeEntry.class, ScopeEntryEncoder.INSTANCE);
        builder.register(ActionEntry.class, ReflectiveBinder.INSTANCE);
        builder.register(BlobEntry.class, BlobEntryEncoder.INSTANCE);
        builder.register(ListEntry.class, ListEntryEncoder.INSTANCE);
        builder.register(SampleStatistics.class, SampleStatisticsEncoder.INSTANCE);
        builder.register(RangeEntry.class, RangeEntryEncoder.INSTANCE);
        builder.register(ChannelEntry.class, ChannelEntryEncoder.INSTANCE);
        builder.register(SwitchEntry.class, SwitchEntryEncoder.INSTANCE);
        builder.register(ThemeAttributes.class, ThemeAttributesEncoder.INSTANCE);
        builder.register(ToastEntry.class, ToastEntryEncoder.INSTANCE);
        builder.register(ButtonEntry.class, ButtonEntryEncoder.INSTANCE);
        builder.register(HeaderEntry.class, HeaderEntryEncoder.INSTANCE);
        builder.register(FooterEntry.class, FooterEntryEncoder.INSTANCE);
        builder.register(CheckEntry.class, CheckEntryEncoder.INSTANCE);
        builder.register(RadioEntry.class, RadioEntryEncoder.INSTANCE);
        builder.register(SliderEntry.class, SliderEntryEncoder.INSTANCE);
        builder.register(ChipEntry.class, ChipEntryEncoder.INSTANCE);
        builder.register(BadgeEntry.class, BadgeEntryEncoder.INSTANCE);
        builder.register(DividerEntry.class, DividerEntryEncoder.INSTANCE);
        builder.register(IconEntry.class, IconEntryEncoder.INSTANCE);
        builder.register(ImageButtonEntry.class, ImageButtonEntryEncoder.INSTANCE);
        builder.register(TextEntry.class, TextEntryEncoder.INSTANCE);
        builder.register(AvatarEntry.class, AvatarEntryEncoder.INSTANCE);
        builder.register(WidgetUpdater.class, WidgetUpdaterEncoder.INSTANCE);
        builder.register(ProgressEntry.class, NullCheckConverter.INSTANCE);
        builder.register(ValidationEntry.class, ValidationEntryEncoder.INSTANCE);
        builder.register(SearchEntry.class, SearchEntryEncoder.INSTANCE);
        builder.register(FilterEntry.class, FilterEntryEncoder.INSTANCE);
        builder.register(TimeFormatEntry.class, TimeFormatEntryEncoder.INSTANCE);
        builder.register(SwipeEntry.class, SwipeEntryEncoder.INSTANCE);
        builder.register(DragEntry.class, NullCheckConverterTwo.INSTANCE);
        builder.register(PaletteEntry.class, PaletteEntryEncoder.INSTANCE);
        builder.register(PagerEntry.class, PagerEntryEncoder.INSTANCE);
        builder.register(TabEntry.class, TabEntryEncoder.INSTANCE);
        builder.register(MenuEntry.class, MenuEntryEncoder.INSTANCE);
        builder.register(ResultEntry.class, ResultEntryEncoder.INSTANCE);
        builder.register(ShareLink.class, ShareLinkEncoder.INSTANCE);
        builder.register(SharedEntries.class, SharedEntriesEncoder.INSTANCE);
        builder.register(ShareUtils.class, ShareUtilsEncoder.INSTANCE);
        builder.register(SettingsEntry.class, SettingsEntryEncoder.INSTANCE);
        builder.register(ScheduleSlot.class, ScheduleSlotEncoder.INSTANCE);
        builder.register(KeyValueStore.class, MessageRegistrar.INSTANCE);
        builder.register(ExecutorAdapters.class, ExecutorAdaptersEncoder.INSTANCE);
        builder.register(ExecutorHolder.class, ExecutorHolderEncoder.INSTANCE);
        builder.register(ClipEntry.class, StaticCastAdapter.INSTANCE);
        builder.register(IconSetEntry.class, IconSetEntryEncoder.INSTANCE);
        builder.register(FrameEntry.class, FrameEntryEncoder.INSTANCE);
        builder.register(GridCell.class, GridCellEncoder.INSTANCE);
        builder.register(WrapEntry.class, ReflectiveBinderLite.INSTANCE);
        builder.register(ScrollEntry.class, ScrollEntryEncoder.INSTANCE);
        builder.register(EdgeEntry.class, EdgeEntryEncoder.INSTANCE);
        builder.register(BorderStyleEntry.class, BorderStyleEntryEncoder.INSTANCE);
    }
}
