// Stand-in for Crashlytics (a crash-report service, not rebuilt here): a kit that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
