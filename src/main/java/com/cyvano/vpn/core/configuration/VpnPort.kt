/*
 * Wraps a single integer port in a value type with structural equality.
 */
package com.cyvano.vpn.core.configuration

data class VpnPort(val port: Int)
