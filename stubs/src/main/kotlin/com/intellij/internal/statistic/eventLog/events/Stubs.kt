// Stand-in for the IDE's API.
package com.intellij.internal.statistic.eventLog.events
class ObjectEventData
