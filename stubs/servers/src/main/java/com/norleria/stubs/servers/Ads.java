/*
 * Stand-in for the ad service (api.ads-platform.example/api for carosello/ads/network; the backend's
 * host for ads/network/api/AdsApi): GET v1/adv?os=&size= answers a map from space name to the ad of
 * that space (content/ads.json, where an ad names one space or a list of them), with image and
 * tracking URLs on the ads host; the images are drawn here at the size asked; the impression URL
 * counts impressions (GET, POST or PUT) and the click URL counts the click and redirects to the ad's
 * link. A missing or bad os or size is answered with the codes of GetAdsMissingOs (400),
 * GetAdsInvalidOs (401), GetAdsMissingSize (402), GetAdsInvalidSize (403).
 */
package com.norleria.stubs.servers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Ads implements StubServers.Handler {
    private static final String BASE = "https://api.ads-platform.example/api/v1/adv";
    final Map<String, AtomicInteger> impressions = new ConcurrentHashMap<>();
    final Map<String, AtomicInteger> clicks = new ConcurrentHashMap<>();

    @Override
    public void handle(Web.Request r) throws IOException {
        String p = r.path.replaceFirst("^/api/", "").replaceFirst("/$", "");
        if (p.equals("v1/adv") && r.method.equals("GET")) {
            ads(r);
            return;
        }
        String[] s = p.split("/");
        if (s.length == 4 && s[0].equals("v1") && s[1].equals("adv")) {
            JsonNode ad = find(s[2]);
            if (ad != null && s[3].equals("impression")) {
                impressions.computeIfAbsent(s[2], k -> new AtomicInteger()).incrementAndGet();
                Web.send(r.exchange, 204, null, new byte[0]);
                return;
            }
            if (ad != null && s[3].equals("click")) {
                clicks.computeIfAbsent(s[2], k -> new AtomicInteger()).incrementAndGet();
                r.exchange.getResponseHeaders().set("Location", ad.path("link").asText("https://app-site.example/"));
                Web.send(r.exchange, 302, null, new byte[0]);
                return;
            }
            if (ad != null && s[3].endsWith(".png") && r.method.equals("GET")) {
                image(r, ad, s[3].startsWith("special"));
                return;
            }
        }
        Web.json(r.exchange, 404, Backend.error("404", "No such ad resource"));
    }

    private static JsonNode find(String adId) {
        JsonNode all = Web.content("ads.json");
        if (all != null) for (JsonNode ad : all) if (ad.path("ad_id").asText().equals(adId)) return ad;
        return null;
    }

    private void ads(Web.Request r) throws IOException {
        String os = r.query.get("os"), size = r.query.get("size");
        String problem = os == null || os.isBlank() ? "400" : !os.matches("android|ios") ? "401"
                : size == null || size.isBlank() ? "402" : !size.matches("phone|tablet") ? "403" : null;
        if (problem != null) {
            Web.json(r.exchange, 400, Backend.error(problem, "Invalid os or size"));
            return;
        }
        ObjectNode map = Web.object();
        JsonNode all = Web.content("ads.json");
        if (all != null) {
            for (JsonNode ad : all) {
                if (ad.has("os") && !ad.path("os").asText().equals(os)) continue;
                String id = ad.path("ad_id").asText();
                ObjectNode o = Web.object();
                o.put("ad_id", ad.path("ad_id").asLong());
                o.put("space_id", ad.path("space_id").asLong());
                o.put("img_file_name", id + "-" + size + ".png");
                o.put("img_url", BASE + "/" + id + "/" + size + ".png");
                o.put("special_image_name", "special-" + id + ".png");
                o.put("special_image", BASE + "/" + id + "/special-" + size + ".png");
                o.put("type_name", ad.path("type_name").asText(null));
                o.put("ad_name", ad.path("ad_name").asText(null));
                o.put("campaign_name", ad.path("campaign_name").asText(null));
                ObjectNode tracking = o.putObject("tracking");
                tracking.put("clicks_url", BASE + "/" + id + "/click");
                tracking.put("impressions_method", ad.path("impressions_method").asText("GET"));
                tracking.put("impressions_url", BASE + "/" + id + "/impression");
                tracking.putObject("impressions_extra_values").put("os", os).put("size", size);
                for (String space : spaces(ad.path("space_name"))) map.set(space, o);
            }
        }
        Web.json(r.exchange, 200, map);
    }

    /** An ad's spaces: one name or a list of names, where "name_{1..9}" stands for name_1 to name_9. */
    private static List<String> spaces(JsonNode spaceName) {
        List<String> spaces = new ArrayList<>();
        for (JsonNode n : spaceName.isArray() ? spaceName : List.of(spaceName)) {
            Matcher m = Pattern.compile("(.*)\\{(\\d+)\\.\\.(\\d+)}(.*)").matcher(n.asText());
            if (!m.matches()) spaces.add(n.asText());
            else for (int i = Integer.parseInt(m.group(2)); i <= Integer.parseInt(m.group(3)); i++) spaces.add(m.group(1) + i + m.group(4));
        }
        return spaces;
    }

    /** The ad's image: its colour with its name, at the size of the device kind. */
    static void image(Web.Request r, JsonNode ad, boolean special) throws IOException {
        boolean tablet = r.path.contains("tablet");
        int w = special ? 96 : tablet ? 1024 : 640, h = special ? 96 : tablet ? 256 : 160;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(ad.path("color").asText("#F06292")));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        if (!special) g.drawString(ad.path("ad_name").asText(""), 16, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        Web.send(r.exchange, 200, "image/png", out.toByteArray());
    }
}
