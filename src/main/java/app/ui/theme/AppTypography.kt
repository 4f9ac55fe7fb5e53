package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import androidx.compose.ui.text.font.FontWeight
object AppTypography {
    /**
     * Color.Unspecified leaves text colour to the surrounding content colour. Styles not listed
     * here keep the Typography defaults.
     */
    val typography = Typography(
        h2 = TextStyle(
            color = Color.Unspecified,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        ),
        body1 = TextStyle(
            color = Color.Unspecified,
            fontSize = 16.sp,
            lineHeight = 20.sp
        ),
        body2 = TextStyle(
            color = Color.Unspecified,
            fontSize = 15.sp,
            lineHeight = 19.sp
        )
    )
}
