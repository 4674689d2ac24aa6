/*
 * Single callback that reports the new checked state as a Boolean.
 */
package app.scan.callback

interface CheckListener{

    fun onCheckedChange(checked:Boolean)
}
