/*
 * Defines the nano-protobuf messages for task requests and replies as nested classes of Task. They
 * are request/response pairs plus the value types TodayTaskReward, TodayTaskRule, Addition and
 * FreePractice, which the pairs embed. Classes keep their data in public fields and reset them in
 * clear(). Those with fields emit them in writeTo, count the same bytes in computeSerializedSize,
 * and read them back in mergeFrom, which loops over tags until readTag returns 0. Rule data nests
 * three levels deep: FetchTodayTaskRuleResp holds TodayTaskReward entries, each holds
 * TodayTaskRule entries, and each of those holds Addition entries, with every level parsing the
 * next through readMessage. Repeated fields grow by copying into a new array, scalars are
 * overwritten, and every emptyArray cache locks on the shared InternalNano.LAZY_INIT_LOCK.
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
 * Has no members of its own besides the nested message classes, which as interface members are
 * implicitly public and static, so callers name them as Task.ClassName without an enclosing
 * instance.
 */
public interface Task {

    /**
     * 今日任务规则
     */
    final class FetchTodayTaskRuleReq extends MessageNano {
        /**
         * Cached zero-length array for this class. It is volatile so that a thread reading it
         * outside the lock in emptyArray sees either null or a fully constructed array, never a
         * half-published one.
         */
        private static volatile FetchTodayTaskRuleReq[] _emptyArray;

