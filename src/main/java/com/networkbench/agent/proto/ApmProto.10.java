package com.networkbench.agent.proto;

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

public final class ApmProto {

    public static final class Crash extends GeneratedMessageLite<Crash, Crash.ReportBuilder> implements MessageLiteOrBuilder {

        public static final class ReportBuilder extends GeneratedMessageLite.Builder<Crash, ReportBuilder>
                implements MessageLiteOrBuilder {
            private ReportBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public int getType() {
                return (((Crash) instance).getType());
            }

            public ReportBuilder setType(int value) {
                // copyOnWrite runs before every change, so a message already returned by build()
                // keeps its values after further builder calls.
                copyOnWrite();
                ((Crash) instance).setType(value);
                return this;
            }

            public SessionProto.SessionInfo getHeader() {
                return ((Crash) instance).getDevice();
            }

            public ReportBuilder setHeader(SessionProto.SessionInfo value) {
                copyOnWrite();
                ((Crash) instance).setDevice(value);
                return this;
            }

            public ReportBuilder setHeader(
                    SessionProto.SessionInfo.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).setDevice(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    ActionInfo.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    LaunchInfo.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            /**
             * This returns the same read-only view as getAttributesMap.
             */
            @Deprecated
            public Map<String, Integer> getAttributesDeprecated() {
                return getAttributesMap();
            }

            public Map<String, Integer> getAttributesMap() {
                return Collections.unmodifiableMap(
                        ((Crash) instance).getAttributes());
            }

            public ReportBuilder putCounter(
                    String key, int value) {
                // Null keys are rejected before copyOnWrite runs, so a failed call leaves the
                // builder unchanged.
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((Crash) instance).getMutableAttributes().put(key, value);
                return this;
            }

            public ReportBuilder addEntry(DeviceInfo2.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder setStatus(int value) {
                copyOnWrite();
                ((Crash) instance).setStatus(value);
                return this;
            }

            public ReportBuilder setDuration(int value) {
                copyOnWrite();
                ((Crash) instance).setDuration(value);
                return this;
            }

            public ReportBuilder addEntry(
                    MemoryInfo.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    Counter.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    BatteryInfo.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    ErrorInfo.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public int getPriority() {
                return ((Crash) instance).getPriority();
            }

            public ReportBuilder setPriority(int value) {
                copyOnWrite();
                ((Crash) instance).setPriority(value);
                return this;
            }

            /**
             * Unlike the other addEntry overloads, this one feeds the alerts list written as field
             * 17.
             */
            public ReportBuilder addEntry(EventMessage.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addAlert(builderForValue);
                return this;
            }

            /**
             * The read-only view stops callers from bypassing copyOnWrite through the returned
             * list.
             */
            public List<Record> getLayers() {
                return Collections.unmodifiableList(((Crash) instance).getLayers());
            }

            public ReportBuilder addEntry(Record.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(NetworkInfo2.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public int getLevel() {
                return ((Crash) instance).getLevel();
            }

            public ReportBuilder setLevel(int value) {
                copyOnWrite();
                ((Crash) instance).setLevel(value);
                return this;
            }

            public ReportBuilder addEntry(Request2.Builder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }
        }

        /**
         * These numbers must equal the ones used in writeTo, getSerializedSize and the parse tags.
         * For example, RANGES 18 goes with tag (18 << 3) | 2 = 146.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int DETAILS_FIELD_NUMBER = 6;
        public static final int PRIORITY_FIELD_NUMBER = 16;
        public static final int RANGES_FIELD_NUMBER = 18;
        public static final int STAGES_FIELD_NUMBER = 19;
        public static final int LEVEL_FIELD_NUMBER = 20;
        /**
         * Volatile so that the lazily built parser in GET_PARSER is seen fully constructed by
         * other threads.
         */
        private static volatile Parser<Crash> PARSER;
        private static final Crash DEFAULT_INSTANCE = new Crash();

        private int type_;
        private SessionProto.SessionInfo device_;

        // Default map entry used to read, write and size the attribute map.
        private static final class CounterEntryDefaults {
            static final MapEntryLite<String, Integer> ENTRY_DEFAULTS =
                    MapEntryLite.newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.INT32,
                            0);
        }

        /**
         * Starts as the shared empty map. MERGE_FROM_STREAM copies it before the first put.
         */
        private MapFieldLite<String, Integer> attributes =
                MapFieldLite.emptyMapField();

        private int bitField0;
        /**
         * All repeated fields start as the shared immutable empty list, so an empty message
         * allocates nothing per field.
         */
        private Internal.ProtobufList<ActionInfo> entries = emptyProtobufList();
        private Internal.ProtobufList<LaunchInfo> events = emptyProtobufList();
        private Internal.ProtobufList<DeviceInfo2> details = emptyProtobufList();
        private Internal.ProtobufList<GpsInfo> dbRecords = emptyProtobufList();
        private int flagA;
        private int duration;
        private Internal.ProtobufList<MemoryInfo> errors = emptyProtobufList();
        private Internal.ProtobufList<Counter> calls = emptyProtobufList();
        private Internal.ProtobufList<BatteryInfo> buckets = emptyProtobufList();
        private Internal.ProtobufList<ErrorInfo> logs = emptyProtobufList();
        private Internal.ProtobufList<Config> groups = emptyProtobufList();
        private Internal.ProtobufList<HttpInfo> tags = emptyProtobufList();
        private int priority;
        private Internal.ProtobufList<EventMessage> alerts = emptyProtobufList();
        private Internal.ProtobufList<Record> ranges = emptyProtobufList();
        private Internal.ProtobufList<NetworkInfo2> stages = emptyProtobufList();
        private int level;
        private Internal.ProtobufList<Request2> extras = emptyProtobufList();

        /**
         * The list may be the shared empty list or a frozen one, so it is copied before the first
         * add. Adding in place would throw.
         */
        private void ensureAlertsMutable() {
            if (!alerts.isModifiable()) {
                alerts = GeneratedMessageLite.mutableCopy(alerts);
            }
        }

        /**
         * build() is called when the item is added, so later changes to the caller's builder do
         * not reach the stored element.
         */
        private void addAlert(EventMessage.Builder builderForValue) {
            ensureAlertsMutable();
            alerts.add(builderForValue.build());
        }

        /**
         * Returns the field-18 list itself, with no copy. After MAKE_IMMUTABLE it cannot be
         * modified.
         */
        public List<Record> getLayers() {
            return ranges;
        }

        private void ensureRangesMutable() {
            if (!ranges.isModifiable()) {
                ranges = GeneratedMessageLite.mutableCopy(ranges);
            }
        }

        private void addEntry(Record.Builder builderForValue) {
            ensureRangesMutable();
            ranges.add(builderForValue.build());
        }

        public List<NetworkInfo2> getStages() {
            return stages;
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
         */
        public NetworkInfo2 getStage(int index) {
            return stages.get(index);
        }

        private void ensureStagesMutable() {
            if (!stages.isModifiable()) {
                stages = GeneratedMessageLite.mutableCopy(stages);
            }
        }

        private void addEntry(NetworkInfo2.Builder builderForValue) {
            ensureStagesMutable();
            stages.add(builderForValue.build());
        }

        public int getLevel() {
            return level;
        }

        private void setLevel(int value) {
            level = value;
        }

        private void ensureExtrasMutable() {
            if (!extras.isModifiable()) {
                extras = GeneratedMessageLite.mutableCopy(extras);
            }
        }

        private void addEntry(Request2.Builder builderForValue) {
            ensureExtrasMutable();
            extras.add(builderForValue.build());
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero scalars are never written. A reader therefore cannot tell 0 from unset; both
            // come back as 0.
            if (type_ != 0) {
                output.writeInt32(1, type_);
            }
            if (device_ != null) {
                output.writeMessage(2, getDevice());
            }
            for (int i = 0; i < entries.size(); i++) {
                output.writeMessage(3, entries.get(i));
            }
            for (int i = 0; i < events.size(); i++) {
                output.writeMessage(4, events.get(i));
            }
            // Each map pair is written as a separate field-5 entry message with key number 1
            // (string) and value number 2 (int32), as set up in CounterEntryDefaults.
            for (Map.Entry<String, Integer> entry :
                    internalGetAttributes().entrySet()) {
                CounterEntryDefaults.ENTRY_DEFAULTS.serializeTo(output, 5,
                        entry.getKey(), entry.getValue());
            }
            for (int i = 0; i < details.size(); i++) {
                output.writeMessage(6, details.get(i));
            }
            for (int i = 0; i < dbRecords.size(); i++) {
                output.writeMessage(7, dbRecords.get(i));
            }
            if (flagA != 0) {
                output.writeInt32(8, flagA);
            }
            if (duration != 0) {
                output.writeInt32(9, duration);
            }
            for (int i = 0; i < errors.size(); i++) {
                output.writeMessage(10, errors.get(i));
            }
            for (int i = 0; i < calls.size(); i++) {
                output.writeMessage(11, calls.get(i));
            }
            for (int i = 0; i < buckets.size(); i++) {
                output.writeMessage(12, buckets.get(i));
            }
            for (int i = 0; i < logs.size(); i++) {
                output.writeMessage(13, logs.get(i));
            }
            for (int i = 0; i < groups.size(); i++) {
                output.writeMessage(14, groups.get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                output.writeMessage(15, tags.get(i));
            }
            if (priority != 0) {
                output.writeInt32(16, priority);
            }
            for (int i = 0; i < alerts.size(); i++) {
                output.writeMessage(17, alerts.get(i));
            }
            for (int i = 0; i < ranges.size(); i++) {
                output.writeMessage(18, ranges.get(i));
            }
            for (int i = 0; i < stages.size(); i++) {
                output.writeMessage(19, stages.get(i));
            }
            if (level != 0) {
                output.writeInt32(20, level);
            }
            for (int i = 0; i < extras.size(); i++) {
                output.writeMessage(21, extras.get(i));
            }
            // Unknown fields kept from parsing go last, so they survive a parse-and-write round
            // trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Caching is sound because builder
            // changes go through copyOnWrite and do not touch a message that is already built.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Scalars at 0 are skipped, the same as in writeTo. For example, type_ = 150 costs 1
            // tag byte plus 2 varint bytes (0x96 0x01), giving 3. Any negative int32 costs 10
            // varint bytes.
            if (type_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, type_);
            }
            if (device_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getDevice());
            }
            for (int i = 0; i < entries.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, entries.get(i));
            }
            for (int i = 0; i < events.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, events.get(i));
            }
            for (Map.Entry<String, Integer> entry :
                    internalGetAttributes().entrySet()) {
                size += CounterEntryDefaults.ENTRY_DEFAULTS.computeMessageSize(5, entry.getKey(), entry.getValue());
            }
            for (int i = 0; i < details.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, details.get(i));
            }
            for (int i = 0; i < dbRecords.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(7, dbRecords.get(i));
            }
            if (flagA != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, flagA);
            }
            if (duration != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, duration);
            }
            for (int i = 0; i < errors.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(10, errors.get(i));
            }
            for (int i = 0; i < calls.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(11, calls.get(i));
            }
            for (int i = 0; i < buckets.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(12, buckets.get(i));
            }
            for (int i = 0; i < logs.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(13, logs.get(i));
            }
            for (int i = 0; i < groups.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(14, groups.get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(15, tags.get(i));
            }
            if (priority != 0) {
                size += CodedOutputStream
                        .computeInt32Size(16, priority);
            }
            for (int i = 0; i < alerts.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(17, alerts.get(i));
            }
            for (int i = 0; i < ranges.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(18, ranges.get(i));
            }
            for (int i = 0; i < stages.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(19, stages.get(i));
            }
            if (level != 0) {
                size += CodedOutputStream
                        .computeInt32Size(20, level);
            }
            for (int i = 0; i < extras.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(21, extras.get(i));
            }
            // This sum must match the bytes writeTo emits exactly, because an enclosing message
            // writes this value as the length prefix.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException for malformed or truncated bytes. An empty array
         * gives a message with every field at its default.
         */
        public static Crash parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);

        }

