/*
 * Dagger factory supplying the MigrationRunner by calling the component's provideMigrationManager
 * on every get(); it takes no other dependencies, and a null return throws instead of being
 * injected.
 */
package app.di;

import app.database.MigrationRunner;

public final class NotifierFactory implements dagger.internal.Factory {

  private final AppComponent module;

  public NotifierFactory(AppComponent module) {
    this.module = module;
  }

  public static NotifierFactory create(AppComponent module) {
    return new NotifierFactory(module);
  }

  public static MigrationRunner provideNotifier(AppComponent module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMigrationManager());
  }

  @Override
  public MigrationRunner get() {
    return provideNotifier(module);
  }
}
