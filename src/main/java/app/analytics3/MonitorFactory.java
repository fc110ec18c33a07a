/*
 * Builds AnalyticsViewModel instances for injection from three providers of its constructor
 * arguments. get resolves all three providers on every call and constructs a fresh view model
 * through newInstance, so nothing is cached here. create and newInstance are static shortcuts, and
 * newInstance serves callers that already hold the dependencies.
 */
package app.analytics3;

import dagger.internal.Factory;

import app.prefs.PrefsStore;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.AmProperties;

import javax.inject.Provider;

public final class MonitorFactory implements Factory<AnalyticsViewModel> {
    public final Provider<AmMonitor> monitor;
    public final Provider<AmProperties> properties;
    public final Provider<PrefsStore> cache;

    public MonitorFactory(Provider<AmMonitor> monitor,
                                               Provider<AmProperties> properties, Provider<PrefsStore> cache) {
        this.monitor = monitor;
        this.properties = properties;
        this.cache = cache;
    }

    public static MonitorFactory create(Provider<AmMonitor> monitor, Provider<AmProperties> properties, Provider<PrefsStore> cache) {
        return new MonitorFactory(monitor, properties, cache);
    }

    public static AnalyticsViewModel newInstance(AmMonitor monitor, AmProperties properties, PrefsStore cache) {
        return new AnalyticsViewModel(monitor, properties, cache);
    }

    @Override
    public AnalyticsViewModel get() {
        return newInstance(monitor.get(), properties.get(), cache.get());
    }
}
