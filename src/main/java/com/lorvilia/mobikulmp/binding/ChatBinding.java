/*
 * Binds a chat screen (message input, send button, progress bar and message list) to a loading
 * flag, a query string and a ChatViewModel. Typing updates the query through an inverse text
 * watcher, and setting the query writes it back into the input. Setters record dirty bits under
 * the object lock, and executeBindings applies only the affected views. Pressing the send button
 * reaches onItemClick, which writes the message to the chat database under a freshly pushed key
 * with the sender name and a server timestamp. It then either asks the model to notify or calls
 * the admin notification endpoint, and finally clears the input.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.lorvilia.mobikulmp.seller.ChatViewModel;
import com.youclub.app.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

public final class ChatBinding extends SearchCardBinding implements PositionClickListener.PositionClickCallback{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_rv, 4);
        sViewsWithIds.put(R.id.send_message_card_view, 5);
        // These three views have ids but no expressions, so they are mapped into slots 4 to 6 and
        // handed to the parent constructor.
        sViewsWithIds.put(R.id.send_message_button_container, 6);
    }

    private final FrameLayout container2;
    private final View.OnClickListener sendClickListener;
    // keeps the query in sync with the text typed into the input
    private InverseBindingListener messageWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the input as a string; setQuery stores it and schedules a rebind that writes
            // the same text back into the input.
            String searchInputValue = TextViewBindingAdapter.getTextString(searchInput);


            if (ChatBinding.this != null) {
                ChatBinding.this.setQuery(searchInputValue);
            }
        }
    };

    public ChatBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the root frame, 1 the input, 2 the button stored as clearButton, 3 the
        // progress bar, 4 to 6 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RecyclerView) bindings[4])
            , ((ProgressBar) bindings[3])
            , ((ImageButton) bindings[2])
            , ((LinearLayout) bindings[6])
            , ((CardView) bindings[5])
            , ((EditText) bindings[1])
             );
        this.container2 =  (FrameLayout) bindings[0];
        this.container2.setTag(null);
        this.progressBar.setTag(null);
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Created with source id 1; executeBindings attaches it to the button named clearButton,
        // and onItemClick, which ignores the id, then sends the message.
        this.sendClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, yet 0x8 falls into every mask in executeBindings,
                // so a full refresh sets visibility, listeners and input text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setModel(ChatViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, so a new model changes no view; it is
            // read only when a message is sent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setQuery(String Query) {
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Loading = this.loading;
        int LoadingJavaLangObjectViewGONEViewVISIBLE = 0;
        java.lang.String Query = this.query;

        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns a null Boolean into false, so a missing loading value hides the
                // progress bar.
                boolean ViewModelIsTrueLoading = safeUnbox(Loading);
            if((dirtyFlags & 0x9L) != 0) {
                if(ViewModelIsTrueLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: loading true gives VISIBLE; false or null gives GONE, which also
                // removes the bar from the layout.
                LoadingJavaLangObjectViewGONEViewVISIBLE = ViewModelIsTrueLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.progressBar.setVisibility(LoadingJavaLangObjectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearButton.setOnClickListener(sendClickListener);
            // The watcher is set only on a full refresh; the three plain callbacks are null and
            // only the inverse listener is given, so each edit calls setQuery.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, messageWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc fires on a new query or on a full refresh, pushing the stored query into
            // the input.
            TextViewBindingAdapter.setText(this.searchInput, Query);
        }
    }
    // stores the message in the chat database, then notifies the other side
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        final ChatViewModel model = this.model;
        final String query = this.query;
        final boolean modelJavaLangObjectNull = (model) != (null);
        // Nothing is sent when there is no model or the query is empty; the query is expected to
        // be non-null whenever the model is set.
        if (modelJavaLangObjectNull && !query.isEmpty()) {
            DeviceHelper.hideKeyboard(model.activity);
            HashMap<String, Object> myMsg = new HashMap<>();
            // push() creates a new child location with a unique key, and the message is written
            // under that key, so successive messages do not overwrite one another.
            final String _key = model.activity.chatReference.push().getKey();
            model.activity.chatReference.updateChildren(myMsg);
            DatabaseReference databaseReference = model.activity.chatReference.child(_key);
            Map<String, Object> objMsg = new HashMap<String, Object>();
            objMsg.put("name", model.activity.senderName);
            objMsg.put("msg", query);
            // The database server replaces this value with its own time when writing, so the
            // stored time does not depend on the device clock.
            objMsg.put("timestamp", ServerValue.TIMESTAMP);
            databaseReference.updateChildren(objMsg);

            // An admin sender goes through the model's own notification; any other sender triggers
            // the admin notification endpoint.
            if (SellerPreferences.isAdmin(model.activity)) {
                model.sendNotification(query);
            }
            else {
                String role = model.activity.role;
                String merchantId = model.activity.merchantId;
                int storeId = SessionHelper.getStoreId(model.activity);
                // The store code is fixed at 1, while the store id comes from the session.
                int storeCode = 1;
                Callback<BaseModel> callback = model.notifyCallback;

                // enqueue runs the request asynchronously and reports to the model's callback, so
                // the input is cleared before any reply arrives.
                ApiClient.getClient().create(MpApiInterface.class).chatNotifyAdmin(query, merchantId, role, storeCode, storeId).enqueue(callback);
            }
            model.activity.binding.searchInput.setText("");
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
    // dirty flags: 0x1L loading, 0x2L model, 0x4L query, 0x8L listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter; a value of the wrong type fails the cast, and an
        // unknown id returns false.
        if (com.lorvilia.mobikul.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.model == variableId) {
            setModel((ChatViewModel) variable);
        } else if (com.lorvilia.mobikul.BR.query == variableId) {
            setQuery((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
