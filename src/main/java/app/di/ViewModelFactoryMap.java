/*
 * Supplies Hilt's view-model lookup. The constructor creates one SwitchingProvider per view model,
 * each tagged with a fixed id from 0 to 41, and getHiltViewModelMap keys those providers by the
 * view model's fully qualified class name. A provider's get() switches on its id and builds a new
 * view model. It takes each argument from the singleton component's provider fields, the sync
 * component's own providers, or the sync component's ApplicationContextModule. The id, the field,
 * the map key and the case label must all agree, and nothing here checks that they do.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;


import android.content.Context;

import androidx.lifecycle.ViewModel;


import com.bratavia.aeromatic.ui.screens.MainViewModel;
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel;
import com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel;
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel;
import com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel;
import com.bratavia.aeromatic.ui.screens.modal.ModalNavHostViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.AccountLoggedInViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.AccountServicesViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword.ChangePasswordViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeemail.ChangeEmailViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeusername.ChangeUsernameViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.google.SignInWithGoogleViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.AccountSignInViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.resetpassword.ResetPasswordViewModel;
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signup.AccountSignUpViewModel;
import com.bratavia.aeromatic.ui.screens.modal.alarmpermission.AlarmPermissionViewModel;
import com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview.EditValraLixViewModel;
import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel;
import com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel;
import com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel;
import com.bratavia.aeromatic.ui.screens.modal.notificationpermission.NotificationPermissionViewModel;
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel;
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel;
import com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel;
import com.bratavia.aeromatic.ui.screens.modal.recipe.edit.EditRecipeViewModel;
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel;
import com.bratavia.aeromatic.ui.screens.modal.recipe.section.linkcard.RecipeLinkViewModelInjectionsProvider;
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel;
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.RecipeImportViewModel;
import com.bratavia.aeromatic.ui.screens.modal.selectrecipe.SelectRecipeViewModel;
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel;
import com.bratavia.aeromatic.ui.screens.modal.welcome.WelcomeViewModel;
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel;
import com.bratavia.aeromatic.ui.screens.recipe.search.RecipeSearchViewModel;
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel;
import com.bratavia.aeromatic.ui.screens.settings.about.developer.DeveloperGreetingViewModel;
import com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel;
import com.bratavia.aeromatic.ui.screens.settings.alerts.AlertSettingsViewModel;
import com.bratavia.aeromatic.ui.screens.settings.backup.BackupSettingsViewModel;
import com.bratavia.aeromatic.ui.screens.settings.units.UnitSettingsViewModel;

import collect.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/** Maps each view model class name to a provider that builds it from the component graph. */
@SuppressWarnings("all")
public final class ViewModelFactoryMap extends ViewModelComponentBase {
  /**
   * Each field is set once in the constructor and read by getHiltViewModelMap. What a field builds
   * is decided only by the id it receives, not by its name. Renaming a field changes nothing,
   * while changing its id changes which view model its map entry produces.
   */
  public SwitchingProvider accountLoggedInViewModelProvider;
  public SwitchingProvider accountServicesViewModelProvider;
  public SwitchingProvider accountSignInViewModelProvider;
  public SwitchingProvider accountSignUpViewModelProvider;
  public SwitchingProvider accountViewModelProvider;
  public SwitchingProvider alarmPermissionViewModelProvider;
  public SwitchingProvider alertSettingsViewModelProvider;
  public SwitchingProvider backupSettingsViewModelProvider;
  public SwitchingProvider valraLixFilterViewModelProvider;
  public SwitchingProvider valraLixListViewModelProvider;
  public SwitchingProvider valraLixSearchViewModelProvider;
  public SwitchingProvider changeEmailViewModelProvider;
  public SwitchingProvider changePasswordViewModelProvider;
  public SwitchingProvider changeUsernameViewModelProvider;
  public SwitchingProvider deleteAccountViewModelProvider;
  public SwitchingProvider developerGreetingViewModelProvider;
  public SwitchingProvider discoverCategoryViewModelProvider;
  public SwitchingProvider discoverViewModelProvider;
  public SwitchingProvider duplicateRecipeViewModelProvider;
  public SwitchingProvider editValraLixViewModelProvider;
  public SwitchingProvider editGrinderViewModelProvider;
  public SwitchingProvider editRecipeViewModelProvider;
  public SwitchingProvider featureFlagOverrideViewModelProvider;
  public SwitchingProvider calvaRelViewModelProvider;
  public SwitchingProvider mainViewModelProvider;
  public SwitchingProvider modalNavHostViewModelProvider;
  public SwitchingProvider notificationPermissionViewModelProvider;
  public SwitchingProvider recipeFilterViewModelProvider;
  public SwitchingProvider recipeImportViewModelProvider;
  public SwitchingProvider recipeLinkViewModelProvider;
  public SwitchingProvider recipeListViewModelProvider;
  public SwitchingProvider recipeMoreButtonViewModelProvider;
  public SwitchingProvider recipeSearchViewModelProvider;
  public SwitchingProvider recipeViewModelProvider;
  public SwitchingProvider resetPasswordViewModelProvider;
  public SwitchingProvider selectGrinderViewModelProvider;
  public SwitchingProvider selectRecipeViewModelProvider;
  public SwitchingProvider settingsViewModelProvider;
  public SwitchingProvider signInWithGoogleViewModelProvider;
  public SwitchingProvider subscriptionViewModelProvider;
  public SwitchingProvider unitSettingsViewModelProvider;
  public SwitchingProvider welcomeViewModelProvider;

