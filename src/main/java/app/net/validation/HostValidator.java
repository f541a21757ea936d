/*
 * Decides whether a string is a usable host: either a dotted domain name matched by a regex, or an
 * IPv4 or IPv6 literal parsed by InetAddress.
 */
package app.net.validation;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates whether a hostname is a domain name or a valid IP address.
 */
public abstract class HostValidator {

    public static final Companion Companion = new Companion();

    public static boolean isValidHostname(String hostname) {
        // A null hostname fails isDomainName and is kept away from isIpAddress, which would throw
        // on address.length().
        return Companion.isDomainName(hostname) || (hostname != null && Companion.isIpAddress(hostname));
    }

    public static final class Companion {

        private Companion() {}

        public final boolean isIpAddress(final String address) {
            boolean valid = true;
            if (address.length() == 0) {
                return false;
            }
            if (address.indexOf(':') < 0 && !address.matches("[0-9.]+")) {
                return false;
            }

            try {
                // Only address-literal candidates reach getByName, so it parses the text rather than
                // doing a DNS lookup.
                InetAddress byName = InetAddress.getByName(address);
                if (!(byName instanceof Inet4Address) && !(byName instanceof Inet6Address)) {
                    valid = false;
                }
            } catch (UnknownHostException unused) {
                valid = false;
            }

            return valid;
        }

        public final boolean isDomainName(String str) {
            // Each label has 1 to 63 letters, digits or hyphens, does not start or end with a
            // hyphen, and is followed by a dot; the last label is 2 to 6 letters, so
            // "vpn.example.com" matches and "localhost" does not.
            Pattern compile = Pattern.compile("^((?!-)[A-Za-z0-9-]{1,63}(?<!-)\\.)+[A-Za-z]{2,6}");
            if (str == null) {
                return false;
            }
            Matcher matcher = compile.matcher(str);
            return matcher.matches();
        }
    }
}
