/*
 * Defines protocol buffer nano message types, nested in one interface, that encode and decode
 * request and response bodies in the protobuf wire format. Each type keeps its data in public
 * fields. clear() resets those fields and marks the cached size stale. writeTo emits the fields in
 * field-number order, and computeSerializedSize must count exactly those bytes. mergeFrom reads
 * tags until input ends and skips tags it does not know. ServiceListResp nests a list of
 * ServiceInfo and one optional ServicePrice, freeDanmakuDemoResp holds a list of Data.Danmaku, and
 * several request and response types carry no fields at all.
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
 * Only a namespace: it declares no methods, and every nested class is implicitly public and
 * static, so callers create them as new Service.ServiceInfo() and so on.
 */
public interface Service {
	/**
	 * Two int32 fields sent as varints: times is field 1 (tag 8) and amount is field 2 (tag 16).
	 */
	final class ServicePrice extends MessageNano{
		/**
		 * Zero-length array created on first use and shared by every emptyArray() caller; volatile
		 * so a thread that sees it non-null also sees the finished array.
		 */
		private static volatile ServicePrice[] _emptyArray;
		//接听时长(分钟)
		public int times;
		//扣除金币(分)
		public int amount;
		public ServicePrice(){
			clear();
		}

		/**
		 * Checks once without the lock and again inside it, so only one array is ever created even
		 * when threads race; the lock is the object the nano library shares for lazy
		 * initialisation.
		 */
		public static ServicePrice[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ServicePrice[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Returns this for chaining; cachedSize -1 marks the stored size as stale, so
		 * MessageNano.getCachedSize computes it again instead of returning an old value.
		 */
		public ServicePrice clear() {
			times = 0;
			amount = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt32Size(1, times);
			size += CodedOutputByteBufferNano.computeInt32Size(2, amount);
			return size;
		}

		@Override
		public ServicePrice mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					case 8:
						times = input.readInt32();
					break;
					case 16:
						amount = input.readInt32();
						break;
					default:
						// Unknown tags are skipped and their contents dropped; parseUnknownField
						// returns false only for an end-group tag, which ends this message.
						if(!WireFormatNano.parseUnknownField(input, tag)){
							return this;
						}
						break;
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, times);
			output.writeInt32(2, amount);
			super.writeTo(output);
		}

