/*
 * Defines protobuf-nano message classes that come in request and reply pairs, plus the nested
 * record types that the replies carry. Each class resets its fields in clear(), which its
 * constructor calls. It reads bytes in mergeFrom by switching on wire tags and writes them in
 * writeTo in ascending field order. computeSerializedSize must count exactly the bytes that
 * writeTo emits. List replies hold arrays of nested records, and mergeFrom appends each run of
 * records it reads. Single-record replies hold a nested message that is null when absent, and
 * every class keeps its own lazily created static zero-length array.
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
 * Acts only as a namespace: classes declared inside an interface are implicitly public and static,
 * so each message is created as new TeacherColumn.X() with no enclosing instance.
 */
public interface TeacherColumn {
    /**
     * Carries an int32 as field 1 and a string as field 2; writeTo emits both even at their
     * defaults, so an untouched instance still serializes to 4 bytes (see computeSerializedSize).
     */
    final class addColumnTermMsgReq extends MessageNano
    {

        /**
         * Returns one zero-length array of this type, created on the first call with
         * double-checked locking and returned on every later call.
         */
        public static addColumnTermMsgReq[] emptyArray()
        {
            // Unlocked fast path: once the array exists, callers return it without taking the
            // lock.
            if (_emptyArray == null)
            {
                // The lock is the library-wide InternalNano.LAZY_INIT_LOCK, so first calls from
                // every message class synchronize on the same monitor.
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    // Checked again under the lock because another thread may have created the
                    // array between the first check and acquiring the monitor; this keeps a single
                    // instance.
                    if (_emptyArray == null)
                    {
                        _emptyArray = new addColumnTermMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, encoded as a varint under tag 8; zero after clear().
         */
        public int termId;

        /**
         * Field 2 under tag 18; clear() sets it to an empty string rather than null.
         */
        public String content;

        /**
         * volatile makes the array assigned inside the lock visible to threads that read it in the
         * unlocked check.
         */
        private static volatile com.caltenor.proto.TeacherColumn.addColumnTermMsgReq[] _emptyArray;

        /**
         * Builds a fresh instance and merges every tag up to the input's current end or limit, so
         * the caller must bound the input to exactly this one message.
         */
        public static com.caltenor.proto.TeacherColumn.addColumnTermMsgReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.addColumnTermMsgReq().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a new instance through MessageNano.mergeFrom; malformed
         * bytes surface as InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static com.caltenor.proto.TeacherColumn.addColumnTermMsgReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.addColumnTermMsgReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.addColumnTermMsgReq(), data));
        }

        /**
         * Calls clear() so fields hold their defaults (0 and empty string) and the cached size is
         * unset before any parse or write.
         */
        public addColumnTermMsgReq()
        {
            clear();
        }

        /**
         * Restores every field default and returns this, so a reused instance can be reset and
         * refilled in one expression; mergeFrom alone only overwrites fields it actually reads.
         */
        public addColumnTermMsgReq clear()
        {
            this.termId = 0;
            this.content = "";
            // -1 marks the cached size as not yet computed, so the next getSerializedSize call
            // recomputes it instead of returning a stale value.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sums the base size with both fields, matching writeTo, which always writes them.
         * Example: termId 5 and content "hi" give 1+1 for the int plus 1+1+2 for tag, length and
         * bytes, 6 in total; defaults give 2+2 = 4; a negative termId takes 1+10 bytes because
         * int32 negatives are sign-extended to ten-byte varints.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.termId) + CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }

