/*
 * Declares the data types this program exchanges. Most nested classes are protobuf-nano messages,
 * a few are plain field holders, two plain records carry a Java-serialization reader, and the
 * interface itself holds the int codes that several readers check against. Each message runs one
 * cycle: the constructor calls clear() to set defaults, and mergeFrom reads tag after tag until
 * the input ends and stores each known field. writeTo emits fields in ascending field number, and
 * computeSerializedSize predicts exactly those bytes. Some int fields keep only listed codes on
 * read and otherwise hold their prior value. Messages nest through readMessage and writeMessage,
 * as in BookTimeline, TodayTaskInfo, WeekRewardMsg and MyTask.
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

public interface Data {

    /**
     * A small media reference message holding two path strings, a type code and an id;
     * BookTimeline and TodayTaskInfo embed it as demoVideo and stuVideo. Fields 1 to 3 are always
     * written, so a freshly cleared instance encodes to 6 bytes: 2 for each empty string (tag plus
     * a zero length byte) and 2 for type 1 (tag plus one varint byte). demoId adds bytes only when
     * it is non-zero.
     */
    final class multimediaDemo extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(); it is volatile so that a thread
         * which sees it non-null also sees a fully built array under the double-checked locking
         * below.
         */
        private static volatile multimediaDemo[] _emptyArray;
        public String demoPath;
        public String thumbnail;
        public int type;
        public int demoId;

        /**
         * Builds the array at most once. The unsynchronized check keeps later calls lock-free, and
         * the second check inside the lock stops two racing threads from each creating one. Every
         * message class in this interface locks on the library's LAZY_INIT_LOCK here, so they all
         * contend on one monitor during first creation.
         */
        public static multimediaDemo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new multimediaDemo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so a new message starts from the same defaults that writeTo omits and that
         * mergeFrom leaves in place when a field is absent from the input.
         */
        public multimediaDemo() {
            clear();
        }

        /**
         * Resets every field and returns this so calls can chain. type falls back to
         * MULTIMEDIA_TYPE_VIDEO, which is also the value a fresh instance keeps when the wire
         * carries a rejected type code.
         */
        public multimediaDemo clear() {
            demoPath = "";
            thumbnail = "";
            type = MULTIMEDIA_TYPE_VIDEO;
            demoId = 0;
            // Marks the cached size as unknown so the next size query recomputes it instead of
            // reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.demoPath);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.thumbnail);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            if (this.demoId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.demoId);
            }
            return size;
        }

        @Override
        public multimediaDemo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which ends the loop. Any other
                // value packs field number and wire type as (field << 3) | type, so 10 is field 1
                // length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint and 32 is
                // field 4 varint.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.demoPath = input.readString();
                    } else if (tag == 18) {
                        this.thumbnail = input.readString();
                    } else if (tag == 24) {
                        int value = input.readInt32();
                        // Only the two multimedia codes are kept. Any other number, such as 5, is
                        // read and discarded, leaving type at its previous value, which on a fresh
                        // instance is 1.
                        if (value == 1 || value == 2) {
                            this.type = value;
                        }
                    } else if (tag == 32) {
                        this.demoId = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field number. The two strings and type are written even
            // when empty or at their default, so a reader always receives them explicitly.
            output.writeString(1, this.demoPath);
            output.writeString(2, this.thumbnail);
            output.writeInt32(3, this.type);
            if (this.demoId != 0) {
                output.writeInt32(4, this.demoId);
            }
            super.writeTo(output);
        }

        /**
         * Parses a complete byte array into a new instance; malformed input surfaces as
         * InvalidProtocolBufferNanoException from the library call.
         */
        public static multimediaDemo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new multimediaDemo(), data);
        }

        /**
         * Reads from a stream that is already positioned. Reading stops at the end of input or at
         * an end-group tag, so any length limit is the caller's to set.
         */
        public static multimediaDemo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new multimediaDemo().mergeFrom(input);
        }
    }

    /**
     * A message of four strings and four ints carried as fields 1 to 8. It writes every field
     * unconditionally and does not check the int fields on read, so any int32, including a
     * negative one, round-trips unchanged. A cleared instance encodes to 16 bytes: eight fields at
     * two bytes each.
     */
    final class Sy extends MessageNano {
        private static volatile Sy[] _emptyArray;
        public String yinzhun;
        public String fasheng;
        public String qinggan;
        public String yitai;
        public int yinzhunType;
        public int fashengType;
        public int qingganType;
        public int yitaiType;

        public static Sy[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Sy[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Sy() {
            clear();
        }

        /**
         * All eight fields return to empty or zero, and those are still written by writeTo, so
         * clearing does not shrink the encoding below 16 bytes.
         */
        public Sy clear() {
            yinzhun = "";
            fasheng = "";
            qinggan = "";
            yitai = "";
            yinzhunType = 0;
            fashengType = 0;
            qingganType = 0;
            yitaiType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.yinzhun);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.fasheng);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.qinggan);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.yitai);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.yinzhunType);
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.fashengType);
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.qingganType);
            // Field 8 closes the sum. The four ints are counted even when 0, at two bytes each for
            // that value, while a negative value costs eleven bytes: one tag byte plus a ten-byte
            // varint.
            return size + CodedOutputByteBufferNano.computeInt32Size(8, this.yitaiType);
        }

        @Override
        public Sy mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 18, 26 and 34 are the length-delimited fields 1 to 4. Tags 40 to 64, in
                // steps of 8, are the varint fields 5 to 8.
                if (tag == 10) {
                    this.yinzhun = input.readString();
                } else if (tag == 18) {
                    this.fasheng = input.readString();
                } else if (tag == 26) {
                    this.qinggan = input.readString();
                } else if (tag == 34) {
                    this.yitai = input.readString();
                } else if (tag == 40) {
                    this.yinzhunType = input.readInt32();
                } else if (tag == 48) {
                    this.fashengType = input.readInt32();
                } else if (tag == 56) {
                    this.qingganType = input.readInt32();
                } else if (tag == 64) {
                    this.yitaiType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Order and unconditional writes mirror computeSerializedSize; a guard added here
            // needs the same guard in that method.
            output.writeString(1, this.yinzhun);
            output.writeString(2, this.fasheng);
            output.writeString(3, this.qinggan);
            output.writeString(4, this.yitai);
            output.writeInt32(5, this.yinzhunType);
            output.writeInt32(6, this.fashengType);
            output.writeInt32(7, this.qingganType);
            output.writeInt32(8, this.yitaiType);
            super.writeTo(output);
        }

        public static Sy parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sy(), data);
        }

        public static Sy parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Sy().mergeFrom(input);
        }
    }

    /**
     * A message holding an id, a name and a selection flag, also marked Serializable so that
     * Subject can carry an array of them through Java serialization; Subject.parseFrom admits both
     * this class and its array type by name. tid and isSelect are written only when non-default,
     * so a cleared instance costs just the 2 bytes of its empty name. With tid 5, name "ab" and
     * isSelect true, the size is 2 + 4 + 2 = 8 bytes.
     */
    final class Tracks extends MessageNano implements Serializable {
        private static volatile Tracks[] _emptyArray;
        public int tid;
        public String name;
        public boolean isSelect;

        public static Tracks[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tracks[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Tracks() {
            clear();
        }

        public Tracks clear() {
            tid = 0;
            name = "";
            isSelect = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // tid 0 is left off the wire, so a reader starting from clear() sees 0 either way.
            if (this.tid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.tid);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            // The flag is counted only when true, at two bytes (tag 24 plus one byte). A false
            // flag is left off the wire and the reader keeps its cleared false.
            if (this.isSelect) {
                return size + CodedOutputByteBufferNano.computeBoolSize(3, this.isSelect);
            }
            return size;
        }

        @Override
        public Tracks mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.tid = input.readInt32();
                    } else if (tag == 18) {
                        this.name = input.readString();
                    } else if (tag == 24) {
                        // readBool treats any non-zero varint as true.
                        this.isSelect = input.readBool();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tid != 0) {
                output.writeInt32(1, this.tid);
            }
            output.writeString(2, this.name);
            if (this.isSelect) {
                output.writeBool(3, this.isSelect);
            }
            super.writeTo(output);
        }

        public static Tracks parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tracks(), data);
        }

        public static Tracks parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tracks().mergeFrom(input);
        }
    }

    /**
     * A message of four strings and an amount in money, with all five written on every call;
     * ExamInfo refers to one. A cleared instance encodes to 10 bytes. A money value of 300 needs a
     * two-byte varint, so that field alone then costs 3 bytes.
     */
    final class RepairPay extends MessageNano {
        private static volatile RepairPay[] _emptyArray;
        public String written;
        public String icon;
        public String button;
        public int money;
        public String title;

        public static RepairPay[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RepairPay[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RepairPay() {
            clear();
        }

        public RepairPay clear() {
            written = "";
            icon = "";
            button = "";
            money = 0;
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.written);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.button);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.money);
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.title);
        }

        @Override
        public RepairPay mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.written = input.readString();
                    } else if (tag == 18) {
                        this.icon = input.readString();
                    } else if (tag == 26) {
                        this.button = input.readString();
                    } else if (tag == 32) {
                        // money is stored as read with no range check, so a negative amount is
                        // accepted and kept.
                        this.money = input.readInt32();
                    } else if (tag == 42) {
                        this.title = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.written);
            output.writeString(2, this.icon);
            output.writeString(3, this.button);
            output.writeInt32(4, this.money);
            output.writeString(5, this.title);
            super.writeTo(output);
        }

        public static RepairPay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RepairPay(), data);
        }

        public static RepairPay parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RepairPay().mergeFrom(input);
        }
    }

    /**
     * A message of six strings, fields 1 to 6, written on every call; a cleared instance encodes
     * to 12 bytes.
     */
    final class RepairImg extends MessageNano {
        private static volatile RepairImg[] _emptyArray;
        public String path;
        public String pathdemo;
        public String written;
        public String button1;
        public String button2;
        public String title;

        public static RepairImg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RepairImg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RepairImg() {
            clear();
        }

        public RepairImg clear() {
            path = "";
            pathdemo = "";
            written = "";
            button1 = "";
            button2 = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pathdemo);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.written);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.button1);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.button2);
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.title);
        }

        @Override
        public RepairImg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Read tags run from 10 to 50 in steps of 8, all length-delimited, one per
                    // string field.
                    if (tag == 10) {
                        this.path = input.readString();
                    } else if (tag == 18) {
                        this.pathdemo = input.readString();
                    } else if (tag == 26) {
                        this.written = input.readString();
                    } else if (tag == 34) {
                        this.button1 = input.readString();
                    } else if (tag == 42) {
                        this.button2 = input.readString();
                    } else if (tag == 50) {
                        this.title = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.path);
            output.writeString(2, this.pathdemo);
            output.writeString(3, this.written);
            output.writeString(4, this.button1);
            output.writeString(5, this.button2);
            output.writeString(6, this.title);
            super.writeTo(output);
        }

        public static RepairImg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RepairImg(), data);
        }

        public static RepairImg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RepairImg().mergeFrom(input);
        }
    }

    /**
     * A plain Serializable record read with Java object serialization rather than protobuf. Apart
     * from strings, its only object field is Authority, which parseFrom admits by name. The
     * explicit serialVersionUID must equal the one recorded in the stream, or readObject fails
     * with InvalidClassException.
     */
    final class Student implements Serializable {
        public int sid;
        public String nickName;
        public String headPortrait;
        public int happiness;
        public int stars;
        public int energy;
        public int gold;
        public int gender;
        public String birthday;
        public String mobile;
        public int teacherId;
        public Authority authinfo;
        public int status;
        public int punchClockCount;
        public String name;
        public String nationality;
        public int nation;
        public int comment;

        private static final long serialVersionUID = 7309343986566810651L;

        /**
         * Deserializes a Student from bytes through an ObjectInputStream whose resolveClass admits
         * only three class names. Any other class descriptor in the stream makes resolveClass
         * throw InvalidClassException before that class is loaded, so readObject fails instead of
         * building the object. If the top-level object is an Authority, resolution succeeds but
         * the cast throws ClassCastException.
         */
        public static Student parseFrom(byte[] data) throws IOException, ClassNotFoundException {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            // The anonymous subclass exists because resolveClass is the hook ObjectInputStream
            // calls for each class descriptor it meets while reading.
            ObjectInputStream ois = new ObjectInputStream(bais) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!name.equals(Student.class.getName())
                            && !name.equals(Authority.class.getName())
                            && !name.equals(String.class.getName())) {
                        throw new InvalidClassException(name, "Unexpected class");
                    }
                    // A name that passes the check is resolved the default way.
                    return super.resolveClass(desc);
                }
            };
            return (Student) ois.readObject();
        }
    }

    /**
     * Plain holder with no serialization code of its own; WorkMsg wraps one as teachinfo.
     */
    final class Teacher {
        public int tid;
        public int gender;
        public String name;
        public String teacherNumber;
        public String profile;
        public String avatar;
        public int status;
    }

    /**
     * Serializable holder with a fixed serialVersionUID, used by Institution and ExamInfo. Neither
     * Student.parseFrom nor Subject.parseFrom lists this class, so both readers reject a stream
     * that contains a Region.
     */
    final class Region implements Serializable {
        public int districtCode;
        public String province;
        public String city;
        public String county;
        public int provinceid;
        public int cityId;
        public int countyid;

        private static final long serialVersionUID = -4626781469688112672L;
    }

    /**
     * Plain holder grouping a Region with ClassItem entries. Nothing here initializes classList,
     * so it stays null until assigned.
     */
    final class Institution {
        public int iid;
        public String name;
        public Region region;
        public ClassItem[] classList;
    }

    final class ClassItem {
        public int cid;
        public String name;
    }

    /**
     * A message of three strings, all written unconditionally; cleared, it encodes to 6 bytes.
     * ExamInfo holds one as address.
     */
    final class Address extends MessageNano {
        private static volatile Address[] _emptyArray;
        public String province;
        public String city;
        public String street;

        public static Address[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Address[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Address() {
            clear();
        }

        public Address clear() {
            province = "";
            city = "";
            street = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.province);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.city);
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.street);
        }

        @Override
        public Address mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Tags 10, 18 and 26 map to fields 1 to 3 in order; anything else is
                        // skipped.
                        this.province = input.readString();
                    } else if (tag == 18) {
                        this.city = input.readString();
                    } else if (tag == 26) {
                        this.street = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.province);
            output.writeString(2, this.city);
            output.writeString(3, this.street);
            super.writeTo(output);
        }

        public static Address parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Address(), data);
        }

        public static Address parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Address().mergeFrom(input);
        }
    }

    /**
     * Serializable record of four strings. Its class name is one of the three that
     * Student.parseFrom admits, so renaming or moving it changes what that reader accepts.
     */
    final class Authority implements Serializable {
        public String idCardType;
        public String idCard;
        public String idCardPhoto;
        public String photoURL;

        private static final long serialVersionUID = -846133870510892123L;
    }

    /**
     * Plain aggregate tying together messages (ExamBook, Address, ExamProfile, ExamErrorInfo,
     * RepairPay) and plain holders (Region, Institution, Grade, ClassItem, ExamResult, Authority).
     * It has no serialization code of its own, and every reference is null until set.
     */
    final class ExamInfo {
        public int examId;
        public int status;
        public ExamBook examBook;
        public Region region;
        public Institution institution;
        public Grade gradeInfo; //年级信息
        public ClassItem classInfo;
        public Address address;
        public ExamProfile profile;
        public ExamResult result;
        public ExamErrorInfo errInfo;
        public RepairPay repairPay;
        public String examNo;
        public Authority authinfo;
        public int cost;
        public String examResultDesc;
        public int payTime;
        public boolean isCheckVideo;

    }

    /**
     * Interface fields are implicitly public static final, so these codes are compile-time
     * constants shared by every implementer.
     */
    int UNPAID = 1;
    int INREVIEW = 3;
    int FINISHED = 4;

    /**
     * A message of a book id, a name and an image, with all three written on every call. A bId of
     * 0 still costs two bytes, so a cleared instance encodes to 6.
     */
    final class ExamBook extends MessageNano {
        private static volatile ExamBook[] _emptyArray;
        public int bId;
        public String bookName;
        public String image;

        public static ExamBook[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExamBook[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExamBook() {
            clear();
        }

        public ExamBook clear() {
            bId = 0;
            bookName = "";
            image = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.bookName);
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.image);
        }

        @Override
        public ExamBook mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // Tag 8 is field 1 as a varint; bId is stored without a range check.
                        this.bId = input.readInt32();
                    } else if (tag == 18) {
                        this.bookName = input.readString();
                    } else if (tag == 26) {
                        this.image = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.bId);
            output.writeString(2, this.bookName);
            output.writeString(3, this.image);
            super.writeTo(output);
        }

        public static ExamBook parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExamBook(), data);
        }

        public static ExamBook parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExamBook().mergeFrom(input);
        }
    }

    /**
     * A message in which every field is written only when it differs from its cleared default, so
     * a cleared instance encodes to zero bytes and a reader rebuilds the defaults from clear().
     * gender defaults to 1 and accepts only 1 to 3 on read. Every string field must be non-null
     * before sizing or writing, since both methods call equals on them.
     */
    final class ExamProfile extends MessageNano {
        private static volatile ExamProfile[] _emptyArray;
        public String stuName;
        public String mobile;
        public int gender;
        public String birthday;
        public String guideTeacher;
        public String trainingCenter;
        public String email;
        public String contacts;
        public String emailAddress;
        public String teacherMobile;

        public static ExamProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExamProfile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExamProfile() {
            clear();
        }

        public ExamProfile clear() {
            stuName = "";
            mobile = "";
            // gender starts at 1, and writeTo omits the field at exactly that value, so a default
            // gender and an absent one both read back as 1.
            gender = 1;
            birthday = "";
            guideTeacher = "";
            trainingCenter = "";
            email = "";
            contacts = "";
            emailAddress = "";
            teacherMobile = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.stuName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.stuName);
            }
            if (!this.mobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.mobile);
            }
            // The guard compares against 1, the cleared gender, not against 0. A gender of 2 adds
            // two bytes here and is written by writeTo.
            if (this.gender != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.gender);
            }
            if (!this.birthday.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.birthday);
            }
            if (!this.guideTeacher.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.guideTeacher);
            }
            if (!this.trainingCenter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.trainingCenter);
            }
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.email);
            }
            if (!this.contacts.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.contacts);
            }
            if (!this.emailAddress.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.emailAddress);
            }
            if (!this.teacherMobile.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(10, this.teacherMobile);
            }
            return size;
        }

        @Override
        public ExamProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.stuName = input.readString();
                    } else if (tag == 18) {
                        this.mobile = input.readString();
                    } else if (tag == 24) {
                        int value = input.readInt32();
                        // Values outside 1 to 3 are read and dropped, keeping the prior gender.
                        if (value == 1 || value == 2 || value == 3) {
                            this.gender = value;
                        }
                    } else if (tag == 34) {
                        this.birthday = input.readString();
                    } else if (tag == 42) {
                        this.guideTeacher = input.readString();
                    } else if (tag == 50) {
                        this.trainingCenter = input.readString();
                    } else if (tag == 58) {
                        this.email = input.readString();
                    } else if (tag == 66) {
                        this.contacts = input.readString();
                    } else if (tag == 74) {
                        this.emailAddress = input.readString();
                    } else if (tag == 82) {
                        this.teacherMobile = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.stuName.equals("")) {
                output.writeString(1, this.stuName);
            }
            if (!this.mobile.equals("")) {
                output.writeString(2, this.mobile);
            }
            // Matches the size guard above; writing gender 1 here without counting it there would
            // make the bytes exceed the computed length.
            if (this.gender != 1) {
                output.writeInt32(3, this.gender);
            }
            if (!this.birthday.equals("")) {
                output.writeString(4, this.birthday);
            }
            if (!this.guideTeacher.equals("")) {
                output.writeString(5, this.guideTeacher);
            }
            if (!this.trainingCenter.equals("")) {
                output.writeString(6, this.trainingCenter);
            }
            if (!this.email.equals("")) {
                output.writeString(7, this.email);
            }
            if (!this.contacts.equals("")) {
                output.writeString(8, this.contacts);
            }
            if (!this.emailAddress.equals("")) {
                output.writeString(9, this.emailAddress);
            }
            if (!this.teacherMobile.equals("")) {
                output.writeString(10, this.teacherMobile);
            }
            super.writeTo(output);
        }

        public static ExamProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExamProfile(), data);
        }

        public static ExamProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExamProfile().mergeFrom(input);
        }
    }

    /**
     * Plain holder; signUrl and subjectList stay null until assigned.
     */
    final class ExamResult {
        public int result;
        public String description;
        public String[] signUrl;
        public Subject[] subjectList;
    }

    /**
     * Serializable record of one exam subject, carrying Tracks options. It declares no
     * serialVersionUID, so the JVM derives one from the class shape and any change to its fields
     * alters it.
     */
    final class Subject implements Serializable {
        public int sid;
        public String name;
        public int type;
        public int maxTime;
        public String commitURL;
        public String resultDesc;
        public int result;
        public String comment;
        public int trackId;
        public String trackName;
        public Tracks[] trackOptions;
        public String snapshot;
        public String requirement;//测评要求

        /**
         * Reads a Subject with Java serialization, admitting only Subject, Tracks, the Tracks
         * array, String and the String array by class name. Any other descriptor makes
         * resolveClass throw InvalidClassException, and readObject fails. Array classes are
         * matched by their JVM names, which is why Tracks[] and String[] are listed apart from
         * their element types.
         */
        public static Subject parseFrom(byte[] data) throws IOException, ClassNotFoundException {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bais) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!name.equals(Subject.class.getName())
                            && !name.equals(Tracks.class.getName())
                            && !name.equals(Tracks[].class.getName())
                            && !name.equals(String.class.getName())
                            && !name.equals(String[].class.getName())) {
                        throw new InvalidClassException(name, "Unexpected class");
                    }
                    return super.resolveClass(desc);
                }
            };
            return (Subject) ois.readObject();
        }
    }

    /**
     * Plain holder; subjectList is null until assigned.
     */
    final class Grade {
        public int gid;
        public String name;
        public int cost;
        public Subject[] subjectList;
    }

    /**
     * A message holding a text and a repeated string field 2. Each list element is written as its
     * own tagged entry, with null entries skipped, and reading appends to whatever list is already
     * present instead of replacing it.
     */
    final class ExamErrorInfo extends MessageNano {
        private static volatile ExamErrorInfo[] _emptyArray;
        public String errMsg;
        public String[] urlList;

        public static ExamErrorInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExamErrorInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExamErrorInfo() {
            clear();
        }

        public ExamErrorInfo clear() {
            errMsg = "";
            // Starts from the library's shared empty array rather than null, so mergeFrom's length
            // logic begins at 0. The shared array is never written into, because merging always
            // copies into a new array.
            urlList = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int i;
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.errMsg);
            // A null or empty list adds nothing beyond the errMsg field.
            if (this.urlList == null || this.urlList.length <= 0) {
                return size;
            }
            // Only non-null elements count, matching writeTo. Each needs one tag byte because
            // field 2's tag, 18, fits in a single varint byte. For ["a", null, "bc"], dataSize is
            // (1+1)+(1+2) = 5, dataCount is 2, and the list adds 7 bytes.
            int dataCount = 0;
            int dataSize = 0;
            for (i = 0; i < this.urlList.length; i++) {
                String element = this.urlList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            return (size + dataSize) + (dataCount * 1);
        }

        @Override
        public ExamErrorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.errMsg = input.readString();
                    } else if (tag == 18) {
                        // getRepeatedFieldArrayLength counts how many tag-18 entries follow in a
                        // row, the current one included, then rewinds, so the array can be sized
                        // once. The new array holds the old elements followed by the new ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.urlList == null ? 0 : this.urlList.length;
                        String[] newArray = new String[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.urlList, 0, newArray, 0, i);
                        }
                        // Each string except the last is followed by consuming the next tag, which
                        // the count above guarantees is 18. With three urls on the wire and an
                        // empty list, arrayLength is 3, and the reads at i=0 and i=1 each consume
                        // a tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        // The last string is read without consuming a tag, so the outer loop's
                        // readTag sees the tag that ended the run; in the three-url case this
                        // reads index 2.
                        newArray[i] = input.readString();
                        this.urlList = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.errMsg);
            // Each non-null element is written as a separate field-2 entry, not packed, which is
            // the form the tag-18 branch of mergeFrom reads back.
            if (this.urlList != null && this.urlList.length > 0) {
                for (int i = 0; i < this.urlList.length; i++) {
                    String element = this.urlList[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static ExamErrorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExamErrorInfo(), data);
        }

        public static ExamErrorInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExamErrorInfo().mergeFrom(input);
        }
    }


    /**
     * A message describing one upload: ids, a URL, a snapshot, a state code and a track name.
     * state accepts 1 to 3 on read, the values of the VIDEO_STATE constants, and defaults to 1.
     * Only tid is written conditionally, when non-zero. A cleared instance encodes to 10 bytes.
     */
    final class VideoInfo extends MessageNano {
        private static volatile VideoInfo[] _emptyArray;
        public int sid;
        public int tid;
        public String commitURL;
        public String snapshot;
        public int state;
        public String trackName;

        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoInfo() {
            clear();
        }

        public VideoInfo clear() {
            sid = 0;
            tid = 0;
            commitURL = "";
            snapshot = "";
            state = 1;
            trackName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.sid);
            // tid is the one optional field here; sid is written even when 0.
            if (this.tid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.tid);
            }
            size += CodedOutputByteBufferNano.computeStringSize(3, this.commitURL);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.snapshot);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.state);
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.trackName);
        }

        @Override
        public VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.sid = input.readInt32();
                    } else if (tag == 16) {
                        this.tid = input.readInt32();
                    } else if (tag == 26) {
                        this.commitURL = input.readString();
                    } else if (tag == 34) {
                        this.snapshot = input.readString();
                    } else if (tag == 40) {
                        int value = input.readInt32();
                        // Any state outside 1 to 3 is discarded, keeping the previous state.
                        if (value == 1 || value == 2 || value == 3) {
                            this.state = value;
                        }
                    } else if (tag == 50) {
                        this.trackName = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.sid);
            if (this.tid != 0) {
                output.writeInt32(2, this.tid);
            }
            output.writeString(3, this.commitURL);
            output.writeString(4, this.snapshot);
            output.writeInt32(5, this.state);
            output.writeString(6, this.trackName);
            super.writeTo(output);
        }

        public static VideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoInfo(), data);
        }

        public static VideoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoInfo().mergeFrom(input);
        }
    }

    int USER_TYPE_STUDENT = 1;
    int USER_TYPE_TEACHER = 2;

    /**
     * These two codes bound TodayTaskInfo.punchClock on read, so renumbering them changes what
     * that reader accepts.
     */
    int PUNCH_CLOCK_TYPE_NO = 0;
    int PUNCH_CLOCK_TYPE_YES = 1;


    int RESULT_NONE = 0;


    /**
     * STATUS_GOON is TodayTaskInfo's default status and the one value its writer omits.
     * STATUS_FAILED and STATUS_SUCCESS are among that field's accepted read values.
     */
    int STATUS_GOON = 1;
    int STATUS_FAILED = 2;
    int STATUS_SUCCESS = 3;
    int TYPE_PRESENCE = 3;
    int TYPE_PURCHASE = 2;
    int TYPE_RECHARGE = 1;
    int Auth_Failed = 3;

    int CHANNEL_ALIPAY = 2;
    int CHANNEL_WECHAT = 1;

    /**
     * A message holding a student's id, avatar, name, remarks and a repeated practice list whose
     * entries must lie in 0 to 3. The writer emits practice as separate varint entries under tag
     * 32, but the reader also accepts the packed form under tag 34, so both encodings of field 4
     * decode into the same array. Reads append to the existing list. A cleared instance encodes to
     * 8 bytes.
     */
    final class myStudents extends MessageNano {
        private static volatile myStudents[] _emptyArray;
        public int stuId;
        public String avatar;
        public String stuName;
        public int[] practice;
        public String remarks;

        public static myStudents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new myStudents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public myStudents() {
            clear();
        }

        public myStudents clear() {
            stuId = 0;
            avatar = "";
            stuName = "";
            practice = WireFormatNano.EMPTY_INT_ARRAY;
            remarks = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int i;
            int size = super.computeSerializedSize();
            // Fields 1 to 3 are counted unconditionally, at two bytes each when empty or zero.
            size = ((size + CodedOutputByteBufferNano.computeInt32Size(1, this.stuId)) + CodedOutputByteBufferNano.computeStringSize(2, this.avatar)) + CodedOutputByteBufferNano.computeStringSize(3, this.stuName);
            // The list adds each element's varint size plus one tag byte per element, since tag 32
            // fits in one byte, so [1, 2, 3] adds 3 + 3 = 6 bytes. Values are not range-checked on
            // this side, so a value the reader would drop is still counted and written.
            if (this.practice != null && this.practice.length > 0) {
                int dataSize = 0;
                for (i = 0; i < this.practice.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.practice[i]);
                }
                size = (size + dataSize) + this.practice.length;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.remarks);
        }

        @Override
        public myStudents mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // limit is reused: in the tag-32 branch it counts kept values, and in the
                    // tag-34 branch it holds the previous limit returned by pushLimit.
                    int limit;
                    int i;
                    int value;
                    if (tag == 8) {
                        this.stuId = input.readInt32();
                    } else if (tag == 18) {
                        this.avatar = input.readString();
                    } else if (tag == 26) {
                        this.stuName = input.readString();
                    } else if (tag == 32) {
                        // Unpacked form. The count covers the whole run of consecutive tag-32
                        // entries, and each entry after the first has its tag consumed here, so
                        // the outer loop resumes after the run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int[] newArray = new int[arrayLength];
                        limit = 0;
                        for (i = 0; i < arrayLength; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            value = input.readInt32();
                            // Only 0 to 3 are kept, packed to the front of newArray, and the rest
                            // are skipped. With wire values 1, 7, 2 the run length is 3, newArray
                            // becomes [1, 2, 0] and limit is 2.
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    int next = limit + 1;
                                    newArray[limit] = value;
                                    limit = next;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // If nothing was kept, the existing list stays as it is. The array is used
                        // directly only when the old list is empty and no value was dropped.
                        // Otherwise the old entries and the first limit new ones are copied into
                        // an exact-size array, so the example above ends as [1, 2].
                        if (limit != 0) {
                            int[] oldArray = this.practice;
                            int oldLength = oldArray == null ? 0 : oldArray.length;
                            if (oldLength == 0 && limit == newArray.length) {
                                this.practice = newArray;
                            } else {
                                int[] mergedArray = new int[(oldLength + limit)];
                                if (oldLength != 0) {
                                    System.arraycopy(oldArray, 0, mergedArray, 0, oldLength);
                                }
                                System.arraycopy(newArray, 0, mergedArray, oldLength, limit);
                                this.practice = mergedArray;
                            }
                        }
                    } else if (tag == 34) {
                        // packed encoding: count the valid values first, then read them again
                        limit = input.pushLimit(input.readRawVarint32());
                        // The start position is saved so the packed bytes can be read a second
                        // time after the first pass has counted the valid values; that count gives
                        // the exact array size. For packed values 3, 9, 1 the 9 is dropped and i
                        // ends at 2.
                        int startPos = input.getPosition();
                        i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    i++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When no value is valid, the first pass has already consumed the packed
                        // bytes up to the limit, so skipping the second pass still leaves the
                        // stream where popLimit expects it.
                        if (i != 0) {
                            input.rewindToPosition(startPos);
                            int[] oldArray = this.practice;
                            int oldLength = oldArray == null ? 0 : oldArray.length;
                            int index = oldLength;
                            int[] newArray = new int[(i + oldLength)];
                            if (oldLength != 0) {
                                System.arraycopy(oldArray, 0, newArray, 0, oldLength);
                            }
                            // The second pass applies the same filter, so it fills exactly i slots
                            // after the old entries.
                            while (input.getBytesUntilLimit() > 0) {
                                value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        int next = index + 1;
                                        newArray[index] = value;
                                        index = next;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            this.practice = newArray;
                        }
                        // Restores the outer limit so the remaining fields of this message are
                        // read normally.
                        input.popLimit(limit);
                    } else if (tag == 42) {
                        this.remarks = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.stuId);
            output.writeString(2, this.avatar);
            output.writeString(3, this.stuName);
            // Each entry goes out with tag 32, one field per value; this method never uses the
            // packed form that the reader accepts under tag 34.
            if (this.practice != null && this.practice.length > 0) {
                for (int i = 0; i < this.practice.length; i++) {
                    output.writeInt32(4, this.practice[i]);
                }
            }
            output.writeString(5, this.remarks);
            super.writeTo(output);
        }

        public static myStudents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new myStudents(), data);
        }

        public static myStudents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new myStudents().mergeFrom(input);
        }
    }

    /**
     * A message of a reward type and an amount, both written on every call. type defaults to 1 and
     * accepts 1 to 4 on read, the values of the TASK_REWARD_TYPE constants. A cleared instance
     * encodes to 4 bytes.
     */
    final class TaskReward extends MessageNano {
        private static volatile TaskReward[] _emptyArray;
        public int type;
        public int amount;

        public static TaskReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskReward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TaskReward() {
            clear();
        }

        public TaskReward clear() {
            type = 1;
            amount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.amount);
        }

        @Override
        public TaskReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int value = input.readInt32();
                        // Out-of-range types are dropped, keeping the prior type.
                        if (value == 1 || value == 2 || value == 3 || value == 4) {
                            this.type = value;
                        }
                    } else if (tag == 16) {
                        this.amount = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.type);
            output.writeInt32(2, this.amount);
            super.writeTo(output);
        }

        public static TaskReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskReward(), data);
        }

        public static TaskReward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaskReward().mergeFrom(input);
        }
    }


    /**
     * A message describing one timeline event, with optional embedded demoVideo and stuVideo
     * messages. eventType accepts only TASK_TYPE_PRACTICE through TASK_TYPE_DAILY (1 to 4), so
     * TASK_TYPE_STAGE is dropped on read. Most scalar fields are always written; demoVideo,
     * stuVideo, videoId and commentState are written only when set. A cleared instance encodes to
     * 24 bytes.
     */
    final class BookTimeline extends MessageNano {
        private static volatile BookTimeline[] _emptyArray;
        public int taskId;
        public int eventType;
        public String title;
        public String requirement;
        public multimediaDemo demoVideo;
        public multimediaDemo stuVideo;
        public int eventTime;
        public int expirationTime;
        public int stars;
        public int energy;
        public int gold;
        public int exerciseTime;
        public boolean disable;
        public String typeStr;
        public int videoId;
        public boolean commentState;

        public static BookTimeline[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BookTimeline[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BookTimeline() {
            clear();
        }

        public BookTimeline clear() {
            taskId = 0;
            eventType = TASK_TYPE_PRACTICE;
            title = "";
            requirement = "";
            // Embedded messages start null and are created only when their field arrives, so an
            // absent embedded message stays distinguishable from an empty one.
            demoVideo = null;
            eventTime = 0;
            expirationTime = 0;
            stars = 0;
            energy = 0;
            gold = 0;
            exerciseTime = 0;
            disable = false;
            typeStr = "";
            videoId = 0;
            commentState = false;
            stuVideo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.eventType);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.requirement);
            // computeMessageSize covers the tag, the length prefix and the embedded message's own
            // size; a cleared demoVideo adds 1 + 1 + 6 = 8 bytes.
            if (this.demoVideo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.demoVideo);
            }
            size = ((((size + CodedOutputByteBufferNano.computeInt32Size(6, this.eventTime)) + CodedOutputByteBufferNano.computeInt32Size(7, this.expirationTime)) + CodedOutputByteBufferNano.computeInt32Size(8, this.stars)) + CodedOutputByteBufferNano.computeInt32Size(9, this.energy)) + CodedOutputByteBufferNano.computeInt32Size(10, this.gold);
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.exerciseTime);
            size = (size + CodedOutputByteBufferNano.computeBoolSize(12, this.disable)) + CodedOutputByteBufferNano.computeStringSize(13, this.typeStr);
            if (this.videoId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.videoId);
            }
            if (this.commentState) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.commentState);
            }
            // Field 16's tag is 130, which needs two varint bytes, so a cleared stuVideo adds 2 +
            // 1 + 6 = 9 bytes.
            if (this.stuVideo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(16, this.stuVideo);
            }
            return size;
        }

        @Override
        public BookTimeline mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.taskId = input.readInt32();
                        break;
                    case 16:
                        value = input.readInt32();
                        // TASK_TYPE_STAGE (5) is not in this list, so a stage event keeps its
                        // prior eventType.
                        if (value == TASK_TYPE_PRACTICE || value == TASK_TYPE_JOB || value == TASK_TYPE_SYS || value == TASK_TYPE_DAILY) {
                            this.eventType = value;
                        }
                        break;
                    case 26:
                        this.title = input.readString();
                        break;
                    case 34:
                        this.requirement = input.readString();
                        break;
                    // A second occurrence of field 5 merges into the existing demoVideo instead of
                    // replacing it, because readMessage parses into the object passed in.
                    case 42:
                        if (this.demoVideo == null) {
                            this.demoVideo = new multimediaDemo();
                        }
                        input.readMessage(this.demoVideo);
                        break;
                    case 48:
                        this.eventTime = input.readInt32();
                        break;
                    case 56:
                        this.expirationTime = input.readInt32();
                        break;
                    case 64:
                        this.stars = input.readInt32();
                        break;
                    case 72:
                        this.energy = input.readInt32();
                        break;
                    case 80:
                        this.gold = input.readInt32();
                        break;
                    case 88:
                        this.exerciseTime = input.readInt32();
                        break;
                    case 96:
                        this.disable = input.readBool();
                        break;
                    case 106:
                        this.typeStr = input.readString();
                        break;
                    case 112:
                        this.videoId = input.readInt32();
                        break;
                    case 120:
                        this.commentState = input.readBool();
                        break;
                    // Tag 130 is field 16 length-delimited. Field numbers from 16 up need a
                    // two-byte tag, which is why this case follows 120, the tag of field 15.
                    case 130:
                        if (this.stuVideo == null) {
                            this.stuVideo = new multimediaDemo();
                        }
                        input.readMessage(this.stuVideo);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.taskId);
            output.writeInt32(2, this.eventType);
            output.writeString(3, this.title);
            output.writeString(4, this.requirement);
            if (this.demoVideo != null) {
                output.writeMessage(5, this.demoVideo);
            }
            output.writeInt32(6, this.eventTime);
            output.writeInt32(7, this.expirationTime);
            output.writeInt32(8, this.stars);
            output.writeInt32(9, this.energy);
            output.writeInt32(10, this.gold);
            output.writeInt32(11, this.exerciseTime);
            // disable is written even when false, costing two bytes, while commentState below is
            // written only when true; the size method makes the same distinction.
            output.writeBool(12, this.disable);
            output.writeString(13, this.typeStr);
            if (this.videoId != 0) {
                output.writeInt32(14, this.videoId);
            }
            if (this.commentState) {
                output.writeBool(15, this.commentState);
            }
            if (this.stuVideo != null) {
                output.writeMessage(16, this.stuVideo);
            }
            super.writeTo(output);
        }

        public static BookTimeline parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BookTimeline(), data);
        }

        public static BookTimeline parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BookTimeline().mergeFrom(input);
        }
    }

    /**
     * A message with 28 fields describing one task, with two optional embedded multimediaDemo
     * messages. Fields 1 to 12 are always written, and fields 13 to 28 only when they differ from
     * their cleared defaults, so a cleared instance encodes to 24 bytes. type accepts 1 to 5,
     * punchClock the two PUNCH_CLOCK_TYPE codes, and status STATUS_GOON, STATUS_FAILED,
     * STATUS_SUCCESS, TASK_STATUS_NEED_PRACTICE and TASK_STATUS_END. MyTask embeds two of these.
     */
    final class TodayTaskInfo extends MessageNano {
        private static volatile TodayTaskInfo[] _emptyArray;
        public String avatar;
        public String description;
        public int energy;
        public int exerciseTime;
        public int expirationTime;
        public int gold;
        public int maxEnergy;
        public int maxGold;
        public int maxStars;
        public int punchClock;
        public String reminder;
        public int stars;
        public int taskId;
        public String title;
        public int type;
        public multimediaDemo demoVideo;
        public int eventTime;
        public int status;
        public int videoId;
        public boolean isView;
        public int bookId;
        public multimediaDemo stuVideo;
        public int maxHappiness;
        public int happiness;
        public int continued;
        public int yesterdayHappiness;
        public int createdTime;
        public boolean volunteered;//是否志愿者活动

        public static TodayTaskInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TodayTaskInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TodayTaskInfo() {
            clear();
        }

        public TodayTaskInfo clear() {
            taskId = 0;
            type = 1;
            title = "";
            expirationTime = 0;
            stars = 0;
            maxStars = 0;
            maxEnergy = 0;
            maxGold = 0;
            exerciseTime = 0;
            energy = 0;
            gold = 0;
            punchClock = 0;
            description = "";
            reminder = "";
            demoVideo = null;
            eventTime = 0;
            // status starts at STATUS_GOON, the one status that writeTo leaves off the wire, so a
            // reader that sees no field 17 restores it.
            status = STATUS_GOON;
            videoId = 0;
            avatar = "";
            bookId = 0;
            stuVideo = null;
            maxHappiness = 0;
            happiness = 0;
            continued = 0;
            yesterdayHappiness = 0;
            createdTime = 0;
            isView = false;
            volunteered = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            size = ((((size + CodedOutputByteBufferNano.computeInt32Size(4, this.expirationTime)) + CodedOutputByteBufferNano.computeInt32Size(5, this.stars)) + CodedOutputByteBufferNano.computeInt32Size(6, this.maxStars)) + CodedOutputByteBufferNano.computeInt32Size(7, this.maxEnergy)) + CodedOutputByteBufferNano.computeInt32Size(8, this.maxGold);
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.exerciseTime);
            size = ((size + CodedOutputByteBufferNano.computeInt32Size(10, this.energy)) + CodedOutputByteBufferNano.computeInt32Size(11, this.gold)) + CodedOutputByteBufferNano.computeInt32Size(12, this.punchClock);
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.description);
            }
            if (!this.reminder.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.reminder);
            }
            if (this.demoVideo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.demoVideo);
            }
            // From field 16 onward each tag takes two bytes (field 16's tag is 128), so an
            // eventTime of 100 costs 2 + 1 = 3 bytes.
            if (this.eventTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.eventTime);
            }
            // The guard compares with STATUS_GOON rather than 0 because that is the cleared
            // status.
            if (this.status != STATUS_GOON) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.status);
            }
            if (this.videoId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.videoId);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.avatar);
            }
            if (this.bookId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.bookId);
            }
            if (this.stuVideo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.stuVideo);
            }
            if (this.maxHappiness != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, this.maxHappiness);
            }
            if (this.happiness != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, this.happiness);
            }
            if (this.continued != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, this.continued);
            }
            if (this.yesterdayHappiness != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, this.yesterdayHappiness);
            }
            if (this.createdTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, this.createdTime);
            }
            if (this.isView) {
                size += CodedOutputByteBufferNano.computeBoolSize(27, this.isView);
            }
            if (this.volunteered) {
                size += CodedOutputByteBufferNano.computeBoolSize(28, this.volunteered);
            }
            return size;
        }

        @Override
        public TodayTaskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.taskId = input.readInt32();
                        break;
                    case 16:
                        value = input.readInt32();
                        if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                            this.type = value;
                        }
                        break;
                    case 26:
                        this.title = input.readString();
                        break;
                    case 32:
                        this.expirationTime = input.readInt32();
                        break;
                    case 40:
                        this.stars = input.readInt32();
                        break;
                    case 48:
                        this.maxStars = input.readInt32();
                        break;
                    case 56:
                        this.maxEnergy = input.readInt32();
                        break;
                    case 64:
                        this.maxGold = input.readInt32();
                        break;
                    case 72:
                        this.exerciseTime = input.readInt32();
                        break;
                    case 80:
                        this.energy = input.readInt32();
                        break;
                    case 88:
                        this.gold = input.readInt32();
                        break;
                    case 96:
                        value = input.readInt32();
                        // punchClock keeps only 0 or 1; any other value leaves the previous one in
                        // place.
                        if (value == PUNCH_CLOCK_TYPE_NO || value == PUNCH_CLOCK_TYPE_YES) {
                            this.punchClock = value;
                        }
                        break;
                    case 106:
                        this.description = input.readString();
                        break;
                    case 114:
                        this.reminder = input.readString();
                        break;
                    case 122:
                        if (this.demoVideo == null) {
                            this.demoVideo = new multimediaDemo();
                        }
                        input.readMessage(this.demoVideo);
                        break;
                    case 128:
                        this.eventTime = input.readInt32();
                        break;
                    case 136:
                        value = input.readInt32();
                        // The accepted set mixes STATUS and TASK_STATUS constants whose numbers
                        // are 1 to 5, so a value of 6 is dropped.
                        if (value == STATUS_GOON || value == STATUS_FAILED || value == STATUS_SUCCESS || value == TASK_STATUS_NEED_PRACTICE || value == TASK_STATUS_END) {
                            this.status = value;
                        }
                        break;
                    case 144:
                        this.videoId = input.readInt32();
                        break;
                    case 154:
                        this.avatar = input.readString();
                        break;
                    case 160:
                        this.bookId = input.readInt32();
                        break;
                    case 170:
                        if (this.stuVideo == null) {
                            this.stuVideo = new multimediaDemo();
                        }
                        input.readMessage(this.stuVideo);
                        break;
                    case 176:
                        this.maxHappiness = input.readInt32();
                        break;
                    case 184:
                        this.happiness = input.readInt32();
                        break;
                    case 192:
                        this.continued = input.readInt32();
                        break;
                    case 200:
                        this.yesterdayHappiness = input.readInt32();
                        break;
                    case 208:
                        this.createdTime = input.readInt32();
                        break;
                    case 216:
                        this.isView = input.readBool();
                        break;
                    case 224:
                        this.volunteered = input.readBool();
                        break;
                    default:
                        // Unknown tags, including those beyond field 28, are skipped rather than
                        // ending the read.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.taskId);
            output.writeInt32(2, this.type);
            output.writeString(3, this.title);
            output.writeInt32(4, this.expirationTime);
            output.writeInt32(5, this.stars);
            output.writeInt32(6, this.maxStars);
            output.writeInt32(7, this.maxEnergy);
            output.writeInt32(8, this.maxGold);
            output.writeInt32(9, this.exerciseTime);
            output.writeInt32(10, this.energy);
            output.writeInt32(11, this.gold);
            // punchClock is written even at 0, unlike the conditional fields that follow.
            output.writeInt32(12, this.punchClock);
            if (!this.description.equals("")) {
                output.writeString(13, this.description);
            }
            if (!this.reminder.equals("")) {
                output.writeString(14, this.reminder);
            }
            if (this.demoVideo != null) {
                output.writeMessage(15, this.demoVideo);
            }
            if (this.eventTime != 0) {
                output.writeInt32(16, this.eventTime);
            }
            if (this.status != STATUS_GOON) {
                output.writeInt32(17, this.status);
            }
            if (this.videoId != 0) {
                output.writeInt32(18, this.videoId);
            }
            if (!this.avatar.equals("")) {
                output.writeString(19, this.avatar);
            }
            if (this.bookId != 0) {
                output.writeInt32(20, this.bookId);
            }
            if (this.stuVideo != null) {
                output.writeMessage(21, this.stuVideo);
            }
            if (this.maxHappiness != 0) {
                output.writeInt32(22, this.maxHappiness);
            }
            if (this.happiness != 0) {
                output.writeInt32(23, this.happiness);
            }
            if (this.continued != 0) {
                output.writeInt32(24, this.continued);
            }
            if (this.yesterdayHappiness != 0) {
                output.writeInt32(25, this.yesterdayHappiness);
            }
            if (this.createdTime != 0) {
                output.writeInt32(26, this.createdTime);
            }
            if (this.isView) {
                output.writeBool(27, this.isView);
            }
            if (this.volunteered) {
                output.writeBool(28, this.volunteered);
            }
            super.writeTo(output);
        }

        public static TodayTaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TodayTaskInfo(), data);
        }

        public static TodayTaskInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TodayTaskInfo().mergeFrom(input);
        }
    }

    /**
     * A message for one danmaku entry: an id, a type code, text, a video time, a length and a gift
     * id. danmakuId is written only when non-zero, and danmakuType accepts 1 to 3 on read (the
     * DANMAKU_TYPE values). A cleared instance encodes to 10 bytes.
     */
    final class Danmaku extends MessageNano {
        private static volatile Danmaku[] _emptyArray;
        public int danmakuId;
        public int danmakuType;
        public String msg;
        public int videoTime;
        public int timeLength;
        public int giftId;

        public static Danmaku[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Danmaku[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Danmaku() {
            clear();
        }

        public Danmaku clear() {
            danmakuId = 0;
            danmakuType = DANMAKU_TYPE_VOICE;
            msg = "";
            videoTime = 0;
            timeLength = 0;
            giftId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An id of 0 is left off the wire; the reader's cleared default restores it.
            if (this.danmakuId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.danmakuId);
            }
            size = ((((size + CodedOutputByteBufferNano.computeInt32Size(2, this.danmakuType)) + CodedOutputByteBufferNano.computeStringSize(3, this.msg)) + CodedOutputByteBufferNano.computeInt32Size(4, this.videoTime)) + CodedOutputByteBufferNano.computeInt32Size(5, this.timeLength)) + CodedOutputByteBufferNano.computeInt32Size(6, this.giftId);
            return size;
        }

        @Override
        public Danmaku mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.danmakuId = input.readInt32();
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // The literals 2 and 3 equal DANMAKU_TYPE_TEXT and DANMAKU_TYPE_GIFT; any
                    // other value is dropped, keeping the prior type.
                    if (value == DANMAKU_TYPE_VOICE || value == 2 || value == 3) {
                        this.danmakuType = value;
                    }
                } else if (tag == 26) {
                    this.msg = input.readString();
                } else if (tag == 32) {
                    this.videoTime = input.readInt32();
                } else if (tag == 40) {
                    this.timeLength = input.readInt32();
                } else if (tag == 48) {
                    this.giftId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.danmakuId != 0) {
                output.writeInt32(1, this.danmakuId);
            }
            output.writeInt32(2, this.danmakuType);
            output.writeString(3, this.msg);
            output.writeInt32(4, this.videoTime);
            output.writeInt32(5, this.timeLength);
            output.writeInt32(6, this.giftId);
            super.writeTo(output);
        }

        public static Danmaku parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Danmaku(), data);
        }

        public static Danmaku parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Danmaku().mergeFrom(input);
        }
    }

    /**
     * Plain wrapper around one Teacher; teachinfo is null until set.
     */
    final class WorkMsg {
        public Teacher teachinfo;
    }

    /**
     * A message describing a system task with a type, a completion condition and reward amounts.
     * Fields 1 to 10 are always written and relatedTaskId only when non-zero, so a cleared
     * instance encodes to 20 bytes. type accepts 1 to 5 and condition 1 to 7 on read; both default
     * to TASK_REWARD_TYPE_STARS, which is 1.
     */
    final class SystemTaskInfo extends MessageNano {
        private static volatile SystemTaskInfo[] _emptyArray;
        public int taskId;
        public int type;
        public int lifetime;
        public int condition;
        public String title;
        public int requirement;
        public int currentCompletion;
        public int stars;
        public int energy;
        public int gold;
        public int relatedTaskId;

        public static SystemTaskInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SystemTaskInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SystemTaskInfo() {
            clear();
        }

        public SystemTaskInfo clear() {
            taskId = 0;
            type = TASK_REWARD_TYPE_STARS;
            lifetime = 0;
            condition = TASK_REWARD_TYPE_STARS;
            title = "";
            requirement = 0;
            currentCompletion = 0;
            stars = 0;
            energy = 0;
            gold = 0;
            relatedTaskId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Nine ints and one string at two bytes each when cleared give the 20-byte base before
            // the optional field 11.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.taskId) + CodedOutputByteBufferNano.computeInt32Size(2, this.type) + CodedOutputByteBufferNano.computeInt32Size(3, this.lifetime) + CodedOutputByteBufferNano.computeInt32Size(4, this.condition) + CodedOutputByteBufferNano.computeStringSize(5, this.title) + CodedOutputByteBufferNano.computeInt32Size(6, this.requirement) + CodedOutputByteBufferNano.computeInt32Size(7, this.currentCompletion) + CodedOutputByteBufferNano.computeInt32Size(8, this.stars) + CodedOutputByteBufferNano.computeInt32Size(9, this.energy) + CodedOutputByteBufferNano.computeInt32Size(10, this.gold);
            if (this.relatedTaskId != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(11, this.relatedTaskId);
            }
            return size;
        }

        @Override
        public SystemTaskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.taskId = input.readInt32();
                        break;
                    case 16:
                        value = input.readInt32();
                        // Values outside 1 to 5 leave type unchanged.
                        if (value == TASK_REWARD_TYPE_STARS || value == 2 || value == 3 || value == 4 || value == 5) {
                            this.type = value;
                        }
                        break;
                    case 24:
                        this.lifetime = input.readInt32();
                        break;
                    case 32:
                        value = input.readInt32();
                        // The accepted conditions 1 to 7 coincide with the TASK_CONDITION_TYPE
                        // constants. TASK_REWARD_TYPE_STARS works as a case label because
                        // interface fields are compile-time constants.
                        switch (value) {
                            case TASK_REWARD_TYPE_STARS:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.condition = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 42:
                        this.title = input.readString();
                        break;
                    case 48:
                        this.requirement = input.readInt32();
                        break;
                    case 56:
                        this.currentCompletion = input.readInt32();
                        break;
                    case 64:
                        this.stars = input.readInt32();
                        break;
                    case 72:
                        this.energy = input.readInt32();
                        break;
                    case 80:
                        this.gold = input.readInt32();
                        break;
                    case 88:
                        this.relatedTaskId = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.taskId);
            output.writeInt32(2, this.type);
            output.writeInt32(3, this.lifetime);
            output.writeInt32(4, this.condition);
            output.writeString(5, this.title);
            output.writeInt32(6, this.requirement);
            output.writeInt32(7, this.currentCompletion);
            output.writeInt32(8, this.stars);
            output.writeInt32(9, this.energy);
            output.writeInt32(10, this.gold);
            if (this.relatedTaskId != 0) {
                output.writeInt32(11, this.relatedTaskId);
            }
            super.writeTo(output);
        }

        public static SystemTaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SystemTaskInfo(), data);
        }

        public static SystemTaskInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SystemTaskInfo().mergeFrom(input);
        }
    }


    /**
     * A message pairing an optional embedded RankInfo with a reward amount. With rank unset it
     * encodes to 2 bytes. A cleared RankInfo adds its tag, a one-byte length and its 10 bytes, 12
     * in all, for a total of 14.
     */
    final class WeekRewardMsg extends MessageNano {
        private static volatile WeekRewardMsg[] _emptyArray;
        public RankInfo rank;
        public int reward;

        public static WeekRewardMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WeekRewardMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WeekRewardMsg() {
            clear();
        }

        public WeekRewardMsg clear() {
            rank = null;
            reward = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rank != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.rank);
            }
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.reward);
        }

        @Override
        public WeekRewardMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // rank is created lazily, so a message that never carried field 1 keeps
                        // rank null; repeated field-1 entries merge into the same object.
                        if (this.rank == null) {
                            this.rank = new RankInfo();
                        }
                        input.readMessage(this.rank);
                    } else if (tag == 16) {
                        this.reward = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rank != null) {
                output.writeMessage(1, this.rank);
            }
            output.writeInt32(2, this.reward);
            super.writeTo(output);
        }

        public static WeekRewardMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WeekRewardMsg(), data);
        }

        public static WeekRewardMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WeekRewardMsg().mergeFrom(input);
        }
    }

    /**
     * A message of a user id, a nickname, an avatar, a rank and a score, all written
     * unconditionally; cleared, it encodes to 10 bytes.
     */
    final class RankInfo extends MessageNano {
        private static volatile RankInfo[] _emptyArray;
        public int userId;
        public String nickname;
        public String avatar;
        public int rank;
        public int happyness;

        public static RankInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankInfo() {
            clear();
        }

        public RankInfo clear() {
            userId = 0;
            nickname = "";
            avatar = "";
            rank = 0;
            happyness = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Sums the five fields in field order with no guards, matching writeTo.
            return ((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.userId)) + CodedOutputByteBufferNano.computeStringSize(2, this.nickname)) + CodedOutputByteBufferNano.computeStringSize(3, this.avatar)) + CodedOutputByteBufferNano.computeInt32Size(4, this.rank)) + CodedOutputByteBufferNano.computeInt32Size(5, this.happyness);
        }

        @Override
        public RankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.userId = input.readInt32();
                    } else if (tag == 18) {
                        this.nickname = input.readString();
                    } else if (tag == 26) {
                        this.avatar = input.readString();
                    } else if (tag == 32) {
                        // rank and happyness are stored as read with no range check.
                        this.rank = input.readInt32();
                    } else if (tag == 40) {
                        this.happyness = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.userId);
            output.writeString(2, this.nickname);
            output.writeString(3, this.avatar);
            output.writeInt32(4, this.rank);
            output.writeInt32(5, this.happyness);
            super.writeTo(output);
        }

        public static RankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankInfo(), data);
        }

        public static RankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RankInfo().mergeFrom(input);
        }
    }

    /**
     * TASK_REWARD_TYPE_STARS is the default and lowest accepted value for SystemTaskInfo.type and
     * condition, and the TASK_TYPE values through TASK_TYPE_DAILY bound BookTimeline.eventType.
     * The parsers compare against these names, so renumbering them changes what is accepted.
     */
    int TASK_REWARD_TYPE_STARS = 1;
    int TASK_REWARD_TYPE_ENERGY = 2;
    int TASK_REWARD_TYPE_GOLD = 3;
    int TASK_REWARD_TYPE_HAPPINESS = 4;
    int TASK_TYPE_PRACTICE = 1;
    int TASK_TYPE_JOB = 2;
    int TASK_TYPE_SYS = 3;
    int TASK_TYPE_DAILY = 4;
    int TASK_TYPE_STAGE = 5;
    int TASK_COMPLETE_TYPE_UNFINISHED = 1;
    int TASK_COMPLETE_TYPE_COMPLETE = 2;
    int TASK_STATUS_NOT_UPLOAD = 1;
    int TASK_STATUS_ALREADY_UPLOAD = 2;
    int TASK_STATUS_NOT_VIEWED = 3;
    /**
     * TASK_STATUS_NEED_PRACTICE and TASK_STATUS_END are part of the status set that TodayTaskInfo
     * accepts.
     */
    int TASK_STATUS_NEED_PRACTICE = 4;
    int TASK_STATUS_END = 5;
    int TASK_CONDITION_TYPE_TIME = 1;
    int TASK_CONDITION_TYPE_STARS = 2;
    int TASK_CONDITION_TYPE_3STARSNUM = 3;
    int TASK_CONDITION_TYPE_OTHER = 4;
    int TASK_CONDITION_TYPE_BIND_TEACHER = 5;
    int TASK_CONDITION_TYPE_BUY_DANMAKU = 6;
    int TASK_CONDITION_TYPE_UPLOAD_WORK = 7;
    int CHOUCHA = 1;
    int ZITIAN = 2;
    int SHIZOU = 3;
    int Cheat = 1;
    int Invalid = 2;
    int ReTake = 4;
    int Exam_Failed = 8;
    int Exam_Pass = 5;
    int Exam_Good = 6;
    int Exam_Great = 7;
    int CHANNEL_WECHAT_KAOJI = 3;
    int VIDEO_STATE_UPLOADING = 1;
    int VIDEO_STATE_UPLOADED = 2;
    int VIDEO_STATE_UPLOAD_FAILURE = 3;
    int REWARD_ITEM_AVATAR = 1;
    int REWARD_ITEM_NICK = 2;
    int PAY_PRICE_GAP = 3;
    int PAY_TYPE_EXAM = 1;
    int PAY_TYPE_REMARK = 2;
    int PAY_TARGET_EXAM = 1;
    int PAY_TARGET_REMARK = 2;
    int INCOME_TYPE_EXAM = 1;
    int INCOME_TYPE_COMMENT = 2;

    int AUTH_NONE = 0;
    int AUTH_WAIT = 1;
    int AUTH_PASS = 2;
    int AUTH_FAILED = 3;
    /**
     * DANMAKU_TYPE_VOICE is Danmaku's default type and its first accepted value.
     */
    int DANMAKU_TYPE_VOICE = 1;
    int DANMAKU_TYPE_TEXT = 2;
    int DANMAKU_TYPE_GIFT = 3;
    int EXERCISE_BOOK_EVENT_ASSIGENMENT = 1;
    int EXERCISE_BOOK_STATUS_UPLOAD = 2;
    int EXERCISE_BOOK_STATUS_CORRECT = 3;
    int EXERCISE_BOOK_STATUS_PRACTICE = 4;
    int Level_None = 0;
    int Level_Primary = 1;
    int Level_Junior = 2;
    int Level_Senior = 3;
    /**
     * MULTIMEDIA_TYPE_VIDEO is multimediaDemo's default type; that reader accepts it and
     * MULTIMEDIA_TYPE_AUDIO, that is 1 and 2.
     */
    int MULTIMEDIA_TYPE_VIDEO = 1;
    int MULTIMEDIA_TYPE_AUDIO = 2;
    int NONE = 0;
    int WAIT = 2;
    int POSITION_HOME = 1;
    int POSITION_EXAM = 2;
    int Push_Msg_Work = 1;
    int Push_Msg_Week_Reward = 2;
    int Push_Msg_Column_Term_Update = 3;
    int SERVICE_REMARK = 1;
    int SERVICE_REMARK_FREE = 2;
    int SMS_TARGET_REGISTER_MOBILE_PHONE = 1;
    int SMS_TARGET_RESET_MOBILE_PHONE_PWD = 2;
    int SMS_TARGET_MOBILE_PHONE_LOGIN = 3;
    int TARGET_URL = 1;
    int TARGET_HOME = 2;
    int TARGET_NONE = 3;

    /**
     * 用户资料
     */
    final class UserProfile extends MessageNano {
        private static volatile UserProfile[] _emptyArray;

        /**
         * Each of the three fields is written only when non-default, so a cleared profile encodes
         * to zero bytes and a uid of 0 cannot be told apart from an absent one.
         */
        public int uid;
        public String nickname;
        public String phone;

        public static UserProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserProfile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserProfile() {
            clear();
        }

        public UserProfile clear() {
            uid = 0;
            nickname = "";
            phone = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0) {
                output.writeInt32(1, this.uid);
            }
            // The string guards also accept null, treating it like an empty string and omitting
            // the field.
            if (this.nickname != null && !this.nickname.equals("")) {
                output.writeString(2, this.nickname);
            }
            if (this.phone != null && !this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Uses the same three guards as writeTo, which keeps the declared length equal to the
            // written bytes.
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.uid);
            }
            if (this.nickname != null && !this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
            }
            if (this.phone != null && !this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            return size;
        }

        @Override
        public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The default label comes first, but switch matching does not depend on label
                // order, so tags 8, 18 and 26 still reach their own cases.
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
                        this.uid = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.nickname = input.readString();
                        break;
                    }
                    case 26: {
                        this.phone = input.readString();
                        break;
                    }
                }
            }
        }

        public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserProfile(), data);
        }

        public static UserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserProfile().mergeFrom(input);
        }
    }

    /**
     * 我的任务：练习任务和老师布置的作业
     */
    final class MyTask extends MessageNano {
        private static volatile MyTask[] _emptyArray;

        /**
         * Both embedded TodayTaskInfo messages start null and are written only when set, so an
         * empty MyTask encodes to zero bytes.
         */
        public TodayTaskInfo practice;
        public TodayTaskInfo job;

        public static MyTask[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyTask[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MyTask() {
            clear();
        }

        public MyTask clear() {
            practice = null;
            job = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.practice != null) {
                // writeMessage emits the tag, the embedded message's serialized size, then its
                // bytes. That size comes from TodayTaskInfo's computeSerializedSize, so an error
                // in that method also corrupts this message's encoding.
                output.writeMessage(1, this.practice);
            }
            if (this.job != null) {
                output.writeMessage(2, this.job);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.practice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.practice);
            }
            if (this.job != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.job);
            }
            return size;
        }

        @Override
        public MyTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Each embedded message is created on first sight, and later occurrences merge
                    // into the same object through readMessage.
                    case 10: {
                        if (this.practice == null) {
                            this.practice = new TodayTaskInfo();
                        }
                        input.readMessage(this.practice);
                        break;
                    }
                    case 18: {
                        if (this.job == null) {
                            this.job = new TodayTaskInfo();
                        }
                        input.readMessage(this.job);
                        break;
                    }
                }
            }
        }

        public static MyTask parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyTask(), data);
        }

        public static MyTask parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyTask().mergeFrom(input);
        }
    }
}
