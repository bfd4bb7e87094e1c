/*
 * A Runnable whose run does one of three jobs, picked by a mode byte fixed at construction, using
 * four untyped slots that each branch casts to its own types. Mode 0 comes from the first
 * constructor: it collapses a row view while the sub-menu item's updating flag is raised, then
 * dispatches the menu item to a delegate if the item is enabled and has a sub-menu. Mode 1 and
 * every other mode fill an EventBuilder with a logger's package name, certificate, system locale
 * tags, a label that falls back to "NA", the event name and a model path. They then attach the
 * builder to the pending result and dispatch it through the logger's config. Each logger class
 * computes its locale tag list once, under a lock on that class, and keeps it in a static field
 * for later tasks.
 */
package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Locale;

public final class DeferredActionTask implements Runnable {
    /**
     * Picks the branch in run: 0 is the menu row action, 1 logs through GmsEventLogger2, any other
     * value logs through GmsEventLogger3.
     */
    public final byte mode;
    /**
     * The meaning of each slot depends on the mode: in mode 0 first is the row binding and fourth
     * the view delegate; in the logging modes first is the logger and fourth the event name.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always sets mode 0, and the view delegate goes into the fourth slot rather than the first.
     */
    public DeferredActionTask(ViewDelegate viewDelegate, RowBinding rowBinding, MenuBuilder menuBuilder, MenuDelegate menuDelegate) {
        this.mode = 0;
        this.fourth = viewDelegate;
        this.first = rowBinding;
        this.second = menuBuilder;
        this.third = menuDelegate;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object object = this.fourth;
        // Serves as the locale loop index in both logging branches; a single run uses at most one
        // of those loops, so it always starts at 0.
        int i = 0;
        Object object2 = this.third;
        Object object3 = this.second;
        Object object4 = this.first;
        switch (mode) {
            case 0:
                SubMenuItem subMenuItem = (SubMenuItem) ((ViewDelegate) object).subMenuItem;
                MenuBuilder menuBuilder = (MenuBuilder) object3;
                RowBinding rowBinding = (RowBinding) object4;
                // A null row binding skips the collapse; the updating flag is true only while
                // setExpanded(false) runs.
                if (rowBinding != null) {
                    subMenuItem.updating = true;
                    rowBinding.view.setExpanded(false);
                    subMenuItem.updating = false;
                }
                // Dispatches with code 4 only when the item is both enabled and has a sub-menu;
                // otherwise the task ends after the collapse.
                if (menuBuilder.isEnabled() && menuBuilder.hasSubMenu()) {
                    ((MenuDelegate) object2).dispatch(menuBuilder, null, 4);
                }
                return;
            case 1:
                GmsEventLogger2 gmsEventLogger2 = (GmsEventLogger2) object4;
                Result2 result2 = (Result2) object3;
                EventRecord eventRecord = (EventRecord) object2;
                String str = (String) object;
                // The record goes onto the result's holder before the builder is attached, so both
                // are in place when dispatch runs.
                EventHolder eventHolder = (EventHolder) result2.holder;
                eventHolder.record = eventRecord;
                EventBuilder builder = new EventBuilder(0);
                builder.packageName = gmsEventLogger2.packageName;
                builder.appCertificate = gmsEventLogger2.appCertificate;
                RecordSnapshot recordSnapshot = (RecordSnapshot) eventHolder.snapshot;
                // Label is "NA" when there is no snapshot or when its label is null or empty.
                String str2 = "NA";
                if (recordSnapshot != null) {
                    str2 = recordSnapshot.label;
                    int i2 = LoggingConstants.VALUE;
                    if (str2 == null || str2.isEmpty()) {
                        str2 = "NA";
                    }
                }

                FixedArrayList supportedLanguageTags;
                // Language tags of the system locales, computed once and cached
                synchronized (GmsEventLogger2.class) {
                    supportedLanguageTags = GmsEventLogger2.localeTags;
                    if (supportedLanguageTags == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListWrapper localeListWrapper = new LocaleListWrapper(new PlatformLocaleList(locales));
                        Object[] tags = new Object[4];
                        int count = 0;
                        // Copies each system locale's language tag into a growable array, in
                        // locale list order.
                        while (i < localeListWrapper.size()) {
                            Locale locale = localeListWrapper.get(i);
                            LocaleTagConverter converter = LocaleTagSupport.INSTANCE;
                            String tag = locale.toLanguageTag();
                            // getClass() on the tag throws NullPointerException if toLanguageTag
                            // returned null, so a null is never stored.
                            tag.getClass();
                            int newCount = count + 1;
                            int length = tags.length;
                            // When full, the array grows by half plus one: from length 4 the fifth
                            // tag makes it 4 + 2 + 1 = 7, and the eighth makes it 7 + 3 + 1 = 11.
                            if (length < newCount) {
                                int newLength = length + (length >> 1) + 1;
                                // If that growth is still too small, the length becomes twice the
                                // highest set bit of count; a negative length from int overflow is
                                // clamped to Integer.MAX_VALUE.
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            i++;
                            count = newCount;
                        }
                        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                        // With no locales the shared EMPTY list is used; otherwise the list covers
                        // the first count entries of an array that may be longer.
                        supportedLanguageTags = count == 0 ? FixedArrayList.EMPTY : new FixedArrayList(count, tags);
                        // Cached on the logger class, so later runs under the same lock reuse the
                        // list and skip the locale query.
                        GmsEventLogger2.localeTags = supportedLanguageTags;
                    }
                }
                builder.locales = supportedLanguageTags;
                builder.enabled = Boolean.TRUE;
                builder.label = str2;
                builder.eventName = str;
                // Uses the local model path if that task succeeded; otherwise uses the path built
                // from the model options.
                builder.modelPath = gmsEventLogger2.localModelPath.isSuccessful() ? (String) gmsEventLogger2.localModelPath.get() : (String) gmsEventLogger2.modelOptions.build();
                builder.priority = 10;
                builder.moduleVersion = gmsEventLogger2.moduleVersion;
                result2.builder = builder;
                // Dispatch comes last, after the holder record and every builder field are set.
                gmsEventLogger2.loggerConfig.dispatch(result2);
                return;
            default:
                // Same steps as mode 1, but against GmsEventLogger3 and its own tag cache, which
                // is separate from GmsEventLogger2's cache.
                GmsEventLogger3 gmsEventLogger3 = (GmsEventLogger3) object4;
                Result2 pendingEvent = (Result2) object3;
                LogEventData logEventData = (LogEventData) object2;
                String str3 = (String) object;
                ResultHolder resultHolder = (ResultHolder) pendingEvent.holder;
                resultHolder.record = logEventData;
                EventBuilder builder2 = new EventBuilder(0);
                builder2.packageName = gmsEventLogger3.packageName;
                builder2.appCertificate = gmsEventLogger3.appCertificate;
                RecordSnapshotTwo recordSnapshotTwo = (RecordSnapshotTwo) resultHolder.snapshot;
                String str4 = "NA";
                // Unlike mode 1, the label is read here even without a LoggingConstants lookup;
                // null or empty still falls back to "NA".
                if (recordSnapshotTwo != null) {
                    String str5 = recordSnapshotTwo.label;
                    if (str5 != null && !str5.isEmpty()) {
                        str4 = str5;
                    }
                }

                PackedArrayList supportedLanguageTags2;
                // Language tags of the system locales, computed once and cached
                synchronized (GmsEventLogger3.class) {
                    supportedLanguageTags2 = GmsEventLogger3.localeTags;
                    if (supportedLanguageTags2 == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListWrapper localeListWrapper = new LocaleListWrapper(new PlatformLocaleList(locales));
                        Object[] tags = new Object[4];
                        int count = 0;
                        while (i < localeListWrapper.size()) {
                            Locale locale = localeListWrapper.get(i);
                            LocaleTagConverter converter = LocaleTagSupport.INSTANCE;
                            String tag = locale.toLanguageTag();
                            tag.getClass();
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                int newLength = length + (length >> 1) + 1;
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            i++;
                            count = newCount;
                        }
                        PackedListIterator emptyIterator = PackedList.EMPTY_ITERATOR;
                        supportedLanguageTags2 = count == 0 ? PackedArrayList.EMPTY : new PackedArrayList(count, tags);
                        GmsEventLogger3.localeTags = supportedLanguageTags2;
                    }
                }
                builder2.locales = supportedLanguageTags2;
                builder2.enabled = Boolean.TRUE;
                builder2.label = str4;
                builder2.eventName = str3;
                builder2.modelPath = gmsEventLogger3.localModelPath.isSuccessful() ? (String) gmsEventLogger3.localModelPath.get() : (String) gmsEventLogger3.modelOptions.build();
                builder2.priority = 10;
                builder2.moduleVersion = gmsEventLogger3.moduleVersion;
                pendingEvent.builder = builder2;
                gmsEventLogger3.loggerConfig.dispatch(pendingEvent);
                return;
        }
    }

    /**
     * Constructor for the logging modes: the mode byte chooses GmsEventLogger2 for 1 and
     * GmsEventLogger3 for any other value. Mode 0 belongs to the other constructor, whose slot
     * types differ.
     */
    public DeferredActionTask(Object obj, Object obj2, Enum enumR, String str, byte b) {
        this.mode = b;
        this.first = obj;
        this.second = obj2;
        this.third = enumR;
        this.fourth = str;
    }
}
