/*
 * Holds a MutableOptions and hands out immutable snapshots and request options built from it. The
 * options constructor, type 3, checks the stored target class and then fills in the stream-sharing
 * type, target class and a default target name. The byte constructor makes new options; type 1
 * also fills in the UseCaseTarget class and name, and every other byte leaves them empty. attach
 * makes a type 2 builder and registers a TaskDispatcher on the MirrorMode. Snapshots taken by
 * getConfig and buildRequestOptions are separate from later inserts only if ImmutableOptions.from
 * copies.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class UseCaseConfigBuilder implements MutableConfigSource, ConfigSource {
    public final byte type;
    public final MutableOptions config;

    public UseCaseConfigBuilder(MutableOptions mo) {
        this.type = (byte) 3;
        this.config = mo;
        ConfigOption configOption = OptionKeys.TARGET_CLASS;
        Class<?> cls = null;
        try {
            // An IllegalArgumentException from the lookup is treated as no target class being set.
            cls = (Class) mo.retrieveOption(configOption);
        } catch (IllegalArgumentException e) {
        }
        Class cls2 = cls;
        // A preset target class other than StreamSharing is logged and then ends construction,
        // because throw null raises NullPointerException.
        if (cls2 != null && !cls2.equals(StreamSharing.class)) {
            Logger3.warn("Invalid target class configuration for ", this, ": ", cls2);
            throw null;
        }
        this.config.insertOption(UseCaseConfig.USE_CASE_TYPE, UseCaseType.STREAM_SHARING);
        MutableOptions mutableOptions = this.config;
        mutableOptions.insertOption(OptionKeys.TARGET_CLASS, StreamSharing.class);
        ConfigOption configOption2 = OptionKeys.TARGET_NAME;
        Object obj = null;
        try {
            obj = mutableOptions.retrieveOption(configOption2);
        } catch (IllegalArgumentException e2) {
        }
        // A target name already present is kept; otherwise one like "<StreamSharing canonical
        // name>-<random UUID>" is generated, so each builder gets a distinct name.
        if (obj == null) {
            String str = StreamSharing.class.getCanonicalName() + "-" + UUID.randomUUID();
            mutableOptions.insertOption(OptionKeys.TARGET_NAME, str);
        }
    }

    public UseCaseConfigBuilder(byte b) {
        this.type = b;
        // Byte values other than 1 and 2 reach default and, like case 2, get empty options.
        switch (b) {
            default:
                this.config = MutableOptions.create();
                return;
            case 1:
                MutableOptions create = MutableOptions.create();
                this.config = create;
                ConfigOption configOption = OptionKeys.TARGET_CLASS;
                Class<?> cls = null;
                try {
                    cls = (Class) create.retrieveOption(configOption);
                } catch (IllegalArgumentException e) {
                }
                Class cls2 = cls;
                // Same check as the options constructor, but the expected class is UseCaseTarget.
                if (cls2 == null || cls2.equals(UseCaseTarget.class)) {
                    MutableOptions mutableOptions = this.config;
                    mutableOptions.insertOption(configOption, UseCaseTarget.class);
                    ConfigOption configOption2 = OptionKeys.TARGET_NAME;
                    Object obj = null;
                    try {
                        obj = mutableOptions.retrieveOption(configOption2);
                    } catch (IllegalArgumentException e2) {
                    }
                    if (obj == null) {
                        String str = UseCaseTarget.class.getCanonicalName() + "-" + UUID.randomUUID();
                        mutableOptions.insertOption(OptionKeys.TARGET_NAME, str);
                        return;
                    }
                    return;
                }
                Logger3.warn("Invalid target class configuration for ", this, ": ", cls2);
                throw null;
            case 2:
                this.config = MutableOptions.create();
                return;
        }
    }

    public static UseCaseConfigBuilder attach(MirrorMode mirrorMode) {
        UseCaseConfigBuilder useCaseConfigBuilder = new UseCaseConfigBuilder((byte) 2);
        // The dispatcher gets both the new builder and the MirrorMode.
        mirrorMode.addListener(new TaskDispatcher(useCaseConfigBuilder, mirrorMode, (byte) 1));
        return useCaseConfigBuilder;
    }

    @Override
    public final MutableOptions getMutableConfig() {
        byte b = this.type;
        return this.config;
    }

    @Override
    public final UseCaseConfig getConfig() {
        // Wraps ImmutableOptions.from of the current options in a new ImmutableUseCaseConfig on
        // each call.
        return new ImmutableUseCaseConfig(ImmutableOptions.from(this.config));
    }

    public final ViewDelegate buildRequestOptions() {
        return new ViewDelegate(ImmutableOptions.from(this.config), (byte) 14);
    }

    public final void setCaptureRequestOption(CaptureRequest.Key key, Object obj) {
        // Request keys are stored at REQUIRED priority under an option derived from the
        // CaptureRequest key.
        this.config.insertOption(RequestOptionKeys.of(key), OptionPriority.REQUIRED, obj);
    }
}
