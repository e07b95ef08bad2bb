// Stand-in for the IDE's API.
package org.jetbrains.annotations
object ApiStatus {
  annotation class Internal
}
