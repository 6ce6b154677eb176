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
 * Holds the protobuf-lite message types Event2 and Record. Both follow proto3 rules: a zero int or
 * an empty string is the default value and is never put on the wire.
 */
public final class ApmProto {

    /**
     * Event2 has nine fields: strings at 2, 3, 6 and 7, and ints at 1, 4, 5, 8 and 9. A built
     * instance is not changed again; every change goes through Builder.
     */
    public static final class Event2 extends GeneratedMessageLite<Event2, Event2.Builder> implements MessageLiteOrBuilder {
        /**
         * Field numbers are part of the wire format. Changing one stops data already written under
         * the old number from being read into that field. They must also match the tags used in
         * writeTo, getSerializedSize and the parse loop.
         */
        public static final int KIND_FIELD_NUMBER=1;
        public static final int TITLE_FIELD_NUMBER=2;
        public static final int SUMMARY_FIELD_NUMBER=3;
        public static final int PRIORITY_FIELD_NUMBER=4;
        public static final int LEVEL_FIELD_NUMBER=5;
        public static final int SOURCE_FIELD_NUMBER=6;
        public static final int TARGET_FIELD_NUMBER=7;
        public static final int WEIGHT_FIELD_NUMBER=8;
        public static final int DURATION_FIELD_NUMBER=9;
        /**
         * The parser is created lazily in dynamicMethod(GET_PARSER). The field is volatile so the
         * unlocked first check sees a fully constructed parser.
         */
        private static volatile Parser<Event2> PARSER;
        /**
         * This is the shared empty message that every Builder starts from, so it must never be
         * mutated.
         */
        private static final Event2 DEFAULT_INSTANCE=new Event2();
        private int kind_;
        private String title_="";
        private String summary_="";
        private int priority_;
        private int level_;
        private String source_="";
        private String target_="";
        private int weight_;
        private int duration_;

