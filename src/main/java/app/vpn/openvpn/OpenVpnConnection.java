/*
 * Drives one OpenVPN connection and reports its progress to a VPN state manager. connect writes
 * the credentials and a generated configuration file, then binds to the OpenVPN service. Once
 * onServiceConnected runs, it saves the profile, shows the foreground notification and starts the
 * service. disconnect stops and unbinds the service and deletes the credential files. The volatile
 * running, bound and state fields are shared between these calls, the revoke receiver and the
 * nested StateListener, which writes each reported state back into state. Setting listening
 * registers or removes the state, byte-count and credential callbacks, so events reach this object
 * only between connect and disconnect.
 */
package app.vpn.openvpn;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationManagerCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.validation.HostValidator;
import app.message.TimedMessage;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import app.preference.SwitchPreference2;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import app.logging.Logger;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.VpnStateManager;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.vpn.config.AdditionalConfigurationAttachment;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import com.cyvano.vpn.module.common.api.io.RawStringLoader;

import app.vpn.auth.OpenVpnAuth;

import app.vpn.resources.ConnectionStatusCodes;
import app.vpn.resources.VpnResources;

import com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration;
import app.vpn.openvpn.config.OpenVpnConfigBuilder;

import app.vpn.openvpn.util.ConfigInlines;
import app.vpn.openvpn.util.FileUtils;
import app.vpn.openvpn.util.ProfileSaver;

import vpn.model.LocalizedString;
import vpn.model.ProfileManager;
import vpn.model.VpnConfigPaths;
import vpn.model.ServiceManagement;
import vpn.model.VpnEvents;
import vpn.model.VpnServiceBinder;
import vpn.model.VpnStatus;

import vpn.notification.NotificationConfigurable;

import vpn.state.VpnState;

import vpn.status.ConnectionStateMapper;

public final class OpenVpnConnection implements IVpnConnection, ServiceConnection {
    private final Context context;
    /**
     * Profile built once in the constructor from the configuration flags; it travels in the
     * service intent and is saved when the service connects.
     */
    private final SwitchPreference2 profile;
    private final ConnectionConfiguration connectionConfiguration;
    private final OpenVpnAuth openVpnAuth;
    private final VpnStateManager vpnStateManager;
    private final INetworkStateProvider networkStateProvider;
    private final NotificationConfigurable foregroundNotification;
    private final NotificationConfigurable revokedNotification;
    private final AdditionalConfigurationAttachment additionalConfigurationAttachment;
    /**
     * Management handle from the bound service; null until onServiceConnected obtains it, and null
     * again once disconnect has stopped the VPN.
     */
    private ServiceManagement vpnService;
    /**
     * True from a connect that passed the network check until the next disconnect;
     * onServiceConnected does nothing while it is false.
     */
    private volatile boolean running;
    /**
     * Numeric connection state, written by connect, disconnect and StateListener and read by the
     * revoke receiver; 0 goes with NOT_CONNECTED and 3 with NETWORK_UNAVAILABLE.
     */
    private volatile int state;
    /**
     * Whether bindService was called without a matching unbindService; checked so disconnect and
     * onServiceDisconnected unbind at most once.
     */
    private volatile boolean bound;
    /**
     * Cache-dir file holding the username and password on separate lines; the CA config points
     * auth-user-pass at it.
     */
    private final String authFilePath;
    /**
     * Deleted alongside the auth file in the constructor, in disconnect and when StateListener
     * sees state 0 or 3.
     */
    private final String passwordFilePath;
    /**
     * Unix socket path written into the management line of the base config.
     */
    private final String managementSocketPath;
    private final VpnEvents.CredentialsCallback credentialsCallback;
    private final StateListener stateListener;
    /**
     * Property descriptor for isListening, passed as the property argument when setListening
     * assigns through the delegate.
     */
    static final KProperty[] $$delegatedProperties ={ Reflection.mutableProperty1( new MutablePropertyReference1Impl( OpenVpnConnection.class, "isListening", "isListening()Z" , 0 ) ) };
    /**
     * Delegate holding the listening flag; each assignment runs ListeningObserver.afterChange.
     */
    private final ReadWriteProperty listening;
    private final BroadcastReceiver revokeReceiver;

