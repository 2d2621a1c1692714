/*
 * Shows one god taken from the intent, with its picture, meaning, description and offering count.
 * loadData asks the presenter to check the user's state for this god and, when online, to fetch
 * fresh details. The presenter's callbacks redraw the page and set hasGod, which decides whether
 * the action button enshrines the god or sends it away. The bless person grid is read from the
 * local database and read again after every add or delete. A successful enshrine or send-off posts
 * a sticky reload event and passes GodPrayActivity to ActivityManagerHelper.finishUntil.
 */
package com.velrito.maroon.monkey.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.constant.ActivityRequestCode
import com.velrito.maroon.monkey.bean.response.UserGodDetailResponse
import com.velrito.maroon.monkey.database.BlessPerson
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.GodBlessPersonRelation
import com.velrito.maroon.monkey.database.GodWithBlessPersons
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.event.MessageEvent
import com.velrito.maroon.monkey.mvp.presenter.GodDetailPresenter
import com.velrito.maroon.monkey.mvp.view.GodDetailView
import com.velrito.maroon.monkey.ui.ActivityManagerHelper
import com.velrito.maroon.monkey.ui.adapter.BlessPersonListAdapter
import com.velrito.maroon.monkey.ui.widget.ObservableScrollView
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.CommonUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import org.greenrobot.eventbus.EventBus

/**
 * 神明详情：介绍、供奉人次、请神 / 送神、祈福人
 */
