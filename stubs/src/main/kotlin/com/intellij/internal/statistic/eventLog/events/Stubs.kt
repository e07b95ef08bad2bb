// Stand-in for the host IDE's API: only what this project calls.
package com.intellij.internal.statistic.eventLog.events

class ObjectEventData(val values: Map<String, Any?>)
