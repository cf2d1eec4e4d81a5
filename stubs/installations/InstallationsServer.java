package installations;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

// Stand-in for the remote installations server: each POST creates an installation for the posted
// fid and answers its name, fid, a new refresh token and a new auth token valid for a week.
public final class InstallationsServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Unlike the real installations service, this handler checks no method, path or API key
        // header, and it always echoes the posted fid, where the real service may assign a
        // different one.
        server.createContext("/", exchange -> {
            String fid = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject().get("fid").getAsString();
            byte[] out = ("{\"name\":\"" + exchange.getRequestURI().getPath().substring(1) + "/" + fid
                    + "\",\"fid\":\"" + fid + "\",\"refreshToken\":\"" + UUID.randomUUID()
                    + "\",\"authToken\":{\"token\":\"" + UUID.randomUUID()
                    + "\",\"expiresIn\":\"604800s\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server;
    }
}
