/*
 * Defines two protobuf nano messages for the subject list, a request and a response, neither with
 * any field of its own, so both encode to zero bytes and parsing one only skips whatever fields
 * the input carries. Each class pairs a lazily built shared empty array with a constructor that
 * resets through clear, a mergeFrom loop that reads tags until the input ends, and two static
 * parseFrom entry points that create a fresh message and hand it to that loop.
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
 * 科目相关请求和应答Proto
 */
public interface Subject {
    /**
     * 科目列表
     */
    final class FetchSubjectListReq extends MessageNano {
        /**
         * Built on the first call to emptyArray; volatile so a thread that sees it non-null also
         * sees the finished array.
         */
        private static volatile FetchSubjectListReq[] _emptyArray;

        public static FetchSubjectListReq[] emptyArray() {
            // Checked before and again inside the lock, so only the first caller allocates and
            // later callers skip the lock.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchSubjectListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FetchSubjectListReq() {
            clear();
        }

        public FetchSubjectListReq clear() {
            // -1 marks the serialized size as not yet computed, so it is worked out again the next
            // time the size is asked for.
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchSubjectListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has no more bytes, which ends the message.
                    case 0:
                        return this;
                    default: {
                        // With no known fields, every tag is skipped here; false comes back for an
                        // end-group tag, which ends this message inside an enclosing group.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Reads the whole array as one message; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static FetchSubjectListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchSubjectListReq(), data);
        }

        public static FetchSubjectListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchSubjectListReq().mergeFrom(input);
        }
    }

    final class FetchSubjectListResp extends MessageNano {
        private static volatile FetchSubjectListResp[] _emptyArray;

        public static FetchSubjectListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchSubjectListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FetchSubjectListResp() {
            clear();
        }

        public FetchSubjectListResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchSubjectListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static FetchSubjectListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchSubjectListResp(), data);
        }

        public static FetchSubjectListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchSubjectListResp().mergeFrom(input);
        }
    }
}
