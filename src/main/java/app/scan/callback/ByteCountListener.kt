/*
 * Single callback that passes a Long count named rxBytes.
 */
package app.scan.callback

interface ByteCountListener{
    fun onBytes(rxBytes:Long)
}
