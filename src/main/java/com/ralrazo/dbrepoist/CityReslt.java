/*
 * Answers lookups over a local city database: provinces, areas, cities, foreign countries and
 * cities, and scenic spots. Each lookup builds a SQL string, runs it through the IDatabaseRef's
 * RawQuery, copies cursor rows into CityStruct objects in the caller's collection, and returns a
 * count, a flag or one string. String arguments pass through escapeSql before being placed inside
 * quotes. The database reference is held in m_dataBaseRef, so getInstance or Init must run before
 * any query, and a null cursor is treated as "no result".
 */
package com.ralrazo.dbrepoist;

import android.database.Cursor;
import android.text.TextUtils;

import com.ralrazo.module.CityStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CityReslt implements ICityReslt
{
	private IDatabaseRef m_dataBaseRef = null;
	/**
	 * One shared instance, created lazily by getInstance and reused by every later caller.
	 */
	private static ICityReslt g_Instance = null;
	
	@Override
	public void Init(IDatabaseRef dataBaseRef)
	{
		this.m_dataBaseRef = dataBaseRef;
	}
	
	/**
	 * Only the first call's dataBaseRef is used; arguments passed on later calls are ignored
	 * because the instance already exists.
	 */
	public static ICityReslt getInstance(IDatabaseRef dataBaseRef)
	{
		if(g_Instance == null)
		{
			g_Instance = new CityReslt();
			g_Instance.Init(dataBaseRef);
		}
		return g_Instance;
	}

	//转义单引号，用于拼入SQL字符串字面量
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value stays inside a '...' literal, e.g. O'Hara becomes
		// O''Hara; null stays null, and Java concatenation or String.format then writes it as the
		// text "null".
		return value == null ? null : value.replace("'", "''");
	}

	
	@Override
	public int GetAllProv(Vector<CityStruct> prov)
	{
		String country_sql = "select  provcode ,provname  from  weather_prov;";

		//执行查询
		Cursor cursor = this.m_dataBaseRef.RawQuery(country_sql);
		if (cursor == null)
			return 0;
		
		//遍历结果行
		while (cursor.moveToNext())
		{
			CityStruct provStr = new CityStruct();
			String provcode = cursor.getString(0);
			provStr.setCode(provcode);
			String provname = cursor.getString(1);
			provStr.setName(provname);
			prov.add(provStr);
		}
		
		// The count is the number of cursor rows, which equals the rows appended here, not prov's
		// total size if it already held items.
		return cursor.getCount();
	}


	@Override
	public int GetAllProvWithSort(Vector<CityStruct> rs,String[] filterProv)
	{
		// Returns 0 without touching the database when there is no output vector or no database
		// reference.
		if(rs == null || m_dataBaseRef == null)
		{
			return 0;
		}
		
		String country_sql = "select provcode,provname from weather_prov order by pinyin;";
		
		Cursor cursor = m_dataBaseRef.RawQuery(country_sql);
		if (cursor == null)
			return 0;
		
		// Recording the size before the loop lets the result count only rows appended by this
		// call, even when rs already held entries.
		int startSize = rs.size();
		//遍历结果行，跳过被过滤的省份
		while (cursor.moveToNext())
		{
			if(filterProv != null)
			{
				boolean isFilter = false;
				for(String prov : filterProv)
				{
					// Filtering compares the name column (index 1) by exact equality; with
					// filterProv {"A"}, a row named "A" is skipped and a row named "A " is kept.
					if(cursor.getString(1).equals(prov))
					{
						isFilter = true;
						break;
					}
				}
				if(isFilter)
				{
					continue;
				}						
			}
			
			CityStruct city = new CityStruct();
			city.setCode(cursor.getString(0));
			city.setName(cursor.getString(1));
			rs.add(city);
		}
		
		// Only the rows added to rs are counted, so filtered rows are excluded.
		int resultCount = rs.size() - startSize;
		cursor.close();
		return resultCount;
	}


	@Override
	public int GetAllAreaByprovcode(String provcode, Vector<CityStruct> city)
	{
		// Because of the inner join on weather_prov, an unknown provcode yields no rows and a
		// result of 0.
		String country_sql = "select a.areacode, a.areaname from weather_area as a inner join weather_prov as b on a.provcode = b.provcode where b.provcode = '"+ escapeSql(provcode)+"'";

		//执行查询
		Cursor cursor = this.m_dataBaseRef.RawQuery(country_sql);
		if (cursor == null)
			return 0;
		
		//遍历结果行
		while (cursor.moveToNext())
		{
			CityStruct citystr = new CityStruct();	
			String areacode = cursor.getString(0);
			citystr.setCode(areacode);
			String areaname = cursor.getString(1);
			citystr.setName(areaname);
		
			city.add(citystr);
		}
		
		int resultCount = cursor.getCount();
		cursor.close();
		
		return resultCount;
	}


	@Override
	public int GetCityListByMsg(String keyword, Vector<CityStruct> rs)
	{
		String safeKeyword = escapeSql(keyword);
		// For keyword "bei", suffixVague is "%bei%" (match anywhere) and prefixVague is "bei%"
		// (match at the start); the prefix form is used only for the pinyin column.
		String suffixVague = "%"+safeKeyword+"%";
		String prefixVague = safeKeyword+"%";
		
		// The inner DISTINCT drops duplicate weather_city rows before the joins add the province
		// name as the third column.
		String queryStr = String.format("select w.citycode,w.cityname,weather_prov.provname from " +
				"(select distinct * from weather_city where py like '%s' or pinyin like '%s' or cityname like '%s' ORDER BY cityname)"+
				" w join weather_area on weather_area.areacode = w.areacode join weather_prov on weather_prov.provcode = weather_area.provcode;",suffixVague,prefixVague,suffixVague); 
		
		Cursor cursor = m_dataBaseRef.RawQuery(queryStr);
		if(cursor == null)
		{
			return 0;
		}
		
		while (cursor.moveToNext())
		{
			CityStruct city = new CityStruct();	
			city.setCode(cursor.getString(0));
			city.setName(cursor.getString(1));
			city.setProvName(cursor.getString(2));
			rs.add(city);
		}
		
		int resultCount = cursor.getCount();
		cursor.close();
		
		return resultCount;
	}


	
	@Override
	public String GetProvNameByCityCode(String citycode)
	{
		String queryStr = String.format("select weather_prov.provname from (select * from weather_city where citycode='%s')" +
				" w join weather_area on weather_area.areacode=w.areacode join weather_prov on weather_prov.provcode=weather_area.provcode;", escapeSql(citycode));
		Cursor cursor = this.m_dataBaseRef.RawQuery(queryStr);
		
		if (cursor == null)
			return null;
		
		String provName = null;
		// Only the first row is read; when no city matches, the result stays null.
		if (cursor.moveToNext())
		{
			provName = cursor.getString(0);
		}
		cursor.close();
		
		return provName;
	}


	@Override
	public boolean GetCityByName(String cityName,ArrayList<CityStruct> rs)
	{
		// Clearing first means rs is empty whenever the method returns false.
		rs.clear();

		String queryStr = String.format("select weather_prov.provname, w.citycode, w.cityname from " +
				"(select * from weather_city where cityname='%s') w join weather_area on weather_area.areacode=w.areacode" +
				" join weather_prov on weather_prov.provcode=weather_area.provcode;",escapeSql(cityName));
		
		Cursor cursor = this.m_dataBaseRef.RawQuery(queryStr);
		if(cursor == null)
		{
			return false;
		}

		while(cursor.moveToNext())
		{
			CityStruct city = new CityStruct();
			city.setProvName(cursor.getString(0));
			city.setCode(cursor.getString(1));
			city.setName(cursor.getString(2));
			rs.add(city);
		}

		// True only when at least one row matched the exact city name; either branch closes the
		// cursor before returning.
		if(cursor.getCount() > 0)
		{
			if(cursor != null)
			{
				cursor.close();
				cursor = null;
			}
			return true;
		}

		if(cursor != null)
		{
			cursor.close();
			cursor = null;
		}

		return false;
	}	
	

	@Override
	public int GetAllCityByareacode(String areacode, Vector<CityStruct> city)
	{		
		String queryStr;
		// Selects only the code and name; unlike the search methods, the province name is left
		// unset.
		queryStr = String.format("select  citycode ,cityname  from  weather_city where areacode = '%s'", escapeSql(areacode));

		Cursor cursor = m_dataBaseRef.RawQuery(queryStr);
		if (cursor == null)
		{
			return 0;	
		}		
		
		//遍历结果行
		while (cursor.moveToNext())
		{
			CityStruct citystr = new CityStruct();	
			String citycode = cursor.getString(0);
			citystr.setCode(citycode);
			String cityname = cursor.getString(1);
			citystr.setName(cityname);
	
			//返回数据
			city.add(citystr);
			
		}
		
		int resultCount = cursor.getCount();
		cursor.close();
		
		return resultCount;
		
	}

    @Override
    public boolean GetScenicByProvName(String provName, Vector<CityStruct> scenis)
    {
        String queryStr = String.format("select sProv,sUrl,sScenicName from scenic where sProv='%s';", escapeSql(provName));
        Cursor cursor = this.m_dataBaseRef.RawQuery(queryStr);

        if(cursor == null)
        {
            return false;
        }

        while(cursor.moveToNext())
        {
            // Column 2 (sScenicName) and column 1 (sUrl) go to the constructor, with sUrl trimmed
            // here but not in GetScenicsBySearch.
            CityStruct city = new CityStruct(cursor.getString(2), cursor.getString(1).trim());
            city.setProvName(cursor.getString(0));
            scenis.add(city);
        }
        boolean found = cursor.getCount() > 0;
        cursor.close();

        // The result is true only when at least one row matched the province name.
        return found;
    }

    @Override
	public int GetScenicsBySearch(String keyword, Vector<CityStruct> rs) {

		String safeKeyword = escapeSql(keyword);
		String suffixVague = "%"+safeKeyword+"%";
		String prefixVague = safeKeyword+"%";
		
		// DISTINCT applies to the three selected columns, so rows equal in province, url and name
		// collapse to one entry.
		String queryStr = String.format("select distinct sProv,sUrl,sScenicName from scenic where sPyAbb like '%s' or sPy like '%s' or sScenicName like '%s' ORDER BY sScenicName",suffixVague,prefixVague,suffixVague); 
		
		Cursor cursor = this.m_dataBaseRef.RawQuery(queryStr);
		if(cursor == null)
		{
			return 0;
		}
		
		while (cursor.moveToNext())
		{
			CityStruct city = new CityStruct(cursor.getString(2), cursor.getString(1));	
			city.setProvName(cursor.getString(0));
			rs.add(city);
		}
		
		int resultCount = cursor.getCount();
		cursor.close();
		
		return resultCount;
	}
	
	@Override
	public String getCityNameByCityCode(String citycode) 
	{
		String queryStr = "select cityname from weather_city where citycode='"+escapeSql(citycode)+"'";
		Cursor cursor = this.m_dataBaseRef.RawQuery(queryStr);
		
		if(cursor == null)
		{
			return null;
		}

		String cityname = null;
		// try/finally closes the cursor even if reading the column throws.
		try
		{
			if(cursor.moveToNext())
			{
				cityname = cursor.getString(0);
			}
		}
		finally
		{
			cursor.close();
		}
		return cityname;
	}

	
	
	@Override
	public int GetForeignCountryWithSort(List<CityStruct> rs, String[] filterCountry) 
	{
		// Clearing rs first makes rs.size() at the end equal to the number of countries that
		// passed the filter.
		rs.clear();

		String country_sql = "select areacode,areaname from foreign_countries order by pinyin;";
		
		Cursor cursor = m_dataBaseRef.RawQuery(country_sql);
		if (cursor == null)
		{
			return 0;
		}
		
		try
		{
			while (cursor.moveToNext())
			{
				if(filterCountry != null)
				{
					boolean isFilter = false;
					for(String country : filterCountry)
					{
						if(cursor.getString(1).equals(country))
						{
							isFilter = true;
							break;
						}
					}
					if(isFilter)
					{
						continue;
					}						
				}
				
				CityStruct country = new CityStruct();
				country.setCode(cursor.getString(0));
				country.setName(cursor.getString(1));
				rs.add(country);
			}
		}
		finally
		{
			cursor.close();
		}
		// Like GetAllProvWithSort, this counts only rows that survived the filter.
		return rs.size();
	}

	@Override
	public int GetForeignCityByAreaCode(String areacode, Vector<CityStruct> rs) 
	{
		// The country name from foreign_countries is stored in the provName field, so callers read
		// the country where they would read a province.
		String queryStr = String.format("select w.citycode,w.cityname,foreign_countries.areaname from (select distinct * from " +
										"foreign_cities where areacode = '%s' ORDER BY cityname) w join foreign_countries on foreign_countries.areacode = " +
										"w.areacode ",escapeSql(areacode)); 
			
		Cursor cursor = m_dataBaseRef.RawQuery(queryStr);
		if(cursor == null)
		{
			return 0;
		}
			
		while (cursor.moveToNext())
		{
			CityStruct city = new CityStruct();	
			city.setCode(cursor.getString(0));
			city.setName(cursor.getString(1));
			city.setProvName(cursor.getString(2));
			rs.add(city);
		}
		
		int resultCount = cursor.getCount();
		cursor.close();
			
		return resultCount;
	}

	@Override
	public String GetCountryNameByCityCode(String citycode) 
	{
		// Resolves the city's areacode in a subquery and then looks up that area's name; returns
		// null when the city or its country has no row.
		String queryStr = String.format("select areaname from foreign_countries where areacode = (select areacode from foreign_cities where foreign_cities.citycode = '%s')",escapeSql(citycode));
		Cursor cursor = this.m_dataBaseRef.RawQuery(queryStr);
			
		if (cursor == null)
		{
			return null;
		}
		
		String areaname = null;
		if (cursor.moveToNext())
		{
			areaname = cursor.getString(0);
		}
		cursor.close();
			
		return areaname;
	}

	@Override
	public int GetForeignCityBySearch(String keyword, Vector<CityStruct> rs) {
		String safeKeyword = escapeSql(keyword);
		String suffixVague = "%"+safeKeyword+"%";
		String prefixVague = safeKeyword+"%";
		
		String queryStr = String.format("select w.citycode,w.cityname,foreign_countries.areaname from (select distinct * from " +
										"foreign_cities where py like '%s' or pinyin like '%s' or cityname like '%s' ORDER BY cityname) w join " +
										"foreign_countries on foreign_countries.areacode = w.areacode ",suffixVague,prefixVague,suffixVague); 
			
		Cursor cursor = m_dataBaseRef.RawQuery(queryStr);
		if(cursor == null)
		{
			return 0;
		}
			
		while (cursor.moveToNext())
		{
			CityStruct city = new CityStruct();	
			city.setCode(cursor.getString(0));
			city.setName(cursor.getString(1));
			city.setProvName(cursor.getString(2));
			rs.add(city);
		}
		
		int resultCount = cursor.getCount();
		cursor.close();
			
		return resultCount;
	}

    @Override
    public String GetLatitudeAndLongitudeFromCode(String citycode)
    {
        if (TextUtils.isEmpty(citycode))
            return null;

        String tableName = "weather_city";
        // Codes starting with "2" are looked up in foreign_cities and all others in weather_city;
        // tableName comes only from these two constants, never from the argument.
        if (citycode.startsWith("2")) // 海外城市代码以2开头
            tableName = "foreign_cities";
        final String queryStr = "select gps_jd,gps_wd from " + tableName + " where citycode='" + escapeSql(citycode) + "'";
        Cursor cursor = this.m_dataBaseRef.RawQuery(queryStr);

        if (cursor == null)
        {
            return null;
        }

        String LatAndLong = null;
        if (cursor.moveToNext())
        {
            // The columns are joined in reverse of the select order: with gps_jd "a" and gps_wd
            // "b", the result is "b,a".
            LatAndLong = cursor.getString(1) + "," + cursor.getString(0);
        }
        cursor.close();
        return LatAndLong;
    }

}
