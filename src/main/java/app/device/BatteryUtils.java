/*
 * Collects battery details into static strings for display. registerBatteryReceiver fills
 * capacityText once from the design capacity and then registers batteryReceiver for
 * ACTION_BATTERY_CHANGED. Each broadcast overwrites voltage, temperature, technology,
 * capacityInfo, chargeStatus and healthStatus. Until the first broadcast arrives those fields stay
 * null, so readers must handle null. getBatteryCapacity reads the hidden PowerProfile class by
 * reflection and runs both at registration and on every broadcast.
 */
package app.device;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.scan3.CpuInfoHelper;

public class BatteryUtils {

    public static String temperature;//温度
    public static String voltage;//电压
    public static String technology;//电池型号
    public static String chargeStatus;//充电状态
    public static String healthStatus;//电池健康状态
    public static String capacityInfo;//当前电量 mAh / 百分比
    public static String capacityText;//手机电池容量 mAh


    /**
     * PowerProfile 含有与电池相关的信息，该类为隐藏类，需通过反射调用
     * 单位是毫安时mAh 1000毫安时相当于1安时
     */
    //通过反射获取电池容量，失败时返回 0
    public static double getBatteryCapacity(Context context) {
        Object mPowerProfile_ = null;
        double batteryCapacity = 0;
        final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
        // Any reflection failure, such as a missing class or method or a result that isn't a
        // Double, is swallowed and leaves batteryCapacity at 0, so callers get 0 rather than an
        // exception.
        try {
            //实例化PowerProfile对象
            mPowerProfile_ = Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
            //电池容量
            batteryCapacity = (double) Class.forName(POWER_PROFILE_CLASS)
                    .getMethod("getBatteryCapacity").invoke(mPowerProfile_);
        } catch (Exception ignored) {
        }
        return batteryCapacity;
    }

    public final static String TAG = "BatteryUtils";
    public static void registerBatteryReceiver(Application app) {
        // Math.round turns 3000.0 into 3000, giving "3000mhA"; a failed reflection gives "0mhA".
        capacityText = Math.round(BatteryUtils.getBatteryCapacity(app)) + "mhA";
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registration.
        app.registerReceiver(batteryReceiver, intentFilter);
    }



    public static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {


            // Only battery-change intents are parsed; any other action leaves every field
            // unchanged.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                int iconSmall = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

                // Voltage arrives in millivolts, so 4200 becomes "4.2V".
                BatteryUtils.voltage = (float) voltage / 1000.0f + "V";
                // Temperature arrives in tenths of a degree Celsius, so 315 is passed to the
                // formatter as 31.5.
                BatteryUtils.temperature = CpuInfoHelper.INSTANCE.formatTemperature(temperature / 10.0f);
                BatteryUtils.technology = technology;

                // Integer arithmetic truncates the result: level 57 on scale 100 gives 57, and
                // level 57 on scale 200 gives 28.
                int percent = level * 100 / scale;//手机电量百分比

                // Estimates the remaining charge as a percentage of the design capacity; for
                // example, 57% of 4000 mAh gives 2280. The reflective capacity lookup runs again
                // on every broadcast.
                double currentCapacity = percent * BatteryUtils.getBatteryCapacity(context) / 100;

                // Produces text such as "2280mAh / 57%".
                BatteryUtils.capacityInfo = Math.round(currentCapacity) + "mAh / " + percent + "%";


                // Status codes not listed here set chargeStatus to an empty string rather than
                // null.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        chargeStatus = "unknown";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        chargeStatus = "charging";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        chargeStatus = "discharging";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        chargeStatus = "full";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        chargeStatus = "not charging";
                        break;
                    default:
                        chargeStatus = "";
                        break;
                }

                // Health codes not listed here fall to the default and set healthStatus to an
                // empty string.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        healthStatus = "unknown";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthStatus = "good";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        healthStatus = "dead";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthStatus = "overheat";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthStatus = "unspecified failure";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthStatus = "voltage";
                        break;
                    default:
                        healthStatus = "";
                }


            }

        }
    };





}
