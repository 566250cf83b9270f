/*
 * Declares one method through which a Hilt component injects a WebViewDialog.
 */
package com.melrizo.whitelabelng.ui.termsprivacy;

public interface WebViewDialog_GeneratedInjector {
  void injectWebViewDialog(WebViewDialog webViewDialog);
}
