/*
 * Fills a credit memo row with the credit memo and its order, and opens the credit memo details
 * screen when the row's view button is clicked. Each setter stores its value, sets one bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * same lock and rewrites only the view group whose bits are set. The bits are 0x1 detail, 0x2
 * title, 0x4 credit memo, 0x8 order summary and 0x10 full refresh. The detail and title values
 * never reach a view; onItemClick reads them, together with the credit memo, at click time to
 * build the Intent.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.activity.CreditMemoDetailsActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.CreditMemo;
import com.lorvilia.mobikulmp.model.OrderSummary;
import com.lorvilia.mobikulmp.seller.CreditMemoHandler2;

public final class CreditMemoDetailsBinding extends DataOnlyBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding pass runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final TextView orderIncrementId;
    private final TextView creditMemoAmount;
    private final TextView viewButton;
    private final TextView creditMemoIncrementId;
    private final TextView orderBillToName;
    private final TextView creditMemoBillToName;
    private final TextView orderDate;
    private final TextView creditMemoCreatedAt;
    private final TextView orderStatus;
    private final TextView creditMemoStatus;
    private final TextView orderAmount;

    /**
     * Created once in the constructor, with this binding as its callback and the number 1. It is
     * attached to viewButton only on a full refresh (bit 0x10), so later data changes keep the
     * same listener.
     */
    private final View.OnClickListener clickListener;

    public CreditMemoDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the layout's 12 views into an array by index: 0 is the root and 1 to
        // 11 are the text views, as the private constructor reads them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private CreditMemoDetailsBinding(DataBindingComponent bindingComponent, View aroot, Object[] bindings) {
        super(bindingComponent, aroot);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked out of the array, so the marker
        // the layout used to locate it does not stay on the view.
        this.rootLayout.setTag(null);
        this.orderIncrementId = (TextView) bindings[1];
        this.orderIncrementId.setTag(null);
        this.creditMemoAmount = (TextView) bindings[10];
        this.creditMemoAmount.setTag(null);
        this.viewButton = (TextView) bindings[11];
        this.viewButton.setTag(null);
        this.creditMemoIncrementId = (TextView) bindings[2];
        this.creditMemoIncrementId.setTag(null);
        this.orderBillToName = (TextView) bindings[3];
        this.orderBillToName.setTag(null);
        this.creditMemoBillToName = (TextView) bindings[4];
        this.creditMemoBillToName.setTag(null);
        this.orderDate = (TextView) bindings[5];
        this.orderDate.setTag(null);
        this.creditMemoCreatedAt = (TextView) bindings[6];
        this.creditMemoCreatedAt.setTag(null);
        this.orderStatus = (TextView) bindings[7];
        this.orderStatus.setTag(null);
        this.creditMemoStatus = (TextView) bindings[8];
        this.creditMemoStatus.setTag(null);
        this.orderAmount = (TextView) bindings[9];
        this.orderAmount.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(aroot);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // This must come last, because it sets the full-refresh bit and schedules the first pass,
        // which needs every view field and the click listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is tested by both view groups (masks 0x14 and
                // 0x18) and by the click wiring, so this one bit redraws everything.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 and 0x2, even though a pass for those bits alone
            // changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(CreditMemoHandler2 detail) {
        // The value is stored before its bit is set, so a pass that sees bit 0x1 also sees the new
        // value.
        this.detail = detail;
        // This is the same lock executeBindings uses, so a bit set while a pass runs is either
        // taken by that pass or kept for the next one, never erased.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(String incrementId) {
        // The increment id is kept only for onItemClick, where it becomes the incrementId extra;
        // bit 0x2 triggers no view update.
        this.title = incrementId;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setProfile(CreditMemo profile) {
        // Bit 0x4 makes the next pass rewrite the five credit memo text views; a null value clears
        // them.
        this.profile = profile;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSettings(OrderSummary settings) {
        // Bit 0x8 makes the next pass rewrite the five order text views from this summary; a null
        // value clears them.
        this.settings = settings;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during the pass
        // sets a fresh bit that schedules another pass, instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The models are read into locals once, so the null checks and the setText calls below all
        // use the same objects even if a setter replaces the fields meanwhile.
        CreditMemo profile = this.profile;
        OrderSummary settings = this.settings;

        long dirtyFlagsWithProfile = 0;
        java.lang.String profileAmount = null;
        java.lang.String profileIncrementId = null;
        java.lang.String profileCreatedAt = null;
        java.lang.String profileBillToName = null;
        java.lang.String profileStatus = null;
        long dirtyFlagsWithSettings = 0;
        java.lang.String settingsIncrementId = null;
        java.lang.String settingsBillToName = null;
        java.lang.String settingsAmount = null;
        java.lang.String settingsStatus = null;
        java.lang.String settingsDate = null;

        // Credit memo views refresh on bit 0x4 or on a full refresh. Example: after only
        // setProfile the flags are 0x4. Then 0x4 & 0x14 = 0x4 rewrites these views, while 0x4 &
        // 0x18 = 0 leaves the order views untouched.
        dirtyFlagsWithProfile = (dirtyFlags & 0x14L);
        if (dirtyFlagsWithProfile != 0) {
            // When the bit is set but there is no credit memo, the strings stay null and the views
            // below are blanked rather than skipped.
            if (profile != null) {
                // read creditMemo.amount
                profileAmount = profile.amount;
                // read creditMemo.incrementId
                profileIncrementId = profile.incrementId;
                // read creditMemo.createdAt
                profileCreatedAt = profile.createdAt;
                // read creditMemo.billToName
                profileBillToName = profile.billToName;
                // read creditMemo.status
                profileStatus = profile.status;
            }
        }
        // Order views refresh on bit 0x8 or on a full refresh. After only setSettings the flags
        // are 0x8, and 0x8 & 0x18 = 0x8.
        dirtyFlagsWithSettings = (dirtyFlags & 0x18L);
        if (dirtyFlagsWithSettings != 0) {
            if (settings != null) {
                // read settings.incrementId
                settingsIncrementId = settings.incrementId;
                // read settings.billToName
                settingsBillToName = settings.billToName;
                // read settings.amount
                settingsAmount = settings.amount;
                // read settings.status
                settingsStatus = settings.status;
                // read settings.date
                settingsDate = settings.date;
            }
        }

        // This test is the same as dirtyFlagsWithProfile != 0, because that value was already
        // masked with 0x14.
        if ((dirtyFlagsWithProfile & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.creditMemoAmount, profileAmount);
            TextViewBindingAdapter.setText(this.creditMemoIncrementId, profileIncrementId);
            TextViewBindingAdapter.setText(this.creditMemoBillToName, profileBillToName);
            TextViewBindingAdapter.setText(this.creditMemoCreatedAt, profileCreatedAt);
            TextViewBindingAdapter.setText(this.creditMemoStatus, profileStatus);
        }
        if ((dirtyFlagsWithSettings & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.orderIncrementId, settingsIncrementId);
            TextViewBindingAdapter.setText(this.orderBillToName, settingsBillToName);
            TextViewBindingAdapter.setText(this.orderAmount, settingsAmount);
            TextViewBindingAdapter.setText(this.orderStatus, settingsStatus);
            TextViewBindingAdapter.setText(this.orderDate, settingsDate);
        }
        // The listener is set only on a full refresh, which first happens from the constructor;
        // later data changes leave it attached.
        if ((dirtyFlags & 0x10L) != 0) {
            this.viewButton.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public void onItemClick(int position, View view) {
        // detail
        CreditMemoHandler2 detail = this.detail;
        // title
        String title = this.title;
        // creditMemo
        CreditMemo profile = this.profile;

        // A click does nothing unless both the detail holder and the credit memo are set, and the
        // holder's context starts the activity. The position and view arguments are ignored, and a
        // null title is still sent as the incrementId extra.
        if (detail != null && profile != null) {
            java.lang.String profileEntityId = profile.entityId;
            Intent intent = new Intent(detail.context, CreditMemoDetailsActivity.class);
            intent.putExtra("incrementId", title);
            intent.putExtra("creditMemoId", profileEntityId);
            detail.context.startActivity(intent);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed one by one, so there is never a field change to handle and this
        // always reports false.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and an object of the wrong type fails
        // the cast with ClassCastException. Unknown ids return false, which tells the caller the
        // variable is not part of this layout.
        if (com.lorvilia.mobikul.BR.detail == variableId) {
            setDetail((CreditMemoHandler2) variable);
        } else if (com.lorvilia.mobikul.BR.title == variableId) {
            setTitle((String) variable);
        } else if (com.lorvilia.mobikul.BR.creditMemo == variableId) {
            setProfile((CreditMemo) variable);
        } else if (com.lorvilia.mobikul.BR.settings == variableId) {
            setSettings((OrderSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
