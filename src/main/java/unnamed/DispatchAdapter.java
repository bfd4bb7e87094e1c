/*
 * Serves many callback interfaces from one class: object_ holds the target, and byte_ picks a
 * branch in runTask, onFrame and handleResult, whose cases expect different object_ types. Most
 * methods cast object_ to one fixed type, so an instance must be built with the object that fits
 * the interface it is called through, or a ClassCastException follows at call time. Its jobs range
 * from a gzip JSON HTTP upload to event-store transactions, camera frames, view insets and
 * activity results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.fennolin.app.BackupSettingsActivity;
import com.fennolin.app.FennoLinApp;
import com.fennolin.app.OnboardingActivity;
import com.fennolin.app.UnifiedPermissionsActivity;
import com.fennolin.app.UpdateSplashActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DispatchAdapter implements ResultCallback, ServiceOperation, FutureFunction, ResultListener, GuardedBlock, FrameListener, InsetsListener, Transformer2, CompletionListener, DatabaseFactory, TaskCallback {
    /**
     * Target object for the callbacks; its runtime type must fit the method called and, where
     * branches exist, the byte_ tag.
     */
    public final Object object_;
    /**
     * Branch tag read by runTask (17), onFrame (11) and handleResult (1, 15); other values take
     * the default branch.
     */
    public final byte byte_;

    public DispatchAdapter(Object object, byte byte_) {
        super();
        this.byte_ = byte_;
        this.object_ = object;
    }

    @Override
    public final CloseableResource createDatabaseTask(DatabaseConfig config) {
        return ((WorkDatabase.Companion) null).a((Context) this.object_, config);
    }

    @Override
    public final ListenableFutureCompat apply(Object input) {
        return (ListenableFutureCompat)((SingleArgFunction)this.object_).invoke(input);
    }

    /**
     * Uses neither object_ nor byte_: the source is completed at once with Logger4.fromInterface
     * applied to the bound service.
     */
    @Override
    public final void bindService(IInterface service, CompletionSource source) throws RemoteException {
        source.setResult(Logger4.fromInterface(service));
    }

    @Override
    public final void onResult(ResultEvent event) {
        ((FrameAnalyzer)this.object_).process(event);
    }

    @Override
    public final void onResult(Object result) {
        onResult((ResultEvent) result);
    }

    /**
     * Blocking POST of request.payload to request.target; returns the status, a redirect URL for
     * 301, 302 or 307, and for 200 the value parsed from the body, else 0.
     */
    public final UrlRecord uploadRequest(NoteData request) throws IOException {
        TransportBackend backend = (TransportBackend)this.object_;
        URL url = (URL)request.target;
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }

        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed, so 301, 302 and 307 reach the code below and come back with
        // their Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String)request.token;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Closing both streams at the end of this block writes the gzip trailer and completes the
        // body before getResponseCode runs.
        try (OutputStream outputStream = connection.getOutputStream();
             GZIPOutputStream stream = new GZIPOutputStream(outputStream)) {
            ViewDelegate encoderHolder = backend.encoderHolder;
            LogBatch batch = (LogBatch)request.payload;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderConfig config = (EncoderConfig)encoderHolder.config;
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer, config.objectHandlers, config.valueHandlers, config.fallbackHandler, config.ignoreNullValues);
            jsonWriter.write(batch);
            jsonWriter.finish();
            // The BufferedWriter is not a try resource, so this flush moves its buffered
            // characters into the gzip stream before that stream closes.
            jsonWriter.output.flush();
        } catch (ConnectException | UnknownHostException e) {
            TraceLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new UrlRecord(500, (URL)null, 0L);
        } catch (ConfigException | IOException e) {
            TraceLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new UrlRecord(400, (URL)null, 0L);
        }

        int responseCode = connection.getResponseCode();
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", responseCode));
        }

        TraceLog.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TraceLog.logDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Example: 404 returns (404, null, 0); 200 goes on to parse the body; 301, 302 or 307 skip
        // to the Location lookup.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new UrlRecord(responseCode, (URL)null, 0L);
            }

            // The body is gunzipped only when the reply says Content-Encoding gzip, otherwise
            // parsed raw; both streams close after parsing.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).value;
                return new UrlRecord(responseCode, (URL)null, waitMillis);
            }
        }

        String location = connection.getHeaderField("Location");
        return new UrlRecord(responseCode, new URL(location), 0L);
    }

    @Override
    public final Object runTask() {
        switch (byte_) {
            case 17: {
                EventStoreHolder holder = (EventStoreHolder) object_;
                EventStore store = holder.store;
                SQLiteDatabase database = store.getDatabase();
                // Both statements share one transaction: endTransaction in finally commits only if
                // setTransactionSuccessful was reached, so a failure in either leaves the table
                // and the timestamp unchanged.
                database.beginTransaction();

                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }

            default: {
                MetadataRepo repo = (MetadataRepo) object_;
                EventStore store = (EventStore) repo.eventStore;
                // Every EventContext the query returns is scheduled with arguments 1 and false; an
                // empty result schedules nothing.
                for (EventContext context : (Iterable<EventContext>) store.query(new Logger4((byte) 18))) {
                    NoteData scheduler = (NoteData) repo.scheduler;
                    scheduler.schedule(context, 1, false);
                }

                return null;
            }
        }
    }

    /**
     * Opens a fresh DatabaseHelper per call and closes it in finally even if findItem throws;
     * returns null when findItem does, else copies the record's six fields.
     */
    public TaggedEvent loadEntry(long id){
        FennoLinApp app = (FennoLinApp)this.object_;
        FennoLinApp appInstance = FennoLinApp.instance;
        DatabaseHelper db = new DatabaseHelper(app, 0);
        TaggedEvent loadedItem;
        try {
            ItemRecord rec = db.findItem(id);
            if (rec == null) {
                loadedItem = null;
            } else {
                loadedItem = new TaggedEvent(rec.id, rec.name, rec.unit, rec.defaultAmount, rec.latestTime, rec.intervalMinutes);
            }
        } finally {
            db.close();
        }

        return loadedItem;
    }

    /**
     * Tag 11 counts and processes the frame through an ImageQueue; any other tag adds the latest
     * acquired image to a ZslControl's imageBuffer.
     */
    @Override
    public final void onFrame(ImageFrame frame) {
        switch (byte_) {
            case 11: {
                ImageQueue queue = (ImageQueue) object_;
                // pendingCount is raised under queue.lock so concurrent increments are not lost;
                // process runs after the lock is released.
                synchronized (queue.lock) {
                    queue.pendingCount = queue.pendingCount + 1;
                }

                queue.process(frame);
                break;
            }
            default: {
                ZslControl control = (ZslControl) object_;

                try {
                    StateResult image = frame.acquireLatest();
                    if (image != null) {
                        control.imageBuffer.add(image);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from acquiring is logged and swallowed, so this
                    // frame is skipped and the callback returns normally.
                    String message = "Failed to acquire latest image IllegalStateException = " + e.getMessage();
                    LogUtil.error("ZslControlImpl", message);
                }
            }
        }
    }

    /**
     * Pads sides by dp(24), top by inset plus dp(10), bottom by inset plus dp(18); with top inset
     * 48 and dp(10) giving 30, top is 78.
     */
    @Override
    public final InsetsAnimationState applyWindowInsets(View view, InsetsAnimationState state) {
        OnboardingActivity activity = (OnboardingActivity) object_;
        int background = OnboardingActivity.colorBackground;
        EdgeInsets insets = state.impl.getInsets(519);
        int left = activity.dp(24);
        int top = insets.top;
        int paddingTop = activity.dp(10) + top;
        int right = activity.dp(24);
        int bottom = insets.bottom;
        view.setPadding(left, paddingTop, right, activity.dp(18) + bottom);
        return state;
    }

    @Override
    public final void handleResult(Object input) {
        switch (byte_) {
            case 1: {
                BackupSettingsActivity activity = (BackupSettingsActivity) object_;
                ResultData result = (ResultData) input;
                int NO_FLAG = BackupSettingsActivity.NO_FLAG;
                // -1 is Activity.RESULT_OK; any other code, or null data, skips sign-in handling
                // and goes straight to renderContent.
                if (result.resultCode == -1) {
                    Intent data = result.data;
                    if (data != null) {
                        try {
                            // lets the checked ApiException be caught below
                            if (false) {
                                throw (ApiException) null;
                            }
                            GoogleSignInAccount account = (GoogleSignInAccount) GoogleSignIn.getSignedInAccountFromIntent(data).e();
                            // With an account, it is stored first and then a BackupTask starts on
                            // a new thread, not the one delivering this result.
                            if (account != null) {
                                AccountHelper helper = activity.accountHelper;
                                helper.storeAccount(account);
                                Thread thread = new Thread(new BackupTask(activity, (byte) 0));
                                thread.start();
                            }
                        } catch (ApiException e) {
                            // A failed sign-in shows a short toast with its status code; no
                            // account is stored and no backup starts.
                            int statusCode = e.getStatusCode();
                            Toast.makeText(activity, "Google Sign-In failed (" + statusCode + ")", 0).show();
                        }
                    }
                }

                // Runs after success, cancellation and failure alike, so the screen redraws in
                // each case.
                activity.renderContent();
                break;
            }
            case 15: {
                UnifiedPermissionsActivity activity = (UnifiedPermissionsActivity) object_;
                Map results = (Map) input;
                int BACKGROUND_COLOR = UnifiedPermissionsActivity.BACKGROUND_COLOR;
                activity.requestNextPermission();
                break;
            }
            default: {
                UpdateSplashActivity activity = (UpdateSplashActivity) object_;
                Map results = (Map) input;
                int backgroundColor = UpdateSplashActivity.BACKGROUND_COLOR;
                activity.showPermissionPrompt();
            }
        }
    }

    /**
     * Clears the stored account without inspecting task, so it runs the same whether the completed
     * task succeeded or failed.
     */
    @Override
    public final void onComplete(CompletedTask task) {
        BackupScheduler scheduler = (BackupScheduler) object_;
        AccountHelper helper = scheduler.accountHelper;
        helper.clearAccount();
        Log.d("FennoLin.BackupManager", "Signed out");
    }

    /**
     * The wrapped function's result is cast to CameraProvider, so any other return type throws
     * ClassCastException here.
     */
    @Override
    public Object transform(Object input){
        return (CameraProvider) ((SingleArgFunction)this.object_).invoke(input);
    }
}
