/*
 * Binds one downloadable-link row in both directions. executeBindings copies fields of the
 * DownloadableLink held in shipping into the row's inputs, enabled states and visibility. Inverse
 * listeners on those same inputs write typed text, the spinner position and the check state back
 * into that object. Changes reach the views through dirty bits: setters and onFieldChange set
 * bits, requestRebind schedules a pass, and executeBindings redoes only the groups whose masks
 * match. Clicks go through PositionClickListener instances, each built with a fixed id, to
 * onItemClick, which forwards to the ProductImagePicker in settings along with selectedId.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikulmp.adapter.SellerProductLinkAdapter;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.DownloadableLink;
import com.lorvilia.mobikulmp.model2.FileInfo;
import com.lorvilia.mobikulmp.seller.ProductImagePicker;
import com.lorvilia.mobikulmp.seller.ProductRowDeleteListener;

/**
 * Implements PositionClickCallback so that the eight click listeners built in the constructor can
 * call back into onItemClick, each with its own id.
 */
public final class LinkEditorBindingImpl extends ShippingMethodBinding implements PositionClickListener.PositionClickCallback{

    
    /**
     * Both lookups are null because the layout has no included layouts and no views reached only
     * by id. mapBindings therefore collects the 21 views from their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Writes fileInput's text into shipping.linkFile.file. It does nothing while shipping or its
     * linkFile is null, and it raises no property change here.
     */
    private InverseBindingListener pTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            
            String fileInputtext = TextViewBindingAdapter.getTextString(fileInput);
            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;

