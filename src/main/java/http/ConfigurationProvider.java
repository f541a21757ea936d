package http;

import rx.Observable;

/**
 * Hands a configuration to request chains: getConfiguration() emits it once per subscription.
 */
public class ConfigurationProvider<T> {
    private final T configuration;

    public ConfigurationProvider(T configuration) {
        this.configuration = configuration;
    }

    public Observable<T> getConfiguration() {
        return Observable.just(configuration);
    }
}
