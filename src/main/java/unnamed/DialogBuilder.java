/*
 * The constructor that builds an instance decides which of several unrelated helpers it becomes: a
 * dialog builder over AlertParams, a rate fuser over RateFusion, a fixed-capacity object stack, a
 * holder of a HashMap, or a click command over a BottomSheetBehavior. target keeps that object,
 * and count keeps the theme, modality, pool fill level or value handed to the bottom sheet. In
 * dialog mode the setters fill AlertParams through alert() and create() copies them onto a new
 * AppDialog. In fusion mode evaluate() gathers rate candidates and quality metrics and hands them
 * to RateFusion.fuse. Each method casts target, so calling one meant for another mode throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DialogBuilder implements ViewCommand {
    public final Object target;
    /**
     * In fusion mode 1 selects the first modality's keys, bounds and tolerances, and any other
     * value selects the second; in pool mode it counts stored entries.
     */
    public int count;

    // kind 3: rate fusion for a modality, 4: keyed map, otherwise: object pool of the given size
    public DialogBuilder(final int count, final byte kind) {
        switch (kind) {
            case 3:
                if (count == 0) {
                    Failures.failArgument("Modality is required");
                    throw null;
                }
                this.count = count;
                // These bounds match the ones isInRange checks: 40 to 200 for modality 1, 6 to 36
                // otherwise.
                this.target = count == 1 ? new RateFusion(40, 200) : new RateFusion(6, 36);
                return;
            case 4:
                this.count = count;
                this.target = new HashMap<>();
                return;
            default:
                if (count <= 0) {
                    Failures.failArgument("The max pool size must be > 0");
                    throw null;
                }
                // this.count keeps its default 0, so it counts filled slots while the array length
                // is the capacity; a size of 3 gives three free slots.
                this.target = new Object[count];
                return;
        }
    }

    /**
     * Valid only for builders from the BottomSheetBehavior constructor; the click is always
     * reported as handled.
     */
    @Override
    public boolean onClick(final View view) {
        ((BottomSheetBehavior)this.target).H(count);
        return true;
    }

    /**
     * Each call builds a new AppDialog from the collected AlertParams, with count as its theme.
     * AlertParams fields left null are skipped, so the controller keeps its own values for them.
     */
    public AppDialog create() {
        final AlertParams alertParams = (AlertParams)this.target;
        final AppDialog edgeToEdgeFromTheme = new AppDialog(alertParams.context, count);
        final View customTitle = alertParams.customTitleView;
        final AlertDialogController controller = edgeToEdgeFromTheme.controller;
        // A custom title view takes the place of both title and icon, which are applied only when
        // it is null.
        if (customTitle != null) {
            controller.customTitleView = customTitle;
        } else {
            final CharSequence title = alertParams.title;
            if (title != null) {
                controller.title = title;
                // The title, icon and message views may not exist yet, so the controller field is
                // set first and the view is updated only when present.
                final TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            final Drawable icon = alertParams.icon;
            if (icon != null) {
                controller.icon = icon;
                final ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        final String message = alertParams.message;
        if (message != null) {
            controller.message = message;
            final TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        final String positiveText = alertParams.positiveButtonText;
        if (positiveText != null) {
            // -1, -2 and -3 are the DialogInterface ids for the positive, negative and neutral
            // buttons.
            controller.setButton(-1, positiveText, alertParams.positiveButtonListener);
        }
        final String negativeText = alertParams.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, alertParams.negativeButtonListener);
        }
        final String neutralText = alertParams.neutralButtonText;
        if (neutralText != null) {
            controller.setButton(-3, neutralText, alertParams.neutralButtonListener);
        }
        // A list is built only when items or an adapter are given. Multi-choice always wraps the
        // items in MultiChoiceAdapter and ignores a given adapter; other modes prefer the given
        // adapter and fall back to an ItemAdapter that shows each item in android.R.id.text1.
        if (alertParams.items != null || alertParams.adapter != null) {
            final AlertController$RecycleListView listView = (AlertController$RecycleListView)alertParams.inflater.inflate(controller.listLayoutId, null);
            ListAdapter adapter;
            if (alertParams.isMultiChoice) {
                adapter = new MultiChoiceAdapter(alertParams, alertParams.context, controller.listItemLayoutId, alertParams.items, listView);
            } else {
                int itemLayoutId;
                if (alertParams.isSingleChoice) {
                    itemLayoutId = controller.multiChoiceLayoutId;
                } else {
                    itemLayoutId = controller.singleChoiceLayoutId;
                }
                adapter = alertParams.adapter;
                if (adapter == null) {
                    adapter = new ItemAdapter(alertParams.context, itemLayoutId, android.R.id.text1, alertParams.items);
                }
            }
            controller.adapter = adapter;
            controller.checkedItem = alertParams.checkedItem;
            // onClickListener takes precedence over onCheckboxClickListener; with neither set, the
            // list gets no item listener.
            if (alertParams.onClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(alertParams, controller));
            } else if (alertParams.onCheckboxClickListener != null) {
                listView.setOnItemClickListener(new MultiChoiceClickListener(alertParams, listView, controller));
            }
            // Modes 1 and 2 are ListView single and multiple choice; with neither flag the list
            // keeps its default mode.
            if (alertParams.isSingleChoice) {
                listView.setChoiceMode(1);
            } else if (alertParams.isMultiChoice) {
                listView.setChoiceMode(2);
            }
            controller.listView = listView;
        }
        final View view = alertParams.view;
        if (view != null) {
            controller.view = view;
            controller.ready = false;
        }
        edgeToEdgeFromTheme.setCancelable(alertParams.cancelable);
        // Cancelling by touching outside is switched on only for cancelable dialogs and is left as
        // it was otherwise.
        if (alertParams.cancelable) {
            edgeToEdgeFromTheme.setCanceledOnTouchOutside(true);
        }
        edgeToEdgeFromTheme.setOnCancelListener(alertParams.onCancelListener);
        edgeToEdgeFromTheme.setOnDismissListener(null);
        final DialogKeyListener keyListener = alertParams.onKeyListener;
        if (keyListener != null) {
            edgeToEdgeFromTheme.setOnKeyListener(keyListener);
        }
        return edgeToEdgeFromTheme;
    }

    /**
     * Every setter below goes through this for both of its writes, so the setters throw
     * ClassCastException on builders not built from a Context.
     */
    AlertParams alert() {
        AlertParams alertParams = (AlertParams) target;
        // A custom view given as customView is the dialog's content view when no view is set.
        if (alertParams.view == null) {
            alertParams.view = alertParams.customView;
        }
        return alertParams;
    }

    /**
     * A null text leaves the button out when create() runs.
     */
    public final DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        alert().positiveButtonText = text;
        alert().positiveButtonListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        alert().negativeButtonText = text;
        alert().negativeButtonListener = listener;
        return this;
    }

    public final DialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        alert().neutralButtonText = text;
        alert().neutralButtonListener = listener;
        return this;
    }

    /**
     * The listener becomes onClickListener, which create() installs on the list ahead of any
     * checkbox listener.
     */
    public final DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        alert().items = items;
        alert().onClickListener = listener;
        return this;
    }

    /**
     * Each call builds a fresh dialog through create(), so calling twice shows two dialogs.
     */
    public AppDialog show() {
        final AppDialog create = this.create();
        create.show();
        return create;
    }

    /**
     * Resolves the theme for id 0 and passes the result as the explicit theme to the other
     * constructor, which resolves it again for the wrapper.
     */
    public DialogBuilder(final Context context) {
        this(context, AppDialog.resolveDialogTheme(context, 0));
    }

    /**
     * count keeps the theme id as given, while the ContextThemeWrapper uses the resolved one;
     * create() passes count on to AppDialog.
     */
    public DialogBuilder(final Context context, final int count) {
        this.target = new AlertParams(new ContextThemeWrapper(context, AppDialog.resolveDialogTheme(context, count)));
        this.count = count;
    }

    public DialogBuilder(final BottomSheetBehavior target, final int count) {
        this.target = target;
        this.count = count;
    }

    /**
     * Synchronized on this builder while it feeds the shared RateFusion. Candidates come from each
     * sample in policy.prefs plus an optional spatial one. Each metric is read from
     * policy.pendingManifest under the modality's key or its camera_ alias.
     */
    public synchronized FusionResult evaluate(final long time, final LogRecord logRecord, final double artifactScore) {
        final ArrayList<RateCandidate> list = new ArrayList<>();
        final RestoreManager policy = logRecord.policy;
        Integer referenceRate;
        if (count == 1) {
            referenceRate = logRecord.primaryCount;
        } else {
            referenceRate = logRecord.secondaryCount;
        }
        for (final MeasurementSample sample : (List<MeasurementSample>) policy.prefs) {
            this.addCandidates(list, sample);
        }
        final Map map = (Map) policy.pendingManifest;
        // A percent of 80 gives 0.8 before clamp01; this fallback covers every missing metric
        // except the two artifact fractions, which default to 0.
        final double fallback = SignalMath.clamp01(logRecord.percent / 100.0);
        double agreement;
        if (count == 1) {
            agreement = firstFiniteValue(map, fallback, "roi_agreement", "camera_roi_agreement");
        } else {
            agreement = firstFiniteValue(map, fallback, "patch_agreement", "camera_patch_agreement");
        }
        // Agreement of at least 0.3 gives confidence 0.7 × agreement + 0.25, which is at least
        // 0.46; for example, 0.5 gives 0.6. The rate equals the reference, so computeWeight below
        // always counts SPATIAL as matching.
        if (referenceRate != null && agreement >= 0.3) {
            list.add(new RateCandidate(EstimateSource.SPATIAL, (double)referenceRate, agreement * 0.7 + 0.25, (count == 1) ? 3.0 : 2.0));
        }
        double periodicity;
        if (count == 1) {
            periodicity = firstFiniteValue(map, fallback, "periodicity", "camera_periodicity");
        } else {
            // The second modality takes the weaker of band power ratio and window stability.
            periodicity = Math.min(firstFiniteValue(map, fallback, "band_power_ratio", "camera_band_power_ratio"), firstFiniteValue(map, fallback, "window_stability", "camera_window_stability"));
        }
        double estimatorAgreement = firstFiniteValue(map, fallback, "estimator_agreement", "camera_estimator_agreement");
        double frameTiming = firstFiniteValue(map, fallback, "frame_timing", "camera_frame_timing");
        final double motion = firstFiniteValue(map, fallback, "motion", "camera_motion");
        // Artifact takes the worst of four values: the caller's score, 1 − motion (motion 0.9
        // gives 0.1) and the two stored fractions, which default to 0 so that a missing key never
        // raises it.
        double artifact = Math.max(Math.max(Math.max(SignalMath.clamp01(artifactScore), 1.0 - motion), firstFiniteValue(map, 0.0, "artifact_fraction", "camera_artifact_fraction")), firstFiniteValue(map, 0.0, "device_artifact_fraction", "camera_device_artifact_fraction"));
        double signalQuality;
        if (count == 1) {
            // The weights 0.45, 0.3 and 0.25 sum to 1, so this is a weighted average of the three
            // checks; the second modality's 0.65 and 0.35 do the same.
            signalQuality = SignalMath.clamp01(firstFiniteValue(map, fallback, "perfusion_ac_dc", "camera_perfusion_ac_dc") * 0.45 + firstFiniteValue(map, fallback, "not_clipped", "camera_not_clipped") * 0.3 + firstFiniteValue(map, fallback, "not_flat", "camera_not_flat") * 0.25);
        } else {
            final double bandPower = firstFiniteValue(map, fallback, "band_power_ratio", "camera_band_power_ratio");
            final double validPatches = firstFiniteValue(map, fallback, "valid_patches", "camera_valid_patches");
            signalQuality = SignalMath.clamp01(bandPower * 0.65 + validPatches * 0.35);
        }
        // Runs after the spatial candidate is added, so that candidate is among those checked
        // against the reference.
        final double consistency = this.computeWeight(list, referenceRate);
        // The label is lowercased even when the record is enabled, so it must not be null.
        final String reason = logRecord.label.toLowerCase(Locale.ROOT);
        // For a disabled record, the first keyword found picks one metric to worsen; "motion in
        // frame" only raises artifact, because motion is checked before frame.
        if (!logRecord.enabled) {
            if (reason.contains("motion") || reason.contains("still")) {
                artifact = Math.max(artifact, 0.65);
            } else if (reason.contains("timing") || reason.contains("frame")) {
                frameTiming = Math.min(frameTiming, 0.3);
            } else if (reason.contains("disagree")) {
                estimatorAgreement = Math.min(estimatorAgreement, 0.3);
            } else {
                signalQuality = Math.min(signalQuality, 0.3);
            }
        }
        final BiquadCoefficients biquadCoefficients = new BiquadCoefficients(signalQuality, periodicity, agreement, estimatorAgreement, frameTiming, artifact, consistency);
        // target must be the RateFusion from the kind 3 constructor.
        return ((RateFusion)this.target).fuse(time, list, biquadCoefficients);
    }

    /**
     * Returns 0.7 when there is no reference. Otherwise each source with a candidate of confidence
     * at least 0.35 goes into matching when it is within tolerance of the reference, and into
     * harmonic when it is within tolerance of half or double. EnumSets count each source once, and
     * one source can be in both. The rules are tried in order. For modality 1 with reference 72,
     * SPATIAL 72 and SPECTRAL 74 match and PERIODICITY 36 is harmonic; sizes 2 and 1 fit no rule,
     * so 0.12 is returned.
     */
    public double computeWeight(final ArrayList<RateCandidate> list, final Integer reference) {
        if (reference == null) {
            return 0.7;
        }
        final Set<EstimateSource> matching = EnumSet.noneOf(EstimateSource.class);
        final Set<EstimateSource> harmonic = EnumSet.noneOf(EstimateSource.class);
        double tolerance;
        if (count == 1) {
            tolerance = 5.0;
        }
        else {
            tolerance = 1.5;
        }
        final Iterator<RateCandidate> iterator = list.iterator();
        while (iterator.hasNext()) {
            final RateCandidate candidate = iterator.next();
            if (candidate.confidence >= 0.35) {
                final EstimateSource source = candidate.source;
                final double rate = candidate.rate;
                if (Math.abs(rate - reference) <= tolerance) {
                    matching.add(source);
                }
                if (Math.abs(rate - reference / 2.0) <= tolerance || Math.abs(rate - reference * 2.0) <= tolerance) {
                    harmonic.add(source);
                }
            }
        }
        if (matching.size() >= 3 && harmonic.size() <= 1) {
            return 0.08;
        }
        if (matching.size() >= 2 && harmonic.size() >= 2) {
            return 0.85;
        }
        if (harmonic.size() >= 1 && matching.size() <= 1) {
            return 0.62;
        }
        return 0.12;
    }

    /**
     * Bounds are inclusive: 40.0 and 200.0 pass for modality 1, 39.9 does not.
     */
    public boolean isInRange(final double rate) {
        if (count == 1) {
            if (rate < 40.0 || rate > 200.0) {
                return false;
            }
        }
        else if (rate < 6.0 || rate > 36.0) {
            return false;
        }
        return true;
    }

    /**
     * Rejects an object already pooled by identity (==, not equals) with a logged error, and
     * returns false when every slot is full; otherwise stores it on top.
     */
    public boolean push(final Object o) {
        final Object[] pool = (Object[])this.target;
        final int count = this.count;
        for (int index = 0; index < count; index++) {
            if (pool[index] == o) {
                Logger3.error("Already in the pool!");
                return false;
            }
        }
        final int count2 = this.count;
        if (count2 < pool.length) {
            pool[count2] = o;
            this.count = count2 + 1;
            return true;
        }
        return false;
    }

    /**
     * Takes the most recently pushed entry and nulls its slot so the pool keeps no reference to
     * it; returns null when empty.
     */
    public Object pop() {
        final Object[] pool = (Object[])this.target;
        final int count = this.count;
        if (count > 0) {
            final Object obj = pool[count - 1];
            // A null entry throws NullPointerException here, before count is lowered, so the pool
            // is left unchanged.
            obj.getClass();
            pool[--this.count] = null;
            return obj;
        }
        return null;
    }

    /**
     * Skips null samples and those without a positive price. The price itself is added without a
     * range check; only its half and double must pass isInRange.
     */
    public void addCandidates(final ArrayList<RateCandidate> list, final MeasurementSample measurementSample) {
        if (measurementSample == null) {
            return;
        }
        final Double price = measurementSample.price;
        if (!measurementSample.hasPositivePrice()) {
            return;
        }
        final String name = measurementSample.label.toLowerCase(Locale.ROOT);
        EstimateSource source;
        if (name.contains("") || name.contains("cross")) {
            source = EstimateSource.CROSS_MODAL;
        }
        else if (name.contains("autocorr") || name.contains("period")) {
            source = EstimateSource.PERIODICITY;
        }
        else if (name.contains("beat") || name.contains("event") || name.contains("zero")) {
            source = EstimateSource.MORPHOLOGY;
        }
        else {
            source = EstimateSource.SPECTRAL;
        }
        // Modality 1 allows 3.5 for MORPHOLOGY and 2.5 for other sources; the second modality uses
        // 2.0 for all of them.
        double tolerance;
        if (count == 1) {
            if (source == EstimateSource.MORPHOLOGY) {
                tolerance = 3.5;
            }
            else {
                tolerance = 2.5;
            }
        }
        else {
            tolerance = 2.0;
        }
        // A priceValue of 0.5 gives 0.2 + 0.39 = 0.59.
        final double confidence = 0.2 + measurementSample.priceValue * 0.78;
        list.add(new RateCandidate(source, (double)price, confidence, tolerance));
        final double harmonicConfidence = confidence * SignalMath.clamp01(measurementSample.longitude);
        // With confidence 0.59 and a clamped longitude of 0.5 this is 0.295, above 0.18; for
        // modality 1, a price of 80 then adds 40 and 160, both in range.
        if (harmonicConfidence >= 0.18) {
            final double half = price / 2.0;
            final double doubled = price * 2.0;
            if (this.isInRange(half)) {
                list.add(new RateCandidate(source, half, harmonicConfidence, tolerance));
            }
            if (this.isInRange(doubled)) {
                list.add(new RateCandidate(source, doubled, harmonicConfidence, tolerance));
            }
        }
    }

    /**
     * Keys are tried in order and the first non-null, finite Double wins, so a NaN under the main
     * key falls through to its camera_ alias. A null map, or no finite value, yields the fallback;
     * both paths go through clamp01. Values must be Double, or the cast throws ClassCastException.
     */
    public static double firstFiniteValue(final Map map, final double fallback, final String... keys) {
        if (map != null) {
            for (int length = keys.length, i = 0; i < length; ++i) {
                final Double value = (Double) map.get(keys[i]);
                if (value != null && Double.isFinite(value)) {
                    return SignalMath.clamp01(value);
                }
            }
        }
        return SignalMath.clamp01(fallback);
    }
}
