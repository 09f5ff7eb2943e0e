/*
 * Request and response types for exam calls, in three styles. Plain public-field holders, some
 * Serializable with a fixed serialVersionUID, make up most of them. CheckAvatarResp is decoded by
 * Java serialization through an ObjectInputStream restricted to named classes. The rest are
 * protobuf nano messages, where only ChangeAvatarReq carries a wire field, path as field 1, and
 * the other nano messages skip every field they read. Several response classes have no fields at
 * all.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public interface Exam {

    //考级：更换头像接口请求对象
    final class CheckAvatarReq implements Serializable {
        /**
         * No serialVersionUID is declared, so Java computes one from the class structure; adding,
         * removing or renaming a field changes it, and data serialized earlier no longer reads
         * back.
         */
        public int status;
    }

    //考级：更换头像接口响应对象
    final class CheckAvatarResp implements Serializable {
        /**
         * The same computed-ID rule applies here: any change to these String fields alters the
         * serialization ID that parseFrom checks.
         */
        public String path;
        public String writtenBegin;
        public String title;
        public String pathdemo1;
        public String pathdemo2;
        public String button;
        public String written;
        public String addIcon;
        /**
         * Expects bytes written by ObjectOutputStream holding one CheckAvatarResp; if the
         * top-level object is a plain String, the final cast throws ClassCastException.
         */
        public static CheckAvatarResp parseFrom(byte[] data)throws IOException,ClassNotFoundException{

            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            ObjectInputStream  ois = new ObjectInputStream(bais) {
                // resolveClass runs for each class descriptor in the stream before that class is
                // loaded.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    // Only CheckAvatarResp and String are accepted, so any other class name, such
                    // as a nested object type, throws InvalidClassException and readObject fails.
                    if (!CheckAvatarResp.class.getName().equals(name)
                            && !String.class.getName().equals(name)) {
                        throw new InvalidClassException(name, "Unexpected class in CheckAvatarResp data");
                    }
                    return super.resolveClass(desc);
                }
            };
            return (CheckAvatarResp) ois.readObject();
        }
    }

    //考级：更换头像接口请求对象PN
    final class ChangeAvatarReq extends MessageNano{

        /**
         * Shared zero-length array, created lazily under the nano lock, as in the other messages
         * here.
         */
        private static volatile ChangeAvatarReq[] _emptyArray;

        public static ChangeAvatarReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeAvatarReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChangeAvatarReq() {
            clear();
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written even when path is the empty string set by clear, so an unset path
            // still costs two bytes on the wire.
            output.writeString(1, this.path);
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // MessageNano's base size is 0 for a plain message, so the total is just the path
            // field.
            int size = super.computeSerializedSize();
            // Must stay in step with writeTo, since both count field 1 unconditionally; for path
            // "ab" this gives 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.path);
            return size;
        }
        @Override
        public ChangeAvatarReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // A tag is the field number shifted left by 3, combined with the wire type, so
                // path's tag is (1 << 3) | 2 = 10; any other tag falls to default and is skipped.
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // field 1, length-delimited
                    case 10: {
                        // If field 1 appears more than once, each read overwrites path, so the
                        // last occurrence wins.
                        this.path = input.readString();
                        break;
                    }
                }
            }
        }

        public ChangeAvatarReq clear() {
            // The empty string, not null, is the unset default, and writeTo emits exactly this
            // when nothing has been assigned.
            this.path = "";
            cachedSize = -1;
            return this;
        }

        public String path;
        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException, not a partially
         * filled object.
         */
        public static ChangeAvatarReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeAvatarReq(), data);
        }

        public static ChangeAvatarReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChangeAvatarReq().mergeFrom(input);
        }
    }

    //考级：更换头像接口响应对象PN
    final class ChangeAvatarResp extends MessageNano{
        /**
         * No wire fields; reading only confirms that the payload parses.
         */
        private static volatile ChangeAvatarResp[] _emptyArray;

        public static ChangeAvatarResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeAvatarResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ChangeAvatarResp(){
            clear();
        }

        public ChangeAvatarResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is skipped, so a response with any fields decodes to the same empty object.
         */
        @Override
        public ChangeAvatarResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        public static ChangeAvatarResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeAvatarResp(), data);
        }

        public static ChangeAvatarResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChangeAvatarResp().mergeFrom(input);
        }
    }

    //考级：查询是否考级接口响应对象
    final class IsExamResp {
        /**
         * Plain holder with no serialization support of its own.
         */
        public boolean isExam;

        public String text;

        public boolean isAlert;
    }

    //录制视频：获取视频信息
    final class GetVideoInfoResp extends MessageNano{
        /**
         * Field-less nano message: parsing consumes the bytes but keeps nothing from them.
         */
        private static volatile GetVideoInfoResp[] _emptyArray;

        public static GetVideoInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetVideoInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        public GetVideoInfoResp(){
            clear();
        }

        public GetVideoInfoResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * No field cases exist, so each tag reaches the default branch and is skipped until
         * readTag returns 0.
         */
        @Override
        public GetVideoInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        public static GetVideoInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetVideoInfoResp(), data);
        }

        public static GetVideoInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetVideoInfoResp().mergeFrom(input);
        }
    }

    //重新录制视频：清除上传列表请求对象，再录制一遍
    final class ReRecordedVideoReq implements Serializable{
        /**
         * A fixed ID keeps serialized instances readable across compatible changes, such as an
         * added field.
         */
        private static final long serialVersionUID = -1535407347771125633L;
        public int examId;

        public int subjectId;
    }

    //重新录制视频：清除上传列表响应对象，再录制一遍
    final class ReRecordedVideoResp {

    }

    //公用：考级信息重置接口
    final class ResetExamStatusReq implements Serializable {
        /**
         * Same fixed-ID rule as the other Serializable requests; it must change only when old data
         * should be rejected.
         */
        private static final long serialVersionUID = 7062604126027392908L;
        public int examId;
    }

    final class ResetExamStatusResp {

    }

    //公用：获取考级信息接口请求对象
    final class FetchExamInfoReq implements Serializable {
        /**
         * Keep this value unchanged unless instances serialized before the change must stop
         * deserializing.
         */
        private static final long serialVersionUID = 1868432907664792392L;
        public int examId;
    }

    //公用：获取考级信息接口响应对象
    final class FetchExamInfoResp {
        /**
         * Not Serializable, unlike its request; it only groups four values from Data.
         */
        public Data.ExamInfo info;

        public Data.Sy vocalMusic;

        public Data.RepairImg repairImg;

        public Data.RepairPay repairPay;
    }

    //公用：获取考级书籍列表接口响应对象
    final class FetchExamBookListResp {
        /**
         * An empty list may come as an empty or a null array, and the code here does not normalize
         * either.
         */
        public Data.ExamBook[] examBookList;
    }

    //公用：保存录像信息
    final class SaveExamVideoReq implements Serializable {
        /**
         * Java serialization of this request also writes each videoInfos element, and it fails
         * with NotSerializableException if an element's type is not Serializable.
         */
        private static final long serialVersionUID = 8356379470365733987L;
        //< 考级ID
        public int examId;

        //< 录像信息
        public Data.VideoInfo[] videoInfos;
    }
    //公用：保存录像信息
    final class SaveExamVideoResp {

    }

    //公用：更新考级信息接口请求对象
    final class UpdateExamReq implements Serializable {
        /**
         * The two Region fields are serialized with the request, so Data.Region must itself be
         * Serializable for writing to succeed.
         */
        private static final long serialVersionUID = 7604760748232815095L;
        //< 考级报名信息
        public Data.Region region;

        //< 资料发送邮箱
        public String emailAddress;

        /**
         * Plain int, so an unassigned examId is 0.
         */
        public int examId;

        public Data.Region examRegion;
    }

    //公用：更新考级信息接口响应对象
    final class UpdateExamResp {

    }

    //初始化：预约考级接口请求对象
    final class RegisterExamReq implements Serializable {
        /**
         * Each //< comment labels the field directly below it; int fields left unset default to 0
         * and String fields to null.
         */
        private static final long serialVersionUID = 2946352048897049172L;
        //< 考级档次
        public int examId;

        //< 年级
        public int gradeId;

        //< 证书类型
        public int bookId;

        //< 生日
        public String birthday;

        //< 姓名
        public String name;

        //< 性别
        public int gender;

        //< 手机号
        public String mobile;

        //< 邮箱
        public String email;

        //< 联系人
        public String contacts;

        //< 培训中心
        public String trainingCenter;

        //< 教师姓名
        public String guideTeacher;

        //< 班级号码
        public int classId;

        //< 班级教师手机号码
        public String teacherMobile;

        //< 认证信息
        public Data.Authority authInfo;

        //< 报名地区
        public Data.Region region;

        //< 录像结果发送邮箱
        public String emailAddress;

        /**
         * Declared without a label, unlike the fields above it.
         */
        public int institutionId;
    }

    /**
     * 公用：保存考级书籍
     */
    final class SaveExamBookReq {
        /**
         * Unlike the other request holders here, this one does not implement Serializable, so Java
         * object serialization of it throws NotSerializableException.
         */
        public int examId;
        public int bookId;
    }

    /**
     * No fields; it only marks the response type of the save-book call.
     */
    final class SaveExamBookResp {
    }
}
