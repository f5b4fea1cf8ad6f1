/*
 * Handles the remove-from-wishlist item of a product popup: it closes the popup, asks for
 * confirmation and, on yes, removes the product through the API. The change is shown before the
 * request, as productData is unmarked, the animation pauses and the source list is redrawn. A
 * refused or failed request restores the mark and sets the animation to full progress, while
 * success clears the stored item id and rewrites the cached recently viewed entry. inProgress on
 * the owning ProductCartHandler stays true while the request runs.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class ProductCartHandler$3 implements android.view.View.OnClickListener {


    final com.lorvilia.mobikul.handler.ProductCartHandler this$0;
    final View val$view;
    final PopupWindow val$window;
    /**
     * Server id of the wishlist entry to delete, fixed when the listener is built.
     */
    final int val$wishlistItemId;

    public ProductCartHandler$3(com.lorvilia.mobikul.handler.ProductCartHandler productcarthandler, PopupWindow popupwindow, View view, int wishlistItemId)
    {
        super();
        this.this$0 = productcarthandler;
        this.val$window = popupwindow;
        this.val$view = view;
        this.val$wishlistItemId = wishlistItemId;
    }

    @Override
    public final void onClick(View view)
    {
        // The popup closes before the dialog appears, so it stays closed even if the user
        // declines.
        val$window.dismiss();
        AlertHelper.showConfirmAlert(this$0.fragment.getContext(), 3, this$0.fragment.getString(R.string.warning_are_you_sure), this$0.fragment.getString(R.string.question_want_to_remove_this_product_from_whislist), this$0.fragment.getString(R.string.message_yes_remove_it), this$0.fragment.getString(R.string.no), new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {

            @Override
            public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog)
            {
                dialog.dismiss();
                this$0.inProgress = true;
                ((LottieAnimationView)val$view).pauseAnimation();
                // Unmarked before the request so the list redraws without the wishlist mark at
                // once.
                this$0.fragment.productData.setInWishlist(false);
                this$0.refreshAdapter();
                // Sends customer token, store id and entry id; the call runs on an IO thread and
                // the reply is handled on the main thread.
                ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this$0.fragment.getContext()), SessionHelper.getStoreId(this$0.fragment.getContext()), val$wishlistItemId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this$0.fragment.getContext()) {

                    @Override
                    public final void onNext(Object obj)
                    {
                        obj = (BaseModel)obj;
                        super.onNext(obj);
                        // Cleared on any answer, before the result is checked.
                        this$0.inProgress = false;
                        if (((BaseModel) (obj)).isSuccess())
                        {
                            // 0 records that no wishlist entry is stored for this product any
                            // more.
                            this$0.fragment.productData.setWishlistItemId(0);
                            // A detached dialog skips the cache update; otherwise the cached entry
                            // is rewritten with productData as Gson JSON.
                            if (this$0.fragment.getContext() != null)
                            {
                                ((BaseActivity)this$0.fragment.getContext()).offlineCartHelper.updateRecentlyViewed(String.valueOf(SessionHelper.getStoreId(this$0.fragment.getContext())), SessionHelper.getUserKey(this$0.fragment.getContext()), String.valueOf(this$0.fragment.productData.getEntityId()), (new com.google.gson.Gson()).toJson(this$0.fragment.productData));
                                return;
                            }
                        } else
                        {
                            // Refused: the mark is put back, and progress 1.0 shows the animation
                            // at its last frame.
                            this$0.fragment.productData.setInWishlist(true);
                            ((LottieAnimationView)val$view).cancelAnimation();
                            ((LottieAnimationView)val$view).setProgress(1.0F);
                            if (this$0.fragment.getContext() != null)
                            {
                                AlertHelper.showAlert(this$0.fragment.getContext(), 1, this$0.fragment.getString(R.string.something_went_wrong), ((BaseModel) (obj)).getMessage());
                            }
                            // Redraws so the restored mark shows in the list.
                            this$0.refreshAdapter();
                        }
                    }

                    @Override
                    public final void onError(Throwable throwable)
                    {
                        super.onError(throwable);
                        // A failed call gets the same rollback as a refused one, but without the
                        // alert.
                        this$0.inProgress = false;
                        this$0.fragment.productData.setInWishlist(true);
                        ((LottieAnimationView)val$view).cancelAnimation();
                        ((LottieAnimationView)val$view).setProgress(1.0F);
                        this$0.refreshAdapter();
                    }
                });
            }
        }, null);
    }

}
