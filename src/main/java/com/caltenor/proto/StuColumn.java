/*
 * Nested protobuf-nano message classes carry requests, responses and the record types those
 * responses embed. Each class keeps public fields and resets them in clear(). It sizes itself in
 * computeSerializedSize(), writes itself in writeTo(), and reads through mergeFrom(), which loops
 * over wire tags until readTag returns 0. The response classes hold StuColumnList, StuColumnInfo,
 * StuColumnTermInfo, StuColumnTermList or StuTermMsg, and StuColumnList holds StuColumnTips. The
 * only state shared between instances is each class's lazily built zero-length array, guarded by
 * InternalNano.LAZY_INIT_LOCK. Sizes must be computed before writing, because each nested message
 * is written with its cached size as its length prefix.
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
 * Acts only as a namespace. Classes declared inside an interface are implicitly public and static,
 * so callers write StuColumn.fetchStuColumnListReq and so on, and no StuColumn instance is ever
 * created.
 */
public interface StuColumn {
    /**
     * Request holding a single int32 page in field 1, encoded as a varint under tag 8, which is (1
     * << 3) | 0. writeTo always emits it, so page = 0 still costs 2 bytes on the wire.
     */
    final class fetchStuColumnListReq extends MessageNano {
        /**
         * Shared by every caller of emptyArray(). It is volatile so that the double-checked
         * initialization below publishes a fully built array to other threads.
         */
        private static volatile fetchStuColumnListReq[] _emptyArray;
        public int page;

        /**
         * Runs clear(), so a new instance starts with default field values and a cachedSize of -1,
         * which means its size has not been computed yet.
         */
        public fetchStuColumnListReq() {
            clear();
        }

        /**
         * Returns one shared zero-length array, built on first use. The unsynchronized first check
         * keeps later calls lock-free. The second check, made inside the lock, stops two racing
         * threads from both assigning.
         */
        public static fetchStuColumnListReq[] emptyArray() {
            if (_emptyArray == null) {
                // Every class here synchronizes on the same InternalNano.LAZY_INIT_LOCK. First
                // calls from different classes therefore wait on each other, but each holds the
                // lock only long enough for one tiny allocation.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses into a fresh instance, so any field absent from the input keeps the default set
         * by clear(). The stream is read until readTag returns 0 or an end-group tag stops the
         * parse.
         */
        public static fetchStuColumnListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnListReq().mergeFrom(input);
        }

        /**
         * Delegates to MessageNano.mergeFrom, which wraps the bytes in a CodedInputByteBufferNano
         * and reports a malformed or truncated buffer as InvalidProtocolBufferNanoException
         * instead of a plain IOException.
         */
        public static fetchStuColumnListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnListReq(), data);
        }

        /**
         * Resets page and invalidates the cached size. Returning this lets callers chain clear()
         * with mergeFrom when they reuse an instance.
         */
        public fetchStuColumnListReq clear() {
            this.page = 0;
            // -1 makes the next getSerializedSize call run computeSerializedSize again rather than
            // reuse a size computed for earlier field values.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly what writeTo writes: tag 8 plus the varint of page. For page = 3 that
         * is 1 + 1 = 2 bytes, and for page = 300 it is 1 + 2 = 3. A negative page is sign-extended
         * to a 10-byte varint, giving 11.
         */
        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }

