/*
 * One object carries a target and a kind number and answers several single-method callback
 * interfaces, casting target to what each callback needs. Permission results become a toast,
 * cursor rows are grouped into a map of sets, billing product details are logged and collected
 * before a deferred is completed, and ad revenue is tracked and logged. The caller decides which
 * interface it hands the instance to, and a target of the wrong type fails with a
 * ClassCastException when that callback runs.
 */
package app.compat;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.util.ListenerSet;

import ads2.AdsUtils;

import app.dialog.ContextExtensionsKt;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.billing.BillingHelper;
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Serves several callback interfaces. Only onActivityResult() switches on kind; the other methods
 * assume target already has their type.
 */
public final class CallbackAdapter implements ListenerSet.Event, ActivityResultCallback, x9.g_2,
                                              OnPaidEventListener, zd.a_2.a_3,
                                              yd.q_2.a_2 {
  public final int kind;
  public final Object target;

  public CallbackAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onActivityResult(Object obj) {
    // Stays 1 unless some permission maps to false, so an empty map counts as all granted.
    int allGranted = 1;
    int kind = this.kind;
    switch (kind) {
      case 2:
        final MainActivity mainActivity = (MainActivity) this.target;
        Map map = (Map) obj;
        Bitmap bitmap = MainActivity.bitmap;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(map, "permissions");
        if (!map.isEmpty()) {
          Iterator it = map.entrySet().iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            // Stops at the first refused permission; for example {a=true, b=false} ends with
            // allGranted 0.
            if (!((Boolean) entry.getValue()).booleanValue()) {
              allGranted = 0;
              break;
            }
          }
        }
        if (allGranted != 0) {
          ContextExtensionsKt.showToast(mainActivity, 0, "All permissions granted");
        } else {
          ContextExtensionsKt.showToast(mainActivity, 0, "All permissions denied");
        }
        return;

      // Every kind other than 2 is treated as an artist-details fragment result.
      default:
        AbsArtistDetailsFragment.handleActivityResult(
            (AbsArtistDetailsFragment) this.target, (ActivityResult) obj);
        return;
    }
  }

  @Override
  public final Object apply(Object obj) {
    // target is the map this cursor fills; it is changed in place and null is returned.
    Map map = (Map) this.target;
    Cursor cursor = (Cursor) obj;
    od.b_2 unusedValue =
        yd.q_2.f;
    // Column 0 is the long key, and columns 1 and 2 form one pair; rows that share a key add to
    // one set, created when the key is first seen.
    while (cursor.moveToNext()) {
      long key = cursor.getLong(0);
      Set set = (Set) map.get(Long.valueOf(key));
      if (set == null) {
        set = new HashSet();
        map.put(Long.valueOf(key), set);
      }
      set.add(new yd.q_2.b_2(cursor.getString(1), cursor.getString(2)));
    }
    return null;
  }

  @Override
  public final void b(com.android.billingclient.api.BillingResult billingResult, ArrayList productDetailsList) {
    CompletableDeferred inAppDeferred = (CompletableDeferred) this.target;
    BillingHelper billingHelper = BillingHelper.INSTANCE;
    Intrinsics.checkNotNullParameter(inAppDeferred, "$inAppDeferred");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // Response code 0 is success; each returned product is logged and appended to the shared
    // in-app product list.
    if (billingResult.getResponseCode() == 0) {
      Iterator it = productDetailsList.iterator();
      while (it.hasNext()) {
        com.android.billingclient.api.ProductDetails productDetails = (com.android.billingclient.api.ProductDetails) it.next();
        BillingHelper billingHelper2 = BillingHelper.INSTANCE;
        String message = "In-app product details: " + productDetails;
        billingHelper2.getClass();
        BillingHelper.log(message);
        List products = BillingHelper.getInAppProductDetails();
        Intrinsics.checkNotNullExpressionValue(productDetails, "productDetails");
        products.add(productDetails);
      }
    } else {
      BillingHelper billingHelper3 = BillingHelper.INSTANCE;
      StringBuilder builder = android.support.v4.media.b_2.c("Failed to retrieve In-APP prices: ");
      builder.append(billingResult.getDebugMessage());
      String message = builder.toString();
      billingHelper3.getClass();
      BillingHelper.log(message);
    }
    // Reached after both the success and the failure branch, so a waiter resumes whether or not
    // the query worked.
    inAppDeferred.complete(Unit.INSTANCE);
  }

  @Override
  public final Object execute() {
    ((xd.i_2) this.target).i.a();
    return null;
  }

  @Override
  public final void invoke(Object obj) {
    ((c2.b_2) obj).onSeekProcessed();
  }

  @Override
  public final void onPaidEvent(AdValue adValue) {
    // target is the Context used for logging; the value in micros and its currency go to tracking,
    // and the whole value is logged under the "native" label.
    Context context = (Context) this.target;
    Intrinsics.checkNotNullParameter(context, "$context");
    Intrinsics.checkNotNullParameter(adValue, "it");
    long valueMicros = adValue.getValueMicros();
    String currencyCode = adValue.getCurrencyCode();
    Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
    AdsUtils.trackAdRevenue(valueMicros, currencyCode);
    AdsUtils.logAdRevenue(context, adValue, "native");
  }

}
