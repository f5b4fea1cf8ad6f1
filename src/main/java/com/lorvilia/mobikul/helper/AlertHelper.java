package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseActivity;

/**
 * Class which serves as utility to show different type of alert dialog.
 * Most of the APIs are listed below are static.
 */
public final class AlertHelper {

    /**
     * Shows a progress dialog.
     * @param context
     */
    public static void showProgress(Context context) {
        // The context must be a BaseActivity, or the cast throws. Each call replaces
        // activity.sweetDialog, so dismissAlert reaches only the most recent dialog.
        BaseActivity activity = (BaseActivity) context;
        activity.sweetDialog = new SweetAlertDialog(context, 5);
        activity.sweetDialog.setTitleText(context.getString(R.string.please_wait));
        activity.sweetDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.colorAccent));
        // Not cancelable, so only code such as dismissAlert can close it.
        activity.sweetDialog.setCancelable(false);
        activity.sweetDialog.show();
    }

    /**
     * Shows dialog alert with dynamic type, title, and message.
     * @param context
     * @param type
     * @param title
     * @param message
     */
    public static void showAlert(Context context, int type, String title, String message) {
        BaseActivity activity = (BaseActivity) context;
        activity.sweetDialog = new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(context.getString(R.string.yes));
        activity.sweetDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        // Unlike the progress and confirm dialogs, this one can be closed with the back key.
        activity.sweetDialog.setCancelable(true);
        activity.sweetDialog.show();
        // styleButtons must follow show(). A dialog's views exist only after it is shown, so an
        // earlier findViewById returns null.
        styleButtons(context);
    }

    /**
     * Shows dialog alert and ask user to confirm or cancel something.
     * @param context
     * @param type
     * @param title
     * @param message
     * @param positiveText
     * @param negativeText
     * @param confirmListener
     * @param cancelListener
     */
    public static void showConfirmAlert(Context context,
                                        int type,
                                        String title,
                                        String message,
                                        String positiveText,
                                        String negativeText,
                                        SweetAlertDialog.OnSweetClickListener confirmListener,
                                        SweetAlertDialog.OnSweetClickListener cancelListener) {

        BaseActivity activity = (BaseActivity) context;
        activity.sweetDialog = new SweetAlertDialog(context, type);
        activity.sweetDialog.setTitleText(title);
        activity.sweetDialog.setContentText(message);

        // positiveText and negativeText must not be null. An empty value keeps the dialog's own
        // button text.
        if (!positiveText.isEmpty()) {
            activity.sweetDialog.setConfirmText(positiveText);
        }

        if (!negativeText.isEmpty()) {
            activity.sweetDialog.setCancelText(negativeText);
        }

        // Always assigned, even when null. The cancel listener is replaced only when one is given.
        activity.sweetDialog.setConfirmClickListener(confirmListener);
        if (cancelListener != null) {
            activity.sweetDialog.setCancelClickListener(cancelListener);
        }

        activity.sweetDialog.setCancelable(false);
        activity.sweetDialog.show();

        styleButtons(context);
    }

    /**
     * Apply some custom styles to the button displayed in the dialog.
     * @param context The context.
     */
    private static void styleButtons(Context context) {
        // Margins and padding are raw pixels, not dp, so they look smaller on denser screens.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        buttonParams.setMargins(15, 5, 15, 5);
        BaseActivity activity = (BaseActivity) context;
        activity.sweetDialog.findViewById(R.id.confirm_button).setLayoutParams(buttonParams);
        activity.sweetDialog.findViewById(R.id.confirm_button).setPadding(30, 0, 30, 0);
        activity.sweetDialog.findViewById(R.id.cancel_button).setLayoutParams(buttonParams);
        activity.sweetDialog.findViewById(R.id.cancel_button).setPadding(30, 0, 30, 0);
    }

    /**
     * Dismiss the sweet dialog if its present.
     * @param context
     */
    public static void dismissAlert(Context context) {
        // Any failure, including a context that is not a BaseActivity, is logged instead of
        // thrown.
        try {
            BaseActivity activity = (BaseActivity) context;
            if (activity.sweetDialog != null) {
                activity.sweetDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
