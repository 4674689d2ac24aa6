package common.task

import android.os.Handler
import android.os.Looper

object TaskRunner {
    private var mainHandler: Handler? = null

    /**
     * Built once from the main looper and reused, so cancel() can remove callbacks queued earlier
     * by post or postDelayed.
     */
    private val handler: Handler
        get() {
            val hd = mainHandler
            if (hd == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            return mainHandler!!
        }

    /**
     * Starts a new thread on every call. These tasks never go through the handler, so cancel()
     * cannot stop them.
     */
    fun execute(task: Runnable) {
        val thread = Thread(task)
        thread.start()
    }

    // Blocks the calling thread for the delay, then runs the task on a new thread
    fun executeDelayed(task: Runnable, millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {

        }
        val thread = Thread(task)
        thread.start()
    }

    fun cancel(task: Runnable) {
        val handler = handler
        handler?.removeCallbacks(task)

    }

    fun post(task: Runnable) {
        val handler = handler
        handler?.post(task)
    }

    fun postDelayed(task: Runnable, delayMillis: Long) {
        val handler1 = handler
        handler1?.postDelayed(task, delayMillis)
    }

}
