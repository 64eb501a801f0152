/*
 * Starts every stand-in for the servers the app talks to, in one process, and makes the setting that
 * points the app at them: a hosts file mapping each host the app names to a loopback address of this
 * machine (given to the app's JVM as -Djdk.net.hosts.file) and a TLS certificate made here for those
 * names (the server's key in server.p12, the certificate alone in truststore.p12, given to the app's
 * JVM as -Djavax.net.ssl.trustStore). Names missing from the hosts file do not resolve, so a run set
 * up this way reaches no other address.
 *
 *   java -cp ... com.norleria.stubs.servers.StubServers [--prepare] [DIR]
 *
 * DIR (default: the system property stub.servers.dir, else target/stub-servers) keeps the hosts file,
 * the key stores and stub-servers.log (OTPs, verification links and what the tracking endpoints get).
 * --prepare only writes the setting. The HTTPS stand-ins listen on the first address, port 443,
 * each answering its own host names; the two Socket.IO chat servers on the second and third.
 */
package com.norleria.stubs.servers;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServers {
    public static final String PASSWORD = "changeit";
    static final String CHAT_ROOM_HOST = "chat.example";
    static final String CHAT_LIST_HOST = "chat.service.example";

    /** The HTTPS stand-ins, by the host names each answers. */
    private static Map<String, Handler> handlers(Accounts accounts) {
        Map<String, Handler> map = new LinkedHashMap<>();
        Ads ads = new Ads();
        BackendV2 v2 = new BackendV2(accounts);
        Backend backend = new Backend(accounts, ads, v2);
        map.put("api.service.example", backend);
        map.put("api.service-one.example", backend);
        map.put("api.app-backend.example", v2);
        map.put("api.ads-platform.example", ads);
        Endpoints endpoints = new Endpoints(accounts);
        for (String host : Endpoints.HOSTS) map.put(host, endpoints);
        return map;
    }

    interface Handler {
        void handle(Web.Request request) throws IOException;
    }

    private static Running running;

    /** What a started set of stand-ins holds; the addresses come from the hosts file. */
    public static final class Running {
        public final Path dir;
        public final String httpAddress;
        public final String chatRoomAddress;
        public final String chatListAddress;
        final Accounts accounts;

        Running(Path dir, String[] addresses, Accounts accounts) {
            this.dir = dir;
            this.httpAddress = addresses[0];
            this.chatRoomAddress = addresses[1];
            this.chatListAddress = addresses[2];
            this.accounts = accounts;
        }
    }

    public static void main(String[] args) throws Exception {
        boolean prepareOnly = args.length > 0 && args[0].equals("--prepare");
        String dirArg = args.length > (prepareOnly ? 1 : 0) ? args[prepareOnly ? 1 : 0] : null;
        Path dir = dirArg != null ? Path.of(dirArg) : defaultDir();
        if (prepareOnly) {
            prepare(dir);
            return;
        }
        Running r = start(dir);
        Log.line("Stand-in servers up: HTTPS on " + r.httpAddress + ":443, chat on " + r.chatRoomAddress
                + ":443 and " + r.chatListAddress + ":443. Start the app with -Djdk.net.hosts.file="
                + dir.resolve("hosts").toAbsolutePath() + " -Djavax.net.ssl.trustStore="
                + dir.resolve("truststore.p12").toAbsolutePath() + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD);
        Thread.currentThread().join();
    }

    /** The folder of the running stand-ins (the default folder before they start). */
    static synchronized Path dir() {
        return running != null ? running.dir : defaultDir();
    }

    static Path defaultDir() {
        return Path.of(System.getProperty("stub.servers.dir", "target/stub-servers"));
    }

    /** Starts every stand-in once per JVM (later calls return the running set). */
    public static synchronized Running start(Path dir) throws Exception {
        if (running != null) return running;
        String[] addresses = prepare(dir);
        // Another class loader of this JVM (a Robolectric sandbox) may have started them already.
        if (System.getProperties().putIfAbsent("stub.servers.started", dir.toAbsolutePath().toString()) != null) {
            running = new Running(dir, addresses, null);
            return running;
        }
        Log.to(dir.resolve("stub-servers.log"));
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);

        Accounts accounts = new Accounts();
        Map<String, Handler> handlers = handlers(accounts);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(addresses[0], 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-servers-http");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> {
            try {
                Web.Request request = new Web.Request(exchange);
                Handler handler = handlers.get(request.host);
                if (handler == null) Web.text(exchange, 421, "No stand-in answers for host " + request.host);
                else handler.handle(request);
            } catch (Exception e) {
                Log.line("Stand-in failed on " + exchange.getRequestURI() + ": " + e);
                e.printStackTrace();
                Web.text(exchange, 500, String.valueOf(e));
            }
        });
        server.start();
        Chat.start(addresses[1], addresses[2], ssl, accounts);
        running = new Running(dir, addresses, accounts);
        return running;
    }

    /** Every host name the app names, the HTTPS ones first. */
    static List<String> hostNames() {
        List<String> names = new ArrayList<>(handlers(new Accounts()).keySet());
        names.add(CHAT_ROOM_HOST);
        names.add(CHAT_LIST_HOST);
        return names;
    }

    /**
     * Writes the hosts file and the key stores into dir unless they are there for the same names,
     * and returns the three addresses (HTTPS, chat room, chat list). A new setting takes a random
     * 127.x.y.0/24 block, so that stand-ins started from two work trees at once do not clash; so does
     * one whose block another process listens on.
     */
    public static synchronized String[] prepare(Path dir) throws IOException, InterruptedException {
        Files.createDirectories(dir);
        Path hosts = dir.resolve("hosts");
        String block = null;
        if (Files.exists(hosts)) {
            for (String line : Files.readAllLines(hosts)) {
                if (line.endsWith(" " + CHAT_ROOM_HOST)) block = line.substring(0, line.lastIndexOf('.', line.indexOf(' ')));
            }
        }
        // A copied folder may name the block of stand-ins another work tree runs: that block is not ours.
        if (block == null || System.getProperty("stub.servers.started") == null && taken(block + ".1")) {
            ThreadLocalRandom random = ThreadLocalRandom.current();
            block = "127." + random.nextInt(1, 255) + "." + random.nextInt(1, 255);
        }
        String[] addresses = {block + ".1", block + ".2", block + ".3"};
        List<String> names = hostNames();
        StringBuilder text = new StringBuilder("# Stand-in servers (stubs/servers): every host the app names, on this machine\n");
        for (String name : names) {
            String address = name.equals(CHAT_ROOM_HOST) ? addresses[1] : name.equals(CHAT_LIST_HOST) ? addresses[2] : addresses[0];
            text.append(address).append(' ').append(name).append('\n');
        }
        // This machine's own names stay on this machine (InetAddress.getLocalHost looks its name up).
        text.append("127.0.0.1 localhost").append(localName()).append('\n');
        boolean same = Files.exists(hosts) && Files.readString(hosts).equals(text.toString())
                && Files.exists(dir.resolve("server.p12")) && Files.exists(dir.resolve("truststore.p12"));
        if (!same) {
            certificate(dir, names);
            Files.writeString(hosts, text.toString());
        }
        return addresses;
    }

    private static boolean taken(String address) {
        try (ServerSocket socket = new ServerSocket()) {
            socket.bind(new InetSocketAddress(address, 443));
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    private static String localName() {
        try {
            String name = java.net.InetAddress.getLocalHost().getHostName();
            return name.equals("localhost") ? "" : " " + name;
        } catch (IOException e) {
            return "";
        }
    }

    /** A self-signed certificate for the names, made with the JDK's keytool. */
    private static void certificate(Path dir, List<String> names) throws IOException, InterruptedException {
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Path server = dir.resolve("server.p12"), trust = dir.resolve("truststore.p12"), cert = dir.resolve("server.crt");
        Files.deleteIfExists(server);
        Files.deleteIfExists(trust);
        StringBuilder san = new StringBuilder("SAN=");
        for (String name : names) san.append(san.length() > 4 ? "," : "").append("dns:").append(name);
        run(keytool, "-genkeypair", "-alias", "stub-servers", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub-servers", "-ext", san.toString(), "-keystore", server.toString(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "stub-servers", "-keystore", server.toString(), "-storepass", PASSWORD,
                "-rfc", "-file", cert.toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "stub-servers", "-file", cert.toString(),
                "-keystore", trust.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", command) + " failed: " + out);
    }

    /** The stand-ins' log: standard output and stub-servers.log. */
    static final class Log {
        private static Path file;

        static synchronized void to(Path path) { file = path; }

        static synchronized void line(String text) {
            System.out.println("[stub-servers] " + text);
            if (file == null) return;
            try {
                Files.writeString(file, java.time.Instant.now() + " " + text + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException ignored) {
                // The standard output still has the line.
            }
        }
    }
}
