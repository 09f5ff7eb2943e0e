/*
 * Extends BaseData with one ClearDbLog, which in the example lists paper and subject cache names
 * along with change and multi-login flags.
 */
package com.caltenor.kaoji.bean;

public class TestHandinResp extends BaseData {


    /**
     * clearDbLog : {"isSubjectChange":false,"isPaperChange":false,"papers":["<cache-db-name>"],"subjects":["MusicLocalFileCache"],"isMultiUserLogin":false}
     */

    private ClearDbLog clearDbLog;

    public ClearDbLog getClearDbLog() {
        return clearDbLog;
    }

    public void setClearDbLog(ClearDbLog clearDbLog) {
        this.clearDbLog = clearDbLog;
    }
}
