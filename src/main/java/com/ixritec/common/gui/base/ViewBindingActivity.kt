package com.ixritec.common.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import unnamed.BindingRoot

/**
 * Activity that can create a binding by view binding.
 */
abstract class ViewBindingActivity<VB : BindingRoot> : BaseActivity() {
    private var bindingOrNull: VB? = null
    protected val binding: VB
        get() = bindingOrNull!!

    /**
     * Returns binding inflater for activity.
     */
    protected abstract fun getBindingInflater(): (LayoutInflater) -> VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated after super.onCreate so layoutInflater is ready; binding throws if read
        // before this line.
        bindingOrNull = getBindingInflater().invoke(layoutInflater)
        setContentView(binding.root)
    }
}
