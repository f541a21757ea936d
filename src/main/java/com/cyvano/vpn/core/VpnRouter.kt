/*
 * Connects and disconnects a VPN through a VpnApi backend and reports its state as Rx streams.
 * connect asks VpnConnectionFactory for a Connection on a single worker thread. It turns that into
 * an OpenVPN, StrongSwan (IKEv2) or WireGuard configuration, looks up the server's pop, publishes
 * server and pop, and only then calls vpnApi.connect. The backend reports back through
 * onVpnStateChanged, which updates the state and detail subjects, the connection timer, geo info,
 * the maintenance lookup and an optional callback. attemptToConnect and attemptToDisconnect turn
 * those state changes into RxJava 2 Completables. VPN permission must be granted through
 * prepareVpn before connect, which otherwise fails.
 */
package com.cyvano.vpn.core

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.net.VpnService

import androidx.annotation.MainThread
import androidx.annotation.StringRes

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol
import com.cyvano.vpn.core.connection.Connection
import com.cyvano.vpn.core.connection.ConnectionData
import com.cyvano.vpn.core.connection.VpnConnectionFactory
import com.cyvano.vpn.core.connection.VpnGeoManager
import com.cyvano.vpn.core.connection.VpnMaintenance
import com.cyvano.vpn.core.data.DataUsageRecord
import com.cyvano.vpn.core.data.NullDataUsageRecord
import com.cyvano.vpn.core.exception.CouldNotDisconnectException
import com.cyvano.vpn.core.exception.CouldNotEstablishConnectionException
import com.cyvano.vpn.core.exception.NoPopMatchForServerException
import com.cyvano.vpn.core.util.toRx2Observable
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction
import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.module.common.api.IVpnApi
import com.cyvano.vpn.module.common.api.IVpnDataTransferred
import com.cyvano.vpn.module.common.api.IVpnLog
import com.cyvano.vpn.module.common.api.IVpnStateListener
import com.cyvano.vpn.module.common.api.VpnApi
import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment
import com.cyvano.vpn.module.common.api.attachment.ScrambleAttachment
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration
import com.cyvano.vpn.module.common.api.io.RawStringLoader
import com.cyvano.vpn.module.openvpn.api.auth.OpenVpnAuth
import com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfiguration
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment
import com.cyvano.vpn.module.openvpn.api.configuration.Protocol as OpenVpnProtocol
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnProfile
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnType
import com.vallazo.vpn.module.wireguard.api.connection.WireGuardConfiguration
import com.vallazo.vpn.module.wireguard.api.model.VpnProfile
import com.wireguard.config.Interface

import io.reactivex.Completable

import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Pair

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

import timber.log.Timber

/**
 * One shared instance is also the single state listener registered with its own VpnApi, so every
 * subject here reflects one backend.
 */
