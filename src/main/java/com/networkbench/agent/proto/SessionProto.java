/*
 * Holds one message type with three strings, an int and two floats, plus the code to write, size,
 * merge and read it in field-numbered form. Everything starts from the static default instance:
 * parseFrom, new builders and the lazily created shared parser. Builders change their own instance
 * only through the private setters. Writing and sizing both leave out a field equal to its default
 * (0, 0.0F or empty), so reading the message back gives that default again.
 */
package com.networkbench.agent.proto;

import com.networkbench.com.google.a.ac;
import com.networkbench.com.google.a.ag;
import com.networkbench.com.google.a.h;
import com.networkbench.com.google.a.i;
import com.networkbench.com.google.a.n;
import com.networkbench.com.google.a.q;
import com.networkbench.com.google.a.t;

import java.io.IOException;

public final class SessionProto {
    private SessionProto() {
    }

    public static void registerAllExtensions(n registry) {
    }

    public static final class SessionInfo
            extends q<SessionInfo, SessionInfo.Builder>
            implements ac {
        /**
         * Field numbers for name, count, type, ratio, score and label. The reader's tags are these
         * numbers times 8 plus a wire type, so RATIO's 4 becomes tag 37 (4*8+5).
         */
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int COUNT_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int RATIO_FIELD_NUMBER = 4;
        public static final int SCORE_FIELD_NUMBER = 5;
        public static final int LABEL_FIELD_NUMBER = 6;
        /**
         * Created in the static block and used by parseFrom, newBuilder, parser and the Builder
         * constructor.
         */
        private static final SessionInfo DEFAULT_INSTANCE;
        /**
         * Volatile so that the double-checked creation in the GET_PARSER case publishes a fully
         * built parser to other threads.
         */
        private static volatile ag<SessionInfo> PARSER;
        private int count_;
        /**
         * A float field counts as present when it compares unequal to 0.0F. -0.0F compares equal,
         * so it is neither written nor treated as set by VISIT, and it reads back as 0.0F; NaN
         * compares unequal and is written.
         */
        private float ratio_;
        private float score_;
        /**
         * Strings default to empty rather than null, and the setters refuse null; the isEmpty
         * checks in writing, sizing and VISIT rely on that.
         */
        private String name_ = "";
        private String type_ = "";
        private String label_ = "";

        private SessionInfo() {
        }

        public static SessionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SessionInfo parseFrom(byte[] data) throws t {
            return q.a(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.ab();
        }

        public static Builder newBuilder(SessionInfo prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).b(prototype);
        }

        public static ag<SessionInfo> parser() {
            return DEFAULT_INSTANCE.W();
        }

        public String getName() {
            return this.name_;
        }

        /**
         * Throws NullPointerException on null so that name_ stays non-null; setType and setLabel
         * have the same guard.
         */
        private void setName(String value) {
            if (value == null)
                throw new NullPointerException();
            this.name_ = value;
        }

        public int getCount() {
            return this.count_;
        }

        private void setCount(int value) {
            this.count_ = value;
        }

        public String getType() {
            return this.type_;
        }

        private void setType(String value) {
            if (value == null)
                throw new NullPointerException();
            this.type_ = value;
        }

        public float getRatio() {
            return this.ratio_;
        }

        private void setRatio(float value) {
            this.ratio_ = value;
        }

        public float getScore() {
            return this.score_;
        }

        private void setScore(float value) {
            this.score_ = value;
        }

        public String getLabel() {
            return this.label_;
        }

        private void setLabel(String value) {
            if (value == null)
                throw new NullPointerException();
            this.label_ = value;
        }

        @Override
        public void a(i output) throws IOException {
            if (!this.name_.isEmpty())
                output.a(1, getName());
            if (this.count_ != 0)
                output.b(2, this.count_);
            if (!this.type_.isEmpty())
                output.a(3, getType());
            if (this.ratio_ != 0.0F)
                output.a(4, this.ratio_);
            if (this.score_ != 0.0F)
                output.a(5, this.score_);
            if (!this.label_.isEmpty())
                output.a(6, getLabel());
            this.L.a(output);
        }

        @Override
        public int d() {
            // M caches the result: any value other than -1 is returned as is. Otherwise the size
            // is summed with the same skip rules as a(i) and stored back.
            int size = this.M;
            if (size != -1)
                return size;
            size = 0;
            if (!this.name_.isEmpty())
                size += i.b(1, getName());
            if (this.count_ != 0)
                size += i.h(2, this.count_);
            if (!this.type_.isEmpty())
                size += i.b(3, getType());
            if (this.ratio_ != 0.0F)
                size += i.b(4, this.ratio_);
            if (this.score_ != 0.0F)
                size += i.b(5, this.score_);
            if (!this.label_.isEmpty())
                size += i.b(6, getLabel());
            // L's f() is added before caching, so the stored size covers everything a(i) writes.
            this.M = size += this.L.f();
            return size;
        }

        @Override
        protected final Object a(q.k method, Object arg1, Object arg2) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SessionInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // No field needs a step here, since all of them are primitives or Strings,
                    // which cannot change in place.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    q.m visitor = (q.m) arg1;
                    SessionInfo other = (SessionInfo) arg2;
                    // Each field is passed with a flag that is true when it differs from its
                    // default, for both this and other, and the visitor's result replaces this
                    // field.
                    this.name_ = visitor.a(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.count_ = visitor.a((this.count_ != 0), this.count_, (other.count_ != 0), other.count_);
                    this.type_ = visitor.a(!this.type_.isEmpty(), this.type_, !other.type_.isEmpty(), other.type_);
                    // The floats go through local copies, but the rule is the same: the visitor
                    // gets a nonzero test for each side, and its result replaces the field.
                    float value = this.ratio_;
                    boolean hasValue = (this.ratio_ != 0.0F);
                    float otherValue = other.ratio_;
                    this.ratio_ = visitor.a(hasValue, value, (other.ratio_ != 0.0F), otherValue);
                    value = this.score_;
                    hasValue = (this.score_ != 0.0F);
                    otherValue = other.score_;
                    this.score_ = visitor.a(hasValue, value, (other.score_ != 0.0F), otherValue);
                    this.label_ = visitor.a(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    h input = (h) arg1;
                    while (!done) {
                        try {
                            // tag 0 marks the end of input; unknown tags are kept as unknown fields
                            int tag = input.a();
                            if (tag != 0) {
                                // 10 and 50 are fields 1 and 6 with type 2, 16 is field 2 with
                                // type 0, 26 is field 3 with type 2, and 37 and 45 are fields 4
                                // and 5 with type 5. A field seen twice keeps its last value.
                                if (tag == 10) {
                                    this.name_ = input.m();
                                    continue;
                                }
                                if (tag == 16) {
                                    this.count_ = input.h();
                                    continue;
                                }
                                if (tag == 26) {
                                    this.type_ = input.m();
                                    continue;
                                }
                                if (tag == 37) {
                                    this.ratio_ = input.e();
                                    continue;
                                }
                                if (tag == 45) {
                                    this.score_ = input.e();
                                    continue;
                                }
                                if (tag == 50) {
                                    this.label_ = input.m();
                                    continue;
                                }
                                // A false result from a(tag, input) ends the loop just as tag 0
                                // does.
                                if (a(tag, input))
                                    continue;
                            }
                            done = true;
                        } catch (t e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).a(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized test skips the lock once PARSER
                    // is set, and the second test inside the lock stops two threads from each
                    // making a parser.
                    if (PARSER == null)
                        synchronized (SessionInfo.class) {
                            if (PARSER == null)
                                PARSER = (ag) new q.b(DEFAULT_INSTANCE);
                        }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs at class load, so DEFAULT_INSTANCE exists before any static method uses it; Z()
            // is called on it once here.
            DEFAULT_INSTANCE = new SessionInfo();
            DEFAULT_INSTANCE.Z();
        }

        /**
         * Every setter calls t() before touching the message in a_4 and returns this for chaining;
         * getters read a_4 directly without t().
         */
        public static final class Builder
                extends q.a<SessionInfo, Builder>
                implements ac {
            private Builder() {
                super(SessionProto.SessionInfo.DEFAULT_INSTANCE);
            }

            public String getName() {
                return ((SessionProto.SessionInfo) this.a_4).getName();
            }

            public Builder setName(String value) {
                t();
                ((SessionProto.SessionInfo) this.a_4).setName(value);
                return this;
            }

            public int getCount() {
                return ((SessionProto.SessionInfo) this.a_4).getCount();
            }

            public Builder setCount(int value) {
                t();
                ((SessionProto.SessionInfo) this.a_4).setCount(value);
                return this;
            }

            public String getType() {
                return ((SessionProto.SessionInfo) this.a_4).getType();
            }

            public Builder setType(String value) {
                t();
                ((SessionProto.SessionInfo) this.a_4).setType(value);
                return this;
            }

            /**
             * Accepts any float, but a ratio of 0.0F or -0.0F set here is left out by a(i) and
             * d().
             */
            public Builder setRatio(float value) {
                t();
                ((SessionProto.SessionInfo) this.a_4).setRatio(value);
                return this;
            }

            public Builder setScore(float value) {
                t();
                ((SessionProto.SessionInfo) this.a_4).setScore(value);
                return this;
            }

            public String getLabel() {
                return ((SessionProto.SessionInfo) this.a_4).getLabel();
            }

            public Builder setLabel(String value) {
                t();
                ((SessionProto.SessionInfo) this.a_4).setLabel(value);
                return this;
            }
        }
    }
}
