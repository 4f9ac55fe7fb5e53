package app.di;

import app.sync.SyncEntryPoint;

/**
 * Adds no members; subclasses implement everything from AppInjector, SyncEntryPoint and the other
 * two interfaces.
 */
public abstract class ActivityRetainedComponentBase
        implements AppInjector,
        SyncEntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2,
        uf.a_2 {}
