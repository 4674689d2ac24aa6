package app.ad.state

/**
 * Flags of the ad session. Flag C (CpuInfoHelper shows a raised battery temperature while it is
 * on) is set by nothing in the app, so it stays off.
 */
object AdMetrics {
    fun isSessionFlagC(): Boolean = false
}
