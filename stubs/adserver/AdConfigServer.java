// Stand-in for the ad config server, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the config kept in bidding_config.json beside this file and prints each ad result it
// receives. The code keeps its own host name; the JVM's http.proxyHost=127.0.0.1 and http.proxyPort
// (the port this server listens on) send its requests here.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdConfigServer {

	public static final File CONFIG = new File("stubs/adserver/bidding_config.json");

	/** The bodies of the ad results received, in order. */
	public final List<String> results = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public AdConfigServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Listens on the port that http.proxyPort names. */
	public static AdConfigServer start() throws IOException {
		return new AdConfigServer(Integer.getInteger("http.proxyPort", 18080));
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		// Reached as a proxy, the request line holds the absolute URI: compare the path alone.
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] answer;
		int status = 200;
		if (path.equals("/biddingad/getBiddingConfig")) {
			answer = Files.readAllBytes(CONFIG.toPath());
		} else if (path.equals("/biddingad/sendAdResult")) {
			System.out.println("ad server received result: " + body);
			results.add(body);
			answer = "{\"status\":1}".getBytes(StandardCharsets.UTF_8);
		} else {
			status = 404;
			answer = "{\"status\":0}".getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
