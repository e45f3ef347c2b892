/*
 * Lets listeners subscribe to and unsubscribe from trim-memory events, and each listener receives
 * the integer level.
 */
package app.compat;

public interface TrimMemoryObserver {
    void addOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);

    void removeOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);
}
