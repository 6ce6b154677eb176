/*
 * Defines six serializable message types as nested classes. Each one writes its non-default fields
 * in field-number order through a(output) and reports the matching byte count through d(), which
 * computes the count once and caches it in M. Each one reads the same fields back in the
 * MERGE_FROM_STREAM branch of a(method, arg0, arg1); a tag there is the field number times eight
 * plus 0 for ints and booleans, or plus 2 for strings, nested messages and map entries.
 * ReportEnvelope embeds a SessionReport (field 6) and a ConfigFlags (field 7), and SessionReport
 * holds lists of CodeName, CodeNameLabel and TextRecord plus a string-to-string map. Field setters
 * are private, so outside code changes values through each type's nested builder, and every type
 * keeps a static default instance and a parser that is created on first request.
 */
package com.networkbench.agent.proto;

import com.networkbench.com.google.a.aa;
import com.networkbench.com.google.a.ac;
import com.networkbench.com.google.a.ag;
import com.networkbench.com.google.a.at;
import com.networkbench.com.google.a.n;
import com.networkbench.com.google.a.q;
import com.networkbench.com.google.a.s;
import com.networkbench.com.google.a.t;
import com.networkbench.com.google.a.z;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Only a namespace for the nested message types; the private constructor keeps it from being
 * instantiated outside the class.
 */
public final class Messages {
		
	private Messages() {}
	
	public static void registerAllExtensions(n registry) {
		
	}
	
