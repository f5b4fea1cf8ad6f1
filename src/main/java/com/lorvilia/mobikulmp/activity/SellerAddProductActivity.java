/*
 * Loads a seller's product form from the server and binds it to a screen for adding a new product
 * or editing an existing one. One fetch fills the shared `product` model, and its callback then
 * wires each spinner, the flattened category tree, the SKU check, the image slots and the two
 * reorderable lists of downloadable links and samples. Spinner listeners write the chosen values
 * straight back into `product.productData`. Activity results follow one of two paths, chosen by
 * `uploadType`. When it is null, a product image is cropped, compressed and posted. Otherwise a
 * downloadable file is posted, and `uploadCallback` stores the answer in row `editPosition`.
 */
package com.lorvilia.mobikulmp.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.UriPathResolver;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.SubCategory;
import com.lorvilia.mobikulmp.adapter.ProductCategoryAdapter;
import com.lorvilia.mobikulmp.adapter.SellerProductLinkAdapter;
import com.lorvilia.mobikulmp.adapter.SellerProductSampleAdapter;
import com.lorvilia.mobikulmp.binding.ProductFormBinding2;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.connection.MpProductApi;
import com.lorvilia.mobikulmp.model2.AvailabilityResponse;
import com.lorvilia.mobikulmp.model2.DownloadableLink;
import com.lorvilia.mobikulmp.model2.DownloadableSample;
import com.lorvilia.mobikulmp.model2.FileInfo;
import com.lorvilia.mobikulmp.model2.ProductFormData;
import com.lorvilia.mobikulmp.model2.TreeNode;
import com.lorvilia.mobikulmp.seller.SellerProductImagePresenter;
import com.youclub.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerAddProductActivity extends BaseActivity {

    /**
     * Used as the picked file's URI in the downloadable-file path when a result arrives with no
     * Intent data.
     */
    public Uri imageUri;
    /**
     * Null means add mode. The screen title, the default status selection and the new-product flag
     * all depend on it.
     */
    public String productId;
    /**
     * Shared model returned by the fetch; every spinner listener and upload callback reads it or
     * writes into it.
     */
    public ProductFormData product;
    public ProductFormBinding2 binding;
    /**
     * Null routes picker and camera results to the product-image flow; "links", "samples" or
     * "link_samples" route them to the downloadable-file upload and pick the multipart field name.
     * `uploadCallback` resets it to null.
     */
    public String uploadType;
    /**
     * Index of the row in `downloadableLinks` or `downloadableSamples` that receives the next file
     * upload result.
     */
    public int editPosition;
    /**
     * Root nodes handed to `ProductCategoryAdapter`; rebuilt from scratch by each
     * `buildCategoryList` call.
     */
    public ArrayList<TreeNode> categories;
    /**
     * Indentation level while `buildSubCategories` recurses; each level adds five leading spaces
     * to a title.
     */
    private int categoryDepth;
    /**
     * Flat list collecting every descendant of the root currently being built; replaced for each
     * root.
     */
    private ArrayList<TreeNode> subCategories;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_add_product);
        // The edit title is chosen only when the launching Intent carries a "productId" extra;
        // otherwise `productId` stays null.
        if(getIntent().hasExtra("productId")){
            productId = getIntent().getStringExtra("productId");
            setToolbarTitle(getString(R.string.activity_title_seller_edit_product));
        }
        else{
            setToolbarTitle(getString(R.string.activity_title_seller_add_product));
        }
        // Runs in both modes; with a null `productId` the request is made for a blank form.
        fetchProduct();
    }

    public final void fetchProduct(){
        // The flag is set to true while a request is pending and back to false when its callback
        // runs, for every request in this class.
        binding.setEnabledFlag(true);
        MpProductApi.getProduct(this, productId, productCallback);
    }

    /**
     * Once a successful body arrives, it builds the whole form in order. Later steps assume
     * `product` and its option lists are set.
     */
    private Callback<ProductFormData> productCallback = new Callback<ProductFormData>() {
        @Override
        public void onResponse(Call<ProductFormData> call, Response<ProductFormData> response) {
            binding.setEnabledFlag(false);
            // Any exception here is printed and reported to the user, and setup stops partway,
            // including when the body is null.
            try {
                // A null body throws here and lands in the catch below, so the user sees the
                // generic error toast.
                if(response.body().isSuccess()){
                    product = response.body();
                    binding.setSellerModel(product);
                    binding.setProductViewModel(new SellerProductImagePresenter(SellerAddProductActivity.this));
                    // Spinner rows mirror `allowedAttributes` one-to-one, so a spinner position
                    // indexes straight back into that list in the listener.
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for(int i = 0; i < product.allowedAttributes.size(); i++){
                        stringArrayList.add(product.allowedAttributes.get(i).label);
                    }
                    binding.firstSpinner.setAdapter(new ArrayAdapter<String>(SellerAddProductActivity.this, android.R.layout.simple_spinner_dropdown_item, stringArrayList));
                    binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            product.productData.attributeSetId = product.allowedAttributes.get(position).value;
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // The selection comes from the model, so the listener writes the current
                    // attribute set id back into `productData`.
                    binding.firstSpinner.setSelection(product.selectedAttributeIndex());

                    // The type spinner goes first, then the category data. `buildCategoryList`
                    // needs `buildCategoryData` to have filled `categories` first, and the adapter
                    // below needs the built list.
                    setupTypeSpinner();
                    buildCategoryData();
                    buildCategoryList();
                    binding.firstList.setAdapter(new ProductCategoryAdapter(SellerAddProductActivity.this, categories));
                    binding.firstList.setNestedScrollingEnabled(false);
                    // The SKU check runs when the field loses focus, not on each keystroke.
                    binding.eleventhInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if(!hasFocus){
                                AppCompatEditText appCompatEditText = (AppCompatEditText) view;
                                // Blank or whitespace-only text skips the check. The text sent is
                                // untrimmed, so surrounding spaces reach the server.
                                if(!appCompatEditText.getText().toString().trim().isEmpty()){
                                    binding.setEnabledFlag(true);
                                    ApiClient.getClient().create(MpApiInterface.class).checkSku(SessionHelper.getStoreId(SellerAddProductActivity.this), SessionHelper.getAccessToken(SellerAddProductActivity.this), appCompatEditText.getText().toString()).enqueue(skuCallback);
                                }
                            }
                        }
                    });

                    setupStatusSpinner();
                    setupSetSpinner();
                    setupTaxSpinner();
                    displayImages();
                    // This check must run before the nulls are replaced by empty lists below.
                    // Otherwise both lists would always exist and every product would be marked
                    // downloadable.
                    if(product.productData.downloadableLinks != null || product.productData.downloadableSamples != null){
                        product.productData.setDownloadable(true);
                    }
                    // Empty lists give the adapters, and later uploads into row `editPosition`, a
                    // list to hold instead of null.
                    if(product.productData.downloadableLinks == null){
                        product.productData.setDownloadableLinks(new ArrayList<DownloadableLink>());
                    }
                    binding.secondList.setAdapter(new SellerProductLinkAdapter(SellerAddProductActivity.this, product.productData.downloadableLinks));
                    binding.secondList.setNestedScrollingEnabled(false);
                    // The same drag callback serves both lists; `onMove` tells them apart by
                    // adapter type.
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
                    itemTouchHelper.attachToRecyclerView(binding.secondList);

                    if(product.productData.downloadableSamples == null){
                        product.productData.setDownloadableSamples(new ArrayList<DownloadableSample>());
                    }
                    binding.thirdList.setAdapter(new SellerProductSampleAdapter(SellerAddProductActivity.this, product.productData.downloadableSamples));
                    binding.thirdList.setNestedScrollingEnabled(false);
                    ItemTouchHelper itemTouch = new ItemTouchHelper(dragCallback);
                    itemTouch.attachToRecyclerView(binding.thirdList);

                    // After the lists are bound, the images are drawn again, then the base-image
                    // index and label visibility are set from the same image list.
                    displayImages();
                    selectBaseImage();
                    updateImageVisibility();

                    // Only the add flow marks the model as a new product.
                    if(productId == null){
                        product.productData.setNewProduct(true);
                    }
                }
                else {
                    // Prefers the server's own message and falls back to a generic one when it is
                    // missing or empty.
                    if(response.body().getMessage() != null && !response.body().getMessage().isEmpty()){
                        ToastUtils.showToast(SellerAddProductActivity.this, response.body().getMessage(), 1);
                    }
                    else {
                        ToastUtils.showToast(SellerAddProductActivity.this, getString(R.string.something_went_wrong), 1);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showToast(SellerAddProductActivity.this, getString(R.string.something_went_wrong), 1);
            }
        }
        @Override
        public void onFailure(Call<ProductFormData> call, Throwable t) {
            // On a network failure nothing is bound; the flag is cleared so the screen is not left
            // in its pending state.
            NetworkErrorHandler.handleError(t, SellerAddProductActivity.this);
            binding.setEnabledFlag(false);
        }
    };

    /**
     * Type choice also drives the downloadable flag. "downloadable" turns it on, and "simple" or
     * "virtual" turn it off. Any other type leaves the flag as it was.
     */
    private void setupTypeSpinner(){
        ArrayList<String> stringArrayList = new ArrayList<>();
        for(int i = 0; i < product.allowedTypes.size(); i++){
            stringArrayList.add(product.allowedTypes.get(i).optionLabel);
        }
        binding.secondSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList));
        binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                product.productData.productType = product.allowedTypes.get(position).optionValue;
                switch (product.productData.productType){
                    case "simple" :
                        product.productData.setDownloadable(false);
                        break;
                    case "downloadable" :
                        product.productData.setDownloadable(true);
                        break;
                    case "virtual" :
                        product.productData.setDownloadable(false);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.secondSpinner.setSelection(product.selectedTypeIndex());
    }

    /**
     * Runs only when the category tree is absent but assigned categories exist. It turns each
     * assigned category into a childless root, so the list still shows what is assigned. With no
     * assigned categories the tree stays null, and `buildCategoryList` then shows nothing.
     */
    private void buildCategoryData() {
        if(product.categories.getCategoriesData() == null && product.assignedCategories.size() > 0){
            product.categories.setCategoriesData(new ArrayList<CategoriesData>());
            for(int i = 0; i < product.assignedCategories.size(); i++){
                CategoriesData categoriesData = new CategoriesData();
                // `optionValue` must parse as an int. A non-numeric value throws, and
                // `productCallback`'s catch stops setup there.
                categoriesData.setCategoryId(Integer.parseInt(product.assignedCategories.get(i).optionValue));
                categoriesData.setName(product.assignedCategories.get(i).optionLabel);
                categoriesData.setChildren(new ArrayList<SubCategory>());
                product.categories.getCategoriesData().add(categoriesData);
            }
        }
    }

    /**
     * Each root becomes a `TreeNode` whose `children` is a flat, indented list of all its
     * descendants in depth-first order.
     */
    private void buildCategoryList() {
        categories = new ArrayList<>();
        // `categories` is already an empty list here, so the adapter still gets a non-null list.
        if(product.categories.getCategoriesData() == null)
            return;
        for(int i = 0; i< product.categories.getCategoriesData().size(); i++){
            // A fresh list per root. `buildSubCategories` appends to this field, so roots without
            // children get an empty list.
            subCategories = new ArrayList<>();
            TreeNode parentNode = new TreeNode();
            // The field named `depth` holds the category id, and the assigned-id check below
            // compares against it.
            parentNode.depth = product.categories.getCategoriesData().get(i).getCategoryId();
            parentNode.title = product.categories.getCategoriesData().get(i).getName();
            // A node is marked expanded when its id, as a string, is in `assignedCategoryIds`; a
            // null id list marks nothing.
            if(product.productData.assignedCategoryIds != null && product.productData.assignedCategoryIds.contains(String.valueOf(parentNode.depth))){
                parentNode.expanded = true;
            }
            // Depth starts at 1 for each root's direct children, so they get five spaces.
            if(product.categories.getCategoriesData().get(i).getChildren().size() !=  0) {
                categoryDepth = 1;
                buildSubCategories(product.categories.getCategoriesData().get(i).getChildren());
            }
            parentNode.children = subCategories;
            categories.add(parentNode);
        }
    }

    /**
     * Worked trace for children [A with child A1, B] at depth 1. A is added with 5 spaces, and
     * depth becomes 2 for A1, added with 10 spaces. Leaving that call drops depth to 1, so B gets
     * 5 spaces, and the outer call ends at depth 0. `subCategories` then holds A, A1, B.
     */
    private void buildSubCategories(List<SubCategory> children) {
        for(int i=0; i<children.size(); i++){
            TreeNode treeNode = new TreeNode();
            treeNode.depth = children.get(i).getCategoryId();
            String string = children.get(i).getName();
            // Padding is depth times five spaces, each prepended one at a time.
            for(int k=0; k<categoryDepth*5; k++){
                string = " "+string;
            }
            treeNode.title = string;
            if(product.productData.assignedCategoryIds != null && product.productData.assignedCategoryIds.contains(String.valueOf(treeNode.depth))){
                treeNode.expanded = true;
            }
            subCategories.add(treeNode);
            // Depth is raised only before descending. The decrement at the end of each call brings
            // it back for the caller's remaining siblings.
            if(children.get(i).getChildren().size() !=  0) {
                ++categoryDepth;
                buildSubCategories(children.get(i).getChildren());
            }
        }
        // Runs once per call, whether or not any child recursed.
        --categoryDepth;
    }

    private void setupStatusSpinner() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for(int i = 0; i < product.inventoryAvailabilityOptions.size(); i++){
            stringArrayList.add(product.inventoryAvailabilityOptions.get(i).optionLabel);
        }
        binding.thirdSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList));
        binding.thirdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Availability is stored as a boolean: only an option value of exactly "1" means
                // enabled.
                product.productData.enabled = product.inventoryAvailabilityOptions.get(position).optionValue.equals("1")? true : false;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // New products and enabled existing products select row 0. An existing disabled product
        // selects row 1.
        int defaultInstructionSpinner = 0;
        if(productId != null && !product.productData.enabled){
            defaultInstructionSpinner = 1;
        }
        binding.thirdSpinner.setSelection(defaultInstructionSpinner);
    }

    /**
     * The visibility spinner has one extra leading row, so spinner positions are offset by one
     * from `visibilityOptions`.
     */
    private void setupSetSpinner(){
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(getString(R.string.please_choose));
        for(int i = 0; i < product.visibilityOptions.size(); i++){
            stringArrayList.add(product.visibilityOptions.get(i).optionLabel);
        }
        binding.fifthSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList));
        binding.fifthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "please choose" row and stores an empty visibility. Position
                // 2, for example, reads `visibilityOptions.get(1)`.
                if(position == 0){
                    product.productData.visibility = "";
                }
                else {
                    product.productData.visibility = product.visibilityOptions.get(position - 1).optionValue;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.fifthSpinner.setSelection(product.visibilityOptionIndex());
    }

    /**
     * The tax spinner uses the same one-row offset as visibility, with a leading "none" row.
     */
    private void setupTaxSpinner(){
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(getString(R.string.none));
        for(int i = 0; i < product.taxOptions.size(); i++){
            stringArrayList.add(product.taxOptions.get(i).optionLabel);
        }
        binding.fourthSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, stringArrayList));
        binding.fourthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // "none" stores tax class "0". Position 3, for example, stores
                // `taxOptions.get(2).optionValue`.
                if(position == 0){
                    product.productData.taxClassId = "0";
                }
                else {
                    product.productData.taxClassId = product.taxOptions.get(position - 1).optionValue;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.fourthSpinner.setSelection(product.taxOptionIndex());
    }

    /**
     * Fills up to four fixed image slots. Each loaded slot reveals the next slot's icon and, for
     * the first three, a layout; images past the fourth are not shown.
     */
    private void displayImages() {
        if(product.productData.images != null && product.productData.images.size() > 0){
            for (int i = 0; i < product.productData.images.size(); i++) {
                switch (i){
                    case 0 :
                        ImageLoader.loadImage(binding.firstIcon, product.productData.images.get(i).url, getResources().getDrawable(R.drawable.placeholder), null);
                        binding.secondIcon.setVisibility(View.VISIBLE);
                        binding.footerLayout.setVisibility(View.VISIBLE);
                        break;

                    case 1 :
                        ImageLoader.loadImage(binding.thirdIcon, product.productData.images.get(i).url, getResources().getDrawable(R.drawable.placeholder), null);
                        binding.fourthIcon.setVisibility(View.VISIBLE);
                        binding.bodyLayout.setVisibility(View.VISIBLE);
                        break;

                    case 2 :
                        ImageLoader.loadImage(binding.fifthIcon, product.productData.images.get(i).url, getResources().getDrawable(R.drawable.placeholder), null);
                        binding.sixthIcon.setVisibility(View.VISIBLE);
                        binding.actionLayout.setVisibility(View.VISIBLE);
                        break;

                    case 3 :
                        ImageLoader.loadImage(binding.seventhIcon, product.productData.images.get(i).url, getResources().getDrawable(R.drawable.placeholder), null);
                        binding.eighthIcon.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        else {
            // Replaces a null or empty list with a new empty list, so code that later reads or
            // appends to `images` does not hit null.
            product.productData.images = new ArrayList<>();
        }
    }

    /**
     * Finds the role labelled "baseImage" and stores the one-based index of the first image that
     * role points at (a role's id is the image's id). If nothing matches, the index is left as it
     * was.
     */
    public final void selectBaseImage(){
        String imageRole = "";
        for(int i = 0 ; i < product.imageRoles.size(); i++){
            if(product.imageRoles.get(i).label.equals("baseImage")){
                imageRole = product.imageRoles.get(i).id;
                break;
            }
        }
        if(imageRole != null && product.productData != null){
            if(product.productData.images != null){
                for(int i = 0; i < product.productData.images.size(); i++){
                    if(imageRole.equals(product.productData.images.get(i).id)){
                        binding.setIndexValue(i +1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the first four images have a label. Each label is shown unless its image is disabled.
     */
    public final void updateImageVisibility(){
        if(product.productData != null && product.productData.images != null){
            for(int i = 0; i < product.productData.images.size(); i++){
                switch (i) {
                    case 0:
                        if(!product.productData.images.get(i).isDisabled())
                            binding.eleventhLabel.setVisibility(View.VISIBLE);
                        else
                            binding.eleventhLabel.setVisibility(View.GONE);
                        break;

                    case 1:
                        if(!product.productData.images.get(i).isDisabled())
                            binding.twelfthLabel.setVisibility(View.VISIBLE);
                        else
                            binding.twelfthLabel.setVisibility(View.GONE);
                        break;

                    case 2:
                        if(!product.productData.images.get(i).isDisabled())
                            binding.thirteenthLabel.setVisibility(View.VISIBLE);
                        else
                            binding.thirteenthLabel.setVisibility(View.GONE);
                        break;

                    case 3:
                        if(!product.productData.images.get(i).isDisabled())
                            binding.fourteenthLabel.setVisibility(View.VISIBLE);
                        else
                            binding.fourteenthLabel.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Nothing happens unless the first permission is granted. Each branch restarts the picker or
     * camera under the same request code, so `onActivityResult` can tell them apart.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            if(requestCode == 105){
                Intent intent;
                // Product images use an image-only gallery pick. Downloadable files use a generic
                // openable-content picker with no type filter.
                if(uploadType == null){
                    intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                }
                else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_library)), 105);
            }
            else if(requestCode == 106 && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The camera path also needs the second requested permission granted.
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to this URI. It is read back as presenter.imageUri when the
                // result comes without data.
                Uri cameraFileUri = binding.getProductViewModel().createCameraImageUri();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
                startActivityForResult(cameraIntent, 106);
            }
        }
    }

    /**
     * Results route first on `uploadType` and then on request code. 105 and 106 come from the
     * picker and camera, and 203 is read as the cropper's result via
     * `CropImage.getActivityResult`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(uploadType == null){
                SellerProductImagePresenter presenter = binding.getProductViewModel();
                if(requestCode == 106 || requestCode == 105){
                    // Picked or captured image goes to the cropper first
                    CropImage.activity(data == null ? presenter.imageUri : data.getData()).setGuidelines(CropImageView.Guidelines.ON).start(presenter.activity);
                }
                else if(requestCode == 203){
                    // The cropped URI is turned into a file path according to its kind. Any kind
                    // not matched below leaves `path` null, which skips the thumbnail and the
                    // upload.
                    Uri croppedUri = CropImage.getActivityResult(data).getUri();
                    SellerAddProductActivity activity = presenter.activity;
                    Uri contentUri = null;
                    String path = null;
                    if(Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(activity, croppedUri)){
                        if("com.android.externalstorage.documents".equals(croppedUri.getAuthority())){
                            // Document ids here are split on ':'. Only the part after the first
                            // colon is appended to the external storage directory, so an id
                            // without a colon throws.
                            String[] split = DocumentsContract.getDocumentId(croppedUri).split(":");
                            path = Environment.getExternalStorageDirectory() + "/" + split[1];
                        }
                        else if("com.android.providers.downloads.documents".equals(croppedUri.getAuthority())){
                            // The download document id must parse as a long. It is appended to the
                            // public downloads content URI before querying for a real path.
                            String documentId = DocumentsContract.getDocumentId(croppedUri);
                            path = SellerProductImagePresenter.getRealPathFromUri(activity,
                                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                        }
                        else if("com.android.providers.media.documents".equals(croppedUri.getAuthority())){
                            // The prefix before ':' selects the media table and the part after it
                            // is the row id for the "_id=?" query. For "image:42", the path is
                            // looked up in the images table with id "42".
                            String[] split = DocumentsContract.getDocumentId(croppedUri).split(":");
                            String type = split[0];
                            if("image".equals(type)){
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            }
                            else if("video".equals(type)){
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            }
                            else if("audio".equals(type)){
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            // For a prefix other than image, video or audio, `contentUri` stays
                            // null when passed to the lookup.
                            path = SellerProductImagePresenter.getRealPathFromUri(activity, contentUri, "_id=?", new String[]{split[1]});
                        }
                    }
                    else if("content".equalsIgnoreCase(croppedUri.getScheme())){
                        // For this authority, the last path segment of the URI is used as the path
                        // itself; other content URIs are queried for a real path.
                        if("com.google.android.apps.photos.content".equals(croppedUri.getAuthority())){
                            path = croppedUri.getLastPathSegment();
                        }
                        else {
                            path = SellerProductImagePresenter.getRealPathFromUri(activity, croppedUri, null, null);
                        }
                    }
                    else if("file".equalsIgnoreCase(croppedUri.getScheme())){
                        path = croppedUri.getPath();
                    }
                    // `presenter.imageSlot` decides which of the four thumbnails shows the cropped
                    // file, mirroring the slot layout in `displayImages`.
                    if(path != null){
                        presenter.imageUri = Uri.fromFile(new File(path));
                        switch (presenter.imageSlot){
                            case 0 :
                                ImageLoader.loadImageFile(presenter.activity.binding.firstIcon, new File(presenter.imageUri.getPath()));
                                presenter.activity.binding.secondIcon.setVisibility(View.VISIBLE);
                                presenter.activity.binding.footerLayout.setVisibility(View.VISIBLE);
                                break;

                            case 1 :
                                ImageLoader.loadImageFile(presenter.activity.binding.thirdIcon, new File(presenter.imageUri.getPath()));
                                presenter.activity.binding.fourthIcon.setVisibility(View.VISIBLE);
                                presenter.activity.binding.bodyLayout.setVisibility(View.VISIBLE);
                                break;

                            case 2 :
                                ImageLoader.loadImageFile(presenter.activity.binding.fifthIcon, new File(presenter.imageUri.getPath()));
                                presenter.activity.binding.sixthIcon.setVisibility(View.VISIBLE);
                                presenter.activity.binding.actionLayout.setVisibility(View.VISIBLE);
                                break;

                            case 3 :
                                ImageLoader.loadImageFile(presenter.activity.binding.seventhIcon, new File(presenter.imageUri.getPath()));
                                presenter.activity.binding.eighthIcon.setVisibility(View.VISIBLE);
                                break;
                        }
                        // The upload reads the cropper's own URI path, not the resolved `path`
                        // used for the thumbnail.
                        Uri resultUri = CropImage.getActivityResult(data).getUri();
                        try {
                            presenter.activity.binding.setEnabledFlag(true);
                            // `decodeFile` returns null when the file cannot be decoded, which
                            // makes `compress` throw. The catch then clears the pending flag and
                            // shows a retry toast.
                            Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            // The image is sent re-encoded as JPEG at quality 80, with the screen
                            // width and display density as extra text parts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), outputStream.toByteArray());
                            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", new File(resultUri.getPath()).getName(), imageBody);
                            RequestBody widthBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(DeviceHelper.getScreenWidth()));
                            RequestBody densityBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(presenter.activity.getResources().getDisplayMetrics().density));
                            // The target is built from the presenter's upload path followed by the
                            // access token. The reply goes to `presenter.uploadImageCallback`, not
                            // to a callback in this class.
                            ApiClient.getClient().create(ApiInterface.class)
                                    .uploadImage(ApiClient.storeUrl("https://www.shop.example/index.php/" + presenter.uploadPath
                                    + SessionHelper.getAccessToken(presenter.activity)), imagePart, widthBody, densityBody).enqueue(presenter.uploadImageCallback);
                        } catch (Exception e) {
                            presenter.activity.binding.setEnabledFlag(false);
                            ToastUtils.showToast(presenter.activity, presenter.activity.getString(R.string.error_please_try_again), 0);
                            e.printStackTrace();
                        }
                    }
                }
            }
            else {
                // Downloadable-file path: the picked file is posted unchanged, with no cropping.
                if(requestCode == 106 || requestCode == 105) {
                    // With no Intent data, this activity's `imageUri` field stands in as the
                    // picked file.
                    if(data == null) {
                        data = new Intent();
                        data.setData(imageUri);
                    }
                    Uri selectedImage = data.getData();
                    try {
                        binding.setEnabledFlag(true);
                        // `UriPathResolver` must yield a usable path; a failure throws into the
                        // catch below, which clears the flag and shows a toast.
                        File file = new File(UriPathResolver.getPath(this, selectedImage));
                        String mediaType = null;
                        // Content URIs ask the content resolver for their MIME type. Other URIs
                        // derive it from the lowercased file extension.
                        if (selectedImage.getScheme().equals("content")) {
                            mediaType = getApplicationContext().getContentResolver().getType(selectedImage);
                        }
                        else {
                            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(selectedImage.toString());
                            mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
                        }
                        RequestBody requestBody  = RequestBody.create(MediaType.parse(mediaType), file);
                        MultipartBody.Part body = null;
                        // The field name follows `uploadType`: "links" and "link_samples" keep
                        // their own names, and any other value falls to the default "samples".
                        switch (uploadType){
                            case "links" :
                                body = MultipartBody.Part.createFormData("links", file.getName(), requestBody);
                                break;
                            default :
                                body = MultipartBody.Part.createFormData("samples", file.getName(), requestBody);
                                break;
                            case "link_samples" :
                                body = MultipartBody.Part.createFormData("link_samples", file.getName(), requestBody);
                                break;
                        }
                        // Store id, access token and upload type go as separate text parts beside
                        // the file. `uploadCallback` uses the same `uploadType` to decide where
                        // the answer is stored.
                        ApiClient.getClient().create(MpApiInterface.class).uploadDownloadableFile(SessionHelper.getStoreId(this), RequestBody.create(MediaType.parse("text/plain"), SessionHelper.getAccessToken(this)), RequestBody.create(MediaType.parse("text/plain"), uploadType), body).enqueue(uploadCallback);
                    } catch (Exception e) {
                        binding.setEnabledFlag(false);
                        ToastUtils.showToast(SellerAddProductActivity.this, getString(R.string.error_please_try_again), 0);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Answers the SKU check started when the SKU field loses focus.
     */
    Callback<AvailabilityResponse> skuCallback = new Callback<AvailabilityResponse>() {
        @Override
        public void onResponse(Call<AvailabilityResponse> call, Response<AvailabilityResponse> response) {
            binding.setEnabledFlag(false);
            // A null or unsuccessful body only clears the pending flag, with no message.
            if(response.body() != null && response.body().isSuccess()){
                ToastUtils.showToast(SellerAddProductActivity.this, response.body().getMessage(), 1);
                // An unavailable SKU is cleared from the field, so it is not kept in the form.
                if(!response.body().availability){
                    binding.eleventhInput.setText("");
                }
            }
        }
        @Override
        public void onFailure(Call<AvailabilityResponse> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerAddProductActivity.this);
            binding.setEnabledFlag(false);
        }
    };

    /**
     * Lets rows of the links and samples lists be dragged to reorder the lists that back them.
     */
    private ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
        /**
         * Rows are reordered by dragging up or down; swiping is not used.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        // Moves the dragged row one adjacent swap at a time. From 1 to 3, it swaps (1,2) then
        // (2,3), so the item lands at 3 and the two rows between shift up by one.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
            try {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = viewHolder1.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        // The adapter type decides which backing list is swapped; any adapter that
                        // is not a link adapter is cast as a sample adapter.
                        if(recyclerView.getAdapter() instanceof SellerProductLinkAdapter){
                            java.util.Collections.swap(((SellerProductLinkAdapter) recyclerView.getAdapter()).productLinks, i, i + 1);
                        }
                        else {
                            java.util.Collections.swap(((SellerProductSampleAdapter) recyclerView.getAdapter()).productSamples, i, i + 1);
                        }
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        if(recyclerView.getAdapter() instanceof SellerProductLinkAdapter){
                            java.util.Collections.swap(((SellerProductLinkAdapter) recyclerView.getAdapter()).productLinks, i, i - 1);
                        }
                        else {
                            java.util.Collections.swap(((SellerProductSampleAdapter) recyclerView.getAdapter()).productSamples, i, i - 1);
                        }
                    }
                }
                // The list is reordered before the adapter is told of the move, so the animation
                // matches the data.
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
            }catch (Exception E){E.printStackTrace();}
            // Exceptions during the swap are printed and swallowed, and the move is always
            // reported as accepted.
            return true;
        }
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebinds every row once the drag ends, so all rows redraw from the reordered list.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    /**
     * Stores an uploaded downloadable file into row `editPosition` of the list chosen by
     * `uploadType`, and marks it as "new".
     */
    private Callback<FileInfo> uploadCallback = new Callback<FileInfo>() {
        @Override
        public void onResponse(Call<FileInfo> call, Response<FileInfo> response) {
            binding.setEnabledFlag(false);
            // With no body nothing is stored. `uploadType` is still reset, so the next picker
            // result goes to the image flow.
            if(response.body() == null){
                ToastUtils.showToast(SellerAddProductActivity.this, getString(R.string.something_went_wrong), 1);
                uploadType = null;
                return;
            }
            ToastUtils.showToast(SellerAddProductActivity.this, response.body().getMessage(), 1);
            // On failure, only the server message is shown and no row changes.
            if(response.body().isSuccess()){
                // "links" and "link_samples" both write to `downloadableLinks`, as the main file
                // and as the sample file. "samples" writes to `downloadableSamples`.
                switch (uploadType){
                    case "links" :
                        product.productData.downloadableLinks.get(editPosition).linkFile = response.body();
                        product.productData.downloadableLinks.get(editPosition).linkFile.status = "new";
                        break;
                    case "samples" :
                        product.productData.downloadableSamples.get(editPosition).fileSave = response.body();
                        product.productData.downloadableSamples.get(editPosition).fileSave.status = "new";
                        break;
                    case "link_samples" :
                        product.productData.downloadableLinks.get(editPosition).sampleFile = response.body();
                        product.productData.downloadableLinks.get(editPosition).sampleFile.status = "new";
                        break;
                }
            }
            // Cleared on every path through this callback, so the next activity result is routed
            // as a product image unless `uploadType` is set again.
            uploadType = null;
            // Both lists are refreshed because the callback does not track which one changed.
            binding.secondList.getAdapter().notifyDataSetChanged();
            binding.thirdList.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<FileInfo> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerAddProductActivity.this);
            binding.setEnabledFlag(false);
            // A failed request also resets `uploadType`, the same as in `onResponse`.
            uploadType = null;
        }
    };
}
