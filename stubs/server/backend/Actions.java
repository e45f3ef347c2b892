package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: how the app reads a user, an image address and a page of a list. The actions are
 * the {@link Action} methods of the parts Backend routes (HomeListActions, MomentActions, ...).
 */
public class Actions {
    private final String baseUrl;

    Actions(String baseUrl) {
        this.baseUrl = baseUrl;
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

    /** The store's image path of a full address below the backend (the inverse of imageUrl). */
    String imagePath(String url) {
        return url.startsWith(baseUrl) ? url.substring(baseUrl.length()) : url;
    }

    /** The items of page `page` (counted from 1), `size` to a page; empty past the end. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
