/*
 * Binds the slip download dialog: a label chosen by count, two date fields filled from the
 * DownloadOptions range, two date-field clicks that open a date picker, and two buttons.
 * invoiceButton clears both dates and shippingButton starts a PDF download. Setters store the
 * count (bit 0x2), presenter (0x4) or range (0x1) and request a rebind. The range is also
 * registered as observable slot 0, so changes to its fields mark bits through onFieldChange.
 * executeBindings reads and clears the bits and refreshes only the affected views, while
 * invalidateAll's 0x20 forces every view and listener on the first pass. Each click reaches
 * onItemClick with the listener's id and acts through the presenter's fragment, reading that
 * fragment binding's range and count at click time.
 */
package com.lorvilia.mobikulmp.binding;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SettingsHolder;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.DownloadOptions;
import com.lorvilia.mobikulmp.seller.PrintReportListener;
import com.youclub.app.R;

public final class SlipDownloadContentBinding extends SlipDownloadBinding  implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback17;
    private final LinearLayout rootLayout;
    private final TextView labelView;
    private final AppCompatEditText dateFromEdit;
    private final AppCompatEditText dateToEdit;
    private final Button invoiceButton;
    private final Button shippingButton;
    /**
     * Bits: 0x1 range object, 0x2 count, 0x4 presenter, 0x8 and 0x10 range field changes, 0x20
     * full invalidate. 0x40 and 0x80 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public SlipDownloadContentBinding(DataBindingComponent bindingComponent, View root) {
        // The six slots are: 0 root layout, 1 label, 2 from-date field, 3 to-date field, 4
        // invoiceButton, 5 shippingButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SlipDownloadContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.dateFromEdit = (AppCompatEditText) bindings[2];
        this.dateFromEdit.setTag(null);
        this.dateToEdit = (AppCompatEditText) bindings[3];
        this.dateToEdit.setTag(null);
        this.invoiceButton = (Button) bindings[4];
        this.invoiceButton.setTag(null);
        this.shippingButton = (Button) bindings[5];
        this.shippingButton.setTag(null);
        setRootTag(root);
        // Ids in onItemClick: 1 from-date field, 2 to-date field, 3 invoiceButton, 4
        // shippingButton. The callback field numbers do not follow these ids.
        mCallback20 = new PositionClickListener(this, 4);
        mCallback18 = new PositionClickListener(this, 1);
        mCallback19 = new PositionClickListener(this, 3);
        mCallback17 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public final void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public final void setPresenter(PrintReportListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setRange(DownloadOptions Range) {
        // updateRegistration moves observable slot 0 to the new range and stops listening to the
        // previous one. Field changes on the new range then arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Range);
        this.range = Range;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the range, is observed. Changes reported for any other slot are ignored and
        // return false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRange(fieldId);
    }
    private boolean onChangeRange(int fieldId) {
        // fieldId 0 re-marks the whole range, as setRange does. Field ids 138 and 158 set 0x8 and
        // 0x10, which executeBindings checks for the from-date and to-date fields respectively.
        // Any other id returns false and nothing is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        DownloadOptions range = this.range;
        boolean isInvoice = false;
        String labelViewCountInvoiceSlipObserverandroidResourcesStringLabelViewCountShippingSlipObserverRet = null;
        String rangeDateFrom = null;
        String rangeDateTo = null;

        // The 0x22 mask is count (0x2) or full invalidate (0x20). safeUnbox turns a null count
        // into 0, so a null count shows the invoice label. For example, count 1 gives the shipping
        // label.
        if ((dirtyFlags & 0x22L) != 0) {
                // count 0 stands for the invoice slips, anything else for the shipping slips
                isInvoice = ViewDataBinding.safeUnbox(count) == 0;
            if((dirtyFlags & 0x22L) != 0) {
                if(isInvoice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

        labelViewCountInvoiceSlipObserverandroidResourcesStringLabelViewCountShippingSlipObserverRet = isInvoice ? labelView.getResources().getString(R.string.download_all_invoice_slip) : labelView.getResources().getString(R.string.download_all_shipping_slip);
        }
        // 0x39 combines 0x1, 0x8, 0x10 and 0x20. The from date is read under 0x29 (range, its 0x8
        // field, or full invalidate) and the to date under 0x31 (range, its 0x10 field, or full
        // invalidate). A null range leaves both strings null, which clears the fields.
        if ((dirtyFlags & 0x39L) != 0) {
                if ((dirtyFlags & 0x29L) != 0 && range != null) {
                    rangeDateFrom = range.dateFrom;
                }
                if ((dirtyFlags & 0x31L) != 0 && range != null) {
                    rangeDateTo = range.dateTo;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelViewCountInvoiceSlipObserverandroidResourcesStringLabelViewCountShippingSlipObserverRet);
        }
        // Listeners are attached only on a full invalidate. The handlers read this.presenter when
        // clicked, so a new presenter needs no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.dateFromEdit.setOnClickListener(mCallback18);
            this.dateToEdit.setOnClickListener(mCallback17);
            this.invoiceButton.setOnClickListener(mCallback19);
            this.shippingButton.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.dateFromEdit, rangeDateFrom);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.dateToEdit, rangeDateTo);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
        case 1: {
            PrintReportListener presenter = this.presenter;
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);

            if (presenterJavaLangObjectNull) {
                // Both date fields open the same picker, and only the third argument differs: 3
                // for the from-date field and 4 for the to-date field. The presenter's fragment
                // context must be an AppCompatActivity for the cast.
                DobPickerFragment.newInstance(presenter, "", 3).show(((AppCompatActivity)presenter.fragment.getContext()).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
            }
            break;
        }
        case 2: {
            PrintReportListener presenter = this.presenter;
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);

            if (presenterJavaLangObjectNull) {
                DobPickerFragment.newInstance(presenter, "", 4).show(((AppCompatActivity)presenter.fragment.getContext()).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
            }
            break;
        }
        case 3: {
            DownloadOptions presenterFragmentJGetRange = null;
            PrintReportListener presenter = this.presenter;
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);

            if (presenterJavaLangObjectNull) {
                // This works on the range held by the presenter's fragment binding, not
                // this.range, and empties both dates through its setters.
                presenterFragmentJGetRange = presenter.fragment.binding.getRange();
                presenterFragmentJGetRange.setDateFrom("");
                presenterFragmentJGetRange.setDateTo("");
            }
            break;
        }
        case 4: {
            Integer presenterFragmentJGetCount = null;
            PrintReportListener presenter = this.presenter;
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);

            if (presenterJavaLangObjectNull) {
                // Both dates must be non-empty. Otherwise only a toast is shown and the dialog
                // stays open.
                if ((presenter.fragment.binding.getRange().dateFrom.isEmpty() || presenter.fragment.binding.getRange().dateTo.isEmpty())) {

                    ToastUtils.showToast(presenter.fragment.getContext(), presenter.fragment.getContext().getResources().getString(R.string.fill_all_req_option), Toast.LENGTH_SHORT);
                }
                else {
                    // Without storage write permission no download starts. On API 23 and above the
                    // permission is requested with request code 2001.
                    if (ActivityCompat.checkSelfPermission(presenter.fragment.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((Activity) presenter.fragment.getContext()).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
                        }
                    }
                    else {
                        presenterFragmentJGetCount = presenter.fragment.binding.getCount();
                        String url ;
                        String type ;

                        // count 0 picks the invoice endpoint and the "invoice_slips_" prefix. Any
                        // other count picks the shipping endpoint and the "shipping_slips_"
                        // prefix.
                        if (presenterFragmentJGetCount.intValue() == 0) {
                            url = "https://www.store.example/index.php/" + "mobikulmphttp/marketplace/downloadAllInvoice/";
                            type = "invoice_slips_";
                        }
                        else {
                            url = "https://www.store.example/index.php/" + "mobikulmphttp/marketplace/downloadAllShipping";
                            type = "shipping_slips_";
                        }
                        // The query carries the store id and the two dates exactly as stored, with
                        // no encoding step here.
                        url += ("?storeId=" + SessionHelper.getStoreId(presenter.fragment.getContext()) + "&dateFrom=" + presenter.fragment.binding.getRange().dateFrom + "&dateTo=" + presenter.fragment.binding.getRange().dateTo);
                        // The name is prefix + from date + "_to_" + to date + ".pdf". Any slash is
                        // replaced by a dash, so the name stays a single file name inside
                        // Downloads.
                        final String name = (type + presenter.fragment.binding.getRange().dateFrom + "_to_" + presenter.fragment.binding.getRange().dateTo + ".pdf").replace("/", "-");
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ApiClient.storeUrl(url)));
                        request.setDescription(presenter.fragment.getContext().getResources().getString(R.string.download_started));
                        request.setTitle(name);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                        SettingsHolder.getInstance();
                        // getInstance is called before getStoredValue. The stored value goes out
                        // as the authKey header, and the customer token, converted with
                        // String.valueOf, goes out as customerToken.
                        request.addRequestHeader("authKey", SettingsHolder.getStoredValue());
                        request.addRequestHeader("customerToken", String.valueOf(SessionHelper.getCustomerToken(presenter.fragment.getContext())));
                        request.setMimeType("application/pdf");
                        // The enqueue id is stored on the presenter before its completion receiver
                        // is registered, so the id is in place before any download-complete
                        // broadcast is handled. The dialog is then dismissed.
                        presenter.downloadId = ((DownloadManager) presenter.fragment.getContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                        presenter.fragment.getContext().registerReceiver(presenter.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        presenter.fragment.dismiss();
                    }
                }
            }
            break;
        }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (com.lorvilia.mobikul.BR.count == variableId) {
            setCount((Integer) variable);
        } else if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((PrintReportListener) variable);
        } else if (com.lorvilia.mobikul.BR.range == variableId) {
            setRange((DownloadOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
