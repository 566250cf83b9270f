/*
 * Declares the one method a component calls to inject a MarketingOptInActivity's fields.
 */
package com.melrizo.whitelabelng.ui.marketing;

public interface MarketingOptInActivity_GeneratedInjector {
  void injectMarketingOptInActivity(MarketingOptInActivity MarketingOptInActivity);
}
