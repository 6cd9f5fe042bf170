package app.config;

import q_0jD6d9aRt.Hzvlki7;
import q_0jD6d9aRt.xozPdoWm;

public final class TimeoutConfig extends Hzvlki7<TimeoutConfig, TimeoutConfig.Builder> implements q_0jD6d9aRt.gb {
	private static final TimeoutConfig defaultInstance;
	private static volatile xozPdoWm<TimeoutConfig> parser;
	static {
		defaultInstance = new TimeoutConfig();
		// register the default instance with the message runtime
		Hzvlki7.HO(TimeoutConfig.class, TimeoutConfig.defaultInstance);
	}

	public static TimeoutConfig.Builder createBuilder() {
		return (Builder) TimeoutConfig.defaultInstance.MdVrlX();
	}

	private int connectTimeoutMs_;

	private int readTimeoutMs_;

	private int overallTimeoutMs_;

	private TimeoutConfig() {
	}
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
	protected final Object J1lBqiO(Hzvlki7.Yk5Nq9Lt method, Object arg1, Object arg2) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new TimeoutConfig();
		}
		case NEW_BUILDER: {
			return new TimeoutConfig.Builder();
		}
		case BUILD_MESSAGE_INFO: {
			Object[] objects = new Object[]{"connectTimeoutMs_", "readTimeoutMs_", "writeTimeoutMs_", "overallTimeoutMs_"};
			String info =
					"";
			return Hzvlki7.OD(TimeoutConfig.defaultInstance, info, objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return TimeoutConfig.defaultInstance;
		}
		case GET_PARSER: {
			xozPdoWm<TimeoutConfig> tmpParser = TimeoutConfig.parser;
			if (tmpParser == null) {
				synchronized (TimeoutConfig.class) {
					tmpParser = TimeoutConfig.parser;
					if (tmpParser == null) {
						tmpParser = new Hzvlki7.bpLZahskjh<TimeoutConfig>(TimeoutConfig.defaultInstance);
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

	public static final class Builder extends Hzvlki7.Er_2BvX_XGA<TimeoutConfig, Builder> implements q_0jD6d9aRt.gb {
		private Builder() {
			super(TimeoutConfig.defaultInstance);
		}


		public TimeoutConfig.Builder setReadTimeoutMs(int value){
			this.gb4jpggmeB4mM();
			xMdxbf.setReadTimeoutMs(value);
			return this;
		}

		public TimeoutConfig.Builder setConnectTimeoutMs(int value){
			this.gb4jpggmeB4mM();
			xMdxbf.setConnectTimeoutMs(value);
			return this;
		}

		public TimeoutConfig.Builder setOverallTimeoutMs(int value){
			this.gb4jpggmeB4mM();
			xMdxbf.setOverallTimeoutMs(value);
			return this;
		}
	}



	public int getConnectTimeoutMs(){
		return this.connectTimeoutMs_;
	}

	public int getReadTimeoutMs(){
		return this.readTimeoutMs_;
	}

	public int getOverallTimeoutMs(){
		return this.overallTimeoutMs_;
	}

	public static TimeoutConfig getDefaultInstance(){
		return TimeoutConfig.defaultInstance;
	}
}
