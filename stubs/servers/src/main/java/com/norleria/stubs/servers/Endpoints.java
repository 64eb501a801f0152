/*
 * Stand-ins for the small outside endpoints the app calls:
 * - video tracking (tracking-api.example/prod/track, network/api/VideoApi) and the second-hand
 *   tracking (tracking.example/mobiletrack, subito): each record is checked and written to the log;
 * - the second-hand shop's page (ab-test.shop.example, SecondHandProductsViewModel): a plain page;
 * - reverse geocoding (api.bigdatacloud.net/data/reverse-geocode-client, network/api/GeocodingApi):
 *   the nearest place of content/places.json;
 * - the partner-club sign-up form (www.mammacheclub.com/mammacheclub/ws/registrazione.asp,
 *   network/api/MccApi): members kept in memory, an e-mail signs up once;
 * - the Unleash feature-flag API (gitlab.com/api/v4/feature_flags/unleash/<project>/client/features,
 *   the Unleash client stand-in): the toggles of content/unleash-features.json;
 * - AWS Cognito Identity (GetId, GetCredentialsForIdentity; AWSMobileClient) and Kinesis Firehose
 *   (PutRecordBatch; the KinesisFirehoseRecorder stand-in): identities and short-lived keys made
 *   here, the records written to firehose-<stream>.log in the stand-ins' folder.
 */
