package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

/**
 * The app's router (ARouter's build(path).navigation(context) form): a path names a screen by the
 * {@code @Route(path = ...)} annotation on its class. The build's prepare step collects those
 * annotations into {@code router.Routes} (path, class name), which fills the table at first use.
 */
public class Router {
    private static final Router INSTANCE = new Router();
    private final Map<String, String> routes = new HashMap<>();

    private Router() {
        for (String[] route : Routes.TABLE) {
            routes.put(route[0], route[1]);
        }
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path, routes.get(path));
    }

    /** One navigation to a path. */
    public static class Postcard {
        private final String path;
        private final String className;

        Postcard(String path, String className) {
            this.path = path;
            this.className = className;
        }

        /** Starts the screen of the path; a path no class carries is logged and nothing opens. */
        public Object navigation(Context context) {
            if (className == null) {
                Logger.e("Router", "no route for " + path);
                return null;
            }
            Intent intent = new Intent().setClassName(context, className);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return null;
        }
    }
}
