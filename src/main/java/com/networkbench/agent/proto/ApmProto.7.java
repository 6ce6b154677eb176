package com.networkbench.agent.proto;
import com.networkbench.com.google.protobuf.CodedInputStream;
import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.ExtensionRegistryLite;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;
import com.networkbench.com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holder for the message types below; it only groups them and has no state of its own.
 */
public final class ApmProto {

    /**
     * Counter has three fields: name (1), value (2) and a nested CrashInfo (3). All are optional,
     * and each is absent when it holds its default.
     */
    public static final class Counter extends GeneratedMessageLite<Counter, Counter.LabeledEndpointBuilder> implements MessageLiteOrBuilder {

        public static LabeledEndpointBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's set fields into a fresh builder. The prototype itself is left
         * unchanged.
         */
        public static LabeledEndpointBuilder newBuilder(Counter prototype) {
            return (LabeledEndpointBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for Counter. Every setter calls copyOnWrite first, so a message already returned
         * by build() is never changed afterwards.
         */
        public static final class LabeledEndpointBuilder extends GeneratedMessageLite.Builder<Counter, LabeledEndpointBuilder> implements MessageLiteOrBuilder {

            private LabeledEndpointBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public String getName() {
                return ((Counter) this.instance).getName();
            }

            public LabeledEndpointBuilder setName(String value) {
                copyOnWrite();
                ((Counter) this.instance).setName(value);
                return this;
            }

            public String getValue() {
                return ((Counter) this.instance).getValue();
            }

            public LabeledEndpointBuilder setValue(String value) {
                copyOnWrite();
                ((Counter) this.instance).setValue(value);
                return this;
            }

            public ApmProto.CrashInfo getEndpoint() {
                return ((Counter) this.instance).getEndpoint();
            }

            /**
             * The builder is built right here. Later changes to that builder do not reach this
             * Counter.
             */
            public LabeledEndpointBuilder setEndpoint(ApmProto.CrashInfo.EndpointBuilder value) {
                copyOnWrite();
                ((Counter) this.instance).setEndpoint(value);
                return this;
            }
        }

        /**
         * Shared empty instance. It backs newBuilder(), parsing and the value of an absent
         * endpoint, so it must stay immutable.
         */
        private static final Counter DEFAULT_INSTANCE = new Counter();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * These numbers must match the tags in MERGE_FROM_STREAM (field << 3 | wire type).
         * Changing one breaks reading of data already written.
         */
        public static final int NAME_FIELD_NUMBER = 1;

        public static final int VALUE_FIELD_NUMBER = 2;

        public static final int ENDPOINT_FIELD_NUMBER = 3;

        /**
         * Starts as "" and can never be null, because the setters reject null. An empty string is
         * the same as unset and is never serialized.
         */
        private String name_ = "";

        private String value_ = "";

        /**
         * Null means the field is absent. The getter hides this by returning CrashInfo's default
         * instance.
         */
        private ApmProto.CrashInfo endpoint_;

        private Counter() {
        }

        public String getName() {
            return name_;
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
        }

        public String getValue() {
            return value_;
        }

        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            value_ = value;
        }

        /**
         * Never returns null. Checking whether a CrashInfo was set needs the raw field, which is
         * not exposed.
         */
        public ApmProto.CrashInfo getEndpoint() {
            return endpoint_ == null ? ApmProto.CrashInfo.getDefaultInstance() : endpoint_;
        }

        private void setEndpoint(ApmProto.CrashInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.endpoint_ = value;

        }

        /**
         * A null builder throws NullPointerException when it is dereferenced, the same result as
         * the CrashInfo overload.
         */
        private void setEndpoint(ApmProto.CrashInfo.EndpointBuilder builderForValue) {
            this.endpoint_ = builderForValue.build();

        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Empty strings and a null endpoint are skipped, so default values cost no bytes on
            // the wire.
            if (!this.name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (!this.value_.isEmpty()) {
                output.writeString(2, getValue());
            }
            // This checks the field, not the getter. An endpoint set to an empty CrashInfo is
            // still written: tag 26 plus length 0, which is 2 bytes.
            if (this.endpoint_ != null) {
                output.writeMessage(3, getEndpoint());
            }
            // Fields this class does not know were kept during parsing and are written back
            // unchanged.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value stays valid because
            // builders copy the instance before any change.
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: name "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4.
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (!this.value_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getValue());
            }
            if (this.endpoint_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getEndpoint());
            }
            // The conditions here must mirror writeTo exactly. Otherwise a parent message would
            // write a wrong length prefix for this one.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static Counter parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException if the bytes are malformed or truncated.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<Counter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point that the lite runtime calls for creating, merging, parsing and
         * freezing instances.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                 Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Counter();
                }
                // A non-null result reports the message as initialized. No field here is required.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing needs freezing: both strings are immutable and there are no repeated
                // fields.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new LabeledEndpointBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Counter other = (Counter) arg1;
                    // A non-empty string counts as present. When merging, an empty value in other
                    // never overwrites a set value here.
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    value_ = visitor.visitString(!value_.isEmpty(), value_,
                            !other.value_.isEmpty(), other.value_);
                    // If both sides hold an endpoint, the visitor decides whether they merge or
                    // other replaces this one. A null on either side counts as absent.
                    endpoint_ = (CrashInfo) visitor.visitMessage(endpoint_,
                            other.endpoint_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            // A tag is field number << 3 | wire type. A tag of 0 marks the end of
                            // the input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are stored in unknownFields so writeTo can emit
                                    // them again. A false return ends parsing.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 = 1 << 3 | 2: field 1, length-delimited.
                                case 10: {
                                    name_ = input.m();
                                    break;
                                }
                                // 18 = 2 << 3 | 2: field 2, length-delimited.
                                case 18: {
                                    value_ = input.m();
                                    break;
                                }
                                // 26 = 3 << 3 | 2: field 3, length-delimited. If the field occurs
                                // more than once, the new occurrence is merged into the earlier
                                // one instead of replacing it.
                                case 26: {
                                    ApmProto.CrashInfo.EndpointBuilder subBuilder = null;
                                    if (endpoint_ != null) {
                                        subBuilder = endpoint_.toBuilder();
                                    }
                                    endpoint_ = input.readMessage(ApmProto.CrashInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(endpoint_);
                                        endpoint_ = (CrashInfo) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so the parse error is
                            // wrapped. The partly parsed message is attached to it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the shared parser. This works only because PARSER
                    // is volatile.
                    if (PARSER == null) {
                        synchronized (Counter.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static volatile Parser<Counter> PARSER;

        public static Counter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * MemoryInfo uses the same field layout and wire format as Counter. Its builder also accepts a
     * CrashInfo directly.
     */
    public static final class MemoryInfo extends GeneratedMessageLite<MemoryInfo, MemoryInfo.TaggedEndpointBuilder> implements MessageLiteOrBuilder {

        public static TaggedEndpointBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static TaggedEndpointBuilder newBuilder(MemoryInfo prototype) {
            return (TaggedEndpointBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class TaggedEndpointBuilder extends GeneratedMessageLite.Builder<MemoryInfo, TaggedEndpointBuilder>
                implements MessageLiteOrBuilder {

            private TaggedEndpointBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public String getName() {
                return ((MemoryInfo) this.instance).getName();
            }

            public TaggedEndpointBuilder setName(String value) {
                copyOnWrite();
                ((MemoryInfo) this.instance).setName(value);
                return this;
            }

            public String getValue() {
                return ((MemoryInfo) this.instance).getValue();
            }

            public TaggedEndpointBuilder setValue(String value) {
                copyOnWrite();
                ((MemoryInfo) this.instance).setValue(value);
                return this;
            }

            public ApmProto.CrashInfo getEndpoint() {
                return ((MemoryInfo) this.instance).getEndpoint();
            }

            /**
             * A null value throws NullPointerException, and the builder's current instance is left
             * unchanged.
             */
            public TaggedEndpointBuilder setEndpoint(ApmProto.CrashInfo value) {
                copyOnWrite();
                ((MemoryInfo) this.instance).setEndpoint(value);
                return this;
            }

            public TaggedEndpointBuilder setEndpoint(ApmProto.CrashInfo.EndpointBuilder value) {
                copyOnWrite();
                ((MemoryInfo) this.instance).setEndpoint(value);
                return this;
            }
        }

        private static final MemoryInfo DEFAULT_INSTANCE = new MemoryInfo();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final int NAME_FIELD_NUMBER = 1;

        public static final int VALUE_FIELD_NUMBER = 2;

        public static final int ENDPOINT_FIELD_NUMBER = 3;

        private String name_ = "";

        private String value_ = "";

        /**
         * Null means absent, as in Counter; the getter returns CrashInfo's default instance
         * instead.
         */
        private ApmProto.CrashInfo endpoint_;

        private MemoryInfo() {
        }

        public String getName() {
            return name_;
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
        }

        public String getValue() {
            return value_;
        }

        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            value_ = value;
        }

        public ApmProto.CrashInfo getEndpoint() {
            return endpoint_ == null ? ApmProto.CrashInfo.getDefaultInstance() : endpoint_;
        }

        private void setEndpoint(ApmProto.CrashInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.endpoint_ = value;

        }

        private void setEndpoint(ApmProto.CrashInfo.EndpointBuilder builderForValue) {
            this.endpoint_ = builderForValue.build();

        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same skip rules as Counter. An endpoint that is set but empty is still written as 2
            // bytes.
            if (!this.name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (!this.value_.isEmpty()) {
                output.writeString(2, getValue());
            }
            if (this.endpoint_ != null) {
                output.writeMessage(3, getEndpoint());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (!this.value_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getValue());
            }
            if (this.endpoint_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getEndpoint());
            }
            // Must match writeTo field for field, or enclosing messages get a wrong length.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static MemoryInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<MemoryInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                 Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MemoryInfo();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new TaggedEndpointBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    MemoryInfo other = (MemoryInfo) arg1;
                    // A non-empty string counts as present, so merging an empty value does not
                    // clear a set one.
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    value_ = visitor.visitString(!value_.isEmpty(), value_,
                            !other.value_.isEmpty(), other.value_);
                    endpoint_ = (CrashInfo) visitor.visitMessage(endpoint_,
                            other.endpoint_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    name_ = input.m();
                                    break;
                                }
                                case 18: {
                                    value_ = input.m();
                                    break;
                                }
                                // 26 = 3 << 3 | 2. A repeated endpoint field is merged into the
                                // earlier one rather than replacing it.
                                case 26: {
                                    ApmProto.CrashInfo.EndpointBuilder subBuilder = null;
                                    if (endpoint_ != null) {
                                        subBuilder = endpoint_.toBuilder();
                                    }
                                    endpoint_ = input.readMessage(ApmProto.CrashInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(endpoint_);
                                        endpoint_ = (CrashInfo) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MemoryInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static volatile Parser<MemoryInfo> PARSER;

        public static MemoryInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * GpsInfo has two strings, name (1) and value (2), plus an int count (3) in place of a nested
     * message.
     */
    public static final class GpsInfo extends GeneratedMessageLite<GpsInfo, GpsInfo.NumericEntryBuilder> implements MessageLiteOrBuilder {

        public static final class NumericEntryBuilder extends GeneratedMessageLite.Builder<GpsInfo, NumericEntryBuilder> implements
                MessageLiteOrBuilder {

            private NumericEntryBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public String getName() {
                return ((GpsInfo) this.instance).getName();
            }

            public NumericEntryBuilder setName(String value) {
                copyOnWrite();
                ((GpsInfo) this.instance).setName(value);
                return this;
            }

            public String getValue() {
                return ((GpsInfo) this.instance).getValue();
            }

            public NumericEntryBuilder setValue(String value) {
                copyOnWrite();
                ((GpsInfo) this.instance).setValue(value);
                return this;
            }

            public int getCount() {
                return ((GpsInfo) this.instance).getCount();
            }

            public NumericEntryBuilder setCount(int value) {
                copyOnWrite();
                ((GpsInfo) this.instance).setCount(value);
                return this;
            }
        }

        private static final GpsInfo DEFAULT_INSTANCE = new GpsInfo();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final int NAME_FIELD_NUMBER = 1;

        public static final int VALUE_FIELD_NUMBER = 2;

        public static final int COUNT_FIELD_NUMBER = 3;

        private String name_ = "";

        private String value_ = "";

        /**
         * 0 means unset. There is no way to tell an explicit 0 from absence.
         */
        private int count_;

        private GpsInfo() {
        }

        public String getName() {
            return name_;
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
        }

        public String getValue() {
            return value_;
        }

        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            value_ = value;
        }

        public int getCount() {
            return count_;
        }

        private void setCount(int value) {
            count_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!this.name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (!this.value_.isEmpty()) {
                output.writeString(2, getValue());
            }
            // A count of 0 is never written, and a reader gets 0 back either way.
            if (this.count_ != 0) {
                output.b(3, this.count_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (!this.value_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getValue());
            }
            // Uses the same zero test as writeTo, so the cached size matches the bytes actually
            // written.
            if (this.count_ != 0) {
                size += CodedOutputStream
                        .h(3, this.count_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static GpsInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NumericEntryBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NumericEntryBuilder newBuilder(GpsInfo prototype) {
            return (NumericEntryBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                 Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GpsInfo();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new NumericEntryBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GpsInfo other = (GpsInfo) arg1;
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    value_ = visitor.visitString(!value_.isEmpty(), value_,
                            !other.value_.isEmpty(), other.value_);
                    // Zero counts as absent. A merge only overwrites count when other's count is
                    // non-zero.
                    count_ = visitor.visitInt(count_ != 0, count_,
                            other.count_ != 0, other.count_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    name_ = input.m();
                                    break;
                                }
                                case 18: {
                                    value_ = input.m();
                                    break;
                                }
                                // 24 = 3 << 3 | 0: field 3 with varint wire type, not
                                // length-delimited like fields 1 and 2.
                                case 24: {
                                    count_ = input.h();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked parse error is wrapped because dynamicMethod cannot
                            // throw it. The partial message travels with it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily created once under the class lock. The volatile PARSER makes the
                    // unlocked first check safe to read.
                    if (PARSER == null) {
                        synchronized (GpsInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static volatile Parser<GpsInfo> PARSER;

        public static GpsInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GpsInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