    /**
     * Stores the collaborators, derives the three cache-dir paths and builds the profile from the
     * configuration. Last, it deletes any credential files left in the cache directory so
     * leftovers from an earlier run do not remain.
     */
    public OpenVpnConnection( Context context , ConnectionConfiguration connectionConfiguration , OpenVpnAuth openVpnAuth , VpnStateManager vpnStateManager , INetworkStateProvider networkStateProvider , NotificationConfigurable foregroundNotification , NotificationConfigurable revokedNotification , AdditionalConfigurationAttachment additionalConfigurationAttachment ) {
        super();
        Intrinsics.checkNotNullParameter( context , "context" );
        Intrinsics.checkNotNullParameter( connectionConfiguration , "connectionConfiguration" );
        Intrinsics.checkNotNullParameter( openVpnAuth , "openVpnAuth" );
        Intrinsics.checkNotNullParameter( vpnStateManager , "vpnStateManager" );
        Intrinsics.checkNotNullParameter( networkStateProvider , "networkStateProvider" );
        Intrinsics.checkNotNullParameter( foregroundNotification , "foregroundNotification" );
        Intrinsics.checkNotNullParameter( revokedNotification , "revokedNotification" );
        Intrinsics.checkNotNullParameter( additionalConfigurationAttachment , "additionalConfigurationAttachment" );
        this.context=context;
        this.connectionConfiguration=connectionConfiguration;
        this.openVpnAuth=openVpnAuth;
        this.vpnStateManager=vpnStateManager;
        this.networkStateProvider=networkStateProvider;
        this.foregroundNotification=foregroundNotification;
        this.revokedNotification=revokedNotification;
        this.additionalConfigurationAttachment=additionalConfigurationAttachment;
        // The listener keeps this instance so it can write mapped states back into state.
        this.stateListener=new StateListener( this , vpnStateManager );
        this.authFilePath=this.context.getCacheDir() + "/YmVlcg.conf";
        this.passwordFilePath=this.context.getCacheDir() + "/password.conf";
        this.managementSocketPath=this.context.getCacheDir() + "/mgmtsocket";
        this.credentialsCallback=( LocalizedString it ) -> { onCredentialsRequested( OpenVpnConnection.this , it ); };
        Boolean initialValue= Boolean.FALSE;
        // Starts as false without running afterChange, so no callbacks are registered until
        // connect sets the flag to true.
        this.listening=new ListeningObserver( initialValue , this );
        this.revokeReceiver=new BroadcastReceiver() {
            public void onReceive( Context context , Intent intent ) {
                Intrinsics.checkNotNullParameter( context , "context" );
                Intrinsics.checkNotNullParameter( intent , "intent" );
                // Broadcasts on the wrapper action that lack the revoked extra are ignored.
                if ( !intent.hasExtra( "de.blinkt.openvpn.core.VPN_REVOKED" ) ) {
                } else {
                    int currentState=OpenVpnConnection.this.getCurrentState();
                    // Revocation is acted on only while state is 1 or 2; for any other state the
                    // receiver does nothing.
                    if ( (currentState == 1) || (currentState == 2) ){
                        Logger.INSTANCE.info( "[VPN MODULE] - VPN permission revoked" );
                        // Shows the revoked notification under its own id, then disconnect tears
                        // the connection down and reports NOT_CONNECTED.
                        NotificationManagerCompat.from( context ).notify( OpenVpnConnection.getRevokedNotification( OpenVpnConnection.this ).getNotificationId() , OpenVpnConnection.getRevokedNotification( OpenVpnConnection.this ).getNotification() );
                        OpenVpnConnection.this.disconnect();
                    }
                }
            }
        };
        String packageName=this.context.getPackageName();
        Intrinsics.checkNotNullExpressionValue( packageName , "context.packageName" );
        SwitchPreference2 vpnProfile=new SwitchPreference2( packageName );
        // setExpanded receives the MTU override flag and setEnabled the
        // reconnect-on-different-network flag, as the profile class defines them.
        vpnProfile.setExpanded( this.connectionConfiguration.getShouldOverrideMtu() );
        vpnProfile.setEnabled( this.connectionConfiguration.getShouldReconnectOnDifferentNetwork() );
        vpnProfile.allowLan=this.connectionConfiguration.isLocalLanEnabled();
        // A non-empty split-tunnel list switches the profile to allowed-apps mode and copies the
        // packages; an empty list leaves the profile's defaults.
        if ( this.connectionConfiguration.getSplitTunnelApps().isEmpty() ^ true ) {
            vpnProfile.hasAllowedApps=true;
            vpnProfile.allowedApps.addAll( this.connectionConfiguration.getSplitTunnelApps() );
        }
        // On API 33 and above the routes travel in the profile; on older releases connect writes
        // them into the config file through createRouteConfig instead.
        if ( (this.connectionConfiguration.getRoutes().isEmpty() ^ true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
            vpnProfile.routes.addAll( this.connectionConfiguration.getRoutes() );
        }
        this.profile=vpnProfile;
        FileUtils.deleteFile( this.passwordFilePath );
        FileUtils.deleteFile( this.authFilePath );
    }

    /**
     * Builds the authentication part of the config for user/password auth: the CA certificate
     * inline, auth-user-pass pointing at authFilePath, management password queries and a fixed TLS
     * cipher list. It returns null when the certificate resource cannot be loaded, and connect
     * reports that as NOT_CONNECTED. Any other auth type throws NoWhenBranchMatchedException to
     * the caller.
     */
    private final OpenVpnConfigBuilder createCaConfig() {
        Object result;
        OpenVpnConfigBuilder caConfig=null;
        if ( this.openVpnAuth instanceof OpenVpnAuth.UserPass ){
            try {
                String cert=new RawStringLoader( this.context , VpnResources.CA_CERT ).load();
                Intrinsics.checkNotNullExpressionValue( cert , "RawStringLoader(context,\u2026aw.vpn_api_ca_app).load()" );
                caConfig=new OpenVpnConfigBuilder();
                // The path must match the file that connect writes before the service reads the
                // config.
                String authLine="auth-user-pass " + this.authFilePath;
                String queryLine="management-query-passwords";
                String tlsCipherLine="tls-cipher TLS-DHE-RSA-WITH-AES-256-CBC-SHA:DHC-DSS-AES256-SHA:TLS-RSA-WITH-AES-256-CBC-SHA";
                ConfigInlines.addInline( caConfig , "ca" , cert );
                caConfig.addLine( authLine );
                caConfig.addLine( queryLine );
                caConfig.addLine( tlsCipherLine );
                result=caConfig;
            }
            catch ( Exception e ) {
                Logger.INSTANCE.error( ( Throwable ) e , "[VPN MODULE] - Failed to load certificate from disk." );
                result=null;
            }
            caConfig=(OpenVpnConfigBuilder) result;
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        return caConfig;
    }

    /**
     * Returns the common client config: protocol, host and port from the configuration, fixed
     * connection and cipher settings, and management over the unix socket with hold and proxy
     * queries. The additional attachment is appended last, so its lines follow all of these.
     */
    private final AdditionalConfigurationAttachment createBaseConfig() {
        OpenVpnConfigBuilder baseConfig=new OpenVpnConfigBuilder();
        OpenVpnConfigBuilder builder=baseConfig;
        builder.addLine( "client" );
        builder.addLine( "dev tun" );
        builder.addLine( "proto " + this.connectionConfiguration.getProtocol().getName() );
        // For example, host vpn.example.org and port 1194 give the line remote vpn.example.org
        // 1194.
        builder.addLine( "remote " + this.connectionConfiguration.getHost() + " " + this.connectionConfiguration.getPort() );
        builder.addLine( "resolv-retry infinite" );
        builder.addLine( "nobind" );
        builder.addLine( "persist-key" );
        builder.addLine( "persist-tun" );
        builder.addLine( "persist-remote-ip" );
        builder.addLine( "remote-cert-tls server" );
        builder.addLine( "comp-lzo" );
        builder.addLine( "verb 3" );
        builder.addLine( "auth SHA256" );
        builder.addLine( "cipher " + this.connectionConfiguration.getEncryption() );
        // Management runs on the unix socket at managementSocketPath; management-hold keeps the
        // connection waiting until a management client releases it.
        builder.addLine( "management " + this.managementSocketPath + " unix" );
        builder.addLine( "management-client" );
        builder.addLine( "management-hold" );
        builder.addLine( "management-query-proxy" );
        builder.append( this.additionalConfigurationAttachment );
        return baseConfig;
    }

    // Routes the configured addresses and host names through the original gateway
    private final AdditionalConfigurationAttachment createRouteConfig() throws UnknownHostException {
        OpenVpnConfigBuilder routeConfig=new OpenVpnConfigBuilder();
        for ( String route : this.connectionConfiguration.getRoutes() ) {
            HostValidator.Companion validator=HostValidator.Companion;
            List<String> routeLines;
            String line;
            // IP literals are parsed by InetAddress.getByName without a lookup, only to tell IPv4
            // from IPv6; entries that are neither an IP nor a domain name are skipped.
            if ( validator.isIpAddress( route ) ) {
                InetAddress address=InetAddress.getByName( route );
                if ( address instanceof Inet4Address ) {
                    routeLines=routeConfig.getRouteLines();
                    line = String.format( "route %s 255.255.255.255 net_gateway" , Arrays.copyOf( new Object[] { route } , 1 ) );
                }
                else {
                    if ( !( address instanceof Inet6Address ) ) {
                        continue;
                    }
                    routeLines=routeConfig.getRouteLines();
                    line = String.format( "route-ipv6 %s net_gateway" , Arrays.copyOf( new Object[] { route } , 1 ) );
                }
            }
            else {
                if ( !validator.isDomainName( route ) ) {
                    continue;
                }
                // A domain name gets the same IPv4 host-route line, with the name in place of an
                // address.
                routeLines = routeConfig.getRouteLines();
                line = String.format( "route %s 255.255.255.255 net_gateway" , Arrays.copyOf( new Object[] { route } , 1 ) );
            }
            Intrinsics.checkNotNullExpressionValue( line , "format(this, *args)" );
            routeLines.add( line );
        }
        // An empty route list yields a builder with no route lines.
        return routeConfig;
    }

    /**
     * Each extra key carries the package name as its prefix, for example com.app.profileUUID. The
     * extras hold the profile itself with its UUID and version, the argv from VpnConfigPaths and
     * the native library directory.
     */
    private final Intent createServiceIntent() {
        String vpnProfileSharedPrefix=this.context.getPackageName();

        Intent intent=new Intent( this.context , VPNModuleOpenVPNService.class );
        intent.putExtra( vpnProfileSharedPrefix + ".profileUUID" , this.profile.getUuid().toString() );
        intent.putExtra( vpnProfileSharedPrefix + ".profileVersion" , this.profile.version );
        intent.putExtra( vpnProfileSharedPrefix + ".ARGV" , VpnConfigPaths.getArgv( this.context ) );
        intent.putExtra( vpnProfileSharedPrefix + ".nativelib" , this.context.getApplicationInfo().nativeLibraryDir );
        intent.putExtra( vpnProfileSharedPrefix + ".profile" , this.profile );
        return intent;
    }

    /**
     * Assigning through the delegate rather than a plain field is what makes ListeningObserver
     * register or unregister the callbacks.
     */
    private final void setListening( boolean z ) {
        this.listening.setValue( this , OpenVpnConnection.$$delegatedProperties[0] , Boolean.valueOf( z ) );
    }

    /**
     * Forwards a credentials request from the service to the state manager as a log message,
     * resolved to text with the app context.
     */
    private static final void onCredentialsRequested( OpenVpnConnection this$0 , LocalizedString it ) {
        Intrinsics.checkNotNullParameter( this$0 , "this$0" );
        VpnStateManager stateManager=this$0.vpnStateManager;
        String msg=it.getString( this$0.context );
        Intrinsics.checkNotNullExpressionValue( msg , "it.getString(context)" );
        stateManager.notifyVpnLog( new TimedMessage( 0L , msg , 1 , (DefaultConstructorMarker) null ) );
    }

    /**
     * Reports progress through the state manager at each step: network check, loading auth,
     * writing the auth file, building and writing the config, then binding to the service. The
     * service is started later in onServiceConnected, so connect returns before the tunnel is up.
     */
    public void connect() {
        // Callbacks are registered first, so state events raised during the steps below reach
        // StateListener.
        this.setListening( true );
        Logger.INSTANCE.debug( "[VPN MODULE] - OpenVPN connect" );
        StringBuilder sb = new StringBuilder();
        sb.append("THREAD_NAME connect thread ").append(Thread.currentThread().getName());
        Logger.INSTANCE.verbose(sb.toString());
        // With no network, connect reports state 3 and returns before running is set or any file
        // is written; listening stays true.
        if ( this.networkStateProvider.getSimplifiedNetworkState() == 2 ) {
            Logger.INSTANCE.debug( "[VPN MODULE] - Network not available" );
            this.vpnStateManager.notifyStateChange( 3 , ConnectionStatusCodes.NETWORK_UNAVAILABLE );
            this.state=3;
            return;
        }
        this.running=true;
        Logger.INSTANCE.debug( "[VPN MODULE] - Loading auth info" );
        this.vpnStateManager.notifyStateChange( 1 , ConnectionStatusCodes.LOADING_AUTH_INFO );
        state=1;
        // Null here means the CA certificate failed to load; the check at the end then reports
        // NOT_CONNECTED.
        OpenVpnConfigBuilder authAttachment=this.createCaConfig();
        Object result=null;
        if ( authAttachment != null ) {
            state=1;
            try {
                Logger.INSTANCE.debug( "[VPN MODULE] - Writing password file" );
                if ( this.openVpnAuth instanceof OpenVpnAuth.UserPass ) {
                    // The file holds the username, a newline and the password, the two-line layout
                    // that auth-user-pass reads.
                    FileUtils.writeFile( ( ( OpenVpnAuth.UserPass ) this.openVpnAuth ).getUsername() + "\n" + ( ( OpenVpnAuth.UserPass ) this.openVpnAuth ).getPassword() , this.authFilePath );
                }
                Logger.INSTANCE.debug( "[VPN MODULE] - Loading configuration" );
                this.vpnStateManager.notifyStateChange( 1 , ConnectionStatusCodes.LOADING_CONFIG );
                this.state=1;
                String configuration;
                String configFilePath;
                // On API 33 and above the routes are already in the profile, so the config has no
                // route lines; older releases add them from createRouteConfig.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
                    configuration=this.createBaseConfig().build() + authAttachment.build();
                    Logger.INSTANCE.verbose( "Configuration: " + configuration );
                    configFilePath=VpnConfigPaths.getConfigFilePath( this.context );
                    Intrinsics.checkNotNullExpressionValue( configFilePath , "getConfigFilePath(context)" );
                }
                else {
                    // An UnknownHostException from createRouteConfig is an IOException, so it ends
                    // in the catch below.
                    configuration=this.createBaseConfig().build() + this.createRouteConfig().build() + authAttachment.build();
                    Logger.INSTANCE.verbose( "Configuration: " + configuration );
                    configFilePath=VpnConfigPaths.getConfigFilePath( this.context );
                    Intrinsics.checkNotNullExpressionValue( configFilePath , "getConfigFilePath(context)" );
                }
                // The config is written before binding, so the file exists by the time the service
                // is started.
                FileUtils.writeFile( configuration , configFilePath );
                this.vpnStateManager.notifyStateChange( 1 , ConnectionStatusCodes.STARTING_SERVICE );
                Logger.INSTANCE.debug( "[VPN MODULE] - Starting VPN Service" );
                Intent serviceIntent=new Intent( this.context , VPNModuleOpenVPNService.class );
                serviceIntent.setAction( "de.blinkt.openvpn.START_SERVICE" );
                // BIND_AUTO_CREATE creates the service if it is not already running.
                this.context.bindService( serviceIntent , this , Context.BIND_AUTO_CREATE );
                // Set right after bindService, so disconnect or onServiceDisconnected will unbind
                // exactly once.
                this.bound=true;
                Logger.INSTANCE.debug( "[VPN MODULE] - Registering broadcast" );
                // The revoke receiver listens for the wrapper action on the local broadcast
                // manager; disconnect unregisters it.
                LocalBroadcastManager.getInstance( this.context ).registerReceiver( this.revokeReceiver , new IntentFilter( "de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER" ));
                Logger.INSTANCE.debug( "[VPN MODULE] - Broadcast registered" );
            }
            catch ( IOException e ) {
                Logger.INSTANCE.error( ( Throwable ) e , "[VPN MODULE] - Failed to write config file." );
                this.vpnStateManager.notifyStateChange( 0 , ConnectionStatusCodes.NOT_CONNECTED );
                this.state=0;
            }
            // result is set even after an IOException, so the null check below fires only when
            // createCaConfig returned null.
            result=Unit.INSTANCE;
        }
        if ( result==null ) {
            Logger.INSTANCE.debug( "[VPN MODULE] - Could not obtain authAttachment" );
            this.vpnStateManager.notifyStateChange( 0 , ConnectionStatusCodes.NOT_CONNECTED );
            this.state=0;
        }
    }

    public void disconnect() {
        Logger.INSTANCE.debug( "[VPN MODULE] - OpenVPN disconnect" );
        // Clearing listening first removes the callbacks, so state reports raised during teardown
        // do not reach StateListener.
        this.setListening( false );
        this.running=false;
        FileUtils.deleteFile( this.authFilePath );
        FileUtils.deleteFile( this.passwordFilePath );
        ServiceManagement service=this.vpnService;
        // The service is stopped only if onServiceConnected obtained it. Unbinding happens while
        // bound; unregistering and the final NOT_CONNECTED state happen in every case.
        if ( service != null ) {
            try {
                service.stopVpn( false );
            }
            catch ( RemoteException e ) {
                Logger.INSTANCE.error( ( Throwable ) e , "[VPN MODULE] - Problem while disconnecting" );
                VpnEvents.logException( ( Exception ) e );
            }
            // The stored VPN state is cleared through ProfileManager after the stop attempt, even
            // when stopVpn threw.
            ProfileManager.clearVpnState( this.context );
            this.vpnService=(ServiceManagement) null;
        }
        if ( this.bound ) {
            this.bound=false;
            this.context.unbindService( this );
        }
        LocalBroadcastManager.getInstance( this.context ).unregisterReceiver( this.revokeReceiver );
        this.vpnStateManager.notifyStateChange( 0 , ConnectionStatusCodes.NOT_CONNECTED );
        this.state=0;
    }

    /**
     * Reads the volatile state; the revoke receiver uses it to decide whether to act.
     */
    public int getCurrentState() {
        return this.state;
    }

    /**
     * Runs when the binding completes; if running is false because disconnect already ran, it does
     * nothing, so the VPN is not started.
     */
    public void onServiceConnected( ComponentName name , IBinder binder ) {
        Intrinsics.checkNotNullParameter( name , "name" );
        Intrinsics.checkNotNullParameter( binder , "binder" );
        Logger.INSTANCE.debug( "[VPN MODULE] - On service connected" );
        if ( this.running ) {
            Logger.INSTANCE.debug( "[VPN MODULE] - Replacing profile" );
            ProfileManager profileManager = ProfileManager.getInstance( this.context );
            Intrinsics.checkNotNullExpressionValue( profileManager , "getInstance(context)" );
            Context context = this.context;
            SwitchPreference2 prof = this.profile;
            ProfileSaver.saveProfile( profileManager , context , prof , prof );
            Logger.INSTANCE.debug( "[VPN MODULE] - Changing profile state" );
            ProfileManager.setProfileState( this.context , this.profile );
            Logger.INSTANCE.debug( "[VPN MODULE] - Setting notification to VPN service" );
            // The binder is wrapped into the service interface, and its management handle is kept
            // in vpnService for disconnect.
            VpnServiceBinder vpnService = VpnServiceBinder.Stub.asInterface( binder );
            try {
                this.vpnService=vpnService.getManagement();
                vpnService.showNotification( this.foregroundNotification.getNotificationId() , this.foregroundNotification.getNotification() );
            }
            catch ( RemoteException e ) {
                Logger.INSTANCE.error( ( Throwable ) e , "[VPN MODULE] - Problem while setting the notification" );
                this.vpnStateManager.notifyStateChange( 0 , ConnectionStatusCodes.NOT_CONNECTED );
                this.state=0;
            }
            Logger.INSTANCE.debug( "[VPN MODULE] - Running vpn service" );
            // From API 26 the service is started as a foreground service; earlier releases use
            // startService with the same intent.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
                this.context.startForegroundService( this.createServiceIntent() );
            }
            else {
                this.context.startService( this.createServiceIntent() );
            }
        }
    }

