package app.di;

import app.sync.SyncEntryPoint;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adds no members; subclasses implement everything from ApplicationInjector, SyncEntryPoint and the other
 * two interfaces.
 */
public abstract class ActivityRetainedComponentBase
        implements ApplicationInjector,
        SyncEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {}
