/*
 * Answers read queries over PoPs joined with their servers, server statuses, pings and per-server
 * protocol capacities, and writes single PoPs through the injected PopDao. Every public query
 * returns an rx Observable built with defer, so the SQL is logged and run only when someone
 * subscribes. observeQuery wraps logAndQuery, which hands the SQL and bindings to BaseDao's query,
 * and mapCursor turns the resulting cursor into objects with ServerJoinCursor. Sort order comes
 * from QueryArgument lists, which OrderedDao.orderBy turns into an ORDER BY suffix.
 */
package app.dao;

import android.database.Cursor;

import app.data.mapper.ServerJoinCursor;
import app.database.SqlDatabase;
import app.logging.Logger;
import app.model.PointOfPresence;
import app.query.QueryArgument;
import app.query.QueryArgumentFactory;
import app.entity.PopJoin;

/**
 * Handles the joining of PointOfPresence items with server, protocol and ping objects
 */

public class PopJoinDao extends OrderedDao {


    /**
     * Set once in the constructor; only insertRow uses it.
     */
    private PopDao popDao;


    public PopJoinDao(PopDao popDao){
        this.popDao=popDao;
    }

    private rx.Observable logAndQuery(String query,SqlDatabase database,String[] bindings){
        Logger.INSTANCE.log(query);
            return query(database,query,bindings);
    }



    private rx.Observable queryByCountryAndCity(QueryArgument[] queryArguments,String countryCode,String city,SqlDatabase database){

        // Every query here shares this join and filter: a server counts only if the average
        // capacity of its protocols is below 100, it exists and it is not in maintenance. These
        // WHERE tests on LEFT JOINed columns fail for NULLs, so a PoP without any qualifying
        // server drops out instead of appearing with serverCount 0.
        String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? AND pop_table_city = ? GROUP BY pop_table_city,pop_table_country_code";

        // The ORDER BY suffix follows GROUP BY, and the bindings must keep the placeholder order:
        // country code first, then city.
        return observeQuery(database,query+orderBy(queryArguments),countryCode,city);

    }
    private rx.Observable queryByCountryLike(String countryLike,SqlDatabase database){
        // Wrapping the term in % matches any country containing it, so "land" matches "Finland"; a
        // % or _ inside the term also acts as a wildcard. The searched column holds whatever store
        // or updateCountryNames last wrote.
        String bindValue = "%"+countryLike+"%";
        String searchQuery = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code";
        Logger.INSTANCE.log(searchQuery);
        return observeQuery(database,searchQuery,bindValue);
    }

    private rx.Observable observeQuery(SqlDatabase database,String query,String... bindings) {

        // Deferring means the SQL runs again for each subscriber and not at all if nobody
        // subscribes.
        return rx.Observable.defer(()-> logAndQuery(query,database,bindings));
    }

    protected void logBatchStored(SqlDatabase database, final PopJoin[] servers){
        Logger.INSTANCE.log("Stored Pop Joins: %s",servers.length);
    }

    protected void logUpdated(SqlDatabase database, final PopJoin server){
        PointOfPresence pop = server.pop();
        Logger.INSTANCE.log("Updated Pop: %s",pop.city());
    }

    public rx.Observable searchByCountryLike(SqlDatabase database,String countryLike){
        // Both this defer and the one in observeQuery are lazy, so even the bind value and the log
        // line are built only on subscription.
        return rx.Observable.defer(()-> queryByCountryLike(countryLike,database));
    }


    protected long insertRow(SqlDatabase database, PopJoin joinObject) {
        // Only the PoP inside the join object is written, through PopDao.insertRow into pop_table;
        // the server, ping and protocol parts are not stored.
        return popDao.insertRow(database,joinObject.pop());
    }

    @Override
    protected rx.Observable mapCursor(Cursor cursor) {
        // The deferral keeps ServerJoinCursor from being created until the returned observable is
        // subscribed.
        return rx.Observable.defer(()->mapJoinRow(cursor));
    }

    private static rx.Observable mapJoinRow(Cursor cursor){
        return new ServerJoinCursor(cursor).observe();
    }

    @Override
    protected void insertBatch(SqlDatabase database, Object[] item) {
        insertAll(database, (PopJoin[]) item);
    }

    @Override
    protected void onInserted(SqlDatabase database, Object[] item) {
        logBatchStored(database, (PopJoin[]) item);
    }

    @Override
    protected void onSaved(SqlDatabase database, Object item) {
        logUpdated(database,(PopJoin) item);
    }

    @Override
    protected long insertOne(SqlDatabase database, Object item) {
        return insertRow(database,(PopJoin) item);
    }

    protected void insertAll(SqlDatabase database, PopJoin[] item) {
        // Any batch insert routed to this DAO through insertBatch ends here with
        // IllegalStateException.
        throw new IllegalStateException("Unsupported operation.");
    }

    /**
     * Query all pops grouped first by countries and then cities
     */
    public rx.Observable queryGroupedByCountryCity(SqlDatabase database){
        // Passes two field arguments, country then city, so the suffix sorts by country first and
        // by city within each country.
        return queryGroupedByOrder(database, QueryArgumentFactory.field("pop_table_country"),QueryArgumentFactory.field("pop_table_city"));
    }

    public rx.Observable queryGroupedByOrder(SqlDatabase database,QueryArgument... order){

        return rx.Observable.defer(()-> queryGroupedByPopName(order,database));

    }

    private rx.Observable queryGroupedByPopName(QueryArgument[] orders, SqlDatabase database) {
        // Unlike the other queries, this one groups by pop_table_name, giving one row per PoP
        // instead of one per city and country code.
        String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 GROUP BY pop_table_name";
        return observeQuery(database,query+orderBy(orders));
    }

    public rx.Observable queryByPopName(SqlDatabase database, String name) {
        // This query has no ORDER BY suffix. The string is built when the method is called, but
        // observeQuery still defers running it.
        String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_name = ? GROUP BY pop_table_city,pop_table_country_code";
        return observeQuery(database,query,name);
    }

    public rx.Observable queryByCountryOrdered(SqlDatabase database, String countryCode){
        // Always sorts by pop_table_country through a single field argument.
        return queryByCountryCodeOrdered(database, countryCode, QueryArgumentFactory.field("pop_table_country"));
    }

    public rx.Observable queryByCountryCodeOrdered(SqlDatabase database, String countryCode, QueryArgument... orders){


        return rx.Observable.defer(()-> queryByCountryCode(orders,database, countryCode));

    }

    public rx.Observable queryByCountryCityOrdered(SqlDatabase database, String countryCode,String city) {
        return queryByCountryCityWithOrder(database,countryCode,city,QueryArgumentFactory.field("pop_table_city"));
    }

    public rx.Observable queryByCountryCityWithOrder(SqlDatabase database, String countryCode,String city,QueryArgument... order) {
        return rx.Observable.defer(()->queryByCountryAndCity(order,countryCode,city,database));
    }

    private rx.Observable queryByCountryCode(QueryArgument[] orders, SqlDatabase database, String countryCode) {
        String query = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = pop_table_name LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table WHERE server_protocol_table_server_name = server_table_name)< 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND pop_table_country_code = ? GROUP BY pop_table_city,pop_table_country_code";
        return observeQuery(database,query+orderBy(orders),countryCode);
    }
}
