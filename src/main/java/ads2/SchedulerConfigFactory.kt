/*
 * Acts either as a Dagger factory for the datatransport scheduler configuration or as a holder of
 * runtime permission checks; the constructor decides which role works. The no-argument constructor
 * stores a clock provider, which get() casts to Provider. The Context constructor stores a
 * Context, which the permission methods cast. Calling a method on an instance built the other way
 * throws ClassCastException. get() builds one timing entry per priority and passes them, with the
 * clock, to SchedulerConfig.
 */
package ads2

import android.content.Context
import android.content.pm.PackageManager
import app.util3.ActivityStarter
import app.version.AndroidVersion
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import javax.inject.Provider

class SchedulerConfigFactory : Factory<Any> {
    var context: Any

    constructor() {
        this.context = TimeModule_EventClockFactory.create()
    }

    constructor(context: Context) {
        this.context = context
    }

    /**
     * Below Android S, BLUETOOTH_CONNECT is not a runtime permission, so the check passes; from S
     * on, it must be granted.
     */
    fun hasBluetoothConnectPermission(): Boolean {
        return !AndroidVersion.isAtLeastS() || ActivityStarter.checkSelfPermission(
            context as Context,
            android.Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * From Tiramisu on, all three READ_MEDIA permissions for audio, images and video must be
     * granted; before it, READ_EXTERNAL_STORAGE alone decides.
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
        // Here context must be a Provider whose get() returns a Clock, or the casts throw; a null
        // result is rejected further down.
        val clock = (context as Provider<*>).get() as Clock?
        val hashMap = HashMap<Priority, SchedulerConfig.ConfigValue>()
        // DEFAULT gets a delta of 30000 ms (30 s), a maximum allowed delay of 86400000 ms (24 h)
        // and no flags.
        val defaultBuilder = SchedulerConfig.ConfigValue.builder()
        val defaultFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        } else {
            defaultBuilder.setFlags(defaultFlags)
            defaultBuilder.setDelta(30000L)
            defaultBuilder.setMaxAllowedDelay(86400000L)
            hashMap.put(Priority.DEFAULT, defaultBuilder.build())

            // HIGHEST uses a 1000 ms delta with the same 24 h cap.
            val highestBuilder = SchedulerConfig.ConfigValue.builder()
            val highestFlags = Collections.emptySet<SchedulerConfig.Flag>()
            if (highestFlags == null) {
                throw NullPointerException("Null flags")
            } else {
                highestBuilder.setFlags(highestFlags)
                highestBuilder.setDelta(1000L)
                highestBuilder.setMaxAllowedDelay(86400000L)
                hashMap.put(Priority.HIGHEST, highestBuilder.build())

                // VERY_LOW uses 24 h for both delta and cap, and its empty flag set is replaced
                // below by one holding DEVICE_IDLE.
                val veryLowBuilder = SchedulerConfig.ConfigValue.builder()
                val veryLowFlags = Collections.emptySet<SchedulerConfig.Flag>()
                if (veryLowFlags == null) {
                    throw NullPointerException("Null flags")
                } else {
                    veryLowBuilder.setFlags(veryLowFlags)
                    veryLowBuilder.setDelta(86400000L)
                    veryLowBuilder.setMaxAllowedDelay(86400000L)
                    val flagArray = arrayOf(SchedulerConfig.Flag.DEVICE_IDLE)
                    val safeSet = Collections.unmodifiableSet(HashSet(Arrays.asList(*flagArray)))
                    if (safeSet == null) {
                        throw NullPointerException("Null flags")
                    } else {
                        veryLowBuilder.setFlags(safeSet)
                        hashMap.put(Priority.VERY_LOW, veryLowBuilder.build())
                        if (clock == null) {
                            throw NullPointerException("missing required property: clock")
                        } else if (hashMap.keys.size < Priority.values().size) {
                            throw IllegalStateException("Not all priorities have been configured")
                        } else {
                            HashMap<Priority, SchedulerConfig.ConfigValue>()
                            // The clock is set first, then each priority entry is added to the
                            // builder one by one.
                            return SchedulerConfig.builder().setClock(
                                clock
                            ).apply { hashMap.forEach { (priority, value) -> addConfig(priority, value) } }
                                .build()
                        }
                    }
                }
            }
        }
    }
}
