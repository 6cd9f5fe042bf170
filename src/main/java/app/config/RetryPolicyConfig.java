/*
 * Holds retry settings (a maximum duration, a base wait, a maximum interval, jitter and scaling
 * floats, and a local-storage switch) as a protobuf-lite message that callers read through
 * getters. Changes go through Builder, whose setters copy the message on write and then call the
 * matching private setter. The runtime gets instances, the parser and the field table through
 * dynamicMethod, and the static block registers the default. Any field left unset reads as 0, 0.0f
 * or false.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RetryPolicyConfig extends GeneratedMessageLite<RetryPolicyConfig, RetryPolicyConfig.Builder> implements MessageLiteOrBuilder {
    /**
     * Created before the static block, so registration sees a real instance; newBuilder and the
     * Builder constructor start from it.
     */
    private static final RetryPolicyConfig DEFAULT_INSTANCE = new RetryPolicyConfig();
    /**
     * Volatile so the lazily created parser is safely published to every thread that reads it.
     */
    private static volatile Parser<RetryPolicyConfig> PARSER;
    private int maxDuration_;
    private int retryWaitBase_;
    private int retryMaxInterval_;
    private float retryJitterPct_;
    private float retryScalingFactor_;
    private boolean shouldStoreLocally_;

    private RetryPolicyConfig() {
    }

    public int getMaxDuration() {
        return this.maxDuration_;
    }

    public int getRetryWaitBase() {
        return this.retryWaitBase_;
    }

    /**
     * Private, so only the Builder can change a message, and only after copyOnWrite has detached
     * it from shared instances.
     */
    private void setRetryWaitBase(int value) {
        this.retryWaitBase_ = value;
    }

    private void setShouldStoreLocally(boolean value) {
        this.shouldStoreLocally_ = value;
    }

    public int getRetryMaxInterval() {
        return this.retryMaxInterval_;
    }

    private void setRetryMaxInterval(int value) {
        this.retryMaxInterval_ = value;
    }

    public float getRetryJitterPct() {
        return this.retryJitterPct_;
    }

    private void setRetryJitterPct(float value) {
        this.retryJitterPct_ = value;
    }

    public boolean getShouldStoreLocally() {
        return this.shouldStoreLocally_;
    }

    public static RetryPolicyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A builder that sets nothing builds a message equal to the default, with every field zero or
     * false.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE /*1*/:
                return new RetryPolicyConfig();
            case NEW_BUILDER /*2*/:
                return new Builder();
            case BUILD_MESSAGE_INFO /*3*/:
                // The runtime resolves fields by these names. Adding or renaming a field means
                // updating the list in step with the declarations.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"maxDuration_", "retryWaitBase_", "retryMaxInterval_", "retryJitterPct_", "retryScalingFactor_", "shouldStoreLocally_"});
            case GET_DEFAULT_INSTANCE /*4*/:
                return DEFAULT_INSTANCE;
            case GET_PARSER /*5*/:
                // The first read skips the lock once a parser exists, and the second read under
                // the class lock stops two threads from each creating one.
                Parser<RetryPolicyConfig> parser = PARSER;
                Parser parser2 = parser;
                if (parser == null) {
                    synchronized (RetryPolicyConfig.class) {
                        Parser parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED /*6*/:
                // Always reports initialized, because the message has no required fields. The SET
                // case has nothing to store.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED /*7*/:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RetryPolicyConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RetryPolicyConfig.DEFAULT_INSTANCE);
        }

        public Builder setRetryWaitBase(int value) {
            // copyOnWrite gives the builder its own instance before the write. Without it, the
            // setter would modify DEFAULT_INSTANCE, the object the builder starts from.
            copyOnWrite();
            ((RetryPolicyConfig) this.instance).setRetryWaitBase(value);
            // Returning this lets calls chain, as in
            // newBuilder().setRetryWaitBase(500).setRetryJitterPct(0.1f), which leaves the other
            // four fields at zero or false.
            return this;
        }

        public Builder setShouldStoreLocally(boolean value) {
            copyOnWrite();
            ((RetryPolicyConfig) this.instance).setShouldStoreLocally(value);
            return this;
        }

        public Builder setRetryMaxInterval(int value) {
            copyOnWrite();
            ((RetryPolicyConfig) this.instance).setRetryMaxInterval(value);
            return this;
        }

        public Builder setRetryJitterPct(float value) {
            copyOnWrite();
            ((RetryPolicyConfig) this.instance).setRetryJitterPct(value);
            return this;
        }
    }

    static {
        // Lets the protobuf runtime find the default instance by class, for example when parsing a
        // nested RetryPolicyConfig.
        GeneratedMessageLite.registerDefaultInstance(RetryPolicyConfig.class, DEFAULT_INSTANCE);
    }
}
