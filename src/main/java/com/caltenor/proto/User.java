/*
 * Groups a set of protocol-buffer message classes, built on the protobuf nano runtime, with a few
 * plain Java holder classes that have no wire encoding. Each MessageNano subclass keeps public
 * fields, and its constructor calls clear() to set defaults. writeTo emits the fields in ascending
 * field-number order, computeSerializedSize counts the same bytes, and mergeFrom reads tags until
 * the input ends. The static parseFrom helpers create a fresh instance and merge into it. The only
 * state shared between instances is each class's lazily created zero-length array. RewardItemResp
 * nests RewardInfo records, and the login and registration responses nest a Data.UserProfile
 * message.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.Serializable;

/**
 * Classes nested in an interface are implicitly public and static, so callers name them as
 * User.ClassName and need no outer instance.
 */
public interface User {

    /**
     * Message with one string at field 1; an instance holding "" still encodes to two bytes,
     * because writeTo does not skip empty strings.
     */
    final class CheckPhoneRegisterStateReq extends MessageNano {
        /**
         * Volatile so that a thread which sees a non-null value in the unsynchronized first check
         * also sees the fully built array.
         */
        private static volatile CheckPhoneRegisterStateReq[] _emptyArray = null;

        /**
         * Returns one shared zero-length array, created on first use with double-checked locking;
         * a zero-length array cannot be modified, so handing the same instance to every caller is
         * harmless.
         */
        public static CheckPhoneRegisterStateReq[] emptyArray() {
            if (_emptyArray == null) {
                // Locks on the lock object the nano runtime provides for lazy initialisation
                // rather than on this class.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again inside the lock because another thread may have created the
                    // array between the first check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new CheckPhoneRegisterStateReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must not be null when writeTo runs, since it is passed to writeString with no null
         * check; clear() sets it to "".
         */
        public String phoneNumber;

        /**
         * Calling clear() here keeps the defaults in one place, so a new instance and a cleared
         * instance are identical.
         */
        public CheckPhoneRegisterStateReq() {
            clear();
        }

        /**
         * Setting cachedSize to -1 marks the size as unknown, so the next getSerializedSize
         * recomputes it instead of returning a size for the old contents; returns this so calls
         * can be chained.
         */
        public CheckPhoneRegisterStateReq clear() {
            phoneNumber = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field 1 is written even when empty; for "" that is tag byte 10 followed by a length byte
         * of 0.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.phoneNumber);
            // The MessageNano base writeTo writes nothing, so the output is exactly the field
            // above.
            super.writeTo(output);
        }

        /**
         * Must count exactly what writeTo writes, because MessageNano sizes the output buffer from
         * this value (cached in cachedSize). For phoneNumber "abc" the size is 1 tag byte + 1
         * length byte + 3 bytes = 5.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.phoneNumber);
            return size;
        }

        /**
         * Reads tag/value pairs until end of input and returns this. A field that appears twice
         * keeps the last value, and fields absent from the input keep whatever they held before
         * the merge.
         */
        public CheckPhoneRegisterStateReq
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which the case below turns into a
                // normal return.
                int tag = input.readTag();
                switch (tag) {
                    // End of input ends the merge.
                    case 0:
                        return this;
                    // Unrecognised tags are skipped by parseUnknownField. It returns false only
                    // for an end-group tag, which ends this message so an enclosing parser can
                    // continue.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10: {
                        this.phoneNumber = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * MessageNano.mergeFrom reads the whole byte array and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static CheckPhoneRegisterStateReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckPhoneRegisterStateReq(), data);
        }

