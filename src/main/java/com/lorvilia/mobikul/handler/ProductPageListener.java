package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.adapter.SwatchAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.SwatchData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.OptionAttributes;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;
import com.lorvilia.mobikul.model.product.ProductCustomOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Actions of the product page (ProductFragment): add to cart / buy now / update a cart item,
 * wishlist add, held-button quantity change and the login prompt for guests. The page binding
 * reads the public fields directly; ProductPageListener$5..$12 are its listeners and callbacks.
 */
public final class ProductPageListener {

    public final ProductFragment fragment;
    /**
     * Quantity the held +/- button starts from; the binding sets it from the product's qty.
     */
    public int quantity;
    /**
     * Direction of the held-button repeat, set by the binding before it posts repeatRunnable.
     */
    public boolean isIncrement;
    /**
     * True while a wishlist request waits for its reply; further wishlist taps are ignored.
     */
    public boolean wishlistRequestRunning;
    /**
     * Step interval in ms of repeatRunnable. It speeds up from 200 to 80 while the button is held
     * and goes back to 200 when it is released.
     */
    int repeatDelay = 200;
    /**
     * Built on the constructing thread, so the listener must be created on the UI thread.
     */
    public final Handler repeatHandler = new Handler();
    public final Runnable repeatRunnable = new QuantityRepeater();

    public ProductPageListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Changes the product quantity by one step in the isIncrement direction, then reposts itself
     * until the touch listener removes it. The quantity never goes below 1.
     */
    final class QuantityRepeater implements Runnable {
        @Override
        public void run() {
            if (isIncrement) {
                quantity++;
            } else if (quantity > 1) {
                quantity--;
            }
            fragment.product.setQty(String.valueOf(quantity));
            repeatHandler.postDelayed(this, repeatDelay);
            if (repeatDelay > 80) {
                repeatDelay -= 5;
            }
        }
    }

    /**
     * Stops the held-button repeat; called by the touch listeners on release or cancel.
     */
    final void stopRepeat() {
        repeatHandler.removeCallbacks(repeatRunnable);
        repeatDelay = 200;
    }

    /**
     * Asks a guest to log in. Confirming opens the sign-in page (page 0) for result code 100.
     */
    public void showLoginMessage(String message) {
        Context context = fragment.getContext();
        AlertHelper.showConfirmAlert(context, 0, context.getString(R.string.login), message,
                context.getString(R.string.login), context.getString(R.string.dialog_cancel),
                new LoginRedirectListener(), null);
    }

