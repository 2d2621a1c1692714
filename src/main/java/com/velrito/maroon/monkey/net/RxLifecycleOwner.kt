/*
 * Lets a host collect RxJava2 subscriptions: addDisposable creates the CompositeDisposable on
 * first use, and disposeAll disposes all subscriptions held.
 */
package com.velrito.maroon.monkey.net

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 持有 RxJava2 订阅，随宿主一起释放。
 */
interface RxLifecycleOwner {

    var disposables: CompositeDisposable?

    fun addDisposable(disposable: Disposable) {
        (disposables ?: CompositeDisposable().also { disposables = it }).add(disposable)
    }

    fun disposeAll() {
        disposables?.clear()
    }
}
