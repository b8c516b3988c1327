package transitions

import androidx.transition.Fade

/** A screen's enter and exit transition: its views fade in and out. */
class ScreenTransition : Fade()
