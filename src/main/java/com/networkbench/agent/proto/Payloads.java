/*
 * Defines four protobuf-lite message types that nest into a tree: a Batch holds repeated
 * Attributes and Records, each Records holds three integers and repeated Item entries, and each
 * Attributes carries an integer, two strings and a string-to-string map. Every message is frozen
 * once built, and changes go through its Builder, which calls copyOnWrite and then the message's
 * private mutators. writeTo and getSerializedSize walk the fields in field-number order and skip
 * zero or empty values. The MERGE_FROM_STREAM branch of each dynamicMethod reads tags back into
 * the same fields. Each type shares a static default instance, frozen at class load, and a parser
 * created lazily.
 */
package com.networkbench.agent.proto;

import com.networkbench.com.google.protobuf.AbstractMessageLite;
import com.networkbench.com.google.protobuf.CodedInputStream;
import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.ExtensionRegistryLite;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.Internal;
import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.com.google.protobuf.MapEntryLite;
import com.networkbench.com.google.protobuf.MapFieldLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;
import com.networkbench.com.google.protobuf.Parser;
import com.networkbench.com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Only a namespace for the nested message classes; the private constructor keeps it from being
 * instantiated.
 */
public final class Payloads {
	private Payloads() {
	}

	/**
	 * None of these messages declare extensions, so there is nothing to add to the registry and
	 * the body stays empty.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Top-level container: repeated Attributes under field 1 and repeated Records under field 2,
	 * written in that order, with each element as a length-delimited nested message.
	 */
	public static final class Batch extends GeneratedMessageLite<Batch, Batch.Builder> implements MessageLiteOrBuilder {
		/**
		 * Shared empty prototype, assigned and frozen in the static block below; every Builder
		 * starts from it and parseFrom uses it as the template, so it must never be changed after
		 * that block.
		 */
		private static final Batch DEFAULT_INSTANCE;
		public static final int ATTRIBUTES_FIELD_NUMBER = 1;
		public static final int RECORDS_FIELD_NUMBER = 2;
		/**
		 * Created on first GET_PARSER request; volatile so a thread that sees a non-null reference
		 * also sees a fully built parser.
		 */
		private static volatile Parser<Batch> PARSER;
		/**
		 * Starts as the shared immutable empty list; every mutator copies it through
		 * ensureAttributesIsMutable before the first write.
		 */
		private Internal.ProtobufList<Payloads.Attributes> attributes = emptyProtobufList();
		private Internal.ProtobufList<Payloads.Records> records = emptyProtobufList();

		private Batch() {
		}

		public List<Payloads.Attributes> getAttributesList() {
			return this.attributes;
		}

		public int getAttributesCount() {
			return this.attributes.size();
		}

		public Payloads.Attributes getAttributes(int index) {
			return this.attributes.get(index);
		}

		/**
		 * Copy-on-write guard: a list that came from the default instance or a frozen message
		 * rejects writes, so it is swapped for a private modifiable copy first, and the message it
		 * was shared with stays unchanged.
		 */
		private void ensureAttributesIsMutable() {
			if (!this.attributes.isModifiable()) {
				this.attributes = GeneratedMessageLite.mutableCopy(this.attributes);
			}

		}

		/**
		 * Null elements are rejected here so the list can never hold an entry that writeTo would
		 * fail on later.
		 */
		private void setAttributes(int index, Payloads.Attributes value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureAttributesIsMutable();
				this.attributes.set(index, value);
			}
		}

		private void setAttributes(int index, Payloads.Attributes.Builder builderForValue) {
			this.ensureAttributesIsMutable();
			this.attributes.set(index, builderForValue.build());
		}

