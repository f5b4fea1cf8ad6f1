/*
 * Binds the product-share form to a ProductEmailData: nickNameField holds the message,
 * summaryField the sender email and commentField the sender name, and edits flow back into the
 * model through text watchers. The add-invitee button appends an empty invitee row, and the share
 * button checks the sender fields and each invitee before posting the share request. Both click
 * paths work through the CartItemsHandler, whose fragment holds the emailData, invitee adapter and
 * product id they read and change. Setters set bits in mDirtyFlags, and executeBindings clears
 * them and refreshes the fields.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.constants.EmailPatterns;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.handler.CartItemsHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.model.product.InviteeItem;
import com.lorvilia.mobikul.model.product.ProductEmailData;

import org.json.JSONArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProductShareBinding extends ProductEmailBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the invitee RecyclerView is located by id, into slot 6.
        sViewsWithIds.put(R2.Id.invitee_rv, 6);
    }
    private final NestedScrollView scrollView;
    private final Button addInviteeButton;
    private final Button shareButton;
    /**
     * Both listeners call back into this class; ids 2 and 1 match the case labels in onItemClick
     * for share and add invitee.
     */
    private final View.OnClickListener shareCallback;
    private final View.OnClickListener addInviteeCallback;
    /**
     * Copies the message typed into nickNameField into productEmail; ignored while productEmail is
     * null.
     */
    private InverseBindingListener messageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nickNameFieldString = TextViewBindingAdapter.getTextString(nickNameField);
            ProductEmailData item = productEmail;
            if (item != null)
                item.setMessage(nickNameFieldString);
        }
    };
    /**
     * Copies summaryField into productEmail's email, skipped while productEmail is null.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String summaryFieldString = TextViewBindingAdapter.getTextString(summaryField);
            ProductEmailData item = productEmail;
            if (item != null)
                item.setEmail(summaryFieldString);
        }
    };
    /**
     * Copies commentField into productEmail's name, skipped while productEmail is null.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String commentFieldString = TextViewBindingAdapter.getTextString(commentField);
            ProductEmailData item = productEmail;
            if (item != null)
                item.setName(commentFieldString);
        }
    };
    /**
     * Bits: 0x1 handler, 0x2 productEmail, 0x4 full refresh; -1 marks everything pending until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ProductShareBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 7 slots; slots 6, 3, 2 and 1 go to the parent as the recycler and
        // the three text fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.addInviteeButton = (Button) bindings[4];
        this.addInviteeButton.setTag(null);
        this.shareButton = (Button) bindings[5];
        this.shareButton.setTag(null);
        this.nickNameField.setTag(null);
        this.summaryField.setTag(null);
        this.commentField.setTag(null);
        setRootTag(root);
        shareCallback = new ClickListener(this, 2);
        addInviteeCallback = new ClickListener(this, 1);
        // Schedules the first pass, which attaches listeners and writes the fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks of executeBindings, so a full refresh attaches listeners and
            // rewrites all three fields.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(CartItemsHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // 0x1 is in no mask of executeBindings; the handler is read only when a button is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setProductEmail(ProductEmailData productEmail) {
        // No observer is registered for productEmail, so later setter calls on the object do not
        // refresh the fields; only a new setProductEmail call or invalidateAll does.
        this.productEmail = productEmail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and reset under the lock, so a change arriving mid-pass gets its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productEmailName = null;
        String productEmailMessage = null;
        String productEmailEmail = null;
        ProductEmailData productEmail = this.productEmail;
        // 0x6 covers a new productEmail or a full refresh; with a null model all three strings
        // stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (productEmail != null) {
                // read productEmail.name
                productEmailName = productEmail.getName();
                // read productEmail.message
                productEmailMessage = productEmail.getMessage();
                // read productEmail.email
                productEmailEmail = productEmail.getEmail();
            }
        }
        // Click listeners and watchers are attached only on a full-refresh pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addInviteeButton.setOnClickListener(addInviteeCallback);
            this.shareButton.setOnClickListener(shareCallback);
            TextViewBindingAdapter.setTextWatcher(this.nickNameField, null, null, null, messageListener);
            TextViewBindingAdapter.setTextWatcher(this.summaryField, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.commentField, null, null, null, nameListener);
        }
        // setText leaves a field untouched when its text already matches, so values typed by the
        // user are not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameField, productEmailMessage);
            TextViewBindingAdapter.setText(this.summaryField, productEmailEmail);
            TextViewBindingAdapter.setText(this.commentField, productEmailName);
        }
    }
    /**
     * Click entry for both buttons: case 2 shares and case 1 adds an invitee. callbackHandler and
     * callbackHandler1 hold the same handler, checked for null in each case.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // handler
        CartItemsHandler itemHandler = handler;
        // callback != null
        boolean rOCallbackJavaLangObjectNull2 = false;
        // callback
        CartItemsHandler callbackHandler = itemHandler;
        // callback != null
        boolean rOCallbackJavaLangObjectNull1 = false;
        // callback
        CartItemsHandler callbackHandler1 = itemHandler;

        switch(position) {
            case 2: {
                // Validates the fragment's emailData, not this binding's productEmail.
                // Message, email and name must be non-null because trim is called on each. All
                // three checks run, so every empty field gets its own error, and the last failing
                // field keeps focus.
                rOCallbackJavaLangObjectNull2 = (callbackHandler) != (null);
                if (rOCallbackJavaLangObjectNull2) {



                    boolean check = true;
                    if (callbackHandler1.fragment.emailData.getMessage().trim().isEmpty()) {
                        callbackHandler1.fragment.binding.nickNameField.requestFocus();

                        callbackHandler1.fragment.binding.nickNameField.setError(callbackHandler1.fragment.getString(R2.Strings.please_fill_message));

                        check = false;
                    }

                    if (callbackHandler1.fragment.emailData.getEmail().trim().isEmpty()) {
                        callbackHandler1.fragment.binding.summaryField.requestFocus();

                        callbackHandler1.fragment.binding.summaryField.setError(callbackHandler1.fragment.getString(R2.Strings.please_fill_senders_details));

                        check = false;
                    }

                    if (callbackHandler1.fragment.emailData.getName().trim().isEmpty()) {
                        callbackHandler1.fragment.binding.commentField.requestFocus();

                        callbackHandler1.fragment.binding.commentField.setError(callbackHandler1.fragment.getString(R2.Strings.please_fill_senders_details));

                        check = false;
                    }

                    // Invitees are checked only when the list has entries; items and options are
                    // rebuilt as parallel arrays of trimmed names and emails, so index i in both
                    // belongs to the same invitee.
                    if (callbackHandler.fragment.emailData.getInviteeItemsList().size() > 0) {
                        callbackHandler.items = new JSONArray();
                        callbackHandler.options = new JSONArray();
                        for (int i = 0; i < callbackHandler.fragment.emailData.getInviteeItemsList().size(); i++) {
                            // A row is kept only with a nonblank name and an email matching
                            // EmailPatterns.EMAIL_ADDRESS; the loop does not stop on a bad row, so
                            // each one shows its own toast.
                            if (!callbackHandler.fragment.emailData.getInviteeItemsList().get(i).getName().trim().isEmpty() && !callbackHandler.fragment.emailData.getInviteeItemsList().get(i).getEmail().trim().isEmpty() && EmailPatterns.EMAIL_ADDRESS.matcher(callbackHandler.fragment.emailData.getInviteeItemsList().get(i).getEmail().trim()).matches()) {
                                callbackHandler.items.put(callbackHandler.fragment.emailData.getInviteeItemsList().get(i).getName().trim());
                                callbackHandler.options.put(callbackHandler.fragment.emailData.getInviteeItemsList().get(i).getEmail().trim());
                            } else {
                                // A blank email also fails the pattern and gets the invalid-email
                                // toast, so the fill-details toast means the email passed but the
                                // name is blank. Example: two rows, the first valid and the second
                                // with a blank name, give one entry in each array, one
                                // fill-details toast, check false and no request.
                                if (!EmailPatterns.EMAIL_ADDRESS.matcher(callbackHandler.fragment.emailData.getInviteeItemsList().get(i).getEmail().trim()).matches()) {
                                    ToastUtils.showToast(callbackHandler.fragment.getContext(), callbackHandler.fragment.getString(R2.Strings.enter_valid_email), 0);
                                } else {
                                    ToastUtils.showToast(callbackHandler.fragment.getContext(), callbackHandler.fragment.getString(R2.Strings.please_fill_invitee_details), 0);
                                }
                                check = false;
                            }
                        }
                    }

                    // Only when the sender fields and every invitee pass: a progress dialog, then
                    // productShare with store id, product id, sender name, email, message and both
                    // arrays, run on an io thread with the result delivered on the main thread to
                    // the handler's observer.
                    if (check) {
                        AlertHelper.showProgress(callbackHandler.fragment.getContext());
                        ApiClient.getClient().create(ApiInterface.class)
                                .productShare(0, 0,
                                        SessionHelper.getStoreId(callbackHandler.fragment.getContext()),
                                        callbackHandler.fragment.productId,
                                        callbackHandler.fragment.emailData.getName(),
                                        callbackHandler.fragment.emailData.getEmail(),
                                        callbackHandler.fragment.emailData.getMessage(),
                                        callbackHandler.items,
                                        callbackHandler.options)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new com.lorvilia.mobikul.handler.CartItemsHandler$1(callbackHandler, callbackHandler.fragment.getContext()));
                    }
                }
            }
            break;
            case 1: {
                rOCallbackJavaLangObjectNull1 = (callbackHandler1) != (null);
                if (rOCallbackJavaLangObjectNull1) {

                    // Appends a blank InviteeItem to the fragment's list and tells the invitee
                    // adapter the whole data set changed so the new row shows up.
                    callbackHandler1.fragment.emailData.getInviteeItemsList().add(new InviteeItem());
                    callbackHandler1.fragment.inviteeAdapter.notifyDataSetChanged();
                }
            }
            break;
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent registers 0 local fields, so there is never an observed change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CartItemsHandler) variable);
        } else if (com.lorvilia.mobikul.BR.productEmail == variableId) {
            setProductEmail((ProductEmailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
