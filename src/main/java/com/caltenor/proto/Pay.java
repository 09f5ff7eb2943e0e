/*
 * Defines protobuf-nano messages for a payment exchange: a token request, a response carrying a
 * token string, a trade id and an optional nested parameter message, two standalone parameter
 * messages, and a result query request and response. Every class follows one pattern. clear() sets
 * defaults and resets cachedSize. computeSerializedSize() and writeTo() emit only non-default
 * fields, under identical conditions. mergeFrom() loops over wire tags until the input ends. The
 * only state shared between classes is InternalNano.LAZY_INIT_LOCK, taken while each class lazily
 * creates its empty array; message fields are public and mutable, with no locking.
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
 * 支付相关请求和应答Proto
 */
public interface Pay {
    /**
     * 获取支付token；channel 1 微信, 2 支付宝
     */
    final class PayTokenReq extends MessageNano {
        /**
         * Holds one zero-length array for this class; volatile so a thread that sees it non-null
         * outside the lock also sees the fully built array.
         */
        private static volatile PayTokenReq[] _emptyArray;

        /**
         * Field 1, varint; 0 is the default and is never written, so an explicit 0 and an unset
         * value look the same after a round trip.
         */
        public int channel;
        public int targetType;
        /**
         * Field 3, length-delimited string; null and "" are both treated as absent when writing.
         */
        public String targetId;

        /**
         * Double-checked locking: the first check skips the lock once the array exists, and the
         * second check inside the lock stops two racing threads from each creating one; every call
         * after the first returns the same instance.
         */
        public static PayTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTokenReq() {
            // Calling clear() here makes strings start as "" rather than null and marks the size
            // as not yet computed.
            clear();
        }

        public PayTokenReq clear() {
            channel = 0;
            targetType = 0;
            targetId = "";
            // -1 means the size is unknown, so the next size request recomputes it instead of
            // reusing a value from before the fields changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Proto3-style default skipping: a zero int costs no bytes at all.
            if (this.channel != 0) {
                output.writeInt32(1, this.channel);
            }
            if (this.targetType != 0) {
                output.writeInt32(2, this.targetType);
            }
            // This condition must stay identical to the one in computeSerializedSize, or the
            // length prefix written for an enclosing message will not match the bytes actually
            // written.
            if (this.targetId != null && !this.targetId.equals("")) {
                output.writeString(3, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from whatever the base class counts, then adds one term per non-default
            // field, mirroring writeTo step for step.
            int size = super.computeSerializedSize();
            if (this.channel != 0) {
                // Tag byte plus varint value: channel 1 gives 1 + 1 = 2 bytes, while a negative
                // int32 is sign-extended to a 10-byte varint, giving 11 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.channel);
            }
            if (this.targetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetType);
            }
            if (this.targetId != null && !this.targetId.equals("")) {
                // Tag byte, varint length, then UTF-8 bytes: "abc" gives 1 + 1 + 3 = 5 bytes, and
                // a two-character CJK string gives 1 + 1 + 6 = 8, since the length counts bytes,
                // not characters.
                size += CodedOutputByteBufferNano.computeStringSize(3, this.targetId);
            }
            return size;
        }

        @Override
        public PayTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 when the input is exhausted, which is what ends the loop for a
                // normal message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and dropped, not kept; parseUnknownField
                        // returns false on an end-group tag, which ends this message early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0, that is field 1 with varint wire type; if field 1 appears
                    // twice, the later value overwrites the earlier one.
                    case 8: {
                        this.channel = input.readInt32();
                        break;
                    }
                    // 16 = (2 << 3) | 0, field 2 as a varint.
                    case 16: {
                        this.targetType = input.readInt32();
                        break;
                    }
                    // 26 = (3 << 3) | 2, field 3 as length-delimited; a tag with the right field
                    // number but another wire type falls to default and is skipped.
                    case 26: {
                        this.targetId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array into a fresh instance; truncated or malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static PayTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTokenReq(), data);
        }

