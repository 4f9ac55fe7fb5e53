package com.bratavia.aeromatic.ui.screens.modal.recipe.edit

import com.bratavia.aeromatic.model.Recipe

/** The recipe being edited, once fetched. */
typealias EditRecipeState = Recipe
