/*
 * Packs one three-slot holder with two jobs, and each entry point casts the slots its own way.
 * onNativeAdLoaded reads them as template, callback and context, then binds a loaded native ad in
 * a fixed layout. then() reads them as the Remote Config HTTP client, the installation token task
 * and the installation id task. It turns them into a task that holds a prepared HttpURLConnection,
 * or fails with FirebaseRemoteConfigClientException. then() ignores its own task argument and
 * reads only the two stored tasks.
 */
package ads2;

import android.view.View;
import android.content.Context;

import app.ads2.TemplateStyle;
import app.compat.CallbackAdapter;
import code.name.monkey.retromusic.ads.AdState;
import code.name.monkey.retromusic.ads.TemplateView;
import kotlin.jvm.functions.Function0;
import tokens.AuthTokenResult;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.lutech.musicplayer.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigFetchContinuation implements NativeAd.OnNativeAdLoadedListener, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;

    public ConfigFetchContinuation(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateView template = (TemplateView) this.first;
        Function0 onDone = (Function0) this.second;
        Context context = (Context) this.third;
        Intrinsics.checkNotNullParameter(template, "$template");
        Intrinsics.checkNotNullParameter(onDone, "$onDone");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        template.setStyles(new TemplateStyle());
        template.setVisibility(View.VISIBLE);
        // The callback runs before the layout is chosen and the ad is bound.
        onDone.invoke();
        template.setTemplateType(R.layout.gnt_medium_template_language_view_new_1);
        nativeAd.setOnPaidEventListener(new CallbackAdapter(context, 5));
        template.setNativeAd(nativeAd);
        // This final check overrides the earlier VISIBLE: once adCounter reaches 5 the view is
        // hidden.
        template.setVisibility(AdState.adCounter < 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Object then(Task task) {
        Task result;
        com.google.firebase.remoteconfig.internal.c_2 httpClient = (com.google.firebase.remoteconfig.internal.c_2) this.first;
        Task installationTokenTask = (Task) this.second;
        Task installationIdTask = (Task) this.third;
        int[] codes = com.google.firebase.remoteconfig.internal.c_2.p;
        httpClient.getClass();
        // The token task is checked first, so when both tasks fail the error reports the token,
        // not the id.
        if (!installationTokenTask.isSuccessful()) {
            Exception tokenError = new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", installationTokenTask.getException());
            result = Tasks.forException(tokenError);
        } else if (installationIdTask.isSuccessful()) {
            try {
                // openConnection only creates the connection object and does not connect.
                HttpURLConnection connection = (HttpURLConnection) httpClient.c().openConnection();
                String token = ((AuthTokenResult) installationTokenTask.getResult()).getToken();
                // httpClient.i gets the connection together with the installation id and the
                // token.
                httpClient.i(connection, (String) installationIdTask.getResult(), token);
                result = Tasks.forResult(connection);
            } catch (IOException e) {
                Exception connectionError = new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e);
                result = Tasks.forException(connectionError);
            }
        } else {
            Exception idError = new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.getException());
            result = Tasks.forException(idError);
        }
        return result;
    }
}
