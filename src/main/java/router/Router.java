package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import log.Logger;

/**
 * The app's router: a path names the class that carries {@code @Route(path = ...)}. The table
 * (router/routes.properties, path=class) is written from the sources by build/prepare.sh, as
 * ARouter's compiler writes its own. An activity route is started; a provider (IProvider) route is
 * made once, given init(context) and handed back.
 */
public class Router {
    private static final Router INSTANCE = new Router();
    private final Properties routes = new Properties();
    private final Map<String, IProvider> providers = new HashMap<>();

    private Router() {
        try (InputStream in = Router.class.getResourceAsStream("routes.properties")) {
            if (in != null) {
                routes.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public class Postcard {
        private final String path;

        Postcard(String path) {
            this.path = path;
        }

        /** Starts the route's activity (null back) or returns its provider; null for a path no class carries. */
        public Object navigation(Context context) {
            String name = routes.getProperty(path);
            if (name == null) {
                Logger.e("Router", "no route for " + path);
                return null;
            }
            try {
                Class<?> cls = Class.forName(name);
                if (Activity.class.isAssignableFrom(cls)) {
                    Intent intent = new Intent(context, cls);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return null;
                }
                synchronized (providers) {
                    IProvider provider = providers.get(path);
                    if (provider == null) {
                        provider = (IProvider) cls.getDeclaredConstructor().newInstance();
                        provider.init(context);
                        providers.put(path, provider);
                    }
                    return provider;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route " + path + " -> " + name, e);
            }
        }
    }
}
