/*
 * Lists currency codes in a RecyclerView and flags the one that matches the session's current
 * currency. Each row uses a ProfileHeaderBinding: the code goes into its email variable and the
 * match result into its loggedIn variable. onBindViewHolder recomputes the flag from SessionHelper
 * on every bind, so a change of session currency shows after the rows are rebound.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ProfileHeaderBinding;
import com.lorvilia.mobikul.handler.PlaceholderHandler;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<String> currencyCodes;

    public CurrencyAdapter(Context context, List<String> currencyCodes) {
        this.context = context;
        this.currencyCodes = currencyCodes;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CurrencyViewHolder(layoutInflater.inflate(R.layout.item_currency, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) holder;
        String currencyCode = currencyCodes.get(position);
        // The context given to the constructor must be a BaseActivity, or this cast throws
        // ClassCastException; its Application is what SessionHelper reads the current code from.
        // String.equals is case-sensitive, so "usd" does not match "USD".
        if (currencyCode.equals(SessionHelper.getCurrencyCode(((BaseActivity) context).getApplication()))) {
            // Both branches set the flag explicitly because a recycled row may still hold the
            // previous row's value.
            currencyViewHolder.binding.setLoggedIn(Boolean.TRUE);
        } else {
            currencyViewHolder.binding.setLoggedIn(Boolean.FALSE);
        }
        currencyViewHolder.binding.setEmail(currencyCode);
        currencyViewHolder.binding.setProfileHandler(new PlaceholderHandler());
        currencyViewHolder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return currencyCodes.size();
    }

    static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        private ProfileHeaderBinding binding;

        private CurrencyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
