/*
 * Runs a local HTTP server on a free port and points ApiConfig's base and image urls at it, so
 * requests made during a test reach it. Every request gets reply as its answer, but only POSTs are
 * recorded.
 */
package com.mx.jalsatix.crack;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The app's server inside a test: keeps the last POST and answers it with reply. */
class TestServer {
    private final HttpServer server;
    /**
     * volatile because the handler runs on the server's thread while the tests read these fields
     * on their own thread.
     */
    volatile String reply = "{\"infocode\":0}";
    volatile String lastPath, lastBody;

    TestServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                lastPath = exchange.getRequestURI().getPath();
                lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        ApiConfig.imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // API calls go under mod/, matching paths such as /mod/getStrategyList.
        ApiConfig.baseUrl = ApiConfig.imageUrl + "mod/";
    }

    void stop() {
        server.stop(0);
    }
}
