/*
 * Holds four int timeouts in milliseconds as a protobuf-lite message. newBuilder creates a Builder
 * from the default instance, and each Builder setter calls copyOnWrite before changing its
 * instance, so messages built earlier keep their values. dynamicMethod answers the runtime's
 * requests for new instances, builders, field layout, the default instance and a lazily created
 * parser. The fields have no presence bits, so an unset timeout reads as 0.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TimeoutConfig extends GeneratedMessageLite<TimeoutConfig, TimeoutConfig.Builder> implements MessageLiteOrBuilder {
	private static final TimeoutConfig defaultInstance;
	private static volatile Parser<TimeoutConfig> parser;
	static {
		defaultInstance = new TimeoutConfig();
		// register the default instance with the message runtime
		GeneratedMessageLite.registerDefaultInstance(TimeoutConfig.class, TimeoutConfig.defaultInstance);
	}

	public static TimeoutConfig.Builder newBuilder() {
		// createBuilder goes through dynamicMethod's NEW_BUILDER case, and the cast relies on that
		// case returning this Builder.
		return (Builder) TimeoutConfig.defaultInstance.createBuilder();
	}

	private int connectTimeoutMs_;

	private int readTimeoutMs_;

	private int writeTimeoutMs_;

	private int overallTimeoutMs_;

	private TimeoutConfig() {
	}
	/**
	 * Stores the value without a range check; negative or zero values are kept as given.
	 */
	private void setConnectTimeoutMs(int p0){
		this.connectTimeoutMs_ = p0;
	}
	private void setReadTimeoutMs(int p0){
		this.readTimeoutMs_ = p0;
	}
	private void setOverallTimeoutMs(int p0){
		this.overallTimeoutMs_ = p0;
	}

	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new TimeoutConfig();
		}
		case NEW_BUILDER: {
			return new TimeoutConfig.Builder();
		}
		case BUILD_MESSAGE_INFO: {
			// Names must match the declared fields exactly, because the runtime looks the fields
			// up by these strings.
			Object[] objects = new Object[]{"connectTimeoutMs_", "readTimeoutMs_", "writeTimeoutMs_", "overallTimeoutMs_"};
			String info =
					"";
			return GeneratedMessageLite.newMessageInfo(TimeoutConfig.defaultInstance, info, objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return TimeoutConfig.defaultInstance;
		}
		case GET_PARSER: {
			Parser<TimeoutConfig> tmpParser = TimeoutConfig.parser;
			if (tmpParser == null) {
				// Second null check inside the lock keeps racing threads from creating two
				// parsers.
				synchronized (TimeoutConfig.class) {
					tmpParser = TimeoutConfig.parser;
					if (tmpParser == null) {
						// Uses the default instance as the template for each parsed message.
						tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<TimeoutConfig>(TimeoutConfig.defaultInstance);
						TimeoutConfig.parser = tmpParser;
					}
				}
			}
			return tmpParser;
		}
		case GET_MEMOIZED_IS_INITIALIZED: {
			return Byte.valueOf((byte) 1);
		}
		case SET_MEMOIZED_IS_INITIALIZED: {
			return null;
		}
		}
		throw new UnsupportedOperationException();
	}

	public static final class Builder extends GeneratedMessageLite.Builder<TimeoutConfig, Builder> implements MessageLiteOrBuilder {
		private Builder() {
			super(TimeoutConfig.defaultInstance);
		}


		public TimeoutConfig.Builder setReadTimeoutMs(int value){
			// copyOnWrite gives this builder its own instance before the write, so a message
			// already built from it is not changed.
			this.copyOnWrite();
			instance.setReadTimeoutMs(value);
			return this;
		}

		public TimeoutConfig.Builder setConnectTimeoutMs(int value){
			this.copyOnWrite();
			instance.setConnectTimeoutMs(value);
			return this;
		}

		public TimeoutConfig.Builder setOverallTimeoutMs(int value){
			this.copyOnWrite();
			instance.setOverallTimeoutMs(value);
			return this;
		}
	}



	/**
	 * Returns 0 when the timeout was never set, the same as an explicit 0.
	 */
	public int getConnectTimeoutMs(){
		return this.connectTimeoutMs_;
	}

	public int getReadTimeoutMs(){
		return this.readTimeoutMs_;
	}

	public int getOverallTimeoutMs(){
		return this.overallTimeoutMs_;
	}

	/**
	 * The same shared instance that backs newBuilder and the parser.
	 */
	public static TimeoutConfig getDefaultInstance(){
		return TimeoutConfig.defaultInstance;
	}
}
