package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model of the chat screen (ChatBinding). After a message is written to the chat database the
 * binding asks the store to notify the other side: a seller through chatNotifyAdmin directly, the
 * admin through sendNotification.
 */
public final class ChatViewModel {

    public final ChatActivity activity;

    public ChatViewModel(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Notifies the seller of this chat (merchantId) about an admin message; the store endpoint
     * takes the sender's role, which is "admin" here. storeCode is 1 as in the seller's path.
     */
    public final void sendNotification(String message) {
        ApiClient.getClient().create(MpApiInterface.class)
                .chatNotifyAdmin(message, activity.merchantId, activity.role, 1, SessionHelper.getStoreId(activity))
                .enqueue(notifyCallback);
    }

    /**
     * The notification is best effort: a delivered message is already in the chat database, so
     * only a failed request is reported.
     */
    public Callback<BaseModel> notifyCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, activity);
        }
    };
}
