/*
 * Acts as a ViewModelProvider.Factory that returns one lazily built SleepTimerViewModel for every
 * request, whatever class is asked for, so every screen using this factory shares the same timer
 * state.
 */
package code.name.monkey.retromusic.utils

import ads2.SleepTimerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

object CountDownViewModelSingleton: ViewModelProvider.Factory {
    val viewModel: SleepTimerViewModel by lazy { SleepTimerViewModel() }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