        static {
            // It is frozen in the static initializer, before any builder or parser can use it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every setter calls copyOnWrite first, so a message already handed out by build() is
         * copied rather than changed in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Event2, Builder> implements MessageLiteOrBuilder {
            private Builder(){super(Event2.DEFAULT_INSTANCE);}
            public Builder setKind(int value){copyOnWrite();((Event2) instance).setKind(value);return this;}
            public Builder setTitle(String str){copyOnWrite();((Event2) instance).setTitle(str);return this;}
            public final Builder setSummary(String str){copyOnWrite();((Event2) instance).setSummary(str);return this;}
            public final Builder setPriority(int value){copyOnWrite();((Event2) instance).setPriority(value);return this;}
            public Builder setLevel(int value){copyOnWrite();((Event2) instance).setLevel(value);return this;}
            public final Builder setSource(String str){copyOnWrite();((Event2) instance).setSource(str);return this;}
            /**
             * Reads the value held so far without building a message.
             */
            public String getTarget(){return ((Event2) instance).getTarget();}
            public final Builder setTarget(String str){copyOnWrite();((Event2) instance).setTarget(str);return this;}
            public final Builder setWeight(int value){copyOnWrite();((Event2) instance).setWeight(value);return this;}
            public Builder setDuration(int value){copyOnWrite();((Event2) instance).setDuration(value);return this;}
        }

        /**
         * The constructor is private, so instances come only from DEFAULT_INSTANCE, the builder or
         * the parser.
         */
        private Event2(){}
        public int getKind(){return this.kind_;}
        private void setKind(int value){this.kind_=value;}
        public String getTitle(){return this.title_;}
        /**
         * The setter is private so that only Builder, after copyOnWrite, can change a field. Null
         * is rejected because writeTo and getSerializedSize call isEmpty() on every string field,
         * where an empty string means "not set".
         */
        private void setTitle(String str){
            if(str==null){throw new NullPointerException();}
            this.title_=str;
        }
        public final String getSummary(){return this.summary_;}
        private void setSummary(String str){
            if(str==null){throw new NullPointerException();}
            this.summary_=str;
        }
        public final int getPriority(){return this.priority_;}
        private void setPriority(int value){this.priority_=value;}
        public int getLevel(){return this.level_;}
        private void setLevel(int value){this.level_=value;}
        public final String getSource(){return this.source_;}
        private void setSource(String str){
            if(str==null){throw new NullPointerException();}
            this.source_=str;
        }
        public String getTarget(){return this.target_;}
        private void setTarget(String str){
            if(str==null){throw new NullPointerException();}
            this.target_=str;
        }
        public final int getWeight(){return this.weight_;}
        private void setWeight(int value){this.weight_=value;}
        public int getDuration(){return this.duration_;}
        private void setDuration(int value){this.duration_=value;}

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int kind=this.kind_;
            if(kind != 0) {
                output.b(1, kind);
            }
            if(!this.title_.isEmpty()) {
                output.writeString(2, getTitle());
            }
            if(!this.summary_.isEmpty()) {
                output.writeString(3, getSummary());
            }
            int priority=this.priority_;
            if(priority != 0) {
                output.b(4, priority);
            }
            int level=this.level_;
            if(level != 0) {
                output.b(5, level);
            }
            if(!this.source_.isEmpty()) {
                output.writeString(6, getSource());
            }
            if(!this.target_.isEmpty()) {
                output.writeString(7, getTarget());
            }
            int weight=this.weight_;
            if(weight != 0) {
                output.b(8, weight);
            }
            int duration=this.duration_;
            if(duration != 0) {
                output.b(9, duration);
            }
            // Unknown fields kept from parsing are written after the known ones. Data for field
            // numbers this class does not know therefore survives a parse-and-write round trip.
            this.unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is never cleared. That
            // only works because a built message is never changed afterwards, since its setters
            // are private and the builder copies before writing.
            int _lastSize=this.memoizedSerializedSize;
            if(_lastSize != -1) {
                return _lastSize;
            }
            int _sizeTotal=0;
            int kind=this.kind_;
            if(kind != 0) {
                _sizeTotal=0+CodedOutputStream.h(1, kind);
            }
            if(!this.title_.isEmpty()) {
                // A string costs one tag byte, a length prefix and its UTF-8 bytes. For title
                // "abc" that is 1 + 1 + 3 = 5 bytes.
                _sizeTotal+=CodedOutputStream.computeStringSize(2, getTitle());
            }
            if(!this.summary_.isEmpty()) {
                _sizeTotal+=CodedOutputStream.computeStringSize(3, getSummary());
            }
            int priority=this.priority_;
            if(priority != 0) {
                _sizeTotal+=CodedOutputStream.h(4, priority);
            }
            int level=this.level_;
            if(level != 0) {
                _sizeTotal+=CodedOutputStream.h(5, level);
            }
            if(!this.source_.isEmpty()) {
                _sizeTotal+=CodedOutputStream.computeStringSize(6, getSource());
            }
            if(!this.target_.isEmpty()) {
                _sizeTotal+=CodedOutputStream.computeStringSize(7, getTarget());
            }
            int weight=this.weight_;
            if(weight != 0) {
                _sizeTotal+=CodedOutputStream.h(8, weight);
            }
            int duration=this.duration_;
            if(duration != 0) {
                _sizeTotal+=CodedOutputStream.h(9, duration);
            }
            // Unknown fields are counted too, because writeTo emits them as well.
            int size=_sizeTotal+this.unknownFields.f();
            this.memoizedSerializedSize=size;
            return size;
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferException. An empty array gives a message
         * with every field at its default.
         */
        public static Event2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Event2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.ab();
        }

