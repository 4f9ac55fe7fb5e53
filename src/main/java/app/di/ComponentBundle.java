package app.di;

/**
 * Pairs the two components; SingletonComponent.createComponentBundle fills it with its own app and
 * itself.
 */
public final class ComponentBundle {
    public final SyncComponent app;
    public final SingletonComponent singleton;

    public ComponentBundle(SyncComponent syncComponent, SingletonComponent singletonComponent) {
        this.app = syncComponent;
        this.singleton = singletonComponent;
    }
}
