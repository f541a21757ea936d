/*
 * Finds a server to connect to by walking points of presence from nearest to farthest. PoP joins
 * come from GetPops, are paired with a distance by the DistanceCalculator and sorted, then
 * consumed three at a time. For each group, the servers from GetServers are gathered into one
 * list, filtered, sorted by load, and a random pick is made from the front. The first group that
 * yields a server ends the search, and findServers falls back from a city search to the whole
 * country before failing with NoServersException.
 */
package app.geo;

import app.entity.PopJoin;
import app.model.PointOfPresence;
import app.serverupdate.ServerLoadComparator;
import app.serverupdate.ServerLoadFilter;
import app.serverupdate.StaleServerFilter;
import app.query.GetPops;
import app.query.GetServers;

import java.util.List;

import rx.Observable;

public abstract class ServerRanker {
    private final GetServers serversClient;
    private final GetPops popJoinSource;
    /**
     * Used only as a map function: it pairs joins with distances and does not sort them itself.
     */
    private final DistanceCalculator distanceSorter;

    public ServerRanker(GetServers getServers, GetPops getPops, DistanceCalculator distanceCalculator) {
        serversClient = getServers;
        popJoinSource = getPops;
        distanceSorter = distanceCalculator;
    }

    /** The server to connect to when none is chosen; GeoServerList prefers the user's country. */
    public abstract Observable getServer();

    /** As getServer, among the servers that offer this protocol. */
    public abstract Observable getServerForProtocol(String vpnProtocol);

    private Observable fetchForPopJoin(PopJoin join) {
        return fetchServers(join);
    }

    private Observable pickFromFetched(List servers) {
        return pickServer(servers);
    }

    private Observable fetchAndPick(Observable servers) {
        // flatMap merges the fetches for every join in the window, toList waits for all of them,
        // and pickServer then emits one server or nothing.
        return servers.flatMap(
                join -> fetchForPopJoin((PopJoin) join)
        ).toList().flatMap(
                list -> pickFromFetched((List) list)
        );
    }

    protected Observable findSortedPopJoins(String country, String city) {
        // Null joins are dropped, and if none remain, all joins for the country are used instead.
        // sorted buffers every pair before emitting, so the source must complete first.
        return popJoinsFor(country, city).filter(
                join -> isNotNull((PopJoin) join)
        ).switchIfEmpty(
                        popJoinSource.getByCountry(country)
                ).map(
                        distanceSorter
                ).sorted((joinDistance, joinDistance2) ->
                        compareByDistanceAsc((PopJoinDistance)joinDistance, (PopJoinDistance)joinDistance2)
                ).concatMap(distance -> fetchFromDistance((PopJoinDistance) distance));
    }

    private static Integer compareByDistanceAsc(PopJoinDistance joinDist, PopJoinDistance compareDist) {
        return Double.compare(joinDist.getDistance(), compareDist.getDistance());
    }

    private static Observable fetchFromDistance(final PopJoinDistance distance) {
        return Observable.just(distance.getPopJoin());
    }

    private static Boolean isNotNull(PopJoin join) {
        return join != null;
    }

    public Observable popJoinsFor(String country, String city) {
        // A null or empty city means a search over the whole country.
        if (city == null || city.length() == 0) {
            return popJoinSource.getByCountry(country);
        } else {
            return popJoinSource.getByCountryAndCity(country, city);
        }
    }

    private static Integer compareByDistance(final PopJoinDistance joinDist, final PopJoinDistance compareDist) {
        return Double.compare(joinDist.getDistance(), compareDist.getDistance());
    }

    protected Observable fetchServers(final PopJoin joinInfo) {
        PointOfPresence pop = joinInfo.getPointOfPresence();
        // Fetches by the join's country code and city only.
        return serversClient.getServers(pop.getCountryCode(), pop.getCity());
    }

    private static Observable fetchForDistance(PopJoinDistance distance) {
        return Observable.just(distance.getPopJoin());
    }

    protected Observable fetchServersNamed(final PopJoin join, final String str) {
        PointOfPresence pop = join.getPointOfPresence();
        return serversClient.getServersNamed(
                pop.getCountryCode(),
                pop.getCity(),
                str
        );
    }

    private Observable pickAfterNamed(List list) {
        return pickServer(list);
    }

