/*
 * Shows one catalog product: it requests the product's data on a background thread, and when the
 * request fails it shows a cached JSON copy of the same product. showProductData then builds the
 * page by adding views to the binding's layouts for custom options and for bundle, grouped,
 * downloadable or configurable product types. Those views are found again later by their tags (the
 * option index, "config"+i, "bundleoption"+i, "date"+i, "time"+i), so the builders and updatePrice
 * must tag views the same way. Almost every user change ends in updatePrice, which recomputes the
 * price from the product and from the current state of the views. Configurable attributes form a
 * chain in which choosing attribute i refills attribute i+1 and resets the later drop-downs.
 */
package com.lorvilia.mobikul.fragment2;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.AdditionalInfoAdapter;
import com.lorvilia.mobikul.adapter.ImageGalleryPagerAdapter;
import com.lorvilia.mobikul.adapter.ProductGridAdapter;
import com.lorvilia.mobikul.adapter.ProductRatingAdapter;
import com.lorvilia.mobikul.adapter.RelatedProductAdapter;
import com.lorvilia.mobikul.adapter.SwatchAdapter;
import com.lorvilia.mobikul.adapter.TierPriceAdapter;
import com.lorvilia.mobikul.adapter.UpsellProductAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.CatalogProductBinding2;
import com.lorvilia.mobikul.handler.ProductPageListener;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.FileDownloader;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.SwatchData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;
import com.lorvilia.mobikul.model.product.ProductCustomOptionValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductFragment extends Fragment {

    /**
     * Assigned in onCreateView, so every method that touches views assumes onCreateView has
     * already run.
     */
    public CatalogProductBinding2 binding;

    /**
     * Created in showProductData from the related-product list and exposed for other classes.
     */
    public RelatedProductAdapter relatedAdapter;

    /**
     * Created in showProductData from the upsell list and exposed like relatedAdapter.
     */
    public UpsellProductAdapter upsellAdapter;

    /**
     * Created in onActivityCreated before the request is sent, because onNext and cacheProductPage
     * both serialize product with it.
     */
    public Gson gson;

    /**
     * Stays null until a successful response or a cached copy arrives; cacheProductPage tests for
     * null to decide whether to defer.
     */
    public CatalogSingleProductData product;

    /**
     * Read from the arguments; used as the API product id and as the key for the cached response
     * and the recently viewed entry.
     */
    private int productId;
    /**
     * Replaced each time the gallery is rebuilt: once with a placeholder, then in showProductData,
     * then in updateImages.
     */
    private ImageGalleryPagerAdapter imageAdapter;
    private boolean firstLoad = true;

    /**
     * Filled from the arguments only in edit mode; otherwise it stays 0.
     */
    public int itemId = 0;
    /**
     * When true, the add-to-cart and action layouts are hidden and the buy and review buttons read
     * as cart-update actions.
     */
    public boolean editMode = false;
    /**
     * Set by cacheProductPage when it is called before product has loaded; onNext checks it and
     * runs cacheProductPage again once data is present.
     */
    public boolean pendingLoad = false;
    /**
     * Maps a file option's index to the URI of the cropped image chosen for it; onActivityResult
     * fills it.
     */
    public HashMap<Integer, Uri> imageUris = new HashMap<>();
    /**
     * Index of the file option whose browse button was tapped last. It is set before the picker
     * opens and read when the result comes back, so only one pick can be pending at a time.
     */
    int customImageIndex = 0;

    /**
     * Packs the arguments under the keys that onActivityCreated reads back; the edit flag is
     * stored under "editProduct", not under the parameter's name.
     */
    public static ProductFragment newInstance(int productId, boolean isEditMode, int itemId,
                                              String productName, String dominantColor) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        args.putString("productName", productName);
        args.putString("dominantColor", dominantColor);
        args.putBoolean("editProduct", isEditMode);
        args.putInt("itemId", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout without attaching it to the container and keeps the binding for the
     * other methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R2.Layout.fragment_product, container, false);
        return binding.getRoot();
    }

    /**
     * Configures the description WebView, shows a placeholder gallery and sets the edit-mode
     * labels, then starts the product request; every later step of page building runs from the
     * request's callbacks.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // JavaScript, automatic image loading and DOM storage are turned on so the product
        // description HTML can render fully.
        WebSettings webSettings = binding.descriptionWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Every link tapped in the description is handed to an external ACTION_VIEW activity
        // instead of being loaded in the WebView.
        binding.descriptionWebView.setWebViewClient(new WebViewClient() {
            // Returning true tells the WebView not to load the URL itself. If no app can handle
            // it, the exception is printed and the tap does nothing.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // A default WebChromeClient is set so the WebView handles browser UI events such as
        // JavaScript dialogs.
        binding.descriptionWebView.setWebChromeClient(new WebChromeClient());
        // The loading state stays on until onNext or onError turns it off.
        binding.setLoading(true);
        gson = new Gson();
        // Missing arguments fall back to id 0 and edit mode off.
        productId = getArguments().getInt("productId", 0);
        editMode = getArguments().getBoolean("editProduct", false);
        binding.setProductName(getArguments().getString("productName", ""));

        // One gallery entry that carries only the dominant colour is shown while the request runs;
        // showProductData replaces it with the real gallery.
        ArrayList<ImageGalleryData> tempImages = new ArrayList<>();
        ImageGalleryData productImage = new ImageGalleryData();
        productImage.setDominantColor(getArguments().getString("dominantColor", ""));
        tempImages.add(productImage);

        imageAdapter = new ImageGalleryPagerAdapter(getContext(), getArguments().getString("productName", ""), tempImages);

        binding.viewPager.setAdapter(imageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // For the "ar" language code the tab strip is turned 180 degrees about the Y axis so that
        // it reads in mirrored order.
        if (SessionHelper.getLanguageCode(getContext()).equals("ar")) {
            binding.tabLayout.setRotationY(180f);
        }

        // The same relabelling is repeated in showProductData, because that method first resets
        // buyButton's text.
        if (editMode) {
            itemId = getArguments().getInt("itemId", 0);
            binding.addToCartLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.buyButton.setText(getString(R2.Strings.update_cart));
            binding.addReviewButton.setText(getString(R2.Strings.update_cart));
        }


        // Sends the product request with the store, screen width, customer, token and currency
        // taken from the session. Work runs on the io scheduler and results are delivered on the
        // main thread, so the callbacks may touch views directly.
        ApiClient.getClient().create(ApiInterface.class)
                .getCatalogSingleProductData(0, 0, SessionHelper.getStoreId(getContext()), productId, DeviceHelper.getScreenWidth(),
                        SessionHelper.getCustomerId(getContext()), SessionHelper.getCustomerToken(getContext()), SessionHelper.getCurrencyCode(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CatalogSingleProductData>(getContext()) {
                    // Handles a completed response. Only a successful one is stored and rendered;
                    // a "disabled" product shows a toast and is removed from recently viewed, and
                    // any other failure only hides the loading state.
                    @Override
                    public void onNext(CatalogSingleProductData response) {
                        super.onNext(response);
                        // The loading state is cleared before success is checked, so it disappears
                        // even for a failed response.
                        binding.setLoading(false);
                        if (response.isSuccess()) {
                            product = response;
                            // The price pattern and precision are stored in the session here, and
                            // updatePrice reads them from there. Any price update must therefore
                            // come after a successful response.
                            SessionHelper.setPriceFormat(getContext(), product.getPriceFormat().getPattern(), product.getPriceFormat().getPrecision());
                            // This honours a cacheProductPage call that came before the data
                            // existed; pendingLoad is not reset here.
                            if (pendingLoad) {
                                cacheProductPage();
                            }
                            // The response is serialized again so it can be saved as the offline
                            // copy under this product id; onError reads that copy back.
                            String productJson = gson.toJson(product);
                            if (getContext() != null && NetworkErrorHandler.isOfflineModeEnabled(getContext())) {
                                ((NewProductActivity) getContext()).offlineCartHelper
                                        .saveOfflineResponse("mobikulhttp/catalog/productPageData", productJson, String.valueOf(productId));
                            }
                            // Rendering comes last, after the product is stored and the price
                            // format is saved.
                            showProductData();
                        } else if (getContext() != null && response.getMessage().equals("disabled")) {
                            ToastUtils.showToast(getContext(), getString(R2.Strings.product_disabled), Toast.LENGTH_LONG);
                            ((NewProductActivity) getContext()).offlineCartHelper.removeRecentlyViewed(String.valueOf(productId));
                        }
                    }

                    // On a network or parse error the cached response for this product is used
                    // when one exists. Without one, ApiSubscriber's default error handling runs.
                    @Override
                    public void onError(Throwable e) {
                        binding.setLoading(false);
                        // With no context, onError only hides the loading state, because the
                        // offline helper is reached through the host activity.
                        if (getContext() != null) {
                            Cursor offCursor = ((NewProductActivity) getContext()).offlineCartHelper.getOfflineResponse("mobikulhttp/catalog/productPageData",
                                    String.valueOf(productId));
                            // A null cursor and an empty cursor are treated alike: neither holds a
                            // cached copy.
                            if (offCursor == null || offCursor.getCount() == 0) {
                                super.onError(e);
                            } else {
                                // Column 0 of the first row holds the JSON saved by onNext; it is
                                // parsed with the activity's Gson instance.
                                offCursor.moveToFirst();
                                product = ((NewProductActivity) getContext()).gson.fromJson(offCursor.getString(0),
                                        CatalogSingleProductData.class);
                                showProductData();
                            }
                            // The cursor is closed on both paths once the row has been read.
                            if (offCursor != null) {
                                offCursor.close();
                            }

                        }
                    }
                });

    }

    /**
     * Renders the loaded product. It binds the data, rebuilds the gallery and lists, adds the
     * custom option views and the views for the product type, and fills the recently viewed strip.
     * It must run only once product is set, and it adds views without removing older ones.
     */
    private void showProductData() {
        binding.setProduct(product);
        binding.setHandler(new ProductPageListener(ProductFragment.this));
        // Pending bindings are applied at once, so the bound views are up to date before the
        // manual changes below.
        binding.executePendingBindings();

        // These labels overwrite any text set by the binding; edit mode then replaces the buy
        // button text again.
        binding.stockText.setText(getString(R2.Strings.floating_add_to_cart));
        binding.buyButton.setText(getString(R2.Strings.floating_product_page_buy_now));

        if (editMode) {
            binding.buyButton.setText(getString(R2.Strings.update_cart));
            binding.addReviewButton.setText(getString(R2.Strings.update_cart));
        }

        // The tab indicator only appears for more than one image; tabContainer is never hidden
        // again here.
        if (product.getImageGallery().size() > 1) {
            binding.tabContainer.setVisibility(View.VISIBLE);
        }

        // The placeholder adapter is replaced with the product's real gallery, and the tabs are
        // linked to the new adapter.
        imageAdapter = new ImageGalleryPagerAdapter(getContext(), product.getName(),
                product.getImageGallery());
        binding.viewPager.setAdapter(imageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // Seller ratings fill crossSellRecycler only when the list is non-null and non-empty.
        // Nested scrolling is off so the list scrolls with the page.
        if (product.getSellerRating() != null && product.getSellerRating().size() > 0) {
            binding.crossSellRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.crossSellRecycler.setAdapter(new ProductRatingAdapter(getContext(), product.getSellerRating()));
            binding.crossSellRecycler.setNestedScrollingEnabled(false);
        }

        // galleryRecycler shows the tier price rows.
        binding.galleryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.galleryRecycler.setAdapter(new TierPriceAdapter(getContext(), product.getTierPrices()));

        // Custom options are built only for an available product. Each option adds a title line
        // and then its input view to descriptionLayout, in option order.
        if (product.getCustomOptions().size() != 0 && product.getIsAvailable()) {
            // The outer try covers the whole loop, so an exception outside the inner try blocks
            // stops the remaining options from being built.
            try {
                for (int i = 0; i < product.getCustomOptions().size(); i++) {
                    try {
                        Spannable optionTitle;
                        optionTitle = new SpannableString(product.getCustomOptions().get(i).getTitle());
                        // The title is coloured with a span rather than setTextColor, so the price
                        // suffix and star added next can carry their own colours.
                        int getColorAgain = ContextCompat.getColor(getContext(), R2.Color2.dark_text_color);
                        optionTitle.setSpan(new ForegroundColorSpan(getColorAgain), 0, optionTitle.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        TextView optionTitleTV = new TextView(getContext());
                        optionTitleTV.setTextSize(16);
                        optionTitleTV.setText(optionTitle);
                        // The first title gets 10px top padding and later ones 30px, to separate
                        // options from one another.
                        if (i == 0) {
                            optionTitleTV.setPadding(0, 10, 0, 10);
                        } else {
                            optionTitleTV.setPadding(0, 30, 0, 10);
                        }
                        Spannable optionPrice = new SpannableString("");
                        // A price suffix is added only when the option's unformatted price is
                        // non-zero.
                        if (product.getCustomOptions().get(i).getUnformatedDefaultPrice() != 0.0) {
                            String priceType = product.getCustomOptions().get(i).getFormatedDefaultPrice();
                            // Any price type other than "fixed" is treated as a percentage of the
                            // product's final price. Example: final price 200 and value 15 give
                            // 30; with pattern "$%s" and precision 2 the suffix is "  (+$30.00)".
                            if (!(product.getCustomOptions().get(i).getPriceType().equals("fixed"))) {
                                Double optionPriceAmount = (product.getFinalPrice() * product.getCustomOptions().get(i)
                                        .getUnformatedDefaultPrice()) / 100;
                                priceType = "  (+" + product.getPriceFormat().getPattern().replaceAll("%s", String.format("%." + product.getPriceFormat().getPrecision()
                                        + "f", optionPriceAmount)) + ")";
                            } else {
                                priceType = "  (+" + priceType + ")";
                            }
                            optionPrice = new SpannableString(priceType);
                        }
                        optionPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R2.Color2.colorAccent)), 0, optionPrice.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        optionTitleTV.append(optionPrice);

                        // A red star marks required options.
                        if (product.getCustomOptions().get(i).getIsRequire() == 1) {
                            Spannable required = new SpannableString("*");
                            required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            optionTitleTV.append(required);
                        }
                        // The title line is added before the input view, so each option appears as
                        // a title followed by its control.
                        binding.descriptionLayout.addView(optionTitleTV);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Unknown option types add only their title line and no input.
                    switch (product.getCustomOptions().get(i).getType()) {
                        case "field":
                        case "area":
                            try {
                                // A single-line text input for "field" and "area" options.
                                EditText customOptionQty = new EditText(getContext());
                                customOptionQty.setSingleLine();
                                // updatePrice finds this input with findViewWithTag(i). Every
                                // option's top-level view carries its own integer index, so the
                                // tags stay unique per option.
                                customOptionQty.setTag(i);
                                customOptionQty.setTextSize(14);

                                // Each edit recomputes the price, so filling or clearing the text
                                // adds or removes the option's price.
                                customOptionQty.addTextChangedListener(new RefreshOnTextChangeWatcher());

                                binding.descriptionLayout.addView(customOptionQty);
                                // The maximum character count appears only as a hint line; the
                                // value "0" hides it.
                                if (!(product.getCustomOptions().get(i).getMaxCharacters().equals("0"))) {
                                    TextView remainingCharTV = new TextView(getContext());
                                    remainingCharTV.setTextColor(ContextCompat.getColor(getContext(),
                                            R2.Color2.text_color_light));
                                    remainingCharTV.setTextSize(12);
                                    remainingCharTV.setText(getString(R2.Strings.maximum_number_of_characters_));
                                    remainingCharTV.append(" " + product.getCustomOptions().get(i).getMaxCharacters());
                                    binding.descriptionLayout.addView(remainingCharTV);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "file":
                            try {
                                // The file row is tagged with i so updatePrice and
                                // onActivityResult can reach its fileSelectedTV. updatePrice
                                // counts the option as chosen once that text differs from the
                                // no_file_selected string, so the layout's default text has to
                                // equal that string.
                                View customFileOption = getActivity().getLayoutInflater().inflate(R2.Layout.custom_option_file_view, binding.descriptionLayout, false);
                                customFileOption.setTag(i);
                                TextView fileSelected = (TextView) customFileOption.findViewById(R2.Id.fileSelectedTV);
                                // The file name view gets its own "fileName"+i tag, a string,
                                // which keeps it apart from the integer tag on the row.
                                fileSelected.setTag("fileName" + i);

                                Button browseButton = (Button) customFileOption.findViewById(R2.Id.browseButton);
                                browseButton.setTag(i);
                                // The listener stores index i, so the cropped image is saved for
                                // this option.
                                browseButton.setOnClickListener(new StoragePermissionOnClickListener(i));
                                binding.descriptionLayout.addView(customFileOption);
                                // The allowed extensions are shown in bold through Html.fromHtml;
                                // the hint is skipped when the value is the literal string "null".
                                String fileExtensions = " <b>" + product.getCustomOptions().get(i).getFileExtension() + "</b>";
                                if (!(product.getCustomOptions().get(i).getFileExtension().equals("null"))) {
                                    TextView fileExtensionTV = new TextView(getContext());
                                    fileExtensionTV.setTextSize(14);
                                    fileExtensionTV.setTextColor(ContextCompat.getColor(getContext(),
                                            R2.Color2.text_color_light));
                                    fileExtensionTV.setText(Html.fromHtml(getResources().getString(R2.Strings.allowed_file_extensions_to_upload_) + fileExtensions));
                                    fileExtensionTV.setPadding(0, 2, 0, 2);
                                    binding.descriptionLayout.addView(fileExtensionTV);
                                }
                                // Width and height limits appear only when they are not "0"; each
                                // adds its own hint line.
                                if (!(product.getCustomOptions().get(i).getImageSizeX().equals("0"))) {
                                    TextView maxImageWidth = new TextView(getContext());
                                    maxImageWidth.setPadding(0, 2, 0, 2);
                                    maxImageWidth.setTextSize(14);
                                    maxImageWidth.setTextColor(ContextCompat.getColor(getContext(), R2.Color2.text_color_light));
                                    String xWidth = "<b>" + product.getCustomOptions().get(i).getImageSizeX() + "</b>";
                                    maxImageWidth.setText(Html.fromHtml(getResources().getString(R2.Strings.maximum_image_width) + xWidth));
                                    binding.descriptionLayout.addView(maxImageWidth);
                                }
                                if (!(product.getCustomOptions().get(i).getImageSizeY().equals("0"))) {
                                    TextView maxImageHeight = new TextView(getContext());
                                    maxImageHeight.setPadding(0, 2, 0, 2);
                                    maxImageHeight.setTextSize(14);
                                    maxImageHeight.setTextColor(ContextCompat.getColor(getContext(), R2.Color2.text_color_light));
                                    String yheight = "<b>" + product.getCustomOptions().get(i).getImageSizeY() + "</b>";
                                    maxImageHeight.setText(Html.fromHtml(getResources().getString(R2.Strings.maximum_image_height) + yheight));
                                    binding.descriptionLayout.addView(maxImageHeight);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "drop_down":
                            addDropDownOption(i);
                            break;
                        case "radio":
                            addRadioOption(i);
                            break;
                        case "checkbox":
                        case "multiple":
                            addCheckboxOption(i);
                            break;
                        // Each date option has its own Calendar. The date listener writes into it
                        // and the click listener reads from it, so the picker reopens on the date
                        // chosen last.
                        case "date":
                            try {
                                final Calendar myCalendar = Calendar.getInstance();
                                View customDateOption = getActivity().getLayoutInflater().inflate(R2.Layout.custom_option_date_view, binding.descriptionLayout, false);
                                customDateOption.setTag(i);
                                final EditText dateET = (EditText) customDateOption.findViewById(R2.Id.dateET);
                                Button resetBtn = (Button) customDateOption.findViewById(R2.Id.resetBtn);
                                resetBtn.setTag(i);
                                // The reset button is tagged with i, which is also the row's tag,
                                // and ClearDateOnClickListener finds the row through it.
                                resetBtn.setOnClickListener(new ClearDateOnClickListener());

                                // This listener writes the chosen date into the field as
                                // dd/MM/yyyy and recomputes the price.
                                final DatePickerDialog.OnDateSetListener date = new DatePickerOnDateSetListener2(myCalendar, dateET);

                                dateET.setOnClickListener(new ShowDatePickerOnClickListener(myCalendar, date));

                                binding.descriptionLayout.addView(customDateOption);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // A time-only option; the picker opens at the current time and the reset
                        // button clears the field through the row tag i.
                        case "time":
                            try {
                                View customTimeOption = getActivity().getLayoutInflater().inflate(R2.Layout.custom_option_time_view, binding.descriptionLayout, false);
                                customTimeOption.setTag(i);
                                EditText timeET = (EditText) customTimeOption.findViewById(R2.Id.timeET);
                                Button resetBtn = (Button) customTimeOption.findViewById(R2.Id.resetBtn);
                                resetBtn.setTag(i);
                                resetBtn.setOnClickListener(new ClearTimeOnClickListener());
                                timeET.setOnClickListener(new ShowTimePickerOnClickListener(timeET));
                                binding.descriptionLayout.addView(customTimeOption);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // A date-and-time option built from the date layout tagged "date"+i, with
                        // its own reset button hidden, and the time layout tagged "time"+i, whose
                        // reset button clears both fields.
                        case "date_time":
                            try {
                                View customDateTimeOption = getActivity().getLayoutInflater().inflate(R2.Layout.custom_option_date_view, binding.descriptionLayout, false);
                                customDateTimeOption.setTag("date" + i);
                                customDateTimeOption.findViewById(R2.Id.resetBtn).setVisibility(View.GONE);
                                final Calendar myCalendar = Calendar.getInstance();
                                EditText dateET = (EditText) customDateTimeOption.findViewById(R2.Id.dateET);
                                binding.descriptionLayout.addView(customDateTimeOption);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 5, 0, 0);

                                // The time row gets a 5px top margin to separate it from the date
                                // row.
                                View customTimeOption = getActivity().getLayoutInflater().inflate(R2.Layout.custom_option_time_view, binding.descriptionLayout, false);
                                customTimeOption.setTag("time" + i);
                                customTimeOption.setLayoutParams(params);

                                LinearLayout hiddenLayout = new LinearLayout(getContext());
                                hiddenLayout.setOrientation(LinearLayout.HORIZONTAL);

                                final EditText timeET = (EditText) customTimeOption.findViewById(R2.Id.timeET);
                                Button resetBtn = (Button) customTimeOption.findViewById(R2.Id.resetBtn);
                                // The integer tag i lets ClearDateTimeOnClickListener rebuild the
                                // "date"+i and "time"+i tags of both rows.
                                resetBtn.setTag(i);

                                // Setting a date also clears the time field, so a time is always
                                // chosen after its date.
                                final DatePickerDialog.OnDateSetListener date = new DatePickerOnDateSetListener(myCalendar, dateET, timeET);

                                dateET.setOnClickListener(new ShowDatePickerDialogOnClickListener(myCalendar, date));
                                resetBtn.setOnClickListener(new ClearDateTimeOnClickListener());
                                // Tapping the time field while the date is empty opens the date
                                // picker instead of the time picker.
                                timeET.setOnClickListener(new ShowTimePickerWithDateOnClickListener(timeET, dateET, date, myCalendar));

                                binding.descriptionLayout.addView(hiddenLayout);
                                binding.descriptionLayout.addView(customTimeOption);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each product type adds its own controls to ratingLayout; a simple product adds none.
        switch (product.getTypeId()) {
            case "bundle":
                addBundleOptions();
                break;
            case "grouped":
                addGroupedProducts();
                break;
            case "downloadable":
                addDownloadableLinks();
                break;
            case "configurable":
                addConfigurableOptions();
                break;
        }

        // For a wishlisted product the animation jumps to its end state (progress 1).
        if (product.getIsInWishlist()) {
            binding.loadingAnimation.setProgress(1);
        }

        // Additional information rows go into mediaRecycler. Related products go into
        // upsellRecycler and upsell products into thumbRecycler, so the list names differ from the
        // views they fill.
        binding.mediaRecycler.setAdapter(new AdditionalInfoAdapter(getContext(),
                product.getAdditionalInformation()));
        ArrayList<ProductData> relatedList = product.getRelatedProductListData();

        relatedAdapter = new RelatedProductAdapter(ProductFragment.this, relatedList);
        binding.upsellRecycler.setAdapter(relatedAdapter);

        ArrayList<ProductData> upsellList = product.getUpsellProductListData();

        upsellAdapter = new UpsellProductAdapter(ProductFragment.this, upsellList);
        binding.thumbRecycler.setAdapter(upsellAdapter);

        // The recently viewed list for this store and currency is read twice, once to check its
        // size and once to fill the adapter.
        String arr = String.valueOf(SessionHelper.getStoreId(getContext()));

        // The strip and bottomBar appear only with more than one recently viewed entry; the
        // adapter is also given the current product's id.
        if (((BaseActivity) getContext()).offlineCartHelper.getRecentlyViewedProducts(arr,
                SessionHelper.getCurrencyCode(getContext())).size() > 1) {
            ProductGridAdapter sadapter = new ProductGridAdapter(getContext(), product.getId(),
                    ((BaseActivity) getContext()).offlineCartHelper.getRecentlyViewedProducts(String.valueOf(SessionHelper.getStoreId(getContext())), SessionHelper.getCurrencyCode(getContext())));
            binding.reviewRecycler.setAdapter(sadapter);
            binding.bottomBar.setVisibility(View.VISIBLE);
        } else {
            binding.bottomBar.setVisibility(View.GONE);
        }

        // Scrolling toggles the floating buy button and stock text.
        binding.scrollView.setOnScrollChangeListener(new ScrollVisibilityListener());
    }

    /**
     * Adds one title per bundle option to ratingLayout, followed by controls chosen by type:
     * "select" gives a drop-down, "radio" gives radio buttons, "checkbox" or "multi" gives check
     * boxes. Nothing is added when the product is unavailable or has no bundle options.
     */
    private void addBundleOptions() {
        try {
            if (product.getIsAvailable() && product.getBundleOptions().size() != 0) {
                for (int i = 0; i < product.getBundleOptions().size(); i++) {
                    TextView optionTitleTV = new TextView(getContext());
                    optionTitleTV.setTextSize(16);
                    optionTitleTV.setPadding(0, 15, 0, 0);
                    optionTitleTV.setText(product.getBundleOptions().get(i).getTitle());
                    // For a required option the title turns plain text, takes the dark primary
                    // colour and gets a red star.
                    if (product.getBundleOptions().get(i).getRequired() == 1) {
                        Spannable required = new SpannableString("*");
                        required.setSpan(new ForegroundColorSpan(Color.RED), 0, required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        optionTitleTV.setText(String.valueOf(optionTitleTV.getText()));
                        optionTitleTV.setTextColor(ContextCompat.getColor(getContext(),
                                R2.Color2.colorPrimaryDark));
                        optionTitleTV.append(required);
                    }
                    binding.ratingLayout.addView(optionTitleTV);
                    // Unknown bundle types keep their title line and get no controls.
                    switch (product.getBundleOptions().get(i).getType()) {
                        case "select":
                            addBundleDropDownOption(i);
                            break;
                        case "radio":
                            addBundleRadioOption(i);
                            break;
                        case "checkbox":
                        case "multi":
                            addBundleCheckboxOption(i);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per grouped child product, each with a name, a price, a thumbnail and a
     * quantity stepper. It hides optionsContainer first, and only when the product is available
     * and has grouped items.
     */
    private void addGroupedProducts() {
        try {
            if (product.getIsAvailable() && product.getGroupedData().size() != 0) {
                binding.optionsContainer.setVisibility(View.GONE);

                for (int i = 0; i < product.getGroupedData().size(); i++) {

                    // Each row is tagged with its index in the grouped list.
                    View groupedOptionView = getActivity().getLayoutInflater().inflate(R2.Layout.item_grouped_product, binding.ratingLayout, false);
                    groupedOptionView.setTag(i);
                    // An unavailable child shows an out-of-stock label; its quantity controls are
                    // hidden and its quantity is fixed at "0".
                    if (!product.getGroupedData().get(i).isIsAvailable()) {
                        groupedOptionView.findViewById(R2.Id.quantity_container).setVisibility(View.GONE);
                        ((EditText) groupedOptionView.findViewById(R2.Id.qty)).setText("0");
                        groupedOptionView.findViewById(R2.Id.outofstock).setVisibility(View.VISIBLE);
                    }
                    ((TextView) groupedOptionView.findViewById(R2.Id.nameOfGroupedData)).setText(product.getGroupedData().get(i).getName());

                    // A child in its special-price range whose special price is not the literal
                    // "$0.00" shows the special price in priceOfGroupedProduct, with the regular
                    // price struck through in specialpriceOfGroupedProduct.
                    if (product.getGroupedData().get(i).getIsInRange() && !product.getGroupedData().get(i).getSpecialPrice().equalsIgnoreCase("$0.00")) {
                        ((TextView) groupedOptionView.findViewById(R2.Id.priceOfGroupedProduct)).setText(product.getGroupedData().get(i).getSpecialPrice());

                        ((TextView) groupedOptionView.findViewById(R2.Id.specialpriceOfGroupedProduct)).setText(product.getGroupedData().get(i).getForamtedPrice());

                        ((TextView) groupedOptionView.findViewById(R2.Id.specialpriceOfGroupedProduct)).setPaintFlags(((TextView) groupedOptionView.findViewById(R2.Id.priceOfGroupedProduct)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The strike-through flag is added to the paint flags of
                        // priceOfGroupedProduct and the result set on the other view, which then
                        // becomes visible.
                        groupedOptionView.findViewById(R2.Id.specialpriceOfGroupedProduct).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) groupedOptionView.findViewById(R2.Id.priceOfGroupedProduct)).setText(product.getGroupedData().get(i).getForamtedPrice());
                    }


                    // The field is final so both stepper listeners can change the quantity of
                    // their own row.
                    final EditText qtyField = ((EditText) groupedOptionView.findViewById(R2.Id.qty));
                    // Only available children get their default quantity; unavailable ones keep
                    // "0".
                    if (product.getGroupedData().get(i).isIsAvailable()) {
                        qtyField.setText(product.getGroupedData().get(i).getDefaultQty());
                    }

                    ImageView incrementQty = (ImageView) groupedOptionView.findViewById(R2.Id.increment_qty_iv);
                    incrementQty.setTag(i);
                    incrementQty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.getTag();
                            // An emptied field counts as 0.
                            int currentQty = qtyField.getText().length() == 0 ? 0 : Integer.parseInt(qtyField.getText().toString());
                            qtyField.setText(String.valueOf(++currentQty));
                        }
                    });
                    ImageView decrementQty = (ImageView) groupedOptionView.findViewById(R2.Id.decrement_qty_iv);
                    decrementQty.setTag(i);
                    // The decrement floors at 0: "1" becomes 0 and shows "0", and "0" becomes -1,
                    // which is shown as "0".
                    decrementQty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int currentQty = qtyField.getText().length() == 0 ? 0 : Integer.parseInt(qtyField.getText().toString());
                            if (--currentQty < 0) {
                                qtyField.setText("0");
                            } else {
                                qtyField.setText(String.valueOf(currentQty));
                            }
                        }
                    });

                    // The thumbnail loads with no placeholder or error image.
                    ImageLoader.loadImage(((ImageView) groupedOptionView.findViewById(R2.Id.grouped_product_image)),
                            product.getGroupedData().get(i).getThumbNail(), null,
                            null);
                    binding.ratingLayout.addView(groupedOptionView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the downloadable links as check boxes after a title in ratingLayout, then lists the
     * sample files in optionsLayout. updatePrice reads the link boxes as ratingLayout children
     * i+1, so at that point the title must be child 0 and the boxes must follow in link order.
     */
    private void addDownloadableLinks() {
        try {
            if (product.getIsAvailable()) {
                TextView linkTitleTV = new TextView(getContext());
                linkTitleTV.setText(product.getLinks().getTitle());
                linkTitleTV.setTextSize(16);
                // A value of 1 means each link is bought on its own: the title gets a star and the
                // dark primary colour, and each box shows its price.
                if (product.getLinks().getLinksPurchasedSeparately() == 1) {
                    linkTitleTV.setText(String.valueOf(linkTitleTV.getText() + " *"));
                    linkTitleTV.setTextColor(ContextCompat.getColor(getContext(),
                            R2.Color2.colorPrimaryDark));
                }
                binding.ratingLayout.addView(linkTitleTV);

                for (int i = 0; i < product.getLinks().getLinkData().size(); i++) {
                    CheckBox linkOption = (CheckBox) getActivity().getLayoutInflater().inflate(R2.Layout.item_links_downloadable_product, binding.ratingLayout, false);
                    linkOption.setText(product.getLinks().getLinkData().get(i).getLinkTitle());
                    linkOption.setTextSize(14);
                    // Each click recomputes the price, which adds the prices of the checked links.
                    linkOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updatePrice();
                        }
                    });
                    // When links cannot be bought separately, every box is disabled and drawn with
                    // the selector drawable, so the user cannot pick links one by one.
                    if (product.getLinks().getLinksPurchasedSeparately() == 0) {
                        linkOption.setEnabled(false);
                        linkOption.setButtonDrawable(R2.Drawable2.selector_checkbox);
                    } else {
                        // A price suffix is added only for a non-zero link price.
                        if (product.getLinks().getLinkData().get(i).getPrice() != 0.0f) {
                            linkOption.setText(String.valueOf(linkOption.getText() + "   +" + product.getLinks().getLinkData().get(i).getFormatedPrice()));
                        }
                    }
                    binding.ratingLayout.addView(linkOption);
                }
            }
            // Samples are listed regardless of whether the product is available.
            if (product.getSamples().isHasSample()) {
                binding.optionsLayout.setVisibility(View.VISIBLE);
                binding.brandText.setText(product.getSamples().getTitle());
                for (int i = 0; i < product.getSamples().getLinkSampleData().size(); i++) {
                    TextView sampleOption = new TextView(getContext());
                    sampleOption.setPadding(15, 0, 0, 0);
                    sampleOption.setTextSize(16);
                    sampleOption.setText(product.getSamples().getLinkSampleData().get(i).getSampleTitle());
                    sampleOption.setTextColor(ContextCompat.getColor(getContext(),
                            R2.Color2.link_text_color));
                    sampleOption.setTag(i);
                    // The tag holds the sample's index so the click can look up its URL, file name
                    // and MIME type.
                    sampleOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final ProductFragment fragment = ProductFragment.this;
                            boolean permission_granted = false;
                            // Storage permission is checked on each tap. Without it a rationale
                            // toast may show and the permission is requested, but no download
                            // starts; only a tap made while permission is already granted starts
                            // one.
                            int permission = ActivityCompat.checkSelfPermission(fragment.getContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ToastUtils.showToast(fragment.getActivity(), fragment.getContext().getString(R2.Strings.storage_acccess_permission), Toast.LENGTH_LONG);
                                }
                                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                            } else {
                                permission_granted = true;
                            }
                            if (permission_granted) {
                                int linkItemSelected = (int) view.getTag();
                                ToastUtils.showToast(getContext(), getContext().getString(R2.Strings.download_started)
                                        , Toast.LENGTH_LONG);
                                // Starts the download and shows a toast first, so the user sees
                                // the tap was accepted.
                                FileDownloader.downloadFile(getContext(),
                                        product.getSamples().getLinkSampleData().get(linkItemSelected).getUrl(),
                                        product.getSamples().getLinkSampleData().get(linkItemSelected).getFileName(),
                                        product.getSamples().getLinkSampleData().get(linkItemSelected).getMimeType());
                            }
                        }
                    });

                    binding.optionsLayout.addView(sampleOption);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one row per configurable attribute, tagged "config"+i. Visual or text swatches go into
     * a RecyclerView; any other swatch type gets a Spinner. Only attribute 0 is filled here, and
     * later attributes fill as earlier ones are chosen.
     */
    private void addConfigurableOptions() {
        try {
            binding.ratingLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < product.getConfigurableData().getAttributes().size(); i++) {

                // Visual and text swatch types share the swatch layout; any other value falls
                // through to a drop-down.
                if (product.getConfigurableData().getAttributes().get(i).getSwatchType().equals("visual")
                        || product.getConfigurableData().getAttributes().get(i).getSwatchType().equals("text")) {

                    View linkOption = getActivity().getLayoutInflater().inflate(R2.Layout.item_configurable_product_attribute_swatch_layout,
                            binding.ratingLayout, false);

                    // updatePrice, refreshAttribute and isOptionAvailable look up this row by the
                    // "config"+i string.
                    linkOption.setTag("config" + String.valueOf(i));

                    Spannable redStar = new SpannableString("*");
                    redStar.setSpan(new ForegroundColorSpan(Color.RED), 0, redStar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((TextView) linkOption.findViewById(R2.Id.configurable_attribute_label)).
                            setText(String.valueOf(product.getConfigurableData().getAttributes().get(i).getLabel()));

                    ((TextView) linkOption.findViewById(R2.Id.configurable_attribute_label)).append(redStar);

                    // The RecyclerView carries the same "config"+i tag as its row. findViewWithTag
                    // checks the row before its children, so lookups still return the row.
                    RecyclerView recyclerView = (RecyclerView) linkOption.findViewById(R2.Id.configurable_item_rv);
                    recyclerView.setTag("config" + i);
                    ArrayList<SwatchData> swatches = new ArrayList<>();
                    try {
                        // The swatch JSON is an object keyed by attribute id; each entry that is
                        // itself an object becomes a swatch with its key as id plus type and
                        // value. The swatch index is later used as an index into the attribute's
                        // options, so the key order must match the option order.
                        JSONObject internalObject = new JSONObject(product.getConfigurableData().getSwatchData()).
                                getJSONObject(product.getConfigurableData().getAttributes().get(i).getId());
                        Iterator<String> jsonItr = internalObject.keys();
                        while (jsonItr.hasNext()) {
                            String key = jsonItr.next();
                            // Entries whose values are not objects are skipped.
                            if (internalObject.get(key) instanceof JSONObject) {
                                JSONObject attributeObject = new JSONObject(internalObject.get(key).toString());
                                SwatchData swatch = new SwatchData();
                                swatch.setId(key);
                                swatch.setType(attributeObject.getString("type"));
                                swatch.setValue(attributeObject.getString("value"));
                                swatches.add(swatch);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The adapter gets this fragment, the attribute index and that attribute's
                    // preview-image setting, so a swatch tap can call back into the fragment.
                    recyclerView.setAdapter(new SwatchAdapter(ProductFragment.this, i,
                            product.getConfigurableData().getAttributes().get(i).getUpdateProductPreviewImage(), swatches));
                    binding.ratingLayout.addView(linkOption);
                } else {

                    View linkOption = getActivity().getLayoutInflater().inflate(R2.Layout.item_configurable_product_attribute_dropdown_layout,
                            binding.ratingLayout, false);

                    linkOption.setTag("config" + String.valueOf(i));

                    Spannable redStar = new SpannableString("*");
                    redStar.setSpan(new ForegroundColorSpan(Color.RED), 0, redStar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((TextView) linkOption.findViewById(R2.Id.configurable_attribute_label)).
                            setText(String.valueOf(product.getConfigurableData().getAttributes().get(i).getLabel()));

                    ((TextView) linkOption.findViewById(R2.Id.configurable_attribute_label)).append(redStar);

                    Spinner linkOptionSpinner = (Spinner) linkOption.findViewById(R2.Id.spinner_configurable_item);
                    // The spinner's integer tag is its attribute index. attributeSelectListener
                    // reads it to find the next attribute, and resetAttributeSpinners uses it to
                    // find the spinner.
                    linkOptionSpinner.setTag(i);
                    binding.ratingLayout.addView(linkOption);
                }
            }
            //call and fill the options for attribute - 0
            refreshAttribute(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a drop-down with a placeholder at position 0 followed by the option's values in order.
     * updatePrice depends on this layout and maps position k to value k-1.
     */
    private void addDropDownOption(int optionNumber) {
        try {
            ArrayList<String> options = new ArrayList<>();
            // The placeholder is what lets updatePrice treat position 0 as "nothing chosen".
            options.add(getResources().getString(R2.Strings._please_select_));

            //Getting options
            List<ProductCustomOptionValues> optionValues = product.getCustomOptions().get(optionNumber).getOptionValues();
            for (int i = 0; i < optionValues.size(); i++) {
                String value = optionValues.get(i).getTitle();
                if (!String.valueOf(optionValues.get(i).getDefaultPrice()).equals("0")) {
                    if (optionValues.get(i).getDefaultPriceType().equals("fixed")) {
                        value = value + "  +" + optionValues.get(i).getFormatedDefaultPrice();
                    } else {
                        // A value priced as a percentage is shown as that share of the final
                        // price. Example: final price 80 and value 25 give 20, shown with the
                        // product's pattern and precision.
                        Double optionPrice = (product.getFinalPrice() * optionValues.get(i).getDefaultPrice()) / 100;

                        String formatedPrice = product.getPriceFormat().getPattern().replaceAll("%s", String.format("%." +
                                product.getPriceFormat().getPrecision() + "f", optionPrice));

                        value = value + " +" + formatedPrice;
                    }
                }
                options.add(value);
            }

            //Setting adapter
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, options);

            //Adding spinner to layout
            Spinner dropDownOption = new Spinner(getContext());
            // The integer tag is how updatePrice finds this spinner.
            dropDownOption.setTag(optionNumber);
            dropDownOption.setBackground(getContext().getResources().getDrawable(R2.Drawable2.spinner_layout));
            dropDownOption.setAdapter(adapter);
            // The spinner starts on the placeholder, before the listener is attached.
            dropDownOption.setSelection(0, false);
            // Both a selection and a cleared selection recompute the price.
            dropDownOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    updatePrice();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    updatePrice();
                }
            });
            binding.descriptionLayout.addView(dropDownOption);
            // For the first custom option only, the first real value is selected instead of the
            // placeholder.
            if (optionNumber == 0) {
                dropDownOption.setSelection(1, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a RadioGroup for the option. If the option is optional, a "None" button comes first and
     * is checked. updatePrice relies on this: with "None" present, child j stands for value j-1;
     * without it, child j stands for value j.
     */
    private void addRadioOption(int optionNumber) {
        try {
            List<ProductCustomOptionValues> optionValues = product.getCustomOptions().get(optionNumber).getOptionValues();

            RadioGroup options = new RadioGroup(getContext());
            options.setTag(optionNumber);

            // The "None" button is created for every option but added only to optional ones.
            RadioButton noneButton = new RadioButton(getContext());
            if (product.getCustomOptions().get(optionNumber).getIsRequire() == 0) {
                noneButton.setText(getString(R2.Strings.none));
                noneButton.setTextSize(14);
                noneButton.setTextColor(ContextCompat.getColor(getContext(),
                        R2.Color2.text_color_medium));
                options.addView(noneButton);
                noneButton.setTag("");
                // RadioGroup gives a child without an id a generated id when it is added, so
                // checking by getId after addView selects "None".
                options.check(noneButton.getId());
            }

            for (int i = 0; i < optionValues.size(); i++) {
                RadioButton optionButton = new RadioButton(getContext());
                optionButton.setText(product.getCustomOptions().get(optionNumber).getOptionValues().get(i).getTitle());
                optionButton.setTextColor(ContextCompat.getColor(getContext(),
                        R2.Color2.text_color_medium));
                // Value buttons carry their option type id as tag; "None" carries an empty string.
                optionButton.setTag(optionValues.get(i).getOptionTypeId());

                Spannable radioButtonPrice = new SpannableString("");

                // The price suffix follows the same rule as the drop-down labels: fixed values
                // show their formatted price, other values a percentage of the final price.
                if (optionValues.get(i).getDefaultPrice() != 0.0) {
                    if (optionValues.get(i).getDefaultPriceType().equals("fixed")) {
                        radioButtonPrice = new SpannableString(" (+" + optionValues.get(i).getFormatedDefaultPrice() + ")");
                    } else {
                        Double optionPrice = (product.getFinalPrice() * optionValues.get(i).getDefaultPrice()) / 100;

                        String formatedPrice = product.getPriceFormat().getPattern().replaceAll("%s", String.format("%." +
                                product.getPriceFormat().getPrecision() + "f", optionPrice));

                        radioButtonPrice = new SpannableString(" (+" + formatedPrice + ")");
                    }
                }
                radioButtonPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                        R2.Color2.colorAccent)), 0, radioButtonPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                optionButton.append(radioButtonPrice);
                options.addView(optionButton);
            }
            // The listener is attached after "None" was checked, so building the group does not
            // trigger a price update.
            options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    updatePrice();
                }
            });
            binding.descriptionLayout.addView(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a vertical LinearLayout of check boxes tagged with the option index. Child j stands for
     * option value j, which is how updatePrice pairs boxes with prices.
     */
    private void addCheckboxOption(int optionNumber) {
        try {
            List<ProductCustomOptionValues> optionValues = product.getCustomOptions().get(optionNumber).getOptionValues();
            LinearLayout options = new LinearLayout(getContext());
            options.setOrientation(LinearLayout.VERTICAL);
            options.setTag(optionNumber);
            for (int i = 0; i < optionValues.size(); i++) {
                final CheckBox optionCheckbox = new CheckBox(getContext());
                // Each box carries its value's option type id as tag.
                optionCheckbox.setTag(optionValues.get(i).getOptionTypeId());
                optionCheckbox.setText(optionValues.get(i).getTitle());
                optionCheckbox.setTextColor(ContextCompat.getColor(getContext(),
                        R2.Color2.text_color_medium));

                Spannable checkBoxPrice = new SpannableString("");

                if (optionValues.get(i).getDefaultPrice() != 0.0) {
                    if (optionValues.get(i).getDefaultPriceType().equals("fixed")) {
                        checkBoxPrice = new SpannableString(" (+" + optionValues.get(i).getFormatedDefaultPrice() + ")");
                    } else {
                        Double optionPrice = (product.getFinalPrice() * optionValues.get(i).getDefaultPrice()) / 100;

                        String formatedPrice = product.getPriceFormat().getPattern().replaceAll("%s", String.format("%." +
                                product.getPriceFormat().getPrecision() + "f", optionPrice));

                        checkBoxPrice = new SpannableString(" (+" + formatedPrice + ")");
                    }
                }
                checkBoxPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                        R2.Color2.colorAccent)), 0, checkBoxPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                optionCheckbox.append(checkBoxPrice);
                // Each click recomputes the price, which adds the prices of all checked boxes.
                optionCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updatePrice();
                    }
                });
                optionCheckbox.setTextSize(14);
                options.addView(optionCheckbox);
            }
            binding.descriptionLayout.addView(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a bundle drop-down row with a quantity stepper. The row is tagged "bundleoption"+n;
     * the spinner and the quantity field are tagged with the integer n.
     */
    private void addBundleDropDownOption(int optionNumber) {
        try {
            View dropDownOption = getActivity().getLayoutInflater().inflate(R2.Layout.bundle_option_drop_down_layout, binding.ratingLayout, false);
            dropDownOption.setTag("bundleoption" + String.valueOf(optionNumber));
            EditText qty = ((EditText) dropDownOption.findViewById(R2.Id.qty_et));
            qty.setTag(optionNumber);
            // Editing the quantity recomputes the price, including the programmatic setText calls
            // made by the stepper and the spinner listener.
            qty.addTextChangedListener(new PriceWatcher());
            final EditText finalQty1 = qty;
            ((ImageView) dropDownOption.findViewById(R2.Id.increment_qty_iv)).setTag(optionNumber);
            ((ImageView) dropDownOption.findViewById(R2.Id.increment_qty_iv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An emptied field counts as 0.
                    int currentQty = finalQty1.getText().length() == 0 ? 0 : Integer.parseInt(finalQty1.getText().toString());
                    finalQty1.setText(String.valueOf(++currentQty));
                }
            });
            final EditText finalQty2 = qty;
            ((ImageView) dropDownOption.findViewById(R2.Id.decrement_qty_iv)).setTag(optionNumber);
            ((ImageView) dropDownOption.findViewById(R2.Id.decrement_qty_iv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int currentQty = finalQty2.getText().length() == 0 ? 0 : Integer.parseInt(finalQty2.getText().toString());
                    // The decrement floors at 1: "1" becomes 0 and is reset to "1", and "3"
                    // becomes "2".
                    if (--currentQty <= 0) {
                        finalQty2.setText("1");
                    } else {
                        finalQty2.setText(String.valueOf(currentQty));
                    }
                }
            });
            // labels and values are parallel lists; the placeholder entry has label
            // _choose_a_product_ and value "".
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();

            labels.add(getResources().getString(R2.Strings._choose_a_product_));
            values.add("");
            Spinner dropDownSpinner = (Spinner) dropDownOption.findViewById(R2.Id.dropdown_bundle_option_spinner);
            for (int j = 0; j < product.getBundleOptions().get(optionNumber).getOptionValues().size(); j++) {
                labels.add(product.getBundleOptions().get(optionNumber).getOptionValues().get(j).getTitle());
                values.add(product.getBundleOptions().get(optionNumber).getOptionValues().get(j).getOptionId());
            }
            // OptionAdapter tags each item view with position-1, so the selected view's tag is the
            // index of the chosen value and the placeholder's tag is -1.
            OptionAdapter optionAdapter = new OptionAdapter(labels, values);
            final EditText finalQty = qty;
            dropDownSpinner.setAdapter(optionAdapter);
            dropDownSpinner.setTag(optionNumber);
            // A real choice sets the quantity to the value's default (1 when the default is 0) and
            // allows editing only if the quantity is user-defined. The placeholder disables the
            // field and sets "0".
            dropDownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    try {
                        int tag = (int) adapterView.getTag();
                        // The selected view's tag is position-1 from OptionAdapter, which is why
                        // it can index the option values directly.
                        String selectedOptionId = view.getTag().toString();
                        if (position != 0 && !selectedOptionId.equals("")) {
                            int defaultQty = product.getBundleOptions().get(tag).getOptionValues().get(Integer.parseInt(selectedOptionId)).getDefaultQty();
                            if (defaultQty != 0) {
                                finalQty.setText(String.valueOf(defaultQty));
                            } else {
                                finalQty.setText("1");
                            }
                            if (product.getBundleOptions().get(tag).getOptionValues().get(Integer.parseInt(selectedOptionId)).getIsQtyUserDefined() == 1) {
                                finalQty.setEnabled(true);
                            } else {
                                finalQty.setEnabled(false);
                            }
                        } else {
                            finalQty.setEnabled(false);
                            finalQty.setText("0");
                        }
                        // The price is recomputed after the quantity changes, on both paths.
                        updatePrice();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    updatePrice();
                }
            });
            binding.ratingLayout.addView(dropDownOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a bundle radio row with a quantity stepper. The row, the quantity field, the group
     * and both stepper icons are all tagged "bundleoption"+n.
     */
    private void addBundleRadioOption(final int optionNumber) {
        try {
            View radioOption = getActivity().getLayoutInflater().inflate(R2.Layout.bundle_option_radio_layout, binding.ratingLayout, false);
            radioOption.setTag("bundleoption" + String.valueOf(optionNumber));
            EditText qty = ((EditText) radioOption.findViewById(R2.Id.qty_et));
            qty.setTag("bundleoption" + String.valueOf(optionNumber));
            qty.addTextChangedListener(new PriceWatcher());
            RadioGroup bundleOptionRG = ((RadioGroup) radioOption.findViewById(R2.Id.bundle_option_rg));
            bundleOptionRG.setTag("bundleoption" + String.valueOf(optionNumber));

            ((ImageView) radioOption.findViewById(R2.Id.increment_qty_iv)).setTag("bundleoption" + String.valueOf(optionNumber));
            ((ImageView) radioOption.findViewById(R2.Id.increment_qty_iv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getTag();
                    // findViewWithTag on ratingLayout returns the first match in depth-first
                    // order, which is the row itself, so the quantity field is then found by id
                    // within that row.
                    EditText qty = (EditText) binding.ratingLayout.findViewWithTag(view.getTag()).findViewById(R2.Id.qty_et);
                    int currentQty = qty.getText().length() == 0 ? 0 : Integer.parseInt(qty.getText().toString());
                    qty.setText(String.valueOf(++currentQty));
                }
            });
            ((ImageView) radioOption.findViewById(R2.Id.decrement_qty_iv)).setTag("bundleoption" + String.valueOf(optionNumber));
            ((ImageView) radioOption.findViewById(R2.Id.decrement_qty_iv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText qty = (EditText) binding.ratingLayout.findViewWithTag(view.getTag()).findViewById(R2.Id.qty_et);
                    int currentQty = qty.getText().length() == 0 ? 0 : Integer.parseInt(qty.getText().toString());
                    // As in the drop-down row, the decrement floors at 1.
                    if (--currentQty <= 0) {
                        qty.setText("1");
                    } else {
                        qty.setText(String.valueOf(currentQty));
                    }
                }
            });
            // Optional options get a "None" button tagged "" that is not checked, unlike custom
            // radio options.
            if (product.getBundleOptions().get(optionNumber).getRequired() == 0) {
                RadioButton nullRadio = new RadioButton(getContext());
                nullRadio.setText(getString(R2.Strings.none));
                nullRadio.setTextSize(14);
                nullRadio.setTag("");
                bundleOptionRG.addView(nullRadio);
            }
            for (int j = 0; j < product.getBundleOptions().get(optionNumber).getOptionValues().size(); j++) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(product.getBundleOptions().get(optionNumber).getOptionValues().get(j).getTitle());
                radioButton.setTextSize(14);
                // Each value's button is tagged with its index in the option values; the
                // checked-change listener parses this tag.
                radioButton.setTag(j);
                bundleOptionRG.addView(radioButton);
            }
            // Choosing "None" disables the quantity and sets "0". Choosing a value sets its
            // default quantity (or 1 when the default is 0) and allows editing only if the
            // quantity is user-defined.
            bundleOptionRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // -1 means the group was cleared; then the quantity field keeps its state and
                    // the price is not recomputed.
                    if (i != -1) {
                        try {
                            int radId = optionNumber;
                            View view = binding.ratingLayout.findViewWithTag("bundleoption" + String.valueOf(radId));
                            String selectedOptionId = ((RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getTag().toString();

                            EditText qty = (EditText) view.findViewById(R2.Id.qty_et);
                            if (selectedOptionId.isEmpty()) {
                                qty.setEnabled(false);
                                qty.setText("0");
                            } else {
                                int defaultQty = product.getBundleOptions().get(radId).getOptionValues().get(Integer.parseInt(selectedOptionId)).getDefaultQty();
                                if (defaultQty != 0) {
                                    qty.setText(String.valueOf(defaultQty));
                                } else {
                                    qty.setText("1");
                                }
                                if (product.getBundleOptions().get(radId).getOptionValues().get(Integer.parseInt(selectedOptionId)).getIsQtyUserDefined() == 1) {
                                    qty.setEnabled(true);
                                } else {
                                    qty.setEnabled(false);
                                }
                            }
                            updatePrice();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            binding.ratingLayout.addView(radioOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a vertical list of check boxes for a bundle option, tagged "bundleoption"+n. Each box
     * is tagged with its value index and recomputes the price on click.
     */
    private void addBundleCheckboxOption(int optionNumber) {
        try {
            LinearLayout checkboxLL = new LinearLayout(getContext());
            checkboxLL.setOrientation(LinearLayout.VERTICAL);
            checkboxLL.setTag("bundleoption" + String.valueOf(optionNumber));
            for (int i = 0; i < product.getBundleOptions().get(optionNumber).getOptionValues().size(); i++) {
                CheckBox checkBox = new CheckBox(getContext());

                checkBox.setText(product.getBundleOptions().get(optionNumber).getOptionValues().get(i).getTitle());
                checkBox.setTextSize(14);
                checkBox.setTag(i);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updatePrice();
                    }
                });
                checkboxLL.addView(checkBox);
            }
            binding.ratingLayout.addView(checkboxLL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the shown price from the product and from the current view state. It starts from
     * the final price, switches to a variant's price when the chosen configurable options match
     * one, and adds the price of each filled or chosen custom option and each checked link.
     * Example: price 120, final price 100 and a filled fixed text option worth 10 give an add-on
     * amount of 110 and a total of 120+10=130. Any exception, such as a view that is not found, is
     * printed and leaves the shown price unchanged.
     */
    public void updatePrice() {
        try {
            Double basePrice = product.getPrice();
            Double finalPrice = product.getFinalPrice();
            // addOnAmount runs from the final price upward; percentage add-ons below are always
            // taken from finalPrice, not from this running amount.
            Double addOnAmount = finalPrice;
            // Stays 0 when no variant matches; updateImages then shows only the base gallery.
            int foundCombinationProduct = 0;
            // Counts attributes with a real choice. The price is written only when this equals the
            // number of attributes of a configurable product.
            int validAttributeCount = 0;

            if (product.getConfigurableData().getAttributes() != null) {
                ArrayList<String> attributeIDs = new ArrayList<>();
                ArrayList<String> optionIds = new ArrayList<>();
                for (int i = 0; i < product.getConfigurableData().getAttributes().size(); i++) {
                    attributeIDs.add(product.getConfigurableData().getAttributes().get(i).getId());
                    // For swatch attributes, a selected swatch j adds option j's id, and swatch 0
                    // adds option 0's id as a placeholder when it is not selected.
                    if (product.getConfigurableData().getAttributes().get(i).getSwatchType().equals("visual")
                            || product.getConfigurableData().getAttributes().get(i).getSwatchType().equals("text")) {
                        RecyclerView recyclerView = (RecyclerView) binding.ratingLayout.findViewWithTag("config" + String.valueOf(i))
                                .findViewById(R2.Id.configurable_item_rv);
                        ArrayList<SwatchData> swatches = ((SwatchAdapter) recyclerView.getAdapter()).swatches;
                        for (int j = 0; j < swatches.size(); j++) {
                            if (swatches.get(j).isSelected()) {
                                validAttributeCount++;
                                // Inserting at index i rather than appending means the last id
                                // inserted for attribute i sits at position i. Example: with
                                // swatch 2 selected, add(0,o0) then add(0,o2) gives [o2,o0]; a
                                // spinner choice p1 for attribute 1 then gives [o2,p1,o0], so
                                // get(0)=o2 and get(1)=p1.
                                optionIds.add(i, product.getConfigurableData().getAttributes().get(i).getOptions().get(j).getId());
                            } else if (j == 0) {
                                optionIds.add(i, product.getConfigurableData().getAttributes().get(i).getOptions().get(j).getId());
                            }
                        }
                    } else {
                        Spinner linkOptionSpinner = (Spinner) binding.ratingLayout.findViewWithTag("config" + String.valueOf(i)).
                                findViewById(R2.Id.spinner_configurable_item);
                        // getItemAtPosition returns OptionAdapter's value: "" for the placeholder,
                        // otherwise the option index as a string.
                        String selectedOption = (String) linkOptionSpinner.getItemAtPosition(linkOptionSpinner.getSelectedItemPosition());

                        // A placeholder choice still puts option 0's id in the list, so the
                        // matching below can run, but it does not count as a valid choice.
                        if (selectedOption.isEmpty()) {
                            optionIds.add(i, product.getConfigurableData().getAttributes().get(i).getOptions().get(0).getId());
                        } else {
                            validAttributeCount++;
                            optionIds.add(i, product.getConfigurableData().getAttributes().get(i).getOptions().get(Integer.parseInt(selectedOption)).getId());
                        }
                    }
                }

                // find the variant whose option combination matches the current selection
                JSONArray jArray = new JSONArray(product.getConfigurableData().getIndex());
                // Each index entry maps attribute ids to option ids for one variant. The
                // optionPrices list is read at the same position, so the two lists must be
                // parallel.
                for (int i = 0; i < jArray.length(); i++) {
                    boolean combinationMatched = false;
                    for (int j = 0; j < attributeIDs.size(); j++) {
                        // A mismatch on any attribute rejects this variant.
                        if (jArray.getJSONObject(i).getString(attributeIDs.get(j)).equals(optionIds.get(j))) {
                            combinationMatched = true;
                            // While not every attribute is chosen, a match on the first attribute
                            // is enough: the loop breaks early and the variant counts as matched.
                            if (validAttributeCount != product.getConfigurableData().getAttributes().size()) {
                                break;
                            }
                        } else {
                            combinationMatched = false;
                            break;
                        }
                    }
                    if (combinationMatched) {
                        // The variant's final price replaces the starting amount, so custom option
                        // prices below are added on top of it.
                        addOnAmount = product.getConfigurableData().getOptionPrices().get(i).getFinalPrice().getAmount();
                        foundCombinationProduct = product.getConfigurableData().getOptionPrices().get(i).getProduct();
                        break;
                    }
                }

                // The gallery changes only after at least one attribute is chosen.
                if (validAttributeCount > 0) {
                    updateImages(foundCombinationProduct);
                }


            } else {
                validAttributeCount = 0;
            }

            // Each custom option adds its price when filled or chosen; fixed prices are added as
            // they are, and other price types add that percentage of finalPrice.
            if (product.getCustomOptions().size() != 0) {
                for (int i = 0; i < product.getCustomOptions().size(); i++) {
                    switch (product.getCustomOptions().get(i).getType()) {
                        case "field":
                        case "area":
                            // Any non-empty text counts as filled; matches("") is true only for
                            // the empty string.
                            if (!(((EditText) binding.descriptionLayout.findViewWithTag(i)).getText().toString()).matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    addOnAmount = addOnAmount + product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        case "file":
                            // A file option counts as chosen once its label no longer reads
                            // no_file_selected.
                            if (!(((TextView) binding.descriptionLayout.findViewWithTag(i).findViewById(R2.Id.fileSelectedTV)).getText().
                                    equals(getResources().getString(R2.Strings.no_file_selected)))) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    addOnAmount = addOnAmount + product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }

                            break;
                        case "drop_down": {
                            Spinner dropDownOption = (Spinner) binding.descriptionLayout.findViewWithTag(i);
                            int selectedItem = dropDownOption.getSelectedItemPosition();
                            // Position 0 is the placeholder, so position k stands for value k-1.
                            // Example: position 2 uses value 1.
                            if (selectedItem != 0) {
                                if (product.getCustomOptions().get(i).getOptionValues().get(selectedItem - 1).getPriceType().equals("fixed")) {
                                    addOnAmount = addOnAmount + product.getCustomOptions().get(i).getOptionValues().get(selectedItem - 1).getDefaultPrice();
                                } else {
                                    addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getOptionValues().get(selectedItem - 1).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        }
                        case "radio": {
                            RadioGroup radioOption = (RadioGroup) binding.descriptionLayout.findViewWithTag(i);
                            if (radioOption.getCheckedRadioButtonId() != -1) {
                                // The checked button is looked up by id from the binding root, and
                                // its index in the group tells which value it is.
                                RadioButton selectedRadioButton = (RadioButton) binding.getRoot().findViewById(radioOption.getCheckedRadioButtonId());
                                int j = radioOption.indexOfChild(selectedRadioButton);
                                // For an optional option, index 0 is "None" and adds nothing, and
                                // index j stands for value j-1. For a required option there is no
                                // "None", so index j stands for value j.
                                if (j != 0 || product.getCustomOptions().get(i).getIsRequire() != 0) {
                                    if (product.getCustomOptions().get(i).getIsRequire() == 0) {
                                        if (product.getCustomOptions().get(i).getOptionValues().get(j - 1).getPriceType().equals("fixed")) {
                                            addOnAmount = addOnAmount + product.getCustomOptions().get(i).getOptionValues().get(j - 1).getDefaultPrice();
                                        } else {
                                            addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getOptionValues().get(j - 1).getDefaultPrice()) / 100;
                                        }
                                    } else {
                                        if (product.getCustomOptions().get(i).getOptionValues().get(j).getPriceType().equals("fixed")) {
                                            addOnAmount = addOnAmount + product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice();
                                        } else {
                                            addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice()) / 100;

                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "checkbox":
                        case "multiple": {
                            LinearLayout checkboxOption = (LinearLayout) binding.descriptionLayout.findViewWithTag(i);
                            for (int j = 0; j < product.getCustomOptions().get(i).getOptionValues().size(); j++) {
                                // Child j of the check box layout pairs with option value j, the
                                // order addCheckboxOption created them in.
                                CheckBox checkBox = (CheckBox) checkboxOption.getChildAt(j);
                                if (checkBox.isChecked()) {
                                    if (product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPriceType().equals("fixed")) {
                                        addOnAmount = addOnAmount + product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice();
                                    } else {
                                        addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice()) / 100;

                                    }
                                }
                            }
                            break;
                        }
                        case "date":
                            if (!(((EditText) binding.descriptionLayout.findViewWithTag(i).findViewById(R2.Id.dateET)).getText().toString()).matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    addOnAmount = addOnAmount + product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        case "time":
                            if (!(((EditText) binding.descriptionLayout.findViewWithTag(i).findViewById(R2.Id.timeET)).getText().toString()).isEmpty()) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    addOnAmount = addOnAmount + product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        // The date-and-time price is added once: when the date is set, or when
                        // only the time is set.
                        case "date_time": {
                            EditText dateField = ((EditText) binding.descriptionLayout.findViewWithTag("date" + String.valueOf(i)).findViewById(R2.Id.dateET));

                            if (!(dateField.getText().toString()).matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    addOnAmount = addOnAmount + product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            if ((dateField.getText().toString()).matches("")
                                    && !(((EditText) binding.descriptionLayout.findViewWithTag("time" + String.valueOf(i)).findViewById(R2.Id.timeET)).getText().toString()).matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    addOnAmount = addOnAmount + product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    addOnAmount = addOnAmount + (finalPrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            if (product.getLinks().getLinkData() != null) {
                for (int i = 0; i < product.getLinks().getLinkData().size(); i++) {
                    // Child 0 of ratingLayout is the links title, so link i is at child i+1.
                    if (((CheckBox) binding.ratingLayout.getChildAt(i + 1)).isChecked()) {
                        addOnAmount = addOnAmount + product.getLinks().getLinkData().get(i).getPrice();
                    }
                }
            }

            // The extra amount over the final price is added to the base price to get the total.
            // Example: base 120, final 100, add-on amount 115 give 15 and a total of 135.
            Double discountAmount = addOnAmount - finalPrice;
            Double finalTotal = basePrice + discountAmount;

            // The pattern and precision are the values saved from the response in onNext; "%s" in
            // the pattern is replaced by the number.
            String DECIMAL_FORMAT = SessionHelper.getPricePattern(getContext());
            String amount = "%." + SessionHelper.getPricePrecision(getContext()) + "f";
            // Locale.US keeps a period as the decimal separator whatever the device locale is.
            String formattedAddauedPrice = String.format(Locale.US, amount, addOnAmount);
            String formattedPrice = String.format(Locale.US, amount, finalTotal);

            String ADD_PRICE = DECIMAL_FORMAT.replaceAll("%s", formattedAddauedPrice);
            String FINAL_STRING = DECIMAL_FORMAT.replaceAll("%s", formattedPrice);
            // A configurable product with any attribute left unchosen keeps the text shown before;
            // only the gallery may have changed above.
            if (product.getTypeId().equals("configurable") && validAttributeCount != product.getConfigurableData().getAttributes().size()) {
                return;
            }
            // When reviewCountText is visible, it shows the add-on amount and priceText the total;
            // otherwise priceText shows the add-on amount.
            if (binding.reviewCountText.getVisibility() == View.VISIBLE) {
                binding.reviewCountText.setText(ADD_PRICE);
                binding.priceText.setText(FINAL_STRING);
            } else {
                binding.priceText.setText(ADD_PRICE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the gallery for a variant: copies of the base images' small and large URLs, with
     * the variant's images inserted in front in their JSON order. Example: base [A,B] and variant
     * [X,Y] give [X,Y,A,B].
     */
    private void updateImages(int productId) {
        ArrayList<ImageGalleryData> images = new ArrayList<>();
        for (int i = 0; i < product.getImageGallery().size(); i++) {
            ImageGalleryData tempImages = new ImageGalleryData();
            tempImages.setSmallImage(product.getImageGallery().get(i).getSmallImage());
            tempImages.setLargeImage(product.getImageGallery().get(i).getLargeImage());
            images.add(tempImages);
        }
        // 0 means no variant matched, so only the base images are shown.
        if (productId != 0) {
            try {
                JSONObject jsonObject = new JSONObject(product.getConfigurableData().getImages());
                // The images JSON is keyed by the variant's product id; a missing key throws
                // JSONException, which leaves only the base images.
                JSONArray jsonArray = jsonObject.getJSONArray(String.valueOf(productId));

                if (jsonArray != null) {
                    // Each JSON entry gives its "thumb" as the small image and its "full" as the
                    // large image.
                    for (int i = 0, j = 0; i < jsonArray.length(); i++, j++) {
                        ImageGalleryData tempImages = new ImageGalleryData();
                        tempImages.setSmallImage(jsonArray.getJSONObject(i).getString("thumb"));
                        tempImages.setLargeImage(jsonArray.getJSONObject(i).getString("full"));
                        images.add(j, tempImages);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter replaces the old one, and the tabs are linked again so their count
        // matches.
        imageAdapter = new ImageGalleryPagerAdapter(getContext(), product.getName(),
                images);
        binding.viewPager.setAdapter(imageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
    }

    /**
     * Refills the choices for one configurable attribute based on the choices made for earlier
     * attributes, then resets the drop-downs of all later attributes.
     */
    public void refreshAttribute(int selectedAttrtibute) {
        try {
            if (product.getConfigurableData().getAttributes().get(selectedAttrtibute).getSwatchType().equals("visual")
                    || product.getConfigurableData().getAttributes().get(selectedAttrtibute).getSwatchType().equals("text")) {
                RecyclerView recyclerView = (RecyclerView) binding.ratingLayout.findViewWithTag("config" + String.valueOf(selectedAttrtibute))
                        .findViewById(R2.Id.configurable_item_rv);
                ArrayList<SwatchData> swatches = ((SwatchAdapter) recyclerView.getAdapter()).swatches;
                for (int j = 0; j < swatches.size(); j++) {
                    // Swatches that are not available become disabled and lose their selection, so
                    // a stale choice cannot remain.
                    if (isOptionAvailable(selectedAttrtibute, j)) {
                        swatches.get(j).setEnabled(true);
                    } else {
                        swatches.get(j).setEnabled(false);
                        swatches.get(j).setSelected(false);
                    }
                }
                // The adapter is notified so the swatches redraw with their new enabled and
                // selected states.
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                Spinner attributeSpinner = (Spinner) binding.ratingLayout.findViewWithTag("config" + String.valueOf(selectedAttrtibute)).
                        findViewById(R2.Id.spinner_configurable_item);

                // The spinner is rebuilt with the choose text as a placeholder with value "",
                // followed by only the available options. Each value is the option's index as a
                // string, so updatePrice and isOptionAvailable can index the options with it.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                labels.add(product.getConfigurableData().getChooseText());
                values.add("");
                for (int j = 0; j < product.getConfigurableData().getAttributes().get(selectedAttrtibute).getOptions().size(); j++) {
                    if (isOptionAvailable(selectedAttrtibute, j)) {
                        labels.add(product.getConfigurableData().getAttributes().get(selectedAttrtibute).getOptions().get(j).getLabel());
                        values.add(String.valueOf(j));
                    }
                }
                OptionAdapter optionAdapter = new OptionAdapter(labels, values);

                attributeSpinner.setAdapter(optionAdapter);
                // The shared listener moves the chain on to the next attribute when this one is
                // chosen.
                attributeSpinner.setOnItemSelectedListener(attributeSelectListener);
            }
            // Every later drop-down is cleared, because its choices depended on this attribute.
            resetAttributeSpinners(selectedAttrtibute + 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a drop-down choice for a configurable attribute. It reads the attribute index from
     * the spinner's tag, refreshes the next attribute if there is one, then recomputes the price.
     * Example: with 3 attributes, a choice in attribute 1 refreshes attribute 2, and a choice in
     * attribute 2 only updates the price.
     */
    private AdapterView.OnItemSelectedListener attributeSelectListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                int selectedAttribute = (int) adapterView.getTag();
                if (++selectedAttribute < product.getConfigurableData().getAttributes().size()) {
                    refreshAttribute(selectedAttribute);
                }
                updatePrice();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Resets the drop-down attributes from the given index on so they hold only the choose-text
     * placeholder. Swatch attributes are left alone.
     */
    private void resetAttributeSpinners(int fromAttributeNumber) {
        try {
            for (int i = fromAttributeNumber; i < product.getConfigurableData().getAttributes().size(); i++) {
                if (!product.getConfigurableData().getAttributes().get(i).getSwatchType().equals("visual")
                        && !product.getConfigurableData().getAttributes().get(i).getSwatchType().equals("text")) {
                    // The lookup uses the spinner's integer tag, which addConfigurableOptions set
                    // to the attribute index.
                    Spinner attributeSpinner = (Spinner) binding.ratingLayout.findViewWithTag(i).
                            findViewById(R2.Id.spinner_configurable_item);
                    ArrayList<String> labels = new ArrayList<>();
                    labels.add(product.getConfigurableData().getChooseText());
                    ArrayList<String> values = new ArrayList<>();
                    values.add("");
                    attributeSpinner.setAdapter(new OptionAdapter(labels, values));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decides whether an option of an attribute fits the earlier choices. For attribute 0 it is
     * enough that the option has products. Otherwise a product of the option must appear in the
     * chosen option of every earlier attribute. Example: earlier choice Red with products [11,12]
     * and option Large with [12,13]: product 12 matches once, which equals 1, so Large is
     * available; Small with [13] is not.
     */
    private boolean isOptionAvailable(int selectedAttribute, int option) {
        try {
            if (selectedAttribute == 0) {
                return (product.getConfigurableData().getAttributes().get(selectedAttribute).getOptions().get(option).getProducts().size() != 0);
            } else {
                // Each product of this option is tested in turn, and the first one found in every
                // earlier choice makes the option available.
                List<String> products = product.getConfigurableData().getAttributes().get(selectedAttribute).getOptions().get(option).getProducts();
                for (int i = 0; i < products.size(); i++) {
                    int matched = 0;
                    for (int j = 0; j < selectedAttribute; j++) {
                        if (product.getConfigurableData().getAttributes().get(j).getSwatchType().equals("visual")
                                || product.getConfigurableData().getAttributes().get(j).getSwatchType().equals("text")) {
                            RecyclerView recyclerView = (RecyclerView) binding.ratingLayout.findViewWithTag("config" + String.valueOf(j)).
                                    findViewById(R2.Id.configurable_item_rv);
                            ArrayList<SwatchData> swatches = ((SwatchAdapter) recyclerView.getAdapter()).swatches;
                            String selectedOption = "";
                            // The last selected swatch's index is used as the chosen option.
                            for (int k = 0; k < swatches.size(); k++) {
                                if (swatches.get(k).isSelected()) {
                                    selectedOption = String.valueOf(k);
                                }
                            }
                            // When an earlier attribute has no choice, swatch attributes report
                            // every option as available and drop-down attributes report none,
                            // which leaves the drop-down with only its placeholder.
                            if (selectedOption.isEmpty()) {
                                return product.getConfigurableData().getAttributes().
                                        get(selectedAttribute).getSwatchType().equals("visual") ||
                                        product.getConfigurableData().getAttributes().
                                                get(selectedAttribute).getSwatchType().equals("text");
                            } else {
                                List<String> products2 = product.getConfigurableData().getAttributes().get(j).getOptions().get(Integer.parseInt(selectedOption)).getProducts();
                                if (products2 != null) {
                                    for (int k = 0; k < products2.size(); k++) {
                                        if (products2.get(k).equals(products.get(i))) {
                                            matched++;
                                        }
                                    }
                                }
                            }
                        } else {
                            Spinner spinner = (Spinner) binding.ratingLayout.findViewWithTag("config" + String.valueOf(j)).findViewById(R2.Id.spinner_configurable_item);
                            // The selected item is OptionAdapter's value, the option index as a
                            // string, or "" for the placeholder.
                            String selectedOption = (String) spinner.getSelectedItem();
                            if (selectedOption.isEmpty()) {
                                return product.getConfigurableData().getAttributes().
                                        get(selectedAttribute).getSwatchType().equals("visual") ||
                                        product.getConfigurableData().getAttributes().
                                                get(selectedAttribute).getSwatchType().equals("text");
                            } else {
                                List<String> products2 = product.getConfigurableData().getAttributes().get(j).getOptions().get(Integer.parseInt(selectedOption)).getProducts();
                                if (products2 != null) {
                                    for (int k = 0; k < products2.size(); k++) {
                                        if (products2.get(k).equals(products.get(i))) {
                                            matched++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // matched counts earlier attributes whose chosen option contains this product,
                    // and it must equal the number of earlier attributes.
                    if (matched == selectedAttribute) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Also reached when an exception is caught, so a failed lookup hides or disables the
        // option.
        return false;
    }

    /**
     * Adapter for spinners: it shows labels and returns values from getItem. It serves the bundle
     * drop-downs, which read each item view's tag, and the configurable drop-downs, which read
     * getItem.
     */
    public final class OptionAdapter extends BaseAdapter {
        /**
         * The inflater is taken from the activity when the adapter is created, so the fragment
         * must be attached at that moment.
         */
        private LayoutInflater inflater = getActivity().getLayoutInflater();
        private ArrayList<String> values;
        private ArrayList<String> labels;

        /**
         * labels and values are parallel lists of the same length; getCount uses labels.
         */
        OptionAdapter(ArrayList<String> labels, ArrayList<String> values) {
            this.labels = labels;
            this.values = values;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the value, not the label, which is why configurable lookups get an index
            // string or "".
            return values.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are not used; every position reports 0.
            return 0;
        }

        /**
         * A new view is inflated for every call with no recycling. BaseAdapter's getDropDownView
         * calls this method too, so the closed spinner and its list look the same.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            CheckedTextView itemView = (CheckedTextView) inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
            itemView.setPadding(5, 5, 5, 5);
            // The minimum height is 50dp converted to pixels for the current screen density.
            itemView.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
            itemView.setText(labels.get(position));
            // The tag is position-1, so the placeholder gets -1 and the first real entry 0; bundle
            // listeners use this tag as an index into the option values.
            itemView.setTag(position - 1);
            return itemView;
        }
    }

    /**
     * Recomputes the price after any edit to a bundle quantity field.
     */
    private final class PriceWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updatePrice();
        }
    }

    /**
     * Handles the two steps of choosing an image for a file option: the picked image is sent to a
     * crop screen, and the crop result is stored for the option at customImageIndex. Results
     * without data, not OK, or arriving while detached are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getContext() != null && data != null && resultCode == android.app.Activity.RESULT_OK) {
            // requestCode 0 matches the pick request sent by openImagePicker; the chosen image's
            // URI is opened in the crop activity with guidelines on, and the result comes back to
            // this fragment.
            if (requestCode == 0) {
                CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(getContext(), ProductFragment.this);
            } else if (requestCode == 203) {
                // The data is read as a crop result. Its URI's last path segment becomes the file
                // label, and the URI is stored under the option index.
                try {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();

                    ((TextView) binding.descriptionLayout.findViewWithTag(customImageIndex).findViewById(R2.Id.fileSelectedTV))
                            .setText(resultUri.getLastPathSegment());
                    imageUris.put(customImageIndex, resultUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if storing failed, so the price reflects whatever the label now reads.
                updatePrice();
            }
        }
    }

    /**
     * Opens an image chooser over the external media store; its result comes back with requestCode
     * 0. If no app can handle it, a toast is shown.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R2.Strings.select_picture)), 0);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(getContext(), getContext().getString(R2.Strings.file_manager_error), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the floating buy button and stock text once the page has scrolled further than half
     * the buy button's height, and hides them otherwise. Example: a height of 120 shows them for
     * scrollY above 60.
     */
    class ScrollVisibilityListener implements View.OnScrollChangeListener {

        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (binding.buyButton.getHeight() / 2 < scrollY) {
                binding.stockText.setVisibility(View.VISIBLE);
                binding.buyButton.setVisibility(View.VISIBLE);
            } else {
                binding.buyButton.setVisibility(View.GONE);
                binding.stockText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Click handler for a file option's browse button; it remembers which option asked for an
     * image.
     */
    private class StoragePermissionOnClickListener implements View.OnClickListener {
        int optionNumber = 0;

        StoragePermissionOnClickListener(int optionNumber) {
            this.optionNumber = optionNumber;
        }

        @Override
        public void onClick(View view) {
            // The index is stored even when permission is missing, so it always names the option
            // tapped last.
            customImageIndex = optionNumber;
            boolean permission_granted = false;
            int permission = ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Without storage permission, a rationale toast may show and the permission is
            // requested, but the picker does not open; it opens only on a tap made while
            // permission is already granted.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showToast(getActivity(), getContext().getString(R2.Strings.storage_acccess_permission), Toast.LENGTH_LONG);
                }
                ActivityCompat.requestPermissions(
                        getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001);
            } else {
                permission_granted = true;
            }

            if (permission_granted) {
                openImagePicker();
            }
        }
    }

    /**
     * Recomputes the price after any edit to a field or area option.
     */
    private class RefreshOnTextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updatePrice();
        }
    }

    /**
     * Saves the loaded product to the offline recently viewed list. If called before the data
     * arrives, it only sets pendingLoad, and onNext calls it again. It needs a live, attached
     * activity and offline mode turned on.
     */
    public void cacheProductPage() {
        if (product == null) {
            pendingLoad = true;
            return;
        } else {
            if (getActivity() == null || getActivity().isFinishing() || getContext() == null) {
                return;
            }
            // The entry is keyed by store id, currency and product id and stores the product as
            // JSON.
            if (NetworkErrorHandler.isOfflineModeEnabled(getContext())) {
                ((NewProductActivity) getContext()).offlineCartHelper
                        .addRecentlyViewed(String.valueOf(SessionHelper.getStoreId(getContext())),
                                SessionHelper.getCurrencyCode(getContext()),
                                String.valueOf(product.getId()),
                                gson.toJson(product));
            }
        }
    }

    /**
     * Permission results are ignored, so a tap that asked for storage permission must be repeated
     * after it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

    }

    /**
     * Opens a 12-hour time picker at the current time and writes the chosen time into a time
     * option's field.
     */
    private class ShowTimePickerOnClickListener implements View.OnClickListener {
        private EditText timeET;

        ShowTimePickerOnClickListener(EditText timeET) {
            this.timeET = timeET;
        }

        @Override
        public void onClick(View view) {
            final TimePickerDialog mTimePicker;
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    String convertedTime;
                    int convertedMinute = selectedMinute;
                    int convertedHour;
                    // Hours 0 to 11 keep their value with " AM", 12 stays 12 with " PM", and 13 to
                    // 23 lose 12 with " PM". Minutes are not zero-padded. Example: 15:07 shows as
                    // "3:7 PM" and 0:30 as "0:30 AM".
                    if (selectedHour < 12) {
                        convertedHour = selectedHour;
                        convertedTime = " AM";
                    } else {
                        if (selectedHour - 12 == 0) {
                            convertedHour = 12;
                            convertedTime = " PM";
                        } else {
                            convertedHour = selectedHour - 12;
                            convertedTime = " PM";
                        }
                    }
                    // The price is recomputed after the time is written, since a non-empty field
                    // adds the option's price.
                    timeET.setText(convertedHour + ":" + convertedMinute + convertedTime);
                    updatePrice();
                }
            }, hour, minute, false);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        }
    }

    /**
     * Opens the date picker of a date-and-time option at the date held in the shared Calendar.
     */
    private class ShowDatePickerDialogOnClickListener implements View.OnClickListener {
        private Calendar myCalendar;
        private DatePickerDialog.OnDateSetListener date;

        ShowDatePickerDialogOnClickListener(Calendar myCalendar,
                                            DatePickerDialog.OnDateSetListener date) {
            this.myCalendar = myCalendar;
            this.date = date;
        }

        @Override
        public void onClick(View view) {
            new DatePickerDialog(getContext(), date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Click handler for the time field of a date-and-time option. When no date is set, it shows a
     * toast and opens the date picker instead; otherwise it opens a 12-hour time picker at the
     * current time.
     */
    private class ShowTimePickerWithDateOnClickListener implements View.OnClickListener {
        private EditText timeET, dateET;
        private DatePickerDialog.OnDateSetListener date;

        private Calendar myCalendar;

        ShowTimePickerWithDateOnClickListener(EditText timeET, EditText dateET,
                                              DatePickerDialog.OnDateSetListener date,
                                              Calendar myCalendar) {
            this.timeET = timeET;
            this.dateET = dateET;
            this.date = date;
            this.myCalendar = myCalendar;
        }

        @Override
        public void onClick(View view) {
            if (dateET.getText().toString().matches("")) {
                ToastUtils.showToast(getContext(), getString(R2.Strings.please_select_date), Toast.LENGTH_LONG);
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            } else {
                final TimePickerDialog mTimePicker;
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String convertedTime;
                        int convertedHour;
                        int convertedMinute = selectedMinute;
                        if (selectedHour < 12) {
                            convertedHour = selectedHour;
                            convertedTime = " AM";
                        } else {
                            if (selectedHour - 12 == 0) {
                                convertedHour = 12;
                                convertedTime = " PM";
                            } else {
                                convertedHour = selectedHour - 12;
                                convertedTime = " PM";
                            }
                        }
                        // The time is formatted as in ShowTimePickerOnClickListener, for example
                        // 13:05 becomes "1:5 PM".
                        timeET.setText(convertedHour + ":" + convertedMinute + convertedTime);
                        updatePrice();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        }
    }

    /**
     * Clears both fields of a date-and-time option. It uses the reset button's integer tag to
     * rebuild the "date"+n and "time"+n tags of the two rows.
     */
    private class ClearDateTimeOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int optionNumber = (int) view.getTag();
            EditText dateTimePicker = (EditText) binding.descriptionLayout.findViewWithTag("date"
                    + String.valueOf(optionNumber)).findViewById(R2.Id.dateET);
            dateTimePicker.setText("");
            dateTimePicker = (EditText) binding.descriptionLayout.findViewWithTag("time" +
                    String.valueOf(optionNumber)).findViewById(R2.Id.timeET);
            dateTimePicker.setText("");
            updatePrice();
        }
    }

    /**
     * Clears a time option's field, using the reset button's tag to find the row tagged with the
     * same option index.
     */
    private class ClearTimeOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            EditText timeET = ((EditText) binding.descriptionLayout.findViewWithTag(view.getTag())
                    .findViewById(R2.Id.timeET));
            timeET.setText("");
            updatePrice();
        }
    }

    /**
     * Stores the chosen date in the option's shared Calendar, writes it into the date field as
     * dd/MM/yyyy and recomputes the price. It then clears the time field, so a new date always
     * asks for a new time.
     */
    private class DatePickerOnDateSetListener implements DatePickerDialog.OnDateSetListener {
        private Calendar myCalendar;
        private EditText dateET, timeET;

        DatePickerOnDateSetListener(Calendar myCalendar, EditText dateET, EditText timeET) {
            this.myCalendar = myCalendar;
            this.dateET = dateET;
            this.timeET = timeET;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // DatePicker reports months starting at 0, like Calendar.MONTH, so the month is stored
            // as it comes.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            dateET.setText(sdf.format(myCalendar.getTime()));
            updatePrice();
            // The time is cleared after the price update; this field has no text watcher, so
            // clearing it does not recompute the price again.
            timeET.setText("");

        }
    }

    /**
     * Clears a date option's field, using the reset button's tag to find the row tagged with the
     * same option index, then recomputes the price.
     */
    private class ClearDateOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            EditText dateTimePicker = ((EditText) binding.descriptionLayout.
                    findViewWithTag(view.getTag()).findViewById(R2.Id.dateET));
            dateTimePicker.setText("");
            updatePrice();
        }
    }

    /**
     * Opens a date option's picker at the date held in its Calendar, which
     * DatePickerOnDateSetListener2 updates.
     */
    private class ShowDatePickerOnClickListener implements View.OnClickListener {
        private Calendar myCalendar;
        private DatePickerDialog.OnDateSetListener date;

        ShowDatePickerOnClickListener(Calendar myCalendar, DatePickerDialog.OnDateSetListener date) {
            this.myCalendar = myCalendar;
            this.date = date;
        }

        @Override
        public void onClick(View view) {
            new DatePickerDialog(getContext(), date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Stores the chosen date in the option's Calendar, so the picker reopens on it, and writes it
     * into the field as dd/MM/yyyy in the US locale.
     */
    private class DatePickerOnDateSetListener2 implements DatePickerDialog.OnDateSetListener {
        private Calendar myCalendar;
        private EditText dateET;

        DatePickerOnDateSetListener2(Calendar myCalendar, EditText dateET) {
            this.myCalendar = myCalendar;
            this.dateET = dateET;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            // The price is recomputed because a non-empty date field adds the option's price.
            dateET.setText(sdf.format(myCalendar.getTime()));
            updatePrice();
        }
    }
}
