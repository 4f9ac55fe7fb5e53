package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import m4.g_2

/**
 * Stateless, so the one instance can configure every builder it is given.
 */
object ImportRouteArgument: (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.a()
    }
}
