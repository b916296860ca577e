// Data and routes of the API stand-in (laurier.stub.api.ApiServer), standing in for the app server's database:
// seed.json plus the users, clips and push settings that requests create, all in memory.
package laurier.stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Store {
    /** An error answer: HTTP status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class User {
        String id, uuid, platform, token, expire, memberclass = "guest", sns;
        int membership;
        JsonObject push;
        final LinkedHashMap<String, Long> clips = new LinkedHashMap<>(); // "type:code" -> clip id, oldest first
    }

    private static final List<String> TYPES = List.of("news", "editor", "source", "instagram", "item");

    private final String base;
    private final Map<String, Map<String, JsonObject>> byType = new HashMap<>();
    private final List<JsonObject> articles; // newest first
    private final List<JsonObject> notices;
    private final JsonObject fortunes;
    private final List<String> keywords;
    private final Map<String, Integer> counts = new HashMap<>(); // "type:code" -> clip count
    private final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>(), snsOwners = new HashMap<>();
    private long seq;

    Store(String base) {
        this.base = base;
        JsonObject seed;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = new Gson().fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        index("news", seed, "articles", "newscode");
        index("editor", seed, "editors", "author");
        index("source", seed, "sources", "source");
        index("instagram", seed, "instagram", "id");
        index("item", seed, "items", "id");
        articles = sorted(byType.get("news").values(), "newsdate");
        notices = sorted(objects(seed.getAsJsonArray("notices")), "date_time");
        fortunes = seed.getAsJsonObject("fortunes");
        keywords = new ArrayList<>();
        seed.getAsJsonArray("keywords").forEach(k -> keywords.add(k.getAsString()));
    }

    private void index(String type, JsonObject seed, String key, String idField) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject o : objects(seed.getAsJsonArray(key))) {
            String code = str(o, idField);
            map.put(code, o);
            counts.put(type + ":" + code, num(o, "clip_count"));
        }
        byType.put(type, map);
    }

    /** Answers one request under /v2 (path segments after "v2"). */
    synchronized Object route(String method, String[] p, Map<String, String> q, JsonObject b) {
        Req r = new Req(method, p);
        if (r.is("POST", "user/auth/connect")) return connect(b);
        if (r.is("POST", "user/auth/dailylogin")) return userJson(byToken(str(b, "auth_token")), true);
        if (r.is("POST", "user/auth/social/connect")) return socialConnect(b);
        if (r.is("POST", "user/auth/social/disconnect")) return socialDisconnect(byToken(str(b, "auth_token")));
        if (r.is("PUT", "user/setting/push/*")) return push(byToken(p[3]), b);

        if (r.is("GET", "news/list/*")) return newsList(p[2], q);
        if (r.is("GET", "news/article/*")) return detail(find("news", p[2]));
        if (r.is("GET", "news/hotlist/*")) return map(filter(ranked(), inCategory(p[2])).stream().limit(5)
                .collect(Collectors.toList()), a -> obj("title", str(a, "title"), "newscode", code(a), "image", img(code(a))));
        if (r.is("GET", "news/keyword")) return map(keywords, k -> obj("keyword", k, "news_list",
                map(filter(articles, matches(k)).stream().limit(5).collect(Collectors.toList()), a -> obj("newscode", code(a),
                        "img_url", img(code(a) + "_s"), "app_limited", 0, "membership_limited", num(a, "membership_limited")))));
        if (r.is("GET", "news/keyword/*/tag")) return map(page(filter(articles, tagged(List.of(p[2]))), q), this::listItem);
        if (r.is("GET", "news/keyword/*/search")) return map(page(filter(articles, matches(p[2])), q), this::listItem);

        if (r.is("GET", "editor/pickup")) return map(page(byType.get("editor").values(), q), e -> pickup("editor", e));
        if (r.is("GET", "editor/*/*")) return editorJson(editor(p[1], p[2]));
        if (r.is("GET", "editor/*/*/news")) return map(page(byWriter("editor", code(editor(p[1], p[2]))), q), this::listItem);
        if (r.is("GET", "source/pickup")) return map(page(byType.get("source").values(), q), s -> pickup("source", s));
        if (r.is("GET", "source/*")) return mediaJson(find("source", p[1]));
        if (r.is("GET", "source/*/news")) return map(page(byWriter("source", code(find("source", p[1]))), q), this::listItem);
        if (r.is("GET", "timeline/users/*/editor") || r.is("GET", "timeline/users/*/source")) {
            Set<String> follows = new HashSet<>(clipped(p[2], p[3]));
            return map(page(filter(articles, a -> follows.contains(str(a, p[3]))), q), this::timelineItem);
        }

        if (r.is("GET", "clips/users/*/*/multicode/**")) {
            User u = users.get(p[2]);
            List<String> codes = Arrays.asList(p).subList(5, p.length);
            return obj("clip_uniquecode_list", map(filter(codes, c -> clippedBy(u, type(p[3]), c)), JsonPrimitive::new));
        }
        if (r.is("GET", "clips/users/*/*/*/category")) {
            User u = users.get(p[2]);
            String type = type(p[3]);
            List<String> codes = type.equals("news") ? codes(articlesIn(p[4]))
                    : codes(filter(byType.get(type).values(), inCategory(p[4])));
            return obj("clip_uniquecode_list", map(filter(page(codes, q), c -> clippedBy(u, type, c)), JsonPrimitive::new));
        }
        if (r.is("GET", "clips/users/*/*")) return map(page(clipped(p[2], type(p[3])), q), c -> clipRow(type(p[3]), c));
        if (r.is("GET", "clips/users/*/*/*")) return clipInfo(users.get(p[2]), type(p[3]), code(find(type(p[3]), p[4])));
        if (r.is("POST", "clips/users/*/*/*")) return clip(byId(p[2]), type(p[3]), code(find(type(p[3]), p[4])), true);
        if (r.is("DELETE", "clips/users/*/*/*")) return clip(byId(p[2]), type(p[3]), code(find(type(p[3]), p[4])), false);

        if (r.is("GET", "instagram/list/*")) {
            List<JsonObject> posts = filter(byType.get("instagram").values(), inCategory(p[2]));
            posts.sort("liked".equals(q.get("sort_by")) ? Comparator.comparingInt((JsonObject o) -> -num(o, "liked"))
                    : Comparator.comparing((JsonObject o) -> str(o, "displaydate")).reversed());
            return map(page(posts, q), this::instagramItem);
        }
        if (r.is("GET", "instagram/detail/*")) return instagramDetail(find("instagram", p[2]));
        if (r.is("GET", "instagram/related/*/*")) return obj("caption", "関連する投稿", "contents", map(page(
                sorted(filter(byType.get("instagram").values(), tagged(words(p[3]))), "displaydate"), q), this::instagramItem));
        if (r.is("GET", "instagram/related_item/*/*")) {
            List<JsonObject> items = new ArrayList<>();
            find("instagram", p[3]).getAsJsonArray("items").forEach(id -> items.add(find("item", id.getAsString())));
            return obj("caption", "この投稿のアイテム", "contents", map(page(items, q), this::itemJson));
        }
        if (r.is("GET", "instagram/related_article/*/*")) return map(page(filter(articles, tagged(words(p[3]))), q), this::listItem);
        if (r.is("GET", "item/detail/*")) return itemJson(find("item", p[2]));
        if (r.is("GET", "item/related_item/*/*")) {
            JsonObject item = find("item", p[3]);
            return obj("caption", "関連アイテム", "contents", map(page(filter(byType.get("item").values(), o -> o != item
                    && (str(o, "category").equals(str(item, "category")) || str(o, "brand").equals(str(item, "brand")))), q), this::itemJson));
        }

        if (r.is("GET", "notice")) {
            String platform = q.getOrDefault("platform", "android");
            return map(page(filter(notices, n -> str(n, "platform").equals("all") || str(n, "platform").equals(platform)), q),
                    n -> obj("notice_id", str(n, "notice_id"), "date_time", str(n, "date_time"), "title", str(n, "title"),
                            "platform", str(n, "platform")));
        }
        if (r.is("GET", "notice/*")) {
            JsonObject n = notices.stream().filter(o -> str(o, "notice_id").equals(p[1])).findFirst()
                    .orElseThrow(() -> new Fail(404, "unknown notice " + p[1]));
            return obj("notice_id", p[1], "html", "<h1>" + str(n, "title") + "</h1><p>" + str(n, "date_time") + "</p><p>"
                    + str(n, "body") + "</p>");
        }
        if (r.is("GET", "fortune/*")) {
            JsonObject f = fortunes.getAsJsonObject(p[1]);
            if (f == null) throw new Fail(404, "unknown sign " + p[1]);
            return obj("html", "<h1>" + str(f, "name") + "</h1><p>" + num(f, "rank") + "位 " + str(f, "genre") + "</p><p>"
                    + str(f, "text") + "</p>", "share_title", str(f, "name") + "の今日の運勢",
                    "share_url", "https://magazine.example/fortune/" + p[1]);
        }
        throw r.seen ? new Fail(405, method + " not allowed here") : new Fail(404, "no route");
    }

    /** Matches path segments against a pattern: "*" is one segment, a final "**" the rest. */
    private static final class Req {
        final String method;
        final String[] p;
        boolean seen;

        Req(String method, String[] p) {
            this.method = method;
            this.p = p;
        }

        boolean is(String m, String pattern) {
            String[] s = pattern.split("/");
            boolean rest = s[s.length - 1].equals("**");
            int n = rest ? s.length - 1 : s.length;
            if (rest ? p.length < n : p.length != n) return false;
            for (int i = 0; i < n; i++) if (!s[i].equals("*") && !s[i].equals(p[i])) return false;
            seen = true;
            return m.equals(method);
        }
    }

    // Users

    private JsonObject connect(JsonObject b) {
        if (str(b, "uuid").isEmpty()) throw new Fail(400, "uuid is required");
        User u = new User();
        u.id = String.valueOf(100000 + ++seq);
        u.uuid = str(b, "uuid");
        u.platform = str(b, "platform");
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        tokens.put(u.token, u);
        return userJson(u, true);
    }

    private JsonObject socialConnect(JsonObject b) {
        User u = byToken(str(b, "auth_token"));
        if (str(b, "social_type").isEmpty() || str(b, "social_id").isEmpty()) throw new Fail(400, "social_type and social_id are required");
        String sns = str(b, "social_type") + ":" + str(b, "social_id");
        User owner = snsOwners.get(sns);
        if (owner != null && owner != u) return userJson(owner, true); // the identity already has an account: log into it
        if (u.sns != null) snsOwners.remove(u.sns);
        u.sns = sns;
        u.membership = 1;
        u.memberclass = str(b, "social_type");
        snsOwners.put(sns, u);
        return userJson(u, false);
    }

    private JsonObject socialDisconnect(User u) {
        if (u.sns != null) snsOwners.remove(u.sns);
        u.sns = null;
        u.membership = 0;
        u.memberclass = "guest";
        return userJson(u, false);
    }

    private JsonObject push(User u, JsonObject b) {
        u.push = obj("device_token", str(b, "device_token"), "push_staff", "1".equals(str(b, "push_staff")) ? "1" : "0",
                "push_membership", "1".equals(str(b, "push_membership")) ? "1" : "0");
        return obj("result", "success", "platform", u.platform, "uuid", u.uuid, "push_staff", str(u.push, "push_staff"),
                "push_membership", str(u.push, "push_membership"));
    }

    // Renews the expire time (30 days from now) when asked.
    private JsonObject userJson(User u, boolean renew) {
        if (renew || u.expire == null) u.expire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));
        return obj("user_id", u.id, "auth_token", u.token, "expire_time", u.expire, "membership", u.membership,
                "memberclass", u.memberclass, "platform", u.platform, "uuid", u.uuid, "token_replace", 0);
    }

    private User byToken(String token) {
        User u = tokens.get(token);
        if (u == null) throw new Fail(401, "unknown auth_token");
        return u;
    }

    private User byId(String id) {
        User u = users.get(id);
        if (u == null) throw new Fail(404, "unknown user " + id);
        return u;
    }

    // Clips

    private JsonObject clip(User u, String type, String code, boolean add) {
        String key = type + ":" + code;
        boolean changed = add ? u.clips.putIfAbsent(key, ++seq) == null : u.clips.remove(key) != null;
        if (changed) counts.merge(key, add ? 1 : -1, Integer::sum);
        return obj("result", changed ? "success" : "unchanged", "content_type", type, "uniquecode", code, "user_id", u.id,
                "clip_count", count(type, code));
    }

    private JsonObject clipInfo(User u, String type, String code) {
        JsonObject info = obj("clip_count", count(type, code));
        Long id = u == null ? null : u.clips.get(type + ":" + code);
        if (id != null) info.add("user_clip", obj("id", String.valueOf(id), "clip_contents_id", code, "enabled", "1", "user_id", u.id));
        return info;
    }

    private boolean clippedBy(User u, String type, String code) {
        return u != null && u.clips.containsKey(type + ":" + code);
    }

    // Codes of one type the user has clipped, newest first.
    private List<String> clipped(String userId, String type) {
        List<String> codes = new ArrayList<>();
        User u = users.get(userId);
        if (u != null) for (String k : u.clips.keySet()) if (k.startsWith(type + ":")) codes.add(0, k.substring(type.length() + 1));
        return codes;
    }

    private JsonObject clipRow(String type, String code) {
        JsonObject o = find(type, code);
        JsonObject row;
        switch (type) {
            case "news": row = listItem(o); row.addProperty("clip_count", count(type, code)); break;
            case "editor": row = obj("author", code, "author_url", writerUrl("editor", o), "editor", editorJson(o)); break;
            case "source": row = obj("source", code, "source_url", writerUrl("source", o), "source_info", mediaJson(o)); break;
            case "instagram": row = instagramItem(o); break;
            default: row = itemJson(o);
        }
        if (type.equals("editor") || type.equals("source")) {
            List<JsonObject> own = byWriter(type, code);
            row.addProperty("last_published_time", own.isEmpty() ? null : str(own.get(0), "newsdate"));
        }
        row.addProperty("content_type", type);
        row.addProperty("content_enabled", 1);
        return row;
    }

    private String count(String type, String code) {
        return String.valueOf(counts.getOrDefault(type + ":" + code, 0));
    }

    // Articles

    private List<JsonObject> newsList(String category, Map<String, String> q) {
        List<JsonObject> rows = map(page(articlesIn(category), q), this::listItem);
        JsonObject f = fortunes.getAsJsonObject(q.getOrDefault("constellation", ""));
        if (category.equals("all") && Integer.parseInt(q.getOrDefault("page", "1")) <= 1) {
            // The all tab shows the fortune cell as its third row; with no known sign, its sign, rank and genre are empty.
            boolean known = f != null;
            if (!known) f = new JsonObject();
            rows.add(Math.min(2, rows.size()), obj("newscode", "fortune", "category", "fortune", "title", known ? str(f, "name") + "の運勢" : "",
                    "constellation", str(f, "name"), "rank", known ? num(f, "rank") + "位" : "", "genre", str(f, "genre"), "score", num(f, "score")));
        }
        return rows;
    }

    // "all": every article, newest first; "rank": by clip count, PR left out; else one category.
    private List<JsonObject> articlesIn(String category) {
        if (category.equals("all")) return articles;
        if (category.equals("rank")) return ranked();
        return filter(articles, inCategory(category));
    }

    private List<JsonObject> ranked() {
        List<JsonObject> list = filter(articles, a -> str(a, "pr").isEmpty());
        list.sort(Comparator.comparingInt(a -> -Integer.parseInt(count("news", code(a)))));
        return list;
    }

    private JsonObject listItem(JsonObject a) {
        String code = code(a);
        return obj("newscode", code, "title", str(a, "title"), "image", img(code), "thumb", img(code + "_s"),
                "membership_limited", num(a, "membership_limited"), "app_limited", 0, "author", writerName(a),
                "category", str(a, "category"), "pr", str(a, "pr"), "newsdate", str(a, "newsdate"), "date", str(a, "newsdate"),
                "external_url", "", "clip_count", String.valueOf(num(a, "clip_count")));
    }

    private JsonObject timelineItem(JsonObject a) {
        JsonObject row = listItem(a);
        row.addProperty("clip_count", count("news", code(a)));
        boolean byEditor = a.has("editor");
        JsonObject writer = find(byEditor ? "editor" : "source", writerCode(a));
        row.addProperty(byEditor ? "author" : "source", code(writer));
        row.addProperty("author_url", writerUrl(byEditor ? "editor" : "source", writer));
        row.add(byEditor ? "editor" : "source_info", byEditor ? editorJson(writer) : mediaJson(writer));
        return row;
    }

    private JsonObject detail(JsonObject a) {
        String code = code(a);
        List<JsonObject> related = filter(articles, tagged(strings(a.getAsJsonArray("tags"))));
        related.remove(a);
        JsonObject d = obj("newscode", code, "package_category", str(a, "category"), "category", str(a, "category"),
                "html", "<h1>" + str(a, "title") + "</h1><img src=\"" + img(code) + "\"><p>" + str(a, "body") + "</p>",
                "copyright", "© " + writerName(a), "share_title", str(a, "title"),
                "share_url", "https://magazine.example/article/" + code, "image", img(code),
                "membership_limited", num(a, "membership_limited"), "app_limited", 0, "ng_keyword", 0,
                "clips", count("news", code), "screen_name", "article/" + str(a, "category") + "/" + code,
                "external_contents", false, "pr", str(a, "pr"),
                "related_link", map(related.subList(0, Math.min(3, related.size())), o -> obj("title", str(o, "title"),
                        "subtitle", writerName(o), "thumb", img(code(o) + "_s"), "url", "laurierpress://press.laurier/article/" + code(o))));
        if (a.has("editor")) d.add("editor", editorJson(find("editor", writerCode(a))));
        else d.add("source_info", mediaJson(find("source", writerCode(a))));
        return d;
    }

    private Predicate<JsonObject> matches(String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        return a -> (str(a, "title") + " " + str(a, "body") + " " + a.get("tags")).toLowerCase(Locale.ROOT).contains(k);
    }

    private static Predicate<JsonObject> tagged(List<String> tags) {
        return o -> o.has("tags") && strings(o.getAsJsonArray("tags")).stream().anyMatch(tags::contains);
    }

    private static Predicate<JsonObject> inCategory(String category) {
        return o -> category.equals("all") || str(o, "category").equals(category);
    }

    // Editors and media

    private JsonObject editor(String category, String code) {
        JsonObject e = find("editor", code);
        if (!str(e, "category").equals(category)) throw new Fail(404, "no editor " + code + " in " + category);
        return e;
    }

    private JsonObject editorJson(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.addProperty("image", img(code(e)));
        o.addProperty("image_background", img(code(e) + "_bg"));
        o.addProperty("clip_count", count("editor", code(e)));
        return o;
    }

    private JsonObject mediaJson(JsonObject s) {
        return obj("source", code(s), "source_name", str(s, "source_name"), "logo", img(code(s)), "clip_count", count("source", code(s)));
    }

    private JsonObject pickup(String kind, JsonObject w) {
        boolean editor = kind.equals("editor");
        List<JsonObject> latest = byWriter(kind, code(w));
        return obj(editor ? "author" : "source", code(w), editor ? "author_url" : "source_url", writerUrl(kind, w),
                editor ? "editor" : "source_info", editor ? editorJson(w) : mediaJson(w),
                "news", map(latest.subList(0, Math.min(3, latest.size())),
                        a -> obj("title", str(a, "title"), "image", img(code(a)), "newscode", code(a))));
    }

    private List<JsonObject> byWriter(String kind, String code) {
        return filter(articles, a -> str(a, kind).equals(code));
    }

    private String writerCode(JsonObject a) {
        return a.has("editor") ? str(a, "editor") : str(a, "source");
    }

    private String writerName(JsonObject a) {
        return a.has("editor") ? str(find("editor", str(a, "editor")), "name") : str(find("source", str(a, "source")), "source_name");
    }

    private static String writerUrl(String kind, JsonObject w) {
        return "laurierpress://press.laurier/" + (kind.equals("editor") ? "editor/" + str(w, "category") + "/" : "source/") + code(w);
    }

    // Instagram and items

    private JsonObject instagramItem(JsonObject o) {
        String media = str(o, "media_id");
        return obj("id", num(o, "id"), "media_id", media, "category", str(o, "category"), "clip_count", count("instagram", code(o)),
                "displaydate", str(o, "displaydate"), "full_name", str(o, "full_name"), "user_id", str(o, "user_id"),
                "user_name", str(o, "user_name"), "liked", num(o, "liked"), "images", map(List.of(media, media + "_2"),
                        n -> new JsonPrimitive(img(n))), "items", o.get("items"), "profile_icon", img("u" + str(o, "user_id")),
                "thumb", img(media + "_s"));
    }

    private JsonObject instagramDetail(JsonObject o) {
        JsonObject d = instagramItem(o);
        d.add("location", o.has("location") ? o.get("location") : JsonNull.INSTANCE);
        return merge(d, obj("text", str(o, "text"), "tags", o.get("tags"), "postdate", str(o, "displaydate"),
                "link", "https://www.instagram.com/p/" + str(o, "media_id") + "/", "status", "1", "is_business", "0",
                "follow_count", String.valueOf(num(o, "liked") / 3), "follower_count", String.valueOf(num(o, "liked") * 12),
                "users_in_post", new JsonArray()));
    }

    private JsonObject itemJson(JsonObject o) {
        String id = code(o);
        return obj("id", num(o, "id"), "name", str(o, "name"), "brand", str(o, "brand"), "category", str(o, "category"),
                "clip_count", count("item", id), "discount", o.has("discount") ? str(o, "discount") : null,
                "price", num(o, "price"), "stock", num(o, "stock"), "store", str(o, "store"), "text", str(o, "text"),
                "images", map(List.of("item" + id, "item" + id + "_2"), n -> new JsonPrimitive(img(n))),
                "thumb", img("item" + id + "_s"), "url", "https://store.example/items/" + id);
    }

    // Helpers

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private String type(String type) {
        if (!TYPES.contains(type)) throw new Fail(404, "unknown content type " + type);
        return type;
    }

    private JsonObject find(String type, String code) {
        JsonObject o = byType.get(type).get(code);
        if (o == null) throw new Fail(404, "unknown " + type + " " + code);
        return o;
    }

    private static String code(JsonObject o) {
        for (String k : new String[] {"newscode", "author", "source", "id"}) if (o.has(k) && o.get(k).isJsonPrimitive()) return str(o, k);
        throw new IllegalArgumentException("no code in " + o);
    }

    private static List<String> codes(Collection<JsonObject> list) {
        return list.stream().map(Store::code).collect(Collectors.toList());
    }

    private static <T> List<T> page(Collection<T> all, Map<String, String> q) {
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("size", "25")));
        long from = Math.min(all.size(), (Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))) - 1L) * size);
        return new ArrayList<>(all).subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static <T> List<T> filter(Collection<T> list, Predicate<T> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    private static <T, R> List<R> map(Collection<T> list, Function<T, R> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    private static List<JsonObject> sorted(Collection<JsonObject> list, String dateField) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, dateField)).reversed());
        return out;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) array.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static List<String> words(String text) {
        return filter(Arrays.asList(text.trim().split("\\s+")), w -> !w.isEmpty());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof List ? toArray((List<?>) v) : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }

    private static JsonArray toArray(List<?> list) {
        JsonArray a = new JsonArray();
        for (Object v : list) a.add(v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v)));
        return a;
    }
}
