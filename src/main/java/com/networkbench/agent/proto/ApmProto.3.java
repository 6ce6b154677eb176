package com.networkbench.agent.proto;

import com.networkbench.com.google.protobuf.AbstractMessageLite;
import com.networkbench.com.google.protobuf.CodedInputStream;
import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.ExtensionRegistryLite;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.Internal;
import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;
import com.networkbench.com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class ApmProto {





    public static final class Body2 extends GeneratedMessageLite<Body2, Body2.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Body2> PARSER;
        private static final Body2 DEFAULT_INSTANCE = new Body2();

        static {
            // This block must stay below the DEFAULT_INSTANCE declaration. Static initializers run
            // in textual order, and this freezes the shared default that every builder starts
            // from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private. Instances come from newBuilder, parseFrom, the parser or getDefaultInstance.
         */
        private Body2() {}


        /**
         * Field numbers are part of the wire format. Each must match its tag case in
         * MERGE_FROM_STREAM and its number in writeTo and getSerializedSize. Changing one stops
         * data written earlier from being read into that field.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type;

        public int getType() {
            return this.type;
        }

        private void setType(int value) {
            this.type = value;
        }


        public static final int NAME_FIELD_NUMBER = 2;
        private String name_ = "";

        public String getName() {
            return this.name_;
        }

        /**
         * Null is rejected with NullPointerException. An empty string is accepted but is treated
         * as unset when writing and merging.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name_ = value;
        }


        public static final int LABEL_FIELD_NUMBER = 3;
        private String label = "";

        public String getLabel() {
            return this.label;
        }

        private void setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.label = value;
        }


        public static final int START_TIME_FIELD_NUMBER = 4;
        private int startTime;


        public int getStartTime() {
            return this.startTime;
        }

        private void setStartTime(int value) {
            this.startTime = value;
        }


        public static final int END_TIME_FIELD_NUMBER = 5;
        private int endTime;


        public int getEndTime() {
            return this.endTime;
        }

        private void setEndTime(int value) {
            this.endTime = value;
        }


        public static final int DURATION_FIELD_NUMBER = 6;
        private int duration;


        public int getDuration() {
            return this.duration;
        }

        private void setDuration(int value) {
            this.duration = value;
        }


        public static final int COUNT_FIELD_NUMBER = 7;
        private int count;


        public int getCount() {
            return this.count;
        }

        private void setCount(int value) {
            this.count = value;
        }


        public static final int ERROR_COUNT_FIELD_NUMBER = 8;
        private int errorCount;


        public int getErrorCount() {
            return this.errorCount;
        }

        private void setErrorCount(int value) {
            this.errorCount = value;
        }


        public static final int SUM_FIELD_NUMBER = 9;
        private int sum;


        public int getSum() {
            return this.sum;
        }

        private void setSum(int value) {
            this.sum = value;
        }


        public static final int MIN_VALUE_FIELD_NUMBER = 10;
        private int minValue;


        public int getMinValue() {
            return this.minValue;
        }

        private void setMinValue(int value) {
            this.minValue = value;
        }


        public static final int MAX_VALUE_FIELD_NUMBER = 11;
        private int maxValue;


        public int getMaxValue() {
            return this.maxValue;
        }

        private void setMaxValue(int value) {
            this.maxValue = value;
        }


        public static final int AVG_VALUE_FIELD_NUMBER = 12;
        private int avgValue;


        public int getAvgValue() {
            return this.avgValue;
        }

        private void setAvgValue(int value) {
            this.avgValue = value;
        }


        public static final int THRESHOLD_FIELD_NUMBER = 13;
        private int threshold;


        public int getThreshold() {
            return this.threshold;
        }

        private void setThreshold(int value) {
            this.threshold = value;
        }


        public static final int LEVEL_FIELD_NUMBER = 14;
        private int level;


        public int getLevel() {
            return this.level;
        }

        private void setLevel(int value) {
            this.level = value;
        }


        public static final int FLAGS_FIELD_NUMBER = 15;
        private int flags;


        public int getFlags() {
            return this.flags;
        }

        private void setFlags(int value) {
            this.flags = value;
        }


        public static final int URL_FIELD_NUMBER = 16;
        private String url = "";


        public String getUrl() {
            return this.url;
        }

        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.url = value;
        }


        public static final int METHOD_FIELD_NUMBER = 17;
        private String method = "";


        public String getMethod() {
            return this.method;
        }

        private void setMethod(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.method = value;
        }


        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only non-default values are written; 0 and "" are skipped. After a round trip, an
            // explicit zero or empty string cannot be told apart from an unset field. Each branch
            // here must match its branch in getSerializedSize, or the cached size will disagree
            // with the bytes written.
            if (this.type != 0) {
                output.b(1, this.type);
            }
            if (!this.name_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!this.label.isEmpty()) {
                output.writeString(3, getLabel());
            }
            if (this.startTime != 0) {
                output.b(4, this.startTime);
            }
            if (this.endTime != 0) {
                output.b(5, this.endTime);
            }
            if (this.duration != 0) {
                output.b(6, this.duration);
            }
            if (this.count != 0) {
                output.b(7, this.count);
            }
            if (this.errorCount != 0) {
                output.b(8, this.errorCount);
            }
            if (this.sum != 0) {
                output.b(9, this.sum);
            }
            if (this.minValue != 0) {
                output.b(10, this.minValue);
            }
            if (this.maxValue != 0) {
                output.b(11, this.maxValue);
            }
            if (this.avgValue != 0) {
                output.b(12, this.avgValue);
            }
            if (this.threshold != 0) {
                output.b(13, this.threshold);
            }
            if (this.level != 0) {
                output.b(14, this.level);
            }
            if (this.flags != 0) {
                output.b(15, this.flags);
            }
            if (!this.url.isEmpty()) {
                output.writeString(16, getUrl());
            }
            if (!this.method.isEmpty()) {
                output.writeString(17, getMethod());
            }
            // Unknown fields kept from parsing are written last, so they survive a parse and
            // serialize round trip.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size is not yet computed. Once computed, the size is cached
            // and returned unchanged on later calls.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.type != 0) {
                size += CodedOutputStream.h(1, this.type);
            }
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getName());
            }
            if (!this.label.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getLabel());
            }
            if (this.startTime != 0) {
                size += CodedOutputStream.h(4, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputStream.h(5, this.endTime);
            }
            if (this.duration != 0) {
                size += CodedOutputStream.h(6, this.duration);
            }
            if (this.count != 0) {
                size += CodedOutputStream.h(7, this.count);
            }
            if (this.errorCount != 0) {
                size += CodedOutputStream.h(8, this.errorCount);
            }
            if (this.sum != 0) {
                size += CodedOutputStream.h(9, this.sum);
            }
            if (this.minValue != 0) {
                size += CodedOutputStream.h(10, this.minValue);
            }
            if (this.maxValue != 0) {
                size += CodedOutputStream.h(11, this.maxValue);
            }
            if (this.avgValue != 0) {
                size += CodedOutputStream.h(12, this.avgValue);
            }
            if (this.threshold != 0) {
                size += CodedOutputStream.h(13, this.threshold);
            }
            if (this.level != 0) {
                size += CodedOutputStream.h(14, this.level);
            }
            if (this.flags != 0) {
                size += CodedOutputStream.h(15, this.flags);
            }
            if (!this.url.isEmpty()) {
                size += CodedOutputStream.computeStringSize(16, getUrl());
            }
            if (!this.method.isEmpty()) {
                size += CodedOutputStream.computeStringSize(17, getMethod());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Malformed input throws InvalidProtocolBufferException. Tags this class does not know are
         * kept rather than dropped.
         */
        public static Body2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }


        /**
         * Every builder starts from the shared frozen default. copyOnWrite in each setter keeps
         * that default from being changed.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }


        /**
         * Each non-zero or non-empty field of item replaces the builder's value. Zero or empty
         * fields in item leave the builder's value as it is.
         */
        public static Builder newBuilderFrom(Body2 item) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(item);
        }


        // Runtime hook through which the protobuf library builds, merges, parses and visits this message.
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Body2();
                // Always returns a non-null value. No field contents are checked here.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // There is nothing to freeze here, because every field is a scalar or a string.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Body2 other = (Body2) arg1;

                    this.type = visitor.visitInt(this.type != 0, this.type, other.type != 0, other.type);

                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);

                    this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);

                    this.startTime = visitor.visitInt(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);

                    this.endTime = visitor.visitInt(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);

                    this.duration = visitor.visitInt(this.duration != 0, this.duration, other.duration != 0, other.duration);

                    this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);

                    this.errorCount = visitor.visitInt(this.errorCount != 0, this.errorCount, other.errorCount != 0, other.errorCount);

                    this.sum = visitor.visitInt(this.sum != 0, this.sum, other.sum != 0, other.sum);

                    this.minValue = visitor.visitInt(this.minValue != 0, this.minValue, other.minValue != 0, other.minValue);

                    this.maxValue = visitor.visitInt(this.maxValue != 0, this.maxValue, other.maxValue != 0, other.maxValue);

                    this.avgValue = visitor.visitInt(this.avgValue != 0, this.avgValue, other.avgValue != 0, other.avgValue);

                    this.threshold = visitor.visitInt(this.threshold != 0, this.threshold, other.threshold != 0, other.threshold);

                    this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0, other.level);

                    this.flags = visitor.visitInt(this.flags != 0, this.flags, other.flags != 0, other.flags);

                    this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);

                    this.method = visitor.visitString(!this.method.isEmpty(), this.method, !other.method.isEmpty(), other.method);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;

                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

                    // Reads tags until tag 0 (end of input) or until parseUnknownField asks to
                    // stop. A known field just overwrites the current value, so when a scalar tag
                    // repeats, the last value read is kept.
                    while (!done) {
                        try {

                            int tag = input.readTag();
                            // Each tag is (field number << 3) | wire type. Varint fields use wire
                            // type 0 and strings use wire type 2. So field 1 gives 8, field 2
                            // gives 18, and field 16 gives 130 (16 << 3 = 128, plus 2). A new
                            // field needs its case computed the same way.
                            switch (tag) {
                                case 0:
                                    done = true;

                                    continue;
                                case 8:
                                    this.type = input.h();
                                    continue;
                                case 18:
                                    this.name_ = input.m();
                                    continue;
                                case 26:
                                    this.label = input.m();
                                    continue;
                                case 32:
                                    this.startTime = input.h();
                                    break;
                                case 40:
                                    this.endTime = input.h();
                                    break;
                                case 48:
                                    this.duration = input.h();
                                    break;
                                case 56:
                                    this.count = input.h();
                                    break;
                                case 64:
                                    this.errorCount = input.h();
                                    break;
                                case 72:
                                    this.sum = input.h();
                                    break;
                                case 80:
                                    this.minValue = input.h();
                                    break;
                                case 88:
                                    this.maxValue = input.h();
                                    break;
                                case 96:
                                    this.avgValue = input.h();
                                    break;
                                case 104:
                                    this.threshold = input.h();
                                    break;
                                case 112:
                                    this.level = input.h();
                                    break;
                                case 120:
                                    this.flags = input.h();
                                    break;
                                case 130:
                                    this.url = input.m();
                                    break;
                                case 138:
                                    this.method = input.m();
                                    break;
                                // Any other tag goes to the unknown-field store so that writeTo
                                // can emit it again. This includes a known field number arriving
                                // with a different wire type. A false result ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e
                                    .getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // MERGE_FROM_STREAM falls through to here once its loop ends, so it also returns
                // DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // This is double-checked lazy initialisation. PARSER is volatile, so a thread
                    // that sees it non-null also sees a fully built parser. At most one parser is
                    // ever created.
                    if (PARSER == null) {
                        synchronized (Body2.class) {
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


        public static Body2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        public static Parser<Body2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }


        public static final class Builder
                extends GeneratedMessageLite.Builder<Body2, Builder>
                implements MessageLiteOrBuilder {
            /**
             * Private. Obtain builders through newBuilder or newBuilderFrom.
             */
            private Builder() {
                super(ApmProto.Body2.DEFAULT_INSTANCE);
            }


            public Builder setType(int value) {
                // copyOnWrite runs before every change, so an instance already returned by build()
                // or shared as the default is never altered.
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setType(value);
                return this;
            }


            public Builder setName(String value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setName(value);
                return this;
            }


            public Builder setLabel(String value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setLabel(value);
                return this;
            }


            public Builder setStartTime(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setStartTime(value);
                return this;
            }


            public Builder setEndTime(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setEndTime(value);
                return this;
            }


            public Builder setDuration(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setDuration(value);
                return this;
            }


            public Builder setCount(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setCount(value);
                return this;
            }


            public Builder setErrorCount(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setErrorCount(value);
                return this;
            }


            public Builder setSum(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setSum(value);
                return this;
            }


            public Builder setMinValue(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setMinValue(value);
                return this;
            }


            public Builder setMaxValue(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setMaxValue(value);
                return this;
            }


            public Builder setAvgValue(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setAvgValue(value);
                return this;
            }


            public Builder setThreshold(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setThreshold(value);
                return this;
            }


            public Builder setLevel(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setLevel(value);
                return this;
            }


            public Builder setFlags(int value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setFlags(value);
                return this;
            }


            /**
             * Reads the builder's working instance, so the result reflects every setter called so
             * far.
             */
            public String getUrl() {
                return ((ApmProto.Body2) this.instance).getUrl();
            }


            public Builder setUrl(String value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setUrl(value);
                return this;
            }


            public Builder setMethod(String value) {
                copyOnWrite();
                ((ApmProto.Body2) this.instance).setMethod(value);
                return this;
            }
        }
    }






    /**
     * Holds device and network scalar values plus two repeated lists: Body2 samples and Event2
     * events. Setters are private, and each list is copied before its first change.
     */
    public static final class EventMessage extends GeneratedMessageLite<EventMessage, EventMessage.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<EventMessage> PARSER;
        private static final EventMessage DEFAULT_INSTANCE = new EventMessage();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private EventMessage() {}

        public int getCode() {
            return this.code;
        }

        private void setCode(int value) {
            this.code = value;
        }


        public static final int APP_NAME_FIELD_NUMBER = 1;
        private String appName = "";

        public String getAppName() {
            return this.appName;
        }

        private void setAppName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appName = value;
        }


        private String appVersion = "";

        public String getAppVersion() {
            return this.appVersion;
        }

        private void setAppVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appVersion = value;
        }


        public static final int KIND_CLICK = 2;
        private int netType;

        public int getNetType() {
            return this.netType;
        }

        private void setNetType(int value) {
            this.netType = value;
        }


        public static final int KIND_VIEW = 3;
        private int carrier;

        public int getCarrier() {
            return this.carrier;
        }

        private void setCarrier(int value) {
            this.carrier = value;
        }


        public static final int KIND_SCROLL = 4;
        private int width;


        public int getWidth() {
            return this.width;
        }

        private void setWidth(int value) {
            this.width = value;
        }


        public static final int KIND_SWIPE = 5;
        private int height;


        public int getHeight() {
            return this.height;
        }

        private void setHeight(int value) {
            this.height = value;
        }


        public static final int KIND_INPUT = 6;
        private int orientation;


        public int getOrientation() {
            return this.orientation;
        }

        private void setOrientation(int value) {
            this.orientation = value;
        }


        public static final int KIND_NETWORK = 7;
        private int memory;


        public int getMemory() {
            return this.memory;
        }

        private void setMemory(int value) {
            this.memory = value;
        }


        public static final int KIND_ERROR = 8;
        private int cpuCount;


        public int getCpuCount() {
            return this.cpuCount;
        }

        private void setCpuCount(int value) {
            this.cpuCount = value;
        }


        public static final int MEMORY_FIELD_NUMBER = 9;
        private int battery;


        public int getBattery() {
            return this.battery;
        }

        private void setBattery(int value) {
            this.battery = value;
        }


        public static final int CPU_COUNT_FIELD_NUMBER = 10;
        private int diskTotal;


        public int getDiskTotal() {
            return this.diskTotal;
        }

        private void setDiskTotal(int value) {
            this.diskTotal = value;
        }


        public static final int BATTERY_FIELD_NUMBER = 11;
        private int diskFree;


        public int getDiskFree() {
            return this.diskFree;
        }

        private void setDiskFree(int value) {
            this.diskFree = value;
        }


        public static final int FIELD_NAME_SIZE = 12;
        private int ramTotal;


        public int getRamTotal() {
            return this.ramTotal;
        }

        private void setRamTotal(int value) {
            this.ramTotal = value;
        }


        public static final int FIELD_NAME_LEVEL = 13;
        private int ramFree;


        public int getRamFree() {
            return this.ramFree;
        }

        private void setRamFree(int value) {
            this.ramFree = value;
        }


        public static final int FIELD_NAME_COUNT = 14;
        private int storage;


        public int getStorage() {
            return this.storage;
        }

        private void setStorage(int value) {
            this.storage = value;
        }


        public static final int FIELD_NAME_FLAGS = 15;
        private int bytesSent;


        public int getBytesSent() {
            return this.bytesSent;
        }

        private void setBytesSent(int value) {
            this.bytesSent = value;
        }


        public static final int STORAGE_FIELD_NUMBER = 16;
        private int bytesReceived;


        public int getBytesReceived() {
            return this.bytesReceived;
        }

        private void setBytesReceived(int value) {
            this.bytesReceived = value;
        }


        public static final int BYTES_SENT_FIELD_NUMBER = 17;
        private int packetsSent;


        public int getPacketsSent() {
            return this.packetsSent;
        }

        private void setPacketsSent(int value) {
            this.packetsSent = value;
        }


        public static final int BYTES_RECEIVED_FIELD_NUMBER = 18;
        private int packetsReceived;


        public int getPacketsReceived() {
            return this.packetsReceived;
        }

        private void setPacketsReceived(int value) {
            this.packetsReceived = value;
        }


        public static final int PACKETS_SENT_FIELD_NUMBER = 19;
        private int errors;


        public int getErrors() {
            return this.errors;
        }

        private void setErrors(int value) {
            this.errors = value;
        }


        public static final int PACKETS_RECEIVED_FIELD_NUMBER = 20;
        private int retries;


        public int getRetries() {
            return this.retries;
        }

        private void setRetries(int value) {
            this.retries = value;
        }


        public static final int ERRORS_FIELD_NUMBER = 21;
        private int timeouts;


        public int getTimeouts() {
            return this.timeouts;
        }

        private void setTimeouts(int value) {
            this.timeouts = value;
        }


        public static final int RETRIES_FIELD_NUMBER = 22;
        private int latency;


        public int getLatency() {
            return this.latency;
        }

        private void setLatency(int value) {
            this.latency = value;
        }


        public static final int TIMEOUTS_FIELD_NUMBER = 23;
        private int jitter;


        public int getJitter() {
            return this.jitter;
        }

        private void setJitter(int value) {
            this.jitter = value;
        }


        public static final int LATENCY_FIELD_NUMBER = 24;
        private int pingCount;


        public int getPingCount() {
            return this.pingCount;
        }

        private void setPingCount(int value) {
            this.pingCount = value;
        }


        public static final int JITTER_FIELD_NUMBER = 25;
        private int pingFailures;


        public int getPingFailures() {
            return this.pingFailures;
        }

        private void setPingFailures(int value) {
            this.pingFailures = value;
        }


        private String deviceModel = "";

        public String getDeviceModel() {
            return this.deviceModel;
        }

        private void setDeviceModel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.deviceModel = value;
        }


        private String description = "";

        /**
         * Backed by the description field.
         */
        public String getOsVersion() {
            return this.description;
        }

        private void setOsVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.description = value;
        }


        public static final int ACTION_FIELD_NUMBER = 27;
        private int priority;

        /**
         * Backed by the priority field.
         */
        public int getSampleCount() {
            return this.priority;
        }

        private void setSampleCount(int value) {
            this.priority = value;
        }


        public static final int DEVICE_MODEL_FIELD_NUMBER = 28;
        /**
         * Starts as the shared empty list. ensureSamplesIsMutable swaps in a private copy before
         * the first change.
         */
        private Internal.ProtobufList<ApmProto.Body2> samples_ = GeneratedMessageLite.emptyProtobufList();


        /**
         * Returns the internal list itself, not a copy.
         */
        public List<ApmProto.Body2> getSamplesList() {
            return this.samples_;
        }


        public int getSamplesCount() {
            return this.samples_.size();
        }


        /**
         * index must be in 0..size-1, or the list throws IndexOutOfBoundsException.
         */
        public ApmProto.Body2 getSamples(int index) {
            return this.samples_.get(index);
        }


        /**
         * Copies only when the current list cannot be modified, such as the shared empty list.
         * Once copied, later changes reuse the same list.
         */
        private void ensureSamplesIsMutable() {
            if (!this.samples_.isModifiable()) {
                this.samples_ = GeneratedMessageLite.mutableCopy(this.samples_);
            }
        }


        /**
         * Null is rejected before the list is touched. index must already exist, from 0 to size-1.
         */
        private void setSamples(int index, ApmProto.Body2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSamplesIsMutable();
            this.samples_.set(index, value);
        }


        /**
         * No null check on the element. A null builderForValue fails with NullPointerException on
         * the build() call.
         */
        private void setSamples(int index, ApmProto.Body2.Builder builderForValue) {
            ensureSamplesIsMutable();
            this.samples_.set(index, builderForValue.build());
        }


        private void addSamples(ApmProto.Body2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSamplesIsMutable();
            this.samples_.add(value);
        }


        /**
         * index may equal size, which appends. Any larger value throws IndexOutOfBoundsException.
         */
        private void addSamples(int index, ApmProto.Body2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSamplesIsMutable();
            this.samples_.add(index, value);
        }


        private void addSamples(ApmProto.Body2.Builder builderForValue) {
            ensureSamplesIsMutable();
            this.samples_.add(builderForValue.build());
        }


        private void addSamples(int index, ApmProto.Body2.Builder builderForValue) {
            ensureSamplesIsMutable();
            this.samples_.add(index, builderForValue.build());
        }


        private void addAllSamples(Iterable<? extends ApmProto.Body2> values) {
            ensureSamplesIsMutable();
            AbstractMessageLite.addAll(values, this.samples_);
        }


        /**
         * Replaces the list instead of emptying it. Any list already handed out by getSamplesList
         * keeps its contents, and the next change copies again.
         */
        private void clearSamples() {
            this.samples_ = GeneratedMessageLite.emptyProtobufList();
        }


        /**
         * Later elements shift down by one. index must be in 0..size-1.
         */
        private void removeSamples(int index) {
            ensureSamplesIsMutable();
            this.samples_.remove(index);
        }


        public static final int OS_VERSION_FIELD_NUMBER = 29;
        /**
         * Starts as the shared empty list. ensureEventsIsMutable swaps in a private copy before
         * the first change.
         */
        private Internal.ProtobufList<ApmProto.Event2> events_ = GeneratedMessageLite.emptyProtobufList();


        /**
         * Returns the internal list itself, not a copy.
         */
        public List<ApmProto.Event2> getEventsList() {
            return this.events_;
        }


        public int getEventsCount() {
            return this.events_.size();
        }


        public ApmProto.Event2 getEvents(int index) {
            return this.events_.get(index);
        }


        /**
         * Copies only when the current list cannot be modified. Once copied, later changes reuse
         * the same list.
         */
        private void ensureEventsIsMutable() {
            if (!this.events_.isModifiable()) {
                this.events_ = GeneratedMessageLite.mutableCopy(this.events_);
            }
        }


        /**
         * Null is rejected before the list is touched. index must already exist, from 0 to size-1.
         */
        private void setEvents(int index, ApmProto.Event2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events_.set(index, value);
        }


        /**
         * No null check on the element. A null builderForValue fails with NullPointerException on
         * the build() call.
         */
        private void setEvents(int index, ApmProto.Event2.Builder builderForValue) {
            ensureEventsIsMutable();
            this.events_.set(index, builderForValue.build());
        }


        private void addEvents(ApmProto.Event2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events_.add(value);
        }


        /**
         * index may equal size, which appends. Any larger value throws IndexOutOfBoundsException.
         */
        private void addEvents(int index, ApmProto.Event2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events_.add(index, value);
        }


        private void addEvents(ApmProto.Event2.Builder builderForValue) {
            ensureEventsIsMutable();
            this.events_.add(builderForValue.build());
        }


        private void addEvents(int index, ApmProto.Event2.Builder builderForValue) {
            ensureEventsIsMutable();
            this.events_.add(index, builderForValue.build());
        }


        private void addAllEvents(Iterable<? extends ApmProto.Event2> values) {
            ensureEventsIsMutable();
            AbstractMessageLite.addAll(values, this.events_);
        }


        /**
         * Replaces the list instead of emptying it. Any list already handed out by getEventsList
         * keeps its contents.
         */
        private void clearEvents() {
            this.events_ = GeneratedMessageLite.emptyProtobufList();
        }


        /**
         * Later elements shift down by one. index must be in 0..size-1.
         */
        private void removeEvents(int index) {
            ensureEventsIsMutable();
            this.events_.remove(index);
        }


        public static final int PING_COUNT_FIELD_NUMBER = 26;
        public static final int SAMPLE_COUNT_FIELD_NUMBER = 30;
        public static final int SAMPLES_FIELD_NUMBER = 31;
        public static final int EVENTS_FIELD_NUMBER = 32;
        private int code = 0;
        private int presenceBits = 0;


    }
}
