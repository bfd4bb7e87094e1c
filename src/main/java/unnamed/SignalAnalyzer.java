/*
 * Finds a pulse-like signal in per-region colour samples and grades how trustworthy it is.
 * analyzeSignal trims the sample list to its last unbroken stretch and scores every region and
 * colour channel. It then blends the strongest channels into one fused waveform and returns it
 * with clipping, agreement, timing, motion and perfusion figures. The static helpers (correlate,
 * averagePairwiseDistance, estimateOpticalFlow, weightedAverage) hold no state and can be called
 * in any order. The instance side is a small object keyed by a final byte mode that fills an
 * AdapterRegistry, merges SettingsMaps and implements the provide, reset and apply interface
 * methods.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import com.fennolin.app.VitalMeasurementActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Instances carry only the final mode byte and the mutable lostMillis field, so the static
 * analysis methods never touch instance state and one instance can serve every role its three
 * interfaces ask for.
 */
public class SignalAnalyzer implements ObjectTransform, InstanceFactory, Codec {
    /**
     * Built in the static block with mode 3; because registerAdapters only singles out mode 2,
     * this instance registers the same set as any other non-2 mode.
     */
    public static final SignalAnalyzer MODE_THREE;
    /**
     * Built in the static block with mode 2, the only mode that selects the first, shorter adapter
     * set in registerAdapters.
     */
    public static final SignalAnalyzer MODE_TWO;
    public static SignalAnalyzer INSTANCE = null;
    /**
     * Indexed by the channel number used in analyzeSignal, where 0 reads red, 1 green and 2 blue,
     * so the name stays in step with the value that was scored. It labels the result only when a
     * single candidate went into the fused signal.
     */
    public static final String[] CHANNEL_NAMES = {"R", "G", "B"};

    static {
        // MODE_TWO is assigned before MODE_THREE, and both use the byte constructor, so the two
        // differ only in the mode value they store.
        MODE_TWO = new SignalAnalyzer((byte) 2);
        MODE_THREE = new SignalAnalyzer((byte) 3);
    }

    /**
     * Stores the mode as given; any value other than 2 makes registerAdapters take its default
     * branch.
     */
    public SignalAnalyzer(byte b) {
        this.mode = b;
    }

    /**
     * Fixed at construction and read only by the switch in registerAdapters; the activity
     * constructor always sets it to 10.
     */
    public final byte mode;

    /** How long the signal has been lost, in ms; read under the activity's stateLock. */
    public long lostMillis;

    /**
     * Fixes the mode at 10, so an analyzer built for the activity registers the default adapter
     * set. The activity is used as the Context for ViewConfiguration and GestureDetector.
     */
    public SignalAnalyzer(VitalMeasurementActivity activity, Assertions exceptionHandler) {
        this.mode = (byte) 10;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        int touchSlop = configuration.getScaledTouchSlop();
        // The listener is handed this analyzer together with the byte 1, so it can call back into
        // this instance.
        GestureDetector gestureDetector = new GestureDetector(activity, new OnboardingGestureListener(this, (byte) 1));
    }

