package code.name.monkey.retromusic.glide.playlistPreview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope for background work off the main thread; one failed job does not cancel the others. */
fun createPreviewScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
