/*
 * Minimal presenter whose start only asks the bound view to open its requested URL; other
 * lifecycle calls defer to the contract's defaults.
 */
package com.vallazo.licenses.presentation.feature.customWebview

import androidx.annotation.CallSuper

class CustomWebViewPresenter : CustomWebViewContract.Presenter {

    override var view: CustomWebViewContract.View? = null

    override fun bind(view: CustomWebViewContract.View) {
        super.bind(view)
    }

    @CallSuper
    override fun cleanUp() {
        super.cleanUp()
    }

    override fun start() {
        // Does nothing if start runs before bind or after unbind.
        view?.openRequestedUrl()
    }

    override fun unbind() {
        super.unbind()
    }
}
