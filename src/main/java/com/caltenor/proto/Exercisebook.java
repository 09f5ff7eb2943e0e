/*
 * Defines the wire messages for exercise books: one book record, a record of ten counters and a
 * string, a paged list request and response, and a single-book request whose response pairs that
 * counter record with a list of Data.BookTimeline entries. In every class, writeTo and
 * computeSerializedSize skip fields at their default and must agree byte for byte. mergeFrom reads
 * tags until the input ends, skipping unknown ones. Repeated fields grow on each parse: new
 * entries are appended after those already held rather than replacing them. Reusing a response for
 * a second parse without clear() therefore mixes both results.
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
 * 作业本相关请求和应答Proto
 */
public interface Exercisebook {
    /**
     * 作业本
     */
    final class ExerciseBook extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray(). fetchExerciseBookListResp.clear()
         * assigns it, so every cleared list response points at this one instance.
         */
        private static volatile ExerciseBook[] _emptyArray;

        public int eId;
        public String title;
        public int createdTime;
        public int updatedTime;

        /**
         * Creates the shared empty array on first call under the library's lazy-init lock. The
         * second null check makes concurrent first calls still end with a single instance.
         */
        public static ExerciseBook[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExerciseBook[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExerciseBook() {
            clear();
        }

        /**
         * Zeroes the numbers, empties the title and marks the cached size unknown, so the next
         * size query recomputes.
         */
        public ExerciseBook clear() {
            eId = 0;
            title = "";
            createdTime = 0;
            updatedTime = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 4 in order, skipping zero numbers and a null or empty title. Example:
         * eId 7 and title "Math" give bytes 8 and 7, then 18, 4 and the four title bytes, eight
         * bytes in total. computeSerializedSize must reach the same 8.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.eId != 0) {
                output.writeInt32(1, this.eId);
            }
            if (this.title != null && !this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (this.createdTime != 0) {
                output.writeInt32(3, this.createdTime);
            }
            if (this.updatedTime != 0) {
                output.writeInt32(4, this.updatedTime);
            }
            super.writeTo(output);
        }

        /**
         * Sums the same fields under the same tests as writeTo. The count must match because it
         * becomes the length prefix when this record is written inside a list response.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eId);
            }
            if (this.title != null && !this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (this.createdTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.createdTime);
            }
            if (this.updatedTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.updatedTime);
            }
            return size;
        }

        /**
         * Tags 8, 24 and 32 are fields 1, 3 and 4 as varints; 18 is field 2, length-delimited. A
         * repeated tag overwrites the earlier value.
         */
        @Override
        public ExerciseBook mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.eId = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 24: {
                        this.createdTime = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.updatedTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new record; bad or truncated input throws instead of
         * yielding a partial result.
         */
        public static ExerciseBook parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExerciseBook(), data);
        }

        /**
         * Reads from the stream until readTag returns 0 or an end-group tag appears. The caller
         * must bound the input to one record.
         */
        public static ExerciseBook parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExerciseBook().mergeFrom(input);
        }
    }

    /**
     * 作业本统计
     */
    final class ExerciseBookBase extends MessageNano {
        private static volatile ExerciseBookBase[] _emptyArray;

        /**
         * The nine int32 fields take field numbers 1 to 9 in declaration order, and teacherAvatar
         * takes 10. writeTo, computeSerializedSize and mergeFrom all depend on that numbering.
         */
        public int exerciseTime;
        public int maxExerciseTime;
        public int gold;
        public int maxGold;
        public int energy;
        public int maxEnergy;
        public int star;
        public int maxStar;
        public int practiceTaskId;
        public String teacherAvatar;

        public static ExerciseBookBase[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExerciseBookBase[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExerciseBookBase() {
            clear();
        }

        /**
         * Zeroes all nine counters, empties teacherAvatar and marks the cached size unknown; the
         * constructor takes its defaults from here.
         */
        public ExerciseBookBase clear() {
            exerciseTime = 0;
            maxExerciseTime = 0;
            gold = 0;
            maxGold = 0;
            energy = 0;
            maxEnergy = 0;
            star = 0;
            maxStar = 0;
            practiceTaskId = 0;
            teacherAvatar = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 10 in number order, each only when non-zero, or for teacherAvatar
         * only when non-null and non-empty. An all-default instance writes nothing of its own.
         * Example: gold 300 alone needs tag byte 24 plus a two-byte varint, because only values
         * below 128 fit in one varint byte.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.exerciseTime != 0) {
                output.writeInt32(1, this.exerciseTime);
            }
            if (this.maxExerciseTime != 0) {
                output.writeInt32(2, this.maxExerciseTime);
            }
            if (this.gold != 0) {
                output.writeInt32(3, this.gold);
            }
            if (this.maxGold != 0) {
                output.writeInt32(4, this.maxGold);
            }
            if (this.energy != 0) {
                output.writeInt32(5, this.energy);
            }
            if (this.maxEnergy != 0) {
                output.writeInt32(6, this.maxEnergy);
            }
            if (this.star != 0) {
                output.writeInt32(7, this.star);
            }
            if (this.maxStar != 0) {
                output.writeInt32(8, this.maxStar);
            }
            if (this.practiceTaskId != 0) {
                output.writeInt32(9, this.practiceTaskId);
            }
            if (this.teacherAvatar != null && !this.teacherAvatar.equals("")) {
                output.writeString(10, this.teacherAvatar);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field. A new field must be added here, in writeTo, in clear()
         * and in mergeFrom with its tag, or sizes and parsing fall out of step.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.exerciseTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.exerciseTime);
            }
            if (this.maxExerciseTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxExerciseTime);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.gold);
            }
            if (this.maxGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxGold);
            }
            if (this.energy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.energy);
            }
            if (this.maxEnergy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxEnergy);
            }
            if (this.star != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.star);
            }
            if (this.maxStar != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.maxStar);
            }
            if (this.practiceTaskId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.practiceTaskId);
            }
            if (this.teacherAvatar != null && !this.teacherAvatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.teacherAvatar);
            }
            return size;
        }

        /**
         * Each tag is the field number times 8 plus the wire type. The values 8 through 72,
         * stepping by 8, are the varint fields 1 to 9. 82 is field 10 times 8 plus 2, a
         * length-delimited string.
         */
        @Override
        public ExerciseBookBase mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.exerciseTime = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.maxExerciseTime = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.gold = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.maxGold = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.energy = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.maxEnergy = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.star = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.maxStar = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.practiceTaskId = input.readInt32();
                        break;
                    }
                    case 82: {
                        this.teacherAvatar = input.readString();
                        break;
                    }
                }
            }
        }

        public static ExerciseBookBase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExerciseBookBase(), data);
        }

        /**
         * Reads from an existing stream until its end or an end-group tag, starting from the
         * defaults set by the constructor.
         */
        public static ExerciseBookBase parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExerciseBookBase().mergeFrom(input);
        }
    }

    /**
     * 作业本列表
     */
    final class fetchExerciseBookListReq extends MessageNano {
        private static volatile fetchExerciseBookListReq[] _emptyArray;

        /**
         * Sent only when non-zero, so the receiver cannot tell page 0 from an absent page.
         */
        public int page;

        public static fetchExerciseBookListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchExerciseBookListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookListReq() {
            clear();
        }

        public fetchExerciseBookListReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes a non-zero page as tag 8 and a varint; page 2 becomes two bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            return size;
        }

        /**
         * Tag 8 is field 1 as a varint; any other tag goes to the default branch and is skipped.
         */
        @Override
        public fetchExerciseBookListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.page = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static fetchExerciseBookListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookListReq(), data);
        }

        public static fetchExerciseBookListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookListReq().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated ExerciseBook list under field 1, a page number under field 2 and a flag
     * under field 3.
     */
    final class fetchExerciseBookListResp extends MessageNano {
        private static volatile fetchExerciseBookListResp[] _emptyArray;

        /**
         * Not null after clear(), which sets the shared empty array. Parsing assigns a new array
         * rather than writing into the shared one.
         */
        public ExerciseBook[] exerciseBook;
        public int page;
        public boolean hasMore;

        public static fetchExerciseBookListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchExerciseBookListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookListResp() {
            clear();
        }

        public fetchExerciseBookListResp clear() {
            exerciseBook = ExerciseBook.emptyArray();
            page = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null book as its own field 1 entry, one tag and length prefix per
         * element, before page and hasMore. Null slots are skipped, so a reader can receive fewer
         * entries than the array length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.exerciseBook != null && this.exerciseBook.length > 0) {
                for (int i = 0; i < this.exerciseBook.length; i++) {
                    ExerciseBook element = this.exerciseBook[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            if (this.hasMore != false) {
                output.writeBool(3, this.hasMore);
            }
            super.writeTo(output);
        }

        /**
         * Counts the same non-null books as writeTo. Each entry costs its tag byte, its length
         * varint and the book's own size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.exerciseBook != null && this.exerciseBook.length > 0) {
                for (int i = 0; i < this.exerciseBook.length; i++) {
                    ExerciseBook element = this.exerciseBook[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            if (this.hasMore != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.hasMore);
            }
            return size;
        }

        @Override
        public fetchExerciseBookListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the consecutive tag-10 entries starting at this one without consuming
                    // them, then sizes an array for the books already held plus those. Example:
                    // with 3 books held and 2 incoming, arrayLength is 2 and i starts at 3. The
                    // new array holds 5, with the old books copied to slots 0 to 2.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.exerciseBook == null ? 0 : this.exerciseBook.length;
                        ExerciseBook[] newArray = new ExerciseBook[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.exerciseBook, 0, newArray, 0, i);
                        }
                        // Reads every incoming book but the last, consuming the tag that follows
                        // each. That tag is 10 because the count above only included back-to-back
                        // tag-10 entries. With 2 incoming, this loop fills slot 3 and eats the tag
                        // before slot 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ExerciseBook();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Reads the last book without consuming the following tag, so the outer
                        // loop's readTag sees whatever comes next.
                        newArray[i] = new ExerciseBook();
                        input.readMessage(newArray[i]);
                        // Swaps in the array only after every entry is read. A failure partway
                        // throws out of mergeFrom and leaves the old array in place.
                        this.exerciseBook = newArray;
                        break;
                    }
                    case 16: {
                        this.page = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.hasMore = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a fresh response, whose list starts as the shared empty
         * array before entries are appended.
         */
        public static fetchExerciseBookListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookListResp(), data);
        }

        public static fetchExerciseBookListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookListResp().mergeFrom(input);
        }
    }

    /**
     * 作业本详情
     */
    final class fetchExerciseBookReq extends MessageNano {
        private static volatile fetchExerciseBookReq[] _emptyArray;

        /**
         * Sent as field 1 only when non-zero, so a zero eId produces an empty message.
         */
        public int eId;

        public static fetchExerciseBookReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchExerciseBookReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookReq() {
            clear();
        }

        public fetchExerciseBookReq clear() {
            eId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.eId != 0) {
                output.writeInt32(1, this.eId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eId);
            }
            return size;
        }

        /**
         * Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
         */
        @Override
        public fetchExerciseBookReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.eId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static fetchExerciseBookReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookReq(), data);
        }

        public static fetchExerciseBookReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookReq().mergeFrom(input);
        }
    }

    final class fetchExerciseBookResp extends MessageNano {
        private static volatile fetchExerciseBookResp[] _emptyArray;

        /**
         * Null until set or parsed; writeTo and the size count skip it while null.
         */
        public ExerciseBookBase baseInfo;
        /**
         * Starts as the empty array of Data.BookTimeline after clear(), so callers can read its
         * length without a null check.
         */
        public Data.BookTimeline[] tasklist;

        public static fetchExerciseBookResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchExerciseBookResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookResp() {
            clear();
        }

        public fetchExerciseBookResp clear() {
            baseInfo = null;
            tasklist = Data.BookTimeline.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes baseInfo as field 1, then each non-null tasklist element as its own field 2 entry
         * with its own tag and length prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.baseInfo != null) {
                output.writeMessage(1, this.baseInfo);
            }
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.BookTimeline element = this.tasklist[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts the same entries as writeTo. Each element adds its tag, length varint and its own
         * size, which must match what it writes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.baseInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseInfo);
            }
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.BookTimeline element = this.tasklist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public fetchExerciseBookResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A second field 1 occurrence merges into the existing baseInfo rather than
                    // replacing it. Later values win field by field, and unsent fields survive.
                    case 10: {
                        if (this.baseInfo == null) {
                            this.baseInfo = new ExerciseBookBase();
                        }
                        input.readMessage(this.baseInfo);
                        break;
                    }
                    // Uses the same append scheme as the book list: count the back-to-back tag-18
                    // entries and copy the held ones. Then read all but the last while consuming
                    // the tag between them, read the last, and swap in the new array.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.tasklist == null ? 0 : this.tasklist.length;
                        Data.BookTimeline[] newArray = new Data.BookTimeline[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tasklist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.BookTimeline();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Data.BookTimeline();
                        input.readMessage(newArray[i]);
                        this.tasklist = newArray;
                        break;
                    }
                }
            }
        }

        public static fetchExerciseBookResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookResp(), data);
        }

        /**
         * Reads from a stream into a fresh response until the input ends or an end-group tag
         * appears.
         */
        public static fetchExerciseBookResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookResp().mergeFrom(input);
        }
    }
}
