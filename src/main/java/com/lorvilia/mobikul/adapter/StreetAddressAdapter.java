/*
 * Shows up to four editable street address lines for an address form, and checks that they are
 * filled in. The constructor wraps the given strings in StreetAddressData entries, and the layout
 * and binding class are chosen by whether the context is a NewAddressActivity. Rows 0 to 3 each
 * get their own hint text. getStreetValueAt reads entered values back by index, and
 * validateStreets marks each shown row as valid or invalid and then redraws the list.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.databinding.AddressStreetBaseBinding;
import com.lorvilia.mobikul.databinding.StreetAddressBaseBinding;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

import java.util.ArrayList;
import java.util.List;

public final
class StreetAddressAdapter
        extends RecyclerView.Adapter<StreetAddressAdapter.StreetAddressViewHolder> {

    static final
    class StreetAddressViewHolder
            extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        StreetAddressViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

    }

    private final Context context;
    private final List<StreetAddressData> streets;
    /**
     * The requested number of lines. Exactly this many entries are built, but getItemCount shows
     * no more than four.
     */
    private final int count;

    /**
     * Builds exactly count entries, filling any index past the end of the input list with "". For
     * example, input ["A"] with count 3 gives the values "A", "", and "".
     */
    public StreetAddressAdapter(final Context context, final List<String> streets, final int count) {
        List<StreetAddressData> sAddresses = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            try {
                sAddresses.add(new StreetAddressData(streets.get(i)));
            } catch (IndexOutOfBoundsException ex) {
                sAddresses.add(new StreetAddressData(""));
            }
        }
        this.context = context;
        this.streets = sAddresses;
        this.count = count;
    }

    @Override
    public
    int getItemCount() {
        // at most four street lines are shown
        return count > 4 ? 4 : count;
    }

    /**
     * The instanceof test here must match the one in onBindViewHolder, because each layout
     * produces a different binding class.
     */
    @Override
    public StreetAddressViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        if (context instanceof NewAddressActivity) {
            view = inflater.inflate(R2.Layout.item_new_address_street, parent, false);
        } else {
            view = inflater.inflate(R2.Layout.item_checkout_new_address_street, parent, false);
        }
        return new StreetAddressViewHolder(view);
    }

    @Override
    public
    void onBindViewHolder(final StreetAddressViewHolder h, int position) {
        // The hint is set on the data object rather than on the view, so it travels with the
        // binding. Rows beyond index 3 get no hint, but getItemCount never shows them.
        StreetAddressData street = streets.get(position);
        if (position == 0) {
            street.setStreetHint(context.getString(R2.Strings.rua_av));
        }
        else if (position == 1) {
            street.setStreetHint(context.getString(R2.Strings.numero));
        }
        else if (position == 2) {
            street.setStreetHint(context.getString(R2.Strings.complemento));
        }
        else if (position == 3) {
            street.setStreetHint(context.getString(R2.Strings.bairro));
        }

        if (context instanceof NewAddressActivity) {
            ((AddressStreetBaseBinding) h.binding).setAddress(street);
            ((AddressStreetBaseBinding) h.binding).setStreetIndex(position);
        } else {
            if(position == 0){
                new StringBuilder("onBindViewHolder: ").append(street.isStreetValidated());
            }
            ((StreetAddressBaseBinding) h.binding).setAddress(street);
            ((StreetAddressBaseBinding) h.binding).setIndex(position);
        }
    }

    /**
     * The index can range up to count - 1, which includes entries built but never shown when count
     * is more than 4.
     */
    public
    String getStreetValueAt(int index) {
        return streets.get(index).getStreetValue();
    }


    /**
     * Returns false if any displayed entry is null or empty, but still flags every displayed entry
     * and then redraws so each row can show its state. An empty list returns true.
     */
    public
    boolean validateStreets() {
        boolean result = true;
        for (int i = 0; i < getItemCount(); ++i) {
            // Only null or empty fails, so a value made only of spaces passes. The check covers
            // the first getItemCount entries only.
            if (streets.get(i).getStreetValue() == null || streets.get(i).getStreetValue().isEmpty()) {
                streets.get(i).setStreetValidated(false);
                result = false;
            } else {
                streets.get(i).setStreetValidated(true);
            }
        }

        notifyDataSetChanged();

        return result;
    }
}
