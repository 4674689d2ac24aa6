/*
 * Single callback that passes an updated size as a Long.
 */
package app.scan.callback

interface SizeListener{

    fun onSizeChange(size:Long)
}
