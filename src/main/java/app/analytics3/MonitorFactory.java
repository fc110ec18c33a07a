package app.analytics3;

import bk.c;

import app.prefs.PrefsStore;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.AmProperties;

import pn.a_2;

/**
 * Builds an AnalyticsViewModel from three held sources, which are read only when get() runs.
 */
public final class MonitorFactory implements c<AnalyticsViewModel> {
    public final a_2<AmMonitor> monitor;
    public final a_2<AmProperties> properties;
    public final a_2<PrefsStore> cache;

    public MonitorFactory(a_2<AmMonitor> monitor,
                                               a_2<AmProperties> properties, a_2<PrefsStore> cache) {
        this.monitor = monitor;
        this.properties = properties;
        this.cache = cache;
    }

    public static MonitorFactory create(a_2<AmMonitor> monitor, a_2<AmProperties> properties, a_2<PrefsStore> cache) {
        return new MonitorFactory(monitor, properties, cache);
    }

    public static AnalyticsViewModel newInstance(AmMonitor monitor, AmProperties properties, PrefsStore cache) {
        return new AnalyticsViewModel(monitor, properties, cache);
    }

    @Override
    public AnalyticsViewModel get() {
        // Each call reads all three sources again and returns a new view model. Nothing is cached
        // here.
        return newInstance(monitor.get(), properties.get(), cache.get());
    }
}
