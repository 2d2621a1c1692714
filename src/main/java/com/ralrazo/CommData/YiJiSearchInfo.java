/*
 * Public-field holder for seven strings; no logic, and all default to null.
 */
package com.ralrazo.CommData;

public class YiJiSearchInfo {

	public String yi;
	public String ji;
	public String nlDate;
	public String glDate;
	public String glDateForExp;
	public String chong;
	public String clash;
}
