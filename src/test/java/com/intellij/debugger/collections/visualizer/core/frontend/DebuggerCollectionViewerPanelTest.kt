/*
 * Drives the viewer panel on the EDT over lists of Item. It checks paging and the events it logs,
 * the detail tree, disposal when the scope is cancelled, and the settings modification count. Each
 * test flattens the component tree to find the table, buttons and tree, and polls with until
 * because loads finish asynchronously.
 */
package com.intellij.debugger.collections.visualizer.core.frontend

import com.intellij.debugger.collections.visualizer.core.XCollectionAccessor
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

import java.awt.Component
import java.awt.Container
import java.awt.event.MouseEvent
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import javax.swing.JButton
import javax.swing.JTable
import javax.swing.JTree

class DebuggerCollectionViewerPanelTest {
  private data class Item(val name: String, val number: Int)

  /**
   * JUnit makes a new instance per test by default, so cancelling this scope in one test leaves
   * the other tests' scopes alive.
   */
  private val scope = CoroutineScope(Dispatchers.EDT)

  private fun panel(size: Int): List<Component> {
    val id = XCollectionAccessor.create(List(size) { Item("e$it", it) })
    return all(DebuggerCollectionViewerPanel(object : Project {}, id, XCollectionAccessor.getInstance(id).metadata, scope))
  }

  private fun all(component: Component): List<Component> =
    listOf(component) + (component as? Container)?.components.orEmpty().flatMap(::all)

  private fun <T> edt(block: suspend () -> T) = runBlocking(Dispatchers.EDT) { block() }

  private fun until(condition: () -> Boolean) {
    // Checks on the EDT up to 500 times, 10 ms apart, which gives about five seconds before
    // failing.
    repeat(500) { if (edt(condition)) return else Thread.sleep(10) }
    error("timed out")
  }

  @Test
  fun `pages through the collection and logs each page change`() {
    // Stdout is captured because the event log prints each page change there.
    val out = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
    val panel = panel(250)
    val table = panel.filterIsInstance<JTable>().single()
    val (previous, next) = panel.filterIsInstance<JButton>()
    until { table.rowCount == 100 }
    assertEquals(listOf("name", "number"), List(2, table::getColumnName))
    // Previous on the first page is ignored, so only next loads and logs page 2.
    edt { previous.doClick(); next.doClick() }
    until { table.getValueAt(0, 0) == "e100" }
    edt { next.doClick() }
    until { table.rowCount == 50 }
    // The first load logs nothing because pageStart stays 0, and dropLast removes the empty string
    // after the last newline.
    assertEquals(listOf(2, 3).map { "debugger.collection.visualizer.page.changed $it" }, out.toString().lines().dropLast(1))
  }

  @Test
  fun `shows the clicked element below the grid`() {
    val panel = panel(5)
    val table = panel.filterIsInstance<JTable>().single()
    val tree = panel.filterIsInstance<JTree>().single()
    until { table.rowCount == 5 }
    edt {
      table.setRowSelectionInterval(2, 2)
      table.dispatchEvent(MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 40, 1, false))
    }
    until { tree.isVisible && "${tree.model.root}" == "[2]" }
    assertEquals(listOf("name = e2", "number = 2"), List(2) { "${tree.model.getChild(tree.model.root, it)}" })
  }

  @Test
  fun `cancelling the scope disposes the grid`() {
    // Element 1 of the flattened list is the panel's first child.
    val loadingPanel = panel(1)[1] as Container
    scope.cancel()
    until { loadingPanel.componentCount == 0 }
  }

  @Test
  fun `fireChanged raises the modification count`() {
    val tracker = DebuggerCollectionDataGridSettings.getModificationTracker()
    val count = tracker.getModificationCount()
    DebuggerCollectionDataGridSettings.fireChanged()
    assertEquals(count + 1, tracker.getModificationCount())
  }
}
