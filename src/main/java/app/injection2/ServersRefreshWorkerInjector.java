/*
 * Static member-injection helper. It writes the given repository straight into the worker's
 * serverRepository field, replacing any earlier value, and stores a null as given.
 */
package app.injection2;

import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;

import dagger.MembersInjector;

import app.servers.ServerRepository;

public abstract class ServersRefreshWorkerInjector implements MembersInjector<ServersRefreshWorker> {

  public static void injectWorkerRepository(ServersRefreshWorker instance, ServerRepository serverRepository) {
    instance.serverRepository = serverRepository;
  }
}
