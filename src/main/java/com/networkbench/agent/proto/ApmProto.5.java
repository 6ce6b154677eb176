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
 * Holds the message types HttpInfo and Config. Each one keeps a single immutable default instance,
 * a lazily built parser, and a Builder that changes a private copy.
 */
public final class ApmProto {

    /**
     * Message with eight fields: five strings (1, 2, 4, 7, 8) and three ints (3, 5, 6). A field
     * holding "" or 0 counts as unset. It is left out on write, so a parsed message cannot tell
     * "set to 0" from "never set".
     */
    public static final class HttpInfo extends
            GeneratedMessageLite<HttpInfo, HttpInfo.Builder> implements
            MessageLiteOrBuilder {

        /**
         * Shared, immutable prototype. Builders start from it, parsers copy from it, and
         * getDefaultInstance hands it out, so it must never be changed after the static block.
         */
        private static final HttpInfo DEFAULT_INSTANCE;
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * String fields start as "" and the setters reject null. writeTo, getSerializedSize and
         * VISIT call isEmpty() on them without a null check.
         */
        private String name_ = "";
        public static final int VERSION_FIELD_NUMBER = 2;
        private String version_ = "";
        public static final int KIND_FIELD_NUMBER = 3;
        private int kind_;
        public static final int LABEL_FIELD_NUMBER = 4;
        private String label_ = "";
        public static final int COUNT_FIELD_NUMBER = 5;
        private int count_;
        public static final int SIZE_FIELD_NUMBER = 6;
        private int size_;
        public static final int HOST_FIELD_NUMBER = 7;
        private String host_ = "";
        public static final int PATH_FIELD_NUMBER = 8;
        private String path_ = "";
        /**
         * Volatile so that a thread seeing a non-null PARSER also sees it fully built. This is the
         * double-checked locking in GET_PARSER.
         */
        private static volatile Parser<HttpInfo> PARSER;

        /**
         * Private so instances come only from the static block, NEW_MUTABLE_INSTANCE or a Builder.
         */
        private HttpInfo() {}

        /**
         * The Builder only exposes kind. The other fields get values only from parsing or from
         * VISIT.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<HttpInfo, HttpInfo.Builder> implements
                MessageLiteOrBuilder {

            /**
             * Every builder starts from the shared default instance and never changes it in place;
             * see copyOnWrite below.
             */
            private Builder() {
                super(HttpInfo.DEFAULT_INSTANCE);
            }

            public int getKind() {
                return ((HttpInfo) instance).getKind();
            }

            public Builder setKind(int value) {
                // copyOnWrite must run before the change. Without it the setter would alter an
                // instance that may already be shared, such as DEFAULT_INSTANCE or a message built
                // earlier.
                copyOnWrite();
                ((HttpInfo) instance).setKind(value);
                return this;
            }
        }

        public String getName() {
            return name_;
        }

