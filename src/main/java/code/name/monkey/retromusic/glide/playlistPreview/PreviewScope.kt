package code.name.monkey.retromusic.glide.playlistPreview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope for preview work started from the main thread; one failed job leaves the others running. */
fun createPreviewScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
