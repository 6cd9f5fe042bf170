package app.ui.attrs

import com.codesncoins.gimpact.R

/** Attribute sets read from styles with obtainStyledAttributes. */
object StyleableAttrIds {
    /** AccountTipStyle: index 0 tipEnabled, index 1 tipTypeId. */
    val accountTip: IntArray = R.styleable.AccountTip
}
