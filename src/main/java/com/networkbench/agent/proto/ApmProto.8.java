package com.networkbench.agent.proto;
import com.networkbench.com.google.protobuf.CodedInputStream;
import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.ExtensionRegistryLite;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;
import com.networkbench.com.google.protobuf.Parser;

import java.io.IOException;

public final class ApmProto {

    /**
     * This message has eleven fields, numbered 1 to 11. Its own setters are private, so values
     * change only through Builder, and an instance built any other way keeps the defaults "" and
     * 0.
     */
    public static final class DeviceInfo2 extends GeneratedMessageLite<DeviceInfo2, DeviceInfo2.Builder> implements MessageLiteOrBuilder {
        /**
         * Java runs static initializers in source order. DEFAULT_INSTANCE is built here, before
         * the static block near the end of the class calls Z() on it, so that block must stay
         * below this line.
         */
        private static final DeviceInfo2 DEFAULT_INSTANCE = new DeviceInfo2();
        public static final int NAME_TAG = 1;
        private String name_ = "";
        public static final int VERSION_TAG = 2;
        private String version_ = "";
        public static final int COUNT_TAG = 3;
        private int count_;
        public static final int PATH_TAG = 4;
        private String path_ = "";
        public static final int TOTAL_TAG = 5;
        private int total_;
        public static final int FLAGS_TAG = 6;
        private int flags_;
        public static final int HOST_TAG = 7;
        private String host_ = "";
        public static final int REGION_TAG = 8;
        private String region_ = "";
        public static final int SIZE_TAG = 9;
        private int size_;
        public static final int INDEX_TAG = 10;
        private int index_;
        public static final int TOKEN_TAG = 11;
        private String token_ = "";
        private static volatile Parser<DeviceInfo2> PARSER;

        private DeviceInfo2() {
        }

        public String getName() {
            return this.name_;
        }

