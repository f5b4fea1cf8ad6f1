package com.lorvilia.mobikulmp.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikulmp.model.CreditMemoListData;
import com.lorvilia.mobikulmp.model.InvoiceDetail;
import com.lorvilia.mobikulmp.model.PendingFlagModel;
import com.lorvilia.mobikulmp.model.ReturnRequestModel;
import com.lorvilia.mobikulmp.model.ReviewListResponse;
import com.lorvilia.mobikulmp.model.SellerBanner;
import com.lorvilia.mobikulmp.model.SellerProfile;
import com.lorvilia.mobikulmp.model.SellerProfileModel;
import com.lorvilia.mobikulmp.model.ShipmentDetail;
import com.lorvilia.mobikulmp.model.ShipmentListModel;
import com.lorvilia.mobikulmp.model.ShipmentTrackModel;
import com.lorvilia.mobikulmp.model.chat.SellerData;
import com.lorvilia.mobikulmp.model.landing.LandingPageResponse;
import com.lorvilia.mobikulmp.model.pdfheader.PdfHeaderResponse;
import com.lorvilia.mobikulmp.model2.AvailabilityResponse;
import com.lorvilia.mobikulmp.model2.CreditMemoDetail;
import com.lorvilia.mobikulmp.model2.FileInfo;
import com.lorvilia.mobikulmp.model2.OrderDetail;
import com.lorvilia.mobikulmp.model2.OrderListResponse;
import com.lorvilia.mobikulmp.model2.PaymentTransaction;
import com.lorvilia.mobikulmp.model2.ProductCollectionResponse;
import com.lorvilia.mobikulmp.model2.ProductFormData;
import com.lorvilia.mobikulmp.model2.ProductRef;
import com.lorvilia.mobikulmp.model2.SellerDashboardData;
import com.lorvilia.mobikulmp.model2.SellerOrderDetailResponse;
import com.lorvilia.mobikulmp.model2.SellerProductListResponse;
import com.lorvilia.mobikulmp.model2.SimpleResponse;
import com.lorvilia.mobikulmp.model2.TrackingResponse;
import com.lorvilia.mobikulmp.model2.TransactionListResponse;

import org.json.JSONArray;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit calls of the marketplace (seller) API, relative to the store URL of ApiClient. Every
 * call posts its arguments as form fields named after them; the two uploads are multipart.
 */
public interface MpApiInterface {

    // ---------------------------------------------------------------- buyer side

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/landingPageData")
    Call<LandingPageResponse> getLandingPageData(@Field("storeId") int storeId,
                                                 @Field("width") int width,
                                                 @Field("density") float density);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerList")
    Call<SellerBanner> getSellerList(@Field("storeId") int storeId,
                                     @Field("customerToken") String customerToken,
                                     @Field("sellerName") String sellerName,
                                     @Field("width") int width);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerCollection")
    Call<CatalogProductData> getSellerCollectionData(@Field("customerToken") String customerToken,
                                                     @Field("customerId") int customerId,
                                                     @Field("sellerId") int sellerId,
                                                     @Field("deviceId") String deviceId,
                                                     @Field("pageNumber") int pageNumber,
                                                     @Field("sortOrder") int sortOrder);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerProfile")
    Call<SellerProfile> getSellerProfileData(@Field("storeId") int storeId,
                                             @Field("customerToken") String customerToken,
                                             @Field("sellerId") int sellerId,
                                             @Field("width") int width);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/reviewList")
    Call<ReviewListResponse> getSellerReviewList(@Field("storeId") int storeId,
                                                 @Field("sellerId") int sellerId,
                                                 @Field("pageNumber") int pageNumber);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/saveReview")
    Call<BaseModel> saveReview(@Field("sellerId") int sellerId,
                               @Field("storeId") int storeId,
                               @Field("customerToken") String customerToken,
                               @Field("title") String title,
                               @Field("nickname") String nickname,
                               @Field("description") String description,
                               @Field("quality") int quality,
                               @Field("value") int value,
                               @Field("service") int service,
                               @Field("shopUrl") String shopUrl);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/contactSeller")
    Call<BaseModel> contactSeller(@Field("customerToken") String customerToken,
                                  @Field("storeId") int storeId,
                                  @Field("sellerId") int sellerId,
                                  @Field("productId") int productId,
                                  @Field("name") String name,
                                  @Field("email") String email,
                                  @Field("subject") String subject,
                                  @Field("query") String query);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/becomePartner")
    Call<PendingFlagModel> sendBecomePartnerRequest(@Field("authKey") String authKey,
                                                    @Field("storeId") int storeId,
                                                    @Field("shopUrl") String shopUrl);

