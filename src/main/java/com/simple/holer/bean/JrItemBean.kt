/*
 * Pairs a YjcInfo with a DateInfo; it is not a data class, so equality is by reference.
 */
package com.simple.holer.bean

import com.ralrazo.CommData.DateInfo
import com.ralrazo.CommData.YjcInfo

class JrItemBean(var yj: YjcInfo, var di: DateInfo)
