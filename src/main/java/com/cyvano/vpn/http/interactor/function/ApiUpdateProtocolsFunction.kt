/*
 * Fetches every protocol, writes the list to the database, and emits true. The input argument is
 * ignored, and servers are left untouched.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.interactors.FetchProtocols
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.interactor.update.UpdateDatabase

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

class ApiUpdateProtocolsFunction @Inject
constructor(private val fetchProtocols: FetchProtocols, private val updateDatabase: UpdateDatabase) : Func1<Any, Observable<Boolean>> {


    private fun fetchJsonProtocols(): Observable<List<JsonProtocol>> {
        return fetchProtocols.protocols.cast(JsonProtocol::class.java).toList()
    }

    private fun updateDatabase(jsonProtocols: List<JsonProtocol>): Observable<Boolean> {
        // This blocks the emitting thread until updateProtocols finishes. last() throws if
        // updateProtocols completes without emitting, so an error reaches the subscriber instead
        // of true. The emitted value itself is discarded.
        val protocolList = updateDatabase.updateProtocols(jsonProtocols).toBlocking().last()

        return Observable.just(true)
    }

    override fun call(o: Any): Observable<Boolean> {
        // Emits true once after the single list from toList has been written.
        return fetchJsonProtocols()
                .flatMap { list -> updateDatabase(list) }
                .doOnCompleted { TimberBreeze.d("Successfully completed updating protocols") }
                .doOnError { throwable -> TimberBreeze.e(throwable, "Error fetching protocols and servers for update") }
    }

}
