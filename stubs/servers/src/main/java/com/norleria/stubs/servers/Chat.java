/*
 * Stand-in for the community chat servers (Socket.IO, as business/chat reaches them), on
 * netty-socketio: the room server (chat.example, namespace /chat; ChatRoomImpl) and the room-list
 * server (chat.service.example; ChatRoomListImpl). Rooms come from content/chat-rooms.json; a client
 * signs in with the backend token in the query; messages are kept in memory per room and passed to
 * everyone in the room, as are typing and joins. Reports are written to the log.
 */
package com.norleria.stubs.servers;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.protocol.ConnPacket;
import com.corundumstudio.socketio.protocol.EngineIOVersion;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norleria.stubs.servers.Accounts.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.SSLContext;

final class Chat {
    private static final int PAGE = 20;
    private static Accounts accounts;
    private static SocketIOServer list;
    private static final Map<String, List<ObjectNode>> messages = new ConcurrentHashMap<>();
    private static final Map<String, Integer> present = new ConcurrentHashMap<>();

    private Chat() {}

    static void start(String roomAddress, String listAddress, SSLContext ssl, Accounts shared) throws IOException {
        accounts = shared;
        SocketIOServer rooms = server(roomAddress);
        SocketIONamespace chat = rooms.addNamespace("/chat");
        chat.addConnectListener(Chat::joined);
        chat.addDisconnectListener(Chat::left);
        chat.addEventListener("usermessage", JsonNode.class, Chat::message);
        chat.addEventListener("typing", Object.class, (c, d, a) -> typing(c, "useristyping"));
        chat.addEventListener("stoptyping", Object.class, (c, d, a) -> typing(c, "userstoptyping"));
        chat.addEventListener("V2/roompagination", JsonNode.class, Chat::previous);
        chat.addEventListener("reportmessage", JsonNode.class, Chat::report);
        rooms.start();
        list = server(listAddress);
        list.addConnectListener(Chat::listed);
        list.start();
        tls(roomAddress, ssl);
        tls(listAddress, ssl);
    }

    /** A Socket.IO server on port 80 of the address; TLS on 443 is done by tls() in front of it. */
    private static SocketIOServer server(String address) {
        Configuration config = new Configuration();
        config.setHostname(address);
        config.setPort(80);
        config.getSocketConfig().setReuseAddress(true);
        config.setTransports(Transport.WEBSOCKET, Transport.POLLING);
        return new SocketIOServer(config);
    }

