/*
 * Ties RxJava 2 subscriptions to an RxLifecycleOwner by handing each Disposable to the owner's
 * addDisposable, which leaves later disposal to the owner. One form takes separate callbacks and
 * returns the Disposable. The other wraps an Observer and also prints each callback to standard
 * output.
 */
package com.velrito.maroon.monkey.extend

import com.velrito.maroon.monkey.net.RxLifecycleOwner

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * 自动管理 RxJava2 的生命周期。
 * <p>
 */
fun <T> Observable<T>.subscribeWithOwner(
    owner: RxLifecycleOwner,
    onNext: Consumer<T> = Functions.emptyConsumer(),
    onError: Consumer<Throwable> = Functions.ON_ERROR_MISSING,
    onComplete: Action = Functions.EMPTY_ACTION,
    onSubscribe: Consumer<Disposable> = Functions.emptyConsumer()
): Disposable {
    // The default onError is RxJava's missing-handler consumer, so an error arriving with no
    // onError given goes to the global error hook.
    val disposable = subscribe(onNext, onError, onComplete, onSubscribe)
    // Registered only after subscribe returns, so a source that completes synchronously has
    // already finished by the time the owner gets the disposable.
    owner.addDisposable(disposable)
    return disposable
}

fun <T> Observable<T>.subscribeWithOwner(owner: RxLifecycleOwner, observer: Observer<T>) {
    subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            // The wrapped observer receives the Disposable before the owner does and may dispose
            // it at once; the owner still records it.
            observer.onSubscribe(d)
            owner.addDisposable(d)
            println(">>>>>>>>>>>>>>>onSubscribe")
            println(">>>>>>>>>>>>>>>Disposable isDisposed: ${d.isDisposed}")
        }

        // T & Any marks the value as non-null, in line with RxJava's rule that onNext never
        // receives null.
        override fun onNext(t: T & Any) {
            observer.onNext(t)
            println(">>>>>>>>>>>>>>>onNext")
        }

        override fun onError(e: Throwable) {
            observer.onError(e)
            println(">>>>>>>>>>>>>>>onError")
        }

        override fun onComplete() {
            observer.onComplete()
            println(">>>>>>>>>>>>>>>onComplete")
        }
    })
}
