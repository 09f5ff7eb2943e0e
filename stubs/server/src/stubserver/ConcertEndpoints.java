/*
 * Stand-in for the app's backend server (the real one can't be had): the endpoints of the concert
 * game: game resources, setting up a new player, the player's musicians, districts,
 * spies and letters, a concert round, the lottery and its announcements.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Resources come from data/concert-resources.json and the rules from data/concert-rules.json.
 * What each player has (musicians and how many of each, unlocked districts, spies, whether the
 * game was set up) is kept in memory by uid; happiness, energy and gold are the player's own, kept
 * with the tasks' (TaskEndpoints), so the profile shows them. A concert is remembered from its
 * start to its end; the end computes the reward from the submitted round.
 */
public final class ConcertEndpoints {

    /** What one player has in the game. */
    static final class Player {
        boolean initialized;
        /** Musician id -> how many the player has, in the order they were first had. */
        final Map<Integer, Integer> musicians = new LinkedHashMap<>();
        /** Unlocked district ids in unlock order; the last is the current one. */
        final List<Integer> districts = new ArrayList<>();
        final Set<Integer> spies = new LinkedHashSet<>();
    }

    /** One concert between its start and its end. */
    static final class Concert {
        int id;
        int uid;
        int districtId;
        int spyId;
        boolean ended;
    }

    private static final Object LOCK = new Object();
    private static final Map<Integer, Player> PLAYERS = new HashMap<>();
    private static final Map<Integer, Concert> CONCERTS = new HashMap<>();
    /** Lottery draws, newest first (AnnounceInfo objects). */
    private static final List<JsonObject> DRAWS = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static int nextConcertId;
    private static int startTime;

    private ConcertEndpoints() {
    }

    public static void register(StubServer s) {
        State.get().onReset(ConcertEndpoints::forget);
        synchronized (LOCK) {
            CONCERTS.clear();
            DRAWS.clear();
            nextConcertId = 7001;
            startTime = (int) (System.currentTimeMillis() / 1000);
        }
        // Resources, new player
        s.on("/concert/resource-v1", ConcertEndpoints::resources);
        s.on("/concert/resource-v1/initial-game", ConcertEndpoints::initialGame);
        s.on("user/set-nickname", ConcertEndpoints::setNickname);
        // What the player has
        s.on("/concert/resource/musician-list", ConcertEndpoints::musicianList);
        s.on("/concert/resource/district-list", ConcertEndpoints::districtList);
        s.on("/concert/resource/spy-list", ConcertEndpoints::spyList);
        s.on("/concert/resource/story-list", ConcertEndpoints::storyList);
        // A concert
        s.on("/concert/game/start", ConcertEndpoints::startGame);
        s.on("/concert/game/end", ConcertEndpoints::endGame);
        // Lottery
        s.on("/concert/roulette/do-roulette", ConcertEndpoints::doRoulette);
        s.on("/concert/roulette/announce", ConcertEndpoints::announce);
    }

    /**
     * Tests: a player who was set up (as initial-game does, but with the given musicians) and now
     * has the given energy and gold.
     */
    public static void setUpPlayer(State.Account a, int energy, int gold, int... musicians) {
        synchronized (LOCK) {
            Player p = player(a);
            p.initialized = true;
            for (int id : musicians) {
                p.musicians.merge(id, 1, Integer::sum);
            }
            int[] now = TaskEndpoints.addGameValues(a, 0, 0, 0);
            TaskEndpoints.addGameValues(a, 0, energy - now[1], gold - now[2]);
        }
    }

    /** Forgets every player, with the accounts (State.reset gives their uids again). */
    private static void forget() {
        synchronized (LOCK) {
            PLAYERS.clear();
        }
    }

    // ---- resources and a new player ----

