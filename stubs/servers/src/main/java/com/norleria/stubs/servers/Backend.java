/*
 * Stand-in for the app's backend as the Retrofit interfaces reach it ("v1", base
 * https://api.service.example/api/, header token; network/api): sign-in, registration and the account
 * rules of AuthApi, each user's records (pregnancies, kicks, contractions, periods, weights, blood
 * pressure, hydration, moods, calendar events and notes, sexual relations, suitcases, exams, share
 * page, tickets, questions, push tokens, notifications) kept in memory, and the catalogues (texts,
 * names, exams, presets, stickers, ...) read from content/<path>.json, with /v1/versioning giving a
 * version of each catalogue from its content. Errors are {"error_code", "error_message"} with the
 * codes of the app's error classes (models/domain/error), which ImErrorProcessor maps.
 */
package com.norleria.stubs.servers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norleria.stubs.servers.Accounts.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Backend implements StubServers.Handler {
    /** An error answer: HTTP status and the error code of the app's error class. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static Failure fail(String code, String message) { return new Failure(400, code, message); }

    /**
     * The checks of a record collection: the error codes when an id to delete or to edit is not the
     * user's, and for each required field the codes for missing and (when it must be a whole number)
     * not an integer.
     */
    private static final class Rules {
        final String notFound;
        String editNotFound;
        final String[][] fields;

        Rules(String notFound, String... fields) {
            this.notFound = notFound;
            this.fields = new String[fields.length][];
            for (int i = 0; i < fields.length; i++) this.fields[i] = fields[i].split(":", -1);
        }
    }

    private static final Map<String, Rules> RULES = new LinkedHashMap<>();

    static {
        RULES.put("v1/weight", new Rules("4301", "weight:4201:", "date:4204:4205"));
        RULES.put("v1/bloodpressure", new Rules("3301", "min:3201:3202", "max:3205:3206", "date:3209:3210"));
        RULES.put("v1/hydration", new Rules("4101", "quantity:4001:4002", "day:4005:4006"));
        RULES.put("v1/periods", new Rules("4501", "date:4401:4402"));
        RULES.put("v1/sexual-relations", new Rules(null, "day:4601:4602"));
        RULES.put("v1/moods", new Rules(null, "day:4801:4802", "moods:4803:"));
        RULES.put("v1/calendar/events", new Rules("5401", "date:5201:5202", "title:5203:"));
        RULES.put("v1/calendar/notes", new Rules("5601", "day:5501:5502", "note:5503:"));
        RULES.put("v1/pregnancy/contractions", new Rules("3801", "duration:3701:3702", "intensity:3705:3706", "date:3709:3710"));
        RULES.put("v1/pregnancy/suitcases", new Rules("5101"));
        RULES.put("v1/pregnancy", new Rules("3000", "start_date:2801:2802", "date_type:2803:"));
        RULES.get("v1/calendar/events").editNotFound = "5301";
        RULES.get("v1/pregnancy/suitcases").editNotFound = "5001";
    }

    /** Catalogues served to everyone from content/, by path, and their name in /v1/versioning. */
    private static final Map<String, String> CATALOGUES = new LinkedHashMap<>();

    static {
        CATALOGUES.put("v1/moods/list", "moods_list");
        CATALOGUES.put("v1/pregnancy/fetus-sizes", "fetus_sizes");
        CATALOGUES.put("v1/texts/pregnancy/weeks", "week_texts");
        CATALOGUES.put("v1/texts/pregnancy/months", "month_texts");
        CATALOGUES.put("v1/texts/fertility", "fertility_texts");
        CATALOGUES.put("v1/texts/info", "info_texts");
        CATALOGUES.put("v1/names-list", "names_list");
        CATALOGUES.put("v1/shopping/externals", "shopping_externals");
        CATALOGUES.put("v1/chat/stickers", "chat_stickers");
        CATALOGUES.put("v1/pregnancy/exams", "exams_list");
        CATALOGUES.put("v1/pregnancy/suitcases/presets", "suitcase");
        CATALOGUES.put("v1/fitness", "fitness");
        CATALOGUES.put("v1/prebirth/courses", null);
        CATALOGUES.put("v1/objects3d", null);
    }

    private final Accounts accounts;
    /** The ads are also asked here (ads/network/api/AdsApi on the backend's Retrofit). */
    private final Ads ads;
    /** Pharmap and the ads client (Carosello) reach v2 paths on this host too. */
    private final BackendV2 v2;
    /** Each user's records: user id, then collection path, then record id. */
    private final Map<Long, Map<String, Map<Long, ObjectNode>>> records = new ConcurrentHashMap<>();
    /** Records every user sees (questions and their answers, posts). */
    private final Map<String, Map<Long, ObjectNode>> shared = new ConcurrentHashMap<>();

    Backend(Accounts accounts, Ads ads, BackendV2 v2) {
        this.accounts = accounts;
        this.ads = ads;
        this.v2 = v2;
    }

    @Override
    public void handle(Web.Request r) throws IOException {
        String p = r.path.replaceFirst("^/api/", "").replaceFirst("/$", "");
        if (p.equals("v1/adv") || p.startsWith("v1/adv/")) {
            ads.handle(r);
            return;
        }
        if (p.startsWith("v2/") && !p.equals("v2/dashboard")) {
            v2.handle(r);
            return;
        }
        try {
            JsonNode answer = route(r, p);
            if (answer == null) Web.json(r.exchange, 404, error("-1", "No such endpoint: " + r.method + " " + r.path));
            else Web.json(r.exchange, 200, answer);
        } catch (Failure f) {
            Web.json(r.exchange, f.status, error(f.code, f.getMessage()));
        } catch (Served served) {
            // The answer is already sent.
        }
    }

    /** Thrown after an answer that is not JSON has been sent. */
    private static final class Served extends RuntimeException {}

    static ObjectNode error(String code, String message) {
        ObjectNode o = Web.object();
        o.put("error_code", code);
        o.put("error_message", message);
        return o;
    }

    private User user(Web.Request r) {
        User u = accounts.byToken(r.header("token"));
        if (u == null) throw new Failure(401, "0", "Invalid or missing token");
        if (u.banned()) throw new Failure(403, "-4", "The user is banned");
        return u;
    }

    private JsonNode route(Web.Request r, String p) throws IOException {
        String m = r.method;
        switch (m + " " + p) {
            case "POST v1/login": return login(r);
            case "POST v1/users": return register(r);
            case "PUT v1/users": return updateUser(r);
            case "DELETE v1/users": return deleteUser(r);
            case "GET v1/logout": {
                user(r);
                accounts.signOut(r.header("token"));
                return Web.object();
            }
            case "POST v1/users/verifyEmail": return verifyEmail(r);
            case "PUT v1/users/updatePassword": return updatePassword(r);
            case "POST v1/users/validateNumber": return validateNumber(r);
            case "POST v1/users/validateEmail": return validateEmail(r);
            case "POST v1/users/validateUsername": return validateUsername(r);
            case "POST v1/users/picture": return picture(r);
            case "POST v1/users/forgotPassword": return forgotPassword(r);
            case "PUT v1/users/notifications/read": return notificationsRead(r);
            case "GET v1/versioning": return versioning();
            case "POST v1/log/exception": {
                StubServers.Log.line("App exception from user " + r.field("user_id") + ": " + r.field("message"));
                return Web.object();
            }
            case "POST v1/push-notifications/token": return pushToken(r);
            case "GET v1/pregnancy": return currentPregnancy(user(r), "3100");
            case "PUT v1/pregnancy": return editPregnancy(r);
            case "GET v1/pregnancy/history": return list(user(r), "v1/pregnancy");
            case "GET v1/pregnancy/kicks": {
                User u = user(r);
                if (current(u) == null) throw new Failure(404, "3500", "Not pregnant");
                return list(u, "v1/pregnancy/kicks");
            }
            case "POST v1/pregnancy/kicks": return addKicks(r);
            case "DELETE v1/pregnancy/kicks": return deleteKicks(r);
            case "GET v1/pregnancy/contractions": {
                User u = user(r);
                if (current(u) == null) throw new Failure(404, "3900", "Not pregnant");
                return list(u, "v1/pregnancy/contractions");
            }
            case "POST v1/pregnancy/suitcases": return createSuitcase(r);
            case "GET v1/pregnancy/user-exams": return userExams(user(r));
            case "GET v1/pregnancy/share-page": return sharePage(r);
            case "POST v1/pregnancy/share-page": return createSharePage(r);
            case "PUT v1/pregnancy/share-page": return updateSharePage(r);
            case "POST v1/pregnancy/share-page/thanks": return addThank(r);
            case "GET v1/questions": return sharedList("v1/questions", null);
            case "GET v1/questions/mine": return sharedList("v1/questions", user(r));
            case "POST v1/questions": return addShared(r, "v1/questions", "1700", "1701");
            case "POST v1/post": return Web.object().put("id", addShared(r, "v1/post", null, null).path("id").asLong());
            case "POST v1/support/tickets": return submitTicket(r);
            case "GET v1/objects3d": {
                // Like v1/fitness, answered whatever the token: the app's callers (Get3dObjects,
                // FitnessRepositoryImpl) send a fixed text in its place.
                JsonNode all = catalogue("v1/objects3d");
                if (r.query.containsKey("count")) return Web.object().put("count", all.size());
                return all;
            }
            default: break;
        }
        if (m.equals("GET") && p.startsWith("v1/links/")) {
            boolean done = accounts.open(p.substring("v1/links/".length()));
            Web.text(r.exchange, done ? 200 : 404, done ? "Done." : "This link is not valid any more.");
            throw new Served();
        }
        if (m.equals("GET") && p.startsWith("v1/media/")) {
            byte[] bytes = Web.MEDIA.get(p.substring("v1/media/".length()));
            if (bytes == null) return null;
            Web.send(r.exchange, 200, "image/jpeg", bytes);
            throw new Served();
        }
        if (m.equals("GET") && p.equals("v2/dashboard")) return dashboard(r);
        if (m.equals("GET") && CATALOGUES.containsKey(p)) return catalogue(p);
        if (m.equals("GET") && p.matches("v1/shopping/selections/\\d+")) {
            return byId(catalogue("v1/shopping/selections"), Long.parseLong(p.substring(p.lastIndexOf('/') + 1)));
        }
        if (m.equals("GET") && p.matches("v1/prebirth/courses/\\d+/videos")) {
            JsonNode course = byId(catalogue("v1/prebirth/courses"), Long.parseLong(p.split("/")[3]));
            if (course == null) throw new Failure(404, "6200", "No such course");
            // A course that requires a login refuses a request without a known user (GetCourseVideoUrlsUnauthorized).
            if (accounts.byToken(r.header("token")) != null) user(r);
            else if (course.path("requires_login").asBoolean(true)) throw new Failure(401, "6201", "The course requires a login");
            return course.path("videos").isArray() ? course.path("videos") : Web.array();
        }
        if (p.startsWith("v1/push-notifications/status/")) return statusNotification(r, p);
        if (p.matches("v1/questions/\\d+(/.*)?")) return question(r, p);
        if (p.matches("v1/post/\\d+/(comment|like|dislike)")) return post(r, p);
        if (p.matches("v1/support/tickets/[^/]+(/messages)?")) return ticket(r, p);
        if (m.equals("DELETE") && p.matches("v1/pregnancy/share-page/thanks/\\d+")) return deleteThank(r, p);
        if (m.equals("PUT") && p.matches("v1/pregnancy/user-exams/\\d+")) return updateExam(r, p);
        return records(r, p);
    }

    // ---- accounts ------------------------------------------------------------------------------

    private JsonNode login(Web.Request r) {
        String email = r.field("email"), password = r.field("password");
        if (blank(email)) throw fail("1000", "Missing email");
        if (!email.matches(Accounts.EMAIL)) throw fail("1001", "Malformed email");
        if (blank(password)) throw fail("1002", "Missing password");
        User u = accounts.byEmail(email);
        if (u == null || !u.password.equals(password)) throw new Failure(401, "1003", "Invalid email or password");
        return Accounts.json(u, accounts.signIn(u));
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    /** Password rules of the app (imamma/validation/Password); the code for each broken rule. */
    private static String passwordProblem(String password, String tooShort, String invalid) {
        if (password.length() < 6) return tooShort;
        if (!password.matches(".*[a-z].*") || !password.matches(".*[A-Z].*") || !password.matches(".*[0-9].*")
                || !password.matches("\\S+")) return invalid;
        return null;
    }

    private String usernameProblem(String username, User self, String tooShort, String tooLong, String invalid, String taken) {
        if (username.length() < 3) return tooShort;
        if (username.length() > 15) return tooLong;
        if (!username.matches(Accounts.USERNAME)) return invalid;
        User other = accounts.byUsername(username);
        if (other != null && other != self) return taken;
        return null;
    }

    private JsonNode register(Web.Request r) {
        String email = r.field("email"), password = r.field("password"), confirm = r.field("confirm_password");
        String username = r.field("username"), birthdate = r.field("birthdate"), lang = r.field("lang");
        if (blank(email)) throw fail("1101", "Missing email");
        if (!email.matches(Accounts.EMAIL)) throw fail("1102", "Invalid email");
        if (accounts.byEmail(email) != null) throw fail("1103", "Email already present");
        if (blank(r.field("name"))) throw fail("1104", "Missing name");
        if (blank(r.field("surname"))) throw fail("1105", "Missing surname");
        if (blank(password)) throw fail("1106", "Missing password");
        String problem = passwordProblem(password, "1107", "1108");
        if (problem != null) throw fail(problem, "Password not allowed");
        if (blank(confirm)) throw fail("1116", "Missing password confirmation");
        if (!confirm.equals(password)) throw fail("1115", "Passwords do not match");
        if (blank(username)) throw fail("1109", "Missing username");
        problem = usernameProblem(username, null, "1110", "1111", "1112", "6303");
        if (problem != null) throw fail(problem, "Username not allowed");
        if (blank(birthdate)) throw fail("1113", "Missing birth date");
        if (!Web.isInteger(birthdate)) throw fail("1114", "Birth date is not an integer");
        if (blank(lang)) throw fail("1118", "Missing language");
        if (!lang.matches("[A-Za-z]{2}")) throw fail("1119", "Invalid language");
        if (!blank(r.form.get("picture"))) throw fail("1117", "Picture is not a file");
        User u = accounts.add();
        u.email = email;
        u.password = password;
        u.name = r.field("name");
        u.surname = r.field("surname");
        u.username = username;
        u.birthdate = Integer.valueOf(birthdate);
        u.lang = lang;
        u.town = r.field("town");
        u.province = r.field("province");
        u.country = r.field("country");
        u.address = r.field("address");
        if (Web.isInteger(r.field("genre"))) u.genre = Integer.parseInt(r.field("genre"));
        for (String flag : new String[]{"marketing_owner", "marketing_owner_for_thirds", "marketing_thirds",
                "user_profilation", "privacy_policy_rev_5_accepted"}) {
            if (r.field(flag) != null) u.flags.put(flag, "1".equals(r.field(flag)) || "true".equals(r.field(flag)));
        }
        // The app registers once its privacy pages are accepted: with rev. 5 accepted the policy is too.
        if (u.flags.path("privacy_policy_rev_5_accepted").asBoolean()) u.flags.put("policy_version_4_0", true);
        Web.Part picture = r.files.get("picture");
        if (picture != null && picture.data.length > 0) setPicture(u, picture.data);
        if (Web.isInteger(r.field("confirm_sms_id"))) accounts.confirmSms(u, Long.parseLong(r.field("confirm_sms_id")));
        sendVerification(u, r.host);
        return Accounts.json(u, accounts.signIn(u));
    }

    private void sendVerification(User u, String host) {
        String link = accounts.link(host, () -> u.flags.put("mail_verified", true));
        // No mail is sent here. The verification link is only written to the stub log, and opening
        // it through GET v1/links/... sets mail_verified on the user.
        StubServers.Log.line("E-mail to " + u.email + ": confirm your address at " + link);
    }

    private void setPicture(User u, byte[] bytes) {
        String name = u.id + "-" + java.util.HexFormat.of().formatHex(Accounts.randomBytes(4)) + ".jpg";
        Web.MEDIA.put(name, bytes);
        String url = "https://api.service.example/api/v1/media/" + name;
        ObjectNode pictures = Web.object();
        for (String size : new String[]{"300", "100", "50", "30"}) pictures.put(size, url);
        u.picture = pictures;
    }

    private JsonNode updateUser(Web.Request r) {
        User u = user(r);
        String email = r.field("email");
        if (email != null) {
            if (email.equalsIgnoreCase(u.email)) throw fail("1202", "Same email");
            if (!email.matches(Accounts.EMAIL)) throw fail("1203", "Malformed email");
            if (accounts.byEmail(email) != null) throw fail("1204", "Email already present");
        }
        String username = r.field("username");
        if (username != null && !username.equals(u.username)) {
            if (!u.flags.path("can_update_username").asBoolean()) throw fail("1201", "The username cannot be changed");
            String problem = usernameProblem(username, u, "1210", "1211", "1212", "1214");
            if (problem != null) throw fail(problem, "Username not allowed");
        }
        String[][] booleans = {{"marketing_owner", "1206"}, {"marketing_owner_for_thirds", "1206"},
                {"marketing_thirds", "1207"}, {"user_profilation", "1206"}, {"policy_version_4_0", "1206"},
                {"privacy_policy_rev_5_accepted", "1206"}, {"mcc_registration", "1216"},
                {"mcc_registration_success", "1217"}, {"mcc_thirds_auth", "1216"}, {"mcc_profilation_auth", "1216"},
                {"mcc_skipped", "1216"}, {"is_new_app", "1206"}, {"accept_15", "1206"}, {"accept_18", "1206"},
                {"use_18", "1206"}, {"newsletter", "1206"}};
        for (String[] b : booleans) {
            String v = r.field(b[0]);
            if (v != null && !v.matches("[01]|true|false")) throw fail(b[1], b[0] + " is not a boolean");
        }
        if (r.field("flow_duration") != null && !Web.isInteger(r.field("flow_duration"))) throw fail("1208", "flow_duration is not an integer");
        if (r.field("period_length") != null && !Web.isInteger(r.field("period_length"))) throw fail("1209", "period_length is not an integer");
        String smsId = r.field("confirm_sms_id");
        if (smsId != null && !(Web.isInteger(smsId) && accounts.confirmSms(u, Long.parseLong(smsId)))) {
            throw fail("1215", "Invalid SMS confirmation");
        }
        if (email != null) {
            u.email = email;
            u.flags.put("mail_verified", false);
            sendVerification(u, r.host);
        }
        if (username != null && !username.equals(u.username)) {
            u.username = username;
            u.flags.put("can_update_username", false);
        }
        for (String[] b : booleans) {
            String v = r.field(b[0]);
            if (v != null) u.flags.put(b[0].equals("mcc_skipped") ? "mcc_mcc_skipped" : b[0], v.equals("1") || v.equals("true"));
        }
        // A user who answered the rev. 5 pages has accepted rev. 5.
        if (u.flags.path("is_new_app").asBoolean()) u.flags.put("privacy_policy_rev_5_accepted", true);
        if (r.field("flow_duration") != null) u.flowDuration = Integer.valueOf(r.field("flow_duration"));
        if (r.field("period_length") != null) u.periodLength = Integer.valueOf(r.field("period_length"));
        return Accounts.json(u, r.header("token"));
    }

    private JsonNode deleteUser(Web.Request r) {
        User u = user(r);
        accounts.remove(u);
        records.remove(u.id);
        return Web.object();
    }

    private JsonNode verifyEmail(Web.Request r) {
        User u = user(r);
        sendVerification(u, r.host);
        return Web.object();
    }

    private JsonNode updatePassword(Web.Request r) {
        User u = user(r);
        String old = r.field("old_password"), neu = r.field("new_password"), confirm = r.field("confirm_new_password");
        if (blank(old)) throw fail("1501", "Missing old password");
        if (blank(neu)) throw fail("1502", "Missing new password");
        if (blank(confirm)) throw fail("1503", "Missing confirmation");
        String problem = passwordProblem(neu, "1504", "1505");
        if (problem != null) throw fail(problem, "Password not allowed");
        if (!old.equals(u.password)) throw fail("1506", "Wrong old password");
        if (!neu.equals(confirm)) throw fail("1507", "Passwords do not match");
        u.password = neu;
        return Web.object();
    }

    /** Asked before registration too (no token): the confirmation then goes with the sign-up. */
    private JsonNode validateNumber(Web.Request r) {
        User u = r.header("token") == null ? null : user(r);
        String number = r.field("number"), secure = r.field("sc_token");
        if (blank(number) || !number.matches(Accounts.PHONE)) throw fail("1301", "Invalid number");
        if (secure == null) throw fail("1302", "Missing security token");
        if (secure.isBlank()) throw fail("1303", "Malformed security token");
        User other = accounts.byPhone(number);
        if (other != null && other != u) throw fail("1304", "Number already present");
        Accounts.Sms sms = accounts.sendSms(u, number);
        // The OTP is handed back in the answer itself, so sign-up can be driven with no SMS going
        // out. The stub never sends a message to the number.
        return Web.object().put("otp", sms.otp).put("confirm_sms_id", sms.id);
    }

    private JsonNode validateEmail(Web.Request r) {
        String email = r.field("email");
        if (blank(email)) throw fail("6300", "Email required");
        if (!email.matches(Accounts.EMAIL)) throw fail("6301", "Invalid email");
        return Web.object().put("available", accounts.byEmail(email) == null);
    }

    private JsonNode validateUsername(Web.Request r) {
        String username = r.field("username");
        if (blank(username)) throw fail("1109", "Missing username");
        return Web.object().put("available", accounts.byUsername(username) == null);
    }

    private JsonNode picture(Web.Request r) {
        User u = user(r);
        Web.Part part = r.files.get("picture");
        if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
        if (part == null || part.data.length == 0) u.picture = null;
        else setPicture(u, part.data);
        return Accounts.json(u, r.header("token"));
    }

    private JsonNode forgotPassword(Web.Request r) {
        String email = r.field("email");
        if (blank(email)) throw fail("1400", "Missing email");
        if (!email.matches(Accounts.EMAIL)) throw fail("1401", "Malformed email");
        User u = accounts.byEmail(email);
        if (u == null) throw new Failure(404, "1402", "Email not found");
        String link = accounts.link(r.host, () -> {
            // The reset only takes effect when the logged link is opened. The new password is "Np"
            // plus eight digits, and it is written to the stub log rather than mailed.
            u.password = "Np" + Accounts.digits(8);
            StubServers.Log.line("New password of " + u.email + ": " + u.password);
        });
        StubServers.Log.line("E-mail to " + u.email + ": reset your password at " + link);
        return Web.object();
    }

    private JsonNode pushToken(Web.Request r) {
        String token = r.field("token");
        if (blank(token)) throw fail("1600", "Missing token");
        if (blank(r.field("os"))) throw fail("1601", "Missing os");
        if (!r.field("os").matches("android|ios")) throw fail("1602", "Invalid os");
        User u = Web.isInteger(r.field("user_id")) ? accounts.byId(Long.parseLong(r.field("user_id"))) : null;
        ObjectNode o = Web.object();
        r.form.forEach(o::put);
        Map<Long, ObjectNode> tokens = shared.computeIfAbsent("v1/push-notifications/token", k -> new LinkedHashMap<>());
        synchronized (tokens) {
            tokens.values().removeIf(t -> t.path("token").asText().equals(token));
            o.put("id", accounts.ids.incrementAndGet());
            if (u != null) o.put("owner", u.id);
            tokens.put(o.path("id").asLong(), o);
        }
        // The token is only kept and logged. This stub never delivers a push notification to it.
        StubServers.Log.line("Push token " + token + " registered for user " + r.field("user_id") + " (marketing " + r.field("marketing") + ")");
        return Web.object();
    }

    private JsonNode statusNotification(Web.Request r, String p) {
        String uid = p.substring("v1/push-notifications/status/".length());
        Map<Long, ObjectNode> scheduled = shared.computeIfAbsent("v1/push-notifications/status", k -> new LinkedHashMap<>());
        synchronized (scheduled) {
            scheduled.values().removeIf(n -> n.path("uid").asText().equals(uid)
                    && (r.method.equals("POST") || r.method.equals("DELETE") && (r.field("type") == null
                    || r.field("type").equals(n.path("type").asText()))));
            if (r.method.equals("POST")) {
                ObjectNode o = Web.object();
                r.form.forEach(o::put);
                o.put("uid", uid);
                o.put("id", accounts.ids.incrementAndGet());
                scheduled.put(o.path("id").asLong(), o);
                // A scheduled status notification is only stored and logged. Nothing is ever sent
                // at its "at" time.
                StubServers.Log.line("Status notification " + o.path("type").asText() + " of " + uid + " scheduled at "
                        + o.path("at").asText() + " for push token " + o.path("token").asText());
            } else if (r.method.equals("PUT")) {
                for (ObjectNode n : scheduled.values()) if (n.path("uid").asText().equals(uid)) n.put("token", r.field("token"));
            }
        }
        return Web.object();
    }

    private JsonNode notificationsRead(Web.Request r) {
        User u = user(r);
        String ids = r.field("notifications");
        if (ids == null) throw fail("2700", "Missing notifications");
        if (!ids.matches("\\[?\\s*\\d*(\\s*,\\s*\\d+)*\\s*]?")) throw fail("2701", "Notifications is not an array");
        Map<Long, ObjectNode> list = collection(u, "v1/users/notifications");
        synchronized (list) {
            for (String id : ids.replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (id.isEmpty()) continue;
                ObjectNode n = list.get(Long.parseLong(id));
                if (n != null) n.put("read", true);
            }
        }
        return Web.object();
    }

    // ---- catalogues ----------------------------------------------------------------------------

    static JsonNode catalogue(String path) {
        JsonNode n = Web.content(path + ".json");
        if (n != null) return n;
        // These two are maps; the other catalogues are lists.
        return path.equals("v1/fitness") || path.equals("v1/texts/info") ? Web.object() : Web.array();
    }

    /**
     * The dashboard for a status (and type, genre): the elements of content/v2/dashboard.json whose
     * "statuses", "types" and "genres" (when given) hold the asked values, in a v2 envelope.
     */
    private JsonNode dashboard(Web.Request r) {
        String status = r.query.get("status"), type = r.query.get("type"), genre = r.query.get("genre");
        if (blank(status)) throw fail("2300", "Missing status");
        if (!Web.isInteger(status)) throw fail("2301", "Invalid status");
        ArrayNode list = Web.array();
        for (JsonNode element : catalogue("v2/dashboard")) {
            if (holds(element, "statuses", status) && holds(element, "types", type) && holds(element, "genres", genre)) {
                ObjectNode e = element.deepCopy();
                e.remove(List.of("statuses", "types", "genres"));
                list.add(e);
            }
        }
        ObjectNode answer = Web.object();
        answer.putObject("data").set("list", list);
        answer.putArray("errors");
        answer.put("status_code", 200);
        return answer;
    }

    private static boolean holds(JsonNode element, String key, String value) {
        JsonNode allowed = element.get(key);
        if (allowed == null || value == null) return true;
        for (JsonNode a : allowed) if (a.asText().equals(value)) return true;
        return false;
    }

    private static JsonNode byId(JsonNode list, long id) {
        for (JsonNode n : list) if (n.path("id").asLong() == id) return n;
        return null;
    }

    private static JsonNode versioning() {
        ObjectNode o = Web.object();
        for (Map.Entry<String, String> c : CATALOGUES.entrySet()) {
            if (c.getValue() != null) o.put(c.getValue(), version(Web.content(c.getKey() + ".json")));
        }
        // The privacy policy version is fixed at 5 in this stub, not read from any content.
        o.put("privacy_policy", 5);
        o.put("baby_texts", version(Web.content("v2/baby-texts.json")));
        o.put("info_videos", version(Web.content("v2/videos.json")));
        return o;
    }

    /** A catalogue's version: changes when its content does. */
    private static int version(JsonNode content) {
        // The version is derived from the catalogue's JSON text, not kept as a counter. The hash
        // modulo 1,000,000 gives -999999..999999; abs and +1 bring it to 1..1000000, and 0 means
        // the file is missing. Editing a content file changes the version unless two texts happen
        // to hash alike.
        return content == null ? 0 : Math.abs(content.toString().hashCode() % 1_000_000) + 1;
    }

    // ---- records -------------------------------------------------------------------------------

    private Map<Long, ObjectNode> collection(User u, String path) {
        return records.computeIfAbsent(u.id, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(path, k -> new LinkedHashMap<>());
    }

    private ArrayNode list(User u, String path) {
        Map<Long, ObjectNode> c = collection(u, path);
        ArrayNode a = Web.array();
        synchronized (c) {
            c.values().forEach(a::add);
        }
        return a;
    }

    /** The record body: JSON as sent, or the form fields as strings. */
    private static ObjectNode body(Web.Request r) {
        JsonNode j = r.json();
        if (j instanceof ObjectNode) return (ObjectNode) j;
        ObjectNode o = Web.object();
        r.form.forEach(o::put);
        return o;
    }

    private static void check(Rules rules, ObjectNode body, boolean all) {
        if (rules == null) return;
        for (String[] f : rules.fields) {
            JsonNode v = body.get(f[0]);
            if (v == null || v.isNull()) {
                if (all) throw fail(f[1], "Missing " + f[0]);
            } else if (!f[2].isEmpty() && !Web.isInteger(v)) {
                throw fail(f[2], f[0] + " is not an integer");
            }
        }
    }

    private ObjectNode store(User u, String path, ObjectNode o) {
        Map<Long, ObjectNode> c = collection(u, path);
        long id = accounts.ids.incrementAndGet();
        o.put("id", id);
        if (!o.hasNonNull("created")) o.put("created", Web.now());
        synchronized (c) {
            c.put(id, o);
        }
        return o;
    }

    /** Each user's collections: GET lists, POST adds, PUT /{id} updates, DELETE /{id} removes. */
    private JsonNode records(Web.Request r, String p) {
        if (!p.startsWith("v1/")) return null;
        boolean item = p.matches(".*/\\d+");
        String path = item ? p.substring(0, p.lastIndexOf('/')) : p;
        User u = user(r);
        Rules rules = RULES.get(path);
        Map<Long, ObjectNode> c = collection(u, path);
        if (!item) {
            switch (r.method) {
                case "GET": return list(u, path);
                case "POST": {
                    ObjectNode o = body(r);
                    check(rules, o, true);
                    if (path.equals("v1/pregnancy") && current(u) != null) throw fail("2819", "Already pregnant");
                    if (path.equals("v1/pregnancy/contractions")) {
                        ObjectNode pregnancy = current(u);
                        if (pregnancy == null) throw fail("3711", "Not pregnant");
                        if (!o.hasNonNull("pregnancy_id") || o.path("pregnancy_id").asLong() == 0) o.put("pregnancy_id", pregnancy.path("id").asLong());
                    }
                    o.remove("id");
                    return store(u, path, o);
                }
                default: return null;
            }
        }
        long id = Long.parseLong(p.substring(p.lastIndexOf('/') + 1));
        synchronized (c) {
            ObjectNode o = c.get(id);
            String code = rules == null ? null : r.method.equals("PUT") ? rules.editNotFound : rules.notFound;
            if (o == null) throw new Failure(404, code != null ? code : "-1", "No such record");
            switch (r.method) {
                case "GET": return o;
                case "PUT": {
                    ObjectNode change = body(r);
                    check(rules, change, false);
                    change.remove("id");
                    o.setAll(change);
                    return o;
                }
                case "DELETE": {
                    c.remove(id);
                    return Web.object();
                }
                default: return null;
            }
        }
    }

    /** The user's ongoing pregnancy (not ended), or null. */
    private ObjectNode current(User u) {
        Map<Long, ObjectNode> c = collection(u, "v1/pregnancy");
        synchronized (c) {
            ObjectNode last = null;
            for (ObjectNode o : c.values()) if (!o.path("ended").asBoolean(false)) last = o;
            return last;
        }
    }

    private JsonNode currentPregnancy(User u, String code) {
        ObjectNode o = current(u);
        if (o == null) throw new Failure(404, code, "Not pregnant");
        return o;
    }

    private JsonNode editPregnancy(Web.Request r) {
        User u = user(r);
        ObjectNode o = current(u);
        if (o == null) throw new Failure(404, "2901", "Not pregnant");
        ObjectNode change = body(r);
        if (change.has("start_date") && !Web.isInteger(change.get("start_date"))) throw fail("2902", "start_date is not an integer");
        change.remove("id");
        synchronized (collection(u, "v1/pregnancy")) {
            // The body is the whole pregnancy: a field it leaves out (the app's converter drops nulls) is cleared.
            JsonNode id = o.get("id");
            o.removeAll();
            o.setAll(change);
            o.set("id", id);
        }
        return o;
    }

    private JsonNode addKicks(Web.Request r) {
        User u = user(r);
        JsonNode dates = body(r).get("dates");
        if (dates == null || dates.isNull() || dates.isArray() && dates.isEmpty()) throw fail("3401", "Missing dates");
        if (!dates.isArray()) throw fail("3402", "Invalid dates");
        for (JsonNode d : dates) if (!Web.isInteger(d)) throw fail("3402", "Invalid dates");
        ObjectNode pregnancy = current(u);
        if (pregnancy == null) throw fail("3406", "Not pregnant");
        ArrayNode added = Web.array();
        for (JsonNode d : dates) {
            long date = d.asLong();
            ObjectNode kick = Web.object();
            kick.put("day", date - Math.floorMod(date, 86400));
            kick.put("date", date);
            kick.put("pregnancy_id", pregnancy.path("id").asLong());
            added.add(store(u, "v1/pregnancy/kicks", kick));
        }
        return added;
    }

    private JsonNode deleteKicks(Web.Request r) {
        User u = user(r);
        String ids = r.field("ids");
        if (blank(ids)) throw fail("3601", "Missing ids");
        if (!ids.matches("\\d+(,\\d+)*")) throw fail("3602", "Invalid ids");
        Map<Long, ObjectNode> c = collection(u, "v1/pregnancy/kicks");
        synchronized (c) {
            for (String id : ids.split(",")) if (!c.containsKey(Long.parseLong(id))) throw fail("3602", "Invalid ids");
            for (String id : ids.split(",")) c.remove(Long.parseLong(id));
        }
        return Web.object();
    }

    private JsonNode createSuitcase(Web.Request r) {
        User u = user(r);
        ObjectNode body = body(r);
        if (blank(body.path("name").asText(null))) throw fail("4901", "Missing name");
        long presetId = body.path("preset_id").asLong(0);
        if (presetId == 0) throw fail("4902", "No preset selected");
        JsonNode preset = byId(catalogue("v1/pregnancy/suitcases/presets"), presetId);
        if (preset == null) throw fail("4903", "Invalid preset");
        ObjectNode s = Web.object();
        s.put("name", body.path("name").asText());
        s.put("color", preset.path("color").asText("#F8BBD0"));
        s.put("created", Web.now());
        ArrayNode elements = s.putArray("elements");
        for (JsonNode e : preset.path("elements")) {
            ObjectNode element = Web.object();
            element.put("id", accounts.ids.incrementAndGet());
            element.put("element", e.path("element").asText());
            element.put("link", e.path("link").asText(""));
            element.put("user_selected", false);
            element.put("created", Web.now());
            elements.add(element);
        }
        ObjectNode pregnancy = current(u);
        if (pregnancy != null) s.put("pregnancy_id", pregnancy.path("id").asLong());
        return store(u, "v1/pregnancy/suitcases", s);
    }

    /** One exam record per exam of the catalogue for the ongoing pregnancy, made when first asked. */
    private JsonNode userExams(User u) {
        ObjectNode pregnancy = current(u);
        if (pregnancy == null) return Web.array();
        long pregnancyId = pregnancy.path("id").asLong();
        Map<Long, ObjectNode> c = collection(u, "v1/pregnancy/user-exams");
        ArrayNode a = Web.array();
        for (JsonNode exam : catalogue("v1/pregnancy/exams")) {
            ObjectNode found = null;
            synchronized (c) {
                for (ObjectNode o : c.values()) {
                    if (o.path("pregnancy_id").asLong() == pregnancyId && o.path("exam_id").asLong() == exam.path("id").asLong()) found = o;
                }
            }
            if (found == null) {
                found = Web.object();
                found.put("pregnancy_id", pregnancyId);
                found.put("exam_id", exam.path("id").asLong());
                found.put("done", false);
                store(u, "v1/pregnancy/user-exams", found);
                found.remove("created");
            }
            a.add(found);
        }
        return a;
    }

    private JsonNode updateExam(Web.Request r, String p) {
        User u = user(r);
        Map<Long, ObjectNode> c = collection(u, "v1/pregnancy/user-exams");
        synchronized (c) {
            ObjectNode o = c.get(Long.parseLong(p.substring(p.lastIndexOf('/') + 1)));
            if (o == null) throw new Failure(404, "-1", "No such exam");
            o.put("done", body(r).path("done").asBoolean());
            return o;
        }
    }

    // ---- share page ----------------------------------------------------------------------------

    private ObjectNode pregnancyOf(User u, String id, String missingCode) {
        ObjectNode ongoing = blank(id) ? current(u) : null;
        if (ongoing != null) return ongoing;
        if (!Web.isInteger(id)) throw new Failure(404, missingCode, "Pregnancy not found");
        Map<Long, ObjectNode> c = collection(u, "v1/pregnancy");
        synchronized (c) {
            ObjectNode o = c.get(Long.parseLong(id));
            if (o == null) throw new Failure(404, missingCode, "Pregnancy not found");
            return o;
        }
    }

    private ObjectNode pageOf(User u, long pregnancyId) {
        Map<Long, ObjectNode> pages = collection(u, "v1/pregnancy/share-page");
        synchronized (pages) {
            for (ObjectNode page : pages.values()) if (page.path("pregnancy").path("id").asLong() == pregnancyId) return page;
        }
        return null;
    }

    private static boolean validTheme(String theme) {
        return theme.matches("yellow|green|blue|pink|purple");
    }

    private JsonNode sharePage(Web.Request r) {
        User u = user(r);
        ObjectNode pregnancy = pregnancyOf(u, r.field("pregnancy_id"), "5701");
        ObjectNode page = pageOf(u, pregnancy.path("id").asLong());
        if (page == null) throw new Failure(404, "5702", "Page not found");
        return page;
    }

    private JsonNode createSharePage(Web.Request r) {
        User u = user(r);
        ObjectNode pregnancy = pregnancyOf(u, r.field("pregnancy_id"), "5802");
        String theme = r.field("theme"), allow = r.field("allow_thanks"), link = r.field("link_baby_registry");
        if (blank(theme)) throw fail("5803", "Missing theme");
        if (!validTheme(theme)) throw fail("5804", "Invalid theme");
        if (blank(allow)) throw fail("5805", "Missing allow_thanks");
        if (!allow.matches("true|false|0|1")) throw fail("5806", "allow_thanks is not a boolean");
        if (!blank(link) && !link.matches("https?://\\S+")) throw fail("5807", "Invalid birth list url");
        long pregnancyId = pregnancy.path("id").asLong();
        if (pageOf(u, pregnancyId) != null) throw fail("5808", "Page already exists");
        ObjectNode page = Web.object();
        String code = java.util.HexFormat.of().formatHex(Accounts.randomBytes(6));
        page.put("theme", theme);
        page.put("link_baby_registry", blank(link) ? null : link);
        page.put("relatives_link", "https://app-site.example/share/" + code + "?to=relatives");
        page.put("others_link", "https://app-site.example/share/" + code + "?to=others");
        page.put("active", false);
        page.put("allow_thanks", allow.matches("true|1"));
        page.put("otp", Accounts.digits(6));
        page.putNull("otp_confirmed_at");
        page.putObject("pregnancy").put("id", pregnancyId);
        page.putArray("thanks");
        // The share page OTP is only written to the stub log, for whoever drives the app to read
        // and confirm.
        StubServers.Log.line("Share page OTP for " + u.email + ": " + page.path("otp").asText());
        store(u, "v1/pregnancy/share-page", page).remove("created");
        return page;
    }

    private JsonNode updateSharePage(Web.Request r) {
        User u = user(r);
        ObjectNode pregnancy = pregnancyOf(u, r.field("pregnancy_id"), "5901");
        ObjectNode page = pageOf(u, pregnancy.path("id").asLong());
        if (page == null) throw new Failure(404, "5902", "Page not found");
        String theme = r.field("theme"), allow = r.field("allow_thanks"), active = r.field("active"), link = r.field("link_baby_registry");
        if (theme != null && !validTheme(theme)) throw fail("5903", "Invalid theme");
        if (allow != null && !allow.matches("true|false|0|1")) throw fail("5904", "allow_thanks is not a boolean");
        if (active != null && !active.matches("true|false|0|1")) throw fail("5905", "active is not a boolean");
        if (!blank(link) && !link.matches("https?://\\S+")) throw fail("5906", "Invalid birth list url");
        synchronized (collection(u, "v1/pregnancy/share-page")) {
            if (theme != null) page.put("theme", theme);
            if (allow != null) page.put("allow_thanks", allow.matches("true|1"));
            if (active != null) page.put("active", active.matches("true|1"));
            if (link != null) page.put("link_baby_registry", blank(link) ? null : link);
            if (Web.isInteger(r.field("otp_confirmed_at"))) page.put("otp_confirmed_at", Long.parseLong(r.field("otp_confirmed_at")));
        }
        return page;
    }

    private JsonNode addThank(Web.Request r) {
        User u = user(r);
        ObjectNode pregnancy = pregnancyOf(u, r.field("pregnancy_id"), "6001");
        ObjectNode page = pageOf(u, pregnancy.path("id").asLong());
        if (page == null) throw new Failure(404, "6002", "Page not found");
        String comment = r.field("comment");
        if (blank(comment)) throw fail("6003", "Missing comment");
        if (comment.length() > 500) throw fail("6004", "Comment too long");
        if (comment.trim().length() < 2) throw fail("6005", "Comment too short");
        ObjectNode thank = Web.object();
        thank.put("id", accounts.ids.incrementAndGet());
        thank.put("users_pregnancy_share_page_id", page.path("id").asLong());
        thank.put("comment", comment);
        thank.put("created", Web.now());
        synchronized (collection(u, "v1/pregnancy/share-page")) {
            ((ArrayNode) page.get("thanks")).add(thank);
        }
        return thank;
    }

    private JsonNode deleteThank(Web.Request r, String p) {
        User u = user(r);
        long id = Long.parseLong(p.substring(p.lastIndexOf('/') + 1));
        Map<Long, ObjectNode> pages = collection(u, "v1/pregnancy/share-page");
        synchronized (pages) {
            for (ObjectNode page : pages.values()) {
                for (Iterator<JsonNode> it = page.get("thanks").iterator(); it.hasNext(); ) {
                    if (it.next().path("id").asLong() == id) {
                        it.remove();
                        return Web.object();
                    }
                }
            }
        }
        throw new Failure(404, "6101", "Thanks not found");
    }

    // ---- shared records: questions and answers, posts, tickets ---------------------------------

    private Map<Long, ObjectNode> shared(String path) {
        return shared.computeIfAbsent(path, k -> new LinkedHashMap<>());
    }

    private static ObjectNode author(User u) {
        ObjectNode a = Web.object();
        a.put("id", u.id);
        a.put("username", u.username == null ? "" : u.username);
        a.put("picture", u.picture == null ? "" : u.picture.path("100").asText());
        // Every author gets ranking 1 in this stub; no ranking is computed.
        a.put("ranking", 1);
        return a;
    }

    /** A question as the app's Question reads it: its answers counted, not listed. */
    private static ObjectNode shownQuestion(ObjectNode q) {
        ObjectNode o = q.deepCopy();
        o.put("comments", o.remove("answers").size());
        return o;
    }

    /** An answer as the asking user sees it: counts and whether they liked or disliked it. */
    private static ObjectNode shownAnswer(JsonNode a, User viewer) {
        ObjectNode o = a.deepCopy();
        JsonNode likers = o.remove("likers"), dislikers = o.remove("dislikers");
        o.put("likes", likers.size());
        o.put("dislikes", dislikers.size());
        o.put("hasLoggedUserLike", holdsId(likers, viewer.id));
        o.put("hasLoggedUserDislike", holdsId(dislikers, viewer.id));
        return o;
    }

    private static boolean holdsId(JsonNode ids, long id) {
        for (JsonNode n : ids) if (n.asLong() == id) return true;
        return false;
    }

    private JsonNode sharedList(String path, User owner) {
        Map<Long, ObjectNode> c = shared(path);
        ArrayNode a = Web.array();
        synchronized (c) {
            List<ObjectNode> all = new ArrayList<>(c.values());
            java.util.Collections.reverse(all);
            for (ObjectNode o : all) if (owner == null || o.path("user").path("id").asLong() == owner.id) a.add(shownQuestion(o));
        }
        return a;
    }

    private ObjectNode addShared(Web.Request r, String path, String missing, String tooLong) {
        User u = path.equals("v1/post") ? accounts.byToken(r.header("token")) : user(r);
        String content = r.field("content");
        if (missing != null && blank(content)) throw fail(missing, "Missing content");
        if (tooLong != null && content.length() > 2000) throw fail(tooLong, "Content too long");
        ObjectNode o = Web.object();
        o.put("id", accounts.ids.incrementAndGet());
        o.put("content", content);
        o.put("category", r.field("category") == null ? "" : r.field("category"));
        o.put("created", Web.now());
        if (u != null) o.set("user", author(u));
        Web.Part image = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (image != null && image.data.length > 0) {
            String name = "q" + o.path("id").asLong() + ".jpg";
            Web.MEDIA.put(name, image.data);
            o.put("image", "https://api.service.example/api/v1/media/" + name);
        }
        o.putArray("answers");
        Map<Long, ObjectNode> c = shared(path);
        synchronized (c) {
            c.put(o.path("id").asLong(), o);
        }
        return path.equals("v1/questions") ? shownQuestion(o) : o;
    }

    private JsonNode question(Web.Request r, String p) {
        User u = user(r);
        String[] s = p.split("/");
        Map<Long, ObjectNode> c = shared("v1/questions");
        synchronized (c) {
            ObjectNode q = c.get(Long.parseLong(s[2]));
            if (q == null) {
                String code = s.length == 4 && s[3].equals("answers") ? (r.method.equals("POST") ? "1800" : "2000")
                        : s.length == 6 && s[5].equals("like") ? "2100" : s.length == 6 && s[5].equals("dislike") ? "2200" : "-1";
                throw new Failure(404, code, "Question does not exist");
            }
            if (s.length == 3) {
                if (r.method.equals("GET")) return shownQuestion(q);
                if (r.method.equals("DELETE")) {
                    if (q.path("user").path("id").asLong() != u.id) throw new Failure(403, "-1", "Not your question");
                    c.remove(q.path("id").asLong());
                    return Web.object();
                }
                return null;
            }
            if (s[3].equals("report") && s.length == 4) {
                // A report is only logged. The question stays listed and nothing else changes.
                StubServers.Log.line("Question " + s[2] + " reported by " + u.id + ": " + r.field("reason"));
                return Web.object();
            }
            ArrayNode answers = (ArrayNode) q.get("answers");
            if (s[3].equals("answers") && s.length == 4) {
                if (r.method.equals("GET")) {
                    ArrayNode shown = Web.array();
                    for (JsonNode a : answers) shown.add(shownAnswer(a, u));
                    return shown;
                }
                String content = r.field("content");
                if (blank(content)) throw fail("1801", "Missing content");
                if (content.length() > 2000) throw fail("1802", "Content too long");
                ObjectNode a = Web.object();
                a.put("id", accounts.ids.incrementAndGet());
                a.put("content", content);
                a.put("created", Web.now());
                a.set("user", author(u));
                a.putArray("likers");
                a.putArray("dislikers");
                answers.add(a);
                return shownAnswer(a, u);
            }
            if (s.length == 6 && s[3].equals("answers")) {
                ObjectNode answer = null;
                for (JsonNode a : answers) if (a.path("id").asText().equals(s[4])) answer = (ObjectNode) a;
                boolean like = s[5].equals("like");
                if (s[5].equals("report")) {
                    if (answer == null) throw new Failure(404, "-1", "Answer does not exist");
                    StubServers.Log.line("Answer " + s[4] + " reported by " + u.id + ": " + r.field("reason"));
                    return Web.object();
                }
                if (answer == null) throw new Failure(404, like ? "2100" : "2200", "Answer does not exist");
                if (answer.path("user").path("id").asLong() == u.id) throw fail(like ? "2102" : "2202", "Own answer");
                for (String key : new String[]{"likers", "dislikers"}) {
                    ArrayNode list = (ArrayNode) answer.get(key);
                    for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).asLong() == u.id) list.remove(i);
                }
                ((ArrayNode) answer.get(like ? "likers" : "dislikers")).add(u.id);
                return Web.object();
            }
        }
        return null;
    }

    private JsonNode post(Web.Request r, String p) {
        String[] s = p.split("/");
        Map<Long, ObjectNode> c = shared("v1/post");
        synchronized (c) {
            ObjectNode post = c.get(Long.parseLong(s[2]));
            if (post == null) throw new Failure(404, "-1", "Post does not exist");
            if (s[3].equals("comment")) {
                ObjectNode comment = Web.object();
                comment.put("id", accounts.ids.incrementAndGet());
                comment.put("content", r.field("content"));
                ((ArrayNode) post.withArray("comments")).add(comment);
                return Web.object().put("id", comment.path("id").asLong());
            }
            String key = s[3].equals("like") ? "likes" : "dislikes";
            post.put(key, post.path(key).asInt() + 1);
            return Web.object();
        }
    }

    private JsonNode submitTicket(Web.Request r) {
        User u = user(r);
        String request = r.field("request");
        if (blank(request)) throw fail("2400", "Missing request");
        ObjectNode t = Web.object();
        t.put("reference_id", "T" + accounts.ids.incrementAndGet());
        t.put("request", request);
        t.put("state", "open");
        t.putNull("closed");
        t.putArray("messages");
        store(u, "v1/support/tickets", t);
        // The ticket is only logged. This stub never adds a support reply, so every message in it
        // has is_support_response false and the state stays "open".
        StubServers.Log.line("Support ticket " + t.path("reference_id").asText() + " from " + u.email + ": " + request);
        return t;
    }

    private JsonNode ticket(Web.Request r, String p) {
        User u = user(r);
        String[] s = p.split("/");
        ObjectNode ticket = null;
        for (Map<String, Map<Long, ObjectNode>> all : records.values()) {
            Map<Long, ObjectNode> c = all.get("v1/support/tickets");
            if (c == null) continue;
            synchronized (c) {
                for (ObjectNode t : c.values()) if (t.path("reference_id").asText().equals(s[3])) ticket = t;
            }
        }
        boolean message = s.length == 5;
        if (ticket == null) throw new Failure(404, message ? "2500" : "2600", "Ticket does not exist");
        if (!list(u, "v1/support/tickets").toString().contains("\"" + s[3] + "\"")) {
            throw new Failure(403, message ? "2503" : "2601", "Not your ticket");
        }
        if (!message) return ticket;
        String text = r.field("message");
        if (blank(text)) throw fail("2501", "Empty message");
        if ("closed".equals(ticket.path("state").asText())) throw fail("2502", "Ticket closed");
        ObjectNode m = Web.object();
        m.put("message", text);
        m.put("created", Web.now());
        m.put("is_support_response", false);
        m.putNull("attachment");
        ((ArrayNode) ticket.get("messages")).add(m);
        return m;
    }

    static String utf8(byte[] b) { return new String(b, StandardCharsets.UTF_8); }
}
