package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import m4.g_2

/**
 * Stateless, so the one instance can be reused for every builder it is given.
 */
object NullableArgumentBuilder: (g_2) -> Unit  {
    override fun invoke(builder: g_2) {
        builder.a.b = true
    }
}
