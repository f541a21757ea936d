/*
 * Retrofit interface declaring two POST calls that each return a WireGuard ConfigurationResponse
 * as an RxJava Single. The caller supplies the whole request path. One call sends a six-field
 * body; the other sends a header map with a three-field body.
 */
package com.cyvano.vpn.core.wireguard.api;

import com.cyvano.vpn.core.wireguard.api.model.ConfigurationRequest;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationResponse;
import com.cyvano.vpn.core.wireguard.api.model.WireGuardConfigurationWithBearerAuthRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Single;

public interface WireGuardEndpoint {

    /**
     * With encoded = true, the api string goes into the URL without percent-encoding, so any
     * slashes in it become path segments.
     */
    @POST("{api}")
    Single<ConfigurationResponse> getWireGuardConfiguration(@Path(value = "api",
            encoded = true) String api, @Body ConfigurationRequest configurationRequest);

    @POST("{api}")
    Single<ConfigurationResponse> requestWireGuardConfigurationWithBearerAuthentication(
            @Path(value = "api", encoded = true) String api, @HeaderMap Map<String, String> header,
            @Body WireGuardConfigurationWithBearerAuthRequest request);
}