        /**
         * Rejecting null keeps every string field non-null. writeTo, d() and the VISIT case depend
         * on this when they call isEmpty() on each string.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.name_ = value;
        }

        public String getVersion() {
            return this.version_;
        }

        private void setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.version_ = value;
        }

        public int getCount() {
            return this.count_;
        }

        private void setCount(int value) {
            this.count_ = value;
        }

        public String getPath() {
            return this.path_;
        }

        private void setPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.path_ = value;
        }

        public int getTotal() {
            return this.total_;
        }

        private void setTotal(int value) {
            this.total_ = value;
        }

        public int getFlags() {
            return this.flags_;
        }

        private void setFlags(int value) {
            this.flags_ = value;
        }

        public String getHost() {
            return this.host_;
        }

        private void setHost(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.host_ = value;
        }

        public String getRegion() {
            return this.region_;
        }

        private void setRegion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.region_ = value;
        }

        public int getSize() {
            return this.size_;
        }

        private void setSize(int value) {
            this.size_ = value;
        }

        public int getIndex() {
            return this.index_;
        }

        private void setIndex(int value) {
            this.index_ = value;
        }

        public String getToken() {
            return this.token_;
        }

        private void setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.token_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields equal to their default, an empty string or 0, are not written at all, so a
            // reader cannot tell an explicit 0 or "" from an unset field. Fields go out in
            // ascending number from 1 to 11, and d() must stay in step with this method.
            if (!this.name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (!this.version_.isEmpty()) {
                output.writeString(2, getVersion());
            }
            int value = this.count_;
            if (value != 0) {
                output.b(3, value);
            }
            if (!this.path_.isEmpty()) {
                output.writeString(4, getPath());
            }
            value = this.total_;
            if (value != 0) {
                output.b(5, value);
            }
            value = this.flags_;
            if (value != 0) {
                output.b(6, value);
            }
            if (!this.host_.isEmpty()) {
                output.writeString(7, getHost());
            }
            if (!this.region_.isEmpty()) {
                output.writeString(8, getRegion());
            }
            value = this.size_;
            if (value != 0) {
                output.b(9, value);
            }
            value = this.index_;
            if (value != 0) {
                output.b(10, value);
            }
            if (!this.token_.isEmpty()) {
                output.writeString(11, getToken());
            }
            this.unknownFields.a(output);
        }

        @Override
        public int d() {
            // A memoizedSerializedSize of -1 means the size has not been worked out yet. Any other
            // value is returned as is, so the size is computed once per instance and is not
            // recomputed if a field changes later.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Each term below must use the same skip test and field number as the matching write
            // in writeTo, so the size agrees with the bytes actually written.
            size = 0;
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getName());
            }
            if (!this.version_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getVersion());
            }
            int value = this.count_;
            if (value != 0) {
                size += CodedOutputStream.h(3, value);
            }
            if (!this.path_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getPath());
            }
            value = this.total_;
            if (value != 0) {
                size += CodedOutputStream.h(5, value);
            }
            value = this.flags_;
            if (value != 0) {
                size += CodedOutputStream.h(6, value);
            }
            if (!this.host_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getHost());
            }
            if (!this.region_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getRegion());
            }
            value = this.size_;
            if (value != 0) {
                size += CodedOutputStream.h(9, value);
            }
            value = this.index_;
            if (value != 0) {
                size += CodedOutputStream.h(10, value);
            }
            if (!this.token_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(11, getToken());
            }

            size += this.unknownFields.f();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static DeviceInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.ab();
        }

        public static Builder newBuilderFrom(DeviceInfo2 prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).b(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceInfo2();

                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;

                case MAKE_IMMUTABLE:
                    return null;

                case NEW_BUILDER:
                    return new Builder();

                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    DeviceInfo2 other = (DeviceInfo2) arg1;

                    // Presence is judged by value on both sides. An empty string or a 0 counts as
                    // absent, which is the same test writeTo uses.
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(), other.version_);
                    this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                    this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                    this.total_ = visitor.visitInt(this.total_ != 0, this.total_, other.total_ != 0, other.total_);
                    this.flags_ = visitor.visitInt(this.flags_ != 0, this.flags_, other.flags_ != 0, other.flags_);
                    this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
                    this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                    this.size_ = visitor.visitInt(this.size_ != 0, this.size_, other.size_ != 0, other.size_);
                    this.index_ = visitor.visitInt(this.index_ != 0, this.index_, other.index_ != 0, other.index_);
                    this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromStream = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;

                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type; tag 0 ends the input.
                            int key = input.a();
                            // Every assignment below replaces the earlier value, so when a field
                            // number appears twice in the input the last occurrence is kept.
                            if (key == 0) {
                                done = true;
                            } else if (key == 10) {
                                this.name_ = input.m();
                            } else if (key == 18) {
                                this.version_ = input.m();
                            } else if (key == 24) {
                                this.count_ = input.h();
                            } else if (key == 34) {
                                this.path_ = input.m();
                            } else if (key == 40) {
                                this.total_ = input.h();
                            } else if (key == 48) {
                                this.flags_ = input.h();
                            } else if (key == 58) {
                                this.host_ = input.m();
                            } else if (key == 66) {
                                this.region_ = input.m();
                            } else if (key == 72) {
                                this.size_ = input.h();
                            } else if (key == 80) {
                                this.index_ = input.h();
                            } else if (key == 90) {
                                this.token_ = input.m();
                            } else if (!parseUnknownField(key, input)) {
                                done = true;
                            }

                        } catch (InvalidProtocolBufferException e) {

                            // A parse error leaves the loop as an unchecked RuntimeException. It
                            // wraps an InvalidProtocolBufferException that carries this message
                            // with whatever fields were assigned before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));

                        } catch (IOException e) {

                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException that keeps only its message text, so
                            // callers unwrap one exception type either way.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));

                        } finally {

                        }
                    }
                    // After parsing, the break leads to the return of DEFAULT_INSTANCE at the end
                    // of the method, the same path GET_DEFAULT_INSTANCE takes.
                    break;

                case GET_DEFAULT_INSTANCE:
                    break;

                case GET_PARSER:
                    // PARSER is volatile so that the unsynchronized first check sees a fully built
                    // parser. The second check inside the lock stops two threads that both saw
                    // null from each creating one.
                    if (PARSER == null) {
                        synchronized (DeviceInfo2.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Only method kinds with no case above reach this throw.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static DeviceInfo2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeviceInfo2> parser() {
            return DEFAULT_INSTANCE.W();
        }

        static {
            DEFAULT_INSTANCE.Z();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo2, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DeviceInfo2.DEFAULT_INSTANCE);
            }

            public Builder setName(String value) {
                // Every Builder setter calls t() before touching instance and returns this so
                // calls can be chained. New setters should keep that order.
                t();
                ((DeviceInfo2) this.instance).setName(value);
                return this;
            }

            public Builder setVersion(String value) {
                t();
                ((DeviceInfo2) this.instance).setVersion(value);
                return this;
            }

            public int getCount() {
                return ((DeviceInfo2) this.instance).getCount();
            }

            public Builder setCount(int value) {
                t();
                ((DeviceInfo2) this.instance).setCount(value);
                return this;
            }

            public Builder setPath(String value) {
                t();
                ((DeviceInfo2) this.instance).setPath(value);
                return this;
            }

            public Builder setTotal(int value) {
                t();
                ((DeviceInfo2) this.instance).setTotal(value);
                return this;
            }

            public Builder setFlags(int value) {
                t();
                ((DeviceInfo2) this.instance).setFlags(value);
                return this;
            }

            public Builder setHost(String value) {
                t();
                ((DeviceInfo2) this.instance).setHost(value);
                return this;
            }

            public Builder setRegion(String value) {
                t();
                ((DeviceInfo2) this.instance).setRegion(value);
                return this;
            }

            public Builder setSize(int value) {
                t();
                ((DeviceInfo2) this.instance).setSize(value);
                return this;
            }

            public int getIndex() {
                return ((DeviceInfo2) this.instance).getIndex();
            }

            public Builder setIndex(int value) {
                t();
                ((DeviceInfo2) this.instance).setIndex(value);
                return this;
            }

            public String getToken() {
                return ((DeviceInfo2) this.instance).getToken();
            }

            public Builder setToken(String value) {
                t();
                ((DeviceInfo2) this.instance).setToken(value);
                return this;
            }
        }
    }

    /**
     * This message has five fields, numbered 1 to 5. As in DeviceInfo2 its setters are private, so
     * Builder is the only way to set them.
     */
    public static final class LaunchInfo extends GeneratedMessageLite<LaunchInfo, LaunchInfo.Builder> implements MessageLiteOrBuilder {
        private static final LaunchInfo DEFAULT_INSTANCE;

