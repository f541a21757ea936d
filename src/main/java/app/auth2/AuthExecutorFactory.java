package app.auth2;

import auth.AuthRequestExecutor;

import authrequest.AuthRequestExecutorFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthExecutorFactory implements Factory {

  public static AuthRequestExecutor createExecutor(final AuthExecutorProvider provider, final AuthRequestExecutorFunction authRequestExecutorFunction) {
    // The value returned by checkNotNullFromProvides is cast back to AuthRequestExecutor, and a ClassCastException
    // is thrown here if it is of another type.
    return (AuthRequestExecutor) Preconditions.checkNotNullFromProvides(provider.provideExecutor(authRequestExecutorFunction));
  }

}