	/**
	 * Pairs a boolean under field 1 with an int under field 2; ReportEnvelope stores one as its
	 * field 7 and reads it with this class's parser.
	 */
	public static final class ConfigFlags extends
	q<ConfigFlags, ConfigFlags.ConfigFlagsBuilder>
	implements ac {
	private ConfigFlags() {}

	public static final int FLAG_FIELD_NUMBER = 1;
	/**
	 * Defaults to false, and a false value is never written, so after a round trip false and
	 * absent look the same.
	 */
	private boolean flag_;
	
	
	public boolean getFlag() {
			return flag_;

	}
	
	private void setFlag (boolean value) {
		flag_ = value;
	}


	public static final int COUNT_FIELD_NUMBER = 2;
	/**
	 * Defaults to 0; like flag_, a zero is left out on write and reads back as 0.
	 */
	private int count_;
	
	
	public int getCount() {
			return count_;

	}
	
	private void setCount (int value) {
		count_ = value;
	}

	/**
	 * Writes the two fields in ascending number order and skips defaults; d() must use exactly
	 * these tests so the size it reports equals what this method emits.
	 */
	@Override
	public void a(com.networkbench.com.google.a.i output)
	throws IOException {
		
		
		if (flag_ != false){
			output.a(1, flag_);
		}


		if (count_ != 0) {
			output.b(2, count_);
		}

		// L.a(output) runs after the known fields, and d() adds L.f() at the same point, which
		// keeps the two methods in step.
		L.a(output);
	}

	/**
	 * M holds -1 until the first call; that call sums the terms, stores the total in M and returns
	 * it, and every later call takes the early return.
	 */
	@Override
	public int d() {
		int size = M;
		if (size != -1) {
			return size;
		}

		// One term per non-default field; for example, flag true and count 0 adds only the field-1
		// term plus L.f().
		size = 0;
		if (flag_ != false){
			size += com.networkbench.com.google.a.i
			.b(1, flag_);
		}

		if (count_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(2, count_);
		}

		size += L.f();
		// Storing the total is what lets later calls return at the -1 check without summing again.
		M = size;
		return size;
	}

	/**
	 * Passes the shared default instance and the bytes to q.a; a decoding failure reaches the
	 * caller as the checked t declared here.
	 */
	public static ConfigFlags parseFrom(byte[] data) throws t {
		return q.a(getDefaultInstance(), data
		);
	}


	/**
	 * The cast relies on ab() returning a ConfigFlagsBuilder, which is the type the NEW_BUILDER
	 * case of a(...) constructs.
	 */
	public static ConfigFlagsBuilder newBuilder() {
		return (ConfigFlagsBuilder) DEFAULT_INSTANCE.ab();
	}
	/**
	 * Same as newBuilder(), then hands prototype to b(...) on the new builder before returning it.
	 */
	public static ConfigFlagsBuilder newBuilder(ConfigFlags prototype) {
		return (ConfigFlagsBuilder) DEFAULT_INSTANCE.ab()
				.b(prototype);
	}

	
	/**
	 * Each setter calls t(), then writes through a_4 to the message's private setter and returns
	 * this, so calls chain, as in newBuilder().setFlag(true).setCount(3).
	 */
	public static final class ConfigFlagsBuilder extends
	q.a<
		ConfigFlags, ConfigFlagsBuilder>
	implements ac {
	
		
		/**
		 * Private, so the NEW_BUILDER case of a(...) is the only code in this class that
		 * constructs one; it always starts from DEFAULT_INSTANCE.
		 */
		private ConfigFlagsBuilder() {
			super(DEFAULT_INSTANCE);
		}
		
		
		public boolean getFlag() {
		return ((ConfigFlags) a_4).getFlag();
		}

		public ConfigFlagsBuilder setFlag(boolean value) {
				// Every builder setter in this file calls t() before the write; keep that order
				// when adding setters.
				t();
				((ConfigFlags) a_4).setFlag(value);
				return this;
		}
		public int getCount() {
		return ((ConfigFlags) a_4).getCount();
		}

		public ConfigFlagsBuilder setCount(int value) {
				t();
				((ConfigFlags) a_4).setCount(value);
				return this;
		}
	}
	/**
	 * Single dispatch point keyed by q.k: it creates instances and builders, merges through a
	 * visitor, reads fields from an input and hands out the default instance and the parser; a key
	 * not listed throws UnsupportedOperationException.
	 */
	@Override
	protected final Object a(
			q.k method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
		return new ConfigFlags();
		}
		case IS_INITIALIZED: {
		// Returns DEFAULT_INSTANCE for this key; no field of this class is examined.
		return DEFAULT_INSTANCE;
		}
		// Returns null without touching either field; both are primitives, unlike SessionReport,
		// whose collection fields are handled under this key.
		case MAKE_IMMUTABLE: {
		return null;
		}
		case NEW_BUILDER: {
		return new ConfigFlagsBuilder();
		}
		case VISIT: {
		q.m visitor = (q.m) arg0;
		ConfigFlags other = (ConfigFlags) arg1;
			
		// For each field the visitor receives whether this and other hold a non-default value,
		// together with both values, and its return value replaces this field.
		flag_ = visitor.a(flag_ != false, flag_, other.flag_ != false, other.flag_);
		count_ = visitor.a(count_ != 0, count_, other.count_ != 0, other.count_);
		q.j mergeVisitor = q.j.a;
		return this;
		}
		case MERGE_FROM_STREAM: {
		com.networkbench.com.google.a.h input =
		(com.networkbench.com.google.a.h) arg0;
		n extensionRegistry =
		(n) arg1;
				// Reads tag after tag until a 0 tag or a rejected unknown tag ends the loop; field
				// 1 (a boolean) is read under 1 × 8 + 0 = 8 and field 2 (an int) under 2 × 8 + 0 =
				// 16.
				boolean done = false;
				while (!done) {
					try {
						int tag = input.a();
						if (tag == 0) {
							done = true;
						} else {
							switch (tag) {
							case 8: {

								// If field 1 appears more than once, the last occurrence wins,
								// because each read overwrites flag_.
								flag_ = input.k();
								break;
							}
							case 16: {

								count_ = input.h();
								break;
							}
							// Any tag not listed goes to a(tag, input); a false result stops
							// reading, just as tag 0 does.
							default: {
								if (!a(tag, input)) {
									done = true;
								}
								break;
							}
							}
						}
					} catch (t e) {
						// Both failure paths end parsing with an unchecked RuntimeException;
						// e.a(this) gets this message holding whatever fields were read before the
						// failure.
						throw new RuntimeException(e.a(this));
					} catch (IOException e) {
						// An IOException is first turned into a t that carries only its message
						// text, so both failures are wrapped the same way.
						throw new RuntimeException(
								new t(e.getMessage())
										.a(this));
					}
				}
		
		}
		case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
		// Double-checked locking: the outer test skips the lock once PARSER exists, the inner test
		// keeps two racing threads from both creating one, and the volatile field makes the
		// assignment visible to other threads.
		if (PARSER == null) {    synchronized (ConfigFlags.class) {
		if (PARSER == null) {
			PARSER = 
			new q.b<>(DEFAULT_INSTANCE);
		}
		}
		}
		return PARSER;
		}
		default: {
		throw new UnsupportedOperationException();
		}
		}
	}
	public static ConfigFlags getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Instance with every field at its default; it is returned by getDefaultInstance and by the
	 * GET_DEFAULT_INSTANCE and IS_INITIALIZED cases, and it is given to every builder constructor.
	 */
	private static final ConfigFlags DEFAULT_INSTANCE;
	static {
		// Built in the static initializer, so it exists before other classes can use this one; Z()
		// is called on it right after construction.
		DEFAULT_INSTANCE = 
		new ConfigFlags();
		DEFAULT_INSTANCE.Z();
	}

	/**
	 * Stays null until the first GET_PARSER request creates it.
	 */
	private static volatile ag<ConfigFlags> PARSER;

	/**
	 * Returns DEFAULT_INSTANCE.W(); ReportEnvelope passes ConfigFlags.parser() to input.a(...)
	 * when it reads tag 58.
	 */
	public static ag<ConfigFlags> parser() {
		return DEFAULT_INSTANCE.W();
	}

	}
	/**
	 * Holds four strings numbered 1 to 4; SessionReport keeps a list of these under field 14.
	 */
	public static final class TextRecord extends
	q<TextRecord, TextRecord.TextRecordBuilder>
	implements ac {
	private TextRecord() {}

	public static final int FIELD_1_NUMBER = 1;
	/**
	 * Starts as "" rather than null, and the setter rejects null, so isEmpty() below can be called
	 * without a null check.
	 */
	private String value1_ = "";
	
	
	public String getValue1() {
			return value1_;

	}
	
	/**
	 * Throws NullPointerException on null; to clear the field, set "", which is also skipped on
	 * write.
	 */
	private void setValue1 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		value1_ = value;
	}


	public static final int FIELD_2_NUMBER = 2;
	private String value2_ = "";
	
	
	public String getValue2() {
			return value2_;

	}
	
	private void setValue2 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		value2_ = value;
	}


	public static final int FIELD_3_NUMBER = 3;
	private String value3_ = "";
	
	
	public String getValue3() {
			return value3_;

	}
	
	private void setValue3 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		value3_ = value;
	}


	public static final int FIELD_4_NUMBER = 4;
	private String value4_ = "";
	
	
	public String getValue4() {
			return value4_;

	}
	
	private void setValue4 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		value4_ = value;
	}

	/**
	 * An empty string counts as unset and is not written; for example, value1 "a" with the other
	 * three empty emits only field 1.
	 */
	@Override
	public void a(com.networkbench.com.google.a.i output)
	throws IOException {
		
		
		if (!value1_.isEmpty()){
			output.a(1, getValue1());
		}

		if (!value2_.isEmpty()) {
			output.a(2, getValue2());
		}
		if (!value3_.isEmpty()) {
			output.a(3, getValue3());
		}
		if (!value4_.isEmpty()) {
			output.a(4, getValue4());
		}

		L.a(output);
	}

	@Override
	public int d() {
		int size = M;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Each non-empty string adds one term, and the four tests must stay identical to those in
		// a(output).
		if (!value1_.isEmpty()){
			size += com.networkbench.com.google.a.i
			.b(1, getValue1());
		}

		if (!value2_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(2, getValue2());
		}
		if (!value3_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(3, getValue3());
		}
		if (!value4_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(4, getValue4());
		}

		size += L.f();
		M = size;
		return size;
	}

	/**
	 * Same decoding path as ConfigFlags.parseFrom, typed for TextRecord.
	 */
	public static TextRecord parseFrom(byte[] data) throws t {
		return q.a(getDefaultInstance(), data
		);
	}


	public static TextRecordBuilder newBuilder() {
		return (TextRecordBuilder) DEFAULT_INSTANCE.ab();
	}
	public static TextRecordBuilder newBuilder(TextRecord prototype) {
		return (TextRecordBuilder) DEFAULT_INSTANCE.ab()
				.b(prototype);
	}

	
	/**
	 * Exposes get and set for value1 and value2; each setter runs t() and then the message's
	 * private setter, which rejects null.
	 */
	public static final class TextRecordBuilder extends
	q.a<
		TextRecord, TextRecordBuilder>
	implements ac {
	
		
		private TextRecordBuilder() {
			super(DEFAULT_INSTANCE);
		}
		
		
		public String getValue1() {
		return ((TextRecord) a_4).getValue1();
		}

		/**
		 * A null value throws NullPointerException from setValue1 after t() has already run.
		 */
		public TextRecordBuilder setValue1(String value) {
				t();
				((TextRecord) a_4).setValue1(value);
				return this;
		}
		public String getValue2() {
		return ((TextRecord) a_4).getValue2();
		}

		public TextRecordBuilder setValue2(String value) {
				t();
				((TextRecord) a_4).setValue2(value);
				return this;
		}
	}
	@Override
	protected final Object a(
			q.k method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
		return new TextRecord();
		}
		case IS_INITIALIZED: {
		return DEFAULT_INSTANCE;
		}
		case MAKE_IMMUTABLE: {
		return null;
		}
		case NEW_BUILDER: {
		return new TextRecordBuilder();
		}
		case VISIT: {
		q.m visitor = (q.m) arg0;
		TextRecord other = (TextRecord) arg1;
			
		// The presence flags given to the visitor come from isEmpty(), so an empty string on
		// either side is reported as not present.
		value1_ = visitor.a(!value1_.isEmpty(), value1_, !other.value1_.isEmpty(), other.value1_);
		value2_ = visitor.a(!value2_.isEmpty(), value2_, !other.value2_.isEmpty(), other.value2_);
		value3_ = visitor.a(!value3_.isEmpty(), value3_, !other.value3_.isEmpty(), other.value3_);
		value4_ = visitor.a(!value4_.isEmpty(), value4_, !other.value4_.isEmpty(), other.value4_);
		q.j mergeVisitor = q.j.a;
		return this;
		}
		case MERGE_FROM_STREAM: {
		com.networkbench.com.google.a.h input =
		(com.networkbench.com.google.a.h) arg0;
		n extensionRegistry =
		(n) arg1;
				// Every field here is a string read under field × 8 + 2, that is tags 10, 18, 26
				// and 34.
				boolean done = false;
				while (!done) {
					try {
						int tag = input.a();
						if (tag == 0) {
							done = true;
						} else {
							switch (tag) {
							case 10: {
								// The string from input.m() is stored directly, so a later tag for
								// the same field replaces it.
								String s = input.m();

								value1_ = s;
								break;
							}
							case 18: {
								String s = input.m();

								value2_ = s;
								break;
							}
							case 26: {
								String s = input.m();

								value3_ = s;
								break;
							}
							case 34: {
								String s = input.m();

								value4_ = s;
								break;
							}
							default: {
								if (!a(tag, input)) {
									done = true;
								}
								break;
							}
							}
						}
					} catch (t e) {
						// As in ConfigFlags, the t is wrapped in a RuntimeException after
						// e.a(this) is called with the partly read message.
						throw new RuntimeException(e.a(this));
					} catch (IOException e) {
						throw new RuntimeException(
								new t(e.getMessage())
										.a(this));
					}
				}
		
		}
		case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
		// The same double-checked creation as in ConfigFlags, locked on TextRecord.class.
		if (PARSER == null) {    synchronized (TextRecord.class) {
		if (PARSER == null) {
			PARSER = 
			new q.b<>(DEFAULT_INSTANCE);
		}
		}
		}
		return PARSER;
		}
		default: {
		throw new UnsupportedOperationException();
		}
		}
	}
	public static TextRecord getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Default instance with all four strings empty; getValue1 through getValue4 on it return "".
	 */
	private static final TextRecord DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = 
		new TextRecord();
		DEFAULT_INSTANCE.Z();
	}

	private static volatile ag<TextRecord> PARSER;

	/**
	 * SessionReport reads each field-14 element with this parser.
	 */
	public static ag<TextRecord> parser() {
		return DEFAULT_INSTANCE.W();
	}

	}
	/**
	 * An int code under field 1 with two strings under fields 2 and 3; SessionReport lists these
	 * under field 13.
	 */
	public static final class CodeNameLabel extends
	q<CodeNameLabel, CodeNameLabel.CodeNameLabelBuilder>
	implements ac {
	private CodeNameLabel() {}

	public static final int FIELD_1_NUMBER = 1;
	/**
	 * 0 is the default, is never written, and cannot be told apart from absent after parsing.
	 */
	private int code_;
	
	
	public int getCode() {
			return code_;

	}
	
	private void setCode (int value) {
		code_ = value;
	}


	public static final int FIELD_2_NUMBER = 2;
	private String name_ = "";
	
	
	public String getName() {
			return name_;

	}
	
	private void setName (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		name_ = value;
	}


	public static final int FIELD_3_NUMBER = 3;
	private String label_ = "";
	
	
	public String getLabel() {
			return label_;

	}
	
	private void setLabel (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		label_ = value;
	}

	@Override
	public void a(com.networkbench.com.google.a.i output)
	throws IOException {
		
		
		// The int is skipped at 0 and each string when empty, so code 0 with both strings empty
		// writes nothing beyond what L.a(output) writes.
		if (code_ != 0){
			output.b(1, code_);
		}

		if (!name_.isEmpty()) {
			output.a(2, getName());
		}
		if (!label_.isEmpty()) {
			output.a(3, getLabel());
		}

		L.a(output);
	}

	@Override
	public int d() {
		int size = M;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Example: code 5, name "" and label "x" add only the field-1 and field-3 terms, the same
		// two that a(output) writes.
		if (code_ != 0){
			size += com.networkbench.com.google.a.i
			.h(1, code_);
		}

		if (!name_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(2, getName());
		}
		if (!label_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(3, getLabel());
		}

		size += L.f();
		M = size;
		return size;
	}

	/**
	 * Same decoding path as the other parseFrom methods, typed for CodeNameLabel.
	 */
	public static CodeNameLabel parseFrom(byte[] data) throws t {
		return q.a(getDefaultInstance(), data
		);
	}


	public static CodeNameLabelBuilder newBuilder() {
		return (CodeNameLabelBuilder) DEFAULT_INSTANCE.ab();
	}
	public static CodeNameLabelBuilder newBuilder(CodeNameLabel prototype) {
		return (CodeNameLabelBuilder) DEFAULT_INSTANCE.ab()
				.b(prototype);
	}

	
	/**
	 * Only the name is reachable through this builder, and setName rejects null through the
	 * private setter.
	 */
	public static final class CodeNameLabelBuilder extends
	q.a<
		CodeNameLabel, CodeNameLabelBuilder>
	implements ac {
	
		
		private CodeNameLabelBuilder() {
			super(DEFAULT_INSTANCE);
		}
		
		
		public String getName() {
		return ((CodeNameLabel) a_4).getName();
		}

		public CodeNameLabelBuilder setName(String value) {
				t();
				((CodeNameLabel) a_4).setName(value);
				return this;
		}
	}
	@Override
	protected final Object a(
			q.k method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
		return new CodeNameLabel();
		}
		case IS_INITIALIZED: {
		return DEFAULT_INSTANCE;
		}
		case MAKE_IMMUTABLE: {
		return null;
		}
		case NEW_BUILDER: {
		return new CodeNameLabelBuilder();
		}
		case VISIT: {
		q.m visitor = (q.m) arg0;
		CodeNameLabel other = (CodeNameLabel) arg1;
			
		// The int uses != 0 and the strings use isEmpty() to tell the visitor whether a value is
		// present.
		code_ = visitor.a(code_ != 0, code_, other.code_ != 0, other.code_);
		name_ = visitor.a(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
		label_ = visitor.a(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
		q.j mergeVisitor = q.j.a;
		return this;
		}
		case MERGE_FROM_STREAM: {
		com.networkbench.com.google.a.h input =
		(com.networkbench.com.google.a.h) arg0;
		n extensionRegistry =
		(n) arg1;
				// Field 1 is an int read under 1 × 8 + 0 = 8, while the strings use 18 and 26, the
				// field number times eight plus 2.
				boolean done = false;
				while (!done) {
					try {
						int tag = input.a();
						if (tag == 0) {
							done = true;
						} else {
							switch (tag) {
							case 8: {

								code_ = input.h();
								break;
							}
							case 18: {
								String s = input.m();

								name_ = s;
								break;
							}
							case 26: {
								String s = input.m();

								label_ = s;
								break;
							}
							default: {
								if (!a(tag, input)) {
									done = true;
								}
								break;
							}
							}
						}
					} catch (t e) {
						throw new RuntimeException(e.a(this));
					} catch (IOException e) {
						throw new RuntimeException(
								new t(e.getMessage())
										.a(this));
					}
				}
		
		}
		case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
		// Lazily creates the CodeNameLabel parser under the class lock, like the other types.
		if (PARSER == null) {    synchronized (CodeNameLabel.class) {
		if (PARSER == null) {
			PARSER = 
			new q.b<>(DEFAULT_INSTANCE);
		}
		}
		}
		return PARSER;
		}
		default: {
		throw new UnsupportedOperationException();
		}
		}
	}
	public static CodeNameLabel getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final CodeNameLabel DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = 
		new CodeNameLabel();
		DEFAULT_INSTANCE.Z();
	}

	private static volatile ag<CodeNameLabel> PARSER;

	/**
	 * SessionReport reads each field-13 element (tag 106) with this parser.
	 */
	public static ag<CodeNameLabel> parser() {
		return DEFAULT_INSTANCE.W();
	}

	}
	/**
	 * Int code under field 1 and string name under field 2, the same layout as CodeNameLabel's
	 * first two fields; SessionReport lists these under field 12.
	 */
	public static final class CodeName extends
	q<CodeName, CodeName.CodeNameBuilder>
	implements ac {
	private CodeName() {}

	public static final int FIELD_1_NUMBER = 1;
	private int code_;
	
	
	public int getCode() {
			return code_;

	}
	
	private void setCode (int value) {
		code_ = value;
	}


	public static final int FIELD_2_NUMBER = 2;
	/**
	 * Never null: it starts as "" and setName throws on null.
	 */
	private String name_ = "";
	
	
	public String getName() {
			return name_;

	}
	
	private void setName (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		name_ = value;
	}

	@Override
	public void a(com.networkbench.com.google.a.i output)
	throws IOException {
		
		
		// Example: code 7 with name "" writes only field 1, and after parsing name reads back as
		// "".
		if (code_ != 0){
			output.b(1, code_);
		}

		if (!name_.isEmpty()) {
			output.a(2, getName());
		}

		L.a(output);
	}

	@Override
	public int d() {
		int size = M;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Same two tests as a(output), so with both fields at their defaults the result is just
		// L.f().
		if (code_ != 0){
			size += com.networkbench.com.google.a.i
			.h(1, code_);
		}

		if (!name_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(2, getName());
		}

		size += L.f();
		M = size;
		return size;
	}

	public static CodeName parseFrom(byte[] data) throws t {
		return q.a(getDefaultInstance(), data
		);
	}


	public static CodeNameBuilder newBuilder() {
		return (CodeNameBuilder) DEFAULT_INSTANCE.ab();
	}
	/**
	 * Starts from a new builder and hands prototype to b(...) before returning it.
	 */
	public static CodeNameBuilder newBuilder(CodeName prototype) {
		return (CodeNameBuilder) DEFAULT_INSTANCE.ab()
				.b(prototype);
	}

	
	/**
	 * Covers both fields: setCode accepts any int, including negatives, while setName(null) throws
	 * NullPointerException.
	 */
	public static final class CodeNameBuilder extends
	q.a<
		CodeName, CodeNameBuilder>
	implements ac {
	
		
		private CodeNameBuilder() {
			super(DEFAULT_INSTANCE);
		}
		
		
		public int getCode() {
		return ((CodeName) a_4).getCode();
		}

		public CodeNameBuilder setCode(int value) {
				t();
				((CodeName) a_4).setCode(value);
				return this;
		}
		public String getName() {
		return ((CodeName) a_4).getName();
		}

		public CodeNameBuilder setName(String value) {
				t();
				((CodeName) a_4).setName(value);
				return this;
		}
	}
	@Override
	protected final Object a(
			q.k method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
		return new CodeName();
		}
		case IS_INITIALIZED: {
		return DEFAULT_INSTANCE;
		}
		case MAKE_IMMUTABLE: {
		return null;
		}
		case NEW_BUILDER: {
		return new CodeNameBuilder();
		}
		case VISIT: {
		q.m visitor = (q.m) arg0;
		CodeName other = (CodeName) arg1;
			
		// The visitor gets != 0 for code and !isEmpty() for name as the presence flags.
		code_ = visitor.a(code_ != 0, code_, other.code_ != 0, other.code_);
		name_ = visitor.a(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
		q.j mergeVisitor = q.j.a;
		return this;
		}
		case MERGE_FROM_STREAM: {
		com.networkbench.com.google.a.h input =
		(com.networkbench.com.google.a.h) arg0;
		n extensionRegistry =
		(n) arg1;
				// Reads code under tag 8 and name under tag 18; a repeated tag overwrites the
				// earlier value.
				boolean done = false;
				while (!done) {
					try {
						int tag = input.a();
						if (tag == 0) {
							done = true;
						} else {
							switch (tag) {
							case 8: {

								code_ = input.h();
								break;
							}
							case 18: {
								String s = input.m();

								name_ = s;
								break;
							}
							default: {
								if (!a(tag, input)) {
									done = true;
								}
								break;
							}
							}
						}
					} catch (t e) {
						throw new RuntimeException(e.a(this));
					} catch (IOException e) {
						throw new RuntimeException(
								new t(e.getMessage())
										.a(this));
					}
				}
		
		}
		case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
		if (PARSER == null) {    synchronized (CodeName.class) {
		if (PARSER == null) {
			PARSER = 
			new q.b<>(DEFAULT_INSTANCE);
		}
		}
		}
		return PARSER;
		}
		default: {
		throw new UnsupportedOperationException();
		}
		}
	}
	public static CodeName getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final CodeName DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = 
		new CodeName();
		DEFAULT_INSTANCE.Z();
	}

	private static volatile ag<CodeName> PARSER;

	/**
	 * SessionReport reads each field-12 element (tag 98) with this parser.
	 */
	public static ag<CodeName> parser() {
		return DEFAULT_INSTANCE.W();
	}

	}
	/**
	 * The largest type: ints and booleans in fields 1–11, 15–25 and 28–36, a string in 27, lists
	 * of CodeName, CodeNameLabel and TextRecord in 12–14, and a string-to-string map in 26;
	 * ReportEnvelope holds one as field 6.
	 */
	public static final class SessionReport extends
	q<SessionReport, SessionReport.SessionReportBuilder>
	implements ac {
	private SessionReport() {}

	/**
	 * Only the VISIT case touches it, where other's bits are or'd in when the visitor is q.j.a.
	 */
	private int bitField0;

	public static final int FIELD_1_NUMBER = 1;
	private int field1_;
	
	
	public int getField1() {
			return field1_;

	}
	
	private void setField1 (int value) {
		field1_ = value;
	}


	public static final int FIELD_2_NUMBER = 2;
	private int field2_;
	
	
	public int getField2() {
			return field2_;

	}
	
	private void setField2 (int value) {
		field2_ = value;
	}


	public static final int FIELD_3_NUMBER = 3;
	private int field3_;
	
	
	public int getField3() {
			return field3_;

	}
	
	private void setField3 (int value) {
		field3_ = value;
	}


	public static final int FIELD_4_NUMBER = 4;
	private int field4_;
	
	
	public int getField4() {
			return field4_;

	}
	
	private void setField4 (int value) {
		field4_ = value;
	}


	public static final int FIELD_5_NUMBER = 5;
	/**
	 * One of three booleans (fields 5, 6 and 10); each is read with input.k() and skipped on write
	 * when false.
	 */
	private boolean field5_;
	
	
	public boolean getField5() {
			return field5_;

	}
	
	private void setField5 (boolean value) {
		field5_ = value;
	}


	public static final int FIELD_6_NUMBER = 6;
	private boolean field6_;
	
	
	public boolean getField6() {
			return field6_;

	}
	
	private void setField6 (boolean value) {
		field6_ = value;
	}


	public static final int FIELD_7_NUMBER = 7;
	private int field7_;
	
	
	public int getField7() {
			return field7_;

	}
	
	private void setField7 (int value) {
		field7_ = value;
	}


	public static final int FIELD_8_NUMBER = 8;
	private int field8_;
	
	
	public int getField8() {
			return field8_;

	}
	
	private void setField8 (int value) {
		field8_ = value;
	}


	public static final int FIELD_9_NUMBER = 9;
	private int field9_;
	
	
	public int getField9() {
			return field9_;

	}
	
	private void setField9 (int value) {
		field9_ = value;
	}


	public static final int FIELD_10_NUMBER = 10;
	private boolean field10_;
	
	
	public boolean getField10() {
			return field10_;

	}
	
	private void setField10 (boolean value) {
		field10_ = value;
	}


	public static final int FIELD_11_NUMBER = 11;
	private int field11_;
	
	
	public int getField11() {
			return field11_;

	}
	
	private void setField11 (int value) {
		field11_ = value;
	}


	public static final int FIELD_12_NUMBER = 12;
	/**
	 * Starts as the list ah() returns; every mutator calls ensureField12IsMutable first, and the
	 * MAKE_IMMUTABLE case calls b() on it.
	 */
	private s.j<CodeName> field12_ = ah();
	
	
	/**
	 * Returns the field itself, not a wrapped view, unlike the builder's getField14List, which
	 * wraps its list in Collections.unmodifiableList.
	 */
	public List<CodeName> getField12List() {
	return field12_;
	}
	
	public int getField12Count() {
			return field12_.size();

	}
	/**
	 * The index must lie within 0 to getField12Count() - 1, as List.get requires.
	 */
	public CodeName getField12(int index) {
			return field12_.get(index);

	}

	/**
	 * If field12_.a() is false, the list q.a builds from it replaces the field before any change
	 * is made; the parse loop repeats this same test inline for tag 98.
	 */
	private void ensureField12IsMutable() {
		if (!field12_.a()) {
			field12_ =
				q.a(field12_);
			}
	}
	
	/**
	 * Rejects null first, then runs the mutability check; the index must already exist, as
	 * List.set requires.
	 */
	private void setField12 (
	int index, CodeName value) {
		if (value == null) {    throw new NullPointerException();
	}
	ensureField12IsMutable();
		field12_.set(index, value);
	}
	/**
	 * Stores builderForValue.x(); a null builder throws NullPointerException at that call.
	 */
	private void setField12 (
	int index, CodeName.CodeNameBuilder builderForValue) {
	ensureField12IsMutable();
		field12_.set(index, builderForValue.x());
	}
	/**
	 * Null check, then the mutability check, then an append at the end of the list.
	 */
	private void addField12 (CodeName value) {
		if (value == null) {    throw new NullPointerException();
		}
			ensureField12IsMutable();
				field12_.add(value);
	}
	/**
	 * Inserts at index, shifting later elements right; index may equal the current size, as
	 * List.add(int, E) allows.
	 */
	private void addField12 (
	int index, CodeName value) {
		if (value == null) {    throw new NullPointerException();
		}
				ensureField12IsMutable();
					field12_.add(index, value);
	}
	private void addField12 (
	CodeName.CodeNameBuilder builderForValue) {
	ensureField12IsMutable();
		field12_.add(builderForValue.x());
	}
	private void addField12 (
	int index, CodeName.CodeNameBuilder builderForValue) {
	ensureField12IsMutable();
		field12_.add(index, builderForValue.x());
	}
	/**
	 * Runs the mutability check first, like every other mutator, and then passes values and the
	 * list to com.networkbench.com.google.a.a.a.
	 */
	private void addAllField12 (
	Iterable<? extends CodeName> values) {
	ensureField12IsMutable();
		com.networkbench.com.google.a.a.a(
		values, field12_);
	}
	/**
	 * Assigns a fresh ah() list instead of emptying the current one, so a List obtained earlier
	 * from getField12List keeps its elements.
	 */
	private void clearField12() {
	field12_ = ah();
	}
	/**
	 * The mutability check runs before remove, so the element is taken from the list this message
	 * holds after the check.
	 */
	private void removeField12(int index) {
	ensureField12IsMutable();
		field12_.remove(index);
	}

	public static final int FIELD_13_NUMBER = 13;
	/**
	 * Handled exactly like field12_ but holds CodeNameLabel elements, parsed under tag 106 = 13 ×
	 * 8 + 2.
	 */
	private s.j<CodeNameLabel> field13_ = ah();
	
	
	public List<CodeNameLabel> getField13List() {
	return field13_;
	}
	
	public int getField13Count() {
			return field13_.size();

	}
	public CodeNameLabel getField13(int index) {
			return field13_.get(index);

	}

	/**
	 * Same test and replacement as ensureField12IsMutable, applied to field13_.
	 */
	private void ensureField13IsMutable() {
		if (!field13_.a()) {
			field13_ =
				q.a(field13_);
			}
	}
	
	private void setField13 (
	int index, CodeNameLabel value) {
		if (value == null) {    throw new NullPointerException();
	}
	ensureField13IsMutable();
		field13_.set(index, value);
	}
	private void setField13 (
	int index, CodeNameLabel.CodeNameLabelBuilder builderForValue) {
	ensureField13IsMutable();
		field13_.set(index, builderForValue.x());
	}
	private void addField13 (CodeNameLabel value) {
		if (value == null) {    throw new NullPointerException();
		}
			ensureField13IsMutable();
				field13_.add(value);
	}
	private void addField13 (
	int index, CodeNameLabel value) {
		if (value == null) {    throw new NullPointerException();
		}
				ensureField13IsMutable();
					field13_.add(index, value);
	}
	private void addField13 (
	CodeNameLabel.CodeNameLabelBuilder builderForValue) {
	ensureField13IsMutable();
		field13_.add(builderForValue.x());
	}
	private void addField13 (
	int index, CodeNameLabel.CodeNameLabelBuilder builderForValue) {
	ensureField13IsMutable();
		field13_.add(index, builderForValue.x());
	}
	private void addAllField13 (
	Iterable<? extends CodeNameLabel> values) {
	ensureField13IsMutable();
		com.networkbench.com.google.a.a.a(
		values, field13_);
	}
	/**
	 * Replaces the list with a fresh ah() instead of emptying it in place.
	 */
	private void clearField13() {
	field13_ = ah();
	}
	private void removeField13(int index) {
	ensureField13IsMutable();
		field13_.remove(index);
	}

	public static final int FIELD_14_NUMBER = 14;
	/**
	 * Handled like field12_ but holds TextRecord elements, parsed under tag 114 = 14 × 8 + 2; only
	 * this list has setters on the builder.
	 */
	private s.j<TextRecord> field14_ = ah();
	
	
	public List<TextRecord> getField14List() {
	return field14_;
	}
	
	public int getField14Count() {
			return field14_.size();

	}
	public TextRecord getField14(int index) {
			return field14_.get(index);

	}

	/**
	 * Same test and replacement as the other two lists, applied to field14_.
	 */
	private void ensureField14IsMutable() {
		if (!field14_.a()) {
			field14_ =
				q.a(field14_);
			}
	}
	
	private void setField14 (
	int index, TextRecord value) {
		if (value == null) {    throw new NullPointerException();
	}
	ensureField14IsMutable();
		field14_.set(index, value);
	}
	private void setField14 (
	int index, TextRecord.TextRecordBuilder builderForValue) {
	ensureField14IsMutable();
		field14_.set(index, builderForValue.x());
	}
	private void addField14 (TextRecord value) {
		if (value == null) {    throw new NullPointerException();
		}
			ensureField14IsMutable();
				field14_.add(value);
	}
	private void addField14 (
	int index, TextRecord value) {
		if (value == null) {    throw new NullPointerException();
		}
				ensureField14IsMutable();
					field14_.add(index, value);
	}
	private void addField14 (
	TextRecord.TextRecordBuilder builderForValue) {
	ensureField14IsMutable();
		field14_.add(builderForValue.x());
	}
	private void addField14 (
	int index, TextRecord.TextRecordBuilder builderForValue) {
	ensureField14IsMutable();
		field14_.add(index, builderForValue.x());
	}
	private void addAllField14 (
	Iterable<? extends TextRecord> values) {
	ensureField14IsMutable();
		com.networkbench.com.google.a.a.a(
		values, field14_);
	}
	/**
	 * Replaces the list with a fresh ah(); any list reference obtained before keeps its elements.
	 */
	private void clearField14() {
	field14_ = ah();
	}
	private void removeField14(int index) {
	ensureField14IsMutable();
		field14_.remove(index);
	}

	public static final int FIELD_15_NUMBER = 15;
	private int field15_;
	
	
	public int getField15() {
			return field15_;

	}
	
	private void setField15 (int value) {
		field15_ = value;
	}


	public static final int FIELD_16_NUMBER = 16;
	private int field16_;
	
	
	public int getField16() {
			return field16_;

	}
	
	private void setField16 (int value) {
		field16_ = value;
	}


	public static final int FIELD_17_NUMBER = 17;
	private int field17_;
	
	
	public int getField17() {
			return field17_;

	}
	
	private void setField17 (int value) {
		field17_ = value;
	}


	public static final int FIELD_18_NUMBER = 18;
	private int field18_;
	
	
	public int getField18() {
			return field18_;

	}
	
	private void setField18 (int value) {
		field18_ = value;
	}


	public static final int FIELD_19_NUMBER = 19;
	private int field19_;
	
	
	public int getField19() {
			return field19_;

	}
	
	private void setField19 (int value) {
		field19_ = value;
	}


	public static final int FIELD_20_NUMBER = 20;
	private int field20_;
	
	
	public int getField20() {
			return field20_;

	}
	
	private void setField20 (int value) {
		field20_ = value;
	}


	public static final int FIELD_21_NUMBER = 21;
	private int field21_;
	
	
	public int getField21() {
			return field21_;

	}
	
	private void setField21 (int value) {
		field21_ = value;
	}


	public static final int FIELD_22_NUMBER = 22;
	private int field22_;
	
	
	public int getField22() {
			return field22_;

	}
	
	private void setField22 (int value) {
		field22_ = value;
	}


	public static final int FIELD_23_NUMBER = 23;
	private int field23_;
	
	
	public int getField23() {
			return field23_;

	}
	
	private void setField23 (int value) {
		field23_ = value;
	}


	public static final int FIELD_24_NUMBER = 24;
	private int field24_;
	
	
	public int getField24() {
			return field24_;

	}
	
	private void setField24 (int value) {
		field24_ = value;
	}


	public static final int FIELD_25_NUMBER = 25;
	private int field25_;
	
	
	public int getField25() {
			return field25_;

	}
	
	private void setField25 (int value) {
		field25_ = value;
	}


	public static final int FIELD_26_NUMBER = 26;
	
	/**
	 * Holds the default entry used to read and write the
	 * field 26 string map.
	 */
	private static final class Field26Defaults {
	/**
	 * Because it is a static field of a nested class, it is built the first time Field26Defaults
	 * is used, not when SessionReport is loaded; both key and value are given at.a.STRING with "".
	 */
	static final z<
		String, String
	> DEFAULT_ENTRY =
		z
			.a(
	at.a.STRING, "",
	at.a.STRING, "");
	}
	/**
	 * Starts as aa.a(); internalGetMutableField26 replaces it with field26_.b() when field26_.d()
	 * is false, and MAKE_IMMUTABLE calls c() on it.
	 */
	private aa<
		String, String
	> field26_ =
	aa.a();
	/**
	 * Unwrapped access used for writing, sizing and VISIT, so those paths iterate or pass the map
	 * object itself.
	 */
	private aa<
		String, String
	> internalGetField26() {
		return field26_;
	}
	/**
	 * Runs the d() test and replacement before returning, so the caller always gets the object
	 * that field26_ holds after the check.
	 */
	private aa<
		String, String
	> internalGetMutableField26() {
		if (!field26_.d()) {
			field26_ = field26_.b();
		}
		return field26_;
	}

	/**
	 * Gives the same result as getField26Map.
	 */
	@Deprecated
	public Map<String, String> getField26() {
		return getField26Map();
	}
	/**
	 * A read-only view: put or remove on it throws UnsupportedOperationException, and it wraps the
	 * map object held at the time of the call rather than a copy.
	 */
	public Map<String, String> getField26Map() {
		return Collections.unmodifiableMap(
		internalGetField26());
	}

	/**
	 * Private route to the changeable map, used by the builder's putAllField26.
	 */
	private Map<String, String> getMutableField26Map() {
		return internalGetMutableField26();
	}


	public static final int FIELD_27_NUMBER = 27;
	/**
	 * The only plain string field in this message: the setter rejects null, it is written only
	 * when non-empty, and it is read under tag 218 = 27 × 8 + 2.
	 */
	private String field27_ = "";
	
	
	public String getField27() {
			return field27_;

	}
	
	private void setField27 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		field27_ = value;
	}


	public static final int FIELD_28_NUMBER = 28;
	private int field28_;
	
	
	public int getField28() {
			return field28_;

	}

	public static final int FIELD_29_NUMBER = 29;
	private int field29_;
	
	
	public int getField29() {
			return field29_;

	}

	public static final int FIELD_30_NUMBER = 30;
	private int field30_;
	
	
	public int getField30() {
			return field30_;

	}

	public static final int FIELD_31_NUMBER = 31;
	private int field31_;
	
	
	public int getField31() {
			return field31_;

	}

	public static final int FIELD_32_NUMBER = 32;
	private int field32_;
	
	
	public int getField32() {
			return field32_;

	}
	
	private void setField32 (int value) {
		field32_ = value;
	}


	public static final int FIELD_33_NUMBER = 33;
	private int field33_;
	
	
	public int getField33() {
			return field33_;

	}
	
	private void setField33 (int value) {
		field33_ = value;
	}


	public static final int FIELD_34_NUMBER = 34;
	private int field34_;
	
	
	public int getField34() {
			return field34_;

	}

	public static final int FIELD_35_NUMBER = 35;
	private int field35_;
	
	
	public int getField35() {
			return field35_;

	}

	public static final int FIELD_36_NUMBER = 36;
	private int field36_;
	
	
	public int getField36() {
			return field36_;

	}

	/**
	 * Writes the scalars in field order, then each list element under its field number (an empty
	 * list writes nothing), then one field-26 entry per map entry through DEFAULT_ENTRY, then
	 * fields 27–36.
	 */
	@Override
	public void a(com.networkbench.com.google.a.i output)
	throws IOException {
		
		if (field1_ != 0){
			output.b(1, field1_);
		}

		if (field2_ != 0) {
			output.b(2, field2_);
		}
		if (field3_ != 0) {
			output.b(3, field3_);
		}
		if (field4_ != 0) {
			output.b(4, field4_);
		}
		if (field5_ != false) {
			output.a(5, field5_);
		}
		if (field6_ != false) {
			output.a(6, field6_);
		}
		if (field7_ != 0) {
			output.b(7, field7_);
		}
		if (field8_ != 0) {
			output.b(8, field8_);
		}
		if (field9_ != 0) {
			output.b(9, field9_);
		}
		if (field10_ != false) {
			output.a(10, field10_);
		}
		if (field11_ != 0) {
			output.b(11, field11_);
		}
		// Each element is written even if it holds only defaults, so the list length survives a
		// round trip, since parsing appends one element per tag.
		for (int i = 0;
		i < field12_.size(); i++) {
			output.a(12, field12_.get(i));
		}
		for (int i = 0;
		i < field13_.size(); i++) {
			output.a(13, field13_.get(i));
		}
		for (int i = 0;
		i < field14_.size(); i++) {
			output.a(14, field14_.get(i));
		}
		if (field15_ != 0) {
			output.b(15, field15_);
		}
		if (field16_ != 0) {
			output.b(16, field16_);
		}
		if (field17_ != 0) {
			output.b(17, field17_);
		}
		if (field18_ != 0) {
			output.b(18, field18_);
		}
		if (field19_ != 0) {
			output.b(19, field19_);
		}
		if (field20_ != 0) {
			output.b(20, field20_);
		}
		if (field21_ != 0) {
			output.b(21, field21_);
		}
		if (field22_ != 0) {
			output.b(22, field22_);
		}
		if (field23_ != 0) {
			output.b(23, field23_);
		}
		if (field24_ != 0) {
			output.b(24, field24_);
		}
		if (field25_ != 0) {
			output.b(25, field25_);
		}

		// Writes one field-26 entry per entrySet() iteration; an empty map writes nothing under
		// 26.
		for (Map.Entry<String,String> field26 :
		this.internalGetField26().entrySet()) {
		Field26Defaults.DEFAULT_ENTRY.a(output,
				26, field26.getKey(),
				field26.getValue());
		}

		if (!field27_.isEmpty()) {
			output.a(27, getField27());
		}
		if (field28_ != 0) {
			output.b(28, field28_);
		}
		if (field29_ != 0) {
			output.b(29, field29_);
		}
		if (field30_ != 0) {
			output.b(30, field30_);
		}
		if (field31_ != 0) {
			output.b(31, field31_);
		}
		if (field32_ != 0) {
			output.b(32, field32_);
		}
		if (field33_ != 0) {
			output.b(33, field33_);
		}
		if (field34_ != 0) {
			output.b(34, field34_);
		}
		if (field35_ != 0) {
			output.b(35, field35_);
		}
		if (field36_ != 0) {
			output.b(36, field36_);
		}

		L.a(output);
	}

	/**
	 * Mirrors a(output) term by term, with one term per list element and per map entry; for
	 * example, two CodeName elements and one map entry add three terms on top of the scalars.
	 */
	@Override
	public int d() {
		int size = M;
		if (size != -1) {
			return size;
		}

		size = 0;

		if (field1_ != 0){
			size += com.networkbench.com.google.a.i
			.h(1, field1_);
		}

		if (field2_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(2, field2_);
		}
		if (field3_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(3, field3_);
		}
		if (field4_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(4, field4_);
		}
		if (field5_ != false) {
			size += com.networkbench.com.google.a.i
			.b(5, field5_);
		}
		if (field6_ != false) {
			size += com.networkbench.com.google.a.i
			.b(6, field6_);
		}
		if (field7_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(7, field7_);
		}
		if (field8_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(8, field8_);
		}
		if (field9_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(9, field9_);
		}
		if (field10_ != false) {
			size += com.networkbench.com.google.a.i
			.b(10, field10_);
		}
		if (field11_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(11, field11_);
		}
		// Each list element adds its own term, so the total grows with the element count even for
		// elements whose fields are all defaults.
		for (int i = 0;
		i < field12_.size(); i++) {
			size += com.networkbench.com.google.a.i
				.c(12, field12_.get(i));
		}
		for (int i = 0;
		i < field13_.size(); i++) {
			size += com.networkbench.com.google.a.i
				.c(13, field13_.get(i));
		}
		for (int i = 0;
		i < field14_.size(); i++) {
			size += com.networkbench.com.google.a.i
				.c(14, field14_.get(i));
		}
		if (field15_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(15, field15_);
		}
		if (field16_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(16, field16_);
		}
		if (field17_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(17, field17_);
		}
		if (field18_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(18, field18_);
		}
		if (field19_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(19, field19_);
		}
		if (field20_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(20, field20_);
		}
		if (field21_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(21, field21_);
		}
		if (field22_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(22, field22_);
		}
		if (field23_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(23, field23_);
		}
		if (field24_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(24, field24_);
		}
		if (field25_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(25, field25_);
		} 
		// The map term uses DEFAULT_ENTRY with the same 26, key and value that a(output) passes
		// when writing the entry.
		for (Map.Entry<String,String> field26 :
		this.internalGetField26().entrySet()) {
		size += Field26Defaults.DEFAULT_ENTRY
				.a(26, field26.getKey(),
				field26.getValue());
		}
		if (!field27_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(27, getField27());
		}
		if (field28_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(28, field28_);
		}
		if (field29_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(29, field29_);
		}
		if (field30_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(30, field30_);
		}
		if (field31_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(31, field31_);
		}
		if (field32_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(32, field32_);
		}
		if (field33_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(33, field33_);
		}
		if (field34_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(34, field34_);
		}
		if (field35_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(35, field35_);
		}
		if (field36_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(36, field36_);
		}

		size += L.f();
		M = size;
		return size;
	}

	/**
	 * Same decoding path as the other parseFrom methods, typed for SessionReport.
	 */
	public static SessionReport parseFrom(byte[] data) throws t {
		return q.a(getDefaultInstance(), data
		);
	}


	public static SessionReportBuilder newBuilder() {
		return (SessionReportBuilder) DEFAULT_INSTANCE.ab();
	}
	public static SessionReportBuilder newBuilder(SessionReport prototype) {
		return (SessionReportBuilder) DEFAULT_INSTANCE.ab()
				.b(prototype);
	}

	
	/**
	 * Exposes fields 1, 11, 12 (read only), 14, 26 and 27; the list and map results are wrapped
	 * read-only here, so changes go through the builder's setters.
	 */
	public static final class SessionReportBuilder extends
	q.a<
		SessionReport, SessionReportBuilder>
	implements ac {
	
		
		private SessionReportBuilder() {
			super(DEFAULT_INSTANCE);
		}
		
		
		public int getField1() {
		return ((SessionReport) a_4).getField1();
		}

		public SessionReportBuilder setField1(int value) {
				t();
				((SessionReport) a_4).setField1(value);
				return this;
		}
		public int getField11() {
		return ((SessionReport) a_4).getField11();
		}

		public SessionReportBuilder setField11(int value) {
				t();
				((SessionReport) a_4).setField11(value);
				return this;
		}
		
		public CodeName getField12(int index) {
			return ((SessionReport) a_4).getField12(index);
		}
		/**
		 * Wraps the message's list so callers of the builder cannot change it directly.
		 */
		public List<TextRecord> getField14List() {
		return Collections.unmodifiableList(
		((SessionReport) a_4).getField14List());
		}
		public TextRecord getField14(int index) {
		return ((SessionReport) a_4).getField14(index);
		}

		/**
		 * Calls t() and then the message's setField14, which rejects a null value and needs an
		 * existing index.
		 */
		public SessionReportBuilder setField14 (
				int index, TextRecord value) {
				t();
				((SessionReport) a_4).setField14(index, value);
				return this;
		}
		public SessionReportBuilder setField14 (
				int index, TextRecord.TextRecordBuilder builderForValue) {
				t();
				((SessionReport) a_4).setField14(index, builderForValue);
				return this;
		}
		

		@Deprecated
		public Map<String, String> getField26() {
			return getField26Map();
		}
		public Map<String, String> getField26Map() {
			return Collections.unmodifiableMap(
			((SessionReport) a_4).getField26Map()); }

		/**
		 * Calls t() and then putAll on the mutable map, so the entries of map are added to or
		 * replace the entries of field 26.
		 */
		public SessionReportBuilder putAllField26(Map<String, String> map) {
			t();
			((SessionReport) a_4)
				.getMutableField26Map().putAll(map);
			return this;
		}
		public String getField27() {
		return ((SessionReport) a_4).getField27();
		}

		public SessionReportBuilder setField27(String value) {
				t();
				((SessionReport) a_4).setField27(value);
				return this;
		}
	}
	@Override
	protected final Object a(
			q.k method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
		return new SessionReport();
		}
		case IS_INITIALIZED: {
		return DEFAULT_INSTANCE;
		}
		// The only type in this file whose MAKE_IMMUTABLE case does work: it calls b() on each of
		// the three lists and c() on the map and leaves the scalars alone.
		case MAKE_IMMUTABLE: {
		field12_.b();
		field13_.b();
		field14_.b();
		field26_.c();
		return null;
		}
		case NEW_BUILDER: {
		return new SessionReportBuilder();
		}
		case VISIT: {
		q.m visitor = (q.m) arg0;
		SessionReport other = (SessionReport) arg1;
			
		// Scalars pass through the four-argument visitor.a with != 0, != false or !isEmpty() as
		// the presence flags.
		field1_ = visitor.a(field1_ != 0, field1_, other.field1_ != 0, other.field1_);
		field2_ = visitor.a(field2_ != 0, field2_, other.field2_ != 0, other.field2_);
		field3_ = visitor.a(field3_ != 0, field3_, other.field3_ != 0, other.field3_);
		field4_ = visitor.a(field4_ != 0, field4_, other.field4_ != 0, other.field4_);
		field5_ = visitor.a(field5_ != false, field5_, other.field5_ != false, other.field5_);
		field6_ = visitor.a(field6_ != false, field6_, other.field6_ != false, other.field6_);
		field7_ = visitor.a(field7_ != 0, field7_, other.field7_ != 0, other.field7_);
		field8_ = visitor.a(field8_ != 0, field8_, other.field8_ != 0, other.field8_);
		field9_ = visitor.a(field9_ != 0, field9_, other.field9_ != 0, other.field9_);
		field10_ = visitor.a(field10_ != false, field10_, other.field10_ != false, other.field10_);
		field11_ = visitor.a(field11_ != 0, field11_, other.field11_ != 0, other.field11_);
		// Lists and the map go to the two-argument visitor.a as whole objects, without the
		// presence flags used for scalars.
		field12_= visitor.a(
		field12_, other.field12_);
		field13_= visitor.a(
		field13_, other.field13_);
		field14_= visitor.a(
		field14_, other.field14_);
		field15_ = visitor.a(field15_ != 0, field15_, other.field15_ != 0, other.field15_);
		field16_ = visitor.a(field16_ != 0, field16_, other.field16_ != 0, other.field16_);
		field17_ = visitor.a(field17_ != 0, field17_, other.field17_ != 0, other.field17_);
		field18_ = visitor.a(field18_ != 0, field18_, other.field18_ != 0, other.field18_);
		field19_ = visitor.a(field19_ != 0, field19_, other.field19_ != 0, other.field19_);
		field20_ = visitor.a(field20_ != 0, field20_, other.field20_ != 0, other.field20_);
		field21_ = visitor.a(field21_ != 0, field21_, other.field21_ != 0, other.field21_);
		field22_ = visitor.a(field22_ != 0, field22_, other.field22_ != 0, other.field22_);
		field23_ = visitor.a(field23_ != 0, field23_, other.field23_ != 0, other.field23_);
		field24_ = visitor.a(field24_ != 0, field24_, other.field24_ != 0, other.field24_);
		field25_ = visitor.a(field25_ != 0, field25_, other.field25_ != 0, other.field25_);
		field26_
				= visitor.a(field26_, other.internalGetField26());
		field27_ = visitor.a(!field27_.isEmpty(), field27_, !other.field27_.isEmpty(), other.field27_);
		field28_ = visitor.a(field28_ != 0, field28_, other.field28_ != 0, other.field28_);
		field29_ = visitor.a(field29_ != 0, field29_, other.field29_ != 0, other.field29_);
		field30_ = visitor.a(field30_ != 0, field30_, other.field30_ != 0, other.field30_);
		field31_ = visitor.a(field31_ != 0, field31_, other.field31_ != 0, other.field31_);
		field32_ = visitor.a(field32_ != 0, field32_, other.field32_ != 0, other.field32_);
		field33_ = visitor.a(field33_ != 0, field33_, other.field33_ != 0, other.field33_);
		field34_ = visitor.a(field34_ != 0, field34_, other.field34_ != 0, other.field34_);
		field35_ = visitor.a(field35_ != 0, field35_, other.field35_ != 0, other.field35_);
		field36_ = visitor.a(field36_ != 0, field36_, other.field36_ != 0, other.field36_);
		// Only when the visitor is q.j.a is other's bitField0 or'd into this one.
		if (visitor == q.j.a) {
			bitField0 |= other.bitField0;
		}
		return this;
		}
		case MERGE_FROM_STREAM: {
		com.networkbench.com.google.a.h input =
		(com.networkbench.com.google.a.h) arg0;
		n extensionRegistry =
		(n) arg1;
				// Here tag 0 is a case of the switch rather than an if in front of it, which has
				// the same effect; tags run from 8 for field 1 up to 288 for field 36.
				boolean done = false;
				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						case 8: {

							field1_ = input.h();
							break;
						}
						case 16: {

							field2_ = input.h();
							break;
						}
						case 24: {

							field3_ = input.h();
							break;
						}
						case 32: {

							field4_ = input.h();
							break;
						}
						case 40: {

							field5_ = input.k();
							break;
						}
						case 48: {

							field6_ = input.k();
							break;
						}
						case 56: {

							field7_ = input.h();
							break;
						}
						case 64: {

							field8_ = input.h();
							break;
						}
						case 72: {

							field9_ = input.h();
							break;
						}
						case 80: {

							field10_ = input.k();
							break;
						}
						case 88: {

							field11_ = input.h();
							break;
						}
						// Tag 98 = 12 × 8 + 2: the mutability check runs, then one CodeName is
						// read with CodeName.parser() and appended, so repeated tags build up the
						// list in order.
						case 98: {
							if (!field12_.a()) {
								field12_ =
										q.a(field12_);
							}
							field12_.add(
									input.a(CodeName.parser(), extensionRegistry));
							break;
						}
						// Tag 106 = 13 × 8 + 2: same handling for one CodeNameLabel element.
						case 106: {
							if (!field13_.a()) {
								field13_ =
										q.a(field13_);
							}
							field13_.add(
									input.a(CodeNameLabel.parser(), extensionRegistry));
							break;
						}
						// Tag 114 = 14 × 8 + 2: same handling for one TextRecord element.
						case 114: {
							if (!field14_.a()) {
								field14_ =
										q.a(field14_);
							}
							field14_.add(
									input.a(TextRecord.parser(), extensionRegistry));
							break;
						}
						case 120: {

							field15_ = input.h();
							break;
						}
						// Tag 128 = 16 × 8 + 0; from here on, each int field n is read under n ×
						// 8.
						case 128: {

							field16_ = input.h();
							break;
						}
						case 136: {

							field17_ = input.h();
							break;
						}
						case 144: {

							field18_ = input.h();
							break;
						}
						case 152: {

							field19_ = input.h();
							break;
						}
						case 160: {

							field20_ = input.h();
							break;
						}
						case 168: {

							field21_ = input.h();
							break;
						}
						case 176: {

							field22_ = input.h();
							break;
						}
						case 184: {

							field23_ = input.h();
							break;
						}
						case 192: {

							field24_ = input.h();
							break;
						}
						case 200: {

							field25_ = input.h();
							break;
						}
						// Tag 210 = 26 × 8 + 2: after the same d() test as
						// internalGetMutableField26, DEFAULT_ENTRY.a reads one entry from input
						// into field26_, once per occurrence of the tag.
						case 210: {
								if (!field26_.d()) {
									field26_ = field26_.b();
								}
								Field26Defaults.DEFAULT_ENTRY.a(
								field26_,
								input, extensionRegistry);
								break;
						}case 218: {
							String s = input.m();

							field27_ = s;
							break;
						}
						case 224: {

							field28_ = input.h();
							break;
						}
						case 232: {

							field29_ = input.h();
							break;
						}
						case 240: {

							field30_ = input.h();
							break;
						}
						case 248: {

							field31_ = input.h();
							break;
						}
						case 256: {

							field32_ = input.h();
							break;
						}
						case 264: {

							field33_ = input.h();
							break;
						}
						case 272: {

							field34_ = input.h();
							break;
						}
						case 280: {

							field35_ = input.h();
							break;
						}
						case 288: {

							// Tag 288 = 36 × 8 + 0 is the highest tag handled; anything above it
							// reaches the default branch.
							field36_ = input.h();
							break;
						}
						default: {
							// An unknown tag is passed to a(tag, input), and a false result ends
							// the loop.
							if (!a(tag, input)) {
								done = true;
							}
							break;
						}
						}
					} catch (t e) {
						// Failures are wrapped the same way as in the smaller types, with
						// e.a(this) given the partly read report.
						throw new RuntimeException(e.a(this));
					} catch (IOException e) {
						throw new RuntimeException(
								new t(e.getMessage())
										.a(this));
					}
				}
		
		}
		case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
		// Lazily creates the SessionReport parser under the class lock.
		if (PARSER == null) {    synchronized (SessionReport.class) {
		if (PARSER == null) {
			PARSER = 
			new q.b<>(DEFAULT_INSTANCE);
		}
		}
		}
		return PARSER;
		}
		default: {
		throw new UnsupportedOperationException();
		}
		}
	}
	public static SessionReport getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Default instance with empty lists and map; ReportEnvelope.getField6 returns it when field 6
	 * is null.
	 */
	private static final SessionReport DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = 
		new SessionReport();
		DEFAULT_INSTANCE.Z();
	}

	private static volatile ag<SessionReport> PARSER;

	/**
	 * ReportEnvelope reads its field 6 (tag 50) with this parser.
	 */
	public static ag<SessionReport> parser() {
		return DEFAULT_INSTANCE.W();
	}

	}
	/**
	 * Wrapper that no other type in this file embeds: strings in fields 1, 2 and 5, ints in 3 and
	 * 4, an embedded SessionReport in 6 and an embedded ConfigFlags in 7.
	 */
	public static final class ReportEnvelope extends
	q<ReportEnvelope, ReportEnvelope.ReportEnvelopeBuilder>
	implements ac {
	private ReportEnvelope() {}

	public static final int FIELD_1_NUMBER = 1;
	private String field1_ = "";
	
	
	public String getField1() {
			return field1_;

	}
	
	private void setField1 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		field1_ = value;
	}


	public static final int FIELD_2_NUMBER = 2;
	private String field2_ = "";
	
	
	public String getField2() {
			return field2_;

	}
	
	private void setField2 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		field2_ = value;
	}


	public static final int FIELD_3_NUMBER = 3;
	private int field3_;
	
	
	public int getField3() {
			return field3_;

	}
	
	private void setField3 (int value) {
		field3_ = value;
	}


	public static final int FIELD_4_NUMBER = 4;
	private int field4_;
	
	
	public int getField4() {
			return field4_;

	}
	
	private void setField4 (int value) {
		field4_ = value;
	}


	public static final int FIELD_5_NUMBER = 5;
	private String field5_ = "";
	
	
	public String getField5() {
			return field5_;

	}
	
	private void setField5 (String value) {
		if (value == null) {    throw new NullPointerException();
		}
		field5_ = value;
	}


	public static final int FIELD_6_NUMBER = 6;
	/**
	 * Unlike the scalar fields, here null means absent, and the getter substitutes SessionReport's
	 * default instance so callers never receive null.
	 */
	private SessionReport field6_;
	
	
	public SessionReport getField6() {
			return field6_ == null ? SessionReport.getDefaultInstance() : field6_;			

	}
	
	private void setField6 (SessionReport value) {
		if (value == null) {    throw new NullPointerException();
		}
		field6_ = value;
	}
	/**
	 * Takes value.x() with no null check of its own; a null builder throws NullPointerException at
	 * that call.
	 */
	private void setField6 (
	SessionReport.SessionReportBuilder value) {
	field6_ = value.x();
	}

	public static final int FIELD_7_NUMBER = 7;
	/**
	 * Same null-means-absent rule as field6_, with ConfigFlags.getDefaultInstance() returned in
	 * place of null.
	 */
	private ConfigFlags field7_;
	
	
	public ConfigFlags getField7() {
			return field7_ == null ? ConfigFlags.getDefaultInstance() : field7_;			

	}
	
	private void setField7 (ConfigFlags value) {
		if (value == null) {    throw new NullPointerException();
		}
		field7_ = value;
	}
	private void setField7 (
	ConfigFlags.ConfigFlagsBuilder value) {
	field7_ = value.x();
	}

	@Override
	public void a(com.networkbench.com.google.a.i output)
	throws IOException {
		
		
		if (!field1_.isEmpty()){
			output.a(1, getField1());
		}

		if (!field2_.isEmpty()) {
			output.a(2, getField2());
		}
		if (field3_ != 0) {
			output.b(3, field3_);
		}
		if (field4_ != 0) {
			output.b(4, field4_);
		}
		if (!field5_.isEmpty()) {
			output.a(5, getField5());
		}
		// Presence depends on null, not on content: a field6_ set to the default SessionReport is
		// still written under field 6, while a null one is skipped.
		if (field6_ != null) {
			output.a(6, getField6());
		}
		if (field7_ != null) {
			output.a(7, getField7());
		}

		L.a(output);
	}

	@Override
	public int d() {
		int size = M;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (!field1_.isEmpty()){
			size += com.networkbench.com.google.a.i
			.b(1, getField1());
		}

		if (!field2_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(2, getField2());
		}
		if (field3_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(3, field3_);
		}
		if (field4_ != 0) {
			size += com.networkbench.com.google.a.i
			.h(4, field4_);
		}
		if (!field5_.isEmpty()) {
			size += com.networkbench.com.google.a.i
			.b(5, getField5());
		}
		// Embedded messages are sized with i.c, the same call SessionReport uses for its list
		// elements, under the same null tests as a(output).
		if (field6_ != null) {
			size += com.networkbench.com.google.a.i
			.c(6, getField6());
		}
		if (field7_ != null) {
			size += com.networkbench.com.google.a.i
			.c(7, getField7());
		}

		size += L.f();
		M = size;
		return size;
	}

	/**
	 * Same decoding path as the other parseFrom methods, typed for ReportEnvelope.
	 */
	public static ReportEnvelope parseFrom(byte[] data) throws t {
		return q.a(getDefaultInstance(), data
		);
	}


	public static ReportEnvelopeBuilder newBuilder() {
		return (ReportEnvelopeBuilder) DEFAULT_INSTANCE.ab();
	}
	public static ReportEnvelopeBuilder newBuilder(ReportEnvelope prototype) {
		return (ReportEnvelopeBuilder) DEFAULT_INSTANCE.ab()
				.b(prototype);
	}

	
	/**
	 * Exposes fields 1 to 3 only; setField1 and setField2 reject null through the private setters,
	 * while setField3 takes any int.
	 */
	public static final class ReportEnvelopeBuilder extends
	q.a<
		ReportEnvelope, ReportEnvelopeBuilder>
	implements ac {
	
		
		private ReportEnvelopeBuilder() {
			super(DEFAULT_INSTANCE);
		}
		
		
		public String getField1() {
		return ((ReportEnvelope) a_4).getField1();
		}

		public ReportEnvelopeBuilder setField1(String value) {
				t();
				((ReportEnvelope) a_4).setField1(value);
				return this;
		}
		public String getField2() {
		return ((ReportEnvelope) a_4).getField2();
		}

		public ReportEnvelopeBuilder setField2(String value) {
				t();
				((ReportEnvelope) a_4).setField2(value);
				return this;
		}
		public int getField3() {
		return ((ReportEnvelope) a_4).getField3();
		}

		public ReportEnvelopeBuilder setField3(int value) {
				t();
				((ReportEnvelope) a_4).setField3(value);
				return this;
		}
	}
	@Override
	protected final Object a(
			q.k method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
		return new ReportEnvelope();
		}
		case IS_INITIALIZED: {
		return DEFAULT_INSTANCE;
		}
		case MAKE_IMMUTABLE: {
		return null;
		}
		case NEW_BUILDER: {
		return new ReportEnvelopeBuilder();
		}
		case VISIT: {
		q.m visitor = (q.m) arg0;
		ReportEnvelope other = (ReportEnvelope) arg1;
			
		field1_ = visitor.a(!field1_.isEmpty(), field1_, !other.field1_.isEmpty(), other.field1_);
		field2_ = visitor.a(!field2_.isEmpty(), field2_, !other.field2_.isEmpty(), other.field2_);
		field3_ = visitor.a(field3_ != 0, field3_, other.field3_ != 0, other.field3_);
		field4_ = visitor.a(field4_ != 0, field4_, other.field4_ != 0, other.field4_);
		field5_ = visitor.a(!field5_.isEmpty(), field5_, !other.field5_.isEmpty(), other.field5_);
		// The embedded messages go to the two-argument visitor.a, which receives the fields as
		// they are, null included.
		field6_ = visitor.a(field6_, other.field6_);
		field7_ = visitor.a(field7_, other.field7_);
		q.j mergeVisitor = q.j.a;
		return this;
		}
		case MERGE_FROM_STREAM: {
		com.networkbench.com.google.a.h input =
		(com.networkbench.com.google.a.h) arg0;
		n extensionRegistry =
		(n) arg1;
				// Strings are read under 10, 18 and 42, ints under 24 and 32, and the embedded
				// messages under 50 = 6 × 8 + 2 and 58 = 7 × 8 + 2.
				boolean done = false;
				while (!done) {
					try {
						int tag = input.a();
						if (tag == 0) {
							done = true;
						} else {
							switch (tag) {
							case 10: {
								String s = input.m();

								field1_ = s;
								break;
							}
							case 18: {
								String s = input.m();

								field2_ = s;
								break;
							}
							case 24: {

								field3_ = input.h();
								break;
							}
							case 32: {

								field4_ = input.h();
								break;
							}
							case 42: {
								String s = input.m();

								field5_ = s;
								break;
							}
							case 50: {
								// If field 6 was read before, ab() on the old value gives a
								// builder, b(...) is called with the newly parsed value, and w()
								// becomes the stored result; on the first occurrence the parsed
								// value is stored directly.
								SessionReport.SessionReportBuilder builder = null;
								if (field6_ != null) {
									builder = field6_.ab();
								}
								field6_ = input.a(SessionReport.parser(), extensionRegistry);
								if (builder != null) {
									builder.b(field6_);
									field6_ = builder.w();
								}
								break;
							}
							case 58: {
								// Same two-step handling as tag 50, applied to the ConfigFlags in
								// field 7.
								ConfigFlags.ConfigFlagsBuilder builder = null;
								if (field7_ != null) {
									builder = field7_.ab();
								}
								field7_ = input.a(ConfigFlags.parser(), extensionRegistry);
								if (builder != null) {
									builder.b(field7_);
									field7_ = builder.w();
								}
								break;
							}
							default: {
								if (!a(tag, input)) {
									done = true;
								}
								break;
							}
							}
						}
					} catch (t e) {
						throw new RuntimeException(e.a(this));
					} catch (IOException e) {
						throw new RuntimeException(
								new t(e.getMessage())
										.a(this));
					}
				}
		
		}
		case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
		// Lazily creates the ReportEnvelope parser under the class lock.
		if (PARSER == null) {    synchronized (ReportEnvelope.class) {
		if (PARSER == null) {
			PARSER = 
			new q.b<>(DEFAULT_INSTANCE);
		}
		}
		}
		return PARSER;
		}
		default: {
		throw new UnsupportedOperationException();
		}
		}
	}
	public static ReportEnvelope getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Default instance with empty strings, zero ints and both embedded fields null.
	 */
	private static final ReportEnvelope DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = 
		new ReportEnvelope();
		DEFAULT_INSTANCE.Z();
	}

	private static volatile ag<ReportEnvelope> PARSER;

	/**
	 * Returns DEFAULT_INSTANCE.W(); no other type in this file calls it.
	 */
	public static ag<ReportEnvelope> parser() {
		return DEFAULT_INSTANCE.W();
	}

	}

	
}
