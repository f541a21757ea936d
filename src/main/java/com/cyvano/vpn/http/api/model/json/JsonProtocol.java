/*
 * Holds one protocol entry as read by JsonProtocol$$JsonObjectMapper and turns it into the app's
 * ConnectedProtocol model. The fields are plain values set through setters with no validation, and
 * any key the JSON lacked leaves its field null, 0 or false. toConnectedProtocol copies the
 * connection settings into a new ConnectedProtocol on each call and leaves capacity out, so
 * capacity can only be read from this object.
 */
package com.cyvano.vpn.http.api.model.json;

import app.model.ConnectedProtocol;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One protocol. In the protocol list it carries the settings (name, cipher, port, protocol,
 * scramble, scramble_word, hostname, remote_id); inside a server it carries only the id and that
 * server's capacity (load in percent) for it.
 */
@JsonObject
public class JsonProtocol {
    private int id;
    private String name;
    private String cipher;
    private int port;
    private String protocol;
    private boolean scramble;
    private String scrambleWord;
    private String hostname;
    private String remoteId;
    /**
     * Not passed to ConnectedProtocol, so code that needs a server's load for this protocol has to
     * read it here.
     */
    private int capacity;

    /**
     * Builds a new ConnectedProtocol on each call from nine fields, passing scramble on as
     * scrambleEnabled. Called on an entry that held only id and capacity, it yields null strings,
     * port 0 and scrambling off.
     */
    public ConnectedProtocol toConnectedProtocol() {
        return ConnectedProtocol.builder()
                .id(id)
                .name(name)
                .cipher(cipher)
                .port(port)
                .protocol(protocol)
                .scrambleEnabled(scramble)
                .scrambleWord(scrambleWord)
                .hostname(hostname)
                .remoteId(remoteId)
                .build();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public boolean isScramble() {
        return scramble;
    }

    public void setScramble(boolean scramble) {
        this.scramble = scramble;
    }

    public String getScrambleWord() {
        return scrambleWord;
    }

    public void setScrambleWord(String scrambleWord) {
        this.scrambleWord = scrambleWord;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