    private Observable fetchFilteredAndPick(String str, Observable obs) {
        return obs.flatMap(
                v -> fetchNamedForPopJoin(str, (PopJoin)v)
        ).toList().flatMap(
                list -> pickAfterNamed((List) list)
        );
    }

    private Observable fetchNamedForPopJoin(String str, PopJoin pop) {
        return fetchServersNamed(pop, str);
    }

    public Observable fetchNearest() {
        // With sorted PoPs A to E, the windows are [A, B, C] and [D, E], and concatMap tries them
        // in order. take(1) stops after the first picked server, so D and E are queried only when
        // A to C yield none.
        return popJoinsSorted().window(3).concatMap(
                obs -> fetchAndPick((Observable) obs)
        ).take(1);
    }

    private static Boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    private Observable fetchOptional(String str, PopJoin j) {
        // A null name fetches every server for the join; otherwise the fetch goes through
        // getServersNamed.
        if (str != null) {
            return fetchServersNamed(j, str);
        }
        return fetchServers(j);
    }

    public Observable fetchNearestNamed(final String name) {
        return popJoinsSorted().window(3).concatMap(
                obs -> fetchFilteredAndPick(name, (Observable) obs)
        ).take(1);
    }

    protected Observable pickServer(List servers) {
        // Keeps servers that pass StaleServerFilter and ServerLoadFilter built with 85, then sorts
        // them by ServerLoadComparator. An empty result is dropped so the caller moves on to its
        // next window. Otherwise RandomServerPicker chooses among the first 15 percent, rounded
        // up.
        return Observable.from(servers).filter(
                new StaleServerFilter()
        ).filter(
                new ServerLoadFilter(85)
        ).sorted(
                new ServerLoadComparator()
        ).toList().filter(
                v -> isNotEmpty((List)v)
        ).map(
                new RandomServerPicker(0.15F)
        );
    }

    /**
     * Behaves as fetchOptional.
     */
    private Observable fetchOptionalNamed(String arg, PopJoin j) {
        if (arg != null) {
            return fetchServersNamed(j, arg);
        }

        return fetchServers(j);
    }

    private Observable pickFromServers(List l) {
        return pickServer(l);
    }

    public Observable findServers(String country, String city, String name) {
        // City-level search over joins sorted by distance, or over all country joins when the city
        // has none.
        Observable cityResults = findSortedPopJoins(
                country, city
        ).window(3).concatMap(obs ->
            fetchNamedAndPick(name, (Observable) obs)
        ).take(1);

        // Country-level search over popJoinsFor(country, null), taken in the order GetPops returns
        // them rather than by distance. It errors with NoServersException when it also finds
        // nothing.
        Observable countryResults = popJoinsFor(
                country, null
        ).window(3).concatMap(obs ->
            fetchFilteredMulti(name, (Observable) obs)
        ).take(1).switchIfEmpty(
                Observable.error(new NoServersException())
        );

        // switchIfEmpty subscribes to countryResults only when cityResults completes without a
        // server.
        return cityResults.switchIfEmpty(countryResults);
    }

    private Observable fetchNamedAndPick(String arg, Observable obs) {
        return obs.flatMap(
                join -> fetchOptional(arg, (PopJoin)join)
        ).toList().flatMap(
                list -> pickAfterNamed((List) list)
        );
    }

    public Observable findServersFor(final PointOfPresence p) {
        // Passes a null name, so every server of each PoP is considered.
        return findServers(p.getCountryCode(), p.getCity(), null);
    }

    public Observable findServersNamed(final PointOfPresence pop, final String name) {
        return findServers(pop.getCountryCode(), pop.getCity(), name);
    }

    protected Observable popJoinsSorted() {
        // Same ordering as findSortedPopJoins, but over every join GetPops returns, with no
        // country or city filter.
        return popJoinSource.getAll()
                .filter(v -> isNotNull((PopJoin) v))
                .map(distanceSorter)
                .sorted((joinDist, compare) ->
                        compareByDistance((PopJoinDistance)joinDist,
                                (PopJoinDistance)compare))
                .concatMap(distance -> fetchForDistance((PopJoinDistance) distance));
    }

    private Observable fetchFilteredMulti(String arg, Observable obs) {
        return obs.flatMap(
                v -> fetchOptionalNamed(arg, (PopJoin)v)
        ).toList().flatMap(
                (v) -> pickFromServers((List)v)
        );
    }
}
