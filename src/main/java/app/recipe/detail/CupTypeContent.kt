package app.recipe.detail

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.getCupTypePainterResId

class CupTypeContent(
    private val recipe: Recipe,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws the cup image, described by the recipe's strength text, unless the changed bits
        // equal 2 and the composer is skipping; then the whole group is skipped.
        if ((changed and 11) != 2 || !composer.skipping) {
            Image(
                painterResource(recipe.getCupTypePainterResId(), composer),
                stringResource(recipe.strength.stringResId, composer),
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                8,
                124,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
