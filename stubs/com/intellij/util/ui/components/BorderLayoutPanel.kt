// IDE stand-in: border layout panel.
package com.intellij.util.ui.components
import java.awt.BorderLayout
import javax.swing.*
open class BorderLayoutPanel : JPanel(BorderLayout()) { fun addToCenter(component: JComponent) = add(component, BorderLayout.CENTER) }
