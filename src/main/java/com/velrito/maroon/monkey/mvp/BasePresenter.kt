package com.velrito.maroon.monkey.mvp

import com.velrito.maroon.monkey.net.RxLifecycleOwner

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

open class BasePresenter<out V>(view: V) : RxLifecycleOwner{

    // Held weakly so the presenter does not keep a destroyed view alive
    private var mView: WeakReference<V>? = WeakReference(view)

    override var disposables: CompositeDisposable? = CompositeDisposable()

    fun getView(): V? {
        return mView?.get()
    }

    // Property forms of getView and isViewAttached, as most presenters call them
    val view: V? @JvmName("viewOrNull") get() = getView()
    val isViewAttached: Boolean @JvmName("viewAttached") get() = isViewAttached()

    /**
     * True only while onDestroy has not run and the view has not been garbage collected.
     */
    fun isViewAttached(): Boolean = run {
        if (getView() != null) {
            true
        } else false
    }

    /**
     * Clearing the reference first makes isViewAttached false and getView null before pending
     * subscriptions are disposed.
     */
    fun onDestroy() {
        mView?.clear()
        mView = null
        disposeAll()
    }

}
