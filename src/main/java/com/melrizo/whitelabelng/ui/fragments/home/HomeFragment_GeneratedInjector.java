/*
 * Declares the one method a component implements to inject a HomeFragment.
 */
package com.melrizo.whitelabelng.ui.fragments.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
