/*
 * Floating shortcut view that the user can drag up and down, tap to open a menu entry, or close.
 * Touch handling moves it by translationY within fixed top and bottom margins, and it swallows the
 * click that would otherwise follow a drag. When attached to a scroll view, it slides half its
 * width sideways and fades as content scrolls down, then comes back when content scrolls up, after
 * a short delay. Tapping it while it is slid away brings it back instead of navigating, and mShow
 * records which of the two states was last requested.
 */
package com.welrator.coband.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HomeStepView extends RelativeLayout {
    private MenuTab mMenuTab;
    private ImageView iv_image;
    /**
     * Raw Y of the last point the view was moved to, or of the finger-down point before the first
     * move.
     */
    float downRawY;
    /**
     * Sum of the per-event offsets since finger-down. It must reach 10 pixels in size before a
     * drag starts, so small jitter still counts as a tap.
     */
    float moveYAll;//判断是否触发onclick事件
    /**
     * Vertical offset applied so far, kept so that each move adds its delta onto it.
     */
    float translationY;
    Disposable homeStepDispsable;

    private boolean mShow = true;
    /**
     * Kept so that a new animation can cancel one that is still running.
     */
    private AnimatorSet mHideAnimatorSet;

    public HomeStepView(Context context) {
        this(context, null);
    }

    public HomeStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_step_layout, this);
        init();
    }

    public HomeStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_home_step_layout, this);
        init();
    }

    private void init() {
        iv_image = findViewById(R.id.img_home_step);
        // Placeholder image, shown until setData supplies the entry's icon.
        Glide.with(this).load(R.mipmap.ic_home_step).into(iv_image);
        findViewById(R.id.img_home_step_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing uses GONE, and the scroll listener then ignores scrolling because it
                // only acts while the view is VISIBLE.
                setVisibility(GONE);
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeStepView.this.onClick();
            }
        });
    }

    public void setData(MenuTab menuTab) {
        mMenuTab = menuTab;

        if (mMenuTab != null) {
            Glide.with(this).load(mMenuTab.getAppIconUrl()).into(iv_image);
        }
    }

    public void onClick() {
        // A tap on the slid-away view only restores it: startAnimator(true) returns it to
        // translationX 0 and full opacity.
        if (!isShow()) {
            setShow(true);
            startAnimator(true);
            return;
        }

        // Navigation receives whatever setData stored, which is still null if setData was never
        // called.
        ARouterUtils.navigation(mMenuTab, getContext());
    }

    boolean isMove = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downRawY = event.getRawY();
                moveYAll = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                Log.w("MyLog", "ACTION_MOVE");
                // Until a drag starts, downRawY stays at the down point, so moveY is the total
                // offset and moveYAll adds it again on each event. For example, three events each
                // 4 pixels below the down point give 4, 8 and 12, and the third event starts the
                // drag.
                float moveY = event.getRawY() - downRawY;
                moveYAll += moveY;

                // Below the threshold, the event goes to the default handling so that press and
                // click detection carry on.
                if (moveY == 0 || Math.abs(moveYAll) < 10) {
                    return super.onTouchEvent(event);
                }
                isMove = true;

                float ty = translationY + moveY;
                // A move is refused rather than clamped when it would put the top above 120dp or
                // the bottom lower than 100dp above the screen's bottom. downRawY is left
                // unchanged then, so the next event measures from the last accepted point.
                if (moveY < 0 && getTop() + ty < SizeUtils.dp2px(120)) {
                    return true;
                }
                if (moveY > 0 && getBottom() + ty > ScreenUtils.getScreenHeight() - SizeUtils.dp2px(100)) {
                    return true;
                }

                setTranslationY(ty);
                translationY = ty;
                // Resetting the reference point makes later moveY values per-event deltas.
                downRawY = event.getRawY();

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveYAll = 0;

                // Returning true after a drag stops the default handling from turning the finger
                // lift into a click.
                if (isMove) {
                    isMove = false;
                    return true;
                }
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * A true argument returns the view to translationX 0 and alpha 1. False shifts it right by
     * half its width (a 200 px view moves 100 px) and fades it to 0.5. Both animations run
     * together for 200 ms, starting from the current values, so an interrupted animation carries
     * on from where it stopped.
     */
    public void startAnimator(boolean isHide) {
        if (mHideAnimatorSet != null) {
            mHideAnimatorSet.cancel();
        }
        mHideAnimatorSet = new AnimatorSet();
        ObjectAnimator oa;
        ObjectAnimator oaa;
        if (isHide) {
            oa = ObjectAnimator.ofFloat(this, "translationX",
                    getTranslationX(), 0);
            oaa = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), 1.0F);
        } else {
            oa = ObjectAnimator.ofFloat(this, "translationX",
                    getTranslationX(), getWidth() >> 1);
            oaa = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), 0.5F);
        }
        mHideAnimatorSet.playTogether(oa, oaa);
        mHideAnimatorSet.setDuration(200).start();
    }

    public boolean isShow() {
        return mShow;
    }

    public void setShow(boolean show) {
        mShow = show;
    }

    public void setScrollView(ScrollChangedNestedScrollView scrollView) {
        scrollView.setScrollViewListener(new ScrollChangedNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollChangedNestedScrollView scrollView, int x, int y, int oldx, int oldy) {

                if (getVisibility() != VISIBLE) {
                    return;
                }
                // Only a change of direction relative to the current state gets past these checks:
                // scrolling down while hidden or up while shown returns early, and y equal to oldy
                // always returns here.
                if (y >= oldy && !isShow()) {
                    return;
                }

                if (y <= oldy && isShow()) {
                    return;
                }
                // y below oldy means the content scrolled back up, which shows the view.
                setShow(y < oldy);

                // Any delayed animation still pending from an earlier change is cancelled, so only
                // the latest direction gets animated.
                if (homeStepDispsable != null) {
                    homeStepDispsable.dispose();
                }
                // A 100 ms interval used as a one-shot delay: the first tick runs on the main
                // thread, animates, then disposes the subscription so that no further ticks
                // follow.
                Observable.interval(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                homeStepDispsable = d;
                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                                startAnimator(y < oldy);
                                homeStepDispsable.dispose();
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

}
