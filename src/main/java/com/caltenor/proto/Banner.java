/*
 * Carries one int32, position, to and from protobuf wire bytes. The base class sizes the output
 * with computeSerializedSize and fills it with writeTo, so both must treat the field the same way.
 * parseFrom builds a fresh instance and runs mergeFrom until the input ends. A position of 0 is
 * never written, so 0 and an absent field read back the same.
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
 * 广告位相关请求Proto
 */
public interface Banner {
    /**
     * 广告位列表
     */
    final class AdvBannerReq extends MessageNano {
        /**
         * Created once, on the first call to emptyArray. It is volatile so the unlocked null check
         * sees a fully built array, and the locked recheck stops a second allocation.
         */
        private static volatile AdvBannerReq[] _emptyArray;

        public int position;

        public static AdvBannerReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdvBannerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdvBannerReq() {
            clear();
        }

        public AdvBannerReq clear() {
            position = 0;
            // -1 marks any stored serialized size as stale after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.position != 0) {
                output.writeInt32(1, this.position);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.position);
            }
            return size;
        }

        @Override
        public AdvBannerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0). If field 1 appears
                    // twice, the later value overwrites the earlier one.
                    case 8: {
                        this.position = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AdvBannerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdvBannerReq(), data);
        }

        public static AdvBannerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdvBannerReq().mergeFrom(input);
        }
    }
}
