/*
 * Part of the backend stand-in (see BackendServer): the catalogue (pages, carousels, movies,
 * series, seasons, episodes), search, playback links, watch positions and subscription plans,
 * answered in the JSON shapes of the app's z2c.begin.network.models.
 */
package server;

import static server.BackendServer.fail;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Indexes data.json once, in the constructor, into maps of contents, seasons, episodes, genres and
 * subscription groups. It then answers each request by building Maps and Lists that Gson
 * serialises, with image and stream URLs under the request's root. allowed decides access: content
 * with no groups is open to every account, and other content only to an account whose groupId is
 * one of its groups. playable resolves the id for play, durationMins and addWatch. Watch positions
 * are kept in the profile's watch map, keyed by content id; carousels reads them to put a
 * continue-watching row on the first page. page slices the carousels by limit and page number, and
 * ofGenre narrows them to a genre sub-page.
 */
final class Catalog {

    /** A stored watch position, shown as the continue-watching row of the home page. */
    static final class Watch {
        String contentId, playedId;
        double position, duration;
        long at;
    }

    private static final String CREATED = "2024-01-01T00:00:00.000Z";
    private static final String[] IMAGE_TYPES = {"POSTER", "COVER", "cover-hd", "banner"};

    private final Map<String, JsonObject> contents = new LinkedHashMap<>();  // movies and series
    private final Map<String, JsonObject[]> seasons = new HashMap<>();       // id -> {series, season}
    private final Map<String, JsonObject[]> episodes = new HashMap<>();      // id -> {series, season, episode}
    private final Map<String, JsonObject> genres = new HashMap<>();
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final List<JsonObject> pages = new ArrayList<>();
    private final JsonArray regions, paymentModes;

    Catalog(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            contents.put(str(c, "id"), c);
            for (JsonObject season : list(c, "seasons")) {
                seasons.put(str(season, "id"), new JsonObject[]{c, season});
                for (JsonObject ep : list(season, "episodes")) episodes.put(str(ep, "id"), new JsonObject[]{c, season, ep});
            }
        }
        for (JsonObject g : list(data, "genres")) genres.put(str(g, "id"), g);
        for (JsonObject g : list(data, "subscriptionGroups")) groups.put(str(g, "_id"), g);
        pages.addAll(list(data, "pages"));
        regions = data.has("regions") ? data.getAsJsonArray("regions") : new JsonArray();
        paymentModes = data.has("paymentModes") ? data.getAsJsonArray("paymentModes") : new JsonArray();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** Free content (no groups) plays for everyone; the rest needs a subscription to one of its groups. */
    private static boolean allowed(JsonObject content, Accounts.Account a) {
        List<String> g = strings(content, "groups");
        return g.isEmpty() || (a.groupId != null && g.contains(a.groupId));
    }

    private static List<Object> images(String id, String root) {
        List<Object> out = new ArrayList<>();
        for (String type : IMAGE_TYPES) {
            String name = id + "-" + type.toLowerCase();
            out.add(obj("id", name, "type", type, "url", root + "images/" + name + ".png", "language", "en"));
        }
        return out;
    }

    // ---- Pages ----------------------------------------------------------------------------

    /** A carousel item (Contents); with a watch position it carries currentTimestamp and totalDuration. */
    private Map<String, Object> item(JsonObject c, Accounts.Account a, String root, Watch w) {
        String id = str(c, "id");
        return obj("id", id, "type", str(c, "type"), "title", str(c, "title"), "overview", str(c, "overview"),
                "images", images(id, root), "isLive", false, "isSubscribed", allowed(c, a),
                "currentTimestamp", w == null ? null : w.position, "totalDuration", w == null ? null : w.duration);
    }

    private Map<String, Object> topCategory(JsonObject p, List<Object> carousels, int totalPages, Object featured, List<Object> subPages) {
        return obj("id", str(p, "id"), "pageType", str(p, "pageType"), "embedUrl", "", "subPages", subPages,
                "totalPages", totalPages, "name", str(p, "name"), "description", str(p, "description"),
                "sequenceNumber", String.valueOf(pages.indexOf(p) + 1), "carousels", carousels, "featureCarousel", featured);
    }