    /**
     * Called when the service connection drops; it unbinds if still bound but leaves vpnService,
     * running and state untouched.
     */
    public void onServiceDisconnected( ComponentName name ) {
        Intrinsics.checkNotNullParameter( name , "name" );
        Logger.INSTANCE.debug( "IOpenVPNServiceInternal binding disconnected" );
        if ( this.bound ) {
            this.bound=false;
            this.context.unbindService( this );
        }
    }

    /** Registers the VPN callbacks while listening and removes them otherwise. */
    public static final class ListeningObserver extends ObservableProperty<Boolean> {
        final OpenVpnConnection connection;

        public ListeningObserver( Boolean initialValue , OpenVpnConnection connection ) {
            super( initialValue );
            this.connection=connection;
        }

        /**
         * Runs after every assignment through setListening: true registers StateListener for state
         * and byte-count events plus the credentials callback, and false removes the same three.
         */
        @Override
        protected void afterChange( KProperty<?> property , Boolean oldValue , Boolean newValue ) {
            Intrinsics.checkNotNullParameter( property , "property" );
            boolean it=((Boolean) newValue).booleanValue();
            if ( it ) {
                VpnEvents.registerStateCallback( OpenVpnConnection.getStateListener( this.connection ) );
                VpnEvents.registerByteCountCallback( OpenVpnConnection.getStateListener( this.connection ) );
                VpnEvents.registerCredentialsCallback( OpenVpnConnection.getCredentialsCallback( this.connection ) );
            }
            else {
                VpnEvents.unregisterStateCallback( OpenVpnConnection.getStateListener( this.connection ) );
                VpnEvents.unregisterByteCountCallback( OpenVpnConnection.getStateListener( this.connection ) );
                VpnEvents.unregisterCredentialsCallback( OpenVpnConnection.getCredentialsCallback( this.connection ) );
            }
        }
    }

