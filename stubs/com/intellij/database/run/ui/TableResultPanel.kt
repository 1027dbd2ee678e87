// IDE stand-in: the data grid, a table paged by < and >, a slot below.
package com.intellij.database.run.ui
import com.intellij.database.datagrid.*
import com.intellij.database.extractors.BaseObjectFormatter
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.*
import com.intellij.ui.components.JBLoadingPanel
import java.awt.BorderLayout
import javax.swing.*
class TableResultPanel(
  project: Project, hookUp: GridDataHookUpBase<*, *>, popupActions: ActionGroup,
  configurator: (TableResultPanel, DataGridAppearance) -> Unit,
) : Disposable {
  class Panel { val component = JBLoadingPanel() }
  val panel = Panel()
  val table = JTable(hookUp.dataModel as DataGridListModel)
  init {
    panel.component.add(JButton("<").apply { addActionListener { hookUp.getLoader().loadPreviousPage() } }, BorderLayout.WEST)
    panel.component.add(JButton(">").apply { addActionListener { hookUp.getLoader().loadNextPage() } }, BorderLayout.EAST)
    panel.component.add(JScrollPane(table))
    configurator(this, DataGridAppearance())
  }
  fun setBottomComponent(component: JComponent) = panel.component.add(component, BorderLayout.SOUTH)
  // Discards the value, whereas the platform grid keeps user data so it can be read back by the
  // same key.
  fun <T> putUserData(key: Key<T>, value: T) {}
  fun setObjectFormatterProvider(provider: () -> BaseObjectFormatter) {}
  override fun dispose() = panel.component.removeAll()
}
class DataGridAppearance {
  fun setTransparentColumnHeaderBackground(value: Boolean) {}
  fun setTransparentRowHeaderBackground(value: Boolean) {}
  fun setAnonymousColumnName(name: String) {}
  fun setResultViewAllowMultilineColumnLabels(value: Boolean) {}
  fun setResultViewStriped(value: Boolean) {}
  fun setBooleanMode(mode: String) {}
  fun setResultViewShowRowNumbers(value: Boolean) {}
  fun addSpaceForHorizontalScrollbar(value: Boolean) {}
}
