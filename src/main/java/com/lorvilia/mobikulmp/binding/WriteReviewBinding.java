/*
 * Binds a review form to a ReviewModel and an ActionRequestCallback in both directions, then
 * submits the review. Three rating bars and three text fields are filled from the model on a full
 * refresh or when the model is replaced. Inverse listeners copy user edits back into the model,
 * and the text listeners also update a filled flag and notify the model. Those notifications
 * return through onFieldChange as dirty bits that refresh only the required-field errors on three
 * input layouts. The submit button calls onItemClick, which turns errors on, checks ratings and
 * fields in order, and then either calls saveReview or shows what is missing.
 */
package com.lorvilia.mobikulmp.binding;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.form.SellerMakeReviewFragment;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.ReviewModel;
import com.lorvilia.mobikulmp.seller.ActionRequestCallback;
import com.youclub.app.R;

import retrofit2.Callback;

public final class WriteReviewBinding extends ReviewFormBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final Button submitButton;

    private final View.OnClickListener clickListener;

    @NonNull
    private final RatingBar qualityRatingBar;

    @NonNull
    private final RatingBar serviceRatingBar;

    @NonNull
    private final TextInputEditText reviewInput2;

    @NonNull
    private final TextInputEditText nicknameInput2;

    @NonNull
    private final ScrollView scrollView;

    @NonNull
    private final TextInputEditText titleInput;

    /**
     * Copies the quality bar into the model, truncated to an int, so 3.5 becomes 3. No
     * notification is raised, so the bar is not rewritten.
     */
    private InverseBindingListener ratingQualityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            float localQuality = qualityRatingBar.getRating();
            ReviewModel review = WriteReviewBinding.this.review;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.quality = (int) localQuality;
            }
        }
    };
    private InverseBindingListener ratingServiceListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            float localService = serviceRatingBar.getRating();
            ReviewModel review = WriteReviewBinding.this.review;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.service = (int) localService;
            }
        }
    };
    /**
     * Sets titleFilled from whether the text is empty and notifies id 153, which onFieldChange
     * maps to 0x10. That bit refreshes only the title error, not the text, so typing never causes
     * setText on this field.
     */
    private InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String titleText = TextViewBindingAdapter.getTextString(titleInput);
            ReviewModel review = WriteReviewBinding.this.review;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.titleFilled = !(titleText.isEmpty());
                review.notifyPropertyChanged(153);
                review.title = titleText;
            }
        }
    };
    /**
     * Same pattern for the nickname: id 140 maps to 0x20 and refreshes only the nicknameInput
     * error.
     */
    private InverseBindingListener nicknameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nicknameText = TextViewBindingAdapter.getTextString(nicknameInput2);
            ReviewModel review = WriteReviewBinding.this.review;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.nicknameFilled = !(nicknameText.isEmpty());
                review.notifyPropertyChanged(140);
                review.nickname = nicknameText;
            }
        }
    };
    /**
     * Same pattern for the review text: id 150 maps to 0x40 and refreshes only the summaryInput
     * error.
     */
    private InverseBindingListener reviewTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String reviewText = TextViewBindingAdapter.getTextString(reviewInput2);
            ReviewModel review = WriteReviewBinding.this.review;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.reviewFilled = !(reviewText.isEmpty());
                review.notifyPropertyChanged(150);
                review.review = reviewText;
            }
        }
    };
    /**
     * The superclass's ratingBar writes into value, truncated the same way.
     */
    private InverseBindingListener ratingValueListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            float localValue = ratingBar.getRating();
            ReviewModel review = WriteReviewBinding.this.review;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.value = (int) localValue;
            }
        }
    };
    /**
     * Bits are 0x1 for review, 0x2 for presenter, 0x8 for id 77 (raised by onItemClick after
     * setting showErrors), 0x10 title, 0x20 nickname, 0x40 review text and 0x80 full refresh;
     * 0x100 and up exist only on the local copy.
     */
    private long dirtyFlags = -1;

    private WriteReviewBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Eleven views are resolved by index: 0 scroll view, 1 quality bar, 2 ratingBar, 3 service
        // bar, 4 reviewInput, 5 titleInput, 6 nicknameInput, 7 nicknameInput2, 8 summaryInput, 9
        // reviewInput2 and 10 submit button.
        super(bindingComponent, root, ((TextInputLayout) bindings[8]),
                ((TextInputLayout) bindings[4]), ((RatingBar) bindings[2]),
                ((TextInputLayout) bindings[6]));
        this.summaryInput.setTag(null);
        this.scrollView = ((ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.qualityRatingBar = ((RatingBar) bindings[1]);
        this.qualityRatingBar.setTag(null);
        this.submitButton = ((Button) bindings[10]);
        this.submitButton.setTag(null);
        this.serviceRatingBar = ((RatingBar) bindings[3]);
        this.serviceRatingBar.setTag(null);
        this.titleInput = ((TextInputEditText) bindings[5]);
        this.titleInput.setTag(null);
        this.nicknameInput2 = ((TextInputEditText) bindings[7]);
        this.nicknameInput2.setTag(null);
        this.reviewInput2 = ((TextInputEditText) bindings[9]);
        this.reviewInput2.setTag(null);
        this.reviewInput.setTag(null);
        this.ratingBar.setTag(null);
        this.nicknameInput.setTag(null);
        setRootTag(root);
        // Created once; it is attached to the submit button only in a pass that carries 0x80.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public WriteReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask in executeBindings includes it, so a full refresh
            // recomputes all values and errors and attaches the listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPresenter(@Nullable
    ActionRequestCallback presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings covers 0x2; the presenter is read only on submit.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setReview(@Nullable
    ReviewModel review) {
        // Watching the new model in slot 0 routes its notifications to onFieldChange.
        updateRegistration(0, review);
        this.review = review;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField(fieldId);
        }
        return false;
    }

    private boolean onChangeField(int fieldId) {
        // Id 0 marks the whole model dirty, covering values and all errors. Ids 77, 153, 140 and
        // 150 each set their own bit, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 150) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewModel review = this.review;
        boolean nicknameFilled = false;
        String title;
        int service;
        String nickname;
        int quality;
        String reviewText;
        int value;
        boolean showErrors;
        String reviewError;
        String titleError;
        String nicknameError;
        if ((dirtyFlags & 0xf9L) != 0) {
            // Values come from the model only on a full refresh or a new model. A null model
            // yields 0 and null, which clears the bars and fields.
            if (((dirtyFlags & 0x81L) != 0) && (review != null)) {
                reviewText = review.review;
                quality = review.quality;
                title = review.title;
                service = review.service;
                nickname = review.nickname;
                value = review.value;
            } else {
                quality = 0;
                nickname = null;
                value = 0;
                title = null;
                service = 0;
                reviewText = null;
            }
            // showErrors is read for any of these bits because every error update passes it along.
            if (review != null) {
                showErrors = review.showErrors;
            } else {
                showErrors = false;
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                boolean reviewFilled;
                if (review != null) {
                    reviewFilled = review.reviewFilled;
                } else {
                    reviewFilled = false;
                }
                if ((dirtyFlags & 0xc9L) != 0) {
                    if (reviewFilled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Holds an empty string when the review text is filled, or the required-field
                // message otherwise; ViewStyler receives it together with showErrors.
                reviewError = ((reviewFilled) ? (
                        "") : (summaryInput.getResources().getString(R.string.msg_this_is_a_required_field)));
            } else {
                reviewError = null;
            }
            if ((dirtyFlags & 0x99L) != 0) {
                boolean titleFilled;
                if (review != null) {
                    titleFilled = review.titleFilled;
                } else {
                    titleFilled = false;
                }
                if ((dirtyFlags & 0x99L) != 0) {
                    if (titleFilled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // reviewInput's error follows titleFilled, matching onItemClick, which focuses
                // reviewInput when the title is missing.
                titleError = ((titleFilled) ? "" : (reviewInput.getResources().getString(
                        R.string.msg_this_is_a_required_field)));
            } else {
                titleError = null;
            }
            if ((dirtyFlags & 0xa9L) != 0) {
                if (review != null) {
                    nicknameFilled = review.nicknameFilled;
                }
                if ((dirtyFlags & 0xa9L) != 0) {
                    if (nicknameFilled) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                nicknameError = ((nicknameFilled) ? "" : (nicknameInput.getResources().getString(
                        R.string.msg_this_is_a_required_field)));
            } else {
                nicknameError = null;
            }
        } else {
            nicknameError = null;
            quality = 0;
            nickname = null;
            value = 0;
            showErrors = false;
            reviewError = null;
            titleError = null;
            title = null;
            service = 0;
            reviewText = null;
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            ViewStyler.setFieldError(summaryInput, reviewError, showErrors);
        }
        // Pushes model values into the views only for a new model or a full refresh, so edits that
        // notify ids 153, 140 or 150 do not overwrite what the user is typing.
        if ((dirtyFlags & 0x81L) != 0) {
            RatingBarBindingAdapter.setRating(qualityRatingBar, quality);
            RatingBarBindingAdapter.setRating(serviceRatingBar, service);
            TextViewBindingAdapter.setText(titleInput, title);
            TextViewBindingAdapter.setText(nicknameInput2, nickname);
            TextViewBindingAdapter.setText(reviewInput2, reviewText);
            RatingBarBindingAdapter.setRating(ratingBar, value);
        }
        // Listeners and the click handler are attached only in passes with the full-refresh bit.
        if ((dirtyFlags & 0x80L) != 0) {
            RatingBarBindingAdapter.setListeners(qualityRatingBar, null, ratingQualityListener);
            this.submitButton.setOnClickListener(clickListener);
            RatingBarBindingAdapter.setListeners(serviceRatingBar, null, ratingServiceListener);
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleTextListener);
            TextViewBindingAdapter.setTextWatcher(nicknameInput2, null, null, null, nicknameTextListener);
            TextViewBindingAdapter.setTextWatcher(reviewInput2, null, null, null, reviewTextListener);
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingValueListener);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            ViewStyler.setFieldError(reviewInput, titleError, showErrors);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            ViewStyler.setFieldError(nicknameInput, nicknameError, showErrors);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Precondition: review must be set whenever a presenter is, because it is dereferenced
        // without a null check.
        ActionRequestCallback presenterInstance = this.presenter;
        ReviewModel reviewInstance = this.review;
        boolean presenterJavaLangObjectNull = (presenterInstance) != (null);
        if (presenterJavaLangObjectNull) {
            boolean inputValidated = true;
            // Notifying id 77 sets bit 0x8, whose rebind refreshes all three field errors with
            // showErrors now true.
            reviewInstance.showErrors = true;
            reviewInstance.notifyPropertyChanged(77);
            // Finds the fragment by the tag that ReviewSummaryBinding adds it with; it is used
            // only to focus a missing field.
            SellerMakeReviewFragment makeReviewFragment = (SellerMakeReviewFragment) ((AppCompatActivity) presenterInstance.activity)
                    .getSupportFragmentManager().findFragmentByTag(SellerMakeReviewFragment.class.getSimpleName());
            // Checks stop at the first failure: every rating must be nonzero, then title, nickname
            // and review text must each be filled. For example, quality 4, value 0 and service 5
            // gives the rating snackbar and no focus change.
            if (!(reviewInstance.quality != 0 && (reviewInstance.value != 0 && reviewInstance.service != 0))) {
                SnackbarUtils.showSnackbar((Activity) presenterInstance.activity,
                        ((Activity) presenterInstance.activity).getString(
                                R.string.alert_please_select_one_of_each_rating)).show();
                inputValidated = false;
            } else if (!(reviewInstance.titleFilled)) {
                makeReviewFragment.binding.reviewInput.requestFocus();
                inputValidated = false;
            } else if (!(reviewInstance.nicknameFilled)) {
                makeReviewFragment.binding.nicknameInput.requestFocus();
                inputValidated = false;
            } else if (!(reviewInstance.reviewFilled)) {
                makeReviewFragment.binding.summaryInput.requestFocus();
                inputValidated = false;
            }
            if (inputValidated) {
                AlertHelper.showProgress(presenterInstance.activity);
                final Context context = presenterInstance.activity;
                // sellerId comes from the presenter's pageIndex and the key argument from its
                // label; the presenter's resultCallback receives the response of the queued
                // request.
                final int sellerId = presenterInstance.pageIndex;
                final String title = reviewInstance.title;
                final String nickname = reviewInstance.nickname;
                final String review = reviewInstance.review;
                // Ratings are sent as percentages (five stars = 100)
                final int quality = reviewInstance.quality * 20;
                // For example, a value of 3 stars is sent as 60.
                final int value = reviewInstance.value * 20;
                final int service = reviewInstance.service * 20;
                final String key = presenterInstance.label;
                final Callback<BaseModel> callback = presenterInstance.resultCallback;
                ApiClient.getClient().create(MpApiInterface.class).saveReview(
                        sellerId,
                        SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                        title, nickname, review, quality, value, service, key).enqueue(callback);
            } else {
                // Every failed check ends here, hiding the keyboard and adding a fill-required
                // toast on top of any snackbar or focus change made above.
                DeviceHelper.hideKeyboard(((Activity) presenterInstance.activity));
                Toast.makeText(presenterInstance.activity, R.string.msg_fill_req_field, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; use setPresenter and setReview.
        boolean variableSet = false;
        return variableSet;
    }
}