        /**
         * Null is refused here because every later use of name_ assumes a non-null string. The
         * same rule holds for the other string setters.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
        }

        public String getVersion() {
            return version_;
        }

        private void setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            version_ = value;
        }

        public int getKind() {
            return kind_;
        }

        private void setKind(int value) {
            kind_ = value;
        }

        public String getLabel() {
            return label_;
        }

        private void setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            label_ = value;
        }

        public int getCount() {
            return count_;
        }

        private void setCount(int value) {
            count_ = value;
        }

        public int getSize() {
            return size_;
        }

        private void setSize(int value) {
            size_ = value;
        }

        public String getHost() {
            return host_;
        }

        private void setHost(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            host_ = value;
        }

        public String getPath() {
            return path_;
        }

        private void setPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            path_ = value;
        }

        /**
         * Writes only fields that hold a non-default value, in ascending field-number order. The
         * field numbers used here must match the *_FIELD_NUMBER constants and the tags read in
         * MERGE_FROM_STREAM.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty string is not written at all. A reader then sees the field as missing and
            // keeps "".
            if (!name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (!version_.isEmpty()) {
                output.writeString(2, getVersion());
            }
            if (kind_ != 0) {
                output.b(3, kind_);
            }
            if (!label_.isEmpty()) {
                output.writeString(4, getLabel());
            }
            if (count_ != 0) {
                output.b(5, count_);
            }
            if (size_ != 0) {
                output.b(6, size_);
            }
            if (!host_.isEmpty()) {
                output.writeString(7, getHost());
            }
            if (!path_.isEmpty()) {
                output.writeString(8, getPath());
            }
            unknownFields.a(output);
        }

        /**
         * The conditions here must mirror writeTo exactly. If one skips a field the other counts,
         * the memoized size no longer matches the bytes written.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 means the size is not yet computed. Any other value is reused as is, so field
            // values must not change after the first call.
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!name_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeStringSize(1, getName());
            }
            if (!version_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getVersion());
            }
            if (kind_ != 0) {
                size2 += CodedOutputStream.h(3, kind_);
            }
            if (!label_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(4, getLabel());
            }
            if (count_ != 0) {
                size2 += CodedOutputStream.h(5, count_);
            }
            if (size_ != 0) {
                size2 += CodedOutputStream.h(6, size_);
            }
            if (!host_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(7, getHost());
            }
            if (!path_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(8, getPath());
            }
            memoizedSerializedSize = size2 + unknownFields.f();
            return memoizedSerializedSize;
        }

        /**
         * Throws InvalidProtocolBufferException for malformed bytes. An empty array yields a
         * message with every field at its default.
         */
        public static HttpInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.ab();
        }

        public static Builder newBuilderFrom(HttpInfo value) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).b(value);
        }

        static {
            // Runs once when the class loads. The instance is made immutable right after creation,
            // before any builder or parser can reach it.
            HttpInfo HttpInfo = new HttpInfo();
            DEFAULT_INSTANCE = HttpInfo;
            HttpInfo.makeImmutable();
        }

        /**
         * Single entry point that the base class uses for building, copying, merging and parsing.
         * Which step runs is chosen by method.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    // Returns the default instance rather than a Boolean. The cases that break out
                    // of the switch return the same object at the end.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new HttpInfo();
                // Applies the visitor to each field pair. The boolean arguments tell it whether
                // this side and the other side hold a non-default value, following the 0/"" means
                // unset rule.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    HttpInfo other = (HttpInfo) arg1;
                    // The visitor's result is stored back, so after a merge this instance holds
                    // whichever value the visitor chose.
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    version_ = visitor.visitString(!version_.isEmpty(), version_, !other.version_.isEmpty(), other.version_);
                    kind_ = visitor.visitInt(kind_ != 0, kind_, other.kind_ != 0, other.kind_);
                    label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                    count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
                    size_ = visitor.visitInt(size_ != 0, size_, other.size_ != 0, other.size_);
                    host_ = visitor.visitString(!host_.isEmpty(), host_, !other.host_.isEmpty(), other.host_);
                    path_ = visitor.visitString(!path_.isEmpty(), path_, !other.path_.isEmpty(), other.path_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Reads tag/value pairs until the end of input or a tag this loop will not take.
                // If a tag appears more than once, the value read last replaces the earlier one.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            // tag 0 marks the end of the input
                            if (tag != 0) {
                                // A tag is (field number << 3) | wire type. Examples: 10 = (1 <<
                                // 3) | 2 is a length-delimited string, 24 = (3 << 3) | 0 is a
                                // varint, 66 = (8 << 3) | 2. A field renumbered in writeTo must
                                // also be renumbered here.
                                if (tag == 10) {
                                    name_ = input.m();
                                    continue;
                                } else if (tag == 18) {
                                    version_ = input.m();
                                    continue;
                                } else if (tag == 24) {
                                    kind_ = input.h();
                                    continue;
                                } else if (tag == 34) {
                                    label_ = input.m();
                                    continue;
                                } else if (tag == 40) {
                                    count_ = input.h();
                                    continue;
                                } else if (tag == 48) {
                                    size_ = input.h();
                                    continue;
                                } else if (tag == 58) {
                                    host_ = input.m();
                                    continue;
                                } else if (tag == 66) {
                                    path_ = input.m();
                                    continue;
                                } else if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            // Reached on tag 0 or on a field that was not consumed, and ends the
                            // loop.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors surface as RuntimeException. They carry the partly
                            // filled message, so callers can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Any other IOException is first turned into
                            // InvalidProtocolBufferException with the same message, so both
                            // failures have one shape.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The check outside the lock skips synchronizing once the parser exists. The
                    // check inside the lock keeps two threads from both creating one.
                    if (PARSER == null) {
                        synchronized (HttpInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Shared result for MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        public static HttpInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HttpInfo> getParser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Message with 22 fields: strings at 1, 2 and 22, ints at 3 to 21. The same "" / 0 means unset
     * rule as HttpInfo applies.
     */
    public static final class Config extends GeneratedMessageLite<Config, Config.Builder> implements MessageLiteOrBuilder {
        private static final Config DEFAULT_INSTANCE;
        public static final int TITLE_FIELD_NUMBER = 1;
        private String title_ = "";
        public static final int SUMMARY_FIELD_NUMBER = 2;
        private String summary_ = "";
        public static final int TYPE_FIELD_NUMBER = 3;
        private int type_;
        public static final int LEVEL_FIELD_NUMBER = 4;
        private int level_;
        public static final int DURATION_FIELD_NUMBER = 5;
        private int duration_;
        public static final int RETRY_COUNT_FIELD_NUMBER = 6;
        private int retryCount_;
        public static final int BUFFER_SIZE_FIELD_NUMBER = 7;
        private int bufferSize_;
        public static final int PAGE_SIZE_FIELD_NUMBER = 8;
        private int pageSize_;
        public static final int THREAD_COUNT_FIELD_NUMBER = 9;
        private int threadCount_;
        public static final int QUEUE_SIZE_FIELD_NUMBER = 10;
        private int queueSize_;
        public static final int MAX_LENGTH_FIELD_NUMBER = 11;
        private int maxLength_;
        public static final int MIN_LENGTH_FIELD_NUMBER = 12;
        private int minLength_;
        public static final int TIMEOUT_FIELD_NUMBER = 13;
        private int timeout_;
        public static final int INTERVAL_FIELD_NUMBER = 14;
        private int interval_;
        public static final int PRIORITY_FIELD_NUMBER = 15;
        private int priority_;
        public static final int MODE_FIELD_NUMBER = 16;
        private int mode_;
        public static final int CHANNEL_FIELD_NUMBER = 17;
        private int channel_;
        public static final int PORT_FIELD_NUMBER = 18;
        private int port_;
        public static final int FLAGS_FIELD_NUMBER = 19;
        private int flags_;
        public static final int STATUS_FIELD_NUMBER = 20;
        private int status_;
        public static final int ERROR_CODE_FIELD_NUMBER = 21;
        private int errorCode_;
        public static final int EXTRA_FIELD_NUMBER = 22;
        private String extra_ = "";
        private static volatile Parser<Config> PARSER;

        private Config() {}

        /**
         * Only title, type, flags and errorCode can be set through the builder. Every other field
         * gets a value only from parsing or from VISIT.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Config, Config.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Config.DEFAULT_INSTANCE);
            }

            public String getTitle() {
                return ((Config) instance).getTitle();
            }

            /**
             * copyOnWrite comes first so a message already built from this builder keeps its old
             * title. A null value throws NullPointerException.
             */
            public Builder setTitle(String value) {
                copyOnWrite();
                ((Config) instance).setTitle(value);
                return this;
            }

            public int getType() {
                return ((Config) instance).getType();
            }

            public Builder setType(int value) {
                copyOnWrite();
                ((Config) instance).setType(value);
                return this;
            }

            public int getFlags() {
                return ((Config) instance).getFlags();
            }

            public Builder setFlags(int value) {
                copyOnWrite();
                ((Config) instance).setFlags(value);
                return this;
            }

            public int getErrorCode() {
                return ((Config) instance).getErrorCode();
            }

            public Builder setErrorCode(int value) {
                copyOnWrite();
                ((Config) instance).setErrorCode(value);
                return this;
            }
        }

        public String getTitle() {
            return title_;
        }

        private void setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            title_ = value;
        }

        public String getSummary() {
            return summary_;
        }

        private void setSummary(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            summary_ = value;
        }

        public int getType() {
            return type_;
        }

        private void setType(int value) {
            type_ = value;
        }

        public int getLevel() {
            return level_;
        }

        private void setLevel(int value) {
            level_ = value;
        }

        public int getDuration() {
            return duration_;
        }

        private void setDuration(int value) {
            duration_ = value;
        }

        public int getRetryCount() {
            return retryCount_;
        }

        private void setRetryCount(int value) {
            retryCount_ = value;
        }

        public int getBufferSize() {
            return bufferSize_;
        }

        private void setBufferSize(int value) {
            bufferSize_ = value;
        }

        public int getPageSize() {
            return pageSize_;
        }

        private void setPageSize(int value) {
            pageSize_ = value;
        }

        public int getThreadCount() {
            return threadCount_;
        }

        private void setThreadCount(int value) {
            threadCount_ = value;
        }

        public int getQueueSize() {
            return queueSize_;
        }

        private void setQueueSize(int value) {
            queueSize_ = value;
        }

        public int getMaxLength() {
            return maxLength_;
        }

        private void setMaxLength(int value) {
            maxLength_ = value;
        }

        public int getMinLength() {
            return minLength_;
        }

        private void setMinLength(int value) {
            minLength_ = value;
        }

        public int getTimeout() {
            return timeout_;
        }

        private void setTimeout(int value) {
            timeout_ = value;
        }

        public int getInterval() {
            return interval_;
        }

        private void setInterval(int value) {
            interval_ = value;
        }

        public int getPriority() {
            return priority_;
        }

        private void setPriority(int value) {
            priority_ = value;
        }

        public int getMode() {
            return mode_;
        }

        private void setMode(int value) {
            mode_ = value;
        }

        public int getChannel() {
            return channel_;
        }

        private void setChannel(int value) {
            channel_ = value;
        }

        public int getPort() {
            return port_;
        }

        private void setPort(int value) {
            port_ = value;
        }

        public int getFlags() {
            return flags_;
        }

        private void setFlags(int value) {
            flags_ = value;
        }

        public int getStatus() {
            return status_;
        }

        private void setStatus(int value) {
            status_ = value;
        }

        public int getErrorCode() {
            return errorCode_;
        }

        private void setErrorCode(int value) {
            errorCode_ = value;
        }

        public String getExtra() {
            return extra_;
        }

        private void setExtra(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extra_ = value;
        }

        /**
         * Field order and numbers must match getSerializedSize and the tags in MERGE_FROM_STREAM.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!title_.isEmpty()) {
                output.writeString(1, getTitle());
            }
            if (!summary_.isEmpty()) {
                output.writeString(2, getSummary());
            }
            if (type_ != 0) {
                output.b(3, type_);
            }
            if (level_ != 0) {
                output.b(4, level_);
            }
            if (duration_ != 0) {
                output.b(5, duration_);
            }
            if (retryCount_ != 0) {
                output.b(6, retryCount_);
            }
            if (bufferSize_ != 0) {
                output.b(7, bufferSize_);
            }
            if (pageSize_ != 0) {
                output.b(8, pageSize_);
            }
            if (threadCount_ != 0) {
                output.b(9, threadCount_);
            }
            if (this.queueSize_ != 0) {
                output.b(10, this.queueSize_);
            }
            if (this.maxLength_ != 0) {
                output.b(11, this.maxLength_);
            }
            if (this.minLength_ != 0) {
                output.b(12, this.minLength_);
            }
            if (this.timeout_ != 0) {
                output.b(13, this.timeout_);
            }
            if (this.interval_ != 0) {
                output.b(14, this.interval_);
            }
            if (this.priority_ != 0) {
                output.b(15, this.priority_);
            }
            // From field 16 on the tag no longer fits in one byte. Field 16 gives tag 16 << 3 =
            // 128, which takes two bytes as a varint, so each of fields 16 to 22 costs one byte
            // more than fields 1 to 15.
            if (this.mode_ != 0) {
                output.b(16, this.mode_);
            }
            if (this.channel_ != 0) {
                output.b(17, this.channel_);
            }
            if (this.port_ != 0) {
                output.b(18, this.port_);
            }
            if (this.flags_ != 0) {
                output.b(19, this.flags_);
            }
            if (this.status_ != 0) {
                output.b(20, this.status_);
            }
            if (this.errorCode_ != 0) {
                output.b(21, this.errorCode_);
            }
            if (!this.extra_.isEmpty()) {
                output.writeString(22, getExtra());
            }
            unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not computed. A cached value is returned unchanged on every later call.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.title_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeStringSize(1, getTitle());
            }
            if (!this.summary_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getSummary());
            }
            if (this.type_ != 0) {
                size2 += CodedOutputStream.h(3, this.type_);
            }
            if (this.level_ != 0) {
                size2 += CodedOutputStream.h(4, this.level_);
            }
            if (this.duration_ != 0) {
                size2 += CodedOutputStream.h(5, this.duration_);
            }
            if (this.retryCount_ != 0) {
                size2 += CodedOutputStream.h(6, this.retryCount_);
            }
            if (this.bufferSize_ != 0) {
                size2 += CodedOutputStream.h(7, this.bufferSize_);
            }
            if (this.pageSize_ != 0) {
                size2 += CodedOutputStream.h(8, this.pageSize_);
            }
            if (this.threadCount_ != 0) {
                size2 += CodedOutputStream.h(9, this.threadCount_);
            }
            if (this.queueSize_ != 0) {
                size2 += CodedOutputStream.h(10, this.queueSize_);
            }
            if (this.maxLength_ != 0) {
                size2 += CodedOutputStream.h(11, this.maxLength_);
            }
            if (this.minLength_ != 0) {
                size2 += CodedOutputStream.h(12, this.minLength_);
            }
            if (this.timeout_ != 0) {
                size2 += CodedOutputStream.h(13, this.timeout_);
            }
            if (this.interval_ != 0) {
                size2 += CodedOutputStream.h(14, this.interval_);
            }
            if (this.priority_ != 0) {
                size2 += CodedOutputStream.h(15, this.priority_);
            }
            if (this.mode_ != 0) {
                size2 += CodedOutputStream.h(16, this.mode_);
            }
            if (this.channel_ != 0) {
                size2 += CodedOutputStream.h(17, this.channel_);
            }
            if (this.port_ != 0) {
                size2 += CodedOutputStream.h(18, this.port_);
            }
            if (this.flags_ != 0) {
                size2 += CodedOutputStream.h(19, this.flags_);
            }
            if (this.status_ != 0) {
                size2 += CodedOutputStream.h(20, this.status_);
            }
            if (this.errorCode_ != 0) {
                size2 += CodedOutputStream.h(21, this.errorCode_);
            }
            if (!this.extra_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(22, getExtra());
            }
            this.memoizedSerializedSize = size2 + this.unknownFields.f();
            return this.memoizedSerializedSize;
        }

        public static Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.ab();
        }

        public static Builder newBuilderFrom(Config value) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).b(value);
        }

        static {
            Config Config = new Config();
            DEFAULT_INSTANCE = Config;
            Config.makeImmutable();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new Config();
                // Same rule as HttpInfo: each call says whether each side's value is non-default,
                // and the visitor's pick is stored back.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Config other = (Config) arg1;
                    this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                    this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                    this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                    this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                    this.duration_ = visitor.visitInt(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                    this.retryCount_ = visitor.visitInt(this.retryCount_ != 0, this.retryCount_, other.retryCount_ != 0, other.retryCount_);
                    this.bufferSize_ = visitor.visitInt(this.bufferSize_ != 0, this.bufferSize_, other.bufferSize_ != 0, other.bufferSize_);
                    this.pageSize_ = visitor.visitInt(this.pageSize_ != 0, this.pageSize_, other.pageSize_ != 0, other.pageSize_);
                    this.threadCount_ = visitor.visitInt(this.threadCount_ != 0, this.threadCount_, other.threadCount_ != 0, other.threadCount_);
                    this.queueSize_ = visitor.visitInt(this.queueSize_ != 0, this.queueSize_, other.queueSize_ != 0, other.queueSize_);
                    this.maxLength_ = visitor.visitInt(this.maxLength_ != 0, this.maxLength_, other.maxLength_ != 0, other.maxLength_);
                    this.minLength_ = visitor.visitInt(this.minLength_ != 0, this.minLength_, other.minLength_ != 0, other.minLength_);
                    this.timeout_ = visitor.visitInt(this.timeout_ != 0, this.timeout_, other.timeout_ != 0, other.timeout_);
                    this.interval_ = visitor.visitInt(this.interval_ != 0, this.interval_, other.interval_ != 0, other.interval_);
                    this.priority_ = visitor.visitInt(this.priority_ != 0, this.priority_, other.priority_ != 0, other.priority_);
                    this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, other.mode_ != 0, other.mode_);
                    this.channel_ = visitor.visitInt(this.channel_ != 0, this.channel_, other.channel_ != 0, other.channel_);
                    this.port_ = visitor.visitInt(this.port_ != 0, this.port_, other.port_ != 0, other.port_);
                    this.flags_ = visitor.visitInt(this.flags_ != 0, this.flags_, other.flags_ != 0, other.flags_);
                    this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
                    this.errorCode_ = visitor.visitInt(this.errorCode_ != 0, this.errorCode_, other.errorCode_ != 0, other.errorCode_);
                    this.extra_ = visitor.visitString(!this.extra_.isEmpty(), this.extra_, !other.extra_.isEmpty(), other.extra_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Same loop as in HttpInfo. Later copies of a field overwrite earlier ones, and
                // tag 0 ends the input.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            // tag 0 marks the end of the input
                            if (tag != 0) {
                                // Tag = (field number << 3) | wire type. Strings use wire type 2
                                // (10, 18, 178) and ints use wire type 0 (24 up to 168 in steps of
                                // 8).
                                switch (tag) {
                                    case 10:
                                        this.title_ = input.m();
                                        continue;
                                    case 18:
                                        this.summary_ = input.m();
                                        continue;
                                    case 24:
                                        this.type_ = input.h();
                                        continue;
                                    case 32:
                                        this.level_ = input.h();
                                        continue;
                                    case 40:
                                        this.duration_ = input.h();
                                        continue;
                                    case 48:
                                        this.retryCount_ = input.h();
                                        continue;
                                    case 56:
                                        this.bufferSize_ = input.h();
                                        continue;
                                    case 64:
                                        this.pageSize_ = input.h();
                                        continue;
                                    case 72:
                                        this.threadCount_ = input.h();
                                        continue;
                                    case 80:
                                        this.queueSize_ = input.h();
                                        continue;
                                    case 88:
                                        this.maxLength_ = input.h();
                                        continue;
                                    case 96:
                                        this.minLength_ = input.h();
                                        continue;
                                    case 104:
                                        this.timeout_ = input.h();
                                        continue;
                                    case 112:
                                        this.interval_ = input.h();
                                        continue;
                                    case 120:
                                        this.priority_ = input.h();
                                        continue;
                                    // 128 = 16 << 3, the first tag that is two bytes long on the
                                    // wire.
                                    case 128:
                                        this.mode_ = input.h();
                                        continue;
                                    case 136:
                                        this.channel_ = input.h();
                                        continue;
                                    case 144:
                                        this.port_ = input.h();
                                        continue;
                                    case 152:
                                        this.flags_ = input.h();
                                        continue;
                                    case 160:
                                        this.status_ = input.h();
                                        continue;
                                    case 168:
                                        this.errorCode_ = input.h();
                                        continue;
                                    // 178 = (22 << 3) | 2, the length-delimited extra field.
                                    case 178:
                                        this.extra_ = input.m();
                                        continue;
                                    // Unknown tags are passed to parseUnknownField. The loop
                                    // continues only if that call returns true.
                                    default:
                                        if (parseUnknownField(tag, input)) {
                                            continue;
                                        }
                                        // This break leaves only the switch, not the loop. The
                                        // assignment done = true below is what ends reading.
                                        break;
                                }
                            }
                            // Reached on tag 0 or on a field that was not consumed.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The RuntimeException carries the partly parsed message for the
                            // caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // When the loop ends, control runs on into this case and the method returns
                // DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:

                    break;
                // Double-checked creation on a volatile field, so at most one parser is stored and
                // other threads see it fully built.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Config.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static Config getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Config> getParser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
