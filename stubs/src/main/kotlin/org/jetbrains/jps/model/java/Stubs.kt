// Stand-in for the IDE's API.
package org.jetbrains.jps.model.java
enum class JavaSourceRootType { SOURCE, TEST_SOURCE }
