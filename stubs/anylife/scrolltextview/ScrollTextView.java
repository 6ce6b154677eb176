// Stand-in for the ScrollTextView library (anylife.scrolltextview): only the members this app's code
// uses.
package anylife.scrolltextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** One line of text that scrolls sideways (a marquee) until destroy() stops it. */
public class ScrollTextView extends TextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** Stops the scrolling. */
    public void destroy() {
        setSelected(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
