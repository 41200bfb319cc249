/* Stand-in of the update service that CyveZo asks for its newest version: an HTTP server on the loopback address. */
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

/** Usage: java -cp server.jar standin.UpdateService port version; answers the version as one line. */
public class UpdateService {

	/** Port 0 takes a free port. */
	public static HttpServer start(int port, final String version) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			byte[] body = (version + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Update service at http://127.0.0.1:" + server.getAddress().getPort() + "/ answers " + args[1]);
	}
}
