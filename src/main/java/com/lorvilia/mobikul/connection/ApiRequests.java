package com.lorvilia.mobikul.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.balance.BalanceDetailsResponse;
import com.lorvilia.mobikul.model.balance.schedule.ScheduleDetailsResponse;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.compare.CompareListData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductRemoveFromWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helper class for building the API requests of the application.
 * The method names are the ones the screens call. The parameter names are older than the
 * callers and do not always say what the callers pass in that position (for example
 * getHomePageData2 gets the store id as userId); {@link ApiInterface} names the fields by what
 * is sent.
 */
public final class ApiRequests {

    /**
     * Gets home page data.
     *
     * @param userId      the user id
     * @param wishlistCnt the wishlist cnt
     * @param currency    the currency
     * @param catId       the cat id
     * @param rating      the rating
     * @param limit       the limit
     * @param sort        the sort
     * @param order       the order
     * @return the home page data
     */
    public static Observable<HomePageResponseData> getHomePageData2(
            int userId,
            int wishlistCnt,
            String currency,
            int catId,
            float rating,
            int limit,
            String sort,
            String order) {

        // Each helper here builds a fresh ApiInterface from ApiClient.getClient() on every call.
        // Besides the two leading zeros, a constant 1 is inserted between catId and rating that
        // callers cannot set.
        return ApiClient.getClient().create(ApiInterface.class)
                .getHomePageData(0, 0, userId, wishlistCnt, currency, catId, 1, rating, limit, sort, order);
    }

    /**
     * Add to wishlist catalog product add to wishlist response.
     *
     * @param customerId the customer id
     * @param productId  the product id
     * @param comment    the comment
     * @param jsonObject the json object
     * @param qty        the qty
     * @param photo      the photo
     * @return the catalog product add to wishlist response
     */
    public static Observable<CatalogProductAddToWishlistResponse> addToWishlist(
            int customerId,
            int productId,
            String comment,
            JSONObject jsonObject,
            int qty,
            List<MultipartBody.Part> photo) {
        // A null jsonObject or comment is sent as an empty text/plain part, not left out. The
        // server therefore always receives both fields.
        RequestBody jsonObjectReqBody = RequestBody.create(MediaType.parse("text/plain"), (jsonObject != null) ? jsonObject.toString() : "");
        RequestBody commentReqBody = RequestBody.create(MediaType.parse("text/plain"), (comment != null) ? comment : "");

        // The comment part is passed before the JSON part, the reverse of this method's parameter
        // order.
        return ApiClient.getClient().create(ApiInterface.class)
                .addToWishlist(0, 0, customerId, productId, commentReqBody, jsonObjectReqBody, qty, photo);
    }

    /**
     * Gets hot deals product data.
     *
     * @param customerId the customer id
     * @param storeId    the store id
     * @param pageNo     the page no
     * @param productSort the product sort
     * @param pageSize   the page size
     * @param productFilter the product filter
     * @param listAttr      the list attr
     * @param currency      the currency
     * @return the hot deals product data
     */
    public static Observable<CatalogProductData> getHotDealsProductData2(
            int customerId,
            int storeId,
            int pageNo,
            String productSort,
            int pageSize,
            JSONArray productFilter,
            JSONArray listAttr,
            String currency) {
        // The constant 1 goes after currency, as the last argument.
        return ApiClient.getClient().create(ApiInterface.class)
                .getHotDealsProductData(0, 0, customerId, storeId, pageNo, productSort, pageSize, productFilter, listAttr, currency, 1);
    }

    /**
     * Add to compare base model.
     *
     * @param customerId the customer id
     * @param productId  the product id
     * @param storeId    the store id
     * @return the base model
     */
    public static Observable<BaseModel> addToCompare(
            int customerId,
            String productId,
            int storeId) {

        // productId is a String here, while the other helpers take product ids as int.
        return ApiClient.getClient().create(ApiInterface.class)
                .addToCompare(0, 0, customerId, productId, storeId);
    }

