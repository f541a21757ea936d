/*
 * Ties an injected presenter to the fragment lifecycle: onResume binds and starts it, onPause
 * unbinds it, and onDestroy cleans it up only when the host activity is finishing.
 */
package com.velvivia.consumervpn.presentation.owner.presenter

import androidx.fragment.app.Fragment

import com.velvivia.consumervpn.presentation.features.BaseContract

import javax.inject.Inject

// The presenter is lateinit so that `this::presenter.isInitialized` can be checked
abstract class PresenterOwnerFragment<T : BaseContract.Presenter<*>> : Fragment(), PresenterOwner {

    class PresenterNotInitializedException(
        message: String = "Presenter needs to be initialized with bindPresenter()"
    ) : RuntimeException(message)

    @Inject
    lateinit var presenter: T

    override val isPresenterInitialized: Boolean
        get() = this::presenter.isInitialized

    override fun onDestroy() {
        // A configuration change destroys the fragment without finishing the activity, so cleanUp
        // is skipped then.
        if (activity?.isFinishing!!) {
            presenter.cleanUp()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        bindPresenter()
        // bindPresenter() must have set the presenter by now, or resuming fails with the
        // exception.
        if (this::presenter.isInitialized) {
            presenter.start()
        } else {
            throw PresenterNotInitializedException()
        }
    }

    override fun onPause() {
        presenter.unbind()
        super.onPause()
    }
}
