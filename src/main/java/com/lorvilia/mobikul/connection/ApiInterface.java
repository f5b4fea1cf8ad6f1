/*
 * Retrofit builds a request for a method each time its Observable or Single is subscribed or its
 * Call is executed. Form methods write their fields into the body in parameter order. Non-String
 * values are converted with toString, since Gson supplies no string converter, and any field whose
 * value is null is dropped. Multipart methods send RequestBody parts unchanged and turn other
 * named values, such as ints, into JSON parts through Gson. An Observable of a body type fails
 * with an HttpException on a non-2xx status and runs on the subscribing thread, so the caller
 * chooses a scheduler. Calls deliver their enqueue callbacks on the main thread.
 */
package com.lorvilia.mobikul.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.CMSPageDataResponse;
import com.lorvilia.mobikul.model.DefaultResponseModel;
import com.lorvilia.mobikul.model.MapResponse;
import com.lorvilia.mobikul.model.balance.BalanceDetailsResponse;
import com.lorvilia.mobikul.model.balance.schedule.ScheduleDetailsResponse;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.model.compare.CompareListData;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.model.customer.address.CheckCustomerByEmailResponseData;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductRemoveFromWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit description of the store API ("mobikulhttp/area/method" below the store address
 * of {@link ApiClient}). Every store call takes the two header values width and height first
 * (callers send 0, 0); the other arguments are sent as form fields named after them, or as
 * multipart parts where files or prepared bodies are involved.
 */
public interface ApiInterface {

    /**
     * density is sent as Float.toString text, so 2.625 becomes "2.625". A null customerToken, sort
     * or currency leaves that field out of the body. The splash screen stores its offline copy of
     * the home page under this same path string.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/homePageData")
    Observable<HomePageResponseData> getHomePageData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken,
                     @Field("deviceType") int deviceType,
                     @Field("isFromUrl") int isFromUrl,
                     @Field("density") float density,
                     @Field("limit") int limit,
                     @Field("sort") String sort,
                     @Field("currency") String currency);

    /**
     * Multipart rather than form. storeId, productId and qty go through the Gson converter as JSON
     * parts, so qty 2 becomes the body 2. customerToken and params are sent as the RequestBody
     * given, and each element of photo is appended unnamed as it was built. A null photo list or a
     * null RequestBody adds nothing.
     */
    @Multipart
    @POST("mobikulhttp/catalog/addToWishlist")
    Observable<CatalogProductAddToWishlistResponse> addToWishlist(@Header("width") int width,
                     @Header("height") int height,
                     @Part("storeId") int storeId,
                     @Part("productId") int productId,
                     @Part("customerToken") RequestBody customerToken,
                     @Part("params") RequestBody params,
                     @Part("qty") int qty,
                     @Part List<MultipartBody.Part> photo);

