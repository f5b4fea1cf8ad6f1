/*
 * Binds the create-review form layout to a CreateReviewData: it fills the nickname, summary and
 * comment inputs from the model, copies user edits back through text watchers, shows
 * required-field errors from the model's validation flags, and handles the submit button. Setters
 * and model field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose masks they hit. The submit
 * click reads the handler, rating and review set earlier, checks the ratings held by a
 * CreateReviewFragment's adapter and then the form, and sends the review to the server on an io
 * thread.
 */
package com.lorvilia.mobikul.databinding;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.ReviewRatingFormAdapter;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.fragment2.CreateReviewFragment;
import com.lorvilia.mobikul.handler.SnackbarHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.product.CreateReviewData;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CreateReviewBinding2 extends CreateReviewBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the rating RecyclerView is located by id and lands in slot 8 of the bindings array; the
     * other views are located through their layout binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R2.Id.rating_data_rv, 8);
    }
    /**
     * Views used only by this binding; the three input layouts and the rating list are held by the
     * parent class.
     */
    private final ScrollView scrollView;
    private final TextInputEditText nickNameEdit;
    private final TextInputEditText summaryEdit;
    private final TextInputEditText commentEdit;
    private final Button submitButton;
    /**
     * Built once with this class as callback and id 1, and attached to the submit button on a
     * full-refresh pass.
     */
    private final View.OnClickListener mCallback;
    /**
     * Copies each nickname edit into review.nickName; while no review is set, edits stay only in
     * the view.
     */
    private InverseBindingListener nickNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nickNameEditString = TextViewBindingAdapter.getTextString(nickNameEdit);
            CreateReviewData item = review;
            if (item != null)
                item.setNickName(nickNameEditString);
        }
    };
    /**
     * Same write-back for the summary input into review.summary, skipped while review is null.
     */
    private InverseBindingListener summaryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String summaryEditString = TextViewBindingAdapter.getTextString(summaryEdit);
            CreateReviewData item = review;
            if (item != null)
                item.setSummary(summaryEditString);
        }
    };
    /**
     * Same write-back for the comment input into review.comment, skipped while review is null.
     */
    private InverseBindingListener commentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String commentEditString = TextViewBindingAdapter.getTextString(commentEdit);
            CreateReviewData item = review;
            if (item != null)
                item.setComment(commentEditString);
        }
    };
    /**
     * Pending-change bits: 0x1 review replaced, 0x2 handler, 0x4 rating, 0x8 nickName, 0x10
     * summary, 0x20 comment, 0x40 full refresh. Starting at -1 marks every bit pending until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1;

    public CreateReviewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns 9 slots, one per bound view, which
        // the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CreateReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 1, 8 and 3 go to the parent constructor; slot 8 is the RecyclerView registered
        // by id above.
        super(bindingComponent, root, (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (TextInputLayout) bindings[3]
        );
        // The tags were needed only to locate views during mapping, so they are cleared once every
        // view is held in a field.
        this.nicknameLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nickNameEdit = (TextInputEditText) bindings[2];
        this.nickNameEdit.setTag(null);
        this.summaryEdit = (TextInputEditText) bindings[4];
        this.summaryEdit.setTag(null);
        this.commentEdit = (TextInputEditText) bindings[6];
        this.commentEdit.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        this.summaryLayout.setTag(null);
        this.reviewLayout.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        // Schedules the first pass, which sets text, errors, watchers and the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the next pass refreshes all views
            // and attaches the watchers and the click listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before the first pass and while any setter or field change is still
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(SnackbarHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a new handler repaints nothing;
            // onItemClick reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setRating(Integer rating) {
        this.rating = rating;
        synchronized (this) {
            // Rating has no view binding either; the value is read only when submit is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    @Override
    public final void setReview(CreateReviewData review) {
        // Registers review as observed local field 0 so its property-change events reach
        // onFieldChange; passing a different object moves the registration to it.
        updateRegistration(0, review);
        this.review = review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the review, is observed; any other id reports no change and
        // schedules no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeInternal(fieldId);
    }
    private boolean onFieldChangeInternal(int fieldId) {
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.nickName) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.summary) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.comment) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids are ignored and trigger no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a change that arrives during this pass sets
        // fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rOResNickNameSummaryResOrCommentError = null;
        String rOResNickNameSummaryResOrCommentResString = null;
        String reviewSummaryError = null;
        String reviewNickName = null;
        String reviewComment = null;
        String reviewSummary = null;
        CreateReviewData review = this.review;
        // 0x79 covers the review, its three text fields and a full refresh; handler or rating bits
        // alone skip every model read.
        if ((dirtyFlags & 0x79L) != 0) {



                // Comment is read for a new review (0x1), a comment change (0x20) or a full
                // refresh (0x40); with no review it stays null.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (review != null) {
                        // read review.comment
                        reviewComment = review.getComment();
                    }
                }
                // Nickname is read for 0x1, 0x8 or 0x40; with no review it stays null.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (review != null) {
                        // read review.nickName
                        reviewNickName = review.getNickName();
                    }
                }
            // Errors depend only on a new review or a full refresh, not on the per-field bits, so
            // typing in a field that updates the model does not repaint any error.
            if ((dirtyFlags & 0x41L) != 0) {
                // read review.commentValidated
                boolean reviewCommentValidated = false;
                // read review.nickNameValidated
                boolean reviewNickNameValidated = false;
                // read review.summaryValidated
                boolean reviewSummaryValidated = false;
                // With no review all three flags stay false, so every layout gets the
                // required-field message.
                if (review != null) {
                    // read review.commentValidated
                    reviewCommentValidated = review.isCommentValidated();
                    // read review.nickNameValidated
                    reviewNickNameValidated = review.isNickNameValidated();
                    // read review.summaryValidated
                    reviewSummaryValidated = review.isSummaryValidated();
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(reviewCommentValidated) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(reviewNickNameValidated) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(reviewSummaryValidated) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // A validated field gets a single-space string instead of null; a failed one
                    // gets the required-field text from resources.
                    rOResNickNameSummaryResOrCommentError = reviewCommentValidated ? " " : this.nicknameLayout.getResources().getString(R2.Strings.msg_this_is_a_required_field);


                    rOResNickNameSummaryResOrCommentResString = reviewNickNameValidated ? " " : this.summaryLayout.getResources().getString(R2.Strings.msg_this_is_a_required_field);


                    reviewSummaryError = reviewSummaryValidated ? " " : this.reviewLayout.getResources().getString(R2.Strings.msg_this_is_a_required_field);
            }
            // Summary is read for 0x1, 0x10 or 0x40.
            if ((dirtyFlags & 0x51L) != 0) {
                if (review != null) {
                    // read review.summary
                    reviewSummary = review.getSummary();
                }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewStyler.setFieldError(this.nicknameLayout, rOResNickNameSummaryResOrCommentError, false);
            ViewStyler.setFieldError(this.summaryLayout, rOResNickNameSummaryResOrCommentResString, false);
            ViewStyler.setFieldError(this.reviewLayout, reviewSummaryError, false);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value that came from the watcher does not reset the cursor or echo back into the
            // model.
            TextViewBindingAdapter.setText(this.nickNameEdit, reviewNickName);
        }
        // Watchers and the submit listener are attached only on a full-refresh pass.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, null, null, null, nickNameListener);
            TextViewBindingAdapter.setTextWatcher(this.summaryEdit, null, null, null, summaryListener);
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, commentListener);
            this.submitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.summaryEdit, reviewSummary);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.commentEdit, reviewComment);
        }
    }
    /**
     * Submit handler. Without a handler nothing happens; otherwise the clicked view's context is
     * stored on the handler and later cast to NewProductActivity, so the button must be shown
     * inside that activity.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // rating
        Integer itemRating = rating;
        // handler
        SnackbarHandler itemHandler = handler;
        // review
        CreateReviewData itemReview = review;
        // callback != null
        boolean rOCallbackJavaLangObjectNull2 = false;
        // callback
        SnackbarHandler callbackHandler = itemHandler;
        // review.isFormValidated(context)
        boolean reviewIsFormValidatedContext3 = false;

        rOCallbackJavaLangObjectNull2 = (callbackHandler) != (null);
        if (rOCallbackJavaLangObjectNull2) {
            // rating is unboxed here, so setRating must have supplied a value before submit.
            int ratingValue = itemRating;

            callbackHandler.context = view.getContext();

            boolean reviewCheckValidation = true;

            // The fragment is looked up by its simple class name as tag, and the adapter of its
            // rating recycler holds the ratings checked below.
            CreateReviewFragment reviewFragment = (CreateReviewFragment) ((NewProductActivity) callbackHandler.context).getSupportFragmentManager().findFragmentByTag(CreateReviewFragment.class.getSimpleName());
            ReviewRatingFormAdapter adapter = ((ReviewRatingFormAdapter) reviewFragment.binding.ratingRecycler.getAdapter());
            // every rating needs a value before the form is submitted
            for (int i = 0; i < adapter.ratings.size(); i++) {
                if (adapter.ratings.get(i).getRatingValue() == 0) {
                    reviewCheckValidation = false;
                    // The loop stops at the first unrated entry, so one snackbar is shown however
                    // many are missing.
                    SnackbarUtils.showSnackbar((Activity) adapter.context, adapter.context.getString(R2.Strings.alert_please_select_one_of_each_rating)).show();
                    break;
                }
            }
            if (reviewCheckValidation) {

                // isFormValidated runs only after every rating is nonzero and receives the
                // activity context.
                reviewIsFormValidatedContext3 = itemReview.isFormValidated(callbackHandler.context);

                if (reviewIsFormValidatedContext3) {
                    // Example path: all ratings nonzero and a valid form give a progress dialog,
                    // then saveReview with the customer token, store id, rating, summary, comment,
                    // nickname and the adapter's rating values as JSON; the call runs on an io
                    // thread and its result goes to the handler's observer on the main thread.
                    JSONObject reviewRatingValues = ((ReviewRatingFormAdapter) reviewFragment.binding.ratingRecycler.getAdapter()).toJson();
                    AlertHelper.showProgress(callbackHandler.context);
                    ApiClient.getClient().create(ApiInterface.class)
                            .saveReview(0, 0,
                                    SessionHelper.getCustomerToken(callbackHandler.context),
                                    SessionHelper.getStoreId(callbackHandler.context),
                                    ratingValue,
                                    itemReview.getSummary(),
                                    itemReview.getComment(),
                                    itemReview.getNickName(),
                                    reviewRatingValues)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new com.lorvilia.mobikul.handler.SnackbarHandler$1(callbackHandler, callbackHandler.context));
                    return;
                } else {
                    // A failed form hides the soft keyboard, then shows the fill-required-fields
                    // snackbar.
                    DeviceHelper.hideKeyboard((NewProductActivity) callbackHandler.context);
                    SnackbarUtils.showSnackbar((NewProductActivity) callbackHandler.context, callbackHandler.context.getString(R2.Strings.msg_fill_req_field)).show();
                    return;
                }
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((SnackbarHandler) variable);
        } else if (com.lorvilia.mobikul.BR.rating == variableId) {
            setRating((Integer) variable);
        } else if (com.lorvilia.mobikul.BR.review == variableId) {
            setReview((CreateReviewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
