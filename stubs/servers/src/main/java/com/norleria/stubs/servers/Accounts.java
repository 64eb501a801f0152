/*
 * The accounts behind the stand-in backend (no product server stands here): users, their sign-in
 * tokens, pending phone confirmations and one-time links, kept in memory and shared by the v1 and v2
 * backends and the chat servers. Rules follow the app's own checks (imamma/validation).
 */
package com.norleria.stubs.servers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Accounts {
    static final String EMAIL = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
    static final String USERNAME = "[a-zA-Z][a-zA-Z0-9]*";
    static final String PHONE = "\\+?[0-9][0-9 ]*";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] COLORS = {"#E57373", "#64B5F6", "#81C784", "#FFB74D", "#BA68C8", "#4DB6AC"};

    final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Map<Long, Sms> sms = new LinkedHashMap<>();
    private final Map<String, Runnable> links = new LinkedHashMap<>();

    static final class User {
        final long id;
        String email, password, name, surname, username, lang = "it", phone = "";
        Integer birthdate, flowDuration, periodLength;
        String town, province, country, address;
        int genre;
        ObjectNode picture;
        final ObjectNode flags = Web.object();
        final String chatId;
        final String color;

        User(long id) {
            this.id = id;
            chatId = HexFormat.of().formatHex(randomBytes(12));
            color = COLORS[(int) (id % COLORS.length)];
            flags.put("mail_verified", false);
            flags.put("sms_confirmed", false);
            flags.put("can_update_username", true);
            flags.put("is_banned", false);
        }

        /** Banned by its flag, or named by the setting STUB_BANNED_USER (an e-mail; or the system property stub.banned.user). */
        boolean banned() {
            String named = System.getenv().getOrDefault("STUB_BANNED_USER", System.getProperty("stub.banned.user"));
            return flags.path("is_banned").asBoolean() || email != null && email.equalsIgnoreCase(named);
        }

        /** Rev. 5 of the privacy policy refused, named by the setting STUB_REV5_REFUSED (an e-mail; or the system property stub.rev5.refused), until the user answers its pages (is_new_app). */
        boolean rev5Refused() {
            String named = System.getenv().getOrDefault("STUB_REV5_REFUSED", System.getProperty("stub.rev5.refused"));
            return email != null && email.equalsIgnoreCase(named) && !flags.path("is_new_app").asBoolean();
        }
    }

    static final class Sms {
        final long id;
        final User user;
        final String number, otp;

        Sms(long id, User user, String number, String otp) {
            this.id = id;
            this.user = user;
            this.number = number;
            this.otp = otp;
        }
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    synchronized User add() {
        User u = new User(ids.incrementAndGet());
        users.put(u.id, u);
        return u;
    }

    synchronized void remove(User u) {
        users.remove(u.id);
        tokens.values().removeIf(x -> x == u);
    }

    synchronized User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    synchronized User byUsername(String username) {
        for (User u : users.values()) if (u.username != null && u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    synchronized User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone) && u.flags.path("sms_confirmed").asBoolean()) return u;
        return null;
    }

    synchronized User byId(long id) { return users.get(id); }

    synchronized User byToken(String token) { return token == null ? null : tokens.get(token); }

    synchronized String signIn(User u) {
        String token = HexFormat.of().formatHex(randomBytes(20));
        tokens.put(token, u);
        return token;
    }

    synchronized void signOut(String token) { tokens.remove(token); }

    synchronized Sms sendSms(User u, String number) {
        Sms s = new Sms(ids.incrementAndGet(), u, number, digits(5));
        sms.put(s.id, s);
        StubServers.Log.line("SMS to " + number + (u == null ? "" : " (user " + u.id + ")") + ": confirmation code " + s.otp + ", confirm_sms_id " + s.id);
        return s;
    }

    /** Confirms the number of a pending SMS for its user; false when there is none. */
    synchronized boolean confirmSms(User u, long smsId) {
        Sms s = sms.get(smsId);
        if (s == null || (s.user != null && s.user != u)) return false;
        sms.remove(smsId);
        u.phone = s.number;
        u.flags.put("sms_confirmed", true);
        return true;
    }

    /** A link that does its work once when opened; written to the log as the e-mail would carry it. */
    synchronized String link(String host, Runnable work) {
        String code = HexFormat.of().formatHex(randomBytes(16));
        links.put(code, work);
        return "https://" + host + "/api/v1/links/" + code;
    }

    synchronized boolean open(String code) {
        Runnable work = links.remove(code);
        if (work == null) return false;
        work.run();
        return true;
    }

    /** The user as the app's User model reads it (models/domain/auth). */
    static ObjectNode json(User u, String token) {
        ObjectNode o = Web.object();
        o.put("id", u.id);
        o.put("email", u.email);
        o.put("name", u.name);
        o.put("surname", u.surname);
        o.put("phone", u.phone);
        o.set("picture", u.picture);
        o.put("token", token == null ? "" : token);
        ObjectNode lang = o.putObject("lang");
        lang.put("lang_id", "en".equals(u.lang) ? 2 : 1);
        lang.put("lang", u.lang);
        ObjectNode profile = o.putObject("profile");
        profile.put("username", u.username == null ? "" : u.username);
        profile.put("flow_duration", u.flowDuration);
        profile.put("period_length", u.periodLength);
        profile.put("province", u.province);
        profile.put("town", u.town);
        profile.put("country", u.country);
        profile.put("birthdate", u.birthdate);
        profile.put("genre", u.genre);
        ObjectNode role = o.putObject("role");
        role.put("role_id", 1);
        role.put("role", "user");
        ObjectNode flags = u.flags.deepCopy().put("is_banned", u.banned());
        if (u.rev5Refused()) flags.put("privacy_policy_rev_5_accepted", false);
        o.set("flags", flags);
        ObjectNode rank = o.putObject("rank");
        rank.put("points", 0);
        rank.put("level", 1);
        rank.put("percentage_achieved", 0.0);
        ObjectNode next = rank.putObject("next_level");
        next.put("from", 100);
        next.put("level", 2);
        o.putArray("notifications");
        return o;
    }
}
