// Stand-in for the Adjust SDK's log levels, no network.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