    /**
     * Gets compare list.
     *
     * @param customerId     the customer id
     * @param productIdArray the product id array
     * @param storeId        the store id
     * @param currency       the currency
     * @return the compare list
     */
    public static Observable<CompareListData> getCompareListData2(
            int customerId,
            String productIdArray,
            int storeId,
            String currency) {

        // productIdArray is one String, so callers must serialize the ids themselves.
        return ApiClient.getClient().create(ApiInterface.class)
                .getCompareList(0, 0, customerId, productIdArray, storeId, currency);
    }

    /**
     * Gets sign in data.
     *
     * @param userName  the user name
     * @param password  the password
     * @param storeId   the store id
     * @param groupId   the group id
     * @param websiteId the website id
     * @param deviceId  the device id
     * @param deviceOs  the device os
     * @param fcmtoken  the fcmtoken
     * @param lang      the lang
     * @return the sign in data
     */
    public static Observable<SignInResponseData> getSignInData2(
            String userName,
            String password,
            int storeId,
            int groupId,
            int websiteId,
            float deviceId,
            String deviceOs,
            String fcmtoken,
            String lang) {
        // A constant 1 sits between websiteId and deviceId. deviceId is passed as a float.
        return ApiClient.getClient().create(ApiInterface.class)
                .getSignInData(0, 0, userName, password, storeId, groupId, websiteId, 1, deviceId, deviceOs, fcmtoken, lang);

    }

    /**
     * Gets sign up data.
     *
     * @param email      the email
     * @param storeId    the store id
     * @param groupId    the group id
     * @param firstName  the first name
     * @param lastName   the last name
     * @param prefix     the prefix
     * @param suffix     the suffix
     * @param dob        the dob
     * @param gender     the gender
     * @param taxVat     the tax vat
     * @param countryId  the country id
     * @param street     the street
     * @param city       the city
     * @param region     the region
     * @param regionId   the region id
     * @param postCode   the post code
     * @param telephone  the telephone
     * @param isSubscribe the is subscribe
     * @param password   the password
     * @return the sign up data
     */
    public static Observable<SignUpResponseData> getSignUpData2(
            String email,
            int storeId,
            int groupId,
            String firstName,
            String lastName,
            String prefix,
            String suffix,
            String dob,
            String gender,
            String taxVat,
            int countryId,
            String street,
            String city,
            String region,
            int regionId,
            String postCode,
            String telephone,
            boolean isSubscribe,
            String password) {
        // A constant 1 is inserted right after storeId. isSubscribe becomes an int, so true sends
        // 1 and false sends 0.
        return ApiClient.getClient().create(ApiInterface.class)
                .getSignUpData(0, 0, email, storeId, 1, groupId, firstName, lastName, prefix, suffix, dob, gender, taxVat, countryId, street, city, region, regionId, postCode, telephone, (isSubscribe ? 1 : 0), password);

    }

    /**
     * Save account info save account info response data.
     *
     * @param customerId the customer id
     * @param firstName  the first name
     * @param lastName   the last name
     * @param prefix     the prefix
     * @param suffix     the suffix
     * @param dob        the dob
     * @param gender     the gender
     * @param taxvat     the taxvat
     * @param email      the email
     * @param oldEmail   the old email
     * @param groupId    the group id
     * @param storeId    the store id
     * @param websiteId  the website id
     * @param password   the password
     * @param confirmPassword the confirm password
     * @param currentPassword the current password
     * @param isChangePass    the is change pass
     * @return the save account info response data
     */
    public static Observable<SaveAccountInfoResponseData> saveAccountInfo2(int customerId,
                                                                 String firstName,
                                                                 String lastName,
                                                                 String prefix,
                                                                 String suffix,
                                                                 String dob,
                                                                 String gender,
                                                                 String taxvat,
                                                                 String email,
                                                                 String oldEmail,
                                                                 int groupId,
                                                                 int storeId,
                                                                 int websiteId,
                                                                 String password,
                                                                 String confirmPassword,
                                                                 String currentPassword,
                                                                 String isChangePass) {
        // All three password fields and isChangePass are forwarded unchanged as Strings, with no
        // checks here.
        return ApiClient.getClient().create(ApiInterface.class)
                .saveAccountInfo(0, 0, customerId, firstName, lastName, prefix, suffix, dob, gender, taxvat, email, oldEmail, groupId, storeId, websiteId, password, confirmPassword, currentPassword, isChangePass);

    }


