/*
 * Defines nano protobuf message classes for account traffic, together with the integer codes those
 * messages carry. The messages cover an account profile with amount, frozen and withdraw totals,
 * paged income and withdrawal record lists built from FlowRecord entries, and a withdrawal
 * application. Every class runs the same cycle: the constructor calls clear() to set defaults and
 * mark cachedSize stale, and mergeFrom reads tags from a CodedInputByteBufferNano and dispatches
 * on them until tag 0. In every class that declares fields, writeTo emits them in field-number
 * order, and computeSerializedSize must count exactly the bytes writeTo produces. The two record
 * responses embed FlowRecord arrays as repeated field 1, so FlowRecord parsing and sizing run
 * inside theirs. The only state shared across instances is each class's lazily created empty
 * array, guarded by the library's common lazy-init lock.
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
 * account
 */
public interface Taccount {

    /**
     * Record-type codes; FIRST and INCOME both equal 1, and the clear() methods use FIRST as the
     * default type, so a record or request whose type was never set holds 1.
     */
    public static final int ACCOUNT_FLOW_INCOME_FIRST = 1;
    /**
     * Zero is accepted only by FlowRecord.sourceType, and FlowRecord.writeTo leaves a zero
     * sourceType off the wire, so a reader sees it only through the default.
     */
    public static final int ACCOUNT_FLOW_INCOME_NONE = 0;
    public static final int ACCOUNT_FLOW_INCOME = 1;
    public static final int ACCOUNT_FLOW_INCOME_MONEY = 2;
    public static final int ACCOUNT_FLOW_INCOME_ACTIVITY = 3;
    public static final int ACCOUNT_FLOW_INCOME_GOLD = 4;
    /**
     * EXAM (101) and COLUMN (201) are accepted only into FlowRecord.sourceType, never into any
     * type field parsed below.
     */
    public static final int ACCOUNT_FLOW_INCOME_EXAM = 101;
    public static final int ACCOUNT_FLOW_INCOME_COLUMN = 201;