    /**
     * Registers one singleton adapter per class into the given registry, and the set depends only
     * on mode. Mode 2 registers 141 pairs and every other mode registers 200 different pairs.
     * Nothing here guards against a second call, so what happens when the same class is registered
     * again depends on AdapterRegistry.
     */
    public void registerAdapters(AdapterRegistry scopeRegistry) {
        switch (this.mode) {
            // Reached only by instances whose mode is 2, such as MODE_TWO.
            case 2:
                scopeRegistry.register(DependencyHolder.class, DependencyHolderAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord2.class, ModeTwoRecord2Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord3.class, ModeTwoRecord3Adapter.INSTANCE);
                scopeRegistry.register(Checks.class, ChecksAdapter.INSTANCE);
                scopeRegistry.register(ReminderScheduler.class, ReminderSchedulerAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord6.class, ModeTwoRecord6Adapter.INSTANCE);
                scopeRegistry.register(LogUtil.class, LogUtilAdapter.INSTANCE);
                // Not every class is paired with an adapter of matching name; here ModeTwoRecord8
                // gets CastCheckerA, so check the right-hand side before renaming either side.
                scopeRegistry.register(ModeTwoRecord8.class, CastCheckerA.INSTANCE);
                scopeRegistry.register(ModeTwoRecord9.class, ModeTwoRecord9Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord10.class, ModeTwoRecord10Adapter.INSTANCE);
                scopeRegistry.register(LiveTimerNotifications.class, LiveTimerNotificationsAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord12.class, ModeTwoRecord12Adapter.INSTANCE);
                scopeRegistry.register(FriendAlertNotifier.class, FriendAlertNotifierAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord14.class, ModeTwoRecord14Adapter.INSTANCE);
                scopeRegistry.register(MatrixUtils.class, MatrixUtilsAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord16.class, ModeTwoRecord16Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord17.class, ModeTwoRecord17Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord18.class, ModeTwoRecord18Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord19.class, ModeTwoRecord19Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord20.class, ModeTwoRecord20Adapter.INSTANCE);
                scopeRegistry.register(ResultsKt.class, ResultsKtAdapter.INSTANCE);
                // Another pairing whose adapter name does not follow the record name:
                // ModeTwoRecord22 is handled by SimpleTypeAdapterRegistrar.
                scopeRegistry.register(ModeTwoRecord22.class, SimpleTypeAdapterRegistrar.INSTANCE);
                scopeRegistry.register(ModeTwoRecord23.class, ModeTwoRecord23Adapter.INSTANCE);
                scopeRegistry.register(TextViewCompat.class, TextViewCompatAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord25.class, ModeTwoRecord25Adapter.INSTANCE);
                scopeRegistry.register(TraceNames.class, TraceNamesAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord27.class, ModeTwoRecord27Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord28.class, ModeTwoRecord28Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord29.class, ModeTwoRecord29Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord30.class, ModeTwoRecord30Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord31.class, ModeTwoRecord31Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord32.class, ModeTwoRecord32Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord33.class, ModeTwoRecord33Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord34.class, ModeTwoRecord34Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord35.class, ModeTwoRecord35Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord36.class, ModeTwoRecord36Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord37.class, ModeTwoRecord37Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord38.class, ModeTwoRecord38Adapter.INSTANCE);
                scopeRegistry.register(Utf8Checks.class, Utf8ChecksAdapter.INSTANCE);
                scopeRegistry.register(NotificationGate.class, NotificationGateAdapter.INSTANCE);
                scopeRegistry.register(CoroutineRunner.class, CoroutineRunnerAdapter.INSTANCE);
                scopeRegistry.register(FontFileLoader.class, FontFileLoaderAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord43.class, ModeTwoRecord43Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord44.class, ModeTwoRecord44Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord45.class, ModeTwoRecord45Adapter.INSTANCE);
                scopeRegistry.register(IntervalFormat.class, IntervalFormatAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord47.class, ModeTwoRecord47Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord48.class, ModeTwoRecord48Adapter.INSTANCE);
                scopeRegistry.register(DurationFormatter.class, DurationFormatterAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord50.class, ModeTwoRecord50Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord51.class, ModeTwoRecord51Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord52.class, ModeTwoRecord52Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord53.class, ModeTwoRecord53Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord54.class, ModeTwoRecord54Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord55.class, ModeTwoRecord55Adapter.INSTANCE);
                scopeRegistry.register(WidgetDataLoader.class, WidgetDataLoaderAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord57.class, ModeTwoRecord57Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord58.class, ModeTwoRecord58Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord59.class, ModeTwoRecord59Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord60.class, ModeTwoRecord60Adapter.INSTANCE);
                scopeRegistry.register(TraceLog.class, TraceLogAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord62.class, ModeTwoRecord62Adapter.INSTANCE);
                scopeRegistry.register(Tombstone.class, TombstoneAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord64.class, ModeTwoRecord64Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord65.class, ModeTwoRecord65Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord66.class, ModeTwoRecord66Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord67.class, ModeTwoRecord67Adapter.INSTANCE);
                scopeRegistry.register(ReflectionCache.class, ReflectionCacheAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord69.class, ModeTwoRecord69Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord70.class, ModeTwoRecord70Adapter.INSTANCE);
                scopeRegistry.register(SmsRetrieverConstants.class, SmsRetrieverConstantsAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord72.class, ModeTwoRecord72Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord73.class, ModeTwoRecord73Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord74.class, ModeTwoRecord74Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord75.class, ModeTwoRecord75Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord76.class, ModeTwoRecord76Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord77.class, ModeTwoRecord77Adapter.INSTANCE);
                scopeRegistry.register(BaseExtension.class, BaseExtensionAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord79.class, ModeTwoRecord79Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord80.class, ModeTwoRecord80Adapter.INSTANCE);
                // ModeTwoRecord81 is registered against DescriptorSetupC instead of an adapter
                // named after it.
                scopeRegistry.register(ModeTwoRecord81.class, DescriptorSetupC.INSTANCE);
                scopeRegistry.register(ModeTwoRecord82.class, ModeTwoRecord82Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord83.class, ModeTwoRecord83Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord84.class, ModeTwoRecord84Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord85.class, ModeTwoRecord85Adapter.INSTANCE);
                scopeRegistry.register(ByteStringEscaper.class, ByteStringEscaperAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord87.class, ModeTwoRecord87Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord88.class, ModeTwoRecord88Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord89.class, ModeTwoRecord89Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord90.class, ModeTwoRecord90Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord91.class, ModeTwoRecord91Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord92.class, ModeTwoRecord92Adapter.INSTANCE);
                scopeRegistry.register(WireDecoder.class, WireDecoderAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord94.class, ModeTwoRecord94Adapter.INSTANCE);
                scopeRegistry.register(ObjectsUtil.class, ObjectsUtilAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord96.class, ModeTwoRecord96Adapter.INSTANCE);
                scopeRegistry.register(MetadataParser.class, MetadataParserAdapter.INSTANCE);
                scopeRegistry.register(AutomationCodec.class, AutomationCodecAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord99.class, ModeTwoRecord99Adapter.INSTANCE);
                scopeRegistry.register(UnitRegistry.class, UnitRegistryAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord101.class, ModeTwoRecord101Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord102.class, ModeTwoRecord102Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord103.class, ModeTwoRecord103Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord104.class, ModeTwoRecord104Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord105.class, ModeTwoRecord105Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord106.class, ModeTwoRecord106Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord107.class, ModeTwoRecord107Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord108.class, ModeTwoRecord108Adapter.INSTANCE);
                scopeRegistry.register(MurmurHash.class, MurmurHashAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord110.class, ModeTwoRecord110Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord111.class, ModeTwoRecord111Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord112.class, ModeTwoRecord112Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord113.class, ModeTwoRecord113Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord114.class, ModeTwoRecord114Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord115.class, ModeTwoRecord115Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord116.class, ModeTwoRecord116Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord117.class, ModeTwoRecord117Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord118.class, ModeTwoRecord118Adapter.INSTANCE);
                scopeRegistry.register(GapAnalyzer.class, GapAnalyzerAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord120.class, ModeTwoRecord120Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord121.class, ModeTwoRecord121Adapter.INSTANCE);
                scopeRegistry.register(SystemProperties.class, SystemPropertiesAdapter.INSTANCE);
                scopeRegistry.register(ThreadContextUtils.class, ThreadContextUtilsAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord124.class, ModeTwoRecord124Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord125.class, ModeTwoRecord125Adapter.INSTANCE);
                scopeRegistry.register(ZigZag.class, ZigZagAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord127.class, ModeTwoRecord127Adapter.INSTANCE);
                scopeRegistry.register(LenientFormatter.class, LenientFormatterAdapter.INSTANCE);
                scopeRegistry.register(TrustedCircleNotifier.class, TrustedCircleNotifierAdapter.INSTANCE);
                scopeRegistry.register(TypefaceCompatImpl.class, TypefaceCompatImplAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord131.class, ModeTwoRecord131Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord132.class, ModeTwoRecord132Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord133.class, ModeTwoRecord133Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord134.class, ModeTwoRecord134Adapter.INSTANCE);
                scopeRegistry.register(ReminderAlarms.class, ReminderAlarmsAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord136.class, ModeTwoRecord136Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord137.class, ModeTwoRecord137Adapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord138.class, ModeTwoRecord138Adapter.INSTANCE);
                scopeRegistry.register(DoubleBoxes.class, DoubleBoxesAdapter.INSTANCE);
                scopeRegistry.register(ModuleInstallFeatures.class, ModuleInstallFeaturesAdapter.INSTANCE);
                scopeRegistry.register(ModeTwoRecord141.class, ModeTwoRecord141Adapter.INSTANCE);
                // Returning here keeps the mode 2 branch from falling through into the default
                // list, which would register both sets.
                return;
            // Catches every mode except 2, including MODE_THREE and the mode 10 set by the
            // activity constructor.
            default:
                scopeRegistry.register(ServiceBundle.class, ServiceBundleAdapter.INSTANCE);
                scopeRegistry.register(DefaultRecord2.class, DefaultRecord2Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord3.class, DefaultRecord3Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord4.class, DefaultRecord4Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord5.class, DefaultRecord5Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord6.class, DefaultRecord6Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord7.class, DefaultRecord7Adapter.INSTANCE);
                // DefaultRecord8 is paired with TypeCheckAdapter, not with an adapter of matching
                // name.
                scopeRegistry.register(DefaultRecord8.class, TypeCheckAdapter.INSTANCE);
                scopeRegistry.register(DefaultRecord9.class, DefaultRecord9Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord10.class, DefaultRecord10Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord11.class, DefaultRecord11Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord12.class, DefaultRecord12Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord13.class, DefaultRecord13Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord14.class, DefaultRecord14Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord15.class, DefaultRecord15Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord16.class, DefaultRecord16Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord17.class, DefaultRecord17Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord18.class, DefaultRecord18Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord19.class, DefaultRecord19Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord20.class, DefaultRecord20Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord21.class, DefaultRecord21Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord22.class, DefaultRecord22Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord23.class, DefaultRecord23Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord24.class, DefaultRecord24Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord25.class, DefaultRecord25Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord26.class, DefaultRecord26Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord27.class, DefaultRecord27Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord28.class, DefaultRecord28Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord29.class, DefaultRecord29Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord30.class, DefaultRecord30Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord31.class, DefaultRecord31Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord32.class, DefaultRecord32Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord33.class, DefaultRecord33Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord34.class, DefaultRecord34Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord35.class, DefaultRecord35Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord36.class, DefaultRecord36Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord37.class, DefaultRecord37Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord38.class, DefaultRecord38Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord39.class, DefaultRecord39Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord40.class, DefaultRecord40Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord41.class, DefaultRecord41Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord42.class, ClassCastingVisitor.INSTANCE);
                // This entry reads a DEFAULT_ENCODER field instead of the INSTANCE field used
                // elsewhere, so a change to NoOpEncoder's singleton must keep that field.
                scopeRegistry.register(DefaultRecord43.class, NoOpEncoder.DEFAULT_ENCODER);
                scopeRegistry.register(DefaultRecord44.class, DefaultRecord44Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord45.class, DefaultRecord45Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord46.class, DefaultRecord46Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord47.class, DefaultRecord47Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord48.class, DefaultRecord48Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord49.class, DefaultRecord49Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord50.class, DefaultRecord50Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord51.class, DefaultRecord51Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord52.class, DefaultRecord52Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord53.class, DefaultRecord53Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord54.class, DefaultRecord54Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord55.class, DefaultRecord55Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord56.class, DefaultRecord56Adapter.INSTANCE);
                scopeRegistry.register(ResultCallback2.class, ResultCallback2Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord58.class, DefaultRecord58Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord59.class, DefaultRecord59Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord60.class, DefaultRecord60Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord61.class, DefaultRecord61Adapter.INSTANCE);
                scopeRegistry.register(HashContainers.class, HashContainersAdapter.INSTANCE);
                scopeRegistry.register(DefaultRecord63.class, ConverterHolder.INSTANCE);
                scopeRegistry.register(DefaultRecord64.class, DefaultRecord64Adapter.INSTANCE);
                // ObjectArrays is paired with DefaultBiConsumer, and the line below pairs
                // ByteUtils with its own adapter; the two naming styles sit side by side.
                scopeRegistry.register(ObjectArrays.class, DefaultBiConsumer.INSTANCE);
                scopeRegistry.register(ByteUtils.class, ByteUtilsAdapter.INSTANCE);
                scopeRegistry.register(DefaultRecord67.class, DefaultRecord67Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord68.class, DefaultRecord68Adapter.INSTANCE);
                // SignalMath, whose static methods drive analyzeSignal, is registered here against
                // ClassCastCheckFunction.
                scopeRegistry.register(SignalMath.class, ClassCastCheckFunction.INSTANCE);
                scopeRegistry.register(DefaultRecord70.class, DefaultRecord70Adapter.INSTANCE);
                scopeRegistry.register(ZigZag2.class, ZigZag2Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord72.class, DefaultRecord72Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord73.class, DefaultRecord73Adapter.INSTANCE);
                scopeRegistry.register(ResultUtils.class, ResultUtilsAdapter.INSTANCE);
                scopeRegistry.register(EdgeEffectCompat.class, EdgeEffectCompatAdapter.INSTANCE);
                scopeRegistry.register(DefaultRecord76.class, DefaultRecord76Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord77.class, DefaultRecord77Adapter.INSTANCE);
                scopeRegistry.register(ArcPathDrawer.class, ArcPathDrawerAdapter.INSTANCE);
                scopeRegistry.register(CoroutineUtilsKt.class, CoroutineUtilsKtAdapter.INSTANCE);
                scopeRegistry.register(NonNullDelegates.class, NonNullDelegatesAdapter.INSTANCE);
                scopeRegistry.register(DefaultRecord81.class, DefaultRecord81Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord82.class, DefaultRecord82Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord83.class, DefaultRecord83Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord84.class, DefaultRecord84Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord85.class, DefaultRecord85Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord86.class, DefaultRecord86Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord87.class, DefaultRecord87Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord88.class, DefaultRecord88Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord89.class, DefaultRecord89Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord90.class, DefaultRecord90Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord91.class, DefaultRecord91Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord92.class, DefaultRecord92Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord93.class, DefaultRecord93Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord94.class, DefaultRecord94Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord95.class, DefaultRecord95Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord96.class, DefaultRecord96Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord97.class, DefaultRecord97Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord98.class, DefaultRecord98Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord99.class, ErrorEventEncoder.INSTANCE);
                scopeRegistry.register(DefaultRecord100.class, DefaultRecord100Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord101.class, DefaultRecord101Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord102.class, DefaultRecord102Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord103.class, DefaultRecord103Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord104.class, DefaultRecord104Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord105.class, DefaultRecord105Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord106.class, DefaultRecord106Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord107.class, DefaultRecord107Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord108.class, DefaultRecord108Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord109.class, DefaultRecord109Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord110.class, DefaultRecord110Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord111.class, DefaultRecord111Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord112.class, DefaultRecord112Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord113.class, DefaultRecord113Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord114.class, DefaultRecord114Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord115.class, DefaultRecord115Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord116.class, DefaultRecord116Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord117.class, CastCheckerB.INSTANCE);
                scopeRegistry.register(DefaultRecord118.class, DefaultRecord118Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord119.class, DefaultRecord119Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord120.class, DefaultRecord120Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord121.class, DefaultRecord121Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord122.class, DefaultRecord122Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord123.class, DefaultRecord123Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord124.class, SerializerRegistrarA.INSTANCE);
                scopeRegistry.register(DefaultRecord125.class, DefaultRecord125Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord126.class, DefaultRecord126Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord127.class, DefaultRecord127Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord128.class, DefaultRecord128Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord129.class, DefaultRecord129Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord130.class, DefaultRecord130Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord131.class, DefaultRecord131Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord132.class, DefaultRecord132Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord133.class, DefaultRecord133Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord134.class, DefaultRecord134Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord135.class, DefaultRecord135Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord136.class, DefaultRecord136Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord137.class, DefaultRecord137Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord138.class, DefaultRecord138Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord139.class, DefaultRecord139Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord140.class, DefaultRecord140Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord141.class, DefaultRecord141Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord142.class, DefaultRecord142Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord143.class, DefaultRecord143Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord144.class, DefaultRecord144Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord145.class, DefaultRecord145Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord146.class, DefaultRecord146Adapter.INSTANCE);
                scopeRegistry.register(Invocation.class, InvocationAdapter.INSTANCE);
                scopeRegistry.register(DefaultRecord148.class, DefaultRecord148Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord149.class, DefaultRecord149Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord150.class, DefaultRecord150Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord151.class, DefaultRecord151Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord152.class, DefaultRecord152Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord153.class, DefaultRecord153Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord154.class, DefaultRecord154Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord155.class, DefaultRecord155Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord156.class, DefaultRecord156Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord157.class, DefaultRecord157Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord158.class, DefaultRecord158Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord159.class, DefaultRecord159Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord160.class, DefaultRecord160Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord161.class, DefaultRecord161Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord162.class, DefaultRecord162Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord163.class, DefaultRecord163Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord164.class, DefaultRecord164Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord165.class, DefaultRecord165Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord166.class, DefaultRecord166Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord167.class, DefaultRecord167Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord168.class, DefaultRecord168Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord169.class, DefaultRecord169Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord170.class, DefaultRecord170Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord171.class, DefaultRecord171Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord172.class, DefaultRecord172Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord173.class, DefaultRecord173Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord174.class, DefaultRecord174Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord175.class, DefaultRecord175Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord176.class, DefaultRecord176Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord177.class, DefaultRecord177Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord178.class, DefaultRecord178Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord179.class, DefaultRecord179Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord180.class, DefaultRecord180Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord181.class, DefaultRecord181Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord182.class, DefaultRecord182Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord183.class, DefaultRecord183Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord184.class, DefaultRecord184Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord185.class, DefaultRecord185Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord186.class, DefaultRecord186Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord187.class, DefaultRecord187Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord188.class, DefaultRecord188Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord189.class, DefaultRecord189Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord190.class, DefaultRecord190Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord191.class, DefaultRecord191Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord192.class, DefaultRecord192Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord193.class, DefaultRecord193Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord194.class, DefaultRecord194Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord195.class, DefaultRecord195Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord196.class, DefaultRecord196Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord197.class, DefaultRecord197Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord198.class, DefaultRecord198Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord199.class, DefaultRecord199Adapter.INSTANCE);
                scopeRegistry.register(DefaultRecord200.class, DefaultRecord200Adapter.INSTANCE);
                // Ends the default branch; the method returns nothing, so the registry is the only
                // outcome.
                return;
        }
    }