        /**
         * Reads from an already positioned stream until it ends or meets an end-group tag; I/O
         * errors propagate to the caller.
         */
        public static CheckPhoneRegisterStateReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckPhoneRegisterStateReq().mergeFrom(input);
        }
    }

    /**
     * Message with one boolean at field 1, written even when false.
     */
    final class CheckPhoneRegisterStateResp extends MessageNano {
        private static volatile CheckPhoneRegisterStateResp[] _emptyArray = null;

        public static CheckPhoneRegisterStateResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckPhoneRegisterStateResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean canRegister;

        public CheckPhoneRegisterStateResp() {
            clear();
        }

        public CheckPhoneRegisterStateResp clear() {
            // false is the default, and a parse of input without field 1 leaves it false.
            canRegister = false;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Written unconditionally, so false still costs two bytes: tag 8 and a varint 0.
            output.writeBool(1, this.canRegister);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeBoolSize gives 2 here (one tag byte plus one value byte) whatever the value,
            // which matches what writeTo emits.
            size += CodedOutputByteBufferNano
                    .computeBoolSize(1, this.canRegister);
            return size;
        }

        public CheckPhoneRegisterStateResp
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
                    case 8: {
                        // The nano reader treats any non-zero varint as true, so 1 and 5 both read
                        // as true.
                        this.canRegister = input.readBool();
                        break;
                    }
                }
            }
        }

        public static CheckPhoneRegisterStateResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckPhoneRegisterStateResp(), data);
        }

        public static CheckPhoneRegisterStateResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckPhoneRegisterStateResp().mergeFrom(input);
        }
    }

    /**
     * Plain holder with no encoding code. Its fields start as null because, unlike the MessageNano
     * classes, it has no clear() to set defaults.
     */
    final class UserPhoneRegisterReq implements Serializable {
        public String mobile;
        public String smsCode;
        public String passwd;
    }

    /**
     * Message with three strings at fields 1–3 and an int32 at field 4. On read, field 4 is
     * limited to a small set of accepted values.
     */
    final class UserSnsLoginReq extends MessageNano {
        private static volatile UserSnsLoginReq[] _emptyArray = null;

        public static UserSnsLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSnsLoginReq[0];
                    }
                }
            }
            // Same lazily created shared zero-length array as in the other message classes.
            return _emptyArray;
        }

        /**
         * 三方账号，外部唯一uid
         */
        public java.lang.String thirdUid;

        /**
         * 三方token
         */
        public java.lang.String thirdToken;

        /**
         * 三方tokenSecret
         */
        public java.lang.String thirdTokenSecret;

        /**
         * Defaults to 1, and mergeFrom only ever stores 1, 2 or 3 here; any other value can only
         * come from direct assignment by the caller.
         */
        public int thirdPlatform;

        public UserSnsLoginReq() {
            clear();
        }

        public UserSnsLoginReq clear() {
            thirdUid = "";
            thirdToken = "";
            thirdTokenSecret = "";
            // The default is 1 rather than 0, so a freshly built request encodes field 4 as tag 32
            // followed by varint 1.
            thirdPlatform = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // All four fields are written unconditionally in field order. None of the three
            // strings may be null, since writeString gets no null check.
            output.writeString(1, this.thirdUid);
            output.writeString(2, this.thirdToken);
            output.writeString(3, this.thirdTokenSecret);
            // writeInt32 encodes a negative value as a 10-byte varint, so only non-negative values
            // keep this field short.
            output.writeInt32(4, this.thirdPlatform);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // With all strings empty and thirdPlatform 1, each field costs two bytes, for 8 in
            // total; this must stay in step with writeTo.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.thirdUid);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.thirdToken);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.thirdTokenSecret);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, this.thirdPlatform);
            return size;
        }

        @Override
        public UserSnsLoginReq
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Same tag loop as the other messages, with an extra value check on field 4.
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
                    // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited strings.
                    case 10: {
                        this.thirdUid = input.readString();
                        break;
                    }
                    case 18: {
                        this.thirdToken = input.readString();
                        break;
                    }
                    case 26: {
                        this.thirdTokenSecret = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        int tmp = input.readInt32();
                        // The value is read first and stored only if it is 1, 2 or 3.
                        switch (tmp) {
                            case 1:
                            case 2:
                            case 3: {
                                this.thirdPlatform = tmp;
                                break;
                            }
                            default: {
                                // This continue restarts the outer while loop, so the value is
                                // dropped and thirdPlatform keeps its previous value; reading 7
                                // into a fresh instance leaves it at 1.
                                continue;
                            }
                        }
                        // Leaves the outer switch after an accepted value, just as the other cases
                        // do.
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance, so fields missing from the data keep the
         * clear() defaults, including thirdPlatform 1.
         */
        public static UserSnsLoginReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSnsLoginReq(), data);
        }

        public static UserSnsLoginReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserSnsLoginReq().mergeFrom(input);
        }
    }

    /**
     * Message with no fields. It does not override writeTo or computeSerializedSize, so the
     * MessageNano base behaviour applies: nothing is written and the size is 0.
     */
    final class UserTokenReq extends MessageNano {
        private static volatile UserTokenReq[] _emptyArray = null;

        public static UserTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserTokenReq() {
            clear();
        }

        /**
         * With no fields to reset, clearing only invalidates the cached size.
         */
        public UserTokenReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * No tag is recognised, so every field in the input is skipped and the instance is
         * unchanged.
         */
        public UserTokenReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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

        /**
         * Any well-formed input parses, because every field is discarded.
         */
        public static UserTokenReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserTokenReq(), data);
        }

        public static UserTokenReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserTokenReq().mergeFrom(input);
        }
    }

    /**
     * Message with a string at field 1 and an int32 at field 2.
     */
    final class UserTokenResp extends MessageNano {
        private static volatile UserTokenResp[] _emptyArray = null;

        public static UserTokenResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserTokenResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String token;
        /**
         * Stored and encoded as a plain int32 with no range check; zero and negative values are
         * carried as they are.
         */
        public int expire;

        public UserTokenResp() {
            clear();
        }

        public UserTokenResp clear() {
            // Both fields go back to their defaults, and both defaults are still written by
            // writeTo.
            token = "";
            expire = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.token);
            // Written even when 0, taking two bytes: tag 16 and varint 0.
            output.writeInt32(2, this.expire);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // For token "ab" and expire 0 the size is 4 + 2 = 6 bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.token);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.expire);
            return size;
        }

        public UserTokenResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is the length-delimited string at field 1.
                    case 10: {
                        this.token = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 as a varint: (2 << 3) | 0.
                    case 16: {
                        this.expire = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserTokenResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserTokenResp(), data);
        }

        public static UserTokenResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserTokenResp().mergeFrom(input);
        }
    }

    /**
     * Message with two strings. Field 1 is always written, and field 2 only when it is non-empty.
     */
    final class UserSetPushIdReq extends MessageNano {
        private static volatile UserSetPushIdReq[] _emptyArray = null;

        public static UserSetPushIdReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSetPushIdReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String pushId;
        /**
         * Must not be null, because writeTo and computeSerializedSize call equals on it.
         */
        public String deviceToken;

        public UserSetPushIdReq() {
            clear();
        }

        public UserSetPushIdReq clear() {
            pushId = "";
            deviceToken = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Written even when empty, unlike deviceToken below.
            output.writeString(1, this.pushId);
            // An empty deviceToken is left out of the encoding entirely; after a round trip the
            // receiver sees it as "" again, because clear() sets that default.
            if (!this.deviceToken.equals("")) {
                output.writeString(2, this.deviceToken);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.pushId);
            // Uses the same test as writeTo, so the computed size and the written bytes agree. For
            // pushId "ab" and deviceToken "" the size is 4, and with deviceToken "xyz" it becomes
            // 4 + 5 = 9.
            if (!this.deviceToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.deviceToken);
            }
            return size;
        }

        /**
         * If field 2 is absent, deviceToken keeps its current value: "" on a fresh instance.
         */
        public UserSetPushIdReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.pushId = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.deviceToken = input.readString();
                        break;
                    }
                }
            }
        }

        public static UserSetPushIdReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetPushIdReq(), data);
        }

        public static UserSetPushIdReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserSetPushIdReq().mergeFrom(input);
        }
    }

    /**
     * Message with no fields, handled like UserTokenReq: it encodes to zero bytes and skips every
     * incoming field.
     */
    final class UserSetPushIdResp extends MessageNano {
        private static volatile UserSetPushIdResp[] _emptyArray = null;

        public static UserSetPushIdResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSetPushIdResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserSetPushIdResp() {
            clear();
        }

        public UserSetPushIdResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag falls to the default branch and is skipped.
         */
        public UserSetPushIdResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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

        public static UserSetPushIdResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetPushIdResp(), data);
        }

        public static UserSetPushIdResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserSetPushIdResp().mergeFrom(input);
        }
    }

    /**
     * Plain Serializable holder for three strings, all null until assigned; nothing in this class
     * validates them.
     */
    final class ResetUserPhonePwdReq implements Serializable {
        /**
         * Java serialization uses this fixed value instead of one computed from the class shape,
         * so a change to the fields alone does not change the stream identifier.
         */
        private static final long serialVersionUID = 4906264304912150940L;
        /**
         * 用户注册手机号
         */
        public java.lang.String mobile;
        /**
         * 短信验证码
         */
        public java.lang.String smsCode;
        /**
         * 用户注册密码
         */
        public java.lang.String passwd;
    }

    /**
     * Has no members and no supertype besides Object, so it carries no data.
     */
    final class ResetUserPhonePwdResp {
    }

    /**
     * Plain Serializable holder for two strings, both null until assigned.
     */
    final class ChangeUserPhonePwdReq implements Serializable {
        /**
         * Fixed stream identifier for Java serialization, as in the other Serializable holders.
         */
        private static final long serialVersionUID = -3272569102595441725L;

        /**
         * 旧密码
         */
        public String oldPwd;

        /**
         * 新密码
         */
        public String pwd;
    }

    /**
     * Has no members and carries no data.
     */
    final class ChangeUserPhonePwdResp {
    }

    /**
     * Message with one string at field 1, written even when empty.
     */
    final class RefreshSessionReq extends MessageNano {
        private static volatile RefreshSessionReq[] _emptyArray = null;

        public static RefreshSessionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefreshSessionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String token;

        public RefreshSessionReq() {
            clear();
        }

        public RefreshSessionReq clear() {
            // Reset to "" so writeTo never receives null from a cleared instance.
            token = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.token);
            super.writeTo(output);
        }

        /**
         * For token "abc" the size is 1 tag byte + 1 length byte + 3 bytes = 5.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.token);
            return size;
        }

        public RefreshSessionReq
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is the length-delimited string at field 1.
                    case 10: {
                        this.token = input.readString();
                        break;
                    }
                }
            }
        }

        public static RefreshSessionReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshSessionReq(), data);
        }

        public static RefreshSessionReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RefreshSessionReq().mergeFrom(input);
        }
    }

    /**
     * Message with one string at field 1, encoded the same way as RefreshSessionReq, so bytes from
     * one parse as the other.
     */
    final class RefreshSessionResp extends MessageNano {
        private static volatile RefreshSessionResp[] _emptyArray = null;

        public static RefreshSessionResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefreshSessionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String sessid;

        public RefreshSessionResp() {
            clear();
        }

        public RefreshSessionResp clear() {
            // A fresh or cleared instance holds "" and encodes to two bytes.
            sessid = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.sessid);
            super.writeTo(output);
        }

        /**
         * Must match writeTo; for an empty sessid the total is 2.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.sessid);
            return size;
        }

        public RefreshSessionResp
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // The last field-1 record in the input wins.
                    case 10: {
                        this.sessid = input.readString();
                        break;
                    }
                }
            }
        }

        public static RefreshSessionResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshSessionResp(), data);
        }

        public static RefreshSessionResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RefreshSessionResp().mergeFrom(input);
        }
    }

    /**
     * Plain Serializable holder for two strings, null until assigned.
     */
    final class UserPhoneLoginReq implements Serializable {
        private static final long serialVersionUID = -8229009078730300025L;
        /**
         * 用户登录手机号
         */
        public java.lang.String mobile;
        /**
         * 用户登录密码
         */
        public java.lang.String passwd;
    }

    /**
     * Message with no fields; it encodes to zero bytes, and parsing it discards every incoming
     * field.
     */
    final class RewardItemReq extends MessageNano {
        private static volatile RewardItemReq[] _emptyArray = null;

        public static RewardItemReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardItemReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RewardItemReq() {
            clear();
        }

        public RewardItemReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is skipped, so the result depends only on whether the input is well formed.
         */
        public RewardItemReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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

        public static RewardItemReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardItemReq(), data);
        }

        public static RewardItemReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RewardItemReq().mergeFrom(input);
        }
    }

    /**
     * Message holding a repeated list of RewardInfo records, each sent as a separate field-1
     * entry.
     */
    final class RewardItemResp extends MessageNano {
        private static volatile RewardItemResp[] _emptyArray = null;

        public static RewardItemResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardItemResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 可领取的奖励列表
         */
        public com.caltenor.proto.User.RewardInfo[] info;

        public RewardItemResp() {
            clear();
        }

        public RewardItemResp clear() {
            // Uses the shared empty array, so clearing allocates nothing.
            info = com.caltenor.proto.User.RewardInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Elements are written one at a time, each with its own tag and length prefix, and
            // null slots are skipped; an array of three with one null produces two records.
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    com.caltenor.proto.User.RewardInfo element = this.info[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Skips the same null elements as writeTo, so the size matches the bytes written.
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    com.caltenor.proto.User.RewardInfo element = this.info[i];
                    if (element != null) {
                        // computeMessageSize adds the tag byte, the length varint and the
                        // element's own size; computing an element's size also caches it in that
                        // element.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Field-1 records add to the existing info array rather than replacing it, so merging into
         * a populated instance keeps the earlier elements.
         */
        public RewardItemResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                        // Counts how many consecutive records, starting with the current one,
                        // carry tag 10, then rewinds the input so they can be read below.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Starting at the current length makes the new records append after the
                        // existing ones.
                        int i = this.info == null ? 0 : this.info.length;
                        com.caltenor.proto.User.RewardInfo[] newArray =
                                new com.caltenor.proto.User.RewardInfo[i + arrayLength];
                        // When there is nothing to keep, the copy is skipped.
                        if (i != 0) {
                            System.arraycopy(this.info, 0, newArray, 0, i);
                        }
                        // Reads every counted record except the last, calling readTag after each
                        // one to consume the next tag 10 that was already counted. With 2 existing
                        // elements and 3 incoming records the new array has length 5; slots 2 and
                        // 3 are filled here and slot 4 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.caltenor.proto.User.RewardInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last record is read without a following readTag, so the outer loop
                        // reads the next tag itself.
                        newArray[i] = new com.caltenor.proto.User.RewardInfo();
                        input.readMessage(newArray[i]);
                        // info is replaced only after all records are read; if reading throws, it
                        // keeps its previous array.
                        this.info = newArray;
                        break;
                    }
                }
            }
        }

        public static RewardItemResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardItemResp(), data);
        }

        public static RewardItemResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RewardItemResp().mergeFrom(input);
        }
    }

    /**
     * One reward record: an int32 at field 1 whose accepted values are limited on read, and a
     * plain int32 at field 2.
     */
    final class RewardInfo extends MessageNano {

        private static volatile RewardInfo[] _emptyArray = null;

        public static RewardInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RewardInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults to 1, and mergeFrom only stores 1 or 2.
         */
        public int item;

        /**
         * Carried as any int32 with no range check.
         */
        public int amount;


        public RewardInfo() {
            clear();
        }

        public RewardInfo clear() {
            // A fresh record encodes as four bytes: tag 8 with value 1, then tag 16 with value 0.
            item = 1;
            amount = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Both fields are written unconditionally, in field order.
            output.writeInt32(1, this.item);
            output.writeInt32(2, this.amount);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must mirror writeTo, because the enclosing RewardItemResp relies on this size for
            // each element's length prefix.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.item);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.amount);
            return size;
        }

        public RewardInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        int tmp = input.readInt32();
                        // Values other than 1 and 2 are dropped.
                        switch (tmp) {
                            case 1:
                            case 2: {
                                this.item = tmp;
                                break;
                            }
                            default: {
                                // Restarts the outer loop without storing, so item keeps its
                                // previous value; reading 3 into a fresh record leaves it at 1.
                                continue;
                            }
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint, stored without checking.
                    case 16: {
                        this.amount = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RewardInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardInfo(), data);
        }

        public static RewardInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RewardInfo().mergeFrom(input);
        }
    }

    /**
     * Message with a string at field 1 and an int32 at field 2 that accepts only 1 or 2 on read.
     */
    final class UserSetAvatarReq extends MessageNano {
        private static volatile UserSetAvatarReq[] _emptyArray = null;

        public static UserSetAvatarReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSetAvatarReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String avatar;
        /**
         * Defaults to 1; mergeFrom stores only 1 or 2.
         */
        public int type;

        public UserSetAvatarReq() {
            clear();
        }

        public UserSetAvatarReq clear() {
            avatar = "";
            // With the default 1, a cleared instance encodes field 2 as tag 16 followed by varint
            // 1.
            type = 1;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Both fields are written even at their defaults, so an empty avatar with type 1
            // encodes to four bytes.
            output.writeString(1, this.avatar);
            output.writeInt32(2, this.type);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // For avatar "ab" and type 2 the size is 4 + 2 = 6.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.avatar);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.type);
            return size;
        }

        public UserSetAvatarReq
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is the length-delimited string at field 1.
                    case 10: {
                        this.avatar = input.readString();
                        break;
                    }
                    case 16: {
                        int tmp = input.readInt32();
                        // As with the other checked int fields, values other than 1 and 2 are
                        // discarded.
                        switch (tmp) {
                            case 1:
                            case 2: {
                                this.type = tmp;
                                break;
                            }
                            default: {
                                // Jumps back to read the next tag, so type is left unchanged.
                                continue;
                            }
                        }
                        break;
                    }
                }
            }
        }

        public static UserSetAvatarReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetAvatarReq(), data);
        }

        public static UserSetAvatarReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserSetAvatarReq().mergeFrom(input);
        }
    }

    /**
     * Message with one string at field 1, written even when empty.
     */
    final class UserSetAvatarResp extends MessageNano {
        private static volatile UserSetAvatarResp[] _emptyArray = null;

        public static UserSetAvatarResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSetAvatarResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 头像的完整URL
         */
        public String fullurl;

        public UserSetAvatarResp() {
            clear();
        }

        public UserSetAvatarResp clear() {
            // Reset to "" so a cleared instance still encodes without a null check failing.
            fullurl = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.fullurl);
            super.writeTo(output);
        }

        /**
         * For fullurl "abc" the size is 5: tag, length and three bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.fullurl);
            return size;
        }

        public UserSetAvatarResp
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is the length-delimited string at field 1.
                    case 10: {
                        this.fullurl = input.readString();
                        break;
                    }
                }
            }
        }

        public static UserSetAvatarResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetAvatarResp(), data);
        }

        public static UserSetAvatarResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserSetAvatarResp().mergeFrom(input);
        }
    }

    /**
     * Message with a string at field 1 and an int32 at field 2 that accepts only 1 or 2 on read,
     * laid out like UserSetAvatarReq.
     */
    final class UserSetNicknameReq extends MessageNano {
        private static volatile UserSetNicknameReq[] _emptyArray = null;

        public static UserSetNicknameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSetNicknameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 用户的昵称
         */
        public String nickname;
        /**
         * Defaults to 1; values other than 1 and 2 from the wire are not stored.
         */
        public int type;

        public UserSetNicknameReq() {
            clear();
        }

        public UserSetNicknameReq clear() {
            nickname = "";
            // Both fields are reset, so a reused instance does not carry over a type from an
            // earlier parse.
            type = 1;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Both fields are written unconditionally; nickname must not be null.
            output.writeString(1, this.nickname);
            output.writeInt32(2, this.type);
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Must match writeTo; a cleared instance gives 2 + 2 = 4.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.nickname);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.type);
            return size;
        }

        public UserSetNicknameReq
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.nickname = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        int tmp = input.readInt32();
                        switch (tmp) {
                            case 1:
                            case 2: {
                                this.type = tmp;
                                break;
                            }
                            default: {
                                // Drops an unaccepted value and moves on to the next tag.
                                continue;
                            }
                        }
                        break;
                    }
                }
            }
        }

        public static UserSetNicknameReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetNicknameReq(), data);
        }

        public static UserSetNicknameReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserSetNicknameReq().mergeFrom(input);
        }
    }

    /**
     * Message with no fields; it encodes to zero bytes and skips every incoming field.
     */
    final class UserSetNicknameResp extends MessageNano {
        private static volatile UserSetNicknameResp[] _emptyArray = null;

        public static UserSetNicknameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserSetNicknameResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserSetNicknameResp() {
            clear();
        }

        public UserSetNicknameResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is skipped.
         */
        public UserSetNicknameResp
        mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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

        public static UserSetNicknameResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetNicknameResp(), data);
        }

        public static UserSetNicknameResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserSetNicknameResp().mergeFrom(input);
        }
    }

    /**
     * 登录应答
     */
    final class UserLoginResp extends MessageNano {
        /**
         * Has no explicit initialiser; a static reference field starts as null anyway, which is
         * what emptyArray checks for.
         */
        private static volatile UserLoginResp[] _emptyArray;

        /**
         * Nested message at field 1; it stays null until it is set or read, and writeTo then
         * leaves it out.
         */
        public Data.UserProfile profile;
        /**
         * String at field 2, omitted from the encoding when null or empty.
         */
        public String sessId;

        public static UserLoginResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLoginResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserLoginResp() {
            clear();
        }

        public UserLoginResp clear() {
            // null rather than an empty object, so a cleared response encodes with no field 1 at
            // all.
            profile = null;
            sessId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Only a non-null profile is written, as tag 10, a length prefix and the nested
            // message's own bytes.
            if (this.profile != null) {
                output.writeMessage(1, this.profile);
            }
            // Unlike most classes here, this check tolerates null as well as "" and writes
            // neither.
            if (this.sessId != null && !this.sessId.equals("")) {
                output.writeString(2, this.sessId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Applies the same two conditions as writeTo. With profile null and sessId "" the size
            // is 0, so the response encodes to no bytes.
            int size = super.computeSerializedSize();
            if (this.profile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.profile);
            }
            if (this.sessId != null && !this.sessId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sessId);
            }
            return size;
        }

        @Override
        public UserLoginResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1, the length-delimited nested profile.
                    case 10: {
                        // A profile object is created only when none exists, so a repeated field 1
                        // or a merge into a populated response combines into the existing profile
                        // instead of replacing it.
                        if (this.profile == null) {
                            this.profile = new Data.UserProfile();
                        }
                        // readMessage limits the nested parse to the length prefix and then
                        // resumes this loop after it.
                        input.readMessage(this.profile);
                        break;
                    }
                    // Tag 18 is field 2, the length-delimited sessId; the last occurrence wins.
                    case 18: {
                        this.sessId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Fields absent from the data stay at the clear() defaults: profile null and sessId "".
         */
        public static UserLoginResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLoginResp(), data);
        }

        public static UserLoginResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserLoginResp().mergeFrom(input);
        }
    }

    /**
     * 手机号注册应答（注册后即登录）
     */
    final class UserPhoneRegisterResp extends MessageNano {
        /**
         * Uses the same field numbers and wire types as UserLoginResp, so bytes written by either
         * class parse into the other.
         */
        private static volatile UserPhoneRegisterResp[] _emptyArray;

        /**
         * Null until set or read, and then omitted by writeTo.
         */
        public Data.UserProfile profile;
        public String sessId;

        public static UserPhoneRegisterResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPhoneRegisterResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserPhoneRegisterResp() {
            clear();
        }

        public UserPhoneRegisterResp clear() {
            // Reset to null so a cleared response writes no field 1.
            profile = null;
            sessId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A null profile is skipped; a non-null one is written as a length-prefixed nested
            // message.
            if (this.profile != null) {
                output.writeMessage(1, this.profile);
            }
            // Both null and "" leave field 2 out.
            if (this.sessId != null && !this.sessId.equals("")) {
                output.writeString(2, this.sessId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors the two writeTo conditions; with only sessId "ab" set the size is 1 + 1 + 2
            // = 4.
            int size = super.computeSerializedSize();
            if (this.profile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.profile);
            }
            if (this.sessId != null && !this.sessId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sessId);
            }
            return size;
        }

        @Override
        public UserPhoneRegisterResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 reads field 1 into the existing profile, or into a new one if none is
                    // set.
                    case 10: {
                        if (this.profile == null) {
                            this.profile = new Data.UserProfile();
                        }
                        // The nested parse is bounded by the record's length prefix.
                        input.readMessage(this.profile);
                        break;
                    }
                    // Tag 18 is field 2, the length-delimited sessId.
                    case 18: {
                        this.sessId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new instance; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static UserPhoneRegisterResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPhoneRegisterResp(), data);
        }

        public static UserPhoneRegisterResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserPhoneRegisterResp().mergeFrom(input);
        }
    }
}
