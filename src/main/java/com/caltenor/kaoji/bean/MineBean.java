/*
 * Profile page data that extends BaseData and is marked Serializable. It holds a list of CellsBean
 * rows and a nested ProfileBean with account and title strings, a background reference and an
 * ActionBean.
 */
package com.caltenor.kaoji.bean;

import java.io.Serializable;
import java.util.List;

public class MineBean extends BaseData  implements Serializable{
	private List<CellsBean> cells;
	private ProfileBean profile;

	public List<CellsBean> getCells() {
		return cells;
	}

	public ProfileBean getProfile() {
		return profile;
	}

	public void setCells(List<CellsBean> cells) {
		this.cells = cells;
	}

	public void setProfile(ProfileBean profile) {
		this.profile = profile;
	}

	/**
	 * ProfileBean is a static nested class that is also Serializable, so it can be created and
	 * serialized without an enclosing MineBean. All four of its fields are null until set.
	 */
	public static class ProfileBean implements Serializable {
		private String account;
		private ActionBean action;
		private String bg;
		private String title;

		public String getAccount() {
			return account;
		}

		public ActionBean getAction() {
			return action;
		}

		public String getBg() {
			return bg;
		}

		public String getTitle() {
			return title;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public void setAction(ActionBean action) {
			this.action = action;
		}

		public void setBg(String bg) {
			this.bg = bg;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