    /**
     * sortData and filterData are sent as their JSONArray toString() text, e.g. an empty array
     * becomes []. screenWidth and pageNumber are plain decimal text and are separate from the
     * width header.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getHotDealsProductData")
    Observable<CatalogProductData> getHotDealsProductData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("screenWidth") int screenWidth,
                     @Field("pageNumber") int pageNumber,
                     @Field("customerToken") String customerToken,
                     @Field("customerId") int customerId,
                     @Field("sortData") JSONArray sortData,
                     @Field("filterData") JSONArray filterData,
                     @Field("currency") String currency,
                     @Field("isFromUrl") int isFromUrl);

    /**
     * Only the common response fields are read back, as a BaseModel. A non-2xx status reaches the
     * subscriber as an error, not as a BaseModel.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/addToCompare")
    Observable<BaseModel> addToCompare(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("productId") int productId);

    /**
     * Identifies the customer by customerId and storeCode, not by customerToken and storeId as
     * addToCompare and removeFromCompareList do, so the caller has to supply those values instead.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getCompareList")
    Observable<CompareListData> getCompareList(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("currency") String currency,
                     @Field("deviceType") int deviceType,
                     @Field("storeCode") String storeCode);

    /**
     * The credentials travel as URL-encoded fields in the POST body, not in the address. token and
     * mobile are left out when null, while the int fields such as customerGroupId are always sent,
     * 0 included.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getSignInData")
    Observable<SignInResponseData> getSignInData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("username") String username,
                     @Field("password") String password,
                     @Field("deviceType") int deviceType,
                     @Field("storeId") int storeId,
                     @Field("customerGroupId") int customerGroupId,
                     @Field("isFromUrl") int isFromUrl,
                     @Field("density") float density,
                     @Field("token") String token,
                     @Field("mobile") String mobile,
                     @Field("os") String os);

    /**
     * Sends a single form field, storeId, besides the two headers.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccountFormData")
    Observable<CreateAccountFormData> getCreateAccountFormData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId);

    /**
     * Twenty form fields, in declaration order. The ints gender, isSocial and becomeSeller always
     * go out, 0 included. A String passed as null is dropped, whereas an empty string is sent as a
     * blank field.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getSignUpData")
    Observable<SignUpResponseData> getSignUpData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("token") String token,
                     @Field("storeId") int storeId,
                     @Field("isFromUrl") int isFromUrl,
                     @Field("quoteId") int quoteId,
                     @Field("prefix") String prefix,
                     @Field("firstName") String firstName,
                     @Field("middleName") String middleName,
                     @Field("lastName") String lastName,
                     @Field("suffix") String suffix,
                     @Field("dob") String dob,
                     @Field("taxvat") String taxvat,
                     @Field("gender") int gender,
                     @Field("email") String email,
                     @Field("password") String password,
                     @Field("pictureURL") String pictureURL,
                     @Field("isSocial") int isSocial,
                     @Field("mobile") String mobile,
                     @Field("shopUrl") String shopUrl,
                     @Field("becomeSeller") int becomeSeller,
                     @Field("os") String os);

    /**
     * doChangeEmail and doChangePassword are ints sent as text next to the password fields. The
     * interface applies no condition, so all three password Strings are sent whenever they are
     * non-null, whatever the flags say.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAccountInfo")
    Observable<SaveAccountInfoResponseData> saveAccountInfo(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("prefix") String prefix,
                     @Field("firstName") String firstName,
                     @Field("middleName") String middleName,
                     @Field("lastName") String lastName,
                     @Field("email") String email,
                     @Field("dob") String dob,
                     @Field("taxvat") String taxvat,
                     @Field("suffix") String suffix,
                     @Field("gender") int gender,
                     @Field("doChangeEmail") int doChangeEmail,
                     @Field("doChangePassword") int doChangePassword,
                     @Field("currentPassword") String currentPassword,
                     @Field("newPassword") String newPassword,
                     @Field("confirmPassword") String confirmPassword,
                     @Field("mobile") String mobile);

    /**
     * Paged by pageNumber, with one request per page. The Observable is cold, so subscribing twice
     * posts the same page twice.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getOrderListData")
    Observable<OrderListResponseData> getOrderListData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken,
                     @Field("pageNumber") int pageNumber);

    /**
     * The same paging pattern with deviceType added. The parameter order here, with the token
     * before pageNumber and customerId, also fixes the field order in the body.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getReviewListData")
    Observable<ReviewListResponseData> getReviewListData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("pageNumber") int pageNumber,
                     @Field("customerId") int customerId,
                     @Field("deviceType") int deviceType);

    /**
     * Addresses a wishlist line by itemId, not by productId as addToWishlist does, so callers need
     * the item id rather than the product id.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/removeItemFromWishlist")
    Observable<CatalogProductRemoveFromWishlistResponse> removeItemFromWishlist(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("storeId") int storeId,
                     @Field("itemId") int itemId);

    /**
     * deviceId is an int field here, as it is in getBalanceDetails and getScheduleDetails, and it
     * travels as decimal text.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getWishListData")
    Observable<WishListResponseData> getWishListData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken,
                     @Field("deviceId") int deviceId,
                     @Field("pageNumber") int pageNumber);

    /**
     * Paged like the order list, but keyed by storeId and customerToken, with no customerId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getMyDownloadsList")
    Observable<DownloadableProductListData> getMyDownloadsList(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("pageNumber") int pageNumber);

    /**
     * The ten arguments map to eight named parts plus the unnamed attachments. Int values become
     * JSON parts through Gson, params and relatedProducts are sent as the caller built them, and a
     * null or empty attachments list sends no file parts.
     */
    @Multipart
    @POST("mobikulhttp/checkout/addToCart")
    Observable<ProductAddToCartResponse> addToCart(@Header("width") int width,
                     @Header("height") int height,
                     @Part("storeId") int storeId,
                     @Part("productId") int productId,
                     @Part("qty") int qty,
                     @Part("params") RequestBody params,
                     @Part("relatedProducts") RequestBody relatedProducts,
                     @Part("quoteId") int quoteId,
                     @Part("customerToken") RequestBody customerToken,
                     @Part List<MultipartBody.Part> attachments);

