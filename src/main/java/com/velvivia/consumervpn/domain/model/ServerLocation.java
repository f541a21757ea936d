package com.velvivia.consumervpn.domain.model;

/**
 * Where a server stands: a country, a city, or none (the fastest server).
 */
public interface ServerLocation {
}
