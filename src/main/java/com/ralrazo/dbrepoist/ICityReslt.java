/*
 * Declares location lookups over a database handle that Init supplies. List-style lookups append
 * into a caller-supplied collection and return an int or a boolean alongside, so callers pass in
 * the container they want filled; lookups keyed by a city code return a single String instead.
 */
package com.ralrazo.dbrepoist;

import com.ralrazo.module.CityStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 功能：城市数据查询接口
 */
public interface ICityReslt {
	void Init(IDatabaseRef dataBaseRef);

	int GetAllProv(Vector<CityStruct> prov);

	int GetAllProvWithSort(Vector<CityStruct> rs, String[] filterProv);

	int GetAllAreaByprovcode(String provcode, Vector<CityStruct> city);

	int GetCityListByMsg(String keyword, Vector<CityStruct> rs);

	String GetProvNameByCityCode(String citycode);

	boolean GetCityByName(String cityName, ArrayList<CityStruct> rs);

	int GetAllCityByareacode(String areacode, Vector<CityStruct> city);

	boolean GetScenicByProvName(String provName, Vector<CityStruct> scenis);

	int GetScenicsBySearch(String keyword, Vector<CityStruct> rs);

	String getCityNameByCityCode(String citycode);

	/**
	 * Takes any List here, not a Vector like the other filled lookups.
	 */
	int GetForeignCountryWithSort(List<CityStruct> rs, String[] filterCountry);

	int GetForeignCityByAreaCode(String areacode, Vector<CityStruct> rs);

	String GetCountryNameByCityCode(String citycode);

	int GetForeignCityBySearch(String keyword, Vector<CityStruct> rs);

	String GetLatitudeAndLongitudeFromCode(String citycode);
}
