/*
 * Turns the four dialog inputs into view state. The call type picks a highlighted or plain rounded
 * background for each of the PSTN, Wi-Fi and data rows, and each availability flag shows or hides
 * its row. Setters store the value, mark a bit in mDirtyFlags and ask for a rebind;
 * executeBindings later snapshots those bits and updates only the views whose inputs changed.
 * invalidateAll marks a bit included in every mask, forcing a full pass, and the constructor calls
 * it so the first pass sets every row.
 */
package com.melrizo.whitelabelng.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.melrizo.voice.models.CallType;
import com.melrizo.whitelabelng.R;

public class DialogChangeCallTypeBindingImpl extends DialogChangeCallTypeBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 4 to 11 of the array built by mapBindings. Slots 0 to 3 are absent
   * because they hold the root and the three rows that executeBindings updates.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_click, 4);
    sViewsWithIds.put(R.id.ll_menu, 5);
    sViewsWithIds.put(R.id.img_icn_pstn, 6);
    sViewsWithIds.put(R.id.txt_lbl_pstn, 7);
    sViewsWithIds.put(R.id.img_icn_wifi, 8);
    sViewsWithIds.put(R.id.txt_lbl_wifi, 9);
    sViewsWithIds.put(R.id.img_icn_data, 10);
    sViewsWithIds.put(R.id.txt_lbl_data, 11);
  }

  private final RelativeLayout mboundView0;

  /**
   * Bits are 0x1 callType, 0x2 dataAvailable, 0x4 pstnAvailable, 0x8 wifiAvailable and 0x10 for
   * everything, guarded by synchronized(this). Starting at -1 keeps hasPendingBindings true until
   * the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1;

  public DialogChangeCallTypeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Twelve slots cover index 0 for the root through 11 for the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogChangeCallTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is watched, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tags on the root and the three rows once mapBindings has found them and their
    // references are held.
    this.mboundView0.setTag(null);
    this.relData.setTag(null);
    this.relPstn.setTag(null);
    this.relWifi.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so the views reflect the initial null inputs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x10 lies in every mask executeBindings tests (0x11,
        // 0x12, 0x14, 0x18), so all four view updates run anyway.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids match those each setter passes to notifyPropertyChanged. An unknown id returns false,
    // and a value of the wrong type throws ClassCastException at the cast.
    if (8 == variableId) {
      setCallType((CallType) variable);
    }
    else if (16 == variableId) {
      setDataAvailable((Boolean) variable);
    }
    else if (77 == variableId) {
      setPstnAvailable((Boolean) variable);
    }
    else if (114 == variableId) {
      setWifiAvailable((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallType(CallType CallType) {
    // Stores the value before marking the bit so the pass requested below reads it;
    // notifyPropertyChanged then tells registered listeners that id 8 changed.
    this.mCallType = CallType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setDataAvailable(Boolean DataAvailable) {
    // Same sequence as setCallType but with bit 0x2, which reruns only the data row's visibility
    // step.
    this.mDataAvailable = DataAvailable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setPstnAvailable(Boolean PstnAvailable) {
    this.mPstnAvailable = PstnAvailable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  public void setWifiAvailable(Boolean WifiAvailable) {
    this.mWifiAvailable = WifiAvailable;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setter running during this pass sets a
    // fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CallType callType = mCallType;
    Boolean dataAvailable = mDataAvailable;
    Boolean pstnAvailable = mPstnAvailable;
    Boolean wifiAvailable = mWifiAvailable;
    java.lang.Boolean callTypeIsWiFiCallType = false;
    Drawable dataRelativeAndRelDataContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded = null;
    java.lang.Boolean callTypeIsDATACallType = false;
    Drawable wifiRelativeAndRelWifiContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded = null;
    java.lang.Boolean callTypeIsPSTNCallType = false;
    Drawable pstnRelativeAndRelPstnContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded = null;
    int dataAvailableViewGONEViewVISIBLE = 0;
    int pstnAvailableViewGONEViewVISIBLE = 0;
    int wifiAvailableViewGONEViewVISIBLE = 0;

    // Runs when callType changed or everything was invalidated; for example flags 0x1 give 0x1 &
    // 0x11 = 0x1. A null callType leaves all three checks false, so every row gets the white
    // rounded background.
    if ((dirtyFlags & 0x11L) != 0) {



        if (callType != null) {
          // read callType.isDATA()
          callTypeIsDATACallType = callType.isDATA();
          // read callType.isWiFi()
          callTypeIsWiFiCallType = callType.isWiFi();
          // read callType.isPSTN()
          callTypeIsPSTNCallType = callType.isPSTN();
        }
      if((dirtyFlags & 0x11L) != 0) {
        if(callTypeIsDATACallType) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
      }
      if((dirtyFlags & 0x11L) != 0) {
        if(callTypeIsWiFiCallType) {
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x2000L;
        }
      }
      if((dirtyFlags & 0x11L) != 0) {
        if(callTypeIsPSTNCallType) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }

            // read callType.isDATA()? @drawable/rect_selected_rounded:@drawable/rect_white_rounded
            dataRelativeAndRelDataContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded = (((callTypeIsDATACallType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(relData.getContext(), R.drawable.rect_selected_rounded)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(relData.getContext(), R.drawable.rect_white_rounded)))) ;
            // read callType.isWiFi()? @drawable/rect_selected_rounded:@drawable/rect_white_rounded
            wifiRelativeAndRelWifiContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded = ((callTypeIsWiFiCallType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(relWifi.getContext(), R.drawable.rect_selected_rounded)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(relWifi.getContext(), R.drawable.rect_white_rounded)));
            // read callType.isPSTN()? @drawable/rect_selected_rounded:@drawable/rect_white_rounded
            pstnRelativeAndRelPstnContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded = ((callTypeIsPSTNCallType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(relPstn.getContext(), R.drawable.rect_selected_rounded)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(relPstn.getContext(), R.drawable.rect_white_rounded)));
    }
    // Runs for bit 0x2 or a full pass. safeUnbox turns a null Boolean into false, so an unset flag
    // hides the row with GONE, which removes it from the layout instead of leaving blank space.
    if ((dirtyFlags & 0x12L) != 0) {



                // read safeUnbox(dataAvailable)
                dataAvailable = androidx.databinding.ViewDataBinding.safeUnbox(dataAvailable);
                // read safeUnbox(dataAvailable) ? View.VISIBLE : View.GONE
                dataAvailableViewGONEViewVISIBLE = ((dataAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if((dirtyFlags & 0x12L) != 0) {
            if(dataAvailable) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    // Same rule for the PSTN row under bit 0x4.
    if ((dirtyFlags & 0x14L) != 0) {



                // read safeUnbox(pstnAvailable)
                pstnAvailable = androidx.databinding.ViewDataBinding.safeUnbox(pstnAvailable);
                // read safeUnbox(pstnAvailable) ? View.VISIBLE : View.GONE
                pstnAvailableViewGONEViewVISIBLE = ((pstnAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if((dirtyFlags & 0x14L) != 0) {
            if(pstnAvailable) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
    }
    // Same rule for the Wi-Fi row under bit 0x8.
    if ((dirtyFlags & 0x18L) != 0) {



                // read safeUnbox(wifiAvailable)
                wifiAvailable = androidx.databinding.ViewDataBinding.safeUnbox(wifiAvailable);
                // read safeUnbox(wifiAvailable) ? View.VISIBLE : View.GONE
                wifiAvailableViewGONEViewVISIBLE = ((wifiAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if((dirtyFlags & 0x18L) != 0) {
            if(wifiAvailable) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // Backgrounds are written only for the call type bit or a full pass. A lone availability
    // change such as flags 0x2 skips this, since 0x2 & 0x11 = 0, and the previous backgrounds
    // stay.
    if ((dirtyFlags & 0x11L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relData, dataRelativeAndRelDataContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relPstn, pstnRelativeAndRelPstnContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relWifi, wifiRelativeAndRelWifiContextGetDrawableR0R1ViewDrawablesRectSelectedRoundedViewDrawablesRectWhiteRounded);
    }
    // Each row's visibility is written only when its own flag bit or the full-pass bit is set, so
    // changing one flag leaves the other rows untouched.
    if ((dirtyFlags & 0x12L) != 0) {

      this.relData.setVisibility(dataAvailableViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.relPstn.setVisibility(pstnAvailableViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.relWifi.setVisibility(wifiAvailableViewGONEViewVISIBLE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever reaches this method.
    return false;
  }
}
