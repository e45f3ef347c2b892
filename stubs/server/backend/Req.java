package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Part of the backend stand-in: one request as a handler sees it. */
public class Req {
    public final int code;
    public final String module;
    /** The signed-in user who asks (header X-User-Id). */
    public final String me;
    /** The body: the params the app sent. */
    public final JsonObject params;
    /** The result info answering a success; an action may say what it did. */
    public String resultInfo = "ok";

    Req(int code, String module, String me, JsonObject params) {
        this.code = code;
        this.module = module;
        this.me = me;
        this.params = params;
    }

    /** A param as text (numbers too), or def when absent. */
    public String string(String key, String def) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? def : value.getAsString();
    }

    /** A param as a number (numeric text too), or def when absent. */
    public long number(String key, long def) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? def : value.getAsLong();
    }
}