        static {
            // DEFAULT_INSTANCE must be assigned before Z() is called on it. Swapping the two lines
            // would throw NullPointerException during class initialization.
            DEFAULT_INSTANCE = new LaunchInfo();
            DEFAULT_INSTANCE.Z();
        }

        private int code_;

        private String label_ = "";

        private int level_;

        private int priority_;

        private String note_ = "";

        private LaunchInfo() {
        }

        public static final int CODE_TAG = 1;

        public static final int LABEL_TAG = 2;

        public static final int LEVEL_TAG = 3;

        public static final int PRIORITY_TAG = 4;

        public static final int NOTE_TAG = 5;

        public int getCode() {
            return code_;
        }

        private void setCode(int value) {

            code_ = value;
        }

        public String getLabel() {
            return label_;
        }

        /**
         * The null check keeps label_ non-null for the isEmpty() calls in writeTo, d() and VISIT.
         */
        private void setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            label_ = value;
        }

        public int getLevel() {
            return level_;
        }

        private void setLevel(int value) {

            level_ = value;
        }

        public int getPriority() {
            return priority_;
        }

        private void setPriority(int value) {

            priority_ = value;
        }

        public String getNote() {
            return note_;
        }

        private void setNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            note_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The rules match DeviceInfo2. Zero and empty fields are skipped, numbers go out from
            // 1 to 5, and each write needs a matching term in d().
            if (code_ != 0) {
                output.b(1, code_);
            }
            if (!label_.isEmpty()) {
                output.writeString(2, getLabel());
            }
            if (level_ != 0) {
                output.b(3, level_);
            }
            if (priority_ != 0) {
                output.b(4, priority_);
            }
            if (!note_.isEmpty()) {
                output.writeString(5, getNote());
            }
            this.unknownFields.a(output);
        }

