/*
 * Presenter that loads software licenses through the interactor, shows them on the bound view, and
 * routes item clicks to an in-app website view or a toast. start subscribes on the io scheduler
 * and delivers on the main thread, and cleanUp disposes those subscriptions.
 */
package com.vallazo.licenses.presentation.feature.licenseList

import android.webkit.URLUtil
import com.vallazo.licenses.application.interactor.ObtainSoftwareLicensesContract
import com.vallazo.licenses.application.value.SoftwareLicense
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SoftwareLicensesListPresenter(obtainSoftwareLicensesInteractor: ObtainSoftwareLicensesContract.Interactor) :
    SoftwareLicensesListContract.Presenter {

    override var view: SoftwareLicensesListContract.View? = null

    private val disposables = CompositeDisposable()

    /**
     * cache subscribes to the interactor only on the first start and replays its result, or
     * failure, to every later start.
     */
    private val cachedSoftwareLicenses: Single<List<SoftwareLicense>> =
        obtainSoftwareLicensesInteractor.execute().cache()

    override fun bind(view: SoftwareLicensesListContract.View) {
        super.bind(view)
    }

    override fun cleanUp() {
        // clear disposes pending subscriptions but keeps the composite usable for a later start.
        disposables.clear()
        super.cleanUp()
    }

    override fun onSoftwareLicenseItemClick(softwareLicense: SoftwareLicense) {
        if (URLUtil.isHttpsUrl(softwareLicense.website)) {
            view?.showSoftwareLicenceWebsite(softwareLicense.website)
        } else {
            view?.showVisitWebsiteToast(softwareLicense.website)
        }
    }

    override fun start() {
        val disposable: Disposable = cachedSoftwareLicenses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showLicenses(it) }, { })
        disposables.add(disposable)
    }

    override fun unbind() {
        super.unbind()
    }

}
