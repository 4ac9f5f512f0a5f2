/*
 * An empty final class with no members, state or behavior.
 */
package com.android.ar.ruler.ui.activities;

public final class MyApp_ComponentTreeDeps {
}
