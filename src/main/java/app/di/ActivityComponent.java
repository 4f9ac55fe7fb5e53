/*
 * Supplies the view-model factories and field injection for the main activity, drawing every
 * dependency from a SyncComponent and a SingletonComponent passed in at construction. The
 * constructor stores both and then calls initialize(), which wraps one ActivityProvider per
 * factory index in SingleCheck, so each factory getter returns the factory built on its first
 * call. The factories hold no resolved dependencies: each create call pulls values from the parent
 * components' providers at that moment and combines them with the caller's arguments.
 * getViewModelKeys, getHiltInternalFactoryFactory and getViewModelComponentBuilder build new
 * objects on every call, and injectMainActivity fills four activity fields.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

import app.solsatra.ValraLixFormViewModel;

import app.flow.StopwatchApi;

import app.grinder.ui.GrinderFormViewModel;

import app.recipe.detail.RecipeFactsViewModel;
import app.recipe.detail.RecipeGrindSizeViewModel;
import app.recipe.detail.RecipeInfoViewModel;
import app.recipe.detail.RecipeStepsViewModel;

import app.recipe.form.RecipeFormViewModel;


import app.stopwatch.ui.TimerBarViewModel;

import app.ui.recipenotes.RecipeNotesViewModel;

import app.util2.StringListBuilder;

import com.bratavia.aeromatic.MainActivity;
import com.bratavia.aeromatic.model.ValraLix;
import com.bratavia.aeromatic.model.Grinder;
import com.bratavia.aeromatic.model.Recipe;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activity-level bindings. Each Provider field is filled in initialize() from an ActivityProvider
 * whose index picks a branch in ActivityProvider.get(). Field names do not follow their types:
 * importFactory holds the RecipeStepsViewModel factory (index 7) and settingsFactory the
 * TimerBarViewModel factory (index 8).
 */
public final class ActivityComponent extends com.bratavia.aeromatic.ActivityComponentBase
{
    /**
     * Parent components, copied into every ActivityProvider so that factory create calls can reach
     * SyncComponent values (storageProvider, syncerProvider, appModule) and SingletonComponent
     * providers.
     */
    public final SyncComponent app;
    public final SingletonComponent singleton;
    /**
     * Assigned only in initialize(), so these are null until the constructor returns; after that
     * each holds a SingleCheck wrapper, and repeated get() calls return the first factory built.
     */
    public Provider<ValraLixFormViewModel.ViewModelAssistedFactory> valraLixFactory;
    public Provider<GrinderFormViewModel.Factory> grinderFactory;
    public Provider<RecipeFactsViewModel.RecipeFactsViewModelFactory> recipeFactory;
    public Provider<RecipeFormViewModel.RecipeFormViewModelFactory> recipeEditorFactory;
    public Provider<RecipeGrindSizeViewModel.GrindSizeViewModelFactory> calvaRelFactory;
    public Provider<RecipeInfoViewModel.Factory> recipeImportFactory;
    public Provider<RecipeNotesViewModel.Factory> recipeMoreFactory;
    public Provider<RecipeStepsViewModel.RecipeStepsViewModelFactory> importFactory;
    public Provider<TimerBarViewModel.Factory> settingsFactory;

    /**
     * One index-dispatched class serves all nine factory bindings, and the id fixed at
     * construction chooses which factory get() builds. It keeps references to both parent
     * components rather than to resolved objects, so nothing is looked up until a returned
     * factory's create method runs.
     */
    public static final class ActivityProvider<T> implements Provider<T>
    {
        /**
         * Meaningful values are 0 through 8; any other id falls through to the AssertionError at
         * the end of get().
         */
        public final int id;
        public final SyncComponent app;
        public final SingletonComponent singleton;

