/*
 * Builds a telemetry event from event type numbers, a Config of timestamps, a double time value,
 * two tag maps keyed by string and an event id. Builder methods call gb4jpggmeB4mM and then write
 * through xMdxbf's private setters or mutable map accessors. Each map field starts as
 * Jiuycbnxl.giX2YChc6xM() and is swapped for MdVrlX() before a write, while the public getters
 * return unmodifiable views. bitField0_ marks eventId_ with bit value 1 and timeValue_ with bit
 * value 2.
 */
package app.config;

import java.util.Collections;
import java.util.Map;
import q_0jD6d9aRt.Hzvlki7;
import q_0jD6d9aRt.Jiuycbnxl;
import q_0jD6d9aRt.bfo5LyZx;
import q_0jD6d9aRt.l;
import q_0jD6d9aRt.xozPdoWm;

public final class TelemetryEvent extends Hzvlki7<TelemetryEvent, TelemetryEvent.Builder> implements q_0jD6d9aRt.gb {
	private static final TelemetryEvent defaultInstance;
	private static volatile xozPdoWm<TelemetryEvent> parser;
	static {
		defaultInstance = new TelemetryEvent();
		// register the default instance with the message runtime
		Hzvlki7.HO(TelemetryEvent.class, TelemetryEvent.defaultInstance);
	}

	public static TelemetryEvent.Builder createBuilder() {
		return (Builder) TelemetryEvent.defaultInstance.MdVrlX();
	}

	private int eventType_;

	private int customEventType_;

	private Config timestamps_;

	private double timeValue_;

	// map entry description for the string tags
	private static final class StringTagsEntry  {
		/**
		 * String keys paired with string values; passed in the objects array right after
		 * stringTags_.
		 */
		static final l<String,String> defaultEntry = l.
				Iya3(bfo5LyZx.bpLZahskjh.STRING, "",bfo5LyZx.bpLZahskjh.STRING, "");
	}
	private Jiuycbnxl<String,String> stringTags_ = Jiuycbnxl.giX2YChc6xM();

	// map entry description for the integer tags
	private static final class IntTagsEntry  {
		/**
		 * Values are described as UINT32 but held as Java Integer.
		 */
		static final l<String,Integer> defaultEntry = l.
				Iya3(bfo5LyZx.bpLZahskjh.STRING, "",bfo5LyZx.bpLZahskjh.UINT32, 0);
	}
	private Jiuycbnxl<String,Integer> intTags_ = Jiuycbnxl.giX2YChc6xM();

	private String eventId_ = "";
	private int bitField0_;

	private TelemetryEvent() {
	}
	private void setCustomEventType(CustomEventType p0){
		// Stores only the enum's number; a null argument throws here. getCustomEventType turns the
		// number back into a constant.
		this.customEventType_ = p0.getNumber();
	}
	private void setTimestamps(Config p0){
		// Null check before the assignment; unlike eventId_ and timeValue_, no presence bit is set
		// for timestamps_.
		p0.getClass();
		this.timestamps_ = p0;
	}
	private void setTimeValue(double p0){
		// The bit records that a value was set, so an explicit 0.0 can be told apart from a field
		// never set.
		this.bitField0_ |= 2;
		this.timeValue_ = p0;
	}
	private Map<String, String> mutableStringTagsView(){
		return this.mutableStringTags();
	}
	private Jiuycbnxl<String, String> stringTagsView(){
		return this.stringTags_;
	}
	// replaces an immutable map with a mutable copy before it is changed
	private Jiuycbnxl<String, String> mutableStringTags(){
		// Runs before every write, so any map shared from an earlier state is swapped for MdVrlX()
		// before it is modified.
		if (!this.stringTags_.X()) {
			this.stringTags_ = this.stringTags_.MdVrlX();
		}
		return this.stringTags_;
	}
	public Map<String,String> getStringTags(){
		// Writes through the returned view throw UnsupportedOperationException.
		return Collections.unmodifiableMap(this.stringTagsView());
	}
	private Jiuycbnxl<String, Integer> intTagsView(){
		return this.intTags_;
	}
	public Map<String,Integer> getIntTags(){
		return Collections.unmodifiableMap(this.intTagsView());
	}
	// replaces an immutable map with a mutable copy before it is changed
	private Jiuycbnxl<String, Integer> mutableIntTagsMap(){
		if (!this.intTags_.X()) {
			this.intTags_ = this.intTags_.MdVrlX();
		}
		return this.intTags_;
	}
	private Map<String,Integer> mutableIntTags(){
		return this.mutableIntTagsMap();
	}
	private void setEventId(String p0){
		p0.getClass();
		// Reached only once p0 has passed the null check, so a failed call sets neither the bit
		// nor the field.
		this.bitField0_ |= 1;
		this.eventId_ = p0;
	}

