/*
 * Defines integer push-type codes and protobuf-nano message classes that hold push payloads in
 * public fields and convert them to and from the protobuf wire format. Every class follows the
 * same cycle: the constructor calls clear() for defaults, computeSerializedSize() predicts the
 * byte count, writeTo() emits fields in ascending field-number order, and mergeFrom() reads tags
 * until end of input. The library sizes its output from computeSerializedSize() before calling
 * writeTo(), so both must include the same fields under the same conditions. The static
 * parseFrom() helpers feed a fresh instance to mergeFrom(), and each emptyArray() uses one
 * library-wide lock.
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
 * Interface fields are implicitly public static final, so these codes are constants even without
 * the keyword; they fall in three ranges: 0x01–0x05 (1–5), 0X65–0X6C (101–108) and 0xc9–0xcb
 * (201–203).
 */
public interface Message {

    public static int Push_Tips = 0X01;// 提示
    public static int Push_Rank_Reward = 0X02;// 排行榜奖励
    public static int Push_Task_Complete = 0X03;// 任务完成(用户端)
    //专栏
    public static int Push_Column_Term_Release = 0x04;//专栏有新的专辑发布
    public static int Push_Column_Msg_Recommendation = 0x05;//专栏有新的推荐

    // 任务参与报名
    public static int Push_Students_Register_Exam = 0X65;// 新学生报名参与配音

    // 教师认证
    public static int Push_Recommend_Teacher_Authenticate = 0X66;// 推荐人认证通过，推送用户信息
    public static int Push_Teacher_Authenticate = 0X67;// 认证通过，推送用户信息

    // 提交任务
    public static int Push_Submit_Task = 0X68;// 提交任务
    // 绑定学生
    public static int Push_Bind_Student = 0X69;// 绑定学生消息

    // 提现
    public static int Push_Apply_Withdraw = 0X6A;// 提现申请
    public static int Push_Withdraw_Success = 0X6B;// 提现成功
    public static int Push_Withdraw_Fail = 0X6C;// 提现失败

    // 写作
    public static int Push_New_Task = 0xc9;// 新写题发布
    public static int Push_Task_Expiration = 0xca;// 练习即将截止
    public static int Push_Practice_Tips = 0xcb;// 提醒学生做练习

    /**
     * Push envelope with field 1 type, field 2 message, field 3 nested PusherInfo and field 4
     * param; fields 1 and 2 are always on the wire, while 3 and 4 are present only when set.
     */
    public static final class PushMessage extends MessageNano {
        /**
         * Volatile so that a thread passing the unsynchronized null check sees a fully built array
         * written by another thread.
         */
        private static volatile PushMessage[] _emptyArray;

        /**
         * Double-checked locking: the first check avoids locking once the array exists, and the
         * second check inside the lock stops two racing threads from both creating one.
         */
        public static PushMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // InternalNano.LAZY_INIT_LOCK is one lock shared by every nano message type's
                // emptyArray(), so first calls from different classes wait on each other briefly.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 type = 1;
        public int type;
        // optional string message = 2;
        public String message;
        /** 推送人信息 */
        public PusherInfo info;

        /**
         * 额外字段
         */
        public String param;

        /**
         * Calling clear() here means string fields start as "" rather than null, which the size
         * and write code below depend on when it calls param.equals("").
         */
        public PushMessage() {
            clear();
        }

