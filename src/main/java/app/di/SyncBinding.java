package app.di;

/**
 * Holds the two components it was built with; both fields are final.
 */
public final class SyncBinding implements qf.a_2 {

    public final SyncComponent component;

    public final SingletonComponent binding;

    public SyncBinding(SyncComponent component, SingletonComponent binding) {
        this.component = component;
        this.binding = binding;
    }
}
