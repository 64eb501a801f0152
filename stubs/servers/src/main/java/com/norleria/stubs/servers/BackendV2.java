/*
 * Stand-in for the app's backend as the Ktor client reaches it ("v2", base
 * https://api.app-backend.example/api, header token; core/network/client/NetworkClient and the imamma
 * repositories). Answers are {"data": {slug: value}, "errors": [...]} as ResponseParser reads them; a
 * missing or unknown token is 401 with error code "0" (KtorResponseValidator's InvalidToken). Children
 * and their instruments sync (/v2/children, /v2/children/instruments), questions and comments
 * (/v2/qna...; the community's first questions from content/v2/qna.json), the contest with its OTP,
 * notifications and development checks are kept per user in memory; chat rooms, videos, texts, the
 * contest, app and policy updates, development stages and the percentiles' growth table come from
 * content/v2/*.json; the addresses it hands out (Pharmap, the
 * percentile charts, v2/pages/...) answer a plain page (an address the content gives in a picture field a picture, Web.PICTURES),
 * the 3D model addresses a placeholder file. A
 * request the stand-in refuses is answered 422 with its reason in "errors" (404 only for an unknown
 * path, which KtorResponseValidator reads as ApiDoesNotExist).
 */
package com.norleria.stubs.servers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norleria.stubs.servers.Accounts.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class BackendV2 implements StubServers.Handler {
    static final List<String> INSTRUMENTS = List.of("bath", "biberon", "breastfeeding", "breastpump", "diaper",
            "height", "meal", "sleep", "tooth", "weight");
    private static final int PAGE = 20;

    /** An answer with errors: status and one NetworkError entry. */
    private static final class Failure extends RuntimeException {
        final int status;
        final String entity, code, target;

        Failure(int status, String entity, String code, String target, String message) {
            super(message);
            this.status = status;
            this.entity = entity;
            this.code = code;
            this.target = target;
        }
    }

    private final Accounts accounts;
    /** Each user's synced records: user id, then slug, then server id. */
    private final Map<Long, Map<String, Map<Long, ObjectNode>>> synced = new ConcurrentHashMap<>();
    private final Map<Long, ObjectNode> questions = new LinkedHashMap<>();
    private final Map<Long, ObjectNode> comments = new LinkedHashMap<>();
    private final Map<Long, List<ObjectNode>> notifications = new ConcurrentHashMap<>();
    private final Map<Long, ObjectNode> participants = new ConcurrentHashMap<>();
    private final Map<Long, List<Long>> checks = new ConcurrentHashMap<>();

    BackendV2(Accounts accounts) {
        this.accounts = accounts;
        // The community's questions (content/v2/qna.json), each asked hours_ago hours before the start by its author.
        for (JsonNode seed : list("v2/qna")) {
            ObjectNode q = Web.object();
            q.put("id", accounts.ids.incrementAndGet());
            q.put("created_at", Web.now() - seed.path("hours_ago").asLong() * 3600);
            q.put("updated_at", q.path("created_at").asLong());
            q.putObject("user").put("id", accounts.ids.incrementAndGet()).put("username", seed.path("username").asText())
                    .putNull("picture").put("ranking", 1);
            q.put("content", seed.path("content").asText());
            q.put("category", seed.path("category").asText());
            q.putNull("attachment");
            questions.put(q.path("id").asLong(), q);
        }
    }

    @Override
    public void handle(Web.Request r) throws IOException {
        String p = r.path.replaceFirst("^/api/", "").replaceFirst("/$", "");
        try {
            if (r.method.equals("GET") && Web.PICTURES.contains(p)) { // a picture of the content (a card's, a stage's, a sticker's, a room's...): an image the app can draw
                Ads.image(r, Web.object().put("ad_name", p.substring(p.lastIndexOf('/') + 1)), false);
                return;
            }
            if (r.method.equals("GET") && p.startsWith("v2/media/")) {
                byte[] bytes = Web.MEDIA.get(p.substring("v2/media/".length()));
                if (bytes != null) {
                    Web.send(r.exchange, 200, "image/jpeg", bytes);
                    return;
                }
            }
            if (r.method.equals("GET") && p.startsWith("v2/objects3d/")) {
                model(r);
                return;
            }
            if (r.method.equals("GET") && (p.equals("/pharmap") || p.startsWith("v2/pages/") || p.matches("v2/percentiles/\\w+/\\w+\\.\\w"))) {
                page(r, p);
                return;
            }
            JsonNode data = route(r, p);
            if (data == null) {
                Web.json(r.exchange, 404, errors("endpoint", "not_found", "path", "No such endpoint: " + r.method + " " + r.path));
                return;
            }
            ObjectNode answer = Web.object();
            answer.set("data", data);
            answer.putArray("errors");
            Web.json(r.exchange, 200, answer);
        } catch (Failure f) {
            Web.json(r.exchange, f.status, errors(f.entity, f.code, f.target, f.getMessage()));
        }
    }

    private static ObjectNode errors(String entity, String code, String target, String message) {
        ObjectNode answer = Web.object();
        answer.putObject("data");
        ObjectNode e = answer.putArray("errors").addObject();
        e.put("entity", entity);
        e.put("code", code);
        e.putObject("details").putArray(target).add(message);
        return answer;
    }

    private User user(Web.Request r) {
        User u = accounts.byToken(r.header("token"));
        if (u == null) throw new Failure(401, "user", "0", "token", "Invalid or missing token");
        if (u.banned()) throw new Failure(401, "user", "-4", "user", "The user is banned");
        return u;
    }

    private static ObjectNode slug(String slug, JsonNode value) {
        ObjectNode o = Web.object();
        o.set(slug, value);
        return o;
    }

    private JsonNode route(Web.Request r, String p) {
        String m = r.method;
        if (p.equals("v2/children/instruments")) return instruments(r);
        if (p.equals("v2/children/development-checkpoints") && m.equals("GET")) return stages(r);
        if (p.matches("v2/children/\\d+/development-checkpoints") && m.equals("POST")) return check(r, p);
        if (p.matches("v2/children/\\d+/picture") && m.equals("POST")) return childPicture(r, p);
        if (p.equals("v2/children") || p.matches("v2/children/\\d+")) return children(r, p);
        if (p.startsWith("v2/qna")) return qna(r, p);
        switch (m + " " + p) {
            case "GET v2/chat": return slug("chats", Chat.rooms(null));
            case "GET v2/contest": return contestInfo(r);
            case "POST v2/contest": return contestRegister(r);
            case "PUT v2/contest": return contestEdit(r);
            case "POST v2/contest/otp": return contestOtp(r);
            case "GET v2/notifications": return notificationsOf(r);
            case "GET v2/videos": return videos();
            case "GET v2/baby-texts": return slug("list", list("v2/baby-texts"));
            case "GET v2/info-texts": return content("v2/info-texts");
            case "GET v2/app-updates": return appUpdates(r);
            case "GET v2/policy-updates": return content("v2/policy-updates");
            case "GET v2/pharmap/authenticate": {
                User u = user(r);
                return Web.object().put("url", "https://api.app-backend.example/pharmap/?session="
                        + Integer.toHexString((u.id + "-" + r.header("token")).hashCode()));
            }
            case "POST v2/percentiles": return percentiles(r);
            default: return null;
        }
    }

    /**
     * The pages whose addresses the stand-in hands out (Pharmap's session, the percentile charts,
     * the policy and the links of the content files): a plain page naming what it stands in for;
     * an address ending in .mp4 (a lesson's video, a fitness warm-up's or exercise's video, a video of v2/videos.json) the stand-in's short clip (content/video.mp4).
     */
    private static void page(Web.Request r, String p) throws IOException {
        String what = p.equals("/pharmap") ? "the Pharmap session " + r.query.getOrDefault("session", "")
                : p.startsWith("v2/percentiles/") ? "the percentile chart " + p.substring("v2/percentiles/".length())
                : p.substring("v2/pages/".length());
        if (what.endsWith(".mp4")) {
            Web.send(r.exchange, 200, "video/mp4", Web.contentBytes("video.mp4"));
            return;
        }
        Web.send(r.exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><p>Stand-in page for "
                + what.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A 3D model file named in content/v1/objects3d.json: a plain placeholder of the size declared
     * there (the models are engine content, not served), as the app checks a download's length.
     */
    private static void model(Web.Request r) throws IOException {
        String url = "https://api.app-backend.example" + r.path;
        for (JsonNode o : list("v1/objects3d")) {
            for (JsonNode res : o.path("resources")) {
                if (!res.path("url").asText().equals(url)) continue;
                byte[] bytes = new byte[res.path("size").asInt()];
                Arrays.fill(bytes, (byte) ' ');
                if (bytes.length >= 2) { bytes[0] = '{'; bytes[bytes.length - 1] = '}'; }
                Web.send(r.exchange, 200, "application/octet-stream", bytes);
                return;
            }
        }
        Web.json(r.exchange, 404, errors("objects3d", "not_found", "url", "No such model: " + r.path));
    }

    /**
     * content/v2/videos.json with a pregnancy video for each week 4 to 40 (the weeks the dashboard's video shortcut
     * asks for, its pregnancy's week clamped to them): a week the file has not gets one named as the file's are,
     * with id 800 + the week.
     */
    private static JsonNode videos() {
        JsonNode n = content("v2/videos");
        ObjectNode category = (ObjectNode) n.path("pregnancy").path("quaranta_settimane");
        Map<Integer, JsonNode> weeks = new TreeMap<>();
        for (JsonNode v : category.path("videos")) weeks.put(v.path("week").asInt(), v);
        for (int w = 4; w <= 40; w++) {
            if (weeks.containsKey(w)) continue;
            String name = "v2/pages/video-" + (800 + w), page = "https://api.app-backend.example/api/" + name;
            Web.PICTURES.add(name + "-thumb");
            weeks.put(w, ((ObjectNode) category.path("videos").get(0).deepCopy()).put("video_id", 800 + w).put("week", w)
                    .put("title", "Pregnancy video, week " + w).put("description", "A stand-in video entry: pregnancy video, week " + w)
                    .put("thumb", page + "-thumb").put("url_mobile", page + ".mp4").put("url_web", page));
        }
        category.putArray("videos").addAll(weeks.values());
        return n;
    }

    private static JsonNode content(String name) {
        JsonNode n = Web.content(name + ".json");
        return n != null ? n : Web.object();
    }

    private static JsonNode list(String name) {
        JsonNode n = Web.content(name + ".json");
        return n != null ? n : Web.array();
    }

    // ---- sync ----------------------------------------------------------------------------------

    private Map<Long, ObjectNode> records(User u, String slug) {
        return synced.computeIfAbsent(u.id, k -> new ConcurrentHashMap<>()).computeIfAbsent(slug, k -> new LinkedHashMap<>());
    }

    /** One slug's state as SyncGetResponseParser reads it: its records, every id, the last update. */
    private ObjectNode state(User u, String slug, List<ObjectNode> elements) {
        Map<Long, ObjectNode> c = records(u, slug);
        ObjectNode s = Web.object();
        ArrayNode data = s.putArray("data");
        ArrayNode ids = s.putArray("ids");
        long last = 0;
        synchronized (c) {
            for (ObjectNode o : elements == null ? c.values() : elements) data.add(o);
            for (ObjectNode o : c.values()) {
                ids.add(o.path("id").asLong());
                last = Math.max(last, o.path("updated_at").asLong());
            }
        }
        s.put("last_updated_at", last);
        return s;
    }

    /** Adds (id 0) or updates one synced record; the server sets id, created_at and updated_at. */
    private ObjectNode save(User u, String slug, ObjectNode sent, boolean add) {
        Map<Long, ObjectNode> c = records(u, slug);
        synchronized (c) {
            if (!slug.equals("children")) {
                long child = sent.path("children_id").asLong(0);
                if (child == 0 || !records(u, "children").containsKey(child)) {
                    throw new Failure(422, slug, "invalid_children_id", "children_id", "No such child: " + child);
                }
            }
            long now = Web.now();
            if (add) {
                ObjectNode o = sent.deepCopy();
                o.put("id", accounts.ids.incrementAndGet());
                o.put("created_at", now);
                o.put("updated_at", now);
                c.put(o.path("id").asLong(), o);
                return o;
            }
            ObjectNode o = c.get(sent.path("id").asLong());
            if (o == null) throw new Failure(422, slug, "not_found", "id", "No such record: " + sent.path("id").asLong());
            long created = o.path("created_at").asLong();
            String picture = o.path("picture").asText(null);
            o.removeAll();
            o.setAll(sent);
            o.put("created_at", created);
            o.put("updated_at", now);
            if (picture != null && !o.hasNonNull("picture")) o.put("picture", picture);
            return o;
        }
    }

    private JsonNode children(Web.Request r, String p) {
        User u = user(r);
        boolean item = p.matches("v2/children/\\d+");
        switch (r.method) {
            case "GET": return slug("children", state(u, "children", null));
            case "POST":
            case "PUT": {
                JsonNode body = r.json();
                if (!(body instanceof ObjectNode)) throw new Failure(422, "children", "invalid_body", "body", "A child is required");
                ObjectNode child = (ObjectNode) body;
                if (child.path("name").asText("").isBlank()) throw new Failure(422, "children", "missing_name", "name", "Name is required");
                if (!Web.isInteger(child.get("birth_date"))) throw new Failure(422, "children", "missing_birth_date", "birth_date", "Birth date is required");
                if (item) child.put("id", Long.parseLong(p.substring(p.lastIndexOf('/') + 1)));
                ObjectNode saved = save(u, "children", child, r.method.equals("POST"));
                return slug("children", state(u, "children", List.of(saved)));
            }
            case "DELETE": {
                if (!item) return null;
                long id = Long.parseLong(p.substring(p.lastIndexOf('/') + 1));
                ArrayNode deleted = Web.array();
                Map<Long, ObjectNode> c = records(u, "children");
                synchronized (c) {
                    if (c.remove(id) != null) deleted.add(id);
                }
                return slug("children", deleted);
            }
            default: return null;
        }
    }

    private JsonNode childPicture(Web.Request r, String p) {
        User u = user(r);
        long id = Long.parseLong(p.split("/")[2]);
        Map<Long, ObjectNode> c = records(u, "children");
        Web.Part part = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (part == null || part.data.length == 0) throw new Failure(422, "children", "missing_picture", "picture", "A picture is required");
        ObjectNode child;
        synchronized (c) {
            child = c.get(id);
            if (child == null) throw new Failure(422, "children", "not_found", "id", "No such child");
            String name = "child-" + id + "-" + Web.now() + ".jpg";
            Web.MEDIA.put(name, part.data);
            child.put("picture", "https://api.app-backend.example/api/v2/media/" + name);
            child.put("updated_at", Web.now());
        }
        return slug("children", state(u, "children", List.of(child)));
    }

    private JsonNode instruments(Web.Request r) {
        User u = user(r);
        if (r.method.equals("GET")) {
            ObjectNode all = Web.object();
            for (String slug : INSTRUMENTS) all.set(slug, state(u, slug, null));
            return all;
        }
        JsonNode body = r.json();
        JsonNode data = body == null ? null : body.get("data");
        if (data == null || !data.isObject()) throw new Failure(422, "instruments", "invalid_body", "data", "A data object is required");
        ObjectNode answer = Web.object();
        for (Map.Entry<String, JsonNode> e : data.properties()) {
            String slug = e.getKey();
            if (!INSTRUMENTS.contains(slug)) throw new Failure(422, slug, "unknown_instrument", "data", "Unknown instrument " + slug);
            if (r.method.equals("DELETE")) {
                ArrayNode deleted = answer.putArray(slug);
                Map<Long, ObjectNode> c = records(u, slug);
                synchronized (c) {
                    for (JsonNode id : e.getValue()) if (c.remove(id.asLong()) != null) deleted.add(id.asLong());
                }
                continue;
            }
            List<ObjectNode> saved = new ArrayList<>();
            for (JsonNode o : e.getValue()) {
                if (!Web.isInteger(o.get("date"))) throw new Failure(422, slug, "missing_date", "date", "Date is required");
                saved.add(save(u, slug, (ObjectNode) o, r.method.equals("POST")));
            }
            answer.set(slug, state(u, slug, saved));
        }
        return answer;
    }

    // ---- development checkpoints ---------------------------------------------------------------

    private JsonNode stages(Web.Request r) {
        user(r);
        return content("v2/development-checkpoints");
    }

    private JsonNode check(Web.Request r, String p) {
        User u = user(r);
        long child = Long.parseLong(p.split("/")[2]);
        if (!records(u, "children").containsKey(child)) throw new Failure(422, "children", "not_found", "id", "No such child");
        JsonNode body = r.json();
        String checksText = body == null ? "" : body.path("checks").asText("");
        ObjectNode answer = Web.object();
        ArrayNode processed = answer.putArray("processed"), failed = answer.putArray("failed");
        String known = content("v2/development-checkpoints").toString();
        List<Long> done = checks.computeIfAbsent(child, k -> new ArrayList<>());
        for (String id : checksText.split(",")) {
            if (!Web.isInteger(id.trim())) continue;
            long checkId = Long.parseLong(id.trim());
            if (known.contains("\"id\":" + checkId + ",") || known.contains("\"id\":" + checkId + "}")) {
                synchronized (done) {
                    if (!done.contains(checkId)) done.add(checkId);
                }
                processed.add(checkId);
            } else {
                failed.add(checkId);
            }
        }
        return slug("check", answer);
    }

    // ---- questions and answers -----------------------------------------------------------------

    private static ObjectNode author(User u) {
        ObjectNode a = Web.object();
        a.put("id", u.id);
        a.put("username", u.username == null ? "" : u.username);
        a.put("picture", u.picture == null ? null : u.picture.path("100").asText());
        a.put("ranking", 1);
        return a;
    }

    private String saveAttachment(Web.Request r) {
        Web.Part part = r.files.get("attachment");
        if (part == null || part.data.length == 0) return null;
        String name = "qna-" + accounts.ids.incrementAndGet() + ".jpg";
        Web.MEDIA.put(name, part.data);
        return "https://api.app-backend.example/api/v2/media/" + name;
    }

    /** A comment as the asking user sees it (has_logged_user_like is theirs). */
    private static ObjectNode commentFor(ObjectNode c, User viewer) {
        ObjectNode o = c.deepCopy();
        ArrayNode likes = (ArrayNode) o.remove("likes");
        o.put("likes_count", likes.size());
        boolean liked = false;
        for (JsonNode l : likes) liked |= l.asLong() == viewer.id;
        o.put("has_logged_user_like", liked);
        o.remove("qna_id");
        return o;
    }

    private ObjectNode questionFor(ObjectNode q, User viewer, boolean withComments, String order) {
        ObjectNode o = q.deepCopy();
        List<ObjectNode> list = commentsOf(q.path("id").asLong(), order);
        o.put("comments_count", list.size());
        if (withComments) {
            ArrayNode a = o.putArray("comments");
            for (ObjectNode c : list) a.add(commentFor(c, viewer));
        }
        return o;
    }

    private List<ObjectNode> commentsOf(long qnaId, String order) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode c : comments.values()) if (c.path("qna_id").asLong() == qnaId) list.add(c);
        if ("popular".equals(order)) list.sort(Comparator.comparingInt((ObjectNode c) -> -c.path("likes").size()));
        else list.sort(Comparator.comparingLong((ObjectNode c) -> -c.path("created_at").asLong()));
        return list;
    }

    /** One page of a list, newest first, no item newer than last_created_at (when above 0). */
    private static ObjectNode page(Web.Request r, List<ObjectNode> items) {
        long last = Web.isInteger(r.query.get("last_created_at")) ? Long.parseLong(r.query.get("last_created_at")) : 0;
        int page = Web.isInteger(r.query.get("page")) ? Math.max(1, Integer.parseInt(r.query.get("page"))) : 1;
        List<ObjectNode> kept = new ArrayList<>();
        for (ObjectNode o : items) if (last <= 0 || o.path("created_at").asLong() <= last) kept.add(o);
        ObjectNode paged = Web.object();
        ArrayNode data = paged.putArray("data");
        int from = (page - 1) * PAGE;
        for (int i = from; i < Math.min(kept.size(), from + PAGE); i++) data.add(kept.get(i));
        paged.putObject("pagination").put("more_pages_available", kept.size() > from + PAGE);
        return paged;
    }

    private JsonNode qna(Web.Request r, String p) {
        User u = user(r);
        String[] s = p.split("/");
        String m = r.method;
        synchronized (questions) {
            if (p.equals("v2/qna") || p.equals("v2/qna/mine")) {
                if (m.equals("POST") && p.equals("v2/qna")) return slug("qna", questionFor(saveQuestion(r, u, null), u, true, null));
                if (!m.equals("GET")) return null;
                String order = r.query.get("order"), category = r.query.get("category");
                if (order != null && !order.matches("recent|popular|unanswered")) throw new Failure(422, "qna", "invalid_order", "order", "Invalid order");
                List<ObjectNode> list = new ArrayList<>();
                for (ObjectNode q : questions.values()) {
                    if (p.endsWith("mine") && q.path("user").path("id").asLong() != u.id) continue;
                    if (category != null && !category.equals(q.path("category").asText())) continue;
                    ObjectNode shown = questionFor(q, u, false, null);
                    if ("unanswered".equals(order) && shown.path("comments_count").asInt() > 0) continue;
                    list.add(shown);
                }
                if ("popular".equals(order)) list.sort(Comparator.comparingInt((ObjectNode q) -> -q.path("comments_count").asInt()));
                else list.sort(Comparator.comparingLong((ObjectNode q) -> -q.path("created_at").asLong()));
                return slug("qna", page(r, list));
            }
            if (s[2].equals("comment")) return comment(r, u, s);
            long id = Long.parseLong(s[2]);
            ObjectNode q = questions.get(id);
            if (q == null) throw new Failure(422, "qna", "not_found", "id", "No such question");
            boolean own = q.path("user").path("id").asLong() == u.id;
            if (s.length == 3) {
                switch (m) {
                    case "GET": return slug("qna", questionFor(q, u, true, r.query.get("order")));
                    case "POST": {
                        if (!own) throw new Failure(403, "qna", "forbidden", "id", "Not your question");
                        return slug("qna", questionFor(saveQuestion(r, u, q), u, true, null));
                    }
                    case "DELETE": {
                        if (!own) throw new Failure(403, "qna", "forbidden", "id", "Not your question");
                        questions.remove(id);
                        comments.values().removeIf(c -> c.path("qna_id").asLong() == id);
                        return Web.object();
                    }
                    default: return null;
                }
            }
            if (s[3].equals("report") && m.equals("POST")) {
                StubServers.Log.line("Question " + id + " reported by user " + u.id);
                return Web.object();
            }
            if (s[3].equals("comment")) {
                if (m.equals("GET")) {
                    List<ObjectNode> list = new ArrayList<>();
                    for (ObjectNode c : commentsOf(id, r.query.get("order"))) list.add(commentFor(c, u));
                    return slug("comments", page(r, list));
                }
                if (!m.equals("POST")) return null;
                ObjectNode c = Web.object();
                c.put("id", accounts.ids.incrementAndGet());
                c.put("qna_id", id);
                c.put("created_at", Web.now());
                c.set("user", author(u));
                c.putArray("likes");
                writeComment(r, c);
                comments.put(c.path("id").asLong(), c);
                if (!own) notify(q.path("user").path("id").asLong(), u, "qna_comment", "commented on your question", c.path("id").asLong(), id);
                return slug("comment", commentFor(c, u));
            }
        }
        return null;
    }

    private ObjectNode saveQuestion(Web.Request r, User u, ObjectNode q) {
        String content = r.field("content");
        if (content == null || content.isBlank()) throw new Failure(422, "qna", "missing_content", "content", "Content is required");
        if (content.length() > 2000) throw new Failure(422, "qna", "content_too_long", "content", "Content is too long");
        long now = Web.now();
        if (q == null) {
            q = Web.object();
            q.put("id", accounts.ids.incrementAndGet());
            q.put("created_at", now);
            q.set("user", author(u));
            q.putNull("attachment");
            questions.put(q.path("id").asLong(), q);
        }
        q.put("updated_at", now);
        q.put("content", content);
        q.put("category", r.field("category") != null ? r.field("category") : q.path("category").asText(""));
        String attachment = saveAttachment(r);
        if (attachment != null) q.put("attachment", attachment);
        else if ("1".equals(r.field("attachment_delete"))) q.putNull("attachment");
        return q;
    }

    private void writeComment(Web.Request r, ObjectNode c) {
        String content = r.field("content");
        String attachment = saveAttachment(r);
        if ((content == null || content.isBlank()) && attachment == null) {
            throw new Failure(422, "comment", "missing_content", "content", "Content or attachment is required");
        }
        if (content != null && content.length() > 2000) throw new Failure(422, "comment", "content_too_long", "content", "Content is too long");
        if (content != null && !content.isBlank()) c.put("content", content);
        if (attachment != null) c.put("attachment", attachment);
        c.put("updated_at", Web.now());
    }

    private JsonNode comment(Web.Request r, User u, String[] s) {
        String m = r.method;
        if (s.length == 4 && s[3].equals("mine") && m.equals("GET")) {
            List<ObjectNode> list = new ArrayList<>();
            for (ObjectNode c : comments.values()) {
                if (c.path("user").path("id").asLong() != u.id) continue;
                ObjectNode shown = commentFor(c, u);
                ObjectNode q = questions.get(c.path("qna_id").asLong());
                if (q != null) shown.set("qna", questionFor(q, u, false, null));
                list.add(shown);
            }
            list.sort(Comparator.comparingLong((ObjectNode c) -> -c.path("created_at").asLong()));
            return slug("comments", page(r, list));
        }
        if (!Web.isInteger(s.length > 3 ? s[3] : null)) return null;
        ObjectNode c = comments.get(Long.parseLong(s[3]));
        if (c == null) throw new Failure(422, "comment", "not_found", "id", "No such comment");
        boolean own = c.path("user").path("id").asLong() == u.id;
        if (s.length == 4) {
            if (!own) throw new Failure(403, "comment", "forbidden", "id", "Not your comment");
            if (m.equals("DELETE")) {
                comments.remove(c.path("id").asLong());
                return Web.object();
            }
            if (!m.equals("POST")) return null;
            writeComment(r, c);
            return slug("comment", commentFor(c, u));
        }
        if (s[4].equals("report") && m.equals("POST")) {
            StubServers.Log.line("Comment " + c.path("id").asLong() + " reported by user " + u.id);
            return Web.object();
        }
        if (s[4].equals("like")) {
            if (own) throw new Failure(422, "comment", "own_comment", "id", "Cannot like one's own comment");
            ArrayNode likes = (ArrayNode) c.get("likes");
            for (int i = likes.size() - 1; i >= 0; i--) if (likes.get(i).asLong() == u.id) likes.remove(i);
            if (m.equals("POST")) {
                likes.add(u.id);
                notify(c.path("user").path("id").asLong(), u, "qna_comment_like", "liked your comment", c.path("id").asLong(), c.path("qna_id").asLong());
            }
            return Web.object();
        }
        return null;
    }

    // ---- notifications -------------------------------------------------------------------------

    private void notify(long to, User from, String type, String text, long source, long target) {
        ObjectNode n = Web.object();
        n.put("id", accounts.ids.incrementAndGet());
        n.put("content", (from.username == null ? "" : from.username) + " " + text);
        n.put("type", type);
        n.put("tapped", false);
        n.set("source_user", author(from));
        n.put("source_object_id", source);
        n.put("target_object_id", target);
        n.put("date", Web.now());
        n.put("created_at", Web.now());
        List<ObjectNode> list = notifications.computeIfAbsent(to, k -> new ArrayList<>());
        synchronized (list) {
            list.add(0, n);
        }
    }

    private JsonNode notificationsOf(Web.Request r) {
        User u = user(r);
        List<ObjectNode> list = notifications.computeIfAbsent(u.id, k -> new ArrayList<>());
        synchronized (list) {
            return slug("notifications", page(r, new ArrayList<>(list)));
        }
    }

    // ---- contest -------------------------------------------------------------------------------

    private JsonNode contestInfo(Web.Request r) {
        User u = user(r);
        JsonNode contest = Web.content("v2/contest.json");
        if (contest == null) throw new Failure(422, "contest", "no_contest", "contest", "No contest is running");
        ObjectNode info = contest.deepCopy();
        info.set("participant", participants.get(u.id));
        return slug("contest_info", info);
    }

    private JsonNode contestOtp(Web.Request r) {
        User u = user(r);
        String otp = Accounts.digits(6);
        StubServers.Log.line("E-mail to " + u.email + ": contest confirmation code " + otp);
        return slug("otp", Web.object().put("email", u.email).put("otp_code", otp));
    }

    private JsonNode contestRegister(Web.Request r) {
        User u = user(r);
        if (Web.content("v2/contest.json") == null) throw new Failure(422, "contest", "no_contest", "contest", "No contest is running");
        ObjectNode p = participants.computeIfAbsent(u.id, k -> {
            ObjectNode o = Web.object();
            // The app registers (a POST with no body) only once its policy box is ticked.
            o.put("policy_accepted", true);
            o.putArray("won_extractions");
            return o;
        });
        return slug("register", Web.object().set("won_extractions", p.get("won_extractions")));
    }

    private JsonNode contestEdit(Web.Request r) {
        User u = user(r);
        ObjectNode p = participants.get(u.id);
        if (p == null) throw new Failure(422, "contest", "not_registered", "accepted", "Not registered to the contest");
        JsonNode body = r.json();
        if (body == null || !body.has("accepted")) throw new Failure(422, "contest", "missing_accepted", "accepted", "accepted is required");
        p.put("policy_accepted", body.path("accepted").asInt() == 1 || body.path("accepted").asBoolean());
        return Web.object();
    }

    // ---- updates, percentiles ------------------------------------------------------------------

    /**
     * The newest update for the os (content/v2/app-updates.json), when it is newer than the app's
     * version; else no data. The environment setting STUB_APP_UPDATE=version publishes the newest
     * entry of the file again as that version.
     */
    private JsonNode appUpdates(Web.Request r) {
        String os = r.header("os") != null ? r.header("os") : r.query.getOrDefault("os", "android");
        String current = r.query.getOrDefault("current_version", "0");
        String published = System.getenv("STUB_APP_UPDATE");
        JsonNode newest = null;
        List<JsonNode> updates = new ArrayList<>();
        for (JsonNode u : list("v2/app-updates")) updates.add(u);
        if (published != null && !published.isBlank() && !updates.isEmpty()) {
            JsonNode last = updates.get(0);
            for (JsonNode u : updates) if (compare(u.path("version").asText(), last.path("version").asText()) > 0) last = u;
            updates.add(((ObjectNode) last.deepCopy()).put("version", published.trim()));
        }
        for (JsonNode u : updates) {
            if (!os.equalsIgnoreCase(u.path("os").asText(os))) continue;
            if (compare(u.path("version").asText(), current) > 0 && (newest == null
                    || compare(u.path("version").asText(), newest.path("version").asText()) > 0)) newest = u;
        }
        return newest == null ? Web.object() : newest;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && Web.isInteger(x[i]) ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && Web.isInteger(y[i]) ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * The percentile of a height or weight for the age and gender, from the LMS growth table in
     * content/v2/percentiles.json ({"male": {"height": [[month, L, M, S], ...], "weight": ...}, ...}).
     */
    private JsonNode percentiles(Web.Request r) {
        user(r);
        JsonNode table = Web.content("v2/percentiles.json");
        if (table == null) throw new Failure(422, "percentiles", "no_growth_table", "table", "No growth table");
        String birth = r.query.get("birth"), gender = r.query.get("gender");
        if (!Web.isInteger(birth) || gender == null) throw new Failure(422, "percentiles", "invalid_query", "birth", "birth and gender are required");
        double months = (Web.now() - Long.parseLong(birth)) / (86400 * 30.4375);
        ObjectNode answer = Web.object();
        for (String measure : new String[]{"height", "weight"}) {
            String key = measure.substring(0, 1);
            String v = r.query.get(measure);
            double p = -1;
            if (v != null) {
                JsonNode rows = table.path(gender).path(measure);
                JsonNode row = null;
                for (JsonNode candidate : rows) if (row == null || Math.abs(candidate.get(0).asDouble() - months) < Math.abs(row.get(0).asDouble() - months)) row = candidate;
                if (row == null) throw new Failure(422, "percentiles", "invalid_gender", "gender", "No table for " + gender);
                double l = row.get(1).asDouble(), mu = row.get(2).asDouble(), sigma = row.get(3).asDouble();
                double x = Double.parseDouble(v);
                double z = l == 0 ? Math.log(x / mu) / sigma : (Math.pow(x / mu, l) - 1) / (l * sigma);
                p = Math.round(1000 * normal(z)) / 10.0;
            }
            answer.put("p_" + measure, p);
            answer.put("url_" + measure, "https://api.app-backend.example/api/v2/percentiles/" + gender + "/" + measure + "." + key);
        }
        return slug("percentile", answer);
    }

    /** The standard normal distribution function (Abramowitz and Stegun 26.2.17). */
    private static double normal(double z) {
        double t = 1 / (1 + 0.2316419 * Math.abs(z));
        double d = 0.3989423 * Math.exp(-z * z / 2);
        double p = d * t * (0.3193815 + t * (-0.3565638 + t * (1.781478 + t * (-1.821256 + t * 1.330274))));
        return z > 0 ? 1 - p : p;
    }
}
