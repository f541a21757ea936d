/*
 * Dagger factory that builds a MergePlan. Each get call resolves a ServerDao and a
 * DatabaseProvider from the stored providers and creates a fresh instance through
 * provideMergePlan.
 */
package app.plan;

import app.dao.ServerDao;
import app.database.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MergePlanFactory implements Factory<MergePlan> {
   private final Provider daoProvider;
   private final Provider databaseProvider;

   public MergePlanFactory(Provider daoProvider, Provider databaseProvider) {
      this.daoProvider = daoProvider;
      this.databaseProvider = databaseProvider;
   }


   public static MergePlanFactory create(Provider daoProvider, Provider databaseProvider) {
      return new MergePlanFactory(daoProvider, databaseProvider);
   }

   public static MergePlan provideMergePlan(ServerDao dao, DatabaseProvider databaseProvider) {
      return new MergePlan(dao, databaseProvider);
   }

   @Override
   public MergePlan get() {
      // The dao provider must come first and the database provider second, matching MergePlan's
      // constructor and these casts.
      return provideMergePlan((ServerDao)this.daoProvider.get(), (DatabaseProvider)this.databaseProvider.get());
   }
}