        /**
         * The builder starts from the empty default and merges prototype into it. Because the
         * merge copies only non-default values onto an all-default start, the builder ends up
         * equal to prototype.
         */
        public static Builder newBuilder(Event2 prototype) {
            return (Builder) ((Builder)DEFAULT_INSTANCE.ab()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Event2();
                // Any non-null result counts as initialized. This message has no required fields
                // to check.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // There is nothing to freeze, since every field is a scalar or a string.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Each field's presence flag is its non-default test, the same test writeTo
                    // uses. A 0 or "" in other therefore counts as absent and does not replace a
                    // value set here.
                    GeneratedMessageLite.Visitor visitor=(GeneratedMessageLite.Visitor)arg0;
                    Event2 other=(Event2)arg1;
                    int kind=this.kind_;
                    boolean hasKind=kind != 0;
                    int otherKind=other.kind_;
                    this.kind_=visitor.visitInt(hasKind, kind, otherKind != 0, otherKind);
                    this.title_=visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                    this.summary_=visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                    int priority=this.priority_;
                    boolean hasPriority=priority != 0;
                    int otherPriority=other.priority_;
                    this.priority_=visitor.visitInt(hasPriority, priority, otherPriority != 0, otherPriority);
                    int level=this.level_;
                    boolean hasLevel=level != 0;
                    int otherLevel=other.level_;
                    this.level_=visitor.visitInt(hasLevel, level, otherLevel != 0, otherLevel);
                    this.source_=visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                    this.target_=visitor.visitString(!this.target_.isEmpty(), this.target_, !other.target_.isEmpty(), other.target_);
                    int weight=this.weight_;
                    boolean hasWeight=weight != 0;
                    int otherWeight=other.weight_;
                    this.weight_=visitor.visitInt(hasWeight, weight, otherWeight != 0, otherWeight);
                    int duration=this.duration_;
                    boolean hasDuration=duration != 0;
                    int otherDuration=other.duration_;
                    this.duration_=visitor.visitInt(hasDuration, duration, otherDuration != 0, otherDuration);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor=GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    boolean done=false;
                    CodedInputStream input=(CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite)arg1;
                    while(!done) {
                        try {
                            // Each tag is (field number << 3) | wire type. 8 is field 1 as a
                            // varint (type 0), 18 is field 2 length-delimited (type 2), and 72 is
                            // field 9 as a varint. A tag must change whenever a field number or
                            // type changes.
                            int tag=input.readTag();
                            // tag 0 marks the end of the input
                            if(tag != 0) {
                                // Each match overwrites the field, so if a field appears more than
                                // once in the input, the last value read wins.
                                if(tag == 8) {
                                    this.kind_=input.h();
                                    continue;
                                } else if(tag == 18) {
                                    this.title_=input.m();
                                    continue;
                                } else if(tag == 26) {
                                    this.summary_=input.m();
                                    continue;
                                } else if(tag == 32) {
                                    this.priority_=input.h();
                                    continue;
                                } else if(tag == 40) {
                                    this.level_=input.h();
                                    continue;
                                } else if(tag == 50) {
                                    this.source_=input.m();
                                    continue;
                                } else if(tag == 58) {
                                    this.target_=input.m();
                                    continue;
                                } else if(tag == 64) {
                                    this.weight_=input.h();
                                    continue;
                                } else if(tag == 72) {
                                    this.duration_=input.h();
                                    continue;
                                } else if(parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done=true;
                        } catch(InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors are
                            // wrapped in RuntimeException. The partly filled message is attached
                            // so whatever was read before the error is still available.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch(IOException e) {
                            // A plain IOException is first turned into
                            // InvalidProtocolBufferException so both failure kinds reach the
                            // caller in the same form.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // MERGE_FROM_STREAM has no break, so control falls into this case, leaves the
                // switch and returns DEFAULT_INSTANCE. A case inserted between the two would
                // change what a stream merge runs and returns.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking makes concurrent first calls create only one parser.
                    // It depends on PARSER being volatile.
                    if(PARSER == null) {
                        synchronized(Event2.class) {
                            if(PARSER == null) {
                                PARSER=new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached by GET_DEFAULT_INSTANCE and after a stream merge.
            return DEFAULT_INSTANCE;
        }

        public static Event2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Event2> parser() {
            // Every call after the first returns the same parser object.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Record has thirteen fields: strings at 1, 2, 5, 6, 9, 10 and 13, and ints at 3, 4, 7, 8, 11
     * and 12. As with Event2, changes go only through Builder.
     */
    public static final class Record extends GeneratedMessageLite<Record, Record.Builder> implements MessageLiteOrBuilder {
        public static final int NAME_FIELD_NUMBER=1;
        public static final int LABEL_FIELD_NUMBER=2;
        public static final int COUNT_FIELD_NUMBER=3;
        public static final int OFFSET_FIELD_NUMBER=4;
        public static final int HOST_FIELD_NUMBER=5;
        public static final int PATH_FIELD_NUMBER=6;
        public static final int STATUS_FIELD_NUMBER=7;
        public static final int CODE_FIELD_NUMBER=8;
        public static final int MESSAGE_FIELD_NUMBER=9;
        public static final int DETAIL_FIELD_NUMBER=10;
        public static final int START_FIELD_NUMBER=11;
        public static final int END_FIELD_NUMBER=12;
        public static final int VALUE_FIELD_NUMBER=13;
        private static volatile Parser<Record> PARSER;
        private static final Record DEFAULT_INSTANCE=new Record();
        private String name_="";
        private String label_="";
        private int count_;
        private int offset_;
        private String host_="";
        private String path_="";
        private int status_;
        private int code_;
        private String message_="";
        private String detail_="";
        private int start_;
        private int end_;
        private String value_="";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The setters copy before writing, as in Event2's Builder, so messages already built stay
         * unchanged.
         */
        public final static class Builder extends GeneratedMessageLite.Builder<Record, Record.Builder> implements MessageLiteOrBuilder {
            private Builder(){super(Record.DEFAULT_INSTANCE);}
            public Builder setName(String str){copyOnWrite();((Record)instance).setName(str);return this;}
            public Builder setLabel(String str){copyOnWrite();((Record)instance).setLabel(str);return this;}
            public Builder setCount(int value){copyOnWrite();((Record)instance).setCount(value);return this;}
            public Builder setOffset(int value){copyOnWrite();((Record)instance).setOffset(value);return this;}
            public Builder setHost(String str){copyOnWrite();((Record)instance).setHost(str);return this;}
            public Builder setPath(String str){copyOnWrite();((Record)instance).setPath(str);return this;}
            public Builder setStatus(int value){copyOnWrite();((Record)instance).setStatus(value);return this;}
            public Builder setCode(int value){copyOnWrite();((Record)instance).setCode(value);return this;}
            public Builder setMessage(String str){copyOnWrite();((Record)instance).setMessage(str);return this;}
            /**
             * Reads the current value without building a message.
             */
            public String getDetail(){return ((Record)instance).getDetail();}
            public Builder setDetail(String str){copyOnWrite();((Record)instance).setDetail(str);return this;}
            public Builder setStart(int value){copyOnWrite();((Record)instance).setStart(value);return this;}
            public Builder setEnd(int value){copyOnWrite();((Record)instance).setEnd(value);return this;}
            public Builder setValue(String str){copyOnWrite();((Record)instance).setValue(str);return this;}
        }
        private Record() {
        }

        public String getName() {
            return this.name_;
        }

        /**
         * Null is rejected here, because writeTo, getSerializedSize and the merge visitor call
         * isEmpty() on this field.
         */
        private void setName(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.name_ = str;
        }

        public String getLabel() {
            return this.label_;
        }

        private void setLabel(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.label_ = str;
        }

        public int getCount() {
            return this.count_;
        }

        private void setCount(int value) {
            this.count_ = value;
        }

        public int getOffset() {
            return this.offset_;
        }

        private void setOffset(int value) {
            this.offset_ = value;
        }

        public String getHost() {
            return this.host_;
        }

        private void setHost(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.host_ = str;
        }

        public String getPath() {
            return this.path_;
        }

        private void setPath(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.path_ = str;
        }

        public int getStatus() {
            return this.status_;
        }

        private void setStatus(int value) {
            this.status_ = value;
        }

        public int getCode() {
            return this.code_;
        }

        private void setCode(int value) {
            this.code_ = value;
        }

        public String getMessage() {
            return this.message_;
        }

        private void setMessage(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.message_ = str;
        }

        public String getDetail() {
            return this.detail_;
        }

        private void setDetail(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.detail_ = str;
        }

        public int getStart() {
            return this.start_;
        }

        private void setStart(int value) {
            this.start_ = value;
        }

        public int getEnd() {
            return this.end_;
        }

        private void setEnd(int value) {
            this.end_ = value;
        }

        public String getValue() {
            return this.value_;
        }

        private void setValue(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.value_ = str;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (!this.label_.isEmpty()) {
                output.writeString(2, getLabel());
            }
            int count = this.count_;
            if (count != 0) {
                output.b(3, count);
            }
            int offset = this.offset_;
            if (offset != 0) {
                output.b(4, offset);
            }
            if (!this.host_.isEmpty()) {
                output.writeString(5, getHost());
            }
            if (!this.path_.isEmpty()) {
                output.writeString(6, getPath());
            }
            int status = this.status_;
            if (status != 0) {
                output.b(7, status);
            }
            int code = this.code_;
            if (code != 0) {
                output.b(8, code);
            }
            if (!this.message_.isEmpty()) {
                output.writeString(9, getMessage());
            }
            if (!this.detail_.isEmpty()) {
                output.writeString(10, getDetail());
            }
            int start = this.start_;
            if (start != 0) {
                output.b(11, start);
            }
            int end = this.end_;
            if (end != 0) {
                output.b(12, end);
            }
            if (!this.value_.isEmpty()) {
                output.writeString(13, getValue());
            }
            this.unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            int lastSize = this.memoizedSerializedSize;
            if (lastSize != -1) {
                return lastSize;
            }
            // The size starts from the name field, and the remaining fields add to it. Field 13
            // still takes a one-byte tag, because 13 << 3 | 2 = 106 is below 128.
            int size = this.name_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, getName()) + 0;
            if (!this.label_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getLabel());
            }
            int count = this.count_;
            if (count != 0) {
                size += CodedOutputStream.h(3, count);
            }
            int offset = this.offset_;
            if (offset != 0) {
                size += CodedOutputStream.h(4, offset);
            }
            if (!this.host_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getHost());
            }
            if (!this.path_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getPath());
            }
            int status = this.status_;
            if (status != 0) {
                size += CodedOutputStream.h(7, status);
            }
            int code = this.code_;
            if (code != 0) {
                size += CodedOutputStream.h(8, code);
            }
            if (!this.message_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getMessage());
            }
            if (!this.detail_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getDetail());
            }
            int start = this.start_;
            if (start != 0) {
                size += CodedOutputStream.h(11, start);
            }
            int end = this.end_;
            if (end != 0) {
                size += CodedOutputStream.h(12, end);
            }
            if (!this.value_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(13, getValue());
            }
            int total = size + this.unknownFields.f();
            this.memoizedSerializedSize = total;
            return total;
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.ab();
        }

        /**
         * As in Event2, merging onto the empty default yields a builder equal to prototype.
         */
        public static Builder newBuilder(Record prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Record();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Record other = (Record) arg1;
                    boolean nameEmpty = this.name_.isEmpty();
                    // otherHasEnd starts true and is cleared only when other.end_ is 0, so it ends
                    // up equal to otherEnd != 0. That is the same presence test the other int
                    // fields use.
                    boolean otherHasEnd = true;
                    // nameEmpty ^ true is the same as !nameEmpty, so name counts as present only
                    // when it is non-empty, like every other string field.
                    this.name_ = visitor.visitString(nameEmpty ^ true, this.name_, !other.name_.isEmpty(), other.name_);
                    this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                    int count = this.count_;
                    boolean hasCount = count != 0;
                    int otherCount = other.count_;
                    this.count_ = visitor.visitInt(hasCount, count, otherCount != 0, otherCount);
                    int offset = this.offset_;
                    boolean hasOffset = offset != 0;
                    int otherOffset = other.offset_;
                    this.offset_ = visitor.visitInt(hasOffset, offset, otherOffset != 0, otherOffset);
                    this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
                    this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                    int status = this.status_;
                    boolean hasStatus = status != 0;
                    int otherStatus = other.status_;
                    this.status_ = visitor.visitInt(hasStatus, status, otherStatus != 0, otherStatus);
                    int code = this.code_;
                    boolean hasCode = code != 0;
                    int otherCode = other.code_;
                    this.code_ = visitor.visitInt(hasCode, code, otherCode != 0, otherCode);
                    this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                    this.detail_ = visitor.visitString(!this.detail_.isEmpty(), this.detail_, !other.detail_.isEmpty(), other.detail_);
                    int start = this.start_;
                    boolean hasStart = start != 0;
                    int otherStart = other.start_;
                    this.start_ = visitor.visitInt(hasStart, start, otherStart != 0, otherStart);
                    int end = this.end_;
                    boolean hasEnd = end != 0;
                    int otherEnd = other.end_;
                    if (otherEnd == 0) {
                        otherHasEnd = false;
                    }
                    this.end_ = visitor.visitInt(hasEnd, end, otherHasEnd, otherEnd);
                    // true ^ isEmpty() is the same non-empty test, so an empty value in other
                    // counts as absent.
                    this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, true ^ other.value_.isEmpty(), other.value_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tags follow (field number << 3) | wire type. 10 is field 1
                            // length-delimited, 24 is field 3 as a varint, and 106 is field 13
                            // length-delimited, which is 13 * 8 + 2.
                            switch (tag) {
                                case 0:
                                    // end of the input
                                    done = true;
                                    break;
                                case 10:
                                    this.name_ = input.m();
                                    break;
                                case 18:
                                    this.label_ = input.m();
                                    break;
                                case 24:
                                    this.count_ = input.h();
                                    break;
                                case 32:
                                    this.offset_ = input.h();
                                    break;
                                case 42:
                                    this.host_ = input.m();
                                    break;
                                case 50:
                                    this.path_ = input.m();
                                    break;
                                case 56:
                                    this.status_ = input.h();
                                    break;
                                case 64:
                                    this.code_ = input.h();
                                    break;
                                case 74:
                                    this.message_ = input.m();
                                    break;
                                case 82:
                                    this.detail_ = input.m();
                                    break;
                                case 88:
                                    this.start_ = input.h();
                                    break;
                                case 96:
                                    this.end_ = input.h();
                                    break;
                                case 106:
                                    this.value_ = input.m();
                                    break;
                                default:
                                    // false ends the loop as tag 0 does. true means the field was
                                    // kept as unknown, and reading goes on with the next tag.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors are wrapped because this method cannot throw checked
                            // exceptions. The message filled so far is attached to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Leaves the switch and returns DEFAULT_INSTANCE.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking on the class; it relies on PARSER being volatile.
                    if (PARSER == null) {
                        synchronized (Record.class) {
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

        public static Record getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Record> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
