package widgets

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.images.ImageTransform
import app.network.config.MessageFormatter
import app.session.formatSum
import app.ui.binding.BlackmarketLuckyItemBinding
import app.util.ResourceHelper
import app.util.dpToPx
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import com.squareup.picasso.Picasso

/**
 * One row of the secret card winners or losers: avatar, who won or lost how much, the chance and
 * when.
 */
class BlackmarketItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: BlackmarketLuckyItemBinding

    init {
        orientation = HORIZONTAL
        val padding = 8.dpToPx()
        setPadding(padding, padding, padding, padding)
        binding = BlackmarketLuckyItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Shows the item; a winner (lucky) shows the won payment, a loser the spent cost.
     */
    fun bind(item: BlackmarketTopItemDto, lucky: Boolean) {
        val name = item.name ?: ResourceHelper.getString(R.string.blackmarket_item_anonymous)
        binding.blackmarketItemWinLoseTv.text = if (lucky) {
            ResourceHelper.getStringFormatted(R.string.blackmarket_item_won, name, formatSum(item.payment.toInt()))
        } else {
            ResourceHelper.getStringFormatted(R.string.blackmarket_item_lost, name, formatSum(item.cost.toInt()))
        }
        binding.blackmarketItemWinLoseTv.setTextColor(
            ResourceHelper.getColor(
                if (lucky) R.color.blackmarket_lucky_label_color else R.color.blackmarket_unlucky_label_color
            )
        )
        binding.blackmarketItemWinChanceTv.text = MessageFormatter.formatWinChance((item.chance * 100).toInt())
        binding.blackmarketItemDateTv.text = DateUtils.getRelativeTimeSpanString(item.createTime)
        if (item.iconUrl.isNullOrBlank()) {
            binding.blackmarketItemUserIconIv.setImageResource(R.drawable.ic_account_help)
        } else {
            Picasso.get().load(item.iconUrl)
                .placeholder(R.drawable.ic_account_help)
                .transform(ImageTransform())
                .into(binding.blackmarketItemUserIconIv)
        }
    }
}
