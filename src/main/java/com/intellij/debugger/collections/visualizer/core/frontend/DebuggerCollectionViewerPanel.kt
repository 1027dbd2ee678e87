/*
 * Builds the Swing panel that shows a debugged collection as a read-only table and ties the
 * table's lifetime to a coroutine scope. The constructor creates the hook-up with the shared fixed
 * settings and wraps it in a TableResultPanel configured with helpers, renderers and appearance
 * options. It then attaches a variables view driven by cell clicks and starts loading. A private
 * tracker turns the grid's loading panel on and off as the loader reports start and finish. When
 * the scope is cancelled, the grid is disposed.
 */
package com.intellij.debugger.collections.visualizer.core.frontend

import com.intellij.database.DatabaseDataKeys
import com.intellij.database.datagrid.GridHelper
import com.intellij.database.datagrid.GridUtil
import com.intellij.database.extractors.BaseObjectFormatter
import com.intellij.database.run.ui.TableResultPanel
import com.intellij.database.run.ui.grid.editors.GridCellEditorHelper
import com.intellij.database.run.ui.grid.editors.GridCellEditorHelperImpl
import com.intellij.database.run.ui.grid.renderers.DefaultBooleanRendererFactory
import com.intellij.database.run.ui.grid.renderers.DefaultNumericRendererFactory
import com.intellij.database.run.ui.grid.renderers.DefaultTextRendererFactory
import com.intellij.database.run.ui.grid.renderers.GridCellRendererFactories
import com.intellij.database.settings.DataGridAppearanceSettings
import com.intellij.debugger.collections.visualizer.core.XCollectionAccessorId
import com.intellij.debugger.collections.visualizer.core.XCollectionMetadata
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.EmptyActionGroup
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.awaitCancellationAndInvoke
import com.intellij.util.ui.components.BorderLayoutPanel
import com.intellij.xdebugger.XDebuggerBundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus
import org.jetbrains.annotations.Nls

@ApiStatus.Internal
class DebuggerCollectionViewerPanel(
  project: Project,
  accessorId: XCollectionAccessorId,
  initialData: XCollectionMetadata,
  scope: CoroutineScope,
) : BorderLayoutPanel() {
  init {
    val loadingMessage = XDebuggerBundle.message("xdebugger.building.tree.node.message")
    val loadingTracker = MyLoadingTracker(loadingMessage)
    val settings = DebuggerCollectionDataGridSettings
    val dataHookUp = DebuggerCollectionHookUp(project, accessorId, initialData, scope, loadingTracker, settings)
    // The configuration lambda fixes most appearance options here, but striping and boolean mode
    // are read from the user's global DataGridAppearanceSettings.
    val grid = TableResultPanel(project, dataHookUp, ActionGroup.EMPTY_GROUP) { grid, appearance ->
      grid.putUserData(DatabaseDataKeys.DATA_GRID_SETTINGS_KEY, settings)
      GridHelper.set(grid, DebuggerCollectionGridHelper())
      GridCellEditorHelper.set(grid, GridCellEditorHelperImpl())
      GridUtil.disableLocalFilterByDefault(grid, appearance)
      GridCellRendererFactories.set(grid, GridCellRendererFactories(listOf(
        DefaultBooleanRendererFactory(grid),
        DefaultNumericRendererFactory(grid),
        DefaultTextRendererFactory(grid)
      )))
      grid.setObjectFormatterProvider { BaseObjectFormatter() }
      appearance.setTransparentColumnHeaderBackground(true)
      appearance.setTransparentRowHeaderBackground(true)
      appearance.setAnonymousColumnName("")
      appearance.setResultViewAllowMultilineColumnLabels(true)
      appearance.setResultViewStriped(DataGridAppearanceSettings.getSettings().isStripedTable)
      appearance.setBooleanMode(DataGridAppearanceSettings.getSettings().booleanMode)
      appearance.setResultViewShowRowNumbers(true)
      appearance.addSpaceForHorizontalScrollbar(true)
    }
    // Disposal waits for the scope to be cancelled, so the grid lives as long as the scope that
    // also runs the loader and the click coroutines.
    scope.awaitCancellationAndInvoke {
      Disposer.dispose(grid)
    }
    val variablesView = DebuggerCollectionVariablesView(grid, accessorId, scope)
    // The first callback launches onClicked in a coroutine on the EDT within the scope, while the
    // second callback calls update directly.
    grid.onClick({ scope.launch(Dispatchers.EDT) { variablesView.onClicked() } }) { variablesView.update() }
    // The cast requires the action registered under this id to be a DefaultActionGroup; any other
    // type throws a ClassCastException here.
    GridUtil.addGridHeaderComponent(grid, true, ActionManager.getInstance().getAction("Debugger.Visualization.Table.Group") as DefaultActionGroup, EmptyActionGroup())
    // This is set before dataHookUp.init so the lateinit panel exists when the loader reports
    // loading; reading it before assignment throws UninitializedPropertyAccessException.
    loadingTracker.loadingPanel = grid.panel.component
    dataHookUp.init()
    addToCenter(grid.panel.component)
  }

  /**
   * Shows the grid's loading overlay with the fixed message while the loader works; the
   * constructor assigns loadingPanel once the grid has been built.
   */
  private class MyLoadingTracker(private val message: @Nls String) : DebuggerCollectionGridLoaderTracker {
    lateinit var loadingPanel: JBLoadingPanel

    override fun loadingStarted() {
      loadingPanel.startLoading()
      loadingPanel.setLoadingText(message)
    }

    override fun loadingFinished() {
      loadingPanel.stopLoading()
    }
  }
}

class DebuggerCollectionGridHelper : GridHelper {
  /**
   * Returning false for every row and column makes the whole table read-only.
   */
  override fun isEditable(row: Int, column: Int) = false
}