    /**
     * Withdrawal status codes reuse the numbers 2, 3 and 4 also held by INCOME_MONEY,
     * INCOME_ACTIVITY and INCOME_GOLD, so a bare integer only has meaning against the constant
     * group a caller compares it with.
     */
    public static final int ACCOUNT_FLOW_WITHDRAW_SUCCESS = 2;
    public static final int ACCOUNT_FLOW_WITHDRAW_PENDING = 3;
    public static final int ACCOUNT_FLOW_WITHDRAW_FAILED = 4;
    /**
     * Request message with no fields: it writes nothing of its own, and parsing it only skips
     * whatever fields arrive.
     */
    public static final class fetchAccountProfileReq extends
            MessageNano {
        /**
         * Shared by every caller once created; volatile lets the double-checked lock below publish
         * the array to other threads without each read taking the lock.
         */
        private static volatile fetchAccountProfileReq[] _emptyArray;
        public static fetchAccountProfileReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array while this one waited; without the recheck two different arrays could
                    // be created and returned.
                    if (_emptyArray == null) {
                        _emptyArray = new fetchAccountProfileReq[0];
                    }
                }
            }
            // Every caller after the first gets the same zero-length instance, so no array is
            // allocated per call.
            return _emptyArray;
        }

        /**
         * Building through clear() puts new instances and reset ones in the same default state.
         */
        public fetchAccountProfileReq() {
            clear();
        }

        public fetchAccountProfileReq clear() {
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public fetchAccountProfileReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                // With no known fields, each nonzero tag goes to parseUnknownField, which skips
                // that field; the loop stops at tag 0 (end of input) or when that call returns
                // false.
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        /**
         * Whole-buffer parse; malformed bytes surface as InvalidProtocolBufferNanoException rather
         * than a plain IOException.
         */
        public static fetchAccountProfileReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchAccountProfileReq(), data);
        }

        /**
         * Stream variant that reads from the input's current position until its end or a stop tag,
         * so the caller positions the input first.
         */
        public static fetchAccountProfileReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new fetchAccountProfileReq().mergeFrom(input);
        }
    }

    /**
     * Account balance response with three int32 totals, each written even when zero.
     */
    public static final class fetchAccountProfileResp extends
            MessageNano {
        private static volatile fetchAccountProfileResp[] _emptyArray;
        public static fetchAccountProfileResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchAccountProfileResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Carried as field numbers 1, 2 and 3, which the parser matches as tags 8, 16 and 24
         * (field number shifted left three bits, varint wire type 0).
         */
        public int amount;
        public int frozenAmount;
        public int withdrawAmount;

        public fetchAccountProfileResp() {
            clear();
        }

        /**
         * Resetting all three to 0 matters because mergeFrom only overwrites fields present on the
         * wire; a reused instance would otherwise keep old totals.
         */
        public fetchAccountProfileResp clear() {
            amount = 0;
            frozenAmount = 0;
            withdrawAmount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each int32 costs one tag byte plus its varint: values 0 to 127 take one byte, so an
            // all-zero message is 2 + 2 + 2 = 6 bytes, while a negative value takes ten varint
            // bytes, 11 with the tag. These additions must stay matched with writeTo, since
            // toByteArray allocates exactly this many bytes.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.amount);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.frozenAmount);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, this.withdrawAmount);
            return size;
        }

        @Override
        public fetchAccountProfileResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted; a tag with no case of its own falls to
                // default, where the field is skipped and parsing continues. A field number seen
                // twice overwrites the earlier value, so the last occurrence wins.
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 with varint wire type; field 1 sent with another wire type
                    // yields a different tag and is skipped as unknown.
                    case 8: {
                        this.amount = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.frozenAmount = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.withdrawAmount = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static fetchAccountProfileResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchAccountProfileResp(), data);
        }

        public static fetchAccountProfileResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new fetchAccountProfileResp().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // All three are written unconditionally and in field-number order, so the byte count
            // always includes them, as computeSerializedSize assumes.
            output.writeInt32(1, this.amount);
            output.writeInt32(2, this.frozenAmount);
            output.writeInt32(3, this.withdrawAmount);
            super.writeTo(output);
        }
    }

    /**
     * Paging request for income records: a page number and a type filter.
     */
    public static final class fetchIncomeRecordReq extends MessageNano {
        private static volatile fetchIncomeRecordReq[] _emptyArray;
        public static fetchIncomeRecordReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchIncomeRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int page;
        /**
         * Parsing only ever stores 1 (INCOME_FIRST) or 2 (INCOME_MONEY) here; any other value
         * comes from direct assignment by callers.
         */
        public int type;


        public fetchIncomeRecordReq() {
            clear();
        }

        public fetchIncomeRecordReq clear() {
            page = 0;
            // Defaults to 1 rather than 0, so a request with no field 2 on the wire decodes with
            // the FIRST type.
            type = Taccount.ACCOUNT_FLOW_INCOME_FIRST;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.page);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.type);
            return size;
        }

        @Override
        public fetchIncomeRecordReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8: {
                        this.page = input.readInt32();
                        break;
                    }
                    // The value is read before it is checked, so a rejected type still consumes
                    // its bytes and the input stays aligned on the next tag.
                    case 16: {
                        int value = input.readInt32();
                        // Values other than 1 and 2 are dropped silently, leaving type at its
                        // prior value; for example a wire value of 3 on a fresh request leaves
                        // type at 1.
                        switch (value) {
                            case Taccount.ACCOUNT_FLOW_INCOME_FIRST:
                            case Taccount.ACCOUNT_FLOW_INCOME_MONEY:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static fetchIncomeRecordReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchIncomeRecordReq(), data);
        }

        public static fetchIncomeRecordReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new fetchIncomeRecordReq().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, this.page);
            // Type is written even at its default, so a cleared request encodes to 4 bytes: tag 8,
            // value 0, tag 16, value 1.
            output.writeInt32(2, this.type);
            super.writeTo(output);
        }
    }

    /**
     * Paged income-record response: a list of FlowRecord entries plus the page number and a flag
     * for further pages.
     */
    public static final class fetchIncomeRecordResp extends MessageNano {
        private static volatile fetchIncomeRecordResp[] _emptyArray;
        public static fetchIncomeRecordResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchIncomeRecordResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Repeated field 1 of embedded messages; clear() sets the shared empty array so the field
         * is non-null by default, and the parse path below grows it by copying into a larger
         * array.
         */
        public FlowRecord[] record;
        public int page;
        public boolean hasMore;

        public fetchIncomeRecordResp() {
            clear();
        }

        public fetchIncomeRecordResp clear() {
            // Uses the shared zero-length array instead of allocating one per reset.
            record = FlowRecord.emptyArray();
            page = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null slots are skipped here and in writeTo alike, so the byte count and the bytes
            // written agree for arrays with gaps; each element adds a tag, a length prefix and its
            // own size.
            if (this.record != null && this.record.length > 0) {
                for (int i = 0; i < this.record.length; i++) {
                    FlowRecord element = this.record[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.page);
            size += CodedOutputByteBufferNano
                    .computeBoolSize(3, this.hasMore);
            return size;
        }

        @Override
        public fetchIncomeRecordResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 10 is field 1 with length-delimited wire type, the form an embedded
                    // FlowRecord takes.
                    case 10: {
                        // Counts how many tag-10 entries follow back to back, starting with the
                        // one just read, and rewinds the input, so a single allocation covers the
                        // whole run.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Records already held are kept and the new ones appended after them: with
                        // 2 existing records and a run of 3, newArray has 5 slots, indexes 0 and 1
                        // copied and 2 to 4 parsed.
                        int i = this.record == null ? 0 : this.record.length;
                        FlowRecord[] newArray =
                                new FlowRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.record, 0, newArray, 0, i);
                        }
                        // Each record except the last is followed by a readTag that consumes the
                        // next tag 10 of the run, which the count above already confirmed is
                        // there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FlowRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FlowRecord();
                        // The final record is read without consuming a tag, so the next loop pass
                        // reads whatever field follows the run.
                        input.readMessage(newArray[i]);
                        // Assigned only after every record parsed; an IOException partway through
                        // propagates before this line and leaves the earlier array in place.
                        this.record = newArray;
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

        public static fetchIncomeRecordResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchIncomeRecordResp(), data);
        }

        public static fetchIncomeRecordResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new fetchIncomeRecordResp().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null element is written as its own field 1 occurrence, and the parser
            // gathers consecutive occurrences back into one array.
            if (this.record != null && this.record.length > 0) {
                for (int i = 0; i < this.record.length; i++) {
                    FlowRecord element = this.record[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeInt32(2, this.page);
            // The bool costs 2 bytes with its tag and is written even when false, as
            // computeSerializedSize counts it.
            output.writeBool(3, this.hasMore);
            super.writeTo(output);
        }
    }

    /**
     * Paging request for withdrawal records; unlike the income request it carries no type filter.
     */
    public static final class fetchWithdrawRecordReq extends MessageNano {
        private static volatile fetchWithdrawRecordReq[] _emptyArray;
        public static fetchWithdrawRecordReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchWithdrawRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int page;

        public fetchWithdrawRecordReq() {
            clear();
        }

        public fetchWithdrawRecordReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.page);
            return size;
        }

        @Override
        public fetchWithdrawRecordReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8: {
                        this.page = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static fetchWithdrawRecordReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchWithdrawRecordReq(), data);
        }

        public static fetchWithdrawRecordReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new fetchWithdrawRecordReq().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, this.page);
            super.writeTo(output);
        }
    }

    /**
     * Withdrawal-record response, laid out and parsed exactly like the income response: FlowRecord
     * list as field 1, page as field 2, hasMore as field 3.
     */
    public static final class fetchWithdrawRecordResp extends MessageNano {
        private static volatile fetchWithdrawRecordResp[] _emptyArray;
        public static fetchWithdrawRecordResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new fetchWithdrawRecordResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        public FlowRecord[] record;
        public int page;
        public boolean hasMore;

        public fetchWithdrawRecordResp() {
            clear();
        }

        public fetchWithdrawRecordResp clear() {
            record = FlowRecord.emptyArray();
            page = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.record != null && this.record.length > 0) {
                for (int i = 0; i < this.record.length; i++) {
                    FlowRecord element = this.record[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.page);
            size += CodedOutputByteBufferNano
                    .computeBoolSize(3, this.hasMore);
            return size;
        }

        @Override
        public fetchWithdrawRecordResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Same append rule as the income response: the run of tag-10 entries lands
                        // after any records already held, and the field is replaced only once the
                        // whole run has parsed.
                        int i = this.record == null ? 0 : this.record.length;
                        FlowRecord[] newArray =
                                new FlowRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.record, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FlowRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FlowRecord();
                        input.readMessage(newArray[i]);
                        this.record = newArray;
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

        public static fetchWithdrawRecordResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchWithdrawRecordResp(), data);
        }

        public static fetchWithdrawRecordResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new fetchWithdrawRecordResp().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.record != null && this.record.length > 0) {
                for (int i = 0; i < this.record.length; i++) {
                    FlowRecord element = this.record[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            output.writeInt32(2, this.page);
            output.writeBool(3, this.hasMore);
            super.writeTo(output);
        }
    }

    /**
     * One ledger entry embedded by both record responses: amounts, event time, two type codes, and
     * a name and avatar string.
     */
    public static final class FlowRecord extends MessageNano {
        private static volatile FlowRecord[] _emptyArray;
        public static FlowRecord[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlowRecord[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Declared first but carried as field 5; wire numbers run changeAmount 1, accountAmount 2,
         * frozenAmount 3, eventTime 4, type 5, userName 6, avatar 7, sourceType 8.
         */
        public int type;
        /**
         * Must be non-null before sizing or writing, since both call equals on it and on avatar;
         * clear() sets the empty string.
         */
        public String userName;
        public String avatar;
        public int changeAmount;
        public int accountAmount;
        public int frozenAmount;
        public int eventTime;
        /**
         * Its accepted set (0, 1, 2, 3, 4, 101, 201) is wider than type's and is the only place
         * the EXAM and COLUMN codes are kept.
         */
        public int sourceType;

        public FlowRecord() {
            clear();
        }

        public FlowRecord clear() {
            changeAmount = 0;
            accountAmount = 0;
            frozenAmount = 0;
            eventTime = 0;
            // Type defaults to 1 while sourceType defaults to 0, in line with their different
            // accepted sets.
            type = Taccount.ACCOUNT_FLOW_INCOME_FIRST;
            userName = "";
            avatar = "";
            sourceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields 1, 2, 4 and 5 are always counted; 3, 6, 7 and 8 only when they differ from
            // their defaults, and writeTo applies the same tests so sizes and bytes agree.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.changeAmount);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.accountAmount);
            // Leaving out a zero frozenAmount keeps round trips exact because clear() also sets it
            // to 0, so an absent field 3 decodes to the same value.
            if (this.frozenAmount != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.frozenAmount);
            }
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, this.eventTime);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, this.type);
            // A string field counts tag, length prefix and UTF-8 bytes; for example a 5-character
            // ASCII name costs 1 + 1 + 5 = 7 bytes.
            if (!this.userName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.userName);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.avatar);
            }
            if (this.sourceType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.sourceType);
            }
            return size;
        }

        @Override
        public FlowRecord mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8: {
                        this.changeAmount = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.accountAmount = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.frozenAmount = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.eventTime = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5 (5 shifted left three bits); only codes 1 to 4 are kept,
                    // and any other value such as 101 is read and dropped, leaving the earlier
                    // type.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case Taccount.ACCOUNT_FLOW_INCOME_FIRST:
                            case ACCOUNT_FLOW_INCOME_MONEY:
                            case ACCOUNT_FLOW_INCOME_ACTIVITY:
                            case ACCOUNT_FLOW_INCOME_GOLD:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // Tags 50 and 58 are fields 6 and 7 with length-delimited wire type (48 + 2
                    // and 56 + 2).
                    case 50: {
                        this.userName = input.readString();
                        break;
                    }
                    case 58: {
                        this.avatar = input.readString();
                        break;
                    }
                    // Tag 64 is field 8; values outside the seven listed codes are consumed and
                    // ignored, so sourceType keeps its previous value.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case Taccount.ACCOUNT_FLOW_INCOME_NONE:
                            case Taccount.ACCOUNT_FLOW_INCOME_FIRST:
                            case ACCOUNT_FLOW_INCOME_MONEY:
                            case ACCOUNT_FLOW_INCOME_ACTIVITY:
                            case ACCOUNT_FLOW_INCOME_GOLD:
                            case ACCOUNT_FLOW_INCOME_EXAM:
                            case ACCOUNT_FLOW_INCOME_COLUMN:
                                this.sourceType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Standalone parse; inside the record responses entries are filled through readMessage on
         * a fresh FlowRecord instead.
         */
        public static FlowRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlowRecord(), data);
        }

        public static FlowRecord parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new FlowRecord().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Wire order follows field numbers rather than the declaration order above, and each
            // conditional write mirrors a test in computeSerializedSize.
            output.writeInt32(1, this.changeAmount);
            output.writeInt32(2, this.accountAmount);
            if (this.frozenAmount != 0) {
                output.writeInt32(3, this.frozenAmount);
            }
            output.writeInt32(4, this.eventTime);
            output.writeInt32(5, this.type);
            if (!this.userName.equals("")) {
                output.writeString(6, this.userName);
            }
            if (!this.avatar.equals("")) {
                output.writeString(7, this.avatar);
            }
            if (this.sourceType != 0) {
                output.writeInt32(8, this.sourceType);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request to withdraw an amount, carried as a single int32 field 1.
     */
    public static final class applicationWithdrawReq extends MessageNano {
        private static volatile applicationWithdrawReq[] _emptyArray;
        public static applicationWithdrawReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new applicationWithdrawReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Parsed as any int32 value; a negative amount encodes as a ten-byte varint, 11 bytes with
         * its tag.
         */
        public int amount;

        public applicationWithdrawReq() {
            clear();
        }

        public applicationWithdrawReq clear() {
            amount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.amount);
            return size;
        }

        @Override
        public applicationWithdrawReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8: {
                        this.amount = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static applicationWithdrawReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new applicationWithdrawReq(), data);
        }

        public static applicationWithdrawReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new applicationWithdrawReq().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written even when 0, so a cleared request still encodes as two bytes, tag 8 and
            // value 0.
            output.writeInt32(1, this.amount);
            super.writeTo(output);
        }
    }

    /**
     * Reply to a withdrawal application; like the profile request it carries no fields.
     */
    public static final class applicationWithdrawResp extends MessageNano {
        private static volatile applicationWithdrawResp[] _emptyArray;
        public static applicationWithdrawResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new applicationWithdrawResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public applicationWithdrawResp() {
            clear();
        }

        public applicationWithdrawResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and skips fields until end of input or until parseUnknownField returns false,
         * leaving the message unchanged.
         */
        @Override
        public applicationWithdrawResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static applicationWithdrawResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new applicationWithdrawResp(), data);
        }

        public static applicationWithdrawResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new applicationWithdrawResp().mergeFrom(input);
        }
    }
}
