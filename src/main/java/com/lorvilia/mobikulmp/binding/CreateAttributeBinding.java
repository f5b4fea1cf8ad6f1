/*
 * Binds a create-attribute form. Two text fields and a radio button stay in two-way sync with a
 * StoreSettings profile, and two buttons forward clicks to a CreateAttributeHandler presenter.
 * Setters mark a dirty bit and request a rebind. executeBindings then takes and clears those bits
 * under the object lock and pushes profile values into the views. On the first pass it also
 * installs the text watchers, the check listener and the click listeners, which read the current
 * profile or presenter at event time.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;
import com.lorvilia.mobikulmp.generated.callback.OnClickListener;
import com.lorvilia.mobikulmp.seller.CreateAttributeHandler;
import com.lorvilia.mobikulmp.handler.ScrollToEndRunnable;
import com.lorvilia.mobikulmp.model2.StoreEntry;
import com.lorvilia.mobikulmp.model2.StoreSettings;
import com.youclub.app.R;

public final class CreateAttributeBinding extends EditFormBaseBinding implements OnClickListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Views that carry ids but have no binding expressions, keyed to their slot in the array
        // that mapBindings fills; slots 0 to 5 hold the bound views the constructor reads
        // directly.
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.attribute_code_tv, 7);
        sViewsWithIds.put(R.id.attribute_label_tv, 8);
        sViewsWithIds.put(R.id.attribute_option_rv, 9);
    }
    private final Button addOptionButton;
    private final View.OnClickListener addOptionListener;
    private final Button submitButton;
    private final View.OnClickListener submitListener;
    private final LinearLayout rootLayout;
    /**
     * Copies the code field's text into profile.shopTitle on each edit; if no profile is set, the
     * edit is dropped.
     */
    private InverseBindingListener codeTextListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            String textCode = TextViewBindingAdapter.getTextString(searchInput);
            StoreSettings temp = profile;
            if (temp != null)
            {
                temp.shopTitle = textCode;
            }
        }
    };
    /**
     * Does the same for the label field, whose text goes into profile.country.
     */
    private InverseBindingListener labelTextListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            String textLabel = TextViewBindingAdapter.getTextString(replyInput);
            StoreSettings temp2 = profile;
            if (temp2 != null)
            {
                temp2.country = textLabel;
            }
        }
    };

    private final RadioButton requiredRadio;
    /**
     * Stores the inverse of the radio state, so checking the button sets profile.enabled to false.
     * This matches executeBindings, which checks the button when enabled is false.
     */
    private InverseBindingListener requiredCheckListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            boolean flag = requiredRadio.isChecked();

            StoreSettings temp3 = profile;
            if(temp3 != null)
            {
                temp3.enabled = !flag;
            }
        }
    };


    // bit 1: presenter, bit 2: profile, bit 4: first binding (listeners)
    private long mDirtyFlags;
    private CreateAttributeBinding(DataBindingComponent bindingComponent, View view, Object views[])
    {
        super(bindingComponent, view, (EditText)views[1], (TextView)views[7], (EditText)views[2], (TextView)views[8], (RecyclerView)views[9], (NestedScrollView)views[6]);
        // Starts with every bit set; invalidateAll below replaces this with only the first-binding
        // bit, which is still enough for the first pass to push the profile and install the
        // listeners.
        mDirtyFlags = -1L;

        this.searchInput.setTag(null);
        this.replyInput.setTag(null);

        rootLayout = (LinearLayout)views[0];
        rootLayout.setTag(null);

        requiredRadio = (RadioButton)views[3];
        requiredRadio.setTag(null);

        addOptionButton = (Button)views[4];
        addOptionButton.setTag(null);

        submitButton = (Button)views[5];
        submitButton.setTag(null);

        setRootTag(view);
        // Ids 1 and 2 are the cases _internalCallbackOnClick switches on.
        addOptionListener = new OnClickListener(this, 1);
        submitListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public CreateAttributeBinding(DataBindingComponent bindingComponent, View view)
    {
        // Ten view slots: the six bound views plus the four id-only views listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Assigns rather than ORs. Bit 4 alone suffices because executeBindings tests the
            // profile step with mask 6, which includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void setPresenter(CreateAttributeHandler presenter)
    {
        this.presenter = presenter;
        synchronized(this)
        {
            // Bit 1 requests a rebind, but executeBindings reads nothing from the presenter;
            // clicks look it up when they happen.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setProfile(StoreSettings person)
    {
        this.profile = person;
        synchronized(this)
        {
            // Bit 2 makes the next pass re-read shopTitle, country and enabled.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long flag;
        String mCode = null;
        String mLabel = null;
        boolean mRequired = false;

        // The snapshot and clear happen under the lock, so a setter called during this pass leaves
        // its bit for a new pass instead of losing it.
        synchronized(this)
        {
            flag = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StoreSettings temp = profile;        
        boolean flag1 = false;

        // Mask 6 is the profile bit or the first-binding bit. With no profile, mCode and mLabel
        // stay null and mRequired stays false, so both inputs are cleared and the radio ends up
        // checked.
        if ((flag & 6L) != 0L)
        {
            if(temp != null)
            {
                mCode = temp.shopTitle;
                mLabel = temp.country;
                mRequired = temp.enabled;
            }

            if(!mRequired)
            {
                flag1 = true;
            }

        }

        if ((flag & 6L) != 0L)
        {
            TextViewBindingAdapter.setText(this.searchInput, mCode);
            TextViewBindingAdapter.setText(this.replyInput, mLabel);

            CompoundButtonBindingAdapter.setChecked(this.requiredRadio, flag1);

        }
        // Listeners are installed only on the first pass; later profile or presenter changes need
        // no rewiring because the listeners read those fields at event time.
        if ((flag & 4L) != 0L)
        {
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, codeTextListener);
            TextViewBindingAdapter.setTextWatcher(replyInput, null, null, null, labelTextListener);

            CompoundButtonBindingAdapter.setListeners(requiredRadio, null, requiredCheckListener);

            addOptionButton.setOnClickListener(addOptionListener);
            submitButton.setOnClickListener(submitListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view)
    {
        switch(id)
        {
        default:
            break;

        // Add option: appends a blank StoreEntry to the activity's model, refreshes the
        // messageList adapter so the row appears, and after 300 ms runs ScrollToEndRunnable with
        // the presenter. The presenter's context must be a CreateAttributeActivity, or the cast
        // throws.
        case 1:
            CreateAttributeHandler pre = presenter;
            if((pre != null ? true : false))
            {
                CreateAttributeActivity ctx = (CreateAttributeActivity)pre.context;
                ctx.model.entries.add(new StoreEntry());
                ctx.binding.messageList.getAdapter().notifyDataSetChanged();
                // The Handler attaches to the looper of the calling thread, which for a view click
                // is the UI thread.
                Handler uiHandler = new Handler();
                uiHandler.postDelayed(new ScrollToEndRunnable(pre), 300L);
            }
            break;

        // Submit hands off to the presenter and does nothing when none is set.
        case 2:
            CreateAttributeHandler handler = presenter;
            if((handler != null ? true : false))
                handler.onClickSubmitBtn();
            break;
        }
    }

    /**
     * No observable fields are registered, so field change events never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object object, int j)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false and changes nothing.
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((CreateAttributeHandler) variable);
        } else if (com.lorvilia.mobikul.BR.profile == variableId) {
            setProfile((StoreSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
