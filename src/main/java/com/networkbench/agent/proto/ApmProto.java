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

}
