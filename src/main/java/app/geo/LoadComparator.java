/*
 * Orders ServerEntity values by ascending load through compareValues; equal loads compare as zero,
 * so the stable sortedWith keeps them in their earlier order.
 */
package app.geo;

import app.entity.ServerEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LoadComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ServerEntity server = (ServerEntity) obj;
        ServerEntity server2 = (ServerEntity) obj2;
        return ComparisonsKt.compareValues(server.getLoad(), server2.getLoad());
    }
}
