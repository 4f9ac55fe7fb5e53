package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained SingletonComponent on top of the app-wide SyncComponent.
 */
public final class SyncComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SyncComponent app;

    public SyncComponentBuilder(SyncComponent syncComponent) {
        this.app = syncComponent;
    }

    // No binding reads the saved state, so the holder is not kept.
    @Override
    public SyncComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public SingletonComponent build() {
        return new SingletonComponent(app);
    }
}
