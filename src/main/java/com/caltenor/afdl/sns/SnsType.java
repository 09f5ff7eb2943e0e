/*
 * Identifies a social platform by an int id plus a display name; equality and hash use only the
 * id, so SnsManager's map and list treat instances with the same id as one type.
 */
package com.caltenor.afdl.sns;

public class SnsType {
	int type;
	String name;

	public SnsType() {
	}

	public SnsType(int type, String name) {
		this.name = name;
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SnsType)) {
			return false;
		}
		SnsType otherSnsType = (SnsType) o;
		return otherSnsType.type == this.type;
	}

	@Override
	public int hashCode() {
		return this.type;
	}

	@Override
	public String toString() {
		return "type: " + type + " name " + name;
	}
}