    /**
     * Merges map2 into map1 with copy-on-write: when map2 is empty, map1 is returned as the same
     * instance. A map1 flagged mutable is changed in place and returned. A non-mutable map1 is
     * left alone, and a fresh map (if empty) or a copy (if not) takes the entries instead. Both
     * arguments must be SettingsMap instances or the casts throw ClassCastException, and a null
     * map2 fails at isEmpty. Example: a non-mutable {a=1} merged with {a=2, b=3} yields a new map
     * {a=2, b=3} while the original still holds a=1.
     */
    public static final SettingsMap mergeMaps(Object map1, Object map2) {
        SettingsMap settingsMap = (SettingsMap) map1;
        // Assigning a SettingsMap to an AbstractMap variable compiles only because SettingsMap
        // extends AbstractMap; only isEmpty and putAll are used on it.
        AbstractMap abstractMap = (SettingsMap) map2;
        if (!abstractMap.isEmpty()) {
            // A non-mutable map1 is never written to, so callers holding it keep seeing their old
            // contents.
            if (!settingsMap.mutable) {
                if (settingsMap.isEmpty()) {
                    // An empty map1 needs no copy, so a blank map is enough to receive map2's
                    // entries.
                    settingsMap = new SettingsMap();
                } else {
                    // Copying first keeps map1's existing entries; setting mutable on the copy
                    // marks it as owned by this merge.
                    SettingsMap sampledMap = new SettingsMap(settingsMap);
                    sampledMap.mutable = true;
                    settingsMap = sampledMap;
                }
            }
            // Runs on whichever target was chosen, including the blank map whose mutable flag this
            // method never sets, before any entry is written.
            settingsMap.ensureMutable();
            if (!abstractMap.isEmpty()) {
                // putAll overwrites keys already present, so on a shared key map2's value wins.
                settingsMap.putAll(abstractMap);
            }
        }
        // May be map1 itself, a copy of it, or a new map, so callers must use the returned
        // reference and not assume map1 changed.
        return settingsMap;
    }

