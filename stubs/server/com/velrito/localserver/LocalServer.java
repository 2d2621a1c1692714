// Local replacement for the app's backend (which can't be had): the prayer hall's API and the ad/update SDK's API.
package com.velrito.localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * HTTP side of the server on 127.0.0.1: reads query, form, multipart and JSON parameters alike,
 * hands API paths to {@link Hall} and {@link Sdk}, and makes the static files (solid-colour
 * images, skin packages, pages). Tests: {@code LocalServer s = LocalServer.start(0);} then set the
 * system property {@code velrito.server} to {@code s.baseUrl()}; {@code s.stop()} at the end.
 */
public class LocalServer {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final String baseUrl;
    private final Hall hall;
    private final Sdk sdk;
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();

    private LocalServer(int port, File catalogueFile) throws IOException {
        JSONObject catalogue = JSON.parseObject(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        hall = new Hall(catalogue, baseUrl);
        sdk = new Sdk(catalogue);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on the given loopback port (0: a free one). */
    public static LocalServer start(int port) {
        try {
            return new LocalServer(port, catalogueFile());
        } catch (IOException e) {
            throw new IllegalStateException("local server did not start", e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The prayer hall's state and rules, with the calls tests may make (balances, payments). */
    public Hall hall() {
        return hall;
    }

    /** How many requests came for a path (no leading slash). */
    public int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** Feedback the SDK posted, oldest first. */
    public List<String> feedback() {
        return sdk.feedback();
    }

    public static void main(String[] args) throws InterruptedException {
        LocalServer server = start(Integer.getInteger("port", 8765));
        System.out.println("Local server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private static File catalogueFile() {
        String path = System.getProperty("velrito.catalogue");
        return new File(path != null ? path : "stubs/server/catalogue.json");
    }

    // ---- request handling ----

    /** One request: its path (no leading slash), its parameters and, for a JSON body, that body. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        JSONObject json;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String param(String name) {
            String v = params.get(name);
            if (v == null && json != null) {
                v = json.getString(name);
            }
            return v == null ? "" : v;
        }

        long longParam(String name) {
            try {
                return Long.parseLong(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int intParam(String name) {
            return (int) longParam(name);
        }
    }

    /** A reply: status, content type and bytes. */
    static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json;charset=UTF-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = read(ex);
            requests.merge(req.path, 1, Integer::sum);
            reply = hall.handle(req);
            if (reply == null) {
                reply = sdk.handle(req);
            }
            if (reply == null && "GET".equals(req.method)) {
                reply = staticFile(req.path);
            }
            if (reply == null) {
                reply = Reply.json(404, message("no such path: /" + req.path));
            }
        } catch (RuntimeException e) {
            reply = Reply.json(500, message("server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static JSONObject message(String text) {
        JSONObject o = new JSONObject();
        o.put("message", text);
        return o;
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath().replaceFirst("^/+", ""));
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, req.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, req.params);
        } else if (type.startsWith("application/json") && !text.isBlank()) {
            Object parsed = JSON.parse(text);
            if (parsed instanceof JSONObject) {
                req.json = (JSONObject) parsed;
            }
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts of a multipart/form-data body, by their form names. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headerEnd < 0 || name < 0 || name > headerEnd) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(headerEnd + 4);
            into.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    // ---- static files ----

    private Reply staticFile(String path) throws IOException {
        String page = hall.page(path);
        if (page != null) {
            return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }
        if (!path.toLowerCase().startsWith("upload/")) {
            return null;
        }
        if (path.matches("upload/skin/\\d+\\.zip")) {
            return new Reply(200, "application/zip", skinZip(path, hall.skinFiles()));
        }
        // Every .apk path gets the same archive holding only README.txt, with no
        // AndroidManifest.xml and no signature, so Android will not install it as an app package.
        if (path.endsWith(".apk")) {
            return new Reply(200, "application/vnd.android.package-archive",
                    zip(List.of("README.txt"), n -> "Placeholder package of the local server.\n".getBytes(StandardCharsets.UTF_8)));
        }
        if (path.endsWith(".png")) {
            return new Reply(200, "image/png", image(path, "png"));
        }
        if (path.endsWith(".jpg")) {
            return new Reply(200, "image/jpeg", image(path, "jpg"));
        }
        return null;
    }

    /** A 64x64 image of one colour picked from the path, so different pictures tell apart. */
    static byte[] image(String seed, String format) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(seed.getBytes(StandardCharsets.UTF_8));
        Color color = Color.getHSBColor((crc.getValue() % 360) / 360f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A skin package: one placeholder picture for each skin-replaceable drawable of the home screen. */
    private static byte[] skinZip(String path, List<String> files) throws IOException {
        return zip(files, name -> image(path + "/" + name, name.endsWith(".jpg") ? "jpg" : "png"));
    }

    interface Content {
        byte[] of(String name) throws IOException;
    }

    private static byte[] zip(List<String> names, Content content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(content.of(name));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
