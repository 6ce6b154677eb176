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

/**
 * Holder for the protobuf-lite message classes Entry and Report.
 */
public final class ApmProto {

    /**
     * Message with twenty scalar fields. Fields 1, 2, 5, 15, 16 and 19 are strings, and all others
     * are int32. Instances change only through Builder, because the setters are private.
     */
    public static final class Entry extends GeneratedMessageLite<Entry, Entry.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Entry> PARSER;
        /**
         * Field numbers are the wire identity. Changing one breaks data already encoded and the
         * parse tags below, which are derived as number << 3 | wire type.
         */
        public static final int FIELD1_FIELD_NUMBER = 1;
        public static final int FIELD2_FIELD_NUMBER = 2;
        public static final int FIELD3_FIELD_NUMBER = 3;
        public static final int FIELD4_FIELD_NUMBER = 4;
        public static final int FIELD5_FIELD_NUMBER = 5;
        public static final int FIELD6_FIELD_NUMBER = 6;
        public static final int FIELD7_FIELD_NUMBER = 7;
        public static final int FIELD8_FIELD_NUMBER = 8;
        public static final int FIELD9_FIELD_NUMBER = 9;
        public static final int FIELD10_FIELD_NUMBER = 10;
        public static final int FIELD11_FIELD_NUMBER = 11;
        public static final int FIELD12_FIELD_NUMBER = 12;
        public static final int FIELD13_FIELD_NUMBER = 13;
        public static final int FIELD14_FIELD_NUMBER = 14;
        public static final int FIELD15_FIELD_NUMBER = 15;
        public static final int FIELD16_FIELD_NUMBER = 16;
        public static final int FIELD17_FIELD_NUMBER = 17;
        public static final int FIELD18_FIELD_NUMBER = 18;
        public static final int FIELD19_FIELD_NUMBER = 19;
        public static final int FIELD20_FIELD_NUMBER = 20;
        private static final Entry DEFAULT_INSTANCE = new Entry();
        private int field7_;
        private int field8_;
        private int field9_;
        private int field10_;
        private int field11_;
        private int field12_;
        private int field13_;
        private int field14_;
        private int field17_;
        private int field18_;
        private int field20_;
        private int field3_;
        private int field4_;
        private int field6_;
        private String field1_ = "";
        private String field2_ = "";
        private String field5_ = "";
        private String field15_ = "";
        private String field16_ = "";
        private String field19_ = "";

