/*
 * Keeps the sleep timer's remaining time and finished state as LiveData, each *Live property
 * aliasing its source, and cancels any timer when cleared.
 */
package ads2

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SleepTimerViewModel : ViewModel() {
    val remainingMillis = MutableLiveData<Long>()
    val remainingMillisLive: MutableLiveData<Long> = remainingMillis

    val finished = MutableLiveData<Boolean>()
    val finishedLive: MutableLiveData<Boolean> = finished

    val timerDurationMillis: Long = 65000L

    var timer: CountDownTimer? = null

    override fun onCleared() {
        timer?.cancel()
        timer = null
    }

}
