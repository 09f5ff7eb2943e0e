/*
 * Defines the protobuf messages the concert game exchanges, and each can write itself to wire
 * bytes and read itself back. They include catalogue records such as MusicianInfo, DistrictInfo,
 * SpyInfo and StoryInfo, player data such as UserMunsic and unlockedDistrict, and request and
 * response pairs. Every class runs the same cycle: the constructor calls clear to set defaults,
 * callers fill the public fields, computeSerializedSize gives the byte count, writeTo must emit
 * exactly the fields it counted, and mergeFrom dispatches on each tag until the input ends.
 * Records nest: resourceResp carries arrays of six record types, MusicianInfo and DistrictInfo
 * carry Ability arrays, and SpyInfo carries a SpyCond that wraps GenreCond and RarityCond. A
 * single-valued field holding 0, an empty or null string, false or a null message is left off the
 * wire, and it reads back as the default that clear sets.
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
 * 演奏会（游戏）相关请求和应答Proto
 */
public interface Concert {
    /**
     * 音乐家/区域能力：type 1 第1首歌开始时观众人数提升, 2 观众上限, 3 进度条减慢%, 4 涨粉减慢%
     */
    final class Ability extends MessageNano {
        /**
         * Zero-length array handed out by emptyArray and shared by every caller, so
         * MusicianInfo.clear and DistrictInfo.clear can reset ability without allocating. It is
         * volatile because emptyArray first reads it without holding the lock. The second null
         * check inside the synchronized block stops two racing threads from each publishing their
         * own array.
         */
        private static volatile Ability[] _emptyArray;

        public int type;
        /**
         * Paired with type. A negative value is legal, but int32 varints are sign-extended to 64
         * bits, so any negative value costs 10 bytes plus the tag.
         */
        public int value;

        /**
         * Double-checked lazy creation guarded by the library-wide LAZY_INIT_LOCK. After the first
         * call it returns the same array without taking the lock, so callers must never write into
         * the result.
         */
        public static Ability[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Ability[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Routes through clear, so a fresh instance and a cleared, reused one start from identical
         * defaults.
         */
        public Ability() {
            clear();
        }

        public Ability clear() {
            type = 0;
            value = 0;
            // -1 tells MessageNano that any size it cached for the old field values is stale, so
            // the next size request recomputes it from the current fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default that clear sets, so it is left off the wire. A non-zero value
            // costs 2 to 11 bytes: 1 tag byte plus a varint of 1 to 10 bytes.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.value != 0) {
                output.writeInt32(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test the same conditions as writeTo, because the output buffer is sized from
            // this total. A field counted here but not written, or written but not counted, leaves
            // the written length out of step with the reported size. Example: type 2 and value 300
            // give 1 + 1 for field 1 and 1 + 2 for field 2, so 5 bytes.
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
            }
            return size;
        }

        @Override
        public Ability mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Reads one tag per pass. Only two things end the loop: tag 0, meaning no more
                // input, or a false return from parseUnknownField, which happens on an end-group
                // tag.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Tags not listed below are skipped instead of stored, so input carrying
                        // extra fields still parses. This includes a known field number that
                        // arrives with a different wire type. Truncated data makes the read calls
                        // throw.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 16 below is field 2 (2 <<
                    // 3 | 0). If a field appears twice, the later value overwrites the earlier
                    // one.
                    case 8: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.value = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses one complete byte array into a new instance. Malformed or truncated bytes are
         * reported as InvalidProtocolBufferNanoException.
         */
        public static Ability parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ability(), data);
        }

