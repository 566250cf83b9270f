/*
 * Keeps the call-type picker screen in sync with four variables: the chosen CallType and three
 * Boolean availability flags for PSTN, Wi-Fi and data. Each setter stores its value, sets one bit
 * in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views that depend on the bits that changed. The
 * chosen type decides which of the three option rows gets the selected background and whether the
 * continue button is enabled, while each availability flag shows or hides its row. mDirtyFlags is
 * the one piece of shared state and is guarded by synchronizing on this.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrizo.voice.models.CallType;
import com.melrizo.whitelabelng.R;

public class ActivityChangeCallTypeBindingImpl extends ActivityChangeCallTypeBinding {

	/**
	 * The layout has no included sub-layouts, so mapBindings gets null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Views that have an id but no binding expression; each value is the slot the view takes
		// in the bindings array, after slots 0 to 4, which the constructor uses for the root and
		// the bound views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_decor_pages, 5);
		sViewsWithIds.put(R.id.ll_menu, 6);
		sViewsWithIds.put(R.id.img_icn_pstn, 7);
		sViewsWithIds.put(R.id.txt_lbl_pstn, 8);
		sViewsWithIds.put(R.id.img_icn_wifi, 9);
		sViewsWithIds.put(R.id.txt_lbl_wifi, 10);
		sViewsWithIds.put(R.id.img_icn_data, 11);
		sViewsWithIds.put(R.id.txt_lbl_data, 12);
	}

	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	public ActivityChangeCallTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Resolves the 13 view slots (0 to 12) from the inflated tree and passes them to the
		// private constructor; the count must stay one more than the highest slot used in
		// sViewsWithIds or in the constructor below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private ActivityChangeCallTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the number of observable fields this binding watches, which is why
		// onFieldChange has no cases; each cast must match the view type at that slot in the
		// layout.
		super(bindingComponent, root, 0
				, (android.widget.Button) bindings[4]
				, (android.widget.ImageView) bindings[11]
				, (android.widget.ImageView) bindings[7]
				, (android.widget.ImageView) bindings[9]
				, (android.widget.LinearLayout) bindings[5]
				, (android.widget.LinearLayout) bindings[6]
				, (android.widget.RelativeLayout) bindings[3]
				, (android.widget.RelativeLayout) bindings[1]
				, (android.widget.RelativeLayout) bindings[2]
				, (android.widget.TextView) bindings[12]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[10]
		);
		// Clears the marker tag each bound view carried for mapping, now that the views are held
		// in fields.
		this.btnContinue.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.relData.setTag(null);
		this.relPstn.setTag(null);
		this.relWifi.setTag(null);
		// Stores this binding on the root view so it can be looked up again from that view.
		setRootTag(root);
		// Schedules the first full bind, so every view gets its initial state even before any
		// setter runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 is the invalidate-all bit and is part of every mask tested in executeBindings
			// (0x11, 0x12, 0x14, 0x18), so the next pass refreshes all views; overwriting instead
			// of OR-ing loses nothing, because 0x10 already covers the other bits.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from any setter or invalidateAll call until executeBindings clears the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// The ids matched here are the same ones each setter passes to notifyPropertyChanged; an
		// unknown id returns false, and a value of the wrong type fails the cast with
		// ClassCastException.
		if (8 == variableId) {
			setCallType((CallType) variable);
		} else if (16 == variableId) {
			setDataAvailable((Boolean) variable);
		} else if (77 == variableId) {
			setPstnAvailable((Boolean) variable);
		} else if (114 == variableId) {
			setWifiAvailable((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCallType(@Nullable CallType CallType) {
		this.mCallType = CallType;
		// The field is written before the bit is set under the lock, so a binding pass that sees
		// the bit also reads the new value.
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void setDataAvailable(@Nullable Boolean DataAvailable) {
		this.mDataAvailable = DataAvailable;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public void setPstnAvailable(@Nullable Boolean PstnAvailable) {
		this.mPstnAvailable = PstnAvailable;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(77);
		super.requestRebind();
	}

	@Override
	public void setWifiAvailable(@Nullable Boolean WifiAvailable) {
		this.mWifiAvailable = WifiAvailable;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(114);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so every call reports no change.
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshots and clears the flags in one locked step, so a setter running during this pass
		// sets a fresh bit and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Each variable is read once into a local, so every view in this pass sees the same
		// values.
		CallType callType = mCallType;
		Boolean dataAvailable = mDataAvailable;
		Boolean pstnAvailable = mPstnAvailable;
		Boolean wifiAvailable = mWifiAvailable;
		android.graphics.drawable.Drawable relPstnDrawable = null;
		boolean callTypeIsNull = false;
		boolean dataAvailableBoolean = false;
		android.graphics.drawable.Drawable relWifiDrawable = null;
		boolean callTypeIsNullBooleanFalseBooleanTrue = false;
		boolean callTypeIsPSTN = false;
		android.graphics.drawable.Drawable relDataDrawable = null;
		boolean wifiAvailableBoolean = false;
		boolean pstnAvailableBoolean = false;
		boolean callTypeIsISWiFi = false;
		int dataAvailableInt0Int8 = 0;
		int pstnAvailableInt0Int8 = 0;
		int wifiAvailableInt0Int8 = 0;
		boolean callTypeIsDATA = false;

		// 0x11 means the call type changed or everything was invalidated.
		if ((dirtyFlags & 0x11L) != 0) {



			if (callType == null) {
				callTypeIsNull = true;
			}
			if ((dirtyFlags & 0x11L) != 0) {
				if (callTypeIsNull) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
			}


			// True only when a call type is chosen; it becomes the continue button's enabled
			// state.
			callTypeIsNullBooleanFalseBooleanTrue = (callTypeIsNull) ? (false) : (true);
			// With a null type all three checks stay false, so every row gets the white
			// background.
			if (callType != null) {
				callTypeIsDATA = callType.isDATA();
				callTypeIsISWiFi = callType.isWiFi();
				callTypeIsPSTN = callType.isPSTN();
			}
			if ((dirtyFlags & 0x11L) != 0) {
				if (callTypeIsDATA) {
					dirtyFlags |= 0x40000L;
				} else {
					dirtyFlags |= 0x20000L;
				}
			}
			if ((dirtyFlags & 0x11L) != 0) {
				if (callTypeIsISWiFi) {
					dirtyFlags |= 0x10000L;
				} else {
					dirtyFlags |= 0x8000L;
				}
			}
			if ((dirtyFlags & 0x11L) != 0) {
				if (callTypeIsPSTN) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}


			// For example, a type whose isWiFi() is true gives relWifi the selected background and
			// relPstn and relData the white one.
			relPstnDrawable = callTypeIsPSTN ? AppCompatResources.getDrawable(relPstn.getContext(), R.drawable.rect_selected_rounded) : AppCompatResources.getDrawable(relPstn.getContext(), R.drawable.rect_white_rounded);
			relWifiDrawable = callTypeIsISWiFi ? AppCompatResources.getDrawable(relWifi.getContext(), R.drawable.rect_selected_rounded) : AppCompatResources.getDrawable(relWifi.getContext(), R.drawable.rect_white_rounded);
			relDataDrawable = callTypeIsDATA ? AppCompatResources.getDrawable(relData.getContext(), R.drawable.rect_selected_rounded) : AppCompatResources.getDrawable(relData.getContext(), R.drawable.rect_white_rounded);
		}
		if ((dirtyFlags & 0x12L) != 0) {



			// safeUnbox turns a null Boolean into false, so an availability that was never set
			// hides its row.
			dataAvailableBoolean = ViewDataBinding.safeUnbox(dataAvailable);
			if ((dirtyFlags & 0x12L) != 0) {
				if (dataAvailableBoolean) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}


			// 0 and 8 are View.VISIBLE and View.GONE, so an unavailable row is removed from the
			// layout rather than just hidden.
			dataAvailableInt0Int8 = dataAvailableBoolean ? 0 : 8;
		}
		if ((dirtyFlags & 0x14L) != 0) {



			pstnAvailableBoolean = ViewDataBinding.safeUnbox(pstnAvailable);
			if ((dirtyFlags & 0x14L) != 0) {
				if (pstnAvailableBoolean) {
					dirtyFlags |= 0x4000L;
				} else {
					dirtyFlags |= 0x2000L;
				}
			}


			pstnAvailableInt0Int8 = pstnAvailableBoolean ? 0 : 8;
		}

		if ((dirtyFlags & 0x18L) != 0) {



			wifiAvailableBoolean = ViewDataBinding.safeUnbox(wifiAvailable);
			if ((dirtyFlags & 0x18L) != 0) {
				if (wifiAvailableBoolean) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}


			wifiAvailableInt0Int8 = wifiAvailableBoolean ? 0 : 8;
		}
		// Views are only touched when their own inputs changed; a lone setWifiAvailable call sets
		// 0x8, which matches only the 0x18 mask, so only relWifi's visibility is updated.
		if ((dirtyFlags & 0x11L) != 0) {

			this.btnContinue.setEnabled(callTypeIsNullBooleanFalseBooleanTrue);
			ViewBindingAdapter.setBackground(this.relData, relDataDrawable);
			ViewBindingAdapter.setBackground(this.relPstn, relPstnDrawable);
			ViewBindingAdapter.setBackground(this.relWifi, relWifiDrawable);
		}
		if ((dirtyFlags & 0x14L) != 0) {

			this.relPstn.setVisibility(pstnAvailableInt0Int8);
		}
		if ((dirtyFlags & 0x12L) != 0) {

			this.relData.setVisibility(dataAvailableInt0Int8);
		}
		if ((dirtyFlags & 0x18L) != 0) {

			this.relWifi.setVisibility(wifiAvailableInt0Int8);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): callType
        flag 1 (0x2L): dataAvailable
        flag 2 (0x4L): pstnAvailable
        flag 3 (0x8L): wifiAvailable
        flag 4 (0x10L): null
    flag mapping end*/
}
