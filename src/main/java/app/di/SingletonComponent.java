/*
 * Builds the app-wide object graph on top of a SyncComponent. The constructor creates all 31
 * providers and passes itself to them, so a case in SingletonProvider.get() reaches sibling
 * bindings through this component's fields at the moment get() runs. Dependencies are therefore
 * resolved lazily, one provider pulling the next. Cases that need a Context get it from the
 * SyncComponent's appModule and null-check it first. ActivityComponent reads several of these
 * fields directly, and activityComponentBuilder passes this component and its SyncComponent on to
 * ComponentBundle.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import app.alarm.AndroidReminderPermissions;
import app.alarm.NotificationAlarmScheduler;

import app.auth.FirebaseAuthService;

import app.data.AccountService;
import app.data.DiscoverRepository;
import app.data.GrinderAssetLoader;
import app.data.OpenGraphService;
import app.data.RecipeAssetLoader;
import app.data.ShareService;

import app.flow.ValraLixFilterStore;
import app.flow.AuthStateHolder;
import app.flow.FilterStoreImpl;
import app.flow.PersistedStateStoreImpl;
import app.flow.SelectionStateHolder;
import app.flow.SettingsStore;
import app.flow.UserFlow;

import app.inject.ProviderFactory;

import app.manager.GrinderSyncManager;
import app.manager.PlayStoreReviewManager;
import app.manager.RecipeSyncManager;
import app.manager.StartupModalManager;


import app.recipe.repository.GrinderRepositoryImpl;
import app.recipe.repository.RecipeRepositoryImpl;
import app.recipe.repository.ReviewRepositoryImpl;

import app.subscription.FeatureGatedSubscriptionManager;

import app.support.SoundEffectPlayer;
import app.support.UnitConverterImpl;
import app.support.UnitFormatterImpl;

import app.sync.AccountSyncExecutor;
import app.sync.AccountSyncOrchestrator;
import app.sync.DataStoreAccountSyncRepository;
import app.sync.ClockSource;


/**
 * App-wide bindings. Each Provider field is made by ProviderFactory.create with an index that picks
 * a case in SingletonProvider.get(). Field names often do not match their types; e.g.
 * storageProvider holds FeatureGatedSubscriptionManager and dao holds NotificationAlarmScheduler.
 */
