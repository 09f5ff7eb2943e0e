/*
 * Defines the protobuf nano wire messages for submitting feedback: a request that carries an
 * integer user type and two strings, and a response with no fields. Each message sets its defaults
 * in clear(), writes only non-default fields in writeTo, counts the same fields in
 * computeSerializedSize, and reads them back by tag in mergeFrom. Because of this, a field left at
 * its default travels as its absence. The static parseFrom methods create a new instance and fill
 * it through mergeFrom, and emptyArray hands out one shared zero-length array per class.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 意见反馈相关请求和应答Proto
 */
public interface Feedback {
    /**
     * 提交反馈
     */
    final class feedbackAddReq extends MessageNano {
        /**
         * Volatile so that a thread that sees a non-null value without taking the lock also sees
         * the finished array.
         */
        private static volatile feedbackAddReq[] _emptyArray;

        public int userType;
        public String content;
        public String contact;

        public static feedbackAddReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again inside the lock because another thread may have created the
                    // array while this one waited; without this check, two arrays could be built.
                    if (_emptyArray == null) {
                        _emptyArray = new feedbackAddReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public feedbackAddReq() {
            clear();
        }

        /**
         * Resets every field to its wire default and marks the cached size as unknown (-1), so the
         * next size query is recomputed. The constructor relies on this, so a new request starts
         * with empty strings rather than null.
         */
        public feedbackAddReq clear() {
            userType = 0;
            content = "";
            contact = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A user type of 0 is not written at all; a reader gets 0 back from clear(), so
            // omitting it loses nothing.
            if (this.userType != 0) {
                output.writeInt32(1, this.userType);
            }
            // Null and empty strings are both skipped, so a null content is sent the same as an
            // empty one and decodes as empty.
            if (this.content != null && !this.content.equals("")) {
                output.writeString(2, this.content);
            }
            if (this.contact != null && !this.contact.equals("")) {
                output.writeString(3, this.contact);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test exactly the same conditions as writeTo so that the reported size equals
            // the number of bytes actually written.
            int size = super.computeSerializedSize();
            if (this.userType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.userType);
            }
            if (this.content != null && !this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            if (this.contact != null && !this.contact.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.contact);
            }
            return size;
        }

        @Override
        public feedbackAddReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is the field number shifted left three bits plus the wire type: 8 is
                // field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited
                // strings. Tag 0 marks the end of the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped so that bytes carrying extra fields still
                        // parse; a false result stops parsing and keeps the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // If the same tag appears again, it overwrites the earlier value, so the
                        // last occurrence wins.
                        this.userType = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.content = input.readString();
                        break;
                    }
                    case 26: {
                        this.contact = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Wraps the bytes in a reader and fills a new instance through the instance mergeFrom.
         */
        public static feedbackAddReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new feedbackAddReq(), data);
        }

        public static feedbackAddReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new feedbackAddReq().mergeFrom(input);
        }
    }

    final class feedbackAddResp extends MessageNano {
        private static volatile feedbackAddResp[] _emptyArray;

        public static feedbackAddResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new feedbackAddResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public feedbackAddResp() {
            clear();
        }

        /**
         * There are no fields to reset, so only the cached size is invalidated.
         */
        public feedbackAddResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public feedbackAddResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static feedbackAddResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new feedbackAddResp(), data);
        }

        public static feedbackAddResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new feedbackAddResp().mergeFrom(input);
        }
    }
}
