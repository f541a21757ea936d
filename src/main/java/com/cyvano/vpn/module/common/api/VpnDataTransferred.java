/*
 * Abstract value type for transfer counters. builder() returns the concrete Builder, whose build()
 * throws IllegalStateException unless down, up, downDiff and upDiff have all been set.
 */
package com.cyvano.vpn.module.common.api;

public abstract class VpnDataTransferred implements IVpnDataTransferred  {

	public static Builder builder() {
		return new AutoValue_VpnDataTransferred.Builder();
	}

	public static abstract class Builder {

		public abstract Builder down(long down);

		public abstract Builder downDiff(long downDiff);

		public abstract Builder up(long up);

		public abstract Builder upDiff(long upDiff);

		public abstract VpnDataTransferred build();
	}

}
