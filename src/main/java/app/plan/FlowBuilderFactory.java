/*
 * Dagger factory for FlowBuilder. It keeps a database provider and a dao provider, and each get
 * call resolves both and builds a new FlowBuilder through provideFlowBuilder.
 */
package app.plan;

import app.dao.ServerProtocolDao;
import app.database.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowBuilderFactory implements Factory<FlowBuilder> {
   private final Provider databaseProvider;
   private final Provider daoProvider;

   public FlowBuilderFactory(Provider databaseProvider, Provider daoProvider) {
      this.databaseProvider = databaseProvider;
      this.daoProvider = daoProvider;
   }


   public static FlowBuilderFactory create(Provider databaseProvider, Provider daoProvider) {
      return new FlowBuilderFactory(databaseProvider, daoProvider);
   }

   public static FlowBuilder provideFlowBuilder(DatabaseProvider databaseProvider, ServerProtocolDao dao) {
      return new FlowBuilder(databaseProvider, dao);
   }

   @Override
   public FlowBuilder get() {
      // The database provider comes first here, matching FlowBuilder's constructor order.
      // Providers passed in swapped order would make these casts throw ClassCastException.
      return provideFlowBuilder((DatabaseProvider)this.databaseProvider.get(), (ServerProtocolDao)this.daoProvider.get());
   }
}
