/*
 * Runs as an Rx function whose input is ignored. It collects the full server list and writes it to
 * the database synchronously, then emits true.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.interactors.FetchServers
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.interactor.update.UpdateDatabase

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

/**
 * Updates servers, pops and capacities in the database without fetching protocols.
 */
class ApiUpdateServersFunction @Inject
constructor(private val fetchServers: FetchServers,
            private val updateDatabase: UpdateDatabase) : Func1<Any, Observable<Boolean>> {


    private fun fetchJsonServers(): Observable<List<JsonServer>> {
        return fetchServers.servers.cast(JsonServer::class.java).toList()
    }

    private fun updateDatabase(servers: List<JsonServer>): Boolean {
        // merge subscribes to all three updates and interleaves their results. toBlocking().last()
        // waits until every one has completed and throws if none of them emitted anything. The
        // values themselves are ignored.
        Observable.merge(
                updateDatabase.updateServers(servers),
                updateDatabase.updatePops(servers),
                updateDatabase.updateCapacities(servers)
        ).toBlocking().last()

        return true
    }

    override fun call(o: Any?): Observable<Boolean> {
        return fetchJsonServers()
                .map { servers -> updateDatabase(servers) }
                .doOnCompleted { TimberBreeze.d("Successfully completed updating servers") }
                .doOnError { throwable -> TimberBreeze.e(throwable, "Error fetching protocols and servers for update") }
    }
}
