/*
 * Shows one rating input row per rating type in a RecyclerView and can turn the chosen values into
 * JSON. Each row is bound to its RatingFormData; toJson later reads getSelectedRatingValue() from
 * the same objects, so the values picked in the rows end up in the JSON.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.RatingFormBinding;
import com.lorvilia.mobikul.model.product.RatingFormData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewRatingFormAdapter extends RecyclerView.Adapter<ReviewRatingFormAdapter.RatingFormViewHolder> {

    public final Context context;
    /**
     * Public and held by reference; toJson reads this same list, so it reflects whatever the rows
     * have set on these objects.
     */
    public final List<RatingFormData> ratings;

    public ReviewRatingFormAdapter(Context context, List<RatingFormData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public RatingFormViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RatingFormViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_create_review_rating, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RatingFormViewHolder holder, final int position) {
        RatingFormData ratingFormData = ratings.get(position);
        holder.binding.setRatingForm(ratingFormData);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    static final class RatingFormViewHolder extends RecyclerView.ViewHolder {
        private final RatingFormBinding binding;

        private RatingFormViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Builds a JSON object with one key per rating: the id as text, mapped to its selected value.
     * Two entries with ids 3 and 7 and values 4 and 5 give {"3":4,"7":5}. An empty list gives {}.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        for (int i = 0; i < ratings.size(); i++) {
            try {
                // JSONObject.put replaces an existing key, so when two ratings share an id, the
                // later one in the list wins.
                jsonObject.put(String.valueOf(ratings.get(i).getId()), ratings.get(i).getSelectedRatingValue());
            } catch (JSONException e) {
                // A failing entry is only logged and left out; the loop goes on with the rest.
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