    @Override
    public Object provide(ComponentContainer container) {
        ComponentDependency dependency = (ComponentDependency) container.get(ComponentDependency.class);
        ContextProvider contextProvider = (ContextProvider) container.get(ContextProvider.class);
        return new ProtoSchemaFactory((byte) 0);
    }

    @Override
    public void reset() {
    }

    @Override
    public Object apply(Object signature) {
        return signature;
    }

    /**
     * Returns the signatures array from the package info fetched with flag value 64. An unknown
     * package name raises NameNotFoundException from PackageManager, which this method passes on
     * to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Runs the whole pulse extraction on one window of samples and returns null when the input is
     * too short, too slow or has no usable channel. Steps, in order: cut at the last timing break,
     * check the frame rate, and score each region and colour as a candidate. Then fuse the best
     * candidates, and measure clipping, perfusion, timing regularity and motion on the best
     * region. The order matters because later steps index the best candidate's region in every
     * sample, which only the completeness check below guarantees.
     */
    public static AnalysisResult analyzeSignal(ArrayList<Sample> samplesList) {
        // Requires a non-null list of at least 90 samples whose first entry has at least one
        // region; anything else falls through to the final return null.
        if (samplesList != null && samplesList.size() >= 90 && samplesList.get(0).channels.length != 0) {
            // Keep only the samples after the last timing gap or non-increasing timestamp
            int lastGap = 0;
            // Only the last break is kept because each hit overwrites lastGap. Example: timestamps
            // 0, 33, 66, 600, 633 give a 534 ms step at index 3 (over 450), so analysis starts at
            // index 3. A repeated or backwards timestamp (delta 0 or less) counts as a break too.
            for (int i = 1; i < samplesList.size(); i++) {
                long delta = samplesList.get(i).timestamp - samplesList.get(i - 1).timestamp;
                if (delta <= 0 || delta > 450) {
                    lastGap = i;
                }
            }
            if (lastGap > 0) {
                // Copying the sublist into a new ArrayList gives a list of its own, so later reads
                // do not go through a view of the caller's list.
                samplesList = new ArrayList<>(samplesList.subList(lastGap, samplesList.size()));
            }
            // The 90-sample minimum is checked again after trimming. Example: 120 samples with a
            // break at index 40 leave 80, and the method returns null.
            if (samplesList.size() >= 90) {
                // The region count comes from the first sample only; samples with fewer regions
                // are caught per candidate by the completeness flag below.
                int regionCount = samplesList.get(0).channels.length;
                int size = samplesList.size();
                long[] timestamps = new long[size];
                for (int i = 0; i < size; i++) {
                    timestamps[i] = samplesList.get(i).timestamp;
                }
                int intervalCount = size - 1;
                // size is at least 90 here, so the Math.max floor never changes the length; it
                // only keeps a negative size impossible.
                double[] intervals = new double[Math.max(0, intervalCount)];
                for (int i = 1; i < size; i++) {
                    intervals[i - 1] = timestamps[i] - timestamps[i - 1];
                }
                // The median interval resists a few slow or fast frames, so one hiccup does not
                // change the estimated frame rate.
                double medianInterval = SignalMath.percentile(intervals, 0.5d);
                // Frame rate below 10 Hz is not usable
                if ((medianInterval <= 0.0d ? 0.0d : 1000.0d / medianInterval) < 10.0d) {
                    return null;
                }
                // Score every region and color channel as a pulse candidate
                ArrayList candidates = new ArrayList();
                // Each region is tried in all three colours, so four regions give at most twelve
                // candidates before filtering.
                for (int region = 0; region < regionCount; region++) {
                    for (int channel = 0; channel < 3; channel++) {
                        double[] rawSignal = new double[size];
                        double highClipSum = 0.0d;
                        double lowClipSum = 0.0d;
                        boolean complete = true;
                        for (int i = 0; i < size; i++) {
                            // One sample without this region drops the whole region-channel pair,
                            // which guarantees that every surviving candidate's region exists in
                            // every sample.
                            if (samplesList.get(i).channels.length <= region) {
                                complete = false;
                                break;
                            }
                            ChannelSample channelSample = samplesList.get(i).channels[region];
                            // Channel 0 reads red, 1 green and 2 blue. Flooring at 1 keeps the
                            // logarithm at zero or above and avoids log(0); the log turns relative
                            // brightness changes into additive ones, so channels of different
                            // brightness score alike.
                            rawSignal[i] = Math.log(Math.max(1.0d, channel == 0 ? channelSample.red : channel == 1 ? channelSample.green : channelSample.blue));
                            // Clip ratios are summed over the whole window and averaged below, so
                            // a briefly saturated frame does not by itself reject a channel.
                            highClipSum += channelSample.highClipRatio;
                            lowClipSum += channelSample.lowClipRatio;
                        }
                        if (!complete) {
                            continue;
                        }
                        double count = size;
                        // Rejects channels whose mean high-clip ratio exceeds 0.55 or whose mean
                        // low-clip ratio exceeds 0.45. Example: with 90 samples, a high-clip sum
                        // of 54 averages 0.6, so the channel is skipped.
                        if (highClipSum / count > 0.55d || lowClipSum / count > 0.45d) {
                            continue;
                        }
                        // The raw log series is resampled at a rate of 30.0 using the shared
                        // timestamps, then filtered. Fusion later only combines candidates whose
                        // filtered length equals the best candidate's, so this length matters
                        // beyond scoring.
                        double[] filtered = SignalMath.filterPulseSignal(SignalMath.resample(new FriendSessionStore(timestamps, rawSignal), 30.0d), 30.0d, 0.55d, 4.0d);
                        // The spread of the filtered signal is used as the amplitude term of the
                        // score.
                        double amplitude = SignalMath.stdDev(filtered);
                        double bestAutocorrelation = -1.0d;
                        // Tests every lag from 9 up to 45 or half the filtered length, whichever
                        // is smaller, and keeps the highest autocorrelation. At 30 samples per
                        // second that is 0.3 s to 1.5 s. A filtered series shorter than 18 skips
                        // the loop, leaving -1, which the score treats as no periodicity.
                        for (int lag = 9; lag <= Math.min(45, filtered.length / 2); lag++) {
                            bestAutocorrelation = Math.max(bestAutocorrelation, SignalMath.autocorrelationAtLag(filtered, lag));
                        }
                        // First differences measure sample-to-sample jumpiness; their standard
                        // deviation becomes the roughness term.
                        double[] differences = new double[Math.max(0, filtered.length - 1)];
                        for (int i = 1; i < filtered.length; i++) {
                            differences[i - 1] = filtered[i] - filtered[i - 1];
                        }
                        double roughness = SignalMath.stdDev(differences);
                        // Periodicity carries weight 0.45, and negative autocorrelation is floored
                        // at zero so it cannot pull the score down.
                        double periodicityScore = Math.max(0.0d, bestAutocorrelation) * 0.45d;
                        // Amplitude carries weight 0.35 and saturates once the filtered standard
                        // deviation reaches 1.1.
                        double amplitudeScore = SignalMath.clamp01(amplitude / 1.1d) * 0.35d + periodicityScore;
                        // Smoothness carries weight 0.2 and gets full credit while roughness is
                        // 1.8 or less, so the three weights add up to 1. Example: autocorrelation
                        // 0.8 gives 0.36, amplitude 0.55 gives 0.175, and roughness 3.6 gives 0.1,
                        // for a score of 0.635.
                        double score = SignalMath.clamp01(SignalMath.clamp01(1.8d / Math.max(1.8d, roughness)) * 0.2d + amplitudeScore);
                        // The cut-off is 0.18. A smooth signal earns 0.2 from the smoothness term
                        // alone, so it passes even with no periodicity or amplitude.
                        if (score >= 0.18d) {
                            candidates.add(new Candidate(region, channel, rawSignal, filtered, score));
                        }
                    }
                }
                // No region-channel pair survived the clip checks and the threshold, so there is
                // nothing to report.
                if (candidates.isEmpty()) {
                    return null;
                }
                // Sorted in descending order of the value ScoreComparator extracts, and the first
                // entry is taken as the best candidate; the fusion loop relies on this order.
                candidates.sort(Comparator.comparingDouble(new ScoreComparator()).reversed());
                Candidate best = (Candidate) candidates.get(0);
                int bestRegion = best.region;
                double[] bestRaw = best.rawSignal;
                // The best candidate's filtered length fixes the fused array's size; other
                // candidates must match it exactly to contribute.
                int fusedLength = best.filteredSignal.length;
                double[] fused = new double[fusedLength];
                // Fuse up to five strong candidates from distinct regions, weighted by squared score
                ArrayList fusedCandidates = new ArrayList();
                double weightSum = 0.0d;
                // A candidate joins only if its length matches, fewer than five are already fused,
                // and its score is at least 62 percent of the best. Example: with a best score of
                // 0.8 the bar is 0.496. Because the list is sorted, the first qualifying channel
                // of each region is the one kept.
                for (int i = 0, candidateCount = candidates.size(); i < candidateCount; i++) {
                    Candidate candidate = (Candidate) candidates.get(i);
                    double[] values = candidate.filteredSignal;
                    double score = candidate.score;
                    if (values.length == fusedLength && fusedCandidates.size() < 5 && !(score < best.score * 0.62d)) {
                        boolean newRegion = true;
                        // Allows at most one channel per region, so fused candidates always come
                        // from distinct regions.
                        for (int j = 0, fusedCount = fusedCandidates.size(); j < fusedCount; j++) {
                            if (((Candidate) fusedCandidates.get(j)).region == candidate.region) {
                                newRegion = false;
                                break;
                            }
                        }
                        if (newRegion) {
                            double correlation = correlate(best.filteredSignal, values);
                            // Weakly related candidates (absolute correlation under 0.35) are
                            // skipped, but the best one is always kept. That matters when its own
                            // signal is flat, because correlate then returns 0 even against
                            // itself.
                            if (Math.abs(correlation) < 0.35d && candidate != best) {
                                continue;
                            }
                            // An inverted channel is added with its sign flipped, so anti-phase
                            // signals strengthen the fused waveform instead of cancelling it.
                            double sign = correlation < 0.0d ? -1.0d : 1.0d;
                            // Squaring the score favours strong candidates. Example: scores 0.8
                            // and 0.5 give weights 0.64 and 0.25, a ratio of 2.56 instead of 1.6.
                            double weight = score * score;
                            for (int k = 0; k < fusedLength; k++) {
                                fused[k] = sign * weight * values[k] + fused[k];
                            }
                            weightSum += weight;
                            fusedCandidates.add(candidate);
                        }
                    }
                }
                for (int i = 0; i < fusedLength; i++) {
                    // Dividing by the weight total gives a weighted mean. The best candidate
                    // always contributes at least 0.18 squared, so the 1e-12 floor only guards
                    // against dividing by zero.
                    fused[i] = fused[i] / Math.max(1.0E-12d, weightSum);
                }
                // With true, only pairs from different regions count, and since fused candidates
                // never share a region that is every pair. With false, only pairs whose colour
                // channels differ count. Either value is 0.5 when fewer than two candidates were
                // fused.
                double regionAgreement = averagePairwiseDistance(fusedCandidates, true);
                double channelAgreement = averagePairwiseDistance(fusedCandidates, false);
                double[] motion = new double[size];
                double highClipTotal = 0.0d;
                double lowClipTotal = 0.0d;
                for (int i = 0; i < size; i++) {
                    Sample sample = samplesList.get(i);
                    // Safe to index every sample with bestRegion, because the completeness check
                    // dropped any region missing from a sample.
                    ChannelSample channelSample = sample.channels[bestRegion];
                    highClipTotal += channelSample.highClipRatio;
                    lowClipTotal += channelSample.lowClipRatio;
                    // Motion is taken per sample across the whole trimmed window, not per region.
                    motion[i] = sample.motion;
                }
                SignalMath.resample(new FriendSessionStore(timestamps, bestRaw), 5.0d);
                double[] linear = new double[bestRaw.length];
                for (int i = 0; i < linear.length; i++) {
                    // exp undoes the log applied when reading the channel, giving back linear
                    // intensities; each is at least 1 because of that floor.
                    linear[i] = Math.exp(bestRaw[i]);
                }
                // Perfusion is the spread of the detrended linear signal divided by its mean, with
                // the mean floored at 1. Example: a mean of 200 and a detrended standard deviation
                // of 2 give 0.01.
                double perfusion = SignalMath.stdDev(SignalMath.detrend(linear)) / Math.max(1.0d, SignalMath.mean(linear));
                // Pairs the original trimmed timestamps with the best candidate's unfiltered log
                // signal, not with the fused waveform.
                FriendSessionStore friendSessionStore = new FriendSessionStore(timestamps, bestRaw);
                // The region label comes from the first sample's roi for the best region.
                String regionName = samplesList.get(0).channels[bestRegion].roi;
                // The label becomes ADAPTIVE_FUSION when more than one candidate was blended;
                // otherwise it is the best channel's letter, so channel 1 yields G.
                String strName = fusedCandidates.size() > 1 ? "ADAPTIVE_FUSION" : CHANNEL_NAMES[best.channel];
                double sampleCount = size;
                double highClipMean = highClipTotal / sampleCount;
                double lowClipMean = lowClipTotal / sampleCount;
                // Timing regularity from the spread of frame intervals and the share of outliers
                double timingRegularity;
                if (size < 3) {
                    timingRegularity = 0.0d;
                } else {
                    // The same intervals as at the frame-rate check are rebuilt here from the
                    // timestamps.
                    double[] frameIntervals = new double[intervalCount];
                    for (int i = 1; i < size; i++) {
                        frameIntervals[i - 1] = timestamps[i] - timestamps[i - 1];
                    }
                    double medianFrameInterval = SignalMath.percentile(frameIntervals, 0.5d);
                    double[] deviations = new double[intervalCount];
                    for (int i = 0; i < intervalCount; i++) {
                        deviations[i] = Math.abs(frameIntervals[i] - medianFrameInterval);
                    }
                    // The median absolute deviation from the median interval measures jitter
                    // without being skewed by a few extreme gaps.
                    double medianDeviation = SignalMath.percentile(deviations, 0.5d);
                    int irregular = 0;
                    for (int i = 0; i < intervalCount; i++) {
                        double interval = frameIntervals[i];
                        // An interval counts as irregular if it is zero or less, or longer than
                        // both 120 ms and three times the median. Example: with a 33 ms median the
                        // limit is max(120, 99) = 120 ms.
                        if (interval > Math.max(120.0d, 3.0d * medianFrameInterval) || interval <= 0.0d) {
                            irregular++;
                        }
                    }
                    // Evaluated left to right, the penalty is 0.65 times jitter relative to the
                    // median interval plus 1.75 times the irregular fraction, clamped to 0..1.
                    // Example: median 33, deviation 2 and 1 irregular interval out of 99 give 1 -
                    // 0.039 - 0.018 = 0.943.
                    timingRegularity = SignalMath.clamp01(1.0d - medianDeviation * 0.65d / Math.max(1.0d, medianFrameInterval) - irregular * 0.35d / intervalCount * 5.0d);
                }
                // Uses the 90th percentile of motion so that brief movement counts less than
                // sustained movement. A 90th-percentile motion of 1 or more yields a stability of
                // 0.
                double stability = SignalMath.clamp01(1.0d - SignalMath.percentile(motion, 0.9d));
                // Argument order matters to AnalysisResult: series, fused signal, region name,
                // source name, mean high and low clip, region agreement, channel agreement, timing
                // regularity, stability, perfusion, then the number of fused candidates.
                return new AnalysisResult(friendSessionStore, fused, regionName, strName, highClipMean, lowClipMean, regionAgreement, channelAgreement, timingRegularity, stability, perfusion, fusedCandidates.size());
            }
        }
        // Reached when the first check fails or when trimming leaves fewer than 90 samples.
        return null;
    }

