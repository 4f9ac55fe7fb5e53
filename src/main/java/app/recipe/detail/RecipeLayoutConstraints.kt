/*
 * Builds a recipe layout's constraints as a function applied to a builder. It registers a sizer,
 * then one entry per recipe step chained to the step before it. Then, for each timer group, it
 * registers a pipe built from the group's first and last timer references, and each timer built
 * from its step range.
 */
package app.recipe.detail

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeTimerGroup
import kotlin.jvm.internal.Ref

class RecipeLayoutConstraints(
    private val recipe: Recipe,
    private val timerGroups: List<RecipeTimerGroup>
) : (l2.m_2) -> Unit {
    override operator fun invoke(builder: l2.m_2) {
        with(builder) {
            val sizer = b("recipe_sizer")
            builder.a(sizer, ConstraintsLambda)

            // Shared holder so each step's constraints can refer to the step placed before it
            val lastStep = Ref.ObjectRef<l2.g_2?>()
            // The holder is updated after each step is registered, so it holds the previous step
            // when the next one is registered.
            recipe.steps.forEachIndexed { index, step ->
                val stepView = b("recipe_step_$index")
                builder.a(stepView, TimersConstraints(lastStep, recipe, sizer))
                lastStep.element = stepView
            }
            // Calling first() or last() on a group with no intervals throws
            // NoSuchElementException.
            timerGroups.forEachIndexed { index, group ->
                val pipe = b("recipe_progress_pipe_$index")
                builder.a(pipe, IconLabelConstraints(
                    b("recipe_timer_${group.intervals.first().id}"),
                    b("recipe_timer_${group.intervals.last().id}")
                ))
                // For example, stepIndices 0..2 give "recipe_step_0" and "recipe_step_2", the same
                // keys the step loop built.
                group.intervals.forEach { interval ->
                    builder.a(b("recipe_timer_${interval.id}"), DividerConstraints(
                        b("recipe_step_${interval.stepIndices.lower}"),
                        b("recipe_step_${interval.stepIndices.upper}")
                    ))
                }
            }
        }
    }
}
