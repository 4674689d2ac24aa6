/*
 * Gives activities a base that inflates a view binding, rescales display density and runs lambdas
 * on IO or main coroutines, optionally after a delay in milliseconds. On creation, density is
 * rewritten on the activity, application and system metrics before the subclass binding is
 * inflated and set as content. The first onStart calls initViews once. Each onStart acquires
 * ScanGate and each onStop releases it.
 */
package com.mobile.cleaner.speed.booster.android.master.base

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import app.scan3.ScanGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Cleared after the first onStart, so initViews is not run again when the activity returns
     * from the background.
     */
    private var firstStart = true
    protected lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Density is set before inflation so the layout's dp values resolve against the new scale.
        setCustomDensity(this)
        binding = getBindding()
        setContentView(binding.root)
    }

    abstract fun getBindding(): T

    fun onIO(action: ()->Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            action.invoke()
        }
    }
    fun delayOnIO(delayTime: Long, action: ()->Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            delay(delayTime)
            action.invoke()
        }
    }
    fun onMain(action: ()->Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            action.invoke()
        }
    }
    fun delayOnMain(delayTime: Long, action: ()->Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(delayTime)
            action.invoke()
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Superclass state is written into a new empty Bundle, so outState is left as the caller
        // passed it.
        super.onSaveInstanceState(Bundle())
    }
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(Bundle(), outPersistentState)
    }
    override fun onStart() {
        super.onStart()
        ScanGate.acquire()
        if (firstStart) {
            initViews()
            firstStart = false
        }
    }

    override fun onStop() {
        super.onStop()
        ScanGate.release()
    }
    abstract fun initViews()

    // Scales density so that the shorter screen side spans 360 dp.
    fun setCustomDensity(activity: Activity) {
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        val appDisplayMetrics: DisplayMetrics = CleanApp.getInstance().getResources().displayMetrics
        // For a 1080x2340 screen the shorter side is 1080, giving density 3.0 and densityDpi 480.
        val targetDensity: Float =
            Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 360.0f
        val targetDensityDpi = (160 * targetDensity).toInt()
        displayMetrics.density = targetDensity
        displayMetrics.densityDpi = targetDensityDpi
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.densityDpi = targetDensityDpi
        // The system metrics are also written, so Resources.getSystem() reports the same scale.
        val systemMetrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        systemMetrics.density = targetDensity
        systemMetrics.densityDpi = targetDensityDpi
    }
}
