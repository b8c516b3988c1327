// Stand-in for Crashlytics' crash report model, which only passes through the report sender's channel.
package model;

public final class ReportData {
}
