/*
 * Backend stand-in: the profile preview's actions (220 userInfo: a user's profile as the preview
 * shows it; 221 userInfo: the signed-in user's verification state). Codes chosen here:
 * the app's code names none for these. A profile joins the store's user (names, head image,
 * gender, birthday, city), this part's own data (profile_preview_seed.json: profile fields, album,
 * interviews, lit gifts), the fields saved through ProfileActions (202), the followers kept by
 * MomentActions and what MineActions keeps of the user (levels, medals, verification).
 */
package backend;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfilePreviewActions {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "profile_preview_seed.json");

    /** What this part keeps of a user beside the store's user. */
    public static class Profile {
        /** Profile fields (highly, job, soulTag, voiceSignStatus, ...); address fields hold paths below the backend. */
        public Map<String, Object> userBase = new LinkedHashMap<>();
        /** imageUrl (a path) and verifyState ("1" approved). */
        public List<Map<String, String>> album = new ArrayList<>();
        public List<Map<String, String>> interviews = new ArrayList<>();
        public int crystalLevel;
        /** Ids of the gifts this user has received (lit on the gift wall). */
        public List<Long> giftWall = new ArrayList<>();
        /** Path of the worn medal, or null. */
        public String medal;
        public boolean beginnerTask;
    }

    private static class Seed {
        Map<Long, Profile> profiles = new HashMap<>();
        /** The soul tags one can choose from. */
        List<String> soulTags = new ArrayList<>();
    }

    private static final String[] ADDRESSES = {"voiceSignUrl", "introduceUrl"};

    private final Store store;
    private final Actions actions;
    private final ProfileActions edits;
    private final MomentActions moments;
    private final MineActions mine;
    private final Seed seed;

    ProfilePreviewActions(Store store, Actions actions, ProfileActions edits, MomentActions moments, MineActions mine) {
        this.store = store;
        this.actions = actions;
        this.edits = edits;
        this.moments = moments;
        this.mine = mine;
        seed = Store.readSeed(SEED, Seed.class);
    }

    /** This user's profile data (an empty one for a user the seed leaves out). */
    public Profile profile(long userId) {
        return seed.profiles.computeIfAbsent(userId, id -> new Profile());
    }

    /** The profile of params userId (else the asking user): base fields with the saved edits over them. */
    @Action(code = 220, module = "userInfo")
    public Object userProfile(Req req) {
        Store.User user = store.user(req.number("userId", Long.parseLong(req.me)));
        Profile profile = profile(user.userId);
        Map<String, Object> base = new LinkedHashMap<>(profile.userBase);
        base.putAll(edits.fields(user.userId));
        for (String key : ADDRESSES) {
            base.put(key, actions.imageUrl((String) base.get(key)));
        }
        Object cover = base.get("userCoverVideo");
        if (cover instanceof Map) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("videoUrl", actions.imageUrl((String) ((Map<?, ?>) cover).get("videoUrl")));
            video.put("coverUrl", actions.imageUrl((String) ((Map<?, ?>) cover).get("coverUrl")));
            base.put("userCoverVideo", video);
        }
        base.put("userId", user.userId);
        base.put("nickName", user.nickName);
        base.put("headImgUrl", actions.imageUrl(user.avatar));
        base.put("gender", user.gender);
        base.put("birthday", user.birthday);
        base.put("lastCity", user.city);

        List<Map<String, String>> album = new ArrayList<>();
        for (Map<String, String> photo : profile.album) {
            Map<String, String> view = new LinkedHashMap<>(photo);
            view.put("imageUrl", actions.imageUrl(photo.get("imageUrl")));
            album.add(view);
        }
        int lit = 0;
        for (Store.Gift gift : store.gifts) {
            if (profile.giftWall.contains(gift.giftId)) {
                lit++;
            }
        }
        int fans = 0;
        for (Set<Long> followed : moments.follows.values()) {
            if (followed.contains(user.userId)) {
                fans++;
            }
        }
        Map<String, Object> levels = new LinkedHashMap<>();
        levels.put("richLevel", mine.mine(user.userId).richLevel);
        levels.put("charmLevel", mine.mine(user.userId).charmLevel);
        List<Map<String, Object>> decorations = new ArrayList<>();
        if (profile.medal != null) {
            Map<String, Object> medal = new LinkedHashMap<>();
            medal.put("type", 4);
            medal.put("url", actions.imageUrl(profile.medal));
            decorations.add(medal);
        }

        Map<String, Object> view = new LinkedHashMap<>();
        view.put("userBase", base);
        view.put("userAlbum", album);
        view.put("userInterviews", profile.interviews);
        view.put("soulTags", seed.soulTags);
        view.put("userInfo", levels);
        view.put("badgeCount", mine.mine(user.userId).badges.size());
        view.put("fansNum", fans);
        view.put("giftWallLightNum", lit);
        view.put("giftWallAllNum", store.gifts.size());
        view.put("decorateResources", decorations);
        view.put("existBeginnerTask", profile.beginnerTask);
        view.put("crystalLevel", profile.crystalLevel);
        return view;
    }

    /** The asking user's verification: the phone of the store's user, real name and real person. */
    @Action(code = 221, module = "userInfo")
    public Object verifyStatus(Req req) {
        Store.User user = store.user(Long.parseLong(req.me));
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("phone", user.phone);
        view.put("realNameVerified", mine.mine(user.userId).realName);
        view.put("realPersonVerified", mine.mine(user.userId).realPerson);
        return view;
    }
}
