/*
 * Defines a message type that wraps an event payload, a MutableData value and an EventError, plus
 * the nested EventPayload type that keeps one of several value messages at a time. One default
 * instance per type is created in a static block, and parsing, builders and the lazily made parser
 * all start from it. Getters never return null: an absent sub-message is replaced by its type's
 * default instance, and presence is tracked separately as bits of bitField0_. Builders change a
 * message only through its private setters, each call preceded by gb4jpggmeB4mM.
 */
package app.config;

import q_0jD6d9aRt.G_AvqU;
import q_0jD6d9aRt.Hzvlki7;
import q_0jD6d9aRt.xozPdoWm;

public final class EventEnvelope extends Hzvlki7<EventEnvelope, EventEnvelope.Builder> implements q_0jD6d9aRt.gb {
	/**
	 * Built once in the static block and passed to parseBytes, parseStream, createBuilder, the
	 * parser and each Builder constructor.
	 */
	private static final EventEnvelope defaultInstance;
	/**
	 * Volatile so that the double-checked locking in GET_PARSER hands other threads a fully built
	 * parser.
	 */
	private static volatile xozPdoWm<EventEnvelope> parser;
	static {
		defaultInstance = new EventEnvelope();
		// register the default instance with the message runtime
		Hzvlki7.HO(EventEnvelope.class, EventEnvelope.defaultInstance);
	}

	public static EventEnvelope parseBytes(byte[] data) {
		return Hzvlki7.I6aFj(EventEnvelope.defaultInstance, data);
	}

	public static EventEnvelope parseStream(G_AvqU input) {
		return Hzvlki7.Bv_lbghqx94(EventEnvelope.defaultInstance, input);
	}

	public static EventEnvelope.Builder createBuilder() {
		return (Builder) EventEnvelope.defaultInstance.MdVrlX();
	}

	private EventEnvelope.EventPayload payload_;

	private MutableData mutableData_;

	private EventError error_;
	/**
	 * Bit value 2 is set by setMutableData and read by hasMutableData; hasPayload reads bit value
	 * 1.
	 */
	private int bitField0_;

	/**
	 * Private, so instances come only from the static block and NEW_MUTABLE_INSTANCE.
	 */
	private EventEnvelope() {
	}
	private void setMutableData(MutableData p0){
		// Throws NullPointerException on null before any field changes, so a failed call leaves
		// both mutableData_ and the presence bit untouched.
		p0.getClass();
		this.mutableData_ = p0;
		// ORs in the bit so other presence bits are kept; from here on hasMutableData returns
		// true.
		this.bitField0_ |= 2;
	}

