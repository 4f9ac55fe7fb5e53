/*
 * Holds one SyncComponent reference in a final field and has no behavior.
 */
package app.di;

public final class ComponentHolder {
    public final SyncComponent app;

    public ComponentHolder(SyncComponent syncComponent) {
        this.app = syncComponent;
    }
}