public final class SingletonComponent
        extends AppComponentBase
{
    /**
     * Always equals this; activityComponentBuilder passes it on, so ComponentBundle and
     * ActivityComponent both refer to this same instance.
     */
    public final SingletonComponent self;
    /**
     * Source of the appModule, syncerProvider, storageProvider and executorProvider values that
     * many cases read.
     */
    public final SyncComponent app;
    /**
     * Each field is assigned once in the constructor. Its generic type must name the class its
     * index's case returns, because the erased cast in get() only fails later, where the value is
     * used.
     */
    public Provider<ActivityRetainedLifecycle> firebaseProvider;
    public Provider<ReviewRepositoryImpl> authRepository;
    public Provider<FeatureGatedSubscriptionManager> storageProvider;
    public Provider<SettingsStore> preferenceStore;
    public Provider<GrinderRepositoryImpl> apiClientProvider;
    public Provider<RecipeRepositoryImpl> dataSourceProvider;
    public Provider<UnitConverterImpl> workerFactory;
    public Provider<UnitFormatterImpl> networkProvider;
    public Provider<PersistedStateStoreImpl> databaseProvider;
    public Provider<SoundEffectPlayer> syncFactory;
    public Provider<NotificationAlarmScheduler> dao;
    public Provider<SelectionStateHolder> remoteProvider;
    public Provider<FirebaseAuthService> backupProvider;
    public Provider<AccountService> dispatcherProvider;
    public Provider<UserFlow> alarmHelper;
    public Provider<AndroidReminderPermissions> dbHelper;
    public Provider<StartupModalManager> cacheProvider;
    public Provider<DataStoreAccountSyncRepository> sessionStore;
    public Provider<AccountSyncExecutor> serializerProvider;
    public Provider<AuthStateHolder> httpProvider;
    public Provider<AccountSyncOrchestrator> orchestratorProvider;
    public Provider<ValraLixFilterStore> clientProvider;
    public Provider<DiscoverRepository> timeProvider;
    public Provider<GrinderAssetLoader> fileProvider;
    public Provider<GrinderSyncManager> loggerProvider;
    public Provider<RecipeAssetLoader> cryptoProvider;
    public Provider<RecipeSyncManager> scheduleProvider;
    public Provider<FilterStoreImpl> locationProvider;
    public Provider<ShareService> appStateProvider;
    public Provider<OpenGraphService> statsProvider;
    public Provider<PlayStoreReviewManager> reminderProvider;

    /**
     * One class backs all 31 bindings. It keeps the two components rather than resolved objects,
     * so a case reads its sibling provider fields only when get() runs; a get() call before the
     * constructor had assigned a needed field would dereference null.
     */
    public static final class SingletonProvider<T> implements Provider<T> {
        public final int id;
        public final SyncComponent app;
        public final SingletonComponent singleton;

        // Builds the binding selected by the index given at construction.
        @Override
        public final T get() {
            int i = this.id;
            SingletonComponent singletonComponent = this.singleton;
            SyncComponent syncComponent = this.app;
            switch (i)
            {
                // Cases 0, 7, 11, 21, 22, 27 and 29 take no dependencies at all.
                case 0:
                    return (T) new RetainedLifecycleImpl();
                case 1: {
                    ClockSource syncer = syncComponent.syncerProvider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    // checkNotNullFromProvides throws a NullPointerException if the module yields
                    // no Context, so the object is not built with a null Context. Every case below
                    // that calls provideContext repeats this check.
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new ReviewRepositoryImpl(syncer, context);
                }
                // Takes the Application rather than a Context, plus two SyncComponent values.
                case 2:
                    return (T) new FeatureGatedSubscriptionManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule), syncComponent.storageProvider.get(), syncComponent.executorProvider.get());
                // Reads preferenceStore (case 4), which the constructor assigns before
                // apiClientProvider even though its index is higher.
                case 3: {
                    SettingsStore settingsStore = singletonComponent.preferenceStore.get();
                    ClockSource syncer = syncComponent.syncerProvider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new GrinderRepositoryImpl(settingsStore, syncer, context, syncComponent.executorProvider.get());
                }
                case 4: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new SettingsStore(context);
                }
                case 5: {
                    ClockSource syncer = syncComponent.syncerProvider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new RecipeRepositoryImpl(syncer, context);
                }
                // Case 6 depends on case 7 through workerFactory, just as case 3 depends on case
                // 4.
                case 6:
                    return (T) new UnitFormatterImpl(singletonComponent.workerFactory.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));
                case 7:
                    return (T) new UnitConverterImpl();
                case 8: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new PersistedStateStoreImpl(context);
                }
                case 9: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new SoundEffectPlayer(context);
                }
                case 10: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new NotificationAlarmScheduler(context, syncComponent.storageProvider.get());
                }
                case 11:
                    return (T) new SelectionStateHolder();
                // Case 12 depends on case 13 through backupProvider; cases 14, 20 and 28 read that
                // same field.
                case 12: {
                    FirebaseAuthService authService = singletonComponent.backupProvider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new AccountService(authService, context);
                }
                case 13: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new FirebaseAuthService(context);
                }
                case 14:
                    return (T) new UserFlow(singletonComponent.dispatcherProvider.get(), singletonComponent.backupProvider.get());
                // Case 15 reads case 16 (dbHelper), case 8 (databaseProvider) and case 4
                // (preferenceStore).
                case 15:
                    return (T) new StartupModalManager(syncComponent.storageProvider.get(), singletonComponent.dbHelper.get(), singletonComponent.databaseProvider.get(), singletonComponent.preferenceStore.get(), syncComponent.executorProvider.get());
                case 16: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new AndroidReminderPermissions(context);
                }
                // Case 17 has the widest fan-in: cases 18, 19, 1, 3, 20, 5 and 2 plus two
                // SyncComponent values, passed in this positional order. storageProvider appears
                // twice, first the SyncComponent's and later the singleton's
                // FeatureGatedSubscriptionManager.
                case 17:
                    return (T) new AccountSyncOrchestrator(singletonComponent.serializerProvider.get(), singletonComponent.sessionStore.get(), singletonComponent.authRepository.get(), syncComponent.storageProvider.get(), singletonComponent.apiClientProvider.get(), singletonComponent.httpProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get(), syncComponent.executorProvider.get());
                // Case 18 feeds case 17 and itself depends on cases 12, 19, 1, 3 and 5.
                case 18:
                    return (T) new AccountSyncExecutor(singletonComponent.dispatcherProvider.get(), singletonComponent.sessionStore.get(), singletonComponent.authRepository.get(), singletonComponent.apiClientProvider.get(), singletonComponent.dataSourceProvider.get(), syncComponent.executorProvider.get());
                case 19: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new DataStoreAccountSyncRepository(context);
                }
                case 20:
                    return (T) new AuthStateHolder(singletonComponent.backupProvider.get());
                case 21:
                    return (T) new ValraLixFilterStore();
                case 22:
                    return (T) new DiscoverRepository();
                // Case 23 pairs GrinderRepositoryImpl (case 3) with GrinderAssetLoader (case 24);
                // case 25 does the same for recipes with cases 5 and 26.
                case 23:
                    return (T) new GrinderSyncManager(singletonComponent.apiClientProvider.get(), singletonComponent.fileProvider.get());
                case 24: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new GrinderAssetLoader(context);
                }
                case 25:
                    return (T) new RecipeSyncManager(singletonComponent.dataSourceProvider.get(), singletonComponent.cryptoProvider.get());
                case 26: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new RecipeAssetLoader(context);
                }
                case 27:
                    return (T) new FilterStoreImpl();
                case 28: {
                    FirebaseAuthService authService = singletonComponent.backupProvider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new ShareService(authService, context);
                }
                case 29:
                    return (T) new OpenGraphService();
                // Like case 17, this passes both storageProvider values: the SyncComponent's first
                // and FeatureGatedSubscriptionManager third, with PersistedStateStoreImpl between
                // them.
                case 30:
                    return (T) new PlayStoreReviewManager(syncComponent.storageProvider.get(), singletonComponent.databaseProvider.get(), singletonComponent.storageProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule), syncComponent.executorProvider.get());
                // Any index outside 0 to 30 ends here, with the index carried by the
                // AssertionError.
                default:
                    throw new AssertionError(this.id);
            }
        }

        public SingletonProvider(SyncComponent syncComponent, SingletonComponent singletonComponent, int i) {
            this.app = syncComponent;
            this.singleton = singletonComponent;
            this.id = i;
        }
    }

    /**
     * Fields are assigned so that every field a case reads is set before the field that uses it.
     * For example, preferenceStore (4) comes ahead of apiClientProvider (3), and sessionStore (19)
     * and serializerProvider (18) come ahead of orchestratorProvider (17), so the index sequence
     * is not ascending. New bindings belong after their dependencies.
     */
    public SingletonComponent(SyncComponent syncComponent) {
        this.self = this;
        this.app = syncComponent;
        this.firebaseProvider = ProviderFactory.create(syncComponent, this, 0);
        this.authRepository = ProviderFactory.create(syncComponent, this, 1);
        this.storageProvider = ProviderFactory.create(syncComponent, this, 2);
        this.preferenceStore = ProviderFactory.create(syncComponent, this, 4);
        this.apiClientProvider = ProviderFactory.create(syncComponent, this, 3);
        this.dataSourceProvider = ProviderFactory.create(syncComponent, this, 5);
        this.workerFactory = ProviderFactory.create(syncComponent, this, 7);
        this.networkProvider = ProviderFactory.create(syncComponent, this, 6);
        this.databaseProvider = ProviderFactory.create(syncComponent, this, 8);
        this.syncFactory = ProviderFactory.create(syncComponent, this, 9);
        this.dao = ProviderFactory.create(syncComponent, this, 10);
        this.remoteProvider = ProviderFactory.create(syncComponent, this, 11);
        this.backupProvider = ProviderFactory.create(syncComponent, this, 13);
        this.dispatcherProvider = ProviderFactory.create(syncComponent, this, 12);
        this.alarmHelper = ProviderFactory.create(syncComponent, this, 14);
        this.dbHelper = ProviderFactory.create(syncComponent, this, 16);
        this.cacheProvider = ProviderFactory.create(syncComponent, this, 15);
        this.sessionStore = ProviderFactory.create(syncComponent, this, 19);
        this.serializerProvider = ProviderFactory.create(syncComponent, this, 18);
        this.httpProvider = ProviderFactory.create(syncComponent, this, 20);
        this.orchestratorProvider = ProviderFactory.create(syncComponent, this, 17);
        this.clientProvider = ProviderFactory.create(syncComponent, this, 21);
        this.timeProvider = ProviderFactory.create(syncComponent, this, 22);
        this.fileProvider = ProviderFactory.create(syncComponent, this, 24);
        this.loggerProvider = ProviderFactory.create(syncComponent, this, 23);
        this.cryptoProvider = ProviderFactory.create(syncComponent, this, 26);
        this.scheduleProvider = ProviderFactory.create(syncComponent, this, 25);
        this.locationProvider = ProviderFactory.create(syncComponent, this, 27);
        this.appStateProvider = ProviderFactory.create(syncComponent, this, 28);
        this.statsProvider = ProviderFactory.create(syncComponent, this, 29);
        this.reminderProvider = ProviderFactory.create(syncComponent, this, 30);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Index 0 maps to case 0, which builds a RetainedLifecycleImpl.
        return this.firebaseProvider.get();
    }

    /**
     * Each call returns a new ComponentBundle, but all bundles share this component and its
     * SyncComponent, so every ActivityComponent they build draws on the same singleton providers.
     */
    @Override
    public final ComponentBundle activityComponentBuilder() {
        return new ComponentBundle(this.app, this.self);
    }
}
