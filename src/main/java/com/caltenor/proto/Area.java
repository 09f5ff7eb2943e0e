/*
 * Plain holders for an area-list call: the request carries a parent area ID and class ID, and the
 * response an array of AreaInfo.
 */
package com.caltenor.proto;

import java.io.Serializable;

public interface Area {

    final class AreaInfo {
        public int id;

        public int parentId;

        public String areaName;

        public int getDistrictCode() {
            return districtCode_;
        }

        private int bitField0_;
        private int districtCode_;
    }

    final class AreaListReq implements Serializable {
        private static final long serialVersionUID = -652144729706402917L;
        public int classId_;

        public int parentId;

        private int bitField0_;
    }

    final class AreaListReqResp {
        public AreaInfo[] info;
    }
}
