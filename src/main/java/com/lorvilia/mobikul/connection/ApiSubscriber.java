/*
 * Base RxJava observer for API calls. It ties each subscription to the hosting activity and clears
 * the progress alert when a result arrives. onSubscribe adds the Disposable to the BaseActivity's
 * disposables. onNext dismisses the alert through AlertHelper, and onError dismisses it and passes
 * the throwable to NetworkErrorHandler. Subclasses override onNext and call super to keep the
 * dismissal.
 */
package com.lorvilia.mobikul.connection;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;

import io.reactivex.Observer;

/**
 * This class use for subscriber callback.
 *
 * @param <T> Model
 */
public class ApiSubscriber<T extends Object> implements Observer<T>, org.reactivestreams.Subscriber<T> {
    /**
     * The Context.
     */
    @NonNull
    private Context context;

    /**
     * Instantiates a new Api subscriber.
     *
     * @param context the context
     */
    public ApiSubscriber(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final void onSubscribe(@NonNull org.reactivestreams.Subscription s) {
        //Nothing to do here
    }

    @Override
    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
        // If the context is not a BaseActivity, the cast throws, the exception is only printed,
        // and the Disposable is not tracked.
        try {
            ((BaseActivity) context).disposables.add(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(@NonNull T model) {
        AlertHelper.dismissAlert(context);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            AlertHelper.dismissAlert(context);
            NetworkErrorHandler.handleError(e, (BaseActivity) context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        //Nothing to do here
    }
}