        /**
         * Returns this so a caller can reuse an instance, as in msg.clear().mergeFrom(input), and
         * drops any nested PusherInfo instead of merging into it later.
         */
        public PushMessage clear() {
            type = 0;
            message = "";
            info = null;
            param = "";
            // -1 tells the base class that the cached size is unknown, so the next
            // getSerializedSize() call recomputes it rather than reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size, which is zero for a plain MessageNano.
            int size = super.computeSerializedSize();
            // Both fields are counted even at their defaults: with type=1 and message="", field 1
            // costs 1 tag byte plus 1 varint byte and field 2 costs 1 tag byte plus 1 length byte,
            // giving 4.
            size +=
                CodedOutputByteBufferNano.computeInt32Size(1, type) + CodedOutputByteBufferNano.computeStringSize(2, message);
            // Same null check as in writeTo(); if one of the two checks changed alone, the
            // predicted size would no longer match the bytes written.
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, info);
            }
            // An empty param is left off the wire entirely, so a reader sees it as "" through its
            // own clear() defaults.
            if (!param.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, param);
            }
            return size;
        }

        @Override
        public PushMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops one field at a time; a field number seen twice overwrites the earlier scalar
            // value, so the last occurrence wins.
            while (true) {
                // readTag() returns 0 once the input or the current length limit is used up, which
                // is the normal exit below.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are skipped so payloads with fields added later still
                    // parse; if skipping reports false, parsing stops and returns what has been
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is (1 << 3) | 0, field 1 with varint wire type.
                case 8: {
                    type = input.readInt32();
                    break;
                }
                // Tag 18 is (2 << 3) | 2, field 2 as a length-delimited string.
                case 18: {
                    message = input.readString();
                    break;
                }
                // Tag 26 is (3 << 3) | 2; an existing info object is reused, so merging into a
                // populated message combines the nested fields instead of replacing them.
                case 26: {
                    if (info == null) {
                        info = new PusherInfo();
                    }
                    // readMessage() reads the length prefix and limits nested parsing to that many
                    // bytes before returning to this loop.
                    input.readMessage(info);
                    break;
                }
                // Tag 34 is (4 << 3) | 2, field 4 as a length-delimited string.
                case 34: {
                    param = input.readString();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in the same order and under the same conditions as computeSerializedSize()
            // counts them.
            output.writeInt32(1, type);
            output.writeString(2, message);
            if (info != null) {
                output.writeMessage(3, info);
            }
            if (!param.equals("")) {
                output.writeString(4, param);
            }
            super.writeTo(output);
        }

        /**
         * Parses a complete buffer; malformed bytes raise InvalidProtocolBufferNanoException
         * rather than returning a partial message.
         */
        public static PushMessage parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushMessage(), data);
        }

        /**
         * Reads from an existing stream up to its current limit or end of input, so a caller can
         * parse several framed messages from one buffer.
         */
        public static PushMessage parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new PushMessage().mergeFrom(input);
        }
    }

    /**
     * 推送用户信息
     * */
    public static final class PusherInfo extends MessageNano {
        /**
         * Lazily built shared empty array, following the same pattern as PushMessage.
         */
        private static volatile PusherInfo[] _emptyArray;

        public static PusherInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PusherInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both strings are always written, even when empty, and start as "" after clear().
         */
        public String userName;
        public String avatar;

        public PusherInfo() {
            clear();
        }

        /**
         * Resets both strings and invalidates the cached size; returns this for chaining.
         */
        public PusherInfo clear() {
            userName = "";
            avatar = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: userName="ab" and avatar="" give (1 tag + 1 length + 2 bytes) + (1 tag + 1
            // length) = 6.
            size +=
                CodedOutputByteBufferNano.computeStringSize(1, userName) + CodedOutputByteBufferNano.computeStringSize(2, avatar);
            return size;
        }

        @Override
        public PusherInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited string.
                case 10: {
                    userName = input.readString();
                    break;
                }
                // Tag 18 is field 2, also length-delimited.
                case 18: {
                    avatar = input.readString();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 comes before field 2 here, matching the order in which the size is computed.
            output.writeString(1, userName);
            output.writeString(2, avatar);
            super.writeTo(output);
        }

        /**
         * Creates a new PusherInfo and fills it from the whole buffer.
         */
        public static PusherInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PusherInfo(), data);
        }

        public static PusherInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new PusherInfo().mergeFrom(input);
        }
    }

    /**
     * Five scalar fields numbered 1 to 5, all written unconditionally, so even an all-default
     * instance serializes to a fixed 10 bytes.
     */
    public final static class TaskComplete extends MessageNano {
        private static volatile TaskComplete[] _emptyArray;

        public static TaskComplete[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskComplete[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional eID
        public int eId;
        // 标题
        public String title;
        // 视频ID
        public int videoId;
        // 视频地址
        public String videoPath;
        // 是否连续
        public boolean isContinue;

        public TaskComplete() {
            clear();
        }

        public TaskComplete clear() {
            eId = 0;
            title = "";
            videoId = 0;
            videoPath = "";
            isContinue = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: eId=5, title="", videoId=0, videoPath="" and isContinue=true each take 2
            // bytes (tag plus one value or length byte), for 10 in total.
            size +=
                CodedOutputByteBufferNano.computeInt32Size(1, eId) + CodedOutputByteBufferNano.computeStringSize(2, title)
                    + CodedOutputByteBufferNano.computeInt32Size(3, videoId) + CodedOutputByteBufferNano
                    .computeStringSize(4, videoPath) + CodedOutputByteBufferNano.computeBoolSize(5, isContinue);
            return size;
        }

        @Override
        public TaskComplete mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    eId = input.readInt32();
                    break;
                }
                case 18: {
                    title = input.readString();
                    break;
                }
                // Tag 24 is (3 << 3) | 0, field 3 as a varint.
                case 24: {
                    videoId = input.readInt32();
                    break;
                }
                // Tag 34 is field 4 as a length-delimited string.
                case 34: {
                    videoPath = input.readString();
                    break;
                }
                // Tag 40 is (5 << 3) | 0; readBool() treats any nonzero varint as true.
                case 40: {
                    isContinue = input.readBool();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order 1 to 5 matches the terms summed in computeSerializedSize().
            output.writeInt32(1, eId);
            output.writeString(2, title);
            output.writeInt32(3, videoId);
            output.writeString(4, videoPath);
            output.writeBool(5, isContinue);
            super.writeTo(output);
        }

        /**
         * Builds a fresh TaskComplete from the full buffer.
         */
        public static TaskComplete parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskComplete(), data);
        }

        public static TaskComplete parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TaskComplete().mergeFrom(input);
        }
    }

    /**
     * Wraps a single nested Data.myStudents message as field 1; with stuinfo null the message
     * serializes to zero bytes.
     */
    public final static class MsgStudentsRegisterExam extends MessageNano {
        private static volatile MsgStudentsRegisterExam[] _emptyArray;

        public static MsgStudentsRegisterExam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgStudentsRegisterExam[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional stuinfo
        public Data.myStudents stuinfo;

        public MsgStudentsRegisterExam() {
            clear();
        }

        public MsgStudentsRegisterExam clear() {
            stuinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counted only when present, matching the check in writeTo().
            if (stuinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, stuinfo);
            }
            return size;
        }

        @Override
        public MsgStudentsRegisterExam mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is field 1 length-delimited; an existing stuinfo is merged into rather
                // than replaced.
                case 10: {
                    if (stuinfo == null) {
                        stuinfo = new Data.myStudents();
                    }
                    input.readMessage(stuinfo);
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Omits field 1 when null, so a reader's stuinfo also stays null.
            if (stuinfo != null) {
                output.writeMessage(1, stuinfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses the full buffer into a new instance.
         */
        public static MsgStudentsRegisterExam parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgStudentsRegisterExam(), data);
        }

        public static MsgStudentsRegisterExam parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new MsgStudentsRegisterExam().mergeFrom(input);
        }
    }

    /**
     * 提交任务
     */
    public final static class MsgSubmitTask extends MessageNano {
        /**
         * Lazily built shared empty array, guarded by the library-wide lock.
         */
        private static volatile MsgSubmitTask[] _emptyArray;

        public static MsgSubmitTask[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgSubmitTask[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional TaskId
        public int taskid;
        // 视频地址
        public String multimediaurl;

        public MsgSubmitTask() {
            clear();
        }

        public MsgSubmitTask clear() {
            taskid = 0;
            multimediaurl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: taskid=7 and multimediaurl="" give 2 + 2 = 4 bytes; both fields are counted
            // even at their defaults.
            size +=
                CodedOutputByteBufferNano.computeInt32Size(1, taskid) + CodedOutputByteBufferNano.computeStringSize(2,
                    multimediaurl);
            return size;
        }

        @Override
        public MsgSubmitTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    taskid = input.readInt32();
                    break;
                }
                // Tag 18 is field 2 as a length-delimited string.
                case 18: {
                    multimediaurl = input.readString();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both fields are always written, matching the size computation.
            output.writeInt32(1, taskid);
            output.writeString(2, multimediaurl);
            super.writeTo(output);
        }

        public static MsgSubmitTask parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgSubmitTask(), data);
        }

        public static MsgSubmitTask parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new MsgSubmitTask().mergeFrom(input);
        }
    }

    /**
     * Same wire layout as MsgStudentsRegisterExam, a single Data.myStudents at field 1, so bytes
     * from either type parse as the other.
     */
    public final static class MsgBindStudent extends MessageNano {
        private static volatile MsgBindStudent[] _emptyArray;

        public static MsgBindStudent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgBindStudent[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional Studentinfo
        public Data.myStudents stuinfo;

        public MsgBindStudent() {
            clear();
        }

        public MsgBindStudent clear() {
            stuinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Absent nested message adds nothing, so an empty instance sizes to 0.
            if (stuinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, stuinfo);
            }
            return size;
        }

        @Override
        public MsgBindStudent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10; reuses an existing stuinfo so repeated field-1 entries merge.
                case 10: {
                    if (stuinfo == null) {
                        stuinfo = new Data.myStudents();
                    }
                    input.readMessage(stuinfo);
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Mirrors the null check in computeSerializedSize().
            if (stuinfo != null) {
                output.writeMessage(1, stuinfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses the full buffer into a new instance.
         */
        public static MsgBindStudent parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgBindStudent(), data);
        }

        public static MsgBindStudent parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new MsgBindStudent().mergeFrom(input);
        }
    }

    /**
     * 新写题发布
     */
    public final static class MsgNewTask extends MessageNano {
        /**
         * Lazily built shared empty array, guarded by the library-wide lock.
         */
        private static volatile MsgNewTask[] _emptyArray;

        public static MsgNewTask[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgNewTask[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional book id
        public int bookId;

        public MsgNewTask() {
            clear();
        }

        public MsgNewTask clear() {
            bookId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Always counted: bookId=300 takes 1 tag byte plus 2 varint bytes, giving 3, while a
            // negative value such as -1 is written as a 10-byte varint, giving 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, bookId);
            return size;
        }

        @Override
        public MsgNewTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    bookId = input.readInt32();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even when zero, matching the size above.
            output.writeInt32(1, bookId);
            super.writeTo(output);
        }

        /**
         * Parses the full buffer into a new instance.
         */
        public static MsgNewTask parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgNewTask(), data);
        }

        public static MsgNewTask parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new MsgNewTask().mergeFrom(input);
        }
    }

    /**
     * 练习即将截止 练习提醒
     */
    public final static class MsgTaskExpiration extends MessageNano {
        /**
         * Same layout as MsgNewTask, a single int32 bookId at field 1, so the two are
         * interchangeable on the wire.
         */
        private static volatile MsgTaskExpiration[] _emptyArray;

        public static MsgTaskExpiration[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgTaskExpiration[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional book id
        public int bookId;

        public MsgTaskExpiration() {
            clear();
        }

        public MsgTaskExpiration clear() {
            bookId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // bookId=0 still costs 2 bytes: one tag byte and one varint byte.
            size += CodedOutputByteBufferNano.computeInt32Size(1, bookId);
            return size;
        }

        @Override
        public MsgTaskExpiration mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    bookId = input.readInt32();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even when zero.
            output.writeInt32(1, bookId);
            super.writeTo(output);
        }

        /**
         * Parses the full buffer into a new instance.
         */
        public static MsgTaskExpiration parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgTaskExpiration(), data);
        }

        public static MsgTaskExpiration parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new MsgTaskExpiration().mergeFrom(input);
        }
    }

    /**
     * 专栏期数
     */
    public final static class ColumnTermRelease extends MessageNano {
        /**
         * Lazily built shared empty array, guarded by the library-wide lock.
         */
        private static volatile ColumnTermRelease[] _emptyArray;

        public static ColumnTermRelease[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ColumnTermRelease[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional termId 期数ID
        public int termId;
        // 专栏ID
        public int columnId;

        public ColumnTermRelease() {
            clear();
        }

        public ColumnTermRelease clear() {
            termId = 0;
            columnId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: termId=12 and columnId=200 give (1 + 1) + (1 + 2) = 5 bytes, since 200
            // exceeds 127 and needs two varint bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, termId) + CodedOutputByteBufferNano.computeInt32Size(2, columnId);
            return size;
        }

        @Override
        public ColumnTermRelease mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 (termId) as a varint.
                case 8: {
                    termId = input.readInt32();
                    break;
                }
                // Tag 16 is (2 << 3) | 0, field 2 (columnId) as a varint.
                case 16: {
                    columnId = input.readInt32();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // termId is written before columnId, both even when zero.
            output.writeInt32(1, termId);
            output.writeInt32(2, columnId);
            super.writeTo(output);
        }

        /**
         * Parses the full buffer into a new instance.
         */
        public static ColumnTermRelease parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ColumnTermRelease(), data);
        }

        public static ColumnTermRelease parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ColumnTermRelease().mergeFrom(input);
        }
    }

    /**
     * 专栏推荐
     */
    public final static class MsgColumnMsgRecommendation extends MessageNano {
        /**
         * Same two-int layout as ColumnTermRelease, termId at field 1 and columnId at field 2, so
         * bytes from either parse as the other.
         */
        private static volatile MsgColumnMsgRecommendation[] _emptyArray;

        public static MsgColumnMsgRecommendation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgColumnMsgRecommendation[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional termId 期数ID
        public int termId;
        // 专栏ID
        public int columnId;

        public MsgColumnMsgRecommendation() {
            clear();
        }

        public MsgColumnMsgRecommendation clear() {
            termId = 0;
            columnId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both ints are always counted, so two zeros still cost 4 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, termId) + CodedOutputByteBufferNano.computeInt32Size(2, columnId);
            return size;
        }

        @Override
        public MsgColumnMsgRecommendation mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    termId = input.readInt32();
                    break;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {
                    columnId = input.readInt32();
                    break;
                }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Order and unconditional writes match computeSerializedSize().
            output.writeInt32(1, termId);
            output.writeInt32(2, columnId);
            super.writeTo(output);
        }

        public static MsgColumnMsgRecommendation parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgColumnMsgRecommendation(), data);
        }

        public static MsgColumnMsgRecommendation parseFrom(final CodedInputByteBufferNano input) throws IOException {
            // Reads from an existing stream up to its current limit.
            return new MsgColumnMsgRecommendation().mergeFrom(input);
        }
    }

}
