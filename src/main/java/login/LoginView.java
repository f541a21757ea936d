/*
 * Callbacks a presenter drives on the login screen: field errors, loading state, keyboard, the
 * information dialogs, and closing after login.
 */
package login;

public interface LoginView {
    void closeScreen();

    void showSignUpInfo();

    void showError(String errorMessage);

    void showPasswordReset();

    void clearErrors();

    void showEmptyUsernameError();

    void showEmptyPasswordError();

    void setLoading(boolean isLoading);

    void showInvalidCredentialsError();

    void showNetworkError();

    void showLoginFailure();

    void hideKeyboard();
}