        /**
         * Returns the same zero-length array on every call after the first, creating it lazily
         * with double-checked locking. The outer null test skips locking once the array exists.
         * Because the array has no slots, every caller can share it without being able to change
         * what another caller sees.
         */
        public static FetchTodayTaskRuleReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Every message class here locks on the one InternalNano.LAZY_INIT_LOCK, so first
                // calls to different classes' emptyArray wait on each other. The lock is held only
                // for a null test and a single assignment.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Re-checked under the lock: a thread that blocked while another thread
                    // created the array finds it set here and returns that instance instead of
                    // replacing it with a second one.
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTodayTaskRuleReq[0];
                    }
                }
            }
            // Read again from the volatile field. After the first call this is the only work done,
            // with no locking.
            return _emptyArray;
        }

        /**
         * The constructor delegates to clear so that a fresh instance and a reset instance start
         * from identical state.
         */
        public FetchTodayTaskRuleReq() {
            clear();
        }

        /**
         * With no fields to reset, clearing only sets cachedSize to -1. MessageNano treats a
         * negative cached size as not yet computed and recomputes it on the next request, so a
         * stale length is never reused.
         */
        public FetchTodayTaskRuleReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards every field, since this message declares none. It returns when
         * readTag yields 0 at the end of the input or limit, or when parseUnknownField returns
         * false on an end-group tag. Unknown data is skipped rather than rejected, so extra fields
         * from a newer sender do not make parsing fail.
         */
        @Override
        public FetchTodayTaskRuleReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns the combined field number and wire type, computed as field << 3
                // | type, or 0 once no bytes remain before the current limit.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted. That is the normal way out of the loop
                    // and returns the populated message.
                    case 0:
                        return this;
                    // Java matches case labels regardless of their order, so a default written
                    // first still handles only tags that no other case names.
                    default: {
                        // Skips the field's payload according to its wire type. A false result
                        // ends this message early and leaves the end-group tag for the caller to
                        // check.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array. MessageNano.mergeFrom wraps it in a coded input, runs
         * mergeFrom on the new instance, and reports malformed or truncated bytes as
         * InvalidProtocolBufferNanoException.
         */
        public static FetchTodayTaskRuleReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskRuleReq(), data);
        }

        /**
         * Reads from a stream already in use, for example within a parent's pushed limit. It stops
         * at tag 0 or an end-group tag and does not itself check that every byte was consumed.
         */
        public static FetchTodayTaskRuleReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTodayTaskRuleReq().mergeFrom(input);
        }
    }

    /**
     * 今日任务规则
     */
    final class FetchTodayTaskRuleResp extends MessageNano {
        /**
         * Lazily created shared empty array, following the same double-checked pattern as the
         * request class above.
         */
        private static volatile FetchTodayTaskRuleResp[] _emptyArray;

        /**
         * Returns one shared zero-length FetchTodayTaskRuleResp array, creating it under the
         * common lock on first use.
         */
        public static FetchTodayTaskRuleResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTodayTaskRuleResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1. It is never null after clear, and mergeFrom replaces it with a larger
         * copy instead of writing into it, so the shared empty array is never modified.
         */
        public TodayTaskReward[] reward;//今日挑战任务奖励

        /**
         * Starts from clear so that reward holds the empty array rather than null.
         */
        public FetchTodayTaskRuleResp() {
            clear();
        }

        /**
         * Resets reward to the shared empty array rather than null. The writeTo and size loops
         * then see length 0 and emit nothing, with no allocation per reset.
         */
        public FetchTodayTaskRuleResp clear() {
            reward = TodayTaskReward.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null reward as field 1 with tag 10: the tag, the element's serialized
         * size as a varint, then the element's bytes. Null slots are skipped both here and in
         * computeSerializedSize, so the two stay in step.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.reward != null && this.reward.length > 0) {
                for (int i = 0; i < this.reward.length; i++) {
                    TodayTaskReward element = this.reward[i];
                    if (element != null) {
                        // writeMessage asks the element for its serialized size to write the
                        // length prefix, which relies on TodayTaskReward's computeSerializedSize
                        // matching its writeTo.
                        output.writeMessage(1, element);
                    }
                }
            }
            // The base call comes after the fields, and computeSerializedSize starts from the base
            // size, so both sides account for whatever the base class emits.
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo emits. A parent that embeds this message writes the
         * computed value as its length prefix, so any mismatch breaks the framing of every field
         * that follows.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.reward != null && this.reward.length > 0) {
                for (int i = 0; i < this.reward.length; i++) {
                    TodayTaskReward element = this.reward[i];
                    if (element != null) {
                        // computeMessageSize adds the one-byte tag and the length varint to the
                        // element's own size. An element of 3 bytes costs 1 + 1 + 3 = 5, and two
                        // such elements make this message 10 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static FetchTodayTaskRuleResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTodayTaskRuleResp().mergeFrom(input);
        }

        /**
         * Appends to reward instead of replacing it, so merging two encoded responses into one
         * instance keeps the rewards of both, in input order.
         */
        @Override
        public FetchTodayTaskRuleResp mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the length-delimited
                    // form used for embedded messages.
                    case 10: {
                        // Counts how many tag-10 fields follow one another, including the one just
                        // read, then rewinds. The input then sits again just after the first tag,
                        // ready to read its payload.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Starts writing after any existing rewards so they are kept. With 2
                        // already present and 3 new ones, newArray has 5 slots and reading begins
                        // at index 2.
                        int i = this.reward == null ? 0 : this.reward.length;
                        TodayTaskReward[] newArray = new TodayTaskReward[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.reward, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag. That call
                        // consumes the next element's tag 10, which the count above has already
                        // shown is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TodayTaskReward();
                            // readMessage reads the length prefix, limits input to that many
                            // bytes, runs the element's mergeFrom, and restores the limit. This is
                            // how parsing recurses into TodayTaskReward.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TodayTaskReward();
                        // The last element's trailing tag is left unread so the outer loop's
                        // readTag picks it up and dispatches it. In the 2 + 3 example, indices 2
                        // and 3 consume a following tag; index 4 does not.
                        input.readMessage(newArray[i]);
                        // Assigned only after all elements are read, so if readMessage throws
                        // midway, reward still refers to its earlier array.
                        this.reward = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Entry point for decoding a complete rule response from bytes.
         */
        public static FetchTodayTaskRuleResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskRuleResp(), data);
        }
    }

    /**
     * One reward group holding an int32 type as field 1 and TodayTaskRule entries as repeated
     * field 2. It appears only as an element of FetchTodayTaskRuleResp.reward here and is filled
     * through that class's readMessage calls.
     */
    final class TodayTaskReward extends MessageNano {
        /**
         * Shared zero-length array; clear in FetchTodayTaskRuleResp uses it as the default for its
         * reward list.
         */
        private static volatile TodayTaskReward[] _emptyArray;

        /**
         * Creates the shared empty TodayTaskReward array on first call under the common lock and
         * returns the cached one afterwards.
         */
        public static TodayTaskReward[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TodayTaskReward[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults to 1, and mergeFrom stores only the values 1 through 5. writeTo does not check
         * the range, so a caller can still send another value.
         */
        public int type;// 1线上购钢 2线上和线下 3练琴时长 4重复播放 5复制粘贴
        /**
         * Repeated field 2; it holds the shared empty TodayTaskRule array after clear.
         */
        public TodayTaskRule[] rule;

        /**
         * Runs clear so that type starts at 1 and rule at the empty array.
         */
        public TodayTaskReward() {
            clear();
        }

        public TodayTaskReward clear() {
            // The default is 1, not 0. It is also written on every writeTo, since unlike
            // TodayTaskRule.type there is no default check here.
            type = 1;
            rule = TodayTaskRule.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // type is emitted unconditionally as tag 8 plus a varint, so even the default 1 costs
            // 2 bytes.
            output.writeInt32(1, this.type);
            // A rule list of length 0 writes nothing for field 2, so an empty reward with default
            // type encodes to exactly 2 bytes.
            if (this.rule != null && this.rule.length > 0) {
                for (int i = 0; i < this.rule.length; i++) {
                    TodayTaskRule element = this.rule[i];
                    if (element != null) {
                        // Field 2, length-delimited, tag 18 (2 << 3 | 2). Each rule is written
                        // with its own length prefix.
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts type unconditionally, to match writeTo. A value of 5 gives 1 + 1 = 2 bytes; a
            // negative value gives 1 + 10, since int32 varints sign-extend to ten bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            if (this.rule != null && this.rule.length > 0) {
                for (int i = 0; i < this.rule.length; i++) {
                    TodayTaskRule element = this.rule[i];
                    if (element != null) {
                        // Each rule costs its own size plus the tag byte plus its length varint.
                        // Rules whose size is under 128 bytes need one length byte.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public static TodayTaskReward parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TodayTaskReward().mergeFrom(input);
        }

        /**
         * Merges into this instance. type is overwritten by any accepted value, and rules are
         * appended after those already present.
         */
        @Override
        public TodayTaskReward mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8 is field 1 with wire type 0, a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Values outside 1 to 5 are read, to advance the input, and then dropped,
                        // leaving type as it was. A 7 on the wire after clear leaves type at 1.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. This uses the same batch-append scheme
                    // as the reward list, counting only consecutive tag-18 entries.
                    case 18: {
                        // Only back-to-back tag-18 fields are counted. A rule list split by
                        // another field arrives in two batches, and the second batch appends after
                        // the first.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.rule == null ? 0 : this.rule.length;
                        TodayTaskRule[] newArray = new TodayTaskRule[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rule, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TodayTaskRule();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 18 of the next rule in this batch, leaving the
                            // input at that rule's length prefix.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TodayTaskRule();
                        // The last rule in the batch is read without consuming the following tag,
                        // which the outer loop reads next.
                        input.readMessage(newArray[i]);
                        // Replaces the array reference only after every rule in the batch has
                        // parsed.
                        this.rule = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a standalone reward group from bytes.
         */
        public static TodayTaskReward parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TodayTaskReward(), data);
        }
    }

    /**
     * Rule message with two int32 values that are always written, a type written only when it
     * differs from 1, and repeated Addition entries in field 4. It appears as an element of
     * TodayTaskReward.rule.
     */
    final class TodayTaskRule extends MessageNano {
        /**
         * Shared empty TodayTaskRule array, used by TodayTaskReward.clear as the default rule
         * list.
         */
        private static volatile TodayTaskRule[] _emptyArray;

        /**
         * Lazily creates, then returns, the one zero-length TodayTaskRule array under the common
         * lock.
         */
        public static TodayTaskRule[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TodayTaskRule[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int minAmount;//购钢额度/练琴时间
        /**
         * Field 2, stored as read with no range check.
         */
        public int iTime;//限制时间
        /**
         * Defaults to 1, and mergeFrom accepts only the values 1 to 4.
         */
        public int type;// 1次 2人 3钢
        /**
         * Repeated field 4, declared with the bracket after the name, which Java treats the same
         * as Addition[] addition.
         */
        public Addition addition[];//购钢加成

        public TodayTaskRule() {
            clear();
        }

        /**
         * Resets to minAmount 0, iTime 0, type 1 and no additions. This is the state a decoder
         * assumes for fields missing from the input.
         */
        public TodayTaskRule clear() {
            minAmount = 0;
            iTime = 0;
            type = 1;
            addition = Addition.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // minAmount and iTime are written even when 0, so a default rule still spends 4 bytes
            // on them: tag 8, value 0, tag 16, value 0.
            output.writeInt32(1, this.minAmount);
            output.writeInt32(2, this.iTime);
            // type is omitted when it equals the default 1, and a decoder starting from clear()
            // gets 1 back. A rule with type 1 and no additions therefore encodes to the 4 bytes of
            // fields 1 and 2.
            if (this.type != 1) {
                output.writeInt32(3, this.type);
            }
            // Each non-null Addition is written as field 4, tag 34, with a length prefix. Null
            // slots are skipped, as in computeSerializedSize.
            if (this.addition != null && this.addition.length > 0) {
                for (int i = 0; i < this.addition.length; i++) {
                    Addition element = this.addition[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields 1 and 2 are always counted, to match the unconditional writes. minAmount 300
            // costs 1 + 2 = 3 bytes, because 300 needs two 7-bit varint groups.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.minAmount);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.iTime);
            // Uses the same condition as writeTo. If one changes without the other, the length
            // prefix a parent writes for this rule no longer matches its bytes.
            if (this.type != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            if (this.addition != null && this.addition.length > 0) {
                for (int i = 0; i < this.addition.length; i++) {
                    Addition element = this.addition[i];
                    if (element != null) {
                        // Each Addition adds its own size plus a tag byte and a length byte. With
                        // 5-byte additions, two of them add 14.
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        public static TodayTaskRule parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TodayTaskRule().mergeFrom(input);
        }

        /**
         * Overwrites the int fields with any values present and appends additions to the existing
         * list.
         */
        @Override
        public TodayTaskRule mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8: field 1 as a varint, stored without checks.
                    case 8: {
                        this.minAmount = input.readInt32();
                        break;
                    }
                    // Tag 16: field 2 as a varint.
                    case 16: {
                        this.iTime = input.readInt32();
                        break;
                    }
                    // Tag 24: field 3 as a varint.
                    case 24: {
                        int value = input.readInt32();
                        // The accepted set is 1 to 4. Other values are consumed and ignored, and
                        // type keeps its prior value.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2 (4 << 3 | 2 = 34).
                    case 34: {
                        // Counts consecutive tag-34 entries and rewinds to the first one's
                        // payload. One existing addition plus two new ones gives a 3-slot array
                        // filled from index 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.addition == null ? 0 : this.addition.length;
                        Addition[] newArray = new Addition[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.addition, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Addition();
                            input.readMessage(newArray[i]);
                            // Consumes the next addition's tag 34 so the next loop pass starts at
                            // its length prefix.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Addition();
                        // The final addition leaves the following tag for the outer loop, which
                        // may be a different field or 0.
                        input.readMessage(newArray[i]);
                        // Stored only after the whole batch has parsed without error.
                        this.addition = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a standalone rule from bytes.
         */
        public static TodayTaskRule parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TodayTaskRule(), data);
        }
    }

    /**
     * Leaf of the rule tree: two int32 fields and no nested messages, embedded in
     * TodayTaskRule.addition.
     */
    final class Addition extends MessageNano {
        /**
         * Shared empty Addition array, the default for TodayTaskRule.addition.
         */
        private static volatile Addition[] _emptyArray;

        /**
         * Returns the cached zero-length Addition array, creating it on first call under the
         * common lock.
         */
        public static Addition[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Addition[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int percentage;// 倍数
        public int startTime;//开始时间

        public Addition() {
            clear();
        }

        /**
         * Both fields return to 0 and the cached size is marked unknown.
         */
        public Addition clear() {
            percentage = 0;
            startTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Both fields are written even when 0, so every Addition is at least 4 bytes.
            output.writeInt32(1, this.percentage);
            output.writeInt32(2, this.startTime);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Worked size: percentage 150 and startTime 0 give (1 tag + 2 varint bytes) + (1 + 1)
            // = 5 bytes, and a parent spends 7 bytes to embed it.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.percentage);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.startTime);
            return size;
        }

        public static Addition parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Addition().mergeFrom(input);
        }

        /**
         * Both fields are overwritten by the last occurrence in the input. There is no list and no
         * validation.
         */
        @Override
        public Addition mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8: percentage, field 1.
                    case 8: {
                        this.percentage = input.readInt32();
                        break;
                    }
                    // Tag 16: startTime, field 2.
                    case 16: {
                        this.startTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a standalone Addition from bytes.
         */
        public static Addition parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Addition(), data);
        }
    }

    /**
     * 今日任务活动
     */
    final class FetchTodayTaskReq extends MessageNano {
        /**
         * Lazily created zero-length array, following the same pattern as the classes above.
         */
        private static volatile FetchTodayTaskReq[] _emptyArray;

        /**
         * Returns the shared empty FetchTodayTaskReq array, creating it under the common lock on
         * first call.
         */
        public static FetchTodayTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTodayTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs through clear, which here only resets the cached size.
         */
        public FetchTodayTaskReq() {
            clear();
        }

        /**
         * This request declares no fields, so the only state to reset is cachedSize.
         */
        public FetchTodayTaskReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field, because none are declared, until tag 0 or an end-group tag. An
         * encoded empty request is zero bytes and returns immediately.
         */
        @Override
        public FetchTodayTaskReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped by wire type. A false result means an
                        // end-group tag was read and ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a complete array; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static FetchTodayTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskReq(), data);
        }

        /**
         * Parses from an existing stream without requiring that the stream ends afterwards.
         */
        public static FetchTodayTaskReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTodayTaskReq().mergeFrom(input);
        }
    }

    /**
     * 今日任务活动
     */
    final class FetchTodayTaskResp extends MessageNano {
        /**
         * Shared empty array, published through the volatile field.
         */
        private static volatile FetchTodayTaskResp[] _emptyArray;

        /**
         * Returns the shared zero-length FetchTodayTaskResp array under the common lock pattern.
         */
        public static FetchTodayTaskResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTodayTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1 of Data.TodayTaskInfo; holds that type's empty array after clear, never
         * null.
         */
        public Data.TodayTaskInfo[] tasklist;//今日挑战任务

        public FetchTodayTaskResp() {
            clear();
        }

        /**
         * Uses Data.TodayTaskInfo.emptyArray as the default, so a response with no tasks costs no
         * allocation.
         */
        public FetchTodayTaskResp clear() {
            tasklist = Data.TodayTaskInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each non-null task as field 1, tag 10, in array order. An empty list writes
            // no bytes.
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.TodayTaskInfo element = this.tasklist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Base output follows the fields, matching the base size added first in
            // computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.TodayTaskInfo element = this.tasklist[i];
                    if (element != null) {
                        // Adds each task's size plus its tag and length varint. A 130-byte task
                        // costs 1 + 2 + 130 = 133, because lengths of 128 or more need two varint
                        // bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static FetchTodayTaskResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTodayTaskResp().mergeFrom(input);
        }

        /**
         * Appends parsed tasks after any already present. Parsing the same bytes twice into one
         * instance doubles the list.
         */
        @Override
        public FetchTodayTaskResp mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts the tag-10 entries that follow one another and rewinds to the
                        // first one's payload.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing tasks are preserved; new ones fill slots from the current
                        // length upward.
                        int i = this.tasklist == null ? 0 : this.tasklist.length;
                        Data.TodayTaskInfo[] newArray = new Data.TodayTaskInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tasklist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.TodayTaskInfo();
                            input.readMessage(newArray[i]);
                            // Reads the next task's tag 10, which the count guarantees, so the
                            // next readMessage starts at a length prefix.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Data.TodayTaskInfo();
                        // The last task of the batch leaves the next tag to the outer loop.
                        input.readMessage(newArray[i]);
                        // Swapped in only after the whole batch parsed.
                        this.tasklist = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a full today-task list response from bytes.
         */
        public static FetchTodayTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskResp(), data);
        }
    }

    /**
     * 阶段任务活动
     */
    final class FetchStageTaskReq extends MessageNano {
        /**
         * Cached empty array for this request type.
         */
        private static volatile FetchStageTaskReq[] _emptyArray;

        /**
         * Returns the shared zero-length FetchStageTaskReq array, created once under the common
         * lock.
         */
        public static FetchStageTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchStageTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs through clear.
         */
        public FetchStageTaskReq() {
            clear();
        }

        /**
         * Has no fields, so only the cached size is reset.
         */
        public FetchStageTaskReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Discards any fields it is given and returns at tag 0 or an end-group tag.
         */
        @Override
        public FetchStageTaskReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Returns early on an end-group tag, which parseUnknownField signals with
                        // false.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete array into a new request.
         */
        public static FetchStageTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchStageTaskReq(), data);
        }

        /**
         * Parses from an existing stream position.
         */
        public static FetchStageTaskReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchStageTaskReq().mergeFrom(input);
        }
    }

    /**
     * 阶段任务活动
     */
    final class FetchStageTaskResp extends MessageNano {
        /**
         * Cached empty array for this response type.
         */
        private static volatile FetchStageTaskResp[] _emptyArray;

        /**
         * Returns the shared zero-length FetchStageTaskResp array.
         */
        public static FetchStageTaskResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchStageTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1 of Data.SystemTaskInfo; not null after clear.
         */
        public Data.SystemTaskInfo[] tasklist;//阶段性任务

        public FetchStageTaskResp() {
            clear();
        }

        /**
         * Defaults the list to Data.SystemTaskInfo's shared empty array.
         */
        public FetchStageTaskResp clear() {
            tasklist = Data.SystemTaskInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null stage task is written as field 1 with tag 10 and a length prefix. Null
            // entries are dropped from the output.
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.SystemTaskInfo element = this.tasklist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: the base size plus tag, length varint and body for each non-null
            // task.
            int size = super.computeSerializedSize();
            if (this.tasklist != null && this.tasklist.length > 0) {
                for (int i = 0; i < this.tasklist.length; i++) {
                    Data.SystemTaskInfo element = this.tasklist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static FetchStageTaskResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchStageTaskResp().mergeFrom(input);
        }

        /**
         * Appends stage tasks in input order after those already held.
         */
        @Override
        public FetchStageTaskResp mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts the consecutive tag-10 entries so the array is sized once per
                        // batch rather than once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Two held tasks plus a batch of one gives a 3-slot array. That batch's
                        // single element is read by the code after the loop, because the loop runs
                        // only while i < 2.
                        int i = this.tasklist == null ? 0 : this.tasklist.length;
                        Data.SystemTaskInfo[] newArray = new Data.SystemTaskInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tasklist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.SystemTaskInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the following task in this batch.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Data.SystemTaskInfo();
                        // The final task in the batch is read without consuming the next tag.
                        input.readMessage(newArray[i]);
                        // The list reference changes only after the batch completes.
                        this.tasklist = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a stage task response from bytes.
         */
        public static FetchStageTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchStageTaskResp(), data);
        }
    }

    /**
     * 今日任务--点击去练琴
     */
    final class PracticeTodayTaskReq extends MessageNano {
        /**
         * Cached empty array for PracticeTodayTaskReq.
         */
        private static volatile PracticeTodayTaskReq[] _emptyArray;

        /**
         * Returns the shared zero-length PracticeTodayTaskReq array, creating it once.
         */
        public static PracticeTodayTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PracticeTodayTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; always written, including 0.
         */
        public int taskId;//任务id
        /**
         * Field 2; always written.
         */
        public int exerciseTime;//练琴时长
        /**
         * Field 3, an int32 and therefore limited to 2^31 - 1; always written.
         */
        public int eventTime;//事件发送时间戳

        public PracticeTodayTaskReq() {
            clear();
        }

        /**
         * All three values return to 0.
         */
        public PracticeTodayTaskReq clear() {
            taskId = 0;
            exerciseTime = 0;
            eventTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // All three fields are written even when 0, so a cleared request encodes to 6 bytes:
            // three tags, each followed by a one-byte zero.
            output.writeInt32(1, this.taskId);
            output.writeInt32(2, this.exerciseTime);
            output.writeInt32(3, this.eventTime);
            super.writeTo(output);
        }

        /**
         * Worked size: taskId 12, exerciseTime 300 and eventTime 0 give (1+1) + (1+2) + (1+1) = 7
         * bytes. Any negative value costs 1 + 10 bytes, since int32 varints sign-extend.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.exerciseTime);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.eventTime);
            return size;
        }

        public static PracticeTodayTaskReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PracticeTodayTaskReq().mergeFrom(input);
        }

        /**
         * Each field takes the last value seen; there are no repeated fields to append.
         */
        @Override
        public PracticeTodayTaskReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8: taskId.
                    case 8: {
                        this.taskId = input.readInt32();
                        break;
                    }
                    // Tag 16: exerciseTime.
                    case 16: {
                        this.exerciseTime = input.readInt32();
                        break;
                    }
                    // Tag 24: eventTime.
                    case 24: {
                        this.eventTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a practice request from bytes.
         */
        public static PracticeTodayTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PracticeTodayTaskReq(), data);
        }
    }

    /**
     * 今日任务--点击去练琴
     */
    final class PracticeTodayTaskResp extends MessageNano {
        /**
         * Cached empty array for PracticeTodayTaskResp.
         */
        private static volatile PracticeTodayTaskResp[] _emptyArray;

        /**
         * Returns the shared zero-length PracticeTodayTaskResp array.
         */
        public static PracticeTodayTaskResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PracticeTodayTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Singular embedded message, field 1. Unlike the repeated lists it defaults to null, and
         * null means the field is absent.
         */
        public Data.TodayTaskInfo taskInfo;//今日任务

        public PracticeTodayTaskResp() {
            clear();
        }

        /**
         * Drops the reference instead of clearing the existing object, so an instance that a
         * caller still holds is left untouched.
         */
        public PracticeTodayTaskResp clear() {
            taskInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A null taskInfo writes nothing. A set one is written as tag 10, its size varint,
            // then its bytes.
            if (this.taskInfo != null) {
                output.writeMessage(1, this.taskInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Matches writeTo by counting taskInfo only when it is non-null; a response with no
            // task is 0 bytes.
            if (this.taskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.taskInfo);
            }
            return size;
        }

        public static PracticeTodayTaskResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PracticeTodayTaskResp().mergeFrom(input);
        }

        @Override
        public PracticeTodayTaskResp mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10: field 1 as an embedded message.
                    case 10: {
                        // The object is created on the first occurrence only. A second occurrence
                        // is read into the same instance by readMessage, merging into it rather
                        // than replacing it.
                        if (this.taskInfo == null) {
                            this.taskInfo = new Data.TodayTaskInfo();
                        }
                        // Reads the length prefix and parses the Data.TodayTaskInfo bytes within
                        // that limit.
                        input.readMessage(this.taskInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a practice response from bytes.
         */
        public static PracticeTodayTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PracticeTodayTaskResp(), data);
        }
    }

    /**
     * 打卡任务
     */
    final class PunchClockTaskReq extends MessageNano {
        /**
         * Cached empty array for PunchClockTaskReq.
         */
        private static volatile PunchClockTaskReq[] _emptyArray;

        /**
         * Returns the shared zero-length PunchClockTaskReq array.
         */
        public static PunchClockTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PunchClockTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, sent even when 0.
         */
        public int taskId;//任务id

        public PunchClockTaskReq() {
            clear();
        }

        /**
         * Resets taskId to 0.
         */
        public PunchClockTaskReq clear() {
            taskId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Always written, so the smallest encoding is 2 bytes, tag 8 and value 0.
            output.writeInt32(1, this.taskId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // taskId 200 costs 1 + 2 = 3 bytes, since values from 128 to 16383 take two varint
            // bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            return size;
        }

        public static PunchClockTaskReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PunchClockTaskReq().mergeFrom(input);
        }

        /**
         * The last taskId in the input wins; unknown fields are skipped.
         */
        @Override
        public PunchClockTaskReq mergeFrom(CodedInputByteBufferNano input)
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
                        // Tag 8 varint, stored without validation.
                        this.taskId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a punch-clock request from bytes.
         */
        public static PunchClockTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PunchClockTaskReq(), data);
        }
    }

    /**
     * 打卡任务
     */
    final class PunchClockTaskResp extends MessageNano {
        /**
         * Cached empty array for PunchClockTaskResp.
         */
        private static volatile PunchClockTaskResp[] _emptyArray;

        /**
         * Returns the shared zero-length PunchClockTaskResp array.
         */
        public static PunchClockTaskResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PunchClockTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs through clear.
         */
        public PunchClockTaskResp() {
            clear();
        }

        /**
         * The response has no fields, so only the cached size is reset.
         */
        public PunchClockTaskResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips any fields present and returns at tag 0 or an end-group tag.
         */
        @Override
        public PunchClockTaskResp mergeFrom(CodedInputByteBufferNano input)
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
         * Parses a complete, possibly empty, byte array.
         */
        public static PunchClockTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PunchClockTaskResp(), data);
        }

        /**
         * Parses from the current stream position.
         */
        public static PunchClockTaskResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PunchClockTaskResp().mergeFrom(input);
        }
    }

    /**
     * 阶段任务--领取任务奖励
     */
    final class CompleteStageTaskReq extends MessageNano {
        /**
         * Cached empty array for CompleteStageTaskReq.
         */
        private static volatile CompleteStageTaskReq[] _emptyArray;

        /**
         * Returns the shared zero-length CompleteStageTaskReq array.
         */
        public static CompleteStageTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompleteStageTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, always written.
         */
        public int taskId;//任务id

        public CompleteStageTaskReq() {
            clear();
        }

        /**
         * Resets taskId to 0.
         */
        public CompleteStageTaskReq clear() {
            taskId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Sent unconditionally, so a request with taskId 0 is still 2 bytes.
            output.writeInt32(1, this.taskId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Size is the base size plus one tag byte plus the taskId varint.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            return size;
        }

        public static CompleteStageTaskReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CompleteStageTaskReq().mergeFrom(input);
        }

        /**
         * Keeps the last taskId seen.
         */
        @Override
        public CompleteStageTaskReq mergeFrom(CodedInputByteBufferNano input)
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
                        // Tag 8: field 1 as a varint.
                        this.taskId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a stage-completion request from bytes.
         */
        public static CompleteStageTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompleteStageTaskReq(), data);
        }
    }

    /**
     * 阶段任务--领取任务奖励
     */
    final class CompleteStageTaskResp extends MessageNano {
        /**
         * Cached empty array for CompleteStageTaskResp.
         */
        private static volatile CompleteStageTaskResp[] _emptyArray;

        /**
         * Returns the shared zero-length CompleteStageTaskResp array.
         */
        public static CompleteStageTaskResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompleteStageTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1 of Data.TaskReward; defaults to that type's empty array.
         */
        public Data.TaskReward[] reward;

        public CompleteStageTaskResp() {
            clear();
        }

        /**
         * Resets reward to the shared empty array, so encoding a cleared response emits nothing.
         */
        public CompleteStageTaskResp clear() {
            reward = Data.TaskReward.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each non-null reward as tag 10 with a length prefix.
            if (this.reward != null && this.reward.length > 0) {
                for (int i = 0; i < this.reward.length; i++) {
                    Data.TaskReward element = this.reward[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the same non-null rewards writeTo writes, each with its tag and length
            // varint.
            int size = super.computeSerializedSize();
            if (this.reward != null && this.reward.length > 0) {
                for (int i = 0; i < this.reward.length; i++) {
                    Data.TaskReward element = this.reward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static CompleteStageTaskResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CompleteStageTaskResp().mergeFrom(input);
        }

        /**
         * Appends rewards; existing entries stay ahead of newly parsed ones.
         */
        @Override
        public CompleteStageTaskResp mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts the run of tag-10 entries and rewinds to the first one's payload.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.reward == null ? 0 : this.reward.length;
                        Data.TaskReward[] newArray = new Data.TaskReward[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.reward, 0, newArray, 0, i);
                        }
                        // All but the last reward consume the next tag 10, which the count showed
                        // is present.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.TaskReward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Data.TaskReward();
                        // The final reward leaves the following tag for the outer loop.
                        input.readMessage(newArray[i]);
                        // Assigned after the batch, so a failure midway leaves the old array in
                        // place.
                        this.reward = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a stage-completion response from bytes.
         */
        public static CompleteStageTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompleteStageTaskResp(), data);
        }
    }

    /**
     * 自由练琴活动--每日签到
     */
    final class DailyFreePracticeReq extends MessageNano {
        /**
         * Cached empty array for DailyFreePracticeReq.
         */
        private static volatile DailyFreePracticeReq[] _emptyArray;

        /**
         * Returns the shared zero-length DailyFreePracticeReq array.
         */
        public static DailyFreePracticeReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DailyFreePracticeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1 of FreePractice entries sent with the request; the shared empty array
         * after clear.
         */
        public FreePractice[] freePractice;

        public DailyFreePracticeReq() {
            clear();
        }

        /**
         * Resets the entry list to FreePractice's shared empty array.
         */
        public DailyFreePracticeReq clear() {
            freePractice = FreePractice.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each non-null FreePractice as tag 10 with its size prefix. An entry with
            // all-zero fields still writes 6 body bytes, because FreePractice writes all three
            // fields unconditionally.
            if (this.freePractice != null && this.freePractice.length > 0) {
                for (int i = 0; i < this.freePractice.length; i++) {
                    FreePractice element = this.freePractice[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each default FreePractice entry adds 1 + 1 + 6 = 8 bytes, so three of them make 24.
            int size = super.computeSerializedSize();
            if (this.freePractice != null && this.freePractice.length > 0) {
                for (int i = 0; i < this.freePractice.length; i++) {
                    FreePractice element = this.freePractice[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static DailyFreePracticeReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DailyFreePracticeReq().mergeFrom(input);
        }

        /**
         * Appends parsed entries after existing ones, in input order.
         */
        @Override
        public DailyFreePracticeReq mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts the consecutive tag-10 entries and rewinds to the first payload.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries are kept; with none present, filling starts at index 0.
                        int i = this.freePractice == null ? 0 : this.freePractice.length;
                        FreePractice[] newArray = new FreePractice[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.freePractice, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FreePractice();
                            input.readMessage(newArray[i]);
                            // Consumes the next entry's tag within the batch.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FreePractice();
                        // Reads the batch's final entry, leaving the next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        // The list reference is replaced once the whole batch has parsed.
                        this.freePractice = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a daily free-practice request from bytes.
         */
        public static DailyFreePracticeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DailyFreePracticeReq(), data);
        }
    }

    /**
     * 自由练琴活动--每日签到
     */
    final class DailyFreePracticeResp extends MessageNano {
        /**
         * Cached empty array for DailyFreePracticeResp.
         */
        private static volatile DailyFreePracticeResp[] _emptyArray;

        /**
         * Returns the shared zero-length DailyFreePracticeResp array.
         */
        public static DailyFreePracticeResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DailyFreePracticeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs through clear.
         */
        public DailyFreePracticeResp() {
            clear();
        }

        /**
         * No fields, so only the cached size is reset.
         */
        public DailyFreePracticeResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until tag 0 or an end-group tag.
         */
        @Override
        public DailyFreePracticeResp mergeFrom(CodedInputByteBufferNano input)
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
         * Parses a complete, possibly empty, byte array.
         */
        public static DailyFreePracticeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DailyFreePracticeResp(), data);
        }

        /**
         * Parses from the current position of a stream.
         */
        public static DailyFreePracticeResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DailyFreePracticeResp().mergeFrom(input);
        }
    }

    /**
     * 自由练琴
     */
    final class FreePractice extends MessageNano {
        /**
         * Cached empty array for FreePractice, used by DailyFreePracticeReq.clear.
         */
        private static volatile FreePractice[] _emptyArray;

        /**
         * Returns the shared zero-length FreePractice array.
         */
        public static FreePractice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FreePractice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, an int32 varint; no format is checked on write or read.
         */
        public int date;// YYYYMMDD
        public int exerciseTime;//练琴时间(秒)
        /**
         * Field 3; mergeFrom stores only 0 or 1, while writeTo sends whatever value is set.
         */
        public int punchClock;// 是否打卡 0否1是

        public FreePractice() {
            clear();
        }

        /**
         * All three fields return to 0.
         */
        public FreePractice clear() {
            date = 0;
            exerciseTime = 0;
            punchClock = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Every field is written even at 0, so a cleared entry encodes to 6 bytes.
            output.writeInt32(1, this.date);
            output.writeInt32(2, this.exerciseTime);
            output.writeInt32(3, this.punchClock);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // exerciseTime 3600 costs 1 + 2 = 3 bytes; with date and punchClock at 1 byte of value
            // each, the entry totals 2 + 3 + 2 = 7 plus the varint size of date beyond one byte.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.date);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.exerciseTime);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.punchClock);
            return size;
        }

        public static FreePractice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FreePractice().mergeFrom(input);
        }

        /**
         * date and exerciseTime are overwritten by the last value seen; punchClock changes only on
         * an accepted value.
         */
        @Override
        public FreePractice mergeFrom(CodedInputByteBufferNano input)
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
                        // Tag 8: date.
                        this.date = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Tag 16: exerciseTime.
                        this.exerciseTime = input.readInt32();
                        break;
                    }
                    // Tag 24: punchClock as a varint.
                    case 24: {
                        int value = input.readInt32();
                        // Only 0 and 1 are stored. A 2 on the wire is consumed and ignored,
                        // leaving the previous value, which is 0 after clear.
                        switch (value) {
                            case 0:
                            case 1:
                                this.punchClock = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a single FreePractice entry from bytes.
         */
        public static FreePractice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreePractice(), data);
        }
    }

    /**
     * Carries a list of task ids as repeated int32 field 1. It writes the ids unpacked, one tag
     * per value, but can read both the unpacked and the packed encoding.
     */
    final class closeJobTaskReq extends MessageNano {
        /**
         * Cached empty array for closeJobTaskReq.
         */
        private static volatile closeJobTaskReq[] _emptyArray;

        /**
         * Returns the shared zero-length closeJobTaskReq array.
         */
        public static closeJobTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new closeJobTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1 of int32 ids; WireFormatNano's shared empty int array after clear,
         * never null.
         */
        public int[] taskId; //任务id

        public closeJobTaskReq() {
            clear();
        }

        /**
         * Uses the library's shared zero-length int array, so resetting does not allocate.
         */
        public closeJobTaskReq clear() {
            taskId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each id as its own tag-8 varint field, not as a packed block. Ids {5, 300}
            // become tag, 5, tag, 300.
            if (this.taskId != null && this.taskId.length > 0) {
                for (int i = 0; i < this.taskId.length; i++) {
                    output.writeInt32(1, this.taskId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the varint sizes of the values and then one tag byte per value, which matches
            // the unpacked form writeTo produces.
            int size = super.computeSerializedSize();
            if (this.taskId != null && this.taskId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.taskId.length; i++) {
                    int element = this.taskId[i];
                    // computeInt32SizeNoTag counts the value bytes only: 1 for 0 to 127, 2 for 128
                    // to 16383, and 10 for any negative id.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                size += dataSize;
                // Tag 8 fits in a single varint byte, so each element costs exactly one tag byte.
                // For {5, 300}: data 1 + 2 = 3, tags 2, total 5.
                size += 1 * this.taskId.length;
            }
            return size;
        }

        public static closeJobTaskReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new closeJobTaskReq().mergeFrom(input);
        }

        /**
         * Appends ids from either encoding to those already held, so mixed packed and unpacked
         * input produces one combined list in input order.
         */
        @Override
        public closeJobTaskReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8: field 1 unpacked, one varint per tag.
                    case 8: {
                        // Counts consecutive tag-8 values and rewinds to just after the first tag,
                        // ready to read its value.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.taskId == null ? 0 : this.taskId.length;
                        // Sized as existing plus new: 1 held id and a run of 3 gives 4 slots,
                        // filled from index 1.
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.taskId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            // Consumes the tag 8 that precedes the next value in the run.
                            input.readTag();
                        }
                        // The final value of the run is read without consuming the following tag,
                        // which the outer loop reads next.
                        newArray[i] = input.readInt32();
                        this.taskId = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2: the packed form, one length prefix
                    // followed by the varints with no tags between them.
                    case 10: {
                        // Byte length of the packed block, not the number of values.
                        int length = input.readRawVarint32();
                        // Limits reads to the block's end and returns the previous limit for
                        // popLimit below. Without this, the counting loop would run on into the
                        // following fields.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // Records the block start so that the values can be decoded a second time
                        // after counting.
                        int startPos = input.getPosition();
                        // Counts values by decoding each one, because varints vary in width. A
                        // 3-byte block holding 5 and 300 yields a count of 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Returns to the block start so that the values can be stored into an
                        // array of the right size.
                        input.rewindToPosition(startPos);
                        int i = this.taskId == null ? 0 : this.taskId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.taskId, 0, newArray, 0, i);
                        }
                        // No readTag between values here, since packed values carry no tags.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        // The new array replaces the old one once every value in the block has
                        // been read.
                        this.taskId = newArray;
                        // Restores the outer limit so that the loop continues with fields after
                        // the packed block.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Decodes an id-list request from bytes.
         */
        public static closeJobTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new closeJobTaskReq(), data);
        }
    }

    /**
     * 批量关闭任务
     */
    final class closeJobTaskResp extends MessageNano {
        /**
         * Cached empty array for closeJobTaskResp.
         */
        private static volatile closeJobTaskResp[] _emptyArray;

        /**
         * Returns the shared zero-length closeJobTaskResp array.
         */
        public static closeJobTaskResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new closeJobTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs through clear.
         */
        public closeJobTaskResp() {
            clear();
        }

        /**
         * The response declares no fields, so only the cached size is reset.
         */
        public closeJobTaskResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until tag 0 or an end-group tag.
         */
        @Override
        public closeJobTaskResp mergeFrom(CodedInputByteBufferNano input)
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
         * Parses a complete, possibly empty, byte array.
         */
        public static closeJobTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new closeJobTaskResp(), data);
        }

        /**
         * Parses from the current stream position.
         */
        public static closeJobTaskResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new closeJobTaskResp().mergeFrom(input);
        }
    }

    /**
     * 上传作品
     */
    final class TaskUploadWorkReq extends MessageNano {
        /**
         * Cached empty array for TaskUploadWorkReq.
         */
        private static volatile TaskUploadWorkReq[] _emptyArray;

        /**
         * Returns the shared zero-length TaskUploadWorkReq array.
         */
        public static TaskUploadWorkReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskUploadWorkReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int taskId;//任务ID
        /**
         * Field 2 as a length-delimited UTF-8 string; "" after clear.
         */
        public String videoPath;//作品URL
        public int duration;//作品时长

        public TaskUploadWorkReq() {
            clear();
        }

        /**
         * videoPath resets to "" rather than null, so writeTo and the size count can process it
         * without a null check.
         */
        public TaskUploadWorkReq clear() {
            taskId = 0;
            videoPath = "";
            duration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // All three fields are written unconditionally. A cleared request is 6 bytes: taskId 0
            // (2 bytes), an empty videoPath as tag 18 plus a zero length (2 bytes), and duration 0
            // (2 bytes).
            output.writeInt32(1, this.taskId);
            // The string is written as tag 18, the UTF-8 byte length as a varint, then the bytes,
            // so non-ASCII characters cost more than one byte each.
            output.writeString(2, this.videoPath);
            output.writeInt32(3, this.duration);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            // computeStringSize counts the UTF-8 byte length, not the character count. A path of
            // 10 ASCII characters costs 1 + 1 + 10 = 12.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.videoPath);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
            return size;
        }

        public static TaskUploadWorkReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TaskUploadWorkReq().mergeFrom(input);
        }

        /**
         * Each field keeps the last value seen in the input.
         */
        @Override
        public TaskUploadWorkReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 8: taskId.
                    case 8: {
                        this.taskId = input.readInt32();
                        break;
                    }
                    // Tag 18: field 2, length-delimited, decoded as a UTF-8 string.
                    case 18: {
                        this.videoPath = input.readString();
                        break;
                    }
                    // Tag 24: duration.
                    case 24: {
                        this.duration = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes an upload request from bytes.
         */
        public static TaskUploadWorkReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskUploadWorkReq(), data);
        }
    }

    /**
     * 上传作品
     */
    final class TaskUploadWorkResp extends MessageNano {
        /**
         * Cached empty array for TaskUploadWorkResp.
         */
        private static volatile TaskUploadWorkResp[] _emptyArray;

        /**
         * Returns the shared zero-length TaskUploadWorkResp array.
         */
        public static TaskUploadWorkResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskUploadWorkResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs through clear.
         */
        public TaskUploadWorkResp() {
            clear();
        }

        /**
         * No fields, so only the cached size is reset.
         */
        public TaskUploadWorkResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until tag 0 or an end-group tag.
         */
        @Override
        public TaskUploadWorkResp mergeFrom(CodedInputByteBufferNano input)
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
         * Parses a complete, possibly empty, byte array.
         */
        public static TaskUploadWorkResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskUploadWorkResp(), data);
        }

        /**
         * Parses from the current stream position.
         */
        public static TaskUploadWorkResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TaskUploadWorkResp().mergeFrom(input);
        }
    }

    /**
     * 拉取弹幕
     */
    final class FetchTaskDanmakuReq extends MessageNano {
        /**
         * Cached empty array for FetchTaskDanmakuReq.
         */
        private static volatile FetchTaskDanmakuReq[] _emptyArray;

        /**
         * Returns the shared zero-length FetchTaskDanmakuReq array.
         */
        public static FetchTaskDanmakuReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTaskDanmakuReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, written even when 0.
         */
        public int videoId;//视频id

        public FetchTaskDanmakuReq() {
            clear();
        }

        /**
         * Resets videoId to 0.
         */
        public FetchTaskDanmakuReq clear() {
            videoId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Always written, so the request is never shorter than 2 bytes.
            output.writeInt32(1, this.videoId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size plus one tag byte plus the videoId varint.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.videoId);
            return size;
        }

        public static FetchTaskDanmakuReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTaskDanmakuReq().mergeFrom(input);
        }

        /**
         * Keeps the last videoId seen; other fields are skipped.
         */
        @Override
        public FetchTaskDanmakuReq mergeFrom(CodedInputByteBufferNano input)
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
                        // Tag 8: field 1 as a varint.
                        this.videoId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes the request from bytes.
         */
        public static FetchTaskDanmakuReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTaskDanmakuReq(), data);
        }
    }

    /**
     * 拉取弹幕
     */
    final class FetchTaskDanmakuResp extends MessageNano {
        /**
         * Cached empty array for FetchTaskDanmakuResp.
         */
        private static volatile FetchTaskDanmakuResp[] _emptyArray;

        /**
         * Returns the shared zero-length FetchTaskDanmakuResp array.
         */
        public static FetchTaskDanmakuResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTaskDanmakuResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1 of Data.Danmaku; the shared empty array after clear.
         */
        public Data.Danmaku[] danmaku;//弹幕列表

        public FetchTaskDanmakuResp() {
            clear();
        }

        /**
         * Resets the list to Data.Danmaku's shared empty array.
         */
        public FetchTaskDanmakuResp clear() {
            danmaku = Data.Danmaku.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null entry is written as tag 10 with a length prefix; nulls are skipped.
            if (this.danmaku != null && this.danmaku.length > 0) {
                for (int i = 0; i < this.danmaku.length; i++) {
                    Data.Danmaku element = this.danmaku[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts each non-null entry with its tag and length varint, mirroring writeTo.
            int size = super.computeSerializedSize();
            if (this.danmaku != null && this.danmaku.length > 0) {
                for (int i = 0; i < this.danmaku.length; i++) {
                    Data.Danmaku element = this.danmaku[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static FetchTaskDanmakuResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTaskDanmakuResp().mergeFrom(input);
        }

        /**
         * Appends entries after those already held, in input order.
         */
        @Override
        public FetchTaskDanmakuResp mergeFrom(CodedInputByteBufferNano input)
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
                        // Counts the consecutive tag-10 entries and rewinds to the first one's
                        // payload.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries are preserved and new ones start at the current length.
                        int i = this.danmaku == null ? 0 : this.danmaku.length;
                        Data.Danmaku[] newArray = new Data.Danmaku[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.danmaku, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.Danmaku();
                            input.readMessage(newArray[i]);
                            // Consumes the next entry's tag within the counted run.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Data.Danmaku();
                        // The last entry of the run leaves the following tag for the outer loop.
                        input.readMessage(newArray[i]);
                        // Replaced only after the whole run has parsed.
                        this.danmaku = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes the response from bytes.
         */
        public static FetchTaskDanmakuResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTaskDanmakuResp(), data);
        }
    }

    /**
     * 拉取今日任务信息
     */
    final class FetchTodayTaskInfoReq extends MessageNano {
        /**
         * Cached empty array for FetchTodayTaskInfoReq.
         */
        private static volatile FetchTodayTaskInfoReq[] _emptyArray;

        /**
         * Returns the shared zero-length FetchTodayTaskInfoReq array.
         */
        public static FetchTodayTaskInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTodayTaskInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, written even when 0.
         */
        public int taskId;//任务id

        public FetchTodayTaskInfoReq() {
            clear();
        }

        /**
         * Resets taskId to 0.
         */
        public FetchTodayTaskInfoReq clear() {
            taskId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written unconditionally as tag 8 plus a varint.
            output.writeInt32(1, this.taskId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size plus one tag byte plus the taskId varint; taskId 5 gives 2.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            return size;
        }

        public static FetchTodayTaskInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTodayTaskInfoReq().mergeFrom(input);
        }

        /**
         * Keeps the last taskId seen.
         */
        @Override
        public FetchTodayTaskInfoReq mergeFrom(CodedInputByteBufferNano input)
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
                        // Tag 8: field 1 as a varint.
                        this.taskId = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes the request from bytes.
         */
        public static FetchTodayTaskInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskInfoReq(), data);
        }
    }

    /**
     * 拉取今日任务信息
     */
    final class FetchTodayTaskInfoResp extends MessageNano {
        /**
         * Cached empty array for FetchTodayTaskInfoResp.
         */
        private static volatile FetchTodayTaskInfoResp[] _emptyArray;

        /**
         * Returns the shared zero-length FetchTodayTaskInfoResp array.
         */
        public static FetchTodayTaskInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchTodayTaskInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Singular embedded message, field 1. It is null when absent, and unlike the list fields
         * it has no empty default.
         */
        public Data.TodayTaskInfo taskInfo;

        public FetchTodayTaskInfoResp() {
            clear();
        }

        /**
         * Drops the taskInfo reference so that a reset response writes no field 1.
         */
        public FetchTodayTaskInfoResp clear() {
            taskInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written only when non-null, as tag 10 with its size prefix.
            if (this.taskInfo != null) {
                output.writeMessage(1, this.taskInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counted under the same non-null condition as writeTo, so an empty response measures
            // 0 bytes.
            if (this.taskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.taskInfo);
            }
            return size;
        }

        public static FetchTodayTaskInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FetchTodayTaskInfoResp().mergeFrom(input);
        }

        @Override
        public FetchTodayTaskInfoResp mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10: field 1 as an embedded message.
                    case 10: {
                        // Created on first occurrence only. A repeated field 1 is read into the
                        // same instance by readMessage, merging into it rather than replacing it.
                        if (this.taskInfo == null) {
                            this.taskInfo = new Data.TodayTaskInfo();
                        }
                        // Parses the Data.TodayTaskInfo bytes within the limit set by its length
                        // prefix.
                        input.readMessage(this.taskInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Decodes the response from bytes.
         */
        public static FetchTodayTaskInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskInfoResp(), data);
        }
    }
}
