package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.liteav.login.UserInfo;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import config.AppConfig2;

/**
 * Test-side helper (a JUnit rule, inside a Robolectric test): starts a fresh backend stand-in
 * before each test, points the app's base-URL setting at it, and stops it afterwards.
 * <pre>
 * &#64;Rule public TestBackend backend = new TestBackend();
 * ... backend.signIn("10002");   // optional: sign in as another user of the seed
 * </pre>
 */
public class TestBackend extends ExternalResource {
    private Backend backend;

    @Override
    protected void before() {
        backend = Backend.start();
        AppConfig2.setBaseUrl(backend.url());
    }

    @Override
    protected void after() {
        backend.stop();
    }

    public Backend backend() {
        return backend;
    }

    public Store store() {
        return backend.store();
    }

    /** Makes userId the signed-in user and fills UserInfo from the stand-in, as the start does. */
    public void signIn(String userId) {
        AppConfig2.setUserId(userId);
        boolean[] done = {false};
        UserInfo.getInstance().signIn(() -> done[0] = true);
        await(() -> done[0]);
    }

    /** Runs the main looper until cond holds; fails after 5 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle(10);
        }
    }

    /** Lets ms pass while running the main looper. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
    }
}