@Singleton
class VpnRouter @Inject constructor(
    private val context: Context,
    private val vpnStatusManager: VpnStatusManager,
    private val vpnConnectionFactory: VpnConnectionFactory,
    private val serverToPopJoinFunction: ServerToPopJoinFunction,
    private val vpnGeoManager: VpnGeoManager,

    ) : IVpnStateListener {

    /**
     * Optional listener, notified after both state subjects have been updated; it receives only
     * the coarse state, not the detail resource.
     */
    var vpnStateCallback: VpnStateCallback? = null

    /**
     * A single thread with an unbounded queue runs connect and disconnect subscriptions one at a
     * time, in the order they were submitted.
     */
    private val synchronousScheduler: Scheduler = Schedulers.from(
        ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            ThreadFactory { r -> Thread(r, "VpnThread") }
        ))
    /**
     * The backend is built here from the context rather than injected, so each router owns its own
     * VpnApi.
     */
    private val vpnApi: IVpnApi = VpnApi(context)

    /**
     * Holds the connection start time; the timer is started on state 2 and stopped on state 3 or
     * disconnect.
     */
    private val connectionData: ConnectionData = ConnectionData()

    /**
     * These two have no initial value; they only emit once onConnectionCreated has resolved a pop
     * for the server.
     */
    private val vpnConnectedServer: Subject<Server, Server> = BehaviorSubject.create<Server>()
    private val vpnConnectedPop: Subject<Pop, Pop> = BehaviorSubject.create<Pop>()
    /**
     * Latest maintenance status of the connected server, fed by the subscription that
     * checkMaintenance replaces.
     */
    private val vpnMaintenanceSubject: Subject<VpnMaintenance, VpnMaintenance> =
        BehaviorSubject.create()
    /**
     * Kept so each checkMaintenance call can drop the previous lookup before starting a new one.
     */
    private var maintenanceSubscription: Subscription? = null

    /**
     * Starts at STATE_DISCONNECTED, so state and the blocking reads below return at once, even
     * before any callback arrives.
     */
    private val vpnStateSubject: Subject<Int, Int> = BehaviorSubject.create<Int>(IVpnStateListener.STATE_DISCONNECTED)
    /**
     * Starts with a NullDataUsageRecord, so new subscribers always receive a record, even before
     * any traffic has been counted.
     */
    private val dataUsageRecordSubject: Subject<DataUsageRecord, DataUsageRecord> =
        BehaviorSubject.create<DataUsageRecord>(NullDataUsageRecord())

    /**
     * Holds string resource ids, not text; checkConnectionStatus resolves them with
     * context.getString. This subject must emit exactly as often as vpnStateSubject, because zip
     * pairs them by position.
     */
    private val vpnDetailedStateSubject: Subject<Int, Int> =
        BehaviorSubject.create(R.string.vpn_api_state_disconnected)

    init {
        // Registration must come after every subject above is initialised, since callbacks read
        // and write them.
        vpnApi.registerStateListener(this)
    }

    // region IVpnStateListener methods

    override fun onVpnDataTransferred(vpnDataTransferred: IVpnDataTransferred) {
        TimberBreeze.d("Transferred %d up, %d down", vpnDataTransferred.up, vpnDataTransferred.down)
        // Traffic counts are published only while the router's own state is 2; reports in any
        // other state are logged and dropped.
        if (state == 2) {
            dataUsageRecordSubject.onNext(DataUsageRecord(vpnDataTransferred))
        }
    }

    override fun onVpnLog(vpnLog: IVpnLog) {
        TimberBreeze.d("VPN Log: [%s] %s", vpnLog.timestamp, vpnLog.msg)
    }

    /**
     * Synchronized because backend callbacks, the pop-lookup failure and connect's error handler
     * all call this from different threads.
     */
    @Synchronized
    override fun onVpnStateChanged(vpnState: Int, @StringRes detailedVpnState: Int) {
        // Skipped only when both the state and the detail resource match the current values; a new
        // detail with the same state is still published.
        if (vpnState == state && detailedVpnState == detailState) {
            // no update since the last state
            return;
        }

        // Each branch pushes the state before the detail, so the zipped pair is emitted once both
        // are in. Values other than 1, 2, 3 and STATE_DISCONNECTED are ignored and nothing is
        // published.
        when (vpnState) {
            1 -> {
                TimberBreeze.i("Vpn state: CONNECTING")
                checkMaintenance()
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)
                vpnStateCallback?.onStateChange(vpnState)
            }
            2 -> {
                TimberBreeze.i("Vpn state: CONNECTED")
                // Reaching state 2 with the same detail resource as the current one ends here,
                // before geo, timer or subjects are updated.
                if (detailedVpnState == detailState) {
                    return;
                }
                // The geo update runs only when both the server and pop subjects already hold a
                // value.
                if (connectedServer != null && connectedPop != null) {
                    vpnGeoManager
                        .updateGeoInfo(connectedServer!!, connectedPop!!)
                }
                checkMaintenance()
                connectionData.startTimer() //Start timer when we know it is connected
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)
                vpnStateCallback?.onStateChange(vpnState)

            }
            // State 3 and STATE_DISCONNECTED share this branch and both stop the timer; the coarse
            // value pushed keeps them apart for attemptToConnect and attemptToDisconnect.
            3,
            IVpnStateListener.STATE_DISCONNECTED -> {
                TimberBreeze.i("Vpn state: DISCONNECTED")
                connectionData.stopTimer() //stop timer when we disconnect
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)
                vpnStateCallback?.onStateChange(vpnState)

            }
        }
    }

    // endregion

    @MainThread
    private fun onConnectionCreated(connection: Connection): Boolean {
        // Builds the backend configuration at once, then resolves the pop in the background and
        // connects only after it is found; the result is always true.
        TimberBreeze.i("Connection created for protocol ${connection.connectionProtocol.type}")

        // The when covers every VpnConnectionProtocol value, so no else branch is needed.
        val vpnConfiguration: IVpnConfiguration = when (connection.connectionProtocol) {
            VpnConnectionProtocol.OPENVPN_UDP,
            VpnConnectionProtocol.OPENVPN_TCP -> getOpenVpnConfiguration(connection)
            VpnConnectionProtocol.IKEV2 -> getStrongSwanConfiguration(connection)
            VpnConnectionProtocol.WIREGUARD -> getWireGuardConfiguration(connection)
        }


        // An empty pop lookup becomes NoPopMatchForServerException, so each failure goes to the
        // error handler. That handler reports state 3 with the pop error label, which makes
        // attemptToConnect fail.
        Observable.just(connection.server)
            .flatMap { server ->
                serverToPopJoinFunction.call(server)
            }
            .switchIfEmpty(Observable.error(NoPopMatchForServerException()))
            .subscribeOn(Schedulers.io())
            .subscribe({ popJoin ->
                vpnConnectedServer.onNext(connection.server)
                // Server and pop are published before vpnApi.connect, so the state-2 callback can
                // read both for the geo update.
                vpnConnectedPop.onNext(popJoin!!.pop)
                vpnApi.connect(vpnConfiguration)
            }, { throwable ->
                onVpnStateChanged(3, R.string.vpn_state_label_error_getting_pop)
                TimberBreeze.e(throwable, "Failed to update server")
            })


        // This runs before the pop lookup finishes; the new subscription still receives the server
        // later, because it listens to the behavior subject.
        checkMaintenance()

        return true
    }

    /**
     * Each !! here throws if the Connection lacks that part; the exception travels up through
     * connect's error handler to the caller.
     */
    private fun getOpenVpnConfiguration(connection: Connection): OpenVpnConfiguration {
        val protocol = connection.protocol!!
        val credentialsAuthentication = connection.credentialsAuthentication!!

        val ipAddress = connection.server!!.ipAddress
        val ipAdressName = connection.server!!.ipAddress

        // Rows are added in order: scramble, remap when reconnect is off, DNS, verbosity, then the
        // bundled extras resource.
        val attachment : ConfigurationAttachment = OpenVpnConfigurationAttachment()

        if (connection.isScrambleOn) {
            val scrambleWord: String = protocol.scrambleWord!!
            attachment.mergeAttachment(ScrambleAttachment("obfuscate", scrambleWord))
        }

        // Added only when reconnect is off.
        if (!connection.isReconnectOn) {
            attachment.addRow(("remap-usr1 SIGTERM"))
        }

        val dns = connection.dns
        if (dns != null) {
            attachment.addRow("dhcp-option DNS " + dns.address)
        }

        val verb = connection.debugLevel
        attachment.addRow("verb $verb")
        attachment.addRow(RawStringLoader(context, R.raw.openvpn_config_extras).load())

        // The match ignores case, using a fixed locale so it does not depend on the device
        // language: "TCP" or "tcp" gives TCP, and any other value, including null after the !!
        // fails, does not reach UDP silently; only non-tcp strings become UDP.
        val openVpnProtocol: OpenVpnProtocol =
            if (protocol.protocol!!.lowercase(Locale.ENGLISH) == "tcp") {
                OpenVpnProtocol.TCP
            } else {
                OpenVpnProtocol.UDP
            }

        TimberBreeze.i("OpenVpnEncryption Port: " + protocol.port)
        TimberBreeze.i("OpenVpnEncryption Protocol: $openVpnProtocol")
        TimberBreeze.i("Server Name: " + ipAdressName);
        TimberBreeze.i("Server Host: " + ipAddress);

        val cipher = protocol.cipher!!
        val port = protocol.port

        val configuration = ConnectionConfiguration(
            ipAddress, openVpnProtocol, cipher, port,
            connection.shouldOverrideMobileMtu,
            true,
            connection.isLocalLanAllowed,
            connection.splitTunnelApps
        )
        val auth =
            OpenVpnAuth.CredentialsOpenVpnAuth(
                credentialsAuthentication.username,
                credentialsAuthentication.password
            )

        return OpenVpnConfiguration(
            configuration,
            auth,
            connection.notificationConfiguration!!,
            connection.vpnRevokedNotification!!,
            attachment,
        )
    }

    /**
     * Unlike the OpenVPN path, missing host, credentials, port or DNS are passed on as null here;
     * only the two notification objects are required.
     */
    private fun getStrongSwanConfiguration(connection: Connection): StrongSwanConfiguration {
        TimberBreeze.i("StrongSwan configuration requested")

        // A null or blank remoteId on the protocol falls back to the Connection's own: a protocol
        // value of "  " gives connection.remoteId.
        val remoteId = connection.protocol?.remoteId?.takeUnless { it.isNullOrBlank() }
            ?: connection.remoteId

        val dnsAddress = connection.dns?.address

        val configuration = StrongSwanVpnProfile(
            hostName = connection.server?.ipAddress,
            userName = connection.credentialsAuthentication?.username,
            password = connection.credentialsAuthentication?.password,
            remoteId = remoteId,
            port = connection.port,
            excludedAppPackages = connection.splitTunnelApps.toSortedSet(),
            strongSwanVpnType = StrongSwanVpnType.IKEV2_EAP,
            dnsAddress = dnsAddress
        )

        TimberBreeze.d("StrongSwan Configuration: $configuration")

        return StrongSwanConfiguration(
            configuration,
            connection.notificationConfiguration!!,
            connection.vpnRevokedNotification!!
        )
    }

    /**
     * The client address, private key, peer public key and endpoint are required and throw if
     * missing; DNS and allowed IPs have fallbacks.
     */
    private fun getWireGuardConfiguration(connection: Connection): WireGuardConfiguration {
        TimberBreeze.i("WireGuard configuration requested")

        val clientInterface =
            Interface.Builder()
                .parseAddresses(connection.wireGuardClientInterface?.address!!)
                .parsePrivateKey(connection.wireGuardClientInterface?.privateKey!!)
                .excludeApplications(connection.splitTunnelApps)
                .apply {
                    if (connection.dns != null && parseDnsServers(connection.dns!!.address) != null) {
                        // success
                    } else {
                        parseDnsServers(connection.wireGuardClientInterface!!.dns?.joinToString(","))
                    }
                }
                .build()

        // With LAN access on, the resource array of ranges is joined into one comma-separated
        // value. Otherwise the peer's first allowed IP is used, or the default resource when the
        // peer or its list is null.
        val allowedIp = if (connection.isLocalLanAllowed) {
            context.resources.getStringArray(R.array.wireguard_lan_allowed_ips_array).joinToString(",")
        } else {
            connection.wireGuardClientPeer?.allowedIPs?.get(0)
                ?: context.getString(R.string.wireguard_default_allowed_ip)
        }

        val serverPeer =
            com.wireguard.config.Peer.Builder()
                .parsePublicKey(connection.wireGuardClientPeer?.publicKey!!)
                .parseEndpoint(connection.wireGuardClientPeer?.endpoint!!)
                .parseAllowedIPs(allowedIp)
                .build()

        val vpnProfile =
            VpnProfile(listOf(serverPeer), clientInterface)

        return WireGuardConfiguration(
            vpnProfile,
            notificationConfiguration = connection.notificationConfiguration!!,
            vpnRevokedNotification = connection.vpnRevokedNotification!!
        )
    }

    /**
     * The Completable completes on state 2 or fails with CouldNotEstablishConnectionException on
     * state 3. It also fails with connect's own error, which covers the cases where no state is
     * published.
     */
    fun attemptToConnect(connectionConfiguration: com.cyvano.vpn.core.connection.ConnectionConfiguration): Completable {
        TimberBreeze.i("Attempting to connect")
        // Waits for the first state 2 (success) or 3 (CouldNotEstablishConnectionException
        // carrying the detail text) reported after the current one.
        val possibleStates = listOf(2, 3)
        // skip(1) drops the pair the behavior subjects replay at once, so a leftover state 3 or 2
        // from before cannot settle this attempt. The merged connect stream emits no items; it
        // only starts the connection and forwards its error, and the map exists just to match the
        // pair type.
        return checkConnectionStatus()
            .skip(1)
            .mergeWith(connect(connectionConfiguration).ignoreElements().map { 0 to "" })
            .filter { it.first in possibleStates }
            .first()
            .toRx2Observable()
            .switchMapCompletable { status ->
                Completable.create { emitter ->
                    when (status.first) {
                        2 -> {
                            TimberBreeze.i("Attempt successful")
                            emitter.onComplete()
                        }

                        3 -> {
                            val exception = CouldNotEstablishConnectionException(status.second)
                            TimberBreeze.e("Attempt unsuccessful", exception)
                            emitter.onError(exception)
                        }

                        else -> Unit
                    }
                }
            }
    }

    /**
     * Completes once the state is STATE_DISCONNECTED and fails with CouldNotDisconnectException on
     * state 3. There is no skip, so a router that is already disconnected completes at once from
     * the replayed value.
     */
    fun attemptToDisconnect(): Completable {
        val possibleStates = listOf(IVpnStateListener.STATE_DISCONNECTED, 3)
        // disconnect emits a single value even on failure, because its errors become false, so the
        // state wait always follows.
        return disconnect()
            .flatMap { awaitForConnectionStatus(possibleStates) }
            .toRx2Observable()
            .switchMapCompletable { status ->
                Completable.create { emitter ->
                    when (status.first) {
                        IVpnStateListener.STATE_DISCONNECTED -> emitter.onComplete()
                        3 -> {
                            val exception = CouldNotDisconnectException(status.second)
                            TimberBreeze.e("Could not disconnect", exception)
                            emitter.onError(exception)
                        }}
                }
            }
    }

    /**
     * Emits the first state/detail pair, including the current replayed one, whose state is in the
     * list, then completes.
     */
    private fun awaitForConnectionStatus(expectedStates: List<Int>): Observable<Pair<Int, String>> {
        return checkConnectionStatus()
            .filter { it.first in expectedStates }
            .first()
    }

    /**
     * Zip pairs the nth state with the nth detail. It works because onVpnStateChanged always
     * pushes one of each, and a subscriber first gets both current values as a pair.
     */
    private fun checkConnectionStatus(): Observable<Pair<Int, String>> {
        return Observable.zip(
            vpnStateObservable,
            vpnDetailedStateObservable,
            { vpnState, vpnDetailedState -> vpnState to context.getString(vpnDetailedState) }
        )
    }

    /**
     * Emits the result of onConnectionCreated, which is true, once the backend connect has been
     * scheduled. It errors if VPN permission is missing or the factory fails, and the whole chain
     * runs on the VPN thread.
     */
    fun connect(connectionConfiguration: com.cyvano.vpn.core.connection.ConnectionConfiguration): Observable<Boolean> {
        TimberBreeze.i("connecting")
        Timber.d("Requesting connection to Router")
        return Observable.just(connectionConfiguration.vpnConfiguration.server)
            .map {

                TimberBreeze.d("Starting connection")

                // isVpnPrepared is false until the user has granted permission through prepareVpn;
                // in that case the stream errors before any state change.
                if (!isVpnPrepared) {
                    TimberBreeze.w("VPN Service must be prepared before connecting")
                    throw Throwable("VPN Service must be prepared before connecting")
                }

            }
            .switchMap {
                // Only WireGuard reports a CONNECTING state with a detail label while its
                // configuration is fetched; the other protocols do nothing at this point.
                when (connectionConfiguration.vpnConfiguration.connectionProtocol) {
                    VpnConnectionProtocol.WIREGUARD ->
                        onVpnStateChanged(
                            1,
                            R.string.vpn_state_label_getting_wireguard_config
                        )

                    VpnConnectionProtocol.IKEV2,
                    VpnConnectionProtocol.OPENVPN_TCP,
                    VpnConnectionProtocol.OPENVPN_UDP -> {}
                }
                // we do not do anything for Ikev2 and OpenVPN

                vpnConnectionFactory.getConnection(
                    connectionConfiguration.vpnConfiguration,
                    connectionConfiguration.loginCredentials,
                    connectionConfiguration.notificationConfiguration,
                    connectionConfiguration.vpnRevokedNotification
                )
            }
            .map { connection: Connection ->
                onConnectionCreated(connection)
            }
            .subscribeOn(synchronousScheduler)
            .onErrorResumeNext { throwable ->
                when (connectionConfiguration.vpnConfiguration.connectionProtocol) {
                    // For WireGuard the earlier CONNECTING state is reset to disconnected with an
                    // error label. For the other protocols no state was pushed, so none is reset;
                    // the error is logged and passed on in both cases.
                    VpnConnectionProtocol.WIREGUARD -> onVpnStateChanged(
                        IVpnStateListener.STATE_DISCONNECTED,
                        R.string.vpn_state_label_error_getting_wireguard_config
                    )

                    VpnConnectionProtocol.IKEV2,
                    VpnConnectionProtocol.OPENVPN_TCP,
                    VpnConnectionProtocol.OPENVPN_UDP -> {}
                }
                TimberBreeze.e("Error during connection", throwable)
                Observable.error(throwable)
            }

    }

    /**
     * Reads the current disconnected flag once, then calls vpnApi.disconnect whatever that flag
     * is. The stream emits true, or false if an error is thrown on the way.
     */
    fun disconnect(): Observable<Boolean> {
        TimberBreeze.i("disconnecting")

        return isDisconnectedObservable
            .flatMap {
                vpnApi.disconnect()

                Observable.just(true)
            }
            .onErrorReturn { throwable ->
                TimberBreeze.e(throwable, "Failed to disconnect")
                false
            }
            .subscribeOn(synchronousScheduler)
    }


    // ---------------------------------------
    // Route check
    // ---------------------------------------
    @Synchronized
    private fun checkMaintenance() {
        // Synchronized and replaced on every call, so at most one maintenance lookup subscription
        // is live at a time.
        maintenanceSubscription?.unsubscribe()
        maintenanceSubscription = connectedServerObservable
            .filter { it != null }
            .flatMap { server -> vpnStatusManager.getServerMaintenanceStatus(server) }
            .subscribe({ maintenance: VpnMaintenance? ->
                vpnMaintenanceSubject.onNext(
                    maintenance
                )
            }) { e -> TimberBreeze.e(e, "Failed to retrieve and update maintenance state") }
    }

    // ---------------------------------------
    // Route
    // ---------------------------------------
    /**
     * If this function returns false, we need to call prepareVpn to finish the EasyVpn setup
     *
     * @return Boolean
     */
    val isVpnPrepared: Boolean
        get() {
            // VpnService.prepare returns null when this app already holds VPN permission; an
            // exception is logged and counts as not prepared.
            var isPrepared = false

            try {
                isPrepared = VpnService.prepare(context) == null
            } catch (exception: Exception) {
                TimberBreeze.e(exception, "Error preparing the VPN")
            }

            return isPrepared
        }

    // ---------------------------------------
    // Info
    // ---------------------------------------
    /**
     * Call for connected server in observable
     */
    val connectedServerObservable: Observable<Server>
        get() = vpnConnectedServer

    /**
     * Call for connected pop in observable
     */
    val connectedPopObservable: Observable<Pop>
        get() = vpnConnectedPop

    /**
     * Getting the connected server directly
     *
     * @return Server
     */
    private val connectedServer: Server?
        get() = connectedServerObservable.toBlocking().first()

    /**
     * Getting the connected pop directly
     *
     * @return Pop
     */
    private val connectedPop: Pop?
        get() = connectedPopObservable.toBlocking().first()

    /**
     * Built from the start time held by connectionData.
     */
    val connectedDate: Date
        get() = Date(connectionData.startTime)
    val connectedTimeInSeconds: Long
        get() = connectionData.getTimeInSeconds()
    /**
     * True when the current state is STATE_DISCONNECTED or 3.
     */
    val isDisconnected: Boolean
        get() = isDisconnectedObservable.toBlocking().first()

    // ---------------------------------------
    // Observables
    // ---------------------------------------
    val vpnDetailedStateObservable: Observable<Int>
        get() = vpnDetailedStateSubject

    /**
     * Returns current VPN state observable
     *
     * @return Observable(Integer)
     */
    val vpnStateObservable: Observable<Int>
        get() = vpnStateSubject

    /**
     * Returns next disconnected state
     *
     * @return Observable(Boolean)
     */
    val isDisconnectedObservable: Observable<Boolean>
        get() = vpnStateSubject
            .map { vpnState: Int ->
                (vpnState == IVpnStateListener.STATE_DISCONNECTED ||
                        vpnState == 3)
            }
            .first()

    /**
     * Returns at once, because the subject was created with an initial value.
     */
    val state: Int
        get() = vpnStateObservable.toBlocking().first()

    private val detailState: Int
        get() = vpnDetailedStateObservable.toBlocking().first()

    val dataUsageRecordObservable: Observable<DataUsageRecord>
        get() = dataUsageRecordSubject

    /**
     * Does nothing when permission is already held. Otherwise it launches the system consent
     * screen, and the result comes back to the activity under VPN_PREPARE_SERVICE_CODE.
     */
    fun prepareVpn(activity: Activity) {
        val intent =
            VpnService.prepare(context) ?: return
        activity.startActivityForResult(intent, VPN_PREPARE_SERVICE_CODE)
    }

    /**
     * Same as the Activity overload, but the result is delivered to this platform Fragment.
     */
    fun prepareVpn(fragment: Fragment) {
        val intent =
            VpnService.prepare(context) ?: return
        fragment.startActivityForResult(intent, VPN_PREPARE_SERVICE_CODE)
    }

    /**
     * Same again, for an androidx Fragment.
     */
    fun prepareVpn(fragment: androidx.fragment.app.Fragment) {
        val intent =
            VpnService.prepare(context) ?: return
        fragment.startActivityForResult(intent, VPN_PREPARE_SERVICE_CODE)
    }

    companion object {

        /**
         * Request code that callers match in onActivityResult to tell the VPN consent result apart
         * from their other requests.
         */
        const val VPN_PREPARE_SERVICE_CODE = 1000

    }
}
