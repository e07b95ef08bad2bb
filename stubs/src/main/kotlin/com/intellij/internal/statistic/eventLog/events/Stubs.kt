// Stand-in for the host IDE's API.
package com.intellij.internal.statistic.eventLog.events

class ObjectEventData(val values: Map<String, Any?>)
