/*
 * A FrameLayout that inflates one of the native-ad layouts into itself and fills it from an AdMob
 * NativeAd. The constructor picks the layout from its styled attributes, and onFinishInflate binds
 * the child views by id. setNativeAd maps the ad's headline, call to action, icon, media, body and
 * rating onto those views, then hands the ad to the NativeAdView. setTemplateType swaps the layout
 * and rebinds, resetLoaders returns the views to a loading state, and getTemplateTypeName reports
 * which of the two known layouts is in use.
 */
package code.name.monkey.retromusic.ads;

import styleable.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lutech.musicplayer.R;

import app.ads2.TemplateStyle;

public class TemplateView extends FrameLayout {

    public TemplateStyle styles;
    public NativeAdView nativeAdView;
    public LoaderTextView primaryView;
    public LoaderTextView secondaryView;
    public TextView advertiserView;
    public TextView bodyView;
    public LoaderTextView ctaView;
    public LoaderImageView iconView;
    public RatingBar starRatingView;
    public MediaView mediaView;
    public int templateType;
    public LoaderImageView mediaLoaderView;
    public TextView adLabelView;
    public ImageView closeButton;
    public LayoutInflater inflater;

    public ConstraintLayout rootLayout;
    public RelativeLayout loadingLayout;
    public MutableLiveData<Integer> fabMargin = new MutableLiveData<>(0);

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of Styleables.templateView is read as a layout resource; without it the medium
        // template is used.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.templateView, 0, 0);

        try {
            templateType = attributes.getResourceId(0, R.layout.gnt_medium_template_view);
        } finally {
            attributes.recycle();
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(templateType, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Any of these is null when the current layout lacks the id, which is why setNativeAd and
        // resetLoaders check most of them. nativeAdView, primaryView, ctaView and adLabelView are
        // used unchecked and must exist.
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);
        ctaView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        adLabelView = findViewById(R.id.txtAds);
        starRatingView = findViewById(R.id.ad_stars);
        advertiserView = findViewById(R.id.ad_advertiser);
        mediaLoaderView = findViewById(R.id.loaderMediaView);
        closeButton = findViewById(R.id.btnCloseAds);
        loadingLayout = findViewById(R.id.layoutLoadingAds);
        rootLayout = findViewById(R.id.csMain);
    }

    public ImageView getBtnCloseFullNative() {
        return closeButton;
    }

    public void setNativeAd(NativeAd nativeAd) {

        nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();
        nativeAdView.setCallToActionView(ctaView);
        nativeAdView.setHeadlineView(primaryView);
        if (mediaLoaderView != null) {
            mediaLoaderView.setVisibility(GONE);
        }
        nativeAdView.setMediaView(mediaView);
        if (secondaryView != null && secondaryView.getVisibility() == VISIBLE) {
            secondaryView.setVisibility(VISIBLE);
        }
        // The secondary view shows the store only when there is no advertiser
        if (!TextUtils.isEmpty(nativeAd.getStore()) && TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            nativeAdView.setStoreView(secondaryView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(secondaryView);
        }
        primaryView.setText(headline);

        ctaView.setText(cta);

        if (iconView != null) {
            if (icon != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.getDrawable());
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
        if (bodyView != null) {
            bodyView.setVisibility(GONE);
        }

        // Runs after the store/advertiser choice above, so secondaryView ends up showing the body
        // text and is also registered as the body view. bodyView itself stays hidden.
        if (secondaryView != null) {
            secondaryView.setText(body);
            nativeAdView.setBodyView(secondaryView);
        }

        // The rating is set only when the ad supplies one; otherwise the bar keeps whatever value
        // it had.
        if (starRatingView != null && nativeAd.getStarRating() != null) {
            starRatingView.setRating(nativeAd.getStarRating().floatValue());
        }

        if (advertiserView != null) {
            advertiserView.setText(nativeAd.getAdvertiser());
        }
        // Comes last, after every asset view is registered, as the Mobile Ads SDK expects.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void setTemplateType(int templateId) {
        // Inflating into an existing view does not rerun this view's onFinishInflate, so it is
        // called directly to rebind every field to the new children. removeAllViews first keeps
        // the old layout's views out.
        removeAllViews();
        this.templateType = templateId;
        inflater.inflate(templateId, this);
        this.onFinishInflate();
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public MutableLiveData<Integer> getFabMargin() {
        return fabMargin;
    }

    /**
     * Passing Color.WHITE, whose int value is -1, tints both backgrounds black instead; any other
     * color is applied as given with SRC_IN.
     */
    public void setCallToActionViewBackground(int color) {
        if (color == -1) { // Màu trắng
            ctaView.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            adLabelView.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);

        } else {
            ctaView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            adLabelView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        }
    }

    /**
     * Undoes what setNativeAd displayed: media content is removed, and the media loader that
     * setNativeAd hides is made visible again.
     */
    public void resetLoaders() {
        if (secondaryView != null) {
            secondaryView.f();
        }

        if (primaryView != null) {
            primaryView.f();
        }

        if (iconView != null) {
            iconView.c();
        }

        if (ctaView != null) {
            ctaView.f();
        }

        if (mediaView != null) {
            mediaView.removeAllViews();
        }

        if (mediaLoaderView != null) {
            mediaLoaderView.setVisibility(VISIBLE);
            mediaLoaderView.c();
        }
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
        invalidate();
        requestLayout();
    }

    /**
     * Returns an empty string for any layout other than the medium and small templates, e.g. one
     * set through setTemplateType.
     */
    public String getTemplateTypeName() {

        String templateTypeName = "";

        if (this.templateType == R.layout.gnt_medium_template_view) {
            templateTypeName = "medium_template";
        } else if (this.templateType == R.layout.gnt_small_template_view) {
            templateTypeName = "small_template";
        }

        return templateTypeName;
    }
}
