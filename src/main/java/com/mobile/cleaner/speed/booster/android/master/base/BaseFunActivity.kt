package com.mobile.cleaner.speed.booster.android.master.base

import androidx.viewbinding.ViewBinding

/** Base of the function screens (every screen but the splash). */
abstract class BaseFunActivity<T : ViewBinding> : BaseActivity<T>() {
    @JvmName("bindingOf")
    fun getBinding() = binding
}
