/*
 * Carries two boolean switches as a protobuf-lite message that callers read through getters; both
 * are false on the shared default. The runtime reaches construction, parsing and the field table
 * through dynamicMethod, and the static block registers the default at class load. The Builder
 * declares no setters of its own.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FeatureFlags extends GeneratedMessageLite<FeatureFlags, FeatureFlags.Builder> implements MessageLiteOrBuilder {
    /**
     * Built before the static block runs, so registration never receives null; every Builder also
     * starts from this instance.
     */
    private static final FeatureFlags DEFAULT_INSTANCE = new FeatureFlags();
    /**
     * Volatile so that the double-checked creation in GET_PARSER hands other threads a fully built
     * parser.
     */
    private static volatile Parser<FeatureFlags> PARSER;
    private boolean opportunityIdPlacementValidation_;
    private boolean openglGpuEnabled_;

    private FeatureFlags() {
    }

    public boolean getOpenglGpuEnabled() {
        return this.openglGpuEnabled_;
    }

    public boolean getOpportunityIdPlacementValidation() {
        return this.opportunityIdPlacementValidation_;
    }

    public static FeatureFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE /*1*/:
                return new FeatureFlags();
            case NEW_BUILDER /*2*/:
                return new Builder();
            case BUILD_MESSAGE_INFO /*3*/:
                // These strings must match the field declarations, because the runtime binds
                // schema entries to fields by name. Renaming a field without updating this list
                // breaks parsing.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"openglGpuEnabled_", "opportunityIdPlacementValidation_"});
            case GET_DEFAULT_INSTANCE /*4*/:
                return DEFAULT_INSTANCE;
            case GET_PARSER /*5*/:
                // This is double-checked locking: PARSER is read once without the lock and again
                // under the class lock, so racing threads create at most one parser.
                Parser<FeatureFlags> parser = PARSER;
                Parser parser2 = parser;
                if (parser == null) {
                    synchronized (FeatureFlags.class) {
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
                // Reports 1 (initialized) without checking, since there are no required fields to
                // verify.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED /*7*/:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureFlags, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FeatureFlags.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FeatureFlags.class, DEFAULT_INSTANCE);
    }
}