		private void addAttributes(Payloads.Attributes value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureAttributesIsMutable();
				this.attributes.add(value);
			}
		}

		private void addAttributes(int index, Payloads.Attributes value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureAttributesIsMutable();
				this.attributes.add(index, value);
			}
		}

		private void addAttributes(Payloads.Attributes.Builder builderForValue) {
			this.ensureAttributesIsMutable();
			this.attributes.add(builderForValue.build());
		}

		private void addAttributes(int index, Payloads.Attributes.Builder builderForValue) {
			this.ensureAttributesIsMutable();
			this.attributes.add(index, builderForValue.build());
		}

		/**
		 * Makes the list modifiable before the library helper appends every element of values in
		 * iteration order.
		 */
		private void addAllAttributes(Iterable<? extends Payloads.Attributes> values) {
			this.ensureAttributesIsMutable();
			AbstractMessageLite.addAll(values, this.attributes);
		}

		/**
		 * Resets to the shared empty list instead of clearing in place, so a list still shared
		 * with another message is left untouched.
		 */
		private void clearAttributes() {
			this.attributes = emptyProtobufList();
		}

		/**
		 * An index outside the list throws IndexOutOfBoundsException, as List.remove does.
		 */
		private void removeAttributes(int index) {
			this.ensureAttributesIsMutable();
			this.attributes.remove(index);
		}

		/**
		 * Returns the internal list itself; on a built message MAKE_IMMUTABLE has frozen it, so
		 * callers cannot change it through this view.
		 */
		public List<Payloads.Records> getRecordsList() {
			return this.records;
		}

		public int getRecordsCount() {
			return this.records.size();
		}

		public Payloads.Records getRecords(int index) {
			return this.records.get(index);
		}

		/**
		 * Same copy-on-write rule as ensureAttributesIsMutable, applied to records.
		 */
		private void ensureRecordsIsMutable() {
			if (!this.records.isModifiable()) {
				this.records = GeneratedMessageLite.mutableCopy(this.records);
			}

		}

		private void setRecords(int index, Payloads.Records value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureRecordsIsMutable();
				this.records.set(index, value);
			}
		}

		private void setRecords(int index, Payloads.Records.Builder builderForValue) {
			this.ensureRecordsIsMutable();
			this.records.set(index, builderForValue.build());
		}

		private void addRecords(Payloads.Records value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureRecordsIsMutable();
				this.records.add(value);
			}
		}

		private void addRecords(int index, Payloads.Records value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureRecordsIsMutable();
				this.records.add(index, value);
			}
		}

		private void addRecords(Payloads.Records.Builder builderForValue) {
			this.ensureRecordsIsMutable();
			this.records.add(builderForValue.build());
		}

		private void addRecords(int index, Payloads.Records.Builder builderForValue) {
			this.ensureRecordsIsMutable();
			this.records.add(index, builderForValue.build());
		}

		private void addAllRecords(Iterable<? extends Payloads.Records> values) {
			this.ensureRecordsIsMutable();
			AbstractMessageLite.addAll(values, this.records);
		}

		/**
		 * Swaps in the shared empty list rather than clearing in place, for the same reason as
		 * clearAttributes.
		 */
		private void clearRecords() {
			this.records = emptyProtobufList();
		}

		private void removeRecords(int index) {
			this.ensureRecordsIsMutable();
			this.records.remove(index);
		}

		/**
		 * Writes every attributes element before any records element, then the unknown fields kept
		 * from parsing, so fields this class does not know survive a parse and rewrite.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			int i;
			for (i = 0; i < this.attributes.size(); ++i) {
				output.writeMessage(1, this.attributes.get(i));
			}

			for (i = 0; i < this.records.size(); ++i) {
				output.writeMessage(2, this.records.get(i));
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * Sums the encoded size of every element. For example, one Attributes whose own size is 4
		 * costs 1 tag byte plus 1 length byte plus 4, which is 6.
		 */
		@Override
		public int getSerializedSize() {
			// The value -1 means not yet computed. Caching is sound because a built message is not
			// changed afterwards; all writes go to a builder's copy.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				int i;
				for (i = 0; i < this.attributes.size(); ++i) {
					size += CodedOutputStream.computeMessageSize(1, this.attributes.get(i));
				}

				for (i = 0; i < this.records.size(); ++i) {
					size += CodedOutputStream.computeMessageSize(2, this.records.get(i));
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Parses a complete byte array against the default instance; malformed input surfaces as
		 * InvalidProtocolBufferException.
		 */
		public static Payloads.Batch parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Payloads.Batch.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Starts from the empty default and merges prototype in, so the new builder begins with
		 * copies of both repeated lists.
		 */
		public static Payloads.Batch.Builder newBuilder(Payloads.Batch prototype) {
			return (Payloads.Batch.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Single dispatch point the library calls for creation, freezing, merging, parsing and
		 * parser lookup; each case returns its own result or falls to the shared return at the
		 * end.
		 */
		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new Payloads.Batch();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			// Freezes both lists so the message can be shared safely once built; later writes must
			// go through ensureAttributesIsMutable or ensureRecordsIsMutable.
			case MAKE_IMMUTABLE:
				this.attributes.makeImmutable();
				this.records.makeImmutable();
				return null;
			case NEW_BUILDER:
				return new Payloads.Batch.Builder();
			// Merges or compares this message with other field by field. For a merge, visitList
			// appends other's elements after this message's own elements.
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				Payloads.Batch other = (Payloads.Batch) arg1;
				this.attributes = visitor.visitList(this.attributes, other.attributes);
				this.records = visitor.visitList(this.records, other.records);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
				}

				return this;
			// Reads tags until the end of input (tag 0) or until parseUnknownField reports that
			// the message has ended, appending one element per nested message read.
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						// tag = (field number << 3) | wire type
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1 with wire type 2, (1 << 3) | 2: one Attributes element.
						case 10:
							// The list may still be the frozen shared empty list, so it is copied
							// before adding.
							if (!this.attributes.isModifiable()) {
								this.attributes = GeneratedMessageLite.mutableCopy(this.attributes);
							}

							this.attributes.add(input.readMessage(Payloads.Attributes.parser(), extensionRegistry));
							break;
						// 18 is (2 << 3) | 2: one Records element.
						case 18:
							if (!this.records.isModifiable()) {
								this.records = GeneratedMessageLite.mutableCopy(this.records);
							}

							this.records.add(input.readMessage(Payloads.Records.parser(), extensionRegistry));
							break;
						// Any other tag is handed to the library, which keeps the field in
						// unknownFields; a false return ends the loop.
						default:
							if (!this.parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// dynamicMethod cannot throw checked exceptions, so parse errors travel as
						// RuntimeException with the partly filled message attached for the caller.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						// Plain I/O failures are turned into InvalidProtocolBufferException with
						// the same message, so both failure kinds reach the caller in one form.
						throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
					}
				}
				break;
			// Breaks to the shared return below, which answers with DEFAULT_INSTANCE.
			case GET_DEFAULT_INSTANCE:
				break;
			// Double-checked locking: the class monitor makes sure only one parser is ever stored,
			// and the unlocked first check skips locking on later calls.
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (Payloads.Batch.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
			}

			return DEFAULT_INSTANCE;
		}

		public static Payloads.Batch getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Goes through the default instance so that every caller gets the single PARSER created by
		 * GET_PARSER.
		 */
		public static Parser<Payloads.Batch> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		static {
			// Built and frozen once at class load, before any builder or parser can reach it.
			DEFAULT_INSTANCE = new Payloads.Batch();
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * Holds a working copy in instance. Every setter calls copyOnWrite first, so a message
		 * already returned by build is never changed by later builder calls.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Payloads.Batch, Payloads.Batch.Builder>
				implements MessageLiteOrBuilder {
			private Builder() {
				super(Payloads.Batch.DEFAULT_INSTANCE);
			}

			/**
			 * Wrapped as unmodifiable so callers cannot add to the builder's list without going
			 * through copyOnWrite.
			 */
			public List<Payloads.Attributes> getAttributesList() {
				return Collections
						.unmodifiableList(((Payloads.Batch) this.instance).getAttributesList());
			}

			public int getAttributesCount() {
				return ((Payloads.Batch) this.instance).getAttributesCount();
			}

			public Payloads.Attributes getAttributes(int index) {
				return ((Payloads.Batch) this.instance).getAttributes(index);
			}

			/**
			 * Appends builderForValue.build() to the working copy's attributes list.
			 */
			public Payloads.Batch.Builder addAttributes(Payloads.Attributes.Builder builderForValue) {
				this.copyOnWrite();
				((Payloads.Batch) this.instance).addAttributes(builderForValue);
				return this;
			}

			public List<Payloads.Records> getRecordsList() {
				return Collections.unmodifiableList(((Payloads.Batch) this.instance).getRecordsList());
			}

			public Payloads.Batch.Builder addRecords(Payloads.Records.Builder builderForValue) {
				this.copyOnWrite();
				((Payloads.Batch) this.instance).addRecords(builderForValue);
				return this;
			}
		}
	}

	/**
	 * Carries an integer under field 1, strings under fields 2 and 3, and a string-to-string map
	 * under field 4. Zero and empty values are not written, so they read back as the defaults.
	 */
	public static final class Attributes extends GeneratedMessageLite<Attributes, Attributes.Builder>
			implements MessageLiteOrBuilder {
		private static final Attributes DEFAULT_INSTANCE;
		public static final int LEVEL_FIELD_NUMBER = 1;
		public static final int KEY_FIELD_NUMBER = 2;
		public static final int VALUE_FIELD_NUMBER = 3;
		public static final int METADATA_FIELD_NUMBER = 4;
		private static volatile Parser<Attributes> PARSER;
		private int bitField0;
		private int level;
		/**
		 * Starts as the shared immutable empty map; internalGetMutableMetadata or the parse loop
		 * copies it before the first write.
		 */
		private MapFieldLite<String, String> metadata = MapFieldLite.emptyMapField();
		private String key = "";
		private String value = "";

		private Attributes() {
		}

		public int getLevel() {
			return this.level;
		}

		private void setLevel(int value) {
			this.level = value;
		}

		public String getKey() {
			return this.key;
		}

		/**
		 * Null is rejected so key is never null; writeTo and getSerializedSize call isEmpty on it
		 * without a check.
		 */
		private void setKey(String value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.key = value;
			}
		}

		public String getValue() {
			return this.value;
		}

		private void setValue(String value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.value = value;
			}
		}

		private MapFieldLite<String, String> internalGetMetadata() {
			return this.metadata;
		}

		/**
		 * Copy-on-write for the map: a frozen or shared map is replaced by a private mutable copy,
		 * which is returned for writing.
		 */
		private MapFieldLite<String, String> internalGetMutableMetadata() {
			if (!this.metadata.isMutable()) {
				this.metadata = this.metadata.mutableCopy();
			}

			return this.metadata;
		}

		@Deprecated
		public Map<String, String> getMetadata() {
			return this.getMetadataMap();
		}

		/**
		 * Read-only view, so callers cannot bypass the mutable-copy step.
		 */
		public Map<String, String> getMetadataMap() {
			return Collections.unmodifiableMap(this.internalGetMetadata());
		}

		private Map<String, String> getMutableMetadata() {
			return this.internalGetMutableMetadata();
		}

		/**
		 * Writes fields 1 to 4 in order, each only when it differs from its default, then the
		 * unknown fields kept from parsing.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (this.level != 0) {
				output.b(1, this.level);
			}

			if (!this.key.isEmpty()) {
				output.writeString(2, this.getKey());
			}

			if (!this.value.isEmpty()) {
				output.writeString(3, this.getValue());
			}

			// Each map pair becomes its own field-4 entry, a nested message holding a string key
			// and a string value; output order follows the map's iteration order.
			for (Map.Entry<String, String> entry : this.internalGetMetadata().entrySet()) {
				Payloads.Attributes.MetadataEntryHolder.DEFAULT_ENTRY.serializeTo(output, 4,
						entry.getKey(), entry.getValue());
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * Mirrors writeTo branch for branch, so the cached size always matches the bytes written.
		 * For example, key "ab" alone costs 1 tag byte, 1 length byte and 2 bytes, which is 4.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.level != 0) {
					size += CodedOutputStream.h(1, this.level);
				}

				if (!this.key.isEmpty()) {
					size += CodedOutputStream.computeStringSize(2, this.getKey());
				}

				if (!this.value.isEmpty()) {
					size += CodedOutputStream.computeStringSize(3, this.getValue());
				}

				// Each map entry is sized as a separate field-4 nested message, matching
				// serializeTo in writeTo.
				for (Map.Entry<String, String> entry : this.internalGetMetadata().entrySet()) {
					size += Payloads.Attributes.MetadataEntryHolder.DEFAULT_ENTRY
							.computeMessageSize(4, entry.getKey(), entry.getValue());
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		public static Payloads.Attributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Payloads.Attributes.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Payloads.Attributes.Builder newBuilder(Payloads.Attributes prototype) {
			return (Payloads.Attributes.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new Payloads.Attributes();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				this.metadata.makeImmutable();
				return null;
			case NEW_BUILDER:
				return new Payloads.Attributes.Builder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				Payloads.Attributes other = (Payloads.Attributes) arg1;
				// Each visit call is given whether a field is non-default on each side; for a
				// merge, a non-zero level in other replaces this one and a zero leaves this one as
				// it is.
				this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0,
						other.level);
				this.key = visitor.visitString(!this.key.isEmpty(), this.key, !other.key.isEmpty(),
						other.key);
				this.value = visitor.visitString(!this.value.isEmpty(), this.value,
						!other.value.isEmpty(), other.value);
				// For a merge, other's entries are put into this map, so a key present in both
				// ends up with other's value.
				this.metadata = visitor.visitMap(this.metadata, other.internalGetMetadata());
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					this.bitField0 |= other.bitField0;
				}

				return this;
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 8 is (1 << 3) | 0, field 1 as a varint: level.
						case 8:
							this.level = input.h();
							break;
						// 18 and 26 are fields 2 and 3 with wire type 2, key and value; a repeated
						// tag overwrites the earlier value.
						case 18:
							this.key = input.m();
							break;
						case 26:
							this.value = input.m();
							break;
						// 34 is (4 << 3) | 2: one map entry; the map is copied first because it
						// may still be the frozen shared one.
						case 34:
							if (!this.metadata.isMutable()) {
								this.metadata = this.metadata.mutableCopy();
							}

							// Reads one key/value pair and puts it into the map, so a key that
							// appears twice keeps the later value.
							Payloads.Attributes.MetadataEntryHolder.DEFAULT_ENTRY.parseInto(this.metadata,
									input, extensionRegistry);
							break;
						default:
							if (!this.parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
					}
				}
				break;
			case GET_DEFAULT_INSTANCE:
				break;
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (Payloads.Attributes.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
			}

			return DEFAULT_INSTANCE;
		}

		public static Payloads.Attributes getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<Payloads.Attributes> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		static {
			DEFAULT_INSTANCE = new Payloads.Attributes();
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * Works on a private copy in instance, made by copyOnWrite before each change, so built
		 * messages stay unchanged.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Payloads.Attributes, Payloads.Attributes.Builder>
				implements MessageLiteOrBuilder {
			private Builder() {
				super(Payloads.Attributes.DEFAULT_INSTANCE);
			}

			public Payloads.Attributes.Builder setLevel(int value) {
				this.copyOnWrite();
				((Payloads.Attributes) this.instance).setLevel(value);
				return this;
			}

			public String getKey() {
				return ((Payloads.Attributes) this.instance).getKey();
			}

			public Payloads.Attributes.Builder setKey(String value) {
				this.copyOnWrite();
				((Payloads.Attributes) this.instance).setKey(value);
				return this;
			}

			public String getValue() {
				return ((Payloads.Attributes) this.instance).getValue();
			}

			public Payloads.Attributes.Builder setValue(String value) {
				this.copyOnWrite();
				((Payloads.Attributes) this.instance).setValue(value);
				return this;
			}

			@Deprecated
			public Map<String, String> getMetadata() {
				return this.getMetadataMap();
			}

			public Map<String, String> getMetadataMap() {
				return Collections.unmodifiableMap(
						((Payloads.Attributes) this.instance).getMetadataMap());
			}

			/**
			 * Copies the map, then puts every pair of values into it; existing keys take the new
			 * values.
			 */
			public Payloads.Attributes.Builder putAllMetadata(Map<String, String> values) {
				this.copyOnWrite();
				((Payloads.Attributes) this.instance).getMutableMetadata().putAll(values);
				return this;
			}
		}

		/**
		 * Holds the entry prototype in its own class so that DEFAULT_ENTRY is created only when a
		 * map field is first written, sized or parsed.
		 */
		private static final class MetadataEntryHolder {
			static final MapEntryLite<String, String> DEFAULT_ENTRY;

			static {
				// Describes an entry as a string key and a string value, both defaulting to "",
				// and is used by serializeTo, computeMessageSize and parseInto.
				DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
						WireFormat.FieldType.STRING, "");
			}
		}
	}

	/**
	 * Three integers under fields 1 to 3 and repeated Item entries under field 4; zero integers
	 * are not written.
	 */
	public static final class Records extends GeneratedMessageLite<Records, Records.Builder> implements MessageLiteOrBuilder {
		private static final Records DEFAULT_INSTANCE;
		public static final int FIRST_FIELD_NUMBER = 1;
		public static final int SECOND_FIELD_NUMBER = 2;
		public static final int THIRD_FIELD_NUMBER = 3;
		public static final int ITEMS_FIELD_NUMBER = 4;
		private static volatile Parser<Records> PARSER;
		private int bitField0;
		private int first;
		private int second;
		private int third;
		/**
		 * Starts as the shared immutable empty list and is copied before the first write, as in
		 * Batch.
		 */
		private Internal.ProtobufList<Payloads.Item> items = emptyProtobufList();

		private Records() {
		}

		public int getFirst() {
			return this.first;
		}

		private void setFirst(int value) {
			this.first = value;
		}

		public int getSecond() {
			return this.second;
		}

		private void setSecond(int value) {
			this.second = value;
		}

		public int getThird() {
			return this.third;
		}

		private void setThird(int value) {
			this.third = value;
		}

		public List<Payloads.Item> getItemsList() {
			return this.items;
		}

		public int getItemsCount() {
			return this.items.size();
		}

		public Payloads.Item getItems(int index) {
			return this.items.get(index);
		}

		/**
		 * Replaces a frozen or shared list with a private modifiable copy, so no other message
		 * sees the change.
		 */
		private void ensureItemsIsMutable() {
			if (!this.items.isModifiable()) {
				this.items = GeneratedMessageLite.mutableCopy(this.items);
			}

		}

		private void setItems(int index, Payloads.Item value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureItemsIsMutable();
				this.items.set(index, value);
			}
		}

		private void setItems(int index, Payloads.Item.Builder builderForValue) {
			this.ensureItemsIsMutable();
			this.items.set(index, builderForValue.build());
		}

		private void addItems(Payloads.Item value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureItemsIsMutable();
				this.items.add(value);
			}
		}

		private void addItems(int index, Payloads.Item value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.ensureItemsIsMutable();
				this.items.add(index, value);
			}
		}

		private void addItems(Payloads.Item.Builder builderForValue) {
			this.ensureItemsIsMutable();
			this.items.add(builderForValue.build());
		}

		private void addItems(int index, Payloads.Item.Builder builderForValue) {
			this.ensureItemsIsMutable();
			this.items.add(index, builderForValue.build());
		}

		private void addAllItems(Iterable<? extends Payloads.Item> values) {
			this.ensureItemsIsMutable();
			AbstractMessageLite.addAll(values, this.items);
		}

		private void clearItems() {
			this.items = emptyProtobufList();
		}

		private void removeItems(int index) {
			this.ensureItemsIsMutable();
			this.items.remove(index);
		}

		/**
		 * Fields go out in number order, first to third and then each item, so output is stable
		 * for equal content.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (this.first != 0) {
				output.b(1, this.first);
			}

			if (this.second != 0) {
				output.b(2, this.second);
			}

			if (this.third != 0) {
				output.b(3, this.third);
			}

			// Every item is written as its own length-delimited field-4 message, in list order.
			for (int i = 0; i < this.items.size(); ++i) {
				output.writeMessage(4, this.items.get(i));
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * Follows the same skip-zero rules as writeTo so the cached total matches the written
		 * bytes.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.first != 0) {
					size += CodedOutputStream.h(1, this.first);
				}

				if (this.second != 0) {
					size += CodedOutputStream.h(2, this.second);
				}

				if (this.third != 0) {
					size += CodedOutputStream.h(3, this.third);
				}

				for (int i = 0; i < this.items.size(); ++i) {
					size += CodedOutputStream.computeMessageSize(4, this.items.get(i));
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		public static Payloads.Records parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Payloads.Records.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Payloads.Records.Builder newBuilder(Payloads.Records prototype) {
			return (Payloads.Records.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new Payloads.Records();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				this.items.makeImmutable();
				return null;
			case NEW_BUILDER:
				return new Payloads.Records.Builder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				Payloads.Records other = (Payloads.Records) arg1;
				// For a merge, each integer from other replaces this one only when other's is
				// non-zero.
				this.first = visitor.visitInt(this.first != 0, this.first, other.first != 0,
						other.first);
				this.second = visitor.visitInt(this.second != 0, this.second, other.second != 0,
						other.second);
				this.third = visitor.visitInt(this.third != 0, this.third, other.third != 0,
						other.third);
				// Merging appends other's items after this message's own items.
				this.items = visitor.visitList(this.items, other.items);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					this.bitField0 |= other.bitField0;
				}

				return this;
			// Same loop as in Batch: reading ends at tag 0 or when parseUnknownField returns
			// false.
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, (n << 3) | 0.
						case 8:
							this.first = input.h();
							break;
						case 16:
							this.second = input.h();
							break;
						case 24:
							this.third = input.h();
							break;
						// 34 is (4 << 3) | 2: one nested Item, read with Item's parser and
						// appended.
						case 34:
							if (!this.items.isModifiable()) {
								this.items = GeneratedMessageLite.mutableCopy(this.items);
							}

							this.items.add(input.readMessage(Payloads.Item.parser(), extensionRegistry));
							break;
						default:
							if (!this.parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
					}
				}
				break;
			case GET_DEFAULT_INSTANCE:
				break;
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (Payloads.Records.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
			}

			return DEFAULT_INSTANCE;
		}

		public static Payloads.Records getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<Payloads.Records> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		static {
			DEFAULT_INSTANCE = new Payloads.Records();
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * Builder over a private working copy; the list accessors wrap the copy's list in
		 * unmodifiable views.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Payloads.Records, Payloads.Records.Builder>
				implements MessageLiteOrBuilder {
			private Builder() {
				super(Payloads.Records.DEFAULT_INSTANCE);
			}

			public int getFirst() {
				return ((Payloads.Records) this.instance).getFirst();
			}

			public Payloads.Records.Builder setFirst(int value) {
				this.copyOnWrite();
				((Payloads.Records) this.instance).setFirst(value);
				return this;
			}

			public int getSecond() {
				return ((Payloads.Records) this.instance).getSecond();
			}

			public Payloads.Records.Builder setSecond(int value) {
				this.copyOnWrite();
				((Payloads.Records) this.instance).setSecond(value);
				return this;
			}

			public int getThird() {
				return ((Payloads.Records) this.instance).getThird();
			}

			public Payloads.Records.Builder setThird(int value) {
				this.copyOnWrite();
				((Payloads.Records) this.instance).setThird(value);
				return this;
			}

			/**
			 * Unmodifiable view, so items can be added only through addItems, which copies first.
			 */
			public List<Payloads.Item> getItemsList() {
				return Collections.unmodifiableList(((Payloads.Records) this.instance).getItemsList());
			}

			public Payloads.Item getItems(int index) {
				return ((Payloads.Records) this.instance).getItems(index);
			}

			/**
			 * Calls copyOnWrite before appending, so a message already built from this builder
			 * keeps its items unchanged.
			 */
			public Payloads.Records.Builder addItems(Payloads.Item.Builder builderForValue) {
				this.copyOnWrite();
				((Payloads.Records) this.instance).addItems(builderForValue);
				return this;
			}
		}
	}

	/**
	 * Smallest message: a string label under field 1 and an integer count under field 2, with no
	 * nested lists or maps.
	 */
	public static final class Item extends GeneratedMessageLite<Item, Item.Builder> implements MessageLiteOrBuilder {
		private static final Item DEFAULT_INSTANCE;
		public static final int LABEL_FIELD_NUMBER = 1;
		public static final int COUNT_FIELD_NUMBER = 2;
		private static volatile Parser<Item> PARSER;
		private int count;
		private String label = "";

		private Item() {
		}

		public String getLabel() {
			return this.label;
		}

		private void setLabel(String value) {
			if (value == null) {
				throw new NullPointerException();
			} else {
				this.label = value;
			}
		}

		public int getCount() {
			return this.count;
		}

		private void setCount(int value) {
			this.count = value;
		}

		/**
		 * The label is written only when non-empty and the count only when non-zero, then the
		 * unknown fields.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (!this.label.isEmpty()) {
				output.writeString(1, this.getLabel());
			}

			if (this.count != 0) {
				output.b(2, this.count);
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * For label "ab" and count 0: 1 tag byte, 1 length byte and 2 bytes give 4, and nothing is
		 * added for the count.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (!this.label.isEmpty()) {
					size += CodedOutputStream.computeStringSize(1, this.getLabel());
				}

				if (this.count != 0) {
					size += CodedOutputStream.h(2, this.count);
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		public static Payloads.Item parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Payloads.Item.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Payloads.Item.Builder newBuilder(Payloads.Item prototype) {
			return (Payloads.Item.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new Payloads.Item();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			// Item has no list or map fields, so there is nothing to freeze.
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Payloads.Item.Builder();
			case VISIT:
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				Payloads.Item other = (Payloads.Item) arg1;
				// For a merge, a non-empty label or non-zero count in other replaces this one's
				// value.
				this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(),
						other.label);
				this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0,
						other.count);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
				}

				return this;
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is (1 << 3) | 2, the label; 16 below is (2 << 3) | 0, the count.
						case 10:
							this.label = input.m();
							break;
						case 16:
							this.count = input.h();
							break;
						default:
							if (!this.parseUnknownField(tag, input)) {
								done = true;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
					}
				}
				break;
			case GET_DEFAULT_INSTANCE:
				break;
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (Payloads.Item.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
			}

			return DEFAULT_INSTANCE;
		}

		public static Payloads.Item getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<Payloads.Item> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		static {
			DEFAULT_INSTANCE = new Payloads.Item();
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * Changes go to a working copy after copyOnWrite, so a message already built from this
		 * builder stays as it was.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Payloads.Item, Payloads.Item.Builder>
				implements MessageLiteOrBuilder {
			private Builder() {
				super(Payloads.Item.DEFAULT_INSTANCE);
			}

			public String getLabel() {
				return ((Payloads.Item) this.instance).getLabel();
			}

			public Payloads.Item.Builder setLabel(String value) {
				this.copyOnWrite();
				((Payloads.Item) this.instance).setLabel(value);
				return this;
			}

			public Payloads.Item.Builder setCount(int value) {
				this.copyOnWrite();
				((Payloads.Item) this.instance).setCount(value);
				return this;
			}
		}
	}
}
