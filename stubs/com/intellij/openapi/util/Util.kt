// IDE stand-in: platform utilities.
package com.intellij.openapi.util
interface ModificationTracker { fun getModificationCount(): Long }
interface Disposable { fun dispose() }
/**
 * Calls dispose directly, whereas the platform's Disposer also disposes children registered under
 * the object.
 */
object Disposer { fun dispose(disposable: Disposable) = disposable.dispose() }
class Key<T>
