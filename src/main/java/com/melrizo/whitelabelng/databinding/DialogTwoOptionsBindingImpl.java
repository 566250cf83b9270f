/*
 * Binds five dialog values (title, message, two button labels and a flag for the red button's text
 * color) to the views of a two-option dialog layout. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits in one locked step and updates only the views whose bits are set. The constructor
 * runs mapBindings first, clears the binding tags and ends with invalidateAll, so the first pass
 * writes every view.
 */
package com.melrizo.whitelabelng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.R;

public class DialogTwoOptionsBindingImpl extends DialogTwoOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-only views to fixed slots 5 and 6 of the bindings array. Slots 0 to 4 come
     * from the tagged views, so these slot numbers and the casts in the constructor must agree.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_click, 5);
        sViewsWithIds.put(R.id.ll_menu, 6);
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public DialogTwoOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, one slot for each view index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTwoOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order for the base constructor: btnBlack is slot 4, btnRed slot 3, ll_menu slot 6
        // and view_click slot 5. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings relied on, which frees
        // the views' tags for other use.
        this.btnBlack.setTag(null);
        this.btnRed.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root view with this binding so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // The field starts as all ones, but invalidateAll replaces it with the single 0x20 bit.
        // Every mask in executeBindings includes that bit, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every check, such as (dirtyFlags & 0x22),
                // fires for it, so a full rebind needs no per-variable bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the full-invalidation bit 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter, and each setter passes the same id to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (83 == variableId) {
            setRed((String) variable);
        }
        else if (63 == variableId) {
            setMessage((String) variable);
        }
        else if (4 == variableId) {
            setBlack((String) variable);
        }
        else if (109 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setBottomTextRed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRed(@Nullable String Red) {
        this.mRed = Red;
        synchronized(this) {
            // Bit 0x1 marks red as changed. Only the btnRed text check, with mask 0x21, reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setBlack(@Nullable String Black) {
        this.mBlack = Black;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 drives both the title text and its visibility, because both are written in
            // the block guarded by mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setBottomTextRed(@Nullable Boolean BottomTextRed) {
        this.mBottomTextRed = BottomTextRed;
        synchronized(this) {
            // Bit 0x10 affects only btnRed's text color, through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String red = mRed;
        java.lang.String message = mMessage;
        java.lang.String black = mBlack;
        java.lang.String title = mTitle;
        java.lang.Boolean bottomTextRed = mBottomTextRed;
        // True only when message or the full-invalidation bit is dirty and message is null.
        // Otherwise it is false, and the message block is skipped.
        boolean boolean_message = (((dirtyFlags & 0x22L) != 0) ? message == null : false);
        boolean boolean_title = (((dirtyFlags & 0x28L) != 0) ? title == null : false);
        int BottomTextRedRedBlack100 = 0;
        // safeUnbox turns a null Boolean into false, so a null flag picks the primary text color.
        boolean boolean_bottomText = (((dirtyFlags & 0x30L) != 0) ? ViewDataBinding.safeUnbox(bottomTextRed) : false);

        if ((dirtyFlags & 0x30L) != 0) {
            if(boolean_bottomText) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Example: bottomTextRed true gives R.color.red, while false or null gives
            // R.color.txt_color_primary. The color is resolved through btnRed's resources.
            BottomTextRedRedBlack100 = (boolean_bottomText) ? getColorFromResource(btnRed, R.color.red) : getColorFromResource(btnRed, R.color.txt_color_primary);
        }
        int messageVisibility = 0;
        int titleVisibility = 0;

        if ((dirtyFlags & 0x22L) != 0) {
            if(boolean_message) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // Only a null message hides the view. GONE also frees its layout space. Any non-null
            // string keeps the view VISIBLE.
            messageVisibility = (boolean_message) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if(boolean_title) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            titleVisibility = (boolean_title) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x24 matches when black changed (0x4) or on full invalidation (0x20).
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBlack, black);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRed, red);
        }
        // The text color updates apart from the label. A new red string (0x1) does not reach this
        // block, and a new bottomTextRed (0x10) does not rewrite the text.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnRed.setTextColor(BottomTextRedRedBlack100);
        }
        // Example: setTitle(null) sets 0x8, so mask 0x28 matches and the title view gets null text
        // and GONE. A later setTitle with a string restores VISIBLE in this same block.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView1.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
            this.mboundView2.setVisibility(messageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): red
        flag 1 (0x2L): message
        flag 2 (0x4L): black
        flag 3 (0x8L): title
        flag 4 (0x10L): bottomTextRed
        flag 5 (0x20L): null
        flag 6 (0x40L): @color/txt_color_primary
        flag 7 (0x80L): @color/red
        flag 8 (0x100L): title
        flag 9 (0x200L): title
        flag 10 (0x400L): message
        flag 11 (0x800L): message
    flag mapping end*/
}
