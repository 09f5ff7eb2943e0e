/*
 * Protocol-buffer message classes, built on the nano runtime, that encode and decode
 * request/response pairs plus the record types carried inside their lists. Every class follows the
 * same cycle. The constructor calls clear() to set defaults and mark the cached size stale.
 * computeSerializedSize() adds up the bytes of each field, and writeTo() emits those fields in the
 * same order. mergeFrom() reads tagged fields back until tag 0, and the static parseFrom helpers
 * create a fresh instance and merge into it. The interface's int constants are the only status
 * values taskRecordReq accepts when it decodes its field 3.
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
 * Acts as a namespace only: nested classes of an interface are implicitly public and static, and
 * its fields are implicitly static final, so callers write Ttask.taskRecordReq or Ttask.S_FINISH
 * without creating anything.
 */
public interface Ttask {

    /**
     * The four status codes run from 1 to 4. S_NONE (1) is the default that taskRecordReq leaves
     * off the wire, and taskRecordReq.mergeFrom ignores any status number outside this set.
     */
    public static final int S_NONE          = 1;//未完成
    public static final int S_FINISH        = 2;//已完成
    public static final int S_NOT_CORRECT   = 3;//未批改
    public static final int S_UNCOMMIT      = 4;//未提交

    /*
        获取历史作业
        请求
     */
    public static final class taskHistoryDemoReq extends MessageNano {
        /**
         * A single shared zero-length array backs emptyArray(). It is volatile so that a thread
         * reading it outside the lock also sees the fully built array that another thread stored.
         */
        private static volatile taskHistoryDemoReq[] _emptyArray;
        //页数
        public int page;

        /**
         * Uses double-checked lazy creation. The outer null test skips the shared library lock
         * once the array exists, and the inner test stops two threads that both saw null from each
         * storing a different array. Every later call returns the same instance.
         */
        public static taskHistoryDemoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskHistoryDemoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor delegates to clear() so defaults are set in one place. A field added to
         * the class must also be reset there, or new instances start with plain Java defaults.
         */
        public taskHistoryDemoReq() {
            super();
            clear();
        }

        /**
         * Resets page to 0 and sets cachedSize to -1. MessageNano treats a negative cached size as
         * stale and recomputes it before the size is next needed. The method returns this so it
         * can be chained with field assignments.
         */
        public taskHistoryDemoReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Page is counted even when it is 0. The tag for field 1 takes one byte and the value is a
         * varint, so page 1 costs 2 bytes and page 300 costs 3. A negative page costs 11, because
         * a negative int32 is sign-extended to ten varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);

