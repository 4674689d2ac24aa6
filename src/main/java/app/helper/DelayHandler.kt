/*
 * Blocks a thread for a given number of milliseconds by posting a message to a handler on that
 * thread's Looper. sendDelay packs the delay into the message, and SleepHandler sleeps for it on
 * receipt, using the sleeping flag to return early while set.
 */
package app.helper

import android.os.Handler
import android.os.Looper
import android.os.Message

object DelayHandler {

    private var messageCode = 1 // 自定义code

    class SleepHandler(looper: Looper?) : Handler(looper!!) {
        private var sleeping = false //加变量，防止重复
        override fun handleMessage(m: Message) {
            val flag = m.what
            val sleepTime = m.obj.toString().toLong()
            if (flag == messageCode) {
                if (sleeping) return
                sleeping = true
                Thread.sleep(sleepTime)
                sleeping = false
            }
            super.handleMessage(m)
        }
    }

    /**
     * Kotlin initialises the object on first access, so the Looper is taken from the calling
     * thread then; that thread must have a Looper, or the !! in SleepHandler throws.
     */
    private val handler: SleepHandler =
        SleepHandler(Looper.myLooper())

    fun sendDelay(delayTime: Long) {
        val m: Message = Message()
        m.what = messageCode
        m.obj = delayTime
        handler.sendMessage(m) //发送延时消息
    }
}
