// IDE stand-in: debugger messages.
package com.intellij.xdebugger
object XDebuggerBundle {
  /**
   * Resolves only this one key, and getValue throws for any other, whereas the platform's bundle
   * reads its messages from a properties resource.
   */
  fun message(key: String) = mapOf("xdebugger.building.tree.node.message" to "Collecting data...").getValue(key)
}
