/*
 * Replacement for the app's own server, which can't be had: it serves the ad switch list from
 * switches.json beside it, in PlotBean's form, and keeps every uploaded revenue value (in
 * uploads, and on its output), answering code "200".
 * Start: java -cp target/classes server.AppServer [port] [switch file]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServer {
  /** Every uploaded value, in the order it came. */
  public final List<Integer> uploads = new CopyOnWriteArrayList<>();
  /** The code that uploads are answered with. */
  public volatile String uploadCode = "200";
  private final HttpServer http;
  private final Path switchFile;

  public AppServer(int port, Path switchFile) throws IOException {
    this.switchFile = switchFile;
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/api/switch/list", this::switchList);
    http.createContext("/api/data/upload", this::upload);
    http.start();
  }

  public void stop() {
    http.stop(0);
  }

  private void switchList(HttpExchange exchange) throws IOException {
    answer(exchange, new String(Files.readAllBytes(switchFile), StandardCharsets.UTF_8));
  }

  /** Takes a form body value=N. */
  private void upload(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Integer value = null;
    for (String pair : body.split("&")) {
      String[] field = pair.split("=", 2);
      if (field.length == 2 && field[0].equals("value")) {
        value = Integer.valueOf(URLDecoder.decode(field[1], StandardCharsets.UTF_8));
      }
    }
    if (value == null) {
      answer(exchange, "{\"code\":\"400\",\"msg\":\"value missing\"}");
      return;
    }
    uploads.add(value);
    System.out.println("upload value=" + value);
    answer(exchange, "{\"code\":\"" + uploadCode + "\",\"msg\":\"stored\"}");
  }

  private static void answer(HttpExchange exchange, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
    Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/switches.json");
    new AppServer(port, file);
    System.out.println("app server on http://127.0.0.1:" + port + "/");
  }
}