        @Override
        public int d() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (code_ != 0) {
                size += CodedOutputStream
                        .h(1, code_);
            }
            if (!label_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getLabel());
            }
            if (level_ != 0) {
                size += CodedOutputStream
                        .h(3, level_);
            }
            if (priority_ != 0) {
                size += CodedOutputStream
                        .h(4, priority_);
            }
            if (!note_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getNote());
            }
            size += this.unknownFields.f();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static LaunchInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                    .ab();
        }

        public static Builder newBuilderFrom(LaunchInfo prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE
                    .ab())
                    .b(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LaunchInfo();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    LaunchInfo other = (LaunchInfo) arg1;
                    // As in DeviceInfo2, a value of 0 or "" is passed as not present.
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    label_ = visitor.visitString(!label_.isEmpty(), label_,
                            !other.label_.isEmpty(), other.label_);
                    level_ = visitor.visitInt(level_ != 0, level_,
                            other.level_ != 0, other.level_);
                    priority_ = visitor.visitInt(priority_ != 0, priority_,
                            other.priority_ != 0, other.priority_);
                    note_ = visitor.visitString(!note_.isEmpty(), note_,
                            !other.note_.isEmpty(), other.note_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromStream = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

                    boolean done = false;
                    while (!done) {
                        try {
                            // Keys are 8 = (1 << 3) | 0 for code, 18 = (2 << 3) | 2 for label, 24
                            // and 32 for level and priority, and 42 = (5 << 3) | 2 for note. Key 0
                            // ends the input.
                            int key = input.a();
                            switch (key) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 8: {

                                    code_ = input.h();
                                    break;
                                }
                                case 18: {
                                    String s = input.m();

                                    label_ = s;
                                    break;
                                }
                                case 24: {

                                    level_ = input.h();
                                    break;
                                }
                                case 32: {

                                    priority_ = input.h();
                                    break;
                                }
                                case 42: {
                                    String s = input.m();

                                    note_ = s;
                                    break;
                                }
                                default: {
                                    // A false result here ends the loop in the same way key 0
                                    // does.
                                    if (!parseUnknownField(key, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {

                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {

                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {

                        }
                    }
                }
                // MERGE_FROM_STREAM above has no break, so when its loop ends control falls into
                // this case and the parse returns DEFAULT_INSTANCE, the same value DeviceInfo2
                // returns after its break. Any case placed between the two would run after every
                // parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // PARSER is volatile here too, and the double check under the class lock means
                    // only one parser is ever stored.
                    if (PARSER == null) {
                        synchronized (LaunchInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Method kinds with no case reach this throw. Every listed case returns before it,
            // MERGE_FROM_STREAM included through its fall-through.
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<LaunchInfo, Builder> implements
                MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public int getCode() {
                return ((LaunchInfo) this.instance).getCode();
            }

            public Builder setCode(int value) {
                t();
                ((LaunchInfo) this.instance)
                        .setCode(value);
                return this;
            }

            public String getLabel() {
                return ((LaunchInfo) this.instance).getLabel();
            }

            public Builder setLabel(String value) {
                t();
                ((LaunchInfo) this.instance)
                        .setLabel(value);
                return this;
            }

            public int getLevel() {
                return ((LaunchInfo) this.instance).getLevel();
            }

            public Builder setLevel(int value) {
                t();
                ((LaunchInfo) this.instance)
                        .setLevel(value);
                return this;
            }

            public int getPriority() {
                return ((LaunchInfo) this.instance).getPriority();
            }

            public Builder setPriority(int value) {
                t();
                ((LaunchInfo) this.instance)
                        .setPriority(value);
                return this;
            }

            public Builder setNote(String value) {
                t();
                ((LaunchInfo) this.instance).setNote(value);
                return this;
            }
        }

        public static LaunchInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<LaunchInfo> PARSER;

        public static Parser<LaunchInfo> parser() {
            return DEFAULT_INSTANCE.W();
        }
    }

}
