/*
 * Binds the advanced-search screen's loading, empty and handler state to its title, progress bar,
 * scroll view and retry button, and turns a click on that button into a search query. Each setter
 * stores the value in the superclass field, sets one dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and touches only the views whose
 * inputs changed. On a click, onItemClick walks the handler activity's form fields and reads each
 * input view found by tag into handler.jsonData. It then either opens the catalog product list
 * with that JSON or shows an alert when nothing was filled in.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.AdvanceSearchHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldList;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldOption;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdvanceSearchBindingImpl extends NoticeBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the field container's id to slot 5 of the array mapBindings returns; the other views
     * are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback7;
    private final TextView titleView;
    private final ProgressBar progressBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 8, the
     * full-rebind bit, so the first executeBindings sets every view.
     */
    private long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a bit set by a setter while
        // executeBindings runs is not lost.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.advance_search_field_container, 5);
    }

    public AdvanceSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views, in the slot order the private constructor casts them: root, title, scroll
        // view, retry button, progress bar and field container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdvanceSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        super(bindingComponent, root, (RelativeLayout) object[0], (LinearLayout) object[5], (NestedScrollView) object[2], (Button) object[3]);
        // Clearing the binding tags after the views are captured keeps those tags from being read
        // again as binding markers.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) object[1];
        this.titleView.setTag(null);
        this.progressBar = (ProgressBar) object[4];
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Created once with this binding as its callback and the id 1; executeBindings attaches it
        // to the retry button only on a full rebind.
        this.mCallback7 = new ClickListener(this, 1);
        // Marks everything dirty so the views are set even before any variable is assigned; with
        // null variables safeUnbox treats loading and empty as false.
        invalidateAll();
    }

    @Override
    public final void setLoading(Boolean isLoading) {
        // The value is stored before the bit is set, so the rebind that requestRebind schedules
        // reads the new value.
        this.mIsLoading = isLoading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    public final void setHandler(AdvanceSearchHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 4 drives no view in executeBindings; the handler is only read when a click
            // arrives.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration here, so no observed property can change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so bits set during this pass trigger another
            // pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Dirty flag bits: 1 loading, 2 empty, 4 handler, 8 full rebind.
        Boolean loading = this.mIsLoading;
        Boolean empty = this.mIsEmpty;
        int contentVisibility = 0;
        int progressVisibility;
        // Mask 9 means loading or full rebind. Example: loading true gives progressVisibility 0
        // (VISIBLE); false or null gives 8 (GONE).
        if ((dirtyFlags & 9) != 0) {
            boolean loadingState = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 9) != 0) {
                if (loadingState) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (!loadingState) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        int titleVisibility;
        // Mask 10 means empty or full rebind. Example: empty true hides the title (8) and leaves
        // scroll view and retry button at 0 (VISIBLE); empty false or null shows the title and
        // hides both.
        if ((dirtyFlags & 10) != 0) {
            boolean emptyState = ViewDataBinding.safeUnbox(empty);
            if ((dirtyFlags & 10) != 0) {
                if (emptyState) {
                    dirtyFlags = dirtyFlags | 32 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 16 | 256;
                }
            }
            titleVisibility = emptyState ? 8 : 0;
            if (!emptyState) {
                contentVisibility = 8;
            }
        } else {
            titleVisibility = 0;
        }
        if ((10 & dirtyFlags) != 0) {
            this.titleView.setVisibility(titleVisibility);
            this.scrollView.setVisibility(contentVisibility);
            this.retryButton.setVisibility(contentVisibility);
        }
        if ((9 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // mCallback7 never changes, so it only needs attaching on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.retryButton.setOnClickListener(this.mCallback7);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean flag = false;
        AdvanceSearchHandler handler = this.mHandler;
        // Without a handler there is no activity or form to read, so the click does nothing.
        if (handler != null) {
            flag = true;
        }
        if (!flag) {
            return;
        }
        // A fresh object on every click, so entries from an earlier search never carry over.
        handler.jsonData = new JSONObject();
        boolean isAnyOneSelected = false;
        // Entry keys are the field's index in getFieldList as a string, so each field has at most
        // one entry.
        for (int i = 0; i < handler.activity.formData.getFieldList().size(); i++) {
            try {
                LinearLayout linearLayout;
                EditText editText;
                JSONObject attr;
                // Input views are looked up by the tag "inputType/<field index>".
                switch (((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getInputType()) {
                    // Both dates must be non-blank for the field to count as a selection, but the
                    // entry is written either way with the trimmed from and to strings.
                    case "date":
                        linearLayout = (LinearLayout) handler.activity.binding.contentLayout.findViewWithTag("inputType/".concat(String.valueOf(i)));
                        editText = (EditText) linearLayout.findViewWithTag("dateFrom");
                        EditText dateTo = (EditText) linearLayout.findViewWithTag("dateTo");
                        if (!(editText.getText().toString().trim().equals("") || dateTo.getText().toString().trim().equals(""))) {
                            isAnyOneSelected = true;
                        }
                        JSONObject value = new JSONObject();
                        attr = new JSONObject();
                        attr.put("code", ((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getAttributeCode());
                        attr.put("inputType", "date");
                        value.put("from", editText.getText().toString().trim());
                        value.put("to", dateTo.getText().toString().trim());
                        attr.put("value", value);
                        handler.jsonData.put(String.valueOf(i), attr);
                        break;
                    // Same rule as dates: both bounds must be non-blank to count, yet the entry is
                    // always written.
                    case "price":
                        linearLayout = (LinearLayout) handler.activity.binding.contentLayout.findViewWithTag("inputType/".concat(String.valueOf(i)));
                        editText = (EditText) linearLayout.findViewWithTag("priceFrom");
                        EditText priceTo = (EditText) linearLayout.findViewWithTag("priceTo");
                        if (!(editText.getText().toString().trim().equals("") || priceTo.getText().toString().trim().equals(""))) {
                            isAnyOneSelected = true;
                        }
                        JSONObject priceRange = new JSONObject();
                        attr = new JSONObject();
                        attr.put("code", ((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getAttributeCode());
                        attr.put("inputType", "price");
                        priceRange.put("from", editText.getText().toString().trim());
                        priceRange.put("to", priceTo.getText().toString().trim());
                        attr.put("value", priceRange);
                        handler.jsonData.put(String.valueOf(i), attr);
                        break;
                    // Yes/no fields, like any input type not listed, add no entry and never count
                    // as a selection.
                    case "yesno":
                        break;
                    // The text counts when its trimmed form is non-blank, but the stored value is
                    // the untrimmed text.
                    case "string":
                        editText = (EditText) handler.activity.binding.contentLayout.findViewWithTag("inputType/".concat(String.valueOf(i)));
                        if (!(editText.getText().toString().trim().equals(""))) {
                            isAnyOneSelected = true;
                        }
                        attr = new JSONObject();
                        attr.put("code", ((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getAttributeCode());
                        attr.put("value", editText.getText().toString());
                        attr.put("inputType", "string");
                        handler.jsonData.put(String.valueOf(i), attr);
                        break;
                    // Each option's checkbox is tagged inputType/<field>/check/<option>; every
                    // option value gets the string "true" or "false", and one checked box is
                    // enough to count. Example: options S and M with only M checked give
                    // {"S":"false","M":"true"}.
                    case "select":
                        attr = new JSONObject();
                        JSONObject checkedOptions = new JSONObject();
                        for (int j = 0; j < ((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getOptions().size(); j++) {
                            if (((CheckBox) handler.activity.binding.contentLayout.findViewWithTag("inputType/" + i + "/check/" + j)).isChecked()) {
                                checkedOptions.put(((AdvanceSearchFieldOption) ((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getOptions().get(j)).getValue(), "true");
                                isAnyOneSelected = true;
                            } else {
                                checkedOptions.put(((AdvanceSearchFieldOption) ((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getOptions().get(j)).getValue(), "false");
                            }
                        }
                        attr.put("code", ((AdvanceSearchFieldList) handler.activity.formData.getFieldList().get(i)).getAttributeCode());
                        attr.put("inputType", "select");
                        attr.put("value", checkedOptions);
                        handler.jsonData.put(String.valueOf(i), attr);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Example: a string field holding " shirt " and an empty price field give
        // {"0":{code,value:" shirt
        // ",inputType:"string"},"1":{code,inputType:"price",value:{from:"",to:""}}}, and field 0
        // alone starts the search with that JSON under advanceSearchQueryJSON.
        if (isAnyOneSelected) {
            Intent searchIntent = new Intent(handler.activity, ((MobikulApplication) handler.activity.getApplication()).getCatalogProductActivityClass());
            searchIntent.putExtra("advanceSearchQueryJSON", handler.jsonData.toString());
            handler.activity.startActivity(searchIntent);
            return;
        }
        // Reached only when no field counted as selected; no activity is started.
        new SweetAlertDialog(handler.activity).setTitleText(handler.activity.getString(R.string.advance_search_nothing_selected)).setContentText(handler.activity.getString(R.string.advance_search_please_select_one_option_message)).setConfirmText(handler.activity.getString(R.string.ok)).show();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not own, so the caller can tell the variable was
        // not applied.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.empty == variableId) {
            setEmpty((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((AdvanceSearchHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