        /**
         * Reads from the stream's current position until it sees tag 0 or an end-group tag. Unless
         * a length limit has been pushed, it therefore consumes everything left in the stream.
         */
        public static Ability parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ability().mergeFrom(input);
        }
    }

    /**
     * 音乐家
     */
    final class MusicianInfo extends MessageNano {
        /**
         * Shared zero-length MusicianInfo array. resourceResp.clear assigns it to musician, so an
         * empty musician list is the same instance across every response.
         */
        private static volatile MusicianInfo[] _emptyArray;

        /**
         * Fields 1 to 3 are int32 varints (tags 8, 16 and 24), and fields 4 to 11 are strings
         * (tags 34 to 90 in steps of 8). Field 12 is the repeated Ability list (tag 98). writeTo,
         * computeSerializedSize and mergeFrom all rely on this numbering, so a change must be made
         * in all three.
         */
        public int id;
        public int genre;
        public int rarity;
        public String rarityName;
        public String genreName;
        public String title;
        public String biography;
        public String unlockPhoto;
        public String lockPhoto;
        public String unlockPopImage;
        public String lockPopImage;
        public Ability[] ability;

        // Set by the app, not sent: the item is unlocked / newly unlocked.
        public boolean isUnlocked;
        /**
         * clear does not reset either flag and mergeFrom does not set them, so re-parsing into the
         * same object keeps whatever the app set earlier.
         */
        public boolean isNewActivied;

        public static MusicianInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MusicianInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear is what makes the strings non-null and ability an empty array; Java's own
         * field defaults would leave them null.
         */
        public MusicianInfo() {
            clear();
        }

        /**
         * Strings reset to the empty string rather than null, so code reading a fresh or cleared
         * instance gets "". ability gets the shared array from Ability.emptyArray, not a new one.
         */
        public MusicianInfo clear() {
            id = 0;
            genre = 0;
            rarity = 0;
            rarityName = "";
            genreName = "";
            title = "";
            biography = "";
            unlockPhoto = "";
            lockPhoto = "";
            unlockPopImage = "";
            lockPopImage = "";
            ability = Ability.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.genre != 0) {
                output.writeInt32(2, this.genre);
            }
            if (this.rarity != 0) {
                output.writeInt32(3, this.rarity);
            }
            // A string is skipped when it is null or empty. A null set by a caller is therefore
            // written exactly like "" and comes back as "" after a round trip.
            if (this.rarityName != null && !this.rarityName.equals("")) {
                output.writeString(4, this.rarityName);
            }
            if (this.genreName != null && !this.genreName.equals("")) {
                output.writeString(5, this.genreName);
            }
            if (this.title != null && !this.title.equals("")) {
                output.writeString(6, this.title);
            }
            if (this.biography != null && !this.biography.equals("")) {
                output.writeString(7, this.biography);
            }
            if (this.unlockPhoto != null && !this.unlockPhoto.equals("")) {
                output.writeString(8, this.unlockPhoto);
            }
            if (this.lockPhoto != null && !this.lockPhoto.equals("")) {
                output.writeString(9, this.lockPhoto);
            }
            if (this.unlockPopImage != null && !this.unlockPopImage.equals("")) {
                output.writeString(10, this.unlockPopImage);
            }
            if (this.lockPopImage != null && !this.lockPopImage.equals("")) {
                output.writeString(11, this.lockPopImage);
            }
            // Each non-null Ability is written as its own field-12 record, in array order. Null
            // slots are dropped, so a round trip can return a shorter array than the one sent.
            if (this.ability != null && this.ability.length > 0) {
                for (int i = 0; i < this.ability.length; i++) {
                    Ability element = this.ability[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.genre != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.genre);
            }
            if (this.rarity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.rarity);
            }
            // Each string adds tag + length varint + UTF-8 bytes. A rarityName of three CJK
            // characters is 9 UTF-8 bytes, so it adds 1 + 1 + 9 = 11. A string of 128 bytes or
            // more needs a 2-byte length.
            if (this.rarityName != null && !this.rarityName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.rarityName);
            }
            if (this.genreName != null && !this.genreName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.genreName);
            }
            if (this.title != null && !this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.title);
            }
            if (this.biography != null && !this.biography.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.biography);
            }
            if (this.unlockPhoto != null && !this.unlockPhoto.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.unlockPhoto);
            }
            if (this.lockPhoto != null && !this.lockPhoto.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.lockPhoto);
            }
            if (this.unlockPopImage != null && !this.unlockPopImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.unlockPopImage);
            }
            if (this.lockPopImage != null && !this.lockPopImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.lockPopImage);
            }
            // Each Ability adds its tag, a length prefix and its own serialized size. One with
            // type 1 and value 5 is 4 bytes, so it adds 1 + 1 + 4 = 6. Null slots are skipped here
            // just as in writeTo.
            if (this.ability != null && this.ability.length > 0) {
                for (int i = 0; i < this.ability.length; i++) {
                    Ability element = this.ability[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MusicianInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is used up. Inside an enclosing readMessage
                    // it also returns 0 when the length limit pushed for this record is reached.
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.genre = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.rarity = input.readInt32();
                        break;
                    }
                    // 34 is field 4 with wire type 2 (4 << 3 | 2), the length-delimited form all
                    // string fields here use. readString decodes the bytes as UTF-8 and replaces
                    // the field.
                    case 34: {
                        this.rarityName = input.readString();
                        break;
                    }
                    case 42: {
                        this.genreName = input.readString();
                        break;
                    }
                    case 50: {
                        this.title = input.readString();
                        break;
                    }
                    case 58: {
                        this.biography = input.readString();
                        break;
                    }
                    case 66: {
                        this.unlockPhoto = input.readString();
                        break;
                    }
                    case 74: {
                        this.lockPhoto = input.readString();
                        break;
                    }
                    case 82: {
                        this.unlockPopImage = input.readString();
                        break;
                    }
                    case 90: {
                        this.lockPopImage = input.readString();
                        break;
                    }
                    // 98 is field 12, length-delimited. getRepeatedFieldArrayLength looks ahead,
                    // counts how many tag-98 records follow back to back from here (the current
                    // one included) and then puts the stream back. The array is therefore grown
                    // once per run rather than once per element.
                    case 98: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        // Existing entries are kept and new ones appended, so merging twice into
                        // one object concatenates the lists. A null array counts as length 0 and
                        // skips the copy.
                        int i = this.ability == null ? 0 : this.ability.length;
                        Ability[] newArray = new Ability[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ability, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag, which consumes the
                        // next tag 98 that the look-ahead counted. The last element is not
                        // followed by readTag, so the outer loop reads whatever tag comes after
                        // the run. Example: 2 existing entries and a run of 3 give length 5;
                        // indices 2 and 3 are read here and index 4 after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Ability();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Ability();
                        input.readMessage(newArray[i]);
                        // The field is swapped in only after every element has been read, so an
                        // IOException part-way through leaves the previous array in place.
                        this.ability = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a freshly constructed instance, so ability holds only the records the bytes
         * contain. The two app flags start false.
         */
        public static MusicianInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MusicianInfo(), data);
        }

        public static MusicianInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MusicianInfo().mergeFrom(input);
        }
    }

    /**
     * 区域
     */
    final class DistrictInfo extends MessageNano {
        /**
         * Shared zero-length DistrictInfo array. resourceResp.clear assigns it to district.
         */
        private static volatile DistrictInfo[] _emptyArray;

        /**
         * Fields 1 to 3 are int32 varints, fields 4 to 7 are strings and field 8 is the repeated
         * Ability list. The numbering differs from MusicianInfo's, so the same Ability type sits
         * under tag 66 in this message and under tag 98 there.
         */
        public int id;
        public int unlockHappyniess;
        public int activedOrder;
        public String districtName;
        public String thumbImage;
        public String popImage;
        public String biography;
        public Ability[] ability;

        // Set by the app, not sent: the item is unlocked / newly unlocked.
        public boolean isUnlocked;
        /**
         * The two app flags have no field number. clear leaves them as they were, and mergeFrom
         * never sets them.
         */
        public boolean isNewActivied;

        public static DistrictInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DistrictInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DistrictInfo() {
            clear();
        }

        /**
         * Resets the wire fields to their defaults. cachedSize = -1 discards the size computed for
         * the old values, so a following write recomputes it.
         */
        public DistrictInfo clear() {
            id = 0;
            unlockHappyniess = 0;
            activedOrder = 0;
            districtName = "";
            thumbImage = "";
            popImage = "";
            biography = "";
            ability = Ability.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each int32 is written only when non-zero. A district whose activedOrder is 0
            // therefore reads back the same as one sent without that field.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.unlockHappyniess != 0) {
                output.writeInt32(2, this.unlockHappyniess);
            }
            if (this.activedOrder != 0) {
                output.writeInt32(3, this.activedOrder);
            }
            if (this.districtName != null && !this.districtName.equals("")) {
                output.writeString(4, this.districtName);
            }
            if (this.thumbImage != null && !this.thumbImage.equals("")) {
                output.writeString(5, this.thumbImage);
            }
            if (this.popImage != null && !this.popImage.equals("")) {
                output.writeString(6, this.popImage);
            }
            if (this.biography != null && !this.biography.equals("")) {
                output.writeString(7, this.biography);
            }
            // Abilities are written one record per element under field 8, in array order, and null
            // elements are left out.
            if (this.ability != null && this.ability.length > 0) {
                for (int i = 0; i < this.ability.length; i++) {
                    Ability element = this.ability[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.unlockHappyniess != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.unlockHappyniess);
            }
            if (this.activedOrder != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.activedOrder);
            }
            // Each string adds tag + length + bytes. Example: a districtName of 4 ASCII letters
            // adds 1 + 1 + 4 = 6 bytes; a popImage of 130 bytes adds 1 + 2 + 130 = 133, since a
            // length of 128 or more takes two varint bytes.
            if (this.districtName != null && !this.districtName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.districtName);
            }
            if (this.thumbImage != null && !this.thumbImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.thumbImage);
            }
            if (this.popImage != null && !this.popImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.popImage);
            }
            if (this.biography != null && !this.biography.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.biography);
            }
            // Counts exactly the elements writeTo will write and skips the same null slots, so the
            // two stay in step.
            if (this.ability != null && this.ability.length > 0) {
                for (int i = 0; i < this.ability.length; i++) {
                    Ability element = this.ability[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            return size;
        }

        @Override
        public DistrictInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.id = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.unlockHappyniess = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.activedOrder = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.districtName = input.readString();
                        break;
                    }
                    case 42: {
                        this.thumbImage = input.readString();
                        break;
                    }
                    case 50: {
                        this.popImage = input.readString();
                        break;
                    }
                    case 58: {
                        this.biography = input.readString();
                        break;
                    }
                    // 66 is field 8 with wire type 2 (8 << 3 | 2). As in MusicianInfo, the run is
                    // counted ahead and appended after any abilities already held.
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.ability == null ? 0 : this.ability.length;
                        Ability[] newArray = new Ability[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ability, 0, newArray, 0, i);
                        }
                        // readTag after each element except the last swallows the next tag 66.
                        // Calling it after the last one as well would lose the tag of the field
                        // that follows.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Ability();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Ability();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run has been parsed, so a failure mid-run
                        // leaves ability unchanged.
                        this.ability = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Records with unknown tags are skipped during parsing and not kept, so re-serializing the
         * result does not reproduce them.
         */
        public static DistrictInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DistrictInfo(), data);
        }

        public static DistrictInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DistrictInfo().mergeFrom(input);
        }
    }

    /**
     * 特工解锁条件：某流派音乐家数量
     */
    final class GenreCond extends MessageNano {
        private static volatile GenreCond[] _emptyArray;

        /**
         * Field 1, an int32. A count of 0 is not written and reads back as 0.
         */
        public int number;
        public String genreName;

        public static GenreCond[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenreCond[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GenreCond() {
            clear();
        }

        /**
         * genreName resets to "", so an unset name and an empty one look the same to readers and
         * to writeTo.
         */
        public GenreCond clear() {
            number = 0;
            genreName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.number != 0) {
                output.writeInt32(1, this.number);
            }
            // Written as field 2. An empty name writes nothing, so a GenreCond with number 0 and
            // no name is zero bytes long.
            if (this.genreName != null && !this.genreName.equals("")) {
                output.writeString(2, this.genreName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: number 3 and genreName "ab" give 1 + 1 for field 1 and 1 + 1 + 2 for field
            // 2, 6 bytes in all.
            int size = super.computeSerializedSize();
            if (this.number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.number);
            }
            if (this.genreName != null && !this.genreName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.genreName);
            }
            return size;
        }

        @Override
        public GenreCond mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.number = input.readInt32();
                        break;
                    }
                    // 18 is field 2, length-delimited (2 << 3 | 2). An int32 in field 2 would
                    // instead arrive as tag 16, which this class skips as unknown.
                    case 18: {
                        this.genreName = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Empty input yields number 0 and genreName "", because the first readTag returns 0.
         */
        public static GenreCond parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenreCond(), data);
        }

        public static GenreCond parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GenreCond().mergeFrom(input);
        }
    }

    /**
     * 特工解锁条件：某稀有度音乐家数量
     */
    final class RarityCond extends MessageNano {
        private static volatile RarityCond[] _emptyArray;

        /**
         * Same wire layout as GenreCond (int32 field 1, string field 2), so bytes written by one
         * parse without error as the other. SpyCond tells them apart only by their field numbers.
         */
        public int number;
        public String rarityName;

        public static RarityCond[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RarityCond[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RarityCond() {
            clear();
        }

        public RarityCond clear() {
            number = 0;
            rarityName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.number != 0) {
                output.writeInt32(1, this.number);
            }
            // rarityName is sent only when it is non-null and non-empty, matching the check in
            // computeSerializedSize below.
            if (this.rarityName != null && !this.rarityName.equals("")) {
                output.writeString(2, this.rarityName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: number 1 and an empty rarityName give just 1 + 1 = 2 bytes, since the name
            // is skipped.
            if (this.number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.number);
            }
            if (this.rarityName != null && !this.rarityName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.rarityName);
            }
            return size;
        }

        @Override
        public RarityCond mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.number = input.readInt32();
                        break;
                    }
                    // 18 carries rarityName. readString replaces the field with a new String each
                    // time, so the last occurrence wins.
                    case 18: {
                        this.rarityName = input.readString();
                        break;
                    }
                }
            }
        }

        public static RarityCond parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RarityCond(), data);
        }

        /**
         * Reads until tag 0 or an end-group tag. Inside SpyCond it runs under readMessage's limit,
         * so it stops at the end of the nested record.
         */
        public static RarityCond parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RarityCond().mergeFrom(input);
        }
    }

    /**
     * 特工解锁条件
     */
    final class SpyCond extends MessageNano {
        private static volatile SpyCond[] _emptyArray;

        /**
         * Each sub-condition is an optional nested message. null means absent, and clear restores
         * null rather than an empty instance.
         */
        public GenreCond genre;
        public RarityCond rarity;

        public static SpyCond[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpyCond[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SpyCond() {
            clear();
        }

        public SpyCond clear() {
            genre = null;
            rarity = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A non-null GenreCond is written even when all its fields are defaults. It then
            // becomes tag 10 with length 0, so after a round trip it comes back as a non-null,
            // empty object.
            if (this.genre != null) {
                output.writeMessage(1, this.genre);
            }
            if (this.rarity != null) {
                output.writeMessage(2, this.rarity);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each present sub-message adds its tag, a length prefix and its own size. An empty
            // GenreCond adds 1 + 1 + 0 = 2; one with number 3 and genreName "ab" adds 1 + 1 + 6 =
            // 8.
            if (this.genre != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.genre);
            }
            if (this.rarity != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.rarity);
            }
            return size;
        }

        @Override
        public SpyCond mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 is field 1, length-delimited. An existing genre is reused, so two field-1
                    // records merge field by field into one object instead of the second replacing
                    // the first.
                    case 10: {
                        if (this.genre == null) {
                            this.genre = new GenreCond();
                        }
                        // readMessage reads the length prefix and limits parsing to that many
                        // bytes. The nested mergeFrom therefore stops at the end of the record,
                        // not at the end of the whole input.
                        input.readMessage(this.genre);
                        break;
                    }
                    // 18 is field 2. rarity follows the same create-if-null-then-merge rule as
                    // genre.
                    case 18: {
                        if (this.rarity == null) {
                            this.rarity = new RarityCond();
                        }
                        input.readMessage(this.rarity);
                        break;
                    }
                }
            }
        }

        public static SpyCond parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpyCond(), data);
        }

        public static SpyCond parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpyCond().mergeFrom(input);
        }
    }

    /**
     * 特工
     */
    final class SpyInfo extends MessageNano {
        /**
         * Shared zero-length SpyInfo array. resourceResp.clear assigns it to spy.
         */
        private static volatile SpyInfo[] _emptyArray;

        /**
         * Field numbers: id 1, title 2, biography 3, unlockPhoto 4, lockPhoto 5 and cond 6, which
         * give tags 8, 18, 26, 34, 42 and 50.
         */
        public int id;
        public String title;
        public String biography;
        public String unlockPhoto;
        public String lockPhoto;
        public SpyCond cond;

        // Set by the app, not sent: the item is unlocked / newly unlocked.
        public boolean isUnlocked;
        /**
         * Like isUnlocked, this flag is outside the wire format: clear and mergeFrom leave it as
         * it is.
         */
        public boolean isNewActivied;

        public static SpyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SpyInfo() {
            clear();
        }

        /**
         * cond returns to null, not to an empty SpyCond, so code reading a cleared or freshly
         * parsed SpyInfo must check it before use.
         */
        public SpyInfo clear() {
            id = 0;
            title = "";
            biography = "";
            unlockPhoto = "";
            lockPhoto = "";
            cond = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.title != null && !this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (this.biography != null && !this.biography.equals("")) {
                output.writeString(3, this.biography);
            }
            if (this.unlockPhoto != null && !this.unlockPhoto.equals("")) {
                output.writeString(4, this.unlockPhoto);
            }
            if (this.lockPhoto != null && !this.lockPhoto.equals("")) {
                output.writeString(5, this.lockPhoto);
            }
            // cond is written whenever it is non-null, even when both of its conditions are null.
            // In that case it costs 2 bytes: tag 50 and length 0.
            if (this.cond != null) {
                output.writeMessage(6, this.cond);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.title != null && !this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (this.biography != null && !this.biography.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.biography);
            }
            if (this.unlockPhoto != null && !this.unlockPhoto.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.unlockPhoto);
            }
            if (this.lockPhoto != null && !this.lockPhoto.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.lockPhoto);
            }
            // Example: id 12, title "ab" and an empty cond give 2 + 4 + 2 = 8 bytes.
            if (this.cond != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.cond);
            }
            return size;
        }

        @Override
        public SpyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.biography = input.readString();
                        break;
                    }
                    case 34: {
                        this.unlockPhoto = input.readString();
                        break;
                    }
                    case 42: {
                        this.lockPhoto = input.readString();
                        break;
                    }
                    // 50 is field 6, length-delimited. A second cond record merges into the first
                    // rather than replacing it, because the existing object is reused. That merge
                    // reaches down into its genre and rarity as well.
                    case 50: {
                        if (this.cond == null) {
                            this.cond = new SpyCond();
                        }
                        input.readMessage(this.cond);
                        break;
                    }
                }
            }
        }

        public static SpyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpyInfo(), data);
        }

        /**
         * Starts from a fresh instance, so cond stays null unless tag 50 appears in the input.
         */
        public static SpyInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpyInfo().mergeFrom(input);
        }
    }

    /**
     * 信件（故事）
     */
    final class StoryInfo extends MessageNano {
        /**
         * Shared zero-length StoryInfo array. resourceResp.clear assigns it to story.
         */
        private static volatile StoryInfo[] _emptyArray;

        /**
         * id is field 1. title, content, unlockImg and lockImg are string fields 2 to 5, with tags
         * 18, 26, 34 and 42.
         */
        public int id;
        public String title;
        public String content;
        public String unlockImg;
        public String lockImg;

        // Set by the app, not sent: the item is unlocked / newly unlocked.
        public boolean isUnlocked;
        /**
         * Kept only in memory: clear does not reset it and no tag maps to it.
         */
        public boolean isNewActivied;

        public static StoryInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoryInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StoryInfo() {
            clear();
        }

        public StoryInfo clear() {
            id = 0;
            title = "";
            content = "";
            unlockImg = "";
            lockImg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.title != null && !this.title.equals("")) {
                output.writeString(2, this.title);
            }
            // content is written with a varint length prefix. Text of 128 UTF-8 bytes or more
            // costs 2 bytes of length, and text of 16384 bytes or more costs 3.
            if (this.content != null && !this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (this.unlockImg != null && !this.unlockImg.equals("")) {
                output.writeString(4, this.unlockImg);
            }
            if (this.lockImg != null && !this.lockImg.equals("")) {
                output.writeString(5, this.lockImg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The checks mirror writeTo. Example: id 1 and content of 200 ASCII bytes give 2 + (1
            // + 2 + 200) = 205 bytes.
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.title != null && !this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (this.content != null && !this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            if (this.unlockImg != null && !this.unlockImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.unlockImg);
            }
            if (this.lockImg != null && !this.lockImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.lockImg);
            }
            return size;
        }

        @Override
        public StoryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    // 26 is field 3, length-delimited (3 << 3 | 2). If the same field arrives
                    // twice, the last string read is kept.
                    case 26: {
                        this.content = input.readString();
                        break;
                    }
                    case 34: {
                        this.unlockImg = input.readString();
                        break;
                    }
                    case 42: {
                        this.lockImg = input.readString();
                        break;
                    }
                }
            }
        }

        public static StoryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoryInfo(), data);
        }

        public static StoryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoryInfo().mergeFrom(input);
        }
    }

    /**
     * 观众
     */
    final class AudienceInfo extends MessageNano {
        /**
         * Shared zero-length AudienceInfo array. resourceResp.clear assigns it to audience.
         */
        private static volatile AudienceInfo[] _emptyArray;

        public int id;

        public static AudienceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudienceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudienceInfo() {
            clear();
        }

        public AudienceInfo clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // With id 0 nothing is written and the record is zero bytes. Inside resourceResp it
            // still appears as tag 122 with length 0, and it parses back as an AudienceInfo with
            // id 0.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: id 127 costs 1 + 1 = 2 bytes, while id 128 costs 1 + 2 = 3, because a
            // varint carries 7 bits per byte.
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        @Override
        public AudienceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 is field 1 as a varint. A record for field 1 with wire type 2 would arrive
                    // as tag 10 and be skipped.
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Empty input returns an instance with id 0, since the first readTag returns 0.
         */
        public static AudienceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudienceInfo(), data);
        }

        public static AudienceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudienceInfo().mergeFrom(input);
        }
    }

    /**
     * 对白
     */
    final class DialogueInfo extends MessageNano {
        /**
         * Shared zero-length DialogueInfo array. resourceResp.clear assigns it to dialogue.
         */
        private static volatile DialogueInfo[] _emptyArray;

        public int id;

        public static DialogueInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogueInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DialogueInfo() {
            clear();
        }

        public DialogueInfo clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same one-field layout as AudienceInfo, so each type reads the other's bytes without
            // error. resourceResp keeps them apart by field number, 15 and 16.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Inside resourceResp, each DialogueInfo costs one byte more than an AudienceInfo with
            // the same id, because field 16's tag needs two bytes.
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        @Override
        public DialogueInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 is id. Any later occurrence of tag 8 overwrites the value read earlier.
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static DialogueInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogueInfo(), data);
        }

        public static DialogueInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DialogueInfo().mergeFrom(input);
        }
    }

    /**
     * 用户拥有的音乐家及数量
     */
    final class UserMunsic extends MessageNano {
        /**
         * Shared zero-length UserMunsic array. musicianListResp.clear assigns it to musician.
         */
        private static volatile UserMunsic[] _emptyArray;

        /**
         * musicianId is field 1 and num is field 2, both int32 varints. A num of 0 is not sent, so
         * a count of zero and a missing count look the same to the reader.
         */
        public int musicianId;
        public int num;

        public static UserMunsic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserMunsic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserMunsic() {
            clear();
        }

        public UserMunsic clear() {
            musicianId = 0;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order, but the reader does not depend on order, since mergeFrom
            // dispatches on each tag as it arrives.
            if (this.musicianId != 0) {
                output.writeInt32(1, this.musicianId);
            }
            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: musicianId 7 and num 2 give 2 + 2 = 4 bytes. With num 0, only the 2 bytes
            // of musicianId remain.
            int size = super.computeSerializedSize();
            if (this.musicianId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.musicianId);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }
            return size;
        }

        @Override
        public UserMunsic mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.musicianId = input.readInt32();
                        break;
                    }
                    // 16 is field 2 (2 << 3 | 0), read into num.
                    case 16: {
                        this.num = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserMunsic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserMunsic(), data);
        }

        public static UserMunsic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserMunsic().mergeFrom(input);
        }
    }

    /**
     * 用户解锁的区域
     */
    final class unlockedDistrict extends MessageNano {
        /**
         * Shared zero-length unlockedDistrict array. districtListResp.clear assigns it to
         * districtInfo.
         */
        private static volatile unlockedDistrict[] _emptyArray;

        /**
         * districtId is field 1 and userOrder is field 2, both int32 and both left off the wire
         * when 0.
         */
        public int districtId;
        public int userOrder;

        public static unlockedDistrict[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new unlockedDistrict[0];
                    }
                }
            }
            return _emptyArray;
        }

        public unlockedDistrict() {
            clear();
        }

        public unlockedDistrict clear() {
            districtId = 0;
            userOrder = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.districtId != 0) {
                output.writeInt32(1, this.districtId);
            }
            if (this.userOrder != 0) {
                output.writeInt32(2, this.userOrder);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: districtId 3 and userOrder 200 give 2 + 3 = 5 bytes, because 200 needs a
            // 2-byte varint.
            int size = super.computeSerializedSize();
            if (this.districtId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.districtId);
            }
            if (this.userOrder != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.userOrder);
            }
            return size;
        }

        @Override
        public unlockedDistrict mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8 and 16 map to districtId and userOrder. A later record for the same
                    // field overwrites the earlier one.
                    case 8: {
                        this.districtId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.userOrder = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static unlockedDistrict parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new unlockedDistrict(), data);
        }

        public static unlockedDistrict parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new unlockedDistrict().mergeFrom(input);
        }
    }

    /**
     * 抽奖公告
     */
    final class AnnounceInfo extends MessageNano {
        /**
         * Shared zero-length AnnounceInfo array. announceResp.clear assigns it to info.
         */
        private static volatile AnnounceInfo[] _emptyArray;

        /**
         * dateline travels as an int32 varint. Positive values up to 2^31-1 take at most 5 bytes;
         * negative ones take 10.
         */
        public int dateline;
        public String nickname;
        public String rarityName;
        public String musicianName;

        public static AnnounceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnnounceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnnounceInfo() {
            clear();
        }

        public AnnounceInfo clear() {
            dateline = 0;
            nickname = "";
            rarityName = "";
            musicianName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.dateline != 0) {
                output.writeInt32(1, this.dateline);
            }
            // nickname, rarityName and musicianName are string fields 2 to 4. Each is left out
            // when null or empty.
            if (this.nickname != null && !this.nickname.equals("")) {
                output.writeString(2, this.nickname);
            }
            if (this.rarityName != null && !this.rarityName.equals("")) {
                output.writeString(3, this.rarityName);
            }
            if (this.musicianName != null && !this.musicianName.equals("")) {
                output.writeString(4, this.musicianName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: dateline 1 with all strings empty costs only 2 bytes. Each non-empty string
            // then adds 2 plus its UTF-8 length, while that length stays under 128.
            int size = super.computeSerializedSize();
            if (this.dateline != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.dateline);
            }
            if (this.nickname != null && !this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
            }
            if (this.rarityName != null && !this.rarityName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.rarityName);
            }
            if (this.musicianName != null && !this.musicianName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.musicianName);
            }
            return size;
        }

        @Override
        public AnnounceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 is dateline. 18, 26 and 34 are the length-delimited string fields 2, 3 and
                    // 4.
                    case 8: {
                        this.dateline = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.nickname = input.readString();
                        break;
                    }
                    case 26: {
                        this.rarityName = input.readString();
                        break;
                    }
                    case 34: {
                        this.musicianName = input.readString();
                        break;
                    }
                }
            }
        }

        public static AnnounceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnnounceInfo(), data);
        }

        public static AnnounceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnnounceInfo().mergeFrom(input);
        }
    }

    /**
     * 周排行奖励（推送参数）
     */
    final class RankReward extends MessageNano {
        private static volatile RankReward[] _emptyArray;

        /**
         * Same single-int32 layout as recvRewardReq and weekRankReq, so any of the three parses
         * the others' bytes to the same weekNo.
         */
        public int weekNo;

        public static RankReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankReward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankReward() {
            clear();
        }

        public RankReward clear() {
            weekNo = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.weekNo != 0) {
                output.writeInt32(1, this.weekNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: weekNo 52 costs 1 + 1 = 2 bytes, and weekNo 0 costs nothing.
            if (this.weekNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.weekNo);
            }
            return size;
        }

        @Override
        public RankReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.weekNo = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Empty input yields weekNo 0, the same result as a message that carried weekNo 0.
         */
        public static RankReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankReward(), data);
        }

        public static RankReward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RankReward().mergeFrom(input);
        }
    }

    /**
     * 获取游戏资源
     */
    final class resourceReq extends MessageNano {
        private static volatile resourceReq[] _emptyArray;

        /**
         * Six int32 fields numbered 1 to 6 in declaration order. resourceResp uses the same
         * numbers for its matching version fields, so a request's bytes parse into a response's
         * version fields unchanged.
         */
        public int audienceVer;
        public int dialogueVer;
        public int districtVer;
        public int musicianVer;
        public int spyVer;
        public int storyVer;

        public static resourceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new resourceReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public resourceReq() {
            clear();
        }

        public resourceReq clear() {
            audienceVer = 0;
            dialogueVer = 0;
            districtVer = 0;
            musicianVer = 0;
            spyVer = 0;
            storyVer = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // All six fields are left out when zero, so a request with every version at 0
            // serializes to zero bytes.
            if (this.audienceVer != 0) {
                output.writeInt32(1, this.audienceVer);
            }
            if (this.dialogueVer != 0) {
                output.writeInt32(2, this.dialogueVer);
            }
            if (this.districtVer != 0) {
                output.writeInt32(3, this.districtVer);
            }
            if (this.musicianVer != 0) {
                output.writeInt32(4, this.musicianVer);
            }
            if (this.spyVer != 0) {
                output.writeInt32(5, this.spyVer);
            }
            if (this.storyVer != 0) {
                output.writeInt32(6, this.storyVer);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: audienceVer 3 and storyVer 200, with the others 0, give 2 + 3 = 5 bytes.
            int size = super.computeSerializedSize();
            if (this.audienceVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.audienceVer);
            }
            if (this.dialogueVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.dialogueVer);
            }
            if (this.districtVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.districtVer);
            }
            if (this.musicianVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.musicianVer);
            }
            if (this.spyVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.spyVer);
            }
            if (this.storyVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.storyVer);
            }
            return size;
        }

        @Override
        public resourceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8, 16, 24, 32, 40 and 48 are fields 1 to 6 as varints (n << 3 | 0).
                    case 8: {
                        this.audienceVer = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.dialogueVer = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.districtVer = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.musicianVer = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.spyVer = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.storyVer = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static resourceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new resourceReq(), data);
        }

        public static resourceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new resourceReq().mergeFrom(input);
        }
    }

    /**
     * Response paired with resourceReq. Fields 1 to 6 carry the same versions, fields 7 to 13
     * carry single values, and fields 14 to 19 carry the arrays of MusicianInfo, AudienceInfo,
     * DialogueInfo, DistrictInfo, SpyInfo and StoryInfo.
     */
    final class resourceResp extends MessageNano {
        private static volatile resourceResp[] _emptyArray;

        public int audienceVer;
        public int dialogueVer;
        public int districtVer;
        public int musicianVer;
        public int spyVer;
        public int storyVer;
        public int minEnergy;
        public int minGold;
        public int concertDuration;
        public int energy;
        public int gold;
        public String userGuide;
        /**
         * Field 13, a bool. Only true is written, so false and absent read back the same.
         */
        public boolean isNewUser;
        /**
         * The arrays default to the shared empty instances from each type's emptyArray. Parsing
         * replaces them with new arrays and never fills them in place.
         */
        public MusicianInfo[] musician;
        public AudienceInfo[] audience;
        public DialogueInfo[] dialogue;
        public DistrictInfo[] district;
        public SpyInfo[] spy;
        public StoryInfo[] story;

        public static resourceResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new resourceResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here is what makes the six arrays start non-null; Java's own field
         * defaults would leave them null.
         */
        public resourceResp() {
            clear();
        }

        /**
         * Resets the scalars, userGuide and isNewUser, then points every array back at its shared
         * empty instance. Arrays the caller already holds are not modified, only no longer
         * referenced from here.
         */
        public resourceResp clear() {
            audienceVer = 0;
            dialogueVer = 0;
            districtVer = 0;
            musicianVer = 0;
            spyVer = 0;
            storyVer = 0;
            minEnergy = 0;
            minGold = 0;
            concertDuration = 0;
            energy = 0;
            gold = 0;
            userGuide = "";
            isNewUser = false;
            musician = MusicianInfo.emptyArray();
            audience = AudienceInfo.emptyArray();
            dialogue = DialogueInfo.emptyArray();
            district = DistrictInfo.emptyArray();
            spy = SpyInfo.emptyArray();
            story = StoryInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.audienceVer != 0) {
                output.writeInt32(1, this.audienceVer);
            }
            if (this.dialogueVer != 0) {
                output.writeInt32(2, this.dialogueVer);
            }
            if (this.districtVer != 0) {
                output.writeInt32(3, this.districtVer);
            }
            if (this.musicianVer != 0) {
                output.writeInt32(4, this.musicianVer);
            }
            if (this.spyVer != 0) {
                output.writeInt32(5, this.spyVer);
            }
            if (this.storyVer != 0) {
                output.writeInt32(6, this.storyVer);
            }
            if (this.minEnergy != 0) {
                output.writeInt32(7, this.minEnergy);
            }
            if (this.minGold != 0) {
                output.writeInt32(8, this.minGold);
            }
            if (this.concertDuration != 0) {
                output.writeInt32(9, this.concertDuration);
            }
            if (this.energy != 0) {
                output.writeInt32(10, this.energy);
            }
            if (this.gold != 0) {
                output.writeInt32(11, this.gold);
            }
            if (this.userGuide != null && !this.userGuide.equals("")) {
                output.writeString(12, this.userGuide);
            }
            // writeBool writes tag 104 and one byte, 1 for true.
            if (this.isNewUser != false) {
                output.writeBool(13, this.isNewUser);
            }
            // Fields 14 and 15 have one-byte tags, 114 and 122. Each non-null element becomes its
            // own record, and null slots are dropped.
            if (this.musician != null && this.musician.length > 0) {
                for (int i = 0; i < this.musician.length; i++) {
                    MusicianInfo element = this.musician[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            if (this.audience != null && this.audience.length > 0) {
                for (int i = 0; i < this.audience.length; i++) {
                    AudienceInfo element = this.audience[i];
                    if (element != null) {
                        output.writeMessage(15, element);
                    }
                }
            }
            // From field 16 upward, each tag takes two bytes on the wire, because field numbers
            // above 15 no longer fit with the wire type in one varint byte.
            if (this.dialogue != null && this.dialogue.length > 0) {
                for (int i = 0; i < this.dialogue.length; i++) {
                    DialogueInfo element = this.dialogue[i];
                    if (element != null) {
                        output.writeMessage(16, element);
                    }
                }
            }
            if (this.district != null && this.district.length > 0) {
                for (int i = 0; i < this.district.length; i++) {
                    DistrictInfo element = this.district[i];
                    if (element != null) {
                        output.writeMessage(17, element);
                    }
                }
            }
            if (this.spy != null && this.spy.length > 0) {
                for (int i = 0; i < this.spy.length; i++) {
                    SpyInfo element = this.spy[i];
                    if (element != null) {
                        output.writeMessage(18, element);
                    }
                }
            }
            if (this.story != null && this.story.length > 0) {
                for (int i = 0; i < this.story.length; i++) {
                    StoryInfo element = this.story[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audienceVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.audienceVer);
            }
            if (this.dialogueVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.dialogueVer);
            }
            if (this.districtVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.districtVer);
            }
            if (this.musicianVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.musicianVer);
            }
            if (this.spyVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.spyVer);
            }
            if (this.storyVer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.storyVer);
            }
            if (this.minEnergy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.minEnergy);
            }
            if (this.minGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.minGold);
            }
            if (this.concertDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.concertDuration);
            }
            if (this.energy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.energy);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.gold);
            }
            if (this.userGuide != null && !this.userGuide.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.userGuide);
            }
            // A true isNewUser adds 1 + 1 = 2 bytes; false adds nothing.
            if (this.isNewUser != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.isNewUser);
            }
            // Each MusicianInfo adds 1 tag byte, a length varint and its own size. A MusicianInfo
            // holding only id 1 is 2 bytes, so it adds 1 + 1 + 2 = 4.
            if (this.musician != null && this.musician.length > 0) {
                for (int i = 0; i < this.musician.length; i++) {
                    MusicianInfo element = this.musician[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            if (this.audience != null && this.audience.length > 0) {
                for (int i = 0; i < this.audience.length; i++) {
                    AudienceInfo element = this.audience[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
                    }
                }
            }
            // Fields 16 to 19 count 2 tag bytes per element. A DialogueInfo with id 1 adds 2 + 1 +
            // 2 = 5, against 4 for an AudienceInfo with id 1 in field 15.
            if (this.dialogue != null && this.dialogue.length > 0) {
                for (int i = 0; i < this.dialogue.length; i++) {
                    DialogueInfo element = this.dialogue[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(16, element);
                    }
                }
            }
            if (this.district != null && this.district.length > 0) {
                for (int i = 0; i < this.district.length; i++) {
                    DistrictInfo element = this.district[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(17, element);
                    }
                }
            }
            if (this.spy != null && this.spy.length > 0) {
                for (int i = 0; i < this.spy.length; i++) {
                    SpyInfo element = this.spy[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(18, element);
                    }
                }
            }
            if (this.story != null && this.story.length > 0) {
                for (int i = 0; i < this.story.length; i++) {
                    StoryInfo element = this.story[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            return size;
        }

        @Override
        public resourceResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Records may arrive in any order and any field may repeat. Each case handles one tag,
            // and the loop returns on tag 0.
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
                        this.audienceVer = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.dialogueVer = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.districtVer = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.musicianVer = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.spyVer = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.storyVer = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.minEnergy = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.minGold = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.concertDuration = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.energy = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.gold = input.readInt32();
                        break;
                    }
                    // Here 98 is field 12 as a string (12 << 3 | 2). MusicianInfo uses the same
                    // number for its ability list, but a tag has meaning only within its own
                    // message.
                    case 98: {
                        this.userGuide = input.readString();
                        break;
                    }
                    // 104 is field 13 as a varint (13 << 3 | 0). readBool decodes any non-zero
                    // value as true.
                    case 104: {
                        this.isNewUser = input.readBool();
                        break;
                    }
                    // 114 is field 14, length-delimited. As in MusicianInfo's ability case, the
                    // run of identical tags is counted ahead and appended after any entries
                    // already held.
                    case 114: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = this.musician == null ? 0 : this.musician.length;
                        MusicianInfo[] newArray = new MusicianInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.musician, 0, newArray, 0, i);
                        }
                        // readTag after each element but the last consumes the next 114 of the
                        // run. The final element leaves the following tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MusicianInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MusicianInfo();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run has been parsed, so an IOException
                        // mid-run leaves musician as it was.
                        this.musician = newArray;
                        break;
                    }
                    // 122 is field 15 (15 << 3 | 2), the last field in this message whose tag fits
                    // in one byte.
                    case 122: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = this.audience == null ? 0 : this.audience.length;
                        AudienceInfo[] newArray = new AudienceInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.audience, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AudienceInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AudienceInfo();
                        input.readMessage(newArray[i]);
                        this.audience = newArray;
                        break;
                    }
                    // 130 is field 16 (16 << 3 | 2) and takes two bytes on the wire. readTag
                    // returns the decoded number, so it matches here as a plain int.
                    case 130: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        int i = this.dialogue == null ? 0 : this.dialogue.length;
                        DialogueInfo[] newArray = new DialogueInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dialogue, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DialogueInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DialogueInfo();
                        input.readMessage(newArray[i]);
                        this.dialogue = newArray;
                        break;
                    }
                    // 138 is field 17. The look-ahead counts a run of DistrictInfo records, and
                    // each may hold its own run of Ability records, parsed by its mergeFrom under
                    // readMessage's length limit.
                    case 138: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                        int i = this.district == null ? 0 : this.district.length;
                        DistrictInfo[] newArray = new DistrictInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.district, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DistrictInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DistrictInfo();
                        input.readMessage(newArray[i]);
                        this.district = newArray;
                        break;
                    }
                    // 146 is field 18. Each SpyInfo may carry a nested SpyCond, parsed inside the
                    // same length limit as its parent record.
                    case 146: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i = this.spy == null ? 0 : this.spy.length;
                        SpyInfo[] newArray = new SpyInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.spy, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SpyInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SpyInfo();
                        input.readMessage(newArray[i]);
                        this.spy = newArray;
                        break;
                    }
                    // 154 is field 19, the highest field number in this message.
                    case 154: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = this.story == null ? 0 : this.story.length;
                        StoryInfo[] newArray = new StoryInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.story, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new StoryInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new StoryInfo();
                        input.readMessage(newArray[i]);
                        this.story = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Starting from a fresh instance means every array begins as the shared empty one and ends
         * up holding only the records in data.
         */
        public static resourceResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new resourceResp(), data);
        }

        public static resourceResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new resourceResp().mergeFrom(input);
        }
    }

    /**
     * 新用户初始化游戏
     */
    final class initialGameReq extends MessageNano {
        private static volatile initialGameReq[] _emptyArray;

        public static initialGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new initialGameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Neither writeTo nor computeSerializedSize is overridden here, so serializing uses the
         * MessageNano base methods.
         */
        public initialGameReq() {
            clear();
        }

        /**
         * There are no fields to reset; only the cached size is marked stale.
         */
        public initialGameReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * No tag is known, so every record goes through parseUnknownField and is discarded. The
         * result carries no data, whatever the input.
         */
        @Override
        public initialGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static initialGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new initialGameReq(), data);
        }

        public static initialGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new initialGameReq().mergeFrom(input);
        }
    }

    /**
     * Reply with no fields and the same shape as initialGameReq. Any bytes parse to an instance
     * that holds nothing.
     */
    final class initialGameResp extends MessageNano {
        private static volatile initialGameResp[] _emptyArray;

        public static initialGameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new initialGameResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public initialGameResp() {
            clear();
        }

        public initialGameResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until the end of input or an end-group tag and discards each record it meets.
         */
        @Override
        public initialGameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static initialGameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new initialGameResp(), data);
        }

        public static initialGameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new initialGameResp().mergeFrom(input);
        }
    }

    /**
     * 已解锁的音乐家
     */
    final class musicianListReq extends MessageNano {
        private static volatile musicianListReq[] _emptyArray;

        public static musicianListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new musicianListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public musicianListReq() {
            clear();
        }

        /**
         * No wire fields. clear still exists so the constructor and reuse follow the same pattern
         * as the other messages.
         */
        public musicianListReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is skipped, so the message's content is the same whatever bytes arrive.
         */
        @Override
        public musicianListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static musicianListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new musicianListReq(), data);
        }

        public static musicianListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new musicianListReq().mergeFrom(input);
        }
    }

    /**
     * Reply listing UserMunsic records as repeated message field 1.
     */
    final class musicianListResp extends MessageNano {
        private static volatile musicianListResp[] _emptyArray;

        /**
         * clear points this at the shared empty UserMunsic array. Callers may still assign null,
         * which writeTo and computeSerializedSize treat as an empty list.
         */
        public UserMunsic[] musician;

        public static musicianListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new musicianListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public musicianListResp() {
            clear();
        }

        public musicianListResp clear() {
            musician = UserMunsic.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null UserMunsic is written as its own field-1 record with tag 10.
            if (this.musician != null && this.musician.length > 0) {
                for (int i = 0; i < this.musician.length; i++) {
                    UserMunsic element = this.musician[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: one UserMunsic with musicianId 7 and num 2 is 4 bytes, so it adds 1 + 1 + 4
            // = 6.
            if (this.musician != null && this.musician.length > 0) {
                for (int i = 0; i < this.musician.length; i++) {
                    UserMunsic element = this.musician[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public musicianListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 is field 1, length-delimited. The run is counted ahead and appended to
                    // any entries already present.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.musician == null ? 0 : this.musician.length;
                        UserMunsic[] newArray = new UserMunsic[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.musician, 0, newArray, 0, i);
                        }
                        // Between elements, readTag consumes the next tag 10 of the run; it is not
                        // called after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserMunsic();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserMunsic();
                        input.readMessage(newArray[i]);
                        this.musician = newArray;
                        break;
                    }
                }
            }
        }

        public static musicianListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new musicianListResp(), data);
        }

        public static musicianListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new musicianListResp().mergeFrom(input);
        }
    }

    /**
     * 已解锁的区域
     */
    final class districtListReq extends MessageNano {
        private static volatile districtListReq[] _emptyArray;

        public static districtListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new districtListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public districtListReq() {
            clear();
        }

        public districtListReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * No field is defined, so mergeFrom consumes and ignores the whole input.
         */
        @Override
        public districtListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static districtListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new districtListReq(), data);
        }

        public static districtListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new districtListReq().mergeFrom(input);
        }
    }

    /**
     * Reply holding repeated unlockedDistrict messages in field 1, tag 10.
     */
    final class districtListResp extends MessageNano {
        private static volatile districtListResp[] _emptyArray;

        /**
         * clear resets this to the shared empty array, and parsing replaces it with a new array.
         */
        public unlockedDistrict[] districtInfo;

        public static districtListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new districtListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public districtListResp() {
            clear();
        }

        public districtListResp clear() {
            districtInfo = unlockedDistrict.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are written in array order, one record each, and null slots are skipped.
            if (this.districtInfo != null && this.districtInfo.length > 0) {
                for (int i = 0; i < this.districtInfo.length; i++) {
                    unlockedDistrict element = this.districtInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: an entry with districtId 3 and userOrder 200 is 5 bytes, so it adds 1 + 1 +
            // 5 = 7.
            if (this.districtInfo != null && this.districtInfo.length > 0) {
                for (int i = 0; i < this.districtInfo.length; i++) {
                    unlockedDistrict element = this.districtInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public districtListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Appends a run of consecutive tag-10 records. A second run that is not
                    // adjacent to the first is appended by a later pass through this case.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.districtInfo == null ? 0 : this.districtInfo.length;
                        unlockedDistrict[] newArray = new unlockedDistrict[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.districtInfo, 0, newArray, 0, i);
                        }
                        // Between elements, readTag consumes the next identical tag. The last
                        // element leaves the following tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new unlockedDistrict();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new unlockedDistrict();
                        input.readMessage(newArray[i]);
                        this.districtInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static districtListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new districtListResp(), data);
        }

        public static districtListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new districtListResp().mergeFrom(input);
        }
    }

    /**
     * 已解锁的特工
     */
    final class spyListReq extends MessageNano {
        private static volatile spyListReq[] _emptyArray;

        public static spyListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new spyListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public spyListReq() {
            clear();
        }

        public spyListReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is unknown here and is skipped until the input ends.
         */
        @Override
        public spyListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static spyListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new spyListReq(), data);
        }

        public static spyListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new spyListReq().mergeFrom(input);
        }
    }

    final class spyListResp extends MessageNano {
        private static volatile spyListResp[] _emptyArray;

        /**
         * Repeated int32 field 1. writeTo always sends one tag-8 record per element, while
         * mergeFrom accepts both that form and the packed form under tag 10.
         */
        public int[] spyId;

        public static spyListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new spyListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public spyListResp() {
            clear();
        }

        public spyListResp clear() {
            // Shared empty int array from WireFormatNano. Parsing allocates a new array and never
            // writes into this one.
            spyId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are written unpacked and unfiltered, so a 0 in the array is still sent,
            // unlike a single int32 field.
            if (this.spyId != null && this.spyId.length > 0) {
                for (int i = 0; i < this.spyId.length; i++) {
                    output.writeInt32(1, this.spyId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.spyId != null && this.spyId.length > 0) {
                // Each element costs one tag byte, since field 1's tag fits in one byte, plus its
                // varint. Example: {5, 300} gives 1 + 2 = 3 data bytes and 2 tag bytes, so 5; an
                // element of -1 alone costs 1 + 10 = 11.
                int dataSize = 0;
                for (int i = 0; i < this.spyId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.spyId[i]);
                }
                size += dataSize;
                size += 1 * this.spyId.length;
            }
            return size;
        }

        @Override
        public spyListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Unpacked run: the look-ahead counts consecutive tag-8 values, the array
                        // grows once, and readTag between values consumes each following tag 8.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.spyId == null ? 0 : this.spyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.spyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.spyId = newArray;
                        break;
                    }
                    // 10 is the same field 1 in packed form (wire type 2): one length prefix, then
                    // bare varints with no tag between them.
                    case 10: {
                        int length = input.readRawVarint32();
                        // pushLimit makes the stream report end of data at the end of the block,
                        // which stops the counting loop. popLimit below restores the outer limit
                        // that pushLimit returns.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // The first pass counts values without storing them, then rewinds to
                        // startPos so the second pass can fill an array of exact size. Example:
                        // block bytes 05 AC 02 hold 2 values, 5 and 300.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.spyId == null ? 0 : this.spyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.spyId, 0, newArray, 0, i);
                        }
                        // No readTag here, because packed values carry no per-element tag. The
                        // loop fills every new slot, including the last.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.spyId = newArray;
                        // Popped only after the last value is read. Popping earlier would let
                        // later reads run past the block into the next field.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static spyListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new spyListResp(), data);
        }

        public static spyListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new spyListResp().mergeFrom(input);
        }
    }

    /**
     * 已解锁的信件
     */
    final class storyListReq extends MessageNano {
        private static volatile storyListReq[] _emptyArray;

        public static storyListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new storyListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public storyListReq() {
            clear();
        }

        public storyListReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Discards every record it reads and returns the same empty message.
         */
        @Override
        public storyListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static storyListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new storyListReq(), data);
        }

        public static storyListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new storyListReq().mergeFrom(input);
        }
    }

    final class storyListResp extends MessageNano {
        private static volatile storyListResp[] _emptyArray;

        /**
         * Repeated int32 field 1, the same layout as spyListResp.spyId, so either message parses
         * the other's bytes into its id array.
         */
        public int[] storyId;

        public static storyListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new storyListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public storyListResp() {
            clear();
        }

        public storyListResp clear() {
            storyId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // One tag-8 record per id, zeros and duplicates included.
            if (this.storyId != null && this.storyId.length > 0) {
                for (int i = 0; i < this.storyId.length; i++) {
                    output.writeInt32(1, this.storyId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: ids {1, 2, 3} cost 3 data bytes plus 3 tag bytes, 6 in all.
            if (this.storyId != null && this.storyId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.storyId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.storyId[i]);
                }
                size += dataSize;
                size += 1 * this.storyId.length;
            }
            return size;
        }

        @Override
        public storyListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 is the unpacked form: each value is preceded by its own tag, and readTag
                    // between values consumes it.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.storyId == null ? 0 : this.storyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.storyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.storyId = newArray;
                        break;
                    }
                    // 10 is the packed form of the same field. Both cases append to storyId, so a
                    // mix of packed and unpacked runs is concatenated in arrival order.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The counting pass only advances the stream; rewindToPosition then
                        // returns to the first value so nothing is lost.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.storyId == null ? 0 : this.storyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.storyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.storyId = newArray;
                        // Restores the outer limit saved by pushLimit, so parsing continues with
                        // the next field.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static storyListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new storyListResp(), data);
        }

        public static storyListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new storyListResp().mergeFrom(input);
        }
    }

    /**
     * 开始演奏会
     */
    final class startGameReq extends MessageNano {
        private static volatile startGameReq[] _emptyArray;

        /**
         * Repeated int32 field 1, written unpacked. startGameResp.musicianId uses field 5 instead,
         * so the two arrays do not share a wire layout.
         */
        public int[] musicianId;

        public static startGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new startGameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public startGameReq() {
            clear();
        }

        public startGameReq clear() {
            musicianId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Every element is written, including 0 and duplicates; nothing is removed here.
            if (this.musicianId != null && this.musicianId.length > 0) {
                for (int i = 0; i < this.musicianId.length; i++) {
                    output.writeInt32(1, this.musicianId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: ids {3, 7} cost 2 data bytes plus 2 tag bytes, 4 in all. An empty or null
            // array costs nothing.
            if (this.musicianId != null && this.musicianId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.musicianId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.musicianId[i]);
                }
                size += dataSize;
                size += 1 * this.musicianId.length;
            }
            return size;
        }

        @Override
        public startGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 is the unpacked form. arrayLength covers a run of adjacent tag-8 values,
                    // and the array grows once for the whole run.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.musicianId == null ? 0 : this.musicianId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.musicianId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.musicianId = newArray;
                        break;
                    }
                    // 10 is the packed form. The values are counted within the pushed limit, the
                    // stream is rewound, and the values are then read into the new slots after any
                    // existing ids.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.musicianId == null ? 0 : this.musicianId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.musicianId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.musicianId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static startGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new startGameReq(), data);
        }

        public static startGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new startGameReq().mergeFrom(input);
        }
    }

    /**
     * Reply to startGameReq with four int32 scalars in fields 1 to 4 and two repeated int32 lists:
     * musicianId in field 5 and spyId in field 6.
     */
    final class startGameResp extends MessageNano {
        private static volatile startGameResp[] _emptyArray;

        public int concertId;
        public int districtId;
        public int velocity;
        public int growth;
        /**
         * Both lists default to WireFormatNano's shared empty int array and are written unpacked.
         */
        public int[] musicianId;
        public int[] spyId;

        public static startGameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new startGameResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public startGameResp() {
            clear();
        }

        public startGameResp clear() {
            concertId = 0;
            districtId = 0;
            velocity = 0;
            growth = 0;
            musicianId = WireFormatNano.EMPTY_INT_ARRAY;
            spyId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.concertId != 0) {
                output.writeInt32(1, this.concertId);
            }
            if (this.districtId != 0) {
                output.writeInt32(2, this.districtId);
            }
            if (this.velocity != 0) {
                output.writeInt32(3, this.velocity);
            }
            if (this.growth != 0) {
                output.writeInt32(4, this.growth);
            }
            // Each field-5 element is sent as its own tag-40 record and each field-6 element as
            // tag 48. Zeros in the arrays are still sent.
            if (this.musicianId != null && this.musicianId.length > 0) {
                for (int i = 0; i < this.musicianId.length; i++) {
                    output.writeInt32(5, this.musicianId[i]);
                }
            }
            if (this.spyId != null && this.spyId.length > 0) {
                for (int i = 0; i < this.spyId.length; i++) {
                    output.writeInt32(6, this.spyId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.concertId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.concertId);
            }
            if (this.districtId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.districtId);
            }
            if (this.velocity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.velocity);
            }
            if (this.growth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.growth);
            }
            // Both lists count 1 tag byte per element, which holds because fields 5 and 6 have
            // one-byte tags. Example: musicianId {3, 7} and spyId {1} add 4 + 2 = 6 bytes.
            if (this.musicianId != null && this.musicianId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.musicianId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.musicianId[i]);
                }
                size += dataSize;
                size += 1 * this.musicianId.length;
            }
            if (this.spyId != null && this.spyId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.spyId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.spyId[i]);
                }
                size += dataSize;
                size += 1 * this.spyId.length;
            }
            return size;
        }

        @Override
        public startGameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.concertId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.districtId = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.velocity = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.growth = input.readInt32();
                        break;
                    }
                    // 40 is field 5 unpacked (5 << 3 | 0). The run is counted, the array grows
                    // once, and readTag consumes each following 40.
                    case 40: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int i = this.musicianId == null ? 0 : this.musicianId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.musicianId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.musicianId = newArray;
                        break;
                    }
                    // 42 is field 5 packed (5 << 3 | 2). The values are counted under a pushed
                    // limit, the stream is rewound, and the values are read.
                    case 42: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.musicianId == null ? 0 : this.musicianId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.musicianId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.musicianId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // 48 and 50 repeat the same two forms for spyId, field 6.
                    case 48: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int i = this.spyId == null ? 0 : this.spyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.spyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.spyId = newArray;
                        break;
                    }
                    // Packed spyId: the limit is pushed before counting and popped after reading,
                    // so parsing of the outer message resumes right after this block.
                    case 50: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.spyId == null ? 0 : this.spyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.spyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.spyId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static startGameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new startGameResp(), data);
        }

        public static startGameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new startGameResp().mergeFrom(input);
        }
    }

    /**
     * 结束演奏会
     */
    final class endGameReq extends MessageNano {
        private static volatile endGameReq[] _emptyArray;

        /**
         * concertId is field 1 and happyness is field 2, both int32 and both left off the wire
         * when 0.
         */
        public int concertId;
        public int happyness;

        public static endGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new endGameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public endGameReq() {
            clear();
        }

        public endGameReq clear() {
            concertId = 0;
            happyness = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A happyness of 0 is omitted, so the receiver sees 0 whether or not it was sent.
            if (this.concertId != 0) {
                output.writeInt32(1, this.concertId);
            }
            if (this.happyness != 0) {
                output.writeInt32(2, this.happyness);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: concertId 1000 and happyness 50 give 1 + 2 and 1 + 1, so 5 bytes.
            int size = super.computeSerializedSize();
            if (this.concertId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.concertId);
            }
            if (this.happyness != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.happyness);
            }
            return size;
        }

        @Override
        public endGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8 and 16 are the two varint fields; all other tags are skipped.
                    case 8: {
                        this.concertId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.happyness = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static endGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new endGameReq(), data);
        }

        public static endGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new endGameReq().mergeFrom(input);
        }
    }

    /**
     * Reply with four int32 fields numbered 1 to 4 in declaration order: district, nowDistrict,
     * happyness and spy.
     */
    final class endGameResp extends MessageNano {
        private static volatile endGameResp[] _emptyArray;

        public int district;
        public int nowDistrict;
        public int happyness;
        public int spy;

        public static endGameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new endGameResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public endGameResp() {
            clear();
        }

        public endGameResp clear() {
            district = 0;
            nowDistrict = 0;
            happyness = 0;
            spy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is sent only when non-zero, so a reply carrying all zeros serializes to
            // zero bytes.
            if (this.district != 0) {
                output.writeInt32(1, this.district);
            }
            if (this.nowDistrict != 0) {
                output.writeInt32(2, this.nowDistrict);
            }
            if (this.happyness != 0) {
                output.writeInt32(3, this.happyness);
            }
            if (this.spy != 0) {
                output.writeInt32(4, this.spy);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: district 2 and nowDistrict 3, with the rest 0, give 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (this.district != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.district);
            }
            if (this.nowDistrict != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.nowDistrict);
            }
            if (this.happyness != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.happyness);
            }
            if (this.spy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.spy);
            }
            return size;
        }

        @Override
        public endGameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8, 16, 24 and 32 map to fields 1 to 4, and a repeated occurrence
                    // overwrites the earlier value.
                    case 8: {
                        this.district = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.nowDistrict = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.happyness = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.spy = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static endGameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new endGameResp(), data);
        }

        public static endGameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new endGameResp().mergeFrom(input);
        }
    }

    /**
     * 抽奖公告列表
     */
    final class announceReq extends MessageNano {
        private static volatile announceReq[] _emptyArray;

        public static announceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new announceReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public announceReq() {
            clear();
        }

        public announceReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every record is unknown and discarded. Only the end of input or an end-group tag ends
         * the loop.
         */
        @Override
        public announceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static announceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new announceReq(), data);
        }

        public static announceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new announceReq().mergeFrom(input);
        }
    }

    final class announceResp extends MessageNano {
        private static volatile announceResp[] _emptyArray;

        /**
         * Repeated AnnounceInfo in field 1. clear resets it to the shared empty AnnounceInfo
         * array.
         */
        public AnnounceInfo[] info;

        public static announceResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new announceResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public announceResp() {
            clear();
        }

        public announceResp clear() {
            info = AnnounceInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null entry is sent as one tag-10 record, in array order; null entries are
            // left out.
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    AnnounceInfo element = this.info[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: an AnnounceInfo with dateline 1 and nickname "ab" is 2 + 4 = 6 bytes, so it
            // adds 1 + 1 + 6 = 8.
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    AnnounceInfo element = this.info[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public announceResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 is field 1, length-delimited. A run of adjacent entries is counted and
                    // then appended after any entries already held.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.info == null ? 0 : this.info.length;
                        AnnounceInfo[] newArray = new AnnounceInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.info, 0, newArray, 0, i);
                        }
                        // Each new AnnounceInfo is parsed within readMessage's length limit, and
                        // readTag between entries consumes the next tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AnnounceInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AnnounceInfo();
                        input.readMessage(newArray[i]);
                        this.info = newArray;
                        break;
                    }
                }
            }
        }

        public static announceResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new announceResp(), data);
        }

        public static announceResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new announceResp().mergeFrom(input);
        }
    }

    /**
     * 抽奖
     */
    final class doRouletteReq extends MessageNano {
        private static volatile doRouletteReq[] _emptyArray;

        public static doRouletteReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new doRouletteReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public doRouletteReq() {
            clear();
        }

        /**
         * Resets only cachedSize, since there are no wire fields.
         */
        public doRouletteReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public doRouletteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static doRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new doRouletteReq(), data);
        }

        public static doRouletteReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new doRouletteReq().mergeFrom(input);
        }
    }

    final class doRouletteResp extends MessageNano {
        private static volatile doRouletteResp[] _emptyArray;

        /**
         * Single int32 field 1. A musicianId of 0 is not sent and reads back as 0.
         */
        public int musicianId;

        public static doRouletteResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new doRouletteResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public doRouletteResp() {
            clear();
        }

        public doRouletteResp clear() {
            musicianId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.musicianId != 0) {
                output.writeInt32(1, this.musicianId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: musicianId 300 adds 1 + 2 = 3 bytes.
            if (this.musicianId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.musicianId);
            }
            return size;
        }

        @Override
        public doRouletteResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 is field 1 as a varint; a later occurrence overwrites the earlier one.
                    case 8: {
                        this.musicianId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static doRouletteResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new doRouletteResp(), data);
        }

        public static doRouletteResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new doRouletteResp().mergeFrom(input);
        }
    }

    /**
     * 领取周排行奖励
     */
    final class recvRewardReq extends MessageNano {
        private static volatile recvRewardReq[] _emptyArray;

        /**
         * int32 field 1, the same layout as RankReward and weekRankReq.
         */
        public int weekNo;

        public static recvRewardReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new recvRewardReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public recvRewardReq() {
            clear();
        }

        public recvRewardReq clear() {
            weekNo = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.weekNo != 0) {
                output.writeInt32(1, this.weekNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: weekNo 12 adds 1 + 1 = 2 bytes, and weekNo 0 adds nothing.
            if (this.weekNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.weekNo);
            }
            return size;
        }

        @Override
        public recvRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 is weekNo; every other tag is skipped.
                    case 8: {
                        this.weekNo = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static recvRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new recvRewardReq(), data);
        }

        public static recvRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new recvRewardReq().mergeFrom(input);
        }
    }

    final class recvRewardResp extends MessageNano {
        private static volatile recvRewardResp[] _emptyArray;

        public static recvRewardResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new recvRewardResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public recvRewardResp() {
            clear();
        }

        public recvRewardResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * No fields are defined, so every record is read past and dropped.
         */
        @Override
        public recvRewardResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static recvRewardResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new recvRewardResp(), data);
        }

        public static recvRewardResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new recvRewardResp().mergeFrom(input);
        }
    }

    /**
     * 周排行
     */
    final class weekRankReq extends MessageNano {
        private static volatile weekRankReq[] _emptyArray;

        /**
         * Field 1, an int32. 0 is not sent, so a request with weekNo 0 and one with no weekNo
         * produce the same bytes.
         */
        public int weekNo;

        public static weekRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new weekRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public weekRankReq() {
            clear();
        }

        public weekRankReq clear() {
            weekNo = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.weekNo != 0) {
                output.writeInt32(1, this.weekNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: weekNo 128 needs a 2-byte varint, so it adds 1 + 2 = 3 bytes.
            if (this.weekNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.weekNo);
            }
            return size;
        }

        @Override
        public weekRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.weekNo = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static weekRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new weekRankReq(), data);
        }

        public static weekRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new weekRankReq().mergeFrom(input);
        }
    }

    /**
     * Reply with a repeated Data.RankInfo list in field 1 and a single optional Data.RankInfo,
     * myinfo, in field 2.
     */
    final class weekRankResp extends MessageNano {
        private static volatile weekRankResp[] _emptyArray;

        public Data.RankInfo[] info;
        /**
         * null means absent, and clear sets it back to null. A non-null myinfo is written even
         * when all its fields are defaults.
         */
        public Data.RankInfo myinfo;

        public static weekRankResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new weekRankResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public weekRankResp() {
            clear();
        }

        public weekRankResp clear() {
            info = Data.RankInfo.emptyArray();
            myinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each info entry is sent as one tag-10 record; null entries are skipped.
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    Data.RankInfo element = this.info[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // myinfo is written after the list, as tag 18. Its position does not matter to
            // mergeFrom, which dispatches on tags.
            if (this.myinfo != null) {
                output.writeMessage(2, this.myinfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    Data.RankInfo element = this.info[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // When present, myinfo adds its tag, a length prefix and its own size.
            if (this.myinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.myinfo);
            }
            return size;
        }

        @Override
        public weekRankResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 appends a run of Data.RankInfo entries after any already in info.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.info == null ? 0 : this.info.length;
                        Data.RankInfo[] newArray = new Data.RankInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.info, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.RankInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Data.RankInfo();
                        input.readMessage(newArray[i]);
                        this.info = newArray;
                        break;
                    }
                    // 18 reuses an existing myinfo, so two field-2 records merge into one object.
                    case 18: {
                        if (this.myinfo == null) {
                            this.myinfo = new Data.RankInfo();
                        }
                        input.readMessage(this.myinfo);
                        break;
                    }
                }
            }
        }

        public static weekRankResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new weekRankResp(), data);
        }

        public static weekRankResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new weekRankResp().mergeFrom(input);
        }
    }

    /**
     * 总排行
     */
    final class totalRankReq extends MessageNano {
        private static volatile totalRankReq[] _emptyArray;

        public static totalRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new totalRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public totalRankReq() {
            clear();
        }

        public totalRankReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every record, so the returned message holds nothing.
         */
        @Override
        public totalRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static totalRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new totalRankReq(), data);
        }

        public static totalRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new totalRankReq().mergeFrom(input);
        }
    }

    /**
     * Same wire layout as weekRankResp (list in field 1, myinfo in field 2), so either message
     * parses the other's bytes.
     */
    final class totalRankResp extends MessageNano {
        private static volatile totalRankResp[] _emptyArray;

        /**
         * Holds the shared empty array after clear. It is replaced with a new array each time a
         * run of tag-10 records is parsed.
         */
        public Data.RankInfo[] info;
        public Data.RankInfo myinfo;

        public static totalRankResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new totalRankResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public totalRankResp() {
            clear();
        }

        public totalRankResp clear() {
            info = Data.RankInfo.emptyArray();
            myinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Entries are sent in order, one record each, with null slots dropped.
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    Data.RankInfo element = this.info[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.myinfo != null) {
                output.writeMessage(2, this.myinfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null && this.info.length > 0) {
                for (int i = 0; i < this.info.length; i++) {
                    Data.RankInfo element = this.info[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // Example: an empty myinfo still costs 2 bytes, tag 18 and length 0.
            if (this.myinfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.myinfo);
            }
            return size;
        }

        @Override
        public totalRankResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A run of tag-10 records is counted ahead, appended after the existing
                    // entries, and assigned to info only once fully read.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.info == null ? 0 : this.info.length;
                        Data.RankInfo[] newArray = new Data.RankInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.info, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Data.RankInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Data.RankInfo();
                        input.readMessage(newArray[i]);
                        this.info = newArray;
                        break;
                    }
                    // Creates myinfo on the first field-2 record and merges any later ones into
                    // it.
                    case 18: {
                        if (this.myinfo == null) {
                            this.myinfo = new Data.RankInfo();
                        }
                        input.readMessage(this.myinfo);
                        break;
                    }
                }
            }
        }

        public static totalRankResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new totalRankResp(), data);
        }

        /**
         * A fresh instance means myinfo stays null unless the input contains tag 18.
         */
        public static totalRankResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new totalRankResp().mergeFrom(input);
        }
    }
}
