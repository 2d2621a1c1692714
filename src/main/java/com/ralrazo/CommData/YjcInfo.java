/*
 * Serializable value holder for one day's calendar data: text fields, five integer directions,
 * hour arrays and the Yi/Ji lists. Most members are plain get/set pairs, but three setters derive
 * extra state. setStrYi and setStrJi rebuild listYi and listJi from space-separated text, and
 * setWeekOfYear fills strWeekInYear. Those derived fields therefore reflect only the last call to
 * their setter.
 */
package com.ralrazo.CommData;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class YjcInfo implements Serializable {

	/**
	 * A fixed version id keeps previously serialized instances readable as long as it stays
	 * unchanged and the fields stay compatible.
	 */
	private static final long serialVersionUID = 1225917631337669383L;
	/**
	 * Starts as "" rather than null, so getStrYi returns "" and getArrayYi an empty list before
	 * any setter runs; the same holds for strJi and strChong.
	 */
	private String strYi="";
	private String strJi="";
	private String strChong="";
	/**
	 * These string fields start null and their getters return null until set; only
	 * getStrTianGanYear substitutes an empty string.
	 */
	private String strTaiSheng;
	private String strPenZu;
	private String strJiSheng;
	private String strXiongSheng;
	private String strJieQi;
	private String strWeekDay;
    private String strNoliInfo;
    private String strNongliYear;
    private String strNongliMonth;
    private String strNongliDay;
    private String str28Star;
    private String strJianChu;
    private String strXiShen;
    private String strFuShen;
    private String strCaiShen;
    private String strMenVIP;
    private String strWomenVIP;
    /**
     * Direction codes default to 0 until their Set method runs; this class only stores the numbers
     * and does not interpret them.
     */
    private int direcXiShen;
    private int direcFuShen;
    private int direcCaiShen;
    private int direcMenShen;
    private int direcWomenShen;
    private String strDateXin;
	private ArrayList<String> listYi=new ArrayList<String>();//宜项目
    private ArrayList<String> listJi=new ArrayList<String>();//忌项目
    
    //时辰吉凶属性
    private String arrayJXHours[];
    /**
     * setArrayJiXiong replaces this list with the caller's list object rather than copying its
     * items.
     */
    private ArrayList<String> arrayJXiong=new ArrayList<String>();
    
    //八字
    private String strBaZi;
    private String strChineseEra;
    private String strTianGanYear;
    private String strTianGanMonth;
    private String strTianGanDay;
    private String strTianGanTime;
    
    /**
     * Only setWeekOfYear assigns this field; it has no setter of its own.
     */
    private String strWeekInYear;
    private String strWeekOfYear;
    
	public String getStrYi() {
		return strYi;
	}
	/**
	 * Null input throws NullPointerException at split. Splitting on single spaces yields empty
	 * tokens for runs of spaces, which TextUtils.isEmpty drops, so "a  b c" gives [a, b, c]. The
	 * list is cleared first, so a new value replaces the old items. A value made only of spaces
	 * splits to an empty array and leaves the previous items in place.
	 */
	public void setStrYi(String strYi) {
		this.strYi = strYi;
		String [] texts= strYi.split(" ");
		
		if(null!=texts && texts.length>0)
		{
			listYi.clear();
			for(String item:texts){
				if(!TextUtils.isEmpty(item))
					listYi.add(item);
			}
		}
	}
	/**
	 * Returns the live list, not a copy: caller changes alter this object's state and are
	 * overwritten by the next setStrYi.
	 */
	public ArrayList<String> getArrayYi() {
		return listYi;
	}
	
	public String getStrJi() {
		return strJi;
	}
	/**
	 * Follows the same splitting and clearing rules as setStrYi, applied to listJi.
	 */
	public void setStrJi(String strJi) {
		this.strJi = strJi;
		String [] texts= strJi.split(" ");
		
		if(null!=texts && texts.length>0)
		{
			listJi.clear();
			for(String item:texts){
				if(!TextUtils.isEmpty(item))
					listJi.add(item);
			}
		}
	}
	/**
	 * Returns the live list, as getArrayYi does.
	 */
	public ArrayList<String> getArrayJi() {
		return listJi;
	}
	
	public String getStrChong() {
		return strChong;
	}
	public void setStrChong(String strChong) {
		this.strChong = strChong;
	}
	public String getStrTaiSheng() {
		return strTaiSheng;
	}
	public void setStrTaiSheng(String strTaiSheng) {
		this.strTaiSheng = strTaiSheng;
	}
	public String getStrPenZu() {
		return strPenZu;
	}
	public void setStrPenZu(String strPenZu) {
		this.strPenZu = strPenZu;
	}
	public String getStrJiSheng() {
		return strJiSheng;
	}
	public void setStrJiSheng(String strJiSheng) {
		this.strJiSheng = strJiSheng;
	}
	public String getStrXiongSheng() {
		return strXiongSheng;
	}
	public void setStrXiongSheng(String strXiongSheng) {
		this.strXiongSheng = strXiongSheng;
	}
	public String getStrJieQi() {
		return strJieQi;
	}
	public void setStrJieQi(String strJieQi) {
		this.strJieQi = strJieQi;
	}
	
	public String getStrDateXin() {
		return strDateXin;
	}
	public void setStrDateXin(String strDateXin) {
		this.strDateXin = strDateXin;
	}
	
	
	public String getStrWeekDay() {
		return strWeekDay;
	}
	public void setStrWeekDay(String strWeekDay) {
		this.strWeekDay = strWeekDay;
	}
	public String getStrNoliInfo() {
		return strNoliInfo;
	}
	public void setStrNoliInfo(String strNoliInfo) {
		this.strNoliInfo = strNoliInfo;
	}
	public String getStrNongliYear() {
		return strNongliYear;
	}
	public void setStrNongliYear(String strNongliYear) {
		this.strNongliYear = strNongliYear;
	}
	public String getStrNongliMonth() {
		return strNongliMonth;
	}
	public void setStrNongliMonth(String strNongliMonth) {
		this.strNongliMonth = strNongliMonth;
	}
	public String getStrNongliDay() {
		return strNongliDay;
	}
	public void setStrNongliDay(String strNongliDay) {
		this.strNongliDay = strNongliDay;
	}
	public String getStr28Star() {
		return str28Star;
	}
	public void setStr28Star(String str28Star) {
		this.str28Star = str28Star;
	}
	public String getStrJianChu() {
		return strJianChu;
	}
	public void setStrJianChu(String strJianChu) {
		this.strJianChu = strJianChu;
	}
	public String getStrXiShen() {
		return strXiShen;
	}
	public void setStrXiShen(String strXiShen) {
		this.strXiShen = strXiShen;
	}
	public String getStrFuShen() {
		return strFuShen;
	}
	public void setStrFuShen(String strFuShen) {
		this.strFuShen = strFuShen;
	}
	public String getStrCaiShen() {
		return strCaiShen;
	}
	public void setStrCaiShen(String strCaiShen) {
		this.strCaiShen = strCaiShen;
	}
	public String getStrMenVIP() {
		return strMenVIP;
	}
	public void setStrMenVIP(String strMenVIP) {
		this.strMenVIP = strMenVIP;
	}
	public String getStrWomenVIP() {
		return strWomenVIP;
	}
	public void setStrWomenVIP(String strWomenVIP) {
		this.strWomenVIP = strWomenVIP;
	}
	public void SetXiShenDirection(int direction){
		this.direcXiShen=direction;
	}
	public int GetXiShenDirection(){
		return direcXiShen;
	}
	public void SetFuShenDirection(int direction){
		this.direcFuShen=direction;
	}
	public int GetFuShenDirection(){
		return direcFuShen;
	}
	public void SetCaiShenDirection(int direction){
		this.direcCaiShen=direction;
	}
	public int GetCaiShenDirection(){
		return direcCaiShen;
	}
	public void SetMenShenDirection(int direction){
		this.direcMenShen=direction;
	}
	public int GetMenShenDirection(){
		return this.direcMenShen;
	}
	public void SetWomenShenDirection(int direction){
		this.direcWomenShen=direction;
	}
	public int GetWomenShenDirection(){
		return this.direcWomenShen;
	}
	public String getStrBaZi() {
		return strBaZi;
	}
	public void setStrBaZi(String strBaZi) {
		this.strBaZi = strBaZi;
	}
	public String getStrChineseEra() {
		return strChineseEra;
	}
	public void setStrChineseEra(String strChineseEra) {
		this.strChineseEra = strChineseEra;
	}
	/**
	 * The only getter that maps null to "", so callers can concatenate the year text without a
	 * null check.
	 */
	public String getStrTianGanYear() {
		return strTianGanYear==null?"":strTianGanYear;
	}
	public void setStrTianGanYear(String strTianGanYear) {
		this.strTianGanYear = strTianGanYear;
	}
	public String getStrTianGanMonth() {
		return strTianGanMonth;
	}
	public void setStrTianGanMonth(String strTianGanMonth) {
		this.strTianGanMonth = strTianGanMonth;
	}
	public String getStrTianGanDay() {
		return strTianGanDay;
	}
	public void setStrTianGanDay(String strTianGanDay) {
		this.strTianGanDay = strTianGanDay;
	}
	public String getStrTianGanTime() {
		return strTianGanTime;
	}
	public void setStrTianGanTime(String strTianGanTime) {
		this.strTianGanTime = strTianGanTime;
	}
	public String getWeekOfYear() {
		return strWeekOfYear;
	}
	
	/**
	 * strWeekInYear becomes the text before the last space, e.g. "Week 12 Wed" gives "Week 12". A
	 * value with no space makes lastIndexOf return -1, so substring throws
	 * StringIndexOutOfBoundsException after strWeekOfYear is already stored; null throws
	 * NullPointerException.
	 */
	public void setWeekOfYear(String strWeekOfYear) {
		this.strWeekOfYear = strWeekOfYear;
		// 去掉最后一个空格及其后的内容
		strWeekInYear=strWeekOfYear.substring(0, strWeekOfYear.lastIndexOf(" "));
	}
	
	/**
	 * Returns the trimmed form, while getWeekOfYear returns the full text as it was set.
	 */
	public String getStrWeekInYear() {
		return strWeekInYear;
	}
	
	public ArrayList<String> getArrayJiXiong() {
		return arrayJXiong;
	}
	public void setArrayJiXiong(ArrayList<String> arrayJXiong) {
		this.arrayJXiong = arrayJXiong;
	}
	
	public String[] getArrayJiXHours() {
		return arrayJXHours;
	}
	public void setArrayJiXHours(String[] arrayJXHours) {
		this.arrayJXHours = arrayJXHours;
	}
}
