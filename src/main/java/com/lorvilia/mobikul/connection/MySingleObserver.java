package com.lorvilia.mobikul.connection;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvilia.mobikul.activity.BaseActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requests that give exactly one result (Single); the subclass handles onSuccess.
 * Like {@link ApiSubscriber}, the subscription is tracked by the BaseActivity when the context
 * is one, and errors are only printed.
 *
 * @param <T> Model
 */
public abstract class MySingleObserver<T> implements SingleObserver<T> {

    /**
     * The Context.
     */
    @NonNull
    private Context context;

    /**
     * Instantiates a new single observer.
     *
     * @param context the context
     */
    public MySingleObserver(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).disposables.add(d);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }
}
