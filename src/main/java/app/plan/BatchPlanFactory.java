/*
 * Dagger factory that builds a BatchPlan from two providers. Each get call pulls a dao and a
 * database provider and passes them to provideBatchPlan, so every call yields a new instance.
 */
package app.plan;

import app.dao.ProtocolDao;
import app.database.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatchPlanFactory implements Factory<BatchPlan> {
   private final Provider daoProvider;
   private final Provider databaseProvider;

   public BatchPlanFactory(Provider daoProvider, Provider databaseProvider) {
      this.daoProvider = daoProvider;
      this.databaseProvider = databaseProvider;
   }


   public static BatchPlanFactory create(Provider daoProvider, Provider databaseProvider) {
      return new BatchPlanFactory(daoProvider, databaseProvider);
   }

   public static BatchPlan provideBatchPlan(ProtocolDao dao, DatabaseProvider databaseProvider) {
      return new BatchPlan(dao, databaseProvider);
   }

   @Override
   public BatchPlan get() {
      // The casts expect the first provider to yield a ProtocolDao and the second a
      // DatabaseProvider, matching BatchPlan's constructor order.
      return provideBatchPlan((ProtocolDao)this.daoProvider.get(), (DatabaseProvider)this.databaseProvider.get());
   }
}