    /**
     * Concert.resourceResp: the server's versions, the rules the app keeps (minimums, gift, round
     * length), whether the caller is a new player, and each list the caller's version is older
     * than.
     */
    static Object resources(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonObject res = Data.object("concert-resources.json");
        JsonObject rules = rules();
        JsonObject resp = new JsonObject();
        JsonObject version = res.getAsJsonObject("version");
        String[][] lists = {{"audienceVer", "audience"}, {"dialogueVer", "dialogue"}, {"districtVer", "district"},
                {"musicianVer", "musician"}, {"spyVer", "spy"}, {"storyVer", "story"}};
        for (String[] list : lists) {
            int ver = version.get(list[0]).getAsInt();
            resp.addProperty(list[0], ver);
            resp.add(list[1], r.num(list[0], 0) < ver ? res.getAsJsonArray(list[1]) : new JsonArray());
        }
        resp.addProperty("minEnergy", rules.get("minEnergy").getAsInt());
        resp.addProperty("minGold", rules.get("minGold").getAsInt());
        resp.addProperty("concertDuration", rules.get("concertDuration").getAsInt());
        resp.addProperty("energy", rules.get("giftEnergy").getAsInt());
        resp.addProperty("gold", rules.get("giftGold").getAsInt());
        resp.addProperty("userGuide", rules.get("userGuide").getAsString());
        synchronized (LOCK) {
            resp.addProperty("isNewUser", !player(a).initialized);
        }
        return resp;
    }

    /**
     * Concert.initialGameResp: sets up a new player once: the gift of energy and gold, the first
     * musicians and the first district.
     */
    static Object initialGame(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonObject rules = rules();
        synchronized (LOCK) {
            Player p = player(a);
            if (!p.initialized) {
                p.initialized = true;
                for (JsonElement id : rules.getAsJsonArray("newPlayerMusicians")) {
                    p.musicians.merge(id.getAsInt(), 1, Integer::sum);
                }
                TaskEndpoints.addGameValues(a, 0, rules.get("giftEnergy").getAsInt(), rules.get("giftGold").getAsInt());
            }
        }
        return new JsonObject();
    }

    /** User.UserSetNicknameResp: the game name the player chose (not empty) becomes the nickname. */
    static Object setNickname(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        String nickname = r.str("nickname") == null ? "" : r.str("nickname").trim();
        if (nickname.isEmpty()) {
            return Reply.fail(1401, "昵称不能为空");
        }
        if (nickname.length() > 12) {
            return Reply.fail(1402, "昵称不能超过12个字");
        }
        a.nickname = nickname;
        return new JsonObject();
    }

    // ---- what the player has ----

