/*
 * Shows a paginated, pull-to-refresh list of the total merits ranking for the logged-in user,
 * fetched through RankListPresenter and drawn by TotalRankListAdapter. A refresh, from the pull
 * gesture or any returning activity result, runs loadData, and the presenter answers through
 * onLoadRankSuccess or onFailure. The page counter and the adapter are shared state: the adapter
 * is built on the first successful refresh, reused after that, and load-more appends to it. Row
 * taps open a ProtectingDialog or send a candle-wish request, whose success toggles that row in
 * place.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.constant.MeritsRankType
import com.velrito.maroon.monkey.bean.response.MeritsRankResponse
import com.velrito.maroon.monkey.mvp.presenter.RankListPresenter
import com.velrito.maroon.monkey.mvp.view.RankListView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.adapter.TotalRankListAdapter
import com.velrito.maroon.monkey.ui.dialog.ProtectingDialog
import com.velrito.maroon.monkey.ui.widget.divider.LinearItemDecoration
import com.velrito.maroon.monkey.utils.ClickUtils
import kotlinx.android.synthetic.main.layout_recycler_view_refreshable.*

// 功德排行榜
class MeritsTotalRankListFragment : BasePager2MvpFragment<RankListView, RankListPresenter>(), RankListView,
    View.OnClickListener {

    // getInstance attaches an empty Bundle, which lets initData get past its null-arguments check;
    // an instance created without it skips all view styling.
    companion object {
        /**
         * These load types are handed to the presenter and come back in onLoadRankSuccess, where
         * they choose between replacing and appending the list.
         */
        const val LOAD_TYPE_REFRESH = 1
        const val LOAD_TYPE_LOAD_MORE = 2
        fun getInstance(): MeritsTotalRankListFragment {
            val args = Bundle()
            val fragment =
                MeritsTotalRankListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Stays null until the first successful refresh, so load-more results that arrive before then
    // are dropped.
    private var mAdapter: TotalRankListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_recycler_view_refreshable
    }

    override fun initPresenter(): RankListPresenter {
        return RankListPresenter(this)
    }

    override fun loadData() {
        // When offline, the refresh spinner is still stopped so the header does not stay open.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.text_network_error)
            refresh_layout?.finishRefresh()
            return
        }
        val loginUser = AppPreference.getInstance().loginUser
        if (loginUser != null) {
            // A refresh always fetches the first page; the success callback then moves the counter
            // to 2.
            mPresenter?.loadMeritsRank(loginUser.unionId, MeritsRankType.TYPE_TOTAL_RANK, 1, LOAD_TYPE_REFRESH, true)
        } else {
            // With no logged-in user no request is sent, and the refresh animation is only ended.
            refresh_layout?.finishRefresh()
        }
    }

    override fun initData() {
        if (arguments == null) {
            return
        }

        rl_content_wrap.setBackgroundResource(R.color.colorRankListBg)

        // The header and footer get a transparent primary color so the rank list background shows
        // through them.
        refresh_layout_header.setPrimaryColor(Color.TRANSPARENT)
        refresh_layout_header.setAccentColorId(R.color.colorRankListRefreshLayoutText)

        refresh_layout_footer.setPrimaryColor(Color.TRANSPARENT)
        refresh_layout_footer.setAccentColorId(R.color.colorRankListRefreshLayoutText)

        recycler_view.addItemDecoration(
            LinearItemDecoration(ConvertUtils.dp2px(10F), true)
        )

        recycler_view.layoutManager = LinearLayoutManager(activity)

        // The arguments run start, top, end, bottom, so the no-data image appears above the empty
        // text.
        tv_empty.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.ic_no_data_for_rank_list, 0, 0
        )

        tv_empty.setTextColor(resources.getColor(R.color.colorRankListNoData))
    }

    override fun initListener() {
        refresh_layout.setOnRefreshListener {
            loadData()
        }
        refresh_layout.setOnLoadMoreListener {
            val loginUser = AppPreference.getInstance().loginUser
            if (loginUser != null) {
                // The load-more request uses the current page. After a refresh this is 2, and each
                // successful load-more raises it by one.
                mPresenter?.loadMeritsRank(loginUser.unionId, MeritsRankType.TYPE_TOTAL_RANK, page, LOAD_TYPE_LOAD_MORE)
            }

        }
    }

    // Worked example: a refresh sets page to 2, then a successful load-more of page 2 sets it to
    // 3.
    private var page = 1
    override fun onLoadRankSuccess(result: MeritsRankResponse?, loadType: Int) {
        // The page counter follows every successful load, refresh or load-more, so the next
        // load-more asks for the page after the one just shown.
        page = if (loadType == LOAD_TYPE_REFRESH) 2 else page + 1
        when (loadType) {
            LOAD_TYPE_REFRESH -> {
                // An existing adapter only has its data replaced. On the first refresh the adapter
                // is created with the row-click listener and attached.
                if (mAdapter != null) {
                    mAdapter!!.refreshData(result?.data)
                } else {
                    mAdapter = TotalRankListAdapter(
                        activity,
                        result?.data,
                        object : TotalRankListAdapter.ActionListener {
                            override fun onItemLabelClick(view: View?, rank: Int) {
                                ProtectingDialog(requireActivity(), rank).show()
                            }

                            override fun onItemCandleWishClick(view: View?, position: Int) {
                                // The position is sent along with the request so that
                                // onSetCandleWishSuccess can update the same row.
                                val dataBean = mAdapter!!.getItem(position)
                                val loginUser = AppPreference.getInstance().loginUser
                                if (loginUser != null && dataBean != null) {
                                    mPresenter?.setCandleWish(
                                        loginUser.unionId,
                                        dataBean.user_id,
                                        position
                                    )
                                }
                            }

                        })
                    recycler_view.adapter = mAdapter
                }
                // An empty first page shows tv_empty, hides the list and turns load-more off. A
                // non-empty page turns load-more back on.
                if (result?.data.isNullOrEmpty()) {
                    tv_empty.visibility = View.VISIBLE
                    recycler_view.visibility = View.GONE
                    refresh_layout.setEnableLoadMore(false)
                } else {
                    tv_empty.visibility = View.GONE
                    recycler_view.visibility = View.VISIBLE
                    refresh_layout.setEnableLoadMore(true)
                    // hasNextPage decides whether the footer stays usable or switches to its
                    // no-more-data state.
                    if (result?.hasNextPage()!!) {
                        refresh_layout.finishLoadMore()
                    } else {
                        refresh_layout.finishLoadMoreWithNoMoreData()
                    }
                }
                refresh_layout.finishRefresh()
            }
            LOAD_TYPE_LOAD_MORE -> {
                if (mAdapter != null) {
                    // Load-more results are appended to the rows already shown.
                    mAdapter!!.addData(result?.data)
                }
                if (result?.hasNextPage()!!) {
                    refresh_layout.finishLoadMore()
                } else {
                    refresh_layout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    // The row is toggled locally instead of reloading. A lit item with lamp_count 5 becomes light
    // 0 and 4, and the count is never lowered below 0. An unlit item with count 5 becomes light 1
    // and 6.
    override fun onSetCandleWishSuccess(position: Int) {
        mAdapter?.apply {
            val item = getItem(position)
            if (item.isLightOn) {
                item.light = 0
                item.lamp_count--
                if (item.lamp_count < 0) item.lamp_count = 0
            } else {
                item.light = 1
                item.lamp_count++
            }
            // Only the changed row is rebound.
            notifyItemChanged(position)
        }
    }

    // Both animations are ended whichever load failed, and msg is not shown.
    override fun onFailure(msg: String) {
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
    }

    override fun onResume() {
        super.onResume()
        mAdapter?.apply {
            // Every visible row is rebound when the fragment returns to the foreground.
            notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        // Null views and rapid repeat taps on the same view id are ignored.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result, whatever its requestCode or resultCode, reloads the ranking from
        // page 1.
        loadData()
    }
}
