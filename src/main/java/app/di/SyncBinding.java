package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the two components it was built with; both fields are final.
 */
public final class SyncBinding implements ViewModelComponentBuilder {

    public final SyncComponent component;

    public final SingletonComponent binding;

    public SyncBinding(SyncComponent component, SingletonComponent binding) {
        this.component = component;
        this.binding = binding;
    }

    // The view models take nothing from the saved state or the lifecycle, so both are accepted
    // and not kept.
    @Override
    public SyncBinding savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public SyncBinding viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactoryMap(component, binding);
    }
}