    /** Concert.musicianListResp: musician: UserMunsic {musicianId, num}. */
    static Object musicianList(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (Map.Entry<Integer, Integer> e : player(a).musicians.entrySet()) {
                JsonObject m = new JsonObject();
                m.addProperty("musicianId", e.getKey());
                m.addProperty("num", e.getValue());
                list.add(m);
            }
        }
        return object("musician", list);
    }

    /** Concert.districtListResp: districtInfo: unlockedDistrict {districtId, userOrder}. */
    static Object districtList(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            List<Integer> districts = player(a).districts;
            for (int i = 0; i < districts.size(); i++) {
                JsonObject d = new JsonObject();
                d.addProperty("districtId", districts.get(i));
                d.addProperty("userOrder", i + 1);
                list.add(d);
            }
        }
        return object("districtInfo", list);
    }

    /** Concert.spyListResp: spyId: the spies that joined the player. */
    static Object spyList(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        synchronized (LOCK) {
            return object("spyId", player(a).spies);
        }
    }

    /** Concert.storyListResp: storyId: the letter of each district the player unlocked. */
    static Object storyList(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        List<Integer> ids = new ArrayList<>();
        synchronized (LOCK) {
            for (JsonElement e : Data.object("concert-resources.json").getAsJsonArray("story")) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                if (player(a).districts.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return object("storyId", ids);
    }

    // ---- a concert ----

    /**
     * Concert.startGameResp: with one to three of the player's own musicians and enough energy,
     * the concert costs minEnergy and takes place in the player's current district. Audiences
     * charge slower in later districts; the first spy the player has not met yet and whose
     * condition the line-up meets comes too.
     */
    static Object startGame(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        List<Integer> ids = ints(r.body.get("musicianId"));
        JsonObject rules = rules();
        JsonObject res = Data.object("concert-resources.json");
        synchronized (LOCK) {
            Player p = player(a);
            if (ids.isEmpty() || ids.size() > 3) {
                return Reply.fail(1301, "请选择1到3位乐手");
            }
            for (int id : ids) {
                if (!p.musicians.containsKey(id)) {
                    return Reply.fail(1302, "还没有这位乐手");
                }
            }
            int minEnergy = rules.get("minEnergy").getAsInt();
            if (TaskEndpoints.addGameValues(a, 0, 0, 0)[1] < minEnergy) {
                return Reply.fail(1303, "体力不足");
            }
            TaskEndpoints.addGameValues(a, 0, -minEnergy, 0);
            Concert c = new Concert();
            c.id = nextConcertId++;
            c.uid = a.uid;
            c.districtId = currentDistrict(p);
            c.spyId = spyFor(res, p, ids);
            CONCERTS.put(c.id, c);

            JsonObject resp = new JsonObject();
            resp.addProperty("concertId", c.id);
            resp.addProperty("districtId", c.districtId);
            resp.addProperty("velocity", rules.get("velocity").getAsInt()
                    + (c.districtId - 1) * rules.get("velocityPerDistrict").getAsInt());
            resp.addProperty("growth", rules.get("growth").getAsInt());
            resp.add("musicianId", Reply.tree(ids));
            JsonArray spies = new JsonArray();
            if (c.spyId > 0) {
                spies.add(c.spyId);
            }
            resp.add("spyId", spies);
            return resp;
        }
    }

    /**
     * Concert.endGameResp: the happiness of the submitted round (0 up to maxRoundHappiness) is the
     * player's; when the player's happiness reaches the next district's unlockHappyniess, that
     * district (one a concert, in order) is unlocked and becomes the current one (district = its
     * id); the concert's spy
     * joins when the round reached spyHappiness. A concert ends once.
     */
    static Object endGame(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        int concertId = (int) r.num("concertId", 0);
        int submitted = (int) r.num("happyness", 0);
        JsonObject rules = rules();
        JsonArray districts = Data.object("concert-resources.json").getAsJsonArray("district");
        synchronized (LOCK) {
            Concert c = CONCERTS.get(concertId);
            if (c == null || c.uid != a.uid) {
                return Reply.fail(1304, "没有这场演出");
            }
            if (c.ended) {
                return Reply.fail(1305, "演出已经结束");
            }
            c.ended = true;
            Player p = player(a);
            int happiness = Math.max(0, Math.min(submitted, rules.get("maxRoundHappiness").getAsInt()));
            int total = TaskEndpoints.addGameValues(a, happiness, 0, 0)[0];
            int newDistrict = 0;
            for (JsonElement e : districts) {
                JsonObject d = e.getAsJsonObject();
                int id = d.get("id").getAsInt();
                if (!p.districts.contains(id)) {
                    if (total >= d.get("unlockHappyniess").getAsInt()) {
                        p.districts.add(id);
                        newDistrict = id;
                    }
                    break;
                }
            }
            int spy = 0;
            if (c.spyId > 0 && happiness >= rules.get("spyHappiness").getAsInt() && p.spies.add(c.spyId)) {
                spy = c.spyId;
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("district", newDistrict);
            resp.addProperty("nowDistrict", currentDistrict(p));
            resp.addProperty("happyness", happiness);
            resp.addProperty("spy", spy);
            return resp;
        }
    }

    // ---- lottery ----

    /**
     * Concert.doRouletteResp: a draw costs minGold and gives a musician, drawn by the rarity
     * weights; it is announced to everyone.
     */
    static Object doRoulette(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonObject rules = rules();
        int minGold = rules.get("minGold").getAsInt();
        JsonArray musicians = Data.object("concert-resources.json").getAsJsonArray("musician");
        synchronized (LOCK) {
            if (TaskEndpoints.addGameValues(a, 0, 0, 0)[2] < minGold) {
                return Reply.fail(1306, "金币不足");
            }
            TaskEndpoints.addGameValues(a, 0, 0, -minGold);
            JsonObject weights = rules.getAsJsonObject("drawWeights");
            int sum = 0;
            for (JsonElement e : musicians) {
                sum += weights.get(e.getAsJsonObject().get("rarity").getAsString()).getAsInt();
            }
            int pick = RANDOM.nextInt(sum);
            JsonObject won = null;
            for (JsonElement e : musicians) {
                won = e.getAsJsonObject();
                pick -= weights.get(won.get("rarity").getAsString()).getAsInt();
                if (pick < 0) {
                    break;
                }
            }
            int id = won.get("id").getAsInt();
            player(a).musicians.merge(id, 1, Integer::sum);
            DRAWS.add(0, announceInfo((int) (System.currentTimeMillis() / 1000), a.nickname, won));
            return object("musicianId", id);
        }
    }

    /** Concert.announceResp: info: AnnounceInfo, the players' draws, newest first (up to 20). */
    static Object announce(Request r) {
        JsonArray musicians = Data.object("concert-resources.json").getAsJsonArray("musician");
        JsonArray info = new JsonArray();
        synchronized (LOCK) {
            for (JsonObject d : DRAWS) {
                info.add(d);
            }
            for (JsonElement e : rules().getAsJsonArray("announcements")) {
                JsonObject seed = e.getAsJsonObject();
                info.add(announceInfo(startTime - seed.get("ago").getAsInt(), seed.get("nickname").getAsString(),
                        byId(musicians, seed.get("musicianId").getAsInt())));
            }
        }
        while (info.size() > 20) {
            info.remove(info.size() - 1);
        }
        return object("info", info);
    }

    // ---- helpers ----

    private static JsonObject rules() {
        return Data.object("concert-rules.json");
    }

    /** The player's game state; a player who was never set up has district 1 unlocked. */
    private static Player player(State.Account a) {
        return PLAYERS.computeIfAbsent(a.uid, k -> {
            Player p = new Player();
            p.districts.add(1);
            return p;
        });
    }

    private static int currentDistrict(Player p) {
        return p.districts.get(p.districts.size() - 1);
    }

    /** The first spy the player has not met whose condition the line-up ids meet, or 0. */
    private static int spyFor(JsonObject res, Player p, List<Integer> ids) {
        JsonArray musicians = res.getAsJsonArray("musician");
        for (JsonElement e : res.getAsJsonArray("spy")) {
            JsonObject spy = e.getAsJsonObject();
            int id = spy.get("id").getAsInt();
            JsonObject cond = spy.getAsJsonObject("cond");
            if (!p.spies.contains(id) && met(musicians, ids, cond.getAsJsonObject("genre"), "genreName")
                    && met(musicians, ids, cond.getAsJsonObject("rarity"), "rarityName")) {
                return id;
            }
        }
        return 0;
    }

    /** Whether the line-up ids hold the half's number of musicians of its name (a missing half is met). */
    private static boolean met(JsonArray musicians, List<Integer> ids, JsonObject half, String key) {
        return half == null || count(musicians, ids, key, half.get(key).getAsString()) >= half.get("number").getAsInt();
    }

    /** How many of the musicians ids have key = value (every one when value is empty). */
    private static int count(JsonArray musicians, List<Integer> ids, String key, String value) {
        int n = 0;
        for (int id : ids) {
            JsonObject m = byId(musicians, id);
            if (value.isEmpty() || (m != null && value.equals(m.get(key).getAsString()))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject announceInfo(int dateline, String nickname, JsonObject musician) {
        JsonObject o = new JsonObject();
        o.addProperty("dateline", dateline);
        o.addProperty("nickname", nickname == null ? "" : nickname);
        o.addProperty("rarityName", musician.get("rarityName").getAsString());
        o.addProperty("musicianName", musician.get("title").getAsString());
        return o;
    }

    private static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsInt());
            }
        }
        return out;
    }

    private static Reply needLogin() {
        return Reply.fail(401, "请先登录");
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Reply.tree(value));
        return o;
    }
}
