/*
 * Checks that the IP lookup against the API server returns the caller's address. It also checks
 * that IpGeoUpdateFunction writes the place into a SubscriptionSource built on the graph's
 * preferences. The server is stopped after each test.
 */
package com.cyvano.vpn.http.api.ipgeo;

import static org.junit.Assert.assertEquals;

import app.ApiGraph;

import http.ConfigurationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.migration.SubscriptionSource;

@RunWith(RobolectricTestRunner.class)
public class FetchIpGeoTest {
    private final ApiGraph sdk = new ApiGraph();

    @After
    public void stopServer() {
        sdk.server.stop();
    }

    @Test
    public void theLookupPlacesTheCallerAndStoresIt() {
        SubscriptionSource geoInfo = new SubscriptionSource(sdk.preferences);
        FetchIpGeo fetchIpGeo = new FetchIpGeo(new ConfigurationProvider<IpGeoConfiguration>(sdk.config), sdk.apiRequest(), new IpGeoUpdateFunction(geoInfo));

        // The stored values are read only after this blocking call has returned.
        IpGeoResponse response = fetchIpGeo.getIpGeoObservable().toBlocking().single();

        assertEquals("127.0.0.1", response.getIp());
        assertEquals("127.0.0.1", geoInfo.getIpAddress());
        assertEquals("Stockholm", geoInfo.getCity());
        assertEquals("SE", geoInfo.getCountryCode());
        // Latitude is a floating-point value, so it is compared within 0.001.
        assertEquals(59.33, geoInfo.getLatitude(), 0.001);
    }
}
