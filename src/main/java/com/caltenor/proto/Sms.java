/*
 * Defines the wire messages for requesting an SMS code and for verifying one, as nano protobuf
 * classes grouped under one interface. Each request keeps its fields public, and clear() resets
 * them to "" and 0. writeTo and computeSerializedSize skip any field still at that default, and
 * mergeFrom reads tags back into the same fields. The two response classes declare no fields, so
 * they encode to zero bytes and parsing only skips whatever arrives. Each class also lazily builds
 * one shared zero-length array through emptyArray().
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
 * 短信验证码相关请求和应答Proto
 */
public interface Sms {
    /**
     * 请求短信验证码
     */
    final class RequestSmsCodeReq extends MessageNano {
        /**
         * Shared zero-length array, volatile so that the unlocked first read in emptyArray sees a
         * fully published array once another thread has set it.
         */
        private static volatile RequestSmsCodeReq[] _emptyArray;

        /**
         * Field 1 on the wire; null and "" are both treated as unset when writing.
         */
        public String phoneNumber;
        /**
         * Field 2, encoded as a varint; 0 is never written, so a receiver cannot tell 0 apart from
         * absent.
         */
        public int target;

        /**
         * Double-checked locking on the library-wide lock: the second null test inside the block
         * stops two threads that both saw null from each creating an array, so every caller gets
         * the same instance.
         */
        public static RequestSmsCodeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RequestSmsCodeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear() so fields start at "" and 0 rather than null, and the size cache starts
         * out invalid.
         */
        public RequestSmsCodeReq() {
            clear();
        }

        public RequestSmsCodeReq clear() {
            phoneNumber = "";
            target = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Omits the field when it equals its default, so a freshly cleared message writes
            // nothing for it; computeSerializedSize must use the same test or the reported size
            // would not match the bytes written.
            if (this.phoneNumber != null && !this.phoneNumber.equals("")) {
                output.writeString(1, this.phoneNumber);
            }
            if (this.target != 0) {
                output.writeInt32(2, this.target);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds tag, length and payload for each set field; e.g. an 11-character ASCII
            // phoneNumber adds 1 tag byte + 1 length byte + 11 = 13 bytes, and target = 2 adds 1
            // tag byte + 1 value byte = 2, giving 15.
            int size = super.computeSerializedSize();
            if (this.phoneNumber != null && !this.phoneNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.phoneNumber);
            }
            if (this.target != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.target);
            }
            return size;
        }

        @Override
        public RequestSmsCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until input runs out; fields absent from the input keep whatever value
            // they already had, and a field seen twice ends with the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped and dropped, not stored; parseUnknownField
                        // returns false on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
                    case 10: {
                        this.phoneNumber = input.readString();
                        break;
                    }
                    // Tag 16 = field 2 with wire type 0 (2 << 3 | 0), a varint.
                    case 16: {
                        this.target = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new message; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static RequestSmsCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RequestSmsCodeReq(), data);
        }

        /**
         * Reads from the caller's stream and stops at end of input or at an end-group tag.
         */
        public static RequestSmsCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RequestSmsCodeReq().mergeFrom(input);
        }
    }

    /**
     * Reply to the code request; it has no fields, so it serializes to zero bytes through the base
     * class, and parsing accepts any well-formed input by skipping every field.
     */
    final class RequestSmsCodeResp extends MessageNano {
        private static volatile RequestSmsCodeResp[] _emptyArray;

        public static RequestSmsCodeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RequestSmsCodeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RequestSmsCodeResp() {
            clear();
        }

        public RequestSmsCodeResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RequestSmsCodeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RequestSmsCodeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RequestSmsCodeResp(), data);
        }

        public static RequestSmsCodeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RequestSmsCodeResp().mergeFrom(input);
        }
    }

    /**
     * 校验短信验证码
     */
    final class VerifySmsCodeReq extends MessageNano {
        private static volatile VerifySmsCodeReq[] _emptyArray;

        public String phoneNumber;
        public int target;
        /**
         * Field 3, following the same string rules as phoneNumber.
         */
        public String smsCode;

        public static VerifySmsCodeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VerifySmsCodeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VerifySmsCodeReq() {
            clear();
        }

        /**
         * Resets all three fields; call it before reusing an instance with mergeFrom, since
         * merging only overwrites fields present in the input.
         */
        public VerifySmsCodeReq clear() {
            phoneNumber = "";
            target = 0;
            smsCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.phoneNumber != null && !this.phoneNumber.equals("")) {
                output.writeString(1, this.phoneNumber);
            }
            if (this.target != 0) {
                output.writeInt32(2, this.target);
            }
            if (this.smsCode != null && !this.smsCode.equals("")) {
                output.writeString(3, this.smsCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.phoneNumber != null && !this.phoneNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.phoneNumber);
            }
            if (this.target != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.target);
            }
            if (this.smsCode != null && !this.smsCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.smsCode);
            }
            return size;
        }

        @Override
        public VerifySmsCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.phoneNumber = input.readString();
                        break;
                    }
                    case 16: {
                        this.target = input.readInt32();
                        break;
                    }
                    // Tag 26 = field 3 as a length-delimited string (3 << 3 | 2).
                    case 26: {
                        this.smsCode = input.readString();
                        break;
                    }
                }
            }
        }

        public static VerifySmsCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerifySmsCodeReq(), data);
        }

        public static VerifySmsCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VerifySmsCodeReq().mergeFrom(input);
        }
    }

    /**
     * Same empty shape as RequestSmsCodeResp: no fields, zero encoded bytes, all incoming fields
     * skipped.
     */
    final class VerifySmsCodeResp extends MessageNano {
        private static volatile VerifySmsCodeResp[] _emptyArray;

        public static VerifySmsCodeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VerifySmsCodeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VerifySmsCodeResp() {
            clear();
        }

        public VerifySmsCodeResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public VerifySmsCodeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // With no known fields, every non-zero tag lands here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static VerifySmsCodeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerifySmsCodeResp(), data);
        }

        public static VerifySmsCodeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VerifySmsCodeResp().mergeFrom(input);
        }
    }
}
