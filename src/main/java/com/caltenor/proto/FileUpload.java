/*
 * Defines the protobuf nano wire messages for obtaining an upload token: a request with one
 * integer file type, and a response with three strings for the token, the access domain and the
 * upload host. Each class follows one cycle: clear() sets defaults, writeTo and
 * computeSerializedSize skip fields that are at their default, and mergeFrom sets fields by tag on
 * top of the defaults a new instance already holds. parseFrom builds a new instance and parses
 * into it. emptyArray returns one shared zero-length array per class, created lazily under the
 * library's lazy-init lock.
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
 * 文件上传相关请求和应答Proto
 */
public interface FileUpload {
    /**
     * 获取上传token
     */
    final class uploadTokenReq extends MessageNano {
        /**
         * Created on first use; volatile pairs with the double check in emptyArray so that readers
         * outside the lock see the finished array.
         */
        private static volatile uploadTokenReq[] _emptyArray;

        public int fileType;

        public static uploadTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock so that threads racing past the first check
                    // create only one array.
                    if (_emptyArray == null) {
                        _emptyArray = new uploadTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public uploadTokenReq() {
            clear();
        }

        /**
         * Sets fileType to 0 and marks the cached size unknown, so later size and write calls
         * reflect only the current values.
         */
        public uploadTokenReq clear() {
            fileType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A file type of 0 is omitted, and a reader's default of 0 restores it.
            if (this.fileType != 0) {
                output.writeInt32(1, this.fileType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the bytes that writeTo emits for field 1. For a value of 5, that is one tag
            // byte plus one varint byte, 2 in total; a negative value takes 10 varint bytes, 11 in
            // total.
            int size = super.computeSerializedSize();
            if (this.fileType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.fileType);
            }
            return size;
        }

        @Override
        public uploadTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 8 is field 1 with the varint wire type (1 << 3 | 0); tag 0 signals the end
                // of input and returns the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips fields this message does not declare; a false result ends parsing
                        // with what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.fileType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Wraps the bytes in a reader and parses them into a new request.
         */
        public static uploadTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new uploadTokenReq(), data);
        }

        public static uploadTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new uploadTokenReq().mergeFrom(input);
        }
    }

    final class uploadTokenResp extends MessageNano {
        private static volatile uploadTokenResp[] _emptyArray;

        public static uploadTokenResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new uploadTokenResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 上传凭证
         */
        public String token;
        /**
         * 文件访问域名，文件地址为 domain/key
         */
        public String domain;
        /**
         * 上传地址
         */
        public String upHost;

        public uploadTokenResp() {
            clear();
        }

        /**
         * The serializers compare these strings with equals, so a reset leaves them empty rather
         * than null; it also marks the cached size unknown.
         */
        public uploadTokenResp clear() {
            token = "";
            domain = "";
            upHost = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty string is not written; a non-empty one is emitted as a tag byte, a length
            // varint and its UTF-8 bytes.
            if (!this.token.equals("")) {
                output.writeString(1, this.token);
            }
            if (!this.domain.equals("")) {
                output.writeString(2, this.domain);
            }
            if (!this.upHost.equals("")) {
                output.writeString(3, this.upHost);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses the same conditions as writeTo. For a 10-character ASCII token, field 1 costs 1
            // tag byte, 1 length byte and 10 data bytes, 12 in total.
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
            }
            if (!this.domain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.domain);
            }
            if (!this.upHost.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.upHost);
            }
            return size;
        }

        @Override
        public uploadTokenResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags 10, 18 and 26 are fields 1 to 3 with the length-delimited wire type 2; for
                // example, 3 << 3 | 2 = 26.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped so that extra fields in the input do not stop
                        // parsing; a false result returns the message as filled so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A later occurrence of the same field replaces the earlier string, so the
                        // last value read is kept.
                        this.token = input.readString();
                        break;
                    }
                    case 18: {
                        this.domain = input.readString();
                        break;
                    }
                    case 26: {
                        this.upHost = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Wraps the bytes in a reader and parses them into a new response through mergeFrom.
         */
        public static uploadTokenResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new uploadTokenResp(), data);
        }

        /**
         * Reads from the reader's current position until tag 0 or a false result from
         * unknown-field skipping, so the shared reader is left advanced past the consumed bytes.
         */
        public static uploadTokenResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new uploadTokenResp().mergeFrom(input);
        }
    }
}
