package app.webview;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import webviewsupport.BaseFeature;
import webviewsupport.Feature;
import webviewsupport.WebViewFeatures;

/// Checks whether a WebView feature, given by its public name, is supported.
public final class FeatureChecker {

    public static boolean isFeatureSupported(@NonNull String feature) {
        // Reading a feature constant loads WebViewFeatures before the registered features are read.
        BaseFeature.Variant defaultFeature = WebViewFeatures.DEFAULT_FEATURE;
        Collection<Feature> featureList = Collections.unmodifiableSet(BaseFeature.VALUES);
        // Several features may share one public name. The name counts as supported when any one of
        // them is supported.
        Set<Feature> values = new HashSet<>();
        for (Feature potentialFeature : featureList) {
            if (potentialFeature.getName().equals(feature)) {
                values.add(potentialFeature);
            }
        }
        // An unknown name throws instead of returning false, so callers can tell a misspelled name
        // from an unsupported feature.
        if (values.isEmpty()) {
            throw new RuntimeException("Unknown feature " + feature);
        }
        for (Feature v : values) {
            if (v.isSupported()) {
                return true;
            }
        }
        // This is reached only when every feature with this name reports unsupported.
        return false;
    }

}
