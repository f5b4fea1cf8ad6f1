/*
 * Binds one chat-user list row. The profile's details, image and user name go into the label,
 * avatar and subtitle views, and a click on the row layout opens the chat screen for that user.
 * Each setter stores the view model or profile, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock and updates only the views
 * whose bits were set. The constructor's invalidateAll sets bit 0x4, so the first pass attaches
 * the click listener and fills the text and image.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.chat.ChatUser;
import com.lorvilia.mobikulmp.seller.ChatPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatUserItemBinding extends ItemProfileBinding  implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final CardView cardView;
    private final RelativeLayout rootLayout;
    /**
     * Pending-work bits: 0x1 view model, 0x2 profile, 0x4 full invalidate. Every read and write
     * happens inside synchronized(this), so a setter's bit is not lost between the copy and the
     * reset in executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ChatUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 5 tagged views into an array. The private constructor
        // casts them by index: 0 card, 1 row layout, 2 avatar, 3 subtitle, 4 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // A single PositionClickListener with id 1 sends row clicks to onItemClick, where the id
        // is not checked.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x4 alone already makes
                // executeBindings redo the listener, the texts and the image, so any other pending
                // bits are not needed.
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
    public final void setViewModel(ChatPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setProfile(ChatUser Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs after this
            // point leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String profileGetLabel = null;
        String profileGetAvatar = null;
        ChatUser profile = this.profile;
        String profileGetDesc = null;

        // The 0x6 mask is profile (0x2) or full invalidate (0x4). With a null profile all three
        // strings stay null and the views are cleared. The label gets the details text and the
        // subtitle gets the user name.
        if ((dirtyFlags & 0x6L) != 0 && profile != null) {
                profileGetLabel = profile.details;
                profileGetAvatar = profile.profileImage;
                profileGetDesc = profile.userName;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, profileGetLabel);
            // The avatar is reloaded from profileImage on every profile change or full invalidate.
            // Both trailing arguments are passed as null.
            ImageLoader.loadImage(this.avatar, profileGetAvatar, null,null);
            TextViewBindingAdapter.setText(this.subtitle, profileGetDesc);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean profileJavaLangObjectNull = false;
        ChatPresenter viewModel = this.viewModel;
        ChatUser profile = this.profile;
        profileJavaLangObjectNull = (profile) != (null);

        // The chat opens only when both the view model and the profile are set. A click before
        // either is bound does nothing.
        profileJavaLangObjectNull = (viewModel != null? true:false) && profileJavaLangObjectNull;
        if (profileJavaLangObjectNull) {
            // opens the chat with the clicked user
            Intent intent = new Intent(viewModel.context, ChatActivity.class);
            // The chat screen receives the user name, id and token under these three extra keys.
            // The screen reading them has to use the same key strings.
            intent.putExtra("user_name", profile.userName);
            intent.putExtra("user_id", profile.userId);
            intent.putExtra("token", profile.token);
            viewModel.context.startActivity(intent);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this binding, so field-change events never mark
        // anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (com.lorvilia.mobikul.BR.viewModel == variableId) {
            setViewModel((ChatPresenter) variable);
        } else if (com.lorvilia.mobikul.BR.profile == variableId) {
            setProfile((ChatUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
