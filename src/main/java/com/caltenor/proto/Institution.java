/*
 * Plain holders: a serializable request with no fields, and a response wrapping a Data.Institution
 * array.
 */
package com.caltenor.proto;

import java.io.Serializable;

/**
 * 机构相关请求和应答Proto
 */
public interface Institution {
	final static class FetchInstitutionListReq implements Serializable {
		private static final long serialVersionUID = -728867328512714326L;
	}
	final static class FetchInstitutionListResp{
		 public Data.Institution[] orgList;
	}
}