    // ---------------------------------------------------------------- seller account

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/dashboard")
    Call<SellerDashboardData> getsellerdashboardData(@Field("customerId") int customerId,
                                                     @Field("storeId") int storeId,
                                                     @Field("width") int width,
                                                     @Field("density") int density);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/profileFormData")
    Call<com.lorvilia.mobikulmp.model2.SellerProfile> getsellerProfileFormData(@Field("customerToken") String customerToken,
                                                                                @Field("storeId") int storeId);

    /**
     * Saves the profile form. Each social network is sent as an on/off switch (1/0) followed by
     * its id; banner and logo are optional file parts (null leaves the current picture).
     */
    @Multipart
    @POST("mobikulmphttp/marketplace/saveProfile")
    Call<BaseModel> saveSellerProfileData(@Part("storeId") int storeId,
                                          @Part("customerToken") RequestBody customerToken,
                                          @Part("twActive") int twitterActive,
                                          @Part("twitterId") RequestBody twitterId,
                                          @Part("fbActive") int facebookActive,
                                          @Part("facebookId") RequestBody facebookId,
                                          @Part("instagramActive") int instagramActive,
                                          @Part("instagramId") RequestBody instagramId,
                                          @Part("gplusActive") int googleplusActive,
                                          @Part("googleplusId") RequestBody googleplusId,
                                          @Part("youtubeActive") int youtubeActive,
                                          @Part("youtubeId") RequestBody youtubeId,
                                          @Part("vimeoActive") int vimeoActive,
                                          @Part("vimeoId") RequestBody vimeoId,
                                          @Part("pinterestActive") int pinterestActive,
                                          @Part("pinterestId") RequestBody pinterestId,
                                          @Part("contactNumber") RequestBody contactNumber,
                                          @Part("taxvat") RequestBody taxvat,
                                          @Part("backgroundColor") RequestBody backgroundColor,
                                          @Part("shopTitle") RequestBody shopTitle,
                                          @Part MultipartBody.Part banner,
                                          @Part MultipartBody.Part logo,
                                          @Part("companyLocality") RequestBody companyLocality,
                                          @Part("companyDescription") RequestBody companyDescription,
                                          @Part("returnPolicy") RequestBody returnPolicy,
                                          @Part("shippingPolicy") RequestBody shippingPolicy,
                                          @Part("country") RequestBody country,
                                          @Part("metaKeyword") RequestBody metaKeyword,
                                          @Part("metaDescription") RequestBody metaDescription,
                                          @Part("paymentDetails") RequestBody paymentDetails);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/deleteSellerImage")
    Call<BaseModel> deleteSellerImage(@Field("storeId") int storeId,
                                      @Field("customerId") int customerId,
                                      @Field("entity") String entity);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/pdfHeaderFormData")
    Call<PdfHeaderResponse> getPdfHeaderFormData(@Field("storeId") int storeId,
                                                 @Field("customerId") int customerId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/savePdfHeader")
    Call<PdfHeaderResponse> savePdfHeader(@Field("storeId") int storeId,
                                          @Field("customerId") int customerId,
                                          @Field("pdfHeader") String pdfHeader);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/askQuestionsToAdmin")
    Call<BaseModel> askQuestionToAdmin(@Field("authKey") String authKey,
                                       @Field("storeId") int storeId,
                                       @Field("subject") String subject,
                                       @Field("query") String query);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/transactionList")
    Call<TransactionListResponse> getTransactionList(@Field("storeId") int storeId,
                                                     @Field("customerToken") String customerToken,
                                                     @Field("pageNumber") int pageNumber,
                                                     @Field("dateFrom") String dateFrom,
                                                     @Field("dateTo") String dateTo,
                                                     @Field("transactionId") String transactionId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/viewTransaction")
    Call<PaymentTransaction> getTransactionDetails(@Field("storeId") int storeId,
                                                   @Field("customerToken") String customerToken,
                                                   @Field("transactionId") String transactionId);

    // ---------------------------------------------------------------- orders

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/orderList")
    Call<OrderListResponse> getSellerOrderList(@Field("storeId") int storeId,
                                               @Field("customerToken") String customerToken,
                                               @Field("pageNumber") int pageNumber,
                                               @Field("incrementId") String incrementId,
                                               @Field("dateFrom") String dateFrom,
                                               @Field("dateTo") String dateTo,
                                               @Field("orderStatus") String orderStatus);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/viewOrder")
    Call<SellerOrderDetailResponse> getSellerOrderDetails(@Field("storeId") int storeId,
                                                          @Field("customerToken") String customerToken,
                                                          @Field("incrementId") String incrementId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/createInvoice")
    Call<ShipmentTrackModel> getCreateInvoiceResponseData(@Field("storeId") int storeId,
                                                          @Field("customerToken") String customerToken,
                                                          @Field("incrementId") String incrementId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/createShipment")
    Call<BaseModel> createShipment(@Field("storeId") int storeId,
                                   @Field("customerToken") String customerToken,
                                   @Field("incrementId") String incrementId,
                                   @Field("trackingNumber") String trackingNumber,
                                   @Field("carrier") String carrier);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sendOrderMail")
    Call<ShipmentListModel> getSendOrderMailData(@Field("storeId") int storeId,
                                                 @Field("customerToken") String customerToken,
                                                 @Field("incrementId") String incrementId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/cancelOrder")
    Call<ReturnRequestModel> getCancelOrderResponseData(@Field("storeId") int storeId,
                                                        @Field("customerToken") String customerToken,
                                                        @Field("incrementId") String incrementId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/invoiceView")
    Call<InvoiceDetail> getInvoiceDetails(@Field("storeId") int storeId,
                                          @Field("incrementId") String incrementId,
                                          @Field("invoiceId") String invoiceId,
                                          @Field("customerToken") String customerToken);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sendInvoiceMail")
    Call<SellerProfileModel> sendInvoiceMail(@Field("customerToken") String customerToken,
                                             @Field("incrementId") String incrementId,
                                             @Field("email") String email,
                                             @Field("storeId") int storeId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/addTrackingInfo")
    Call<SimpleResponse> addTrackingInfo(@Field("customerToken") String customerToken,
                                         @Field("incrementId") String incrementId,
                                         @Field("shipmentId") String shipmentId,
                                         @Field("storeId") int storeId,
                                         @Field("carrierCode") String carrierCode,
                                         @Field("trackingNumber") String trackingNumber,
                                         @Field("title") String title);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/shipmentView")
    Call<ShipmentDetail> getShipmentDetails(@Field("storeId") int storeId,
                                            @Field("incrementId") String incrementId,
                                            @Field("shipmentId") String shipmentId,
                                            @Field("customerToken") String customerToken);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sendTrackingInfo")
    Call<BaseModel> sendTrackingInfo(@Field("customerToken") String customerToken,
                                     @Field("incrementId") String incrementId,
                                     @Field("shipmentId") String shipmentId,
                                     @Field("storeId") int storeId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/deleteTrackingInfo")
    Call<BaseModel> deleteTrackingInfo(@Field("customerToken") String customerToken,
                                       @Field("incrementId") String incrementId,
                                       @Field("shipmentId") String shipmentId,
                                       @Field("trackingId") String trackingId,
                                       @Field("storeId") int storeId);

    @GET("mobikulmphttp/marketplace/trackShipment")
    Call<TrackingResponse> trackShipment(@Query("hash") String hash);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/creditMemoFormData")
    Call<CreditMemoDetail> creditMemoFormData(@Field("customerId") int customerId,
                                              @Field("incrementId") String incrementId,
                                              @Field("customerToken") String customerToken);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/creditMemoList")
    Call<CreditMemoListData> getCreditMemoListResponseData(@Field("storeId") int storeId,
                                                           @Field("incrementId") String incrementId,
                                                           @Field("customerToken") String customerToken);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/viewCreditMemo")
    Call<OrderDetail> getCreditMemoDetailsResponseData(@Field("customerId") int customerId,
                                                       @Field("creditmemoId") String creditMemoId,
                                                       @Field("incrementId") String incrementId,
                                                       @Field("customerToken") String customerToken);

    // ---------------------------------------------------------------- products

    /**
     * One page of the seller's products. The filter screen puts its to date, from date (dd/MM/yyyy)
     * and status position (0 all, 1 enabled, 2 disabled) in the list's category, status and date
     * filters, which the list sends in that order.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/productList")
    Call<SellerProductListResponse> getSellerProductsListData(@Field("storeId") int storeId,
                                                              @Field("customerToken") String customerToken,
                                                              @Field("pageNumber") int pageNumber,
                                                              @Field("dateTo") String dateTo,
                                                              @Field("dateFrom") String dateFrom,
                                                              @Field("productName") String productName,
                                                              @Field("productStatus") String productStatus);

    @FormUrlEncoded
    @POST("mobikulmphttp/product/productFormData")
    Call<ProductFormData> getProductFormData(@Field("storeId") int storeId,
                                             @Field("customerToken") String customerToken,
                                             @Field("productId") String productId);

    /**
     * Products the seller may link as related/upsell/crosssell (collectionType) to productId; filter
     * is the JSON filter of the collection screen, empty for none.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/productCollection")
    Call<ProductCollectionResponse> getProductCollectionData(@Field("storeId") int storeId,
                                                             @Field("customerToken") String customerToken,
                                                             @Field("productId") String productId,
                                                             @Field("collectionType") String collectionType,
                                                             @Field("pageNumber") int pageNumber,
                                                             @Field("filterData") String filterData);

    /**
     * Creates a product attribute; options is the list of option rows
     * ([{admin, store, position, isdefault}]).
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/createAttribute")
    Call<BaseModel> createAttribute(@Field("storeId") int storeId,
                                    @Field("customerToken") String customerToken,
                                    @Field("attributeCode") String attributeCode,
                                    @Field("attributeLabel") String attributeLabel,
                                    @Field("frontendInput") String frontendInput,
                                    @Field("isRequired") int isRequired,
                                    @Field("attributeOptions") JSONArray attributeOptions);

    /**
     * productData is the whole product as JSON; productId is empty for a new product; imageRoles
     * maps each image role (image, small_image, thumbnail) to its image's url.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/saveProduct")
    Call<ProductRef> saveProduct(@Field("storeId") int storeId,
                                 @Field("customerToken") String customerToken,
                                 @Field("productId") String productId,
                                 @Field("type") String type,
                                 @Field("productData") String productData,
                                 @Field("imageRoles") String imageRoles);

    @FormUrlEncoded
    @POST("mobikulmphttp/product/massDelete")
    Call<BaseModel> massDeleteProduct(@Field("storeId") int storeId,
                                      @Field("customerToken") String customerToken,
                                      @Field("productIds") JSONArray productIds);

    @FormUrlEncoded
    @POST("mobikulmphttp/product/delete")
    Call<BaseModel> deleteProduct(@Field("storeId") int storeId,
                                  @Field("customerToken") String customerToken,
                                  @Field("productId") int productId);

    @FormUrlEncoded
    @POST("mobikulmphttp/product/checkSku")
    Call<AvailabilityResponse> checkSku(@Field("storeId") int storeId,
                                        @Field("customerToken") String customerToken,
                                        @Field("sku") String sku);

    /**
     * type is the kind of file (links, samples or link_samples), which is also the form name of
     * the file part.
     */
    @Multipart
    @POST("mobikulmphttp/product/uploadDownloadableFile")
    Call<FileInfo> uploadDownloadableFile(@Part("storeId") int storeId,
                                          @Part("customerToken") RequestBody customerToken,
                                          @Part("type") RequestBody type,
                                          @Part MultipartBody.Part file);

    // ---------------------------------------------------------------- chat

    @FormUrlEncoded
    @POST("mobikulmphttp/chat/sellerList")
    Call<SellerData> getChatSellerList(@Field("storeId") int storeId,
                                       @Field("customerToken") String customerToken,
                                       @Field("customerId") int customerId,
                                       @Field("density") float density,
                                       @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("mobikulmphttp/chat/notifyAdmin")
    Call<BaseModel> chatNotifyAdmin(@Field("message") String message,
                                    @Field("sellerId") String sellerId,
                                    @Field("role") String role,
                                    @Field("storeCode") int storeCode,
                                    @Field("storeId") int storeId);
}
