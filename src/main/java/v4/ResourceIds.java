package v4;

import com.cyvano.vpn.core.R;

/**
 * The server and protocol lists bundled with the SDK (res/raw), read when the database is empty.
 */
public abstract class ResourceIds {
    public static final int SERVERS = R.raw.server_list;
    public static final int PROTOCOLS = R.raw.protocol_list;
}
