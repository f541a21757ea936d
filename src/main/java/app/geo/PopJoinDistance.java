/*
 * Immutable pairing of a PopJoin with its computed distance, with value equality so equal pairs
 * compare and hash alike.
 */
package app.geo;

import app.entity.PopJoin;
import kotlin.jvm.internal.Intrinsics;

public final class PopJoinDistance {
    private final double distance;
    private final PopJoin popJoin;

    public PopJoinDistance(PopJoin popJoin, double d) {
        Intrinsics.checkNotNullParameter(popJoin, "popJoin");
        this.popJoin = popJoin;
        this.distance = d;
    }

    public final double getDistance() {
        return distance;
    }

    public final PopJoin getPopJoin() {
        return popJoin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PopJoinDistance)) {
            return false;
        }

        PopJoinDistance popJoinDistance = (PopJoinDistance)obj;
        // Intrinsics.areEqual defers to PopJoin.equals, and the constructor already rules out a
        // null popJoin. Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Double.hashCode.
        if (!Intrinsics.areEqual(popJoin, popJoinDistance.popJoin)) {
            return false;

        } else return Double.compare(distance, popJoinDistance.distance) == 0;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the factor 31, so objects equal under equals get the same
        // hash.
        return (popJoin.hashCode() * 31) + Double.hashCode(distance);
    }

    @Override
    public String toString() {
        PopJoin popJoin = this.popJoin;
        double distance = this.distance;
        return "PopJoinDistance(popJoin=" + popJoin + ", distance=" + distance + ")";
    }
}
