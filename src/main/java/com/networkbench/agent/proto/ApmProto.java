package com.networkbench.agent.proto;

import com.networkbench.com.google.a.ac;
import com.networkbench.com.google.a.ag;
import com.networkbench.com.google.a.t;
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
 * Holder for the generated message types. It has no state of its own; the nested classes carry the
 * wire format.
 *
 * Request2 and NetworkInfo2; Event2 and Record; Body2 and EventMessage; HttpInfo and Config;
 * Counter, MemoryInfo and GpsInfo; DeviceInfo2 and LaunchInfo; Entry and Crash all use the
 * com.networkbench.com.google.protobuf runtime. CrashInfo, ErrorInfo and BatteryInfo are written
 * against the obfuscated com.networkbench.com.google.a runtime. Every message follows proto3
 * rules: a zero int or an empty string is the default value and is never put on the wire. Each
 * one keeps a single immutable default instance, a lazily built parser, and a Builder that changes
 * a private copy.
 */
public final class ApmProto {
  private ApmProto() {}
  /**
   * This file declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public static final class Request2 extends
      GeneratedMessageLite<
        Request2, Request2.Builder> implements
      MessageLiteOrBuilder {
    /**
     * Strings start as "" rather than null because writeTo, the size computation and merging all
     * call isEmpty on them.
     */
    private Request2() {
      message_ = "";
      name_ = "";
      value_ = "";
    }
    /**
     * Field numbers must stay in step with the tags in MERGE_FROM_STREAM and with the numbers
     * passed in writeTo and the size computation. Changing only one of them breaks the wire
     * format.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      
      code_ = value;
    }
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    public String getMessage() {
      return message_;
    }
    private void setMessage(
        String value) {
      // Rejecting null keeps the rule that string fields are never null, which the serializers
      // depend on.
      if (value == null) {
    throw new NullPointerException();
  }
  
      message_ = value;
    }
    public static final int COUNT_FIELD_NUMBER = 3;
    private int count_;
    public int getCount() {
      return count_;
    }
    private void setCount(int value) {
      
      count_ = value;
    }
    public static final int SIZE_FIELD_NUMBER = 4;
    private int size_;
    public int getSize() {
      return size_;
    }
    private void setSize(int value) {
      
      size_ = value;
    }
    public static final int OFFSET_FIELD_NUMBER = 5;
    private int offset_;
    public int getOffset() {
      return offset_;
    }
    private void setOffset(int value) {
      
      offset_ = value;
    }
    public static final int LIMIT_FIELD_NUMBER = 6;
    private int limit_;
    public int getLimit() {
      return limit_;
    }
    private void setLimit(int value) {
      
      limit_ = value;
    }
    public static final int FLAGS_FIELD_NUMBER = 7;
    private int flags_;
    public int getFlags() {
      return flags_;
    }
    private void setFlags(int value) {
      
      flags_ = value;
    }
    public static final int NAME_FIELD_NUMBER = 8;
    private String name_;
    public String getName() {
      return name_;
    }
    private void setName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      name_ = value;
    }
    public static final int VALUE_FIELD_NUMBER = 9;
    private String value_;
    public String getValue() {
      return value_;
    }
    private void setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      value_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fields equal to 0 or "" are left off the wire, so a field explicitly set to 0 reads back
      // the same as one never set. Fields are written in ascending field-number order, with
      // unknown fields last.
      if (code_ != 0) {
        output.b(1, code_);
      }
      if (!message_.isEmpty()) {
        output.writeString(2, getMessage());
      }
      if (count_ != 0) {
        output.b(3, count_);
      }
      if (size_ != 0) {
        output.b(4, size_);
      }
      if (offset_ != 0) {
        output.b(5, offset_);
      }
      if (limit_ != 0) {
        output.b(6, limit_);
      }
      if (flags_ != 0) {
        output.b(7, flags_);
      }
      if (!name_.isEmpty()) {
        output.writeString(8, getName());
      }
      if (!value_.isEmpty()) {
        output.writeString(9, getValue());
      }
      // Unknown fields kept during parsing are written back, so data this schema does not know
      // survives a parse-and-write round trip.
      unknownFields.writeTo(output);
    }

    /**
     * Returns the serialized size, cached in memoizedSerializedSize, where -1 means not yet
     * computed. Each test below must match the one in writeTo, or the computed size will disagree
     * with the bytes actually written.
     */
    @Override
    public int d() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (code_ != 0) {
        size += CodedOutputStream
          .h(1, code_);
      }
      if (!message_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getMessage());
      }
      if (count_ != 0) {
        size += CodedOutputStream
          .h(3, count_);
      }
      if (size_ != 0) {
        size += CodedOutputStream
          .h(4, size_);
      }
      if (offset_ != 0) {
        size += CodedOutputStream
          .h(5, offset_);
      }
      if (limit_ != 0) {
        size += CodedOutputStream
          .h(6, limit_);
      }
      if (flags_ != 0) {
        size += CodedOutputStream
          .h(7, flags_);
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(8, getName());
      }
      if (!value_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(9, getValue());
      }
      size += unknownFields.f();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole byte array. Malformed input raises InvalidProtocolBufferException rather than
     * returning a partial message.
     */
    public static Request2 parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.ab();
    }
    /**
     * The builder starts from the default instance with prototype merged in. Under the
     * non-zero/non-empty presence rule, prototype's zero and empty fields simply leave the
     * defaults.
     */
    public static Builder newBuilder(Request2 prototype) {
      return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Request2();
        }
        case IS_INITIALIZED: {
          // A non-null result counts as initialized. No field in this message is required, so the
          // answer never depends on field values.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or nested message fields, so nothing needs freezing.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Presence is passed to the visitor as "non-zero" or "non-empty". A 0 or "" in other
        // therefore counts as absent, never as an explicit value.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Request2 other = (Request2) arg1;
          code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
          message_ = visitor.visitString(!message_.isEmpty(), message_,
              !other.message_.isEmpty(), other.message_);
          count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
          size_ = visitor.visitInt(size_ != 0, size_, other.size_ != 0, other.size_);
          offset_ = visitor.visitInt(offset_ != 0, offset_, other.offset_ != 0, other.offset_);
          limit_ = visitor.visitInt(limit_ != 0, limit_, other.limit_ != 0, other.limit_);
          flags_ = visitor.visitInt(flags_ != 0, flags_, other.flags_ != 0, other.flags_);
          name_ = visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          value_ = visitor.visitString(!value_.isEmpty(), value_,
              !other.value_.isEmpty(), other.value_);
          // the merge visitor needs no extra handling
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint, and 18
              // is field 2 length-delimited (2 << 3 | 2). Tag 0 marks the end of input and ends
              // the loop.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags not matched below are kept as unknown fields so writeTo can emit them
                // again. This includes a known field number arriving with a different wire type. A
                // false result stops parsing just as tag 0 does.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // If a scalar field appears more than once, each occurrence overwrites the one
                // before, so the last value on the wire wins.
                case 8: {
                  code_ = input.h();
                  break;
                }
                case 18: {
                  String s = input.m();

                  message_ = s;
                  break;
                }
                case 24: {
                  count_ = input.h();
                  break;
                }
                case 32: {
                  size_ = input.h();
                  break;
                }
                case 40: {
                  offset_ = input.h();
                  break;
                }
                case 48: {
                  limit_ = input.h();
                  break;
                }
                case 56: {
                  flags_ = input.h();
                  break;
                }
                // 66 is field 8 length-delimited (8 << 3 | 2), and 74 is field 9 (9 << 3 | 2).
                case 66: {
                  String s = input.m();

                  name_ = s;
                  break;
                }
                case 74: {
                  String s = input.m();

                  value_ = s;
                  break;
                }
              }
            }
            catch (InvalidProtocolBufferException e) {
              // Parse failures leave the loop as unchecked exceptions that carry this partly
              // filled message. Fields read before the error stay visible on it.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own. Once its loop ends it falls through to here,
        // so a stream merge returns the default instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // PARSER is created with double-checked locking. It is volatile so that a parser
          // published inside the lock is fully visible to threads that skip the lock.
          if (PARSER == null) {
            synchronized (Request2.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * This shared template is returned by getDefaultInstance and passed to the parser and to every
     * Builder, so it must never be changed.
     */
    private static final Request2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Request2();
      DEFAULT_INSTANCE.Z();
    }

    public static Request2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Request2> PARSER;

    public static Parser<Request2> parser() {
      return DEFAULT_INSTANCE.W();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Request2, Builder> implements
        MessageLiteOrBuilder {
    /**
     * Builders are obtained only through newBuilder. The constructor hands the default instance to
     * the base class as the template.
     */
    private Builder() {
    super(ApmProto.Request2.DEFAULT_INSTANCE);
          }

      /**
       * Builder setters delegate to the private setters on instance, so the same null checks
       * apply. Each returns this so calls can be chained.
       */
      public Builder setCode(int value) {
        t();
        ((Request2)this.instance).setCode(value);
        return this;
      }

      public Builder setMessage(
          String value) {
        t();
        ((Request2)this.instance).setMessage(value);
        return this;
      }

      public int getCount() {
        return ((Request2)this.instance).getCount();
      }
      public Builder setCount(int value) {
        t();
        ((Request2)this.instance).setCount(value);
        return this;
      }

      public Builder setSize(int value) {
        t();
        ((Request2)this.instance).setSize(value);
        return this;
      }

      public int getOffset() {
        return ((Request2)this.instance).getOffset();
      }
      public Builder setOffset(int value) {
        t();
        ((Request2)this.instance).setOffset(value);
        return this;
      }

      public Builder setLimit(int value) {
        t();
        ((Request2)this.instance).setLimit(value);
        return this;
      }

      public Builder setFlags(int value) {
        t();
        ((Request2)this.instance).setFlags(value);
        return this;
      }

      public Builder setName(
          String value) {
        t();
        ((Request2)this.instance).setName(value);
        return this;
      }
      public Builder setValue(
          String value) {
        t();
        ((Request2)this.instance).setValue(value);
        return this;
      }
    }

  }
  /**
   * Same layout and wire rules as Request2, except field 2 is the integer kind instead of the
   * string message.
   */
  public static final class NetworkInfo2 extends
      GeneratedMessageLite<
        NetworkInfo2, NetworkInfo2.Builder> implements
      MessageLiteOrBuilder {
    /**
     * The string fields follow the same never-null rule as in Request2.
     */
    private NetworkInfo2() {
      name_ = "";
      value_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      
      code_ = value;
    }
    public static final int KIND_FIELD_NUMBER = 2;
    private int kind_;
    public int getKind() {
      return kind_;
    }
    private void setKind(int value) {
      
      kind_ = value;
    }
    public static final int COUNT_FIELD_NUMBER = 3;
    private int count_;
    public int getCount() {
      return count_;
    }
    private void setCount(int value) {
      
      count_ = value;
    }
    public static final int SIZE_FIELD_NUMBER = 4;
    private int size_;
    public int getSize() {
      return size_;
    }
    private void setSize(int value) {
      
      size_ = value;
    }
    public static final int OFFSET_FIELD_NUMBER = 5;
    private int offset_;
    public int getOffset() {
      return offset_;
    }
    private void setOffset(int value) {
      
      offset_ = value;
    }
    public static final int LIMIT_FIELD_NUMBER = 6;
    private int limit_;
    public int getLimit() {
      return limit_;
    }
    private void setLimit(int value) {
      
      limit_ = value;
    }
    public static final int FLAGS_FIELD_NUMBER = 7;
    private int flags_;
    public int getFlags() {
      return flags_;
    }
    private void setFlags(int value) {
      
      flags_ = value;
    }
    public static final int NAME_FIELD_NUMBER = 8;
    private String name_;
    public String getName() {
      return name_;
    }
    private void setName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      name_ = value;
    }
    public static final int VALUE_FIELD_NUMBER = 9;
    private String value_;
    public String getValue() {
      return value_;
    }
    private void setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      value_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Values of 0 and "" are omitted, as in Request2.writeTo, so an explicit zero cannot be told
      // apart from unset.
      if (code_ != 0) {
        output.b(1, code_);
      }
      if (kind_ != 0) {
        output.b(2, kind_);
      }
      if (count_ != 0) {
        output.b(3, count_);
      }
      if (size_ != 0) {
        output.b(4, size_);
      }
      if (offset_ != 0) {
        output.b(5, offset_);
      }
      if (limit_ != 0) {
        output.b(6, limit_);
      }
      if (flags_ != 0) {
        output.b(7, flags_);
      }
      if (!name_.isEmpty()) {
        output.writeString(8, getName());
      }
      if (!value_.isEmpty()) {
        output.writeString(9, getValue());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached serialized size; each condition must mirror the matching one in writeTo.
     */
    @Override
    public int d() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (code_ != 0) {
        size += CodedOutputStream
          .h(1, code_);
      }
      if (kind_ != 0) {
        size += CodedOutputStream
          .h(2, kind_);
      }
      if (count_ != 0) {
        size += CodedOutputStream
          .h(3, count_);
      }
      if (size_ != 0) {
        size += CodedOutputStream
          .h(4, size_);
      }
      if (offset_ != 0) {
        size += CodedOutputStream
          .h(5, offset_);
      }
      if (limit_ != 0) {
        size += CodedOutputStream
          .h(6, limit_);
      }
      if (flags_ != 0) {
        size += CodedOutputStream
          .h(7, flags_);
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(8, getName());
      }
      if (!value_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(9, getValue());
      }
      size += unknownFields.f();
      memoizedSerializedSize = size;
      return size;
    }

    public static NetworkInfo2 parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.ab();
    }
    public static Builder newBuilder(NetworkInfo2 prototype) {
      return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NetworkInfo2();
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
          NetworkInfo2 other = (NetworkInfo2) arg1;
          code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
          kind_ = visitor.visitInt(kind_ != 0, kind_, other.kind_ != 0, other.kind_);
          count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
          size_ = visitor.visitInt(size_ != 0, size_, other.size_ != 0, other.size_);
          offset_ = visitor.visitInt(offset_ != 0, offset_, other.offset_ != 0, other.offset_);
          limit_ = visitor.visitInt(limit_ != 0, limit_, other.limit_ != 0, other.limit_);
          flags_ = visitor.visitInt(flags_ != 0, flags_, other.flags_ != 0, other.flags_);
          name_ = visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          value_ = visitor.visitString(!value_.isEmpty(), value_,
              !other.value_.isEmpty(), other.value_);
          // the merge visitor needs no extra handling
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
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
                case 8: {
                  code_ = input.h();
                  break;
                }
                // 16 is field 2 as a varint (2 << 3 | 0). In Request2, field 2 is a string and
                // uses tag 18.
                case 16: {
                  kind_ = input.h();
                  break;
                }
                case 24: {
                  count_ = input.h();
                  break;
                }
                case 32: {
                  size_ = input.h();
                  break;
                }
                case 40: {
                  offset_ = input.h();
                  break;
                }
                case 48: {
                  limit_ = input.h();
                  break;
                }
                case 56: {
                  flags_ = input.h();
                  break;
                }
                case 66: {
                  String s = input.m();

                  name_ = s;
                  break;
                }
                case 74: {
                  String s = input.m();

                  value_ = s;
                  break;
                }
              }
            }
            catch (InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached, as in Request2.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Reached by fall-through once the stream merge loop ends, as in Request2.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (NetworkInfo2.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final NetworkInfo2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NetworkInfo2();
      DEFAULT_INSTANCE.Z();
    }

    public static NetworkInfo2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NetworkInfo2> PARSER;

    public static Parser<NetworkInfo2> parser() {
      return DEFAULT_INSTANCE.W();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          NetworkInfo2, Builder> implements
        MessageLiteOrBuilder {
    private Builder() {
    super(ApmProto.NetworkInfo2.DEFAULT_INSTANCE);
          }

      public Builder setCode(int value) {
        t();
        ((NetworkInfo2)this.instance).setCode(value);
        return this;
      }

      public Builder setKind(int value) {
        t();
        ((NetworkInfo2)this.instance).setKind(value);
        return this;
      }

      public Builder setCount(int value) {
        t();
        ((NetworkInfo2)this.instance).setCount(value);
        return this;
      }

      public Builder setSize(int value) {
        t();
        ((NetworkInfo2)this.instance).setSize(value);
        return this;
      }

      public Builder setOffset(int value) {
        t();
        ((NetworkInfo2)this.instance).setOffset(value);
        return this;
      }

      public Builder setLimit(int value) {
        t();
        ((NetworkInfo2)this.instance).setLimit(value);
        return this;
      }

      public Builder setFlags(int value) {
        t();
        ((NetworkInfo2)this.instance).setFlags(value);
        return this;
      }

      public Builder setName(
          String value) {
        t();
        ((NetworkInfo2)this.instance).setName(value);
        return this;
      }
      public Builder setValue(
          String value) {
        t();
        ((NetworkInfo2)this.instance).setValue(value);
        return this;
      }
    }

  }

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
     * Event report message. Scalars are proto3-style: a value of 0 or "" is never written and
     * reads back the same as unset. Samples (field 31) and events (field 32) are repeated and keep
     * their insertion order.
     *
     * Holds device and network scalar values plus two repeated lists: Body2 samples and Event2
     * events. Setters are private, and each list is copied before its first change.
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

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private EventMessage() {}

        public int getCode() {
            return this.code_;
        }

        private void setCode(int value) {
            this.code_ = value;
        }


        public String getAppName() {
            return this.appName_;
        }

        private void setAppName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appName_ = value;
        }


        public String getAppVersion() {
            return this.appVersion_;
        }

        private void setAppVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appVersion_ = value;
        }


        public static final int KIND_CLICK = 2;

        public int getNetType() {
            return this.netType_;
        }

        private void setNetType(int value) {
            this.netType_ = value;
        }


        public static final int KIND_VIEW = 3;

        public int getCarrier() {
            return this.carrier_;
        }

        private void setCarrier(int value) {
            this.carrier_ = value;
        }


        public static final int KIND_SCROLL = 4;


        public int getWidth() {
            return this.width_;
        }

        private void setWidth(int value) {
            this.width_ = value;
        }


        public static final int KIND_SWIPE = 5;


        public int getHeight() {
            return this.height_;
        }

        private void setHeight(int value) {
            this.height_ = value;
        }


        public static final int KIND_INPUT = 6;


        public int getOrientation() {
            return this.orientation_;
        }

        private void setOrientation(int value) {
            this.orientation_ = value;
        }


        public static final int KIND_NETWORK = 7;


        public int getMemory() {
            return this.memory_;
        }

        private void setMemory(int value) {
            this.memory_ = value;
        }


        public static final int KIND_ERROR = 8;


        public int getCpuCount() {
            return this.cpuCount_;
        }

        private void setCpuCount(int value) {
            this.cpuCount_ = value;
        }


        public static final int MEMORY_FIELD_NUMBER = 9;


        public int getBattery() {
            return this.battery_;
        }

        private void setBattery(int value) {
            this.battery_ = value;
        }


        public static final int CPU_COUNT_FIELD_NUMBER = 10;


        public int getDiskTotal() {
            return this.diskTotal_;
        }

        private void setDiskTotal(int value) {
            this.diskTotal_ = value;
        }


        public static final int BATTERY_FIELD_NUMBER = 11;


        public int getDiskFree() {
            return this.diskFree_;
        }

        private void setDiskFree(int value) {
            this.diskFree_ = value;
        }


        public static final int FIELD_NAME_SIZE = 12;


        public int getRamTotal() {
            return this.ramTotal_;
        }

        private void setRamTotal(int value) {
            this.ramTotal_ = value;
        }


        public static final int FIELD_NAME_LEVEL = 13;


        public int getRamFree() {
            return this.ramFree_;
        }

        private void setRamFree(int value) {
            this.ramFree_ = value;
        }


        public static final int FIELD_NAME_COUNT = 14;


        public int getStorage() {
            return this.storage_;
        }

        private void setStorage(int value) {
            this.storage_ = value;
        }


        public static final int FIELD_NAME_FLAGS = 15;


        public int getBytesSent() {
            return this.bytesSent_;
        }

        private void setBytesSent(int value) {
            this.bytesSent_ = value;
        }


        public static final int STORAGE_FIELD_NUMBER = 16;


        public int getBytesReceived() {
            return this.bytesReceived_;
        }

        private void setBytesReceived(int value) {
            this.bytesReceived_ = value;
        }


        public static final int BYTES_SENT_FIELD_NUMBER = 17;


        public int getPacketsSent() {
            return this.packetsSent_;
        }

        private void setPacketsSent(int value) {
            this.packetsSent_ = value;
        }


        public static final int BYTES_RECEIVED_FIELD_NUMBER = 18;


        public int getPacketsReceived() {
            return this.packetsReceived_;
        }

        private void setPacketsReceived(int value) {
            this.packetsReceived_ = value;
        }


        public int getErrors() {
            return this.errors_;
        }

        private void setErrors(int value) {
            this.errors_ = value;
        }


        public int getRetries() {
            return this.retries_;
        }

        private void setRetries(int value) {
            this.retries_ = value;
        }


        public int getTimeouts() {
            return this.timeouts_;
        }

        private void setTimeouts(int value) {
            this.timeouts_ = value;
        }


        public int getLatency() {
            return this.latency_;
        }

        private void setLatency(int value) {
            this.latency_ = value;
        }


        public int getJitter() {
            return this.jitter_;
        }

        private void setJitter(int value) {
            this.jitter_ = value;
        }


        public int getPingCount() {
            return this.pingCount_;
        }

        private void setPingCount(int value) {
            this.pingCount_ = value;
        }


        public int getPingFailures() {
            return this.pingFailures_;
        }

        private void setPingFailures(int value) {
            this.pingFailures_ = value;
        }


        public String getDeviceModel() {
            return this.deviceModelName_;
        }

        private void setDeviceModel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.deviceModelName_ = value;
        }


        /**
         * Backed by the osVersion_ field (field 29).
         */
        public String getOsVersion() {
            return this.osVersion_;
        }

        private void setOsVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.osVersion_ = value;
        }


        public static final int ACTION_FIELD_NUMBER = 27;

        /**
         * Backed by the priority_ field (field 30).
         */
        public int getSampleCount() {
            return this.priority_;
        }

        private void setSampleCount(int value) {
            this.priority_ = value;
        }


        /**
         * Same field as getDeviceModel (field 28), under the name used by writeTo, d() and the
         * Builder.
         */
        public String getDeviceModelName() {
            return this.deviceModelName_;
        }

        private void setDeviceModelName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.deviceModelName_ = value;
        }


        /**
         * Same field as setOsVersion (field 29), under the name the Builder uses.
         */
        private void setOsVersionName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.osVersion_ = value;
        }


        /**
         * Same field as setSampleCount (field 30), under the name the Builder uses.
         */
        private void setPriority(int value) {
            this.priority_ = value;
        }


        public static final int DEVICE_MODEL_FIELD_NUMBER = 28;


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


        /**
         * Returns the internal list itself, not a copy.
         */
        public List<ApmProto.Event2> getEventsList() {
            return this.eventsList_;
        }


        public int getEventsCount() {
            return this.eventsList_.size();
        }


        public ApmProto.Event2 getEvents(int index) {
            return this.eventsList_.get(index);
        }


        /**
         * Copies only when the current list cannot be modified. Once copied, later changes reuse
         * the same list.
         */
        private void ensureEventsIsMutable() {
            if (!this.eventsList_.isModifiable()) {
                this.eventsList_ = GeneratedMessageLite.mutableCopy(this.eventsList_);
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
            this.eventsList_.set(index, value);
        }


        /**
         * No null check on the element. A null builderForValue fails with NullPointerException on
         * the build() call.
         */
        private void setEvents(int index, ApmProto.Event2.Builder builderForValue) {
            ensureEventsIsMutable();
            this.eventsList_.set(index, builderForValue.build());
        }


        private void addEvents(ApmProto.Event2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.eventsList_.add(value);
        }


        /**
         * index may equal size, which appends. Any larger value throws IndexOutOfBoundsException.
         */
        private void addEvents(int index, ApmProto.Event2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.eventsList_.add(index, value);
        }


        private void addEvents(ApmProto.Event2.Builder builderForValue) {
            ensureEventsIsMutable();
            this.eventsList_.add(builderForValue.build());
        }


        private void addEvents(int index, ApmProto.Event2.Builder builderForValue) {
            ensureEventsIsMutable();
            this.eventsList_.add(index, builderForValue.build());
        }


        private void addAllEvents(Iterable<? extends ApmProto.Event2> values) {
            ensureEventsIsMutable();
            AbstractMessageLite.addAll(values, this.eventsList_);
        }


        /**
         * Replaces the list instead of emptying it. Any list already handed out by getEventsList
         * keeps its contents.
         */
        private void clearEvents() {
            this.eventsList_ = GeneratedMessageLite.emptyProtobufList();
        }


        /**
         * Later elements shift down by one. index must be in 0..size-1.
         */
        private void removeEvents(int index) {
            ensureEventsIsMutable();
            this.eventsList_.remove(index);
        }


        public static final int SAMPLE_COUNT_FIELD_NUMBER = 30;
        public static final int SAMPLES_FIELD_NUMBER = 31;
        public static final int EVENTS_FIELD_NUMBER = 32;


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

  /**
   * Six scalar fields, each written only when non-zero, so a zero value and an unset field look
   * the same after a round trip through the wire format.
   */
  public static final class CrashInfo extends
      com.networkbench.com.google.a.q<CrashInfo, CrashInfo.EndpointBuilder>
      implements ac {
    private CrashInfo() {
    }
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    public int getStatus() {
      return status_;
    }
    private void setStatus(int value) {
      
      status_ = value;
    }
    public static final int START_TIME_FIELD_NUMBER = 2;
    private long startTime_;
    public long getStartTime() {
      return startTime_;
    }
    private void setStartTime(long value) {
      
      startTime_ = value;
    }
    public static final int END_TIME_FIELD_NUMBER = 3;
    private long endTime_;
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      
      endTime_ = value;
    }
    public static final int RETRY_COUNT_FIELD_NUMBER = 4;
    private int retryCount_;
    public int getRetryCount() {
      return retryCount_;
    }
    private void setRetryCount(int value) {
      
      retryCount_ = value;
    }
    public static final int ERROR_CODE_FIELD_NUMBER = 5;
    private int errorCode_;
    public int getErrorCode() {
      return errorCode_;
    }
    private void setErrorCode(int value) {
      
      errorCode_ = value;
    }
    public static final int DURATION_FIELD_NUMBER = 6;
    private long duration_;
    public long getDuration() {
      return duration_;
    }
    private void setDuration(long value) {
      
      duration_ = value;
    }

    // Writes every non-default field, then the unknown fields.
    @Override
    public void a(com.networkbench.com.google.a.i output)
                        throws java.io.IOException {
      // Field numbers here are literals. Changing a *_FIELD_NUMBER constant moves neither these
      // writes nor the matching tags in MERGE_FROM_STREAM.
      if (status_ != 0) {
        output.b(1, status_);
      }
      if (startTime_ != 0L) {
        output.a(2, startTime_);
      }
      if (endTime_ != 0L) {
        output.a(3, endTime_);
      }
      if (retryCount_ != 0) {
        output.b(4, retryCount_);
      }
      if (errorCode_ != 0) {
        output.b(5, errorCode_);
      }
      if (duration_ != 0L) {
        output.a(6, duration_);
      }
      L.a(output);
    }

    // Computes the serialized size once and caches it.
    @Override
    public int d() {
      // M holds -1 until the first call. Later calls return the stored total without looking at
      // the fields again.
      int size = M;
      if (size != -1) return size;

      size = 0;
      // Each branch must mirror the write in a(output) exactly, or the cached size disagrees with
      // the bytes written. For example, with only status_ set to 3 the total is 2 bytes (tag 8 and
      // value 3) plus L.f().
      if (status_ != 0) {
        size += com.networkbench.com.google.a.i
          .h(1, status_);
      }
      if (startTime_ != 0L) {
        size += com.networkbench.com.google.a.i
          .f(2, startTime_);
      }
      if (endTime_ != 0L) {
        size += com.networkbench.com.google.a.i
          .f(3, endTime_);
      }
      if (retryCount_ != 0) {
        size += com.networkbench.com.google.a.i
          .h(4, retryCount_);
      }
      if (errorCode_ != 0) {
        size += com.networkbench.com.google.a.i
          .h(5, errorCode_);
      }
      if (duration_ != 0L) {
        size += com.networkbench.com.google.a.i
          .f(6, duration_);
      }
      size += L.f();
      M = size;
      return size;
    }

    public static ApmProto.CrashInfo parseFrom(
        byte[] data)
        throws t {
      return com.networkbench.com.google.a.q.a(DEFAULT_INSTANCE, data);
    }

    public static ApmProto.CrashInfo.EndpointBuilder newBuilder() {
      return DEFAULT_INSTANCE.ab();
    }
    public static ApmProto.CrashInfo.EndpointBuilder newBuilder(ApmProto.CrashInfo prototype) {
      // The builder starts from the default instance, and prototype is then merged in through b(),
      // the same call the stream parser uses to combine repeated detail fields.
      return (ApmProto.CrashInfo.EndpointBuilder) ((ApmProto.CrashInfo.EndpointBuilder) DEFAULT_INSTANCE.ab())
          .b(prototype);
    }
    
    // Dispatches the generated-message operations: creation, merging, parsing and parser lookup.
    @Override
    protected final Object a(
        com.networkbench.com.google.a.q.k method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CrashInfo();
        }
        case IS_INITIALIZED: {
          // There are no required fields to check, so the default instance is returned for every
          // message.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated or map fields exist, so this step has no work to do.
          return null;
        }
        case NEW_BUILDER: {
          return new ApmProto.CrashInfo.EndpointBuilder();
        }
        case VISIT: {
          com.networkbench.com.google.a.q.m visitor = 
              (com.networkbench.com.google.a.q.m) arg0;
          ApmProto.CrashInfo other = (ApmProto.CrashInfo) arg1;
          // Presence is passed as "non-zero" on both sides, so a zero in other cannot be told
          // apart from an unset field.
          status_ = visitor.a(status_ != 0,
              status_, other.status_ != 0, other.status_);
          startTime_ = visitor.a(startTime_ != 0L,
              startTime_, other.startTime_ != 0L, other.startTime_);
          endTime_ = visitor.a(endTime_ != 0L,
              endTime_, other.endTime_ != 0L, other.endTime_);
          retryCount_ = visitor.a(retryCount_ != 0,
              retryCount_, other.retryCount_ != 0, other.retryCount_);
          errorCode_ = visitor.a(errorCode_ != 0,
              errorCode_, other.errorCode_ != 0, other.errorCode_);
          duration_ = visitor.a(duration_ != 0L,
              duration_, other.duration_ != 0L, other.duration_);
          com.networkbench.com.google.a.q.j info = com.networkbench.com.google.a.q.j.a;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.networkbench.com.google.a.h input =
              (com.networkbench.com.google.a.h) arg0;
          com.networkbench.com.google.a.n extensionRegistry =
              (com.networkbench.com.google.a.n) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs field number and wire type as (field << 3) | type, so 8, 16, 24, 32,
              // 40 and 48 are fields 1 to 6 as varints. A tag of 0 ends the loop, since field
              // number 0 never occurs.
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognised tags go to a(tag, input). A false return ends the loop just as
                  // tag 0 does.
                  if (!a(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  status_ = input.h();
                  break;
                }
                case 16: {

                  startTime_ = input.g();
                  break;
                }
                case 24: {

                  endTime_ = input.g();
                  break;
                }
                case 32: {

                  retryCount_ = input.h();
                  break;
                }
                case 40: {

                  errorCode_ = input.h();
                  break;
                }
                case 48: {

                  duration_ = input.g();
                  break;
                }
              }
            } catch (t e) {
              // Both failure kinds leave as a RuntimeException wrapping a t that has been passed
              // through e.a(this), so callers see a single unchecked type.
              throw new RuntimeException(e.a(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new t(e.getMessage()).a(this));
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own. Once its loop stops, control falls into this
        // case and the default instance is returned.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation. The volatile PARSER ensures a thread that reads it as
          // non-null also sees the fully built parser, and the lock keeps two threads from both
          // building one.
          if (PARSER == null) {    synchronized (ApmProto.CrashInfo.class) {
              if (PARSER == null) {
                PARSER = 
                    new com.networkbench.com.google.a.q.b<>(DEFAULT_INSTANCE);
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
    

    private static final ApmProto.CrashInfo DEFAULT_INSTANCE = new ApmProto.CrashInfo();
    static {
      // Z() runs once at class load, right after the instance is built and before any builder can
      // be created from it.
      DEFAULT_INSTANCE.Z();
    }
    
    public static ApmProto.CrashInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    private static volatile ag<ApmProto.CrashInfo> PARSER;
    
    public static ag<ApmProto.CrashInfo> parser() {
      return DEFAULT_INSTANCE.W();
    }
    

    /**
     * The working message lives in a. Each setter calls t() before writing to it, and that order
     * must be kept.
     */
    public static final class EndpointBuilder extends
        com.networkbench.com.google.a.q.a<
          ApmProto.CrashInfo, EndpointBuilder> implements
        ac {
      private EndpointBuilder() {
        super(DEFAULT_INSTANCE);
      }
      public int getStatus() {
        return ((ApmProto.CrashInfo) a).getStatus();
      }
      public ApmProto.CrashInfo.EndpointBuilder setStatus(int value) {
        t();
        ((ApmProto.CrashInfo) a).setStatus(value);
        return this;
      }
      public long getStartTime() {
        return ((ApmProto.CrashInfo) a).getStartTime();
      }
      public ApmProto.CrashInfo.EndpointBuilder setStartTime(long value) {
        t();
        ((ApmProto.CrashInfo) a).setStartTime(value);
        return this;
      }
      public long getEndTime() {
        return ((ApmProto.CrashInfo) a).getEndTime();
      }
      public ApmProto.CrashInfo.EndpointBuilder setEndTime(long value) {
        t();
        ((ApmProto.CrashInfo) a).setEndTime(value);
        return this;
      }
      public int getRetryCount() {
        return ((ApmProto.CrashInfo) a).getRetryCount();
      }
      public ApmProto.CrashInfo.EndpointBuilder setRetryCount(int value) {
        t();
        ((ApmProto.CrashInfo) a).setRetryCount(value);
        return this;
      }
      public int getErrorCode() {
        return ((ApmProto.CrashInfo) a).getErrorCode();
      }
      public ApmProto.CrashInfo.EndpointBuilder setErrorCode(int value) {
        t();
        ((ApmProto.CrashInfo) a).setErrorCode(value);
        return this;
      }
      
      
    }
  }

  /**
   * Two strings and one nested CrashInfo. Strings start as "" and the setters reject null, because
   * writing and sizing call isEmpty() on them and would fail on null.
   */
  public static final class ErrorInfo extends
      com.networkbench.com.google.a.q<ErrorInfo, ErrorInfo.NamedDetailBuilder>
      implements ac {
    private ErrorInfo() {
      name_ = "";
      value_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    public String getName() {
      return name_;
    }
    private void setName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      name_ = value;
    }
    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;
    public String getValue() {
      return value_;
    }
    private void setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      value_ = value;
    }
    public static final int DETAIL_FIELD_NUMBER = 3;
    private ApmProto.CrashInfo detail_;
    public ApmProto.CrashInfo getDetail() {
      // Never returns null. An unset detail reads as the CrashInfo default instance, so this
      // getter cannot tell unset apart from an explicitly set empty detail.
      return detail_ == null ? ApmProto.CrashInfo.getDefaultInstance() : detail_;
    }
    private void setDetail(ApmProto.CrashInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      detail_ = value;
    }
    /**
     * Replaces detail_ with the message built by builder.x(). The previous detail_ is not combined
     * with it.
     */
    private void mergeDetail(ApmProto.CrashInfo.EndpointBuilder builder) {
      detail_ = (ApmProto.CrashInfo)builder.x();
    }

    // Writes every non-default field, then the unknown fields.
    @Override
    public void a(com.networkbench.com.google.a.i output)
                        throws java.io.IOException {
      if (!name_.isEmpty()) {
        output.a(1, getName());
      }
      if (!value_.isEmpty()) {
        output.a(2, getValue());
      }
      // detail_ is written whenever it is non-null, even if every field inside it is zero. An
      // empty detail then takes 2 bytes: tag 26 and length 0.
      if (detail_ != null) {
        output.a(3, getDetail());
      }
      L.a(output);
    }

    // Computes the serialized size once and caches it.
    @Override
    public int d() {
      int size = M;
      if (size != -1) return size;

      size = 0;
      // Example: name_ "abc" alone adds 5 bytes, which are tag 10, length 3 and three ASCII bytes.
      if (!name_.isEmpty()) {
        size += com.networkbench.com.google.a.i
          .b(1, getName());
      }
      if (!value_.isEmpty()) {
        size += com.networkbench.com.google.a.i
          .b(2, getValue());
      }
      if (detail_ != null) {
        size += com.networkbench.com.google.a.i
          .c(3, getDetail());
      }
      size += L.f();
      M = size;
      return size;
    }

    public static ApmProto.ErrorInfo parseFrom(
        byte[] data)
        throws t {
      return com.networkbench.com.google.a.q.a(DEFAULT_INSTANCE, data);
    }

    public static ApmProto.ErrorInfo.NamedDetailBuilder newBuilder() {
      return DEFAULT_INSTANCE.ab();
    }
    public static ApmProto.ErrorInfo.NamedDetailBuilder newBuilder(ApmProto.ErrorInfo prototype) {
      return (ApmProto.ErrorInfo.NamedDetailBuilder) ((ApmProto.ErrorInfo.NamedDetailBuilder) DEFAULT_INSTANCE.ab())
          .b(prototype);
    }
    
    // Dispatches the generated-message operations: creation, merging, parsing and parser lookup.
    @Override
    protected final Object a(
        com.networkbench.com.google.a.q.k method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ErrorInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new ApmProto.ErrorInfo.NamedDetailBuilder();
        }
        case VISIT: {
          com.networkbench.com.google.a.q.m visitor = 
              (com.networkbench.com.google.a.q.m) arg0;
          ApmProto.ErrorInfo other = (ApmProto.ErrorInfo) arg1;
          name_ = visitor.a(!name_.isEmpty(),
              name_, !other.name_.isEmpty(), other.name_);
          value_ = visitor.a(!value_.isEmpty(),
              value_, !other.value_.isEmpty(), other.value_);
          // detail_ goes to the visitor as a plain reference pair, with null meaning unset. No
          // non-zero test applies here.
          detail_ = visitor.a(detail_, other.detail_);
          com.networkbench.com.google.a.q.j info = com.networkbench.com.google.a.q.j.a;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.networkbench.com.google.a.h input =
              (com.networkbench.com.google.a.h) arg0;
          com.networkbench.com.google.a.n extensionRegistry =
              (com.networkbench.com.google.a.n) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!a(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited),
                // for example (1 << 3) | 2 = 10.
                case 10: {
                  String s = input.m();

                  name_ = s;
                  break;
                }
                case 18: {
                  String s = input.m();

                  value_ = s;
                  break;
                }
                case 26: {
                  // The builder must be taken from the old detail_ before the parse below
                  // overwrites it. A second field-3 entry in the stream is then merged into the
                  // first instead of replacing it.
                  ApmProto.CrashInfo.EndpointBuilder subBuilder = null;
                  if (detail_ != null) {
                    subBuilder = detail_.ab();
                  }
                  detail_ = input.a(ApmProto.CrashInfo.parser(),
                        extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.b(detail_);
                    detail_ = (ApmProto.CrashInfo) subBuilder.w();
                  }

                  break;
                }
              }
            } catch (t e) {
              throw new RuntimeException(e.a(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new t(e.getMessage()).a(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ApmProto.ErrorInfo.class) {
              if (PARSER == null) {
                PARSER = 
                    new com.networkbench.com.google.a.q.b<>(DEFAULT_INSTANCE);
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
    

    private static final ApmProto.ErrorInfo DEFAULT_INSTANCE = new ApmProto.ErrorInfo();
    static {
      DEFAULT_INSTANCE.Z();
    }
    
    public static ApmProto.ErrorInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    private static volatile ag<ApmProto.ErrorInfo> PARSER;
    
    public static ag<ApmProto.ErrorInfo> parser() {
      return DEFAULT_INSTANCE.W();
    }
    

    public static final class NamedDetailBuilder extends
        com.networkbench.com.google.a.q.a<
          ApmProto.ErrorInfo, NamedDetailBuilder> implements
        ac {
      private NamedDetailBuilder() {
        super(DEFAULT_INSTANCE);
      }
      public String getName() {
        return ((ApmProto.ErrorInfo) a).getName();
      }
      public ApmProto.ErrorInfo.NamedDetailBuilder setName(String value) {
        t();
        ((ApmProto.ErrorInfo) a).setName(value);
        return this;
      }
      public String getValue() {
        return ((ApmProto.ErrorInfo) a).getValue();
      }
      public ApmProto.ErrorInfo.NamedDetailBuilder setValue(String value) {
        t();
        ((ApmProto.ErrorInfo) a).setValue(value);
        return this;
      }
      public ApmProto.CrashInfo getDetail() {
        return ((ApmProto.ErrorInfo) a).getDetail();
      }
      /**
       * This goes through mergeDetail, so the new detail replaces any earlier one rather than
       * combining with it.
       */
      public ApmProto.ErrorInfo.NamedDetailBuilder setDetail(ApmProto.CrashInfo.EndpointBuilder builderForValue) {
        t();
        ((ApmProto.ErrorInfo) a).mergeDetail(builderForValue);
        return this;
      }
      
    }
  }

  /**
   * Same layout and rules as ErrorInfo: two non-null strings and one nested CrashInfo under field
   * numbers 1, 2 and 3.
   */
  public static final class BatteryInfo extends
      com.networkbench.com.google.a.q<BatteryInfo, BatteryInfo.KeyValueDetailBuilder>
      implements ac {
    private BatteryInfo() {
      name_ = "";
      value_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    public String getName() {
      return name_;
    }
    private void setName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      name_ = value;
    }
    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;
    public String getValue() {
      return value_;
    }
    private void setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      value_ = value;
    }
    public static final int DETAIL_FIELD_NUMBER = 3;
    private ApmProto.CrashInfo detail_;
    
    public CrashInfo getDetail() {
      return detail_ == null ? CrashInfo.getDefaultInstance() : detail_;
    }
    private void setDetail(CrashInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      detail_ = value;
    }
    private void mergeDetail(CrashInfo.EndpointBuilder builder) {
      detail_ = (ApmProto.CrashInfo)builder.x();
    }

    // Writes every non-default field, then the unknown fields.
    @Override
    public void a(com.networkbench.com.google.a.i output)
                        throws java.io.IOException {
      if (!name_.isEmpty()) {
        output.a(1, getName());
      }
      if (!value_.isEmpty()) {
        output.a(2, getValue());
      }
      if (detail_ != null) {
        output.a(3, getDetail());
      }
      L.a(output);
    }

    // Computes the serialized size once and caches it.
    @Override
    public int d() {
      int size = M;
      if (size != -1) return size;

      size = 0;
      if (!name_.isEmpty()) {
        size += com.networkbench.com.google.a.i
          .b(1, getName());
      }
      if (!value_.isEmpty()) {
        size += com.networkbench.com.google.a.i
          .b(2, getValue());
      }
      if (detail_ != null) {
        size += com.networkbench.com.google.a.i
          .c(3, getDetail());
      }
      size += L.f();
      M = size;
      return size;
    }

    public static ApmProto.BatteryInfo parseFrom(
        byte[] data)
        throws t {
      return com.networkbench.com.google.a.q.a(DEFAULT_INSTANCE, data);
    }

    public static ApmProto.BatteryInfo.KeyValueDetailBuilder newBuilder() {
      return DEFAULT_INSTANCE.ab();
    }
    public static ApmProto.BatteryInfo.KeyValueDetailBuilder newBuilder(ApmProto.BatteryInfo prototype) {
      return (ApmProto.BatteryInfo.KeyValueDetailBuilder) ((ApmProto.BatteryInfo.KeyValueDetailBuilder) DEFAULT_INSTANCE.ab())
          .b(prototype);
    }
    
    // Dispatches the generated-message operations: creation, merging, parsing and parser lookup.
    @Override
    protected final Object a(
        com.networkbench.com.google.a.q.k method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BatteryInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new ApmProto.BatteryInfo.KeyValueDetailBuilder();
        }
        case VISIT: {
          com.networkbench.com.google.a.q.m visitor = 
              (com.networkbench.com.google.a.q.m) arg0;
          ApmProto.BatteryInfo other = (ApmProto.BatteryInfo) arg1;
          name_ = visitor.a(!name_.isEmpty(),
              name_, !other.name_.isEmpty(), other.name_);
          value_ = visitor.a(!value_.isEmpty(),
              value_, !other.value_.isEmpty(), other.value_);
          detail_ = visitor.a(detail_, other.detail_);
          com.networkbench.com.google.a.q.j info = com.networkbench.com.google.a.q.j.a;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.networkbench.com.google.a.h input =
              (com.networkbench.com.google.a.h) arg0;
          com.networkbench.com.google.a.n extensionRegistry =
              (com.networkbench.com.google.a.n) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!a(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.m();

                  name_ = s;
                  break;
                }
                case 18: {
                  String s = input.m();

                  value_ = s;
                  break;
                }
                // As in ErrorInfo, a repeated field-3 entry merges into the existing detail
                // instead of replacing it.
                case 26: {
                  ApmProto.CrashInfo.EndpointBuilder subBuilder = null;
                  if (detail_ != null) {
                    subBuilder = detail_.ab();
                  }
                  detail_ = input.a(ApmProto.CrashInfo.parser(),
                        extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.b(detail_);
                    detail_ = (ApmProto.CrashInfo) subBuilder.w();
                  }

                  break;
                }
              }
            } catch (t e) {
              throw new RuntimeException(e.a(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new t(e.getMessage()).a(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ApmProto.BatteryInfo.class) {
              if (PARSER == null) {
                PARSER = 
                    new com.networkbench.com.google.a.q.b<>(DEFAULT_INSTANCE);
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
    

    private static final ApmProto.BatteryInfo DEFAULT_INSTANCE = new ApmProto.BatteryInfo();
    static {
      DEFAULT_INSTANCE.Z();
    }
    
    public static ApmProto.BatteryInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    private static volatile ag<ApmProto.BatteryInfo> PARSER;
    
    public static ag<ApmProto.BatteryInfo> parser() {
      return DEFAULT_INSTANCE.W();
    }
    

    public static final class KeyValueDetailBuilder extends
        com.networkbench.com.google.a.q.a<
          ApmProto.BatteryInfo, KeyValueDetailBuilder> implements
        ac {
      private KeyValueDetailBuilder() {
        super(DEFAULT_INSTANCE);
      }
      public String getName() {
        return ((ApmProto.BatteryInfo) a).getName();
      }
      public ApmProto.BatteryInfo.KeyValueDetailBuilder setName(String value) {
        t();
        ((ApmProto.BatteryInfo) a).setName(value);
        return this;
      }
      public String getValue() {
        return ((ApmProto.BatteryInfo) a).getValue();
      }
      public ApmProto.BatteryInfo.KeyValueDetailBuilder setValue(String value) {
        t();
        ((ApmProto.BatteryInfo) a).setValue(value);
        return this;
      }
      public CrashInfo getDetail() {
        return ((ApmProto.BatteryInfo) a).getDetail();
      }
      /**
       * Null is rejected by BatteryInfo.setDetail, which throws NullPointerException.
       */
      public KeyValueDetailBuilder setDetail(CrashInfo value) {
        t();
        ((ApmProto.BatteryInfo) a).setDetail(value);
        return this;
      }
      /**
       * Replaces detail through mergeDetail with the message built from builderForValue.
       */
      public KeyValueDetailBuilder setDetail(
          CrashInfo.EndpointBuilder builderForValue) {
        t();
        ((ApmProto.BatteryInfo) a).mergeDetail(builderForValue);
        return this;
      }
      
    }
  }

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
     * Message with int32 scalars, an optional SessionInfo in field 2, a string-to-int32 map in field
     * 5 and repeated message lists. All setters and adders are private.
     */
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
                    Entry.Builder builderForValue) {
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
                    MemoryInfo.TaggedEndpointBuilder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    Counter.LabeledEndpointBuilder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    BatteryInfo.KeyValueDetailBuilder builderForValue) {
                copyOnWrite();
                ((Crash) instance).addEntry(builderForValue);
                return this;
            }

            public ReportBuilder addEntry(
                    ErrorInfo.NamedDetailBuilder builderForValue) {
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
        /**
         * Stays null until set. Null means absent, and getField2 / getDevice hide that from callers.
         */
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
        private Internal.ProtobufList<Entry> entries = emptyProtobufList();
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

        // Default map entry (string key, int32 value) for the map in field 5.
        private static final class Field5DefaultEntryHolder {
            /**
             * Kept in a nested holder class so the entry is created on first use of the map field,
             * not when Crash loads. The key defaults to "" and the value to 0.
             */
            static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, Integer.valueOf(0));
        }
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

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Crash() {}

        public int getField1() {
            return type_;
        }

        private void setField1(int value) {
            this.type_ = value;
        }

        public SessionProto.SessionInfo getField2() {
            SessionProto.SessionInfo field2 = this.device_;
            // Never returns null. An unset field reads as SessionInfo's default instance, so this
            // getter cannot tell unset apart from set-to-default.
            return field2 == null ? SessionProto.SessionInfo.getDefaultInstance() : field2;
        }

        private void setField2(SessionProto.SessionInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.device_ = value;
        }

        private void setField2(SessionProto.SessionInfo.Builder builderForValue) {
            device_ = builderForValue.build();
        }

        /**
         * Lists start as the shared empty list from emptyProtobufList(). The first change swaps in
         * a mutable copy, so the shared instance is never modified.
         */
        private void ensureField3IsMutable() {
            if (!entries.isModifiable()) {
                entries = GeneratedMessageLite.mutableCopy(entries);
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
            entries.add(index, value);
        }

        private void addField3(Entry.Builder builderForValue) {
            ensureField3IsMutable();
            entries.add(builderForValue.build());
        }

        public LaunchInfo getField4(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
            return events.get(index);
        }

        private void ensureField4IsMutable() {
            if (!events.isModifiable()) {
                events = GeneratedMessageLite.mutableCopy(events);
            }
        }

        private void addField4(LaunchInfo.Builder builderForValue) {
            ensureField4IsMutable();
            events.add(builderForValue.build());
        }

        private MapFieldLite<String, Integer> internalGetField5() {
            return attributes;
        }

        private MapFieldLite<String, Integer> internalGetMutableField5() {
            // Same copy-on-first-write rule as the lists: the map from emptyMapField() is shared,
            // so it is copied before any change. Callers must use the returned map, because
            // attributes may have been replaced.
            if (!attributes.isMutable()) {
                attributes = attributes.mutableCopy();
            }
            return attributes;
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

        public List<DeviceInfo2> getField6List() {
            // Returns the backing list itself, not a copy.
            return details;
        }

        public DeviceInfo2 getField6(int index) {
            return details.get(index);
        }

        private void ensureField6IsMutable() {
            if (!details.isModifiable()) {
                details = GeneratedMessageLite.mutableCopy(details);
            }
        }

        private void addField6(DeviceInfo2.Builder builderForValue) {
            ensureField6IsMutable();
            details.add(builderForValue.build());
        }

        public List<GpsInfo> getField7List() {
            return dbRecords;
        }

        public GpsInfo getField7(int index) {
            return dbRecords.get(index);
        }

        private void ensureField7IsMutable() {
            if (!dbRecords.isModifiable()) {
                dbRecords = GeneratedMessageLite.mutableCopy(dbRecords);
            }
        }

        private void setField8(int value) {
            flagA = value;
        }

        private void setField9(int value) {
            duration = value;
        }

        private void ensureField10IsMutable() {
            if (!errors.isModifiable()) {
                errors = GeneratedMessageLite.mutableCopy(errors);
            }
        }

        private void addField10(MemoryInfo.TaggedEndpointBuilder builderForValue) {
            ensureField10IsMutable();
            errors.add(builderForValue.build());
        }

        public List<Counter> getField11List() {
            return calls;
        }

        public Counter getField11(int index) {
            return calls.get(index);
        }

        private void ensureField11IsMutable() {
            if (!calls.isModifiable()) {
                calls = GeneratedMessageLite.mutableCopy(calls);
            }
        }

        private void addField11(Counter.LabeledEndpointBuilder builderForValue) {
            ensureField11IsMutable();
            calls.add(builderForValue.build());
        }

        public List<BatteryInfo> getField12List() {
            return buckets;
        }

        public BatteryInfo getField12(int index) {
            return buckets.get(index);
        }

        private void ensureField12IsMutable() {
            if (!buckets.isModifiable()) {
                buckets = GeneratedMessageLite.mutableCopy(buckets);
            }
        }

        private void addField12(BatteryInfo.KeyValueDetailBuilder builderForValue) {
            ensureField12IsMutable();
            buckets.add(builderForValue.build());
        }

        private void ensureField13IsMutable() {
            if (!logs.isModifiable()) {
                logs = GeneratedMessageLite.mutableCopy(logs);
            }
        }

        private void addField13(ErrorInfo.NamedDetailBuilder builderForValue) {
            ensureField13IsMutable();
            logs.add(builderForValue.build());
        }

        public List<Config> getField14List() {
            return groups;
        }

        /**
         * Zero when the field never received an element.
         */
        public int getField14Count() {
            return groups.size();
        }

        public Config getField14(int index) {
            return groups.get(index);
        }

        private void ensureField14IsMutable() {
            if (!groups.isModifiable()) {
                groups = GeneratedMessageLite.mutableCopy(groups);
            }
        }

        public List<HttpInfo> getField15List() {
            return tags;
        }

        public HttpInfo getField15(int index) {
            return tags.get(index);
        }

        private void ensureField15IsMutable() {
            if (!tags.isModifiable()) {
                tags = GeneratedMessageLite.mutableCopy(tags);
            }
        }

        public int getField16() {
            return priority;
        }

        private void setField16(int value) {
            priority = value;
        }

        public List<EventMessage> getField17List() {
            return alerts;
        }

        // Accessors below are the names that ReportBuilder, writeTo and VISIT call. Each one
        // works on the same field as the fieldN accessor with the same field number.

        public int getType() {
            return type_;
        }

        private void setType(int value) {
            this.type_ = value;
        }

        public SessionProto.SessionInfo getDevice() {
            SessionProto.SessionInfo device = this.device_;
            // Same as getField2: an unset field reads as SessionInfo's default instance.
            return device == null ? SessionProto.SessionInfo.getDefaultInstance() : device;
        }

        private void setDevice(SessionProto.SessionInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.device_ = value;
        }

        private void setDevice(SessionProto.SessionInfo.Builder builderForValue) {
            device_ = builderForValue.build();
        }

        private void addEntry(Entry.Builder builderForValue) {
            ensureField3IsMutable();
            entries.add(builderForValue.build());
        }

        private void addEntry(LaunchInfo.Builder builderForValue) {
            ensureField4IsMutable();
            events.add(builderForValue.build());
        }

        private MapFieldLite<String, Integer> internalGetAttributes() {
            return attributes;
        }

        public Map<String, Integer> getAttributes() {
            // Read-only wrapper, like getField5Map.
            return Collections.unmodifiableMap(internalGetAttributes());
        }

        private Map<String, Integer> getMutableAttributes() {
            return internalGetMutableField5();
        }

        private void addEntry(DeviceInfo2.Builder builderForValue) {
            ensureField6IsMutable();
            details.add(builderForValue.build());
        }

        /**
         * Field 8, the same field as setField8.
         */
        private void setStatus(int value) {
            flagA = value;
        }

        private void setDuration(int value) {
            duration = value;
        }

        private void addEntry(MemoryInfo.TaggedEndpointBuilder builderForValue) {
            ensureField10IsMutable();
            errors.add(builderForValue.build());
        }

        private void addEntry(Counter.LabeledEndpointBuilder builderForValue) {
            ensureField11IsMutable();
            calls.add(builderForValue.build());
        }

        private void addEntry(BatteryInfo.KeyValueDetailBuilder builderForValue) {
            ensureField12IsMutable();
            buckets.add(builderForValue.build());
        }

        private void addEntry(ErrorInfo.NamedDetailBuilder builderForValue) {
            ensureField13IsMutable();
            logs.add(builderForValue.build());
        }

        public int getPriority() {
            return priority;
        }

        private void setPriority(int value) {
            priority = value;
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
                                            input.readMessage(Entry.parser(), extensionRegistry));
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
                                            input.readMessage(Config.getParser(), extensionRegistry));
                                    break;
                                }
                                case 122: {
                                    if (!tags.isModifiable()) {
                                        tags = GeneratedMessageLite.mutableCopy(tags);
                                    }
                                    tags.add(
                                            input.readMessage(HttpInfo.getParser(), extensionRegistry));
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
