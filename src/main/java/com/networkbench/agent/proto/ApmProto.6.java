package com.networkbench.agent.proto;
import com.networkbench.com.google.a.ac;
import com.networkbench.com.google.a.ag;
import com.networkbench.com.google.a.t;

public final class ApmProto {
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

}
