/*
 * Parses HTML into a styled Spanned, taking the Html.fromHtml flags first.
 */
package app.util.html;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtil {
    public static Spanned parseHtml(int mode, String html) {
        return Html.fromHtml(html, mode);
    }
}
