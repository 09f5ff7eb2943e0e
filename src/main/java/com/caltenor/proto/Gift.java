/*
 * Defines protobuf-nano messages for a gift list exchange: a request with no fields, a response
 * carrying a repeated list of records, and the record type itself, which holds four integers and
 * three strings. Each message calls clear() in its constructor to reach its defaults. It sizes
 * itself in computeSerializedSize and serializes in writeTo, using the same field numbers and the
 * same conditions in both. It reads tag by tag in mergeFrom until tag 0, or until an unknown field
 * cannot be skipped. The response nests Gifts records as field 1 and appends to its array while
 * parsing, so merging into a used instance extends the list instead of replacing it.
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
 * 礼物相关请求和应答Proto
 */
public interface Gift {

	/**
	 * Record with int32 fields 1 to 4 and string fields 5 to 7; every field is written even when
	 * it is zero or empty, so an all-default record still takes bytes on the wire.
	 */
	static final class Gifts extends MessageNano {
		private static volatile Gifts[] _emptyArray;
		public int giftId;
        public int maxNum;
        public int gold;
        public int energy;
        public String image;
        public String description;
        public String title;
        
		/**
		 * Double-checked lazy init: the unlocked null test avoids the lock once the array exists,
		 * the second test inside the lock stops two threads from both assigning, and volatile
		 * makes the assigned array visible to other threads; every call returns the same shared
		 * zero-length instance.
		 */
		public static Gifts[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Gifts[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Starts from zeros and empty strings, the same values writeTo emits for a record nobody
		 * filled in.
		 */
		public Gifts() {
			clear();
		}
        
		public static Gifts parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new Gifts().mergeFrom(input);
		}
		
		/**
		 * Parses a complete byte array into a fresh record; malformed input is reported as
		 * InvalidProtocolBufferNanoException instead of a plain IOException.
		 */
		public static Gifts parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Gifts(), data);
		}
		
		public Gifts clear() {
			giftId = 0;
            maxNum = 0;
            gold = 0;
            energy = 0;
            image = "";
            description = "";
            title = "";
			// -1 marks the cached serialized size as unknown, so MessageNano recomputes it after
			// the fields have been reset.
			cachedSize = -1;
			return this;
		}
		
		@Override
		protected int computeSerializedSize() {
			// Must cover exactly the fields writeTo writes, in the same form; otherwise the length
			// prefix fetchGiftListResp computes for each nested record will not match the bytes
			// actually written.
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, maxNum);
            size += CodedOutputByteBufferNano.computeInt32Size(3, gold);
            size += CodedOutputByteBufferNano.computeInt32Size(4, energy);
            size += CodedOutputByteBufferNano.computeStringSize(5, image);
            size += CodedOutputByteBufferNano.computeStringSize(6, description);
            size += CodedOutputByteBufferNano.computeStringSize(7, title);
			return size;
		}
		
		@Override
		public Gifts mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// A tag is the field number shifted left 3 bits, ORed with the wire type: 8 is
				// field 1 as a varint, and 42 is (5<<3)|2, field 5 length-delimited. Tag 0 means
				// end of input. Unknown tags are skipped, and if skipping returns false, parsing
				// stops with what was read so far. A repeated scalar tag overwrites the earlier
				// value, so the last occurrence wins.
				switch (tag) {
				case 0:
					return this;
				default:
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				case 8:
					giftId = input.readInt32();
					break;
                case 16:
                    maxNum = input.readInt32();
                    break;
                case 24:
                    gold = input.readInt32();
                    break;
                case 32:
                    energy = input.readInt32();
                    break;
                case 42:
                    image = input.readString();
                    break;
                case 50:
                    description = input.readString();
                    break;
                case 58:
                    title = input.readString();
                    break;
				}
			}
		}
		
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, giftId);
            output.writeInt32(2, maxNum);
            output.writeInt32(3, gold);
            output.writeInt32(4, energy);
            output.writeString(5, image);
            output.writeString(6, description);
            output.writeString(7, title);
			super.writeTo(output);
		}
	}

	/**
	 * Message with no fields: mergeFrom skips every tag until end of input, so any payload parses
	 * to an empty request, and nothing here adds bytes when writing.
	 */
	static final class fetchGiftListReq extends MessageNano {
		private static volatile fetchGiftListReq[] _emptyArray;

		public static fetchGiftListReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new fetchGiftListReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public fetchGiftListReq() {
			clear();
		}
        
		public static fetchGiftListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new fetchGiftListReq().mergeFrom(input);
		}
		
		public static fetchGiftListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new fetchGiftListReq(), data);
		}
		
		public fetchGiftListReq clear() {
			cachedSize = -1;
			return this;
		}
		
		@Override
		public fetchGiftListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
				}
			}
		}
	}	
	
	/**
	 * Holds repeated field 1 of Gifts, written as one length-delimited submessage per non-null
	 * element.
	 */
	static final class fetchGiftListResp extends MessageNano {
		private static volatile fetchGiftListResp[] _emptyArray;
		public Gifts[] giftList;
		public static fetchGiftListResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new fetchGiftListResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public fetchGiftListResp() {
			clear();
		}

		public static fetchGiftListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new fetchGiftListResp().mergeFrom(input);
		}
		
		public static fetchGiftListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new fetchGiftListResp(), data);
		}
		
		public fetchGiftListResp clear() {
            // Uses the shared empty array rather than null, so a cleared response has length 0 in
            // both serialization loops.
            giftList=Gifts.emptyArray();
			cachedSize = -1;
			return this;
		}
		
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Null entries are skipped here and in writeTo alike, which keeps the computed size
			// equal to the bytes written.
			if (giftList != null && giftList.length > 0) {
				for (int i = 0; i < giftList.length; i++) {
					Gifts element = giftList[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}
		
		@Override
		public fetchGiftListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
				case 10:
					// Counts the run of consecutive tag-10 entries so the array grows once per
					// run. New elements go after the existing ones: with 2 gifts already present
					// and a run of 3, tiArray has length 5. Indices 2 and 3 are each read and then
					// followed by readTag, which consumes the next tag 10. Index 4 is read without
					// readTag, so the outer loop's readTag picks up whatever follows the run.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					int i = giftList == null ? 0 : giftList.length;
					Gifts[] tiArray = new Gifts[i + arrayLength];
					if (i != 0) {
						System.arraycopy(giftList, 0, tiArray, 0, i);
					}
					for (; i < tiArray.length - 1; i++) {
						tiArray[i] = new Gifts();
						input.readMessage(tiArray[i]);
						input.readTag();
					}
					tiArray[i] = new Gifts();
					input.readMessage(tiArray[i]);
					giftList = tiArray;
					break;
				}
			}
		}
		
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (giftList != null && giftList.length > 0) {
				for (int i = 0; i < giftList.length; i++) {
					Gifts element = giftList[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}
	}	
}