    /**
     * Despite its name this returns a similarity: the mean absolute Pearson correlation between
     * qualifying pairs of filtered signals, clamped to 0..1. With true, pairs must come from
     * different regions; with false, they must use different colour channels. Example: three
     * candidates in distinct regions using R, G and G give three pairs for true but two for false.
     * Fewer than two candidates, or no qualifying pair, gives the neutral value 0.5.
     */
    public static double averagePairwiseDistance(ArrayList<Candidate> candidates, boolean differentSensor) {
        if (candidates.size() < 2) {
            return 0.5d;
        }
        double sum = 0.0d;
        int count = 0;
        for (int i = 0; i < candidates.size(); i++) {
            for (int i2 = i + 1; i2 < candidates.size(); i2++) {
                // The first clause drops same-region pairs only when differentSensor is true; the
                // second drops same-channel pairs only when it is false. So exactly one criterion
                // applies per call.
                if ((!differentSensor || candidates.get(i).region != candidates.get(i2).region) && (differentSensor || candidates.get(i).channel != candidates.get(i2).channel)) {
                    sum += Math.abs(correlate(candidates.get(i).filteredSignal, candidates.get(i2).filteredSignal));
                    count++;
                }
            }
        }
        if (count == 0) {
            return 0.5d;
        }
        // Absolute correlations already lie between 0 and 1, so the clamp mainly guards against
        // rounding just past 1.
        return SignalMath.clamp01(sum / ((double) count));
    }

