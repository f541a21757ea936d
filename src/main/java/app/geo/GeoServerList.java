package app.geo;

import app.entity.PopJoin;
import app.entity.ServerEntity;

import app.model.GeoInfo;

import app.query.GetPops;
import app.query.GetServers;

import app.serverupdate.StaleServerFilter;

import java.util.List;

import xe.e_2;

/**
 * Selects a server from pops in the user's country and otherwise defers to the ServerRanker
 * selection.
 */
public final class GeoServerList extends ServerRanker {
  private final GetServers serverSource;
  private final GetPops popSource;
  private final DistanceCalculator distanceFunction;
  private final GeoInfo geoSettings;

  public GeoServerList(GetServers getServers, GetPops getPops, DistanceCalculator popToDistanceFunction, GeoInfo geoSettings) {
    // The same sources also go to the superclass for fallback selection; geoSettings is kept only
    // here.
    super(getServers, getPops, popToDistanceFunction);
    jd.k_2.f(getServers, "getServers");
    jd.k_2.f(getPops, "getPops");
    jd.k_2.f(popToDistanceFunction, "popToDistanceFunction");
    jd.k_2.f(geoSettings, "geoSettings");
    this.serverSource = getServers;
    this.popSource = getPops;
    this.distanceFunction = popToDistanceFunction;
    this.geoSettings = geoSettings;
  }

  // Picks a lightly loaded server near the user's country, falling back to the default selection.
  private final e_2 loadServers(final String protocolName) {
    // Reads the country code from geoSettings through the outer instance each time it runs.
    final class CountryMatcher extends jd.l_2 implements id.l_2 {
      CountryMatcher() {
        super(1);
      }

      public final Boolean matches(PopJoin popJoin) {
        return jd.k_2.a(popJoin.getPop().getCountryCode(), GeoServerList.this.geoSettings.getCountryCode());
      }

      @Override
      public Object l(Object item) {
        return matches((PopJoin) item);
      }
    }

    e_2 popJoins = this.getPopJoins().a0(3);
    id.l_2 matchesCountry = new CountryMatcher();
    // Order matters: NonEmptyFilter must run before LowLoadFilter, which divides by the list size
    // and throws on an empty list. SmallPopFilter keeps country groups of one or two pops only.
    e_2 servers = popJoins.q(item -> applyPopPredicate(matchesCountry, item))
        .g0()
        .q(item -> applySmallListFilter(SmallPopFilter.INSTANCE, item))
        .g(item -> flattenPops(ListToIterable.INSTANCE, item))
        .d(item -> mapProtocolPops(new ProtocolPopMapper(protocolName, this), item))
        .q(new StaleServerFilter())
        .g0()
        .q(item -> applyNonEmptyFilter(NonEmptyFilter.INSTANCE, item))
        .q(item -> applyLowLoadFilter(LowLoadFilter.INSTANCE, item))
        .B(item -> applySortByLoad(SortByLoadMapper.INSTANCE, item))
        .a0(5)
        .B(item -> applyFirstPop(FirstPopSelector.INSTANCE, item))
        .a0(1)
        .X(e_2.j(() -> {
          // Calls super explicitly, because this.getServer() would re-enter loadServers. With a
          // null protocol the protocol-specific lookup is skipped.
          e_2 fallback;
          if (protocolName != null) {
            fallback = super.getServerForProtocol(protocolName);
            if (fallback != null) {
              return fallback;
            }
          }
          fallback = super.getServer();
          return fallback;
        }))
        .l(item -> logLoadError(LoadErrorLogger.INSTANCE, item));
    jd.k_2.e(servers, "doOnError(...)");
    return servers;
  }

  /**
   * These helpers cast the function result, so a function returning another type fails with
   * ClassCastException.
   */
  private static final Boolean applyPopPredicate(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    return (Boolean) function.l(item);
  }

  private static final Boolean applySmallListFilter(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    return (Boolean) function.l(item);
  }

  private static final void logLoadError(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    function.l(item);
  }

  public static final GeoInfo getGeoSettings(GeoServerList geoServerList) {
    return geoServerList.geoSettings;
  }

  private static final Iterable flattenPops(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    return (Iterable) function.l(item);
  }

  private static final e_2 mapProtocolPops(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    return (e_2) function.l(item);
  }

  private static final Boolean applyNonEmptyFilter(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    return (Boolean) function.l(item);
  }

  private static final Boolean applyLowLoadFilter(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    return (Boolean) function.l(item);
  }

  private static final List applySortByLoad(id.l_2 function, Object item) {
    jd.k_2.f(function, "$tmp0");
    return (List) function.l(item);
  }

  private static final ServerEntity applyFirstPop(id.l_2 function, Object listIterable) {
    jd.k_2.f(function, "$tmp0");
    return (ServerEntity) function.l(listIterable);
  }

  @Override
  public e_2 getServer() {
    // A null protocol means servers are fetched without a protocol name.
    return this.loadServers(null);
  }

  @Override
  public e_2 getServerForProtocol(String vpnProtocol) {
    // Only getServer() passes null to loadServers.
    jd.k_2.f(vpnProtocol, "vpnProtocol");
    return this.loadServers(vpnProtocol);
  }
}