    /**
     * Gets order list data.
     *
     * @param authKey  the auth key
     * @param customerId the customer id
     * @param storeId    the store id
     * @return the order list data
     */
    public static Observable<OrderListResponseData> getOrderListData2(String authKey, int customerId, int storeId) {
        // authKey is this method's first parameter but is forwarded after customerId. Keep this
        // order if the interface changes.
        return ApiClient.getClient().create(ApiInterface.class).getOrderListData(0, 0, customerId, authKey, storeId);
    }

    /**
     * Gets review list data.
     *
     * @param authKey      the auth key
     * @param customerId   the customer id
     * @param storeId      the store id
     * @param productId    the product id
     * @return the review list data
     */
    public static Observable<ReviewListResponseData> getReviewListData2(String authKey, int customerId, int storeId, int productId) {
        // Here authKey is forwarded before customerId, unlike getOrderListData.
        return ApiClient.getClient().create(ApiInterface.class).getReviewListData(0, 0, authKey, customerId, storeId, productId);
    }

    /**
     * Remove item from wishlist catalog product remove from wishlist response.
     *
     * @param authKey      the auth key
     * @param customerId   the customer id
     * @param productId       the product id
     * @return the catalog product remove from wishlist response
     */
    public static Observable<CatalogProductRemoveFromWishlistResponse> removeFromWishlist(String authKey, int customerId, int productId) {
        // authKey is forwarded before customerId, the same order as getReviewListData.
        return ApiClient.getClient().create(ApiInterface.class).removeItemFromWishlist(0, 0, authKey, customerId, productId);
    }

    /**
     * Gets wish list data.
     *
     * @param customerId the customer id
     * @param authKey    the auth key
     * @param storeId    the store id
     * @param currency   the currency
     * @return the wish list data
     */
    public static Observable<WishListResponseData> getWishListData2(int customerId, String authKey, int storeId, int currency) {
        // currency is an int here, while most other helpers pass it as a String.
        return ApiClient.getClient().create(ApiInterface.class).getWishListData(0, 0, customerId, authKey, storeId, currency);
    }

    /**
     * Gets my downloads list.
     *
     * @param customerId the customer id
     * @param authKey    the auth key
     * @param storeId    the store id
     * @return the my downloads list
     */
    public static Observable<DownloadableProductListData> getMyDownloadsList2(int customerId, String authKey, int storeId) {
        // Forwards customerId, authKey and storeId in the same order as they are received.
        return ApiClient.getClient().create(ApiInterface.class).getMyDownloadsList(0, 0, customerId, authKey, storeId);
    }

    /**
     * Add to cart product add to cart response.
     *
     * @param storeId         the store id
     * @param productId       the product id
     * @param qty             the qty
     * @param params          the params
     * @param relatedProducts the related products
     * @param quoteId         the quote id
     * @param customerToken   the customer token
     * @param attachments     the attachments
     * @return the product add to cart response
     */
    public static Observable<ProductAddToCartResponse> addToCart2(
            int storeId,
            int productId,
            int qty,
            JSONObject params,
            JSONArray relatedProducts,
            int quoteId,
            String customerToken,
            List<MultipartBody.Part> attachments) {

        // This part carries params. A null becomes an empty string.
        RequestBody paramsReqBody = RequestBody.create(MediaType.parse("text/plain"), (params != null) ? params.toString() : "");
        // A null related products array is sent as an empty text/plain part.
        RequestBody relatedProductsReqBody = RequestBody.create(MediaType.parse("text/plain"), (relatedProducts != null) ? relatedProducts.toString() : "");
        // This part carries the customer token. A null becomes an empty string.
        RequestBody customerTokenReqBody = RequestBody.create(MediaType.parse("text/plain"), (customerToken != null) ? customerToken : "");

        // attachments are forwarded as received, with no null check here.
        return ApiClient.getClient().create(ApiInterface.class).addToCart(0, 0, storeId, productId, qty, paramsReqBody, relatedProductsReqBody, quoteId, customerTokenReqBody, attachments);
    }


