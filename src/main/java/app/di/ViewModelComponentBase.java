package app.di;

/**
 * Declares no members; a concrete subclass supplies every method of both interfaces.
 */
public abstract class ViewModelComponentBase
        implements rf.d_2.c_2, uf.a_2 {
}
