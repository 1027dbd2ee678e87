// IDE stand-in: actions, the groups of META-INF/plugin.xml.
package com.intellij.openapi.actionSystem
open class AnAction
abstract class ActionGroup : AnAction() { companion object { val EMPTY_GROUP: ActionGroup = EmptyActionGroup() } }
class DefaultActionGroup : ActionGroup()
class EmptyActionGroup : ActionGroup()
class ActionManager private constructor() {
  /**
   * Every group id found in any META-INF/plugin.xml maps to a new empty group, whereas the
   * platform registers the actions declared there.
   */
  private val actions = javaClass.classLoader.getResources("META-INF/plugin.xml").toList()
    .flatMap { Regex("<group id=\"(.+?)\"").findAll(it.readText()).map { match -> match.groupValues[1] } }
    .associateWith { DefaultActionGroup() }
  fun getAction(id: String): AnAction? = actions[id]
  companion object { private val manager = ActionManager(); fun getInstance() = manager }
}
