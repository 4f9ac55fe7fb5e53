/*
 * Carries a feature flag source and an Open Graph API client as public properties of a ViewModel.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.section.linkcard

import androidx.lifecycle.ViewModel
import config.featureflag.FeatureFlagSource
import app.data.OpenGraphApi

class RecipeLinkViewModelInjectionsProvider(
    val featureFlagManager: FeatureFlagSource,
    val openGraphService: OpenGraphApi
) : ViewModel()