    /** All carousels of a page; the first (home) page starts with the profile's continue-watching row. */
    private List<Object> carousels(JsonObject p, Accounts.Account a, Accounts.Profile profile, String root) {
        List<Object> out = new ArrayList<>();
        if (p == pages.get(0) && !profile.watch.isEmpty()) {
            List<Object> row = new ArrayList<>();
            profile.watch.values().stream().sorted(Comparator.comparingLong((Watch w) -> w.at).reversed())
                    .forEach(w -> row.add(item(contents.get(w.contentId), a, root, w)));
            out.add(obj("id", "continue-watching", "name", "Continue Watching", "style", "continue-watching",
                    "description", "", "sequenceNumber", "0", "contents", row));
        }
        for (JsonObject c : list(p, "carousels")) {
            List<Object> items = new ArrayList<>();
            for (String id : strings(c, "contents")) items.add(item(contents.get(id), a, root, null));
            out.add(obj("id", str(c, "id"), "name", str(c, "name"), "style", "portrait", "description", "",
                    "sequenceNumber", String.valueOf(out.size() + 1), "contents", items));
        }
        return out;
    }

    private Map<String, Object> featured(JsonObject p, Accounts.Account a, String root) {
        Map<String, Object> phase = obj("text", "", "bgColor", "", "textColor", "");
        Map<String, Object> live = obj("status", obj("before", phase, "on", phase, "after", phase), "endTime", "", "startTime", "");
        List<Object> items = new ArrayList<>();
        for (String id : strings(p, "featured")) {
            Map<String, Object> m = item(contents.get(id), a, root, null);
            m.put("liveSettings", live);
            items.add(m);
        }
        return obj("name", "Featured", "style", "banner", "description", "", "sequenceNumber", "0", "contents", items);
    }

    private static int totalPages(int count, int limit) {
        return Math.max(1, (count + limit - 1) / limit);
    }

    Object pages(Accounts.Account a, Accounts.Profile profile, String root) {
        List<Object> list = new ArrayList<>();
        for (JsonObject p : pages) {
            List<Object> all = carousels(p, a, profile, root);
            list.add(topCategory(p, List.of(), totalPages(all.size(), 3), null, subPages(p, all)));
        }
        return obj("success", true, "message", "OK", "data", list);
    }

    /** The genres of a page's titles as its sub-pages (SubPages), id "<page id>~<genre id>", in order of first use. */
    private List<Object> subPages(JsonObject p, List<Object> all) {
        List<String> used = new ArrayList<>();
        for (Object row : all)
            for (Object item : (List<?>) ((Map<?, ?>) row).get("contents"))
                for (String g : strings(contents.get((String) ((Map<?, ?>) item).get("id")), "genres"))
                    if (genres.containsKey(g) && !used.contains(g)) used.add(g);
        List<Object> out = new ArrayList<>();
        for (String g : used)
            out.add(obj("_id", str(p, "id") + "~" + g,
                    "metaData", obj("title", str(genres.get(g), "name"), "description", str(genres.get(g), "description")),
                    "totalPages", totalPages(ofGenre(all, g).size(), 3)));
        return out;
    }

