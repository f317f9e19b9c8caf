/*
 * Stand-in for the Foursquare venues explore endpoint (https://api.foursquare.com/v2/venues/explore)
 * and its venue photos, answered from the venue list in venues.json.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Places {
    static final String PHOTO_PREFIX = "https://api.foursquare.com/img/";
    private static final Pattern PHOTO = Pattern.compile("/img/(\\d+)x(\\d+)/([\\w-]+)\\.jpg");
    private static JsonArray venues;

    private static synchronized JsonArray venues() throws IOException {
        if (venues == null) {
            try (Reader r = new InputStreamReader(Places.class.getResourceAsStream("venues.json"), StandardCharsets.UTF_8)) {
                venues = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("venues");
            }
        }
        return venues;
    }

    static JsonObject explore(Map<String, String> q) throws IOException {
        JsonObject reply = new JsonObject(), meta = new JsonObject();
        reply.add("meta", meta);
        String[] ll = q.getOrDefault("ll", "").split(",");
        double lat = ll.length == 2 ? Api.dbl(ll[0]) : Double.NaN, lng = ll.length == 2 ? Api.dbl(ll[1]) : Double.NaN;
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            meta.addProperty("code", 400);
            meta.addProperty("errorType", "param_error");
            meta.addProperty("errorDetail", "Must provide parameter ll as lat,lng");
            return reply;
        }
        double radius = Api.dbl(q.get("radius"));
        long limit = Api.num(q.get("limit"), 30);
        String section = q.getOrDefault("section", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : venues()) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            String own = v.remove("section").getAsString();
            v.remove("color");
            JsonObject loc = v.getAsJsonObject("location");
            double d = Api.meters(lat, lng, loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble());
            if (radius > 0 && d > radius || !section.isEmpty() && !section.equals("topPicks") && !section.equalsIgnoreCase(own)) continue;
            loc.addProperty("distance", Math.round(d));
            JsonObject photo = new JsonObject(), group = new JsonObject(), photos = new JsonObject();
            photo.addProperty("id", v.get("id").getAsString() + "p");
            photo.addProperty("prefix", PHOTO_PREFIX);
            photo.addProperty("suffix", "/" + v.get("id").getAsString() + ".jpg");
            photo.addProperty("width", 1000);
            photo.addProperty("height", 1000);
            JsonArray items = new JsonArray(), groups = new JsonArray();
            items.add(photo);
            group.addProperty("type", "venue");
            group.addProperty("count", 1);
            group.add("items", items);
            groups.add(group);
            photos.addProperty("count", 1);
            photos.add("groups", groups);
            v.add("photos", photos);
            found.add(v);
        }
        found.sort(Comparator.comparingLong(v -> v.getAsJsonObject("location").get("distance").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject v : found.subList(0, (int) Math.min(found.size(), limit > 0 ? Math.min(limit, 50) : 30))) {
            JsonObject item = new JsonObject();
            item.add("venue", v);
            items.add(item);
        }
        JsonObject group = new JsonObject(), response = new JsonObject();
        group.addProperty("type", "Recommended Places");
        group.addProperty("name", "recommended");
        group.add("items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        response.addProperty("totalResults", found.size());
        response.add("groups", groups);
        meta.addProperty("code", 200);
        reply.add("response", response);
        return reply;
    }

    /** A plain JPEG in the venue's colour for /img/WxH/id.jpg, or null for an unknown venue. */
    static byte[] photo(String path) throws IOException {
        Matcher m = PHOTO.matcher(path);
        if (!m.matches()) return null;
        for (JsonElement e : venues()) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("id").getAsString().equals(m.group(3))) continue;
            int w = Math.max(1, Math.min(1000, Integer.parseInt(m.group(1))));
            int h = Math.max(1, Math.min(1000, Integer.parseInt(m.group(2))));
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(v.get("color").getAsString()));
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        }
        return null;
    }
}
