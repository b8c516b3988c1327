package settings

/** Layout settings the list screens share. */
object Configs {
    /** Whether the floating buttons over a list inset themselves for the system bars. */
    const val defaultFooterLayout = false
}