    /**
     * Update product product add to cart response.
     *
     * @param customerId     the customer id
     * @param storeId        the store id
     * @param productId      the product id
     * @param jsonObject     the json object
     * @param linksJsonArray the links json array
     * @param qty            the qty
     * @param comment        the comment
     * @param attachments    the attachments
     * @param quoteId        the quote id
     * @return the product add to cart response
     */
    public static Observable<ProductAddToCartResponse> updateProduct(
            int customerId,
            int storeId,
            int productId,
            JSONObject jsonObject,
            JSONArray linksJsonArray,
            int qty,
            String comment,
            List<MultipartBody.Part> attachments, int quoteId) {

        // Builds the same three parts as addToCart, with the same null-to-empty handling.
        RequestBody refURLReqBody = RequestBody.create(MediaType.parse("text/plain"), (jsonObject != null) ? jsonObject.toString() : "");
        RequestBody linksReqBody = RequestBody.create(MediaType.parse("text/plain"), (linksJsonArray != null) ? linksJsonArray.toString() : "");
        RequestBody customOptionsReqBody = RequestBody.create(MediaType.parse("text/plain"), (comment != null) ? comment : "");

        // Same arguments as addToCart, with quoteId added last. The interface method name is
        // spelled updateproduct.
        return ApiClient.getClient().create(ApiInterface.class).updateproduct(0, 0, customerId, storeId, productId, refURLReqBody, linksReqBody, qty, customOptionsReqBody, attachments, quoteId);
    }

    /**
     * Gets cart details.
     *
     * @param customerId the customer id
     * @param storeId    the store id
     * @param qty      the qty
     * @param authKey    the auth key
     * @param currency   the currency
     * @return the cart details
     */
    public static Observable<CartDetailsResponse> getCartDetails2(int customerId, int storeId, int qty, String authKey, String currency) {
        // qty is forwarded between storeId and authKey.
        return ApiClient.getClient().create(ApiInterface.class).getCartDetails(0, 0, customerId, storeId, qty, authKey, currency);
    }

    /**
     * Apply or cancel coupon base model.
     *
     * @param customerId the customer id
     * @param storeId    the store id
     * @param couponCode the coupon code
     * @param authKey    the auth key
     * @param isRemove   the is remove
     * @return the base model
     */
    public static Observable<BaseModel> applyOrCancelCoupon2(int customerId, int storeId, String couponCode, String authKey, int isRemove) {
        // isRemove is forwarded as a raw int. Nothing here restricts its value.
        return ApiClient.getClient().create(ApiInterface.class).applyOrCancelCoupon(0, 0, customerId, storeId, couponCode, authKey, isRemove);
    }

    /**
     * Gets balance details.
     *
     * @param customerId the customer id
     * @param storeId    the store id
     * @param page       the page
     * @param authKey    the auth key
     * @param currency   the currency
     * @return the balance details
     */
    public static Observable<BalanceDetailsResponse> getBalanceDetails(int customerId, int storeId, int page, String authKey, String currency) {
        // page is forwarded unchanged, with no lower bound enforced.
        return ApiClient.getClient().create(ApiInterface.class).getBalanceDetails(0, 0, customerId, storeId, page, authKey, currency);
    }

    /**
     * Gets schedule details.
     *
     * @param customerId the customer id
     * @param storeId    the store id
     * @param currency   the currency
     * @param authKey    the auth key
     * @param paged      the paged
     * @return the schedule details
     */
    public static Observable<ScheduleDetailsResponse> getScheduleDetails2(int customerId, int storeId, int currency, String authKey, int paged) {
        // currency is an int and the page argument is named paged here.
        return ApiClient.getClient().create(ApiInterface.class).getScheduleDetails(0, 0, customerId, storeId, currency, authKey, paged);
    }

    /**
     * Gets notifications list.
     *
     * @param customerId the customer id
     * @param storeId    the store id
     * @param width      the width
     * @return the notifications list
     */
    public static Observable<NotificationResponseData> getNotificationsList2(int customerId, int storeId, float width) {
        // width is passed as a float.
        return ApiClient.getClient().create(ApiInterface.class).getNotificationsList(0, 0, customerId, storeId, width);
    }
}