    // Lucas-Kanade style motion estimate between two 24x24 patches
    public static FlowResult estimateOpticalFlow(double[] previousPatch, double[] currentPatch) {
        // Both patches are read as 24 by 24 row-major arrays (index = row * 24 + col), so arrays
        // shorter than 576 values throw ArrayIndexOutOfBoundsException. Returns the estimated
        // shift, the mean gradient strength, and whether the estimate was accepted.
        double previousStdDev = SignalMath.stdDev(previousPatch);
        double currentStdDev = SignalMath.stdDev(currentPatch);
        double[] previous;
        // Stretches only low-contrast patches, with a standard deviation above 0.05 and below 12.
        // Nearly flat patches are left as they are, since stretching would only amplify noise.
        // Cloning first keeps the caller's array unchanged.
        if (previousStdDev < 12.0d && previousStdDev > 0.05d) {
            previous = (double[]) previousPatch.clone();
            SignalMath.normalizeToByteRange(previous);
        } else {
            previous = previousPatch;
        }
        double[] current;
        if (currentStdDev < 12.0d && currentStdDev > 0.05d) {
            current = (double[]) currentPatch.clone();
            SignalMath.normalizeToByteRange(current);
        } else {
            current = currentPatch;
        }
        // Patch means are subtracted in the temporal difference below, so a uniform brightness
        // change between frames does not look like motion.
        double previousSum = 0.0d;
        for (double value : previous) {
            previousSum += value;
        }
        double previousMean = previous.length == 0 ? 0.0d : previousSum / previous.length;
        double currentSum = 0.0d;
        for (double value : current) {
            currentSum += value;
        }
        double currentMean = current.length == 0 ? 0.0d : currentSum / current.length;
        int count = 0;
        double sxx = 0.0d;
        double syy = 0.0d;
        double sxy = 0.0d;
        double gradientSum = 0.0d;
        double sxt = 0.0d;
        double syt = 0.0d;
        // Only interior pixels, rows and columns 1 to 22, are used so the ±1 and ±24 neighbours
        // stay inside the patch; that makes count 484 every time.
        for (int row = 1; row < 23; row++) {
            for (int col = 1; col < 23; col++) {
                int index = (row * 24) + col;
                // Central differences from both frames are averaged: each half-difference is
                // scaled by 0.25, so the result is the mean of the two frames' slopes.
                double gx = (previous[index + 1] - previous[index - 1] + (current[index + 1] - current[index - 1])) * 0.25d;
                double gy = (previous[index + 24] - previous[index - 24] + (current[index + 24] - current[index - 24])) * 0.25d;
                double gt = (current[index] - currentMean) - (previous[index] - previousMean);
                // Down-weights pixels with large temporal change: up to 18 the weight is 1, and at
                // 36 it is 0.5. Occlusions and glare therefore sway the estimate less.
                double weight = 1.0d / Math.max(1.0d, Math.abs(gt) / 18.0d);
                double weightedX = weight * gx;
                sxx += weightedX * gx;
                sxy += weightedX * gy;
                double weightedY = weight * gy;
                syy += weightedY * gy;
                sxt += weightedX * gt;
                syt += weightedY * gt;
                // Gradient magnitude is summed without weights, so the texture check below
                // reflects the whole patch.
                gradientSum += Math.sqrt((gy * gy) + (gx * gx));
                count++;
            }
        }
        // The determinant of the weighted 2 by 2 gradient matrix; a small value means the patch
        // lacks texture in at least one direction, which makes the shift ill-defined.
        double determinant = (sxx * syy) - (sxy * sxy);
        double meanGradient;
        if (count == 0) {
            meanGradient = 0.0d;
        } else {
            meanGradient = gradientSum / count;
        }
        // The estimate is accepted only if the determinant exceeds both 1e-6 and 2 percent of the
        // matrix trace, and the mean gradient is at least 0.8; otherwise a zero shift marked
        // invalid is returned.
        if (determinant > Math.max(1.0E-6d, (sxx + syy) * 0.02d) && meanGradient >= 0.8d) {
            // Cramer's rule solves the gradient matrix times (dx, dy) = -(sxt, syt), and each
            // component is clamped to ±3 pixels so one bad frame cannot report a huge jump.
            return new FlowResult(Math.max(-3.0d, Math.min(3.0d, (sxy * syt - syy * sxt) / determinant)),
                    Math.max(-3.0d, Math.min(3.0d, (sxy * sxt - sxx * syt) / determinant)), meanGradient, true);
        }
        return new FlowResult(0.0d, 0.0d, meanGradient, false);
    }

