package app.di;

/**
 * Declares no members of its own; a concrete subclass must implement every method of the four
 * interfaces.
 */
public abstract class AppComponentBase
        implements pf.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        uf.a_2 {
}
