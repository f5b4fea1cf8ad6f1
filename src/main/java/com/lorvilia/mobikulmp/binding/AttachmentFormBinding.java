/*
 * Binds one downloadable-sample row layout to a DownloadableSample (linkGroup), plus a
 * ProductGalleryImagePicker (linkState) and a row position that are read only when a click is
 * handled. Setters and observable callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those flags under the lock and refreshes only the views
 * whose mask matches. The two text listeners copy edits from the URL and title fields back into
 * linkGroup, closing the two-way loop. Clicks on the toggle, delete, radio and choose views all
 * pass through PositionClickListener ids 1–5 into onItemClick.
 */
package com.lorvilia.mobikulmp.binding;

import android.app.AlertDialog;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikulmp.adapter.SellerProductSampleAdapter;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.DownloadableSample;
import com.lorvilia.mobikulmp.model2.FileInfo;
import com.lorvilia.mobikulmp.seller.ProductGalleryImagePicker;
import com.youclub.app.R;

public final class AttachmentFormBinding extends LinkEditorBinding implements PositionClickListener.PositionClickCallback {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final View.OnClickListener deleteListener;
	private final View.OnClickListener toggleListener;
	private final View.OnClickListener urlListener;
	private final View.OnClickListener chooseListener;
	private final View.OnClickListener fileListener;
	/**
	 * Writes the URL field's text straight into linkGroup.sampleUrl without a property
	 * notification, so typing sets no dirty bit and causes no rebind of that field. A null
	 * linkGroup drops the edit.
	 */
	private InverseBindingListener primaryInputListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String urlField_sampleUrl = TextViewBindingAdapter.getTextString(mboundView11);
			DownloadableSample linkGroup2 = linkGroup;
			if (linkGroup2 != null) {
				linkGroup2.sampleUrl = urlField_sampleUrl;
			}
		}
	};
	/**
	 * Copies the title field into linkGroup.title and notifies property 94, which markFieldDirty
	 * maps to bit 0x10. The next rebind then refreshes both the header text and this field with
	 * the same title.
	 */
	private InverseBindingListener secondaryInputListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String titleFieldtitle = TextViewBindingAdapter.getTextString(mboundView5);
			DownloadableSample linkGroup3 = linkGroup;
			if (linkGroup3 != null) {
				linkGroup3.title = titleFieldtitle;
				linkGroup3.notifyPropertyChanged(94);
			}
		}
	};
	/**
	 * Bit map as used below: 0x1 fileSave changed, 0x2 linkGroup replaced or wholly changed, 0x4
	 * linkState set, 0x8 position set, 0x10 title, 0x20 enabled, 0x40 visible, 0x80 sample type,
	 * 0x100 full rebind. It starts at -1, but the constructor's invalidateAll resets it to 0x100.
	 */
	private long dirtyFlags = -1;
	private final Button mboundView10;
	private final EditText mboundView11;
	private final TextView mboundView2;
	private final ImageView mboundView3;
	private final EditText mboundView5;
	private final TextView mboundView6;
	private final EditText nameFieldshop;

	public AttachmentFormBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	/**
	 * bindings holds the 12 views mapped from the layout by index. Indexes 4, 1 and 0
	 * (LinearLayouts) and 7 and 8 (RadioButtons) go to the superclass constructor, and the rest go
	 * to local fields. The listeners are built before invalidateAll so the first rebind can attach
	 * them.
	 */
	private AttachmentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (RadioButton) bindings[7],
				(RadioButton) bindings[8]);
		this.fileSection.setTag(null);
		this.toggleSection.setTag(null);
		this.fileOption.setTag(null);
		this.mboundView10 = (Button) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView11 = (EditText) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (ImageView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView5 = (EditText) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.nameFieldshop = (EditText) bindings[9];
		this.nameFieldshop.setTag(null);
		this.urlOption.setTag(null);
		this.linkOption.setTag(null);
		setRootTag(root);
		// The id given to each PositionClickListener selects the case in onItemClick: 1 toggle, 2
		// delete, 3 and 4 the sample-type radios, 5 the file chooser.
		this.deleteListener = new PositionClickListener(this, 2);
		this.toggleListener = new PositionClickListener(this, 1);
		this.urlListener = new PositionClickListener(this, 4);
		this.chooseListener = new PositionClickListener(this, 5);
		this.fileListener = new PositionClickListener(this, 3);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// The value is assigned rather than OR-ed. 0x100 alone matches every mask in
			// executeBindings, so everything is redone, including listener setup.
			this.dirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void setLinkState(ProductGalleryImagePicker LinkState) {
		this.linkState = LinkState;
		synchronized (this) {
			// No mask in executeBindings tests bit 0x4. linkState is read only when a click
			// arrives, so setting it changes no view.
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void setLinkGroup(DownloadableSample LinkGroup) {
		// Registers linkGroup in observable slot 1, so its property changes reach onFieldChange as
		// objectId 1. The registration is swapped before the field is assigned.
		updateRegistration(1, LinkGroup);
		this.linkGroup = LinkGroup;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}

	@Override
	public final void setPosition(Integer Position) {
		this.position = Position;
		synchronized (this) {
			// No mask in executeBindings tests bit 0x8 either, since position feeds no view and is
			// used only by onItemClick.
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int objectId, Object object, int fieldId) {
		switch (objectId) {
		case 0:
			return markItemDirty(fieldId);
		case 1:
			return markFieldDirty(fieldId);
		}
		return false;
	}

	/**
	 * Only field id 0 on fileSave counts; it sets 0x1 so the file name field is refreshed. Other
	 * field ids return false and cause no rebind.
	 */
	private boolean markItemDirty(int objectId) {
		switch (objectId) {
		case 0:
			{
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps linkGroup property ids to their own bits so executeBindings re-reads only the changed
	 * value. Field id 0 marks the whole object through 0x2. Unlisted ids return false.
	 */
	private boolean markFieldDirty(int objectId) {
		switch (objectId) {
		case 0:
			{
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
			}
		// title
		case 94:
			{
				synchronized (this) {
					this.dirtyFlags |= 0x10L;
				}
				return true;
			}
		// enabled
		case 128:
			{
				synchronized (this) {
					this.dirtyFlags |= 0x20L;
				}
				return true;
			}
		// visible
		case 127:
			{
				synchronized (this) {
					this.dirtyFlags |= 0x40L;
				}
				return true;
			}
		// sample type
		case 124:
			{
				synchronized (this) {
					this.dirtyFlags |= 0x80L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		int linkGroupVisible = 0;
		boolean linkGroupIsUrl = false;
		boolean linkGroupEnabledVfalseVGONE = false;
		String linkGroupSampleUrl = null;
		String linkGroupTitle = null;
		boolean linkGroupIsFile = false;
		int linkGroupEnabledVfalseVGONE2 = 0;
		DownloadableSample linkGroup1 = this.linkGroup;
		String linkGroupSampleType = null;
		String linkGroupFileSaveFile = null;
		FileInfo linkGroupFileSave = null;
		synchronized (this) {
			// Snapshot-and-clear under the lock: a change made while the views are being updated
			// sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean linkVisible = false;
		// 0x1f3 is the union of every mask that needs linkGroup data. 0x4 and 0x8 are left out
		// because linkState and position feed no view.
		if ((dirtyFlags & 0x1f3) != 0) {

			if (((dirtyFlags & 0x112) != 0)) {

				if (linkGroup1 != null) {
					linkGroupTitle = linkGroup1.title;
				}
			}
			// 0x182 means full rebind, linkGroup replaced, or sample type changed. A null type
			// leaves both isFile and isUrl false, which disables the choose button, the file name
			// field and the URL field below.
			if (((dirtyFlags & 0x182) != 0)) {

				if (linkGroup1 != null) {
					linkGroupSampleType = linkGroup1.getSampleType();
				}
				if (linkGroupSampleType != null) {
					linkGroupIsFile = linkGroupSampleType.equals("file");
					linkGroupIsUrl = linkGroupSampleType.equals("url");
				}
			}
			if (((dirtyFlags & 0x102) != 0)) {

				if (linkGroup1 != null) {
					linkGroupSampleUrl = linkGroup1.sampleUrl;
				}
			}
			if (((dirtyFlags & 0x103) != 0)) {

				if (linkGroup1 != null) {
					linkGroupFileSave = linkGroup1.fileSave;
				}

				// Re-registers slot 0 on every pass that touches fileSave. If linkGroup now holds
				// a different FileInfo, the old one stops reporting and the new one starts;
				// passing null unregisters.
				updateRegistration(0, linkGroupFileSave);

				if (linkGroupFileSave != null) {
					linkGroupFileSaveFile = linkGroupFileSave.file;
				}
			}
			if (((dirtyFlags & 0x122) != 0)) {

				if (linkGroup1 != null) {
					linkGroupEnabledVfalseVGONE = linkGroup1.enabled;
				}
				if (((dirtyFlags & 0x122) != 0)) {
					if (linkGroupEnabledVfalseVGONE) {
						dirtyFlags = dirtyFlags | 0x400;
					} else {
						dirtyFlags = dirtyFlags | 0x200;
					}
				}

				// A null linkGroup leaves enabled false, so the file section becomes GONE.
				linkGroupEnabledVfalseVGONE2 = linkGroupEnabledVfalseVGONE ? View.VISIBLE : View.GONE;
			}
			if (((dirtyFlags & 0x142) != 0)) {

				if (linkGroup1 != null) {
					linkVisible = linkGroup1.visible;
				}
				if (((dirtyFlags & 0x142) != 0)) {
					if (linkVisible) {
						dirtyFlags = dirtyFlags | 0x1000;
					} else {
						dirtyFlags = dirtyFlags | 0x800;
					}
				}

				// Likewise, a null linkGroup leaves visible false and hides mboundView6.
				linkGroupVisible = linkVisible ? View.VISIBLE : View.GONE;
			}
		}
		if ((dirtyFlags & 0x122) != 0) {

			this.fileSection.setVisibility(linkGroupEnabledVfalseVGONE2);
		}
		// Listeners and text watchers are attached only on a full rebind, which the constructor
		// triggers. Later partial rebinds leave them in place.
		if ((dirtyFlags & 0x100) != 0) {

			this.toggleSection.setOnClickListener(this.toggleListener);
			this.mboundView10.setOnClickListener(this.chooseListener);
			TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, this.primaryInputListener);
			this.mboundView3.setOnClickListener(this.deleteListener);
			TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, this.secondaryInputListener);
			// A click on urlOption reaches case 3 and sets the type to "file"; a click on
			// linkOption reaches case 4 and sets "url".
			this.urlOption.setOnClickListener(this.fileListener);
			this.linkOption.setOnClickListener(this.urlListener);
		}
		if ((dirtyFlags & 0x182) != 0) {

			// Example: sample type "file" enables the choose button and the file name field and
			// disables the URL field; "url" does the reverse.
			this.mboundView10.setEnabled(linkGroupIsFile);
			this.mboundView11.setEnabled(linkGroupIsUrl);
			this.nameFieldshop.setEnabled(linkGroupIsFile);
		}
		if ((dirtyFlags & 0x102) != 0) {

			TextViewBindingAdapter.setText(this.mboundView11, linkGroupSampleUrl);
		}
		if ((dirtyFlags & 0x112) != 0) {

			// The title is shown twice, as a header and in the editable field, and mask 0x112
			// refreshes both together.
			TextViewBindingAdapter.setText(this.mboundView2, linkGroupTitle);
			TextViewBindingAdapter.setText(this.mboundView5, linkGroupTitle);
		}
		if ((dirtyFlags & 0x142) != 0) {

			this.mboundView6.setVisibility(linkGroupVisible);
		}
		if ((dirtyFlags & 0x103) != 0) {

			// 0x1 comes from fileSave's own change notification through markItemDirty. A null
			// fileSave leaves the value passed here null.
			TextViewBindingAdapter.setText(this.nameFieldshop, linkGroupFileSaveFile);
		}
	}

	@Override
	public final void onItemClick(int sourceViewId, View callbackView) {
		switch (sourceViewId) {
		case 1:
			ProductGalleryImagePicker linkState = this.linkState;
			Integer position = this.position;
			boolean hasLinkState = (linkState != null);
			if (hasLinkState) {
				// Toggles by reading the item's current enabled value from the adapter's
				// productSamples list and passing its negation to setEnabled, rather than going
				// through linkGroup.
				int objPosition = position;
				((SellerProductSampleAdapter) linkState.activity.binding.thirdList.getAdapter()).productSamples.get(objPosition)
						.setEnabled(!((SellerProductSampleAdapter) linkState.activity.binding.thirdList.getAdapter()).productSamples
								.get(objPosition).enabled);
			}
			break;

		case 2:
			linkState = this.linkState;
			position = this.position;
			hasLinkState = (linkState != null);
			if (hasLinkState) {
				int objPosition = position;
				// Deletion waits for confirmation: the confirm alert is given a
				// GalleryRowDeleteListener built from linkState and this position, and a null
				// cancel action.
				AlertHelper.showConfirmAlert(linkState.activity, 3,
						linkState.activity.getString(R.string.warning_are_you_sure), linkState.activity.getString(R.string.delete_warning),
						linkState.activity.getString(R.string.message_yes_delete_it), linkState.activity.getString(R.string.dialog_cancel),
						new com.lorvilia.mobikulmp.seller.GalleryRowDeleteListener(linkState, objPosition), null);
			}
			break;

		// The radio buttons pass the same literals, "file" and "url", that executeBindings() compares the sample
		// type against.
		case 3:
			linkState = this.linkState;
			position = this.position;
			hasLinkState = (linkState != null);
			if (hasLinkState) {
				linkState.setItemText(position, "file");
			}
			break;

		case 4:
			linkState = this.linkState;
			position = this.position;
			hasLinkState = (linkState != null);
			if (hasLinkState) {
				linkState.setItemText(position, "url");
			}
			break;

		case 5:
			linkState = this.linkState;
			position = this.position;
			hasLinkState = (linkState != null);
			if (hasLinkState) {
				int objPosition = position;
				// Records the row and the upload kind "samples" on the activity before the chooser
				// dialog opens.
				linkState.activity.editPosition = objPosition;
				linkState.activity.uploadType = "samples";
				CharSequence[] items = { linkState.activity.getString(R.string.choose_from_library), linkState.activity.getString(R.string.camera_pick),
						linkState.activity.getString(R.string.no) };
				AlertDialog.Builder builder = new AlertDialog.Builder(linkState.activity);
				builder.setTitle(linkState.activity.getString(R.string.please_choose));
				// The same three-item array that labels the dialog is handed to
				// GalleryPickDialogListener along with linkState.
				builder.setItems(items, new com.lorvilia.mobikulmp.seller.GalleryPickDialogListener(linkState, items));
				builder.show();
			}
			break;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.linkState == variableId) {
            setLinkState((ProductGalleryImagePicker) variable);
        } else if (com.lorvilia.mobikul.BR.linkGroup == variableId) {
            setLinkGroup((DownloadableSample) variable);
        } else if (com.lorvilia.mobikul.BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