    /**
     * Pearson correlation over the first min(a.length, b.length) values, in the range -1 to 1.
     * Example: [1, 2, 3] against [2, 4, 6] gives 1, and against [3, 2, 1] gives -1. Empty input
     * returns 0.
     */
    public static double correlate(double[] a, double[] b) {
        int iMin = Math.min(a.length, b.length);
        if (iMin == 0) {
            return 0.0d;
        }
        double sumA = 0.0d;
        double sumB = 0.0d;
        for (int i = 0; i < iMin; i++) {
            sumA += a[i];
            sumB += b[i];
        }
        double meanA = sumA / ((double) iMin);
        double meanB = sumB / ((double) iMin);
        double covariance = 0.0d;
        double varianceA = 0.0d;
        double varianceB = 0.0d;
        for (int i = 0; i < iMin; i++) {
            double deviationA = a[i] - meanA;
            double deviationB = b[i] - meanB;
            covariance += deviationA * deviationB;
            varianceA += deviationA * deviationA;
            varianceB += deviationB * deviationB;
        }
        // The 1e-18 floor makes a constant input return 0 instead of NaN, since its covariance is
        // also 0.
        return covariance / Math.sqrt(Math.max(1.0E-18d, varianceA * varianceB));
    }

    /**
     * Keeps only values whose weight is above zero and returns SignalMath.weightedMedian of them,
     * a median rather than a mean. NaN or non-positive weights are dropped. weights must be at
     * least as long as values or indexing throws. With no positive weight the result is 0.
     */
    public static double weightedAverage(double[] values, double[] weights) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < values.length; i++) {
            if (weights[i] > 0.0d) {
                arrayList.add(Double.valueOf(values[i]));
                arrayList2.add(Double.valueOf(weights[i]));
            }
        }
        if (arrayList.isEmpty()) {
            return 0.0d;
        }
        return SignalMath.weightedMedian(arrayList, arrayList2);
    }
}
