package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.IncomeActivity;

import java.util.HashMap;
import java.util.Map;

/** The app's router: a page path opens its screen (the screen gets the path as extra "path"). */
public final class Router {
    private static final Router INSTANCE = new Router();
    private final Map<String, Class<? extends Activity>> routes = new HashMap<>();

    private Router() {
        routes.put("/income/incomeMan", IncomeActivity.class);
        routes.put("/income/incomeWomen", IncomeActivity.class);
    }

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

        /** Opens the screen of the path; a path without one opens nothing. */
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
