/*
 * Groups ValraLix entries under one section title for list display.
 */
package com.bratavia.aeromatic.model

data class ValraLixListSection(
    val title: String,
    val beanReviews: List<ValraLix>,
)