class GodDetailActivity : BaseMvpActivity<GodDetailView, GodDetailPresenter>(), GodDetailView,
    View.OnClickListener, BlessPersonListAdapter.ActionListener {

    /**
     * startActivity puts the God in as a Serializable extra; lazy reads it the first time initData
     * touches it.
     */
    private val god: God by lazy { intent.getSerializableExtra(EXTRA_GOD) as God }

    // has_god of the last check: 1 when the god is enshrined, so the action sends it away.
    private var hasGod = 0

    /**
     * The adapter starts empty, and this activity is both its context and its ActionListener for
     * item taps.
     */
    private val blessPersonAdapter by lazy { BlessPersonListAdapter(this, arrayListOf(), this) }

    override fun getLayoutId(): Int = R.layout.activity_god_detail

    override fun initPresenter(): GodDetailPresenter = GodDetailPresenter(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = god.name
        findViewById<ImageView>(R.id.iv_background_top).setImageResource(
            if (god.god_type == God.TYPE_TAOISM) R.drawable.ic_god_bg_taoism else R.drawable.ic_god_bg_buddhism
        )
        // The nav bar starts clear and takes on its colour as the page scrolls under it.
        findViewById<LinearLayout>(R.id.ll_nav_bar).setBackgroundResource(R.color.colorRankListBg)
        // mutate gives this background its own drawable state, so setting alpha here does not
        // change other views drawn from the same colour resource.
        findViewById<LinearLayout>(R.id.ll_nav_bar).background.mutate().alpha = 0
        showGod(god)
        // Five columns; nested scrolling is off so the grid moves with the outer scroll view,
        // whose scroll also sets the nav bar alpha.
        findViewById<RecyclerView>(R.id.bless_person_list).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.bless_person_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.bless_person_list).adapter = blessPersonAdapter
        refreshBlessPersons()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.btn_action).setOnClickListener(this)
        findViewById<ObservableScrollView>(R.id.scroll_view).setOnScrollChangedListener { _, _, y, _, _ ->
            val range = findViewById<ImageView>(R.id.iv_background_top).height
            // Before layout the image height is 0, and this check skips the division. With a 600
            // px header, y = 300 gives 300 * 255 / 600 = 127, half opaque; at y = 600 or more,
            // minOf holds it at 255.
            if (range > 0) {
                findViewById<LinearLayout>(R.id.ll_nav_bar).background.alpha = minOf(255, y * 255 / range)
            }
        }
    }

    override fun loadData() {
        // The user check runs even offline, while the detail fetch needs a network; offline, the
        // page keeps showing the god from the intent.
        mPresenter?.checkUserGod(god)
        if (NetworkUtils.isConnected()) {
            mPresenter?.getGodDetail(god.id)
        }
    }

    private fun showGod(god: God) {
        GlideUtils.showImageFitCenter(this, findViewById(R.id.iv_god), R.drawable.ic_place_holder_god_pray, god.imgUrl2)
        findViewById<TextView>(R.id.tv_meaning).text = god.moral
        findViewById<TextView>(R.id.tv_desc).text = god.des
        // The shown count is total plus adjustment; for example 1000 + 50 gives CommonUtils' text
        // for 1050, followed by 供奉.
        findViewById<TextView>(R.id.tv_served_number).text = "${CommonUtils.getPeopleNumberStr(god.total + god.adjustment)}供奉"
    }

    /**
     * The saved bless persons of this god, then the add item; the adapter treats any item that is
     * not a BlessPerson as the add button.
     */
    private fun refreshBlessPersons() {
        // A god with no saved relations may come back null; the list is then empty and holds only
        // the add item.
        val godWithBlessPersons: GodWithBlessPersons? = AppDatabase.getInstance().godDao().getGodBlessPersons(god.id)
        val items = ArrayList<Any>(godWithBlessPersons?.blessPersonList ?: emptyList())
        // A plain Any at the end stands for the add button, so it is always the last grid cell.
        items.add(Any())
        blessPersonAdapter.refreshData(items)
    }

    override fun onGetGodDetailSuccess(result: God) {
        showGod(result)
    }

    override fun onCheckUserGodSuccess(result: UserGodDetailResponse) {
        // The value is kept for onClick, so the button acts on the last check's answer.
        hasGod = result.data.has_god
        findViewById<TextView>(R.id.btn_action).text = if (hasGod == God.SERVE_STATE_ALREADY) "送神" else "请神"
        findViewById<ImageView>(R.id.iv_served).visibility =
            if (hasGod == God.SERVE_STATE_ALREADY) View.VISIBLE else View.GONE
    }

    override fun onGodComeSuccess() {
        ToastUtils.showShort("请神成功")
        // Posting it sticky lets a subscriber that registers after this point still receive the
        // reload event.
        EventBus.getDefault().postSticky(MessageEvent(1))
        ActivityManagerHelper.getInstance().finishUntil(GodPrayActivity::class.java)
    }

    override fun onGodGoSuccess() {
        ToastUtils.showShort("送神成功")
        EventBus.getDefault().postSticky(MessageEvent(1))
        ActivityManagerHelper.getInstance().finishUntil(GodPrayActivity::class.java)
    }

    override fun onFailure(msg: String?) {
    }

    override fun onClick(v: View?) {
        // Fast repeat taps on the same view id are dropped, which keeps one click from sending two
        // enshrine or send-off requests.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.btn_action -> {
                // Before the check returns, hasGod is still 0, so a tap at that moment enshrines
                // the god.
                if (hasGod == God.SERVE_STATE_ALREADY) mPresenter?.setGodGo(god) else mPresenter?.setGodCome(god)
            }
        }
    }

    override fun onAddItem(view: View, position: Int) {
        AddBlessPersonActivity.startActivityForResult(this, god, ActivityRequestCode.REQUEST_CODE_ADD_BLESS_PERSON)
    }

    override fun onDeleteItem(view: View, position: Int) {
        // The add item is not a BlessPerson, so as? yields null for it and nothing is deleted.
        val person = blessPersonAdapter.getItem(position) as? BlessPerson ?: return
        // Only the relation row for this god id and person id is deleted; the grid is then rebuilt
        // from the database.
        AppDatabase.getInstance().relationDao().deleteGodBlessPersonRelation(GodBlessPersonRelation(god.id, person.id))
        refreshBlessPersons()
    }

    override fun onItemClick(view: View, position: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from AddBlessPersonActivity reloads the grid; a cancelled add
        // leaves it as it is.
        if (requestCode == ActivityRequestCode.REQUEST_CODE_ADD_BLESS_PERSON && resultCode == Activity.RESULT_OK) {
            refreshBlessPersons()
        }
    }

    companion object {
        private const val EXTRA_GOD = "extra_god"

        @JvmStatic
        fun startActivity(context: Context?, god: God) {
            // The god travels as a Serializable extra under EXTRA_GOD, which the god field reads
            // back.
            val intent = Intent(context, GodDetailActivity::class.java)
            intent.putExtra(EXTRA_GOD, god)
            context?.startActivity(intent)
        }
    }
}
