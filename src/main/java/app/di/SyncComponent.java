/*
 * Builds and caches the application-wide objects that a time-change receiver needs. Each provider
 * field wraps a SwitchingProvider in DoubleCheck, keyed by an id, so its object is made once on
 * the first get() and then reused. The TimeProvider (id 0) pulls the ClockService, the
 * FeatureFlagManager and the coroutine scope through the component's own fields. The
 * FeatureFlagManager pulls the same scope, so both end up sharing one scope instance.
 */
package app.di;

import com.bratavia.aeromatic.AeromaticApplication;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import android.content.Context;

import app.data.ClockService;
import app.sync.TimeProvider;
import com.bratavia.aeromatic.sync.TimeChangedReceiver;
import config.featureflag.FeatureFlagManager;

public final class SyncComponent extends ActivityRetainedComponentBase {

    public final ApplicationContextModule appModule;

    public final SyncComponent self = this;

    public Provider<ClockService> settingsProvider;

    public Provider<CoroutineScope> executorProvider;

    public Provider<FeatureFlagManager> storageProvider;

    public Provider<TimeProvider> syncerProvider;

    public SyncComponent(ApplicationContextModule appModuleParam) {
        this.appModule = appModuleParam;
        // The order of these assignments does not matter, because a SwitchingProvider reads the
        // component's fields only inside get(). All four fields must be set before the first
        // get().
        this.settingsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.executorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.storageProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.syncerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    }

    @Override
    public final void injectApplication(AeromaticApplication application) {}

    @Override
    public final void injectTimeChangedReceiver(TimeChangedReceiver receiver) {
        // Every receiver gets the same cached TimeProvider, which is built on the first injection.
        receiver.timeProvider = syncerProvider.get();
    }

    @Override
    public final SyncComponentBuilder retainedComponentBuilder() {
        return new SyncComponentBuilder(self);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SyncComponent component;

        public final int id;

        public SwitchingProvider(SyncComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // For example, syncerProvider carries id 0, so its first get() builds a TimeProvider
            // and, through the other three providers, creates its dependencies if they are not
            // cached yet.
            switch (id) {
                case 0: // app.sync.TimeProvider
                return (T) new TimeProvider(component.settingsProvider.get(), component.storageProvider.get(), component.executorProvider.get());

                case 1: { // app.data.ClockService
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new ClockService(context);
                }

                case 2: { // config.featureflag.FeatureFlagManager
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new FeatureFlagManager(context, component.executorProvider.get());
                }

                case 3: {
                    CoroutineDispatcher contextElement = Dispatchers.getDefault();
                    Preconditions.checkNotNullFromProvides(contextElement);
                    // A SupervisorJob keeps one failing child coroutine from cancelling the scope
                    // or its siblings. Work in this scope runs on the default dispatcher.
                    return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(contextElement));
                }

                // Only ids 0 to 3 are handed out in the constructor, so any other id throws here.
                default: throw new AssertionError(id);
            }
        }
    }
}