    /**
     * Adds a local mirror to the base forwarding: after the base notifies the state manager, the
     * same state string is mapped again and stored in the connection's state field.
     */
    public static final class StateListener extends StateCallbackBase {
        final OpenVpnConnection connection;

        StateListener( OpenVpnConnection connection , VpnStateManager stateManager ) {
            super( stateManager );
            this.connection=connection;
        }

        public void onStateChanged( String state , String logMessage , int localizedResId , VpnStatus level ) {
            super.onStateChanged( state , logMessage , localizedResId , level );
            VpnState connectionStatus=ConnectionStateMapper.toConnectionStatus( state );
            OpenVpnConnection.setState( this.connection , connectionStatus.getState() );
            // Credential files are removed once the connection is down
            if ( !(OpenVpnConnection.getState( this.connection ) == 0) && !(OpenVpnConnection.getState( this.connection ) == 3) ){
            }
            else {
                FileUtils.deleteFile( OpenVpnConnection.getPasswordFilePath( this.connection ) );
                FileUtils.deleteFile( OpenVpnConnection.getAuthFilePath( this.connection ) );
            }
        }
    }

    /**
     * These static accessors give the nested classes access to the private fields of a given
     * connection.
     */
    public static final int getState( OpenVpnConnection $this ) {
        return $this.state;
    }

    public static final void setState( OpenVpnConnection $this , int state ) {
        $this.state=state;
    }

    public static final String getPasswordFilePath( OpenVpnConnection $this ) {
        return $this.passwordFilePath;
    }

    public static final VpnEvents.CredentialsCallback getCredentialsCallback( OpenVpnConnection $this ) {
        return $this.credentialsCallback;
    }

    public static final StateListener getStateListener( OpenVpnConnection $this ) {
        return $this.stateListener;
    }

    public static final String getAuthFilePath( OpenVpnConnection $this ) {
        return $this.authFilePath;
    }

    public static final NotificationConfigurable getRevokedNotification( OpenVpnConnection $this ) {
        return $this.revokedNotification;
    }
}
