/*
 * Chooses one server for a connection, for any protocol or for a named one, by preferring pops in
 * the user's country. loadServers builds a single RxJava 1 chain from the inherited
 * popJoinsSorted, narrows it through the filter and mapper singletons in this package, and picks
 * one server from what remains. When that chain yields nothing it defers to ServerRanker's
 * nearest-server methods. getServer and getServerForProtocol differ only in whether a protocol
 * name reaches that chain.
 */
package app.geo;

import app.entity.PopJoin;
import app.entity.ServerEntity;

import app.model.GeoInfo;

import app.query.GetPops;
import app.query.GetServers;

import app.serverupdate.StaleServerFilter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

public final class GeoServerList extends ServerRanker {
  private final GetServers serverSource;
  private final GetPops popSource;
  private final DistanceCalculator distanceFunction;
  private final GeoInfo geoSettings;

  public GeoServerList(GetServers getServers, GetPops getPops, DistanceCalculator popToDistanceFunction, GeoInfo geoSettings) {
    super(getServers, getPops, popToDistanceFunction);
    Intrinsics.checkNotNullParameter(getServers, "getServers");
    Intrinsics.checkNotNullParameter(getPops, "getPops");
    Intrinsics.checkNotNullParameter(popToDistanceFunction, "popToDistanceFunction");
    Intrinsics.checkNotNullParameter(geoSettings, "geoSettings");
    this.serverSource = getServers;
    this.popSource = getPops;
    this.distanceFunction = popToDistanceFunction;
    this.geoSettings = geoSettings;
  }

  // Picks a lightly loaded server near the user's country, falling back to the default selection.
  private final Observable loadServers(final String protocolName) {
    final class CountryMatcher extends Lambda implements Function1 {
      CountryMatcher() {
        super(1);
      }

      public final Boolean matches(PopJoin popJoin) {
        // Intrinsics.areEqual treats two null codes as equal, so a pop with no country code
        // matches when geoSettings has none either.
        return Intrinsics.areEqual(popJoin.getPop().getCountryCode(), GeoServerList.this.geoSettings.getCountryCode());
      }

      @Override
      public Object invoke(Object item) {
        return matches((PopJoin) item);
      }
    }

    // Only the first three pops are considered, in the order popJoinsSorted emits them.
    Observable popJoins = this.popJoinsSorted().take(3);
    Function1 matchesCountry = new CountryMatcher();
    // Example with user country DE: of pops [A=DE, B=FR, C=DE], A and C match, and a list of two
    // passes SmallPopFilter. concatMap fetches their servers in pop order; after
    // StaleServerFilter, loads 30, 50 and 90 average 56, pass LowLoadFilter and are sorted, and
    // FirstPopSelector returns one at random. Loads 40, 70 and 80 average 63, so the chain ends
    // empty and the fallback runs.
    Observable servers = popJoins.filter(item -> applyPopPredicate(matchesCountry, item))
        .toList()
        .filter(item -> applySmallListFilter(SmallPopFilter.INSTANCE, item))
        .flatMapIterable(item -> flattenPops(ListToIterable.INSTANCE, item))
        .concatMap(item -> mapProtocolPops(new ProtocolPopMapper(protocolName, this), item))
        .filter(new StaleServerFilter())
        .toList()
        .filter(item -> applyNonEmptyFilter(NonEmptyFilter.INSTANCE, item))
        .filter(item -> applyLowLoadFilter(LowLoadFilter.INSTANCE, item))
        .map(item -> applySortByLoad(SortByLoadMapper.INSTANCE, item))
        .take(5)
        .map(item -> applyFirstPop(FirstPopSelector.INSTANCE, item))
        .take(1)
        .switchIfEmpty(Observable.defer(() -> {
          // Deferred so the fallback is built only when the chain above completes empty; a null
          // from fetchNearestNamed drops through to fetchNearest.
          Observable fallback;
          if (protocolName != null) {
            fallback = super.fetchNearestNamed(protocolName);
            if (fallback != null) {
              return fallback;
            }
          }
          fallback = super.fetchNearest();
          return fallback;
        }))
        .doOnError(item -> logLoadError(LoadErrorLogger.INSTANCE, item));
    Intrinsics.checkNotNullExpressionValue(servers, "doOnError(...)");
    return servers;
  }

  /**
   * These static helpers call the given Function1 on one item and cast its result to the type each
   * operator needs; a null function throws.
   */
  private static final Boolean applyPopPredicate(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final Boolean applySmallListFilter(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final void logLoadError(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(item);
  }

  public static final GeoInfo getGeoSettings(GeoServerList geoServerList) {
    return geoServerList.geoSettings;
  }

  private static final Iterable flattenPops(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Iterable) function.invoke(item);
  }

  private static final Observable mapProtocolPops(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Observable) function.invoke(item);
  }

  private static final Boolean applyNonEmptyFilter(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final Boolean applyLowLoadFilter(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final List applySortByLoad(Function1 function, Object item) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (List) function.invoke(item);
  }

  private static final ServerEntity applyFirstPop(Function1 function, Object listIterable) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (ServerEntity) function.invoke(listIterable);
  }

  @Override
  public Observable getServer() {
    // A null protocol name makes ProtocolPopMapper and the fallback use the fetches that take no
    // protocol name.
    return this.loadServers(null);
  }

  @Override
  public Observable getServerForProtocol(String vpnProtocol) {
    Intrinsics.checkNotNullParameter(vpnProtocol, "vpnProtocol");
    return this.loadServers(vpnProtocol);
  }
}
