/*
 * Defines protobuf-nano messages: three request/response pairs whose public fields hold plain
 * values, strings or nested Data.MyTask and Data.TodayTaskInfo messages. Each message sets its
 * defaults in clear(), which the constructor calls. writeTo() encodes the fields in field-number
 * order, and computeSerializedSize() adds up the same fields so that size and bytes agree.
 * mergeFrom() reads tags in a loop until the input is exhausted, storing known fields and skipping
 * the rest. The static parseFrom() helpers create a fresh instance and merge into it, so each
 * parse yields a new object.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TaskV2
{
    /**
     * Response carrying one int32 bookId as field 1; the wire tag 8 handled in mergeFrom is (1 <<
     * 3) | 0, meaning field 1 with the varint wire type.
     */
    public static final class FreeSubmitVideoResp extends MessageNano
    {
        /**
         * Returns one shared zero-length array, created lazily under the library-wide lazy-init
         * lock; the second null check inside the lock stops two racing threads from each creating
         * an array.
         */
        public static FreeSubmitVideoResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new FreeSubmitVideoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Volatile so that a thread seeing the non-null reference outside the lock also sees the
         * fully constructed array.
         */
        private static volatile FreeSubmitVideoResp[] _emptyArray;
        public int bookId;

        public FreeSubmitVideoResp()
        {
            clear();
        }

        /**
         * Resets bookId to 0 and sets cachedSize to -1, marking the serialized size as unknown so
         * the next size query recomputes it; returns this for chaining.
         */
        public FreeSubmitVideoResp clear()
        {
            bookId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // bookId is written even when it is 0, so a default message still encodes field 1.
            output.writeInt32(1, bookId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Must count exactly the fields writeTo emits, or a buffer sized from this value will
            // not fit the output.
            size += CodedOutputByteBufferNano.computeInt32Size(1, bookId);
            return size;
        }

        @Override
        public FreeSubmitVideoResp mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                // readTag yields 0 once the input is exhausted, which ends the loop through case
                // 0.
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        // Skips a field this message does not declare, dropping its value rather
                        // than keeping it; a false result, given for an end-group tag, stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        // A repeated tag 8 overwrites the earlier value, so the last occurrence in
                        // the input wins.
                        bookId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static FreeSubmitVideoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            // Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding.
            return MessageNano.mergeFrom(new FreeSubmitVideoResp(), data);
        }

        public static FreeSubmitVideoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            // Reads from the stream's current position until readTag returns 0 or an end-group tag
            // stops the merge.
            return new FreeSubmitVideoResp().mergeFrom(input);
        }
    }

    /**
     * Request with two strings and an int32: title is field 1 (tag 10 = (1 << 3) | 2,
     * length-delimited), videoPath is field 2 (tag 18 = (2 << 3) | 2), and duration is field 3
     * (tag 24 = (3 << 3) | 0, varint).
     */
    public static final class FreeSubmitVideoReq extends MessageNano
    {
        public static FreeSubmitVideoReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new FreeSubmitVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile FreeSubmitVideoReq[] _emptyArray;
        public String title;
        public String videoPath;
        public int duration;

        public FreeSubmitVideoReq()
        {
            clear();
        }

        public FreeSubmitVideoReq clear()
        {
            // Strings default to empty rather than null, so writeTo and computeSerializedSize can
            // use them without null checks.
            title = "";
            videoPath = "";
            duration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // All three fields are written even at their defaults; an empty title still costs a
            // tag byte and a zero length byte.
            output.writeString(1, title);
            output.writeString(2, videoPath);
            output.writeInt32(3, duration);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
            size += CodedOutputByteBufferNano.computeStringSize(2, videoPath);
            // Sizes are summed in the same order and with the same field numbers as writeTo.
            size += CodedOutputByteBufferNano.computeInt32Size(3, duration);
            return size;
        }

        @Override
        public FreeSubmitVideoReq mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        // readString reads a length prefix and then decodes that many bytes as
                        // UTF-8.
                        title = input.readString();
                        break;
                    }
                    case 18:
                    {
                        videoPath = input.readString();
                        break;
                    }
                    case 24:
                    {
                        // A later tag 24 replaces an earlier duration, as with the string fields
                        // above.
                        duration = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static FreeSubmitVideoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new FreeSubmitVideoReq(), data);
        }

        public static FreeSubmitVideoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new FreeSubmitVideoReq().mergeFrom(input);
        }
    }

    /**
     * Response wrapping one optional nested Data.MyTask as field 1, sent length-delimited under
     * tag 10.
     */
    public static final class FetchMyTaskInfoResp extends MessageNano
    {
        public static FetchMyTaskInfoResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new FetchMyTaskInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile FetchMyTaskInfoResp[] _emptyArray;
        public Data.MyTask taskinfo;

        public FetchMyTaskInfoResp()
        {
            clear();
        }

        public FetchMyTaskInfoResp clear()
        {
            // Null means absent: writeTo and computeSerializedSize then emit and count nothing for
            // field 1.
            taskinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if (taskinfo != null)
            {
                // The nested message is written after its tag as a length prefix followed by its
                // own encoded bytes.
                output.writeMessage(1, taskinfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (taskinfo != null)
            {
                // Includes the tag, the length prefix and the nested message's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, taskinfo);
            }
            return size;
        }

        @Override
        public FetchMyTaskInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        // Creates the nested message only the first time the field is seen; a
                        // second tag 10 merges into the same object, so its fields combine with
                        // the earlier ones instead of replacing the whole message.
                        if (taskinfo == null)
                        {
                            taskinfo = new Data.MyTask();
                        }
                        // readMessage reads the length prefix and merges only that many bytes into
                        // taskinfo, then returns to this loop.
                        input.readMessage(taskinfo);
                        break;
                    }
                }
            }
        }

        public static FetchMyTaskInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            // A new instance is created for each call, so earlier parses are never merged into.
            return MessageNano.mergeFrom(new FetchMyTaskInfoResp(), data);
        }

        public static FetchMyTaskInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new FetchMyTaskInfoResp().mergeFrom(input);
        }
    }

    /**
     * Request holding one int32 bookId as field 1, encoded the same way as FreeSubmitVideoResp.
     */
    public static final class FetchMyTaskInfoReq extends MessageNano
    {
        public static FetchMyTaskInfoReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new FetchMyTaskInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile FetchMyTaskInfoReq[] _emptyArray;
        public int bookId;

        public FetchMyTaskInfoReq()
        {
            clear();
        }

        public FetchMyTaskInfoReq clear()
        {
            bookId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // Written unconditionally, so a bookId of 0 still takes 2 bytes: tag byte 8 followed
            // by varint 0.
            output.writeInt32(1, bookId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, bookId);
            return size;
        }

        @Override
        public FetchMyTaskInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        // A negative int32 is read back from its sign-extended varint form.
                        bookId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static FetchMyTaskInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new FetchMyTaskInfoReq(), data);
        }

        public static FetchMyTaskInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new FetchMyTaskInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response with two repeated nested lists, tasklist (field 1, tag 10) and commented (field 2,
     * tag 18), plus an int32 randMusicianId (field 3, tag 24).
     */
    public static final class FetchMyTaskResp extends MessageNano
    {
        public static FetchMyTaskResp[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new FetchMyTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile FetchMyTaskResp[] _emptyArray;
        public Data.MyTask[] tasklist;
        public Data.TodayTaskInfo[] commented;
        public int randMusicianId;

        public FetchMyTaskResp()
        {
            clear();
        }

        public FetchMyTaskResp clear()
        {
            // The shared empty arrays represent empty lists, so clearing allocates nothing and the
            // write and size loops find nothing to emit.
            tasklist = Data.MyTask.emptyArray();
            commented = Data.TodayTaskInfo.emptyArray();
            randMusicianId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // Each non-null element is written as its own field-1 entry; null slots are skipped,
            // so they do not survive a round trip.
            if (tasklist != null && tasklist.length > 0)
            {
                for (int i = 0; i < tasklist.length; i++)
                {
                    Data.MyTask element = tasklist[i];
                    if (element != null)
                    {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (commented != null && commented.length > 0)
            {
                for (int i = 0; i < commented.length; i++)
                {
                    Data.TodayTaskInfo element = commented[i];
                    if (element != null)
                    {
                        output.writeMessage(2, element);
                    }
                }
            }
            // randMusicianId is written after both lists, even when it is 0.
            output.writeInt32(3, randMusicianId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Mirrors writeTo element by element, including skipping nulls, so the computed size
            // matches the bytes written.
            if (tasklist != null && tasklist.length > 0)
            {
                for (int i = 0; i < tasklist.length; i++)
                {
                    Data.MyTask element = tasklist[i];
                    if (element != null)
                    {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (commented != null && commented.length > 0)
            {
                for (int i = 0; i < commented.length; i++)
                {
                    Data.TodayTaskInfo element = commented[i];
                    if (element != null)
                    {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, randMusicianId);
            return size;
        }

        @Override
        public FetchMyTaskResp mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        // Counts how many tag-10 entries follow back to back, starting with the
                        // one whose tag was just read, without consuming them from the input.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging appends: elements already held keep their slots, and new ones go
                        // after them.
                        int i = tasklist == null ? 0 : tasklist.length;
                        // Example: with 2 tasks already held and 3 consecutive tag-10 entries,
                        // newArray has length 5; slots 0 and 1 are copied, the loop fills slots 2
                        // and 3, and the statements after it fill slot 4.
                        Data.MyTask[] newArray = new Data.MyTask[i + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(tasklist, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next entry's tag 10, known to be present from the count.
                        for (; i < newArray.length - 1; i++)
                        {
                            newArray[i] = new Data.MyTask();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Data.MyTask();
                        input.readMessage(newArray[i]);
                        // The field is reassigned only after every read has succeeded, so a read
                        // that throws leaves tasklist as it was.
                        tasklist = newArray;
                        break;
                    }
                    case 18:
                    {
                        // Same append scheme as tasklist, applied to tag-18 entries and the
                        // commented array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = commented == null ? 0 : commented.length;
                        Data.TodayTaskInfo[] newArray = new Data.TodayTaskInfo[i + arrayLength];
                        if (i != 0)
                        {
                            System.arraycopy(commented, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++)
                        {
                            newArray[i] = new Data.TodayTaskInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Data.TodayTaskInfo();
                        input.readMessage(newArray[i]);
                        // The next tag after this run of entries is left for the outer loop to
                        // read.
                        commented = newArray;
                        break;
                    }
                    case 24:
                    {
                        // Last occurrence wins, as with the other scalar fields.
                        randMusicianId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static FetchMyTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            // Each call parses into a new instance, so the repeated fields start from the shared
            // empty arrays.
            return MessageNano.mergeFrom(new FetchMyTaskResp(), data);
        }

        public static FetchMyTaskResp parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return new FetchMyTaskResp().mergeFrom(input);
        }
    }

    /**
     * Request with no fields: it adds no bytes of its own when written, and mergeFrom only skips
     * whatever fields the input holds.
     */
    public static final class FetchMyTaskReq extends MessageNano
    {
        public static FetchMyTaskReq[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new FetchMyTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile FetchMyTaskReq[] _emptyArray;

        public FetchMyTaskReq()
        {
            clear();
        }

        public FetchMyTaskReq clear()
        {
            // With no fields to reset, clear only invalidates the cached size.
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchMyTaskReq mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        // Every non-zero tag reaches this branch, since no field is declared.
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static FetchMyTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new FetchMyTaskReq(), data);
        }

        public static FetchMyTaskReq parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            // Consumes the stream's fields and discards them, returning an instance with no data.
            return new FetchMyTaskReq().mergeFrom(input);
        }
    }
}
