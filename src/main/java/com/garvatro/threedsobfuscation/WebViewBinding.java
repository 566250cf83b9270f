/*
 * Inflates a layout holding a web view and binds it, giving the native initialiser the same root
 * object for both view arguments. Inflation goes through a native handler without attaching, and
 * attaching happens afterwards only on request. A null root raises a natively built exception. Any
 * throwable, checked or not, leaves inflate unchanged through rethrow.
 */
package com.garvatro.threedsobfuscation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.ThreeDSWebView;

public final class WebViewBinding implements ViewBinding {
  public ThreeDSWebView challengeWebView;

  public ThreeDSWebView fallbackWebView;

  public static WebViewBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToParent
  ) {
    try {
      Object root = LibApplication.invokeWithFlag(layoutInflater, LibApplication.i(102), viewGroup, false, 13);
      if (attachToParent) {
        LibApplication.acceptPair(viewGroup, root, 59);
      }
      if (root == null) {
        Object exception = LibApplication.i_2(76);
        LibApplication.acceptPair(exception, Application.decodeString(""), 96);
        throw (Throwable) exception;
      }
      Object instance = LibApplication.i_2(89);
      LibApplication.acceptThree(instance, root, root, 104);
      return (WebViewBinding) instance;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public View getRoot() {
    return (View) LibApplication.invokeWithObject(this, 135);
  }

  public WebViewBinding(
      ThreeDSWebView challengeWebView,
      ThreeDSWebView fallbackWebView
  ) {
    LibApplication.acceptPair(this, challengeWebView, 67);
    LibApplication.acceptPair(this, fallbackWebView, 109);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception escape a method that declares none; the
    // RuntimeException return type only lets callers write throw in front of the call.
    throw (T) thrown;
  }
}