  /**
   * Ids 0 to 41 follow the field declaration order, which is also the order of the case labels in
   * SwitchingProvider.get(). Every provider gets the same two component references, so all view
   * models built through this map draw from one sync component and one singleton component. Adding
   * a view model takes a field, an id here, a map entry and a matching case.
   */
  public ViewModelFactoryMap(SyncComponent syncComponent, SingletonComponent singletonComponent) {
    // Example: id 0 makes get() take case 0 and build AccountLoggedInViewModel, which the map then
    // exposes under that class's fully qualified name.
    this.accountLoggedInViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 0);
    this.accountServicesViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 1);
    this.accountSignInViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 2);
    this.accountSignUpViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 3);
    this.accountViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 4);
    this.alarmPermissionViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 5);
    this.alertSettingsViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 6);
    this.backupSettingsViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 7);
    this.valraLixFilterViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 8);
    this.valraLixListViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 9);
    this.valraLixSearchViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 10);
    this.changeEmailViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 11);
    this.changePasswordViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 12);
    this.changeUsernameViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 13);
    this.deleteAccountViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 14);
    this.developerGreetingViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 15);
    this.discoverCategoryViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 16);
    this.discoverViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 17);
    this.duplicateRecipeViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 18);
    this.editValraLixViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 19);
    this.editGrinderViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 20);
    this.editRecipeViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 21);
    this.featureFlagOverrideViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 22);
    this.calvaRelViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 23);
    this.mainViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 24);
    this.modalNavHostViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 25);
    this.notificationPermissionViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 26);
    this.recipeFilterViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 27);
    this.recipeImportViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 28);
    // The field name and what it builds differ here: id 29 builds
    // RecipeLinkViewModelInjectionsProvider, and the map key for this field is that class's name.
    this.recipeLinkViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 29);
    this.recipeListViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 30);
    this.recipeMoreButtonViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 31);
    this.recipeSearchViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 32);
    this.recipeViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 33);
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 34);
    this.selectGrinderViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 35);
    this.selectRecipeViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 36);
    this.settingsViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 37);
    this.signInWithGoogleViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 38);
    this.subscriptionViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 39);
    this.unitSettingsViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 40);
    this.welcomeViewModelProvider = new SwitchingProvider<>(syncComponent, singletonComponent, 41);
  }

  /**
   * Builds a new map on every call, with one entry per provider field. Keys are class names
   * written as strings, so if a view model class is moved or renamed without updating its key, a
   * lookup by the new name finds no provider.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    MapBuilder mapBuilder = new MapBuilder(0);
    // Entries follow id order 0 to 41, so the nth put pairs with case n in get().
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.AccountLoggedInViewModel", accountLoggedInViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.AccountServicesViewModel", accountServicesViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.AccountSignInViewModel", accountSignInViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signup.AccountSignUpViewModel", accountSignUpViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel", accountViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.alarmpermission.AlarmPermissionViewModel", alarmPermissionViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.settings.alerts.AlertSettingsViewModel", alertSettingsViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.settings.backup.BackupSettingsViewModel", backupSettingsViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel", valraLixFilterViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel", valraLixListViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel", valraLixSearchViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeemail.ChangeEmailViewModel", changeEmailViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword.ChangePasswordViewModel", changePasswordViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeusername.ChangeUsernameViewModel", changeUsernameViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel", deleteAccountViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.settings.about.developer.DeveloperGreetingViewModel", developerGreetingViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel", discoverCategoryViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel", discoverViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel", duplicateRecipeViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview.EditValraLixViewModel", editValraLixViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel", editGrinderViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipe.edit.EditRecipeViewModel", editRecipeViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel", featureFlagOverrideViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel", calvaRelViewModelProvider);
    // Worked lookup: a request under the MainViewModel class name returns mainViewModelProvider,
    // whose id is 24. Its get() then builds MainViewModel from six dependencies.
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.MainViewModel", mainViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.ModalNavHostViewModel", modalNavHostViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.notificationpermission.NotificationPermissionViewModel", notificationPermissionViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel", recipeFilterViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipeimport.RecipeImportViewModel", recipeImportViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipe.section.linkcard.RecipeLinkViewModelInjectionsProvider", recipeLinkViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel", recipeListViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel", recipeMoreButtonViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.recipe.search.RecipeSearchViewModel", recipeSearchViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel", recipeViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.resetpassword.ResetPasswordViewModel", resetPasswordViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel", selectGrinderViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.selectrecipe.SelectRecipeViewModel", selectRecipeViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel", settingsViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.account.loggedout.google.SignInWithGoogleViewModel", signInWithGoogleViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel", subscriptionViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.settings.units.UnitSettingsViewModel", unitSettingsViewModelProvider);
    mapBuilder.put("com.bratavia.aeromatic.ui.screens.modal.welcome.WelcomeViewModel", welcomeViewModelProvider);
    // MapBuilder's contents are read as a raw Map and cast back on return. An empty map yields the
    // shared empty map; otherwise callers get an unmodifiable view, so they cannot add or remove
    // entries.
    Map map = (Map) mapBuilder.contents;
    return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }

  // No view model here is built by an assisted factory through the Hilt view-model map.
  @Override
  public final Map<String, Object> getHiltViewModelAssistedMap() {
    // Collections.emptyMap() is immutable, so nothing can be registered through the returned map.
    return Collections.emptyMap();
  }

  /** Builds the view model selected by {@code id} from the component graph. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Shared by every provider built in one ViewModelFactoryMap. It supplies appModule plus its
     * own storageProvider and syncerProvider fields.
     */
    public final SyncComponent syncComponent;

    /**
     * Source of most constructor arguments. Each argument comes from calling get() on one of its
     * provider fields at the moment a view model is built.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Selects the case in get(). It is fixed at construction, so one SwitchingProvider always
     * builds the same view model type.
     */
    public final int id;

    /**
     * Only stores references; no dependency is resolved until get() is called, so creating the 42
     * providers does no more than allocate them.
     */
    public SwitchingProvider(SyncComponent syncComponent, SingletonComponent singletonComponent,
        int id) {
      this.syncComponent = syncComponent;
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    /**
     * Each call constructs a new view model and nothing is cached here, so two calls on one
     * provider return two distinct instances. The (T) casts are unchecked and erased. A caller
     * that types the provider wrongly gets a ClassCastException where it uses the result, not
     * inside this method.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (id) {
        case 0:
        // Arguments are fetched left to right on every call, so any side effect of those
        // providers' get() runs once per view model built.
        return (T) new AccountLoggedInViewModel(singletonComponent.dispatcherProvider.get(), singletonComponent.backupProvider.get(), singletonComponent.storageProvider.get(), singletonComponent.alarmHelper.get());

        // Cases 1, 12 and 34 each take only the backup provider.
        case 1:
        return (T) new AccountServicesViewModel(singletonComponent.backupProvider.get());

        // Case 2 and case 3 are the only ones that check the application context. They do it on
        // every get(), before the view model is constructed, using the same application context
        // that is passed in.
        case 2: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
          // Runs ahead of the constructor, so the view model is never built with a null context.
          Preconditions.checkNotNullFromProvides(context);
          // The Application argument comes from the same appModule as the context checked just
          // above.
          return (T) new AccountSignInViewModel(singletonComponent.backupProvider.get(), singletonComponent.storageProvider.get(), context, ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));
        }

        // Same context handling as case 2, but this case takes the dispatcher first and has no
        // singleton storage argument.
        case 3: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(syncComponent.appModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new AccountSignUpViewModel(singletonComponent.dispatcherProvider.get(), singletonComponent.backupProvider.get(), context, ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));
        }

        case 4:
        return (T) new AccountViewModel(singletonComponent.backupProvider.get(), singletonComponent.databaseProvider.get(), singletonComponent.storageProvider.get());

        case 5:
        return (T) new AlarmPermissionViewModel(singletonComponent.cacheProvider.get());

        case 6:
        return (T) new AlertSettingsViewModel(singletonComponent.preferenceStore.get(), singletonComponent.dbHelper.get());

        // orchestratorProvider feeds only cases 7, 24 and 37.
        case 7:
        return (T) new BackupSettingsViewModel(singletonComponent.orchestratorProvider.get(), singletonComponent.backupProvider.get(), singletonComponent.storageProvider.get());

        case 8:
        return (T) new ValraLixFilterViewModel(singletonComponent.clientProvider.get());

        case 9:
        // This case reads storageProvider from both components: the sync component's in the third
        // position and the singleton component's in the fifth. They are different fields on
        // different objects, so their positions must not be swapped.
        return (T) new ValraLixListViewModel(singletonComponent.authRepository.get(), singletonComponent.clientProvider.get(), syncComponent.storageProvider.get(), singletonComponent.databaseProvider.get(), singletonComponent.storageProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));

        case 10:
        return (T) new ValraLixSearchViewModel(singletonComponent.clientProvider.get(), singletonComponent.authRepository.get(), singletonComponent.databaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));

        case 11:
        return (T) new ChangeEmailViewModel(singletonComponent.backupProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));

        case 12:
        return (T) new ChangePasswordViewModel(singletonComponent.backupProvider.get());

        case 13:
        return (T) new ChangeUsernameViewModel(singletonComponent.dispatcherProvider.get(), singletonComponent.alarmHelper.get());

        case 14:
        // Takes the same three arguments as case 4, in the same order, preceded by the dispatcher.
        return (T) new DeleteAccountViewModel(singletonComponent.dispatcherProvider.get(), singletonComponent.backupProvider.get(), singletonComponent.databaseProvider.get(), singletonComponent.storageProvider.get());

        // Cases 15 and 22 read only the sync component's storageProvider and touch no singleton
        // provider.
        case 15:
        return (T) new DeveloperGreetingViewModel(syncComponent.storageProvider.get());

        // Cases 16 and 17 take identical arguments in identical order; only the class they build
        // differs.
        case 16:
        return (T) new DiscoverCategoryViewModel(singletonComponent.timeProvider.get(), syncComponent.storageProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get());

        case 17:
        return (T) new DiscoverViewModel(singletonComponent.timeProvider.get(), syncComponent.storageProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get());

        case 18:
        // The only case that uses the sync component's syncerProvider.
        return (T) new DuplicateRecipeViewModel(singletonComponent.dataSourceProvider.get(), singletonComponent.preferenceStore.get(), syncComponent.syncerProvider.get(), singletonComponent.networkProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));

        case 19:
        return (T) new EditValraLixViewModel(singletonComponent.authRepository.get());

        case 20:
        return (T) new EditGrinderViewModel(singletonComponent.apiClientProvider.get());

        case 21:
        return (T) new EditRecipeViewModel(singletonComponent.dataSourceProvider.get());

        case 22:
        return (T) new FeatureFlagOverrideViewModel(syncComponent.storageProvider.get());

        case 23:
        return (T) new CalvaRelViewModel(singletonComponent.apiClientProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get());

        case 24:
        // Six dependencies, including both storageProvider fields: the sync component's second and
        // the singleton component's last. loggerProvider and scheduleProvider are used nowhere
        // else.
        return (T) new MainViewModel(singletonComponent.orchestratorProvider.get(), syncComponent.storageProvider.get(), singletonComponent.loggerProvider.get(), singletonComponent.scheduleProvider.get(), singletonComponent.cacheProvider.get(), singletonComponent.storageProvider.get());

        case 25:
        // remoteProvider is read only by this case.
        return (T) new ModalNavHostViewModel(singletonComponent.remoteProvider.get());

        case 26:
        return (T) new NotificationPermissionViewModel(singletonComponent.preferenceStore.get(), singletonComponent.cacheProvider.get());

        case 27:
        return (T) new RecipeFilterViewModel(singletonComponent.locationProvider.get(), singletonComponent.storageProvider.get());

        case 28:
        return (T) new RecipeImportViewModel(syncComponent.storageProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.appStateProvider.get(), singletonComponent.storageProvider.get());

        case 29:
        // Builds RecipeLinkViewModelInjectionsProvider; statsProvider is read only here.
        return (T) new RecipeLinkViewModelInjectionsProvider(syncComponent.storageProvider.get(), singletonComponent.statsProvider.get());

        case 30:
        return (T) new RecipeListViewModel(syncComponent.storageProvider.get(), singletonComponent.locationProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get());

        // Cases 28 and 31 take identical arguments in the same order; appStateProvider is used
        // only by these two.
        case 31:
        return (T) new RecipeMoreButtonViewModel(syncComponent.storageProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.appStateProvider.get(), singletonComponent.storageProvider.get());

        case 32:
        return (T) new RecipeSearchViewModel(singletonComponent.locationProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));

        case 33:
        // The only case that reads reminderProvider.
        return (T) new RecipeViewModel(syncComponent.storageProvider.get(), singletonComponent.reminderProvider.get(), singletonComponent.dataSourceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(syncComponent.appModule));

        case 34:
        return (T) new ResetPasswordViewModel(singletonComponent.backupProvider.get());

        case 35:
        return (T) new SelectGrinderViewModel(singletonComponent.apiClientProvider.get());

        case 36:
        return (T) new SelectRecipeViewModel(singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get());

        case 37:
        return (T) new SettingsViewModel(singletonComponent.orchestratorProvider.get(), syncComponent.storageProvider.get(), singletonComponent.preferenceStore.get(), singletonComponent.storageProvider.get(), singletonComponent.alarmHelper.get());

        case 38:
        // Takes the first three arguments of case 0 in the same order, without alarmHelper.
        return (T) new SignInWithGoogleViewModel(singletonComponent.dispatcherProvider.get(), singletonComponent.backupProvider.get(), singletonComponent.storageProvider.get());

        case 39:
        // Same arguments as case 30 without the location provider.
        return (T) new SubscriptionViewModel(syncComponent.storageProvider.get(), singletonComponent.dataSourceProvider.get(), singletonComponent.storageProvider.get());

        case 40:
        return (T) new UnitSettingsViewModel(singletonComponent.preferenceStore.get());

        case 41:
        return (T) new WelcomeViewModel(singletonComponent.cacheProvider.get());

        // Reached only for an id outside 0 to 41. The ViewModelFactoryMap constructor never passes
        // one, but SwitchingProvider's public constructor accepts any int, and the AssertionError
        // carrying that id surfaces on get(), not at construction.
        default: throw new AssertionError(id);
      }
    }
  }
}