    /**
     * Sends the same parts as addToCart plus itemId, placed last, so the body differs only by that
     * trailing part. The path segment updateproduct is matched exactly as written.
     */
    @Multipart
    @POST("mobikulhttp/checkout/updateproduct")
    Observable<ProductAddToCartResponse> updateproduct(@Header("width") int width,
                     @Header("height") int height,
                     @Part("storeId") int storeId,
                     @Part("productId") int productId,
                     @Part("qty") int qty,
                     @Part("params") RequestBody params,
                     @Part("relatedProducts") RequestBody relatedProducts,
                     @Part("quoteId") int quoteId,
                     @Part("customerToken") RequestBody customerToken,
                     @Part List<MultipartBody.Part> attachments,
                     @Part("itemId") int itemId);

    /**
     * Carries no customerToken. The cart is named by customerId, storeId and storeCode, with
     * deviceType and currency sent alongside.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/getCartDetails")
    Observable<CartDetailsResponse> getCartDetails(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("deviceType") int deviceType,
                     @Field("storeId") int storeId,
                     @Field("currency") String currency,
                     @Field("storeCode") String storeCode);

    /**
     * One endpoint serves both actions. removeCoupon is an int flag sent as text, and couponCode
     * is dropped from the body when it is null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/applyOrCancelCoupon")
    Observable<BaseModel> applyOrCancelCoupon(@Header("width") int width,
                     @Header("height") int height,
                     @Field("quoteId") int quoteId,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("couponCode") String couponCode,
                     @Field("removeCoupon") int removeCoupon);

    /**
     * Five form fields. customerToken and currency are the only Strings, and each is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getBalanceDetails")
    Observable<BalanceDetailsResponse> getBalanceDetails(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("deviceId") int deviceId,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken,
                     @Field("currency") String currency);

    /**
     * Adds balanceId to the keys of the balance request. It is an int, so 0 is sent as "0" rather
     * than omitted.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getScheduleDetails")
    Observable<ScheduleDetailsResponse> getScheduleDetails(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("deviceId") int deviceId,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("balanceId") int balanceId);

    /**
     * No customer field is sent here, only storeId and the display values screenWidth and density.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/getNotificationsList")
    Observable<NotificationResponseData> getNotificationsList(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("screenWidth") int screenWidth,
                     @Field("density") float density);

    /**
     * customerId is always sent as an int. name, email, telephone and comment are each dropped
     * when null and URL-encoded otherwise, so a comment containing spaces or & arrives intact.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/contact/postContactUs")
    Observable<BaseModel> postContactUs(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("name") String name,
                     @Field("email") String email,
                     @Field("telephone") String telephone,
                     @Field("comment") String comment);

    /**
     * incrementId is a String, unlike the numeric ids elsewhere, so it is passed through exactly
     * as given, leading zeros included.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getOrderDetailsData")
    Observable<OrderDetailResponseData> getOrderDetailsData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("incrementId") String incrementId,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken);

    /**
     * A single int field; no storeId is part of this request.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getSearchTermsList")
    Observable<SearchTermsResponseData> getSearchTermsList(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId);

    /**
     * Keyed by reviewId together with storeId and customerId; no customerToken is sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getReviewDetails")
    Observable<ReviewDetailsResponseData> getReviewDetails(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("storeId") int storeId,
                     @Field("reviewId") int reviewId);

    /**
     * notificationId is a String field here, as in getOtherNotificationData. density goes out as
     * float text, and the two JSONArray filters go out as their JSON text.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getCustomCollectionData")
    Observable<CatalogProductData> getCustomCollectionData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("notificationId") String notificationId,
                     @Field("storeId") int storeId,
                     @Field("screenWidth") int screenWidth,
                     @Field("pageNumber") int pageNumber,
                     @Field("customerToken") String customerToken,
                     @Field("sortData") JSONArray sortData,
                     @Field("filterData") JSONArray filterData,
                     @Field("density") float density,
                     @Field("customerId") int customerId);

    /**
     * Takes the same eleven fields in the same order as getHotDealsProductData and
     * getNewProductData; only the path differs. Keeping the three aligned means changing each
     * signature.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getFeaturedProductData")
    Observable<CatalogProductData> getFeaturedProductData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("screenWidth") int screenWidth,
                     @Field("pageNumber") int pageNumber,
                     @Field("customerToken") String customerToken,
                     @Field("customerId") int customerId,
                     @Field("sortData") JSONArray sortData,
                     @Field("filterData") JSONArray filterData,
                     @Field("currency") String currency,
                     @Field("isFromUrl") int isFromUrl);

    /**
     * The third member of that group. Like its two siblings, it takes currency but no density.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getNewProductData")
    Observable<CatalogProductData> getNewProductData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("screenWidth") int screenWidth,
                     @Field("pageNumber") int pageNumber,
                     @Field("customerToken") String customerToken,
                     @Field("customerId") int customerId,
                     @Field("sortData") JSONArray sortData,
                     @Field("filterData") JSONArray filterData,
                     @Field("currency") String currency,
                     @Field("isFromUrl") int isFromUrl);

    /**
     * queryString is a JSONObject sent as its toString() text, so a one-key object becomes
     * {"k":"v"} inside the field. No customer id or token is sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getAdvanceSearchResult")
    Observable<CatalogProductData> getAdvanceSearchResult(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("queryString") JSONObject queryString,
                     @Field("sortData") JSONArray sortData,
                     @Field("filterData") JSONArray filterData,
                     @Field("screenWidth") int screenWidth,
                     @Field("pageNumber") int pageNumber,
                     @Field("currency") String currency,
                     @Field("isFromUrl") int isFromUrl);

    /**
     * The method name differs from its path, categoryProductList. categoryId is the first field,
     * and density and customerId follow the two filters.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/categoryProductList")
    Observable<CatalogProductData> getCatalogProductData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("categoryId") int categoryId,
                     @Field("storeId") int storeId,
                     @Field("screenWidth") int screenWidth,
                     @Field("pageNumber") int pageNumber,
                     @Field("customerToken") String customerToken,
                     @Field("sortData") JSONArray sortData,
                     @Field("filterData") JSONArray filterData,
                     @Field("density") float density,
                     @Field("customerId") int customerId,
                     @Field("currency") String currency);

    /**
     * searchQuery is form-encoded in the body, so spaces and symbols in the query arrive intact.
     * customerToken comes first here, before storeId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getCatalogSearchResult")
    Observable<CatalogProductData> getCatalogSearchResult(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("searchQuery") String searchQuery,
                     @Field("storeId") int storeId,
                     @Field("screenWidth") int screenWidth,
                     @Field("pageNumber") int pageNumber,
                     @Field("sortData") JSONArray sortData,
                     @Field("filterData") JSONArray filterData,
                     @Field("currency") String currency,
                     @Field("isFromUrl") int isFromUrl);

    /**
     * A page is chosen by the int id alone; apart from the headers, nothing about the store or the
     * customer is sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/getCMSPageData")
    Observable<CMSPageDataResponse> getCMSPageData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("id") int id);

    /**
     * notificationId is the only field, so a null value leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/getOtherNotificationData")
    Observable<OtherNotificationResponseData> getOtherNotificationData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("notificationId") String notificationId);

    /**
     * addressId is an int and is always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getAddressFormData")
    Observable<AddressFormResponseData> getAddressFormData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("storeId") int storeId,
                     @Field("addressId") int addressId);

    /**
     * Only a BaseModel is parsed from the reply. Of the six form fields, type, incrementId,
     * lastName, email and zipCode are Strings and each is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getGuestOrderDetails")
    Observable<BaseModel> getGuestOrderDetails(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("type") String type,
                     @Field("incrementId") String incrementId,
                     @Field("lastName") String lastName,
                     @Field("email") String email,
                     @Field("zipCode") String zipCode);

    /**
     * Sends the same keys as getBillingShippingInfoData minus storeId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getAddressBookData")
    Observable<AddressBookResponseData> getAddressBookData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("customerId") int customerId);

    /**
     * Posts to productPageData. Its reply type, CatalogSingleProductData, differs from the
     * CatalogProductData of the list calls.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productPageData")
    Observable<CatalogSingleProductData> getCatalogSingleProductData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("productId") int productId,
                     @Field("screenWidth") int screenWidth,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken,
                     @Field("currency") String currency);

    /**
     * Each subscription is one POST, so calling this on every keystroke sends one request per
     * keystroke unless the caller limits the calls.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/getSearchSuggestions")
    Observable<SearchSuggestionResponse> getSearchSuggestions(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("searchQuery") String searchQuery);

    /**
     * Answers with a full CartDetailsResponse rather than a BaseModel, so the new cart comes back
     * in the same reply; moveToWishlist does the same.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/removeCartItem")
    Observable<CartDetailsResponse> removeCartItem(@Header("width") int width,
                     @Header("height") int height,
                     @Field("quoteId") int quoteId,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("itemId") int itemId);

    /**
     * itemIds and itemQtys are sent as two separate fields, each holding the toString() text of
     * its array, e.g. [12,15] and [1,3].
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/updateCart")
    Observable<BaseModel> updateCart(@Header("width") int width,
                     @Header("height") int height,
                     @Field("quoteId") int quoteId,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("itemIds") JSONArray itemIds,
                     @Field("itemQtys") JSONArray itemQtys);

    /**
     * Names the cart by quoteId, storeId and customerToken, the same trio that updateCart and
     * removeCartItem use.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/emptyCart")
    Observable<BaseModel> emptyCart(@Header("width") int width,
                     @Header("height") int height,
                     @Field("quoteId") int quoteId,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken);

    /**
     * Sends no storeId, unlike saveAddress and getAddressFormData.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/deleteAddress")
    Observable<BaseModel> deleteAddress(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("addressId") int addressId);

    /**
     * Both token and customerToken go out, and each is omitted when null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/logout")
    Observable<BaseModel> logout(@Header("width") int width,
                     @Header("height") int height,
                     @Field("token") String token,
                     @Field("customerToken") String customerToken);

    /**
     * itemData is one JSONArray sent as its JSON text, so the whole change travels in that single
     * field.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/updateWishlist")
    Observable<BaseModel> updateWishlist(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("itemData") JSONArray itemData);

    /**
     * Carries productId, itemId and qty together, so callers need both ids of the wishlist line.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addToCartFromWishlist")
    Observable<AddToCartFromWishListResponse> addToCartFromWishlist(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("storeId") int storeId,
                     @Field("productId") int productId,
                     @Field("itemId") int itemId,
                     @Field("qty") int qty);

    /**
     * Sends the same three fields in the same order as addToCompare; only the path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/removeFromCompareList")
    Observable<BaseModel> removeFromCompareList(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("productId") int productId);

    /**
     * billingData and shippingData are JSONObjects sent as their toString() text. checkoutMethod
     * and currency are Strings and are left out when null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/getShippingMethodInfoData")
    Observable<ShippingMethodInfoData> getShippingMethodInfoData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken,
                     @Field("checkoutMethod") String checkoutMethod,
                     @Field("billingData") JSONObject billingData,
                     @Field("shippingData") JSONObject shippingData,
                     @Field("currency") String currency);

    /**
     * Fourteen String fields follow storeId and customerGroupId. Each is dropped when null and
     * sent as given otherwise, empty strings included, inside the URL-encoded POST body.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/getOrderReviewData")
    Observable<OrderReviewRequestData> getOrderReviewData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerGroupId") int customerGroupId,
                     @Field("currency") String currency,
                     @Field("shippingMethod") String shippingMethod,
                     @Field("couponCode") String couponCode,
                     @Field("expiryMonth") String expiryMonth,
                     @Field("expiryYear") String expiryYear,
                     @Field("cardNumber") String cardNumber,
                     @Field("cardType") String cardType,
                     @Field("cpf") String cpf,
                     @Field("cvv") String cvv,
                     @Field("cardholderName") String cardholderName,
                     @Field("installments") String installments,
                     @Field("paymentMethod") String paymentMethod,
                     @Field("customerToken") String customerToken);

    /**
     * Posts to a checkout path and answers with the cart as a CartDetailsResponse.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/moveToWishlist")
    Observable<CartDetailsResponse> moveToWishlist(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("customerToken") String customerToken,
                     @Field("itemId") int itemId);

    /**
     * addressData is one JSONObject sent as its JSON text. addressId is always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAddress")
    Observable<BaseModel> saveAddress(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("addressId") int addressId,
                     @Field("addressData") JSONObject addressData);

    /**
     * ratings is a JSONObject sent as text, so {"1":5} becomes that literal string inside the
     * form.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/saveReview")
    Observable<BaseModel> saveReview(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("storeId") int storeId,
                     @Field("productId") int productId,
                     @Field("title") String title,
                     @Field("detail") String detail,
                     @Field("nickname") String nickname,
                     @Field("ratings") JSONObject ratings);

    /**
     * incrementId is a String, as it is in getOrderDetailsData, and the reply is parsed as a
     * ReorderResponseData.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reorder")
    Observable<ReorderResponseData> reorder(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerToken") String customerToken,
                     @Field("incrementId") String incrementId,
                     @Field("storeId") int storeId);

    /**
     * Sends the same three fields as addStockAlert; only the path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/addPriceAlert")
    Observable<BaseModel> addPriceAlert(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("productId") int productId);

    /**
     * Sends the same three fields as addPriceAlert; only the path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/addStockAlert")
    Observable<BaseModel> addStockAlert(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken,
                     @Field("productId") int productId);

    /**
     * Carries only customerId, customerGroupId, the two tokens and os; no order contents are part
     * of this request.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/saveOrder")
    Observable<SaveOrderResponse> saveOrder(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("customerGroupId") int customerGroupId,
                     @Field("customerToken") String customerToken,
                     @Field("token") String token,
                     @Field("os") String os);

    /**
     * A null email drops that field, leaving only storeId and isFromUrl in the body.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/forgotSignInPassword")
    Observable<SignInForgotPasswordResponse> forgotSignInPassword(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("email") String email,
                     @Field("isFromUrl") int isFromUrl);

    /**
     * recipientNames and recipientEmails are two JSONArrays, each sent as JSON text, e.g.
     * ["A","B"].
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productShare")
    Observable<BaseModel> productShare(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("productId") int productId,
                     @Field("senderName") String senderName,
                     @Field("senderEmail") String senderEmail,
                     @Field("message") String message,
                     @Field("recipientNames") JSONArray recipientNames,
                     @Field("recipientEmails") JSONArray recipientEmails);

    /**
     * hash is a String sent as given, and the reply is parsed as a DownloadProductResponse.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/downloadProduct")
    Observable<DownloadProductResponse> downloadProduct(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("storeId") String storeId,
                     @Field("hash") String hash);

    /**
     * Keyed by storeId and customerToken only.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/getAccountInfo")
    Observable<AccountInfoResponseData> getAccountInfo(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken);

    /**
     * Three fields, none of which identifies the customer.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/getAdvanceSearchFormData")
    Observable<AdvanceSearchFormData> getAdvanceSearchFormData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("storeId") int storeId,
                     @Field("currency") String currency,
                     @Field("isFromUrl") int isFromUrl);

    /**
     * Identifies the customer by both customerId and customerToken, together with storeId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/getBillingShippingInfoData")
    Observable<BillingShippingInfoData> getBillingShippingInfoData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("storeId") int storeId,
                     @Field("customerToken") String customerToken);

    /**
     * Sends customerId together with the email; a null email drops that field.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/checkCustomerByEmail")
    Observable<CheckCustomerByEmailResponseData> checkCustomerByEmail(@Header("width") int width,
                     @Header("height") int height,
                     @Field("customerId") int customerId,
                     @Field("email") String email);

    /**
     * The only Single here, and it wraps Response. A non-2xx status therefore succeeds with that
     * Response instead of failing, so the subscriber checks isSuccessful() and body(); only I/O
     * and similar failures end in onError.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/uploadTokenData")
    Single<Response<DefaultResponseModel>> uploadTokenData(@Header("width") int width,
                     @Header("height") int height,
                     @Field("token") String token,
                     @Field("customerToken") String customerToken,
                     @Field("os") String os);

    /**
     * Uploads a picture to a full upload address (profile or banner picture of the customer,
     * product image of a seller).
     */
    @Multipart
    @POST
    Call<UploadPicResponseData> uploadImage(@Url String url,
                                            @Part MultipartBody.Part file,
                                            @Part("width") RequestBody width,
                                            @Part("mFactor") RequestBody density);

    /**
     * Asks the web geocoding service (see {@link ApiClient#getMapClient()}) about an address,
     * for example "json?address=...".
     */
    @GET
    Call<MapResponse> getGoogleMapResponse(@Url String url);
}
