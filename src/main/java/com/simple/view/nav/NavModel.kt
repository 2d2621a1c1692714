package com.simple.view.nav

import com.velrito.calendar.R

class NavModel{
    var defIcon: Int = R.mipmap.ic_launcher_round  //默认资源
    var selIcon: Int = R.mipmap.ic_launcher_round  //选中资源
    var defIconUrl: String = ""  //默认imageUrl
    var sefIconUrl: String = ""  //选中imageUrl
    /**
     * Colours are ARGB values held as Long and narrowed to Int when applied.
     */
    var selTextColor: Long = 0xFFFCF1DF //选中字体颜色
    var defTextColor: Long = 0xFFE4C085  //默认字体颜色
    var selTextSize = 11.2f   //选中字体大小
    var defTextSize = 11.2f   //默认字体大小
    /**
     * Only type 0 shows the day number on the tab.
     */
    var type: Int = 1  // 0 开启日历显示，其他关闭日历显示
    var actionTag: String = "main"   //事件标记
    var markUrl: String = "" // 下标标签的icon
    var navText = "main"  // 名称
}
