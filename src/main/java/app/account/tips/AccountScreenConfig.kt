package app.account.tips

import app.util.ResourceHelper
import com.codesncoins.gimpact.R

object AccountScreenConfig {
    /** XML layout, используемый для экрана аккаунта */
    val layoutRes: Int = R.layout.account

    /** Все вью, куда могут приходить сообщения, которые юзеру показываем */
    val messageViewIds: Map<String, Int> = hashMapOf(
        "message.withdrawal_warning" to R.id.tvTransferInfo,
        "message.withdrawal_instruction" to R.id.instructionTv,
        "message.withdrawal_extra_instruction" to R.id.extraInstructionTv,
        "message.withdrawal_condition" to R.id.withdrawInfoTv,
        "message.withdrawal_prompt" to R.id.emailPromptTv,
    )

    /** Название заголовка экрана */
    val accountTitle: String
        get() = ResourceHelper.getString(R.string.main_menu_account_title)
}
