/*
 * Declares one method through which a Hilt component injects a CountrySelectDialog.
 */
package com.melrizo.whitelabelng.ui.setup.country_select;

public interface CountrySelectDialog_GeneratedInjector {
  void injectCountrySelectDialog(CountrySelectDialog countrySelectDialog);
}
