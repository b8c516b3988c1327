/*
 * Tracks the foreground activity for the app's ad code and decides, on each activity resume,
 * whether to open WelcomeBackActivity. The constructor registers the object for activity callbacks
 * and as a process lifecycle observer, so one instance receives every activity's events. Its
 * public fields are shared state: the ad callbacks read and write appOpenAd, isShowingAd,
 * adUnitIdRes and listener, and AppOpenLoadCallback shows ads over currentActivity. loadAd
 * preloads an app-open ad into appOpenAd. A preloaded ad on the manager held by App is a
 * precondition for the welcome-back screen.
 */
package code.name.monkey.retromusic.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads2.AdsUtils;
import ads2.StopLifecycleObserver;

import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.activities.SplashActivity;
import code.name.monkey.retromusic.activities.billing.BillingHelper;
import code.name.monkey.retromusic.ads.welcome.WelcomeBackActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lutech.musicplayer.R;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks  {

    /**
     * Non-null means an ad is held. loadAd returns early then, and the callbacks set it back to
     * null when an ad ends or fails to show.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    public boolean isShowingAd = false;
    /**
     * Starts at the _id_1 unit. AppOpenLoadCallback switches it to music_splash_open_ads_id after
     * a failed load, so the retry happens only once.
     */
    public int adUnitIdRes = R.string.music_splash_open_ads_id_1;
    /**
     * Null by default; the ad callbacks call it when an ad flow ends.
     */
    public AppOpenListener listener = null;
    public final Application application;

    public AppOpenManager(Application myApplication) {
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }


    /**
     * Preloads without showing: the anonymous callback only stores the ad. A failure is only
     * logged and leaves appOpenAd null, so a later call can try again. It always requests
     * R.string.music_open_id, whatever adUnitIdRes holds. It also replaces loadCallback, which
     * AppOpenLoadCallback's retry passes to the SDK.
     */
    public void loadAd() {
        try {
            if (appOpenAd != null) {
                return;
            }
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    super.onAdLoaded(appOpenAd);
                    Log.d("88888888888", "onAdLoaded");
                    AppOpenManager.this.appOpenAd = appOpenAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("88888888888", "onAdLoaded");
                }
            };
            AdRequest request = new AdRequest.Builder().build();

            AppOpenAd.load(application, application.getResources().getString(R.string.music_open_id), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.d("TAG", "onActivityCreated: " + activity.toString());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        Log.d("TAG", "onActivityStarted: " + activity.toString());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Kept current so AppOpenLoadCallback can show an ad over the activity in front.
        currentActivity = activity;
        
        // Không hiển thị Welcome Back screen trong SplashActivity
        if (!(activity instanceof SplashActivity)) {
            Log.d("TAG", "instanceof SplashScreenActivity: " + activity.toString());
            boolean isPremium =BillingHelper.isPurchased();
            
            
            Log.d("9999999999", "showWelcomeBackScreen= " + isPremium + " " + AdState.welcomeBackEnabled+" "+AdsUtils.showAds);
            
            // Nothing happens for a purchased app, when welcome-back is disabled, or while a
            // full-screen ad has set showAds false.
            if (!BillingHelper.isPurchased() && AdState.welcomeBackEnabled && AdsUtils.showAds) {

                // Kiểm tra xem banner có đã được load không
                if (AdsUtils.bannerLoaded) {
                    long now = System.currentTimeMillis() / 1000;
                    long diff = now - AdState.lastShownTime;
                    // E.g. with adShownCount 0, delayFirst 30 and lastShownTime 1000, a resume at
                    // now 1029 gives diff 29 and is skipped, while one at 1030 gives diff 30 and
                    // passes. Both sides are epoch seconds, matching the stamps the callbacks
                    // write.
                    int requiredDelay = (AdState.adShownCount == 0) ? AdState.delayFirst : AdState.delaySecond;

                    if (diff >= requiredDelay) {
                        // Kiểm tra AppOpenAd đã được load chưa
                        // Checks the shared manager from App rather than this instance. The screen
                        // opens only when that manager already holds a loaded ad.
                        if (App.Companion.getAppOpenManager().appOpenAd != null) {
                            // Hiển thị WelcomeBackActivity
                            Intent intent = new Intent(activity, WelcomeBackActivity.class);
                            // The delay restarts from the new lastShownTime, but adShownCount is
                            // left as it is, so the same kind of delay applies next time.
                            activity.startActivity(intent);
                            // Cập nhật thời gian hiển thị cuối cùng
                            AdState.lastShownTime = System.currentTimeMillis() / 1000;
                            // bannerLoaded is reset on every branch, so each welcome-back screen
                            // needs a new banner load before a later resume can qualify.
                            AdsUtils.bannerLoaded = false;
                        } else {
                            AdsUtils.bannerLoaded = false;
                        }
                    } else {
                        AdsUtils.bannerLoaded = false;
                    }
                } else {
                    // Nếu banner chưa được load, reset flag và bỏ qua
                    AdsUtils.bannerLoaded = false;
                }
                // Added on every resume that passes the outer check, whatever the banner branch
                // decided.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new StopLifecycleObserver());
            }            
        }

        Log.d("TAG", "onActivityResumed: " + activity.toString());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d("TAG", "onActivityPaused: " + activity.toString());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.d("TAG", "onActivityStopped: " + activity.toString());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        Log.d("TAG", "onActivitySaveInstanceState: " + activity.toString());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the current one, so currentActivity
        // stays null until the next start or resume.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        Log.d("TAG", "onActivityDestroyed: " + activity.toString());
    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {

    }

    /**
     * onComplete is the single signal back to the caller. It fires after dismissal or a failed
     * show, after a failed load on music_splash_open_ads_id, and when a loaded splash ad is not
     * shown.
     */
    public interface AppOpenListener {
        void onComplete();
    }


    
    
}
