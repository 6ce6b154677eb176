/*
 * Inflates a toolbar layout into this LinearLayout to form a title bar with a title and two
 * clickable side areas, each able to show text, an image and an icon. Construction reads the
 * titleBar styleable once to fill in title, right text, images, background and title color; the
 * setters adjust the same views afterwards. Clicks on either side area reach onClick, which calls
 * the matching listener, and on the left with no listener finishes the host Activity.
 */
package com.fenvator.citylib.wight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvator.citylib.R;

public class CldTitleView extends LinearLayout implements View.OnClickListener {
    private TextView titleText;
    protected TextView rightText;
    private FreeIconView leftIconArrow;
    private FreeIconView rightIconArrow;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    protected ImageView rightImage;
    protected ImageView leftImage;
    /**
     * Stored for Glide image loading and for the Activity cast when the left area is clicked
     * without a listener.
     */
    private Context context;
    private RelativeLayout rootLayout;
    protected TextView leftText;
    RightClickListener rightClickListener;
    LeftClickListener leftClickListener;

    /**
     * 点击事件接口
     */
    public interface RightClickListener {
        void onRightClick();
    }

    public interface LeftClickListener {
        void onLeftClick();
    }

    public CldTitleView(Context context) {
        this(context, null);
    }

    public CldTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 初始化View
     */
    private void initView(Context context, AttributeSet attributeSet) {
        this.context = context;

        // Inflating with this as parent adds the children here; the findViewById lookups below
        // only work after this call.
        LayoutInflater.from(context).inflate(R.layout.cld_title_toolbar, this);
        titleText = findViewById(R.id.title_textView);
        rightText = findViewById(R.id.right_textView);
        rightImage = findViewById(R.id.right_imageView);
        rightIconArrow = findViewById(R.id.right_icon_arrow);
        rightLayout = findViewById(R.id.right_layout);
        rootLayout = findViewById(R.id.rl_root);
        leftLayout = findViewById(R.id.left_layout);
        leftText = findViewById(R.id.left_textView);
        leftIconArrow = findViewById(R.id.left_icon_arrow);
        leftImage = findViewById(R.id.left_imageView);
        // A null attributeSet, as passed by the one-argument constructor, makes each read return
        // its default: empty title, no right text or images, and fallback colors.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.titleBar);
        String title = typedArray.getString(R.styleable.titleBar_title);
        String rightText = typedArray.getString(R.styleable.titleBar_rightText);
        int right_drawable_resource_id = typedArray.getResourceId(R.styleable.titleBar_rightImageReId, 0);
        int leftdrawable_resource_id = typedArray.getResourceId(R.styleable.titleBar_leftImageReId, 0);
        // A color of 0 counts as unset: without viewbg the value is 0 and colorPrimary is used,
        // and an explicit fully transparent color gets the same fallback.
        int view_bg = typedArray.getColor(R.styleable.titleBar_viewbg, 0);
        int textColor = typedArray.getColor(R.styleable.titleBar_textColor, 0);
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        rightLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        // With no rightText attribute the view is GONE, and a later setRightText call does not
        // change that.
        this.rightText.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(rightText)) {
            this.rightText.setText(rightText);
        }

        rightImage.setVisibility(right_drawable_resource_id != 0 ? VISIBLE : GONE);
        if (right_drawable_resource_id != 0) {
            rightImage.setImageResource(right_drawable_resource_id);
        }

        // Sets only the left drawable; the left image's visibility is not changed here.
        if (leftdrawable_resource_id != 0) {
            leftImage.setImageResource(leftdrawable_resource_id);
        }
        rightLayout.setOnClickListener(this);
        rootLayout.setBackgroundColor(view_bg == 0 ? getResources().getColor(R.color.colorPrimary) : view_bg);
        // Colors only the title; settitleTextColor is the way to color side texts and icons too.
        titleText.setTextColor(textColor == 0 ? getResources().getColor(R.color.cllib_white) : textColor);
    }

    public void setOnRightClickListener(RightClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setOnLeftClickListener(LeftClickListener listener) {
        this.leftClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_layout) {
            // If no left listener is set, the context is cast to Activity and finished, so a view
            // created on a non-Activity context needs a listener before a left click.
            if (leftClickListener == null) {
                ((Activity) context).finish();
            } else {
                leftClickListener.onLeftClick();
            }
        } else if (v.getId() == R.id.right_layout) {
            // Without a right listener the click is ignored.
            if (rightClickListener == null) return;
            rightClickListener.onRightClick();
        }
    }

    /**
     * 设置标题
     *
     * @param text String
     */
    public void setTitle(String text) {
        titleText.setText(text);
    }

    /**
     * 设置背景色
     */
    public void setViewBackgroundColor(int color) {
        rootLayout.setBackgroundColor(color);
    }

    /**
     * 设置右边字体
     */
    public void setRightText(String text) {
        // Null or empty gives empty text, and visibility is left alone, so a GONE view stays
        // hidden.
        rightText.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * 右侧是否有View
     *
     * @param visibility int
     */
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightTextViewVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }

    public void setRightIconViewVisibility(int visibility) {
        // Showing the icon hides the image to keep one of them on screen; hiding the icon does not
        // bring the image back.
        rightIconArrow.setVisibility(visibility);
        if (visibility == VISIBLE)
            rightImage.setVisibility(GONE);
    }

    public void setRightImageViewVisibility(int visibility) {
        rightImage.setVisibility(visibility);
        if (visibility == VISIBLE)
            rightIconArrow.setVisibility(GONE);
    }

    /**
     * 设置右边图片
     *
     * @param res int
     */
    public void setRightImageViewResouse(int res) {
        rightImage.setImageResource(res);
    }

    public void setRightImageViewResouse(String url) {
        // Empty or null URLs are ignored; otherwise Glide shows the back drawable during loading
        // and when loading fails.
        if (!TextUtils.isEmpty(url))
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.back)
                    .error(R.drawable.back)
                    .into(rightImage);
    }

    /**
     * 左侧是否有View
     *
     * @param visibility int
     */
    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setLeftIconViewVisibility(int visibility) {
        // The left side follows the same rule: a VISIBLE icon hides the left image.
        leftIconArrow.setVisibility(visibility);
        if (visibility == VISIBLE)
            leftImage.setVisibility(GONE);
    }

    public void setLeftImageViewVisibility(int visibility) {
        leftImage.setVisibility(visibility);
        if (visibility == VISIBLE)
            leftIconArrow.setVisibility(GONE);
    }

    public void setLeftTextViewVisibility(int visibility) {
        leftText.setVisibility(visibility);
    }

    /**
     * 设置左边图片
     *
     * @param res int
     */
    public void setLeftImageViewResouse(int res) {
        leftImage.setImageResource(res);
    }

    public void setLeftImageViewResouse(String url) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context)
                    .load(url) //网络图片地址
                    .placeholder(R.drawable.back) //图片加载出来前，显示的图片
                    .error(R.drawable.back)//图片加载失败后，显示的图片
                    .into(leftImage);
    }

    /**
     * 设置所以字体颜色
     */
    public void settitleTextColor(int color) {
        // Applies one color to every text and both side icons.
        titleText.setTextColor(color);
        rightText.setTextColor(color);
        leftText.setTextColor(color);
        leftIconArrow.setIconColor(color);
        rightIconArrow.setIconColor(color);
        leftIconArrow.setIconColor(color);
    }
}
