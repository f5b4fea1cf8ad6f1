/*
 * Binds a card form two ways to a StoreEntry. executeBindings copies item.admin, item.store and
 * item.position into three EditTexts and item.isDefault into a CheckBox. Four
 * InverseBindingListeners copy user edits back into the same fields. The ImageFilter is read only
 * when the image is clicked, where it drives a yes/no confirmation dialog. Setters mark bit 0x1
 * (filter) or 0x2 (item) and request a rebind, while 0x4 marks a full rebind that also installs
 * the listeners.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.StoreEntry;
import com.lorvilia.mobikulmp.seller.ImageFilter;
import com.lorvilia.mobikulmp.seller.ImageFilter$2;
import com.youclub.app.R;

public final class ImageEditorFormBinding extends ImageEditBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    private final CheckBox checkBox;
    private final android.view.View.OnClickListener clickListener;
    private final EditText priceInput;
    private final EditText nameInput;
    private final EditText descInput;
    private final CardView card;

    public ImageEditorFormBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the card at 0, the image at 1, the three inputs at 2–4 and the checkbox at 5.
        // No unbound views are mapped, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageEditorFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[2];
        this.nameInput.setTag(null);
        this.priceInput = (android.widget.EditText) bindings[3];
        this.priceInput.setTag(null);
        this.descInput = (android.widget.EditText) bindings[4];
        this.descInput.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[5];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Wraps this binding as the PositionClickCallback behind the image's click listener. The
        // listener is attached only during a full bind.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only a full rebind (0x4) attaches the click and change listeners, so this must
                // run before user edits can reach the item.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFilter(ImageFilter filter) {
        this.filter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets only bit 0x1, which no branch of executeBindings checks, so a new filter updates no
        // view. It is picked up at the next click instead.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setItem(StoreEntry item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is registered as an observable, so outside changes to the item's fields
        // reach the views only through setItem or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsDefault = false;
        StoreEntry item = this.item;
        String itemAdmin = null;
        String itemStore = null;
        String itemPosition = null;

        // With a null item the locals keep their defaults, so the inputs are set to null text and
        // the checkbox is unchecked.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            // read item.isDefault
            itemIsDefault = item.isDefault;
            // read item.admin
            itemAdmin = item.admin;
            // read item.position
            itemPosition = item.position;
            // read item.store
            itemStore = item.store;
        }
        // The listeners are installed once per full rebind rather than on each item change,
        // because they read ImageEditorFormBinding.this.item when the event fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, priceInputandroidTextAttrTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.descInput, null, null, null, descInputandroidTextAttrTextChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, itemAdmin);
            TextViewBindingAdapter.setText(this.priceInput, itemStore);
            TextViewBindingAdapter.setText(this.descInput, itemPosition);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsDefault);
        }
    }
    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so these listeners already exist when invalidateAll first schedules a bind.
     */
    private InverseBindingListener nameInputandroidTextAttrTextChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of item.admin
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // Edits made while no item is bound are dropped rather than stored.
            StoreEntry item = ImageEditorFormBinding.this.item;
            if (item != null) {
                item.admin = text;
            }
        }
    };
    private InverseBindingListener priceInputandroidTextAttrTextChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of item.store
            String text = TextViewBindingAdapter.getTextString(priceInput);
            StoreEntry item = ImageEditorFormBinding.this.item;
            if (item != null) {
                item.store = text;
            }
        }
    };
    private InverseBindingListener descInputandroidTextAttrTextChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of item.position
            String text = TextViewBindingAdapter.getTextString(descInput);
            StoreEntry item = ImageEditorFormBinding.this.item;
            if (item != null) {
                item.position = text;
            }
        }
    };
    private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of item.isDefault
            boolean checked = checkBox.isChecked();
            StoreEntry item = ImageEditorFormBinding.this.item;
            if (item != null) {
                item.isDefault = checked;
            }
        }
    };

    // asks for confirmation; the filter's listeners handle the answer
    @Override
    public final void onItemClick(int position, View view) {
        // Reads the filter once into a local. With no filter set, the click does nothing.
        ImageFilter filter = this.filter;
        if (filter != null) {
            AlertHelper.showConfirmAlert(view.getContext(), 3,
                    view.getContext().getString(R.string.warning_are_you_sure), "",
                    view.getContext().getResources().getString(R.string.yes),
                    view.getContext().getResources().getString(R.string.no),
                    new com.lorvilia.mobikulmp.seller.ImageFilter$1(filter, view),
                    new ImageFilter$2(filter));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false.
        if (com.lorvilia.mobikul.BR.filter == variableId) {
            setFilter((ImageFilter) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((StoreEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
