/*
 * Backend stand-in: the profile edits (201 updateInfo: base info such as the head image; 202
 * updateProfile: the profile's fields, e.g. height, job, soulTag, declaration). Codes chosen
 * here: the app's code names none for these. The edited fields are kept per user here;
 * the pages that show a profile read them through fields(userId).
 */
package backend;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProfileActions {
    private final Store store;
    private final Actions actions;
    private final Map<Long, Map<String, Object>> fields = new HashMap<>();

    ProfileActions(Store store, Actions actions) {
        this.store = store;
        this.actions = actions;
    }

    /** The profile fields this user has set so far (field name to String or list of Strings). */
    public Map<String, Object> fields(long userId) {
        return fields.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    /** headImgUrl (an address below the backend) and nickName change the user; anything else is a profile field. */
    @Action(code = 201, module = "updateInfo")
    public Object updateInfo(Req req) {
        Store.User me = store.user(Long.parseLong(req.me));
        for (String key : req.params.keySet()) {
            String value = req.string(key, "");
            if (key.equals("headImgUrl")) {
                me.avatar = actions.imagePath(value);
            } else if (key.equals("nickName")) {
                me.nickName = value;
            } else {
                fields(me.userId).put(key, value);
            }
        }
        return null;
    }

    /** Stores each field as sent: a String, or a list of Strings (soulTag). */
    @Action(code = 202, module = "updateProfile")
    public Object updateProfile(Req req) {
        Store.User me = store.user(Long.parseLong(req.me));
        for (String key : req.params.keySet()) {
            fields(me.userId).put(key, req.params.get(key).isJsonArray()
                    ? new Gson().fromJson(req.params.get(key), java.util.List.class) : req.string(key, ""));
        }
        return null;
    }
}
