/*
 * Returns the given executor function unchanged as the AuthRequestExecutor, with no wrapping and
 * no null check.
 */
package app.auth2;

import auth.AuthRequestExecutor;

import authrequest.AuthRequestExecutorFunction;

public final class AuthExecutorProvider {

  public AuthRequestExecutor provideExecutor(final AuthRequestExecutorFunction authRequestExecutorFunction) {
    return authRequestExecutorFunction;
  }

}
