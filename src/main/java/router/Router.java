package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's router: a page path opens the screen of its route (the screen gets the path as extra
 * "path"); a path without one opens nothing. The 娱乐 tab's only path (收益提现) has no screen in this tree.
 */
public final class Router {
    private static final Router INSTANCE = new Router();
    private final Map<String, Class<? extends Activity>> routes = new HashMap<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public final class Postcard {
        private final String path;

        Postcard(String path) {
            this.path = path;
        }

        public void navigation(Context context) {
            Class<? extends Activity> screen = routes.get(path);
            if (screen == null || context == null) {
                return;
            }
            Intent intent = new Intent(context, screen).putExtra("path", path);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