	@Override
	protected final Object J1lBqiO(Hzvlki7.Yk5Nq9Lt method, Object arg1, Object arg2) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new EventEnvelope();
		}
		case NEW_BUILDER: {
			return new EventEnvelope.Builder();
		}
		case BUILD_MESSAGE_INFO: {
			// The strings must match this class's private field names exactly; renaming a field
			// without updating this array leaves a name pointing at nothing.
			Object[] objects = new Object[]{"bitField0_", "payload_", "mutableData_", "error_"};
			String info =
					"";
			return Hzvlki7.OD(EventEnvelope.defaultInstance, info, objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return EventEnvelope.defaultInstance;
		}
		case GET_PARSER: {
			// Reads the volatile field once; the lock is taken only while it is still null, and
			// the second check inside the lock stops two racing threads from each creating a
			// parser.
			xozPdoWm<EventEnvelope> tmpParser = EventEnvelope.parser;
			if (tmpParser == null) {
				synchronized (EventEnvelope.class) {
					tmpParser = EventEnvelope.parser;
					if (tmpParser == null) {
						tmpParser = new Hzvlki7.bpLZahskjh<EventEnvelope>(EventEnvelope.defaultInstance);
						EventEnvelope.parser = tmpParser;
					}
				}
			}
			return tmpParser;
		}
		case GET_MEMOIZED_IS_INITIALIZED: {
			// Always reports the message as initialized, so no required-field check happens, and
			// the SET case below ignores its input.
			return Byte.valueOf((byte) 1);
		}
		case SET_MEMOIZED_IS_INITIALIZED: {
			return null;
		}
		}
		// Reached for any method value not handled above.
		throw new UnsupportedOperationException();
	}

	public static final class EventPayload extends Hzvlki7<EventPayload, EventPayload.Builder> implements q_0jD6d9aRt.gb {
		private static final EventPayload defaultInstance;
		private static volatile xozPdoWm<EventPayload> parser;
		static {
			defaultInstance = new EventPayload();
			// register the default instance with the message runtime
			Hzvlki7.HO(EventPayload.class, EventPayload.defaultInstance);
		}

		private EventPayload() {
		}

		@Override
		protected final Object J1lBqiO(Hzvlki7.Yk5Nq9Lt method, Object arg1, Object arg2) {
			switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new EventPayload();
			}
			case NEW_BUILDER: {
				return new EventPayload.Builder();
			}
			case BUILD_MESSAGE_INFO: {
				// value_ and valueCase_ come first, followed by the candidate message classes that
				// value_ may hold.
				Object[] objects = new Object[]{"value_", "valueCase_", TextValue.class, StructValue.class, NumberValue.class, ListValue.class, BytesValue.class};
				String info =
						"";
				return Hzvlki7.OD(EventPayload.defaultInstance, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return EventPayload.defaultInstance;
			}
			case GET_PARSER: {
				xozPdoWm<EventPayload> tmpParser = EventPayload.parser;
				if (tmpParser == null) {
					synchronized (EventPayload.class) {
						tmpParser = EventPayload.parser;
						if (tmpParser == null) {
							tmpParser = new Hzvlki7.bpLZahskjh<EventPayload>(EventPayload.defaultInstance);
							EventPayload.parser = tmpParser;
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

		public static final class Builder extends Hzvlki7.Er_2BvX_XGA<EventPayload, EventPayload.Builder> implements q_0jD6d9aRt.gb {
			private Builder() {
				super(EventEnvelope.EventPayload.defaultInstance);
			}
		}

		// value_ holds the message of the case named by valueCase_ (0 when unset)
		private Object value_;
		/**
		 * Case numbers read by the getters are 1, 2, 4 and 5; 0 means no value is held.
		 */
		private int valueCase_ = 0;

		/**
		 * Casts value_ only when valueCase_ is 1; with valueCase_ 0 or 2 it returns TextValue's
		 * default instance, so callers get neither null nor a ClassCastException.
		 */
		public TextValue getTextValue(){
			if (this.valueCase_ == 1) {
				return (TextValue) this.value_;
			}
			return TextValue.getDefaultInstance();
		}

		public StructValue getStructValue(){
			if (this.valueCase_ == 2) {
				return (StructValue) this.value_;
			}
			return StructValue.getDefaultInstance();
		}

		public ListValue getListValue(){
			if (this.valueCase_ == 4) {
				return (ListValue) this.value_;
			}
			return ListValue.getDefaultInstance();
		}

		/**
		 * Same pattern with case 5, e.g. valueCase_ 4 holding a ListValue yields BytesValue's
		 * default instance.
		 */
		public BytesValue getBytesValue(){
			if (this.valueCase_ == 5) {
				return (BytesValue) this.value_;
			}
			return BytesValue.getDefaultInstance();
		}

		public static EventEnvelope.EventPayload getDefaultInstance(){
			return EventEnvelope.EventPayload.defaultInstance;
		}
	}


	/**
	 * Substitutes EventPayload's default instance when payload_ is null, so a caller can chain
	 * getters without a null check.
	 */
	public EventEnvelope.EventPayload getPayload(){
		if(this.payload_ == null){
			return EventEnvelope.EventPayload.getDefaultInstance();
		} else {
			return this.payload_;
		}
	}

	public boolean hasMutableData(){
		return (this.bitField0_ & 2) != 0;
	}

	/**
	 * Falls back to EventError's default instance when error_ is null.
	 */
	public EventError getError(){
		if(this.error_ == null){
			return EventError.getDefaultInstance();
		} else {
			return this.error_;
		}
	}

	public boolean hasPayload(){
		return (this.bitField0_ & 1) != 0;
	}

	public static final class Builder extends Hzvlki7.Er_2BvX_XGA<EventEnvelope, Builder> implements q_0jD6d9aRt.gb {
		private Builder() {
			super(EventEnvelope.defaultInstance);
		}


		/**
		 * Calls gb4jpggmeB4mM before writing through xMdxbf; a null value throws in the private
		 * setter. Returns this for chaining.
		 */
		public EventEnvelope.Builder setMutableData(MutableData value){
			this.gb4jpggmeB4mM();
			xMdxbf.setMutableData(value);
			return this;
		}
	}



}
