/*
 * Wraps an SDK ICallback as an Observable or Single, subscribing to the callback when the Rx
 * stream is subscribed.
 */
package com.velvivia.consumervpn.data.util

import com.cyvano.vpn.sdk.callback.ICallback
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> ICallback<T>.toObservable(): Observable<T> {
    return Observable.create<T> {
        blockCurrentThread()
        // tryOnError drops an error that arrives after disposal rather than routing it to
        // RxJavaPlugins.
        subscribe(it::onNext, { throwable -> it.tryOnError(throwable) })
    }.doOnDispose { unsubscribe() }
}

fun <T : Any> ICallback<T>.toSingle(): Single<T> {
    return Single.create<T> {
        blockCurrentThread()
        subscribe(it::onSuccess, { throwable -> it.tryOnError(throwable) })
    }.doOnDispose { unsubscribe() }
}
