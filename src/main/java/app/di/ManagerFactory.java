/*
 * Static helper that gets a SeedDatabaseFromDisk from AppModule.provideUpdateScheduler, given a
 * Context and an UpdateAllDatabase, and throws rather than pass on a null from the module.
 */
package app.di;

import android.content.Context;

import app.serverupdate.SeedDatabaseFromDisk;
import app.serverupdate.UpdateAllDatabase;

public abstract class ManagerFactory implements dagger.internal.Factory {
  public static SeedDatabaseFromDisk provideManager(AppModule instance, Context context,
      UpdateAllDatabase updateAllDatabase) {
    return (SeedDatabaseFromDisk) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUpdateScheduler(context, updateAllDatabase));
  }
}
