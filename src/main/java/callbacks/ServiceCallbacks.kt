package callbacks

/** A screen that shows what the music service plays, told when the service is reachable. */
interface ServiceCallbacks {
    fun onServiceConnected()
}