        /**
         * Creates a new builder.
         */
        public static ReportBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Creates a new builder holding a copy of the given message.
         */
        public static ReportBuilder newBuilder(Crash prototype) {
            // The prototype is merged onto an empty builder, so its zero scalars stay zero and its
            // lists and map are copied in.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Crash();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // This freezes every collection once a message is built, so later adds must go
                // through a copy.
                case MAKE_IMMUTABLE: {
                    entries.makeImmutable();
                    events.makeImmutable();
                    attributes.makeImmutable();
                    details.makeImmutable();
                    dbRecords.makeImmutable();
                    errors.makeImmutable();
                    calls.makeImmutable();
                    buckets.makeImmutable();
                    logs.makeImmutable();
                    groups.makeImmutable();
                    tags.makeImmutable();
                    alerts.makeImmutable();
                    ranges.makeImmutable();
                    stages.makeImmutable();
                    extras.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Crash.ReportBuilder();
                }
                // In a merge, other's values are folded into this one. Lists and the map are
                // combined, and a message field is merged instead of replaced.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                    Crash other = (Crash) arg2;
                    // A nonzero scalar in other overrides this one, while a zero in other leaves
                    // the current value unchanged.
                    type_ = visitor.visitInt(
                            type_ != 0, type_,
                            other.type_ != 0, other.type_);
                    device_ = visitor.visitMessage(device_, other.device_);
                    entries = visitor.visitList(
                            entries, other.entries);
                    events = visitor.visitList(
                            events, other.events);
                    attributes = visitor.visitMap(
                            attributes, other.internalGetAttributes());
                    details = visitor.visitList(
                            details, other.details);
                    dbRecords = visitor.visitList(
                            dbRecords, other.dbRecords);
                    flagA = visitor.visitInt(
                            flagA != 0, flagA,
                            other.flagA != 0, other.flagA);
                    duration = visitor.visitInt(
                            duration != 0, duration,
                            other.duration != 0, other.duration);
                    errors = visitor.visitList(
                            errors, other.errors);
                    calls = visitor.visitList(
                            calls, other.calls);
                    buckets = visitor.visitList(
                            buckets, other.buckets);
                    logs = visitor.visitList(
                            logs, other.logs);
                    groups = visitor.visitList(
                            groups, other.groups);
                    tags = visitor.visitList(
                            tags, other.tags);
                    priority = visitor.visitInt(
                            priority != 0, priority,
                            other.priority != 0, other.priority);
                    alerts = visitor.visitList(
                            alerts, other.alerts);
                    ranges = visitor.visitList(
                            ranges, other.ranges);
                    stages = visitor.visitList(
                            stages, other.stages);
                    level = visitor.visitInt(
                            level != 0, level,
                            other.level != 0, other.level);
                    extras = visitor.visitList(
                            extras, other.extras);
                    // The presence bits are combined only for a merge; other visitors leave them
                    // untouched.
                    if (visitor ==
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg1;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Each tag packs the field number and wire type as (field << 3) |
                            // type. For example, 26 = (3 << 3) | 2 is field 3, length-delimited,
                            // and 8 = (1 << 3) | 0 is field 1, varint. Every case label here must
                            // stay in step with the field number used for the same field in
                            // writeTo.
                            switch (tag) {
                                // readTag returns 0 at the end of the input, so this is the normal
                                // exit from the loop. A message with no fields parses to all
                                // defaults.
                                case 0:
                                    done = true;
                                    break;
                                case 8: {

                                    type_ = input.readInt32();
                                    break;
                                }
                                // If field 2 appears more than once on the wire, the later copy is
                                // merged into the earlier one instead of replacing it. Its set
                                // scalars override the earlier ones, and its repeated fields are
                                // appended.
                                case 18: {
                                    SessionProto.SessionInfo.Builder subBuilder = null;
                                    if (device_ != null) {
                                        subBuilder = device_.toBuilder();
                                    }
                                    // A fresh SessionInfo is parsed first. Any merge with an
                                    // earlier value happens only afterwards, in subBuilder.
                                    device_ = input.readMessage(SessionProto.SessionInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(device_);
                                        device_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 26: {
                                    // The same copy-before-add rule applies while parsing, since a
                                    // fresh instance starts with the shared immutable empty list.
                                    if (!entries.isModifiable()) {
                                        entries = GeneratedMessageLite.mutableCopy(entries);
                                    }
                                    entries.add(
                                            input.readMessage(ActionInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 34: {
                                    if (!events.isModifiable()) {
                                        events = GeneratedMessageLite.mutableCopy(events);
                                    }
                                    events.add(
                                            input.readMessage(LaunchInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 42: {
                                    if (!attributes.isMutable()) {
                                        attributes = attributes.mutableCopy();
                                    }
                                    // Each map pair arrives as its own small entry message under
                                    // field 5. If a key repeats, the pair read later replaces the
                                    // earlier value.
                                    CounterEntryDefaults.ENTRY_DEFAULTS.parseInto(
                                            attributes, input, extensionRegistry);
                                    break;
                                }
                                case 50: {
                                    if (!details.isModifiable()) {
                                        details = GeneratedMessageLite.mutableCopy(details);
                                    }
                                    details.add(
                                            input.readMessage(DeviceInfo2.parser(), extensionRegistry));
                                    break;
                                }
                                case 58: {
                                    if (!dbRecords.isModifiable()) {
                                        dbRecords = GeneratedMessageLite.mutableCopy(dbRecords);
                                    }
                                    dbRecords.add(
                                            input.readMessage(GpsInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 64: {

                                    flagA = input.readInt32();
                                    break;
                                }
                                case 72: {

                                    duration = input.readInt32();
                                    break;
                                }
                                case 82: {
                                    if (!errors.isModifiable()) {
                                        errors = GeneratedMessageLite.mutableCopy(errors);
                                    }
                                    errors.add(
                                            input.readMessage(MemoryInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 90: {
                                    if (!calls.isModifiable()) {
                                        calls = GeneratedMessageLite.mutableCopy(calls);
                                    }
                                    calls.add(
                                            input.readMessage(Counter.parser(), extensionRegistry));
                                    break;
                                }
                                case 98: {
                                    if (!buckets.isModifiable()) {
                                        buckets = GeneratedMessageLite.mutableCopy(buckets);
                                    }
                                    buckets.add(
                                            input.readMessage(BatteryInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 106: {
                                    if (!logs.isModifiable()) {
                                        logs = GeneratedMessageLite.mutableCopy(logs);
                                    }
                                    logs.add(
                                            input.readMessage(ErrorInfo.parser(), extensionRegistry));
                                    break;
                                }
                                case 114: {
                                    if (!groups.isModifiable()) {
                                        groups = GeneratedMessageLite.mutableCopy(groups);
                                    }
                                    groups.add(
                                            input.readMessage(Config.parser(), extensionRegistry));
                                    break;
                                }
                                case 122: {
                                    if (!tags.isModifiable()) {
                                        tags = GeneratedMessageLite.mutableCopy(tags);
                                    }
                                    tags.add(
                                            input.readMessage(HttpInfo.parser(), extensionRegistry));
                                    break;
                                }
                                // Field 16 is the first varint field whose tag needs two bytes:
                                // (16 << 3) | 0 = 128, which is past the one-byte varint limit of
                                // 127.
                                case 128: {

                                    priority = input.readInt32();
                                    break;
                                }
                                case 138: {
                                    if (!alerts.isModifiable()) {
                                        alerts = GeneratedMessageLite.mutableCopy(alerts);
                                    }
                                    alerts.add(
                                            input.readMessage(EventMessage.parser(), extensionRegistry));
                                    break;
                                }
                                case 146: {
                                    if (!ranges.isModifiable()) {
                                        ranges = GeneratedMessageLite.mutableCopy(ranges);
                                    }
                                    ranges.add(
                                            input.readMessage(Record.parser(), extensionRegistry));
                                    break;
                                }
                                case 154: {
                                    if (!stages.isModifiable()) {
                                        stages = GeneratedMessageLite.mutableCopy(stages);
                                    }
                                    stages.add(
                                            input.readMessage(NetworkInfo2.parser(), extensionRegistry));
                                    break;
                                }
                                case 160: {

                                    level = input.readInt32();
                                    break;
                                }
                                case 170: {
                                    if (!extras.isModifiable()) {
                                        extras = GeneratedMessageLite.mutableCopy(extras);
                                    }
                                    extras.add(
                                            input.readMessage(Request2.parser(), extensionRegistry));
                                    break;
                                }
                                // Tags not listed above, including fields from a newer schema, are
                                // kept in unknownFields and written back out by writeTo.
                                // parseUnknownField returns false only on an end-group tag, which
                                // stops the loop like tag 0 does.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped because dynamicMethod cannot throw
                            // it. The partly filled message is attached so the caller can recover
                            // whatever fields were read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (
                                IOException e) {
                            // Plain I/O failures are turned into the same protocol exception
                            // shape, so callers only have to unwrap one exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {

                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking, so that concurrent first calls build only
                    // one parser. It depends on PARSER being volatile.
                    if (PARSER == null) {
                        synchronized (Crash.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static Crash getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Crash> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
