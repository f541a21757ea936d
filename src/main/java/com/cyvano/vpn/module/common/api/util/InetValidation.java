package com.cyvano.vpn.module.common.api.util;

import androidx.annotation.NonNull;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Determines if the provided String can be used for an InetAddress object or not.
 */
public final class InetValidation {

    @NonNull
    public static final Companion Companion = new Companion();

    public InetValidation() {
    }

    /**
     * These static forwarders let Java callers skip Companion.
     */
    public static final boolean isInetAddress(String inetAddress) {
        return Companion.isInetAddress(inetAddress);
    }

    public static final boolean isValidDomain(String str) {
        return Companion.isValidDomain(str);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * @param inetAddress to be verified
         * @return false if inet cannot be instantiated given the string
         */
        public final boolean isInetAddress(@NonNull String inetAddress) {
            // This check comes first because getByName("") returns the loopback address and would
            // report true.
            boolean empty = inetAddress.length() == 0;
            if (empty) {
                return false;
            }
            try {
                // Host names are resolved too, so a resolvable domain returns true and the call
                // may block on DNS.
                InetAddress inet = InetAddress.getByName(inetAddress);
                if (inet instanceof Inet4Address) {
                    return true;
                } else {
                    return inet instanceof Inet6Address;
                }
            } catch (UnknownHostException e) {
                return false;
            }
        }

        /**
         * Checks whether the string matches the form of a domain name.
         */
        public final boolean isValidDomain(String str) {
            // Each label is 1 to 63 letters, digits or hyphens, with no hyphen at either end. The
            // last label is 2 to 6 letters, e.g. "a.example.com" matches but "-a.com" does not.
            String regex = "^((?!-)[A-Za-z0-9-]{1,63}(?<!-)\\.)+[A-Za-z]{2,6}";
            Pattern p = Pattern.compile(regex);
            if (str == null) {
                return false;
            }
            Matcher m = p.matcher(str);
            return m.matches();
        }
    }
}
