/*
 * Binds a ProductReview to a review card. setReview stores the review, marks bit 0x1 and requests
 * a rebind. executeBindings snapshots and clears the bits, turns the three ratings into star
 * counts and decimal text, formats the user name and date, and chooses between two view groups.
 * When the review has a summary, the title and price container show and the quality, value and
 * comment containers hide; without a summary the reverse holds.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikulmp.helper.RatingStarHelper;
import com.lorvilia.mobikulmp.model2.ProductReview;
import com.youclub.app.R;

public final class ReviewItemBinding3 extends ReviewBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so mapBindings resolves none of the 15 views by resource id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a new review and 0x2 is set by invalidateAll(). Starting at -1 forces a full first refresh.
   */
  private long dirtyFlags = -1L;

  private final CardView cardView;

  private final TextView titleView;

  private final RatingBar qualityRatingBar;

  private final LinearLayout qualityContainer;

  private final RatingBar valueRatingBar;

  private final LinearLayout valueContainer;

  private final RatingBar priceRatingBar;

  private final TextView customerView;

  private final TextView dateView;

  private final LinearLayout priceContainer;

  private final TextView priceLabelView;

  private final TextView priceView;

  private final TextView ratingLabelView;

  private final TextView commentView;

  private final LinearLayout commentContainer;

  public ReviewItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ReviewItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.qualityRatingBar = (RatingBar) bindings[10];
    this.qualityRatingBar.setTag(null);
    this.qualityContainer = (LinearLayout) bindings[11];
    this.qualityContainer.setTag(null);
    this.valueRatingBar = (RatingBar) bindings[12];
    this.valueRatingBar.setTag(null);
    this.valueContainer = (LinearLayout) bindings[13];
    this.valueContainer.setTag(null);
    this.priceRatingBar = (RatingBar) bindings[14];
    this.priceRatingBar.setTag(null);
    this.customerView = (TextView) bindings[2];
    this.customerView.setTag(null);
    this.dateView = (TextView) bindings[3];
    this.dateView.setTag(null);
    this.priceContainer = (LinearLayout) bindings[4];
    this.priceContainer.setTag(null);
    this.priceLabelView = (TextView) bindings[5];
    this.priceLabelView.setTag(null);
    this.priceView = (TextView) bindings[6];
    this.priceView.setTag(null);
    this.ratingLabelView = (TextView) bindings[7];
    this.ratingLabelView.setTag(null);
    this.commentView = (TextView) bindings[8];
    this.commentView.setTag(null);
    this.commentContainer = (LinearLayout) bindings[9];
    this.commentContainer.setTag(null);
    setRootTag(root);
    // Leaves only 0x2 set, so the first bind refreshes every view even when no review has been
    // set.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void setReview(ProductReview Review) {

    this.review = Review;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // A null review leaves ratings at 0 and texts null. All three bars then show 0, the title and
    // price group hide, and the quality, value and comment containers show.
    ProductReview review = this.review;
    java.lang.String reviewSummary = null;
    int priceRatingStars = 0;
    java.lang.String qualityRatingText = null;
    java.lang.String reviewComment = null;
    int qualityRatingStars = 0;
    int summaryVisibility = 0;
    java.lang.String dateXDate = null;
    java.lang.String priceRatingText = null;
    int ratingVisibility = 0;
    java.lang.String valueRatingText = null;
    int valueRatingStars = 0;
    java.lang.String customerXUserName = null;

    // Either a new review or invalidateAll recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String reviewUserName = null;
            java.lang.String reviewDate = null;

            if (review != null) {
                // ratings above 5 are percentages and are scaled down to five stars
                priceRatingStars = review.priceRating > 5 ? review.priceRating * 5 / 100 : review.priceRating;
                // Ratings above 5 are shown times 0.05 and are not rounded, so 80 gives "4.0".
                qualityRatingText = java.lang.String.valueOf(review.qualityRating > 5 ? review.qualityRating * 0.05 : review.qualityRating);
                // read review.comment
                reviewComment = review.comment;
                // Integer division truncates: 90 gives 450 / 100 = 4 stars, and any value from 6
                // to 19 gives 0 stars.
                qualityRatingStars = review.qualityRating > 5 ? review.qualityRating * 5 / 100 : review.qualityRating;
                // read review.userName
                reviewUserName = review.userName;
                // The conditional mixes a double and an integer, so its type is double and even a
                // rating of 3 is shown as "3.0".
                valueRatingText = java.lang.String.valueOf(review.valueRating > 5 ? review.valueRating * 0.05 : review.valueRating);
                // read review.summary
                reviewSummary = review.summary;
                // read review.date
                reviewDate = review.date;
                // The price rating follows the same rule; for example 60 becomes 60 * 0.05 and is
                // shown as "3.0".
                priceRatingText = java.lang.String.valueOf(review.priceRating > 5 ? review.priceRating * 0.05 : review.priceRating);
                valueRatingStars = review.valueRating > 5 ? review.valueRating * 5 / 100 : review.valueRating;
            }

            // read customerXUserName
            customerXUserName = customerView.getResources().getString(R.string.customer_x, reviewUserName);
            // Both flags are kept because the summary drives two opposite visibilities below.
            boolean reviewSummaryIsNotNull = (reviewSummary) != (null);
            boolean reviewSummaryIsNull = (reviewSummary) == (null);
            // read dateXDate
            dateXDate = dateView.getResources().getString(R.string.date_x, reviewDate);
        // These bits go only into the local copy, which was taken after the field was cleared, so
        // they never make hasPendingBindings report true.
        if((dirtyFlags & 0x3L) != 0) {
            if(reviewSummaryIsNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(reviewSummaryIsNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // The two values are always opposite, so exactly one of the two view groups is
            // visible.
            summaryVisibility = reviewSummaryIsNotNull ? View.VISIBLE : View.GONE;
            ratingVisibility = reviewSummaryIsNull ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, reviewSummary);
        this.titleView.setVisibility(summaryVisibility);
        // The rating bars receive the truncated whole-star counts computed above.
        RatingBarBindingAdapter.setRating(this.qualityRatingBar, qualityRatingStars);
        this.qualityContainer.setVisibility(ratingVisibility);
        RatingBarBindingAdapter.setRating(this.valueRatingBar, valueRatingStars);
        this.valueContainer.setVisibility(ratingVisibility);
        RatingBarBindingAdapter.setRating(this.priceRatingBar, priceRatingStars);
        TextViewBindingAdapter.setText(this.customerView, customerXUserName);
        TextViewBindingAdapter.setText(this.dateView, dateXDate);
        this.priceContainer.setVisibility(summaryVisibility);
        // Each decimal text is set and then passed to a helper that colors the view from it.
        // priceLabelView carries the quality text, priceView the value text and ratingLabelView
        // the price text.
        TextViewBindingAdapter.setText(this.priceLabelView, qualityRatingText);
        RatingStarHelper.applyRatingColor(this.priceLabelView, qualityRatingText);
        TextViewBindingAdapter.setText(this.priceView, valueRatingText);
        RatingStarHelper.applyRatingColor(this.priceView, valueRatingText);
        TextViewBindingAdapter.setText(this.ratingLabelView, priceRatingText);
        RatingStarHelper.applyRatingColor(this.ratingLabelView, priceRatingText);
        TextViewBindingAdapter.setText(this.commentView, reviewComment);
        this.commentContainer.setVisibility(ratingVisibility);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always returns false.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the review variable is accepted; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.review == variableId) {
            setReview((ProductReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
