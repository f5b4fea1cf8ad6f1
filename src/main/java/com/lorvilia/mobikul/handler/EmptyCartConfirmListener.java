/*
 * When the user confirms in a SweetAlert dialog, this listener asks the server to empty the
 * current cart. On success it swaps the cart screen for an empty-bag fragment. The quote id, store
 * id and token come from SessionHelper through the CartHandler's context. The request runs on the
 * io scheduler, and the reply is handled on the main thread. The context must be a CartActivity,
 * because the success path casts it to reach the binding, the fragment manager and the cart count.
 */
package com.lorvilia.mobikul.handler;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class EmptyCartConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final CartHandler handler;

    public EmptyCartConfirmListener(CartHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        // The confirm dialog is closed first, and the progress shown next covers the wait for the
        // reply.
        sweetAlertDialog.dismiss();
        AlertHelper.showProgress(handler.context);
        int quoteId = SessionHelper.getQuoteId(handler.context);
        int storeId = SessionHelper.getStoreId(handler.context);
        String token = SessionHelper.getToken(handler.context);
        ApiClient.getClient().create(ApiInterface.class)
                .emptyCart(0, 0, quoteId, storeId, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(handler.context) {
            @Override
            public void onNext(Object o) {
                BaseModel baseModel = (BaseModel) o;
                super.onNext(baseModel);
                // On success the scroll view is hidden and the badge is set to zero. After that
                // the empty-bag fragment replaces the whole content area.
                if (baseModel.isSuccess()) {
                    ((CartActivity) handler.context).cartBinding.scrollView.setVisibility(View.GONE);
                    ((CartActivity) handler.context).updateCartCount(0);
                    FragmentTransaction transaction = ((CartActivity) handler.context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(android.R.id.content,
                            EmptyFragment.newInstance(R2.Drawable2.ic_vector_empty_cart,
                                    handler.context.getString(R2.Strings.empty_bag),
                                    handler.context.getString(R2.Strings.add_item_to_your_bag_now)),
                            EmptyFragment.class.getSimpleName());
                    // commitAllowingStateLoss lets the swap go through even if the reply arrives
                    // after the activity saved its state, where commit would throw. The swap can
                    // then be lost on restore.
                    transaction.commitAllowingStateLoss();
                } else {
                    // A reply with success false shows a generic alert titled with the cart screen
                    // name, not the server message.
                    AlertHelper.showAlert(handler.context, SweetAlertDialog.ERROR_TYPE, handler.context.getString(R2.Strings.title_activity_cart), handler.context.getString(R2.Strings.something_went_wrong));
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to ApiSubscriber's own handling, and the cart view is left
                // unchanged.
                super.onError(e);
            }
        });
    }
}
