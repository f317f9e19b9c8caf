/*
 * Stand-in for the app's backend at https://api.service.example/ (one form POST per operation,
 * named by field "p"): the in-memory state and the operations Backend serves.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
    static final int PEOPLE_PAGE = 20, CHAT_PAGE = 20, POST_PAGE = 25, HISTORY = 50;
    static final int WRONG_LOGIN = 401, FORBIDDEN = 403, TAKEN = 405, BAD_REQUEST = 750;

    static final class User {
        long id, created, seen;
        String alias, pass, name, mail, phone, about, avatar, birth, device, push, code;
        int gender, shakes;
        boolean located;
        double lat, lng;
    }

    static final class Post {
        long id, author, target, time;
        String type, text;
    }

    static final class Chat {
        long id, created;
        final TreeSet<Long> members = new TreeSet<>();
        final List<Msg> msgs = new ArrayList<>();
    }

    static final class Msg {
        long id, chat, sender, time;
        String text;
        byte[] image;
    }

    static final class Group {
        long id, sender, date, time, partner;
        String activity, company, note;
        int minAge, maxAge;
        final List<Invite> rows = new ArrayList<>();
    }

    static final class Invite {
        long id, user, time;
        /** 1 new, 2 accepted, 3 another was chosen, 4 declined, 5 chosen (agreed). */
        int status;
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    private final Map<Long, Chat> chats = new LinkedHashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq;
    /** The last SMS the service sent: number and text. */
    String[] lastSms;

    synchronized void reset() {
        users.clear();
        tokens.clear();
        posts.clear();
        chats.clear();
        groups.clear();
        pictures.clear();
        seq = 0;
        lastSms = null;
    }

    synchronized byte[] picture(String id) {
        return pictures.get(id);
    }

    /** Answers a JsonObject, or for phcd the image bytes (null when there is no such image). */
    synchronized Object call(Map<String, String> f, Map<String, byte[]> files) {
        String op = f.getOrDefault("p", "");
        long now = System.currentTimeMillis() / 1000;
        if (op.equals("login")) {
            User u = byAlias(f.get("oa"));
            if (u == null || !u.pass.equals(f.get("op"))) return err(WRONG_LOGIN);
            u.device = f.get("ou");
            u.push = f.get("or");
            seen(u, f, now);
            return account(u);
        }
        if (op.equals("signup")) {
            String alias = text(f.get("oa"));
            if (alias == null || text(f.get("op")) == null) return err(BAD_REQUEST);
            if (byAlias(alias) != null) return err(TAKEN);
            User u = new User();
            u.id = ++seq;
            u.alias = alias;
            u.pass = f.get("op");
            u.name = text(f.get("on"));
            u.mail = text(f.get("om"));
            u.gender = (int) num(f.get("og"), 3);
            u.birth = text(f.get("of"));
            u.avatar = text(f.get("ov"));
            u.device = f.get("ou");
            u.push = f.get("or");
            u.created = now;
            users.put(u.id, u);
            seen(u, f, now);
            return account(u);
        }
        String token = f.get("oh");
        if (token == null || token.isEmpty()) return err(FORBIDDEN);
        Long uid = tokens.get(token);
        if (uid == null) return err(300);
        User me = users.get(uid);
        seen(me, f, now);
        int page = (int) num(f.get("te"), 0);
        switch (op) {
            case "logout":
                tokens.remove(token);
                return ok();
            case "profile": {
                User u = users.get(num(f.get("si"), -1));
                return u == null ? err(BAD_REQUEST) : with200(profile(u, me));
            }
            case "fresh":
                return people(filtered(me, f).sorted(Comparator.comparingLong((User u) -> -u.created)
                        .thenComparingLong(u -> -u.id)).collect(Collectors.toList()), page, me);
            case "online":
                return people(filtered(me, f).sorted(Comparator.comparingLong((User u) -> -u.seen))
                        .collect(Collectors.toList()), page, me);
            case "nearby":
                if (!me.located) return err(BAD_REQUEST);
                return people(filtered(me, f).filter(u -> u.located)
                        .sorted(Comparator.comparingDouble(u -> meters(me, u))).collect(Collectors.toList()), page, me);
            case "shake": {
                List<User> l = others(me).filter(u -> me.located && u.located)
                        .sorted(Comparator.comparingDouble(u -> meters(me, u))).collect(Collectors.toList());
                others(me).filter(u -> !(me.located && u.located))
                        .sorted(Comparator.comparingLong((User u) -> -u.seen)).forEach(l::add);
                return l.isEmpty() ? err(BAD_REQUEST) : with200(profile(l.get(me.shakes++ % l.size()), me));
            }
            case "foa": {
                String q = f.getOrDefault("oa", "").trim().toLowerCase();
                return people(others(me).filter(u -> !q.isEmpty() && (contains(u.alias, q) || contains(u.name, q)))
                        .sorted(Comparator.comparing((User u) -> u.alias.toLowerCase())).collect(Collectors.toList()),
                        0, me, Integer.MAX_VALUE);
            }
            case "friend": {
                Set<String> numbers = new HashSet<>();
                if ("E".equals(f.get("fd")))
                    for (String n : f.getOrDefault("ili", "").split(",")) if (!digits(n).isEmpty()) numbers.add(digits(n));
                return people(others(me).filter(u -> u.phone != null && numbers.contains(digits(u.phone)))
                        .collect(Collectors.toList()), page, me);
            }
            case "ofu":
                return updateField(me, f.getOrDefault("fd", ""), f.getOrDefault("te", ""));
            case "oau": {
                byte[] b = files.get("file");
                if (b == null || b.length == 0) return err(BAD_REQUEST);
                String id = String.valueOf(++seq);
                pictures.put(id, b);
                me.avatar = id;
                addPost(me.id, me.id, "O", id, now);
                JsonObject r = ok();
                r.addProperty("o", id);
                return r;
            }
            case "mca": {
                Set<Long> m = new TreeSet<>();
                m.add(me.id);
                for (String s : f.getOrDefault("cms", "").split("[|,]")) {
                    if (s.trim().isEmpty()) continue;
                    User u = users.get(num(s.trim(), -1));
                    if (u == null) return err(BAD_REQUEST);
                    m.add(u.id);
                }
                if (m.size() < 2) return err(BAD_REQUEST);
                Chat c = chats.values().stream().filter(x -> x.members.equals(m)).findFirst().orElse(null);
                if (c == null) {
                    c = new Chat();
                    c.id = ++seq;
                    c.created = now;
                    c.members.addAll(m);
                    chats.put(c.id, c);
                }
                JsonObject r = ok();
                r.addProperty("cid", c.id);
                return r;
            }
            case "ml": {
                List<Chat> l = chats.values().stream().filter(c -> c.members.contains(me.id))
                        .sorted(Comparator.comparingLong((Chat c) -> -lastTime(c)).thenComparingLong(c -> -c.id))
                        .collect(Collectors.toList());
                JsonArray a = new JsonArray();
                for (Chat c : page(l, page, CHAT_PAGE)) a.add(chat(c, me));
                return list(a);
            }
            default:
                return chatOrPost(op, f, files, me, page, now);
        }
    }

    private Object chatOrPost(String op, Map<String, String> f, Map<String, byte[]> files, User me, int page, long now) {
        switch (op) {
            case "mh":
            case "ms":
            case "phcu":
            case "phcd": {
                Chat c = chats.get(num(f.get("cid"), -1));
                if (c == null) return err(BAD_REQUEST);
                if (!c.members.contains(me.id)) return err(FORBIDDEN);
                if (op.equals("phcd")) {
                    long id = num(f.get("cti"), -1);
                    return c.msgs.stream().filter(m -> m.id == id && m.image != null).map(m -> m.image).findFirst().orElse(null);
                }
                if (op.equals("mh")) {
                    long before = num(f.get("cti"), 0);
                    List<Msg> l = c.msgs.stream().filter(m -> before <= 0 || m.id < before).collect(Collectors.toList());
                    JsonArray ms = new JsonArray(), ps = new JsonArray();
                    for (Msg m : l.subList(Math.max(0, l.size() - HISTORY), l.size())) ms.add(message(m));
                    for (long id : c.members) ps.add(profile(users.get(id), me));
                    JsonObject r = ok();
                    r.add("messages", ms);
                    r.add("profiles", ps);
                    return r;
                }
                byte[] image = files.get("file");
                if (op.equals("phcu") && (image == null || image.length == 0)) return err(BAD_REQUEST);
                Msg m = new Msg();
                m.id = ++seq;
                m.chat = c.id;
                m.sender = me.id;
                m.time = now;
                m.text = op.equals("ms") ? f.getOrDefault("cte", "") : "{img}";
                m.image = op.equals("ms") ? null : image;
                c.msgs.add(m);
                return with200(message(m));
            }
            case "p": {
                User target = users.get(num(f.get("si"), -1));
                String type = f.getOrDefault("pt", "");
                if (target == null || !(type.equals("L") || type.equals("M") || type.equals("F"))) return err(BAD_REQUEST);
                Post p = type.equals("M") ? null : mine(me, target, type);
                if (p == null) p = addPost(me.id, target.id, type, type.equals("M") ? f.getOrDefault("te", "") : null, now);
                JsonObject r = ok();
                r.addProperty("pi", p.id);
                return r;
            }
            case "pl":
                return postList(f.getOrDefault("pt", ""), num(f.get("si"), -1), page, me);
            case "pd": {
                long id = num(f.get("pi"), -1);
                Post p = posts.get(id);
                Group g = groups.get(id);
                if (p == null && g == null) return err(BAD_REQUEST);
                if (p != null ? p.author != me.id && p.target != me.id : g.sender != me.id) return err(FORBIDDEN);
                if (p != null) posts.remove(id);
                else groups.remove(id);
                return ok();
            }
            case "i": {
                Group g = new Group();
                g.id = ++seq;
                g.sender = me.id;
                g.time = now;
                g.activity = f.get("iac");
                g.company = f.getOrDefault("ico", "");
                g.date = num(f.get("idt"), 0);
                g.note = f.get("icm");
                g.minAge = (int) num(f.get("iaa"), 0);
                g.maxAge = (int) num(f.get("iaz"), 0);
                Set<Long> to = new TreeSet<>();
                for (String s : f.getOrDefault("ili", "").split("[^0-9]+"))
                    if (!s.isEmpty() && users.containsKey(num(s, -1))) to.add(num(s, -1));
                if (to.isEmpty() && !g.company.equals("S")) {
                    Predicate<User> who;
                    switch (g.company) {
                        case "E": who = u -> mine(u, me, "F") != null; break;
                        case "I": who = u -> mine(me, u, "F") != null; break;
                        default: who = u -> fits(u, g.company, g.minAge, g.maxAge);
                    }
                    others(me).filter(who).forEach(u -> to.add(u.id));
                }
                to.remove(me.id);
                for (long id : to) {
                    Invite r = new Invite();
                    r.id = ++seq;
                    r.user = id;
                    r.time = now;
                    r.status = 1;
                    g.rows.add(r);
                }
                groups.put(g.id, g);
                JsonObject r = ok();
                r.addProperty("ig", g.id);
                return r;
            }
            case "ir": {
                Group g = groups.get(num(f.get("ig"), -1));
                if (g == null) return err(BAD_REQUEST);
                String reply = f.getOrDefault("pt", "");
                long who = reply.equals("B") ? num(f.get("si"), -1) : me.id;
                if (reply.equals("B") && g.sender != me.id) return err(FORBIDDEN);
                Invite row = g.rows.stream().filter(r -> r.user == who).findFirst().orElse(null);
                if (row == null) return err(reply.equals("B") ? BAD_REQUEST : FORBIDDEN);
                switch (reply) {
                    case "A":
                        if (row.status == 1) row.status = 2;
                        break;
                    case "D":
                        row.status = 4;
                        break;
                    case "B":
                        if (row.status != 2) return err(BAD_REQUEST);
                        g.partner = who;
                        for (Invite r : g.rows) if (r.status != 4) r.status = r == row ? 5 : 3;
                        break;
                    default:
                        return err(BAD_REQUEST);
                }
                row.time = now;
                return ok();
            }
            default:
                return err(BAD_REQUEST);
        }
    }

    private JsonObject updateField(User me, String fd, String v) {
        switch (fd) {
            case "A": {
                User o = byAlias(v);
                if (v.trim().isEmpty()) return err(BAD_REQUEST);
                if (o != null && o != me) return err(TAKEN);
                me.alias = v;
                break;
            }
            case "N": me.name = v; break;
            case "T": me.about = v; break;
            case "M": me.mail = v; break;
            case "E":
                me.phone = v.equals("0") ? null : v;
                if (me.phone != null) {
                    // The code goes out by SMS (see lastSms) and comes back with "C".
                    me.code = String.format("%04d", random.nextInt(10000));
                    // Nothing is sent from this process; the code is only recorded here, so
                    // lastSms is the only place to learn it.
                    lastSms = new String[] {me.phone, "Code: " + me.code};
                }
                break;
            case "C":
                if (me.code == null || !me.code.equals(v)) return err(WRONG_LOGIN);
                me.code = null;
                break;
            case "G": {
                int g = (int) num(v, -1);
                if (g < 1 || g > 3) return err(BAD_REQUEST);
                me.gender = g;
                break;
            }
            case "F":
                if (age(v) < 0) return err(BAD_REQUEST);
                me.birth = v;
                break;
            case "P": {
                String[] p = v.split("\\|", 2);
                if (p.length < 2 || !p[0].equals(me.pass)) return err(WRONG_LOGIN);
                if (p[1].isEmpty()) return err(BAD_REQUEST);
                me.pass = p[1];
                break;
            }
            default:
                return err(BAD_REQUEST);
        }
        return ok();
    }

    private JsonObject postList(String type, long si, int page, User me) {
        JsonArray a = new JsonArray();
        switch (type) {
            case "L":
            case "M":
            case "FE":
            case "FI":
            case "O": {
                String t = type.startsWith("F") ? "F" : type;
                boolean byAuthor = type.equals("FI") || type.equals("O");
                List<Post> l = posts.values().stream().filter(p -> p.type.equals(t) && (byAuthor ? p.author : p.target) == si)
                        .sorted(Comparator.comparingLong((Post p) -> -p.id)).collect(Collectors.toList());
                for (Post p : page(l, page, POST_PAGE)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("pi", p.id);
                    userKeys(o, users.get(type.equals("FI") ? p.target : p.author));
                    put(o, "oo", p.text);
                    o.addProperty("t", p.time);
                    a.add(o);
                }
                return list(a);
            }
            case "II": {
                List<Group> l = groups.values().stream().filter(g -> g.sender == me.id)
                        .sorted(Comparator.comparingLong((Group g) -> -g.id)).collect(Collectors.toList());
                for (Group g : page(l, page, POST_PAGE)) {
                    long other = g.partner != 0 ? g.partner : g.rows.size() == 1 ? g.rows.get(0).user : 0;
                    a.add(invite(g.id, g, users.get(other), groupStatus(g), g.time));
                }
                return list(a);
            }
            case "IE": {
                List<Invite> l = new ArrayList<>();
                Map<Invite, Group> of = new HashMap<>();
                for (Group g : groups.values())
                    for (Invite r : g.rows) if (r.user == me.id && r.status != 4) { l.add(r); of.put(r, g); }
                l.sort(Comparator.comparingLong((Invite r) -> -r.id));
                for (Invite r : page(l, page, POST_PAGE)) {
                    Group g = of.get(r);
                    a.add(invite(r.id, g, users.get(g.sender), r.status, g.time));
                }
                return list(a);
            }
            case "IM": {
                Group g = groups.get(si);
                if (g == null) return err(BAD_REQUEST);
                if (g.sender != me.id) return err(FORBIDDEN);
                List<Invite> l = g.rows.stream().filter(r -> r.status == 2 || r.status == 5).collect(Collectors.toList());
                for (Invite r : page(l, page, POST_PAGE)) a.add(invite(r.id, g, users.get(r.user), r.status, r.time));
                return list(a);
            }
            default:
                return err(BAD_REQUEST);
        }
    }

    private static int groupStatus(Group g) {
        if (g.partner != 0) return 5;
        if (g.rows.stream().anyMatch(r -> r.status == 2)) return 2;
        if (!g.rows.isEmpty() && g.rows.stream().allMatch(r -> r.status == 4)) return 4;
        return 1;
    }

    private JsonObject invite(long id, Group g, User u, int status, long t) {
        JsonObject o = new JsonObject();
        o.addProperty("pi", id);
        o.addProperty("ig", g.id);
        o.addProperty("t", t);
        if (u != null) userKeys(o, u);
        put(o, "iac", g.activity);
        put(o, "ico", g.company);
        o.addProperty("idt", g.date);
        o.addProperty("iaa", g.minAge);
        o.addProperty("iaz", g.maxAge);
        put(o, "icm", g.note);
        o.addProperty("ist", status);
        o.addProperty("ict", g.rows.stream().filter(r -> r.status == 2 || r.status == 5).count());
        return o;
    }

    private JsonObject account(User u) {
        String token;
        do {
            token = new java.math.BigInteger(128, random).toString(16);
        } while (tokens.containsKey(token));
        tokens.put(token, u.id);
        JsonObject o = ok();
        o.addProperty("oi", u.id);
        o.addProperty("oh", token);
        put(o, "ov", u.avatar);
        put(o, "oa", u.alias);
        o.addProperty("og", u.gender);
        put(o, "on", u.name);
        put(o, "oe", u.phone == null ? "0" : u.phone);
        put(o, "of", u.birth);
        return o;
    }

    private JsonObject profile(User u, User me) {
        JsonObject o = new JsonObject();
        userKeys(o, u);
        put(o, "of", u.birth);
        put(o, "oe", u.phone == null ? "0" : u.phone);
        put(o, "om", u.mail);
        put(o, "ot", u.about);
        o.addProperty("tu", u.seen);
        o.addProperty("tc", u.created);
        if (me.located && u.located) o.addProperty("dist", Math.round(meters(me, u)));
        o.addProperty("ocl", count(p -> p.type.equals("L") && p.target == u.id));
        o.addProperty("ocm", count(p -> p.type.equals("M") && p.target == u.id));
        o.addProperty("oco", count(p -> p.type.equals("O") && p.author == u.id));
        o.addProperty("ocfe", count(p -> p.type.equals("F") && p.target == u.id));
        o.addProperty("ocfi", count(p -> p.type.equals("F") && p.author == u.id));
        o.addProperty("oci", groups.values().stream().flatMap(g -> g.rows.stream())
                .filter(r -> r.user == u.id && r.status != 4).count());
        Post like = mine(me, u, "L"), comment = mine(me, u, "M"), follow = mine(me, u, "F");
        o.addProperty("osl", like == null ? 0 : like.id);
        o.addProperty("osm", comment == null ? 0 : comment.id);
        if (comment != null) put(o, "osmt", comment.text);
        o.addProperty("osf", follow == null ? 0 : follow.id);
        return o;
    }

    private static void userKeys(JsonObject o, User u) {
        o.addProperty("oi", u.id);
        put(o, "oa", u.alias);
        put(o, "on", u.name);
        o.addProperty("og", u.gender);
        put(o, "ov", u.avatar);
    }

    private JsonObject chat(Chat c, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("cid", c.id);
        o.addProperty("cms", c.members.stream().map(String::valueOf).collect(Collectors.joining("|")));
        List<User> others = c.members.stream().filter(id -> id != me.id).map(users::get).collect(Collectors.toList());
        o.addProperty("cn", others.stream().map(u -> u.name != null ? u.name : u.alias).collect(Collectors.joining(", ")));
        if (!others.isEmpty()) put(o, "cv", others.get(0).avatar);
        Msg last = c.msgs.isEmpty() ? null : c.msgs.get(c.msgs.size() - 1);
        o.addProperty("cte", last == null ? "" : last.text);
        o.addProperty("t", lastTime(c));
        o.addProperty("cti", last == null ? 0 : last.id);
        if (last != null) {
            o.addProperty("oi", last.sender);
            put(o, "otherUserName", users.get(last.sender).name);
        }
        return o;
    }

    private JsonObject message(Msg m) {
        User u = users.get(m.sender);
        JsonObject o = new JsonObject();
        o.addProperty("cti", m.id);
        o.addProperty("t", m.time);
        o.addProperty("cte", m.text);
        o.addProperty("oi", m.sender);
        put(o, "on", u.name);
        put(o, "senderAvatar", u.avatar);
        o.addProperty("messageStatus", 3);
        o.addProperty("chatId", m.chat);
        return o;
    }

    private JsonObject people(List<User> l, int page, User me) {
        return people(l, page, me, PEOPLE_PAGE);
    }

    private JsonObject people(List<User> l, int page, User me, int size) {
        JsonArray a = new JsonArray();
        for (User u : page(l, page, size)) a.add(profile(u, me));
        return list(a);
    }

    private java.util.stream.Stream<User> others(User me) {
        return users.values().stream().filter(u -> u != me);
    }

    private java.util.stream.Stream<User> filtered(User me, Map<String, String> f) {
        int lo = (int) num(f.get("iaa"), 0), hi = (int) num(f.get("iaz"), 0);
        return others(me).filter(u -> fits(u, f.getOrDefault("ico", "A"), lo, hi));
    }

    /** Gender filter "M" (og 1) or "F" (og 2), anything else all; age bounds inclusive, 0 = open. */
    private static boolean fits(User u, String gender, int lo, int hi) {
        if (gender.equals("M") && u.gender != 1 || gender.equals("F") && u.gender != 2) return false;
        int age = age(u.birth);
        return age < 0 || (lo <= 0 || age >= lo) && (hi <= 0 || age <= hi);
    }

    private Post mine(User author, User target, String type) {
        Post found = null;
        for (Post p : posts.values())
            if (p.author == author.id && p.target == target.id && p.type.equals(type)) found = p;
        return found;
    }

    private Post addPost(long author, long target, String type, String text, long now) {
        Post p = new Post();
        p.id = ++seq;
        p.author = author;
        p.target = target;
        p.type = type;
        p.text = text;
        p.time = now;
        posts.put(p.id, p);
        return p;
    }

    private long count(Predicate<Post> p) {
        return posts.values().stream().filter(p).count();
    }

    private User byAlias(String alias) {
        if (alias == null) return null;
        for (User u : users.values()) if (u.alias.equalsIgnoreCase(alias.trim())) return u;
        return null;
    }

    private static void seen(User u, Map<String, String> f, long now) {
        u.seen = now;
        double lat = dbl(f.get("lat")), lng = dbl(f.get("lng"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0)) {
            u.lat = lat;
            u.lng = lng;
            u.located = true;
        }
    }

    private static long lastTime(Chat c) {
        return c.msgs.isEmpty() ? c.created : c.msgs.get(c.msgs.size() - 1).time;
    }

    static double meters(User a, User b) {
        return meters(a.lat, a.lng, b.lat, b.lng);
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int age(String birth) {
        try {
            return Period.between(LocalDate.parse(birth, DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static <T> List<T> page(List<T> l, int page, int size) {
        // Pages count from 1; the app asks for "0" first, which is the first page too.
        long from = Math.max(0, (long) (page - 1) * size);
        return from >= l.size() ? new ArrayList<>() : l.subList((int) from, (int) Math.min(l.size(), from + size));
    }

    private static boolean contains(String s, String q) {
        return s != null && s.toLowerCase().contains(q);
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static String text(String s) {
        return s == null || s.isEmpty() || s.equals("null") ? null : s;
    }

    static long num(String s, long d) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return d;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static void put(JsonObject o, String key, String value) {
        if (value != null) o.addProperty(key, value);
    }

    private static JsonObject with200(JsonObject o) {
        o.addProperty("s", 200);
        return o;
    }

    private static JsonObject list(JsonArray a) {
        JsonObject o = ok();
        o.add("l", a);
        return o;
    }

    static JsonObject ok() {
        return err(200);
    }

    static JsonObject err(int s) {
        JsonObject o = new JsonObject();
        o.addProperty("s", s);
        return o;
    }
}
