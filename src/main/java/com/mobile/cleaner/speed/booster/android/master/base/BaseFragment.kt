package com.mobile.cleaner.speed.booster.android.master.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * BaseActivity's counterpart for the home tabs: inflates through getBindding, then runs initViews
 * once the view exists. mainScope ends with the fragment.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    var binding: T? = null
    val mainScope = MainScope()

    abstract fun getBindding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getBindding(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }
}