    /** The rows with only their titles of one genre; rows left empty are dropped. */
    private List<Object> ofGenre(List<Object> all, String genre) {
        List<Object> out = new ArrayList<>();
        for (Object row : all) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) ((Map<?, ?>) row).get("contents"))
                if (strings(contents.get((String) ((Map<?, ?>) item).get("id")), "genres").contains(genre)) items.add(item);
            if (items.isEmpty()) continue;
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) row).entrySet()) copy.put((String) e.getKey(), e.getValue());
            copy.put("contents", items);
            out.add(copy);
        }
        return out;
    }

    /**
     * One page of a top category, or of one of its sub-pages ("<page id>~<genre id>": only that genre's titles):
     * limit carousels per page, pages counted from 1; page 1 of a top category also has the feature carousel.
     */
    Object page(String id, int limit, int page, Accounts.Account a, Accounts.Profile profile, String root) {
        String pageId = id.contains("~") ? id.substring(0, id.indexOf('~')) : id;
        String genre = id.contains("~") ? id.substring(id.indexOf('~') + 1) : null;
        JsonObject p = pages.stream().filter(x -> str(x, "id").equals(pageId)).findFirst().orElseThrow(() -> fail(404, "No such page"));
        if (genre != null && !genres.containsKey(genre)) throw fail(404, "No such page");
        if (limit < 1 || page < 1) throw fail(400, "limit and page must be 1 or more");
        List<Object> rows = carousels(p, a, profile, root);
        List<Object> all = genre == null ? rows : ofGenre(rows, genre);
        int from = Math.min((page - 1) * limit, all.size()), to = Math.min(page * limit, all.size());
        Object feature = page == 1 && genre == null ? featured(p, a, root) : null;
        return obj("success", true, "message", "OK",
                "data", List.of(topCategory(p, new ArrayList<>(all.subList(from, to)), totalPages(all.size(), limit), feature,
                        subPages(p, rows))));
    }

    // ---- Details --------------------------------------------------------------------------

    private static Map<String, Object> meta(JsonObject c, String id) {
        return obj("keywords", strings(c, "keywords"), "maturityRating", str(c, "maturityRating"), "cast", strings(c, "cast"),
                "directors", strings(c, "directors"), "producers", strings(c, "producers"), "writers", strings(c, "writers"),
                "_id", id + "-meta");
    }

    private Map<String, Object> episode(JsonObject series, JsonObject ep, Accounts.Account a, String root) {
        String id = str(ep, "id");
        return obj("id", id, "title", str(ep, "title"), "overview", str(ep, "overview"), "tags", List.of(), "tagLine", "",
                "releaseDate", str(ep, "releaseDate"), "additionalMetaData", meta(series, id), "isLive", false,
                "subscriptionGroups", strings(series, "groups"), "isSubscribed", allowed(series, a),
                "images", images(id, root), "durationMins", num(ep, "durationMins"));
    }

    private static Map<String, Object> titleImage(String id, String root) {
        return obj("id", id + "-title", "type", "TITLE", "url", root + "images/" + id + "-title.png");
    }

    Object content(String id, Accounts.Account a, String root) {
        JsonObject c = contents.get(id);
        if (c == null) throw fail(404, "No such content");
        List<Object> categories = new ArrayList<>();
        for (String g : strings(c, "genres")) {
            JsonObject genre = genres.get(g);
            if (genre != null) categories.add(obj("accessRestrictions", obj("ageGroups", List.of(), "userGroups", List.of()),
                    "_id", g, "name", str(genre, "name"), "description", str(genre, "description")));
        }
        List<Object> seasonList = null;
        if (c.has("seasons")) {
            seasonList = new ArrayList<>();
            for (JsonObject s : list(c, "seasons"))
                seasonList.add(obj("id", str(s, "id"), "title", str(s, "title"), "releaseDate", str(s, "releaseDate"),
                        "titleImage", titleImage(str(s, "id"), root), "overview", str(s, "overview"),
                        "totalEpisodes", list(s, "episodes").size(), "subscriptionGroups", strings(c, "groups"),
                        "isSubscribed", allowed(c, a), "episodes", List.of()));
        }
        List<Object> plans = new ArrayList<>();
        for (String g : strings(c, "groups")) if (groups.containsKey(g)) plans.add(group(groups.get(g), a));
        Map<String, Object> data = obj("id", id, "type", str(c, "type"), "title", str(c, "title"), "overview", str(c, "overview"),
                "tagLine", str(c, "tagLine"), "additionalMetaData", meta(c, id), "isLive", false, "categories", categories,
                "releaseDate", str(c, "releaseDate"), "images", images(id, root), "durationMins", num(c, "durationMins"),
                "subscriptionGroups", plans, "isSubscribed", allowed(c, a), "tags", strings(c, "tags"), "seasons", seasonList,
                "varientsList", List.of(obj("language", str(c, "language"))));
        return obj("message", "OK", "data", data);
    }

    /** The episodes of a season; a series id answers its first season. */
    Object episodes(String id, Accounts.Account a, String root) {
        JsonObject[] found = seasons.get(id);
        if (found == null && contents.containsKey(id) && !list(contents.get(id), "seasons").isEmpty())
            found = seasons.get(str(list(contents.get(id), "seasons").get(0), "id"));
        if (found == null) throw fail(404, "No such season");
        JsonObject series = found[0], season = found[1];
        List<Object> eps = new ArrayList<>();
        for (JsonObject ep : list(season, "episodes")) eps.add(episode(series, ep, a, root));
        String sid = str(season, "id");
        Map<String, Object> data = obj("id", sid, "title", str(season, "title"), "titleImage", titleImage(sid, root),
                "overview", str(season, "overview"), "totalEpisodes", String.valueOf(eps.size()), "isSubscribed", allowed(series, a),
                "episodes", eps, "seasonID", sid, "episodeID", "-1", "subscriptions", List.of(), "episodeRuntime", 0);
        return obj("statusCode", 200, "itemCount", eps.size(), "message", "OK", "data", data);
    }

    // ---- Playback and watch positions -----------------------------------------------------

    /** {content, playable}: a movie and itself, an episode's series and the episode, or a series and its first episode. */
    private JsonObject[] playable(String id) {
        JsonObject c = contents.get(id);
        if (c != null && !c.has("seasons")) return new JsonObject[]{c, c};
        if (c != null) {
            for (JsonObject s : list(c, "seasons"))
                for (JsonObject ep : list(s, "episodes")) return new JsonObject[]{c, ep};
        }
        JsonObject[] ep = episodes.get(id);
        return ep == null ? null : new JsonObject[]{ep[0], ep[2]};
    }

    int durationMins(String id) {
        JsonObject[] p = playable(id);
        return p == null ? -1 : num(p[1], "durationMins");
    }

    /** Stream links (VodResponseModel) to this server's placeholder playlist; 403 if the subscription doesn't allow it. */
    Object play(String id, String type, Accounts.Account a, String root) {
        JsonObject[] p = playable(id);
        if (p == null) throw fail(404, "No such " + type.toLowerCase());
        if (!allowed(p[0], a)) throw fail(403, "Your subscription does not include this title");
        String mediaId = str(p[1], "id");
        Map<String, Object> vod = obj("_id", "vod-" + mediaId, "name", str(p[1], "title"), "type", "VOD", "mediaId", mediaId,
                "drmStreamLink", "", "nonDrmStreamLink", root + "media/" + mediaId + "/index.m3u8", "isDRMProtected", false,
                "isTranscoded", true, "durationMins", num(p[1], "durationMins"), "streamResolutions", List.of("720p"),
                "subtitles", List.of(), "chapters", List.of(), "__v", 0);
        return obj("data", List.of(vod));
    }

    /** Stores a position for the profile; a title watched to 95% leaves the continue-watching row. */
    Object addWatch(Accounts.Profile profile, JsonObject b) {
        String played = str(b, "contentId");
        JsonObject[] p = playable(played);
        if (p == null) throw fail(404, "No such content");
        Watch w = new Watch();
        w.contentId = str(p[0], "id");
        w.playedId = played;
        w.position = b.has("currentTimestamp") ? b.get("currentTimestamp").getAsDouble() : 0;
        w.duration = b.has("totalDuration") ? b.get("totalDuration").getAsDouble() : 0;
        w.at = System.nanoTime();
        profile.watch.remove(w.contentId);
        if (w.duration <= 0 || w.position < w.duration * 0.95) profile.watch.put(w.contentId, w);
        return ok("Watch position saved", obj("contentId", played, "currentTimestamp", w.position, "totalDuration", w.duration));
    }

    // ---- Search ---------------------------------------------------------------------------

    Object search(String keywords, boolean autocomplete, Accounts.Account a, String root) {
        String kw = keywords.trim().toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (JsonObject c : contents.values()) {
            String title = str(c, "title"), id = str(c, "id");
            int at = title.toLowerCase().indexOf(kw);
            if (kw.isEmpty() || at < 0) continue;
            double score = at == 0 ? 2.0 : 1.0;
            Map<String, Object> source = obj("title", title, "overview", str(c, "overview"), "tagline", str(c, "tagLine"),
                    "tags", strings(c, "tags"), "directors", String.join(", ", strings(c, "directors")),
                    "producers", String.join(", ", strings(c, "producers")), "writers", String.join(", ", strings(c, "writers")),
                    "cast", String.join(", ", strings(c, "cast")),
                    "images", List.of(obj("_id", id + "-poster", "type", "POSTER", "url", root + "images/" + id + "-poster.png")),
                    "title_suggest", title, "type", str(c, "type"));
            hits.add(obj("text", title, "_index", "contents", "_type", "_doc", "_id", id, "_score", score, "_source", source));
        }
        hits.sort(Comparator.comparingDouble((Map<String, Object> h) -> (Double) h.get("_score")).reversed());
        Object response = autocomplete
                ? obj("title_suggest", List.of(obj("text", keywords, "offset", 0, "length", keywords.length(),
                        "options", hits.subList(0, Math.min(5, hits.size())))))
                : hits;
        return obj("success", true, "message", "OK", "responseObject", response, "statusCode", 200);
    }

    // ---- Subscriptions --------------------------------------------------------------------

    private Map<String, Object> plan(JsonObject p) {
        Map<String, Object> none = obj("code", "none", "name", "None", "isActive", false, "discountType", "none", "discountValue", 0);
        String billing = str(p, "billing"), currency = str(p, "currency"), quality = str(p, "quality");
        return obj("billingType", obj("code", billing, "name", billing.isEmpty() ? "" : Character.toUpperCase(billing.charAt(0)) + billing.substring(1),
                        "isActive", true, "discountType", "none", "discountValue", 0),
                "currency", obj("code", currency, "name", currency, "isActive", true, "discountType", "none", "discountValue", 0),
                "discount", none, "accessRestrictions", obj("regions", regions), "_id", str(p, "_id"), "title", str(p, "title"),
                "description", str(p, "description"), "price", num(p, "price"), "devicesLimit", num(p, "devicesLimit"),
                "contentTimeLimit", 0, "profilesLimit", 5, "isProrated", false, "allowedPaymentModes", paymentModes,
                "allowedDevices", List.of("android", "tv"), "allowedDownloads", false,
                "allowedContentQuality", List.of(obj("label", quality, "value", quality, "isActive", true, "_id", "quality-" + quality)),
                "autoRenew", true, "allowPausing", false, "durationSpan", num(p, "durationDays"), "isActive", true,
                "isPublished", true, "promos", List.of(), "medias", List.of(), "createdAt", CREATED, "updatedAt", CREATED, "__v", 0);
    }

    /** A subscription group (SubscriptionModel); isSubscribed marks the account's own. */
    private Map<String, Object> group(JsonObject g, Accounts.Account a) {
        List<Object> plans = new ArrayList<>();
        for (JsonObject p : list(g, "plans")) plans.add(plan(p));
        return obj("accessRestrictions", obj("regions", regions), "_id", str(g, "_id"), "name", str(g, "name"),
                "description", str(g, "description"), "tags", strings(g, "tags"), "subscriptions", plans, "promos", List.of(),
                "medias", List.of(), "isPublished", true, "isSubscribed", str(g, "_id").equals(a.groupId),
                "createdAt", CREATED, "updatedAt", CREATED, "__v", 0);
    }

    Object subscriptionGroups(Accounts.Account a) {
        List<Object> list = new ArrayList<>();
        for (JsonObject g : groups.values()) list.add(group(g, a));
        Object own = a.groupId == null ? null : obj("subscriptionGroupId", a.groupId, "subscriptionId", a.planId);
        return obj("success", true, "message", "OK", "data", list, "current", own);
    }

    /** {groupId, planId}: a plan by its id (in either field), else a group's first plan. */
    String[] findPlan(String groupId, String planId) {
        for (String wanted : new String[]{planId, groupId}) {
            for (JsonObject g : groups.values())
                for (JsonObject p : list(g, "plans"))
                    if (!wanted.isEmpty() && str(p, "_id").equals(wanted)) return new String[]{str(g, "_id"), wanted};
            JsonObject g = groups.get(wanted);
            if (g != null && !list(g, "plans").isEmpty()) return new String[]{wanted, str(list(g, "plans").get(0), "_id")};
        }
        return null;
    }
}
