/*
 * Reacts to a token refresh by waiting ten seconds, then reading the current messaging token and
 * session id and uploading both through the API client. The upload runs on an IO thread and its
 * result is handled on the main thread, where a server-reported error, an unsuccessful HTTP status
 * or a thrown exception is shown as a snackbar. Topic subscriptions for every code in
 * PaymentCodes.appCodes are requested right after the upload is started, without waiting for its
 * result.
 */
package com.lorvilia.mobikul.firebase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvilia.mobikul.BuildConfig;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.MySingleObserver;
import com.lorvilia.mobikul.constants.PaymentCodes;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.UIUtils;
import com.lorvilia.mobikul.model.DefaultResponseModel;

import retrofit2.Response;

/**
 * <h1>Instance ID Service for firebase</h1>
 * A service to handle FCM token refresh
 */
public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {
    /**
     * Method to retrieve updated token
     */
    @Override
    public final void onTokenRefresh() {

        // The Handler is bound to the main looper, so the delayed upload is started from the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sendRegistrationToServer();
            }
        }, 10000);

    }


    /**
     * Send the updated token to server
     */
    private void sendRegistrationToServer() {
        // The token is read here at send time, so the value uploaded is whichever token is current
        // after the delay.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        String sessionId = SessionHelper.getSessionId(this);

        ApiInterface uploadDataInterface = ApiClient.getClient().create(ApiInterface.class);
        // subscribeOn moves the network call off the main thread, and observeOn brings onSuccess
        // back to it for the snackbar calls below.
        uploadDataInterface.uploadTokenData(0, 0, fcmToken, sessionId, "android")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MySingleObserver<Response<DefaultResponseModel>>(FCMInstanceIDListenerService.this) {
            @Override
            public void onSuccess(Response<DefaultResponseModel> defaultResponseModelResponse) {
                try {
                    if (defaultResponseModelResponse.isSuccessful()) {
                        // A null body would throw here and be handled by the catch block below.
                        if (!defaultResponseModelResponse.body().getError()) {
                            // token uploaded, nothing else to do
                        } else {
                            UIUtils.showSnackbar(FCMInstanceIDListenerService.this, defaultResponseModelResponse.body().getErrorMessage());
                        }
                    } else {
                        UIUtils.showSnackbar(FCMInstanceIDListenerService.this, getString(R.string.error_connect_to_internet));
                    }
                } catch (Exception e) {
                    // Debug builds print the stack trace and show the raw exception message, while
                    // release builds show only the generic error string.
                    if (BuildConfig.DEBUG) {
                        e.printStackTrace();
                        UIUtils.showSnackbar(FCMInstanceIDListenerService.this, e.getMessage());
                    } else {
                        UIUtils.showSnackbar(FCMInstanceIDListenerService.this, getString(R.string.error_common_message));
                    }
                }
            }
        });
        // Runs as soon as subscribe returns, so subscriptions are requested even if the upload
        // later fails.
        subscribeToTopics();
    }

    /**
     * Subscribe the user to particular topics
     */
    private static void subscribeToTopics() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();

        for (String code : PaymentCodes.appCodes) {
            // subscribeToTopic strips a deprecated "/topics/" prefix and throws for a null or
            // non-matching name ([a-zA-Z0-9-_.~%]{1,900}), which ends the loop and leaves every
            // later code unsubscribed.
            firebaseMessaging.subscribeToTopic(code);
        }
    }

}
