/*
 * Rx two-argument comparator that orders servers by ascending load.
 */
package app.serverupdate;

import app.entity.ServerEntity;

import rx.functions.Func2;

public final class ServerLoadComparator implements Func2 {

    @Override
    public Object call(Object left, Object right) {
        return compareLoad((ServerEntity) left, (ServerEntity) right);
    }

    public Integer compareLoad(final ServerEntity left, final ServerEntity right) {
        int loadLeft = left.getLoad();
        int loadRight = right.getLoad();
        // Returns -1, 0 or 1. For loads 30 and 70 it gives -1, so the lighter server comes first.
        return loadLeft < loadRight ? -1 : loadLeft == loadRight ? 0 : 1;
    }
}
