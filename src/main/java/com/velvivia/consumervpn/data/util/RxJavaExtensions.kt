/*
 * Gives every RxJava 2 stream type the same infix operator, onErrorMapThrowable, which replaces an
 * upstream error with the one the mapper builds and leaves values and completion untouched. Each
 * overload resumes with a new error source of its own type, so the result keeps the caller's
 * stream type.
 */
package com.velvivia.consumervpn.data.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * If mapper itself throws, onErrorResumeNext emits a CompositeException holding both errors
 * instead.
 */
infix fun Completable.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Completable {
    return this.onErrorResumeNext { throwable: Throwable ->
        Completable.error(mapper(throwable))
    }
}

infix fun <T : Any> Single<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Single<T> {
    return this.onErrorResumeNext { throwable: Throwable ->
        Single.error(mapper(throwable))
    }
}

infix fun <T : Any> Maybe<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Maybe<T> {
    return this.onErrorResumeNext { throwable: Throwable ->
        Maybe.error(mapper(throwable))
    }
}

infix fun <T : Any> Observable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Observable<T> {
    return this.onErrorResumeNext { throwable: Throwable ->
        Observable.error(mapper(throwable))
    }
}

infix fun <T : Any> Flowable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Flowable<T> {
    return this.onErrorResumeNext { throwable: Throwable ->
        Flowable.error(mapper(throwable))
    }
}