            boolean shippingJavaLangObjectNull = false;
            FileInfo shippingLinkFile = null;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {


                shippingLinkFile = shipping.linkFile;

                boolean shippingLinkFileJavaLangObjectNull = false;

                shippingLinkFileJavaLangObjectNull = (shippingLinkFile) != (null);
                if (shippingLinkFileJavaLangObjectNull) {




                    shippingLinkFile.file = fileInputtext;
                }
            }
        }
    };
    /**
     * Writes urlInput's text into shipping.linkUrl. The write is skipped while shipping is null.
     */
    private InverseBindingListener rTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            
            String urlInputtext = TextViewBindingAdapter.getTextString(urlInput);
            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;

            boolean shippingJavaLangObjectNull = false;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {



                shipping.linkUrl = urlInputtext;
            }
        }
    };
    /**
     * Writes urlLinkInput's text into shipping.sampleUrl. The write is skipped while shipping is
     * null.
     */
    private InverseBindingListener uTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            
            String urlLinkInputtext = TextViewBindingAdapter.getTextString(urlLinkInput);
            
            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;

            boolean shippingJavaLangObjectNull = false;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {



                shipping.sampleUrl = urlLinkInputtext;
            }
        }
    };
    /**
     * Stores the spinner's selected index as the int shareable, so the order of the spinner's
     * items defines the stored value. For example, picking the third item stores 2.
     * executeBindings reverses this with setSelectedItemPosition.
     */
    private InverseBindingListener vSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            
            int sampleSpinnergetSelectedItemPosition = sampleSpinner.getSelectedItemPosition();
            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;

            boolean shippingJavaLangObjectNull = false;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {



                shipping.shareable = sampleSpinnergetSelectedItemPosition;
            }
        }
    };
    /**
     * Writes titleInput's text into shipping.numberOfDownloads as a string.
     */
    private InverseBindingListener wTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            
            String titleInputtext = TextViewBindingAdapter.getTextString(titleInput);

            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;

            boolean shippingJavaLangObjectNull = false;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {



                shipping.numberOfDownloads = titleInputtext;
            }
        }
    };
    /**
     * Writes the check state into shipping.unlimited. titleInput's enabled state, which is
     * !unlimited, is only recomputed in the 0x404 group. Nothing here sets a bit for that group,
     * so the state updates on the next shipping reset or full rebind.
     */
    private InverseBindingListener yCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {

            boolean enabledCheckBoxisChecked = enabledCheckBox.isChecked();
            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;

            boolean shippingJavaLangObjectNull = false;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {



                shipping.unlimited = enabledCheckBoxisChecked;
            }
        }
    };
    /**
     * The only write-back that notifies. Trace: notifyPropertyChanged(94) reaches
     * onChangeLinkItemField case 94, which sets 0x20. The next executeBindings then runs only the
     * 0x424 group and copies the new title into labelText. TextViewBindingAdapter.setText leaves
     * nameInput alone when its text is already equal, so typing does not loop.
     */
    private InverseBindingListener nameTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String nameInputtext = TextViewBindingAdapter.getTextString(nameInput);
            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;

            boolean shippingJavaLangObjectNull = false;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {
                shipping.title = nameInputtext;
                shipping.notifyPropertyChanged(94);
            }
        }
    };
    /**
     * Writes descriptionInput's text into shipping.price.
     */
    private InverseBindingListener cTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String descriptionInputtext = TextViewBindingAdapter.getTextString(descriptionInput);
            DownloadableLink shipping = LinkEditorBindingImpl.this.shipping;
            boolean shippingJavaLangObjectNull = false;

            shippingJavaLangObjectNull = (shipping) != (null);
            if (shippingJavaLangObjectNull) {

                shipping.price = descriptionInputtext;
            }
        }
    };
    /**
     * Pending-change bits. 0x1 and 0x2 mean shipping.sampleFile or shipping.linkFile changed as a
     * whole. 0x4 means shipping was replaced or all its properties were notified (field id 0). 0x8
     * and 0x10 cover settings and selectedId. 0x20 to 0x200 each cover one shipping property, and
     * 0x400 forces a full rebind. The value starts at -1 (all bits set) until invalidateAll in the
     * constructor narrows it.
     */
    private long dirtyFlags = -1L;
    private final EditText fileInput;
    private final Button fileBrowseButton;
    private final EditText urlInput;
    private final EditText fileLinkInput;
    private final Button fileLinkButton;
    private final EditText urlLinkInput;
    private final Spinner sampleSpinner;
    private final TextView labelText;
    private final EditText titleInput;
    private final CheckBox enabledCheckBox;
    private final ImageView deleteImage;
    private final EditText nameInput;
    private final TextView hintText;
    private final EditText descriptionInput;
    /**
     * One listener per onItemClick id. They are created once in the constructor and attached only
     * during a full rebind (bit 0x400).
     */
    private final View.OnClickListener fileClickListener;
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener linksClickListener;
    private final View.OnClickListener urlClickListener;
    private final View.OnClickListener linkSamplesClickListener;
    private final View.OnClickListener fileDeleteClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener urlDeleteClickListener;
    
    public LinkEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 21 tagged views into an array indexed by binding tag, and the
        // private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LinkEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            );
        // Each mapped view's binding tag is cleared once the view is captured. setRootTag then
        // ties this binding to the root view.
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.fileInput = (android.widget.EditText) bindings[10];
        this.fileInput.setTag(null);
        this.fileBrowseButton = (android.widget.Button) bindings[11];
        this.fileBrowseButton.setTag(null);
        this.urlInput = (android.widget.EditText) bindings[12];
        this.urlInput.setTag(null);
        this.fileLinkInput = (android.widget.EditText) bindings[15];
        this.fileLinkInput.setTag(null);
        this.fileLinkButton = (android.widget.Button) bindings[16];
        this.fileLinkButton.setTag(null);
        this.urlLinkInput = (android.widget.EditText) bindings[17];
        this.urlLinkInput.setTag(null);
        this.sampleSpinner = (android.widget.Spinner) bindings[18];
        this.sampleSpinner.setTag(null);
        this.titleInput = (android.widget.EditText) bindings[19];
        this.titleInput.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.enabledCheckBox = (android.widget.CheckBox) bindings[20];
        this.enabledCheckBox.setTag(null);
        this.deleteImage = (android.widget.ImageView) bindings[3];
        this.deleteImage.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[5];
        this.nameInput.setTag(null);
        this.hintText = (android.widget.TextView) bindings[6];
        this.hintText.setTag(null);
        this.descriptionInput = (android.widget.EditText) bindings[7];
        this.descriptionInput.setTag(null);
        this.radioThree.setTag(null);
        this.radioFour.setTag(null);
        setRootTag(root);
        // Ids are paired with views during the full rebind: 1 layoutTwo, 2 deleteImage, 3
        // radioOne, 4 radioTwo, 5 fileBrowseButton, 6 radioThree, 7 radioFour, 8 fileLinkButton.
        fileClickListener = new PositionClickListener(this, 3);
        toggleClickListener = new PositionClickListener(this, 1);
        linksClickListener = new PositionClickListener(this, 5);
        urlClickListener = new PositionClickListener(this, 4);
        linkSamplesClickListener = new PositionClickListener(this, 8);
        fileDeleteClickListener = new PositionClickListener(this, 6);
        deleteClickListener = new PositionClickListener(this, 2);
        urlDeleteClickListener = new PositionClickListener(this, 7);
        // Runs last, after every field is set, so the first executeBindings applies all values and
        // attaches the listeners.
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 forces every binding to be applied on the next rebind
                dirtyFlags = 0x400L;
        }
        // Only schedules executeBindings rather than running it inline, so several setter calls in
        // a row collapse into one pass.
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x8 and 0x10, even though executeBindings
        // updates no view for them.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSettings(ProductImagePicker Settings) {

        this.settings = Settings;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setShipping(DownloadableLink Shipping) {
        // Registers the new object in slot 2 before storing it. From then on, its property changes
        // arrive through onFieldChange with localFieldId 2, and the previously registered object
        // is no longer observed.
        updateRegistration(2, Shipping);
        this.shipping = Shipping;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public final void setSelectedId(java.lang.Integer SelectedId) {

        this.selectedId = SelectedId;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFileField(fieldId);
            case 1 :
                return onChangeUrlField(fieldId);
            case 2 :
                return onChangeLinkItemField(fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds shipping.sampleFile. Only a whole-object change (field id 0) counts, and its
     * bit 0x1 refreshes fileLinkInput's text through the 0x405 group.
     */
    private boolean onChangeFileField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds shipping.linkFile. Bit 0x2 refreshes fileInput's text through the 0x406 group.
     */
    private boolean onChangeUrlField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps each shipping property id to one bit, so executeBindings redoes only that property's
     * group. 94 → 0x20 is the title group (0x424). 128 → 0x40 is the selected/layoutOne group
     * (0x444). 127 → 0x80 is showTitleError/hintText (0x484). 165 → 0x100 is the link-type
     * enabling group (0x504). 124 → 0x200 is the sample-type group (0x604). Any other id returns
     * false and triggers nothing.
     */
    private boolean onChangeLinkItemField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 128: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 127: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 165: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 124: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives while this pass runs sets fresh
        // bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals default to null, false or 0. When a group runs with a null shipping, its texts
        // are cleared, type-dependent inputs are disabled, layoutOne and hintText become GONE, the
        // spinner goes to 0 and titleInput becomes enabled.
        DownloadableLink shipping = this.shipping;
        java.lang.String linkFileName = null;
        boolean linkTypeUrl = false;
        boolean linkTypeFile = false;
        java.lang.String numberOfDownloads = null;
        java.lang.String linkUrl = null;
        boolean unlimited = false;
        int shareable = 0;
        java.lang.String description = null;
        java.lang.String sampleUrl = null;
        int linkLayoutVisibility = 0;
        int hintVisibility = 0;
        boolean sampleTypeFile = false;
        java.lang.String sampleFileName = null;
        boolean downloadsEnabled = false;
        boolean sampleTypeUrl = false;
        java.lang.String title = null;
        // 0x7e7 is the union of every group mask below:
        // 0x1|0x2|0x4|0x20|0x40|0x80|0x100|0x200|0x400. 0x8 and 0x10 fall outside it.
        if ((dirtyFlags & 0x7e7L) != 0) {



                // Each group mask is the group's own bit plus 0x4 and 0x400; for example, 0x504 =
                // 0x100|0x4|0x400. With getLinkType() "file", fileInput and its browse button are
                // enabled and urlInput is disabled. With "url" it is the reverse. Any other value
                // or null disables all three.
                if ((dirtyFlags & 0x504L) != 0) {
                        java.lang.String linkType = null;
                        if (shipping != null) {
                            linkType = shipping.getLinkType();
                        }
                        if (linkType != null) {
                            linkTypeUrl = linkType.equals("url");
                            linkTypeFile = linkType.equals("file");
                        }
                }
                // This group has no bit of its own. These plain fields refresh only when shipping
                // is reset (0x4) or on a full rebind, never because their own write-back listeners
                // fired.
                if ((dirtyFlags & 0x404L) != 0) {


                        if (shipping != null) {
                            numberOfDownloads = shipping.numberOfDownloads;
                            linkUrl = shipping.linkUrl;
                            shareable = shipping.shareable;
                            sampleUrl = shipping.sampleUrl;
                            unlimited = shipping.unlimited;
                            description = shipping.price;
                        }
                        // titleInput is editable only while the unlimited box is unchecked.
                        downloadsEnabled = !unlimited;
                }
                if ((dirtyFlags & 0x424L) != 0) {


                        if (shipping != null) {

                            title = shipping.title;
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        java.lang.String sampleType = null;
                        if (shipping != null) {
                            sampleType = shipping.getSampleType();
                        }
                        // Same rule as the link type: "file" enables fileLinkInput and
                        // fileLinkButton, "url" enables urlLinkInput, and anything else disables
                        // all three.
                        if (sampleType != null) {
                            sampleTypeFile = sampleType.equals("file");
                            sampleTypeUrl = sampleType.equals("url");
                        }
                }
                if ((dirtyFlags & 0x405L) != 0) {
                        FileInfo linkSample = null;

                        if (shipping != null) {
                            linkSample = shipping.sampleFile;
                        }
                        // Re-registers slot 0 with the current sampleFile every time this group
                        // runs. A replaced shipping therefore moves observation to its own file
                        // object, and a null file clears the slot.
                        updateRegistration(0, linkSample);
                        if (linkSample != null) {

                            sampleFileName = linkSample.file;
                        }
                }
                if ((dirtyFlags & 0x406L) != 0) {
                        FileInfo linkFile = null;

                        if (shipping != null) {

                            linkFile = shipping.linkFile;
                        }
                        // Same re-registration for slot 1 with shipping.linkFile, which feeds
                        // fileInput's text.
                        updateRegistration(1, linkFile);
                        if (linkFile != null) {

                            linkFileName = linkFile.file;
                        }
                }
                if ((dirtyFlags & 0x444L) != 0) {
                        boolean expanded = false;

                        if (shipping != null) {
                            expanded = shipping.selected;
                        }
                        if((dirtyFlags & 0x444L) != 0) {
                            if(expanded)
                                    dirtyFlags |= 0x1000L;
                                else
                                    dirtyFlags |= 0x800L;
                        }
                        // 0 and 8 are View.VISIBLE and View.GONE, so the row's detail layout shows
                        // only while shipping.selected is true.
                        linkLayoutVisibility = expanded ? 0 : 8;
                }
                if ((dirtyFlags & 0x484L) != 0) {
                        boolean hintVisible = false;

                        if (shipping != null) {
                            hintVisible = shipping.showTitleError;
                        }
                        if((dirtyFlags & 0x484L) != 0) {
                            if(hintVisible)
                                    dirtyFlags |= 0x4000L;
                                else
                                    dirtyFlags |= 0x2000L;
                        }
                        // hintText is shown (VISIBLE) only while shipping.showTitleError is true,
                        // and is otherwise GONE.
                        hintVisibility = hintVisible ? 0 : 8;
                }
        }
        if((dirtyFlags & 0x444L) != 0) {
            this.layoutOne.setVisibility(linkLayoutVisibility);
        }
        // Runs only on a full rebind, so listeners and text watchers are attached once rather than
        // on every change. Each watcher passes null for the before and on hooks and only the
        // inverse listener for the after-change hook.
        if ((dirtyFlags & 0x400L) != 0) {
                this.layoutTwo.setOnClickListener(toggleClickListener);
                this.radioOne.setOnClickListener(fileClickListener);
                this.radioTwo.setOnClickListener(urlClickListener);
                TextViewBindingAdapter.setTextWatcher(this.fileInput, null, null, null, pTextAttrChanged);
                this.fileBrowseButton.setOnClickListener(linksClickListener);
                TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, rTextAttrChanged);
                this.fileLinkButton.setOnClickListener(linkSamplesClickListener);
                TextViewBindingAdapter.setTextWatcher(this.urlLinkInput, null, null, null, uTextAttrChanged);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.sampleSpinner, null, null, vSelectionAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, wTextAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, null, yCheckedAttrChanged);
                this.deleteImage.setOnClickListener(deleteClickListener);
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, cTextAttrChanged);
                this.radioThree.setOnClickListener(fileDeleteClickListener);
                this.radioFour.setOnClickListener(urlDeleteClickListener);
        }
        if ((dirtyFlags & 0x504L) != 0) {
                this.fileInput.setEnabled(linkTypeFile);
                this.fileBrowseButton.setEnabled(linkTypeFile);
                this.urlInput.setEnabled(linkTypeUrl);
        }
        if ((dirtyFlags & 0x406L) != 0) {
                TextViewBindingAdapter.setText(this.fileInput, linkFileName);
        }
        if ((dirtyFlags & 0x404L) != 0) {
                TextViewBindingAdapter.setText(this.urlInput, linkUrl);
                TextViewBindingAdapter.setText(this.urlLinkInput, sampleUrl);
                // Applies shareable as the spinner index, mirroring what vSelectionAttrChanged
                // stores.
                AdapterViewBindingAdapter.setSelectedItemPosition(this.sampleSpinner, shareable);
                this.titleInput.setEnabled(downloadsEnabled);
                TextViewBindingAdapter.setText(this.titleInput, numberOfDownloads);
                CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, unlimited);
                TextViewBindingAdapter.setText(this.descriptionInput, description);
        }
        if ((dirtyFlags & 0x604L) != 0) {
                this.fileLinkInput.setEnabled(sampleTypeFile);
                this.fileLinkButton.setEnabled(sampleTypeFile);
                this.urlLinkInput.setEnabled(sampleTypeUrl);
        }
        if ((dirtyFlags & 0x405L) != 0) {
                TextViewBindingAdapter.setText(this.fileLinkInput, sampleFileName);
        }
        if ((dirtyFlags & 0x424L) != 0) {
                // The same title is shown both as a label and in the editable nameInput.
                TextViewBindingAdapter.setText(this.labelText, title);
                TextViewBindingAdapter.setText(this.nameInput, title);
        }
        if((dirtyFlags & 0x484L) != 0) {
            this.hintText.setVisibility(hintVisibility);
        }
    }

    @Override
    public final void onItemClick(int position, View object){
        java.lang.Integer selectedId = null;
        com.lorvilia.mobikulmp.seller.ProductImagePicker settings = null;

        switch(position) {
            case 1: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;
                    // Unboxing requires a non-null selectedId. The value indexes productLinks in
                    // the adapter of settings.activity's secondList, which the cast requires to be
                    // a SellerProductLinkAdapter.
                    int intValue = selectedId;

                    // toggle the expanded state of the link row at this position
                    ((SellerProductLinkAdapter) settings.activity.binding.secondList.getAdapter()).productLinks.get(intValue)
                            .setSelected(!((SellerProductLinkAdapter) settings.activity.binding.secondList.getAdapter()).productLinks.get(intValue).selected);
                }
                break;
            }
            case 2: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;
                    int intValue = selectedId;

                    // Only asks for confirmation. Removal of row intValue is left to the
                    // ProductRowDeleteListener passed as the confirm action.
                    AlertHelper.showConfirmAlert(settings.activity, 3,
                            settings.activity.getString(com.youclub.app.R.string.warning_are_you_sure),
                            settings.activity.getString(com.youclub.app.R.string.delete_warning),
                            settings.activity.getString(com.youclub.app.R.string.message_yes_delete_it),
                            settings.activity.getString(com.youclub.app.R.string.dialog_cancel),
                            new ProductRowDeleteListener(settings, intValue), null);
                }
                break;
            }
            case 3: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;

                    // Ids 3 and 4 pass "file" and "url", the same strings executeBindings compares
                    // getLinkType() against.
                    settings.setItemText(selectedId, java.lang.String.valueOf("file"));
                }
                break;
            }
            case 4: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;

                    settings.setItemText(selectedId, java.lang.String.valueOf("url"));
                }
                break;
            }
            case 5: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;

                    // Ids 5 and 8 pass the targets "links" and "link_samples" respectively for the
                    // row in selectedId.
                    settings.setPendingTarget(selectedId, "links");
                }
                break;
            }
            case 6: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;

                    // Ids 6 and 7 pass "file" and "url", the same strings executeBindings compares
                    // getSampleType() against.
                    settings.setItemHint(selectedId, java.lang.String.valueOf("file"));
                }
                break;
            }
            case 7: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;

                    settings.setItemHint(selectedId, java.lang.String.valueOf("url"));
                }
                break;
            }
            case 8: {
                settings = this.settings;
                if (settings != null) {

                    selectedId = this.selectedId;

                    settings.setPendingTarget(selectedId, java.lang.String.valueOf("link_samples"));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches the id against the generated BR constants and returns false for any variable
        // this layout does not declare, leaving all state unchanged.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.settings == variableId) {
            setSettings((ProductImagePicker) variable);
        } else if (com.lorvilia.mobikul.BR.shipping == variableId) {
            setShipping((DownloadableLink) variable);
        } else if (com.lorvilia.mobikul.BR.selectedId == variableId) {
            setSelectedId((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
