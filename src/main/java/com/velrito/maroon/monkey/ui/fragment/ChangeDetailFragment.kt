/*
 * Shows a paged list of change details for the logged-in user in a pull-to-refresh RecyclerView,
 * filtered by a detail type passed in through the fragment arguments. The first load, a
 * pull-to-refresh and a load-more gesture each ask the presenter for a page. The presenter answers
 * through onLoadChangeDetailSuccess or onFailure. The page counter is shared between the load-more
 * listener and the success callback, which advances it only after a page arrives. Without a
 * logged-in user, no request is sent.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.response.ChangeDetailResponse
import com.velrito.maroon.monkey.mvp.presenter.ChangeDetailPresenter
import com.velrito.maroon.monkey.mvp.view.ChangeDetailView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.adapter.ChangeDetailAdapter
import com.velrito.maroon.monkey.utils.ClickUtils
import kotlinx.android.synthetic.main.layout_recycler_view_refreshable.*

class ChangeDetailFragment : BasePager2MvpFragment<ChangeDetailView, ChangeDetailPresenter>(),
    ChangeDetailView, View.OnClickListener {

    // Read lazily on first use, so the arguments must already hold the type, as getInstance stores
    // it.
    private val detailType by lazy { arguments?.get(KEY_DETAIL_TYPE) as Int }
    private var mAdapter: ChangeDetailAdapter? = null
    // Next page number that load more will request; starts at 1 and is changed only by the success
    // callback.
    private var page = 1

    companion object {

        const val KEY_DETAIL_TYPE = "detail_type"
        const val LOAD_TYPE_REFRESH = 0x01
        const val LOAD_TYPE_LOAD_MORE = 0x02
        /**
         * Stores the type under KEY_DETAIL_TYPE, the key detailType reads back.
         */
        fun getInstance(detailType: Int) = ChangeDetailFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_DETAIL_TYPE, detailType) }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_recycler_view_refreshable

    override fun initPresenter(): ChangeDetailPresenter = ChangeDetailPresenter(this)

    override fun loadData() {
        // Only this first load checks connectivity; the refresh and load-more listeners send their
        // requests without this check.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.text_network_error)
            return
        }
        AppPreference.getInstance().getLoginUser()?.let { loginUser ->
            // page is set to 2 only when the first page arrives; with no login user nothing is
            // requested and page keeps its old value.
            mPresenter?.loadDetail(loginUser.unionId, detailType, 1, LOAD_TYPE_REFRESH)
        }
    }

    override fun initData() {
        // With no arguments, the list setup is skipped, because detailType could not be read.
        if (arguments == null) return
        rl_content_wrap.setBackgroundResource(R.color.colorPrimary)

        refresh_layout_footer.setPrimaryColorId(R.color.colorPrimary)

        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.shape_divider_horizontal_2))
        recycler_view.addItemDecoration(decoration)
        recycler_view.layoutManager = LinearLayoutManager(activity)
    }

    override fun initListener() {
        refresh_layout.setOnRefreshListener {
            AppPreference.getInstance().getLoginUser()?.let { loginUser ->
                mPresenter?.loadDetail(loginUser.unionId, detailType, 1, LOAD_TYPE_REFRESH)
            }
        }

        refresh_layout.setOnLoadMoreListener {
            AppPreference.getInstance().getLoginUser()?.let { loginUser ->
                mPresenter?.loadDetail(loginUser.unionId, detailType, page, LOAD_TYPE_LOAD_MORE)
            }
        }
    }

    override fun onLoadChangeDetailSuccess(result: ChangeDetailResponse?, loadType: Int) {
        // A refresh sends page 1 and, once it succeeds, leaves page at 2, so the next load more
        // asks for page 2; each successful load more advances it.
        page = if (loadType == LOAD_TYPE_REFRESH) 2 else page + 1
        when (loadType) {
            LOAD_TYPE_REFRESH -> {
                // The adapter is built on the first successful refresh and reused afterwards, so
                // later refreshes replace its data rather than creating a new adapter.
                if (mAdapter != null) {
                    mAdapter!!.refreshData(result?.data)
                } else {
                    mAdapter = ChangeDetailAdapter(activity, result?.data)
                    recycler_view.adapter = mAdapter
                }
                // A null or empty first page shows tv_empty and turns load more off. Otherwise the
                // footer follows hasNextPage, so a single-page result shows the no-more-data
                // footer at once.
                if (result?.data.isNullOrEmpty()) {
                    tv_empty.visibility = View.VISIBLE
                    recycler_view.visibility = View.GONE
                    refresh_layout.setEnableLoadMore(false)
                } else {
                    tv_empty.visibility = View.GONE
                    recycler_view.visibility = View.VISIBLE
                    refresh_layout.setEnableLoadMore(true)
                    if (result?.hasNextPage()!!) {
                        refresh_layout.finishLoadMore()
                    } else {
                        refresh_layout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Runs in both branches, so the refresh header stops after every successful
                // refresh.
                refresh_layout.finishRefresh()
            }
            LOAD_TYPE_LOAD_MORE -> {
                // Appends to the existing list; if no refresh has created the adapter yet, the
                // page is not shown.
                mAdapter?.addData(result?.data)
                if (result?.hasNextPage()!!) {
                    refresh_layout.finishLoadMore()
                } else {
                    refresh_layout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    // Both indicators are closed whichever load failed. Page is left unchanged, so the next load
    // more asks for the same page again.
    override fun onFailure(msg: String?) {
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
    }

    override fun onClick(v: View?) {
        // Null views and clicks that ClickUtils treats as fast repeats on the same id are ignored.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) return
        when (v.id) {
            else -> {
            }
        }
    }
}
