// Stand-in for the RichText library (com.zzhoujay.richtext): only the members this app's code uses.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/** Shows HTML as styled text in a TextView (text styles and links; pictures are not loaded). */
public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText into(TextView textView) {
        textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