package com.norleria.stubs.servers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Endpoints implements StubServers.Handler {
    static final List<String> HOSTS = List.of("tracking-api.example", "tracking.example", "api.bigdatacloud.net",
            "www.mammacheclub.com", "gitlab.com", "cognito-identity.eu-central-1.amazonaws.com",
            "cognito-identity.us-east-1.amazonaws.com", "firehose.eu-central-1.amazonaws.com",
            "firehose.us-east-1.amazonaws.com", "ab-test.shop.example");

    private final Accounts accounts;
    private final Map<String, ObjectNode> members = new ConcurrentHashMap<>();
    private final Map<String, String> identities = new ConcurrentHashMap<>();

    Endpoints(Accounts accounts) {
        this.accounts = accounts;
    }

    @Override
    public void handle(Web.Request r) throws IOException {
        String p = r.path;
        if (r.host.startsWith("firehose.")) {
            firehose(r);
        } else if (r.host.startsWith("cognito-identity.")) {
            cognito(r);
        } else if (r.host.equals("tracking-api.example") && p.equals("/prod/track") && r.method.equals("POST")) {
            JsonNode body = r.json();
            if (body == null || !body.has("video_id") || !body.has("action")) {
                Web.json(r.exchange, 400, Web.object().put("message", "video_id and action are required"));
                return;
            }
            StubServers.Log.line("Video tracking: " + body);
            Web.json(r.exchange, 200, Web.object().put("message", "tracked"));
        } else if (r.host.equals("tracking.example") && p.equals("/mobiletrack") && r.method.equals("POST")) {
            JsonNode body = r.json();
            String secret = r.header("secret");
            if (secret == null || secret.isBlank()) {
                Web.json(r.exchange, 401, Web.object().put("message", "Missing secret"));
                return;
            }
            if (body == null || !body.hasNonNull("sessionId") || !body.hasNonNull("page") || !Web.isInteger(body.get("duration"))) {
                Web.json(r.exchange, 400, Web.object().put("message", "sessionId, page and duration are required"));
                return;
            }
            StubServers.Log.line("Second-hand tracking: " + body);
            Web.json(r.exchange, 200, Web.object().put("message", "tracked"));
        } else if (r.host.equals("ab-test.shop.example") && r.method.equals("GET")) {
            Web.send(r.exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><p>Stand-in second-hand shop, page "
                    + r.query.getOrDefault("page", "").replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        } else if (r.host.equals("api.bigdatacloud.net") && p.equals("/data/reverse-geocode-client")) {
            geocode(r);
        } else if (r.host.equals("www.mammacheclub.com") && p.equals("/mammacheclub/ws/registrazione.asp") && r.method.equals("POST")) {
            partnerClub(r);
        } else if (r.host.equals("gitlab.com") && p.matches("/api/v4/feature_flags/unleash/[^/]+/client/features")) {
            JsonNode features = Web.content("unleash-features.json");
            // The project in the path is ignored, so every project gets the same toggles, unlike
            // GitLab, which serves each project's own flags.
            Web.json(r.exchange, 200, features != null ? features : Web.object().put("version", 1).set("features", Web.array()));
        } else {
            Web.text(r.exchange, 404, "Not found");
        }
    }

    private void geocode(Web.Request r) throws IOException {
        String lat = r.query.get("latitude"), lon = r.query.get("longitude");
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lon);
        } catch (RuntimeException e) {
            Web.json(r.exchange, 400, Web.object().put("status", 400).put("description", "latitude and longitude are required"));
            return;
        }
        JsonNode best = null;
        double bestDistance = Double.MAX_VALUE;
        // The answer comes from the nearest entry of a local list and carries only a few fields,
        // while the BigDataCloud service looks the point up in its own data and returns more
        // fields.
        JsonNode places = Web.content("places.json");
        if (places != null) {
            for (JsonNode place : places) {
                double d = distance(la, lo, place.path("latitude").asDouble(), place.path("longitude").asDouble());
                if (d < bestDistance) {
                    bestDistance = d;
                    best = place;
                }
            }
        }
        ObjectNode o = Web.object();
        o.put("latitude", la);
        o.put("longitude", lo);
        o.put("localityLanguageRequested", r.query.getOrDefault("localityLanguage", "en"));
        o.put("countryCode", best == null ? "" : best.path("countryCode").asText());
        o.put("countryName", best == null ? "" : best.path("countryName").asText());
        o.put("principalSubdivision", best == null ? "" : best.path("principalSubdivision").asText());
        o.put("city", best == null || bestDistance > 50 ? "" : best.path("city").asText());
        o.put("locality", best == null || bestDistance > 50 ? "" : best.path("city").asText());
        Web.json(r.exchange, 200, o);
    }

    /** Great-circle distance in kilometres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void partnerClub(Web.Request r) throws IOException {
        ObjectNode answer = Web.object();
        for (String field : new String[]{"Nome", "Cognome", "Email", "Password", "DataNascita"}) {
            String v = r.field(field);
            if (v == null || v.isBlank()) {
                answer.putNull("idUtente").putNull("UtenteUID").put("valid", false).put("error", "Missing " + field);
                Web.json(r.exchange, 200, answer);
                return;
            }
        }
        String email = r.field("Email").toLowerCase();
        if (!email.matches(Accounts.EMAIL) || members.containsKey(email)) {
            answer.putNull("idUtente").putNull("UtenteUID").put("valid", false)
                    .put("error", members.containsKey(email) ? "Already registered" : "Invalid e-mail");
            Web.json(r.exchange, 200, answer);
            return;
        }
        ObjectNode member = Web.object();
        r.form.forEach(member::put);
        member.remove("Password");
        member.put("idUtente", String.valueOf(accounts.ids.incrementAndGet()));
        member.put("UtenteUID", UUID.randomUUID().toString());
        members.put(email, member);
        StubServers.Log.line("Partner club sign-up of " + email + " as " + member.path("idUtente").asText());
        answer.put("idUtente", member.path("idUtente").asText());
        answer.put("UtenteUID", member.path("UtenteUID").asText());
        answer.put("valid", true);
        Web.json(r.exchange, 200, answer);
    }

    private static void awsError(Web.Request r, int status, String type, String message) throws IOException {
        ObjectNode o = Web.object().put("__type", type).put("message", message);
        Web.send(r.exchange, status, "application/x-amz-json-1.1", Web.JSON.writeValueAsBytes(o));
    }

    private void cognito(Web.Request r) throws IOException {
        String target = String.valueOf(r.header("X-Amz-Target"));
        JsonNode body = r.json();
        String region = r.host.split("\\.")[1];
        if (body == null) {
            awsError(r, 400, "InvalidParameterException", "A JSON body is required");
            return;
        }
        ObjectNode o = Web.object();
        if (target.endsWith(".GetId")) {
            String pool = body.path("IdentityPoolId").asText("");
            // Any pool id with this region's prefix is accepted, unlike Cognito, which answers
            // ResourceNotFoundException for a pool that does not exist.
            if (!pool.startsWith(region + ":")) {
                awsError(r, 400, "ResourceNotFoundException", "No identity pool " + pool);
                return;
            }
            String id = region + ":" + UUID.randomUUID();
            identities.put(id, pool);
            o.put("IdentityId", id);
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            String id = body.path("IdentityId").asText("");
            if (!identities.containsKey(id)) {
                awsError(r, 400, "ResourceNotFoundException", "No identity " + id);
                return;
            }
            o.put("IdentityId", id);
            ObjectNode c = o.putObject("Credentials");
            // These keys are random bytes made here, and no AWS service accepts them, unlike the
            // temporary credentials Cognito issues.
            c.put("AccessKeyId", "ASIA" + HexFormat.of().formatHex(Accounts.randomBytes(8)).toUpperCase());
            c.put("SecretKey", Base64.getEncoder().encodeToString(Accounts.randomBytes(30)));
            c.put("SessionToken", Base64.getEncoder().encodeToString(Accounts.randomBytes(60)));
            c.put("Expiration", Web.now() + 3600);
        } else {
            awsError(r, 400, "UnknownOperationException", "Unknown operation " + target);
            return;
        }
        Web.send(r.exchange, 200, "application/x-amz-json-1.1", Web.JSON.writeValueAsBytes(o));
    }

    private void firehose(Web.Request r) throws IOException {
        String target = String.valueOf(r.header("X-Amz-Target"));
        JsonNode body = r.json();
        // Only the presence of the header is checked, while AWS also verifies the request's
        // signature.
        if (r.header("Authorization") == null) {
            awsError(r, 403, "MissingAuthenticationTokenException", "Missing Authentication Token");
            return;
        }
        if (!target.endsWith(".PutRecordBatch") || body == null || !body.path("Records").isArray()) {
            awsError(r, 400, "InvalidArgumentException", "Only PutRecordBatch with Records is served");
            return;
        }
        String stream = body.path("DeliveryStreamName").asText("");
        // Any well-formed name is served as a stream, unlike Firehose, which rejects a delivery
        // stream that does not exist.
        if (!stream.matches("[a-zA-Z0-9_.-]{1,64}")) {
            awsError(r, 400, "ResourceNotFoundException", "No delivery stream " + stream);
            return;
        }
        StringBuilder lines = new StringBuilder();
        ObjectNode o = Web.object();
        ArrayNode responses = o.putArray("RequestResponses");
        int failed = 0;
        for (JsonNode record : body.path("Records")) {
            try {
                lines.append(new String(Base64.getDecoder().decode(record.path("Data").asText()), StandardCharsets.UTF_8).trim()).append('\n');
                responses.addObject().put("RecordId", HexFormat.of().formatHex(Accounts.randomBytes(16)));
            } catch (IllegalArgumentException e) {
                failed++;
                responses.addObject().put("ErrorCode", "InvalidArgumentException").put("ErrorMessage", "Data is not base64");
            }
        }
        // The records are appended to a local file rather than delivered to the stream's
        // destination.
        Path file = StubServers.dir().resolve("firehose-" + stream + ".log");
        Files.writeString(file, lines, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        o.put("FailedPutCount", failed);
        o.put("Encrypted", false);
        Web.send(r.exchange, 200, "application/x-amz-json-1.1", Web.JSON.writeValueAsBytes(o));
    }
}
