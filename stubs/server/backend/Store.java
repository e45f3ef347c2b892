package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: its in-memory data, seeded from stubs/server/backend/seed.json.
 * Handlers read and change it under the store's lock (Backend holds it while a handler runs).
 */
public class Store {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "seed.json");

    public static class User {
        public long userId;
        public String nickName;
        /** Path of the avatar below the backend's address. */
        public String avatar;
        /** 1 a man, 2 a woman. */
        public int gender;
        public int age;
        public String birthday;
        public String city;
        public String phone;
        /** 0 offline, 1 online, 2 busy. */
        public int online;
        public boolean living;
        public boolean parting;
        public long partyId;
        /** Diamonds. */
        public long balance;
    }

    public static class Moment {
        public long momentId;
        public long userId;
        /** "1" pictures, "2" a video. */
        public String momentType;
        public String content;
        public List<String> url = new ArrayList<>();
        public long createDate;
        public int likeCnt;
    }

    public static class Gift {
        public long giftId;
        public String title;
        public int diamond;
        public String staticImgUrl;
    }

    private static class Seed {
        List<User> users = new ArrayList<>();
        List<Moment> moments = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final List<Moment> moments = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();

    /** Reads a seed data file of the stand-in (paths are relative to the project's folder). */
    static <T> T readSeed(Path file, Class<T> type) {
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    public static Store fromSeed() {
        Seed seed = readSeed(SEED, Seed.class);
        Store store = new Store();
        for (User user : seed.users) {
            store.users.put(user.userId, user);
        }
        store.moments.addAll(seed.moments);
        store.gifts.addAll(seed.gifts);
        return store;
    }

    /** The user with this id, or a NOT_FOUND error. */
    public User user(long userId) {
        User user = users.get(userId);
        if (user == null) {
            throw new BackendError(BackendError.NOT_FOUND, "用户不存在");
        }
        return user;
    }
}
