/*
 * Defines the student-side wire messages for fetching a profile, binding to and finding a teacher,
 * setting an address and submitting authority info. Requests with scalar fields are nano protobuf
 * classes with public fields, a clear() that resets them to 0 and "", writeTo and
 * computeSerializedSize that skip defaults, and a tag-switch mergeFrom. Messages that hold a type
 * from Data are plain holder classes with no encoding methods. Fieldless classes encode to zero
 * bytes and their parsers skip every incoming field. Each nano class shares a lazily built empty
 * array through emptyArray().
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
 * 学生相关请求和应答Proto
 */
public interface Student {
    /**
     * 获取学生资料
     */
    final class FetchProfileReq extends MessageNano {
        /**
         * Lazily created shared empty array: a volatile field, checked again under
         * InternalNano.LAZY_INIT_LOCK.
         */
        private static volatile FetchProfileReq[] _emptyArray;

        public static FetchProfileReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchProfileReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FetchProfileReq() {
            clear();
        }

        /**
         * Only invalidates the size cache, as there are no fields to reset.
         */
        public FetchProfileReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * With no known fields, every tag except 0 is skipped, so any well-formed input parses to
         * the same empty message.
         */
        @Override
        public FetchProfileReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static FetchProfileReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchProfileReq(), data);
        }

        public static FetchProfileReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchProfileReq().mergeFrom(input);
        }
    }

    /**
     * 学生资料应答；Data.Student 不是 nano 消息，所以本应答是普通类（同 Exam.FetchExamInfoResp）
     */
    final class FetchProfileResp {
        /**
         * Plain public field, null until set; nothing in this class reads or writes it on the
         * wire.
         */
        public Data.Student student;
    }

    /**
     * 绑定老师
     */
    final class StudentBindTeacherReq extends MessageNano {
        private static volatile StudentBindTeacherReq[] _emptyArray;

        /**
         * Field 1 varint; unlike StudentFindTeacherReq.teacherId this is an int, and 0 is never
         * sent.
         */
        public int teacherId;
        /**
         * Field 2 varint; 0 is treated as unset and omitted.
         */
        public int gender;
        /**
         * Field 3 string; null and "" are both omitted.
         */
        public String userName;

        public static StudentBindTeacherReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StudentBindTeacherReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StudentBindTeacherReq() {
            clear();
        }

        /**
         * Resets every field to its default; mergeFrom does not, so reusing an instance needs this
         * call first.
         */
        public StudentBindTeacherReq clear() {
            teacherId = 0;
            gender = 0;
            userName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when non-default, in field-number order; e.g. teacherId
            // 5, gender 0 and userName "" write just tag 8 then value 5, two bytes in all.
            if (this.teacherId != 0) {
                output.writeInt32(1, this.teacherId);
            }
            if (this.gender != 0) {
                output.writeInt32(2, this.gender);
            }
            if (this.userName != null && !this.userName.equals("")) {
                output.writeString(3, this.userName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test the same conditions as writeTo so the cached size equals the bytes
            // written; for the example above it returns 2 (one tag byte plus one varint byte).
            if (this.teacherId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.teacherId);
            }
            if (this.gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gender);
            }
            if (this.userName != null && !this.userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.userName);
            }
            return size;
        }

        @Override
        public StudentBindTeacherReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any other tag is skipped; an end-group tag stops parsing and returns what
                    // was read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = field 1 as a varint (1 << 3 | 0).
                    case 8: {
                        this.teacherId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.gender = input.readInt32();
                        break;
                    }
                    // Tag 26 = field 3 as a length-delimited string (3 << 3 | 2).
                    case 26: {
                        this.userName = input.readString();
                        break;
                    }
                }
            }
        }

        public static StudentBindTeacherReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentBindTeacherReq(), data);
        }

        public static StudentBindTeacherReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentBindTeacherReq().mergeFrom(input);
        }
    }

    /**
     * Bind reply with no fields: zero encoded bytes, every received field skipped.
     */
    final class StudentBindTeacherResp extends MessageNano {
        private static volatile StudentBindTeacherResp[] _emptyArray;

        public static StudentBindTeacherResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StudentBindTeacherResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StudentBindTeacherResp() {
            clear();
        }

        public StudentBindTeacherResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public StudentBindTeacherResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static StudentBindTeacherResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentBindTeacherResp(), data);
        }

        public static StudentBindTeacherResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentBindTeacherResp().mergeFrom(input);
        }
    }

    /**
     * 查找老师（按老师编号或老师ID）
     */
    final class StudentFindTeacherReq extends MessageNano {
        private static volatile StudentFindTeacherReq[] _emptyArray;

        /**
         * Field 1 string, sent only when non-empty; the two lookup keys are independent, so both
         * go out if both are set.
         */
        public String teacherNo;
        /**
         * Field 2, held as a String here although the bind request holds teacherId as an int.
         */
        public String teacherId;

        public static StudentFindTeacherReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StudentFindTeacherReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StudentFindTeacherReq() {
            clear();
        }

        public StudentFindTeacherReq clear() {
            teacherNo = "";
            teacherId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null or empty keys are omitted, so a request with neither key set encodes to zero
            // bytes.
            if (this.teacherNo != null && !this.teacherNo.equals("")) {
                output.writeString(1, this.teacherNo);
            }
            if (this.teacherId != null && !this.teacherId.equals("")) {
                output.writeString(2, this.teacherId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.teacherNo != null && !this.teacherNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.teacherNo);
            }
            if (this.teacherId != null && !this.teacherId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.teacherId);
            }
            return size;
        }

        @Override
        public StudentFindTeacherReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 = field 1, length-delimited (1 << 3 | 2).
                    case 10: {
                        this.teacherNo = input.readString();
                        break;
                    }
                    // Tag 18 = field 2, length-delimited (2 << 3 | 2).
                    case 18: {
                        this.teacherId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array parse; a key absent from the bytes stays "" from the constructor's clear().
         */
        public static StudentFindTeacherReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentFindTeacherReq(), data);
        }

        public static StudentFindTeacherReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentFindTeacherReq().mergeFrom(input);
        }
    }

    /**
     * Plain holder for the found teacher; teacher is null until assigned, and the class has no
     * encoding methods.
     */
    final class StudentFindTeacherResp {
        public Data.Teacher teacher;
    }

    /**
     * 设置地址
     */
    final class SetAddressReq {
        /**
         * Fields start as null, null and 0 by Java field initialization; there is no clear() or
         * wire method here to set other defaults.
         */
        public Data.Region region;
        public String address;
        public int examId;
    }

    /**
     * Address reply with no fields; encodes to zero bytes.
     */
    final class SetAddressResp extends MessageNano {
        private static volatile SetAddressResp[] _emptyArray;

        public static SetAddressResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetAddressResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetAddressResp() {
            clear();
        }

        public SetAddressResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every tag until end of input or an end-group tag.
         */
        @Override
        public SetAddressResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SetAddressResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetAddressResp(), data);
        }

        public static SetAddressResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetAddressResp().mergeFrom(input);
        }
    }

    /**
     * 认证
     */
    final class AuthorityReq {
        /**
         * Plain holder: name and authinfo start null, and nothing here serializes them.
         */
        public String name;
        public Data.Authority authinfo;
    }

    /**
     * Authority reply, with the same empty shape as SetAddressResp.
     */
    final class AuthorityResp extends MessageNano {
        private static volatile AuthorityResp[] _emptyArray;

        public static AuthorityResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuthorityResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AuthorityResp() {
            clear();
        }

        /**
         * Only resets the size cache.
         */
        public AuthorityResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public AuthorityResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Wraps the array through MessageNano.mergeFrom and returns a new instance; with no
         * fields, the result carries no data whatever the bytes held.
         */
        public static AuthorityResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthorityResp(), data);
        }

        /**
         * Stream variant; consumes tags from the caller's stream up to its end or an end-group
         * tag.
         */
        public static AuthorityResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AuthorityResp().mergeFrom(input);
        }
    }
}
