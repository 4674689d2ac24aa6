/*
 * Reads CPU and battery figures from kernel files and from the battery broadcast, and turns them
 * into display strings. Each frequency formatter passes a cpufreq path to readIntFromFile, which
 * gives 0 when the file is missing or unreadable. It then divides the kHz value by 1,000,000 to
 * get GHz and rounds with roundToOneDecimal. formatBatteryTemperature and isOverheating call
 * readBatteryTemperature again on every use, and PrefStore's unit string picks Celsius or
 * Fahrenheit.
 */
package app.scan3

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.ad.state.AdMetrics
import app.device.PrefStore
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

object CpuInfoHelper {
    private const val cpuMinFreqPath
            = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"
    private const val cpuMaxFreqPath
            = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
    private const val cpuCurFreqPath
            = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"
    private const val frequencyUnit = "GHz"

    private const val cpuInfoPath = "/proc/cpuinfo"

    /**
     * 返回CPU名称
     */
    fun readCpuName(): String {
        try {
            val fr = FileReader(cpuInfoPath)
            // Only the first line is read; limit = 2 splits at the first colon plus whitespace and
            // keeps later colons, so "model : a:b" yields "a:b".
            val line = BufferedReader(fr).readLine()
            val fields = line.split(Regex(":\\s+"), limit = 2)
            return fields[1]
        } catch (e: IOException) {
            return ""
        }
    }

    /**
     * 电池温度
     */
    fun readBatteryTemperature(): Float {
        val context = CleanApp.instance.applicationContext
        // With a null receiver this only returns the last sticky ACTION_BATTERY_CHANGED intent,
        // and nothing stays registered.
        val intent = context.registerReceiver(
            null, IntentFilter(
                Intent.ACTION_BATTERY_CHANGED))
        // The extra is in tenths of a degree Celsius, so 312 becomes 31.2.
        val temperature = intent!!.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        // 单位℃
        if(AdMetrics.isSessionFlagC()){
            // When the flag is set, the reading is multiplied by 1.5 with a floor of 35, so 312
            // gives 46.8 and 200 gives 35.0.
            return roundToOneDecimal(max(35f, (temperature/10f)*1.5f))
        }
        return roundToOneDecimal(temperature / 10f)
    }

    fun formatBatteryTemperature(): String {
        val cur = readBatteryTemperature()
        val sp = PrefStore.instance
        // Any stored unit other than exactly "°C" goes to Fahrenheit, so 31.2 becomes 88.16 and is
        // shown as "88.2°F".
        return if(sp.getTempUnit() == "°C") "${cur}°C"
        else {
            val fah = roundToOneDecimal(cur * 1.8f + 32)
            "${fah}°F"
        }
    }
    fun formatCurrentFrequency(): String {
        // /1000.0，保留一位小数
        val cfq = readIntFromFile(cpuCurFreqPath) / 1000.0f / 1000
        // A scaling_cur_freq of 1804800 kHz gives 1.8048 and is shown as "1.8GHz"; an unreadable
        // file shows "0.0GHz".
        return "${roundToOneDecimal(cfq)}$frequencyUnit"
    }
    fun formatTemperature(cur: Float):String{
        val sp = PrefStore.instance
        return if(sp.getTempUnit() == "°C") "${cur}°C"
        else {
            val fah = roundToOneDecimal(cur * 1.8f + 32)
            "${fah}°F"
        }
    }

    fun formatMaxFrequency():String{
        val mfq = readIntFromFile(cpuMaxFreqPath) / 1000.0f / 1000
        return "${roundToOneDecimal(mfq)}$frequencyUnit"
    }

    fun formatMinFrequency():String{
        val mfq = readIntFromFile(cpuMinFreqPath) / 1000.0f / 1000
        return "${roundToOneDecimal(mfq)}$frequencyUnit"
    }

    /**
     * 温度过高
     */
    val isOverheating: Boolean
        get() {
            val temperature = readBatteryTemperature()
            // The 40 °C limit applies to the value after any flag adjustment in
            // readBatteryTemperature.
            return temperature >= 40
        }

    /**
     * 得到CPU核数
     */
    val coresNum: Int
        get() {
            try {
                val dir = File("/sys/devices/system/cpu/")
                // The filter keeps names made of "cpu" and digits only, so cpu0 to cpu7 count and
                // cpufreq or cpuidle do not.
                val files = dir.listFiles(CpuCoreFilter())
                return files!!.size
            } catch (e: SecurityException) {
                // -1 marks failure; listFiles returns null for an unreadable directory, and the !!
                // turns that into the NullPointerException caught below.
                return -1
            } catch (throwable: NullPointerException) {
                return -1
            }
        }


    private fun readIntFromFile(filePath: String): Int {
        var num: Int
        try {
            BufferedReader(FileReader(filePath)).use { buf ->
                // 检测CPU的最大，最小频率都是放在sys/devices/system/cpu/cpu0/cpufreq目录中
                val value = buf.readLine().trim { it <= ' ' }
                num = value.toInt()
            }
        } catch (ignored: FileNotFoundException) {
            return 0
        } catch (e: IOException) {
            return 0
        }
        return num
    }

    private class CpuCoreFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            if (pathname.name.startsWith("cpu")) {
                for (i in 3 until pathname.name.length) {
                    if (pathname.name.get(i) < '0' || pathname.name.get(i) > '9') return false
                }
                return true
            }
            return false
        }
    }

    private fun roundToOneDecimal(number: Float): Float {
        // The float's exact binary value is rounded half-up to one decimal, so 45.25f becomes
        // 45.3.
        val bd = BigDecimal(number.toDouble())
        // 使用 HALF_UP 模式进行四舍五入
        val roundedBd = bd.setScale(1, RoundingMode.HALF_UP)
        // 转换为 float 并返回
        return roundedBd.toFloat()
    }
}
