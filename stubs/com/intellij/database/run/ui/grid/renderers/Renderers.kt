// IDE stand-in: cell renderers (Swing's are used).
package com.intellij.database.run.ui.grid.renderers
import com.intellij.database.run.ui.TableResultPanel
class DefaultBooleanRendererFactory(grid: TableResultPanel)
class DefaultNumericRendererFactory(grid: TableResultPanel)
class DefaultTextRendererFactory(grid: TableResultPanel)
class GridCellRendererFactories(factories: List<Any>) {
  /**
   * Does nothing here, unlike the IDE, which attaches the factories to the grid.
   */
  companion object { fun set(grid: TableResultPanel, factories: GridCellRendererFactories) {} }
}
