/*
 * Dagger factory that builds a ProcessPlan. Each get call resolves a PopDao and a DatabaseProvider
 * from the stored providers and returns a new instance through provideProcessPlan.
 */
package app.plan;

import app.dao.PopDao;
import app.database.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessPlanFactory implements Factory<ProcessPlan> {
   private final Provider daoProvider;
   private final Provider databaseProvider;

   public ProcessPlanFactory(Provider daoProvider, Provider databaseProvider) {
      this.daoProvider = daoProvider;
      this.databaseProvider = databaseProvider;
   }


   public static ProcessPlanFactory create(Provider daoProvider, Provider databaseProvider) {
      return new ProcessPlanFactory(daoProvider, databaseProvider);
   }

   public static ProcessPlan provideProcessPlan(PopDao dao, DatabaseProvider databaseProvider) {
      return new ProcessPlan(dao, databaseProvider);
   }

   @Override
   public ProcessPlan get() {
      // The casts expect the dao provider first and the database provider second, matching
      // ProcessPlan's constructor.
      return provideProcessPlan((PopDao)this.daoProvider.get(), (DatabaseProvider)this.databaseProvider.get());
   }
}
