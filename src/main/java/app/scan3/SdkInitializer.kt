/*
 * Starts the junk engine with the application and the INTL server region and stores the engine it
 * returns in JunkHelper, where the scan managers read it as scanTask. init must run first, since
 * initSdk reads the lateinit mContext. On an error the callback clears scanTask and starts again
 * while retryCount is below MAX_RETRIES.
 */
package app.scan3

import android.app.Application
import app.device.LogUtils
import app.junk.engine.EngineCallback
import app.junk.engine.JunkEngine
import app.junk.engine.JunkEngineBootstrap
import clean.cache.ServerRegion

//SDK初始化工具
object SdkInitializer {

    lateinit var mContext : Application

    var retryCount = 0
    const val MAX_RETRIES = 2

    private fun initSdk(){

        //初始化SDK，并设置回调，回调获取一个JunkEngine
        //获取失败时在回调中重试
        JunkEngineBootstrap.start(mContext, mContext, ServerRegion.INTL, InitCallback())
    }

    fun init(context: Application){
        mContext = context
        initSdk()
    }

    //初始化回调
    class InitCallback: EngineCallback {
        override fun onEngineReady(engine: JunkEngine?) {
            LogUtils.logDebug("CleanSDK", "onSuccess")
            //初始化成功，将获取到的JunkEngine保存到JunkHelper
            JunkHelper.instance.scanTask = engine
        }

        override fun onError(message: String?) {
            LogUtils.logDebug("CleanSDK", "onError:$message")
            JunkHelper.instance.scanTask = null
            if (retryCount >= MAX_RETRIES){
                return
            }
            initSdk()
            // retryCount rises after each restart and is never reset: errors at counts 0 and 1
            // restart, the third error stops, so there are at most three start attempts.
            retryCount++
        }

    }
}
