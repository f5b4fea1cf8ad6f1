/*
 * Binds one MediaEntry to a role row: an image loaded from its url, an editable label and a
 * checkbox filled from isDisabled(). Setting the entry or invalidating sets bits in dirtyFlags and
 * requests a rebind, and executeBindings then snapshots and clears those bits and pushes the
 * values into the views. Two inverse listeners, attached on the first full bind, copy user edits
 * back into the same entry, so the text and the checkbox are two-way. The entry is not registered
 * as an observable, so later changes to its fields reach the views only if it is set again.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikulmp.model2.MediaEntry;
import com.youclub.app.R;

public final class AdditionalRoleBinding extends AdditionalRoleBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private InverseBindingListener roleNameListener;
	private InverseBindingListener roleCheckedListener;

	private final ImageView roleImage;
	private final NestedScrollView scrollView;
	private final EditText roleInput;
	private final CheckBox roleCheckBox;
	private long dirtyFlags;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 4 of the mapped view array is the role container handed to the base class; slots 0
		// to 3 are the bound views.
		sViewsWithIds.put(R.id.additional_role_layout, 4);
	}

	public AdditionalRoleBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
	}

	private AdditionalRoleBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
		super(bindingComponent, view, ((LinearLayout) (objs[4])));

		// Writes the edited text into label of the current entry; with no entry set, the edit is
		// dropped.
		roleNameListener = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String editTextTitleString = TextViewBindingAdapter.getTextString(AdditionalRoleBinding.this.roleInput);
				MediaEntry model = AdditionalRoleBinding.this.additionalRole;
				boolean modelTitleJavaLangObjectNull = (model != null);
				if (modelTitleJavaLangObjectNull) {
					model.label = editTextTitleString;
				}
			}
		};

		// Stores the checked state as "1" (checked) or "0" in disabled, while executeBindings
		// fills the checkbox from isDisabled().
		roleCheckedListener = new InverseBindingListener() {
			@Override
			public final void onChange() {
				boolean boolean0 = AdditionalRoleBinding.this.roleCheckBox.isChecked();
				MediaEntry model = AdditionalRoleBinding.this.additionalRole;
				boolean modelDisableJavaLangObjectNull = (model != null);
				if (modelDisableJavaLangObjectNull) {
					if (boolean0) {
						model.disabled = "1";
					} else {
						model.disabled = "0";
					}
				}
			}
		};

		// invalidateAll below replaces this with the single full-bind bit 2.
		this.dirtyFlags = -1L;
		this.scrollView = ((NestedScrollView) (objs[0]));
		this.scrollView.setTag(null);
		this.roleImage = ((ImageView) (objs[1]));
		this.roleImage.setTag(null);
		this.roleInput = ((EditText) (objs[2]));
		this.roleInput.setTag(null);
		this.roleCheckBox = ((CheckBox) (objs[3]));
		this.roleCheckBox.setTag(null);
		this.setRootTag(view);

		this.invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 2 means a full bind: besides the values, it attaches the two inverse listeners.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return ((dirtyFlags != 0L));
		}
	}

	@Override
	public final void setAdditionalRole(MediaEntry additionalRole) {
		this.additionalRole = additionalRole;
		synchronized (this) {
			// Bit 1 marks only the entry values as stale and does not reattach listeners.
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshotting and clearing under the lock means a change that arrives while the views
			// update queues a fresh pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		boolean mediaEntryIsDisabledBoolean = false;
		MediaEntry media = this.additionalRole;
		long roleFlags = 3L & dirtyFlags;
		String mediaEntryUrlString;
		String editTextStringString;
		// A null entry clears the row: no url, null text and an unchecked box.
		if (roleFlags != 0L && media != null) {
			mediaEntryIsDisabledBoolean = media.isDisabled();
			mediaEntryUrlString = media.url;
			editTextStringString = media.label;
		} else {
			editTextStringString = null;
			mediaEntryUrlString = null;
		}

		if (roleFlags != 0L) {
			ImageLoader.loadImage(this.roleImage, mediaEntryUrlString, null, null);
			TextViewBindingAdapter.setText(this.roleInput, editTextStringString);
			CompoundButtonBindingAdapter.setChecked(this.roleCheckBox, mediaEntryIsDisabledBoolean);
		}
		if ((dirtyFlags & 2L) != 0L) {
			// Listeners are attached only when bit 2 is set, which the constructor's invalidateAll
			// guarantees for the first pass.
			TextViewBindingAdapter.setTextWatcher(this.roleInput, null, null, null, roleNameListener);
			CompoundButtonBindingAdapter.setListeners(this.roleCheckBox, null, roleCheckedListener);
		}
	}

	/**
	 * Always false, because no observable is registered here, so there are no field changes to
	 * track.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the additionalRole variable id; any other id is ignored.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.additionalRole == variableId) {
            setAdditionalRole((MediaEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
