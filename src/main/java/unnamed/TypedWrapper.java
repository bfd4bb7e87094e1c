/*
 * Wraps one value of varying type with a byte tag and implements many unrelated callbacks, each of
 * which casts value to the one type it needs. A wrapper must therefore be built with the value its
 * caller will use: a handler list for the quirk lookups, the tag-11 map for migrations, a View for
 * keyboard and focus work, a DatabaseHelper for heart-rate and event logging, a CodedOutput for
 * protobuf field writing. A mismatch fails with ClassCastException. The tag picks the initial
 * value in the one-argument constructor and the branch in accept and onResult. buildEventResult
 * feeds buildLogResult, which calls resolveLiveHeartRate when an item lacks a heart-rate reading.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.util.ArrayMap;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.fennolin.app.MainActivity;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TypedWrapper implements FutureResolver, ProfileDiagnostics, CancelListener, ReleaseListener, MenuCallback, RemoteCall, ResultCallback {
      /**
       * Payload whose runtime type depends on the method in use. It is set by the constructors, or
       * directly since it is public, and cast on each use.
       */
      public Object value;
      /**
       * Tag fixed at construction. accept treats 20 as an API request and any other tag as an
       * Account, and onResult treats 15 as a PendingRunnable.
       */
      public final byte type;

      /**
       * Sets only the tag and leaves value null until something assigns it.
       */
      public TypedWrapper(byte type, boolean needsInit) {
            this.type = type;
      }

      /**
       * Creates the value for the tag: 7 a SecureRandom, 8 an AtomicBoolean set to false, 11 an
       * empty LinkedHashMap as addMigrations expects, 23 a ResultTask.
       */
      public TypedWrapper(byte type) {
            this.type = type;
            switch (type) {
                  case 7:
                        value = new SecureRandom();
                        break;
                  case 8:
                        value = new AtomicBoolean(false);
                        break;
                  case 11:
                        value = new LinkedHashMap<>();
                        break;
                  case 23:
                        value = new ResultTask();
                        break;
                  default:
                        // Every other tag takes the ExtraCroppingQuirk returned by
                        // findHandlerOfType on AppStartupInitializer.sInstance.
                        value = (ExtraCroppingQuirk) AppStartupInitializer.sInstance.findHandlerOfType(ExtraCroppingQuirk.class);
                        break;
            }
      }

      /**
       * Pairs any value with any tag without checking that they fit together.
       */
      public TypedWrapper(Object val, byte type) {
            this.type = type;
            this.value = val;
      }

      /**
       * Stores the parcelable as value under the given tag.
       */
      public TypedWrapper(GoogleApi api, Parcelable parcelable, byte type) {
            this.type = type;
            this.value = parcelable;
      }

      /**
       * Tag 21 wraps a CodedOutput and links it back through output.wrapper. The field writers
       * pass that wrapper to schema.writeTo, so nested messages write to the same output.
       */
      public TypedWrapper(CodedOutput output) {
            this.type = 21;
            Charset charset = ProtoInternal.CHARSET;
            this.value = output;
            output.wrapper = this;
      }

      /**
       * Tag 10 holds its own copy of the handler list, so later changes to the caller's list do
       * not reach it. describe, hasHandlerOfType and findHandlerOfType all read this copy.
       */
      public TypedWrapper(List<CameraQuirk> handlers) {
            this.type = 10;
            this.value = new ArrayList<>(handlers);
      }

      /**
       * Returns true when every character is an ASCII letter, digit, '-' or '_'. An empty string
       * returns true and null throws NullPointerException. For example "ab-9_" passes, while "a.b"
       * fails at the dot.
       */
      public static boolean isUrlSafe(String value) {
            for (int i = 0; i < value.length(); i++) {
                  char c = value.charAt(i);
                  boolean ok = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '-' || c == '_';
                  if (!ok) return false;
            }
            return true;
      }

      /**
       * Joins the simple class names of the handlers in list order. For example, handlers of
       * classes FooQuirk and BarQuirk give "FooQuirk | BarQuirk", and an empty list gives an empty
       * string.
       */
      public static String describe(TypedWrapper quirks) {
            ArrayList<String> names = new ArrayList<>();
            for (CameraQuirk h : (ArrayList<CameraQuirk>) quirks.value) {
                  names.add(h.getClass().getSimpleName());
            }
            return String.join(" | ", names);
      }

      /**
       * Matches subclasses too, because isAssignableFrom accepts any handler whose class is clazz
       * or extends or implements it.
       */
      public boolean hasHandlerOfType(Class<?> clazz) {
            for (CameraQuirk h : (ArrayList<CameraQuirk>) this.value) {
                  if (clazz.isAssignableFrom(h.getClass())) return true;
            }
            return false;
      }

      /**
       * Unlike hasHandlerOfType, compares classes exactly, so a subclass instance is not found.
       * Returns the first match in list order, or null.
       */
      public CameraQuirk findHandlerOfType(Class<?> clazz) {
            for (CameraQuirk h : (ArrayList<CameraQuirk>) this.value) {
                  if (h.getClass() == clazz) return h;
            }
            return null;
      }

      /**
       * While the toolbar's overflow menu is showing, nothing is prepared. Otherwise each
       * registered menu provider's host prepares the given menu.
       */
      @Override
      public void onMenuModeChange(MenuModel menuModel) {
            Toolbar toolbar = (Toolbar) value;
            OverflowMenuPresenter menu = toolbar.J.f0;
            if (menu != null && menu.isOverflowMenuShowing()) {
                  return;
            }
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during the loop do not disturb it.
            for (MenuProviderEntry listener : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.s0.b) {
                  ((FragmentMenuProvider) listener).host.prepareMenu(menuModel);
            }
      }

      /**
       * Indexes migrations by start version, then by end version in a TreeMap, so end versions
       * stay sorted. The value must be the tag-11 LinkedHashMap. A migration with the same start
       * and end as an earlier one replaces it after a warning; adding 1 to 2 twice keeps the
       * second.
       */
      public void addMigrations(DatabaseMigration... migrations) {
            LinkedHashMap<Integer, TreeMap<Integer, DatabaseMigration>> migrationsByStart =
                  (LinkedHashMap<Integer, TreeMap<Integer, DatabaseMigration>>) this.value;
            for (DatabaseMigration m : migrations) {
                  Integer startKey = m.startVersion;
                  Integer endKey = m.endVersion;
                  // The inner map is created on the first migration seen from a given start
                  // version.
                  TreeMap<Integer, DatabaseMigration> endMigrations = migrationsByStart.get(startKey);
                  if (endMigrations == null) {
                        endMigrations = new TreeMap<>();
                        migrationsByStart.put(startKey, endMigrations);
                  }
                  DatabaseMigration existing = endMigrations.get(endKey);
                  if (existing != null) {
                        Log.w("ROOM", "Overriding migration " + existing + " with " + m);
                  }
                  endMigrations.put(endKey, m);
            }
      }

      /**
       * Hides the soft keyboard for the wrapped View's window, and does nothing when value is
       * null.
       */
      public void hideKeyboard() {
            View view = (View) this.value;
            if (view == null) return;
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

      /**
       * Returns a heart rate for the given time. It returns null when there is no context, when
       * settings do not attach heart rate to logs, or when anything throws. A stored reading is
       * used first. Otherwise, when bridging is on and the time lies within the freshness window
       * of now, a broadcast asks for a reading and the store is read again.
       */
      public Integer resolveLiveHeartRate(long timestamp) {
            DatabaseHelper dh = (DatabaseHelper) this.value;
            try {
                  Context app = dh.context;
                  if (app == null) return null;
                  BpmSettings settings = BpmSettings.load(app);
                  if (!settings.attachToLogs) return null;
                  Integer stored = dh.latestHeartRate(timestamp);
                  if (stored != null) return stored;
                  // Ask the companion app for a fresh reading and, off the main thread, wait briefly for it.
                  if (settings.nudgeBridge && Math.abs(System.currentTimeMillis() - timestamp) <= settings.freshness) {
                        BpmReading pre = CollectionArrays.snapshot();
                        // A missing snapshot counts as time 0, so any later snapshot with a
                        // positive timestamp counts as new.
                        long preTs = pre == null ? 0L : pre.timestamp;
                        // A failing broadcast is swallowed so the stored value can still be read
                        // afterwards.
                        try {
                              Intent req = new Intent("com.fennolin.action.REQUEST_CURRENT_BPM");
                              req.setPackage("com.arbh.tilttrace");
                              app.sendBroadcast(req);
                        } catch (Throwable ignored) {
                        }
                        // Waits only off the main thread, so the UI thread is never blocked. On
                        // the main thread the reread follows the broadcast at once.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                              // Polls every 60 ms for at most 900 ms, about 15 checks. It stops as
                              // soon as a snapshot newer than the pre-broadcast one appears.
                              long deadline = System.currentTimeMillis() + 900L;
                              while (System.currentTimeMillis() < deadline) {
                                    BpmReading now = CollectionArrays.snapshot();
                                    if (now != null && now.timestamp > preTs) break;
                                    try {
                                          Thread.sleep(60);
                                    } catch (InterruptedException e) {
                                          // Restores the interrupt flag so code further up the
                                          // stack still sees the interruption.
                                          Thread.currentThread().interrupt();
                                          break;
                                    }
                              }
                        }
                  }
                  // Reads the store again whether or not a new reading arrived, so the result can
                  // still be null.
                  return dh.latestHeartRate(timestamp);
            } catch (Throwable t) {
                  // Any failure yields null, so the event is logged without a heart rate.
                  Log.w("FennoLin", "LogEventCommand: live HR resolution failed; logging without it", t);
                  return null;
            }
      }

      /**
       * Sends a one-way binder call to the client's service. Tag 20 writes a callback binder
       * wrapping cb, the int 1, the ApiRequest and a null binder, as transaction code 2. Any other
       * tag writes a callback and the wrapped Account, as transaction code 6. Fields go in a fixed
       * order because the receiver reads a parcel in sequence.
       */
      @Override
      public void accept(Object client, Object cb) throws android.os.RemoteException {
            switch (this.type) {
                  case 20:
                        ApiClient apiClient = (ApiClient)client;
                        TaskSource apiCallback = (TaskSource)cb;
                        TaskBinderCallback apiCallbackBinder = new TaskBinderCallback(apiCallback);
                        BinderProxy apiService = (ApiServiceProxy) apiClient.getService();
                        ApiRequest request = (ApiRequest) this.value;
                        Parcel apiData = apiService.obtainParcelWithToken();
                        ParcelWriter.writeCallback(apiData, apiCallbackBinder);
                        // The 1 ahead of the request follows the usual AIDL convention that marks
                        // a non-null parcelable.
                        apiData.writeInt(1);
                        request.writeToParcel(apiData, 0);
                        apiData.writeStrongBinder(null);
                        apiService.transactOneway(2, apiData);
                        break;
                  default:
                        Account acct = (Account) this.value;
                        AccountClient accountClient = (AccountClient)client;
                        TaskSource accountCallback = (TaskSource)cb;
                        AccountBinderProxy accountService = (AccountServiceProxy) accountClient.getService();
                        AccountTaskCallback accountCallbackBinder = new AccountTaskCallback(accountCallback, (byte) 0);
                        Parcel accountData = accountService.obtainParcelWithToken();
                        ParcelWriter.writeCallback(accountData, accountCallbackBinder);
                        ParcelWriter.writeParcelable(accountData, acct);
                        accountService.transactOneway(6, accountData);
                        break;
            }
      }

      /**
       * Tag 15 runs the wrapped PendingRunnable. Any other tag completes the task of the
       * TaskSource stored as the MultiRoleAdapter's delegate.
       */
      @Override
      public void onResult(Object res) {
            switch (this.type) {
                  case 15:
                        ((PendingRunnable)this.value).run();
                        break;
                  default:
                        ((TaskSource) ((MultiRoleAdapter)this.value).delegate).task.complete();
                        break;
            }
      }

      @Override
      public void logDiagnosticCompressed() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
      }

      /**
       * Maps the code to its name and logs it, then passes the code to the wrapped
       * ProfileInstallReceiver. Codes not listed log an empty message.
       */
      @Override
      public void reportInstallResult(int resultCode, Object throwable) {
            String result;
            switch (resultCode) {
                  case 1: result = "RESULT_INSTALL_SUCCESS"; break;
                  case 2: result = "RESULT_ALREADY_INSTALLED"; break;
                  case 3: result = "RESULT_UNSUPPORTED_ART_VERSION"; break;
                  case 4: result = "RESULT_NOT_WRITABLE"; break;
                  case 5: result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
                  case 6: result = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
                  case 7: result = "RESULT_IO_EXCEPTION"; break;
                  case 8: result = "RESULT_PARSE_EXCEPTION"; break;
                  case 10: result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
                  case 11: result = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
                  default: result = ""; break;
            }
            // Only 6, 7 and 8 (profile not found, IO and parse failures) log as errors with the
            // throwable. The throwable must be a Throwable or null for the cast to pass. Every
            // other code logs at debug level.
            boolean isError = resultCode == 6 || resultCode == 7 || resultCode == 8;
            if (isError) {
                  Log.e("ProfileInstaller", result, (Throwable) throwable);
            } else {
                  Log.d("ProfileInstaller", result);
            }
            ((ProfileInstallReceiver) this.value).setResultCode(resultCode);
      }

      @Override
      public void onCancel() {
            ((androidx.fragment.app.x) this.value).a();
      }

      /**
       * Requests a refresh only when the activity's screenState is 8, the same state onHrmBound
       * checks.
       */
      public void onMainActivityResult(DeviceEntry journeyResult) {
            MainActivity ma = (MainActivity)this.value;
            if (ma.screenState == 8) ma.requestRefresh();
      }

      /** A message from the device connection, posted to the main thread (DispatchRunnable3 10): shown. */
      public void showAwaitingScreen(String message) {
            // Delegates to onActivityMessage, so the message appears as a toast.
            onActivityMessage(message);
      }

      /** A heart-rate band was bound: the connected devices screen, if showing, is drawn again. */
      public void onHrmBound(DeviceEntry device) {
            MainActivity ma = (MainActivity)this.value;
            if (ma.screenState == 8) ma.showConnectedDevices();
      }

      /**
       * Shows msg as a toast on the wrapped MainActivity.
       */
      public void onActivityMessage(String msg) {
            MainActivity ma = (MainActivity)this.value;
            Uri defaultUri = MainActivity.DEFAULT_URI;
            ma.showToast(msg);
      }

      /**
       * Looks up the item by eventMillis and logs it at the current time, passing the item's
       * defaultAmount and unit as the eid and note arguments. An unknown item gives a LogResult
       * with row id -1 and empty strings, and nothing is inserted.
       */
      public LogResult buildEventResult(long eventMillis) {
            DatabaseHelper h = (DatabaseHelper)this.value;
            ItemRecord item = h.findItem(eventMillis);
            if (item == null) return new LogResult(-1L, System.currentTimeMillis(), "", "", null);
            return buildLogResult(item, item.defaultAmount, item.unit, System.currentTimeMillis(), false);
      }

      /**
       * Inserts one event row for the item and returns the row id with the insert time, normalized
       * eid and trimmed note. A reading record is built from the item's own readings when either
       * one exists. A null item returns row id -1 without touching the database.
       */
      public LogResult buildLogResult(ItemRecord i, String eid, String note, long eventMillis, boolean signIn) {
            DatabaseHelper h = (DatabaseHelper)this.value;
            long now = System.currentTimeMillis();
            if (i == null) return new LogResult(-1L, now, "", "", null);
            Integer hr = i.heartRate;
            // Clamps the event time to now, so an event an hour ahead is logged at the current
            // time.
            long ts = Math.min(eventMillis, now);
            String id = TimeFormat.normalize(eid);
            // A null note becomes empty; any other note loses its surrounding whitespace.
            String n = note == null ? "" : note.trim();
            String acct = i.secondarySource, signInH = i.heartRateSource;
            Integer csH = i.secondaryValue;
            DoseRecord cs = null;
            if (hr != null || csH != null) {
                  // Takes the later of the two reading times, with a missing reading counted as 0.
                  // For example, heart rate at 1000 and secondary at 2000 give 2000.
                  long csTs = Math.max(hr == null ? 0L : i.heartRateMillis, csH == null ? 0L : i.secondaryMillis);
                  // A missing or future reading time falls back to the clamped event time.
                  if (csTs <= 0L || csTs > now) csTs = ts;
                  // Origin is MANUAL when both readings exist from different sources. Otherwise it
                  // is the source of the reading that exists, with heart rate checked first. When
                  // both exist, signInH must be non-null, or equals throws.
                  String origin = hr != null && csH != null && !signInH.equals(acct) ? "MANUAL" : (hr != null ? signInH : acct);
                  // A MANUAL origin gets an empty source label; any other origin gets the fixed
                  // app label.
                  cs = new DoseRecord(0L, "EVENT", csTs, i.heartRate, i.secondaryValue, null, null, null, "", "", origin, "MANUAL".equals(origin) ? "" : "FennoLin", now, now);
            }
            // Also runs when no record was built, or when the built record's firstReading is null.
            if (cs == null || cs.firstReading == null) {
                  Integer live = resolveLiveHeartRate(ts);
                  if (live != null) {
                        // Marks the record as coming from a connected device. It keeps the earlier
                        // record's time and secondReading when there was one, and otherwise uses
                        // the event time.
                        cs = new DoseRecord(0L, "EVENT", cs == null ? ts : cs.timeMillis, live, cs == null ? null : cs.secondReading, null, null, null, "", "", "CONNECTED_DEVICE", "tilttrace_bridge", now, now);
                  }
            }
            // The two calls differ only in the final flag, which mirrors signIn.
            long rowId = signIn ? h.insertEvent(i.id, ts, id, n, "", cs, null, now, "", true) : h.insertEvent(i.id, ts, id, n, "", cs, null, now, "", false);
            // Follow-up scheduling runs only after a positive row id. Each step catches its own
            // failure, so one failing does not skip the other or undo the row.
            if (rowId > 0) {
                  try {
                        new FriendSessionStore(((DatabaseHelper)this.value).context, (byte) 20).onEventAdded(i.id);
                  } catch (Throwable t) {
                        Log.e("FennoLin", "LogEventCommand: onLogged scheduling failed; log preserved", t);
                  }
                  try {
                        TrustedCircleNotifier.scheduleSyncSoon(((DatabaseHelper)this.value).context);
                  } catch (Throwable t) {
                        Log.e("FennoLin", "LogEventCommand: scheduleSoon failed; log preserved", t);
                  }
            }
            // The row id is returned as is, so a non-positive id reaches the caller unchanged.
            return new LogResult(rowId, now, id, n, null);
      }

      /**
       * For a text editor, or in edit mode, the view itself takes focus. Otherwise the window's
       * currently focused view is used, falling back to the content view.
       */
      public void requestViewFocus() {
            View v = (View)this.value;
            if (v == null) return;
            View focus;
            if (v.isInEditMode() || v.onCheckIsTextEditor()) {
                  v.requestFocus();
                  focus = v;
            } else {
                  focus = v.getRootView().findFocus();
            }
            if (focus == null) {
                  focus = v.getRootView().findViewById(android.R.id.content);
            }
            // Nothing is posted unless the chosen view's window has focus. ViewTask with tag 6
            // then runs on that view's message queue.
            if (focus == null || !focus.hasWindowFocus()) return;
            focus.post(new ViewTask(focus, (byte) 6));
      }

      /**
       * Always reports the item as not handled.
       */
      @Override
      public boolean onMenuItemSelected(MenuModel menu, MenuItem item) { return false; }

      @Override
      public void releaseListener(Throwable t) {}

      /**
       * Stores the completer in the wrapped CombinedFuture once; a second call fails the
       * checkState check. Returns a label built from this wrapper's toString.
       */
      @Override
      public Object setResult(FutureCompleter result) {
            CombinedFuture listener = (CombinedFuture)this.value;
            Checks.checkState("The result can only set once!", listener.completer == null);
            listener.completer = result;
            return "ListFuture[" + this + "]";
      }

      /**
       * Writes a protobuf group: a start tag (wire type 3), the message body through
       * schema.writeTo, then an end tag (wire type 4) with the same field number. The end tag must
       * come after the body.
       */
      public void writeGroupField(int field, Object value, ProtoSchema schema) {
            ProtoMessage msg = (ProtoMessage)value;
            CodedOutput out = (CodedOutput)this.value;
            out.writeTag(field, 3);
            schema.writeTo(msg, out.wrapper);
            out.writeTag(field, 4);
      }

      /**
       * Writes a length-delimited field: the tag, the serialized size, then the message bytes. The
       * size must come from the same schema that writes the bytes, or the length prefix would not
       * match.
       */
      public void writeLengthDelimitedField(int field, Object value, ProtoSchema schema) {
            ProtoMessage msg = (ProtoMessage)value;
            CodedOutput out = (CodedOutput)this.value;
            // Packs the field number with wire type 2; for example, field 5 gives 5 << 3 | 2 = 42.
            out.writeUInt32NoTag((field << 3) | 2);
            out.writeUInt32NoTag(msg.getSerializedSize(schema));
            schema.writeTo(msg, out.wrapper);
      }

      /**
       * Reads every row of the content query into a map from column 0 to column 1. Duplicate keys
       * keep the last row's value. The cursor is closed in finally even if a read throws.
       */
      public Object queryKeyValueMap() {
            ContentConfigSource cp = (ContentConfigSource)this.value;
            Cursor cursor = cp.resolver.query(cp.uri, ContentConfigSource.PROJECTION, null, null, null);
            // A null cursor, or zero rows below, returns the shared immutable empty map, so
            // callers must not modify the result.
            if (cursor == null) return Collections.EMPTY_MAP;
            try {
                  int n = cursor.getCount();
                  if (n == 0) return Collections.EMPTY_MAP;
                  // Up to 256 rows use ArrayMap; larger results use a HashMap with load
                  // factor 1.0, so n entries fit without a resize.
                  Map<String, String> map = n <= 256 ? new ArrayMap<>(n) : new HashMap<>(n, 1.0f);
                  while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                  }
                  return map;
            } finally {
                  cursor.close();
            }
      }

      /**
       * Maps each setting equal to 2 to the full option (all classifications, landmarks and
       * contours, accurate mode) and any other value to the minimal one. It then starts a fetch at
       * most once per 30 seconds for each module event.
       */
      public void runFaceDetection(FaceDetectorSettings opts, ModuleEvent moduleType, ModuleFetchCallback fetchCallback) {
            FaceOptionsBuilder optionsBuilder = new FaceOptionsBuilder();
            if (opts.classificationMode == 2) optionsBuilder.classificationMode = ClassificationType.ALL_CLASSIFICATIONS;
            else optionsBuilder.classificationMode = ClassificationType.NO_CLASSIFICATIONS;
            if (opts.landmarkMode == 2) optionsBuilder.landmarkMode = LandmarkMode.ALL_LANDMARKS;
            else optionsBuilder.landmarkMode = LandmarkMode.NO_LANDMARKS;
            if (opts.contourMode == 2) optionsBuilder.contourMode = ContourMode.ALL_CONTOURS;
            else optionsBuilder.contourMode = ContourMode.NO_CONTOURS;
            if (opts.performanceMode == 2) optionsBuilder.performanceMode = PerformanceMode.ACCURATE;
            else optionsBuilder.performanceMode = PerformanceMode.FAST;
            optionsBuilder.trackingEnabled = opts.trackingEnabled;
            optionsBuilder.minFaceSize = opts.minFaceSize;
            FaceDetectionOptions fcOpts = new FaceDetectionOptions(optionsBuilder);
            // apiLevel is 1 only for the face-detection create event, and 0 for every other event.
            int apiLevel = moduleType == ModuleEvent.OPTIONAL_MODULE_FACE_DETECTION_CREATE ? 1 : 0;
            FaceModuleLoader fdp = (FaceModuleLoader)this.value;
            ResultTask retrieveTask = fdp.retrieveTask;
            HashMap<ModuleEvent, Long> lastFetchTime = fdp.lastFetchTimes;
            // elapsedRealtime is monotonic, so wall-clock changes do not shift the 30-second
            // window.
            long now = SystemClock.elapsedRealtime();
            // A fetch is due when this event has no recorded time or the last one is over 30000 ms
            // old. For example, a last fetch at 10000 and now at 45000 gives 35000, so it runs.
            boolean needsFetch = lastFetchTime.get(moduleType) == null
                || now - lastFetchTime.get(moduleType) > 30000L;
            if (!needsFetch) return;
            // The time is recorded before scheduling, so a repeat call within 30 seconds returns
            // early even if this fetch fails.
            lastFetchTime.put(moduleType, now);
            EventProxy proxy = new EventProxy((byte) 3);
            BillingTaskHandler api = new BillingTaskHandler((byte) 12);
            api.payload = fcOpts;
            api.source = fetchCallback;
            proxy.payload = new FaceOptionsPayload(api);
            LogEventRequest fetchRequest = new LogEventRequest(0);
            EventFlags flags = new EventFlags(0);
            fetchRequest.flags = flags;
            fetchRequest.event = proxy;
            FennoLinUtils.initialize();
            fetchRequest.apiLevel = apiLevel;
            // Uses the retrieved name when retrieveTask succeeded, and otherwise resolves one from
            // fdp.modelName.
            String modelFile = retrieveTask.isSuccessful() ? (String) retrieveTask.getResult() : ModelNames.INSTANCE.resolve(fdp.modelName);
            Scheduler.execute(1, new LogEventTask(fdp, fetchRequest, moduleType, modelFile, (byte) 2));
      }
}