        // Builds the factory selected by the index given at construction.
        @Override
        public final T get() {
            int i = this.id;
            if (i == 0) {
                // Index 0: the caller's ValraLix goes first, then ReviewRepositoryImpl from
                // singleton.authRepository, app.storageProvider's value,
                // FeatureGatedSubscriptionManager from singleton.storageProvider and the syncer
                // from app.syncerProvider. The view model takes these by position, so this order
                // must stay in step with its constructor's parameter list.
                return (T) new ValraLixFormViewModel.ViewModelAssistedFactory() {
                    @Override
                    public final ValraLixFormViewModel create(ValraLix valraLix) {
                        return new ValraLixFormViewModel(valraLix, ActivityProvider.this.singleton.authRepository.get(), ActivityProvider.this.app.storageProvider.get(), ActivityProvider.this.singleton.storageProvider.get(), ActivityProvider.this.app.syncerProvider.get());
                    }
                };
            }
            if (i == 1) {
                // Index 1: the Grinder argument comes first, with GrinderRepositoryImpl from
                // singleton.apiClientProvider placed between the two SyncComponent values.
                return (T) new GrinderFormViewModel.Factory() {
                    @Override
                    public final GrinderFormViewModel createViewModel(Grinder grinder) {
                        return new GrinderFormViewModel(grinder, ActivityProvider.this.app.storageProvider.get(), ActivityProvider.this.singleton.apiClientProvider.get(), ActivityProvider.this.app.syncerProvider.get());
                    }
                };
            }
            if (i == 2) {
                // Index 2: here the Recipe argument goes last, after RecipeRepositoryImpl
                // (dataSourceProvider), SettingsStore (preferenceStore) and UnitFormatterImpl
                // (networkProvider).
                return (T) new RecipeFactsViewModel.RecipeFactsViewModelFactory() {
                    @Override
                    public final RecipeFactsViewModel create(Recipe recipe) {
                        return new RecipeFactsViewModel(ActivityProvider.this.app.storageProvider.get(), ActivityProvider.this.singleton.dataSourceProvider.get(), ActivityProvider.this.singleton.preferenceStore.get(), ActivityProvider.this.singleton.networkProvider.get(), recipe);
                    }
                };
            }
            if (i == 3) {
                // Index 3: the caller's boolean z is forwarded unchanged as the second constructor
                // argument, followed by nine dependencies, including PersistedStateStoreImpl from
                // databaseProvider and UnitConverterImpl from workerFactory.
                return (T) new RecipeFormViewModel.RecipeFormViewModelFactory() {
                    @Override
                    public final RecipeFormViewModel create(Recipe recipe, boolean z) {
                        return new RecipeFormViewModel(recipe, z, ActivityProvider.this.app.storageProvider.get(), ActivityProvider.this.singleton.apiClientProvider.get(), ActivityProvider.this.singleton.databaseProvider.get(), ActivityProvider.this.singleton.dataSourceProvider.get(), ActivityProvider.this.singleton.preferenceStore.get(), ActivityProvider.this.singleton.storageProvider.get(), ActivityProvider.this.app.syncerProvider.get(), ActivityProvider.this.singleton.workerFactory.get(), ActivityProvider.this.singleton.networkProvider.get());
                    }
                };
            }
            if (i == 4) {
                // Index 4: the Recipe is the last argument, after three dependencies.
                return (T) new RecipeGrindSizeViewModel.GrindSizeViewModelFactory() {
                    @Override
                    public final RecipeGrindSizeViewModel create(Recipe recipe) {
                        return new RecipeGrindSizeViewModel(ActivityProvider.this.app.storageProvider.get(), ActivityProvider.this.singleton.apiClientProvider.get(), ActivityProvider.this.singleton.dataSourceProvider.get(), recipe);
                    }
                };
            }
            if (i == 5) {
                // Index 5 resolves the Application from app.appModule through
                // ApplicationContextModule on each create call, instead of holding it in the
                // factory.
                return (T) new RecipeInfoViewModel.Factory() {
                    @Override
                    public final RecipeInfoViewModel create(Recipe recipe) {
                        return new RecipeInfoViewModel(ActivityProvider.this.app.storageProvider.get(), ActivityProvider.this.singleton.dataSourceProvider.get(), ActivityProvider.this.singleton.preferenceStore.get(), recipe, ApplicationContextModule_ProvideApplicationFactory.provideApplication(ActivityProvider.this.app.appModule));
                    }
                };
            }
            if (i == 6) {
                // Index 6 needs only RecipeRepositoryImpl from dataSourceProvider plus the Recipe.
                return (T) new RecipeNotesViewModel.Factory() {
                    @Override
                    public final RecipeNotesViewModel create(Recipe recipe) {
                        return new RecipeNotesViewModel(ActivityProvider.this.singleton.dataSourceProvider.get(), recipe);
                    }
                };
            }
            if (i == 7) {
                // Index 7 takes both a Recipe and a StopwatchApi from the caller and places them
                // last. Among its dependencies, SoundEffectPlayer comes from singleton.syncFactory
                // and NotificationAlarmScheduler from singleton.dao.
                return (T) new RecipeStepsViewModel.RecipeStepsViewModelFactory() {
                    @Override
                    public final RecipeStepsViewModel create(Recipe recipe, StopwatchApi stopwatchApi) {
                        return new RecipeStepsViewModel(ActivityProvider.this.singleton.syncFactory.get(), ActivityProvider.this.app.storageProvider.get(), ActivityProvider.this.singleton.dao.get(), ActivityProvider.this.singleton.dataSourceProvider.get(), ActivityProvider.this.singleton.preferenceStore.get(), ActivityProvider.this.singleton.networkProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(ActivityProvider.this.app.appModule), recipe, stopwatchApi);
                    }
                };
            }
            // Index 8 needs nothing from either parent component, so it returns the standalone
            // ModelFactory. SingleCheck in initialize() keeps only the first instance built.
            if (i == 8) {
                return (T) new ModelFactory();
            }
            // Reached only for an id outside 0 to 8; the AssertionError carries that id.
            throw new AssertionError(this.id);
        }

        public ActivityProvider(SyncComponent syncComponent, SingletonComponent singletonComponent, int i) {
            this.app = syncComponent;
            this.singleton = singletonComponent;
            this.id = i;
        }
    }

    /**
     * initialize() has to run after both final fields are set, because each ActivityProvider it
     * creates copies app and singleton at that moment.
     */
    public ActivityComponent(SyncComponent syncComponent, SingletonComponent singletonComponent) {
        this.app = syncComponent;
        this.singleton = singletonComponent;
        initialize();
    }

