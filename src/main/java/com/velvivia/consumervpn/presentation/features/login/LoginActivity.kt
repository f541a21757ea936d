/*
 * Login screen that forwards user input to the presenter and renders the presenter's results.
 * onCreate inflates the view binding, injects dependencies, then wires the username field's editor
 * action and three throttled button streams, each of which casts presenter to LoginPresenter and
 * calls it. The presenter answers through the LoginView methods, which show toasts, inline field
 * errors or a loading footer, or navigate through featureNavigator. All subscriptions live in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.velvivia.consumervpn.presentation.features.login

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.di.component.ComponentManager
import app.mvp.MvpActivity
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import login.LoginPresenter
import login.LoginView
import resources.StringResource
import navigation.FeatureNavigator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import viewbinding.LoginFormBinding

class LoginActivity : MvpActivity(), LoginView, TextView.OnEditorActionListener {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    /**
     * Disposing this ends every click subscription at once; anything added after disposal is
     * disposed immediately.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: LoginFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs before the listeners are set up, so featureNavigator is set before any
        // input can lead to closeScreen or showSignUpInfo.
        ComponentManager.INSTANCE.buildActivityComponent(this).inject(this)
        setupViews()
        setupRxListeners()
    }

    private fun setupViews() {
        // Only the username field gets the listener, so Done or Enter submits from there.
        binding.usernameLayout.editText?.setOnEditorActionListener(this)
    }

    private fun setupRxListeners() {
        // throttleFirst passes the first click and drops others within 500 ms, so taps at 0, 200
        // and 600 ms give two login calls. Password text goes first, then username; if editText is
        // null the safe call yields null and toString() makes it the text "null".
        disposables.add(
            binding.primaryButton.clicks()
                .throttleFirst(
                    500L,
                    TimeUnit.MILLISECONDS
                )
                .subscribe {
                    (presenter as LoginPresenter).onLoginClick(
                        binding.passwordLayout.editText?.text.toString(),
                        binding.usernameLayout.editText?.text.toString()
                    )
                }
        )

        disposables.add(
            binding.secondaryButton.clicks()
                .throttleFirst(
                    500L,
                    TimeUnit.MILLISECONDS
                )
                .subscribe {
                    (presenter as LoginPresenter).onSignUpClick()
                }
        )

        disposables.add(
            binding.tertiaryButton.clicks()
                .throttleFirst(
                    500L,
                    TimeUnit.MILLISECONDS
                )
                .subscribe {
                    (presenter as LoginPresenter).onForgotPasswordClick()
                }
        )
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops button events from reaching the presenter once
        // the screen is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        var handled = false
        // Accepts the IME Done action or a hardware Enter key-down; the Enter key-up is not
        // matched, so one key press submits once.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            (presenter as LoginPresenter).onLoginClick(
                binding.passwordLayout.editText?.text.toString(),
                binding.usernameLayout.editText?.text.toString()
            )
            handled = true
        }
        // Returning true marks the action consumed; false lets the TextView's default handling
        // run.
        return handled
    }

    override fun closeScreen() {
        // The navigator is told before finish so it can react while the activity still exists.
        featureNavigator.onLoginClosed()
        finish()
    }

    override fun showSignUpInfo() {
        // The lambda runs when the navigator closes the info, letting the presenter continue the
        // flow.
        featureNavigator.showSignUpInfo {
            (presenter as LoginPresenter).onSignUpInfoClosed()
        }
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showPasswordReset() {
        featureNavigator.showPasswordReset {
            (presenter as LoginPresenter).onPasswordResetInfoClosed()
        }
    }

    override fun clearErrors() {
        // Setting error to null removes the inline message from each field.
        binding.passwordLayout.error = null
        binding.usernameLayout.error = null
    }

    override fun showEmptyUsernameError() {
        showError(getString(StringResource.USERNAME_REQUIRED))
    }

    override fun showEmptyPasswordError() {
        showError(getString(StringResource.PASSWORD_REQUIRED))
    }

    override fun setLoading(isLoading: Boolean) {
        // GONE also frees the footer's layout space, unlike INVISIBLE.
        binding.footerBinding.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun ensurePresenter() {
        (presenter as LoginPresenter).attachView(this)
    }

    override fun showInvalidCredentialsError() {
        showError(getString(StringResource.INVALID_CREDENTIALS))
    }

    override fun showNetworkError() {
        Toast.makeText(this,
            getString(StringResource.NETWORK_ERROR),
            Toast.LENGTH_SHORT).show()
    }

    override fun showLoginFailure() {
        // The same message serves as the toast text and as the inline error on both fields.
        val msg = getString(StringResource.INVALID_CREDENTIALS)
        Toast.makeText(this,
            msg,
            Toast.LENGTH_SHORT).show()
        // Show inline error on fields
        binding.passwordLayout.error = msg
        binding.usernameLayout.error = msg
    }

    override fun hideKeyboard() {
        val view = currentFocus
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
