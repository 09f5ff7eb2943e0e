/*
 * Plain field holders with no protobuf code: a request with one int, and a response adding a
 * Data.Grade array.
 */
package com.caltenor.proto;

import java.io.Serializable;

/**
 * 年级相关请求和应答Proto
 */
public interface Grade {
	final static class FetchGradeListReq implements Serializable {
		private static final long serialVersionUID = -3131320127319498568L;
		public int cid;
	}
	final static class FetchGradeListResp{
		public int cid;
		public Data.Grade[] gradeList;
	}
}
