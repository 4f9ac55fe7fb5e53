/*
 * Singleton function that maps a RecipeStep to its id, typed as Any.
 */
package app.recipe.editor

import com.bratavia.aeromatic.model.RecipeStep

internal object StepIdSelector : (RecipeStep) -> Any {
	override fun invoke(step: RecipeStep) = step.id
}
