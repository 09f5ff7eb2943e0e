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
        private static volatile uploadTokenReq[] _emptyArray;

        public int fileType;

        public static uploadTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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

        public uploadTokenReq clear() {
            fileType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.fileType != 0) {
                output.writeInt32(1, this.fileType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fileType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.fileType);
            }
            return size;
        }

        @Override
        public uploadTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 8: {
                        this.fileType = input.readInt32();
                        break;
                    }
                }
            }
        }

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

        public uploadTokenResp() {
            clear();
        }

        public uploadTokenResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public uploadTokenResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static uploadTokenResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new uploadTokenResp(), data);
        }

        public static uploadTokenResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new uploadTokenResp().mergeFrom(input);
        }
    }
}
