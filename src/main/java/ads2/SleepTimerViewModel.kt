package ads2

import android.os.CountDownTimer
import androidx.lifecycle.a0_2
import androidx.lifecycle.p0_2

class SleepTimerViewModel : p0_2() {
    val remainingMillis = a0_2<Long>()
    val remainingMillisLive: a0_2<Long> = remainingMillis

    val finished = a0_2<Boolean>()
    val finishedLive: a0_2<Boolean> = finished

    /**
     * 65000 ms is 65 seconds, about 65 one-second ticks.
     */
    val timerDurationMillis: Long = 65000L

    var timer: CountDownTimer? = null

    override fun h() {

    }

}
