package app.inject;

import app.di.SingletonComponent;
import app.di.SyncComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Makes SingletonComponent's scoped bindings: each id's provider builds its binding once.
 */
public final class ProviderFactory {
    private ProviderFactory() {}

    public static <T> Provider<T> create(SyncComponent syncComponent, SingletonComponent singletonComponent, int id) {
        return DoubleCheck.provider(new SingletonComponent.SingletonProvider<T>(syncComponent, singletonComponent, id));
    }
}
