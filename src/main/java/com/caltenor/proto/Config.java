/*
 * Defines the wire messages for the app update check: a request carrying two int32 values, a
 * response wrapping one optional nested AppUpdateInfo, and that record itself. In each class,
 * writeTo and computeSerializedSize test the same fields in the same order and must agree byte for
 * byte. mergeFrom reads tags until the input ends and skips tags it does not know. Fields at their
 * default (0, false, empty string, null) are not written, so after parsing, a missing field and a
 * default one look the same. Every constructor calls clear(), so a new instance starts at those
 * defaults.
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
 * 配置相关请求和应答Proto
 */
public interface Config {
    /**
     * 新版本信息
     */
    final class AppUpdateInfo extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray(); volatile so the double-checked
         * creation below hands the finished array to other threads.
         */
        private static volatile AppUpdateInfo[] _emptyArray;

        public String versionName;
        public String desc;
        public String downloadUrl;
        public boolean forceUpdate;

        /**
         * Creates one zero-length array on first call under the library's lazy-init lock. The
         * second null check stops two racing first calls from each creating one. Sharing it is
         * harmless because an empty array has no slots to change.
         */
        public static AppUpdateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppUpdateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppUpdateInfo() {
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can chain. Strings become ""
         * rather than null, but writeTo still guards against null because the fields are public.
         */
        public AppUpdateInfo clear() {
            versionName = "";
            desc = "";
            downloadUrl = "";
            forceUpdate = false;
            // Marks the cached serialized size as unknown, so the next size query recomputes from
            // the reset fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Skips a string that is null or empty and a flag that is false. Example: with only
         * versionName "1.2.0" set, the output is tag byte 10, length byte 5 and the five UTF-8
         * bytes, seven bytes in all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.versionName != null && !this.versionName.equals("")) {
                output.writeString(1, this.versionName);
            }
            if (this.desc != null && !this.desc.equals("")) {
                output.writeString(2, this.desc);
            }
            if (this.downloadUrl != null && !this.downloadUrl.equals("")) {
                output.writeString(3, this.downloadUrl);
            }
            if (this.forceUpdate != false) {
                output.writeBool(4, this.forceUpdate);
            }
            super.writeTo(output);
        }

        /**
         * Adds the same fields under the same tests as writeTo. If the two drift apart, the length
         * prefix written when this record is nested in CheckAppUpdateInfoResp no longer matches
         * the bytes that follow.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.versionName != null && !this.versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.versionName);
            }
            if (this.desc != null && !this.desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.desc);
            }
            if (this.downloadUrl != null && !this.downloadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.downloadUrl);
            }
            if (this.forceUpdate != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.forceUpdate);
            }
            return size;
        }

        /**
         * A tag packs the field number with the wire type (number times 8 plus type). So 10, 18
         * and 26 are fields 1 to 3 length-delimited, and 32 is field 4 as a varint. A repeated tag
         * overwrites the earlier value, so the last one wins.
         */
        @Override
        public AppUpdateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Skips a field this class does not know and keeps reading. parseUnknownField
                    // returns false on an end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.versionName = input.readString();
                        break;
                    }
                    case 18: {
                        this.desc = input.readString();
                        break;
                    }
                    case 26: {
                        this.downloadUrl = input.readString();
                        break;
                    }
                    case 32: {
                        this.forceUpdate = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance; malformed or truncated data throws
         * InvalidProtocolBufferNanoException instead of returning a partly filled message.
         */
        public static AppUpdateInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppUpdateInfo(), data);
        }

        public static AppUpdateInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppUpdateInfo().mergeFrom(input);
        }
    }

    /**
     * 检查更新；osType 1 Android
     */
    final class CheckAppUpdateInfoReq extends MessageNano {
        private static volatile CheckAppUpdateInfoReq[] _emptyArray;

        public int vercode;
        public int osType;

        public static CheckAppUpdateInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckAppUpdateInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckAppUpdateInfoReq() {
            clear();
        }

        public CheckAppUpdateInfoReq clear() {
            vercode = 0;
            osType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each value as a varint only when non-zero. Example: vercode 5 gives tag byte 8
         * then 5, two bytes. A negative value is sign-extended to a ten-byte varint, eleven bytes
         * with its tag.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vercode != 0) {
                output.writeInt32(1, this.vercode);
            }
            if (this.osType != 0) {
                output.writeInt32(2, this.osType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vercode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.vercode);
            }
            if (this.osType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.osType);
            }
            return size;
        }

        @Override
        public CheckAppUpdateInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8 and 16 are fields 1 and 2 as varints. The same field number with
                    // another wire type falls to the default branch and is skipped.
                    case 8: {
                        this.vercode = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.osType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static CheckAppUpdateInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckAppUpdateInfoReq(), data);
        }

        public static CheckAppUpdateInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckAppUpdateInfoReq().mergeFrom(input);
        }
    }

    final class CheckAppUpdateInfoResp extends MessageNano {
        private static volatile CheckAppUpdateInfoResp[] _emptyArray;

        public AppUpdateInfo info;

        public static CheckAppUpdateInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckAppUpdateInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckAppUpdateInfoResp() {
            clear();
        }

        public CheckAppUpdateInfoResp clear() {
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the nested record as field 1 with a length prefix from its own size count. A
            // null record writes nothing.
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        @Override
        public CheckAppUpdateInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // If a record is already held, the new bytes merge into it. Fields sent in a
                    // later occurrence overwrite earlier ones, and unsent fields keep their
                    // values.
                    case 10: {
                        if (this.info == null) {
                            this.info = new AppUpdateInfo();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                }
            }
        }

        public static CheckAppUpdateInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckAppUpdateInfoResp(), data);
        }

        public static CheckAppUpdateInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckAppUpdateInfoResp().mergeFrom(input);
        }
    }
}
