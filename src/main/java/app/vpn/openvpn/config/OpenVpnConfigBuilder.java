/*
 * Builds OpenVPN configuration text from two lists. General lines and appended attachments go into
 * one list. Route lines go into another list, which callers fill through getRouteLines. build
 * writes the general lines and then the route lines, one per line, skipping empty entries.
 */
package app.vpn.openvpn.config;

import java.util.ArrayList;
import java.util.List;

import app.vpn.config.AdditionalConfigurationAttachment;

/**
 * Collects OpenVPN configuration lines in order; route lines come after all other lines.
 */
public class OpenVpnConfigBuilder implements AdditionalConfigurationAttachment {
    private final List<String> lines = new ArrayList<>();
    private final List<String> routeLines = new ArrayList<>();

    public void addLine(String line) {
        lines.add(line);
    }

    /**
     * Returns the live list rather than a copy; lines added to it appear in the next build, after
     * all general lines.
     */
    public List<String> getRouteLines() {
        return routeLines;
    }

    /**
     * Appends the attachment's text as it is.
     */
    public void append(AdditionalConfigurationAttachment attachment) {
        // The attachment's text is built at this moment, so later changes to the attachment do not
        // appear. Text spanning several lines stays a single entry.
        lines.add(attachment.build());
    }

    @Override
    public String build() {
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            appendLine(builder, line);
        }
        for (String line : routeLines) {
            appendLine(builder, line);
        }
        return builder.toString();
    }

    private static void appendLine(StringBuilder builder, String line) {
        // Empty entries are skipped. A line already ending in \n gets no second line break; for
        // example, "dev tun" becomes "dev tun\n", and "dev tun\n" stays unchanged.
        if (line.isEmpty()) {
            return;
        }
        builder.append(line);
        if (!line.endsWith("\n")) {
            builder.append('\n');
        }
    }
}
