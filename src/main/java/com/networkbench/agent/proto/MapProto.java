/*
 * Holds one message type with an int status, five string fields and a string-to-string header map,
 * along with the code that writes it, sizes it, merges it and reads it back in field-numbered
 * form. The static default instance is the starting point for parsing, for new builders and for
 * the shared parser. Builders change their own instance only through the private setters. Writing
 * and sizing walk the fields in the same order with the same checks, so a field left at 0 or empty
 * is neither written nor counted, and reading the message back yields that default again.
 */
package com.networkbench.agent.proto;

import com.networkbench.com.google.a.aa;
import com.networkbench.com.google.a.ac;
import com.networkbench.com.google.a.ag;
import com.networkbench.com.google.a.at;
import com.networkbench.com.google.a.h;
import com.networkbench.com.google.a.i;
import com.networkbench.com.google.a.n;
import com.networkbench.com.google.a.q;
import com.networkbench.com.google.a.t;
import com.networkbench.com.google.a.z;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class MapProto {
    private MapProto() {
    }

    public static void registerAllExtensions(n registry) {
    }

    public static final class MapMessage
            extends q<MapMessage, MapMessage.Builder>
            implements ac {
        /**
         * Field numbers used by a(i), d() and the stream reader. The reader's tags are these
         * numbers times 8 plus a wire type, so TITLE's 2 becomes tag 18 (2*8+2).
         */
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int SUMMARY_FIELD_NUMBER = 3;
        public static final int DETAIL_FIELD_NUMBER = 4;
        public static final int SOURCE_FIELD_NUMBER = 5;
        public static final int MESSAGE_FIELD_NUMBER = 6;
        public static final int HEADERS_FIELD_NUMBER = 7;
        /**
         * Created once in the static block. parseFrom, newBuilder and parser all start from it,
         * and the Builder constructor hands it to its superclass.
         */
        private static final MapMessage DEFAULT_INSTANCE;
        /**
         * Volatile so that the double-checked creation in the GET_PARSER case publishes a fully
         * built parser to other threads.
         */
        private static volatile ag<MapMessage> PARSER;
        /**
         * Only touched in the VISIT case, where it is OR-ed with the other message's bits.
         */
        private int bitField;
        private int status_;
        /**
         * Starts as aa.a(). Before entries are put in, mutableHeaders and the stream reader
         * replace it with headers_.b() whenever headers_.d() is false.
         */
        private aa<String, String> headers_ = aa.a();
        /**
         * Strings default to empty rather than null, and the setters refuse null; the isEmpty
         * checks in writing, sizing and VISIT rely on that.
         */
        private String title_ = "";
        private String summary_ = "";
        private String detail_ = "";
        private String source_ = "";
        private String message_ = "";

        private MapMessage() {
        }

        public static MapMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MapMessage parseFrom(byte[] data) throws t {
            return q.a(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.ab();
        }

        public static Builder newBuilder(MapMessage prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.ab()).b(prototype);
        }

        public static ag<MapMessage> parser() {
            return DEFAULT_INSTANCE.W();
        }

        public int getStatus() {
            return this.status_;
        }

        private void setStatus(int value) {
            this.status_ = value;
        }

        public String getTitle() {
            return this.title_;
        }

        private void setTitle(String value) {
            // Throws NullPointerException on null so that title_ keeps a non-null value; the other
            // string setters carry the same guard.
            if (value == null)
                throw new NullPointerException();
            this.title_ = value;
        }

        public String getSummary() {
            return this.summary_;
        }

        private void setSummary(String value) {
            if (value == null)
                throw new NullPointerException();
            this.summary_ = value;
        }

        public String getDetail() {
            return this.detail_;
        }

        private void setDetail(String value) {
            if (value == null)
                throw new NullPointerException();
            this.detail_ = value;
        }

        public String getSource() {
            return this.source_;
        }

        private void setSource(String value) {
            if (value == null)
                throw new NullPointerException();
            this.source_ = value;
        }

        public String getMessage() {
            return this.message_;
        }

        private void setMessage(String value) {
            if (value == null)
                throw new NullPointerException();
            this.message_ = value;
        }

        private aa<String, String> internalGetHeaders() {
            return this.headers_;
        }

        /**
         * Swaps in headers_.b() when headers_.d() is false, then returns the field, so callers
         * always write into the map now stored in headers_.
         */
        private aa<String, String> mutableHeaders() {
            if (!this.headers_.d())
                this.headers_ = this.headers_.b();
            return this.headers_;
        }

        @Deprecated
        public Map<String, String> getHeaderMapDeprecated() {
            return getHeaders();
        }

        /**
         * Read-only view over the stored map; changes go through the Builder's putAllHeaders,
         * which reaches mutableHeaderMap.
         */
        public Map<String, String> getHeaders() {
            return Collections.unmodifiableMap(internalGetHeaders());
        }

        private Map<String, String> mutableHeaderMap() {
            return mutableHeaders();
        }

        @Override
        public void a(i output) throws IOException {
            if (this.status_ != 0)
                output.b(1, this.status_);
            if (!getTitle().isEmpty())
                output.a(2, getTitle());
            if (!getSummary().isEmpty())
                output.a(3, getSummary());
            if (!getDetail().isEmpty())
                output.a(4, getDetail());
            if (!getSource().isEmpty())
                output.a(5, getSource());
            if (!getMessage().isEmpty())
                output.a(6, getMessage());
            for (Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>) internalGetHeaders().entrySet())
                MapProto.MapMessage.MapEntryDefaults.ENTRY.a(output, 7, entry.getKey(), entry.getValue());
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
            if (this.status_ != 0)
                size += i.h(1, this.status_);
            if (!getTitle().isEmpty())
                size += i.b(2, getTitle());
            if (!getSummary().isEmpty())
                size += i.b(3, getSummary());
            if (!getDetail().isEmpty())
                size += i.b(4, getDetail());
            if (!getSource().isEmpty())
                size += i.b(5, getSource());
            if (!getMessage().isEmpty())
                size += i.b(6, getMessage());
            // Adds one ENTRY size per header entry, matching the one record per entry that a(i)
            // writes.
            for (Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>) internalGetHeaders().entrySet())
                size += MapProto.MapMessage.MapEntryDefaults.ENTRY.a(7, entry.getKey(), entry.getValue());
            // L's f() is added before caching, so the stored size covers everything a(i) writes.
            this.M = size += this.L.f();
            return size;
        }

        @Override
        protected final Object a(q.k method, Object arg1, Object arg2) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MapMessage();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // headers_ is the only field that needs a step here; the other fields are an
                    // int and Strings, which cannot change in place.
                    this.headers_.c();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    q.m visitor = (q.m) arg1;
                    MapMessage other = (MapMessage) arg2;
                    // Each field is passed with a flag that is true when it differs from its
                    // default (nonzero or non-empty), for both this and other, and the visitor's
                    // result replaces this field.
                    boolean hasStatus = (this.status_ != 0);
                    int status = this.status_;
                    boolean otherHasStatus = (other.status_ != 0);
                    int otherStatus = other.status_;
                    this.status_ = visitor.a(hasStatus, status, otherHasStatus, otherStatus);
                    this.title_ = visitor.a(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                    this.summary_ = visitor.a(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                    this.detail_ = visitor.a(!this.detail_.isEmpty(), this.detail_, !other.detail_.isEmpty(), other.detail_);
                    this.source_ = visitor.a(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                    this.message_ = visitor.a(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                    this.headers_ = visitor.a((aa<String, String>) this.headers_, other.internalGetHeaders());
                    // Only when the visitor is q.j.a does bitField take on the other message's
                    // bits.
                    if (visitor == q.j.a)
                        this.bitField |= other.bitField;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    h input = (h) arg1;
                    n registry = (n) arg2;
                    while (!done) {
                        try {
                            // tag 0 marks the end of input; unknown tags are kept as unknown fields
                            int tag = input.a();
                            if (tag != 0) {
                                // Tags are field number times 8 plus wire type: 8 is field 1 with
                                // type 0, and 18 to 58 in steps of 8 are fields 2 to 7 with type
                                // 2. A scalar or string field seen twice keeps its last value.
                                if (tag == 8) {
                                    this.status_ = input.h();
                                    continue;
                                }
                                if (tag == 18) {
                                    this.title_ = input.m();
                                    continue;
                                }
                                if (tag == 26) {
                                    this.summary_ = input.m();
                                    continue;
                                }
                                if (tag == 34) {
                                    this.detail_ = input.m();
                                    continue;
                                }
                                if (tag == 42) {
                                    this.source_ = input.m();
                                    continue;
                                }
                                if (tag == 50) {
                                    this.message_ = input.m();
                                    continue;
                                }
                                // Field 7 arrives one entry at a time. Before ENTRY reads a key
                                // and value into headers_, the map gets the same b() swap as in
                                // mutableHeaders, so repeated tag 58 records add up in the map.
                                if (tag == 58) {
                                    if (!this.headers_.d())
                                        this.headers_ = this.headers_.b();
                                    MapProto.MapMessage.MapEntryDefaults.ENTRY.a(this.headers_, input, registry);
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
                        synchronized (MapMessage.class) {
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
            DEFAULT_INSTANCE = new MapMessage();
            DEFAULT_INSTANCE.Z();
        }

        /**
         * Every setter calls t() before touching the message in a_4 and returns this for chaining;
         * getters read a_4 directly without t().
         */
        public static final class Builder
                extends q.a<MapMessage, Builder>
                implements ac {
            private Builder() {
                super(MapProto.MapMessage.DEFAULT_INSTANCE);
            }

            public int getStatus() {
                return ((MapProto.MapMessage) this.a_4).getStatus();
            }

            public Builder setTitle(String value) {
                t();
                ((MapProto.MapMessage) this.a_4).setTitle(value);
                return this;
            }

            public Builder setSummary(String value) {
                t();
                ((MapProto.MapMessage) this.a_4).setSummary(value);
                return this;
            }

            public Builder setDetail(String value) {
                t();
                ((MapProto.MapMessage) this.a_4).setDetail(value);
                return this;
            }

            public Builder setSource(String value) {
                t();
                ((MapProto.MapMessage) this.a_4).setSource(value);
                return this;
            }

            public Builder setMessage(String value) {
                t();
                ((MapProto.MapMessage) this.a_4).setMessage(value);
                return this;
            }

            @Deprecated
            public Map<String, String> getHeaderMapDeprecated() {
                return getHeaders();
            }

            /**
             * Wraps the message's already read-only view a second time, so callers still cannot
             * change headers through it.
             */
            public Map<String, String> getHeaders() {
                return Collections.unmodifiableMap(
                        ((MapProto.MapMessage) this.a_4).getHeaders());
            }

            /**
             * Puts every entry of values into the message's header map through mutableHeaderMap;
             * per Map.putAll, a key already present takes the new value.
             */
            public Builder putAllHeaders(Map<String, String> values) {
                t();
                ((MapProto.MapMessage) this.a_4).mutableHeaderMap().putAll(values);
                return this;
            }
        }

        private static final class MapEntryDefaults {
            /**
             * Key and value are both STRING with empty defaults. The same ENTRY is used for
             * writing, sizing and reading field 7.
             */
            static final z<String, String> ENTRY = z.a(at.a.STRING, "", at.a.STRING, "");
        }
    }
}
