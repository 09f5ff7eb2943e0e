/*
 * Defines the wire messages for teacher certification and teacher profile exchange, each a
 * MessageNano that encodes and decodes itself in the protocol buffer binary format.
 * recommendAuthenticateReq nests IDAuthority, RecommendAuthority and QualificationAuthority as
 * fields 1 to 3, so its size, write and parse steps hand off to those nested messages. Every
 * MessageNano class here follows the same cycle: the constructor calls clear,
 * computeSerializedSize must count exactly the bytes writeTo emits, and mergeFrom reads tags until
 * the input ends. The classes without fields only skip whatever arrives. The two profile classes
 * are plain holders of a Data.Teacher and do not extend MessageNano.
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
 * Serves only as a namespace; classes declared inside an interface are implicitly public and
 * static, so each can be built without an outer instance.
 */
public interface Tteacher {

	/*
	 * 老师资格认证
	 */
	public final class QualificationAuthority extends MessageNano {
		/**
		 * Holds the shared zero-length array once it is built; volatile so a thread that reads it
		 * as non-null also sees the finished array.
		 */
		private static volatile QualificationAuthority[] _emptyArray;

		/**
		 * Double-checked lazy init: the unlocked check skips the lock after the first call, and
		 * the second check inside the lock stops two racing threads from each storing their own
		 * array. The lock is InternalNano.LAZY_INIT_LOCK, shared by every emptyArray method in
		 * this interface.
		 */
		public static QualificationAuthority[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new QualificationAuthority[0];
				}
			}
			return _emptyArray;
		}

		//1.	教资证书照片	1
		public String qualificationPhoto;

		public QualificationAuthority() {
			// clear sets the defaults, so a new message starts with an empty string rather than
			// null.
			clear();
		}

		public QualificationAuthority clear() {
			this.qualificationPhoto = "";
			// -1 marks the size as not yet computed, so the next size query recomputes it instead
			// of reusing a stale value.
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Must match writeTo byte for byte. Field 1 costs one tag byte, a length varint and the
		 * UTF-8 bytes: for "abc" that is 1 + 1 + 3 = 5. An empty string still costs 2, because the
		 * field is always written.
		 */
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, this.qualificationPhoto);
			return size;
		}

		public QualificationAuthority mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				// readTag returns 0 at the end of input, and case 0 then ends the loop.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						// Any other tag is skipped; parseUnknownField returns false on a group-end
						// tag, and parsing stops there.
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					// 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. If field 1
					// appears twice, the later string overwrites the earlier one, so the last one
					// wins.
					case 10: {
						this.qualificationPhoto = input.readString();
						break;
					}
				}
			}
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeString(1, this.qualificationPhoto);
			super.writeTo(output);
		}

		public static QualificationAuthority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			// Parses the whole array into a fresh message; malformed bytes surface as
			// InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new QualificationAuthority(), data);
		}

		public static QualificationAuthority parseFrom(CodedInputByteBufferNano input) throws IOException {
			// Reads until the stream ends or hits a limit the caller set. A caller embedding this
			// message must push a limit first, as readMessage does.
			return new QualificationAuthority().mergeFrom(input);
		}
	}

	/*
	 * 推荐人认证资格认证
	 */
	public final class RecommendAuthority extends MessageNano {
		private static volatile RecommendAuthority[] _emptyArray;

		/**
		 * Same lazy scheme as above: one zero-length array per class, built on the first call
		 * under the shared lock.
		 */
		public static RecommendAuthority[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new RecommendAuthority[0];
				}
			}
			return _emptyArray;
		}

		//1.	手机号	1
		public String mobileNumber;
		//2.	老师工号	2
		public String teacherNumber;

		public RecommendAuthority() {
			clear();
		}

		public RecommendAuthority clear() {
			this.mobileNumber = "";
			this.teacherNumber = "";
			this.cachedSize = -1;
			return this;
		}

		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Both strings are counted even when empty, so a freshly cleared message costs 2 + 2 =
			// 4 bytes.
			size += CodedOutputByteBufferNano.computeStringSize(1, this.mobileNumber);
			size += CodedOutputByteBufferNano.computeStringSize(2, this.teacherNumber);
			return size;
		}

		public RecommendAuthority mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
						this.mobileNumber = input.readString();
						break;
					}
					// 18 is (2 << 3) | 2, field 2 length-delimited.
					case 18: {
						this.teacherNumber = input.readString();
						break;
					}
				}
			}
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Writes in field-number order, the same order computeSerializedSize counts.
			output.writeString(1, this.mobileNumber);
			output.writeString(2, this.teacherNumber);
			super.writeTo(output);
		}

		public static RecommendAuthority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new RecommendAuthority(), data);
		}

		public static RecommendAuthority parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new RecommendAuthority().mergeFrom(input);
		}
	}

	/**
	 * Carries three identity strings as fields 1 to 3, all always written. Parsing fills them from
	 * tags 10, 18 and 26 and skips anything else.
	 */
	public final class IDAuthority extends MessageNano {
		private static volatile IDAuthority[] _emptyArray;

		public static IDAuthority[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new IDAuthority[0];
				}
			}
			return _emptyArray;
		}

		//1.	姓名	1
		public String name;
		//2.  身份证号 2
		public String iDNumber;
		//3.	身份证照片	3
		public String idCardPhoto;

		public IDAuthority() {
			clear();
		}

		public IDAuthority clear() {
			this.name = "";
			this.iDNumber = "";
			this.idCardPhoto = "";
			this.cachedSize = -1;
			return this;
		}

		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
			size += CodedOutputByteBufferNano.computeStringSize(2, this.iDNumber);
			// With all three strings empty, the message is 6 bytes: one tag byte and one
			// zero-length byte per field.
			size += CodedOutputByteBufferNano.computeStringSize(3, this.idCardPhoto);
			return size;
		}

		public IDAuthority mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
						this.name = input.readString();
						break;
					}
					case 18: {
						this.iDNumber = input.readString();
						break;
					}
					// 26 is (3 << 3) | 2, field 3 length-delimited.
					case 26: {
						this.idCardPhoto = input.readString();
						break;
					}
				}
			}
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeString(1, this.name);
			output.writeString(2, this.iDNumber);
			output.writeString(3, this.idCardPhoto);
			super.writeTo(output);
		}

		public static IDAuthority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new IDAuthority(), data);
		}

		public static IDAuthority parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new IDAuthority().mergeFrom(input);
		}
	}

	/**
	 * Bundles the three certification parts as optional nested messages 1 to 3. Null means absent,
	 * so unlike the string fields, a part is sent only when it is set.
	 */
	public final class recommendAuthenticateReq extends MessageNano {
		private static volatile recommendAuthenticateReq[] _emptyArray;

		public static recommendAuthenticateReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new recommendAuthenticateReq[0];
				}
			}
			return _emptyArray;
		}

		public IDAuthority iDAuthority;
		public RecommendAuthority recommendAuthority;
		public QualificationAuthority qualificationAuthority;

		public recommendAuthenticateReq() {
			clear();
		}

		public recommendAuthenticateReq clear() {
			// clear drops the references rather than clearing the nested objects, so parts still
			// held by a caller keep their values.
			this.iDAuthority = null;
			this.recommendAuthority = null;
			this.qualificationAuthority = null;
			this.cachedSize = -1;
			return this;
		}

		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.iDAuthority != null) {
				// computeMessageSize adds the tag, the nested size as a varint and the nested
				// bytes. An IDAuthority of three empty strings is 6 bytes, so field 1 costs 1 + 1
				// + 6 = 8.
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.iDAuthority);
			}
			if (this.recommendAuthority != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.recommendAuthority);
			}
			if (this.qualificationAuthority != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3, this.qualificationAuthority);
			}
			return size;
		}

		public recommendAuthenticateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
						// An existing part is reused, so a second field-1 entry merges into the
						// first: the strings it carries overwrite the earlier ones, and those it
						// lacks keep their earlier values.
						if (this.iDAuthority == null) {
							this.iDAuthority = new IDAuthority();
						}
						// readMessage bounds the read to the nested length, so the nested
						// mergeFrom stops at the end of its own bytes rather than running on into
						// the outer input.
						input.readMessage(this.iDAuthority);
						break;
					}
					case 18: {
						if (this.recommendAuthority == null) {
							this.recommendAuthority = new RecommendAuthority();
						}
						input.readMessage(this.recommendAuthority);
						break;
					}
					case 26: {
						if (this.qualificationAuthority == null) {
							this.qualificationAuthority = new QualificationAuthority();
						}
						input.readMessage(this.qualificationAuthority);
						break;
					}
				}
			}
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// These null checks must match computeSerializedSize, so the cached size equals the
			// bytes written.
			if (this.iDAuthority != null) {
				output.writeMessage(1, this.iDAuthority);
			}
			if (this.recommendAuthority != null) {
				output.writeMessage(2, this.recommendAuthority);
			}
			if (this.qualificationAuthority != null) {
				output.writeMessage(3, this.qualificationAuthority);
			}
			super.writeTo(output);
		}

		public static recommendAuthenticateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new recommendAuthenticateReq(), data);
		}

		public static recommendAuthenticateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new recommendAuthenticateReq().mergeFrom(input);
		}
	}

	/**
	 * Carries no fields; parsing only skips what it receives.
	 */
	public final class recommendAuthenticateResp extends MessageNano {
		private static volatile recommendAuthenticateResp[] _emptyArray;

		public static recommendAuthenticateResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new recommendAuthenticateResp[0];
				}
			}
			return _emptyArray;
		}

		public recommendAuthenticateResp() {
			clear();
		}

		public recommendAuthenticateResp clear() {
			this.cachedSize = -1;
			return this;
		}

		public recommendAuthenticateResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// Ends at end of input or at a group-end tag. Every other field is skipped, so
				// nothing received is kept.
				if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			}
		}

		public static recommendAuthenticateResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new recommendAuthenticateResp(), data);
		}

		public static recommendAuthenticateResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new recommendAuthenticateResp().mergeFrom(input);
		}
	}

	/**
	 * Has no fields and writes nothing of its own; the inherited size and write steps are used as
	 * they are.
	 */
	public final class fetchTeacherAuthorizeReq extends MessageNano {
		private static volatile fetchTeacherAuthorizeReq[] _emptyArray;

		public static fetchTeacherAuthorizeReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new fetchTeacherAuthorizeReq[0];
				}
			}
			return _emptyArray;
		}

		public fetchTeacherAuthorizeReq() {
			clear();
		}

		public fetchTeacherAuthorizeReq clear() {
			this.cachedSize = -1;
			return this;
		}

		public fetchTeacherAuthorizeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			}
		}

		public static fetchTeacherAuthorizeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new fetchTeacherAuthorizeReq(), data);
		}

		public static fetchTeacherAuthorizeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new fetchTeacherAuthorizeReq().mergeFrom(input);
		}
	}

	/**
	 * Reports a numeric status plus an optional note. status is always encoded, while msg is
	 * encoded only when it is non-empty.
	 */
	public final class fetchTeacherAuthorizeResp extends MessageNano {
		private static volatile fetchTeacherAuthorizeResp[] _emptyArray;

		public static fetchTeacherAuthorizeResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new fetchTeacherAuthorizeResp[0];
				}
			}
			return _emptyArray;
		}

		//1.	审核状态	1
		public int status;
		//2.	备注	2
		public String msg;

		public fetchTeacherAuthorizeResp() {
			clear();
		}

		public fetchTeacherAuthorizeResp clear() {
			this.status = 0;
			this.msg = "";
			this.cachedSize = -1;
			return this;
		}

		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// status is counted even when 0. For status 2 with an empty msg, the size is 1 tag
			// byte + 1 varint byte = 2 bytes, and a msg of "ok" adds 1 + 1 + 2 = 4 more.
			size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
			if (!this.msg.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
			}
			return size;
		}

		public fetchTeacherAuthorizeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
						// The varint is read even when it is discarded, so the input stays
						// positioned at the next tag. A value such as 7 matches no case below, and
						// status keeps its earlier value, 0 after clear.
						int value = input.readInt32();
						// only known status values (0..3) are accepted
						switch (value) {
							case 0:
							case 1:
							case 2:
							case 3:
								this.status = value;
								break;
						}
						break;
					}
					case 18: {
						this.msg = input.readString();
						break;
					}
				}
			}
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Mirrors computeSerializedSize: the same empty-string test on msg keeps the cached
			// size equal to the bytes written.
			output.writeInt32(1, this.status);
			if (!this.msg.equals("")) {
				output.writeString(2, this.msg);
			}
			super.writeTo(output);
		}

		public static fetchTeacherAuthorizeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new fetchTeacherAuthorizeResp(), data);
		}

		public static fetchTeacherAuthorizeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new fetchTeacherAuthorizeResp().mergeFrom(input);
		}
	}

	/**
	 * A plain holder for a Data.Teacher. It does not extend MessageNano, so it has no size, write
	 * or parse methods, and profile stays null until assigned.
	 */
	public final class updateTeacherProfileReq {
		//	老师个人资料	1
		public Data.Teacher profile;
	}

	/**
	 * Has no fields; mergeFrom skips every tag until the input ends.
	 */
	public final class updateTeacherProfileResp extends MessageNano {
		private static volatile updateTeacherProfileResp[] _emptyArray;

		public static updateTeacherProfileResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new updateTeacherProfileResp[0];
				}
			}
			return _emptyArray;
		}

		public updateTeacherProfileResp() {
			clear();
		}

		public updateTeacherProfileResp clear() {
			this.cachedSize = -1;
			return this;
		}

		public updateTeacherProfileResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// Stops at end of input or at a group-end tag; all other fields are read past and
				// discarded.
				if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			}
		}

		public static updateTeacherProfileResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new updateTeacherProfileResp(), data);
		}

		public static updateTeacherProfileResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new updateTeacherProfileResp().mergeFrom(input);
		}
	}

	/**
	 * Empty request: it encodes no bytes of its own, and parsing discards any field it meets.
	 */
	public final class fetchTeacherProfileReq extends MessageNano {
		private static volatile fetchTeacherProfileReq[] _emptyArray;

		public static fetchTeacherProfileReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null)
						_emptyArray = new fetchTeacherProfileReq[0];
				}
			}
			return _emptyArray;
		}

		public fetchTeacherProfileReq() {
			clear();
		}

		public fetchTeacherProfileReq clear() {
			this.cachedSize = -1;
			return this;
		}

		public fetchTeacherProfileReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// Same skip loop as the other empty messages; a group-end tag also returns early.
				if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			}
		}

		public static fetchTeacherProfileReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new fetchTeacherProfileReq(), data);
		}

		public static fetchTeacherProfileReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new fetchTeacherProfileReq().mergeFrom(input);
		}
	}

	/**
	 * Same shape as updateTeacherProfileReq: a plain holder whose profile stays null until
	 * assigned.
	 */
	public final class fetchTeacherProfileResp {
		//	老师个人资料	1
		public Data.Teacher profile;
	}

}