    /**
     * Each index must match the branch in ActivityProvider.get() that builds the field's type. A
     * wrong index still compiles, because get() casts to an erased T, and fails only at run time
     * with a ClassCastException when the getter returns the value.
     */
    private void initialize() {
        this.valraLixFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 0));
        this.grinderFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 1));
        this.recipeFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 2));
        this.recipeEditorFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 3));
        this.calvaRelFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 4));
        this.recipeImportFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 5));
        this.recipeMoreFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 6));
        this.importFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 7));
        this.settingsFactory = SingleCheck.provider(new ActivityProvider(this.app, this.singleton, 8));
    }

    /**
     * Like the other factory getters, this returns the SingleCheck-cached factory; the first call
     * runs ActivityProvider.get() for that index.
     */
    @Override
    public final TimerBarViewModel.Factory getSettingsFactory() {
        return this.settingsFactory.get();
    }

    @Override
    public final RecipeInfoViewModel.Factory getRecipeImportFactory() {
        return this.recipeImportFactory.get();
    }

    /**
     * Nothing here is cached: each call rebuilds the key set and wraps a new SyncBinding over the
     * same two parent components.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new SyncBinding(this.app, this.singleton));
    }

    @Override
    public final RecipeFactsViewModel.RecipeFactsViewModelFactory getRecipeFactory() {
        return this.recipeFactory.get();
    }

    @Override
    public final ValraLixFormViewModel.ViewModelAssistedFactory getValraLixFactory() {
        return this.valraLixFactory.get();
    }

    @Override
    public final GrinderFormViewModel.Factory getGrinderFactory() {
        return this.grinderFactory.get();
    }

    @Override
    public final RecipeNotesViewModel.Factory getRecipeMoreFactory() {
        return this.recipeMoreFactory.get();
    }

    /**
     * Returns the fully qualified names of the view models Hilt may create. Hilt's view-model
     * factory matches a requested class's name against this set, so each entry must be spelled
     * exactly as the class is declared.
     */
    @Override
    public final Set<String> getViewModelKeys() {
        // Forty-two names are added. Their order is lost in the result because they are copied
        // into a HashSet, and any duplicate would collapse into one entry.
        StringListBuilder stringListBuilder = new StringListBuilder(0);
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.AccountLoggedInViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.AccountServicesViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.AccountSignInViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signup.AccountSignUpViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.alarmpermission.AlarmPermissionViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.settings.alerts.AlertSettingsViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.settings.backup.BackupSettingsViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeemail.ChangeEmailViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword.ChangePasswordViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeusername.ChangeUsernameViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.settings.about.developer.DeveloperGreetingViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview.EditValraLixViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipe.edit.EditRecipeViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.MainViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.ModalNavHostViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.notificationpermission.NotificationPermissionViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipeimport.RecipeImportViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipe.section.linkcard.RecipeLinkViewModelInjectionsProvider");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.recipe.search.RecipeSearchViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.resetpassword.ResetPasswordViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.selectrecipe.SelectRecipeViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.google.SignInWithGoogleViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.settings.units.UnitSettingsViewModel");
        stringListBuilder.add("com.bratavia.aeromatic.ui.screens.modal.welcome.WelcomeViewModel");
        // The size checks pick the smallest immutable set: an empty list gives
        // Collections.emptySet(), one name gives a singleton set, and two or more (42 here) give
        // an unmodifiable HashSet copy.
        if (!((List) stringListBuilder.items).isEmpty()) {
            return ((List) stringListBuilder.items).size() == 1 ? Collections.singleton((String) ((List) stringListBuilder.items).get(0)) : Collections.unmodifiableSet(new HashSet((List) stringListBuilder.items));
        }
        return Collections.emptySet();
    }

    @Override
    public final RecipeGrindSizeViewModel.GrindSizeViewModelFactory getCalvaRelFactory() {
        return this.calvaRelFactory.get();
    }

    @Override
    public final RecipeStepsViewModel.RecipeStepsViewModelFactory getImportFactory() {
        return this.importFactory.get();
    }

    @Override
    public final RecipeFormViewModel.RecipeFormViewModelFactory getRecipeEditorFactory() {
        return this.recipeEditorFactory.get();
    }

    /**
     * Each of the four fields is read from a parent provider at call time, giving
     * PersistedStateStoreImpl, SettingsStore, the syncer and SelectionStateHolder. Whether the
     * activity shares these instances with other users depends on how those providers cache.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        mainActivity.persistedStateStore = this.singleton.databaseProvider.get();
        mainActivity.settingsStore = this.singleton.preferenceStore.get();
        mainActivity.syncer = this.app.syncerProvider.get();
        mainActivity.selectionStateHolder = this.singleton.remoteProvider.get();
    }

    /**
     * Returns a fresh SyncBinding on every call, built over the same parent components that
     * getHiltInternalFactoryFactory wraps.
     */
    @Override
    public final SyncBinding getViewModelComponentBuilder() {
        return new SyncBinding(this.app, this.singleton);
    }
}
