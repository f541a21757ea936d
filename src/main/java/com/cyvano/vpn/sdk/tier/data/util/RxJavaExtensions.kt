/*
 * Adds RxJava operators: one makes a Single wait for a Completable before passing on its value,
 * and the rest swap the error of a Completable, Observable, Flowable, Single or Maybe for the
 * result of a mapper. Values pass through unchanged.
 */
package com.cyvano.vpn.sdk.tier.data.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The Completable is subscribed only after the value arrives. If it fails, its error replaces the
 * value.
 */
fun <T> Single<T>.doBeforeEmitting(completable: Completable): Single<T> {
    return this.flatMap { t -> completable.andThen(Single.just(t)) }
}

/**
 * A successful completion passes through, and any error is replaced by the mapper's result.
 */
fun Completable.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Completable {
    return onErrorResumeNext { throwable -> Completable.error(mapper(throwable)) }
}

fun <T> Observable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Observable<T> {
    return onErrorResumeNext { throwable: Throwable -> Observable.error(mapper(throwable)) }
}

fun <T> Flowable<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable -> Flowable.error(mapper(throwable)) }
}

fun <T> Single<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Single<T> {
    return onErrorResumeNext { throwable: Throwable -> Single.error(mapper(throwable)) }
}

fun <T> Maybe<T>.onErrorMapThrowable(mapper: (Throwable) -> Throwable): Maybe<T> {
    return onErrorResumeNext { throwable: Throwable -> Maybe.error(mapper(throwable)) }
}
