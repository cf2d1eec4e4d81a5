/*
 * Holds the installations server settings and the last created installation, and posts JSON to the
 * server over HttpURLConnection, returning the response body text or null.
 */
package app.internal;

import appconfig.AppConfig;
import common.Headers;
import io.flutter.view.t_2;
import stats.StatsRecorder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Client of the installations server at baseUrl; installation is the one it last created. */
public class InstallationsClient {
    public StatsRecorder stats;
    public String baseUrl;
    public AppConfig appConfig;
    public t_2 installation;

    /** POSTs body as JSON; the answer's body, or null when the call fails. The stats are the caller's. */
    public String post(Headers headers, String url, String body, CallStats callStats, CallStats requestStats) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The caller's headers are set after Content-Type, so a Content-Type entry among them
            // replaces the JSON one.
            headers.values.forEach(connection::setRequestProperty);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // getResponseCode sends the request; only 2xx statuses pass, since 201 / 100 is 2
            // while 404 / 100 is 4, which gives null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
