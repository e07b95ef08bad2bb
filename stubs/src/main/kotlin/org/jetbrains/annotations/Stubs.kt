// Stand-in for the host IDE's API: only what this project calls.
package org.jetbrains.annotations

object ApiStatus {
  annotation class Internal
}
