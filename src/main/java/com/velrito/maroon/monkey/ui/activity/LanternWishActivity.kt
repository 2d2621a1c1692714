/*
 * Shows the lantern passed in and takes the user's wish, with an input filter added to the text
 * field. The next step saves the wish on the device and then opens PayLanternActivity with the
 * same lantern. A logged-in user's wish goes to the wish table, and a visitor's wish goes to
 * VisitorStore.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Lantern
import com.velrito.maroon.monkey.database.Wish
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.extend.addEmojiExcludeFilter
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.UserLamp
import com.velrito.maroon.monkey.utils.VisitorStore

/**
 * 点灯祈愿：写下心愿，下一步去支付
 */
class LanternWishActivity : BaseActivity(), View.OnClickListener {

    /**
     * The lantern comes from startActivity's Serializable extra and is read on first use in
     * initData.
     */
    private val lantern: Lantern by lazy { intent.getSerializableExtra(EXTRA_LANTERN) as Lantern }

    override fun getLayoutId(): Int = R.layout.activity_lantern_wish

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }

    override fun initData() {
        GlideUtils.showImageFitCenter(this, findViewById(R.id.iv_image), R.drawable.ic_lantern_entrance, lantern.img1)
        // An empty description leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(lantern.desc)) {
            findViewById<TextView>(R.id.tv_desc).text = lantern.desc
        }
        findViewById<EditText>(R.id.et_wish_content).addEmojiExcludeFilter()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_next_step).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.btn_next_step -> {
                // Trimming makes a wish of only spaces count as empty, so it gets the prompt and
                // nothing is saved.
                val wish = findViewById<EditText>(R.id.et_wish_content).text.toString().trim()
                if (TextUtils.isEmpty(wish)) {
                    ToastUtils.showShort("请输入您的心愿")
                    return
                }
                // A logged-in user's wish is kept per lantern and user; a visitor's rides on the
                // stored lamp, which holds no lit lantern (id 0) until one is paid for.
                val loginUser = AppPreference.getInstance().loginUser
                if (loginUser != null) {
                    // A Wish row holds the text, this lantern's id and the user's unionId.
                    AppDatabase.getInstance().wishDao().addWish(Wish(wish, lantern.id, loginUser.unionId))
                } else {
                    VisitorStore.setUserLamp(UserLamp(0L, 0L, wish))
                }
                // The wish is stored before the payment page opens, so PayLanternActivity starts
                // with it already saved.
                PayLanternActivity.startActivity(this, lantern)
            }
        }
    }

    companion object {
        private const val EXTRA_LANTERN = "extra_lantern"

        @JvmStatic
        fun startActivity(context: Context?, lantern: Lantern) {
            // The lantern travels as a Serializable extra under EXTRA_LANTERN.
            val intent = Intent(context, LanternWishActivity::class.java)
            intent.putExtra(EXTRA_LANTERN, lantern)
            context?.startActivity(intent)
        }
    }
}
