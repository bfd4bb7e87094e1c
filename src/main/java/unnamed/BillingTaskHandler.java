/*
 * Turns one reusable object into several unrelated jobs, picked by the taskType byte set in each
 * constructor, with payload and source reinterpreted to match. For types 1 to 7 and the default
 * case, accept packs a request object and the api client's callback into a Parcel for a remote
 * identity service. Type 10 holds a logging transport plus base client info, used by the two log
 * methods to send billing events. Type 0 uses payload as a lock and source as a small deque that
 * enqueueFrame and takeLast share. getCachedString expects a ComponentHolder in source and a key
 * string in payload.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.RemoteCall;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class BillingTaskHandler implements RemoteCall, BillingActionRegistry {
    /**
     * Fixed at construction; accept branches on it, and it tells which casts of payload and source
     * the other methods can rely on.
     */
    public final byte taskType;
    /**
     * Its type depends on the constructor: request object, TransportHolder, lock object, key
     * string or CounterHolder.
     */
    public Object payload;
    /**
     * Its type depends on the constructor: api client, ClientInfoProto, ArrayDeque of frames,
     * ComponentHolder or factory.
     */
    public Object source;

    /**
     * Logging setup: payload becomes the TransportHolder and source the client info that each log
     * request copies.
     */
    public BillingTaskHandler(Context context, ClientInfoProto client) {
        this.taskType = 10;
        TransportHolder transportHolder = new TransportHolder();
        try {
            // initialize runs first so that getInstance below has a runtime to return.
            EventTransportRuntime.initialize(context);
            transportHolder.transport = EventTransportRuntime.getInstance().newFactory(TransportDestinations.CCT).getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new EventTransformer((byte) 12));
        } catch (Throwable th) {
            // Any failure while building the transport is kept in the holder's failed flag instead
            // of thrown, so the constructor still completes.
            transportHolder.failed = true;
        }
        this.payload = transportHolder;
        this.source = client;
    }

    /**
     * Needs the type-0 layout, with payload as lock and source as ArrayDeque; it removes the
     * oldest entry from the tail, and ArrayDeque.removeLast throws NoSuchElementException when the
     * deque is empty. enqueueFrame calls it while already holding the same monitor, which Java
     * locks allow.
     */
    public final Object takeLast() {
        synchronized (this.payload) {
            return ((ArrayDeque) this.source).removeLast();
        }
    }

    /**
     * method is the connected service client and taskSource receives the outcome. Each case wraps
     * the api client and result holder in a binder callback, checks the request, builds metadata
     * from the client's context, then writes callback, request and metadata into a parcel and
     * transacts.
     */
    @Override
    public final void accept(Object method, Object taskSource) {
        // Mapping: 1 revoke access (code 3), 2 clear token (4), 3 authorization (1), 4 save
        // password (2), 5 save linking token (1), 6 sign-in intent (3), 7 phone hint (4), any
        // other value begin sign-in (1). Codes repeat because each goes to a different proxy type.
        switch (this.taskType) {
            case 1: {
                AuthorizationApiClient apiClient = (AuthorizationApiClient) this.source;
                ResultHolder resultHolder = (ResultHolder) taskSource;
                ServiceClient client = (AuthorizationServiceClient) method;
                IInterface callback = new RevokeAccessCallback(apiClient, resultHolder);
                ServiceProxy service = (AuthorizationServiceProxy) client.getService();
                RevokeAccessRequest revokeAccessRequest = (RevokeAccessRequest) this.payload;
                // A null request stops here, before a parcel is obtained or anything is sent.
                ArgumentChecks.requireNonNull(revokeAccessRequest);
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                // The parcel is read in write order, so callback binder, request and metadata must
                // stay in this sequence.
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, revokeAccessRequest);
                ParcelHelper.writeParcelable(parcel, metadata);
                // Transaction 3 on the authorization proxy, paired with a RevokeAccessCallback.
                service.transact(3, parcel);
                return;
            }
            case 2: {
                AuthorizationApiClient apiClient = (AuthorizationApiClient) this.source;
                ResultHolder resultHolder = (ResultHolder) taskSource;
                ServiceClient client = (AuthorizationServiceClient) method;
                // Clear-token uses its own StatusResultCallback instead of the shared
                // CallbackAdapter.
                IInterface callback = new StatusResultCallback(apiClient, resultHolder);
                ServiceProxy service = (AuthorizationServiceProxy) client.getService();
                ClearTokenRequest clearTokenRequest = (ClearTokenRequest) this.payload;
                ArgumentChecks.requireNonNull(clearTokenRequest);
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, clearTokenRequest);
                ParcelHelper.writeParcelable(parcel, metadata);
                service.transact(4, parcel);
                return;
            }
            case 3: {
                AuthorizationApiClient apiClient = (AuthorizationApiClient) this.source;
                ResultHolder resultHolder = (ResultHolder) taskSource;
                ServiceClient client = (AuthorizationServiceClient) method;
                // The two-argument CallbackAdapter constructor; cases 4 to 8 pass a byte tag
                // instead, using values 0 through 4.
                IInterface callback = new CallbackAdapter(apiClient, resultHolder);
                ServiceProxy service = (AuthorizationServiceProxy) client.getService();
                AuthorizationRequest authorizationRequest = (AuthorizationRequest) this.payload;
                ArgumentChecks.requireNonNull(authorizationRequest);
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, authorizationRequest);
                ParcelHelper.writeParcelable(parcel, metadata);
                service.transact(1, parcel);
                return;
            }
            case 4: {
                // Cases 4 and 5 go to the credential-saving proxy; they differ in request type,
                // adapter tag (1 or 0) and code (2 or 1).
                CredentialSavingApiClient apiClient = (CredentialSavingApiClient) this.source;
                ResultHolder resultHolder = (ResultHolder) taskSource;
                ServiceClient client = (CredentialSavingServiceClient) method;
                IInterface callback = new CallbackAdapter(apiClient, resultHolder, (byte) 1);
                ServiceProxy service = (CredentialSavingServiceProxy) client.getService();
                SavePasswordRequest savePasswordRequest = (SavePasswordRequest) this.payload;
                ArgumentChecks.requireNonNull(savePasswordRequest);
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, savePasswordRequest);
                ParcelHelper.writeParcelable(parcel, metadata);
                service.transact(2, parcel);
                return;
            }
            case 5: {
                CredentialSavingApiClient apiClient = (CredentialSavingApiClient) this.source;
                ResultHolder resultHolder = (ResultHolder) taskSource;
                ServiceClient client = (CredentialSavingServiceClient) method;
                IInterface callback = new CallbackAdapter(apiClient, resultHolder, (byte) 0);
                ServiceProxy service = (CredentialSavingServiceProxy) client.getService();
                SaveAccountLinkingTokenRequest accountLinkingTokenRequest = (SaveAccountLinkingTokenRequest) this.payload;
                ArgumentChecks.requireNonNull(accountLinkingTokenRequest);
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, accountLinkingTokenRequest);
                ParcelHelper.writeParcelable(parcel, metadata);
                service.transact(1, parcel);
                return;
            }
            case 6: {
                SignInApiClient apiClient = (SignInApiClient) this.source;
                ResultHolder resultHolder = (ResultHolder) taskSource;
                ServiceClient client = (SignInServiceClient) method;
                // Tag 3 pairs with the sign-in intent request; phone hint uses 4 and begin sign-in
                // uses 2.
                IInterface callback = new CallbackAdapter(apiClient, resultHolder, (byte) 3);
                ServiceProxy service = (SignInServiceProxy) client.getService();
                GetSignInIntentRequest signInIntentRequest = (GetSignInIntentRequest) this.payload;
                ArgumentChecks.requireNonNull(signInIntentRequest);
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, signInIntentRequest);
                ParcelHelper.writeParcelable(parcel, metadata);
                service.transact(3, parcel);
                return;
            }
            case 7: {
                ResultHolder resultHolder = (ResultHolder) taskSource;
                SignInApiClient apiClient = (SignInApiClient) this.source;
                // Unlike the other cases, this one reads the request without a requireNonNull
                // check.
                GetPhoneNumberHintIntentRequest numberHintIntentRequest = (GetPhoneNumberHintIntentRequest) this.payload;
                ServiceClient client = (SignInServiceClient) method;
                IInterface callback = new CallbackAdapter(apiClient, resultHolder, (byte) 4);
                ServiceProxy service = (SignInServiceProxy) client.getService();
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                String accountName = apiClient.accountName;
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, numberHintIntentRequest);
                // Only this case writes an extra field, the api client's account name, placed
                // between the request and the metadata.
                parcel.writeString(accountName);
                ParcelHelper.writeParcelable(parcel, metadata);
                service.transact(4, parcel);
                return;
            }
            // Taken for any taskType outside 1 to 7 and expects a BeginSignInRequest in payload
            // and a SignInApiClient in source.
            default: {
                SignInApiClient apiClient = (SignInApiClient) this.source;
                ResultHolder resultHolder = (ResultHolder) taskSource;
                ServiceClient client = (SignInServiceClient) method;
                IInterface callback = new CallbackAdapter(apiClient, resultHolder, (byte) 2);
                ServiceProxy service = (SignInServiceProxy) client.getService();
                BeginSignInRequest beginSignInRequest = (BeginSignInRequest) this.payload;
                ArgumentChecks.requireNonNull(beginSignInRequest);
                ApiMetadata metadata = MetadataFactory.create(client.getContext());
                Parcel parcel = service.obtainParcel();
                int flags = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                ParcelHelper.writeParcelable(parcel, beginSignInRequest);
                ParcelHelper.writeParcelable(parcel, metadata);
                service.transact(1, parcel);
                return;
            }
        }
    }

    // Buffers only frames whose focus, exposure and white balance have settled; at most three are kept.
    public final void enqueueFrame(StateResult frame) {
        // Capture metadata exists only when the frame info is a CaptureResultFrameInfo; any other
        // kind leaves it null, and the frame is rejected.
        FrameInfo frameInfo = frame.getFrameInfo();
        Object frame2 = null;
        FrameMetadata captureResult;
        if (frameInfo instanceof CaptureResultFrameInfo) {
            captureResult = ((CaptureResultFrameInfo) frameInfo).captureResult;
        } else {
            captureResult = null;
        }
        // A rejected frame is closed here and never stored, so this method takes charge of
        // releasing every frame it receives.
        if (captureResult == null || !((captureResult.getAfState() == AutoFocusState.LOCKED_FOCUSED || captureResult.getAfState() == AutoFocusState.PASSIVE_FOCUSED)
                && captureResult.getAeState() == AutoExposureState.CONVERGED && captureResult.getAwbState() == AutoWhiteBalanceState.CONVERGED)) {
            frame.close();
            return;
        }
        synchronized (payload) {
            // New frames go to the head, so the tail holds the oldest. Example: deque [C, B, A] at
            // size 3 plus new frame D removes A and leaves [D, C, B].
            if (((ArrayDeque<StateResult>) source).size() >= 3) {
                frame2 = takeLast();
            }
            ((ArrayDeque<StateResult>) source).addFirst(frame);
        }
        // The evicted frame is closed after the monitor is released, so closing does not run while
        // the deque lock is held.
        if (frame2 != null) {
            ((StateResult) frame2).close();
        }
    }

    // Looks the key up in the shared cache first, then queries the content provider and caches the answer.
    public final Object getCachedString() {
        // The Context comes from the holder's primary field; payload is the settings key to look
        // up.
        ComponentHolder wg = (ComponentHolder) source;
        String str = (String) payload;
        ContentResolver resolver = ((Context) wg.primary).getContentResolver();
        Uri contentUri = SettingsCache.CONTENT_URI;
        Object lock2 = SettingsCache.class;
        Object lock;
        // The class object guards every static SettingsCache field, and the same lock is taken
        // again below before writing results.
        synchronized (lock2) {
            HashMap hashMap = SettingsCache.cache;
            // On first use this builds the map with load factor 1.0, creates a generation token
            // and registers a content observer on the URI and its descendants.
            if (hashMap == null) {
                SettingsCache.changed.set(false);
                SettingsCache.cache = new HashMap<>(16, 1.0F);
                SettingsCache.generation = new Object();
                resolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new ChangeObserver(null, (byte) 0));
            } else if (SettingsCache.changed.getAndSet(false)) {
                SettingsCache.cache.clear();
                SettingsCache.boolCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.generation = new Object();
            }
            // The token is captured before the lock is released; the provider query runs unlocked
            // and is checked against this token later.
            lock = SettingsCache.generation;
            // containsKey also matches keys cached as null, so a key known to be missing returns
            // null without a new query.
            if (SettingsCache.cache.containsKey(str)) {
                String str2 = (String) SettingsCache.cache.get(str);
                return str2;
            }
            int length = SettingsCache.keys.length;
        }
        // The key is passed only as a selection argument with a null selection string, leaving its
        // meaning to the provider.
        Cursor query = resolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{str}, null);
        if (query != null) {
            String str3;
            try {
                if (query.moveToFirst()) {
                    // Column index 1 holds the value for the first matching row.
                    str3 = query.getString(1);
                } else {
                    // An empty cursor stores null for the key, but only if no invalidation
                    // happened during the query; for example, when the cache was cleared and the
                    // token replaced mid-query, the stale answer is dropped instead of being
                    // placed in the new cache.
                    synchronized (lock2) {
                        if (lock == SettingsCache.generation) {
                            SettingsCache.cache.put(str, null);
                        }
                    }
                    return null;
                }
            } finally {
                // The finally block closes the cursor on both paths, including the early return
                // for an empty result.
                query.close();
            }
            if (str3 != null && str3.equals(null)) {
                str3 = null;
            }
            synchronized (lock2) {
                // Same generation check as the empty case, so a value read before an invalidation
                // is returned but not cached.
                if (lock == SettingsCache.generation) {
                    SettingsCache.cache.put(str, str3);
                }
            }
            if (str3 != null) {
                return str3;
            }
        }
        // A null cursor returns null and caches nothing, so the next call queries again.
        return null;
    }

    /**
     * Sends one log request with a type-4 event and the result-update action; a non-null outcome
     * adds a nested entry with its response code and debug message. A nonzero j is set as the
     * timestamp on a copy of the client info. Needs the type-10 layout.
     */
    public final void logResultUpdate(BillingOutcome billingResult, long j) {
        try {
            Client billingEventProto1 = BillingEventProto.newBuilder();
            // Each setter is preceded by ensureMutable on the builder it writes to, so the
            // builder's message can be written.
            billingEventProto1.ensureMutable();
            BillingEventProto.setType((BillingEventProto) billingEventProto1.message, 4);
            BillingConstants billingConstants = BillingConstants.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            billingEventProto1.ensureMutable();
            BillingEventProto.setAction((BillingEventProto) billingEventProto1.message, billingConstants);
            if (billingResult != null) {
                Client sessionEntryProto1 = SessionEntryProto.newBuilder();
                int i = billingResult.responseCode;
                sessionEntryProto1.ensureMutable();
                SessionEntryProto.setCount((SessionEntryProto) sessionEntryProto1.message, i);
                String str = billingResult.debugMessage;
                sessionEntryProto1.ensureMutable();
                SessionEntryProto.setLabel((SessionEntryProto) sessionEntryProto1.message, str);
                billingEventProto1.ensureMutable();
                BillingEventProto.setSessionEntry((BillingEventProto) billingEventProto1.message, (SessionEntryProto) sessionEntryProto1.build());
            }
            Client logRequestProto1 = LogRequestProto.newBuilder();
            ClientInfoProto clientInfoProto = (ClientInfoProto) this.source;
            // Zero means no timestamp and the stored client info goes in as is; otherwise only the
            // local variable gets the rebuilt copy, and this.source keeps its reference.
            if (j != 0L) {
                Client clientInfoBuilder = (ClientInfoProtoBuilder) clientInfoProto.toBuilder();
                clientInfoBuilder.ensureMutable();
                ClientInfoProto.setTimestamp((ClientInfoProto) clientInfoBuilder.message, j);
                clientInfoProto = (ClientInfoProto) clientInfoBuilder.build();
            }
            logRequestProto1.ensureMutable();
            LogRequestProto.setClientInfo((LogRequestProto) logRequestProto1.message, clientInfoProto);
            logRequestProto1.ensureMutable();
            LogRequestProto.addLogEvent((LogRequestProto) logRequestProto1.message, (BillingEventProto) billingEventProto1.build());
            LogRequestProto logRequestProto = (LogRequestProto) logRequestProto1.build();
            ((TransportHolder) this.payload).send(logRequestProto);
        } catch (Throwable th) {
            // Every Throwable from building or sending is logged as a warning and swallowed, so
            // logging never fails the caller.
            LogUtil.warnWithCause("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Logs a type-2 event carrying the task result, with the stored client info unchanged and no
     * timestamp; it needs the type-10 layout.
     */
    public final void logTaskResult(TaskResult taskResult) {
        try {
            Client logRequestProto1 = LogRequestProto.newBuilder();
            ClientInfoProto clientInfoProto = (ClientInfoProto) this.source;
            logRequestProto1.ensureMutable();
            LogRequestProto.setClientInfo((LogRequestProto) logRequestProto1.message, clientInfoProto);
            Client billingEventProto2 = BillingEventProto.newBuilder();
            billingEventProto2.ensureMutable();
            // The payload is cleared before the type and new payload are set on the fresh builder.
            BillingEventProto.clearPayload((BillingEventProto) billingEventProto2.message);
            billingEventProto2.ensureMutable();
            BillingEventProto.setType((BillingEventProto) billingEventProto2.message, 2);
            billingEventProto2.ensureMutable();
            BillingEventProto.setPayload((BillingEventProto) billingEventProto2.message, taskResult);
            logRequestProto1.ensureMutable();
            LogRequestProto.addLogEvent((LogRequestProto) logRequestProto1.message, (BillingEventProto) billingEventProto2.build());
            LogRequestProto logRequestProto = (LogRequestProto) logRequestProto1.build();
            ((TransportHolder) this.payload).send(logRequestProto);
        } catch (Throwable th) {
            // As in logResultUpdate, failures are only warned about, never thrown.
            LogUtil.warnWithCause("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Generic form used by accept: source is the api client and payload the request whose type
     * matches b.
     */
    public BillingTaskHandler(Object source, Object payload, byte b) {
        this.taskType = b;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Sets only the type; payload and source stay null until assigned from outside.
     */
    public BillingTaskHandler(byte b) {
        this.taskType = b;
    }

    /**
     * Type 13: payload is a counter starting at 0 and source the factory;
     * LockHolder.ensureInstance runs as part of construction.
     */
    public BillingTaskHandler(ComponentFactory factoryAdapter) {
        this.taskType = 13;
        this.payload = new CounterHolder(0);
        this.source = factoryAdapter;
        LockHolder.ensureInstance();
    }

    /**
     * Type 0 setup for enqueueFrame and takeLast: a private lock object and a deque sized for the
     * three-frame limit.
     */
    public BillingTaskHandler(Logger2 volleyLog) {
        this.taskType = 0;
        this.payload = new Object();
        this.source = new ArrayDeque<>(3);
    }
}