        /**
         * Reads tag after tag. When tag 8 occurs more than once, each occurrence overwrites page,
         * so the last value in the stream wins. Unknown tags are skipped, not stored, so they are
         * absent from any later writeTo.
         */
        public fetchStuColumnListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the buffer, or at the end of the length limit
                // set by an enclosing readMessage. Either is the normal exit.
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.page = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Writes field 1 unconditionally, then calls the base class. Callers normally reach this
         * through MessageNano.toByteArray, which computes the size first.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.page);
            super.writeTo(output);
        }
    }

    /**
     * Response holding a repeated StuColumnList in field 1 and a bool more in field 2. Field 1
     * uses tag 10, since (1 << 3) | 2 = 10 for a length-delimited field. Field 2 uses tag 16.
     */
    final class fetchStuColumnListResp extends MessageNano {
        private static volatile fetchStuColumnListResp[] _emptyArray;
        /**
         * clear() sets this to StuColumnList's shared empty array. mergeFrom replaces it with a
         * newly allocated larger array rather than growing it in place. A null set by a caller is
         * treated as empty by computeSerializedSize and writeTo.
         */
        public StuColumnList[] column;
        public boolean more;

        public fetchStuColumnListResp() {
            clear();
        }

        public static fetchStuColumnListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnListResp().mergeFrom(input);
        }

        public static fetchStuColumnListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnListResp(), data);
        }

        /**
         * Points column at the shared empty array instead of null, so code that reads
         * column.length right after clear() needs no null check.
         */
        public fetchStuColumnListResp clear() {
            this.column = StuColumnList.emptyArray();
            this.more = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Adds one length-delimited entry per non-null element, and skips null slots exactly as
         * writeTo does. Example: two columns of 20 and 150 bytes cost (1 + 1 + 20) + (1 + 2 + 150)
         * = 175, plus 2 for more, giving 177.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.column != null && this.column.length > 0) {
                for (int i = 0; i < this.column.length; i++) {
                    StuColumnList element = this.column[i];
                    if (element != null) {
                        // computeMessageSize calls the element's getSerializedSize, which also
                        // stores the cachedSize that writeMessage later writes as the length
                        // prefix.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // The bool is always counted: computeBoolSize(2, more) is 2 bytes whether more is true
            // or false, matching the unconditional writeBool in writeTo.
            return size + CodedOutputByteBufferNano.computeBoolSize(2, this.more);
        }

        /**
         * Tag 16 sets more, and the last value wins. Tag 10 starts a run of consecutive column
         * entries, which is read in one pass and appended after the elements already present.
         * Merging two buffers therefore concatenates their lists.
         */
        public fetchStuColumnListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.more = input.readBool();
                        }
                    } else {
                        // getRepeatedFieldArrayLength counts the consecutive tag-10 fields
                        // starting with the one whose tag was just read, then rewinds the input to
                        // where it was. arrayLength is therefore at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Starting i at the existing length places the new run after the old
                        // elements. Example: with 2 existing columns and 3 consecutive entries,
                        // newArray has 5 slots. The loop fills indexes 2 and 3, and the statements
                        // after it fill index 4.
                        int i = this.column == null ? 0 : this.column.length;
                        StuColumnList[] newArray = new StuColumnList[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.column, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by the tag of the next one
                        while (i < newArray.length - 1) {
                            newArray[i] = new StuColumnList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last entry is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever field comes next. Two tag-10 runs separated
                        // by a tag 16 arrive as separate runs, and each reallocates and copies the
                        // array.
                        newArray[newArray.length - 1] = new StuColumnList();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.column = newArray;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Emits the column elements in array order as field 1, then more as field 2. Reading this
         * back, a parser sees all the elements as one consecutive run.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.column != null && this.column.length > 0) {
                for (int i = 0; i < this.column.length; i++) {
                    StuColumnList element = this.column[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeBool(2, this.more);
            super.writeTo(output);
        }
    }

    /**
     * Request holding one int32 columnId in field 1 under tag 8. Sizing and writing follow
     * fetchStuColumnListReq, so columnId = 0 is still written and costs 2 bytes.
     */
    final class fetchStuColumnInfoReq extends MessageNano {
        private static volatile fetchStuColumnInfoReq[] _emptyArray;
        public int columnId;

        public fetchStuColumnInfoReq() {
            clear();
        }

        public static fetchStuColumnInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnInfoReq().mergeFrom(input);
        }

        public static fetchStuColumnInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnInfoReq(), data);
        }

        public fetchStuColumnInfoReq clear() {
            this.columnId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnId);
        }

        /**
         * Only tag 8 matches field 1. If field 1 arrives with another wire type, for example as
         * tag 10, it is skipped as unknown and columnId stays 0.
         */
        public fetchStuColumnInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.columnId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.columnId);
            super.writeTo(output);
        }
    }

    /**
     * Response wrapping one optional StuColumnInfo in field 1 under tag 10. Unlike the scalar
     * fields elsewhere, a null info is left out of the encoding entirely.
     */
    final class fetchStuColumnInfoResp extends MessageNano {
        private static volatile fetchStuColumnInfoResp[] _emptyArray;
        public StuColumnInfo info;

        public fetchStuColumnInfoResp() {
            clear();
        }

        public static fetchStuColumnInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnInfoResp().mergeFrom(input);
        }

        public static fetchStuColumnInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnInfoResp(), data);
        }

        /**
         * Sets info to null rather than to an empty StuColumnInfo. Readers must null-check info,
         * because it stays null when no field 1 was received.
         */
        public fetchStuColumnInfoResp clear() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Counts info only when it is non-null, as writeTo does. A response without info therefore
         * adds nothing beyond the base size.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        public fetchStuColumnInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A second tag-10 field merges into the existing StuColumnInfo instead of
                        // replacing it. Fields present in the later copy overwrite earlier values,
                        // and fields missing from it keep them.
                        if (this.info == null) {
                            this.info = new StuColumnInfo();
                        }
                        // readMessage reads the length prefix, limits the input to that many
                        // bytes, and runs StuColumnInfo.mergeFrom, whose readTag returns 0 when it
                        // reaches that limit.
                        input.readMessage(this.info);
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * writeMessage uses info's cached size as the length prefix, so info must not change
         * between computing this response's size and writing it.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request holding columnTermId as int32 field 1 under tag 8. It is written even when it is 0.
     */
    final class fetchStuColumnTermInfoReq extends MessageNano {
        private static volatile fetchStuColumnTermInfoReq[] _emptyArray;
        public int columnTermId;

        public fetchStuColumnTermInfoReq() {
            clear();
        }

        public static fetchStuColumnTermInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnTermInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnTermInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnTermInfoReq().mergeFrom(input);
        }

        public static fetchStuColumnTermInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnTermInfoReq(), data);
        }

        public fetchStuColumnTermInfoReq clear() {
            this.columnTermId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnTermId);
        }

        public fetchStuColumnTermInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.columnTermId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.columnTermId);
            super.writeTo(output);
        }
    }

    /**
     * Wraps one optional StuColumnTermInfo in field 1 under tag 10, with the same null handling as
     * fetchStuColumnInfoResp. A null info is left off the wire, and a second occurrence merges
     * into the existing instance.
     */
    final class fetchStuColumnTermInfoResp extends MessageNano {
        private static volatile fetchStuColumnTermInfoResp[] _emptyArray;
        public StuColumnTermInfo info;

        public fetchStuColumnTermInfoResp() {
            clear();
        }

        public static fetchStuColumnTermInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnTermInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnTermInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnTermInfoResp().mergeFrom(input);
        }

        public static fetchStuColumnTermInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnTermInfoResp(), data);
        }

        public fetchStuColumnTermInfoResp clear() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        public fetchStuColumnTermInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Creating the nested instance only the first time it appears keeps a null
                        // info as the sign that field 1 never appeared.
                        if (this.info == null) {
                            this.info = new StuColumnTermInfo();
                        }
                        input.readMessage(this.info);
                    }
                } else {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request holding columnId as int32 field 1 under tag 8. Its encoding matches
     * fetchStuColumnInfoReq field for field, so both classes produce identical bytes for the same
     * number.
     */
    final class fetchStuColumnTermListReq extends MessageNano {
        private static volatile fetchStuColumnTermListReq[] _emptyArray;
        public int columnId;

        public fetchStuColumnTermListReq() {
            clear();
        }

        public static fetchStuColumnTermListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnTermListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnTermListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnTermListReq().mergeFrom(input);
        }

        public static fetchStuColumnTermListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnTermListReq(), data);
        }

        public fetchStuColumnTermListReq clear() {
            this.columnId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnId);
        }

        public fetchStuColumnTermListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.columnId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.columnId);
            super.writeTo(output);
        }
    }

    /**
     * Response holding only a repeated StuColumnTermList in field 1 under tag 10, with no more
     * flag. An empty or null list therefore encodes to nothing beyond the base size.
     */
    final class fetchStuColumnTermListResp extends MessageNano {
        private static volatile fetchStuColumnTermListResp[] _emptyArray;
        public StuColumnTermList[] termList;

        public fetchStuColumnTermListResp() {
            clear();
        }

        public static fetchStuColumnTermListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnTermListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnTermListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnTermListResp().mergeFrom(input);
        }

        public static fetchStuColumnTermListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnTermListResp(), data);
        }

        /**
         * Uses StuColumnTermList's shared zero-length array as the default, so termList is
         * non-null after clear().
         */
        public fetchStuColumnTermListResp clear() {
            this.termList = StuColumnTermList.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Returns early for a null or empty termList. Otherwise each non-null element adds its tag
         * byte, its length varint and its own size. Example: three elements of 40 bytes each give
         * 3 × (1 + 1 + 40) = 126.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.termList == null || this.termList.length <= 0) {
                return size;
            }
            for (int i = 0; i < this.termList.length; i++) {
                StuColumnTermList element = this.termList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        public fetchStuColumnTermListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Applies the same append steps as for column: count the consecutive
                        // tag-10 run, size the array to the old length plus that count, and copy
                        // the old elements first. Example: an empty termList and a run of 1 give a
                        // 1-slot array. The while loop then does not run, and only the final read
                        // fills index 0.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.termList == null ? 0 : this.termList.length;
                        StuColumnTermList[] newArray = new StuColumnTermList[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.termList, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by the tag of the next one
                        while (i < newArray.length - 1) {
                            newArray[i] = new StuColumnTermList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[newArray.length - 1] = new StuColumnTermList();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.termList = newArray;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes each non-null element as field 1 in array order. There is no second field, so
         * nothing follows the list.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.termList != null && this.termList.length > 0) {
                for (int i = 0; i < this.termList.length; i++) {
                    StuColumnTermList element = this.termList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * One list element with nine fields numbered 1 to 9: int32 at 1, 4, 6, 7, 8 and 9, strings at
     * 2 and 3, and a bool at 5. Every field is written on each writeTo, including zeros, empty
     * strings and false.
     */
    final class StuColumnTermList extends MessageNano {
        private static volatile StuColumnTermList[] _emptyArray;
        public String audio;
        public int audioDuration;
        public int audioSize;
        public boolean audition;
        public int columnId;
        public int id;
        public int plays;
        public String title;
        public int updatedTime;

        public StuColumnTermList() {
            clear();
        }

        public static StuColumnTermList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StuColumnTermList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StuColumnTermList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StuColumnTermList().mergeFrom(input);
        }

        public static StuColumnTermList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StuColumnTermList(), data);
        }

        /**
         * Strings default to "" rather than null. computeStringSize and writeString are called on
         * title and audio unconditionally, so both must be non-null before sizing or writing.
         */
        public StuColumnTermList clear() {
            this.id = 0;
            this.title = "";
            this.audio = "";
            this.updatedTime = 0;
            this.audition = false;
            this.columnId = 0;
            this.audioSize = 0;
            this.audioDuration = 0;
            this.plays = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            // Sums the nine fields in the order writeTo writes them. With all defaults the total
            // is 9 × 2 = 18 bytes: each tag fits in one byte, and each zero, false or empty-string
            // length fits in one more.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.audio) + CodedOutputByteBufferNano.computeInt32Size(4, this.updatedTime) + CodedOutputByteBufferNano.computeBoolSize(5, this.audition) + CodedOutputByteBufferNano.computeInt32Size(6, this.columnId) + CodedOutputByteBufferNano.computeInt32Size(7, this.audioSize) + CodedOutputByteBufferNano.computeInt32Size(8, this.audioDuration) + CodedOutputByteBufferNano.computeInt32Size(9, this.plays);
        }

        /**
         * The switch maps each tag to a field number and wire type. Tags 8, 32, 48, 56, 64 and 72
         * are the varint fields 1, 4, 6, 7, 8 and 9. Tags 18 and 26 are the strings 2 and 3, and
         * 40 is the bool 5. A field seen twice keeps its last value.
         */
        public StuColumnTermList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    switch (tag) {
                        case 8:
                            this.id = input.readInt32();
                            break;
                        case 18:
                            this.title = input.readString();
                            break;
                        case 26:
                            this.audio = input.readString();
                            break;
                        case 32:
                            this.updatedTime = input.readInt32();
                            break;
                        case 40:
                            this.audition = input.readBool();
                            break;
                        case 48:
                            this.columnId = input.readInt32();
                            break;
                        case 56:
                            this.audioSize = input.readInt32();
                            break;
                        case 64:
                            this.audioDuration = input.readInt32();
                            break;
                        case 72:
                            this.plays = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                } else {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            output.writeString(2, this.title);
            output.writeString(3, this.audio);
            output.writeInt32(4, this.updatedTime);
            output.writeBool(5, this.audition);
            output.writeInt32(6, this.columnId);
            output.writeInt32(7, this.audioSize);
            output.writeInt32(8, this.audioDuration);
            output.writeInt32(9, this.plays);
            super.writeTo(output);
        }
    }

    /**
     * Request with two int32 fields, columnTermId at field 1 (tag 8) and page at field 2 (tag 16).
     * Both are always written, so with both 0 the message is 4 bytes.
     */
    final class fetchStuColumnTermMsgLIstReq extends MessageNano {
        private static volatile fetchStuColumnTermMsgLIstReq[] _emptyArray;
        public int columnTermId;
        public int page;

        public fetchStuColumnTermMsgLIstReq() {
            clear();
        }

        public static fetchStuColumnTermMsgLIstReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnTermMsgLIstReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnTermMsgLIstReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnTermMsgLIstReq().mergeFrom(input);
        }

        public static fetchStuColumnTermMsgLIstReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnTermMsgLIstReq(), data);
        }

        public fetchStuColumnTermMsgLIstReq clear() {
            this.columnTermId = 0;
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnTermId) + CodedOutputByteBufferNano.computeInt32Size(2, this.page);
        }

        /**
         * The two fields may arrive in either order. Each tag is matched on its own, and the last
         * occurrence of each wins.
         */
        public fetchStuColumnTermMsgLIstReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.columnTermId = input.readInt32();
                } else if (tag == 16) {
                    this.page = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.columnTermId);
            output.writeInt32(2, this.page);
            super.writeTo(output);
        }
    }

    /**
     * Response with a repeated StuTermMsg in field 1 (tag 10) and a bool more in field 2 (tag 16).
     * Its layout is that of fetchStuColumnListResp with StuTermMsg elements.
     */
    final class fetchStuColumnTermMsgLIstResp extends MessageNano {
        private static volatile fetchStuColumnTermMsgLIstResp[] _emptyArray;
        public boolean more;
        public StuTermMsg[] msgList;

        public fetchStuColumnTermMsgLIstResp() {
            clear();
        }

        public static fetchStuColumnTermMsgLIstResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuColumnTermMsgLIstResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchStuColumnTermMsgLIstResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchStuColumnTermMsgLIstResp().mergeFrom(input);
        }

        public static fetchStuColumnTermMsgLIstResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuColumnTermMsgLIstResp(), data);
        }

        public fetchStuColumnTermMsgLIstResp clear() {
            this.msgList = StuTermMsg.emptyArray();
            this.more = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips null elements and always adds 2 bytes for more. An empty msgList with more false
         * still encodes to 2 bytes: tag 16, then 0.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.msgList != null && this.msgList.length > 0) {
                for (int i = 0; i < this.msgList.length; i++) {
                    StuTermMsg element = this.msgList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size + CodedOutputByteBufferNano.computeBoolSize(2, this.more);
        }

        public fetchStuColumnTermMsgLIstResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.more = input.readBool();
                        }
                    } else {
                        // arrayLength counts only this consecutive run. Any msgList elements from
                        // an earlier merge are copied to the front of the new array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.msgList == null ? 0 : this.msgList.length;
                        StuTermMsg[] newArray = new StuTermMsg[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.msgList, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by the tag of the next one
                        while (i < newArray.length - 1) {
                            newArray[i] = new StuTermMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Each element is parsed into its own fresh StuTermMsg. A reply nested
                        // inside it is read recursively through readMessage by the same mergeFrom.
                        newArray[newArray.length - 1] = new StuTermMsg();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.msgList = newArray;
                    }
                } else {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.msgList != null && this.msgList.length > 0) {
                for (int i = 0; i < this.msgList.length; i++) {
                    StuTermMsg element = this.msgList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeBool(2, this.more);
            super.writeTo(output);
        }
    }

    /**
     * A message entry whose field 7 is another StuTermMsg, so entries can nest as a chain of
     * replies. Fields 1 to 6 are always written, reply only when it is non-null, and like only
     * when it is true.
     */
    final class StuTermMsg extends MessageNano {
        private static volatile StuTermMsg[] _emptyArray;
        public String avatar;
        public String content;
        public int createdTimie;
        public int id;
        public boolean like;
        public String nickname;
        /**
         * Null when absent. On parse, how deep replies may nest is bounded by the recursion limit
         * that readMessage checks on the input.
         */
        public StuTermMsg reply;
        public String support;

        public StuTermMsg() {
            clear();
        }

        public static StuTermMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StuTermMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StuTermMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StuTermMsg().mergeFrom(input);
        }

        public static StuTermMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StuTermMsg(), data);
        }

        /**
         * Leaves reply null and like false, the two states that computeSerializedSize and writeTo
         * treat as absent.
         */
        public StuTermMsg clear() {
            this.id = 0;
            this.nickname = "";
            this.avatar = "";
            this.support = "";
            this.content = "";
            this.createdTimie = 0;
            this.reply = null;
            this.like = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Counts the six fixed fields, then adds reply and like only in the cases writeTo writes
         * them. Example: id 5, empty strings, createdTimie 0, no reply and like true give 12 + 2 =
         * 14 bytes. With like false the total stays 12.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.nickname) + CodedOutputByteBufferNano.computeStringSize(3, this.avatar) + CodedOutputByteBufferNano.computeStringSize(4, this.support) + CodedOutputByteBufferNano.computeStringSize(5, this.content) + CodedOutputByteBufferNano.computeInt32Size(6, this.createdTimie);
            if (this.reply != null) {
                // Computing the reply's size also caches it in the reply, and writeTo later writes
                // that cached value as the length prefix for field 7. The reply must not change in
                // between.
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.reply);
            }
            if (this.like) {
                return size + CodedOutputByteBufferNano.computeBoolSize(8, this.like);
            }
            return size;
        }

        /**
         * The nested checks test tags in field order: 8 id, 18 nickname, 26 avatar, 34 support, 42
         * content and 48 createdTimie. Then come 58 for reply, which is (7 << 3) | 2, and 64 for
         * like.
         */
        public StuTermMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 48) {
                                        if (tag != 58) {
                                            if (tag != 64) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.like = input.readBool();
                                            }
                                        } else {
                                            // A repeated field 7 merges into the same reply
                                            // object. A new StuTermMsg is created only the first
                                            // time the field appears.
                                            if (this.reply == null) {
                                                this.reply = new StuTermMsg();
                                            }
                                            input.readMessage(this.reply);
                                        }
                                    } else {
                                        this.createdTimie = input.readInt32();
                                    }
                                } else {
                                    this.content = input.readString();
                                }
                            } else {
                                this.support = input.readString();
                            }
                        } else {
                            this.avatar = input.readString();
                        }
                    } else {
                        this.nickname = input.readString();
                    }
                } else {
                    this.id = input.readInt32();
                }
            }
        }

        /**
         * like is written only when true. A parser that sees no tag 64 leaves like at its cleared
         * value of false, which is the same result as if false had been written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            output.writeString(2, this.nickname);
            output.writeString(3, this.avatar);
            output.writeString(4, this.support);
            output.writeString(5, this.content);
            output.writeInt32(6, this.createdTimie);
            if (this.reply != null) {
                output.writeMessage(7, this.reply);
            }
            if (this.like) {
                output.writeBool(8, this.like);
            }
            super.writeTo(output);
        }
    }

    /**
     * Small record holding an int32 time in field 1 (tag 8) and a string title in field 2 (tag
     * 18). StuColumnList embeds it as field 8.
     */
    final class StuColumnTips extends MessageNano {
        private static volatile StuColumnTips[] _emptyArray;
        public int time;
        public String title;

        public StuColumnTips() {
            clear();
        }

        public static StuColumnTips[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StuColumnTips[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StuColumnTips parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StuColumnTips().mergeFrom(input);
        }

        public static StuColumnTips parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StuColumnTips(), data);
        }

        public StuColumnTips clear() {
            this.time = 0;
            this.title = "";
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            // Both fields are always counted. time 0 with an empty title gives 2 + 2 = 4 bytes. A
            // title of "abc" makes field 2 cost 1 + 1 + 3 = 5.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.time) + CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }

        public StuColumnTips mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.title = input.readString();
                        }
                    } else {
                        this.time = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.time);
            output.writeString(2, this.title);
            super.writeTo(output);
        }
    }

    /**
     * List element with nine fields: the int32s id, subscriptionNumber, price and plays at 1, 6, 7
     * and 9; the strings title, thumbnail, teacherName and teacherProfile at 2 to 5; and an
     * optional StuColumnTips at 8. Fields are declared alphabetically, but the wire order follows
     * the field numbers.
     */
    final class StuColumnList extends MessageNano {
        private static volatile StuColumnList[] _emptyArray;
        public int id;
        public int plays;
        public int price;
        public int subscriptionNumber;
        public String teacherName;
        public String teacherProfile;
        public String thumbnail;
        public StuColumnTips tips;
        public String title;

        public StuColumnList() {
            clear();
        }

        /**
         * fetchStuColumnListResp and fetchMyStuColumnListResp both assign this shared array to
         * column in clear(), so their instances share one object. It has length 0, so nothing can
         * be stored into it.
         */
        public static StuColumnList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StuColumnList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StuColumnList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StuColumnList().mergeFrom(input);
        }

        public static StuColumnList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StuColumnList(), data);
        }

        /**
         * tips starts null and is written only once set. The other eight fields are always
         * written.
         */
        public StuColumnList clear() {
            this.id = 0;
            this.title = "";
            this.thumbnail = "";
            this.teacherName = "";
            this.teacherProfile = "";
            this.subscriptionNumber = 0;
            this.price = 0;
            this.tips = null;
            this.plays = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Adds the seven fixed fields, then tips if present, then plays. Example: all defaults
         * with no tips give 8 × 2 = 16 bytes. A 4-byte tips adds 1 + 1 + 4 = 6, for 22.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.thumbnail) + CodedOutputByteBufferNano.computeStringSize(4, this.teacherName) + CodedOutputByteBufferNano.computeStringSize(5, this.teacherProfile) + CodedOutputByteBufferNano.computeInt32Size(6, this.subscriptionNumber) + CodedOutputByteBufferNano.computeInt32Size(7, this.price);
            if (this.tips != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.tips);
            }
            return size + CodedOutputByteBufferNano.computeInt32Size(9, this.plays);
        }

        public StuColumnList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        if (tag != 48) {
                                            if (tag != 56) {
                                                // Tag 66 is field 8 with wire type 2, since (8 << 3)
                                                // | 2 = 66. A second occurrence merges into the
                                                // existing tips rather than replacing it.
                                                if (tag != 66) {
                                                    if (tag != 72) {
                                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        this.plays = input.readInt32();
                                                    }
                                                } else {
                                                    if (this.tips == null) {
                                                        this.tips = new StuColumnTips();
                                                    }
                                                    input.readMessage(this.tips);
                                                }
                                            } else {
                                                this.price = input.readInt32();
                                            }
                                        } else {
                                            this.subscriptionNumber = input.readInt32();
                                        }
                                    } else {
                                        this.teacherProfile = input.readString();
                                    }
                                } else {
                                    this.teacherName = input.readString();
                                }
                            } else {
                                this.thumbnail = input.readString();
                            }
                        } else {
                            this.title = input.readString();
                        }
                    } else {
                        this.id = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes the fields in number order, with tips between price and plays. This matches
         * computeSerializedSize; parsing does not depend on field order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            output.writeString(2, this.title);
            output.writeString(3, this.thumbnail);
            output.writeString(4, this.teacherName);
            output.writeString(5, this.teacherProfile);
            output.writeInt32(6, this.subscriptionNumber);
            output.writeInt32(7, this.price);
            if (this.tips != null) {
                output.writeMessage(8, this.tips);
            }
            output.writeInt32(9, this.plays);
            super.writeTo(output);
        }
    }

    /**
     * Detail record with fourteen fields numbered 1 to 14. video (9), videoThumbnail (11) and
     * xcxpkgid (13) are written only when non-empty. The other strings, the ints and the bool
     * subscribed are always written.
     */
    final class StuColumnInfo extends MessageNano {
        private static volatile StuColumnInfo[] _emptyArray;
        public String content;
        public int id;
        public String image;
        public int plays;
        public int price;
        public boolean subscribed;
        public int subscriptionNumber;
        public String teacherName;
        public String teacherProfile;
        public String thumbnail;
        public String title;
        public String video;
        public String videoThumbnail;
        public String xcxpkgid;

        public StuColumnInfo() {
            clear();
        }

        public static StuColumnInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StuColumnInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StuColumnInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StuColumnInfo().mergeFrom(input);
        }

        public static StuColumnInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StuColumnInfo(), data);
        }

        /**
         * Every string starts as "". The three optional ones are tested for absence with
         * equals(""), so none of the strings may be null when the record is sized or written.
         */
        public StuColumnInfo clear() {
            this.id = 0;
            this.title = "";
            this.image = "";
            this.teacherName = "";
            this.teacherProfile = "";
            this.subscriptionNumber = 0;
            this.price = 0;
            this.content = "";
            this.video = "";
            this.subscribed = false;
            this.videoThumbnail = "";
            this.thumbnail = "";
            this.xcxpkgid = "";
            this.plays = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * size, size2 and size3 are running totals, split at each point where an optional field
         * may be added. Example: defaults give 16 bytes for fields 1 to 8, plus 2 each for
         * subscribed, thumbnail and plays, for 22. Setting video to a 10-byte string adds 1 + 1 +
         * 10 = 12, for 34.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.image) + CodedOutputByteBufferNano.computeStringSize(4, this.teacherName) + CodedOutputByteBufferNano.computeStringSize(5, this.teacherProfile) + CodedOutputByteBufferNano.computeInt32Size(6, this.subscriptionNumber) + CodedOutputByteBufferNano.computeInt32Size(7, this.price) + CodedOutputByteBufferNano.computeStringSize(8, this.content);
            // writeTo guards field 9 with the same equals("") test. The two must change together,
            // or the length prefix written for this record inside fetchStuColumnInfoResp would not
            // match the bytes that follow.
            if (!this.video.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.video);
            }
            int size2 = size + CodedOutputByteBufferNano.computeBoolSize(10, this.subscribed);
            if (!this.videoThumbnail.equals("")) {
                size2 += CodedOutputByteBufferNano.computeStringSize(11, this.videoThumbnail);
            }
            int size3 = size2 + CodedOutputByteBufferNano.computeStringSize(12, this.thumbnail);
            if (!this.xcxpkgid.equals("")) {
                size3 += CodedOutputByteBufferNano.computeStringSize(13, this.xcxpkgid);
            }
            return size3 + CodedOutputByteBufferNano.computeInt32Size(14, this.plays);
        }

        /**
         * Tags run from 8 (field 1) to 112 (field 14, a varint). String fields use wire type 2,
         * for example 74 = (9 << 3) | 2 for video. An empty string read from the wire leaves video
         * equal to "", so writeTo does not write it back.
         */
        public StuColumnInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.id = input.readInt32();
                } else if (tag == 18) {
                    this.title = input.readString();
                } else if (tag == 26) {
                    this.image = input.readString();
                } else if (tag == 34) {
                    this.teacherName = input.readString();
                } else if (tag == 42) {
                    this.teacherProfile = input.readString();
                } else if (tag == 48) {
                    this.subscriptionNumber = input.readInt32();
                } else if (tag == 56) {
                    this.price = input.readInt32();
                } else if (tag == 66) {
                    this.content = input.readString();
                } else if (tag == 74) {
                    this.video = input.readString();
                } else if (tag == 80) {
                    this.subscribed = input.readBool();
                } else if (tag == 90) {
                    this.videoThumbnail = input.readString();
                } else if (tag == 98) {
                    this.thumbnail = input.readString();
                } else if (tag == 106) {
                    this.xcxpkgid = input.readString();
                } else if (tag == 112) {
                    this.plays = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Writes fields 1 to 14 in order, leaving out empty optional strings. A parser gets the
         * same field values either way, because an omitted string reads back as the default "".
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            output.writeString(2, this.title);
            output.writeString(3, this.image);
            output.writeString(4, this.teacherName);
            output.writeString(5, this.teacherProfile);
            output.writeInt32(6, this.subscriptionNumber);
            output.writeInt32(7, this.price);
            output.writeString(8, this.content);
            if (!this.video.equals("")) {
                output.writeString(9, this.video);
            }
            output.writeBool(10, this.subscribed);
            if (!this.videoThumbnail.equals("")) {
                output.writeString(11, this.videoThumbnail);
            }
            output.writeString(12, this.thumbnail);
            if (!this.xcxpkgid.equals("")) {
                output.writeString(13, this.xcxpkgid);
            }
            output.writeInt32(14, this.plays);
            super.writeTo(output);
        }
    }

    /**
     * Detail record of ten always-written fields numbered 1 to 10. Several of its fields appear in
     * StuColumnTermList under other numbers: audio is field 5 here but field 3 there. The two
     * encodings are therefore not interchangeable.
     */
    final class StuColumnTermInfo extends MessageNano {
        private static volatile StuColumnTermInfo[] _emptyArray;
        public String audio;
        public int audioDuration;
        public int audioSize;
        public boolean audition;
        public String content;
        public int id;
        public int plays;
        public String teacherName;
        public String title;
        public int updateTime;

        public StuColumnTermInfo() {
            clear();
        }

        public static StuColumnTermInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StuColumnTermInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StuColumnTermInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StuColumnTermInfo().mergeFrom(input);
        }

        public static StuColumnTermInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StuColumnTermInfo(), data);
        }

        /**
         * Every string starts as "" and every number at 0, so an instance fresh from clear()
         * serializes to 10 × 2 = 20 bytes.
         */
        public StuColumnTermInfo clear() {
            this.id = 0;
            this.title = "";
            this.teacherName = "";
            this.updateTime = 0;
            this.audio = "";
            this.content = "";
            this.audition = false;
            this.audioSize = 0;
            this.audioDuration = 0;
            this.plays = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must list the same ten fields as writeTo. A field added to one without the other breaks
         * the length prefix used when this record is nested in fetchStuColumnTermInfoResp.
         */
        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.teacherName) + CodedOutputByteBufferNano.computeInt32Size(4, this.updateTime) + CodedOutputByteBufferNano.computeStringSize(5, this.audio) + CodedOutputByteBufferNano.computeStringSize(6, this.content) + CodedOutputByteBufferNano.computeBoolSize(7, this.audition) + CodedOutputByteBufferNano.computeInt32Size(8, this.audioSize) + CodedOutputByteBufferNano.computeInt32Size(9, this.audioDuration) + CodedOutputByteBufferNano.computeInt32Size(10, this.plays);
        }

        public StuColumnTermInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tags 8, 32, 56, 64, 72 and 80 are the varint fields 1, 4, 7, 8, 9 and 10.
                    // Tags 18, 26, 42 and 50 are the strings 2, 3, 5 and 6.
                    switch (tag) {
                        case 8:
                            this.id = input.readInt32();
                            break;
                        case 18:
                            this.title = input.readString();
                            break;
                        case 26:
                            this.teacherName = input.readString();
                            break;
                        case 32:
                            this.updateTime = input.readInt32();
                            break;
                        case 42:
                            this.audio = input.readString();
                            break;
                        case 50:
                            this.content = input.readString();
                            break;
                        case 56:
                            this.audition = input.readBool();
                            break;
                        case 64:
                            this.audioSize = input.readInt32();
                            break;
                        case 72:
                            this.audioDuration = input.readInt32();
                            break;
                        case 80:
                            this.plays = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                } else {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            output.writeString(2, this.title);
            output.writeString(3, this.teacherName);
            output.writeInt32(4, this.updateTime);
            output.writeString(5, this.audio);
            output.writeString(6, this.content);
            output.writeBool(7, this.audition);
            output.writeInt32(8, this.audioSize);
            output.writeInt32(9, this.audioDuration);
            output.writeInt32(10, this.plays);
            super.writeTo(output);
        }
    }

    /**
     * Request holding only columnTermId as int32 field 1 under tag 8. For the same value, its
     * bytes are identical to those of fetchStuColumnTermInfoReq.
     */
    final class playedStuColumnTermAudioReq extends MessageNano {
        private static volatile playedStuColumnTermAudioReq[] _emptyArray;
        public int columnTermId;

        public playedStuColumnTermAudioReq() {
            clear();
        }

        public static playedStuColumnTermAudioReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new playedStuColumnTermAudioReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static playedStuColumnTermAudioReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new playedStuColumnTermAudioReq().mergeFrom(input);
        }

        public static playedStuColumnTermAudioReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new playedStuColumnTermAudioReq(), data);
        }

        public playedStuColumnTermAudioReq clear() {
            this.columnTermId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnTermId);
        }

        public playedStuColumnTermAudioReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.columnTermId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.columnTermId);
            super.writeTo(output);
        }
    }

    /**
     * Response with no fields. It overrides neither computeSerializedSize nor writeTo and relies
     * on MessageNano's versions, and its mergeFrom only skips whatever it receives.
     */
    final class playedStuColumnTermAudioResp extends MessageNano {
        private static volatile playedStuColumnTermAudioResp[] _emptyArray;

        public playedStuColumnTermAudioResp() {
            clear();
        }

        public static playedStuColumnTermAudioResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new playedStuColumnTermAudioResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static playedStuColumnTermAudioResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new playedStuColumnTermAudioResp().mergeFrom(input);
        }

        public static playedStuColumnTermAudioResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new playedStuColumnTermAudioResp(), data);
        }

        public playedStuColumnTermAudioResp clear() {
            this.cachedSize = -1;
            return this;
        }

        public playedStuColumnTermAudioResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every nonzero tag is unknown here, so the loop skips fields until the input ends
                // or an end-group tag is met.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request holding one string code in field 1, under tag 10 as a length-delimited field.
     */
    final class exchangeStuColumnReq extends MessageNano {
        private static volatile exchangeStuColumnReq[] _emptyArray;
        public String code;

        public exchangeStuColumnReq() {
            clear();
        }

        public static exchangeStuColumnReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new exchangeStuColumnReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static exchangeStuColumnReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new exchangeStuColumnReq().mergeFrom(input);
        }

        public static exchangeStuColumnReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new exchangeStuColumnReq(), data);
        }

        public exchangeStuColumnReq clear() {
            // code defaults to "" and is written even when empty, costing 2 bytes. It must be
            // non-null when the message is sized or written.
            this.code = "";
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            // A code of 8 ASCII characters costs 1 + 1 + 8 = 10 bytes. The length varint counts
            // UTF-8 bytes, not chars, so characters outside ASCII add more than one byte each.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.code);
        }

        public exchangeStuColumnReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.code = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.code);
            super.writeTo(output);
        }
    }

    /**
     * Response returning one int32 columnId in field 1 under tag 8. columnId is 0 when the field
     * was absent from the input.
     */
    final class exchangeStuColumnResp extends MessageNano {
        private static volatile exchangeStuColumnResp[] _emptyArray;
        public int columnId;

        public exchangeStuColumnResp() {
            clear();
        }

        public static exchangeStuColumnResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new exchangeStuColumnResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static exchangeStuColumnResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new exchangeStuColumnResp().mergeFrom(input);
        }

        public static exchangeStuColumnResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new exchangeStuColumnResp(), data);
        }

        public exchangeStuColumnResp clear() {
            this.columnId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnId);
        }

        public exchangeStuColumnResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.columnId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.columnId);
            super.writeTo(output);
        }
    }

    /**
     * Request holding a single int32 page in field 1. Its encoding matches fetchStuColumnListReq
     * byte for byte.
     */
    final class fetchMyStuColumnListReq extends MessageNano {
        private static volatile fetchMyStuColumnListReq[] _emptyArray;
        public int page;

        public fetchMyStuColumnListReq() {
            clear();
        }

        public static fetchMyStuColumnListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchMyStuColumnListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchMyStuColumnListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchMyStuColumnListReq().mergeFrom(input);
        }

        public static fetchMyStuColumnListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchMyStuColumnListReq(), data);
        }

        public fetchMyStuColumnListReq clear() {
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }

        public fetchMyStuColumnListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.page = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.page);
            super.writeTo(output);
        }
    }

    /**
     * Response with the same layout as fetchStuColumnListResp: repeated StuColumnList at field 1
     * and bool more at field 2. Each of the two classes can therefore parse the other's bytes.
     */
    final class fetchMyStuColumnListResp extends MessageNano {
        private static volatile fetchMyStuColumnListResp[] _emptyArray;
        public StuColumnList[] column;
        public boolean more;

        public fetchMyStuColumnListResp() {
            clear();
        }

        public static fetchMyStuColumnListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchMyStuColumnListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static fetchMyStuColumnListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchMyStuColumnListResp().mergeFrom(input);
        }

        public static fetchMyStuColumnListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchMyStuColumnListResp(), data);
        }

        public fetchMyStuColumnListResp clear() {
            this.column = StuColumnList.emptyArray();
            this.more = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: an empty column array with more true gives 2 bytes, tag 16 then 1. Null slots
         * in column add nothing, because null elements are skipped.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.column != null && this.column.length > 0) {
                for (int i = 0; i < this.column.length; i++) {
                    StuColumnList element = this.column[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size + CodedOutputByteBufferNano.computeBoolSize(2, this.more);
        }

        public fetchMyStuColumnListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.more = input.readBool();
                        }
                    } else {
                        // Consecutive tag-10 entries are counted and appended as one block. A run
                        // of 4 after 0 existing elements fills indexes 0 to 2 in the loop and
                        // index 3 after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.column == null ? 0 : this.column.length;
                        StuColumnList[] newArray = new StuColumnList[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.column, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by the tag of the next one
                        while (i < newArray.length - 1) {
                            newArray[i] = new StuColumnList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[newArray.length - 1] = new StuColumnList();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.column = newArray;
                    }
                } else {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.column != null && this.column.length > 0) {
                for (int i = 0; i < this.column.length; i++) {
                    StuColumnList element = this.column[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeBool(2, this.more);
            super.writeTo(output);
        }
    }

    /**
     * Request holding msgId as int32 field 1 under tag 8, written even when 0.
     */
    final class likeStuColumnTermMsgReq extends MessageNano {
        private static volatile likeStuColumnTermMsgReq[] _emptyArray;
        public int msgId;

        public likeStuColumnTermMsgReq() {
            clear();
        }

        public static likeStuColumnTermMsgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new likeStuColumnTermMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static likeStuColumnTermMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new likeStuColumnTermMsgReq().mergeFrom(input);
        }

        public static likeStuColumnTermMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new likeStuColumnTermMsgReq(), data);
        }

        public likeStuColumnTermMsgReq clear() {
            this.msgId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.msgId);
        }

        public likeStuColumnTermMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.msgId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.msgId);
            super.writeTo(output);
        }
    }

    /**
     * Response with no fields, like playedStuColumnTermAudioResp. Parsing reads through the whole
     * input and discards it.
     */
    final class likeStuColumnTermMsgResp extends MessageNano {
        private static volatile likeStuColumnTermMsgResp[] _emptyArray;

        public likeStuColumnTermMsgResp() {
            clear();
        }

        public static likeStuColumnTermMsgResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new likeStuColumnTermMsgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static likeStuColumnTermMsgResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new likeStuColumnTermMsgResp().mergeFrom(input);
        }

        public static likeStuColumnTermMsgResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new likeStuColumnTermMsgResp(), data);
        }

        public likeStuColumnTermMsgResp clear() {
            this.cachedSize = -1;
            return this;
        }

        public likeStuColumnTermMsgResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request with int32 termId at field 1 (tag 8) and string content at field 2 (tag 18). Both
     * are always written.
     */
    final class addStuColumnTermMsgReq extends MessageNano {
        private static volatile addStuColumnTermMsgReq[] _emptyArray;
        public String content;
        public int termId;

        public addStuColumnTermMsgReq() {
            clear();
        }

        public static addStuColumnTermMsgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new addStuColumnTermMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static addStuColumnTermMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new addStuColumnTermMsgReq().mergeFrom(input);
        }

        public static addStuColumnTermMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new addStuColumnTermMsgReq(), data);
        }

        public addStuColumnTermMsgReq clear() {
            this.termId = 0;
            this.content = "";
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            // Example: termId 12 with content "hi" costs (1 + 1) + (1 + 1 + 2) = 6 bytes.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.termId) + CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }

        /**
         * If tag 18 appears twice, the second string replaces content instead of being appended to
         * it.
         */
        public addStuColumnTermMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.termId = input.readInt32();
                } else if (tag == 18) {
                    this.content = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.termId);
            output.writeString(2, this.content);
            super.writeTo(output);
        }
    }

    /**
     * Response with no fields. Input that does carry fields is parsed without error, and those
     * fields are dropped.
     */
    final class addStuColumnTermMsgResp extends MessageNano {
        private static volatile addStuColumnTermMsgResp[] _emptyArray;

        public addStuColumnTermMsgResp() {
            clear();
        }

        public static addStuColumnTermMsgResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new addStuColumnTermMsgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static addStuColumnTermMsgResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new addStuColumnTermMsgResp().mergeFrom(input);
        }

        public static addStuColumnTermMsgResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new addStuColumnTermMsgResp(), data);
        }

        public addStuColumnTermMsgResp clear() {
            this.cachedSize = -1;
            return this;
        }

        public addStuColumnTermMsgResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
