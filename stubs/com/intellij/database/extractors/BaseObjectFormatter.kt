// IDE stand-in: value formatter.
package com.intellij.database.extractors
class BaseObjectFormatter