            return size;
        }

        /**
         * Tag 8 is field 1 with the varint wire type ((1 << 3) | 0). A repeated occurrence
         * overwrites the earlier value, so the last one wins. readTag() returns 0 at the end of
         * the bytes or at the current length limit, which ends the loop.
         */
        @Override
        public taskHistoryDemoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // This class stores no unknown fields, so unrecognised tags are skipped and
                    // their data is dropped. A false result, which the library returns for an
                    // end-group tag, ends this message's parse at that point.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        page = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes exactly the bytes that computeSerializedSize counted, in the same field order.
         * super.writeTo adds nothing, because the base MessageNano has no extra fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, page);
            super.writeTo(output);
        }

        /**
         * Reads from the stream's current position until tag 0. On a shared stream it therefore
         * consumes everything up to the active limit, not just one message.
         */
        public static taskHistoryDemoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskHistoryDemoReq().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new instance. Malformed input surfaces as
         * InvalidProtocolBufferNanoException, and an empty array yields an instance that still
         * holds the clear() defaults.
         */
        public static taskHistoryDemoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskHistoryDemoReq(), data);
        }
    }

    /*
        获取历史作业
        响应
     */
    public static final class taskHistoryDemoResp extends MessageNano {
        /**
         * This response combines a repeated message list (field 1) with two scalars (fields 2 and
         * 3). The shared zero-length array below backs emptyArray() for callers that need an empty
         * array of this response type.
         */
        private static volatile taskHistoryDemoResp[] _emptyArray;
        //历史作业列表
        public historyDemo[] historyDemo_2;
        //页数
        public int page;
        //是否有更多
        public boolean hasMore;

        /**
         * Uses the same double-checked pattern as the other message classes, guarded by the
         * library-wide InternalNano lock. The volatile field ensures a thread outside the lock
         * never sees a half-published array.
         */
        public static taskHistoryDemoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskHistoryDemoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A new response starts with an empty list rather than null, because the constructor runs
         * clear() straight away.
         */
        public taskHistoryDemoResp() {
            super();
            clear();
        }

        /**
         * Sets the list to the shared empty array from historyDemo.emptyArray(), so code can read
         * historyDemo_2.length without a null check. It also resets page and hasMore and marks the
         * cached size stale.
         */
        public taskHistoryDemoResp clear() {
            historyDemo_2 = historyDemo.emptyArray();
            page = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null list element costs one tag byte, a varint length prefix and the element's
         * own size. page and hasMore are always counted, and a bool always takes 2 bytes. For
         * example, an empty list with page 2 and hasMore true gives 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both the null-array guard and the per-element null skip are repeated in writeTo. If
            // either check differed, the counted size would disagree with the bytes written.
            if (this.historyDemo_2 != null && this.historyDemo_2.length > 0) {
                for (int i = 0; i < this.historyDemo_2.length; i++) {
                    historyDemo element = this.historyDemo_2[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            size += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
            return size;
        }

        /**
         * Tag 10 is field 1, length-delimited (one list element). Tag 16 is field 2, varint
         * (page), and tag 24 is field 3, varint (hasMore).
         */
        @Override
        public taskHistoryDemoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // getRepeatedFieldArrayLength counts how many tag-10 entries sit back to back,
                    // starting with the one just read, then rewinds the stream. Existing elements
                    // are copied to the front, so a second merge appends rather than replaces.
                    // With 2 elements already held and 3 consecutive entries, newSize is 5 and the
                    // new entries fill indexes 2 to 4.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.historyDemo_2 == null ? 0 : this.historyDemo_2.length;
                        int newSize = i + arrayLength;
                        historyDemo[] newArray = new historyDemo[newSize];
                        if (i != 0) {
                            System.arraycopy(this.historyDemo_2, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag(), which consumes
                        // the next tag 10 that the count guarantees is there. The count is at
                        // least 1 because this case only runs after a tag 10 was read, so the slot
                        // filled after the loop always exists.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new historyDemo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the tag that
                        // follows it is left for the outer loop's readTag().
                        newArray[i] = new historyDemo();
                        input.readMessage(newArray[i]);
                        // The new array replaces the field only after every element has been read.
                        // If a read throws part-way, the field keeps its previous array.
                        this.historyDemo_2 = newArray;
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    case 24: {
                        hasMore = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Writes each non-null element as its own tag-1 message. writeMessage prefixes each
         * element with its cached size, which the preceding size pass has already filled in.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.historyDemo_2 != null && this.historyDemo_2.length > 0) {
                for (int i = 0; i < this.historyDemo_2.length; i++) {
                    historyDemo element = this.historyDemo_2[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // page and hasMore come after the list, matching field numbers 2 and 3 and the order
            // used by computeSerializedSize.
            output.writeInt32(2, page);
            output.writeBool(3, hasMore);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0 into a new response. Unknown fields are skipped.
         */
        public static taskHistoryDemoResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskHistoryDemoResp().mergeFrom(input);
        }

        /**
         * Decodes a full byte array. With no field 1 present, the list keeps the shared empty
         * array from clear().
         */
        public static taskHistoryDemoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskHistoryDemoResp(), data);
        }
    }

    /**
     * Each element in taskHistoryDemoResp's list is one of these entries, holding a nested
     * Data.multimediaDemo message, a string and an int32. The class shares its simple name with
     * its own first field, so inside the class, historyDemo refers to the field.
     */
    public static final class historyDemo extends MessageNano {
        /**
         * Holds the zero-length historyDemo array that taskHistoryDemoResp.clear() uses as its
         * list default.
         */
        private static volatile historyDemo[] _emptyArray;
        /**
         * This field is optional. While it is null it is neither counted nor written, and a
         * decoded message leaves it null unless field 1 was present.
         */
        public Data.multimediaDemo historyDemo;
        /**
         * title is always counted and written, so it has to stay a real string; clear() sets it to
         * "" rather than null.
         */
        public String title;
        /**
         * updateTime is written even when it is 0, costing 2 bytes in that case.
         */
        public int updateTime;

        /**
         * Lazily creates the empty historyDemo array on first use and returns the same instance on
         * every later call.
         */
        public static historyDemo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new historyDemo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so a new entry has no nested demo, an empty title and
         * updateTime 0.
         */
        public historyDemo() {
            super();
            clear();
        }

        /**
         * Drops the nested demo reference rather than clearing the nested object, so an instance
         * previously shared with another message is left untouched.
         */
        public historyDemo clear() {
            historyDemo = null;
            title = "";
            updateTime = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * For a title of "abc", updateTime 0 and no nested demo, the size is 1 + 1 + 3 for the
         * string plus 2 for the int, giving 7 bytes. A nested demo adds its tag, its length prefix
         * and its own size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.historyDemo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.historyDemo);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            size += CodedOutputByteBufferNano.computeInt32Size(3, updateTime);

            return size;
        }

        /**
         * Tag 10 is the nested message (field 1), tag 18 the title string (field 2), and tag 24
         * the updateTime varint (field 3).
         */
        @Override
        public historyDemo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // If the nested demo already exists, readMessage merges into it instead of
                    // replacing it. Two occurrences of field 1 therefore combine their contents.
                    case 10: {
                        if (historyDemo == null) {
                            historyDemo = new Data.multimediaDemo();
                        }
                        input.readMessage(historyDemo);
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 24: {
                        updateTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Follows the order of computeSerializedSize: the optional nested message first, then
         * title and updateTime unconditionally.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.historyDemo != null) {
                output.writeMessage(1, this.historyDemo);
            }
            output.writeString(2, title);
            output.writeInt32(3, updateTime);

            super.writeTo(output);
        }

        /**
         * Builds a new entry from the stream, stopping at tag 0 or at the current limit.
         */
        public static historyDemo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new historyDemo().mergeFrom(input);
        }

        /**
         * Decodes one complete entry from a byte array.
         */
        public static historyDemo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new historyDemo(), data);
        }
    }

    /*
        更新历史作业
        请求
     */
    public static final class updateHistoryDemoReq extends MessageNano {
        /**
         * This request carries two fields: an int32 id (field 1) and a string title (field 2),
         * both always written.
         */
        private static volatile updateHistoryDemoReq[] _emptyArray;
        //作业ID
        public int historyDemoId;
        //作业名
        public String title;

        /**
         * Returns the shared zero-length array, creating it on first use under the library lock.
         */
        public static updateHistoryDemoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new updateHistoryDemoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the id starts at 0 and the title is an empty string.
         */
        public updateHistoryDemoReq() {
            super();
            clear();
        }

        /**
         * Resets both fields to their defaults and marks the cached size stale. The title must
         * stay non-null because it is written unconditionally.
         */
        public updateHistoryDemoReq clear() {
            historyDemoId = 0;
            title = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Both fields are always counted. With id 1 and an empty title, the size is 2 + 2 = 4
         * bytes, since an empty string still costs a tag byte and a zero length byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, historyDemoId);
            size += CodedOutputByteBufferNano.computeStringSize(2, title);

            return size;
        }

        /**
         * Tag 8 is the id (field 1, varint) and tag 18 is the title (field 2, length-delimited).
         * Later occurrences overwrite earlier ones.
         */
        @Override
        public updateHistoryDemoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        historyDemoId = input.readInt32();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Writes the id, then the title, matching the counted size and the field numbers.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, historyDemoId);
            output.writeString(2, title);

            super.writeTo(output);
        }

        /**
         * Parses from the stream's current position until tag 0.
         */
        public static updateHistoryDemoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new updateHistoryDemoReq().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new request.
         */
        public static updateHistoryDemoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new updateHistoryDemoReq(), data);
        }
    }

    /*
        更新历史作业
        响应
     */
    public static final class updateHistoryDemoResp extends MessageNano {
        /**
         * This response has no fields of its own, so it encodes to zero bytes.
         */
        private static volatile updateHistoryDemoResp[] _emptyArray;

        /**
         * Returns the shared empty array, creating it lazily on first use.
         */
        public static updateHistoryDemoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new updateHistoryDemoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), which here only marks the size stale.
         */
        public updateHistoryDemoResp() {
            super();
            clear();
        }

        /**
         * With no fields to reset, clear() only sets cachedSize to -1 so the size is recomputed on
         * next use.
         */
        public updateHistoryDemoResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Always returns the base size. A plain MessageNano contributes 0, so serializing this
         * response yields an empty byte array.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            return size;
        }

        /**
         * No tag is recognised here, so every field in the input is skipped until tag 0. Any
         * payload is read past and discarded.
         */
        @Override
        public updateHistoryDemoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing beyond the base class's contribution.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Consumes the stream up to tag 0 and returns an empty response.
         */
        public static updateHistoryDemoResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new updateHistoryDemoResp().mergeFrom(input);
        }

        /**
         * Accepts any well-formed byte array, including an empty one, and discards every field in
         * it.
         */
        public static updateHistoryDemoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new updateHistoryDemoResp(), data);
        }
    }

    /*
        删除历史作业
        请求
     */
    public static final class delHistoryDemoReq extends MessageNano {
        /**
         * This request carries a single int32 id as field 1.
         */
        private static volatile delHistoryDemoReq[] _emptyArray;
        //作业ID
        public int historyDemoId;

        /**
         * Returns the shared empty array, created under the library lock the first time it is
         * needed.
         */
        public static delHistoryDemoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new delHistoryDemoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the id starts at 0.
         */
        public delHistoryDemoReq() {
            super();
            clear();
        }

        /**
         * Resets the id to 0 and marks the cached size stale.
         */
        public delHistoryDemoReq clear() {
            historyDemoId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * The id is always counted. An id of 1000 needs two varint bytes, so the total is 1 + 2 =
         * 3; an id of 0 still costs 2.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, historyDemoId);

            return size;
        }

        /**
         * Tag 8 is field 1 as a varint. Anything else is skipped until tag 0.
         */
        @Override
        public delHistoryDemoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        historyDemoId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes the id unconditionally, even when it is 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, historyDemoId);

            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static delHistoryDemoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new delHistoryDemoReq().mergeFrom(input);
        }

        /**
         * Decodes a byte array. If field 1 is absent, the id stays 0.
         */
        public static delHistoryDemoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new delHistoryDemoReq(), data);
        }
    }

    /*
        删除历史作业
        响应
     */
    public static final class delHistoryDemoResp extends MessageNano {
        /**
         * This response carries no data: it encodes to zero bytes and skips everything it reads.
         */
        private static volatile delHistoryDemoResp[] _emptyArray;

        /**
         * Returns the shared empty array, created lazily on first use.
         */
        public static delHistoryDemoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new delHistoryDemoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear() to mark the size stale.
         */
        public delHistoryDemoResp() {
            super();
            clear();
        }

        /**
         * Only the cached size needs resetting, because the class has no fields.
         */
        public delHistoryDemoResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * The size is the base class's 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            return size;
        }

        /**
         * Every tag falls to the default branch and is skipped. Reading stops at tag 0, or when
         * the library reports an end-group tag.
         */
        @Override
        public delHistoryDemoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing, matching the zero size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Reads to tag 0 and returns an empty instance.
         */
        public static delHistoryDemoResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new delHistoryDemoResp().mergeFrom(input);
        }

        /**
         * Decodes a byte array, discarding any fields it contains.
         */
        public static delHistoryDemoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new delHistoryDemoResp(), data);
        }
    }

    /*
        获取当前任务完成任务的学生列表
        请求
     */
    public static final class taskRecordReq extends MessageNano {
        /**
         * This request has three int32 fields. Two of them, stuId and status, are left off the
         * wire when they hold their defaults.
         */
        private static volatile taskRecordReq[] _emptyArray;
        //学生ID
        public int stuId;
        //当前页
        public int page;

        /**
         * status holds one of the S_ constants. clear() sets it to S_NONE, and mergeFrom only
         * replaces it with one of those four values.
         */
        public int status;//1未完成 2已完成 3未批改 4未提交


        /**
         * Returns the shared empty array, created lazily under the library lock.
         */
        public static taskRecordReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so status begins as S_NONE rather than the Java default of
         * 0.
         */
        public taskRecordReq() {
            super();
            clear();
        }

        /**
         * Resets stuId and page to 0 and status to S_NONE. This matches what a reader assumes for
         * fields the writer omitted.
         */
        public taskRecordReq clear() {
            stuId = 0;
            page = 0;
            status = S_NONE;
            cachedSize = -1;
            return this;
        }

        /**
         * stuId is left out when it is 0, and status when it equals 1. A default request with page
         * 1 is therefore only 2 bytes. With stuId 42 and status S_FINISH it becomes 2 + 2 + 2 = 6
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stuId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.stuId);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            // The literal 1 is the value of S_NONE. This test must stay identical to the one in
            // writeTo, or the counted size and the written bytes would differ.
            if (status != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            return size;
        }

        @Override
        public taskRecordReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            // Tag 8 is stuId (field 1), tag 16 is page (field 2) and tag 24 is status (field 3),
            // all varints.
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
                        stuId = input.readInt32();
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    // The value is always consumed, but it is stored only if it matches one of the
                    // four status constants. A number such as 7 is read and ignored, leaving
                    // status at its previous value (S_NONE after clear). An absent field 3 also
                    // leaves S_NONE, which matches the writer's omission of that default.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case Ttask.S_NONE:
                            case Ttask.S_FINISH:
                            case Ttask.S_UNCOMMIT:
                            case Ttask.S_NOT_CORRECT:
                                this.status = value;
                        }
                    }
                }
            }
        }

        /**
         * Uses the same conditions as computeSerializedSize: stuId only when it is non-zero,
         * status only when it is not 1, and page always, in field order 1, 2, 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stuId != 0) {
                output.writeInt32(1, this.stuId);
            }
            output.writeInt32(2, page);
            if (status != 1) {
                output.writeInt32(3, status);
            }
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0. Status values outside the constants are dropped as
         * described in mergeFrom.
         */
        public static taskRecordReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskRecordReq().mergeFrom(input);
        }

        /**
         * Decodes a byte array into a new request, with status defaulting to S_NONE.
         */
        public static taskRecordReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskRecordReq(), data);
        }
    }

    /*
        获取当前任务完成任务的学生列表
        响应
     */
    public static final class taskRecordResp extends MessageNano {
        /**
         * This response holds a repeated TaskRecord list (field 1) and three scalars (fields 2 to
         * 4), all counted and written.
         */
        private static volatile taskRecordResp[] _emptyArray;
        //完成作业的学生列表
        public TaskRecord[] taskRecord;
        //页数
        public int page;
        //是否有更多
        public boolean hasMore;
        //总数
        public int count;

        /**
         * Returns the shared empty array of this response type, created on first use.
         */
        public static taskRecordResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskRecordResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the list starts empty rather than null.
         */
        public taskRecordResp() {
            super();
            clear();
        }

        /**
         * Uses TaskRecord's shared empty array for the list default, so no allocation happens per
         * instance. The three scalars reset to 0 and false.
         */
        public taskRecordResp clear() {
            taskRecord = TaskRecord.emptyArray();
            page = 0;
            hasMore = false;
            count = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null record adds a tag byte, a length prefix and its own size. page, hasMore
         * and count are always counted. With no records, page 1, hasMore true and count 0, the
         * size is 2 + 2 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.taskRecord != null && this.taskRecord.length > 0) {
                for (int i = 0; i < this.taskRecord.length; i++) {
                    TaskRecord element = this.taskRecord[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            size += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
            size += CodedOutputByteBufferNano.computeInt32Size(4, count);
            return size;
        }

        /**
         * Tag 10 is a record (field 1). Tags 16, 24 and 32 are the page, hasMore and count varints
         * (fields 2, 3 and 4).
         */
        @Override
        public taskRecordResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // Counts the run of consecutive tag-10 records and grows the array by that
                    // amount, keeping existing records at the front. If records of field 1 are
                    // separated by other fields, each run is appended in turn.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.taskRecord == null ? 0 : this.taskRecord.length;
                        int newSize = i + arrayLength;
                        TaskRecord[] newArray = new TaskRecord[newSize];
                        if (i != 0) {
                            System.arraycopy(this.taskRecord, 0, newArray, 0, i);
                        }
                        // Between records, readTag() consumes the next tag 10 that the count
                        // promised. The final record, read below, leaves the following tag for the
                        // outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TaskRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TaskRecord();
                        input.readMessage(newArray[i]);
                        // The field is assigned only after all new records are read, so a failed
                        // read keeps the earlier array.
                        this.taskRecord = newArray;
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    case 24: {
                        hasMore = input.readBool();
                        break;
                    }
                    case 32: {
                        count = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes records as separate tag-1 messages, skipping null slots just as the size pass
         * does, then the three scalars in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.taskRecord != null && this.taskRecord.length > 0) {
                for (int i = 0; i < this.taskRecord.length; i++) {
                    TaskRecord element = this.taskRecord[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeInt32(2, page);
            output.writeBool(3, hasMore);
            output.writeInt32(4, count);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0 into a new response.
         */
        public static taskRecordResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskRecordResp().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new response.
         */
        public static taskRecordResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskRecordResp(), data);
        }
    }

    /**
     * Each element of taskRecordResp's list is one of these records: three strings (fields 1 to 3)
     * and three int32 values (fields 4 to 6), all written unconditionally in field order.
     */
    public static final class TaskRecord extends MessageNano {
        /**
         * Holds the zero-length array that taskRecordResp.clear() uses as its list default.
         */
        private static volatile TaskRecord[] _emptyArray;
        //学生头像
        public String studentAvatar;
        //学生姓名
        public String studentName;
        //作业名
        public String title;
        //作业完成时间
        public int createTime;
        //book id
        public int bookId;
        //stu id
        public int stuId;

        /**
         * Lazily creates the shared empty TaskRecord array and returns the same instance
         * afterwards.
         */
        public static TaskRecord[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so strings start empty and numbers at 0.
         */
        public TaskRecord() {
            super();
            clear();
        }

        /**
         * The strings are reset to "" rather than null, because every string is counted and
         * written without a null check.
         */
        public TaskRecord clear() {
            studentAvatar = "";
            studentName = "";
            title = "";
            createTime = 0;
            bookId = 0;
            stuId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Nothing is optional here. An all-default record costs 2 bytes per field (tag plus zero
         * length or zero value), giving 12 bytes. A studentName of "abc" adds 3 more.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, studentAvatar);
            size += CodedOutputByteBufferNano.computeStringSize(2, studentName);
            size += CodedOutputByteBufferNano.computeStringSize(3, title);
            size += CodedOutputByteBufferNano.computeInt32Size(4, createTime);
            size += CodedOutputByteBufferNano.computeInt32Size(5, bookId);
            size += CodedOutputByteBufferNano.computeInt32Size(6, stuId);
            return size;
        }

        /**
         * Tags 10, 18 and 26 are the strings (fields 1 to 3, length-delimited). Tags 32, 40 and 48
         * are the int32 varints (fields 4 to 6).
         */
        @Override
        public TaskRecord mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        studentAvatar = input.readString();
                        break;
                    }
                    case 18: {
                        studentName = input.readString();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 32: {
                        createTime = input.readInt32();
                        break;
                    }
                    case 40: {
                        bookId = input.readInt32();
                        break;
                    }
                    case 48: {
                        stuId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes the fields in numeric order 1 to 6, matching computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, studentAvatar);
            output.writeString(2, studentName);
            output.writeString(3, title);
            output.writeInt32(4, createTime);
            output.writeInt32(5, bookId);
            output.writeInt32(6, stuId);
            super.writeTo(output);
        }

        /**
         * Parses one record from the stream, stopping at tag 0 or at the enclosing length limit
         * when called for a list element.
         */
        public static TaskRecord parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TaskRecord().mergeFrom(input);
        }

        /**
         * Decodes one record from a complete byte array.
         */
        public static TaskRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskRecord(), data);
        }
    }

    /*
        获取教师认证通过的科目
        请求
     */
    public static final class fetchTaskJobTypeReq extends MessageNano {
        /**
         * This request carries no fields; sending it encodes to zero bytes.
         */
        private static volatile fetchTaskJobTypeReq[] _emptyArray;

        /**
         * Returns the shared empty array, created lazily on first use.
         */
        public static fetchTaskJobTypeReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchTaskJobTypeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear(), which only marks the size stale.
         */
        public fetchTaskJobTypeReq() {
            super();
            clear();
        }

        /**
         * With no fields, resetting cachedSize is the whole reset.
         */
        public fetchTaskJobTypeReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the base size, which is 0 for a plain MessageNano.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            return size;
        }

        /**
         * Skips every field it meets, since none are defined, and stops at tag 0.
         */
        @Override
        public fetchTaskJobTypeReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing beyond the base class.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Consumes the stream up to tag 0 and returns an empty request.
         */
        public static fetchTaskJobTypeReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new fetchTaskJobTypeReq().mergeFrom(input);
        }

        /**
         * Decodes a byte array, ignoring any fields in it.
         */
        public static fetchTaskJobTypeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchTaskJobTypeReq(), data);
        }
    }

    /*
        获取教师认证通过的科目
        响应
     */
    public static final class fetchTaskJobTypeResp extends MessageNano {
        /**
         * This response holds a single repeated string field, field 1, written unpacked as one tag
         * per string.
         */
        private static volatile fetchTaskJobTypeResp[] _emptyArray;
        //小科目列表
        public String[] typeStr;

        /**
         * Returns the shared empty array of this response type, created on first use.
         */
        public static fetchTaskJobTypeResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchTaskJobTypeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the list starts as the library's shared empty string
         * array.
         */
        public fetchTaskJobTypeResp() {
            super();
            clear();
        }

        /**
         * Using WireFormatNano.EMPTY_STRING_ARRAY avoids allocating per instance and lets callers
         * read typeStr.length without a null check.
         */
        public fetchTaskJobTypeResp clear() {
            typeStr = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null string costs its varint length plus UTF-8 bytes (computeStringSizeNoTag),
         * plus one tag byte; one byte is enough because field 1's tag fits in a single byte. For
         * {"ab", null, "xyz"}, dataSize is 3 + 4 = 7 and dataCount is 2, giving 9 bytes. The null
         * entry is not counted.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.typeStr != null && this.typeStr.length > 0) {
                int dataCount = 0;
                int dataSize = 0;

                for (int i = 0; i < this.typeStr.length; i++) {
                    String element = this.typeStr[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Only tag 10 (field 1, length-delimited) is recognised; every other field is skipped.
         */
        @Override
        public fetchTaskJobTypeResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // Strings are appended the same way as message lists. The code counts the run
                    // of consecutive tag-10 entries, copies the existing strings to the front, and
                    // reads each new one with a readTag() between them. The last string is read
                    // without consuming the next tag.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.typeStr == null ? 0 : this.typeStr.length;
                        int newSize = i + arrayLength;
                        String[] newArray = new String[newSize];
                        if (i != 0) {
                            System.arraycopy(this.typeStr, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        // The array is replaced only after all strings in the run are read.
                        this.typeStr = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Skips null strings, just as the size pass does, so the counted size and the written
         * bytes stay equal.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.typeStr != null && this.typeStr.length > 0) {
                for (int i = 0; i < this.typeStr.length; i++) {
                    String element = this.typeStr[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static fetchTaskJobTypeResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new fetchTaskJobTypeResp().mergeFrom(input);
        }

        /**
         * Decodes a byte array. With no field 1, the list stays the shared empty string array.
         */
        public static fetchTaskJobTypeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchTaskJobTypeResp(), data);
        }
    }


    /*
        获取学生宝典作业
        请求
     */
    public static final class fetchStuExerciseBookReq extends MessageNano {
        /**
         * This request carries a single int32 id as field 1, always written.
         */
        private static volatile fetchStuExerciseBookReq[] _emptyArray;
        //宝典ID
        public int eId;

        /**
         * Returns the shared empty array, created lazily under the library lock.
         */
        public static fetchStuExerciseBookReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuExerciseBookReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the id starts at 0.
         */
        public fetchStuExerciseBookReq() {
            super();
            clear();
        }

        /**
         * Resets the id and marks the cached size stale.
         */
        public fetchStuExerciseBookReq clear() {
            eId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * The id is always counted. An id of 5 costs 2 bytes, and a negative id costs 11 because
         * of sign extension.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, eId);
            return size;
        }

        /**
         * Tag 8 is the id varint (field 1). Other fields are skipped until tag 0.
         */
        @Override
        public fetchStuExerciseBookReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        eId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes the id unconditionally, then adds the base class's empty contribution.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, eId);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static fetchStuExerciseBookReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new fetchStuExerciseBookReq().mergeFrom(input);
        }

        /**
         * Decodes a byte array into a new request.
         */
        public static fetchStuExerciseBookReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuExerciseBookReq(), data);
        }
    }

    /*
        获取学生宝典作业
        响应
     */
    public static final class fetchStuExerciseBookResp extends MessageNano {
        /**
         * This response pairs a repeated Data.BookTimeline list (field 1) with an optional nested
         * StuExerciseBookBase (field 2). Both are left out when empty or null.
         */
        private static volatile fetchStuExerciseBookResp[] _emptyArray;
        //宝典作业列表
        public Data.BookTimeline[] tasklist;
        //宝典基本信息
        public StuExerciseBookBase baseInfo;

        /**
         * Returns the shared empty array of this response type, created on first use.
         */
        public static fetchStuExerciseBookResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchStuExerciseBookResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the list is empty and baseInfo is null.
         */
        public fetchStuExerciseBookResp() {
            super();
            clear();
        }

        /**
         * The list takes Data.BookTimeline's shared empty array. baseInfo is set to null, which
         * means absent.
         */
        public fetchStuExerciseBookResp clear() {
            tasklist = Data.BookTimeline.emptyArray();
            baseInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Both parts are conditional, so a default response encodes to zero bytes. Each timeline
         * entry adds its tag, length prefix and own size, and baseInfo adds the same overhead when
         * present.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.BookTimeline element = this.tasklist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.baseInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.baseInfo);
            }

            return size;
        }

        /**
         * Tag 10 is a timeline entry (field 1) and tag 18 is baseInfo (field 2); both are
         * length-delimited messages.
         */
        @Override
        public fetchStuExerciseBookResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // Counts the run of consecutive tag-10 entries and appends them after any
                    // entries already held. With none held and 4 entries in a row, newSize is 4.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.tasklist == null ? 0 : this.tasklist.length;
                        int newSize = i + arrayLength;
                        Data.BookTimeline[] newArray = new Data.BookTimeline[newSize];
                        if (i != 0) {
                            System.arraycopy(this.tasklist, 0, newArray, 0, i);
                        }
                        // readTag() between entries consumes the next tag 10, and the last entry
                        // after the loop leaves the following tag, often 18, for the outer loop.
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
                    // When baseInfo already exists, readMessage merges into it, so repeated
                    // occurrences of field 2 combine rather than replace.
                    case 18: {
                        if (baseInfo == null) {
                            baseInfo = new StuExerciseBookBase();
                        }
                        input.readMessage(baseInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Writes the list first, then baseInfo, using the same null checks as the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.BookTimeline element = this.tasklist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.baseInfo != null) {
                output.writeMessage(2, this.baseInfo);
            }

            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static fetchStuExerciseBookResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new fetchStuExerciseBookResp().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new response.
         */
        public static fetchStuExerciseBookResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchStuExerciseBookResp(), data);
        }
    }

    /*
        宝典基本信息
     */
    public static final class StuExerciseBookBase extends MessageNano {
        /**
         * This message has four int32 counters (fields 1 to 4) and three strings (fields 5 to 7),
         * all written unconditionally. It is nested inside fetchStuExerciseBookResp.
         */
        private static volatile StuExerciseBookBase[] _emptyArray;
        //已使用习题条数
        public int exerciseTime;
        //最大可使用习题条数
        public int maxExerciseTime;
        //已使用习题包条数
        public int uploadTimes;
        //最大可使用习题包条数
        public int maxUploadTimes;
        //教师头像
        public String teacherAvatar;
        //学生头像
        public String studentAvatar;
        //附加信息-学生姓名
        public String studentName;

        /**
         * Lazily creates the shared empty array of this type and returns it on every later call.
         */
        public static StuExerciseBookBase[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StuExerciseBookBase[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so counters start at 0 and strings at "".
         */
        public StuExerciseBookBase() {
            super();
            clear();
        }

        /**
         * The strings must stay non-null because they are written without checks, which is why
         * clear() uses "" rather than null.
         */
        public StuExerciseBookBase clear() {
            exerciseTime = 0;
            maxExerciseTime = 0;
            uploadTimes = 0;
            maxUploadTimes = 0;
            teacherAvatar = "";
            studentAvatar = "";
            studentName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * An all-default instance costs 4 × 2 bytes for the counters plus 3 × 2 for the empty
         * strings, giving 14 bytes. A counter of 128 needs a two-byte varint, adding one more.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, exerciseTime);
            size += CodedOutputByteBufferNano.computeInt32Size(2, maxExerciseTime);
            size += CodedOutputByteBufferNano.computeInt32Size(3, uploadTimes);
            size += CodedOutputByteBufferNano.computeInt32Size(4, maxUploadTimes);
            size += CodedOutputByteBufferNano.computeStringSize(5, teacherAvatar);
            size += CodedOutputByteBufferNano.computeStringSize(6, studentAvatar);
            size += CodedOutputByteBufferNano.computeStringSize(7, studentName);
            return size;
        }

        /**
         * Tags 8, 16, 24 and 32 are the counters (varints, fields 1 to 4). Tags 42, 50 and 58 are
         * the strings (length-delimited, fields 5 to 7).
         */
        @Override
        public StuExerciseBookBase mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        exerciseTime = input.readInt32();
                        break;
                    }
                    case 16: {
                        maxExerciseTime = input.readInt32();
                        break;
                    }
                    case 24: {
                        uploadTimes = input.readInt32();
                        break;
                    }
                    case 32: {
                        maxUploadTimes = input.readInt32();
                        break;
                    }
                    case 42: {
                        teacherAvatar = input.readString();
                        break;
                    }
                    case 50: {
                        studentAvatar = input.readString();
                        break;
                    }
                    case 58: {
                        studentName = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields 1 to 7 in order, matching computeSerializedSize exactly.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, exerciseTime);
            output.writeInt32(2, maxExerciseTime);
            output.writeInt32(3, uploadTimes);
            output.writeInt32(4, maxUploadTimes);
            output.writeString(5, teacherAvatar);
            output.writeString(6, studentAvatar);
            output.writeString(7, studentName);

            super.writeTo(output);
        }

        /**
         * Parses from the stream, stopping at tag 0 or at the enclosing limit when read as a
         * nested message.
         */
        public static StuExerciseBookBase parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new StuExerciseBookBase().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new instance.
         */
        public static StuExerciseBookBase parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StuExerciseBookBase(), data);
        }
    }

    /*
        教师同步布置作业
        请求
     */
    public static final class teacherAssignTaskReq extends MessageNano {
        /**
         * This request carries a repeated int32 id list (field 1), an optional TaskTemplate (field
         * 2) and a bool (field 3). It reads the id list in either unpacked or packed form.
         */
        private static volatile teacherAssignTaskReq[] _emptyArray;
        //作业学生ID
        public int[] stuId;
        //作业信息
        public TaskTemplate taskInfo;
        //是否需要保存作业模版
        public boolean saveTemplate;

        /**
         * Returns the shared empty array of this request type, created on first use.
         */
        public static teacherAssignTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new teacherAssignTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the id list starts as the library's shared empty int
         * array.
         */
        public teacherAssignTaskReq() {
            super();
            clear();
        }

        /**
         * The id list defaults to WireFormatNano.EMPTY_INT_ARRAY, taskInfo to null (absent) and
         * saveTemplate to false.
         */
        public teacherAssignTaskReq clear() {
            stuId = WireFormatNano.EMPTY_INT_ARRAY;
            taskInfo = null;
            saveTemplate = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Ids are counted unpacked: each costs its varint plus one tag byte, matching writeTo's
         * one tag-1 entry per id. For {5, 300}, dataSize is 1 + 2 = 3, plus 2 tag bytes, giving 5.
         * There is no null check per element, because int elements cannot be null.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stuId != null && this.stuId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.stuId.length; i++) {
                    int element = this.stuId[i];
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * this.stuId.length;
            }
            if (this.taskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.taskInfo);
            }
            // saveTemplate is always counted and always takes 2 bytes, even when false.
            size += CodedOutputByteBufferNano.computeBoolSize(3, saveTemplate);
            return size;
        }

        /**
         * Field 1 arrives under two tags: 8 when each id has its own tag, and 10 when the ids are
         * packed into one length-delimited run. Tag 18 is taskInfo and tag 24 is saveTemplate.
         */
        @Override
        public teacherAssignTaskReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // In the unpacked form, the code counts the run of consecutive tag-8 ids and
                    // appends them after the existing ones. It consumes a tag between ids, but not
                    // after the last.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.stuId == null ? 0 : this.stuId.length;
                        int newSize = i + arrayLength;
                        int[] newArray = new int[newSize];
                        if (i != 0) {
                            System.arraycopy(this.stuId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.stuId = newArray;
                        break;
                    }
                    case 10: {
                        // packed encoding: count the values first, then read them
                        int length = input.readRawVarint32();
                        // pushLimit caps reads at the end of the packed run and returns the
                        // previous limit. popLimit restores that limit after the values are read.
                        // Without the cap, the counting loop would run on into the following
                        // fields.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values. For a run of length 4 holding the
                        // bytes 01 02 96 01, it reads 1, 2 and 150, so arrayLength becomes 3.
                        // rewindToPosition then returns to startPos for the second pass.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.stuId == null ? 0 : this.stuId.length;
                        int newSize = i + arrayLength;
                        int[] newArray = new int[newSize];
                        if (i != 0) {
                            System.arraycopy(this.stuId, 0, newArray, 0, i);
                        }
                        // Packed values have no tags between them, so every value, including the
                        // last, is read inside this loop.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.stuId = newArray;
                        // Restores the outer limit, so reading continues with whatever follows the
                        // packed run.
                        input.popLimit(limit);
                        break;
                    }
                    // If taskInfo is already present, the incoming message merges into it rather
                    // than replacing it.
                    case 18: {
                        if (taskInfo == null) {
                            taskInfo = new TaskTemplate();
                        }
                        input.readMessage(taskInfo);
                        break;
                    }
                    case 24: {
                        saveTemplate = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Always writes ids unpacked, one tag 1 per id, even though mergeFrom also accepts the
         * packed form.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stuId != null && this.stuId.length > 0) {
                for (int i = 0; i < this.stuId.length; i++) {
                    int element = this.stuId[i];
                    output.writeInt32(1, element);
                }
            }
            if (this.taskInfo != null) {
                output.writeMessage(2, this.taskInfo);
            }
            output.writeBool(3, saveTemplate);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0, accepting either id encoding.
         */
        public static teacherAssignTaskReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new teacherAssignTaskReq().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new request.
         */
        public static teacherAssignTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new teacherAssignTaskReq(), data);
        }
    }

    /*
        教师同步布置作业
        响应
     */
    public static final class teacherAssignTaskResp extends MessageNano {
        /**
         * This response has no fields and serializes to an empty byte array.
         */
        private static volatile teacherAssignTaskResp[] _emptyArray;

        /**
         * Returns the shared empty array of this type, created on first use.
         */
        public static teacherAssignTaskResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new teacherAssignTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear(), which only marks the size stale.
         */
        public teacherAssignTaskResp() {
            super();
            clear();
        }

        /**
         * Resets the cached size; there is nothing else to reset.
         */
        public teacherAssignTaskResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the base size of 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field and stops at tag 0; there is no payload to keep.
         */
        @Override
        public teacherAssignTaskResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing beyond the base class.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Reads the stream to tag 0 and returns an empty response.
         */
        public static teacherAssignTaskResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new teacherAssignTaskResp().mergeFrom(input);
        }

        /**
         * Decodes a byte array, discarding its contents.
         */
        public static teacherAssignTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new teacherAssignTaskResp(), data);
        }
    }


    /*
        强制点评作业  附带布置作业
        请求
     */
    public static final class teacherReviewJobReq extends MessageNano {
        /**
         * This request carries two always-written int32 values (fields 1 and 3), a repeated
         * Data.Danmaku list (field 2) and an optional TaskTemplate (field 4).
         */
        private static volatile teacherReviewJobReq[] _emptyArray;
        //作业ID
        public int taskId;
        //弹幕
        public Data.Danmaku[] danmaku;
        //星级
        public int stars;
        //作业信息
        public TaskTemplate taskInfo;

        /**
         * Returns the shared empty array of this request type, created lazily.
         */
        public static teacherReviewJobReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new teacherReviewJobReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the danmaku list starts empty and taskInfo starts null.
         */
        public teacherReviewJobReq() {
            super();
            clear();
        }

        /**
         * The danmaku list takes Data.Danmaku's shared empty array. The two ints reset to 0 and
         * taskInfo to null.
         */
        public teacherReviewJobReq clear() {
            taskId = 0;
            danmaku = Data.Danmaku.emptyArray();
            stars = 0;
            taskInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * taskId and stars are always counted. Danmaku elements and taskInfo are counted only when
         * present. With taskId 9, stars 5, no danmaku and no taskInfo, the size is 2 + 2 = 4
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            if (this.danmaku != null && this.danmaku.length > 0) {
                for (int i = 0; i < this.danmaku.length; i++) {
                    Data.Danmaku element = this.danmaku[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, stars);

            if (this.taskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.taskInfo);
            }

            return size;
        }

        /**
         * Tag 8 is taskId, tag 18 is a danmaku entry (field 2, length-delimited), tag 24 is stars
         * and tag 34 is taskInfo (field 4, length-delimited).
         */
        @Override
        public teacherReviewJobReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        taskId = input.readInt32();
                        break;
                    }
                    // The count is taken for tag 18, this list's own tag, so only consecutive
                    // danmaku entries are grouped. New entries go after any already held.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.danmaku == null ? 0 : this.danmaku.length;
                        int newSize = i + arrayLength;
                        Data.Danmaku[] newArray = new Data.Danmaku[newSize];
                        if (i != 0) {
                            System.arraycopy(this.danmaku, 0, newArray, 0, i);
                        }
                        // readTag() between entries consumes the next tag 18. The final entry is
                        // read after the loop so the tag that follows is left for the outer
                        // readTag().
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.Danmaku();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Data.Danmaku();
                        input.readMessage(newArray[i]);
                        this.danmaku = newArray;
                        break;
                    }
                    case 24: {
                        stars = input.readInt32();
                        break;
                    }
                    // An existing taskInfo is merged into, so several field-4 occurrences combine.
                    case 34: {
                        if (taskInfo == null) {
                            taskInfo = new TaskTemplate();
                        }
                        input.readMessage(taskInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields in order 1, 2, 3, 4, skipping null danmaku entries and a null taskInfo,
         * exactly as the size pass does.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, taskId);
            if (this.danmaku != null && this.danmaku.length > 0) {
                for (int i = 0; i < this.danmaku.length; i++) {
                    Data.Danmaku element = this.danmaku[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            output.writeInt32(3, stars);
            if (this.taskInfo != null) {
                output.writeMessage(4, this.taskInfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static teacherReviewJobReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new teacherReviewJobReq().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new request.
         */
        public static teacherReviewJobReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new teacherReviewJobReq(), data);
        }
    }

    /*
        强制点评作业  附带布置作业
        响应
     */
    public static final class teacherReviewJobResp extends MessageNano {
        /**
         * This response carries no fields; its encoding is empty.
         */
        private static volatile teacherReviewJobResp[] _emptyArray;

        /**
         * Returns the shared empty array of this type, created on first use.
         */
        public static teacherReviewJobResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new teacherReviewJobResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear() to mark the cached size stale.
         */
        public teacherReviewJobResp() {
            super();
            clear();
        }

        /**
         * Only the cached size needs resetting.
         */
        public teacherReviewJobResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the base class's size of 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            return size;
        }

        /**
         * Every incoming field is unknown and skipped; reading ends at tag 0.
         */
        @Override
        public teacherReviewJobResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing, matching the zero size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Reads the stream to tag 0 and returns an empty response.
         */
        public static teacherReviewJobResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new teacherReviewJobResp().mergeFrom(input);
        }

        /**
         * Decodes a byte array, ignoring any fields it holds.
         */
        public static teacherReviewJobResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new teacherReviewJobResp(), data);
        }
    }


    /*
        任务未点评请求
     */
    public static final class taskNoCommentReq extends MessageNano {
        /**
         * This request carries one int32 page number as field 1, always written.
         */
        private static volatile taskNoCommentReq[] _emptyArray;
        //页数
        public int page;

        /**
         * Returns the shared empty array of this type, created lazily under the library lock.
         */
        public static taskNoCommentReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskNoCommentReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so page starts at 0.
         */
        public taskNoCommentReq() {
            super();
            clear();
        }

        /**
         * Resets page and marks the cached size stale.
         */
        public taskNoCommentReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * page is always counted. Page 0 or 1 costs 2 bytes, and page 200 costs 3 because 200
         * needs two varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            return size;
        }

        /**
         * Tag 8 is the page varint (field 1). Other tags are skipped.
         */
        @Override
        public taskNoCommentReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        page = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes page unconditionally, then the base class's empty contribution.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, page);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static taskNoCommentReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskNoCommentReq().mergeFrom(input);
        }

        /**
         * Decodes a byte array into a new request.
         */
        public static taskNoCommentReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskNoCommentReq(), data);
        }
    }

    /*
        任务未点评回复
     */
    public static final class taskNoCommentResp extends MessageNano {
        /**
         * This response holds a repeated NoCommentTaskList list (field 1) with two scalars (fields
         * 2 and 3).
         */
        private static volatile taskNoCommentResp[] _emptyArray;
        //未点评的任务
        public NoCommentTaskList[] taskList;
        //页数
        public int page;
        //是否有更多
        public boolean hasMore;

        /**
         * Returns the shared empty array of this response type, created on first use.
         */
        public static taskNoCommentResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskNoCommentResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the list starts empty rather than null.
         */
        public taskNoCommentResp() {
            super();
            clear();
        }

        /**
         * The list takes NoCommentTaskList's shared empty array, page resets to 0 and hasMore to
         * false.
         */
        public taskNoCommentResp clear() {
            taskList = NoCommentTaskList.emptyArray();
            page = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element adds a tag byte, a length prefix and its own size. page and
         * hasMore are always counted, so an empty default response is 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.taskList != null && this.taskList.length > 0) {
                for (int i = 0; i < this.taskList.length; i++) {
                    NoCommentTaskList element = this.taskList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            size += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
            return size;
        }

        /**
         * Tag 10 is a list element (field 1). Tags 16 and 24 are page and hasMore.
         */
        @Override
        public taskNoCommentResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // Counts the run of consecutive tag-10 elements and appends them after the
                    // existing ones. An earlier run of 1 followed by a later run of 2 leaves 3
                    // elements.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.taskList == null ? 0 : this.taskList.length;
                        int newSize = i + arrayLength;
                        NoCommentTaskList[] newArray = new NoCommentTaskList[newSize];
                        if (i != 0) {
                            System.arraycopy(this.taskList, 0, newArray, 0, i);
                        }
                        // Consumes the next tag 10 after each element but the last; the last is
                        // read after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new NoCommentTaskList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new NoCommentTaskList();
                        input.readMessage(newArray[i]);
                        // The field is replaced only once every element in the run has been read.
                        this.taskList = newArray;
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    case 24: {
                        hasMore = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Writes non-null elements as separate tag-1 messages, then page and hasMore.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.taskList != null && this.taskList.length > 0) {
                for (int i = 0; i < this.taskList.length; i++) {
                    NoCommentTaskList element = this.taskList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeInt32(2, page);
            output.writeBool(3, hasMore);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static taskNoCommentResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskNoCommentResp().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new response.
         */
        public static taskNoCommentResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskNoCommentResp(), data);
        }
    }

    /*
        未点评任务list
     */
    public static final class NoCommentTaskList extends MessageNano {
        /**
         * Each element of taskNoCommentResp's list is one of these: two strings (fields 1 and 2),
         * an optional nested Data.TodayTaskInfo (field 3) and an int32 (field 4).
         */
        private static volatile NoCommentTaskList[] _emptyArray;
        //头像
        public String avatar;
        //学生名字
        public String stuName;
        //任务简单信息模型
        public Data.TodayTaskInfo taskInfo;
        //学生ID
        public int stuId;

        /**
         * Lazily creates the shared empty array that taskNoCommentResp.clear() uses as its list
         * default.
         */
        public static NoCommentTaskList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NoCommentTaskList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so strings start empty and taskInfo is null.
         */
        public NoCommentTaskList() {
            super();
            clear();
        }

        /**
         * The strings are reset to "" because both are written unconditionally. taskInfo is reset
         * to null, meaning absent.
         */
        public NoCommentTaskList clear() {
            avatar = "";
            stuName = "";
            taskInfo = null;
            stuId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * The strings and stuId are always counted, and taskInfo only when non-null. With an empty
         * avatar, a stuName of "abc", no taskInfo and stuId 0, the size is 2 + 5 + 2 = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, avatar);
            size += CodedOutputByteBufferNano.computeStringSize(2, stuName);
            if (this.taskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.taskInfo);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(4, stuId);
            return size;
        }

        /**
         * Tags 10 and 18 are the strings, tag 26 is the nested taskInfo (field 3,
         * length-delimited) and tag 32 is stuId (field 4, varint).
         */
        @Override
        public NoCommentTaskList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        avatar = input.readString();
                        break;
                    }
                    case 18: {
                        stuName = input.readString();
                        break;
                    }
                    // An existing taskInfo is merged into rather than replaced, so a repeated
                    // field 3 combines its contents.
                    case 26: {
                        if (taskInfo == null) {
                            taskInfo = new Data.TodayTaskInfo();
                        }
                        input.readMessage(taskInfo);
                        break;
                    }
                    case 32: {
                        stuId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields 1 to 4 in order, with the nested message skipped when null, exactly as the
         * size pass counts them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, avatar);
            output.writeString(2, stuName);
            if (this.taskInfo != null) {
                output.writeMessage(3, this.taskInfo);
            }
            output.writeInt32(4, stuId);
            super.writeTo(output);
        }

        /**
         * Parses one element from the stream, stopping at tag 0 or at the element's length limit.
         */
        public static NoCommentTaskList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NoCommentTaskList().mergeFrom(input);
        }

        /**
         * Decodes one element from a complete byte array.
         */
        public static NoCommentTaskList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NoCommentTaskList(), data);
        }
    }

    /*
        删除布置作业
        请求
     */
    public static final class delTaskTemplateReq extends MessageNano {
        /**
         * This request carries one int32 id as field 1, always written.
         */
        private static volatile delTaskTemplateReq[] _emptyArray;
        //作业ID
        public int templateId;

        /**
         * Returns the shared empty array of this type, created on first use.
         */
        public static delTaskTemplateReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new delTaskTemplateReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the id starts at 0.
         */
        public delTaskTemplateReq() {
            super();
            clear();
        }

        /**
         * Resets the id and marks the cached size stale.
         */
        public delTaskTemplateReq clear() {
            templateId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * The id is always counted. An id of 0 still costs 2 bytes, and an id of 70000 costs 4
         * because it needs three varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, templateId);
            return size;
        }

        /**
         * Tag 8 is the id (field 1, varint). Everything else is skipped.
         */
        @Override
        public delTaskTemplateReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        templateId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes the id unconditionally, then the base class's empty contribution.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, templateId);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static delTaskTemplateReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new delTaskTemplateReq().mergeFrom(input);
        }

        /**
         * Decodes a byte array into a new request.
         */
        public static delTaskTemplateReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new delTaskTemplateReq(), data);
        }
    }

    /*
        删除布置作业
        响应
     */
    public static final class delTaskTemplateResp extends MessageNano {
        /**
         * This response has no fields and encodes to zero bytes.
         */
        private static volatile delTaskTemplateResp[] _emptyArray;

        /**
         * Returns the shared empty array of this type, created lazily.
         */
        public static delTaskTemplateResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new delTaskTemplateResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear(), which only marks the size stale.
         */
        public delTaskTemplateResp() {
            super();
            clear();
        }

        /**
         * With nothing else to reset, clear() only invalidates the cached size.
         */
        public delTaskTemplateResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the base size, 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips any fields present and returns at tag 0.
         */
        @Override
        public delTaskTemplateResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing beyond the base class.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Reads the stream to tag 0 and returns an empty response.
         */
        public static delTaskTemplateResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new delTaskTemplateResp().mergeFrom(input);
        }

        /**
         * Decodes a byte array, discarding its contents.
         */
        public static delTaskTemplateResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new delTaskTemplateResp(), data);
        }
    }


    /*
        更新布置作业
        请求
     */
    public static final class updateTaskTemplateReq extends MessageNano {
        /**
         * This request wraps one optional TaskTemplate as field 1.
         */
        private static volatile updateTaskTemplateReq[] _emptyArray;
        //作业信息
        public TaskTemplate taskInfo;

        /**
         * Returns the shared empty array of this type, created on first use.
         */
        public static updateTaskTemplateReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new updateTaskTemplateReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so taskInfo starts null.
         */
        public updateTaskTemplateReq() {
            super();
            clear();
        }

        /**
         * Resets taskInfo to null, meaning absent, and marks the cached size stale.
         */
        public updateTaskTemplateReq clear() {
            taskInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * When taskInfo is null the request encodes to zero bytes and decodes back with taskInfo
         * still null. Otherwise the size is a tag byte, the template's length prefix and the
         * template's own size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.taskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.taskInfo);
            }
            return size;
        }

        /**
         * Tag 10 is the nested TaskTemplate (field 1, length-delimited). Other fields are skipped.
         */
        @Override
        public updateTaskTemplateReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // An existing taskInfo is merged into, so a second field-1 message updates its
                    // fields rather than replacing the object.
                    case 10: {
                        if (taskInfo == null) {
                            taskInfo = new TaskTemplate();
                        }
                        input.readMessage(taskInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Writes the template only when present, matching the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.taskInfo != null) {
                output.writeMessage(1, this.taskInfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static updateTaskTemplateReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new updateTaskTemplateReq().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new request.
         */
        public static updateTaskTemplateReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new updateTaskTemplateReq(), data);
        }
    }

    /*
        更新布置作业
        响应
     */
    public static final class updateTaskTemplateResp extends MessageNano {
        /**
         * This response has no fields; its encoding is empty.
         */
        private static volatile updateTaskTemplateResp[] _emptyArray;

        /**
         * Returns the shared empty array of this type, created on first use.
         */
        public static updateTaskTemplateResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new updateTaskTemplateResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear() to invalidate the cached size.
         */
        public updateTaskTemplateResp() {
            super();
            clear();
        }

        /**
         * Only cachedSize is reset, since there are no fields.
         */
        public updateTaskTemplateResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the base size of 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every field is unknown and skipped until tag 0.
         */
        @Override
        public updateTaskTemplateResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing beyond the base class.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Reads the stream to tag 0 and returns an empty response.
         */
        public static updateTaskTemplateResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new updateTaskTemplateResp().mergeFrom(input);
        }

        /**
         * Decodes a byte array and discards whatever it contains.
         */
        public static updateTaskTemplateResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new updateTaskTemplateResp(), data);
        }
    }

    /*
        创建布置作业
        请求
     */
    public static final class createTaskTemplateReq extends MessageNano {
        /**
         * This request has the same layout as updateTaskTemplateReq: one optional TaskTemplate in
         * field 1, so the bytes of either request decode into the other.
         */
        private static volatile createTaskTemplateReq[] _emptyArray;
        //作业信息
        public TaskTemplate taskInfo;

        /**
         * Returns the shared empty array of this type, created lazily under the library lock.
         */
        public static createTaskTemplateReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new createTaskTemplateReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so taskInfo starts null.
         */
        public createTaskTemplateReq() {
            super();
            clear();
        }

        /**
         * Resets taskInfo to null and marks the cached size stale.
         */
        public createTaskTemplateReq clear() {
            taskInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * The size is zero when taskInfo is null. Otherwise it is the template's size plus one tag
         * byte and its varint length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.taskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.taskInfo);
            }
            return size;
        }

        /**
         * Only tag 10 (field 1, length-delimited) is recognised.
         */
        @Override
        public createTaskTemplateReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // Creates the template on first sight and merges into it afterwards, so
                    // repeated occurrences of field 1 combine.
                    case 10: {
                        if (taskInfo == null) {
                            taskInfo = new TaskTemplate();
                        }
                        input.readMessage(taskInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Writes the template only when it is non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.taskInfo != null) {
                output.writeMessage(1, this.taskInfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static createTaskTemplateReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new createTaskTemplateReq().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new request.
         */
        public static createTaskTemplateReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new createTaskTemplateReq(), data);
        }
    }

    /*
        创建布置作业
        响应
     */
    public static final class createTaskTemplateResp extends MessageNano {
        /**
         * This response has no fields and serializes to nothing.
         */
        private static volatile createTaskTemplateResp[] _emptyArray;

        /**
         * Returns the shared empty array of this type, created on first use.
         */
        public static createTaskTemplateResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new createTaskTemplateResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear(), which only resets the cached size.
         */
        public createTaskTemplateResp() {
            super();
            clear();
        }

        /**
         * Invalidates the cached size; there are no fields to clear.
         */
        public createTaskTemplateResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the base class's size, 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every incoming field and stops at tag 0.
         */
        @Override
        public createTaskTemplateResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
         * Writes nothing, matching the zero size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Reads to tag 0 and returns an empty response.
         */
        public static createTaskTemplateResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new createTaskTemplateResp().mergeFrom(input);
        }

        /**
         * Decodes a byte array, ignoring its fields.
         */
        public static createTaskTemplateResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new createTaskTemplateResp(), data);
        }
    }

    /*
        布置作业列表的请求
     */
    public static final class taskTemplateListReq extends MessageNano {
        /**
         * This request carries one int32 page number as field 1, always written.
         */
        private static volatile taskTemplateListReq[] _emptyArray;
        //页数
        public int page;

        /**
         * Returns the shared empty array of this type, created lazily.
         */
        public static taskTemplateListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskTemplateListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so page starts at 0.
         */
        public taskTemplateListReq() {
            super();
            clear();
        }

        /**
         * Resets page and marks the cached size stale.
         */
        public taskTemplateListReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * page is always counted. Page 3 gives 2 bytes, while a negative page gives 11 because of
         * int32 sign extension.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            return size;
        }

        /**
         * Tag 8 is the page varint (field 1). Other tags are skipped until tag 0.
         */
        @Override
        public taskTemplateListReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        page = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Writes page unconditionally, then the base class's empty contribution.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, page);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static taskTemplateListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskTemplateListReq().mergeFrom(input);
        }

        /**
         * Decodes a byte array into a new request.
         */
        public static taskTemplateListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskTemplateListReq(), data);
        }
    }

    /*
        布置作业列表的响应
     */
    public static final class taskTemplateListResp extends MessageNano {
        /**
         * This response holds a repeated TaskTemplate list (field 1) plus page (field 2) and
         * hasMore (field 3).
         */
        private static volatile taskTemplateListResp[] _emptyArray;
        //作业列表
        public TaskTemplate[] template;
        //页数
        public int page;
        //是否有更多
        public boolean hasMore;

        /**
         * Returns the shared empty array of this response type, created on first use.
         */
        public static taskTemplateListResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new taskTemplateListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so the template list starts empty rather than null.
         */
        public taskTemplateListResp() {
            super();
            clear();
        }

        /**
         * The list takes TaskTemplate's shared empty array, page resets to 0 and hasMore to false.
         */
        public taskTemplateListResp clear() {
            template = TaskTemplate.emptyArray();
            page = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null template adds a tag byte, a length prefix and its own size, which depends
         * on which optional template fields are set. page and hasMore always add 2 bytes each.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.template != null && this.template.length > 0) {
                for (int i = 0; i < this.template.length; i++) {
                    TaskTemplate element = this.template[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            size += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
            return size;
        }

        /**
         * Tag 10 is a template (field 1). Tags 16 and 24 are page and hasMore.
         */
        @Override
        public taskTemplateListResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                    // Counts the run of consecutive tag-10 templates and appends them after any
                    // already held. With 5 held and 2 arriving, newSize is 7.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.template == null ? 0 : this.template.length;
                        int newSize = i + arrayLength;
                        TaskTemplate[] newArray = new TaskTemplate[newSize];
                        if (i != 0) {
                            System.arraycopy(this.template, 0, newArray, 0, i);
                        }
                        // Consumes the next tag 10 between templates, and leaves the tag after the
                        // last one for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TaskTemplate();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TaskTemplate();
                        input.readMessage(newArray[i]);
                        // The array is replaced only after the whole run is read.
                        this.template = newArray;
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    case 24: {
                        hasMore = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Writes non-null templates as separate tag-1 messages, then page and hasMore, in the same
         * order as the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.template != null && this.template.length > 0) {
                for (int i = 0; i < this.template.length; i++) {
                    TaskTemplate element = this.template[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeInt32(2, page);
            output.writeBool(3, hasMore);
            super.writeTo(output);
        }

        /**
         * Parses from the stream until tag 0.
         */
        public static taskTemplateListResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new taskTemplateListResp().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array into a new response.
         */
        public static taskTemplateListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new taskTemplateListResp(), data);
        }
    }

    //作业模版
    public static final class TaskTemplate extends MessageNano {
        /**
         * Holds the shared zero-length TaskTemplate array that taskTemplateListResp.clear() uses
         * as its list default.
         */
        private static volatile TaskTemplate[] _emptyArray;
        //作业简单内容
        public String title;
        //作业类型
        public String typeStr;
        //最小时间限制
        public int minTime;
        //过期时间
        public int expirationTime;
        //要求
        public String requirement;
        //修改时间
        public int updateTime;
        //作业多媒体信息
        public Data.multimediaDemo demo;
        //作业模版 id
        public int templateId;

        /**
         * Lazily creates the shared empty TaskTemplate array and returns the same instance
         * afterwards.
         */
        public static TaskTemplate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskTemplate[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor runs clear(), so strings are empty, numbers are 0 and demo is null.
         */
        public TaskTemplate() {
            super();
            clear();
        }

        /**
         * The strings are reset to "" because they are written unconditionally. demo is reset to
         * null, meaning absent. The three numbers that are omitted when 0 also start at 0.
         */
        public TaskTemplate clear() {
            title = "";
            typeStr = "";
            minTime = 0;
            expirationTime = 0;
            requirement = "";
            updateTime = 0;
            demo = null;
            templateId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * title, typeStr, minTime and requirement are always counted. expirationTime, updateTime
         * and templateId are counted only when non-zero, and demo only when non-null. A fresh
         * template is 2 + 2 + 2 + 2 = 8 bytes, and setting templateId to 12 adds 2 more.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
            size += CodedOutputByteBufferNano.computeStringSize(2, typeStr);
            size += CodedOutputByteBufferNano.computeInt32Size(3, minTime);
            // A value of 0 is never sent, so on the reading side it cannot be told apart from an
            // absent field; both leave the 0 set by clear().
            if (expirationTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, expirationTime);
            }
            size += CodedOutputByteBufferNano.computeStringSize(5, requirement);
            if (updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, updateTime);
            }
            if (this.demo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.demo);
            }

            if (templateId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, templateId);
            }

            return size;
        }

        /**
         * Tags 10, 18 and 42 are the strings (fields 1, 2 and 5). Tags 24, 32, 48 and 64 are int32
         * varints (fields 3, 4, 6 and 8), and tag 58 is the nested demo (field 7).
         */
        @Override
        public TaskTemplate mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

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
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        typeStr = input.readString();
                        break;
                    }
                    case 24: {
                        minTime = input.readInt32();
                        break;
                    }
                    case 32: {
                        expirationTime = input.readInt32();
                        break;
                    }
                    case 42: {
                        requirement = input.readString();
                        break;
                    }
                    case 48: {
                        updateTime = input.readInt32();
                        break;
                    }
                    // An existing demo is merged into rather than replaced, so a repeated field 7
                    // combines its contents.
                    case 58: {
                        if (demo == null) {
                            demo = new Data.multimediaDemo();
                        }
                        input.readMessage(demo);
                        break;
                    }
                    case 64: {
                        templateId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Uses the same conditions as computeSerializedSize, field by field and in numeric order,
         * so the bytes written equal the size counted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, title);
            output.writeString(2, typeStr);
            output.writeInt32(3, minTime);
            if (expirationTime != 0) {
                output.writeInt32(4, expirationTime);
            }
            output.writeString(5, requirement);
            if (updateTime != 0) {
                output.writeInt32(6, updateTime);
            }
            if (this.demo != null) {
                output.writeMessage(7, this.demo);
            }

            // templateId goes last, as field 8, and is skipped when 0.
            if (templateId != 0) {
                output.writeInt32(8, templateId);
            }


            super.writeTo(output);
        }

        /**
         * Parses one template from the stream, stopping at tag 0 or at the enclosing length limit
         * when read as a nested message.
         */
        public static TaskTemplate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TaskTemplate().mergeFrom(input);
        }

        /**
         * Decodes one template from a complete byte array.
         */
        public static TaskTemplate parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskTemplate(), data);
        }
    }
}
