/*
 * Part of the backend stand-in (see BackendServer): the mini games. The missions and their levels
 * (the score to reach and the points it pays), the bonus for every few games, the tournament and
 * the game files come from the settings below. Each account keeps its points, its games counter,
 * and per mission the levels passed, whether its extra levels are open, the levels whose reward it
 * doubled and the game in progress. Start opens a game at the next level; finish closes it, and a
 * score that reaches the level's target passes the level and pays its points (with a token that
 * doubles them once); cancel closes it; extra opens the extra levels of a mission whose regular
 * levels are all passed. The leaderboard ranks the accounts by their points. The game files are
 * small zips built from the folders in stubs/games/ (one per game code).
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class GameRoutes implements BackendServer.Routes {
    /** The games' settings; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        public final List<Mission> missions = new ArrayList<>(List.of(
                new Mission(1, "tapper", "Tap sprint", "minigames/tapper.zip",
                        List.of(new Level(30, 10), new Level(60, 20), new Level(100, 30)),
                        List.of(new Level(150, 40), new Level(200, 50))),
                new Mission(2, "tapper", "Tap marathon", "minigames/tapper.zip",
                        List.of(new Level(200, 50), new Level(400, 100)),
                        List.of())));
        /** Games (finished levels, passed or not) that earn the bonus, and the bonus in points. */
        public int gamesCountToSpecialReward = 5;
        public int specialReward = 25;
        /** When the tournament ends, its prize pool, each place's prize, and the points to get on the board. */
        public long tournamentEndsAt = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L;
        public double jackpot = 1000;
        public List<Double> rewards = new ArrayList<>(List.of(500.0, 300.0, 200.0));
        public double tournamentMinPoints = 20;
        /** The folder whose sub-folders (one per game code) the game zips are built from. */
        public Path gameFiles = Paths.get(System.getProperty("user.dir"), "stubs", "games");
    }

    public static final class Level {
        public final double score;
        public final double reward;

        public Level(double score, double reward) {
            this.score = score;
            this.reward = reward;
        }
    }

    public static final class Mission {
        public final int id;
        public final String code;
        public final String name;
        /** The game zip's path on the game files host (GET /minigames/{code}.zip here). */
        public String resourceUrl;
        public final List<Level> levels;
        public final List<Level> extraLevels;

        public Mission(int id, String code, String name, String resourceUrl, List<Level> levels, List<Level> extraLevels) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.resourceUrl = resourceUrl;
            this.levels = levels;
            this.extraLevels = extraLevels;
        }

        Level level(int number) {
            return number <= levels.size() ? levels.get(number - 1) : extraLevels.get(number - 1 - levels.size());
        }
    }

    /** One account's games. */
    public static final class GameState {
        public double points;
        public int gamesCount;
        /** The bonus was paid and is shown at the start of the next game. */
        boolean bonusDue;
        final Map<Integer, MissionState> missions = new LinkedHashMap<>();

        public MissionState of(Mission mission) {
            return missions.computeIfAbsent(mission.id, id -> new MissionState());
        }
    }

    /** One account's progress in a mission. */
    public static final class MissionState {
        public int completedLevel;
        public boolean extraLevelsEnabled;
        public final TreeSet<Integer> doubleRewardLevels = new TreeSet<>();
        /** The game in progress (its id and level), or 0. */
        public int sessionId;
        int sessionLevel;
        long sessionStart;
        /** The token that doubles the last passed level's points, and that level. */
        String doubleToken;
        int doubleLevel;

        int playableLevels(Mission mission) {
            return mission.levels.size() + (extraLevelsEnabled ? mission.extraLevels.size() : 0);
        }
    }

    private BackendServer server;
    private int nextSessionId = 1;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.resetHooks.add(() -> settings = new Settings());
        server.on("GET", "/games/v2/settings", this::gamesSettings);
        server.on("POST", "/games/v2/{id}/start", this::start);
        server.on("POST", "/games/v2/{id}/finish", this::finish);
        server.on("POST", "/games/v2/{id}/cancel", this::cancel);
        server.on("POST", "/games/v2/{id}/extra", this::extra);
        server.on("POST", "/games/v2/{id}/double", this::doubleReward);
        server.on("GET", "/games/top", this::top);
        server.on("GET", "/minigames/{file}", this::gameFile);
    }

    private GameState state(User user) {
        return state(server, user);
    }

    /** An account's games, as the calls left them. */
    public static GameState state(BackendServer server, User user) {
        return server.store.state("games", user, GameState::new);
    }

    /** The reply for a call without a signed-up account's session, or null. */
    private static Reply refusal(Request r) {
        if (r.user() == null) return Reply.status(401, Reply.error("SESSION_EXPIRED", "The session has expired, sign in again"));
        if (!r.user().signedUp) return Reply.status(404, Reply.error("USER_NOT_FOUND", "There is no account yet"));
        return null;
    }

    private static Mission mission(Request r) {
        String id = r.pathParam("id");
        return settings.missions.stream().filter(m -> String.valueOf(m.id).equals(id)).findFirst().orElse(null);
    }

    private static Reply noMission() {
        return Reply.status(404, Reply.error("NOT_FOUND", "There is no such mission"));
    }

    private static JsonObject level(Level level) {
        JsonObject json = new JsonObject();
        json.addProperty("score", level.score);
        json.addProperty("reward", level.reward);
        return json;
    }

    private static JsonArray levels(List<Level> levels) {
        JsonArray array = new JsonArray();
        levels.forEach(l -> array.add(level(l)));
        return array;
    }

    /** GamesMissionDto with the account's progress. */
    private JsonObject missionJson(Mission mission, MissionState progress) {
        JsonObject json = new JsonObject();
        json.addProperty("id", mission.id);
        json.addProperty("code", mission.code);
        json.addProperty("name", mission.name);
        json.addProperty("resourceUrl", mission.resourceUrl);
        json.addProperty("completedLevel", progress.completedLevel);
        json.addProperty("extraLevelsEnabled", progress.extraLevelsEnabled);
        JsonArray doubled = new JsonArray();
        progress.doubleRewardLevels.forEach(doubled::add);
        json.add("doubleRewardLevels", doubled);
        JsonObject config = new JsonObject();
        config.add("levels", levels(mission.levels));
        config.add("extraLevels", levels(mission.extraLevels));
        json.add("config", config);
        return json;
    }

    private static JsonObject user() {
        return new JsonObject();
    }

    private static JsonObject event(String type, int level, Double reward, Double score, Integer gameCount) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("showAd", false);
        json.addProperty("level", level);
        if (reward != null) json.addProperty("reward", reward);
        if (score != null) json.addProperty("score", score);
        if (gameCount != null) json.addProperty("gameCount", gameCount);
        json.addProperty("resetGameProcess", false);
        return json;
    }

    /** A session reply (GameSessionStartResponse, and the finish reply's common part). */
    private JsonObject session(Mission mission, MissionState progress, GameState games, int level, double score, String state, JsonArray events) {
        JsonObject json = new JsonObject();
        json.addProperty("id", progress.sessionId);
        json.add("mission", missionJson(mission, progress));
        json.addProperty("level", level);
        json.addProperty("score", score);
        json.addProperty("state", state);
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("gamesCount", games.gamesCount);
        json.add("events", events);
        return json;
    }

    private static double missionPoints(Mission mission) {
        return Stream.concat(mission.levels.stream(), mission.extraLevels.stream()).mapToDouble(l -> l.reward).sum();
    }

    private Reply gamesSettings(Request r) {
        Reply refusal = refusal(r);
        if (refusal != null) return refusal;
        GameState games = state(r.user());
        JsonObject json = new JsonObject();
        json.addProperty("totalReward", games.points);
        json.add("user", user());
        JsonObject tournament = new JsonObject();
        tournament.addProperty("score", Math.max(0, settings.tournamentEndsAt - System.currentTimeMillis()));
        tournament.addProperty("reward", settings.jackpot);
        json.add("tournament", tournament);
        json.addProperty("tournamentMinPoints", settings.tournamentMinPoints);
        JsonArray missions = new JsonArray();
        synchronized (games) {
            settings.missions.forEach(m -> missions.add(missionJson(m, games.of(m))));
        }
        json.add("missions", missions);
        json.addProperty("gamesCountToSpecialReward", settings.gamesCountToSpecialReward);
        json.addProperty("specialReward", settings.specialReward);
        return Reply.ok(json);
    }

    /**
     * Opens a game at the level after the passed ones; a mission whose playable levels are all
     * passed answers MISSION_FINISHED instead (its extra levels may still be opened). A bonus paid
     * since the last start comes with it (after a finish, the app goes straight on to the next
     * start, which would cover a popup of the finish's).
     */
    private Reply start(Request r) {
        Reply refusal = refusal(r);
        if (refusal != null) return refusal;
        Mission mission = mission(r);
        if (mission == null) return noMission();
        GameState games = state(r.user());
        synchronized (games) {
            MissionState progress = games.of(mission);
            progress.doubleToken = null;
            JsonArray events = new JsonArray();
            if (games.bonusDue) {
                games.bonusDue = false;
                events.add(event("FREQUENCY_REWARD", progress.completedLevel + 1, (double) settings.specialReward, null, settings.gamesCountToSpecialReward));
            }
            if (progress.completedLevel >= progress.playableLevels(mission)) {
                progress.sessionId = 0;
                events.add(event("MISSION_FINISHED", progress.completedLevel, missionPoints(mission), null, null));
                return Reply.ok(session(mission, progress, games, progress.completedLevel, 0, "WON", events));
            }
            int level = progress.completedLevel + 1;
            progress.sessionId = nextSessionId++;
            progress.sessionLevel = level;
            progress.sessionStart = System.currentTimeMillis();
            events.add(event("START_LEVEL", level, mission.level(level).reward, null, null));
            return Reply.ok(session(mission, progress, games, level, 0, "STARTED", events));
        }
    }

    /**
     * Closes the game in progress with the score reached: at or over the level's target the level
     * is passed and pays its points; every finished game counts toward the bonus, which is paid
     * here and shown at the next start.
     */
    private Reply finish(Request r) {
        Reply refusal = refusal(r);
        if (refusal != null) return refusal;
        Mission mission = mission(r);
        if (mission == null) return noMission();
        JsonObject body = r.json();
        if (!body.has("score")) return Reply.status(400, Reply.error("BAD_REQUEST", "The score is missing"));
        double score = body.get("score").getAsDouble();
        GameState games = state(r.user());
        synchronized (games) {
            MissionState progress = games.of(mission);
            if (progress.sessionId == 0) {
                return Reply.status(409, Reply.error("GAME_NOT_STARTED", "There is no game in progress"));
            }
            int level = progress.sessionLevel;
            Level target = mission.level(level);
            boolean won = score >= target.score;
            JsonArray events = new JsonArray();
            double reward = 0;
            String token = null;
            if (won) {
                reward = target.reward;
                progress.completedLevel = level;
                games.points += reward;
                token = server.store.token(16);
                progress.doubleToken = token;
                progress.doubleLevel = level;
                events.add(event("PASS_LEVEL", level, reward, score, null));
            } else {
                events.add(event("FAIL_LEVEL", level, target.reward, score, null));
            }
            games.gamesCount++;
            if (games.gamesCount >= settings.gamesCountToSpecialReward) {
                games.gamesCount = 0;
                games.points += settings.specialReward;
                games.bonusDue = true;
            }
            if (won && progress.completedLevel >= progress.playableLevels(mission)) {
                events.add(event("MISSION_FINISHED", level, missionPoints(mission), score, null));
            }
            JsonObject json = session(mission, progress, games, level, score, won ? "WON" : "LOSE", events);
            json.addProperty("reward", reward);
            if (token != null) json.addProperty("doubleRewardToken", token);
            progress.sessionId = 0;
            return Reply.ok(json);
        }
    }

    private Reply cancel(Request r) {
        Reply refusal = refusal(r);
        if (refusal != null) return refusal;
        Mission mission = mission(r);
        if (mission == null) return noMission();
        GameState games = state(r.user());
        synchronized (games) {
            games.of(mission).sessionId = 0;
        }
        return Reply.ok(new JsonObject());
    }

    /** Opens the extra levels once the regular ones are all passed. */
    private Reply extra(Request r) {
        Reply refusal = refusal(r);
        if (refusal != null) return refusal;
        Mission mission = mission(r);
        if (mission == null) return noMission();
        GameState games = state(r.user());
        synchronized (games) {
            MissionState progress = games.of(mission);
            if (mission.extraLevels.isEmpty() || progress.completedLevel < mission.levels.size()) {
                return Reply.status(409, Reply.error("EXTRA_LEVELS_CLOSED", "Pass every level of the mission first"));
            }
            progress.extraLevelsEnabled = true;
        }
        return Reply.ok(new JsonObject());
    }

    /** Pays the last passed level's points once more, for the token that its pass gave. */
    private Reply doubleReward(Request r) {
        Reply refusal = refusal(r);
        if (refusal != null) return refusal;
        Mission mission = mission(r);
        if (mission == null) return noMission();
        JsonObject body = r.json();
        String token = body.has("doubleRewardToken") && !body.get("doubleRewardToken").isJsonNull()
                ? body.get("doubleRewardToken").getAsString() : null;
        GameState games = state(r.user());
        synchronized (games) {
            MissionState progress = games.of(mission);
            if (token == null || !token.equals(progress.doubleToken)) {
                return Reply.status(409, Reply.error("INVALID_TOKEN", "This reward can't be doubled"));
            }
            progress.doubleToken = null;
            int level = progress.doubleLevel;
            double reward = mission.level(level).reward;
            games.points += reward;
            progress.doubleRewardLevels.add(level);
            JsonArray events = new JsonArray();
            events.add(event("DOUBLE_REWARD_COMPLETED", level, reward, null, null));
            return Reply.ok(session(mission, progress, games, level, 0, "WON", events));
        }
    }

    /** The accounts with at least the tournament's minimum points, best first, with their places' prizes. */
    private Reply top(Request r) {
        Reply refusal = refusal(r);
        if (refusal != null) return refusal;
        User me = r.user();
        List<User> ranked = new ArrayList<>();
        for (User user : server.store.users()) {
            if (user.signedUp && state(user).points >= settings.tournamentMinPoints) ranked.add(user);
        }
        ranked.sort(Comparator.comparingDouble((User u) -> state(u).points).reversed().thenComparingLong(u -> u.id));
        JsonArray data = new JsonArray();
        JsonObject userData = null;
        for (int i = 0; i < ranked.size(); i++) {
            User user = ranked.get(i);
            JsonObject item = new JsonObject();
            item.add("user", user());
            item.addProperty("position", i + 1);
            item.addProperty("score", state(user).points);
            item.addProperty("reward", i < settings.rewards.size() ? settings.rewards.get(i) : 0);
            data.add(item);
            if (user == me) {
                userData = new JsonObject();
                userData.add("user", user());
                userData.addProperty("rating", state(user).points);
            }
        }
        JsonObject leaderboard = new JsonObject();
        leaderboard.add("data", data);
        if (userData != null) leaderboard.add("userData", userData);
        JsonObject json = new JsonObject();
        json.addProperty("totalReward", state(me).points);
        json.add("user", user());
        json.addProperty("timeToEndMs", Math.max(0, settings.tournamentEndsAt - System.currentTimeMillis()));
        json.addProperty("jackpot", settings.jackpot);
        json.add("rewards", server.gson.toJsonTree(settings.rewards));
        json.add("leaderboard", leaderboard);
        return Reply.ok(json);
    }

    /** A game's zip (NAME.zip): the folder NAME of the game files, its entry first, as the app unpacks it. */
    private Reply gameFile(Request r) {
        String name = r.pathParam("file").replaceFirst("\\.zip$", "");
        Path folder = settings.gameFiles.resolve(name);
        if (!r.pathParam("file").endsWith(".zip") || !Files.isDirectory(folder)) {
            return Reply.status(404, Reply.error("NOT_FOUND", "There is no such game"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.list(folder)) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            for (Path path : (Iterable<Path>) files.sorted()::iterator) {
                zip.putNextEntry(new ZipEntry(name + "/" + path.getFileName()));
                zip.write(Files.readAllBytes(path));
                zip.closeEntry();
            }
        } catch (IOException e) {
            return Reply.status(500, Reply.error("INTERNAL_ERROR", String.valueOf(e)));
        }
        return Reply.bytes(bytes.toByteArray(), "application/zip");
    }
}
