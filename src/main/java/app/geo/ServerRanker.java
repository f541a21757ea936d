package app.geo;

import app.entity.PopJoin;
import app.model.PointOfPresence;
import app.serverupdate.ServerLoadComparator;
import app.serverupdate.ServerLoadFilter;
import app.serverupdate.StaleServerFilter;
import app.usecase.GetPops;
import app.usecase.GetServers;

import java.util.List;

import xe.Observable;

/**
 * Ranks points of presence by distance from the configured position and picks one server from
 * those fetched for them.
 */
public abstract class ServerRanker {
    private final GetServers serversClient;
    private final GetPops popJoinSource;
    private final DistanceCalculator distanceSorter;

    public ServerRanker(GetServers s, GetPops pop, DistanceCalculator distanceCalc) {
        serversClient = s;
        popJoinSource = pop;
        distanceSorter = distanceCalc;
    }

    private Observable fetchForPopJoin(PopJoin join) {
        return fetchServers(join);
    }

    private Observable pickFromFetched(List servers) {
        return pickServer(servers);
    }

    private Observable fetchAndPick(Observable servers) {
        return servers.s(
                join -> fetchForPopJoin((PopJoin) join)
        ).g0().s(
                list -> pickFromFetched((List) list)
        );
    }

    /**
     * When city is empty, popJoinsFor already returns getByCountry(country), so both sources named
     * here run the same query.
     */
    protected Observable findSortedPopJoins(String country, String city) {
        return popJoinsFor(country, city).q(
                join -> isNotNull((PopJoin) join)
        ).X(
                        popJoinSource.getByCountry(country)
                ).B(
                        distanceSorter
                ).Q((joinDistance, joinDistance2) ->
                        compareByDistanceAsc((PopJoinDistance)joinDistance, (PopJoinDistance)joinDistance2)
                ).d(distance -> fetchFromDistance((PopJoinDistance) distance));
    }

    /**
     * Ascending, so nearer points of presence compare lower.
     */
    private static Integer compareByDistanceAsc(PopJoinDistance joinDist, PopJoinDistance compareDist) {
        return Double.compare(joinDist.getDistance(), compareDist.getDistance());
    }

    private static Observable fetchFromDistance(final PopJoinDistance distance) {
        return Observable.y(distance.getPopJoin());
    }

    private static Boolean isNotNull(PopJoin join) {
        return join != null;
    }

    public Observable popJoinsFor(String country, String city) {
        // A null or empty city means a country-wide lookup.
        if (city == null || city.length() == 0) {
            return popJoinSource.getByCountry(country);
        } else {
            return popJoinSource.getByCountryAndCity(country, city);
        }
    }

    /**
     * Same ordering as compareByDistanceAsc.
     */
    private static Integer compareByDistance(final PopJoinDistance joinDist, final PopJoinDistance compareDist) {
        return Double.compare(joinDist.getDistance(), compareDist.getDistance());
    }

    protected Observable fetchServers(final PopJoin joinInfo) {
        PointOfPresence pop = joinInfo.getPointOfPresence();
        return serversClient.getServers(pop.getCountry(), pop.getCity());
    }

    private static Observable fetchForDistance(PopJoinDistance distance) {
        return Observable.y(distance.getPopJoin());
    }

    protected Observable fetchServersNamed(final PopJoin join, final String str) {
        PointOfPresence pop = join.getPointOfPresence();
        return serversClient.getServersNamed(
                pop.getCountry(),
                pop.getCity(),
                str
        );
    }

    private Observable pickAfterNamed(List list) {
        return pickServer(list);
    }

    private Observable fetchFilteredAndPick(String str, Observable obs) {
        return obs.s(
                v -> fetchNamedForPopJoin(str, (PopJoin)v)
        ).g0().s(
                list -> pickAfterNamed((List) list)
        );
    }

    private Observable fetchNamedForPopJoin(String str, PopJoin pop) {
        return fetchServersNamed(pop, str);
    }

    /**
     * Starts from getAll(), so points of presence from every country are considered.
     */
    public Observable fetchNearest() {
        return popJoinsSorted().l0(3).d(
                obs -> fetchAndPick((Observable) obs)
        ).a0(1);
    }

    private static Boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    private Observable fetchOptional(String str, PopJoin j) {
        // A null name falls back to the unnamed server lookup.
        if (str != null) {
            return fetchServersNamed(j, str);
        }
        return fetchServers(j);
    }

    /**
     * name reaches getServersNamed as given, even when null; findServers instead uses getServers
     * for a null name.
     */
    public Observable fetchNearestNamed(final String name) {
        return popJoinsSorted().l0(3).d(
                obs -> fetchFilteredAndPick(name, (Observable) obs)
        ).a0(1);
    }

    protected Observable pickServer(List servers) {
        // The picker draws from the first 15% of the list as ordered by ServerLoadComparator,
        // after the stale and load (85) filters; isNotEmpty comes before it because
        // RandomServerPicker throws on an empty list.
        return Observable.v(servers).q(
                new StaleServerFilter()
        ).q(
                new ServerLoadFilter(85)
        ).Q(
                new ServerLoadComparator()
        ).g0().q(
                v -> isNotEmpty((List)v)
        ).B(
                new RandomServerPicker(0.15F)
        );
    }

    private Observable fetchOptionalNamed(String arg, PopJoin j) {
        if (arg != null) {
            return fetchServersNamed(j, arg);
        }

        return fetchServers(j);
    }

    private Observable pickFromServers(List l) {
        return pickServer(l);
    }

    /**
     * The first branch uses the city-level ranking; the second searches the whole country (city is
     * null) and ends with NoServersException.
     */
    public Observable findServers(String country, String city, String name) {
        Observable obsNamed = findSortedPopJoins(
                country, city
        ).l0(3).d(obs ->
            fetchNamedAndPick(name, (Observable) obs)
        ).a0(1);

        Observable obsUnnamed = popJoinsFor(
                country, null
        ).l0(3).d(obs ->
            fetchFilteredMulti(name, (Observable) obs)
        ).a0(1).X(
                Observable.p(new NoServersException())
        );

        return obsNamed.X(obsUnnamed);
    }

    private Observable fetchNamedAndPick(String arg, Observable obs) {
        return obs.s(
                join -> fetchOptional(arg, (PopJoin)join)
        ).g0().s(
                list -> pickAfterNamed((List) list)
        );
    }

    public Observable findServersFor(final PointOfPresence p) {
        // With a null name, servers come from getServers rather than getServersNamed.
        return findServers(p.getCountry(), p.getCity(), null);
    }

    public Observable findServersNamed(final PointOfPresence pop, final String name) {
        return findServers(pop.getCountry(), pop.getCity(), name);
    }

    protected Observable popJoinsSorted() {
        return popJoinSource.getAll()
                .q(v -> isNotNull((PopJoin) v))
                .B(distanceSorter)
                .Q((joinDist, compare) ->
                        compareByDistance((PopJoinDistance)joinDist,
                                (PopJoinDistance)compare))
                .d(distance -> fetchForDistance((PopJoinDistance) distance));
    }

    private Observable fetchFilteredMulti(String arg, Observable obs) {
        return obs.s(
                v -> fetchOptionalNamed(arg, (PopJoin)v)
        ).g0().s(
                (v) -> pickFromServers((List)v)
        );
    }
}