    final class LoginRedirectListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
        @Override
        public void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
            dialog.dismissWithAnimation();
            Intent intent = new Intent(fragment.getContext(), LoginAndSignUpActivity.class);
            intent.putExtra("selectPage", 0);
            fragment.getActivity().startActivityForResult(intent, 100);
        }
    }

    /**
     * Reads what the buyer chose in the option views that ProductFragment built, as the store's buy
     * request: {"options": {optionId: value or [values]}} for custom options, plus {"super_attribute":
     * {attributeId: optionId}} (configurable), {"bundle_option": {optionId: productId or [productIds]},
     * "bundle_option_qty": {optionId: qty}} (bundle) or {"links": [linkId]} (downloadable). Returns null
     * when a required choice is missing.
     */
    final JSONObject collectProductParams() throws JSONException {
        JSONObject params = new JSONObject();
        CatalogSingleProductData product = fragment.product;
        JSONObject options = new JSONObject();
        for (int i = 0; i < product.getCustomOptions().size(); i++) {
            ProductCustomOption option = product.getCustomOptions().get(i);
            Object value = customOptionValue(option, i);
            if (value != null) {
                options.put(String.valueOf(option.getOptionId()), value);
            } else if (option.getIsRequire() == 1) {
                return null;
            }
        }
        if (options.length() > 0) {
            params.put("options", options);
        }
        if ("bundle".equals(product.getTypeId())) {
            JSONObject bundle = new JSONObject();
            JSONObject bundleQty = new JSONObject();
            for (int i = 0; i < product.getBundleOptions().size(); i++) {
                BundleOption option = product.getBundleOptions().get(i);
                String optionId = String.valueOf(option.getOptionId());
                View optionView = fragment.binding.ratingLayout.findViewWithTag("bundleoption" + i);
                if (option.getType().equals("select")) {
                    String selected = (String) ((Spinner) optionView.findViewById(R.id.dropdown_bundle_option_spinner)).getSelectedItem();
                    if (!selected.isEmpty()) {
                        bundle.put(optionId, selected);
                    }
                } else if (option.getType().equals("radio")) {
                    RadioGroup group = (RadioGroup) optionView.findViewById(R.id.bundle_option_rg);
                    View checked = group.findViewById(group.getCheckedRadioButtonId());
                    // The "None" button is tagged ""; the others with their value's index.
                    if (checked != null && !checked.getTag().toString().isEmpty()) {
                        bundle.put(optionId, option.getOptionValues().get((int) checked.getTag()).getOptionId());
                    }
                } else {
                    JSONArray selected = new JSONArray();
                    for (int j = 0; j < ((ViewGroup) optionView).getChildCount(); j++) {
                        if (((CheckBox) ((ViewGroup) optionView).getChildAt(j)).isChecked()) {
                            selected.put(option.getOptionValues().get(j).getOptionId());
                        }
                    }
                    if (selected.length() > 0) {
                        bundle.put(optionId, selected);
                    }
                }
                if (bundle.has(optionId) && optionView.findViewById(R.id.qty_et) != null) {
                    bundleQty.put(optionId, ((EditText) optionView.findViewById(R.id.qty_et)).getText().toString());
                } else if (!bundle.has(optionId) && option.getRequired() == 1) {
                    return null;
                }
            }
            params.put("bundle_option", bundle);
            params.put("bundle_option_qty", bundleQty);
        }
        if ("downloadable".equals(product.getTypeId())) {
            JSONArray links = new JSONArray();
            for (int i = 0; i < product.getLinks().getLinkData().size(); i++) {
                // Child 0 of ratingLayout is the links title, so link i is child i + 1.
                if (((CheckBox) fragment.binding.ratingLayout.getChildAt(i + 1)).isChecked()) {
                    links.put(product.getLinks().getLinkData().get(i).getId());
                }
            }
            if (links.length() == 0 && product.getLinks().getLinksPurchasedSeparately() == 1) {
                return null;
            }
            params.put("links", links);
        }
        if (!"configurable".equals(product.getTypeId()) || product.getConfigurableData().getAttributes() == null) {
            return params;
        }
        List<OptionAttributes> attributes = product.getConfigurableData().getAttributes();
        JSONObject superAttributes = new JSONObject();
        for (int i = 0; i < attributes.size(); i++) {
            OptionAttributes attribute = attributes.get(i);
            View optionView = fragment.binding.ratingLayout.findViewWithTag("config" + String.valueOf(i));
            String optionId = null;
            if (attribute.getSwatchType().equals("visual") || attribute.getSwatchType().equals("text")) {
                RecyclerView swatchList = (RecyclerView) optionView.findViewById(R.id.configurable_item_rv);
                ArrayList<SwatchData> swatches = ((SwatchAdapter) swatchList.getAdapter()).swatches;
                for (int j = 0; j < swatches.size(); j++) {
                    if (swatches.get(j).isSelected()) {
                        optionId = attribute.getOptions().get(j).getId();
                    }
                }
            } else {
                Spinner spinner = (Spinner) optionView.findViewById(R.id.spinner_configurable_item);
                // The prompt row yields ""; other rows yield the option's index as a string.
                String selectedOption = (String) spinner.getItemAtPosition(spinner.getSelectedItemPosition());
                if (!selectedOption.isEmpty()) {
                    optionId = attribute.getOptions().get(Integer.parseInt(selectedOption)).getId();
                }
            }
            if (optionId == null) {
                return null;
            }
            superAttributes.put(attribute.getId(), optionId);
        }
        params.put("super_attribute", superAttributes);
        return params;
    }

    /**
     * The value of custom option i from the view that ProductFragment tagged i (tagged "date" + i and
     * "time" + i for a date and time), or null when none is given: a text, a value id, a list of value
     * ids (check boxes), a date "dd/MM/yyyy", a time, or the picked file's name.
     */
    final Object customOptionValue(ProductCustomOption option, int i) {
        View optionView = fragment.binding.descriptionLayout.findViewWithTag(i);
        String text;
        switch (option.getType()) {
            case "drop_down": {
                int selected = ((Spinner) optionView).getSelectedItemPosition();
                // Row 0 is the "please select" entry.
                return selected > 0 ? option.getOptionValues().get(selected - 1).getOptionTypeId() : null;
            }
            case "radio": {
                View checked = optionView.findViewById(((RadioGroup) optionView).getCheckedRadioButtonId());
                // The "None" button is tagged "".
                text = checked == null ? "" : checked.getTag().toString();
                break;
            }
            case "checkbox":
            case "multiple": {
                JSONArray values = new JSONArray();
                for (int j = 0; j < ((ViewGroup) optionView).getChildCount(); j++) {
                    if (((CheckBox) ((ViewGroup) optionView).getChildAt(j)).isChecked()) {
                        values.put(((ViewGroup) optionView).getChildAt(j).getTag());
                    }
                }
                return values.length() > 0 ? values : null;
            }
            case "date":
                text = ((EditText) optionView.findViewById(R.id.dateET)).getText().toString();
                break;
            case "time":
                text = ((EditText) optionView.findViewById(R.id.timeET)).getText().toString();
                break;
            case "date_time":
                text = ((EditText) fragment.binding.descriptionLayout.findViewWithTag("date" + i).findViewById(R.id.dateET)).getText()
                        + " " + ((EditText) fragment.binding.descriptionLayout.findViewWithTag("time" + i).findViewById(R.id.timeET)).getText();
                break;
            case "file":
                text = fragment.imageUris.containsKey(i) ? fragment.imageUris.get(i).getLastPathSegment() : "";
                break;
            default:
                text = ((EditText) optionView).getText().toString();
                break;
        }
        return text.trim().isEmpty() ? null : text.trim();
    }

    /**
     * Quantity typed on the page; an empty field counts as 1.
     */
    final int selectedQty() {
        String qty = fragment.product.getQty();
        return (qty == null || qty.isEmpty()) ? 1 : Integer.parseInt(qty);
    }

    /**
     * Adds the product with its chosen options to the cart. addOnly true only adds it (add-to-cart
     * buttons); false is "buy now", which opens the cart after a successful add. In edit mode
     * (opened from the cart) the cart item is updated instead and the page is closed.
     */
    public void addToCart(View view, boolean addOnly) {
        final Context context = fragment.getContext();
        final CatalogSingleProductData product = fragment.product;
        JSONObject params;
        try {
            params = collectProductParams();
        } catch (JSONException e) {
            e.printStackTrace();
            params = new JSONObject();
        }
        if (params == null) {
            ToastUtils.showToast(context, context.getString(R.string.you_need_choose_options_for_your_item), Toast.LENGTH_SHORT);
            return;
        }
        int qty = selectedQty();
        // The picked image of each file option goes along as the part "options_ID_file" (the
        // cropped file, as JPEG); its name is the option's value in params.
        List<MultipartBody.Part> files = new ArrayList<>();
        for (Map.Entry<Integer, Uri> image : fragment.imageUris.entrySet()) {
            Bitmap bitmap = BitmapFactory.decodeFile(image.getValue().getPath());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            files.add(MultipartBody.Part.createFormData("options_" + product.getCustomOptions().get(image.getKey()).getOptionId() + "_file",
                    image.getValue().getLastPathSegment(), RequestBody.create(MediaType.parse("image/*"), stream.toByteArray())));
        }
        AnalyticsLogger.logAddToCart(context, product.getId(), product.getName());
        AlertHelper.showProgress(context);
        if (fragment.editMode) {
            // Same argument order as addToCart2 (it ends up in the same request parts), plus the
            // cart item being edited.
            ApiRequests.updateProduct(SessionHelper.getStoreId(context), product.getId(), qty, params, new JSONArray(),
                    SessionHelper.getQuoteId(context), SessionHelper.getCustomerToken(context), files, fragment.itemId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CartResponseSubscriber(context, false, true));
        } else {
            ApiRequests.addToCart2(SessionHelper.getStoreId(context), product.getId(), qty, params, new JSONArray(),
                    SessionHelper.getQuoteId(context), SessionHelper.getCustomerToken(context), files)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CartResponseSubscriber(context, !addOnly, false));
        }
    }

    /**
     * Reply of an add-to-cart or cart-item update: stores a new quote id, updates the cart badge,
     * then opens the cart (buy now) or closes the page (edit mode).
     */
    final class CartResponseSubscriber extends ApiSubscriber {
        final boolean openCart;
        final boolean closePage;

        CartResponseSubscriber(Context context, boolean openCart, boolean closePage) {
            super(context);
            this.openCart = openCart;
            this.closePage = closePage;
        }

        @Override
        public void onNext(Object result) {
            ProductAddToCartResponse response = (ProductAddToCartResponse) result;
            super.onNext(response);
            Context context = fragment.getContext();
            // Replies that arrive after the page has detached are ignored.
            if (context == null) {
                return;
            }
            if (response.getSuccess()) {
                ToastUtils.showToast(context, response.getMessage(), Toast.LENGTH_SHORT);
                // A reply quote id of 0 leaves the stored quote id unchanged.
                if (response.getQuoteId() != 0) {
                    SessionHelper.setQuoteId(context, response.getQuoteId());
                }
                ((BaseActivity) context).updateCartCount(response.getCartCount());
                if (openCart) {
                    context.startActivity(new Intent(context, CartActivity.class));
                } else if (closePage) {
                    fragment.getActivity().finish();
                }
            } else {
                AlertHelper.showAlert(context, 1, fragment.product.getName(), response.getMessage());
            }
        }
    }

    /**
     * Adds the product with its chosen options to the wishlist. view must be the wishlist
     * LottieAnimationView; it plays now and is reset to the start frame if the add fails.
     */
    public void addToWishlist(View view) {
        Context context = fragment.getContext();
        CatalogSingleProductData product = fragment.product;
        JSONObject params;
        try {
            params = collectProductParams();
        } catch (JSONException e) {
            e.printStackTrace();
            params = null;
        }
        if (params == null) {
            // Options not (all) chosen: the product is added without them.
            params = new JSONObject();
        }
        wishlistRequestRunning = true;
        ((LottieAnimationView) view).playAnimation();
        AnalyticsLogger.logAddToWishlist(context, product.getId(), product.getName());
        ApiRequests.addToWishlist(SessionHelper.getStoreId(context), product.getId(), SessionHelper.getCustomerToken(context),
                params, selectedQty(), null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WishlistAddSubscriber(context, view));
    }

    final class WishlistAddSubscriber extends ApiSubscriber {
        final View view;

        WishlistAddSubscriber(Context context, View view) {
            super(context);
            this.view = view;
        }

        @Override
        public void onNext(Object result) {
            CatalogProductAddToWishlistResponse response = (CatalogProductAddToWishlistResponse) result;
            super.onNext(response);
            wishlistRequestRunning = false;
            if (response.isSuccess()) {
                fragment.product.setIsInWishlist(true);
                fragment.product.setWishlistItemId(response.getItemId());
            } else {
                ((LottieAnimationView) view).cancelAnimation();
                ((LottieAnimationView) view).setProgress(0.0F);
                if (fragment.getContext() != null) {
                    AlertHelper.showAlert(fragment.getContext(), 1, fragment.product.getName(), response.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            wishlistRequestRunning = false;
            ((LottieAnimationView) view).cancelAnimation();
            ((LottieAnimationView) view).setProgress(0.0F);
        }
    }
}
