/*
 * Hosts the Compose UI in one activity that holds its own Hilt component manager. onCreate injects
 * the activity's members through that component, turns on edge-to-edge drawing, routes the launch
 * intent, and then sets the themed MainScreen. onNewIntent routes later intents the same way. A
 * routed VIEW intent becomes a ViewRecipe selection in the injected SelectionStateStore.
 */
package com.bratavia.aeromatic

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import app.flow.PersistedStateStore
import app.flow.SelectionStateStore
import app.flow.SettingsEditor
import app.grinder.ui.GrinderFormViewModel
import app.main.MainScreen
import app.recipe.detail.RecipeFactsViewModel
import app.recipe.detail.RecipeGrindSizeViewModel
import app.recipe.detail.RecipeInfoViewModel
import app.recipe.detail.RecipeStepsViewModel
import app.recipe.form.RecipeFormViewModel
import app.solsatra.ValraLixFormViewModel
import app.stopwatch.ui.TimerBarViewModel
import app.support.ScreenRecipe
import app.sync.ClockSource
import app.ui.recipenotes.RecipeNotesViewModel
import app.ui.theme.ThemeContent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The app's one activity: takes its members from the activity component (app/di), shows MainScreen,
 * and turns a shared recipe link (a VIEW intent ending in the recipe's id) into the import modal.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Set by injectMainActivity at the start of onCreate; reading any of these properties before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var persistedStateStore: PersistedStateStore

    lateinit var settingsStore: SettingsEditor

    lateinit var syncer: ClockSource

    lateinit var selectionStateHolder: SelectionStateStore

    /**
     * The manager is created lazily on first use, which is the generatedComponent call in
     * onCreate, and once per activity instance.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityComponentBase).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The launch intent is routed once, here. Intents delivered later through onNewIntent take
        // the same path.
        openSharedRecipe(intent)
        setContent {
            ThemeContent.themedContent(settingsStore) {
                // hiltViewModel resolves MainScreen's view model through
                // defaultViewModelProviderFactory below, in this activity's view-model store.
                MainScreen(hiltViewModel())
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // super.onNewIntent does not replace getIntent, so only this call sees the new link.
        super.onNewIntent(intent)
        openSharedRecipe(intent)
    }

    /**
     * Wraps the default factory so view models declared for Hilt are built from the activity
     * component. Any other view model falls back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private fun openSharedRecipe(intent: Intent?) {
        // A null intent, or any action other than VIEW, is ignored, so an ordinary launcher start
        // leaves the selection unchanged.
        if (intent?.action != Intent.ACTION_VIEW) return
        // No data, or a URI with no path segments, gives null, and then nothing is selected. For
        // example, a path of /r/abc yields the id abc.
        val webRecipeID = intent.data?.lastPathSegment ?: return
        selectionStateHolder.setSelection(ScreenRecipe.ViewRecipe(webRecipeID))
    }

    /**
     * The view-model factories the screens take from the activity component.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface MainViewModel {
        fun timerBarViewModelFactory(): TimerBarViewModel.Factory

        fun recipeInfoViewModelFactory(): RecipeInfoViewModel.Factory

        fun recipeFactsViewModelFactory(): RecipeFactsViewModel.RecipeFactsViewModelFactory

        fun recipeGrindSizeViewModelFactory(): RecipeGrindSizeViewModel.GrindSizeViewModelFactory

        fun recipeStepsViewModelFactory(): RecipeStepsViewModel.RecipeStepsViewModelFactory

        fun grinderFormViewModelFactory(): GrinderFormViewModel.Factory

        fun recipeNotesViewModelFactory(): RecipeNotesViewModel.Factory

        fun valraLixFormViewModelFactory(): ValraLixFormViewModel.ViewModelAssistedFactory

        fun recipeFormViewModelFactory(): RecipeFormViewModel.RecipeFormViewModelFactory
    }
}
