/*
 * Shows the logged-in user's merit ranks, merit totals and blessing words above a paged list of
 * merit details, with pull-to-refresh, load-more and a dialog for submitting blessing words.
 * loadData and the two refresh-layout listeners ask RankListPresenter for a page and pass a load
 * type. The presenter answers through the RankListView callbacks, where onLoadMineMeritsSuccess
 * fills the header once and then replaces or appends adapter rows. The page field is read by the
 * load-more listener and advanced by the success callback. A failure only stops the refresh
 * layout's spinners.
 */
package com.velrito.maroon.monkey.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.response.MineMeritsResponse
import com.velrito.maroon.monkey.mvp.presenter.RankListPresenter
import com.velrito.maroon.monkey.mvp.view.RankListView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.adapter.MeritsDetailListAdapter
import com.velrito.maroon.monkey.ui.dialog.BlessWordsDialog
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.SpannableStringUtils
import com.velrito.maroon.monkey.utils.UmengUtils

class MeritsRankListMineActivity : BaseMvpActivity<RankListView, RankListPresenter>(), RankListView,
        View.OnClickListener {

    /**
     * Set after the first response that carries data; later responses skip the header block, so a
     * pull-to-refresh does not update ranks, totals or blessing words.
     */
    private var isRankSetup: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_merits_rank_list_mine
    }

    override fun initPresenter(): RankListPresenter {
        return RankListPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.status_bar))
                .transparentStatusBar()
                .init()
    }

    override fun initData() {
        findViewById<ImageView>(R.id.btn_back).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_title).setText(R.string.text_merits_mine)
        findViewById<TextView>(R.id.tv_title).setTextColor(getColor(R.color.colorRankListText))

        findViewById<ClassicsFooter>(R.id.refresh_layout_footer).setPrimaryColorId(R.color.colorRankListMineMeritsDetailBg)
        findViewById<ClassicsFooter>(R.id.refresh_layout_footer).setAccentColorId(R.color.colorRankListRefreshLayoutText)

        val context: Context = this

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.shape_divider_horizontal_for_merits_detail))
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(dividerItemDecoration)

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)

        // The no-data icon goes in the top drawable slot, so it sits above the empty text.
        findViewById<TextView>(R.id.tv_empty).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_data_for_rank_list, 0, 0)
        findViewById<TextView>(R.id.tv_empty).setTextColor(resources.getColor(R.color.colorRankListNoData))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.btn_add_bless_words).setOnClickListener(this)

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                val loginUser = AppPreference.getInstance().loginUser
                if (loginUser != null) {
                    // A refresh always asks for page 1 but does not touch page; page becomes 2
                    // only when the success callback runs. With no logged-in user, no request is
                    // made.
                    mPresenter?.loadMineMerits(loginUser.unionId, 1, LOAD_TYPE_REFRESH)
                }
            }
        })

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                val loginUser = AppPreference.getInstance().loginUser
                if (loginUser != null) {
                    // Asks for whatever page the last success left, so a failed load-more retries
                    // the same page.
                    mPresenter?.loadMineMerits(loginUser.unionId, page, LOAD_TYPE_LOAD_MORE)
                }
            }
        })
    }

    override fun loadData() {
        // With no connection the method shows a toast and returns before any request, so the
        // screen keeps the state initData gave it.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.text_network_error)
            return
        }

        val loginUser = AppPreference.getInstance().loginUser
        if (loginUser != null) {
            page = 1
            mPresenter?.loadMineMerits(loginUser.unionId, page, LOAD_TYPE_REFRESH)
        }
    }

    /**
     * Each rank value above 0 is put into the rank format string and shown at 19sp; a value of 0
     * or below shows the not-ranked text at 16sp instead.
     */
    override fun onLoadMineMeritsSuccess(result: MineMeritsResponse?, loadType: Int) {
        if (result?.data != null && !isRankSetup) {
            // For example, a total rank of 5 takes the formatted, spanned branch, while a rank of
            // 0 takes the else branch.
            if (result.data.user_total_rank > 0) {
                var rankContent = String.format(getString(R.string.text_format_merits_rank), result.data.user_total_rank)
                findViewById<TextView>(R.id.tv_rank_total).textSize = 19f
                findViewById<TextView>(R.id.tv_rank_total).text = SpannableStringUtils.getSpanString(this,
                    R.color.colorRankListText, 12, rankContent, arrayOf("第", "名"))
            } else {
                findViewById<TextView>(R.id.tv_rank_total).textSize = 16f
                findViewById<TextView>(R.id.tv_rank_total).setText(R.string.text_not_in_rank_list)
            }

            // The weekly rank follows the same rule as the total rank.
            if (result.data.user_week_rank > 0) {
                var rankContent = String.format(getString(R.string.text_format_merits_rank), result.data.user_week_rank)
                findViewById<TextView>(R.id.tv_rank_week).textSize = 19f
                findViewById<TextView>(R.id.tv_rank_week).text = SpannableStringUtils.getSpanString(this,
                    R.color.colorRankListText, 12, rankContent, arrayOf("第", "名"))
            } else {
                findViewById<TextView>(R.id.tv_rank_week).textSize = 16f
                findViewById<TextView>(R.id.tv_rank_week).setText(R.string.text_not_in_rank_list)
            }

            // Today's rank follows the same rule as the total rank.
            if (result.data.user_day_rank > 0) {
                var rankContent = String.format(getString(R.string.text_format_merits_rank), result.data.user_day_rank)
                findViewById<TextView>(R.id.tv_rank_today).textSize = 19f
                findViewById<TextView>(R.id.tv_rank_today).text = SpannableStringUtils.getSpanString(this,
                    R.color.colorRankListText, 12, rankContent, arrayOf("第", "名"))
            } else {
                findViewById<TextView>(R.id.tv_rank_today).textSize = 16f
                findViewById<TextView>(R.id.tv_rank_today).setText(R.string.text_not_in_rank_list)
            }


            findViewById<TextView>(R.id.tv_merits_total).text = String.format(getString(R.string.text_format_merits_total), result.data.total_merits)

            findViewById<TextView>(R.id.tv_merits_week).text = String.format(getString(R.string.text_format_merits_week), result.data.week_total_merits)

            findViewById<TextView>(R.id.tv_merits_today).text = String.format(getString(R.string.text_format_merits_today), result.data.day_total_merits)

            // When the blessing words are null or empty, the view keeps whatever text the layout
            // gave it.
            if (!TextUtils.isEmpty(result.data.blessing_words)) {
                findViewById<TextView>(R.id.tv_bless_words).text = result.data.blessing_words
            }

            isRankSetup = true
        }

        // This runs whether or not result carries data, so even a successful answer with no rows
        // advances the page.
        page = if (loadType == LOAD_TYPE_REFRESH) 2 else page + 1
        when (loadType) {
            LOAD_TYPE_REFRESH -> {
                // The adapter is created on the first refresh, possibly with a null list; later
                // refreshes replace its rows.
                if (mAdapter != null) {
                    mAdapter?.refreshData(result?.data?.list)
                } else {
                    mAdapter = MeritsDetailListAdapter(this, result?.data?.list)
                    findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
                }
                // A null or empty first page shows the empty view, hides the list and turns off
                // load-more until a refresh brings rows.
                if (result?.data?.list.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
                } else {
                    findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE

                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)

                    // The list being non-empty means result is not null here; hasNextPage decides
                    // whether the footer allows another load-more.
                    if (result!!.hasNextPage()) {
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                    }
                }
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            }
            LOAD_TYPE_LOAD_MORE -> {
                // Rows are appended only when an adapter exists, and adapters are created only by
                // a refresh.
                if (mAdapter != null) mAdapter?.addData(result?.data?.list)

                if (result!!.hasNextPage()) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * Only shows a toast; the header is not reloaded here.
     */
    override fun onSetUserBlessWordsSuccess() {
        ToastUtils.showShort("已提交审核")
    }

    override fun onSetUserBlessWordsDuplication() {
        ToastUtils.showShort("每天只能提交一次")
    }

    /**
     * The message is ignored; both finish calls stop whichever spinner is running, and page is
     * left unchanged.
     */
    override fun onFailure(msg: String) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
    }

    override fun onClick(v: View?) {
        // A null view or a click that ClickUtils reports as a fast repeat for this view id is
        // ignored.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.btn_add_bless_words -> {
                val context: Context = this
                // Sends an analytics event before the dialog opens.
                UmengUtils.sendQifuClickGDBEvent(context, "点击添加祈福语")
                BlessWordsDialog(context, object : BlessWordsDialog.ActionListener {
                    override fun onOkClick(content: String?) {
                        // Blank content or a logged-out user sends nothing; otherwise the
                        // presenter answers through onSetUserBlessWordsSuccess or
                        // onSetUserBlessWordsDuplication.
                        if (!TextUtils.isEmpty(content) && AppPreference.getInstance().hasUserLogin()) {
                            val loginUser = AppPreference.getInstance().loginUser
                            mPresenter?.setUserBlessWords(loginUser.unionId, content!!)
                        }

                    }
                }).show()


            }
        }
    }

    /**
     * The load type is passed to the presenter and returned in the success callback, which uses it
     * to choose between replacing and appending rows.
     */
    companion object {

        /**
         * refresh: 0x01
         * loadMore: 0x02
         */
        const val LOAD_TYPE_REFRESH = 0x01
        const val LOAD_TYPE_LOAD_MORE = 0x02


        /**
         * Casts context to Activity, so a non-Activity context throws ClassCastException.
         */
        @JvmStatic
        fun startActivityForResult(context: Context, requestCode: Int) {
            val intent = Intent(context, MeritsRankListMineActivity::class.java)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The next page to request. A successful refresh sets it to 2 and each successful load-more
     * advances it. For example, a refresh loads page 1 and leaves it at 2, and the next
     * load-more then requests 2 and leaves it at 3.
     */
    private var page: Int = 1
    /**
     * Stays null until the first refresh succeeds, which is why load-more before then adds no
     * rows.
     */
    private var mAdapter: MeritsDetailListAdapter? = null

}
