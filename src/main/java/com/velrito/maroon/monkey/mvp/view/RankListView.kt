/*
 * Extends BaseView with rank, mine-merits, candle-wish and bless-words callbacks whose empty
 * default bodies let implementers override only the ones they need.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.response.MeritsRankResponse
import com.velrito.maroon.monkey.bean.response.MineMeritsResponse
import com.velrito.maroon.monkey.mvp.BaseView

interface RankListView : BaseView {

    fun onLoadRankSuccess( result: MeritsRankResponse?,loadType: Int) {}

    fun onLoadMineMeritsSuccess(result: MineMeritsResponse?, loadType: Int) {}

    fun onSetCandleWishSuccess(position:Int){}

    fun onSetUserBlessWordsSuccess() {}

    fun onSetUserBlessWordsDuplication() {}

    /**
     * This is the only abstract member, so every implementer must handle it; msg is a non-null
     * String here, unlike the String? taken by the other views.
     */
    fun onFailure(msg: String)

}
