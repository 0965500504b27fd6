/*
 * Stand-in for Google Play Billing's client (com.android.billingclient:billing), for tests and the
 * start command: this machine has no Play Store, so the served library's own client can't connect.
 * This class takes the place of the library's BillingClient and its Builder; the rest of the served
 * library (BillingResult, ProductDetails, Purchase, the params and the listeners) stays in use.
 * Billing is not rebuilt: the store it stands for connects at once, answers the details of each
 * product asked for at one plain price, holds no purchase unless a test's own call (holdPurchase)
 * sets one, and ends each purchase flow unpaid (the purchase it reports is pending). Answers come
 * on the main thread, as the library's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Product id and token of each purchase bought and not consumed; only a test's own call adds one. */
    private static final List<String[]> held = new ArrayList<>();
    /** Tokens of the purchases the flows reported, which the store lets the app consume. */
    private static final List<String> issued = new ArrayList<>();
    private static int flows;

    /** Lets the store hold a bought, unconsumed in-app purchase of productId. */
    public static void holdPurchase(String productId, String purchaseToken) {
        held.add(new String[] {productId, purchaseToken});
    }

    /** Empties the store, as a new device would have it. */
    public static void reset() {
        held.clear();
        issued.clear();
        flows = 0;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context.getPackageName(), listener);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String packageName;
    private final PurchasesUpdatedListener listener;

    private BillingClient(String packageName, PurchasesUpdatedListener listener) {
        this.packageName = packageName;
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        // The served params keep the products asked for behind these accessors.
        for (Object item : params.zza()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
            details.add(details(product.zza(), product.zzb()));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>();
        if (ProductType.INAPP.equals(params.zza())) for (String[] p : held) owned.add(purchase(packageName, p[0], p[1], false));
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza();
        String token = "pending." + product.getProductId() + "." + (++flows);
        issued.add(token);
        Purchase purchase = purchase(packageName, product.getProductId(), token, true);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase)));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.getPurchaseToken();
        boolean owned = held.removeIf(p -> p[1].equals(token)) | issued.remove(token);
        int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> consumeListener.onConsumeResponse(result(code), token));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static ProductDetails details(String productId, String type) {
        try {
            JSONObject offer = new JSONObject().put("formattedPrice", "€0.99")
                .put("priceAmountMicros", 990_000).put("priceCurrencyCode", "EUR");
            return new ProductDetails(new JSONObject().put("productId", productId).put("type", type)
                .put("title", productId).put("name", productId).put("oneTimePurchaseOfferDetails", offer).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase purchase(String packageName, String productId, String token, boolean pending) {
        try {
            // The served Purchase reads purchaseState 4 as pending, any other as purchased.
            return new Purchase(new JSONObject().put("orderId", "GPA." + token).put("packageName", packageName)
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", pending ? 4 : 0).put("purchaseToken", token).put("quantity", 1).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
