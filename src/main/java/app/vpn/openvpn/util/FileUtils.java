package app.vpn.openvpn.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files written for the OpenVPN engine: configuration and credentials.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Replaces the file's content.
     */
    public static void writeFile(String content, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path, false)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Deletes the file if it exists.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
