/*
 * Lets listeners subscribe to and unsubscribe from configuration changes, and each listener
 * receives the new Configuration object.
 */
package app.compat;

import android.content.res.Configuration;

public interface ConfigurationObserver {
    void addOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> listener);

    void removeOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> listener);
}
