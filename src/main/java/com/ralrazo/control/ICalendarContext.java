package com.ralrazo.control;

import com.ralrazo.module.ICoustoModule;

//用于纷时日历的上下文
public interface ICalendarContext 
{
	//获取纷时日历模块 
	public ICoustoModule Get_CoustoMdl_Interface();

}
