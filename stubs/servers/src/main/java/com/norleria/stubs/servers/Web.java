/*
 * HTTP plumbing shared by the stand-in servers (no product server stands here): one request read
 * whole (query, form and multipart fields, JSON body), answers in JSON, and the content files that
 * the stand-ins serve as their catalogue data (content/ in this module, or the folder named by the
 * system property stub.servers.content).
 */
package com.norleria.stubs.servers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Web {
    static final ObjectMapper JSON = new ObjectMapper();
    /** Uploaded pictures and attachments, by file name, served back by the backends. */
    static final Map<String, byte[]> MEDIA = new java.util.concurrent.ConcurrentHashMap<>();
    /** The addresses that the content files read so far give in a picture field (image, thumb, thumbnail, ..._image), served as pictures. */
    static final Set<String> PICTURES = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final Pattern PICTURE = Pattern.compile("\"\\w*(?:image|thumb\\w*)\"\\s*:\\s*\"https://api\\.app-backend\\.example/api/([^\"]+)\"");

    private Web() {}

    static ObjectNode object() { return JSON.createObjectNode(); }

    static ArrayNode array() { return JSON.createArrayNode(); }

    /** One uploaded part of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** A request read whole: the path without the query, every field of query, form and multipart. */
    static final class Request {
        final HttpExchange exchange;
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            path = exchange.getRequestURI().getRawPath();
            query = fields(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(fields(new String(body, StandardCharsets.UTF_8)));
            } else if (type != null && type.startsWith("multipart/")) {
                for (Part part : multipart(type, body)) {
                    if (part.fileName == null) form.put(part.name, part.text());
                    else files.put(part.name, part);
                }
            }
        }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        /** A form, multipart or query field, in that order. */
        String field(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        /** The body as JSON, or null when it is not JSON. */
        JsonNode json() {
            if (body.length == 0) return null;
            try {
                return JSON.readTree(body);
            } catch (IOException e) {
                return null;
            }
        }
    }

    static Map<String, String> fields(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            int end = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            // A part sent with an image type but no file name is still a file.
            if (fileName == null && type != null && !type.startsWith("text/")) fileName = name;
            if (name != null) parts.add(new Part(name, fileName, type, data));
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean noBody = status == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static void json(HttpExchange exchange, int status, JsonNode node) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", JSON.writeValueAsBytes(node));
    }

    static void text(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A catalogue file of the stand-ins, as JSON, or null when there is none. */
    static JsonNode content(String name) {
        try {
            byte[] bytes = contentBytes(name);
            if (bytes != null) for (Matcher m = PICTURE.matcher(new String(bytes, StandardCharsets.UTF_8)); m.find(); ) PICTURES.add(m.group(1));
            return bytes == null ? null : JSON.readTree(bytes);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable content file " + name, e);
        }
    }

    /** A content file of the stand-ins as it stands, or null when there is none. */
    static byte[] contentBytes(String name) throws IOException {
        String dir = System.getProperty("stub.servers.content");
        if (dir != null && Files.exists(Path.of(dir, name))) return Files.readAllBytes(Path.of(dir, name));
        try (InputStream in = Web.class.getClassLoader().getResourceAsStream("content/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static boolean isInteger(JsonNode n) {
        if (n == null || n.isNull()) return false;
        if (n.isIntegralNumber()) return true;
        return n.isTextual() && n.asText().matches("-?\\d+");
    }

    static boolean isInteger(String s) { return s != null && s.matches("-?\\d+"); }
}
