/*
 * Defines a protobuf-nano request and response envelope. PbRequest carries a ReqHeader submessage
 * and an opaque byte body. PbResponse carries an int code, a text message and an optional byte
 * body. Bodies are kept as raw bytes and never parsed here, so the type of the inner payload has
 * to be known by whoever reads it. All three classes follow the same pattern: clear() in the
 * constructor, matching computeSerializedSize and writeTo, and a tag loop in mergeFrom; ReqHeader
 * also accepts only network values 1 to 6 when reading.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface Http {
	/**
	 * 服务器请求原型
	 */
	static final class PbRequest extends MessageNano {
		private static volatile PbRequest[] _emptyArray;
		public ReqHeader reqheader;
		public byte[] body;

		/**
		 * Same double-checked lazy init as the other messages: one shared zero-length array per
		 * class, guarded by the library-wide LAZY_INIT_LOCK.
		 */
		public static PbRequest[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new PbRequest[0];
					}
				}
			}
			return _emptyArray;
		}

		public PbRequest() {
			clear();
		}

		public static PbRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new PbRequest().mergeFrom(input);
		}

		public static PbRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new PbRequest(), data);
		}

		public PbRequest clear() {
			// The header defaults to null rather than an empty ReqHeader, so a cleared request
			// emits no field 1 at all.
			reqheader = null;
			body = WireFormatNano.EMPTY_BYTES;
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Field 1 counts only when a header is set, while the body (field 2) is always
			// included, even when empty; writeTo applies the same rules.
			if (reqheader != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, reqheader);
			}
			size += CodedOutputByteBufferNano.computeBytesSize(2, body);
			return size;
		}

		@Override
		public PbRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					// An existing header is reused and merged into, so a second field-1 occurrence
					// adds to or overrides fields of the first instead of replacing the whole
					// header.
					if (reqheader == null) {
						reqheader = new ReqHeader();
					}
					input.readMessage(reqheader);
					break;
				case 18:
					// The body is stored as read, without decoding.
					body = input.readBytes();
					break;
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (reqheader != null) {
				output.writeMessage(1, reqheader);
			}
			output.writeBytes(2, body);
			super.writeTo(output);
		}

	}

	/**
	 * 服务器应答原型
	 */
	static final class PbResponse extends MessageNano {
		private static volatile PbResponse[] _emptyArray;
		public int code;// 返回码
		public String message;// 反馈内容
		public byte[] body;// 应答包体

		public static PbResponse[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new PbResponse[0];
					}
				}
			}
			return _emptyArray;
		}

		public PbResponse() {
			clear();
		}

		public static PbResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new PbResponse().mergeFrom(input);
		}

		public static PbResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new PbResponse(), data);
		}

		public PbResponse clear() {
			code = 0;
			message = "";
			body = WireFormatNano.EMPTY_BYTES;
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// The code and message are always counted, even when they are 0 or an empty string.
			size += CodedOutputByteBufferNano.computeInt32Size(1, code);
			size += CodedOutputByteBufferNano.computeStringSize(2, message);
			// Arrays.equals compares contents, so any zero-length body is left out, not just the
			// shared EMPTY_BYTES instance; writeTo uses the same test, which keeps the size and
			// the output in step.
			if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
				size += CodedOutputByteBufferNano.computeBytesSize(3, body);
			}
			return size;
		}

		@Override
		public PbResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
				case 8:
					code = input.readInt32();
					break;
				case 18:
					message = input.readString();
					break;
				case 26:
					body = input.readBytes();
					break;
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, code);
			output.writeString(2, message);
			if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
				output.writeBytes(3, body);
			}
			super.writeTo(output);
		}
	}
	
	/**
	 * Client header with nine fields, all written unconditionally in field-number order.
	 */
	static final class ReqHeader extends MessageNano {
		private static volatile ReqHeader[] _emptyArray;
		/** 用户APP版本号 **/
		public String appver;
		/**
		 * 用户ID
		 */
		public int userid;
		/**
		 * 网络类型，取值1~6，默认为1
		 */
		public int network;
		/** 渠道名称 **/
		public String channel;
		public String ip;
		/** 屏幕分辨率 **/
		public String resolution;
		/** 系统名称 **/
		public String os;
		/** 注册ID，标记用户唯一性 **/
		public String uuid;
		/** 用户session id **/
		public String sessid;

		public static ReqHeader[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ReqHeader[0];
					}
				}
			}
			return _emptyArray;
		}

		public ReqHeader() {
			clear();
		}

		public static ReqHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ReqHeader().mergeFrom(input);
		}

		public static ReqHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ReqHeader(), data);
		}

		public ReqHeader clear() {
			appver = "";
			userid = 0;
			// Network is the only non-zero default, so a fresh header sends 1 even if it is never
			// set.
			network = 1;
			channel = "";
			ip = "";
			resolution = "";
			os = "";
			uuid = "";
			sessid = "";
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, appver);
			size += CodedOutputByteBufferNano.computeInt32Size(2, userid);
			size += CodedOutputByteBufferNano.computeInt32Size(3, network);
			size += CodedOutputByteBufferNano.computeStringSize(4, channel);
			size += CodedOutputByteBufferNano.computeStringSize(5, ip);
			size += CodedOutputByteBufferNano.computeStringSize(6, resolution);
			size += CodedOutputByteBufferNano.computeStringSize(7, os);
			size += CodedOutputByteBufferNano.computeStringSize(8, uuid);
			size += CodedOutputByteBufferNano.computeStringSize(9, sessid);
			return size;
		}

		@Override
		public ReqHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
					appver = input.readString();
					break;
				case 16:
					userid = input.readInt32();
					break;
				case 24:
					// Values outside 1 to 6 are read and then dropped, leaving network unchanged:
					// parsing 9 into a fresh header keeps 1, and parsing 4 followed by 9 keeps 4.
					int value = input.readInt32();
					switch (value) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						network = value;
						break;
					}
					break;
				case 34:
					channel = input.readString();
					break;
				case 42:
					ip = input.readString();
					break;
				case 50:
					resolution = input.readString();
					break;
				case 58:
					os = input.readString();
					break;
				case 66:
					uuid = input.readString();
					break;
				case 74:
					sessid = input.readString();
					break;
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeString(1, appver);
			output.writeInt32(2, userid);
			// Written as stored, with no range check, so a value such as 9 goes out on the wire
			// but reads back as the earlier value.
			output.writeInt32(3, network);
			output.writeString(4, channel);
			output.writeString(5, ip);
			output.writeString(6, resolution);
			output.writeString(7, os);
			output.writeString(8, uuid);
			output.writeString(9, sessid);
			super.writeTo(output);
		}
	}
}
