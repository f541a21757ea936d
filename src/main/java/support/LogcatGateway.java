/*
 * Runs logcat as a child process each time the returned Single is subscribed, and collects its
 * output into one string with a newline after every line. The arguments ask for at most the last
 * 500 lines in time format and make logcat dump and exit rather than follow the log.
 */
package support;

import app.vpn.repository.ServerListSource;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The app's logs: the last lines of this app's log buffer, as logcat prints them.
 */
public final class LogcatGateway implements ServerListSource {
    private static final String[] COMMAND = {"logcat", "-d", "-v", "time", "-t", "500"};

    @Override
    public Single<String> getRegions() {
        return Single.fromCallable(() -> {
            // Standard error is merged into the output, so a logcat error message comes back as
            // log text instead of failing the Single.
            Process process = new ProcessBuilder(COMMAND).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                StringBuilder logs = new StringBuilder();
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    logs.append(line).append('\n');
                }
                return logs.toString();
            } finally {
                // Runs even when reading throws, and the IOException then reaches the subscriber
                // as an error.
                process.destroy();
            }
        });
    }
}
