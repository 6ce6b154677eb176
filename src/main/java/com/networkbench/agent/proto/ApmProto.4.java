package com.networkbench.agent.proto;

import com.networkbench.com.google.protobuf.CodedInputStream;
import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.ExtensionRegistryLite;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.Internal;
import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;
import com.networkbench.com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the generated message types. It has no state of its own; the nested classes carry the
 * wire format.
 */
public final class ApmProto {

    /**
     * Event report message. Scalars are proto3-style: a value of 0 or "" is never written and
     * reads back the same as unset. Samples (field 31) and events (field 32) are repeated and keep
     * their insertion order.
     */
    public static final class EventMessage extends
            GeneratedMessageLite<EventMessage, EventMessage.Builder> implements MessageLiteOrBuilder {
        /**
         * Field numbers must stay in step with the hard-coded numbers in writeTo, d() and the
         * parse switch. Changing one without the others makes old and new payloads disagree.
         */
        public static final int PING_FAILURES_FIELD_NUMBER = 27;
        public static final int DEVICE_MODEL_NAME_FIELD_NUMBER = 28;
        public static final int OS_VERSION_FIELD_NUMBER = 29;
        public static final int PRIORITY_FIELD_NUMBER = 30;
        public static final int EVENTS_LIST_FIELD_NUMBER = 32;
        public static final int CODE_FIELD_NUMBER = 1;
        /**
         * Created lazily under the GET_PARSER lock. It is volatile so another thread never sees a
         * parser that is only partly published.
         */
        private static volatile Parser<EventMessage> PARSER;
        public static final int APP_NAME_FIELD_NUMBER = 2;
        public static final int APP_VERSION_FIELD_NUMBER = 3;
        public static final int NET_TYPE_FIELD_NUMBER = 4;
        public static final int CARRIER_FIELD_NUMBER = 5;
        public static final int WIDTH_FIELD_NUMBER = 6;
        public static final int HEIGHT_FIELD_NUMBER = 7;
        public static final int ORIENTATION_FIELD_NUMBER = 8;
        public static final int DISK_TOTAL_FIELD_NUMBER = 12;
        public static final int DISK_FREE_FIELD_NUMBER = 13;
        public static final int RAM_TOTAL_FIELD_NUMBER = 14;
        public static final int RAM_FREE_FIELD_NUMBER = 15;
        public static final int PACKETS_SENT_FIELD_NUMBER = 19;
        public static final int PACKETS_RECEIVED_FIELD_NUMBER = 20;
        public static final int ERRORS_FIELD_NUMBER = 21;
        public static final int RETRIES_FIELD_NUMBER = 22;
        public static final int TIMEOUTS_FIELD_NUMBER = 23;
        public static final int LATENCY_FIELD_NUMBER = 24;
        public static final int JITTER_FIELD_NUMBER = 25;
        public static final int PING_COUNT_FIELD_NUMBER = 26;
        /**
         * Shared empty prototype. newBuilder, parseFrom and parser() all start from it, so it must
         * never be mutated.
         */
        private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
        /**
         * Only touched in VISIT, where a merge ORs in the other message's bits. Serialization
         * never reads it.
         */
        private int presenceBits;
        private int code_;
        private int netType_;
        private int carrier_;
        private int width_;
        private int height_;
        private int orientation_;
        private int memory_;
        private int cpuCount_;
        private int battery_;
        private int diskTotal_;
        private int diskFree_;
        private int ramTotal_;
        private int ramFree_;
        private int storage_;
        private int bytesSent_;
        private int bytesReceived_;
        private int packetsSent_;
        private int packetsReceived_;
        private int errors_;
        private int retries_;
        private int timeouts_;
        private int latency_;
        private int jitter_;
        private int pingCount_;
        private int pingFailures_;
        private int priority_;
        /**
         * String fields start as "" rather than null. writeTo and d() rely on isEmpty() to decide
         * presence.
         */
        private String appName_ = "";
        private String appVersion_ = "";
        private String deviceModelName_ = "";
        private String osVersion_ = "";
        /**
         * Both lists start from the same empty list. The parse loop takes a mutable copy before
         * its first add.
         */
        private Internal.ProtobufList<Body2> samples_ = ah();
        private Internal.ProtobufList<Event2> eventsList_ = ah();

        /**
         * Writes set fields in ascending field-number order, then the repeated lists, then unknown
         * fields. Every condition here must match the one in d(), or the memoized size will
         * disagree with the bytes actually written.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // A zero is skipped, so an explicit 0 cannot be told apart from "never set" once
            // parsed.
            if (this.code_ != 0) {
                output.b(1, this.code_);
            }
            // An empty string is skipped for the same reason as zero ints.
            if (!this.appName_.isEmpty()) {
                output.writeString(2, getAppName());
            }
            if (!this.appVersion_.isEmpty()) {
                output.writeString(3, getAppVersion());
            }
            if (this.netType_ != 0) {
                output.b(4, this.netType_);
            }
            if (this.carrier_ != 0) {
                output.b(5, this.carrier_);
            }
            if (this.width_ != 0) {
                output.b(6, this.width_);
            }
            if (this.height_ != 0) {
                output.b(7, this.height_);
            }
            if (this.orientation_ != 0) {
                output.b(8, this.orientation_);
            }
            if (this.memory_ != 0) {
                output.b(9, this.memory_);
            }
            if (this.cpuCount_ != 0) {
                output.b(10, this.cpuCount_);
            }
            if (this.battery_ != 0) {
                output.b(11, this.battery_);
            }
            if (this.diskTotal_ != 0) {
                output.b(12, this.diskTotal_);
            }
            if (this.diskFree_ != 0) {
                output.b(13, this.diskFree_);
            }
            if (this.ramTotal_ != 0) {
                output.b(14, this.ramTotal_);
            }
            if (this.ramFree_ != 0) {
                output.b(15, this.ramFree_);
            }
            if (this.storage_ != 0) {
                output.b(16, this.storage_);
            }
            if (this.bytesSent_ != 0) {
                output.b(17, this.bytesSent_);
            }
            if (bytesReceived_ != 0) {
                output.b(18, bytesReceived_);
            }
            if (packetsSent_ != 0) {
                output.b(19, packetsSent_);
            }
            if (packetsReceived_ != 0) {
                output.b(20, packetsReceived_);
            }
            if (errors_ != 0) {
                output.b(21, errors_);
            }
            if (retries_ != 0) {
                output.b(22, retries_);
            }
            if (timeouts_ != 0) {
                output.b(23, timeouts_);
            }
            if (latency_ != 0) {
                output.b(24, latency_);
            }
            if (jitter_ != 0) {
                output.b(25, jitter_);
            }
            if (pingCount_ != 0) {
                output.b(26, pingCount_);
            }
            if (pingFailures_ != 0) {
                output.b(27, pingFailures_);
            }
            if (!deviceModelName_.isEmpty()) {
                output.writeString(28, getDeviceModelName());
            }
            if (!osVersion_.isEmpty()) {
                output.writeString(29, getOsVersion());
            }
            if (priority_ != 0) {
                output.b(30, priority_);
            }
            // Each element is written as its own field-31 entry in list order, including elements
            // that are themselves empty.
            for (int i = 0; i < samples_.size(); i++) {
                output.a(31, samples_.get(i));
            }
            // Field 32 follows field 31 so that list order is preserved on the wire.
            for (int i = 0; i < eventsList_.size(); i++) {
                output.a(32, eventsList_.get(i));
            }
            // Unknown fields go last, and d() adds their size last too. Both methods must keep
            // this step.
            this.unknownFields.a(output);
        }

        /**
         * Serialized size in bytes, computed once and cached in memoizedSerializedSize.
         */
        @Override
        public int d() {
            // -1 means not yet computed. Once cached, the value is returned without looking at the
            // fields again, so a later change to this instance would not be reflected.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            // The checks below mirror writeTo one for one. For example, a non-empty appName adds
            // its field-2 string size here and is written as field 2 there.
            size = 0;
            if (code_ != 0) {
                size += CodedOutputStream
                        .h(1, code_);
            }
            if (!appName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getAppName());
            }
            if (!appVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getAppVersion());
            }
            if (netType_ != 0) {
                size += CodedOutputStream
                        .h(4, netType_);
            }
            if (carrier_ != 0) {
                size += CodedOutputStream
                        .h(5, carrier_);
            }
            if (width_ != 0) {
                size += CodedOutputStream
                        .h(6, width_);
            }
            if (height_ != 0) {
                size += CodedOutputStream
                        .h(7, height_);
            }
            if (orientation_ != 0) {
                size += CodedOutputStream
                        .h(8, orientation_);
            }
            if (memory_ != 0) {
                size += CodedOutputStream
                        .h(9, memory_);
            }
            if (cpuCount_ != 0) {
                size += CodedOutputStream
                        .h(10, cpuCount_);
            }
            if (battery_ != 0) {
                size += CodedOutputStream
                        .h(11, battery_);
            }
            if (diskTotal_ != 0) {
                size += CodedOutputStream
                        .h(12, diskTotal_);
            }
            if (diskFree_ != 0) {
                size += CodedOutputStream
                        .h(13, diskFree_);
            }
            if (ramTotal_ != 0) {
                size += CodedOutputStream
                        .h(14, ramTotal_);
            }
            if (ramFree_ != 0) {
                size += CodedOutputStream
                        .h(15, ramFree_);
            }
            if (storage_ != 0) {
                size += CodedOutputStream
                        .h(16, storage_);
            }
            if (bytesSent_ != 0) {
                size += CodedOutputStream
                        .h(17, bytesSent_);
            }
            if (bytesReceived_ != 0) {
                size += CodedOutputStream
                        .h(18, bytesReceived_);
            }
            if (packetsSent_ != 0) {
                size += CodedOutputStream
                        .h(19, packetsSent_);
            }
            if (packetsReceived_ != 0) {
                size += CodedOutputStream
                        .h(20, packetsReceived_);
            }
            if (errors_ != 0) {
                size += CodedOutputStream
                        .h(21, errors_);
            }
            if (retries_ != 0) {
                size += CodedOutputStream
                        .h(22, retries_);
            }
            if (timeouts_ != 0) {
                size += CodedOutputStream
                        .h(23, timeouts_);
            }
            if (latency_ != 0) {
                size += CodedOutputStream
                        .h(24, latency_);
            }
            if (jitter_ != 0) {
                size += CodedOutputStream
                        .h(25, jitter_);
            }
            if (pingCount_ != 0) {
                size += CodedOutputStream
                        .h(26, pingCount_);
            }
            if (pingFailures_ != 0) {
                size += CodedOutputStream
                        .h(27, pingFailures_);
            }
            if (!deviceModelName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(28, getDeviceModelName());
            }
            if (!osVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(29, getOsVersion());
            }
            if (priority_ != 0) {
                size += CodedOutputStream
                        .h(30, priority_);
            }
            for (int i = 0; i < samples_.size(); i++) {
                size += CodedOutputStream
                        .c(31, samples_.get(i));
            }
            for (int i = 0; i < eventsList_.size(); i++) {
                size += CodedOutputStream
                        .c(32, eventsList_.get(i));
            }
            // Unknown-field bytes count toward the total just as they are written at the end of
            // writeTo.
            size += this.unknownFields.f();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete byte array, starting from DEFAULT_INSTANCE. Malformed input surfaces
         * as InvalidProtocolBufferException.
         */
        public static EventMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.ab();
        }

        /**
         * Starts from an empty builder and merges the prototype. Zero and empty scalars in the
         * prototype leave the builder's defaults, and both lists are appended.
         */
        public static Builder newBuilderFrom(EventMessage prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.ab())
                    .mergeFrom(prototype);
        }

        /**
         * Single dispatch point for the message lifecycle. GET_DEFAULT_INSTANCE and
         * MERGE_FROM_STREAM break out of the switch and return DEFAULT_INSTANCE at the end; other
         * unlisted operations throw.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventMessage();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes both repeated lists. Scalars need no work here.
                case MAKE_IMMUTABLE: {
                    this.samples_.b();
                    this.eventsList_.b();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Field-by-field visit of this and other. Under a merge, a non-zero or non-empty
                // value from other replaces this one, while a zero or "" leaves this one
                // unchanged. Lists from both sides are combined by visitList.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    EventMessage other = (EventMessage) arg1;
                    code_ = visitor.visitInt(this.code_ != 0, this.code_,
                            other.code_ != 0, other.code_);
                    appName_ = visitor.visitString(!this.appName_.isEmpty(),
                            this.appName_,
                            !other.appName_.isEmpty(), other.appName_);
                    appVersion_ = visitor.visitString(
                            !this.appVersion_.isEmpty(), this.appVersion_,
                            !other.appVersion_.isEmpty(), other.appVersion_);
                    netType_ = visitor.visitInt(this.netType_ != 0, this.netType_,
                            other.netType_ != 0, other.netType_);
                    carrier_ = visitor.visitInt(this.carrier_ != 0, this.carrier_,
                            other.carrier_ != 0, other.carrier_);
                    width_ = visitor.visitInt(this.width_ != 0, this.width_,
                            other.width_ != 0, other.width_);
                    height_ = visitor.visitInt(this.height_ != 0, this.height_,
                            other.height_ != 0, other.height_);
                    orientation_ = visitor.visitInt(this.orientation_ != 0, this.orientation_,
                            other.orientation_ != 0, other.orientation_);
                    memory_ = visitor.visitInt(this.memory_ != 0, this.memory_,
                            other.memory_ != 0, other.memory_);
                    cpuCount_ = visitor.visitInt(this.cpuCount_ != 0, this.cpuCount_,
                            other.cpuCount_ != 0, other.cpuCount_);
                    battery_ = visitor.visitInt(this.battery_ != 0, this.battery_,
                            other.battery_ != 0, other.battery_);
                    diskTotal_ = visitor
                            .visitInt(this.diskTotal_ != 0, this.diskTotal_,
                                    other.diskTotal_ != 0, other.diskTotal_);
                    diskFree_ = visitor.visitInt(this.diskFree_ != 0, this.diskFree_,
                            other.diskFree_ != 0, other.diskFree_);
                    ramTotal_ = visitor.visitInt(this.ramTotal_ != 0, this.ramTotal_,
                            other.ramTotal_ != 0, other.ramTotal_);
                    ramFree_ = visitor.visitInt(this.ramFree_ != 0, this.ramFree_,
                            other.ramFree_ != 0, other.ramFree_);
                    storage_ = visitor.visitInt(this.storage_ != 0, this.storage_,
                            other.storage_ != 0, other.storage_);
                    bytesSent_ = visitor.visitInt(this.bytesSent_ != 0, this.bytesSent_,
                            other.bytesSent_ != 0, other.bytesSent_);
                    bytesReceived_ = visitor.visitInt(bytesReceived_ != 0, bytesReceived_,
                            other.bytesReceived_ != 0, other.bytesReceived_);
                    packetsSent_ = visitor.visitInt(packetsSent_ != 0, packetsSent_,
                            other.packetsSent_ != 0, other.packetsSent_);
                    packetsReceived_ = visitor.visitInt(packetsReceived_ != 0, packetsReceived_,
                            other.packetsReceived_ != 0, other.packetsReceived_);
                    errors_ = visitor.visitInt(errors_ != 0, errors_,
                            other.errors_ != 0, other.errors_);
                    retries_ = visitor.visitInt(retries_ != 0, retries_,
                            other.retries_ != 0, other.retries_);
                    timeouts_ = visitor.visitInt(timeouts_ != 0, timeouts_,
                            other.timeouts_ != 0, other.timeouts_);
                    latency_ = visitor.visitInt(latency_ != 0, latency_,
                            other.latency_ != 0, other.latency_);
                    jitter_ = visitor.visitInt(jitter_ != 0, jitter_,
                            other.jitter_ != 0, other.jitter_);
                    pingCount_ = visitor.visitInt(pingCount_ != 0, pingCount_,
                            other.pingCount_ != 0, other.pingCount_);
                    pingFailures_ = visitor.visitInt(pingFailures_ != 0, pingFailures_,
                            other.pingFailures_ != 0, other.pingFailures_);
                    deviceModelName_ = visitor.visitString(
                            !this.deviceModelName_.isEmpty(), this.deviceModelName_,
                            !other.deviceModelName_.isEmpty(), other.deviceModelName_);
                    osVersion_ = visitor.visitString(
                            !this.osVersion_.isEmpty(), this.osVersion_,
                            !other.osVersion_.isEmpty(), other.osVersion_);
                    priority_ = visitor.visitInt(priority_ != 0, priority_,
                            other.priority_ != 0, other.priority_);
                    this.samples_ = visitor.visitList(this.samples_,
                            other.samples_);
                    this.eventsList_ = visitor.visitList(this.eventsList_,
                            other.eventsList_);
                    // Presence bits are combined only for a merge. Other visitors leave this
                    // instance's bits as they were.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        presenceBits |= other.presenceBits;
                    }
                    return this;
                }
                // Reads tags until end of input or until parseUnknownField reports a stop. A
                // scalar that appears twice keeps the last value read.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number shifted left by 3, ORed with the wire
                            // type. For example, 8 is field 1 with type 0, 18 is field 2 with type
                            // 2, and 240 is field 30 with type 0.
                            int tag = input.a();
                            switch (tag) {
                                // Tag 0 marks the end of the input, so parsing stops normally.
                                case 0:
                                    done = true;
                                    break;
                                // Unrecognized tags are handed to parseUnknownField. A false
                                // result ends the loop without an error.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                // Reassigned on every occurrence, so a duplicate field 1 keeps the
                                // later value.
                                case 8: {
                                    this.code_ = input.h();
                                    break;
                                }
                                case 18: {
                                    this.appName_ = input.m();
                                    break;
                                }
                                case 26: {
                                    this.appVersion_ = input.m();
                                    break;
                                }
                                case 32: {
                                    this.netType_ = input.h();
                                    break;
                                }
                                case 40: {
                                    this.carrier_ = input.h();
                                    break;
                                }
                                case 48: {
                                    this.width_ = input.h();
                                    break;
                                }
                                case 56: {
                                    this.height_ = input.h();
                                    break;
                                }
                                case 64: {
                                    this.orientation_ = input.h();
                                    break;
                                }
                                case 72: {
                                    this.memory_ = input.h();
                                    break;
                                }
                                case 80: {
                                    this.cpuCount_ = input.h();
                                    break;
                                }
                                case 88: {
                                    this.battery_ = input.h();
                                    break;
                                }
                                case 96: {
                                    this.diskTotal_ = input.h();
                                    break;
                                }
                                case 104: {
                                    this.diskFree_ = input.h();
                                    break;
                                }
                                case 112: {
                                    this.ramTotal_ = input.h();
                                    break;
                                }
                                case 120: {
                                    this.ramFree_ = input.h();
                                    break;
                                }
                                // Field 16: 16 << 3 = 128. From here on, tags no longer fit in one
                                // byte on the wire.
                                case 128: {
                                    this.storage_ = input.h();
                                    break;
                                }
                                case 136: {
                                    this.bytesSent_ = input.h();
                                    break;
                                }
                                case 144: {
                                    this.bytesReceived_ = input.h();
                                    break;
                                }
                                case 152: {
                                    this.packetsSent_ = input.h();
                                    break;
                                }
                                case 160: {
                                    this.packetsReceived_ = input.h();
                                    break;
                                }
                                case 168: {
                                    this.errors_ = input.h();
                                    break;
                                }
                                case 176: {
                                    this.retries_ = input.h();
                                    break;
                                }
                                case 184: {
                                    this.timeouts_ = input.h();
                                    break;
                                }
                                case 192: {
                                    this.latency_ = input.h();
                                    break;
                                }
                                case 200: {
                                    this.jitter_ = input.h();
                                    break;
                                }
                                case 208: {
                                    this.pingCount_ = input.h();
                                    break;
                                }
                                case 216: {
                                    this.pingFailures_ = input.h();
                                    break;
                                }
                                // 28 << 3 | 2 = 226, a length-delimited string for
                                // deviceModelName.
                                case 226: {
                                    this.deviceModelName_ = input.m();
                                    break;
                                }
                                case 234: {
                                    this.osVersion_ = input.m();
                                    break;
                                }
                                case 240: {
                                    this.priority_ = input.h();
                                    break;
                                }
                                // 31 << 3 | 2 = 250. Each occurrence appends one Body2, so
                                // duplicates accumulate in arrival order rather than replacing
                                // each other.
                                case 250: {
                                    // When the guard fails, the list is swapped for a mutable copy
                                    // before the add, so the list it started from is not appended
                                    // in place.
                                    if (!this.samples_.a()) {
                                        this.samples_ = GeneratedMessageLite.mutableCopy(this.samples_);
                                    }
                                    this.samples_.add(input.readMessage(
                                            Body2.parser(), extensionRegistry));
                                    break;
                                }
                                // 32 << 3 | 2 = 258, one Event2 per occurrence, with the same
                                // copy-before-add rule as field 31.
                                case 258: {
                                    if (!this.eventsList_.a()) {
                                        this.eventsList_ = GeneratedMessageLite.mutableCopy(this.eventsList_);
                                    }
                                    this.eventsList_.add(input.readMessage(
                                            Event2.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped in RuntimeException with this partly filled message
                            // attached, so a caller that unwraps it can see the fields read before
                            // the failure.
                            throw new RuntimeException(
                                    e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException
                            // carrying the same message text, and are likewise attached to this
                            // message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }

                // Falls out of the switch and reaches the DEFAULT_INSTANCE return at the end.
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                // Double-checked locking: the outer check skips the lock once PARSER exists, and
                // the inner check stops two threads from each creating one.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (EventMessage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                // Any operation not listed above is rejected rather than silently returning the
                // default.
                default:
                    throw new UnsupportedOperationException();
            }
            // Shared exit for GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM.
            return DEFAULT_INSTANCE;
        }

        public static EventMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EventMessage> parser() {
            return DEFAULT_INSTANCE.W();
        }

        /**
         * Mutable front for EventMessage. Every setter delegates to the wrapped instance and
         * returns this for chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<EventMessage, Builder> implements MessageLiteOrBuilder {

            /**
             * Private, so builders come only from newBuilder, newBuilderFrom or the NEW_BUILDER
             * case. Each one starts from DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getCode() {
                return ((EventMessage) instance).getCode();
            }

            /**
             * Each setter calls t() before writing to instance. New setters need to keep that
             * order.
             */
            public Builder setCode(int value) {
                t();
                ((EventMessage) instance).setCode(value);
                return this;
            }

            public String getAppName() {
                return ((EventMessage) instance).getAppName();
            }

            /**
             * Setting "" is legal, but writeTo then skips field 2 entirely.
             */
            public Builder setAppName(
                    String value) {
                t();
                ((EventMessage) instance).setAppName(value);
                return this;
            }

            public Builder setAppVersion(String value) {
                t();
                ((EventMessage) instance).setAppVersion(value);
                return this;
            }

            public Builder setNetType(int value) {
                t();
                ((EventMessage) instance)
                        .setNetType(value);
                return this;
            }

            public Builder setCarrier(int value) {
                t();
                ((EventMessage) instance)
                        .setCarrier(value);
                return this;
            }

            public Builder setWidth(int value) {
                t();
                ((EventMessage) instance)
                        .setWidth(value);
                return this;
            }

            public Builder setHeight(int value) {
                t();
                ((EventMessage) instance)
                        .setHeight(value);
                return this;
            }

            public Builder setOrientation(int value) {
                t();
                ((EventMessage) instance)
                        .setOrientation(value);
                return this;
            }

            public Builder setMemory(int value) {
                t();
                ((EventMessage) instance)
                        .setMemory(value);
                return this;
            }

            public Builder setCpuCount(int value) {
                t();
                ((EventMessage) instance)
                        .setCpuCount(value);
                return this;
            }

            public Builder setBattery(int value) {
                t();
                ((EventMessage) instance)
                        .setBattery(value);
                return this;
            }

            public Builder setDiskTotal(int value) {
                t();
                ((EventMessage) instance)
                        .setDiskTotal(value);
                return this;
            }

            public Builder setDiskFree(int value) {
                t();
                ((EventMessage) instance)
                        .setDiskFree(value);
                return this;
            }

            public Builder setRamTotal(int value) {
                t();
                ((EventMessage) instance)
                        .setRamTotal(value);
                return this;
            }

            public Builder setRamFree(int value) {
                t();
                ((EventMessage) instance)
                        .setRamFree(value);
                return this;
            }

            public Builder setStorage(int value) {
                t();
                ((EventMessage) instance)
                        .setStorage(value);
                return this;
            }

            public Builder setBytesSent(int value) {
                t();
                ((EventMessage) instance)
                        .setBytesSent(value);
                return this;
            }

            public Builder setBytesReceived(int value) {
                t();
                ((EventMessage) instance).setBytesReceived(value);
                return this;
            }

            public Builder setPacketsSent(int value) {
                t();
                ((EventMessage) instance).setPacketsSent(value);
                return this;
            }

            public Builder setPacketsReceived(int value) {
                t();
                ((EventMessage) instance).setPacketsReceived(value);
                return this;
            }

            public Builder setErrors(int value) {
                t();
                ((EventMessage) instance)
                        .setErrors(value);
                return this;
            }

            public Builder setRetries(int value) {
                t();
                ((EventMessage) instance)
                        .setRetries(value);
                return this;
            }

            public Builder setTimeouts(int value) {
                t();
                ((EventMessage) instance)
                        .setTimeouts(value);
                return this;
            }

            public Builder setLatency(int value) {
                t();
                ((EventMessage) instance)
                        .setLatency(value);
                return this;
            }

            public Builder setJitter(int value) {
                t();
                ((EventMessage) instance)
                        .setJitter(value);
                return this;
            }

            public Builder setPingCount(int value) {
                t();
                ((EventMessage) instance)
                        .setPingCount(value);
                return this;
            }

            public int getPingFailures() {
                return ((EventMessage) instance).getPingFailures();
            }

            public Builder setPingFailures(int value) {
                t();
                ((EventMessage) instance)
                        .setPingFailures(value);
                return this;
            }

            public String getDeviceModel() {
                return ((EventMessage) instance).getDeviceModelName();
            }

            /**
             * The builder name says DeviceModel, while the message side uses DeviceModelName. Both
             * refer to field 28.
             */
            public Builder setDeviceModel(String value) {
                t();
                ((EventMessage) instance).setDeviceModelName(value);
                return this;
            }

            /**
             * Writes field 29 through setOsVersionName on the message.
             */
            public Builder setOsVersion(String value) {
                t();
                ((EventMessage) instance).setOsVersionName(value);
                return this;
            }

            public Builder setPriority(int value) {
                t();
                ((EventMessage) instance).setPriority(value);
                return this;
            }

            /**
             * Read-only view over the message's list. It cannot be used to add or remove samples,
             * but it still reflects later addSamples calls.
             */
            public List<Body2> getSamplesList() {
                return Collections.unmodifiableList(((EventMessage) instance).getSamplesList());
            }

            public Body2 getSamples(int index) {
                return ((EventMessage) instance).getSamples(index);
            }

            /**
             * Appends one sample to the end, after any parsed or merged ones.
             */
            public Builder addSamples(
                    Body2.Builder builderForValue) {
                t();
                ((EventMessage) instance).addSamples(builderForValue);
                return this;
            }

            /**
             * Read-only view over the events list, with the same behaviour as getSamplesList.
             */
            public List<Event2> getEventsList() {
                return Collections.unmodifiableList(((EventMessage) instance).getEventsList());
            }

            public Event2 getEvents(int index) {
                return ((EventMessage) instance).getEvents(index);
            }

            /**
             * Appends one event, which is written as a field-32 entry in insertion order.
             */
            public Builder addEvents(
                    Event2.Builder builderForValue) {
                t();
                ((EventMessage) instance).addEvents(builderForValue);
                return this;
            }
        }
    }
}
