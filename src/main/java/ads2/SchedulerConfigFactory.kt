package ads2

import android.content.Context
import android.content.pm.PackageManager
import app.util3.ActivityStarter
import app.version.AndroidVersion
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class SchedulerConfigFactory : td.b_2<Any> {
    var context: Any

    constructor() {
        this.context = ae.b_2.a_2.a
    }

    constructor(context: Context) {
        this.context = context
    }

    /**
     * True below Android S, where BLUETOOTH_CONNECT is not a runtime permission; from S on it must
     * be granted. context must be a Context here, or the cast throws.
     */
    fun hasBluetoothConnectPermission(): Boolean {
        return !AndroidVersion.isAtLeastS() || ActivityStarter.checkSelfPermission(
            context as Context,
            android.Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * From Android 13 (Tiramisu), media access is split into audio, images and video, and all
     * three must be granted; earlier versions check READ_EXTERNAL_STORAGE alone.
     */
    fun hasMediaPermissions(): Boolean {
        return if (AndroidVersion.isAtLeastTiramisu()) {
            ActivityStarter.checkSelfPermission(
                context as Context,
                android.Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityStarter.checkSelfPermission(
                        context as Context,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityStarter.checkSelfPermission(
                        context as Context,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            ActivityStarter.checkSelfPermission(
                context as Context,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // Builds the scheduler configuration with one entry per priority.
    override fun get(): Any {
        // Here context must be a pl.a_2 whose get() returns an ae.a_2, or the casts throw; a null
        // result is rejected further down.
        val clock = (context as pl.a_2<*>).get() as ae.a_2?
        val hashMap = HashMap<Priority, SchedulerConfig.a_2>()
        val defaultBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.a_2()
        val defaultFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        } else {
            defaultBuilder.c = defaultFlags
            // 30000 ms is 30 seconds; 86400000 ms is 24 hours.
            defaultBuilder.a = 30000L
            defaultBuilder.b = 86400000L
            hashMap.put(Priority.DEFAULT, defaultBuilder.a())

            val highestBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.a_2()
            val highestFlags = Collections.emptySet<SchedulerConfig.Flag>()
            if (highestFlags == null) {
                throw NullPointerException("Null flags")
            } else {
                highestBuilder.c = highestFlags
                // 1000 ms is one second, the smallest value set for any priority.
                highestBuilder.a = 1000L
                highestBuilder.b = 86400000L
                hashMap.put(Priority.HIGHEST, highestBuilder.a())

                val veryLowBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.a_2()
                val veryLowFlags = Collections.emptySet<SchedulerConfig.Flag>()
                if (veryLowFlags == null) {
                    throw NullPointerException("Null flags")
                } else {
                    veryLowBuilder.c = veryLowFlags
                    // Both values are 24 hours for VERY_LOW.
                    veryLowBuilder.a = 86400000L
                    veryLowBuilder.b = 86400000L
                    // VERY_LOW replaces its empty flag set with one holding DEVICE_IDLE.
                    val flagArray = arrayOf(SchedulerConfig.Flag.DEVICE_IDLE)
                    val safeSet = Collections.unmodifiableSet(HashSet(Arrays.asList(*flagArray)))
                    if (safeSet == null) {
                        throw NullPointerException("Null flags")
                    } else {
                        veryLowBuilder.c = safeSet
                        hashMap.put(Priority.VERY_LOW, veryLowBuilder.a())
                        if (clock == null) {
                            throw NullPointerException("missing required property: clock")
                        } else if (hashMap.keys.size < Priority.values().size) {
                            throw IllegalStateException("Not all priorities have been configured")
                        } else {
                            HashMap<Priority, SchedulerConfig.a_2>()
                            return com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(
                                clock,
                                hashMap
                            )
                        }
                    }
                }
            }
        }
    }
}
