// Replacement for me.goldze.mvvmhabit (not served by any registry): the crash handling settings BaseApp applies.
package me.goldze.mvvmhabit.crash

import android.util.Log

/** When enabled, an uncaught exception is logged (with its stack trace if showErrorDetails) before the previous handler gets it. */
class CaocConfig {
    var backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM
    var enabled = true
    var showErrorDetails = true
    var showRestartButton = true
    var trackActivities = false
    var minTimeBetweenCrashesMs = 3000

    class Builder private constructor(private val config: CaocConfig) {
        fun backgroundMode(mode: Int) = apply { config.backgroundMode = mode }
        fun enabled(enabled: Boolean) = apply { config.enabled = enabled }
        fun showErrorDetails(show: Boolean) = apply { config.showErrorDetails = show }
        fun showRestartButton(show: Boolean) = apply { config.showRestartButton = show }
        fun trackActivities(track: Boolean) = apply { config.trackActivities = track }
        fun minTimeBetweenCrashesMs(ms: Int) = apply { config.minTimeBetweenCrashesMs = ms }

        fun apply() {
            if (!config.enabled) return
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                val now = System.currentTimeMillis()
                // A crash soon after the last one is not logged again.
                if (now - lastCrashAt >= config.minTimeBetweenCrashesMs) {
                    Log.e("CaocConfig", if (config.showErrorDetails) Log.getStackTraceString(e) else e.toString())
                }
                lastCrashAt = now
                previous?.uncaughtException(thread, e)
            }
        }

        companion object {
            @JvmStatic
            fun create() = Builder(CaocConfig())
        }
    }

    companion object {
        const val BACKGROUND_MODE_SILENT = 0
        const val BACKGROUND_MODE_SHOW_CUSTOM = 1
        private var lastCrashAt = 0L
    }
}
