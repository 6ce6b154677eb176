/*
 * FrameLayout that the caller fills with the ad's views, which can later be wrapped in a ViewGroup
 * supplied by the channel. insertChannelSpecifiedContainer moves every existing child into that
 * group and keeps each child's layout params and order. It then adds the group as the container's
 * only child, filling it.
 */
package xyz.calretra.amps.ad.unified.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AMPSUnifiedRootContainer extends FrameLayout {
    public AMPSUnifiedRootContainer(Context context) {
        super(context);
    }

    public AMPSUnifiedRootContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMPSUnifiedRootContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMPSUnifiedRootContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only delegates to FrameLayout.
     */
    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    void insertChannelSpecifiedContainer(ViewGroup viewGroup) {
       // With no children nothing happens, so the channel group is never added to an empty
       // container.
       if(this.getChildCount() > 0){
           // Always takes index 0, so children are appended to viewGroup in their original order;
           // A, B, C stay A, B, C.
           while (this.getChildCount() > 0) {
               // 将原有的view移入到渠道自己的view层中，包含图片和视频
               View view = this.getChildAt(0);
               // Params are read before removal so each child keeps the same sizing in its new
               // parent, and the child must be detached because Android rejects adding a view that
               // already has a parent.
               ViewGroup.LayoutParams params = view.getLayoutParams();
               removeView(view);
               viewGroup.addView(view, params);
           }
           // 根布局中包含一个渠道自己的view层，保证点击事件和创建在根布局上
           this.addView(viewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
       }
    }
}
