/*
 * Holds one entry of the server list as LoganSquare reads it: the @JsonObject annotation lets
 * LoganSquare build a mapper for the class, and JsonServerList's mapper runs that mapper once for
 * each element of the "servers" array. The fields are filled through the setters. The app then
 * uses toServerStatus to turn an entry into its ServerStatus model.
 */
package com.cyvano.vpn.http.api.model.json;

import app.model.ServerStatus;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * One server of the server list: its name, its pop and where that is (city, ISO country code,
 * lat, lng), its address and state (maintenance, scheduled maintenance in epoch seconds, exists)
 * and the load of each protocol it offers.
 */
@JsonObject
public class JsonServer {
    private String name;
    private String pop;
    private String city;
    private String country;
    private double lat;
    private double lng;
    private String ip;
    private boolean maintenance;
    private long scheduled;
    private boolean exists;
    private List<JsonProtocol> protocols;

    /**
     * Copies only the address and state fields into the builder. City, country, lat, lng and
     * protocols are left out, so any code that needs a server's location or its protocol load has
     * to read this object itself. Null strings are passed to the builder exactly as they are.
     */
    public ServerStatus toServerStatus() {
        return ServerStatus.builder()
                .name(name)
                .pop(pop)
                .ip(ip)
                .maintenance(maintenance)
                .scheduled(scheduled)
                .exists(exists)
                .build();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    public long getScheduled() {
        return scheduled;
    }

    public void setScheduled(long scheduled) {
        this.scheduled = scheduled;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<JsonProtocol> protocols) {
        this.protocols = protocols;
    }
}
