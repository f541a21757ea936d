package app.auth2;

import auth.AuthRequestExecutor;

import authrequest.AuthRequestExecutorFunction;

import app.di.runtime.c_2;

public abstract class AuthExecutorFactory implements c_2 {

  public static AuthRequestExecutor createExecutor(final AuthExecutorProvider provider, final AuthRequestExecutorFunction authRequestExecutorFunction) {
    // The value returned by rb.b_2.d is cast back to AuthRequestExecutor, and a ClassCastException
    // is thrown here if it is of another type.
    return (AuthRequestExecutor) rb.b_2.d(provider.provideExecutor(authRequestExecutorFunction));
  }

}
