package com.ixritec.common.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import app.function.types.UnaryFunction
import unnamed.BindingRoot

/**
 * Activity that can create a binding by view binding.
 */
abstract class ViewBindingActivity<VB : BindingRoot> : BaseActivity() {
    private var binding: VB? = null
    protected fun getBinding(): VB {
        return binding!!
    }

    /**
     * Returns binding inflater for activity.
     */
    protected abstract fun getBindingInflater(): UnaryFunction<LayoutInflater, VB>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated after super.onCreate so layoutInflater is ready; getBinding throws if called
        // before this line.
        binding = getBindingInflater().invoke(layoutInflater)
        setContentView(getBinding().root)
    }
}
