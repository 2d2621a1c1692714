/*
 * Lists the skins of one category in a three-column grid and applies the one the user picks.
 * loadData asks the presenter for the skins and the video ad switch, whose results land in
 * onLoadSkinSuccess and onLoadAdSwitcherSuccess. A tap remembers the skin in previewSkin and opens
 * a preview dialog. Its rating action applies the skin when the store screen returns, its video
 * action applies it only when the ad is switched off, and its share action opens a share dialog.
 * changeSkin downloads the package on an IO thread, then on the main thread loads it, sets its
 * expiry and updates the shared view model and the grid.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Skin
import com.velrito.maroon.monkey.bean.constant.ActivityRequestCode
import com.velrito.maroon.monkey.mvp.presenter.MarketPresenter
import com.velrito.maroon.monkey.mvp.view.MarketView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.skinloader.ZipSDCardLoader
import com.velrito.maroon.monkey.ui.adapter.SkinGridAdapter
import com.velrito.maroon.monkey.ui.dialog.PreviewDialog
import com.velrito.maroon.monkey.ui.dialog.ShareDialog
import com.velrito.maroon.monkey.ui.viewmodel.MarketActivityViewModel
import com.velrito.maroon.monkey.ui.widget.divider.GridItemDecoration
import com.velrito.maroon.monkey.update.DownloadDialogUtils
import com.velrito.szad.http.ServerSetting
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import skin.support.SkinCompatManager
import skin.support.utils.SkinFileUtils
import java.io.File

/**
 * 商城：一个分类的皮肤
 */
class MarketFragment : BasePager2MvpFragment<MarketView, MarketPresenter>(), MarketView,
    SkinGridAdapter.OnItemClickListener, PreviewDialog.ActionListener {

    /**
     * Read from the arguments set by getInstance; a fragment made without them uses category 0.
     */
    private val categoryId by lazy { arguments?.getInt(EXTRA_CATEGORY_ID, 0) ?: 0 }

    private val adapter by lazy { SkinGridAdapter(activity, arrayListOf(), this) }

    /**
     * Scoped to the host activity, so isDefaultSkin set here is seen by whatever observes it
     * there.
     */
    private val viewModel: MarketActivityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MarketActivityViewModel::class.java)
    }

    // The skin whose preview is open, or that waits for the rating screen to come back.
    private var previewSkin: Skin? = null

    // A switched-off video ad leaves nothing to watch, so the skin is free to use.
    private var isAdSwitcherOff = false

    override fun getLayoutId(): Int = R.layout.layout_recycler_view

    override fun initPresenter(): MarketPresenter = MarketPresenter(this)

    override fun initData() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        // The span of 3 matches the grid's column count, with 10 dp spacing.
        recyclerView.addItemDecoration(GridItemDecoration(3, ConvertUtils.dp2px(10f), true))
        recyclerView.adapter = adapter
    }

    override fun initListener() {
    }

    override fun loadData() {
        // Offline a toast is shown and no loading dialog is opened.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.text_network_error)
            return
        }
        showLoadingDialog()
        mPresenter?.loadSkin(categoryId)
        mPresenter?.loadVideoAdSwitcher()
    }

    override fun onLoadSkinSuccess(result: ArrayList<Skin>) {
        adapter.refreshData(result)
        // An empty category shows the empty text instead of a blank grid.
        requireView().findViewById<TextView>(R.id.tv_empty).visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onLoadAdSwitcherSuccess(result: Boolean) {
        isAdSwitcherOff = result
    }

    override fun onFailure(msg: String?) {
        // A failure shows the empty text only when nothing has loaded, so a grid already filled
        // stays visible.
        requireView().findViewById<TextView>(R.id.tv_empty).visibility =
            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        val skin = adapter.getItem(position)
        // Kept because the dialog action and onActivityResult both need the skin after this method
        // returns.
        previewSkin = skin
        PreviewDialog(requireActivity(), skin, this).show()
    }

    override fun onItemLongClick(view: View, position: Int) {
    }

    override fun onClick(dialog: Dialog, type: Int) {
        // Without a remembered skin no action applies.
        val skin = previewSkin ?: return
        when (type) {
            PreviewDialog.ACTION_TYPE_MARK_5_STARS -> {
                // The first change is paid for with a rating; the skin is applied when the store
                // screen comes back.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.velrito.calendar"))
                    // If no app can open the URI, the exception is dropped and nothing is applied.
                    startActivityForResult(intent, ActivityRequestCode.REQUEST_CODE_MARK_5_STARS)
                } catch (ex: Exception) {
                }
            }
            PreviewDialog.ACTION_TYPE_WATCH_VIDEO -> {
                // No reward video is loaded in this build; only a switched-off ad lets the skin
                // through.
                if (isAdSwitcherOff) {
                    changeSkin(skin)
                }
            }
            PreviewDialog.ACTION_TYPE_SHARE -> ShareDialog(requireActivity()).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts, so returning from the store by any route applies the remembered
        // skin.
        if (requestCode == ActivityRequestCode.REQUEST_CODE_MARK_5_STARS) {
            // Marks the first skin change as done in preferences.
            AppPreference.getInstance().setFlagFirstChangeSkin(false)
            previewSkin?.let { changeSkin(it) }
        }
    }

    /**
     * Downloads the skin package into the skin folder as "<id>.zip" and loads it with the zip
     * loader; the skin then holds for 24 hours.
     */
    private fun changeSkin(skin: Skin) {
        val context = activity ?: return
        // For a skin with id 42 the file is named 42.zip; the same name is later handed to the
        // loader.
        val skinName = skin.id.toString() + ".zip"
        DownloadDialogUtils.showDownloadingDialog(context, false)
        Observable.fromCallable {
            val response = ServerSetting.client
                .newCall(Request.Builder().url(skin.zip_url).build()).execute()
            response.use {
                // A non-success status throws so the error branch runs; both the response and the
                // file stream are closed by use.
                if (!it.isSuccessful) throw IllegalStateException(it.message)
                File(SkinFileUtils.getSkinDir(context), skinName).outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
            }
            skinName
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DownloadDialogUtils.dismissDownloadingDialog()
                SkinCompatManager.getInstance().loadSkin(it, ZipSDCardLoader.SKIN_LOADER_STRATEGY_ZIP)
                AppPreference.getInstance().setSkinExpireTime24Hours()
                mPresenter?.countSkin(skin.id)
                viewModel.isDefaultSkin.value = false
                // Redraws every cell after the skin change.
                adapter.notifyDataSetChanged()
            }, {
                // Any failure, network or file, dismisses the dialog and shows the network error
                // text.
                DownloadDialogUtils.dismissDownloadingDialog()
                ToastUtils.showShort(R.string.text_network_error)
            })
            .let { mPresenter?.addDisposable(it) }
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"

        /**
         * The category id is stored in the arguments, where the lazy categoryId reads it.
         */
        fun getInstance(categoryId: Int): MarketFragment {
            val fragment = MarketFragment()
            fragment.arguments = Bundle().apply { putInt(EXTRA_CATEGORY_ID, categoryId) }
            return fragment
        }
    }
}
