package app.di;

import android.content.Context;

import app.data.ClockService;
import app.sync.TimeProvider;
import app.util2.o0_2;
import cj.c0_2;
import cj.d0_2;
import cj.p0_2;
import com.bratavia.aeromatic.sync.TimeChangedReceiver;
import config.featureflag.FeatureFlagManager;

public final class SyncComponent extends ActivityRetainedComponentBase {

    public final sf.a_2 appModule;

    public final SyncComponent self = this;

    public xf.a_2<ClockService> settingsProvider;

    public xf.a_2<c0_2> executorProvider;

    public xf.a_2<FeatureFlagManager> storageProvider;

    public xf.a_2<TimeProvider> syncerProvider;

    /**
     * Providers reach their dependencies through this component only when get runs, so the order
     * of these assignments matters only if get is called before the constructor finishes.
     */
    public SyncComponent(sf.a_2 appModuleParam) {
        this.appModule = appModuleParam;
        this.settingsProvider = vf.a_2.a(new SwitchingProvider<>(this, 1));
        this.executorProvider = vf.a_2.a(new SwitchingProvider<>(this, 3));
        this.storageProvider = vf.a_2.a(new SwitchingProvider<>(this, 2));
        this.syncerProvider = vf.a_2.a(new SwitchingProvider<>(this, 0));
    }

    @Override
    public final void initialize() {}

    @Override
    public final void injectTimeChangedReceiver(TimeChangedReceiver receiver) {
        // The receiver takes what syncerProvider yields, which is built by case 0.
        receiver.timeProvider = syncerProvider.get();
    }

    @Override
    public final SyncComponentBuilder componentBuilder() {
        return new SyncComponentBuilder(self);
    }

    /**
     * One provider class serves every binding. The id selects the case, and the unchecked cast in
     * get holds only if the id matches the T of its field.
     */
    public static final class SwitchingProvider<T> implements xf.a_2<T> {
        public final SyncComponent component;

        public final int id;

        public SwitchingProvider(SyncComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0: // app.sync.TimeProvider
                return (T) new TimeProvider(component.settingsProvider.get(), component.storageProvider.get(), component.executorProvider.get());

                case 1: { // app.data.ClockService
                    Context context = component.appModule.a;
                    o0_2.f(context);
                    return (T) new ClockService(context);
                }

                case 2: { // config.featureflag.FeatureFlagManager
                    Context context = component.appModule.a;
                    o0_2.f(context);
                    return (T) new FeatureFlagManager(context, component.executorProvider.get());
                }

                case 3: {
                    ij.b_2 contextElement = p0_2.b;
                    o0_2.f(contextElement);
                    return (T) d0_2.a(cg.g_2.a_2.a(a2.d_2.b(), contextElement));
                }

                // Only ids 0 to 3 are mapped. Any other id fails when get runs, not at
                // construction.
                default: throw new AssertionError(id);
            }
        }
    }
}
