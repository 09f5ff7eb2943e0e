/*
 * Top-level response that extends BaseData and groups three independently settable sections,
 * exams, latest and more. Any of them is null if never set.
 */
package com.caltenor.kaoji.bean;

public class KaojiBean extends BaseData {
  private KaojiExamsBean exams;
  private KaojiLatestBean latest;

  public KaojiExamsBean getExams() {
    return exams;
  }

  public KaojiLatestBean getLatest() {
    return latest;
  }

  private KaojiMoreBean more;

  public KaojiMoreBean getMore() {
    return more;
  }

  public void setExams(KaojiExamsBean exams) {
    this.exams = exams;
  }

  public void setLatest(KaojiLatestBean latest) {
    this.latest = latest;
  }

  public void setMore(KaojiMoreBean more) {
    this.more = more;
  }
}
