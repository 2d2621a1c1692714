/*
 * Shows the weekly merits rank in a pull-to-refresh, paged list and lets the user toggle a candle
 * wish on a row. Three triggers call the presenter's loadMeritsRank with a load type: loadData,
 * the refresh listener and the load-more listener. The presenter answers through
 * onLoadRankSuccess, which uses that type to replace or append the list, or through onFailure. The
 * adapter and the page counter are the shared state. A candle-wish tap goes from the adapter's
 * listener to the presenter's setCandleWish, and its success flips that item in
 * onSetCandleWishSuccess.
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
import com.velrito.maroon.monkey.bean.MeritsRankItem
import com.velrito.maroon.monkey.bean.constant.MeritsRankType
import com.velrito.maroon.monkey.bean.response.MeritsRankResponse
import com.velrito.maroon.monkey.mvp.presenter.RankListPresenter
import com.velrito.maroon.monkey.mvp.view.RankListView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.adapter.WeekRankListAdapter
import com.velrito.maroon.monkey.ui.widget.divider.LinearItemDecoration
import com.velrito.maroon.monkey.utils.ClickUtils

class MeritsWeekRankListFragment : BasePager2MvpFragment<RankListView, RankListPresenter>(), RankListView, View.OnClickListener {

    /**
     * Created on the first successful refresh and reused after that. Until then it is null, so
     * load-more results are not added anywhere.
     */
    private var mAdapter: WeekRankListAdapter? = null

    /**
     * Next page to request on load-more. It changes only in onLoadRankSuccess.
     */
    private var page = 1

    companion object {
        /**
         * Passed to the presenter and handed back in onLoadRankSuccess, where it decides between
         * replacing and appending the list.
         */
        const val LOAD_TYPE_REFRESH = 1
        const val LOAD_TYPE_LOAD_MORE = 2

        fun getInstance(): MeritsWeekRankListFragment {
            // The bundle is empty but non-null, which initData needs before it styles the views.
            val bundle = Bundle()
            val fragment = MeritsWeekRankListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recycler_view_refreshable
    }

    override fun initPresenter(): RankListPresenter {
        return RankListPresenter(this@MeritsWeekRankListFragment)
    }

    /**
     * Without a connection or a logged-in user nothing is requested, and the refresh header is
     * finished here.
     */
    override fun loadData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.text_network_error)
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
            return
        }
        val appPreference = AppPreference.getInstance()
        val mLoginUser = appPreference.loginUser
        if (null != mLoginUser) {
            // Always asks for page 1 whatever page holds. A success then sets page to 2.
            mPresenter?.loadMeritsRank(mLoginUser.unionId, MeritsRankType.TYPE_WEEK_RANK, 1, LOAD_TYPE_REFRESH, true)
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
        }
    }

    override fun initData() {
        // With null arguments none of the colours, divider or layout manager are set.
        if (null == arguments) {
            return
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_content_wrap).setBackgroundResource(R.color.colorRankListBg)
        requireView().findViewById<ClassicsHeader>(R.id.refresh_layout_header).setPrimaryColor(Color.TRANSPARENT)
        requireView().findViewById<ClassicsHeader>(R.id.refresh_layout_header).setAccentColorId(R.color.colorRankListRefreshLayoutText)
        requireView().findViewById<ClassicsFooter>(R.id.refresh_layout_footer).setPrimaryColor(Color.TRANSPARENT)
        requireView().findViewById<ClassicsFooter>(R.id.refresh_layout_footer).setAccentColorId(R.color.colorRankListRefreshLayoutText)
        // Row spacing of 10dp, converted to pixels for the decoration.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(LinearItemDecoration(ConvertUtils.dp2px(10f), true))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<TextView>(R.id.tv_empty).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_data_for_rank_list, 0, 0)
        requireView().findViewById<TextView>(R.id.tv_empty).setTextColor(resources.getColor(R.color.colorRankListNoData))
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            loadData()
        }
        // Without a logged-in user nothing is requested and the footer is not finished here.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            val appPreference = AppPreference.getInstance()
            val mLoginUser = appPreference.loginUser
            if (null != mLoginUser) {
                // Uses the current page. For example, after one refresh and one load-more, page is
                // 3.
                mPresenter?.loadMeritsRank(mLoginUser.unionId, MeritsRankType.TYPE_WEEK_RANK, page, LOAD_TYPE_LOAD_MORE)
            }
        }
    }

    override fun onLoadRankSuccess(result: MeritsRankResponse?, loadType: Int) {
        // A successful refresh (page 1) leaves page at 2 and each load-more advances it; a failed
        // request leaves page unchanged so the same page is retried.
        page = if (loadType == LOAD_TYPE_REFRESH) 2 else page + 1
        when (loadType) {
            LOAD_TYPE_REFRESH -> {
                // Later refreshes hand the new list to the existing adapter instead of attaching a
                // new one.
                if (null != mAdapter) {
                    mAdapter!!.refreshData(result?.data)
                } else {
                    mAdapter = WeekRankListAdapter(activity, result?.data, object : WeekRankListAdapter.ActionListener {
                        override fun onItemCandleWishClick(view: View, position: Int) {
                            // The row position is passed on through the presenter so that
                            // onSetCandleWishSuccess updates the same item.
                            val meritsRankItem: MeritsRankItem? = mAdapter!!.getItem(position)
                            val appPreference = AppPreference.getInstance()
                            val mLoginUser = appPreference.loginUser
                            if (null != mLoginUser) {
                                if (null != meritsRankItem) {
                                    mPresenter?.setCandleWish(mLoginUser.unionId, meritsRankItem.user_id, position)
                                }
                            }
                        }

                    })
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
                }
                // Null or empty data shows the empty text, hides the list and turns load-more off.
                // Otherwise the list shows, load-more is on, and the footer state follows
                // hasNextPage.
                if (result?.data.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)
                    if (result?.hasNextPage()!!) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                    } else {
                        // Marks the footer as having no more data, because the response reports no
                        // next page.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                    }
                }
                // Finishing the header after the layout changes means the refresh ends with the
                // new list or empty view in place.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            }
            LOAD_TYPE_LOAD_MORE -> {
                if (null != mAdapter) {
                    // New rows go after the existing ones. The footer state is still set below
                    // even if the adapter is null.
                    mAdapter!!.addData(result?.data)
                }
                if (result?.hasNextPage()!!) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * Updates the local item without reloading: light flips between on and off and lamp_count
     * moves by one, never below zero. For example, a lit item with lamp_count 0 becomes light 0
     * and count 0 after clamping. An unlit item with count 4 becomes light 1 and count 5. Only
     * that row is redrawn.
     */
    override fun onSetCandleWishSuccess(position: Int) {
        mAdapter?.let {
            val meritsRankItem: MeritsRankItem = it.getItem(position)
            if (meritsRankItem.isLightOn()) {
                meritsRankItem.light = 0
                meritsRankItem.lamp_count = meritsRankItem.lamp_count - 1
                if (meritsRankItem.lamp_count < 0) {
                    meritsRankItem.lamp_count = 0
                }
            } else {
                meritsRankItem.light = 1
                meritsRankItem.lamp_count = meritsRankItem.lamp_count + 1
            }
            it.notifyItemChanged(position)
        }
    }

    override fun onFailure(msg: String) {
        // Both indicators are stopped because the failed call may have been a refresh or a
        // load-more. page is not touched.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the first page after every result, whatever the request or result code.
        loadData()
    }

    override fun onClick(v: View?) {
        if (null != v && !ClickUtils.isFastDoubleClick(v.id)) {
            when (v.id) {
            }
        }
    }

}
