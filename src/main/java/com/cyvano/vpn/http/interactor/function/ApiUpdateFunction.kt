/*
 * Refreshes protocols and servers together and yields one Boolean. It fetches both lists, and
 * Observable.zip pairs the complete protocol list with the complete server list and hands them to
 * updateAllFunction, whose result becomes the emitted value. The input argument is ignored.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.interactors.FetchProtocols
import com.cyvano.vpn.http.api.interactors.FetchServers
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

class ApiUpdateFunction @Inject
constructor(
        private val fetchProtocols: FetchProtocols,
        private val fetchServers: FetchServers,
        private val updateAllFunction: UpdateAllFunction) : Func1<Any, Observable<Boolean>> {

    private fun fetchJsonProtocols(): Observable<List<JsonProtocol>> {
        // cast signals a ClassCastException error for any element that is not a JsonProtocol.
        // toList emits once, only after the source completes.
        return fetchProtocols.protocols.cast(JsonProtocol::class.java).toList()
    }

    private fun fetchJsonServers(): Observable<List<JsonServer>> {
        return fetchServers.servers.cast(JsonServer::class.java).toList()
    }

    override fun call(o: Any): Observable<Boolean> {
        // If either fetch fails, the zip fails and updateAllFunction is never called.
        return Observable.zip(fetchJsonProtocols(), fetchJsonServers(), updateAllFunction)
                .doOnCompleted { TimberBreeze.d("Successfully completed updating protocols and servers") }
                .doOnError { throwable -> TimberBreeze.e(throwable, "Error fetching protocols and servers for update") }
    }

}
