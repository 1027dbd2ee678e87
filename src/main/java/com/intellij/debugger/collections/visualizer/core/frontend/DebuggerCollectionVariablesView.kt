/*
 * Shows the selected grid row as a tree under the grid. onClicked reads that element again from
 * the accessor and lists name = value children under an [index] root, and update shows the tree
 * only while exactly one row is selected. onClick wires table clicks and settled selection changes
 * to such callbacks.
 */
package com.intellij.debugger.collections.visualizer.core.frontend

import com.intellij.database.datagrid.DataGridListModel
import com.intellij.database.run.ui.TableResultPanel
import com.intellij.debugger.collections.visualizer.core.XCollectionAccessor
import com.intellij.debugger.collections.visualizer.core.XCollectionAccessorId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel

class DebuggerCollectionVariablesView(
  private val grid: TableResultPanel,
  private val accessorId: XCollectionAccessorId,
  scope: CoroutineScope,
) {
  private val tree = JTree(DefaultMutableTreeNode()).apply { isVisible = false }

  init {
    grid.setBottomComponent(tree)
  }

  suspend fun onClicked() {
    // rowNum is the element's index in the whole collection, so on a page starting at 100 the
    // first row fetches element 100. With no selection, selectedRow is -1 and getOrNull returns
    // null.
    val row = (grid.table.model as DataGridListModel).rows.getOrNull(grid.table.selectedRow) ?: return
    val accessor = XCollectionAccessor.getInstance(accessorId)
    val values = withContext(Dispatchers.Default) { accessor.getRows(row.rowNum, 1).single() }
    val root = DefaultMutableTreeNode("[${row.rowNum}]")
    accessor.metadata.columnNames.zip(values) { name, value -> root.add(DefaultMutableTreeNode("$name = $value")) }
    tree.model = DefaultTreeModel(root)
  }

  fun update() {
    tree.isVisible = grid.table.selectedRowCount == 1
  }
}

fun TableResultPanel.onClick(onClick: () -> Unit, onSelectionChanged: () -> Unit) {
  table.addMouseListener(object : MouseAdapter() {
    override fun mouseClicked(e: MouseEvent) = onClick()
  })
  table.selectionModel.addListSelectionListener { if (!it.valueIsAdjusting) onSelectionChanged() }
}