    /**
     * Serves TLS on port 443 of the address and passes the bytes to port 80 (netty-socketio's own TLS
     * loses the namespace connect answers of Engine.IO 4 clients).
     */
    private static void tls(String address, SSLContext ssl) throws IOException {
        ServerSocket server = ssl.getServerSocketFactory().createServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, 443));
        daemon(() -> {
            while (true) {
                try {
                    Socket outside = server.accept();
                    Socket inside = new Socket(address, 80);
                    daemon(() -> pump(outside, inside));
                    daemon(() -> pump(inside, outside));
                } catch (IOException e) {
                    StubServers.Log.line("Chat TLS on " + address + ": " + e);
                }
            }
        });
    }

    private static void pump(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            in.transferTo(out);
        } catch (IOException ignored) {
            // One side closed: close both below.
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    private static void daemon(Runnable work) {
        Thread t = new Thread(work, "stub-servers-chat-tls");
        t.setDaemon(true);
        t.start();
    }

    /** The rooms of a type (every room when null), with the users now in each. */
    static ArrayNode rooms(String type) {
        ArrayNode all = Web.array();
        JsonNode content = Web.content("chat-rooms.json");
        if (content == null) return all;
        for (JsonNode room : content) {
            if (type != null && !type.equals(room.path("roomType").asText())) continue;
            ObjectNode r = room.deepCopy();
            r.put("usersCount", present.getOrDefault(r.path("_id").asText(), 0));
            all.add(r);
        }
        return all;
    }

    private static JsonNode room(String id) {
        for (JsonNode r : rooms(null)) if (r.path("_id").asText().equals(id)) return r;
        return null;
    }

    static ObjectNode userInfo(User u) {
        ObjectNode o = Web.object();
        o.put("_id", u.chatId);
        o.put("id", u.id);
        o.put("username", u.username == null ? "" : u.username);
        o.put("color", u.color);
        o.put("picture", u.picture == null ? null : u.picture.path("300").asText());
        o.put("pictureThumb", u.picture == null ? null : u.picture.path("30").asText());
        o.put("ranking", 1);
        o.put("banned", u.banned());
        o.put("muted", false);
        o.putNull("mute_reason");
        o.putNull("mute_time");
        return o;
    }

    private static ObjectNode error(int code, String message) {
        return Web.object().put("code", code).put("message", message);
    }

    private static User user(SocketIOClient c) {
        return accounts.byToken(c.getHandshakeData().getSingleUrlParam("authorization"));
    }

    private static String roomOf(SocketIOClient c) {
        return c.get("room");
    }

    private static void joined(SocketIOClient c) {
        User u = user(c);
        String roomId = c.getHandshakeData().getSingleUrlParam("room");
        JsonNode room = roomId == null ? null : room(roomId);
        if (u == null) {
            c.sendEvent("chaterror", error(401, "Invalid or missing token"));
            c.disconnect();
            return;
        }
        if (u.banned()) {
            c.sendEvent("user_banned", Web.object().put("reason", "banned"));
            c.disconnect();
            return;
        }
        if (room == null) {
            c.sendEvent("chaterror", error(404, "No such room"));
            c.disconnect();
            return;
        }
        c.set("room", roomId);
        c.set("user", u.id);
        c.joinRoom(roomId);
        int count = present.merge(roomId, 1, Integer::sum);
        ObjectNode data = Web.object();
        data.put("_id", roomId);
        data.put("name", room.path("name").asText());
        data.put("image", room.path("image").asText(""));
        data.put("usersCount", count);
        data.set("messages", last(roomId, null));
        data.set("userInfo", userInfo(u));
        c.sendEvent("connection", Web.object().set("data", data));
        others(c, "V2/userjoined", Web.object().set("user", userInfo(u)));
        counted(roomId, count);
    }

    private static void left(SocketIOClient c) {
        String roomId = roomOf(c);
        if (roomId == null) return;
        int count = present.merge(roomId, -1, Integer::sum);
        User u = user(c);
        if (u != null) others(c, "V2/userleft", Web.object().set("user", userInfo(u)));
        counted(roomId, count);
    }

    private static void counted(String roomId, int count) {
        list.getBroadcastOperations().sendEvent("V2/usercount", Web.object().put("room", roomId).put("usersCount", count));
    }

    private static void others(SocketIOClient c, String event, Object data) {
        c.getNamespace().getRoomOperations(roomOf(c)).sendEvent(event, c, data);
    }

    /** Up to a page of the room's messages sent before the given one (the newest when null), oldest first. */
    private static ArrayNode last(String roomId, String beforeId) {
        List<ObjectNode> all = messages.computeIfAbsent(roomId, k -> new ArrayList<>());
        ArrayNode page = Web.array();
        synchronized (all) {
            int end = all.size();
            if (beforeId != null) {
                end = 0;
                for (int i = 0; i < all.size(); i++) if (all.get(i).path("_id").asText().equals(beforeId)) end = i;
            }
            for (int i = Math.max(0, end - PAGE); i < end; i++) page.add(all.get(i));
        }
        return page;
    }

    private static void message(SocketIOClient c, JsonNode data, AckRequest ack) {
        String roomId = roomOf(c);
        User u = accounts.byToken(data.path("user").path("token").asText(null));
        if (roomId == null || u == null) {
            c.sendEvent("chaterror", error(401, "Invalid or missing token"));
            return;
        }
        JsonNode m = data.path("message");
        String type = m.path("type").asText("txt");
        String body = m.path("body").asText("");
        String base64 = m.path("base64").asText(null);
        if (body.isBlank() && base64 == null) {
            c.sendEvent("chaterror", error(422, "Empty message"));
            return;
        }
        ObjectNode message = Web.object();
        message.put("_id", HexFormat.of().formatHex(Accounts.randomBytes(12)));
        message.set("author", userInfo(u));
        message.put("body", body);
        message.put("tempId", m.path("temp_id").asText(null));
        message.put("type", type);
        message.put("dateSent", m.path("date_sent").asLong(System.currentTimeMillis()));
        message.put("dateAdded", System.currentTimeMillis());
        message.putNull("parent");
        message.putNull("image");
        message.putNull("imageThumb");
        message.putNull("url");
        List<ObjectNode> all = messages.computeIfAbsent(roomId, k -> new ArrayList<>());
        String parent = m.path("parent_id").asText(null);
        synchronized (all) {
            for (ObjectNode earlier : all) if (earlier.path("_id").asText().equals(parent)) message.set("parent", earlier.deepCopy().putNull("parent"));
            all.add(message);
        }
        if (base64 != null && !base64.isEmpty()) {
            String name = "chat-" + message.path("_id").asText() + ".jpg";
            Web.MEDIA.put(name, Base64.getMimeDecoder().decode(base64));
            String url = "https://api.app-backend.example/api/v2/media/" + name;
            message.put("image", url);
            message.put("imageThumb", url);
        }
        c.sendEvent("messageadded", Web.object().set("message", message));
        others(c, "V2/newmessage", Web.object().set("message", message));
    }

    private static void typing(SocketIOClient c, String event) {
        User u = user(c);
        if (roomOf(c) != null && u != null) others(c, event, Web.object().put("user", u.username));
    }

    private static void previous(SocketIOClient c, JsonNode data, AckRequest ack) {
        String roomId = data.path("room").asText(roomOf(c));
        c.sendEvent("roompagination_done", Web.object().set("messages", last(roomId, data.path("messageId").asText(null))));
    }

    private static void report(SocketIOClient c, JsonNode data, AckRequest ack) {
        String id = data.path("message").path("_id").asText();
        User u = user(c);
        StubServers.Log.line("Chat message " + id + " in room " + roomOf(c) + " reported by user " + (u == null ? "?" : u.id));
        c.sendEvent("reportmessage_done", Web.object().put("message", id));
    }

    private static void listed(SocketIOClient c) {
        if (user(c) == null) {
            c.sendEvent("error", error(401, "Invalid or missing token"));
            c.disconnect();
            return;
        }
        // netty-socketio joins Engine.IO 4 clients to the default namespace at the handshake, before
        // their connect packet is answered; a socket.io client replays events received before that
        // answer with the event name as first argument, so the answer goes first.
        if (c.getEngineIOVersion() == EngineIOVersion.V4) {
            Packet connected = new Packet(PacketType.MESSAGE, EngineIOVersion.V4);
            connected.setSubType(PacketType.CONNECT);
            connected.setNsp("");
            connected.setData(new ConnPacket(c.getSessionId()));
            c.send(connected);
        }
        c.sendEvent("rooms", Web.object().set("data", rooms(c.getHandshakeData().getSingleUrlParam("roomType"))));
    }
}
