/*
 * Dagger factory exposing the AppComponent's Context to the graph: get() and the static
 * provideContext both call getContext on each request, and Dagger's null check raises an error
 * rather than injecting a missing Context.
 */
package app.di;

import android.content.Context;

public final class ContextFactory
  implements dagger.internal.Factory
{
  private final AppComponent module;
  
  public ContextFactory(AppComponent paramAppComponent)
  {
    module = paramAppComponent;
  }
  
  public static ContextFactory create(AppComponent paramAppComponent)
  {
    return new ContextFactory(paramAppComponent);
  }
  
  public static Context provideContext(AppComponent paramAppComponent)
  {
    return (Context)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.getContext());
  }
  
  @Override
  public Context get()
  {
    return provideContext(module);
  }
}
