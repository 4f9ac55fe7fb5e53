/*
 * Builds the dialog container: a Surface tagged "dialog", filling the width with horizontal
 * padding of minHeight, that holds a custom Layout of a button area and a content column.
 * ButtonRowMeasurePolicy places the content at the top and pins the buttons to the bottom, capping
 * the total height by contentChanged.
 */
package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import androidx.compose.foundation.layout.fillMaxWidth
/**
 * 对话框表面容器
 *
 * 在 Surface 中放置按钮区域和内容区域，
 * 由 [ButtonRowMeasurePolicy] 负责测量与摆放。
 */
@Composable
fun DialogSurface(
    minWidth: Float,
    minHeight: Dp,
    shape: Shape,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    buttons: DialogScope,
    buttonsContent: @Composable DialogButtonsScope.() -> Unit,
    contentSlot: @Composable DialogContentScope.() -> Unit,
    contentChanged: Int
) {
    // 创建修饰符链
    val modifierChain = androidx.compose.foundation.layout.h_2.r(
        a2.d_2.x(
            androidx.compose.foundation.layout.h_2.o(
                Modifier.fillMaxWidth(1f),
                Float.NaN, Float.NaN, 560f, minWidth
            ).padding(horizontal = minHeight)
        ),
        null, 3
    )

    // 创建对话框容器
    Surface(
        modifier = modifierChain.testTag("dialog"),
        shape = shape,
        color = contentColor,
        border = border,
        elevation = elevation
    ) {
        // Children are emitted buttons first, then content, because the measure policy reads them
        // by index 0 and 1. Swapping them would measure each area with the other's constraints.
        Layout(
            content = {
                // 定义按钮区域内容
                DialogButtons(
                    buttons,
                    Modifier.layoutId("buttons"),
                    buttonsContent
                )

                // 定义主要内容区域
                Column(
                    modifier = Modifier.layoutId("content")
                ) {
                    // The content slot runs with the same buttons scope object as its receiver, so
                    // both areas share one DialogScope instance.
                    buttons.contentSlot()
                }
            },
            measurePolicy = ButtonRowMeasurePolicy(contentChanged)
        )
    }
}
