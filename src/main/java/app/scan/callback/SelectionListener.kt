/*
 * Notification only: onSelectedChange carries no data about what changed.
 */
package app.scan.callback

interface SelectionListener {
    /**
     *选择状态发生了改变
     **/
    fun onSelectedChange()
}
