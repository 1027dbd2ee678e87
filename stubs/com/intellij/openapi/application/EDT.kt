// IDE stand-in: the EDT dispatcher.
package com.intellij.openapi.application
import kotlinx.coroutines.Dispatchers
/**
 * Maps to Dispatchers.Main, which is the Swing thread only when kotlinx-coroutines-swing is
 * present, whereas the platform's EDT dispatcher always runs on it.
 */
val Dispatchers.EDT get() = Dispatchers.Main