        /**
         * Reads tags until the input ends, assigning known fields and skipping the rest; a field
         * seen twice keeps its last value, and fields not present keep whatever the instance
         * already held.
         */
        public addColumnTermMsgReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                // readTag returns 0 once the input reaches its end or current limit, which the
                // case 0 branch uses to stop.
                int i = input.readTag();
                switch (i)
                {
                    // Unknown tags are skipped and discarded, not stored, so writeTo never
                    // reproduces them; when parseUnknownField returns false, as for an end-group
                    // tag, control falls through into case 0 and the merge ends.
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    // Tag 8 is field 1 shifted left three bits with wire type 0 (varint): (1 << 3)
                    // | 0. Field 1 arriving with another wire type yields a different tag and
                    // lands in default.
                    case 8:
                        this.termId = input.readInt32();
                        break;
                    // Tag 18 is (2 << 3) | 2, a length-delimited string; as the last case it needs
                    // no break, leaving the switch and looping to the next tag.
                    case 18:
                        this.content = input.readString();
                }
            }
        }

        /**
         * Writes fields in ascending number, then the base writeTo; the byte count here must equal
         * computeSerializedSize, since an enclosing message writes that cached count as this
         * message's length prefix.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.termId);
            output.writeString(2, this.content);
            super.writeTo(output);
        }
    }

    /**
     * Has no fields: parsing only skips whatever tags arrive, and an instance serializes to zero
     * bytes through the inherited base methods.
     */
    final class addColumnTermMsgResp extends MessageNano
    {

        public static addColumnTermMsgResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new addColumnTermMsgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.addColumnTermMsgResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.addColumnTermMsgResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.addColumnTermMsgResp().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.addColumnTermMsgResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.addColumnTermMsgResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.addColumnTermMsgResp(), data));
        }

        public addColumnTermMsgResp()
        {
            clear();
        }

        /**
         * With no fields, resetting means only invalidating the cached size.
         */
        public addColumnTermMsgResp clear()
        {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips every tag until tag 0 ends the input or parseUnknownField returns false; nothing
         * read is kept.
         */
        public addColumnTermMsgResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            int i;
            do
            {
                i = input.readTag();
                // Tag 0 signals end of input; breaking here bypasses the loop condition, so no
                // skip is attempted on a zero tag.
                if (i == 0)
                {
                    break;
                }
            }
            while (WireFormatNano.parseUnknownField(input, i));

            return this;
        }
    }

    /**
     * Holds a single int32 as field 1; writeTo always emits it, so a default instance is 2 bytes.
     */
    final class likeColumnTermMsgReq extends MessageNano
    {

        public static likeColumnTermMsgReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new likeColumnTermMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8 varint, 0 after clear().
         */
        public int msgId;

        private static volatile com.caltenor.proto.TeacherColumn.likeColumnTermMsgReq[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.likeColumnTermMsgReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.likeColumnTermMsgReq().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.likeColumnTermMsgReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.likeColumnTermMsgReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.likeColumnTermMsgReq(), data));
        }

        public likeColumnTermMsgReq()
        {
            clear();
        }

        public likeColumnTermMsgReq clear()
        {
            this.msgId = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: msgId 300 needs a two-byte varint, so the total is 1 tag byte + 2 = 3; msgId 0
         * gives 2.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.msgId);
        }

        public likeColumnTermMsgReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        // A later tag 8 overwrites this value; only the last occurrence survives
                        // the merge.
                        this.msgId = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Writes field 1 unconditionally, so a zero msgId is still present on the wire.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.msgId);
            super.writeTo(output);
        }
    }

    /**
     * Field-less reply; mergeFrom consumes and drops any tags, and serialization produces no
     * bytes.
     */
    final class likeColumnTermMsgResp extends MessageNano
    {

        public static likeColumnTermMsgResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new likeColumnTermMsgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.likeColumnTermMsgResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.likeColumnTermMsgResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.likeColumnTermMsgResp().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.likeColumnTermMsgResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.likeColumnTermMsgResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.likeColumnTermMsgResp(), data));
        }

        public likeColumnTermMsgResp()
        {
            clear();
        }

        public likeColumnTermMsgResp clear()
        {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Same skip-only loop as the other field-less replies; a field with an invalid wire type
         * makes the skip inside parseUnknownField throw.
         */
        public likeColumnTermMsgResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            int i;
            do
            {
                i = input.readTag();
                if (i == 0)
                {
                    break;
                }
            }
            while (WireFormatNano.parseUnknownField(input, i));

            return this;
        }
    }

    /**
     * An int32 as field 1 and a string as field 2; ColumnList carries one as its optional field 8.
     */
    final class ColumnTips extends MessageNano
    {

        public static ColumnTips[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ColumnTips[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8.
         */
        public int time;

        /**
         * Field 2, tag 18; empty string after clear().
         */
        public String title;

        private static volatile com.caltenor.proto.TeacherColumn.ColumnTips[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.ColumnTips parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.ColumnTips().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.ColumnTips parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.ColumnTips) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.ColumnTips(), data));
        }

        public ColumnTips()
        {
            clear();
        }

        public ColumnTips clear()
        {
            this.time = 0;
            this.title = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Both fields are always counted: defaults give 2 + 2 = 4 bytes; time 1000 and title "ab"
         * give (1+2) + (1+1+2) = 7.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.time) + CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }

        /**
         * Same behaviour as the switch-based parsers, written as an if chain: tags 8 and 18 assign
         * fields, tag 0 or an unskippable tag ends the loop, anything else is skipped.
         */
        public ColumnTips mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                // Tag 0: input exhausted.
                if (i == 0)
                {
                    break;
                }
                if (i != 8)
                {
                    if (i != 18)
                    {
                        // Unknown tag: skip it, or stop when the library reports it cannot be
                        // skipped, as for an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                        // Skipped successfully; read the next tag.
                        continue;
                    }
                    // Tag 18: field 2 as a length-delimited string.
                    this.title = input.readString();
                    continue;
                }
                // Only tag 8 reaches here, filling field 1 before looping back.
                this.time = input.readInt32();
            }
            return this;
        }

        /**
         * Always writes both fields in field order, matching the size computation above.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.time);
            output.writeString(2, this.title);
            super.writeTo(output);
        }
    }

    /**
     * A single string as field 1; writeTo emits it even when empty, giving a 2-byte message by
     * default.
     */
    final class exchangeColumnReq extends MessageNano
    {

        public static exchangeColumnReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new exchangeColumnReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.exchangeColumnReq[] _emptyArray;

        /**
         * Field 1, length-delimited under tag 10, that is (1 << 3) | 2; empty after clear().
         */
        public String code;

        public static com.caltenor.proto.TeacherColumn.exchangeColumnReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.exchangeColumnReq().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.exchangeColumnReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.exchangeColumnReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.exchangeColumnReq(), data));
        }

        public exchangeColumnReq()
        {
            clear();
        }

        public exchangeColumnReq clear()
        {
            this.code = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: code "abcd" gives 1 tag byte + 1 length byte + 4 = 6; an empty code still costs
         * 2.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.code);
        }

        public exchangeColumnReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    // Tag 10: readString decodes the length-prefixed bytes as UTF-8.
                    case 10:
                        this.code = input.readString();
                        break;
                }
            }
        }

        /**
         * Emits field 1 unconditionally, then the base writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeString(1, this.code);
            super.writeTo(output);
        }
    }

    /**
     * A single int32 as field 1.
     */
    final class exchangeColumnResp extends MessageNano
    {

        public static exchangeColumnResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new exchangeColumnResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8; 0 when absent from the input or after clear().
         */
        public int columnId;

        private static volatile com.caltenor.proto.TeacherColumn.exchangeColumnResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.exchangeColumnResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.exchangeColumnResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.exchangeColumnResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.exchangeColumnResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.exchangeColumnResp(), data));
        }

        public exchangeColumnResp()
        {
            clear();
        }

        public exchangeColumnResp clear()
        {
            this.columnId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnId);
        }

        public exchangeColumnResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    // Tag 8 varint; a later duplicate overwrites an earlier one.
                    case 8:
                        this.columnId = input.readInt32();
                        break;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.columnId);
            super.writeTo(output);
        }
    }

    /**
     * One int32, field 1.
     */
    final class fetchMyColumnListReq extends MessageNano
    {

        public static fetchMyColumnListReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchMyColumnListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8; the only value sent, defaulting to 0.
         */
        public int page;

        private static volatile com.caltenor.proto.TeacherColumn.fetchMyColumnListReq[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchMyColumnListReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchMyColumnListReq().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchMyColumnListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchMyColumnListReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchMyColumnListReq(), data));
        }

        public fetchMyColumnListReq()
        {
            clear();
        }

        public fetchMyColumnListReq clear()
        {
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: page 1 gives 2 bytes; page 200 needs a two-byte varint, giving 3.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }

        public fetchMyColumnListReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.page);
            super.writeTo(output);
        }
    }

    /**
     * Holds a repeated ColumnList as field 1 and a boolean as field 2. Parsing appends each run of
     * field-1 records to the array; writing emits every non-null element in array order followed
     * by the boolean.
     */
    final class fetchMyColumnListResp extends MessageNano
    {

        public static fetchMyColumnListResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchMyColumnListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1; starts as the shared array from ColumnList.emptyArray(), and null
         * slots are skipped when sizing and writing.
         */
        public com.caltenor.proto.TeacherColumn.ColumnList[] column;

        /**
         * Field 2, varint under tag 16; always written.
         */
        public boolean more;

        private static volatile com.caltenor.proto.TeacherColumn.fetchMyColumnListResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchMyColumnListResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchMyColumnListResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchMyColumnListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchMyColumnListResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchMyColumnListResp(), data));
        }

        public fetchMyColumnListResp()
        {
            clear();
        }

        public fetchMyColumnListResp clear()
        {
            // Assigns the shared zero-length array rather than null; mergeFrom builds a new array
            // instead of writing into this one, so the shared instance stays empty.
            this.column = ColumnList.emptyArray();
            this.more = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Adds each non-null element's tagged, length-prefixed size, then 2 bytes for the boolean.
         * Example: two records of 40 and 130 bytes give (1+1+40) + (1+2+130) = 175, plus 2 = 177;
         * an empty list gives just 2.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            // A null array is tolerated here and treated as empty.
            if ((this.column != null) && (this.column.length > 0))
            {
                int j = 0;
                while (j < this.column.length)
                {
                    com.caltenor.proto.TeacherColumn.ColumnList columnList = this.column[j];
                    // Null slots contribute nothing, matching writeTo, which also skips them.
                    if (columnList != null)
                    {
                        // computeMessageSize calls the element's getSerializedSize, which caches
                        // the size that writeMessage later uses as the length prefix; changing an
                        // element between sizing and writing would leave that prefix stale.
                        int k = CodedOutputByteBufferNano.computeMessageSize(1, columnList);
                        i += k;
                    }
                    j++;
                }
            }
            return i + CodedOutputByteBufferNano.computeBoolSize(2, this.more);
        }

        /**
         * Reads tags until the end; field-1 records are gathered in runs and appended after any
         * already held, so merging twice concatenates lists, while field 2 simply overwrites.
         */
        public fetchMyColumnListResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 10:
                        // Counts how many consecutive field-1 tags start here, including the one
                        // just read, and rewinds the input, so j is at least 1.
                        int j = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // Existing elements are kept: k is the number already held, or 0 if the
                        // array was set to null.
                        int k = this.column == null ? 0 : this.column.length;
                        // New length: for example 2 existing plus a run of 3 gives m = 5.
                        int m = j + k;
                        com.caltenor.proto.TeacherColumn.ColumnList[] columns = new com.caltenor.proto.TeacherColumn.ColumnList[m];
                        // Copies existing elements to the front of the new array; skipped when
                        // there are none, which also avoids reading a null array.
                        if (k != 0)
                            System.arraycopy(this.column, 0, columns, 0, k);
                        // Reads all but the last record of the run, each followed by readTag to
                        // consume the next field-1 tag already counted. With k = 2 and m = 5, this
                        // fills slots 2 and 3.
                        for (; k < m - 1; k++)
                        {
                            columns[k] = new com.caltenor.proto.TeacherColumn.ColumnList();
                            input.readMessage(columns[k]);
                            // The tag read here is known to be 10 from the count above, so it is
                            // discarded rather than dispatched.
                            input.readTag();
                        }
                        // The run's final record (slot 4 in the example) is read without consuming
                        // a tag, so the outer loop's readTag sees whatever follows the run.
                        columns[k] = new com.caltenor.proto.TeacherColumn.ColumnList();
                        input.readMessage(columns[k]);
                        // Publishes the new array only after every record in the run has parsed;
                        // an exception midway leaves the old array in place.
                        this.column = columns;
                        break;
                    // Tag 16 = (2 << 3) | 0: the boolean as a varint.
                    case 16:
                        this.more = input.readBool();
                        break;
                }
            }
        }

        /**
         * Writes each non-null element as field 1 in array order, then always the boolean as field
         * 2; element length prefixes come from the sizes cached by computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if ((this.column != null) && (this.column.length > 0))
                for (int i = 0; i < this.column.length; i++)
                {
                    com.caltenor.proto.TeacherColumn.ColumnList columnList = this.column[i];
                    if (columnList != null)
                        output.writeMessage(1, columnList);
                }
            output.writeBool(2, this.more);
            super.writeTo(output);
        }
    }

    /**
     * One int32, field 1, with the same layout as fetchMyColumnListReq.
     */
    final class fetchColumnListReq extends MessageNano
    {

        public static fetchColumnListReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8, always written.
         */
        public int page;

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnListReq[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchColumnListReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnListReq().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnListReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnListReq(), data));
        }

        public fetchColumnListReq()
        {
            clear();
        }

        public fetchColumnListReq clear()
        {
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }

        public fetchColumnListReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.page);
            super.writeTo(output);
        }
    }

    /**
     * Same wire layout as fetchMyColumnListResp: a repeated ColumnList as field 1 and a boolean as
     * field 2, so bytes of either class parse into the other.
     */
    final class fetchColumnListResp extends MessageNano
    {

        public static fetchColumnListResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1; begins as ColumnList's shared empty array.
         */
        public com.caltenor.proto.TeacherColumn.ColumnList[] column;

        /**
         * Field 2 boolean; written even when false.
         */
        public boolean more;

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnListResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchColumnListResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnListResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnListResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnListResp(), data));
        }

        public fetchColumnListResp()
        {
            clear();
        }

        public fetchColumnListResp clear()
        {
            this.column = ColumnList.emptyArray();
            this.more = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element adds its tag, length varint and body, and the boolean adds 2. One
         * 10-byte record gives 1+1+10 + 2 = 14.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            if ((this.column != null) && (this.column.length > 0))
            {
                int j = 0;
                while (j < this.column.length)
                {
                    com.caltenor.proto.TeacherColumn.ColumnList columnList = this.column[j];
                    if (columnList != null)
                    {
                        int k = CodedOutputByteBufferNano.computeMessageSize(1, columnList);
                        i += k;
                    }
                    j++;
                }
            }
            return i + CodedOutputByteBufferNano.computeBoolSize(2, this.more);
        }

        public fetchColumnListResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 10:
                        // Counts the run of consecutive tag-10 entries starting with the current
                        // one, then rewinds.
                        int j = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // Prior elements are retained, and the run is appended after them.
                        int k = this.column == null ? 0 : this.column.length;
                        int m = j + k;
                        com.caltenor.proto.TeacherColumn.ColumnList[] columns = new com.caltenor.proto.TeacherColumn.ColumnList[m];
                        if (k != 0)
                            System.arraycopy(this.column, 0, columns, 0, k);
                        // All but the last record: each read is followed by readTag to step over
                        // the next counted tag 10. With an empty array and a run of 1, k = 0 and m
                        // = 1, so this loop does not run.
                        for (; k < m - 1; k++)
                        {
                            columns[k] = new com.caltenor.proto.TeacherColumn.ColumnList();
                            input.readMessage(columns[k]);
                            input.readTag();
                        }
                        // Last record of the run; no tag is consumed, leaving the next tag for the
                        // outer loop.
                        columns[k] = new com.caltenor.proto.TeacherColumn.ColumnList();
                        input.readMessage(columns[k]);
                        // The field is reassigned only after the whole run has parsed.
                        this.column = columns;
                        break;
                    case 16:
                        this.more = input.readBool();
                        break;
                }
            }
        }

        /**
         * Elements are written in order, skipping nulls, before the boolean; the byte counts must
         * stay in step with computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if ((this.column != null) && (this.column.length > 0))
                for (int i = 0; i < this.column.length; i++)
                {
                    com.caltenor.proto.TeacherColumn.ColumnList columnList = this.column[i];
                    if (columnList != null)
                        output.writeMessage(1, columnList);
                }
            output.writeBool(2, this.more);
            super.writeTo(output);
        }
    }

    /**
     * One int32, field 1.
     */
    final class fetchColumnInfoReq extends MessageNano
    {

        public static fetchColumnInfoReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8.
         */
        public int columnId;

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnInfoReq[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchColumnInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnInfoReq().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnInfoReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnInfoReq(), data));
        }

        public fetchColumnInfoReq()
        {
            clear();
        }

        public fetchColumnInfoReq clear()
        {
            this.columnId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnId);
        }

        public fetchColumnInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.columnId = input.readInt32();
                        break;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.columnId);
            super.writeTo(output);
        }
    }

    /**
     * An optional ColumnInfo as field 1; null means absent, and then nothing at all is written.
     */
    final class fetchColumnInfoResp extends MessageNano
    {

        public static fetchColumnInfoResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; null after clear(), created lazily by mergeFrom when the tag appears.
         */
        public com.caltenor.proto.TeacherColumn.ColumnInfo info;

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnInfoResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchColumnInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnInfoResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnInfoResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnInfoResp(), data));
        }

        public fetchColumnInfoResp()
        {
            clear();
        }

        public fetchColumnInfoResp clear()
        {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The nested message counts only when present: tag byte, length varint and body. With a
         * 50-byte body the total is 1 + 1 + 50 = 52; with null info it is 0.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            com.caltenor.proto.TeacherColumn.ColumnInfo columnInfo = this.info;
            if (columnInfo != null)
            {
                int j = CodedOutputByteBufferNano.computeMessageSize(1, columnInfo);
                i += j;
            }
            return i;
        }

        /**
         * If-chain parser: tag 10 fills the nested message, tag 0 or an unskippable tag ends the
         * loop, and other tags are skipped.
         */
        public fetchColumnInfoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                if (i == 0)
                {
                    break;
                }
                // Any tag other than 10 is treated as unknown, including field 1 sent with a wire
                // type that is not length-delimited.
                if (i != 10)
                {
                    if (!WireFormatNano.parseUnknownField(input, i))
                    {
                        break;
                    }
                    continue;
                }
                // Creates the nested message only on first sight; a second field-1 occurrence
                // merges into the same instance, so later values overwrite field by field instead
                // of replacing the whole record.
                if (this.info == null)
                    this.info = new com.caltenor.proto.TeacherColumn.ColumnInfo();
                // readMessage reads the length prefix and limits the nested parse to that many
                // bytes.
                input.readMessage(this.info);
            }
            return this;
        }

        /**
         * Writes field 1 only when info is set.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            com.caltenor.proto.TeacherColumn.ColumnInfo columnInfo = this.info;
            if (columnInfo != null)
                output.writeMessage(1, columnInfo);
            super.writeTo(output);
        }
    }

    /**
     * One int32, field 1.
     */
    final class fetchColumnTermListReq extends MessageNano
    {

        public static fetchColumnTermListReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnTermListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnTermListReq[] _emptyArray;

        /**
         * Field 1, tag 8.
         */
        public int columnId;

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermListReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnTermListReq().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnTermListReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnTermListReq(), data));
        }

        public fetchColumnTermListReq()
        {
            clear();
        }

        public fetchColumnTermListReq clear()
        {
            this.columnId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnId);
        }

        public fetchColumnTermListReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.columnId = input.readInt32();
                        break;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.columnId);
            super.writeTo(output);
        }
    }

    /**
     * A repeated ColumnTermList as field 1 and nothing else; parsing appends runs, and writing
     * emits the non-null elements in order.
     */
    final class fetchColumnTermListResp extends MessageNano
    {

        public static fetchColumnTermListResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnTermListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnTermListResp[] _emptyArray;

        /**
         * Repeated field 1, starting from ColumnTermList's shared empty array.
         */
        public com.caltenor.proto.TeacherColumn.ColumnTermList[] termList;

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermListResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnTermListResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnTermListResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnTermListResp(), data));
        }

        public fetchColumnTermListResp()
        {
            clear();
        }

        public fetchColumnTermListResp clear()
        {
            this.termList = ColumnTermList.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sum of the tagged, length-prefixed sizes of the non-null elements; an empty list
         * serializes to 0 bytes because nothing else is written.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            if ((this.termList != null) && (this.termList.length > 0))
            {
                int j = 0;
                while (j < this.termList.length)
                {
                    com.caltenor.proto.TeacherColumn.ColumnTermList columnTermList = this.termList[j];
                    if (columnTermList != null)
                    {
                        int k = CodedOutputByteBufferNano.computeMessageSize(1, columnTermList);
                        i += k;
                    }
                    j++;
                }
            }
            return i;
        }

        public fetchColumnTermListResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 10:
                        // Number of consecutive tag-10 entries beginning with the current one; the
                        // input is rewound afterwards, and the append follows the same steps as
                        // the column lists.
                        int j = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        int k = this.termList == null ? 0 : this.termList.length;
                        int m = j + k;
                        com.caltenor.proto.TeacherColumn.ColumnTermList[] termLists = new com.caltenor.proto.TeacherColumn.ColumnTermList[m];
                        if (k != 0)
                            System.arraycopy(this.termList, 0, termLists, 0, k);
                        // Reads all but the last record, consuming the tag before each next one.
                        // Example: 1 existing and a run of 2 gives m = 3; this loop fills slot 1
                        // and the final read fills slot 2.
                        for (; k < m - 1; k++)
                        {
                            termLists[k] = new com.caltenor.proto.TeacherColumn.ColumnTermList();
                            input.readMessage(termLists[k]);
                            input.readTag();
                        }
                        termLists[k] = new com.caltenor.proto.TeacherColumn.ColumnTermList();
                        input.readMessage(termLists[k]);
                        // Assigned only after the whole run has parsed.
                        this.termList = termLists;
                        break;
                }
            }
        }

        /**
         * Only field 1 is written; null elements are skipped.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if ((this.termList != null) && (this.termList.length > 0))
                for (int i = 0; i < this.termList.length; i++)
                {
                    com.caltenor.proto.TeacherColumn.ColumnTermList columnTermList = this.termList[i];
                    if (columnTermList != null)
                        output.writeMessage(1, columnTermList);
                }
            super.writeTo(output);
        }
    }

    /**
     * Nine scalar fields numbered 1 to 9, all always written, so even a default record costs 2
     * bytes per field, 18 in total.
     */
    final class ColumnTermList extends MessageNano
    {

        /**
         * ColumnTermList's shared zero-length array, which fetchColumnTermListResp.clear() uses as
         * its default list.
         */
        public static ColumnTermList[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ColumnTermList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 3, string, tag 26.
         */
        public String audio;

        /**
         * Field 8, int32, tag 64.
         */
        public int audioDuration;

        /**
         * Field 7, int32, tag 56.
         */
        public int audioSize;

        /**
         * Field 5, boolean, tag 40; written as a one-byte varint even when false.
         */
        public boolean audition;

        /**
         * Field 6, tag 48.
         */
        public int columnId;

        /**
         * Field 1, tag 8.
         */
        public int id;

        /**
         * Field 9, tag 72.
         */
        public int plays;

        /**
         * Field 2, tag 18.
         */
        public String title;

        private static volatile com.caltenor.proto.TeacherColumn.ColumnTermList[] _emptyArray;

        /**
         * Field 4, int32, tag 32.
         */
        public int updatedTime;

        public static com.caltenor.proto.TeacherColumn.ColumnTermList parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.ColumnTermList().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.ColumnTermList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.ColumnTermList) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.ColumnTermList(), data));
        }

        public ColumnTermList()
        {
            clear();
        }

        /**
         * Resets all nine fields to 0, empty string or false, and invalidates the cached size.
         */
        public ColumnTermList clear()
        {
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

        /**
         * Each field adds its tag plus its value. Example: id 7 and title "abc" with the rest at
         * defaults give 2 + (1+1+3) + 7 × 2 = 21 bytes.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.audio) + CodedOutputByteBufferNano.computeInt32Size(4, this.updatedTime) + CodedOutputByteBufferNano.computeBoolSize(5, this.audition) + CodedOutputByteBufferNano.computeInt32Size(6, this.columnId) + CodedOutputByteBufferNano.computeInt32Size(7, this.audioSize) + CodedOutputByteBufferNano.computeInt32Size(8, this.audioDuration) + CodedOutputByteBufferNano.computeInt32Size(9, this.plays);
        }

        /**
         * Dispatches on tag; a tag with a known field number but a different wire type is skipped
         * as unknown.
         */
        public ColumnTermList mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.audio = input.readString();
                        break;
                    // Tag 32 = (4 << 3) | 0.
                    case 32:
                        this.updatedTime = input.readInt32();
                        break;
                    // Tag 40: readBool treats any nonzero varint as true.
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
                    // Tag 72 = (9 << 3) | 0; as the last case it exits the switch without a break
                    // and loops.
                    case 72:
                        this.plays = input.readInt32();
                }
            }
        }

        /**
         * Writes all nine fields in field order regardless of value.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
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
     * One int32, field 1.
     */
    final class fetchColumnTermInfoReq extends MessageNano
    {

        public static fetchColumnTermInfoReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnTermInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8.
         */
        public int columnTermId;

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnTermInfoReq[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnTermInfoReq().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnTermInfoReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnTermInfoReq(), data));
        }

        public fetchColumnTermInfoReq()
        {
            clear();
        }

        public fetchColumnTermInfoReq clear()
        {
            this.columnTermId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnTermId);
        }

        public fetchColumnTermInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.columnTermId = input.readInt32();
                        break;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.columnTermId);
            super.writeTo(output);
        }
    }

    /**
     * An optional ColumnTermInfo as field 1; absent when null.
     */
    final class fetchColumnTermInfoResp extends MessageNano
    {

        public static fetchColumnTermInfoResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnTermInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; null until a tag 10 is read.
         */
        public com.caltenor.proto.TeacherColumn.ColumnTermInfo info;

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnTermInfoResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnTermInfoResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnTermInfoResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnTermInfoResp(), data));
        }

        public fetchColumnTermInfoResp()
        {
            clear();
        }

        public fetchColumnTermInfoResp clear()
        {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Counts tag, length and body only when info is set, and 0 bytes otherwise.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            com.caltenor.proto.TeacherColumn.ColumnTermInfo columnTermInfo = this.info;
            if (columnTermInfo != null)
            {
                int j = CodedOutputByteBufferNano.computeMessageSize(1, columnTermInfo);
                i += j;
            }
            return i;
        }

        /**
         * Tag 10 merges into a nested ColumnTermInfo; other tags are skipped until the end of
         * input or an unskippable tag.
         */
        public fetchColumnTermInfoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                if (i == 0)
                {
                    break;
                }
                if (i != 10)
                {
                    if (!WireFormatNano.parseUnknownField(input, i))
                    {
                        break;
                    }
                    continue;
                }
                // Repeated field-1 entries merge into the same instance, with later scalars
                // overwriting earlier ones.
                if (this.info == null)
                    this.info = new com.caltenor.proto.TeacherColumn.ColumnTermInfo();
                input.readMessage(this.info);
            }
            return this;
        }

        /**
         * Writes info only when it is non-null.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            com.caltenor.proto.TeacherColumn.ColumnTermInfo columnTermInfo = this.info;
            if (columnTermInfo != null)
                output.writeMessage(1, columnTermInfo);
            super.writeTo(output);
        }
    }

    /**
     * One int32, field 1.
     */
    final class playedColumnTermAudioReq extends MessageNano
    {

        public static playedColumnTermAudioReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new playedColumnTermAudioReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8, always written.
         */
        public int columnTermId;

        private static volatile com.caltenor.proto.TeacherColumn.playedColumnTermAudioReq[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.playedColumnTermAudioReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.playedColumnTermAudioReq().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.playedColumnTermAudioReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.playedColumnTermAudioReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.playedColumnTermAudioReq(), data));
        }

        public playedColumnTermAudioReq()
        {
            clear();
        }

        public playedColumnTermAudioReq clear()
        {
            this.columnTermId = 0;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnTermId);
        }

        public playedColumnTermAudioReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.columnTermId = input.readInt32();
                        break;
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.columnTermId);
            super.writeTo(output);
        }
    }

    /**
     * Field-less reply; parsing drops every tag it reads.
     */
    final class playedColumnTermAudioResp extends MessageNano
    {

        public static playedColumnTermAudioResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new playedColumnTermAudioResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.playedColumnTermAudioResp[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.playedColumnTermAudioResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.playedColumnTermAudioResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.playedColumnTermAudioResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.playedColumnTermAudioResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.playedColumnTermAudioResp(), data));
        }

        public playedColumnTermAudioResp()
        {
            clear();
        }

        public playedColumnTermAudioResp clear()
        {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips each tag until tag 0 or until parseUnknownField returns false; bytes with an
         * invalid wire type make the skip throw.
         */
        public playedColumnTermAudioResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            int i;
            do
            {
                i = input.readTag();
                if (i == 0)
                {
                    break;
                }
            }
            while (WireFormatNano.parseUnknownField(input, i));

            return this;
        }
    }

    /**
     * Six scalar fields (1 to 6) are always written; a nested TermMsg as field 7 is written only
     * when non-null, and a boolean as field 8 only when true.
     */
    final class TermMsg extends MessageNano
    {

        /**
         * TermMsg's shared zero-length array, which fetchColumnTermMsgLIstResp.clear() uses as its
         * default list.
         */
        public static TermMsg[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new TermMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 3, string, tag 26.
         */
        public String avatar;

        /**
         * Field 5, tag 42.
         */
        public String content;

        /**
         * Field 6, int32, tag 48.
         */
        public int createdTimie;

        /**
         * Field 1, tag 8.
         */
        public int id;

        /**
         * Field 8, tag 64; false is never written, so a reader sees an absent field and false
         * alike.
         */
        public boolean like;

        /**
         * Field 2, tag 18.
         */
        public String nickname;

        /**
         * Field 7: a nested TermMsg of the same type, so records can chain; null means absent.
         */
        public com.caltenor.proto.TeacherColumn.TermMsg reply;

        /**
         * Field 4, tag 34.
         */
        public String support;

        private static volatile com.caltenor.proto.TeacherColumn.TermMsg[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.TermMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.TermMsg().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.TermMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.TermMsg) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.TermMsg(), data));
        }

        public TermMsg()
        {
            clear();
        }

        public TermMsg clear()
        {
            this.id = 0;
            this.nickname = "";
            this.avatar = "";
            this.support = "";
            this.content = "";
            this.createdTimie = 0;
            // Set to null rather than an empty TermMsg, so a cleared record writes no field 7.
            this.reply = null;
            this.like = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: all defaults give six fields at 2 bytes each, 12 in total, with nothing for
         * reply or like; setting like adds 2, and a 12-byte reply adds 1 + 1 + 12 = 14, giving 28.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.nickname) + CodedOutputByteBufferNano.computeStringSize(3, this.avatar) + CodedOutputByteBufferNano.computeStringSize(4, this.support) + CodedOutputByteBufferNano.computeStringSize(5, this.content) + CodedOutputByteBufferNano.computeInt32Size(6, this.createdTimie);
            // Counted only when present, mirroring writeTo.
            if (this.reply != null)
                i += CodedOutputByteBufferNano.computeMessageSize(7, this.reply);
            // Counted only when true, mirroring the conditional write.
            if (this.like)
                i += CodedOutputByteBufferNano.computeBoolSize(8, this.like);
            return i;
        }

        /**
         * Dispatches on tag; the nested reply is parsed by this same method, reached recursively
         * through readMessage.
         */
        public TermMsg mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.nickname = input.readString();
                        break;
                    case 26:
                        this.avatar = input.readString();
                        break;
                    case 34:
                        this.support = input.readString();
                        break;
                    case 42:
                        this.content = input.readString();
                        break;
                    case 48:
                        this.createdTimie = input.readInt32();
                        break;
                    case 58:
                        // Tag 58 = (7 << 3) | 2; creates the reply on first sight and merges later
                        // occurrences into it.
                        if (this.reply == null)
                            this.reply = new com.caltenor.proto.TeacherColumn.TermMsg();
                        // readMessage bounds the nested parse by its length prefix and counts
                        // nesting depth, so a deep chain of replies stops at the input's recursion
                        // limit with an exception.
                        input.readMessage(this.reply);
                        break;
                    // Tag 64; last case, leaving the switch without a break.
                    case 64:
                        this.like = input.readBool();
                }
            }
        }

        /**
         * Scalars first, then reply and like only when set; must agree with computeSerializedSize
         * because a nested TermMsg is written behind its cached length.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.id);
            output.writeString(2, this.nickname);
            output.writeString(3, this.avatar);
            output.writeString(4, this.support);
            output.writeString(5, this.content);
            output.writeInt32(6, this.createdTimie);
            if (this.reply != null)
                output.writeMessage(7, this.reply);
            if (this.like)
                output.writeBool(8, this.like);
            super.writeTo(output);
        }
    }

    /**
     * Two int32 fields, 1 and 2, both always written.
     */
    final class fetchColumnTermMsgLIstReq extends MessageNano
    {

        public static fetchColumnTermMsgLIstReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnTermMsgLIstReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, tag 8.
         */
        public int columnTermId;

        /**
         * Field 2, tag 16.
         */
        public int page;

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstReq[] _emptyArray;

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstReq().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstReq) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstReq(), data));
        }

        public fetchColumnTermMsgLIstReq()
        {
            clear();
        }

        public fetchColumnTermMsgLIstReq clear()
        {
            this.columnTermId = 0;
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Defaults give 2 + 2 = 4 bytes; a field 1 of 130 takes 3, so with page 0 the total is 5.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.columnTermId) + CodedOutputByteBufferNano.computeInt32Size(2, this.page);
        }

        public fetchColumnTermMsgLIstReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.columnTermId = input.readInt32();
                        break;
                    // Tag 16; last case, no break needed.
                    case 16:
                        this.page = input.readInt32();
                }
            }
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.columnTermId);
            output.writeInt32(2, this.page);
            super.writeTo(output);
        }
    }

    /**
     * A repeated TermMsg as field 1 plus a boolean as field 2, parsed and written like the column
     * list replies.
     */
    final class fetchColumnTermMsgLIstResp extends MessageNano
    {

        public static fetchColumnTermMsgLIstResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new fetchColumnTermMsgLIstResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstResp[] _emptyArray;

        /**
         * Field 2, tag 16, always written.
         */
        public boolean more;

        /**
         * Repeated field 1; starts from TermMsg's shared empty array.
         */
        public com.caltenor.proto.TeacherColumn.TermMsg[] msgList;

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstResp().mergeFrom(
                    input);
        }

        public static com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstResp) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.fetchColumnTermMsgLIstResp(), data));
        }

        public fetchColumnTermMsgLIstResp()
        {
            clear();
        }

        public fetchColumnTermMsgLIstResp clear()
        {
            this.msgList = TermMsg.emptyArray();
            this.more = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null message adds its tag, length and body, and the boolean adds 2; an empty
         * list gives 2.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            if ((this.msgList != null) && (this.msgList.length > 0))
            {
                int j = 0;
                while (j < this.msgList.length)
                {
                    com.caltenor.proto.TeacherColumn.TermMsg termMsg = this.msgList[j];
                    if (termMsg != null)
                    {
                        int k = CodedOutputByteBufferNano.computeMessageSize(1, termMsg);
                        i += k;
                    }
                    j++;
                }
            }
            return i + CodedOutputByteBufferNano.computeBoolSize(2, this.more);
        }

        public fetchColumnTermMsgLIstResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 10:
                        // Counts the run of consecutive tag-10 entries beginning with the current
                        // one, then rewinds.
                        int j = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        int k = this.msgList == null ? 0 : this.msgList.length;
                        int m = j + k;
                        com.caltenor.proto.TeacherColumn.TermMsg[] msgs = new com.caltenor.proto.TeacherColumn.TermMsg[m];
                        if (k != 0)
                            System.arraycopy(this.msgList, 0, msgs, 0, k);
                        // Every record but the last is followed by readTag, which steps over the
                        // next tag 10 already counted. Example: none held and a run of 3 fill
                        // slots 0 and 1 here and slot 2 after the loop.
                        for (; k < m - 1; k++)
                        {
                            msgs[k] = new com.caltenor.proto.TeacherColumn.TermMsg();
                            input.readMessage(msgs[k]);
                            input.readTag();
                        }
                        msgs[k] = new com.caltenor.proto.TeacherColumn.TermMsg();
                        input.readMessage(msgs[k]);
                        // Replaces the field only once the run has fully parsed; earlier elements
                        // were copied to the front.
                        this.msgList = msgs;
                        break;
                    // Tag 16: field 2, overwritten by any later occurrence.
                    case 16:
                        this.more = input.readBool();
                        break;
                }
            }
        }

        /**
         * Messages first in array order with nulls skipped, then the boolean.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if ((this.msgList != null) && (this.msgList.length > 0))
                for (int i = 0; i < this.msgList.length; i++)
                {
                    com.caltenor.proto.TeacherColumn.TermMsg termMsg = this.msgList[i];
                    if (termMsg != null)
                        output.writeMessage(1, termMsg);
                }
            output.writeBool(2, this.more);
            super.writeTo(output);
        }
    }

    /**
     * Seven scalar fields (1 to 7) are always written; an optional ColumnTips as field 8 is
     * written only when set, and an int32 as field 9 is always written.
     */
    final class ColumnList extends MessageNano
    {

        /**
         * ColumnList's shared zero-length array; both list replies' clear() assign it, so all of
         * them start from this one instance.
         */
        public static ColumnList[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ColumnList[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile com.caltenor.proto.TeacherColumn.ColumnList[] _emptyArray;

        /**
         * Field 1, tag 8.
         */
        public int id;

        /**
         * Field 9, tag 72.
         */
        public int plays;

        /**
         * Field 7, tag 56.
         */
        public int price;

        /**
         * Field 6, tag 48.
         */
        public int subscriptionNumber;

        /**
         * Field 4, tag 34.
         */
        public String teacherName;

        /**
         * Field 5, tag 42.
         */
        public String teacherProfile;

        /**
         * Field 3, tag 26.
         */
        public String thumbnail;

        /**
         * Field 8, a nested ColumnTips; null means absent.
         */
        public com.caltenor.proto.TeacherColumn.ColumnTips tips;

        /**
         * Field 2, tag 18.
         */
        public String title;

        public static com.caltenor.proto.TeacherColumn.ColumnList parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.ColumnList().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.ColumnList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.ColumnList) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.ColumnList(), data));
        }

        public ColumnList()
        {
            clear();
        }

        public ColumnList clear()
        {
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
         * Defaults give seven fields at 2 bytes each plus field 9 at 2, 16 bytes, with nothing for
         * tips; a default ColumnTips (4 bytes) adds 1 + 1 + 4 = 6.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.thumbnail) + CodedOutputByteBufferNano.computeStringSize(4, this.teacherName) + CodedOutputByteBufferNano.computeStringSize(5, this.teacherProfile) + CodedOutputByteBufferNano.computeInt32Size(6, this.subscriptionNumber) + CodedOutputByteBufferNano.computeInt32Size(7, this.price);
            if (this.tips != null)
                i += CodedOutputByteBufferNano.computeMessageSize(8, this.tips);
            // Field 9 always counts, whether or not tips is present.
            return i + CodedOutputByteBufferNano.computeInt32Size(9, this.plays);
        }

        /**
         * Dispatches on tag; tips is merged into the existing instance when one is already set.
         */
        public ColumnList mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.thumbnail = input.readString();
                        break;
                    case 34:
                        this.teacherName = input.readString();
                        break;
                    case 42:
                        this.teacherProfile = input.readString();
                        break;
                    case 48:
                        this.subscriptionNumber = input.readInt32();
                        break;
                    case 56:
                        this.price = input.readInt32();
                        break;
                    // Tag 66 = (8 << 3) | 2: a length-delimited nested ColumnTips.
                    case 66:
                        if (this.tips == null)
                            this.tips = new com.caltenor.proto.TeacherColumn.ColumnTips();
                        input.readMessage(this.tips);
                        break;
                    // Tag 72; last case, no break.
                    case 72:
                        this.plays = input.readInt32();
                }
            }
        }

        /**
         * Writes fields 1 to 7, tips only if set, then field 9, then the base writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.id);
            output.writeString(2, this.title);
            output.writeString(3, this.thumbnail);
            output.writeString(4, this.teacherName);
            output.writeString(5, this.teacherProfile);
            output.writeInt32(6, this.subscriptionNumber);
            output.writeInt32(7, this.price);
            if (this.tips != null)
                output.writeMessage(8, this.tips);
            output.writeInt32(9, this.plays);
            super.writeTo(output);
        }
    }

    /**
     * Fourteen fields: most are always written, but three strings (fields 9, 11 and 13) are
     * written only when non-empty, and computeSerializedSize applies the same tests so sizes and
     * bytes agree.
     */
    final class ColumnInfo extends MessageNano
    {

        public static ColumnInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ColumnInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 8, string, tag 66; field 8 is text here, unlike the nested message ColumnList has
         * at the same number.
         */
        public String content;

        /**
         * Field 1, tag 8.
         */
        public int id;

        /**
         * Field 3, tag 26.
         */
        public String image;

        /**
         * Field 14, int32, tag 112.
         */
        public int plays;

        /**
         * Field 7, tag 56.
         */
        public int price;

        /**
         * Field 10, boolean, tag 80; always written.
         */
        public boolean subscribed;

        /**
         * Field 6, tag 48.
         */
        public int subscriptionNumber;

        /**
         * Field 4, tag 34.
         */
        public String teacherName;

        /**
         * Field 5, tag 42.
         */
        public String teacherProfile;

        /**
         * Field 12, tag 98; always written, even when empty.
         */
        public String thumbnail;

        /**
         * Field 2, tag 18.
         */
        public String title;

        /**
         * Field 9, tag 74; omitted from output when empty.
         */
        public String video;

        private static volatile com.caltenor.proto.TeacherColumn.ColumnInfo[] _emptyArray;

        /**
         * Field 11, tag 90; omitted from output when empty.
         */
        public String videoThumbnail;

        /**
         * Field 13, tag 106; omitted from output when empty.
         */
        public String xcxpkgid;

        public static com.caltenor.proto.TeacherColumn.ColumnInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.ColumnInfo().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.ColumnInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.ColumnInfo) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.ColumnInfo(), data));
        }

        public ColumnInfo()
        {
            clear();
        }

        /**
         * Resets all fourteen fields; the three conditional strings become empty, so by default
         * none of them is written.
         */
        public ColumnInfo clear()
        {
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
         * Example with all defaults: the eight fields before the first test cost 2 bytes each
         * (16), and the boolean, field 12 and field 14 add 2 each, 22 in total; a 10-byte video
         * adds 1 + 1 + 10 = 12.
         */
        protected int computeSerializedSize()
        {
            int i = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.image) + CodedOutputByteBufferNano.computeStringSize(4, this.teacherName) + CodedOutputByteBufferNano.computeStringSize(5, this.teacherProfile) + CodedOutputByteBufferNano.computeInt32Size(6, this.subscriptionNumber) + CodedOutputByteBufferNano.computeInt32Size(7, this.price) + CodedOutputByteBufferNano.computeStringSize(8, this.content);
            // Field 9 counts only when non-empty, matching the conditional write.
            if (!this.video.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(9, this.video);
            int j = i + CodedOutputByteBufferNano.computeBoolSize(10, this.subscribed);
            // Field 11, under the same non-empty rule.
            if (!this.videoThumbnail.equals(""))
                j += CodedOutputByteBufferNano.computeStringSize(11, this.videoThumbnail);
            int k = j + CodedOutputByteBufferNano.computeStringSize(12, this.thumbnail);
            // Field 13, under the same non-empty rule.
            if (!this.xcxpkgid.equals(""))
                k += CodedOutputByteBufferNano.computeStringSize(13, this.xcxpkgid);
            return k + CodedOutputByteBufferNano.computeInt32Size(14, this.plays);
        }

        /**
         * Dispatches on tag for all fourteen fields; absent conditional strings keep their current
         * value, which is empty after construction.
         */
        public ColumnInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.image = input.readString();
                        break;
                    case 34:
                        this.teacherName = input.readString();
                        break;
                    case 42:
                        this.teacherProfile = input.readString();
                        break;
                    case 48:
                        this.subscriptionNumber = input.readInt32();
                        break;
                    case 56:
                        this.price = input.readInt32();
                        break;
                    // Tag 66 = (8 << 3) | 2, read here as a string.
                    case 66:
                        this.content = input.readString();
                        break;
                    case 74:
                        this.video = input.readString();
                        break;
                    // Tag 80 = (10 << 3) | 0, the boolean.
                    case 80:
                        this.subscribed = input.readBool();
                        break;
                    case 90:
                        this.videoThumbnail = input.readString();
                        break;
                    case 98:
                        this.thumbnail = input.readString();
                        break;
                    case 106:
                        this.xcxpkgid = input.readString();
                        break;
                    // Tag 112 = (14 << 3) | 0, still a one-byte tag because it is under 128; last
                    // case, no break.
                    case 112:
                        this.plays = input.readInt32();
                }
            }
        }

        /**
         * Writes in field order; fields 9, 11 and 13 are skipped when empty, and the rest are
         * always written.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            output.writeInt32(1, this.id);
            output.writeString(2, this.title);
            output.writeString(3, this.image);
            output.writeString(4, this.teacherName);
            output.writeString(5, this.teacherProfile);
            output.writeInt32(6, this.subscriptionNumber);
            output.writeInt32(7, this.price);
            output.writeString(8, this.content);
            if (!this.video.equals(""))
                output.writeString(9, this.video);
            output.writeBool(10, this.subscribed);
            if (!this.videoThumbnail.equals(""))
                output.writeString(11, this.videoThumbnail);
            output.writeString(12, this.thumbnail);
            if (!this.xcxpkgid.equals(""))
                output.writeString(13, this.xcxpkgid);
            output.writeInt32(14, this.plays);
            super.writeTo(output);
        }
    }

    /**
     * Ten scalar fields, all always written; they hold the same kinds of values as ColumnTermList
     * but under different numbers (audio is field 5 here and field 3 there), so bytes of one type
     * read as the other land values under different names.
     */
    final class ColumnTermInfo extends MessageNano
    {

        public static ColumnTermInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ColumnTermInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 5, tag 42.
         */
        public String audio;

        /**
         * Field 9, tag 72.
         */
        public int audioDuration;

        /**
         * Field 8, tag 64.
         */
        public int audioSize;

        /**
         * Field 7, boolean, tag 56.
         */
        public boolean audition;

        /**
         * Field 6, tag 50.
         */
        public String content;

        /**
         * Field 1, tag 8.
         */
        public int id;

        /**
         * Field 10, tag 80.
         */
        public int plays;

        /**
         * Field 3, tag 26.
         */
        public String teacherName;

        /**
         * Field 2, tag 18.
         */
        public String title;

        private static volatile com.caltenor.proto.TeacherColumn.ColumnTermInfo[] _emptyArray;

        /**
         * Field 4, int32, tag 32.
         */
        public int updateTime;

        public static com.caltenor.proto.TeacherColumn.ColumnTermInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new com.caltenor.proto.TeacherColumn.ColumnTermInfo().mergeFrom(input);
        }

        public static com.caltenor.proto.TeacherColumn.ColumnTermInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return ((com.caltenor.proto.TeacherColumn.ColumnTermInfo) MessageNano.mergeFrom(
                    new com.caltenor.proto.TeacherColumn.ColumnTermInfo(), data));
        }

        public ColumnTermInfo()
        {
            clear();
        }

        public ColumnTermInfo clear()
        {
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
         * All ten fields always count; defaults give 10 × 2 = 20 bytes, and a 5-byte title raises
         * that to 20 - 2 + 7 = 25.
         */
        protected int computeSerializedSize()
        {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id) + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.teacherName) + CodedOutputByteBufferNano.computeInt32Size(4, this.updateTime) + CodedOutputByteBufferNano.computeStringSize(5, this.audio) + CodedOutputByteBufferNano.computeStringSize(6, this.content) + CodedOutputByteBufferNano.computeBoolSize(7, this.audition) + CodedOutputByteBufferNano.computeInt32Size(8, this.audioSize) + CodedOutputByteBufferNano.computeInt32Size(9, this.audioDuration) + CodedOutputByteBufferNano.computeInt32Size(10, this.plays);
        }

        /**
         * Dispatches on tag; each field is overwritten when it repeats.
         */
        public ColumnTermInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int i = input.readTag();
                switch (i)
                {
                    default:
                        if (WireFormatNano.parseUnknownField(input, i))
                        {
                            break;
                        }
                    case 0:
                        return this;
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
                    // Tag 80 = (10 << 3) | 0; last case, no break.
                    case 80:
                        this.plays = input.readInt32();
                }
            }
        }

        /**
         * Writes all ten fields in ascending order, then the base writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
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
}
