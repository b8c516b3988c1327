/*
 * Counts down the given duration in one-second ticks, writing each remaining time to the view
 * model, then 0 and finished at the end.
 */
package ads2

import android.os.CountDownTimer

class SleepTimer(val viewModel: SleepTimerViewModel, durationMillis: Long) :
    CountDownTimer(durationMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.remainingMillis.value = millisUntilFinished
    }

    override fun onFinish() {
        viewModel.remainingMillis.value = 0L
        viewModel.finished.value = true
    }
}
