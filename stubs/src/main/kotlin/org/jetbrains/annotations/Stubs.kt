// Stand-in for the host IDE's API.
package org.jetbrains.annotations

object ApiStatus {
  annotation class Internal
}
