/*
 * Declares the one method a component calls to inject a SendFragment's fields.
 */
package com.melrizo.whitelabelng.ui.fragments.send;

public interface SendFragment_GeneratedInjector {
  void injectSendFragment(SendFragment SendFragment);
}