	@Override
	protected final Object J1lBqiO(Hzvlki7.Yk5Nq9Lt method, Object arg1, Object arg2) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new TelemetryEvent();
		}
		case NEW_BUILDER: {
			return new TelemetryEvent.Builder();
		}
		case BUILD_MESSAGE_INFO: {
			// Each map field's name is followed directly by its entry description.
			Object[] objects = new Object[]{"bitField0_", "eventType_", "customEventType_", "timestamps_", "timeValue_", "stringTags_", StringTagsEntry.defaultEntry, "intTags_", IntTagsEntry.defaultEntry, "eventId_"};
			String info =
					"";
			return Hzvlki7.OD(TelemetryEvent.defaultInstance, info, objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return TelemetryEvent.defaultInstance;
		}
		case GET_PARSER: {
			xozPdoWm<TelemetryEvent> tmpParser = TelemetryEvent.parser;
			if (tmpParser == null) {
				synchronized (TelemetryEvent.class) {
					tmpParser = TelemetryEvent.parser;
					if (tmpParser == null) {
						tmpParser = new Hzvlki7.bpLZahskjh<TelemetryEvent>(TelemetryEvent.defaultInstance);
						TelemetryEvent.parser = tmpParser;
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

	public static final class Builder extends Hzvlki7.Er_2BvX_XGA<TelemetryEvent, Builder> implements q_0jD6d9aRt.gb {
		private Builder() {
			super(TelemetryEvent.defaultInstance);
		}

		public Map<String,Integer> getIntTags(){
			return Collections.unmodifiableMap(
					xMdxbf.getIntTags());
		}

		public TelemetryEvent.Builder putAllIntTags(Map<String,Integer> values){
			this.gb4jpggmeB4mM();
			// Map.putAll overwrites existing keys: tags {"a":1} plus {"a":2,"b":3} become
			// {"a":2,"b":3}.
			xMdxbf.mutableIntTags().putAll(values);
			return this;
		}

		public TelemetryEvent.Builder setEventId(String value){

			this.gb4jpggmeB4mM();
			xMdxbf.setEventId(value);
			return this;
		}

		public TelemetryEvent.Builder setTimestamps(Config value){
			this.gb4jpggmeB4mM();
			xMdxbf.setTimestamps(value);
			return this;
		}

		public TelemetryEvent.Builder setTimeValue(double value){
			this.gb4jpggmeB4mM();
			xMdxbf.setTimeValue(value);
			return this;
		}

		public TelemetryEvent.Builder setCustomEventType(CustomEventType value){
			this.gb4jpggmeB4mM();
			xMdxbf.setCustomEventType(value);
			return this;
		}

		public TelemetryEvent.Builder putAllStringTags(Map<String,String> values){
			this.gb4jpggmeB4mM();
			// Goes through mutableStringTagsView, which swaps the map before putAll writes to it.
			xMdxbf.mutableStringTagsView().putAll(values);
			return this;
		}

		public Map<String,String> getStringTags(){
			return Collections.unmodifiableMap(
					xMdxbf.getStringTags());
		}
	}

	public CustomEventType getCustomEventType(){
		// forNumber returns null for a number with no constant, for example a number stored from a
		// newer sender, and that case is mapped to UNRECOGNIZED.
		CustomEventType ret = CustomEventType.forNumber(this.customEventType_);
		return ret == null ? CustomEventType.UNRECOGNIZED : ret;
	}

}
