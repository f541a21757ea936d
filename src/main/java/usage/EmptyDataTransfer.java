package usage;

import com.cyvano.vpn.module.common.api.IVpnDataTransferred;

/**
 * No data moved yet: what the data usage shows before the first report of a connection.
 */
public final class EmptyDataTransfer implements IVpnDataTransferred {
    @Override
    public long getDown() {
        return 0;
    }

    @Override
    public long getDownDiff() {
        return 0;
    }

    @Override
    public long getUp() {
        return 0;
    }

    @Override
    public long getUpDiff() {
        return 0;
    }
}