        static {
            // DEFAULT_INSTANCE is shared by getDefaultInstance, newBuilder and the parser. It is
            // frozen once, when the class loads.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Entry() {}

        public String getField1() {
            return field1_;
        }

        /**
         * Null is refused because writeTo, getSerializedSize and VISIT call isEmpty on the field.
         * Use "" to clear it.
         */
        private void setField1(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.field1_ = value;
        }

        public String getField2() {
            return field2_;
        }

        private void setField2(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.field2_ = value;
        }

        public int getField3() {
            return field3_;
        }

        /**
         * Any int is accepted. A zero value is treated as unset and is not serialized.
         */
        private void setField3(int value) {
            this.field3_ = value;
        }

        public int getField4() {
            return field4_;
        }

        private void setField4(int value) {
            this.field4_ = value;
        }

        public String getField5() {
            return field5_;
        }

        private void setField5(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.field5_ = value;
        }

        public int getField6() {
            return field6_;
        }

        private void setField6(int value) {
            field6_ = value;
        }

        public int getField7() {
            return field7_;
        }

        private void setField7(int value) {
            field7_ = value;
        }

        public int getField8() {
            return field8_;
        }

        private void setField8(int value) {
            field8_ = value;
        }

        public int getField9() {
            return field9_;
        }

        private void setField9(int value) {
            field9_ = value;
        }

        public int getField10() {
            return field10_;
        }

        private void setField10(int value) {
            field10_ = value;
        }

        public int getField11() {
            return field11_;
        }

        private void setField11(int value) {
            field11_ = value;
        }

        public int getField12() {
            return field12_;
        }

        private void setField12(int value) {
            field12_ = value;
        }

        public int getField13() {
            return field13_;
        }

        private void setField13(int value) {
            field13_ = value;
        }

        public int getField14() {
            return field14_;
        }

        private void setField14(int value) {
            field14_ = value;
        }

        public String getField15() {
            return field15_;
        }

        private void setField15(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            field15_ = value;
        }

        public String getField16() {
            return field16_;
        }

        private void setField16(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            field16_ = value;
        }

        public int getField17() {
            return field17_;
        }

        private void setField17(int value) {
            field17_ = value;
        }

        public int getField18() {
            return field18_;
        }

        private void setField18(int value) {
            field18_ = value;
        }

        public String getField19() {
            return field19_;
        }

        private void setField19(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            field19_ = value;
        }

        public int getField20() {
            return field20_;
        }

        private void setField20(int value) {
            field20_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Values equal to the default (empty string or zero) are not written, so they cost
            // nothing and read back as defaults. Fields are written in ascending field-number
            // order.
            if (!field1_.isEmpty()) {
                output.writeString(1, getField1());
            }
            if (!field2_.isEmpty()) {
                output.writeString(2, getField2());
            }
            if (field3_ != 0) {
                // writeInt32 sign-extends negative values. So -1 takes ten value bytes after the
                // tag, while 1 takes one.
                output.writeInt32(3, field3_);
            }
            if (field4_ != 0) {
                output.writeInt32(4, field4_);
            }
            if (!field5_.isEmpty()) {
                output.writeString(5, getField5());
            }
            if (field6_ != 0) {
                output.writeInt32(6, field6_);
            }
            if (field7_ != 0) {
                output.writeInt32(7, field7_);
            }
            if (field8_ != 0) {
                output.writeInt32(8, field8_);
            }
            if (field9_ != 0) {
                output.writeInt32(9, field9_);
            }
            if (field10_ != 0) {
                output.writeInt32(10, field10_);
            }
            if (field11_ != 0) {
                output.writeInt32(11, field11_);
            }
            if (field12_ != 0) {
                output.writeInt32(12, field12_);
            }
            if (field13_ != 0) {
                output.writeInt32(13, field13_);
            }
            if (field14_ != 0) {
                output.writeInt32(14, field14_);
            }
            if (!field15_.isEmpty()) {
                output.writeString(15, getField15());
            }
            if (!field16_.isEmpty()) {
                output.writeString(16, getField16());
            }
            if (field17_ != 0) {
                output.writeInt32(17, field17_);
            }
            if (field18_ != 0) {
                output.writeInt32(18, field18_);
            }
            if (!field19_.isEmpty()) {
                output.writeString(19, getField19());
            }
            if (field20_ != 0) {
                output.writeInt32(20, field20_);
            }
            // Fields not recognized during parsing are written after the known ones, so they
            // survive a parse-and-reserialize round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the first call, and the cached value is reused
            // after that. Fields must not change once the size has been computed, or the size and
            // the bytes from writeTo disagree.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // The skip conditions and field order must match writeTo exactly. A mismatch makes any
            // length prefix an enclosing message writes from this size wrong. For example,
            // computeStringSize(1, "abc") = 1 tag + 1 length + 3 bytes = 5, and
            // computeInt32Size(17, 1) = 2 tag bytes + 1 = 3.
            if (!field1_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getField1());
            }
            if (!field2_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getField2());
            }
            if (field3_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, field3_);
            }
            if (field4_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, field4_);
            }
            if (!field5_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getField5());
            }
            if (field6_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, field6_);
            }
            if (field7_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, field7_);
            }
            if (field8_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, field8_);
            }
            if (field9_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, field9_);
            }
            if (field10_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, field10_);
            }
            if (field11_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, field11_);
            }
            if (field12_ != 0) {
                size += CodedOutputStream.computeInt32Size(12, field12_);
            }
            if (field13_ != 0) {
                size += CodedOutputStream.computeInt32Size(13, field13_);
            }
            if (field14_ != 0) {
                size += CodedOutputStream.computeInt32Size(14, field14_);
            }
            if (!field15_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(15, getField15());
            }
            if (!field16_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(16, getField16());
            }
            if (field17_ != 0) {
                size += CodedOutputStream.computeInt32Size(17, field17_);
            }
            if (field18_ != 0) {
                size += CodedOutputStream.computeInt32Size(18, field18_);
            }
            if (!field19_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(19, getField19());
            }
            if (field20_ != 0) {
                size += CodedOutputStream.computeInt32Size(20, field20_);
            }
            // Unknown fields are counted because writeTo emits them too.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException on malformed bytes or invalid UTF-8 in a string
         * field. Fields absent from data keep their defaults.
         */
        public static Entry parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Entry.Builder newBuilder() {
            // The builder starts with every field at its default value.
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The prototype is merged into a default builder, so only its non-empty and non-zero
         * fields are carried over. The result ends up equal to the prototype either way.
         */
        public static Entry.Builder newBuilder(Entry prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Entry();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Entry holds only int and String fields, so there is nothing further to
                    // freeze.
                    return null;
                case NEW_BUILDER:
                    return new Entry.Builder();
                // The "has" flags are computed as non-empty or non-zero, because these scalar
                // fields carry no separate presence bit. A field holding 0 or "" counts as unset
                // here, just as in writeTo.
                case VISIT:
                    {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Entry other = (Entry) arg1;
                        field1_ = visitor.visitString(!field1_.isEmpty(), field1_, !other.field1_.isEmpty(), other.field1_);
                        field2_ = visitor.visitString(!field2_.isEmpty(), field2_, !other.field2_.isEmpty(), other.field2_);
                        field3_ = visitor.visitInt(field3_ != 0, field3_, other.field3_ != 0, other.field3_);
                        field4_ = visitor.visitInt(field4_ != 0, field4_, other.field4_ != 0, other.field4_);
                        field5_ = visitor.visitString(!field5_.isEmpty(), field5_, !other.field5_.isEmpty(), other.field5_);
                        field6_ = visitor.visitInt(field6_ != 0, field6_, other.field6_ != 0, other.field6_);
                        field7_ = visitor.visitInt(field7_ != 0, field7_, other.field7_ != 0, other.field7_);
                        field8_ = visitor.visitInt(field8_ != 0, field8_, other.field8_ != 0, other.field8_);
                        field9_ = visitor.visitInt(field9_ != 0, field9_, other.field9_ != 0, other.field9_);
                        field10_ = visitor.visitInt(field10_ != 0, field10_, other.field10_ != 0, other.field10_);
                        field11_ = visitor.visitInt(field11_ != 0, field11_, other.field11_ != 0, other.field11_);
                        field12_ = visitor.visitInt(field12_ != 0, field12_, other.field12_ != 0, other.field12_);
                        field13_ = visitor.visitInt(field13_ != 0, field13_, other.field13_ != 0, other.field13_);
                        field14_ = visitor.visitInt(field14_ != 0, field14_, other.field14_ != 0, other.field14_);
                        field15_ = visitor.visitString(!field15_.isEmpty(), field15_, !other.field15_.isEmpty(), other.field15_);
                        field16_ = visitor.visitString(!field16_.isEmpty(), field16_, !other.field16_.isEmpty(), other.field16_);
                        field17_ = visitor.visitInt(field17_ != 0, field17_, other.field17_ != 0, other.field17_);
                        field18_ = visitor.visitInt(field18_ != 0, field18_, other.field18_ != 0, other.field18_);
                        field19_ = visitor.visitString(!field19_.isEmpty(), field19_, !other.field19_.isEmpty(), other.field19_);
                        field20_ = visitor.visitInt(field20_ != 0, field20_, other.field20_ != 0, other.field20_);
                        GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                        return this;
                    }
                case MERGE_FROM_STREAM:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                // readTag returns 0 only at the end of input. Any other tag packs
                                // (field number << 3) | wire type. For example, 10 is field 1 with
                                // wire type 2 (length-delimited), and 24 is field 3 with wire type
                                // 0 (varint).
                                int tag = input.readTag();
                                switch (tag) {
                                    // Tag 0 breaks out of the switch and reaches done = true,
                                    // which ends the loop. Every known field uses continue
                                    // instead, so it skips that line and reads the next tag.
                                    case 0:
                                        break;
                                    case 10:
                                        // A field that appears more than once in the input is
                                        // overwritten, so the last occurrence wins.
                                        // readStringRequireUtf8 fails with an exception on bytes
                                        // that are not valid UTF-8.
                                        field1_ = input.readStringRequireUtf8();
                                        continue;
                                    case 18:
                                        field2_ = input.readStringRequireUtf8();
                                        continue;
                                    case 24:
                                        field3_ = input.readInt32();
                                        continue;
                                    case 32:
                                        field4_ = input.readInt32();
                                        continue;
                                    case 42:
                                        field5_ = input.readStringRequireUtf8();
                                        continue;
                                    case 48:
                                        field6_ = input.readInt32();
                                        continue;
                                    case 56:
                                        field7_ = input.readInt32();
                                        continue;
                                    case 64:
                                        field8_ = input.readInt32();
                                        continue;
                                    case 72:
                                        field9_ = input.readInt32();
                                        continue;
                                    case 80:
                                        field10_ = input.readInt32();
                                        continue;
                                    case 88:
                                        field11_ = input.readInt32();
                                        continue;
                                    case 96:
                                        field12_ = input.readInt32();
                                        continue;
                                    case 104:
                                        field13_ = input.readInt32();
                                        continue;
                                    case 112:
                                        field14_ = input.readInt32();
                                        continue;
                                    case 122:
                                        field15_ = input.readStringRequireUtf8();
                                        continue;
                                    // 130 = 16 << 3 | 2. From field 16 upward the tag no longer
                                    // fits in 7 bits, so it takes two bytes on the wire.
                                    case 130:
                                        field16_ = input.readStringRequireUtf8();
                                        continue;
                                    case 136:
                                        field17_ = input.readInt32();
                                        continue;
                                    case 144:
                                        field18_ = input.readInt32();
                                        continue;
                                    case 154:
                                        field19_ = input.readStringRequireUtf8();
                                        continue;
                                    // 160 = 20 << 3 | 0, the varint tag for field 20. A tag with a
                                    // known field number but a different wire type matches no case
                                    // and falls to default.
                                    case 160:
                                        field20_ = input.readInt32();
                                        continue;
                                    default:
                                        // parseUnknownField returning false ends parsing the same
                                        // way tag 0 does. Otherwise the field is kept in
                                        // unknownFields, which writeTo later writes back out.
                                        if (!parseUnknownField(tag, input)) {
                                            break;
                                        }
                                        continue;
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // dynamicMethod declares no checked exceptions, so parse errors
                                // leave it wrapped in RuntimeException. The partly filled message
                                // is attached as the unfinished message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Plain I/O failures are first turned into
                                // InvalidProtocolBufferException, so the wrapped cause always has
                                // that type and carries the partial message.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking. Because PARSER is volatile, a thread that sees it
                    // non-null also sees a fully built parser. The lock only guards the first
                    // creation.
                    if (PARSER == null) {
                        synchronized (Entry.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both end here. For the merge,
            // the parsed values live in this, not in the returned object.
            return DEFAULT_INSTANCE;
        }

        public static Entry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Entry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder over a private Entry. Each setter forwards to the private setter of the same
         * name, so null strings are rejected here too.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Entry, Entry.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Entry.DEFAULT_INSTANCE);
            }

            public String getField1() {
                return instance.getField1();
            }

            public Entry.Builder setField1(String value) {
                // copyOnWrite must run before the change. Swapping the order would alter an
                // instance that build() may already have handed out.
                copyOnWrite();
                instance.setField1(value);
                return this;
            }

            public String getField2() {
                return instance.getField2();
            }

            public Entry.Builder setField2(String value) {
                copyOnWrite();
                instance.setField2(value);
                return this;
            }

            public int getField3() {
                return instance.getField3();
            }

            public Entry.Builder setField3(int value) {
                copyOnWrite();
                instance.setField3(value);
                return this;
            }

            public Entry.Builder setField4(int value) {
                copyOnWrite();
                instance.setField4(value);
                return this;
            }

            public Entry.Builder setField5(String value) {
                copyOnWrite();
                instance.setField5(value);
                return this;
            }

            public int getField6() {
                return instance.getField6();
            }

            public Entry.Builder setField6(int value) {
                copyOnWrite();
                instance.setField6(value);
                return this;
            }

            public int getField7() {
                return instance.getField7();
            }

            public Entry.Builder setField7(int value) {
                copyOnWrite();
                instance.setField7(value);
                return this;
            }

            public Entry.Builder setField8(int value) {
                copyOnWrite();
                instance.setField8(value);
                return this;
            }

            public Entry.Builder setField9(int value) {
                copyOnWrite();
                instance.setField9(value);
                return this;
            }

            public Entry.Builder setField10(int value) {
                copyOnWrite();
                instance.setField10(value);
                return this;
            }

            public Entry.Builder setField11(int value) {
                copyOnWrite();
                instance.setField11(value);
                return this;
            }

            public int getField12() {
                return instance.getField12();
            }

            public Entry.Builder setField12(int value) {
                copyOnWrite();
                instance.setField12(value);
                return this;
            }

            public int getField13() {
                return instance.getField13();
            }

            public Entry.Builder setField13(int value) {
                copyOnWrite();
                instance.setField13(value);
                return this;
            }

            public int getField14() {
                return instance.getField14();
            }

            public Entry.Builder setField14(int value) {
                copyOnWrite();
                instance.setField14(value);
                return this;
            }

            public String getField15() {
                return instance.getField15();
            }

            public Entry.Builder setField15(String value) {
                copyOnWrite();
                instance.setField15(value);
                return this;
            }

            public String getField16() {
                return instance.getField16();
            }

            public Entry.Builder setField16(String value) {
                copyOnWrite();
                instance.setField16(value);
                return this;
            }

            public Entry.Builder setField17(int value) {
                copyOnWrite();
                instance.setField17(value);
                return this;
            }

            public int getField18() {
                return instance.getField18();
            }

            public Entry.Builder setField18(int value) {
                copyOnWrite();
                instance.setField18(value);
                return this;
            }

            public Entry.Builder setField19(String value) {
                copyOnWrite();
                instance.setField19(value);
                return this;
            }

            public int getField20() {
                return instance.getField20();
            }

            public Entry.Builder setField20(int value) {
                copyOnWrite();
                instance.setField20(value);
                return this;
            }
        }
    }

    /**
     * Message with int32 scalars, an optional BaseInfo in field 2, a string-to-int32 map in field
     * 5 and repeated message lists. All setters and adders are private.
     */
    public static final class Report extends GeneratedMessageLite<Report, Report.Builder> implements MessageLiteOrBuilder {

        // Default map entry (string key, int32 value) for the map in field 5.
        private static final class Field5DefaultEntryHolder {
            /**
             * Kept in a nested holder class so the entry is created on first use of the map field,
             * not when Report loads. The key defaults to "" and the value to 0.
             */
            static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, Integer.valueOf(0));
        }
        private static volatile Parser<Report> PARSER;
        public static final int FIELD1_FIELD_NUMBER = 1;
        public static final int FIELD2_FIELD_NUMBER = 2;
        public static final int FIELD3_FIELD_NUMBER = 3;
        public static final int FIELD4_FIELD_NUMBER = 4;
        public static final int FIELD5_FIELD_NUMBER = 5;
        public static final int FIELD6_FIELD_NUMBER = 6;
        public static final int FIELD7_FIELD_NUMBER = 7;
        public static final int FIELD8_FIELD_NUMBER = 8;
        public static final int FIELD9_FIELD_NUMBER = 9;
        public static final int FIELD10_FIELD_NUMBER = 10;
        public static final int FIELD11_FIELD_NUMBER = 11;
        public static final int FIELD12_FIELD_NUMBER = 12;
        public static final int FIELD13_FIELD_NUMBER = 13;
        public static final int FIELD14_FIELD_NUMBER = 14;
        public static final int FIELD15_FIELD_NUMBER = 15;
        public static final int FIELD16_FIELD_NUMBER = 16;
        public static final int FIELD17_FIELD_NUMBER = 17;
        public static final int FIELD18_FIELD_NUMBER = 18;
        public static final int FIELD19_FIELD_NUMBER = 19;
        public static final int FIELD20_FIELD_NUMBER = 20;
        public static final int FIELD21_FIELD_NUMBER = 21;
        private static final Report DEFAULT_INSTANCE = new Report();
        private int field8_;
        private int field9_;
        private int field16_;
        private int field20_;
        private int bitField0_;
        private int field1_;
        /**
         * Stays null until set. Null means absent, and getField2 hides that from callers.
         */
        private BaseProto.BaseInfo field2_;
        private MapFieldLite<String, Integer> field5_ = MapFieldLite.emptyMapField();
        private Internal.ProtobufList<Entry> field3_ = emptyProtobufList();
        private Internal.ProtobufList<Section4> field4_ = emptyProtobufList();
        private Internal.ProtobufList<Section6> field6_ = emptyProtobufList();
        private Internal.ProtobufList<Section7> field7_ = emptyProtobufList();
        private Internal.ProtobufList<Section10> field10_ = emptyProtobufList();
        private Internal.ProtobufList<Section11> field11_ = emptyProtobufList();
        private Internal.ProtobufList<Section12> field12_ = emptyProtobufList();
        private Internal.ProtobufList<Section13> field13_ = emptyProtobufList();
        private Internal.ProtobufList<Section14> field14_ = emptyProtobufList();
        private Internal.ProtobufList<Section15> field15_ = emptyProtobufList();
        private Internal.ProtobufList<Section17> field17_ = emptyProtobufList();
        private Internal.ProtobufList<Section18> field18_ = emptyProtobufList();
        private Internal.ProtobufList<Section19> field19_ = emptyProtobufList();
        private Internal.ProtobufList<Section21> field21_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Report() {}

        public int getField1() {
            return field1_;
        }

        private void setField1(int value) {
            this.field1_ = value;
        }

        public BaseProto.BaseInfo getField2() {
            BaseProto.BaseInfo field2 = this.field2_;
            // Never returns null. An unset field reads as BaseInfo's default instance, so this
            // getter cannot tell unset apart from set-to-default.
            return field2 == null ? BaseProto.BaseInfo.getDefaultInstance() : field2;
        }

        private void setField2(BaseProto.BaseInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.field2_ = value;
        }

        private void setField2(BaseProto.BaseInfo.Builder builderForValue) {
            field2_ = builderForValue.build();
        }

        /**
         * Lists start as the shared empty list from emptyProtobufList(). The first change swaps in
         * a mutable copy, so the shared instance is never modified.
         */
        private void ensureField3IsMutable() {
            if (!field3_.isModifiable()) {
                field3_ = GeneratedMessageLite.mutableCopy(field3_);
            }
        }

        private void addField3(int index, Entry value) {
            // The null check runs before ensureField3IsMutable, so a rejected null leaves the list
            // untouched and uncopied.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureField3IsMutable();
            // index must lie between 0 and the current size inclusive. Otherwise List.add throws
            // IndexOutOfBoundsException.
            field3_.add(index, value);
        }

        private void addField3(Entry.Builder builderForValue) {
            ensureField3IsMutable();
            field3_.add(builderForValue.build());
        }

        public Section4 getField4(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
            return field4_.get(index);
        }

        private void ensureField4IsMutable() {
            if (!field4_.isModifiable()) {
                field4_ = GeneratedMessageLite.mutableCopy(field4_);
            }
        }

        private void addField4(Section4.Builder builderForValue) {
            ensureField4IsMutable();
            field4_.add(builderForValue.build());
        }

        private MapFieldLite<String, Integer> internalGetField5() {
            return field5_;
        }

        private MapFieldLite<String, Integer> internalGetMutableField5() {
            // Same copy-on-first-write rule as the lists: the map from emptyMapField() is shared,
            // so it is copied before any change. Callers must use the returned map, because
            // field5_ may have been replaced.
            if (!field5_.isMutable()) {
                field5_ = field5_.mutableCopy();
            }
            return field5_;
        }

        public boolean containsField5(String key) {
            // A null key throws NullPointerException instead of returning false.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetField5().containsKey(key);
        }

        /** Use {@link #getField5Map()} instead. */
        @Deprecated
        public Map<String, Integer> getField5() {
            return getField5Map();
        }

        public Map<String, Integer> getField5Map() {
            // Read-only wrapper around the current map object. Callers cannot add or remove
            // entries through it.
            return Collections.unmodifiableMap(internalGetField5());
        }

        private Map<String, Integer> getMutableField5Map() {
            return internalGetMutableField5();
        }

        public List<Section6> getField6List() {
            // Returns the backing list itself, not a copy.
            return field6_;
        }

        public Section6 getField6(int index) {
            return field6_.get(index);
        }

        private void ensureField6IsMutable() {
            if (!field6_.isModifiable()) {
                field6_ = GeneratedMessageLite.mutableCopy(field6_);
            }
        }

        private void addField6(Section6.Builder builderForValue) {
            ensureField6IsMutable();
            field6_.add(builderForValue.build());
        }

        public List<Section7> getField7List() {
            return field7_;
        }

        public Section7 getField7(int index) {
            return field7_.get(index);
        }

        private void ensureField7IsMutable() {
            if (!field7_.isModifiable()) {
                field7_ = GeneratedMessageLite.mutableCopy(field7_);
            }
        }

        private void setField8(int value) {
            field8_ = value;
        }

        private void setField9(int value) {
            field9_ = value;
        }

        private void ensureField10IsMutable() {
            if (!field10_.isModifiable()) {
                field10_ = GeneratedMessageLite.mutableCopy(field10_);
            }
        }

        private void addField10(Section10.Builder builderForValue) {
            ensureField10IsMutable();
            field10_.add(builderForValue.build());
        }

        public List<Section11> getField11List() {
            return field11_;
        }

        public Section11 getField11(int index) {
            return field11_.get(index);
        }

        private void ensureField11IsMutable() {
            if (!field11_.isModifiable()) {
                field11_ = GeneratedMessageLite.mutableCopy(field11_);
            }
        }

        private void addField11(Section11.Builder builderForValue) {
            ensureField11IsMutable();
            field11_.add(builderForValue.build());
        }

        public List<Section12> getField12List() {
            return field12_;
        }

        public Section12 getField12(int index) {
            return field12_.get(index);
        }

        private void ensureField12IsMutable() {
            if (!field12_.isModifiable()) {
                field12_ = GeneratedMessageLite.mutableCopy(field12_);
            }
        }

        private void addField12(Section12.Builder builderForValue) {
            ensureField12IsMutable();
            field12_.add(builderForValue.build());
        }

        private void ensureField13IsMutable() {
            if (!field13_.isModifiable()) {
                field13_ = GeneratedMessageLite.mutableCopy(field13_);
            }
        }

        private void addField13(Section13.Builder builderForValue) {
            ensureField13IsMutable();
            field13_.add(builderForValue.build());
        }

        public List<Section14> getField14List() {
            return field14_;
        }

        /**
         * Zero when the field never received an element.
         */
        public int getField14Count() {
            return field14_.size();
        }

        public Section14 getField14(int index) {
            return field14_.get(index);
        }

        private void ensureField14IsMutable() {
            if (!field14_.isModifiable()) {
                field14_ = GeneratedMessageLite.mutableCopy(field14_);
            }
        }

        public List<Section15> getField15List() {
            return field15_;
        }

        public Section15 getField15(int index) {
            return field15_.get(index);
        }

        private void ensureField15IsMutable() {
            if (!field15_.isModifiable()) {
                field15_ = GeneratedMessageLite.mutableCopy(field15_);
            }
        }

        public int getField16() {
            return field16_;
        }

        private void setField16(int value) {
            field16_ = value;
        }

        public List<Section17> getField17List() {
            return field17_;
        }
    }
}
