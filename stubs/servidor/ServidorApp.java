/*
 * Stand-in for the app's server (http://www.app-server.example/), which cannot be had here. It
 * serves, over HTTP on 127.0.0.1, the files of a folder: the message list as the JSON file
 * mensagens.json, written by whoever runs it, and the images under includes/. The app reaches it
 * through the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so requests
 * arrive in proxy form and only the path of their URL is used.
 *
 * Start: java stubs/servidor/ServidorApp.java <port> <folder>
 */
package servidor;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ServidorApp {

    /**
     * Starts serving folder on 127.0.0.1:port (0 picks a free port); getAddress() tells which.
     */
    public static HttpServer iniciar(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = iniciar(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on " + server.getAddress());
    }
}
