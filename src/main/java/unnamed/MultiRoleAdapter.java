/*
 * Adapter that plays one of many callback, factory and binder-call roles. Each constructor fixes
 * type and the delegate object, and each method casts delegate to the one type it needs. onResult
 * and accept also branch on type. An instance therefore works only through the methods matching
 * what its constructor stored; a method whose cast does not match delegate throws
 * ClassCastException. Some constructors build the delegate themselves, and one links the delegate
 * back to this adapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.IInterface;
import android.os.Parcel;
import android.util.TypedValue;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.fennolin.app.MainActivity;
import com.fennolin.app.R;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiRoleAdapter implements ResultCallback3, gz0, FailureListener, ReleaseListener, ErrorListener, SwipeHandler, RemoteCall, o52, cu0, ProfileChecker, zq3, gy0 {
    public final byte type;
    public final Object delegate;

    public MultiRoleAdapter(byte b) {
        this.type = b;
        // Only b == 14 gets a one-count latch for onFailure or onResult to release. Every other
        // byte looks up the ExtraCroppingQuirk handler from AppStartupInitializer.sInstance.
        if (b != 14) {
            ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) AppStartupInitializer.sInstance.findHandlerOfType(ExtraCroppingQuirk.class);
            this.delegate = quirk;
            return;
        }
        this.delegate = new CountDownLatch(1);
    }

    public MultiRoleAdapter(Object object, byte b) {
        this.type = b;
        this.delegate = object;
    }

    public MultiRoleAdapter(GoogleApi googleApi, NoContentsParcelable noContentsParcelable, byte b) {
        this.type = b;
        this.delegate = noContentsParcelable;
    }

    public MultiRoleAdapter(CodedWriter codedWriter) {
        this.type = 17;
        this.delegate = codedWriter;
        // Gives the writer a reference back to this adapter, so the two objects point at each
        // other.
        codedWriter.adapter = this;
    }

    public MultiRoleAdapter(Context context) {
        this.type = 15;
        ConfigStore configStore = new ConfigStore();
        this.delegate = new TypedWrapper(new ServiceConfig(context, new DetectorOptions(context), new ConfigHolder(context, configStore, (byte) 0)), (byte) 26);
    }

    public MultiRoleAdapter(AvailabilityListener listener) {
        this.type = 9;
        this.delegate = new AtomicInteger(0);
    }

    public MultiRoleAdapter(View view) {
        this.type = 4;
        // API level 30 and above get a KeyboardController whose view field is also set explicitly.
        // Older levels get a TypedWrapper around the view. Both use tag 12.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            KeyboardController insetsListener = new KeyboardController(view, (byte) 12);
            insetsListener.view = view;
            this.delegate = insetsListener;
        } else {
            this.delegate = new TypedWrapper(view, (byte) 12);
        }
    }

    /**
     * Requires delegate to be the MainActivity. One TypedValue is reused, so each resolveAttribute
     * call overwrites it and a field is read only right after the call that filled it.
     */
    public void applySplashTheme() {
        int backgroundAttr;
        int postSplashThemeId;
        TypedValue tmpTypedValue = new TypedValue();
        MainActivity context = (MainActivity) this.delegate;
        Resources.Theme theme = context.getTheme();
        backgroundAttr = R.attr.windowSplashScreenBackground;
        theme.resolveAttribute(backgroundAttr, tmpTypedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, tmpTypedValue, true)) {
            theme.getDrawable(tmpTypedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, tmpTypedValue, true);
        // The theme is switched only when postSplashScreenTheme resolves to a non-zero resource
        // id, because 0 means no resource; otherwise the current theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, tmpTypedValue, true) && (postSplashThemeId = tmpTypedValue.resourceId) != 0) {
            context.setTheme(postSplashThemeId);
        }
    }

    @Override
    public void releaseListener(Throwable th) {
        Observer observer = (Observer) this.delegate;
        synchronized (observer.lock) {
            List list = observer.pending;
            // Nulling pending after the loop means a repeat call finds null and releases no
            // surface twice.
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((Surface2) it.next()).release();
                }
                observer.pending = null;
            }
        }
        // This runs after observer.lock is released. registry.lock is taken on its own, so this
        // method never holds both locks at once.
        observer.timer.cancel();
        SessionRegistry observerRegistry = observer.registry;
        observerRegistry.unregister(observer);
        synchronized (observerRegistry.lock) {
            ((LinkedHashSet) observerRegistry.observers).remove(observer);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onError(Throwable th) {
        LogUtil.errorWithCause("ObserverToConsumerAdapter", "Unexpected error in Observable", th);
    }

    @Override
    public void onSuccess(Object obj) {
        ((Acceptor) this.delegate).accept(obj);
    }

    /**
     * Type 7 only checks that obj is null or a Void and does nothing else. Every other type counts
     * down the delegate latch; with the one-count latch from the type 14 constructor, that opens
     * it.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.type) {
            case 7:
                Void unused = (Void) obj;
                break;
            default:
                ((CountDownLatch) this.delegate).countDown();
                break;
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((gz0) this.delegate).get();
        return new EventTransport(context, Integer.valueOf(EventTransport.TRANSPORT_ID), "com.google.android.datatransport.events");
    }

    /**
     * Sends delegate as a request to a bound service chosen by type. obj is the client whose
     * getService proxy carries the call, and obj2 is the TaskSource for the outcome. Any type
     * other than 11, 12 or 16 takes the default account-events path, which sends one-way code 4.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        byte b = this.type;
        Object obj3 = this.delegate;
        switch (b) {
            case 11: {
                BoundServiceClient googleClient = (ServiceSession) obj;
                TaskSource foregroundRegistrationTaskSource = (TaskSource) obj2;
                Api api = SessionApiHolder.API;
                BinderCallbackProxy remoteService = (SessionServiceProxy) googleClient.getService();
                ItemListParcelable registerRequest = (ItemListParcelable) obj3;
                Parcel parcel = remoteService.obtainParcelWithToken();
                int i = ParcelConstants.FLAGS;
                // The leading int marks presence: 0 for a null request with nothing after it, or 1
                // followed by the request's own parcel form.
                if (registerRequest == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    registerRequest.writeToParcel(parcel, 0);
                }

                remoteService.transactOneway(1, parcel);
                // The task is completed with null right after the one-way send, without waiting
                // for any reply.
                foregroundRegistrationTaskSource.complete(null);
                return;
            }
            case 12: {
                TaskSource taskSource = (TaskSource) obj2;
                AccountRequest accountIntentRequest = (AccountRequest) obj3;
                BoundServiceClient accountClient = (AccountClient) obj;
                // The stub holds both the request and the task, so the outcome reaches taskSource
                // through the callback and not here.
                IInterface callback = new AccountCallbackStub(accountIntentRequest, taskSource);
                ProxyBase proxyBase = (ServiceClient) accountClient.getService();
                ApiMetadata apiMetadata = MetadataFactory.create(accountClient.getContext());
                String name = accountIntentRequest.accountName;
                Parcel parcel = proxyBase.obtainParcel();
                int i = ParcelHelper.flags;
                parcel.writeStrongBinder(callback.asBinder());
                parcel.writeString(name);
                ParcelHelper.writeParcelable(parcel, apiMetadata);
                // Writes the binder, then the account name, then the metadata. It sends code 2
                // with transact rather than transactOneway.
                proxyBase.transact(2, parcel);
                return;
            }
            case 16: {
                ProxyRequest request = (ProxyRequest) obj3;
                BoundServiceClient proxySession = (ProxySession) obj;
                TaskSource taskSource = (TaskSource) obj2;
                // Writes the callback before the request and sends one-way code 1. taskSource goes
                // to proxyCallback instead of being completed here.
                ProxyCallback proxyCallback = new ProxyCallback(taskSource, (byte) 0);
                RemoteServiceProxy iAccountService = (RemoteServiceProxy) proxySession.getService();
                Parcel parcel = iAccountService.obtainParcelWithToken();
                ParcelWriter.writeCallback(parcel, proxyCallback);
                ParcelWriter.writeParcelable(parcel, request);
                iAccountService.transactOneway(1, parcel);
                return;
            }
            default: {
                AccountChangeEventsRequest request = (AccountChangeEventsRequest) obj3;
                BoundServiceClient accountSession = (AccountSession) obj;
                TaskSource taskSource = (TaskSource) obj2;
                AccountCallback accountCallback = new AccountCallback(taskSource, (byte) 1);
                RemoteServiceProxy iAccountService = (AccountEventsService) accountSession.getService();
                Parcel parcel = iAccountService.obtainParcelWithToken();
                ParcelWriter.writeCallback(parcel, accountCallback);
                ParcelWriter.writeParcelable(parcel, request);
                iAccountService.transactOneway(4, parcel);
                return;
            }
        }
    }

    @Override
    public boolean canSwipeDismiss(View view) {
        SwipeDismissBehavior viewDragHelper = (SwipeDismissBehavior) this.delegate;
        if (viewDragHelper.v()) {
            WeakHashMap map = ai1.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            byte b = viewDragHelper.d;
            // Layout direction 1 is RTL. The shift is negative for d == 0 in RTL or d == 1 in LTR,
            // and positive otherwise. For example, a 300-pixel LTR view with d == 0 moves right by
            // 300 and becomes transparent.
            view.offsetLeftAndRight((b == 0 && isRtl) || (b == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    /**
     * Checks the first two o52 entries of the delegate array in order and returns d from the first
     * whose e accepts cls. If neither accepts it, throws UnsupportedOperationException naming the
     * class.
     */
    @Override
    public v52 d(Class cls) {
        for (int i = 0; i < 2; i++) {
            o52 factory = ((o52[]) this.delegate)[i];
            if (factory.e(cls)) {
                return factory.d(cls);
            }
        }
        String typeName = cls.getName();
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(typeName));
    }

    @Override
    public boolean e(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((o52[]) this.delegate)[i].e(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes field i as length-delimited (wire type 2): first the tag, then the size computed by
     * schema, then the body through writeTo with this adapter as the sink. The size must come
     * first and must match what writeTo emits, or a reader misframes the fields that follow.
     */
    public void writeMessage(int i, Object object, MessageSchemaContract schema) throws WriteFailure {
        CodedWriter codedWriter = (CodedWriter) this.delegate;
        MessageValue lazyFieldLite = (MessageValue) object;
        codedWriter.writeTag(i, 2);
        codedWriter.writeUInt32NoTag(lazyFieldLite.computeSize(schema));
        schema.writeTo(lazyFieldLite, this);
    }

    /**
     * Same two-entry lookup as d, but over zq3 factories, where b is the acceptance test.
     */
    @Override
    public mr3 a(Class cls) {
        for (int i = 0; i < 2; i++) {
            zq3 factory = ((zq3[]) this.delegate)[i];
            if (factory.b(cls)) {
                return factory.a(cls);
            }
        }
        String typeName = cls.getName();
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(typeName));
    }

    @Override
    public boolean b(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((zq3[]) this.delegate)[i].b(cls)) {
                return true;
            }
        }
        return false;
    }
}
