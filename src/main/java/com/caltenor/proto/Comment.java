/*
 * Two protobuf nano messages with no fields, a request and a response, with identical code paths.
 * Each constructor calls clear, which resets the cached size. mergeFrom reads tags until the input
 * ends and skips each one as unknown, so any well-formed bytes decode to an empty message.
 * parseFrom wraps construction plus merge, either for a byte array or for an already open coded
 * stream.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Comment {

    final class StudentReceiveFreeReq extends MessageNano{
        private static volatile StudentReceiveFreeReq[] _emptyArray;

        /**
         * Double-checked locking: the volatile field lets readers skip the shared nano lock once
         * the single zero-length array exists.
         */
        public static StudentReceiveFreeReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check inside the lock stops two threads from both creating the
                // array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StudentReceiveFreeReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public StudentReceiveFreeReq(){
            clear();
        }

        public StudentReceiveFreeReq clear() {
            // -1 tells MessageNano that the serialized size is unknown, so getSerializedSize
            // recomputes it instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public StudentReceiveFreeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, which ends the merge normally.
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    default: {
                        // parseUnknownField skips the field and returns false for an end-group
                        // tag, which also ends the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        /**
         * The static MessageNano.mergeFrom wraps the array in a coded input and turns truncated or
         * malformed data into InvalidProtocolBufferNanoException.
         */
        public static StudentReceiveFreeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentReceiveFreeReq(), data);
        }

        /**
         * Unlike the array overload, this one lets an IOException from the stream propagate
         * unchanged.
         */
        public static StudentReceiveFreeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentReceiveFreeReq().mergeFrom(input);
        }
    }
    /**
     * Same shape as the request message: nothing is read from a payload, so a parsed instance
     * carries no data.
     */
    final class StudentReceiveFreeResp extends MessageNano{
        private static volatile StudentReceiveFreeResp[] _emptyArray;

        public static StudentReceiveFreeResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StudentReceiveFreeResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        public StudentReceiveFreeResp(){
            clear();
        }

        public StudentReceiveFreeResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public StudentReceiveFreeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is skipped, so the loop only advances through the input until it ends.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        /**
         * Empty or fully unknown input both produce an empty response object.
         */
        public static StudentReceiveFreeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentReceiveFreeResp(), data);
        }

        public static StudentReceiveFreeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentReceiveFreeResp().mergeFrom(input);
        }
    }
}
