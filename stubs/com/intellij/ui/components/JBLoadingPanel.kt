// IDE stand-in: the loading panel.
package com.intellij.ui.components
import java.awt.BorderLayout
import javax.swing.*
class JBLoadingPanel : JPanel(BorderLayout()) {
  private val label = JLabel().also { it.isVisible = false; add(it, BorderLayout.NORTH) }
  // Only shows the text label, whereas the platform's panel draws an animated loading indicator
  // over its content.
  fun startLoading() { label.isVisible = true }
  fun stopLoading() { label.isVisible = false }
  fun setLoadingText(text: String) { label.text = text }
}
