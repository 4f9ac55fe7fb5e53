/*
 * Declares the activity-scoped component as an abstract class that combines Hilt's activity entry
 * points with MainActivity.MainViewModel. A subclass supplies MainActivity's member injection and
 * nine view-model factories through abstract getters. Each MainViewModel method is final and
 * returns its getter's result unchanged, so a caller holding the component as MainViewModel gets
 * the factory the subclass provides. MainActivity casts its generated component to this type to
 * reach injectMainActivity.
 */
package com.bratavia.aeromatic;

import app.solsatra.ValraLixFormViewModel;
import app.grinder.ui.GrinderFormViewModel;
import app.recipe.detail.RecipeFactsViewModel;
import app.recipe.detail.RecipeGrindSizeViewModel;
import app.recipe.detail.RecipeInfoViewModel;
import app.recipe.detail.RecipeStepsViewModel;
import app.recipe.form.RecipeFormViewModel;
import app.stopwatch.ui.TimerBarViewModel;
import app.ui.recipenotes.RecipeNotesViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component's type: Hilt's activity entry points, MainActivity's injector, and the
 * view-model factories that MainActivity.MainViewModel hands to the screens.
 */
public abstract class ActivityComponentBase
        implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        MainActivity.MainViewModel,
        GeneratedComponent {

    /**
     * Sets MainActivity's lateinit properties. MainActivity calls this first in onCreate, so an
     * implementation must fill every property the activity reads there.
     */
    public abstract void injectMainActivity(MainActivity mainActivity);

    /**
     * The getters pair with the overrides below by return type, not by name. For example,
     * getSettingsFactory backs timerBarViewModelFactory, and getImportFactory backs
     * recipeStepsViewModelFactory.
     */
    public abstract TimerBarViewModel.Factory getSettingsFactory();

    public abstract RecipeInfoViewModel.Factory getRecipeImportFactory();

    public abstract RecipeFactsViewModel.RecipeFactsViewModelFactory getRecipeFactory();

    public abstract ValraLixFormViewModel.ViewModelAssistedFactory getValraLixFactory();

    public abstract GrinderFormViewModel.Factory getGrinderFactory();

    public abstract RecipeNotesViewModel.Factory getRecipeMoreFactory();

    public abstract RecipeGrindSizeViewModel.GrindSizeViewModelFactory getCalvaRelFactory();

    public abstract RecipeStepsViewModel.RecipeStepsViewModelFactory getImportFactory();

    public abstract RecipeFormViewModel.RecipeFormViewModelFactory getRecipeEditorFactory();

    /**
     * Because these overrides are final, a subclass can change the factory a screen receives only
     * by implementing the matching getter.
     */
    @Override
    public final TimerBarViewModel.Factory timerBarViewModelFactory() {
        return getSettingsFactory();
    }

    @Override
    public final RecipeInfoViewModel.Factory recipeInfoViewModelFactory() {
        return getRecipeImportFactory();
    }

    @Override
    public final RecipeFactsViewModel.RecipeFactsViewModelFactory recipeFactsViewModelFactory() {
        return getRecipeFactory();
    }

    @Override
    public final RecipeGrindSizeViewModel.GrindSizeViewModelFactory recipeGrindSizeViewModelFactory() {
        // The grind-size factory comes from getCalvaRelFactory.
        return getCalvaRelFactory();
    }

    @Override
    public final RecipeStepsViewModel.RecipeStepsViewModelFactory recipeStepsViewModelFactory() {
        return getImportFactory();
    }

    @Override
    public final GrinderFormViewModel.Factory grinderFormViewModelFactory() {
        return getGrinderFactory();
    }

    @Override
    public final RecipeNotesViewModel.Factory recipeNotesViewModelFactory() {
        return getRecipeMoreFactory();
    }

    @Override
    public final ValraLixFormViewModel.ViewModelAssistedFactory valraLixFormViewModelFactory() {
        return getValraLixFactory();
    }

    @Override
    public final RecipeFormViewModel.RecipeFormViewModelFactory recipeFormViewModelFactory() {
        // The recipe form's factory comes from getRecipeEditorFactory, which is separate from the
        // steps factory above.
        return getRecipeEditorFactory();
    }
}
