/*
 * Defines protobuf-nano messages for two share exchanges: a request and response for share
 * content, and a report request with an empty response. Each class clears to defaults in its
 * constructor, writes only non-zero ints and non-empty strings, and parses by looping over wire
 * tags until the input ends, skipping unknown fields. ShareReportResp declares no fields, so it
 * relies on the base class for writing and sizing and discards every field it reads. The only
 * state shared between classes is InternalNano.LAZY_INIT_LOCK, held only while each class's empty
 * array is created.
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
 * 分享相关请求和应答Proto
 */
public interface Share {
    /**
     * 获取分享内容
     */
    final class ShareInfoReq extends MessageNano {
        /**
         * Holds one zero-length array per class, created on first use and published through
         * volatile.
         */
        private static volatile ShareInfoReq[] _emptyArray;

        /**
         * Field 1, varint; 0 is the default and is never written.
         */
        public int sharePoint;
        /**
         * Field 2, length-delimited string; null and "" both count as absent when writing.
         */
        public String extraParam;

        /**
         * Double-checked locking under the shared nano lock; later calls return the same array.
         */
        public static ShareInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareInfoReq() {
            clear();
        }

        /**
         * Constructor and clear() agree on defaults, so a reused instance matches a new one once
         * clear() is called.
         */
        public ShareInfoReq clear() {
            sharePoint = 0;
            extraParam = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // sharePoint 5 writes tag 8 and value 5, 2 bytes; a negative value takes 11 bytes as a
            // sign-extended varint.
            if (this.sharePoint != 0) {
                output.writeInt32(1, this.sharePoint);
            }
            if (this.extraParam != null && !this.extraParam.equals("")) {
                output.writeString(2, this.extraParam);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sharePoint != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.sharePoint);
            }
            // extraParam "k=v" gives 1 + 1 + 3 = 5 bytes; this condition must match writeTo's or
            // size and output disagree.
            if (this.extraParam != null && !this.extraParam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.extraParam);
            }
            return size;
        }

        @Override
        public ShareInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and lost; an end-group tag stops parsing and
                        // returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.sharePoint = input.readInt32();
                        break;
                    }
                    // 18 = (2 << 3) | 2, field 2 as a string.
                    case 18: {
                        this.extraParam = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Malformed input raises InvalidProtocolBufferNanoException rather than returning a partly
         * filled message.
         */
        public static ShareInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareInfoReq(), data);
        }

        public static ShareInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response with three string fields numbered 1 to 3; none are required, and any that are
     * missing stay "".
     */
    final class ShareInfoResp extends MessageNano {
        private static volatile ShareInfoResp[] _emptyArray;

        /**
         * Field 1; the other fields follow in declaration order as fields 2 and 3.
         */
        public String text;
        public String imgsrc;
        public String url;

        public static ShareInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareInfoResp() {
            clear();
        }

        public ShareInfoResp clear() {
            text = "";
            imgsrc = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The three strings are written in field order, each skipped when null or empty.
            if (this.text != null && !this.text.equals("")) {
                output.writeString(1, this.text);
            }
            if (this.imgsrc != null && !this.imgsrc.equals("")) {
                output.writeString(2, this.imgsrc);
            }
            if (this.url != null && !this.url.equals("")) {
                output.writeString(3, this.url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: text "hi", imgsrc "" and url "u" give (1 + 1 + 2) + 0 + (1 + 1 + 1) = 7
            // bytes.
            if (this.text != null && !this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            if (this.imgsrc != null && !this.imgsrc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.imgsrc);
            }
            if (this.url != null && !this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }
            return size;
        }

        @Override
        public ShareInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; a duplicate field
                    // keeps its last value.
                    case 10: {
                        this.text = input.readString();
                        break;
                    }
                    case 18: {
                        this.imgsrc = input.readString();
                        break;
                    }
                    case 26: {
                        this.url = input.readString();
                        break;
                    }
                }
            }
        }

        public static ShareInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareInfoResp(), data);
        }

        public static ShareInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareInfoResp().mergeFrom(input);
        }
    }

    /**
     * 上报分享
     */
    final class ShareReportReq extends MessageNano {
        /**
         * Same lazily created empty-array holder as the other classes.
         */
        private static volatile ShareReportReq[] _emptyArray;

        /**
         * Field 1, varint, like sharePoint in ShareInfoReq, but this message adds targetId as
         * field 2 and platform as field 3.
         */
        public int sharePoint;
        public String targetId;
        /**
         * Field 3, varint; 0 is the default and is never written.
         */
        public int platform;

        public static ShareReportReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareReportReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareReportReq() {
            clear();
        }

        /**
         * Both ints reset to 0 and targetId to "", so a cleared report serializes to zero bytes.
         */
        public ShareReportReq clear() {
            sharePoint = 0;
            targetId = "";
            platform = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sharePoint != 0) {
                output.writeInt32(1, this.sharePoint);
            }
            if (this.targetId != null && !this.targetId.equals("")) {
                output.writeString(2, this.targetId);
            }
            // platform is written last because it is field 3, after the string in field 2.
            if (this.platform != 0) {
                output.writeInt32(3, this.platform);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sharePoint != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.sharePoint);
            }
            if (this.targetId != null && !this.targetId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.targetId);
            }
            // platform 2 adds 1 + 1 = 2 bytes; with sharePoint 1 and targetId "a" the total is 2 +
            // 3 + 2 = 7 bytes.
            if (this.platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.platform);
            }
            return size;
        }

        @Override
        public ShareReportReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 (sharePoint) as a varint.
                    case 8: {
                        this.sharePoint = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.targetId = input.readString();
                        break;
                    }
                    // 24 = (3 << 3) | 0, field 3 as a varint, unlike field 3 in the other
                    // messages, which are strings.
                    case 24: {
                        this.platform = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static ShareReportReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareReportReq(), data);
        }

        public static ShareReportReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareReportReq().mergeFrom(input);
        }
    }

    /**
     * Fieldless message: it overrides neither writeTo nor computeSerializedSize, so it serializes
     * to whatever the base class produces.
     */
    final class ShareReportResp extends MessageNano {
        /**
         * Same lazily created empty-array holder as the other classes.
         */
        private static volatile ShareReportResp[] _emptyArray;

        public static ShareReportResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareReportResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareReportResp() {
            clear();
        }

        /**
         * There are no fields to reset; only the cached size is marked unknown.
         */
        public ShareReportResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ShareReportResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Every non-zero tag lands here, so any fields in the data are skipped and
                        // discarded; only an end-group tag ends parsing early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * An empty array parses to a valid instance, since the first readTag returns 0.
         */
        public static ShareReportResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareReportResp(), data);
        }

        public static ShareReportResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareReportResp().mergeFrom(input);
        }
    }
}
