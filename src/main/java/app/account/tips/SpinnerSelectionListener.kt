package app.account.tips

import android.widget.AdapterView

/**
 * onNothingSelected does nothing here, so implementers only write onItemSelected.
 */
interface SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
