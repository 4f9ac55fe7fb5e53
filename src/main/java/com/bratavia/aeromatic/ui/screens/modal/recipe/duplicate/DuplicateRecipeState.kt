package com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate

import com.bratavia.aeromatic.model.Recipe

/** The copy being built from the source recipe, with its new ids and title. */
typealias DuplicateRecipeState = Recipe
