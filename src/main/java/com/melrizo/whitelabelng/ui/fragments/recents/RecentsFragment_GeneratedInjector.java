/*
 * Declares the one method a component calls to fill a RecentsFragment's injected fields.
 */
package com.melrizo.whitelabelng.ui.fragments.recents;

public interface RecentsFragment_GeneratedInjector {
  void injectRecentsFragment(RecentsFragment RecentsFragment);
}
