/*
 * Drives a RecyclerView list of mixed item types, where the constructor installs a vertical
 * LinearLayoutManager and a MultiTypeAdapter whose binder is chosen by each item's class.
 * Subclasses fill mLocaDatas and mNetDatas in bindLocaData and bindNetData. showAll calls those
 * and then display, which rebuilds mDatas with local items ahead of network items and redraws. The
 * adapter hands new holders the activity and subscribes date-aware holders to activity-scoped view
 * models.
 */
package com.simple.holer

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.drakeet.multitype.MultiTypeAdapter
import com.simple.calendar.vm.AlmanacDateViewModel
import com.simple.calendar.vm.DateViewModel
import com.simple.holer.bean.AlmanacDayBean
import com.simple.holer.bean.AlmanacYJBean
import com.simple.holer.bean.BottomBean
import com.simple.holer.bean.DayBean
import com.simple.holer.bean.FullBottomBean
import com.simple.holer.bean.HuangDaoZj
import com.simple.holer.bean.JrCountBean
import com.simple.holer.bean.JrItemBean
import com.simple.holer.bean.JrTimeSection
import com.simple.holer.bean.MonthBean
import com.simple.holer.bean.NEadBean
import com.simple.holer.bean.TimeJxBean
import java.lang.ref.WeakReference

open class BaseProvider(context: Context, recyclerView: RecyclerView) {

    lateinit var mContext: Context
    lateinit var mDatas: MutableList<Any>
    lateinit var mNetDatas: MutableList<Any>
    lateinit var mLocaDatas: MutableList<Any>
    lateinit var mAdapter: MultiTypeAdapter
    var mRecyclerView: RecyclerView? = null

    /**
     * getAdapter and registerHolders are open and run here, before a subclass's own properties are
     * initialized, so overrides must not read them; mAdapter is assigned first because registering
     * needs it.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        mContext = context
        mAdapter = getAdapter()
        mDatas = mutableListOf()
        mNetDatas = mutableListOf()
        mLocaDatas = mutableListOf()
        mRecyclerView = recyclerView
        registerHolders()
        recyclerView.adapter = mAdapter
    }

    open fun registerHolders() {
        // javaObjectType registers java.lang.Integer, the class boxed Int items have at runtime;
        // Int::class.java is primitive int and would never match a list entry.
        mAdapter.register(Int::class.javaObjectType, EmptyBinder())
        mAdapter.register(BottomBean::class.java, BottomBinder())
        mAdapter.register(FullBottomBean::class.java, FullBottomBinder())
        mAdapter.register(DayBean::class.java, DayBinder())
        mAdapter.register(MonthBean::class.java, MonthBinder())
        mAdapter.register(AlmanacDayBean::class.java, AlmanacDayBinder())
        mAdapter.register(AlmanacYJBean::class.java, AlmanacYjBinder())
        mAdapter.register(HuangDaoZj::class.java, ZjMenuBinder())
        mAdapter.register(JrItemBean::class.java, JrItemBinder())
        mAdapter.register(JrTimeSection::class.java, JrTimeBinder())
        mAdapter.register(TimeJxBean::class.java, TimeJxBinder())
        mAdapter.register(NEadBean::class.java, NativeExpressADBinder())
        mAdapter.register(JrCountBean::class.java, JrCountBinder())
    }

    open fun getAdapter(): MultiTypeAdapter {
        return object : MultiTypeAdapter() {
            override fun onCreateViewHolder(
                    parent: ViewGroup,
                    indexViewType: Int
            ): RecyclerView.ViewHolder {
                val holder = super.onCreateViewHolder(parent, indexViewType)
                // The activity is passed only through a WeakReference, so the holder does not keep
                // it alive.
                if (holder is BaseVH && mContext is FragmentActivity) {
                    holder.setAct(WeakReference(mContext as FragmentActivity))
                }
                // These casts throw ClassCastException unless mContext is a FragmentActivity; the
                // view model is activity-scoped, so all holders share one selected date, and each
                // created holder adds an observer that lasts until the activity is destroyed.
                if (holder is BaseDateVH) {
                    ViewModelProvider(mContext as FragmentActivity)
                            .get(DateViewModel::class.java)
                            .getSelectedDate_2()
                            .observe(mContext as FragmentActivity) {
                                holder.onDataChange(it)
                            }
                }

                if (holder is BaseAlmanacBinder) {
                    ViewModelProvider(mContext as FragmentActivity)
                            .get(AlmanacDateViewModel::class.java)
                            .getSelectedDate_2()
                            .observe(mContext as FragmentActivity) {
                                holder.onDateChange(it)
                            }
                }
                onVHCreate(holder)
                return holder
            }

            override fun onBindViewHolder(
                    holder: RecyclerView.ViewHolder,
                    position: Int,
                    payloads: List<Any>
            ) {
                // The type's binder runs first, so onVHBind sees a holder already filled for that
                // position.
                super.onBindViewHolder(holder, position, payloads)
                onVHBind(holder, position)
            }
        }
    }

    open fun onVHCreate(vh: RecyclerView.ViewHolder) {

    }

    open fun onVHBind(holder: RecyclerView.ViewHolder, position: Int) {

    }

    open fun showAll() {
        bindLocaData()
        bindNetData()
        display()
    }

    fun display() {
        mDatas.clear()
        mDatas.addAll(buildData())
        // items is the same mDatas list, cleared and refilled in place; notifyDataSetChanged then
        // rebinds every row.
        mAdapter.items = mDatas
        mAdapter.notifyDataSetChanged()
    }

    open fun buildData(): MutableList<Any> {
        val datas = mutableListOf<Any>()
        datas.addAll(mLocaDatas)
        datas.addAll(mNetDatas)
        return datas
    }

    open fun bindLocaData() {

    }

    open fun bindNetData() {

    }

    inline fun <reified T> parseToObject(jsonString: String): T {
        // The anonymous TypeReference captures the reified T with its generic arguments, so a
        // target such as List<DayBean> keeps its element type when fastjson parses.
        return JSON.parseObject(jsonString, object : TypeReference<T>() {})
    }

    fun destroy() {

    }

    open fun onVisible(visible: Boolean) {

    }

    interface DataRequester {
        fun request(rListener: RequesterListener)
    }

    interface RequesterListener {
        fun onFirstRequest()
        fun onResult(data: List<Any>)
        fun onError(msg: String, code: String)
    }


}
