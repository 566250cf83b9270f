/*
 * Declares the one method a component calls to inject a HelpSupportDialog's fields.
 */
package com.melrizo.whitelabelng.ui.helpsupport;

public interface HelpSupportDialog_GeneratedInjector {
  void injectHelpSupportDialog(HelpSupportDialog HelpSupportDialog);
}
