/*
 * Builder for ActivityComponent that carries the two parent components. activity(...) only returns
 * this same builder, and each build() call creates a new ActivityComponent over the same pair of
 * parents.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentBundle implements ActivityComponentBuilder {
    public final SyncComponent app;
    public final SingletonComponent singleton;

    public ComponentBundle(SyncComponent syncComponent, SingletonComponent singletonComponent) {
        this.app = syncComponent;
        this.singleton = singletonComponent;
    }

    // The activity components take nothing from the activity itself.
    @Override
    public ComponentBundle activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new app.di.ActivityComponent(app, singleton);
    }
}
