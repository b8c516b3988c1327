package storage

/** Writes bug reports and lyrics files for the user to keep or share. */
object BugReportWriter
