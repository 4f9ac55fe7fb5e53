package app.dialog

/**
 * 对话框状态工厂
 *
 * 用初始值创建对话框的状态对象。
 *
 * @param initialValue 初始值
 */
class DialogStateFactory(
    val initialValue: Boolean
) : () -> DialogState {
    /**
     * Each call builds a new DialogState from the same initialValue.
     */
    override fun invoke(): DialogState {
        return DialogState(initialValue)
    }
}
