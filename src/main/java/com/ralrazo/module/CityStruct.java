/*
 * Mutable record of a code, name, province name and url; the two-argument constructor sets only
 * name and url, leaving code and provName null.
 */
package com.ralrazo.module;

/**
 * 功能：城市（省份、国家、景点）信息
 */
public class CityStruct {
	private String code;
	private String name;
	private String provName;
	private String url;

	public CityStruct() {
	}

	public CityStruct(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}
}
