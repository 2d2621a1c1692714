/*
 * Holds a name, a menu name, a text explaining the name, and a vector of HuangLiExplainInfo
 * entries, all as mutable properties.
 */
package com.simple.calendar.explan

import com.ralrazo.CommData.HuangLiExplainInfo
import java.util.Vector

class ExplainBean(var name: String, var menuName: String, var nameExplain: String, var hlExplain: Vector<HuangLiExplainInfo>)
