/*
 * Dagger factory for WireGuardEndpoint: it holds a WireGuardModule plus providers for
 * RequestParams and SdkConfig, and on each get() it resolves both and asks the module to build the
 * endpoint. Because the module builds a new OkHttp client and Retrofit instance per call, every
 * get() yields a separate endpoint with its own client.
 */
package app.di;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;

import javax.inject.Provider;

import app.config.SdkConfig;
import app.model.RequestParams;

public final class WireGuardEndpointFactory
  implements dagger.internal.Factory
{
  private final Provider configurationProvider;
  private final WireGuardModule module;
  private final Provider sdkConfigProvider;
  
  /**
   * The first provider must supply RequestParams and the second SdkConfig; the casts in get() rely
   * on that order.
   */
  public WireGuardEndpointFactory(WireGuardModule paramWireGuardModule, Provider paramProvider1, Provider paramProvider2)
  {
    module = paramWireGuardModule;
    configurationProvider = paramProvider1;
    sdkConfigProvider = paramProvider2;
  }
  
  public static WireGuardEndpointFactory create(WireGuardModule paramWireGuardModule, Provider paramProvider1, Provider paramProvider2)
  {
    return new WireGuardEndpointFactory(paramWireGuardModule, paramProvider1, paramProvider2);
  }
  
  public static WireGuardEndpoint provideWireGuardEndpoint(WireGuardModule paramWireGuardModule, RequestParams paramRequestParams, SdkConfig paramSdkConfig)
  {
    return (WireGuardEndpoint)dagger.internal.Preconditions.checkNotNullFromProvides(paramWireGuardModule.provideWireGuardEndpoint(paramRequestParams, paramSdkConfig));
  }
  
  @Override
  public WireGuardEndpoint get()
  {
    return provideWireGuardEndpoint(module, (RequestParams)configurationProvider.get(), (SdkConfig)sdkConfigProvider.get());
  }
}
