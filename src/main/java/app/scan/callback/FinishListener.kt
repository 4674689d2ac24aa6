/*
 * Declared as a fun interface, so a Kotlin lambda can implement onFinish.
 */
package app.scan.callback

fun interface FinishListener{
    fun onFinish()
}
