package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: one handler method per action, each marked with its code and
 * module and computing its reply from the store and the request. Later issues add theirs here.
 */
public class Actions {
    private final Store store;
    private final String baseUrl;

    Actions(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** The user's info (the start's sign-in reads it): params userId, else the asking user. */
    @Action(code = 89, module = "userInfo")
    public Object userInfo(Req req) {
        return userView(store.user(req.number("userId", Long.parseLong(req.me))));
    }

    /** A user as the app reads one (field names of its beans). */
    Map<String, Object> userView(Store.User user) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("userId", user.userId);
        view.put("nickName", user.nickName);
        view.put("headImgUrl", imageUrl(user.avatar));
        view.put("gender", user.gender);
        view.put("man", user.gender == 1);
        view.put("age", user.age);
        view.put("birthday", user.birthday);
        view.put("city", user.city);
        view.put("phone", user.phone);
        view.put("online", user.online);
        view.put("living", user.living);
        view.put("parting", user.parting);
        view.put("partyId", user.partyId);
        view.put("balance", user.balance);
        return view;
    }

    /** An image path of the store as a full address below the backend. */
    String imageUrl(String path) {
        return path == null || path.isEmpty() ? "" : baseUrl + path;
    }
}
