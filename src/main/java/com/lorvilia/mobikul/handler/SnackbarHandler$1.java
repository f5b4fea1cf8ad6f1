package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.BaseModel;

public final class SnackbarHandler$1 extends ApiSubscriber {


    final com.lorvilia.mobikul.handler.SnackbarHandler this$0;

    @Override
    public final void onNext(Object obj)
    {
        obj = (BaseModel)obj;
        super.onNext(obj);
        // The message is shown for success and failure alike. The step below runs only on success,
        // and it also needs context to be an android.support.v7.app.AppCompatActivity.
        SnackbarUtils.showSnackbar((BaseActivity)this$0.context, ((BaseModel) (obj)).getMessage()).show();
        if (((BaseModel) (obj)).isSuccess())
        {
            ((android.support.v7.app.AppCompatActivity)this$0.context).getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
    }

    public SnackbarHandler$1(com.lorvilia.mobikul.handler.SnackbarHandler snackbarhandler, Context context1)
    {
        super(context1);
        this.this$0 = snackbarhandler;
    }
}