        /**
         * Reads from the stream's current position until a 0 tag or an end-group tag, so the
         * caller decides where the message starts.
         */
        public static PayTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayTokenReq().mergeFrom(input);
        }
    }

    /**
     * token 为 Base64 编码的 WxToken/AliToken
     */
    final class PayTokenResp extends MessageNano {
        private static volatile PayTokenResp[] _emptyArray;

        public int channel;
        public String token;
        public String tradeId;
        /**
         * Field 4, nested message; null when the field was absent, so callers must check before
         * use.
         */
        public PayTokenBean payToken;

        /**
         * Returns the field as is, so the result is null unless field 4 was parsed or set.
         */
        public PayTokenBean getPayToken() {
            return payToken;
        }

        public String getTradeId() {
            return tradeId;
        }

        /**
         * Uses the same field numbers (1 to 6) and string types as WxToken, so bytes written by
         * one parse correctly as the other.
         */
        public static final class PayTokenBean extends MessageNano {
            private static volatile PayTokenBean[] _emptyArray;

            public String partnerid;
            public String prepayid;
            public String noncestr;
            public String timestamp;
            public String sign;
            public String packageValue;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }

            public String getPackageValue() {
                return packageValue;
            }

            /**
             * Same double-checked lazy creation as the outer classes, with its own array field.
             */
            public static PayTokenBean[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PayTokenBean[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PayTokenBean() {
                clear();
            }

            /**
             * All six strings reset to "", so getters on a fresh or cleared bean return empty
             * strings, not null.
             */
            public PayTokenBean clear() {
                partnerid = "";
                prepayid = "";
                noncestr = "";
                timestamp = "";
                sign = "";
                packageValue = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields are written in ascending number order; mergeFrom accepts them in any
                // order, so the order matters only for byte-for-byte output.
                if (this.partnerid != null && !this.partnerid.equals("")) {
                    output.writeString(1, this.partnerid);
                }
                if (this.prepayid != null && !this.prepayid.equals("")) {
                    output.writeString(2, this.prepayid);
                }
                if (this.noncestr != null && !this.noncestr.equals("")) {
                    output.writeString(3, this.noncestr);
                }
                if (this.timestamp != null && !this.timestamp.equals("")) {
                    output.writeString(4, this.timestamp);
                }
                if (this.sign != null && !this.sign.equals("")) {
                    output.writeString(5, this.sign);
                }
                if (this.packageValue != null && !this.packageValue.equals("")) {
                    output.writeString(6, this.packageValue);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.partnerid != null && !this.partnerid.equals("")) {
                    // Example: partnerid "123" and prepayid "ab" with the other four empty give (1
                    // + 1 + 3) + (1 + 1 + 2) = 9 bytes.
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.partnerid);
                }
                if (this.prepayid != null && !this.prepayid.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.prepayid);
                }
                if (this.noncestr != null && !this.noncestr.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.noncestr);
                }
                if (this.timestamp != null && !this.timestamp.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.timestamp);
                }
                if (this.sign != null && !this.sign.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.sign);
                }
                if (this.packageValue != null && !this.packageValue.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, this.packageValue);
                }
                return size;
            }

            @Override
            public PayTokenBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // 10 = (1 << 3) | 2, field 1 as a length-delimited string.
                        case 10: {
                            this.partnerid = input.readString();
                            break;
                        }
                        case 18: {
                            this.prepayid = input.readString();
                            break;
                        }
                        // Tags 26, 34 and 42 are fields 3, 4 and 5, each with wire type 2.
                        case 26: {
                            this.noncestr = input.readString();
                            break;
                        }
                        case 34: {
                            this.timestamp = input.readString();
                            break;
                        }
                        case 42: {
                            this.sign = input.readString();
                            break;
                        }
                        // 50 = (6 << 3) | 2; field 6 holds packageValue.
                        case 50: {
                            this.packageValue = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Byte entry point for a bean parsed on its own rather than nested inside
             * PayTokenResp.
             */
            public static PayTokenBean parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PayTokenBean(), data);
            }

            public static PayTokenBean parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new PayTokenBean().mergeFrom(input);
            }
        }

        public static PayTokenResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayTokenResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayTokenResp() {
            clear();
        }

        public PayTokenResp clear() {
            channel = 0;
            token = "";
            tradeId = "";
            // Reset to null rather than an empty bean so that a cleared response writes no field 4
            // at all.
            payToken = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.channel != 0) {
                output.writeInt32(1, this.channel);
            }
            // Only the string form of the token is checked here; it is written independently of
            // payToken, so a response may carry both, one or neither.
            if (this.token != null && !this.token.equals("")) {
                output.writeString(2, this.token);
            }
            if (this.tradeId != null && !this.tradeId.equals("")) {
                output.writeString(3, this.tradeId);
            }
            // Any non-null bean is written, even an empty one, which still costs tag 34 plus a
            // zero length, 2 bytes.
            if (this.payToken != null) {
                output.writeMessage(4, this.payToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.channel);
            }
            if (this.token != null && !this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.token);
            }
            if (this.tradeId != null && !this.tradeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.tradeId);
            }
            if (this.payToken != null) {
                // Covers the tag, the varint length of the nested message and its body; the nested
                // size is requested from the bean itself, which also refreshes that bean's cached
                // size.
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.payToken);
            }
            return size;
        }

        @Override
        public PayTokenResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 (channel) as a varint.
                    case 8: {
                        this.channel = input.readInt32();
                        break;
                    }
                    // Tags 18 and 26 are fields 2 and 3, both length-delimited strings.
                    case 18: {
                        this.token = input.readString();
                        break;
                    }
                    case 26: {
                        this.tradeId = input.readString();
                        break;
                    }
                    // 34 = (4 << 3) | 2. An existing bean is reused and merged into, so if field 4
                    // appears twice, later non-empty strings overwrite earlier ones and fields
                    // missing from the second copy keep their first values.
                    case 34: {
                        if (this.payToken == null) {
                            this.payToken = new PayTokenBean();
                        }
                        input.readMessage(this.payToken);
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a cleared response, so payToken stays null unless field 4 is present in the
         * data.
         */
        public static PayTokenResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTokenResp(), data);
        }

        public static PayTokenResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayTokenResp().mergeFrom(input);
        }
    }

    /**
     * 微信支付参数
     */
    final class WxToken extends MessageNano {
        /**
         * Same lazily shared empty-array holder as the other classes.
         */
        private static volatile WxToken[] _emptyArray;

        /**
         * Six string fields numbered 1 to 6 in declaration order, laid out exactly like
         * PayTokenBean.
         */
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String packageValue;

        public static WxToken[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WxToken[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WxToken() {
            clear();
        }

        /**
         * Strings reset to "", so a freshly parsed WxToken never exposes null for a field that was
         * absent.
         */
        public WxToken clear() {
            partnerid = "";
            prepayid = "";
            noncestr = "";
            timestamp = "";
            sign = "";
            packageValue = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.partnerid != null && !this.partnerid.equals("")) {
                output.writeString(1, this.partnerid);
            }
            if (this.prepayid != null && !this.prepayid.equals("")) {
                output.writeString(2, this.prepayid);
            }
            if (this.noncestr != null && !this.noncestr.equals("")) {
                output.writeString(3, this.noncestr);
            }
            if (this.timestamp != null && !this.timestamp.equals("")) {
                output.writeString(4, this.timestamp);
            }
            if (this.sign != null && !this.sign.equals("")) {
                output.writeString(5, this.sign);
            }
            // packageValue is field 6; an empty value writes nothing, so on the receiving side it
            // stays "".
            if (this.packageValue != null && !this.packageValue.equals("")) {
                output.writeString(6, this.packageValue);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: noncestr "xyz" and sign "s" with the rest empty give (1 + 1 + 3) + (1 + 1 +
            // 1) = 8 bytes.
            if (this.partnerid != null && !this.partnerid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.partnerid);
            }
            if (this.prepayid != null && !this.prepayid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.prepayid);
            }
            if (this.noncestr != null && !this.noncestr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.noncestr);
            }
            if (this.timestamp != null && !this.timestamp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.timestamp);
            }
            if (this.sign != null && !this.sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.sign);
            }
            if (this.packageValue != null && !this.packageValue.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.packageValue);
            }
            return size;
        }

        @Override
        public WxToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skipping unknown tags lets bytes carrying extra fields still parse into
                        // the six known ones.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.partnerid = input.readString();
                        break;
                    }
                    case 18: {
                        this.prepayid = input.readString();
                        break;
                    }
                    case 26: {
                        this.noncestr = input.readString();
                        break;
                    }
                    case 34: {
                        this.timestamp = input.readString();
                        break;
                    }
                    case 42: {
                        this.sign = input.readString();
                        break;
                    }
                    case 50: {
                        this.packageValue = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Bytes decoded from PayTokenResp.token can be handed to this method when they hold this
         * layout.
         */
        public static WxToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WxToken(), data);
        }

        public static WxToken parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WxToken().mergeFrom(input);
        }
    }

    /**
     * 支付宝支付参数
     */
    final class AliToken extends MessageNano {
        /**
         * Same lazily shared empty-array holder as the other classes.
         */
        private static volatile AliToken[] _emptyArray;

        /**
         * Three string fields numbered 1 to 3 in declaration order.
         */
        public String originParam;
        public String sign;
        public String signType;

        public static AliToken[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AliToken[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AliToken() {
            clear();
        }

        public AliToken clear() {
            originParam = "";
            sign = "";
            signType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each of the three strings is written only when non-null and non-empty, in field
            // order 1, 2, 3.
            if (this.originParam != null && !this.originParam.equals("")) {
                output.writeString(1, this.originParam);
            }
            if (this.sign != null && !this.sign.equals("")) {
                output.writeString(2, this.sign);
            }
            if (this.signType != null && !this.signType.equals("")) {
                output.writeString(3, this.signType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: originParam of 200 ASCII bytes needs a 2-byte varint length, since lengths
            // over 127 take two bytes, so field 1 alone costs 1 + 2 + 200 = 203 bytes.
            if (this.originParam != null && !this.originParam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.originParam);
            }
            if (this.sign != null && !this.sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sign);
            }
            if (this.signType != null && !this.signType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.signType);
            }
            return size;
        }

        @Override
        public AliToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2.
                    case 10: {
                        this.originParam = input.readString();
                        break;
                    }
                    case 18: {
                        this.sign = input.readString();
                        break;
                    }
                    case 26: {
                        this.signType = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array; a string field that is missing stays "".
         */
        public static AliToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AliToken(), data);
        }

        public static AliToken parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AliToken().mergeFrom(input);
        }
    }

    /**
     * 查询支付结果
     */
    final class GetPayResultReq extends MessageNano {
        private static volatile GetPayResultReq[] _emptyArray;

        /**
         * Field 1, length-delimited string; the only field in this request.
         */
        public String tradeId;

        public static GetPayResultReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPayResultReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPayResultReq() {
            clear();
        }

        /**
         * Resets tradeId to "", which writeTo treats as absent, so a cleared request serializes to
         * zero bytes.
         */
        public GetPayResultReq clear() {
            tradeId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // tradeId "T1" costs 1 + 1 + 2 = 4 bytes; an empty or null id writes nothing.
            if (this.tradeId != null && !this.tradeId.equals("")) {
                output.writeString(1, this.tradeId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tradeId != null && !this.tradeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tradeId);
            }
            return size;
        }

        @Override
        public GetPayResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 = (1 << 3) | 2, field 1 as a string; every other tag is skipped.
                    case 10: {
                        this.tradeId = input.readString();
                        break;
                    }
                }
            }
        }

        public static GetPayResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPayResultReq(), data);
        }

        public static GetPayResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPayResultReq().mergeFrom(input);
        }
    }

    /**
     * status 1 处理中, 2 失败, 3 已支付
     */
    final class GetPayResultResp extends MessageNano {
        private static volatile GetPayResultResp[] _emptyArray;

        /**
         * Field 1, varint; 0 is the default and is not written, so a response that arrives with no
         * field 1 parses as status 0, outside the documented values.
         */
        public int status;

        public static GetPayResultResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPayResultResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPayResultResp() {
            clear();
        }

        /**
         * status 0 means unset, matching the value mergeFrom leaves when field 1 is missing.
         */
        public GetPayResultResp clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A status of 3 writes tag 8 then value 3, 2 bytes in total.
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            return size;
        }

        @Override
        public GetPayResultResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint; a repeated field 1 keeps the last value read.
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array parses without error to status 0.
         */
        public static GetPayResultResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPayResultResp(), data);
        }

        public static GetPayResultResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPayResultResp().mergeFrom(input);
        }
    }
}