		/**
		 * Decodes a whole byte array into a freshly cleared instance; malformed bytes surface as
		 * InvalidProtocolBufferNanoException.
		 */
		public static ServicePrice parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ServicePrice(), bytes);
		}
		/**
		 * Reads from the stream's current position until tag 0 or an end-group tag and leaves the
		 * stream there for the caller.
		 */
		public static ServicePrice parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ServicePrice().mergeFrom(input);
		}
	}
	/**
	 * Same scheme as ServicePrice, but serviceId takes field 1 and pushes times and amount to
	 * fields 2 and 3 (tags 16 and 24), so bytes of one type parsed as the other land in the wrong
	 * fields.
	 */
	final class ServiceInfo extends MessageNano{
		private static volatile ServiceInfo[] _emptyArray;
		//业务类型
		public int serviceId;
		//接听时长(分钟)
		public int times;
		//扣除金币(分)
		public int amount;
		public ServiceInfo(){
			clear();
		}

		public static ServiceInfo[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ServiceInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		public ServiceInfo clear() {
			serviceId = 0;
			times = 0;
			amount = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt32Size(1, serviceId);
			size += CodedOutputByteBufferNano.computeInt32Size(2, times);
			size += CodedOutputByteBufferNano.computeInt32Size(3, amount);
			return size;
		}

		@Override
		public ServiceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					case 8:
						serviceId = input.readInt32();
						break;
					case 16:
						times = input.readInt32();
						break;
					case 24:
						amount = input.readInt32();
						break;
					default:
						if(!WireFormatNano.parseUnknownField(input, tag)){
							return this;
						}
						break;
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, serviceId);
			output.writeInt32(2, times);
			output.writeInt32(3, amount);
			super.writeTo(output);
		}

		public static ServiceInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom( new ServiceInfo(), bytes);
		}

		public static ServiceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ServiceInfo().mergeFrom(input);
		}
	}
	final class ServiceListResp extends MessageNano {
		private static volatile ServiceListResp[] _emptyArray;
		/**
		 * Never null after clear(), which assigns the shared empty array; parsing appends to what
		 * is already here, and null entries are skipped by both size and write.
		 */
		public ServiceInfo[] info;
		//其他服务文案显示
		public String content;
		//是否免费体验
		public int free;
		//推广视频地址链接
		public String video;
		//扣除金币(分)
		public ServicePrice gold;
		public ServiceListResp() {
			clear();
		}
		public static ServiceListResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ServiceListResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public ServiceListResp clear() {
			info = ServiceInfo.emptyArray();
			content = "";
			free = 0;
			video = "";
			// gold is the only field that can be absent: when it is null, field 5 is neither
			// counted nor written.
			gold = null;
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// computeMessageSize adds the tag, the length prefix and the body for each element;
			// skipping null elements here and in writeTo keeps the two in step.
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					ServiceInfo element = info[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			// Strings are counted even when empty, as a tag plus a zero length byte, because
			// writeTo writes them unconditionally.
			size += CodedOutputByteBufferNano.computeStringSize(2, content);
			size += CodedOutputByteBufferNano.computeInt32Size(3, free);
			size += CodedOutputByteBufferNano.computeStringSize(4, video);
			if (gold != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(5, gold);
			}
			return size;
		}

		@Override
		public ServiceListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					// Field 1 arrives as a run of adjacent entries, each with tag 10.
					// getRepeatedFieldArrayLength counts the run from the tag just read and
					// rewinds, so len is at least 1. Example: info holds 2 entries and the input
					// has 3 adjacent ones, so the new array has 5 slots. The loop fills slots 2
					// and 3, and each readTag consumes the next 10. Slot 4 is read after the loop
					// without reading a tag, which leaves the outer readTag to fetch the following
					// field.
					case 10: {
						int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
						// Covers a caller who set info to null, in which case the run simply
						// becomes the whole array.
						int infoLen = info == null ? 0 : info.length;
						ServiceInfo[] serviceInfos = new ServiceInfo[infoLen + len];
						if(infoLen!=0)
							System.arraycopy(info, 0, serviceInfos, 0, infoLen);
						for (; infoLen < serviceInfos.length - 1; infoLen++) {
							serviceInfos[infoLen] = new ServiceInfo();
							input.readMessage(serviceInfos[infoLen]);
							input.readTag();
						}
						serviceInfos[infoLen] = new ServiceInfo();
						input.readMessage(serviceInfos[infoLen]);
						info = serviceInfos;
					}
					break;
					case 18:
						content = input.readString();
						break;
					case 24:
						free = input.readInt32();
						break;
					case 34:
						video = input.readString();
						break;
					case 42:
						// An existing gold is merged into instead of replaced, so several field-5
						// entries combine into one message.
						if(gold==null){
							gold = new ServicePrice();
						}
						input.readMessage(gold);
					break;
					default:
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Emits fields in field-number order, with the list first and gold last, exactly as
			// computeSerializedSize counts them.
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length ; i++) {
					ServiceInfo element = info[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			output.writeString(2, content);
			output.writeInt32(3, free);
			output.writeString(4, video);
			if (gold != null) {
				output.writeMessage(5, gold);
			}
			super.writeTo(output);
		}

		public static ServiceListResp parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ServiceListResp(), bytes);
		}

		public static ServiceListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ServiceListResp().mergeFrom(input);
		}
	}
	/**
	 * Has no fields, so parsing only skips whatever arrives until input ends. writeTo and
	 * computeSerializedSize are not overridden, so it encodes as the base MessageNano does, which
	 * is an empty body.
	 */
	final class ServiceListReq extends MessageNano{
		private static volatile ServiceListReq[] _emptyArray;
		public ServiceListReq(){
			clear();
		}
		public static ServiceListReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new ServiceListReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public ServiceListReq clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public ServiceListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag){
					case 0:
						return this;
					default:
						if(!WireFormatNano.parseUnknownField(input, tag)){
							return this;
						}
					break;
				}
			}
		}

		public static ServiceListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ServiceListReq().mergeFrom(input);
		}
		public static ServiceListReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new ServiceListReq(), bytes);
		}
	}

	/**
	 * Field-less, with the same parse-and-skip behaviour as ServiceListReq.
	 */
	final class GoldBuyCommentReq extends MessageNano{
		private static volatile GoldBuyCommentReq[] _emptyArray;
		public GoldBuyCommentReq(){
			clear();
		}

		public static GoldBuyCommentReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GoldBuyCommentReq[0];
					}
				}
			}
			return _emptyArray;
		}
		public GoldBuyCommentReq clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public GoldBuyCommentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag){
					case 0:
						return this;
					default:
						if(!WireFormatNano.parseUnknownField(input, tag)){
							return this;
						}
						break;
				}
			}
		}

		public static GoldBuyCommentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new GoldBuyCommentReq().mergeFrom(input);
		}
		public static GoldBuyCommentReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GoldBuyCommentReq(), bytes);
		}
	}
	/**
	 * Field-less, with the same parse-and-skip behaviour as ServiceListReq.
	 */
	final class GoldBuyCommentResp extends MessageNano{
		private static volatile GoldBuyCommentResp[] _emptyArray;
		public GoldBuyCommentResp(){
			clear();
		}
		public static GoldBuyCommentResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GoldBuyCommentResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public GoldBuyCommentResp clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public GoldBuyCommentResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag){
					case 0:
						return this;
					default:
						if(!WireFormatNano.parseUnknownField(input, tag)){
							return this;
						}
					break;
				}
			}
		}

		public static GoldBuyCommentResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new GoldBuyCommentResp().mergeFrom(input);
		}
		public static GoldBuyCommentResp parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GoldBuyCommentResp(), bytes);
		}
	}

	/**
	 * Field-less, with the same parse-and-skip behaviour as ServiceListReq.
	 */
	final class freeServiceReq extends MessageNano{
		private static volatile freeServiceReq[] _emptyArray;
		public freeServiceReq(){
			clear();
		}

		public static freeServiceReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new freeServiceReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public freeServiceReq clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public freeServiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag){
					case 0 :
						return this;
					default:
						if(!WireFormatNano.parseUnknownField(input , tag)){
							return this;
						}
						break;
				}
			}
		}

		public static freeServiceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new freeServiceReq().mergeFrom(input);
		}

		public static freeServiceReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new freeServiceReq(), bytes);
		}
	}
	/**
	 * Field-less, with the same parse-and-skip behaviour as ServiceListReq.
	 */
	final class freeServiceResp extends MessageNano{
		private static volatile freeServiceResp[] _emptyArray;
		public freeServiceResp(){
			clear();
		}

		public static freeServiceResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new freeServiceResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public freeServiceResp clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public freeServiceResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag){
					case 0 :
						return this;
					default:
						if(!WireFormatNano.parseUnknownField(input , tag)){
							return this;
						}
					break;
				}
			}
		}

		public static freeServiceResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new freeServiceResp().mergeFrom(input);
		}

		public static freeServiceResp parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new freeServiceResp(), bytes);
		}
	}

	/**
	 * Field-less, with the same parse-and-skip behaviour as ServiceListReq.
	 */
	final class freeDanmakuDemoReq extends MessageNano{
		private static volatile freeDanmakuDemoReq[] _emptyArray;
		public freeDanmakuDemoReq(){
			clear();
		}

		public static freeDanmakuDemoReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new freeDanmakuDemoReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public freeDanmakuDemoReq clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public freeDanmakuDemoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while(true){
				int tag = input.readTag();
				switch (tag){
					case 0 :
						return this;
					default:
						if(!WireFormatNano.parseUnknownField(input , tag)){
							return this;
						}
					break;
				}
			}
		}

		public static freeDanmakuDemoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new freeDanmakuDemoReq().mergeFrom(input);
		}

		public static freeDanmakuDemoReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new freeDanmakuDemoReq(), bytes);
		}
	}
	/**
	 * Holds only a repeated Data.Danmaku list as field 1, counted, parsed and written the same way
	 * as ServiceListResp.info.
	 */
	final class freeDanmakuDemoResp extends MessageNano{
		private static volatile freeDanmakuDemoResp[] _emptyArray;
		public Data.Danmaku[] danmaku;
		public freeDanmakuDemoResp(){
			clear();
		}

		public static freeDanmakuDemoResp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new freeDanmakuDemoResp[0];
					}
				}
			}
			return _emptyArray;
		}

		public freeDanmakuDemoResp clear() {
			// Shared zero-length array, so a cleared message writes nothing for field 1 and
			// parsing appends after zero entries.
			danmaku = Data.Danmaku.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			int i;
			// Null elements are skipped here and in writeTo alike, so the size always matches the
			// bytes written.
			if(danmaku!=null && danmaku.length>0){
				Data.Danmaku ele;
				for(i=0;i<danmaku.length;i++){
					ele = danmaku[i];
					if(ele!=null){
						size += CodedOutputByteBufferNano.computeMessageSize(1, ele);
					}
				}
			}
			return size;
		}

		@Override
		public freeDanmakuDemoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true){
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					// Same run-length append as ServiceListResp field 1. With an empty list and a
					// single entry, len is 1, the loop runs zero times, and slot 0 is read after
					// it without consuming a following tag.
					case 10:{
						int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
						int little = danmaku==null ? 0 : danmaku.length;
						Data.Danmaku[] danmakuTmp = new Data.Danmaku[len+little];
						if(little!=0)
							System.arraycopy(danmaku, 0, danmakuTmp, 0, little);
						for(;little<danmakuTmp.length-1;little++){
							danmakuTmp[little] = new Data.Danmaku();
							input.readMessage(danmakuTmp[little]);
							input.readTag();
						}
						danmakuTmp[little] = new Data.Danmaku();
						input.readMessage(danmakuTmp[little]);
						danmaku = danmakuTmp;
					}
					break;
					default:
						if(!WireFormatNano.parseUnknownField(input ,tag)){
							return this;
						}
					break;
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// One tag-10 entry per non-null element, written in array order; parsing restores them
			// in that order.
			if(danmaku!=null && danmaku.length>0){
				for(int i=0;i<danmaku.length;i++){
					Data.Danmaku ele = danmaku[i];
					if(ele!=null){
						output.writeMessage(1, ele);
					}
				}
			}
			super.writeTo(output);
		}

		public static freeDanmakuDemoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new freeDanmakuDemoResp().mergeFrom(input);
		}

		public static freeDanmakuDemoResp parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new freeDanmakuDemoResp(), bytes);
		}
	}
}
