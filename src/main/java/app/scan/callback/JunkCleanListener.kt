/*
 * Three no-argument callbacks for one item, an error and finish; none has a default.
 */
package app.scan.callback

interface JunkCleanListener{

    fun onGetOne()

    fun onError()

    fun onFinish()
}
