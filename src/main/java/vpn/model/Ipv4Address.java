/*
 * Holds an IPv4 address string with a prefix length, built either directly or from a dotted
 * netmask. Addresses are parsed into an unsigned 32-bit value held in a long, so masking and
 * comparisons never see a sign bit. applyNetmask rewrites the address in place to its network
 * address, and toString gives address/prefix. The fields are package-visible and mutable, so
 * callers in the package can change them.
 */
package vpn.model;

import java.util.Locale;

class Ipv4Address {

    String address;
    int prefixLength;

    public Ipv4Address(String address, int prefixLength) {
        this.prefixLength = prefixLength;
        this.address = address;
    }

    public Ipv4Address(String address, String netmask) {
        this.address = address;
        prefixLength = netmaskToPrefix(netmask);
    }

    // Counts the trailing zero bits; a netmask that is not contiguous yields 32.
    public static int netmaskToPrefix(String netmask) {
        long netval = parseAddress(netmask);
        netval = netval + 0x100000000L;
        int prefixLength = 0;

        while (true) {

            if ((netval & ((long)1)) == 0) {
                prefixLength++;
                netval = netval >> 1;
            } else {
                long mask = 0x1FFFFFFFFL >> prefixLength;


                if (netval == mask) {

                    return 32 - prefixLength;
                } else {

                    return 32;
                }
            }
        }
    }

    static long parseAddress(String address) {

        long val;
        String[] ipv = address.split("\\.");
        val = (Long.parseLong(ipv[0]) << 24) +
                (Integer.parseInt(ipv[1]) << 16) + (Integer.parseInt(ipv[2]) << 8) + Integer.parseInt(ipv[3]);

        return val;
    }

    public long getAddressValue() {
        return parseAddress(address);
    }

    // Clears the host bits of the address; returns true if it changed.
    public boolean applyNetmask() {
        long val = parseAddress(address);
        long masked = (0xFFFFFFFFL << (32 - prefixLength)) & val;

        if (masked != val) {

            this.address = String.format(Locale.US, "%d.%d.%d.%d", (masked & ~0xFFFFFFL) >> 24, (masked & 0xFF0000L) >> 16, (masked & 0xFF00L) >> 8,
                    masked & 0xFFL);

            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s/%d", address, prefixLength);
    }
}
