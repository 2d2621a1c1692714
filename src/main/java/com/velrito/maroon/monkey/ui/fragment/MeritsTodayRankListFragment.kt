/*
 * Shows today's merits ranking in a pull-to-refresh list that pages through results with
 * load-more, fetched through RankListPresenter. A pull-down or an activity result runs loadData,
 * which asks for page 1. The load-more listener asks for the page held in page. The presenter
 * answers through onLoadRankSuccess with the load type it was given, or through onFailure. The
 * adapter is built on the first successful refresh. Each row's candle-wish click calls
 * setCandleWish with the row position, and onSetCandleWishSuccess then updates that row locally.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.constant.MeritsRankType
import com.velrito.maroon.monkey.bean.response.MeritsRankResponse
import com.velrito.maroon.monkey.mvp.presenter.RankListPresenter
import com.velrito.maroon.monkey.mvp.view.RankListView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.adapter.TodayRankListAdapter
import com.velrito.maroon.monkey.ui.widget.divider.LinearItemDecoration
import com.velrito.maroon.monkey.utils.ClickUtils

class MeritsTodayRankListFragment : BasePager2MvpFragment<RankListView, RankListPresenter>(), RankListView, View.OnClickListener {

    /**
     * Stays null until the first successful refresh builds it, so a load-more result before that
     * is dropped by the safe calls.
     */
    private var mAdapter: TodayRankListAdapter? = null

    /**
     * Next page a load-more will request; it starts at 1, so a load-more before any successful
     * refresh asks for page 1.
     */
    private var page = 1
    companion object{
        /**
         * The bundle is empty, but setting it lets the arguments check in initData pass.
         */
        fun getInstance(): MeritsTodayRankListFragment{
            val bundle = Bundle()
            val fragment = MeritsTodayRankListFragment()
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Passed to the presenter and handed back to onLoadRankSuccess, where it decides whether
         * the result replaces or extends the list.
         */
        const val LOAD_TYPE_REFRESH = 1
        const val LOAD_TYPE_LOAD_MORE = 2
    }

    override fun getLayoutId() = R.layout.fragment_merits_today_rank_list

    override fun initPresenter(): RankListPresenter = RankListPresenter(this)

    /**
     * Without a network or a logged-in user nothing is requested, and the refresh spinner is
     * finished here.
     */
    override fun loadData() {
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(R.string.text_network_error)
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
            return
        }
        val loginUser = AppPreference.getInstance().loginUser
        if (loginUser == null) {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
            return
        }
        // Refresh restarts from the first page; page is set to 2 only once the response
        // arrives.
        mPresenter?.loadMeritsRank(loginUser.unionId, MeritsRankType.TYPE_TODAY_RANK, 1, LOAD_TYPE_REFRESH,  true)
    }

    override fun initData() {
        // Without arguments the header, footer, list and empty-view setup below is skipped.
        arguments ?: return
        requireView().findViewById<RelativeLayout>(R.id.rl_content_wrap).setBackgroundResource(R.color.colorRankListBg)
        requireView().findViewById<ClassicsHeader>(R.id.refresh_layout_header).setPrimaryColor(Color.TRANSPARENT)
        requireView().findViewById<ClassicsHeader>(R.id.refresh_layout_header).setAccentColorId(R.color.colorRankListRefreshLayoutText)
        requireView().findViewById<ClassicsFooter>(R.id.refresh_layout_footer).setPrimaryColor(Color.TRANSPARENT)
        requireView().findViewById<ClassicsFooter>(R.id.refresh_layout_footer).setAccentColorId(R.color.colorRankListRefreshLayoutText)
        // The 10 dp spacing is converted to pixels for the item decoration.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(LinearItemDecoration(ConvertUtils.dp2px(10F), true, false))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        // The no-data image goes above the empty-state text, since the second slot of the relative
        // compound drawables is the top one.
        requireView().findViewById<TextView>(R.id.tv_empty).setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.ic_no_data_for_rank_list,0,0)
        requireView().findViewById<TextView>(R.id.tv_empty).setTextColor(resources.getColor(R.color.colorRankListNoData))

    }


    override fun initListener() {
        // Pull-down goes through loadData, so the same network and login checks apply.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            loadData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            val loginUser = AppPreference.getInstance().loginUser ?: return@setOnLoadMoreListener
            // After a refresh succeeds, page is 2 here. No final argument is passed, unlike the
            // refresh call in loadData.
            mPresenter?.loadMeritsRank(loginUser.unionId, MeritsRankType.TYPE_TODAY_RANK, page, LOAD_TYPE_LOAD_MORE)
        }
    }


    override fun onLoadRankSuccess(result: MeritsRankResponse?, loadType: Int) {
        // A successful refresh (page 1) leaves page at 2 and each load-more advances it. A failed
        // request leaves page unchanged, so load-more retries the same page.
        page = if (loadType == LOAD_TYPE_REFRESH) 2 else page + 1
        // A refresh replaces the adapter's data, or builds the adapter and attaches it the first
        // time. A load-more appends to it.
        when(loadType){
            LOAD_TYPE_REFRESH, -> if (mAdapter != null){
                mAdapter?.refreshData(result?.data)
            }else{
                mAdapter = TodayRankListAdapter(activity, result?.data, object : TodayRankListAdapter.ActionListener {
                    override fun onItemCandleWishClick(view: View?, position: Int) {
                        val dataItem = mAdapter!!.getItem(position)
                        val loginUser = AppPreference.getInstance().loginUser
                        if (loginUser == null || dataItem == null)return
                        // The position travels through the presenter, so onSetCandleWishSuccess
                        // can find and redraw the same row.
                        mPresenter?.setCandleWish(loginUser.unionId,dataItem.user_id, position)
                    }
                })
                requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
            }
            LOAD_TYPE_LOAD_MORE ->{mAdapter?.addData(result?.data)}
        }

        if (loadType == LOAD_TYPE_REFRESH) {
            // An empty or null first page shows the empty text, hides the list and turns load-more
            // off so the footer cannot fire.
            if (result?.data.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
            } else {
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
                // hasNextPage decides the footer state: finishing normally allows another
                // load-more, while the no-more-data state marks the end of the list.
                if (result?.hasNextPage() == true) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                }
            }
            // Runs after both branches, so the header stops even when the result was empty.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        } else if (loadType == LOAD_TYPE_LOAD_MORE) {
            if (result?.hasNextPage()!!) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Toggles the row's light locally instead of reloading the list. A lit row gets light 0 and
     * one less lamp; an unlit row gets light 1 and one more. For example, lamp_count 5 while lit
     * becomes 4, while lamp_count 0 while lit would reach -1 and is held at 0. notifyItemChanged
     * redraws only that row.
     */
    override fun onSetCandleWishSuccess(position: Int) {
        mAdapter?.let {
            val dataItem = it.getItem(position)
            if (dataItem.isLightOn) {
                dataItem.light = 0
                dataItem.lamp_count = dataItem.lamp_count - 1
                if (dataItem.lamp_count < 0) {
                    dataItem.lamp_count = 0
                }
            } else {
                dataItem.light = 1
                dataItem.lamp_count = dataItem.lamp_count + 1
            }
            it.notifyItemChanged(position)
        }
    }

    override fun onFailure(msg: String) {
        // Both indicators are stopped because this callback does not say whether a refresh or a
        // load-more failed.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, whatever its request or result code, reloads the list from page 1.
        loadData()
    }

    override fun onClick(v: View?) {
        // Clicks with no view, and clicks ClickUtils treats as a fast repeat for that view id, are
        // ignored.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {

        }
    }
}
