/*
 * Shows one of three placeholder views (empty, loading or error) in place of a ListView or
 * PullToRefreshListView. Each show call records a state and runs updateViews. That method inflates
 * the three views on first use, refreshes their texts and wraps them once in a RelativeLayout
 * added to the list's parent as its empty view. It then leaves only the view for the current state
 * visible, spinning a child view while loading and stopping it when another state is shown.
 */
package com.quadaren.emptylayout;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Empty, error and loading views set as the empty view of a ListView or
 * PullToRefreshListView.
 */
public class EmptyLayout {

	private Context context;
	private ListView listView;
	private PullToRefreshListView pullToRefreshListView;
	private ViewGroup emptyView, loadingView, errorView;

	/**
	 * Ids of the TextView in each inflated layout that receives its message; zero or less falls
	 * back to EmptyLayoutIds.defaultTextId on first inflation.
	 */
	private int emptyTextId, loadingTextId, errorTextId;
	/**
	 * Id looked up in the Activity for the view to spin while loading; -1 means no lookup is done.
	 */
	private int animatedViewId = -1;

	private Animation animation;

	private LayoutInflater inflater;

	// 1 empty, 2 loading, 3 error
	private int state = 2;
	/**
	 * Messages are public and reapplied on every update, so changing one before a show call
	 * changes the text; null leaves the current text.
	 */
	public String errorMessage = "可能当前的网络不好，\n点击重试，在加载一次试试";// 网络访问错误提示
	public String emptyMessage = "没有搜索到该条件的房源";// 访问成功,但是没有数据
	public String loadingMessage = "正在加载";// 加载中
	/**
	 * Click target ids come from EmptyLayoutIds; they are positive, so each view's target is
	 * either wired or hidden.
	 */
	private int loadingClickId = EmptyLayoutIds.loadingClickId;
	private int errorClickId = EmptyLayoutIds.errorClickId;
	private int emptyClickId = EmptyLayoutIds.emptyClickId;

	/**
	 * A view's click target is wired only when its flag is true and a listener is set; otherwise
	 * it is hidden.
	 */
	private boolean showEmptyView = true;
	private boolean showLoadingView = true;
	private boolean showErrorView = true;
	/**
	 * Set once the wrapper layout is built and attached, so the wrapper is created and added only
	 * once.
	 */
	private boolean attached;

	/**
	 * Without a list, updateViews still inflates and wraps the views but attaches them nowhere and
	 * changes no visibility.
	 */
	public EmptyLayout(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public EmptyLayout(Context context, ListView listView) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listView = listView;
	}

	public EmptyLayout(Context context, PullToRefreshListView pullToRefreshView) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pullToRefreshListView = pullToRefreshView;
	}

	/**
	 * Views are inflated only while their field is null, so click wiring and text-id defaults
	 * happen once; texts, attachment and visibility are handled on each call.
	 */
	private void updateViews() {
		if (emptyView == null) {
			emptyView = (ViewGroup) inflater.inflate(
					EmptyLayoutLayouts.emptyLayoutId, null);
			if (emptyTextId <= 0) {
				emptyTextId = EmptyLayoutIds.defaultTextId;
			}
			// The listener must already be set here, since this block runs only on the first
			// update.
			if (showEmptyView && emptyClickId > 0 && emptyClickListener != null) {
				View clickView = emptyView.findViewById(emptyClickId);
				if (clickView != null) {
					clickView.setOnClickListener(emptyClickListener);
					clickView.setVisibility(View.VISIBLE);
				}
			} else if (emptyClickId > 0) {
				emptyView.findViewById(emptyClickId)
						.setVisibility(View.GONE);
			}
		}

		if (loadingView == null) {
			loadingView = (ViewGroup) inflater.inflate(
					EmptyLayoutLayouts.loadingLayoutId, null);
			if (loadingTextId <= 0) {
				loadingTextId = EmptyLayoutIds.defaultTextId;
			}
			if (showLoadingView && loadingClickId > 0
					&& loadingClickListener != null) {
				View clickView = loadingView.findViewById(loadingClickId);
				if (clickView != null) {
					clickView.setOnClickListener(loadingClickListener);
					clickView.setVisibility(View.VISIBLE);
				}
			} else if (loadingClickId > 0) {
				loadingView.findViewById(loadingClickId)
						.setVisibility(View.GONE);
			}
		}

		if (errorView == null) {
			errorView = (ViewGroup) inflater.inflate(
					EmptyLayoutLayouts.errorLayoutId, null);
			if (errorTextId <= 0) {
				errorTextId = EmptyLayoutIds.defaultTextId;
			}
			if (showErrorView && errorClickId > 0 && errorClickListener != null) {
				View clickView = errorView.findViewById(errorClickId);
				if (clickView != null) {
					clickView.setOnClickListener(errorClickListener);
					clickView.setVisibility(View.VISIBLE);
				}
			} else if (errorClickId > 0) {
				errorView.findViewById(errorClickId).setVisibility(
						View.GONE);
			}
		}

		// findViewById must return a TextView for these ids, or the cast or setText call fails.
		if (emptyTextId > 0 && emptyMessage != null) {
			((TextView) emptyView.findViewById(emptyTextId))
					.setText(emptyMessage);
		}
		if (loadingTextId > 0 && loadingMessage != null) {
			((TextView) loadingView.findViewById(loadingTextId))
					.setText(loadingMessage);
		}
		if (errorTextId > 0 && errorMessage != null) {
			((TextView) errorView.findViewById(errorTextId))
					.setText(errorMessage);
		}

		if (attached == false) {
			// Wrap-content size with both centering rules, so the wrapper sits in the middle when
			// its parent is a RelativeLayout.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_VERTICAL);

			RelativeLayout layout = new RelativeLayout(context);
			layout.setLayoutParams(params);
			if (emptyView != null)
				layout.addView(emptyView);
			if (loadingView != null)
				layout.addView(loadingView);
			if (errorView != null)
				layout.addView(errorView);

			attached = true;

			// The wrapper joins the list's parent ViewGroup and is registered as the list's empty
			// view, so it shows only while the list's adapter has no items.
			if (listView != null) {
				((ViewGroup) listView.getParent()).addView(layout);
				listView.setEmptyView(layout);
			}else if (pullToRefreshListView != null) {
				((ViewGroup) pullToRefreshListView.getParent()).addView(layout);
				pullToRefreshListView.setEmptyView(layout);// Set the view to show when the list is empty
			}
			
			
			
		}

		if (listView != null) {
			View animated = null;

			// With a positive animatedViewId the context must be an Activity, since the lookup
			// casts it.
			if (animatedViewId > 0)
				animated = ((Activity) context)
						.findViewById(animatedViewId);

				// Exactly one of the three views is left visible; leaving the loading state
				// cancels any running animation on the spun view.
				switch (state) {
				case 1: // empty
					if (emptyView != null)
						emptyView.setVisibility(View.VISIBLE);
					if (errorView != null)
						errorView.setVisibility(View.GONE);
					if (loadingView != null) {
						loadingView.setVisibility(View.GONE);
						if (animated != null && animated.getAnimation() != null)
							animated.getAnimation().cancel();
					}
					break;
				case 2: // loading
					if (emptyView != null)
						emptyView.setVisibility(View.GONE);
					if (errorView != null)
						errorView.setVisibility(View.GONE);
					if (loadingView != null) {
						loadingView.setVisibility(View.VISIBLE);

						// A custom animation, when set, takes precedence over the default
						// rotation, which is built fresh on each loading update.
						if (animation != null && animated != null)
							// 另加动画
							animated.startAnimation(animation);
						else if (animated != null) {
							// 显示默认的动画
							animated
									.startAnimation(createLoadingAnimation());
						}
					}
					break;
				case 3: // error
					if (emptyView != null)
						emptyView.setVisibility(View.GONE);
					if (errorView != null)
						errorView.setVisibility(View.VISIBLE);
					if (loadingView != null) {
						loadingView.setVisibility(View.GONE);
						if (animated != null && animated.getAnimation() != null)
							animated.getAnimation().cancel();
					}
					break;
				}
		} else if (pullToRefreshListView != null) {
			View animated = null;
			if (animatedViewId > 0)
				animated = ((Activity) context)
						.findViewById(animatedViewId);
				// Same state switch as for a ListView, applied to the pull-to-refresh list.
				switch (state) {
				case 1: // empty
					if (emptyView != null)
						emptyView.setVisibility(View.VISIBLE);
					if (errorView != null)
						errorView.setVisibility(View.GONE);
					if (loadingView != null) {
						loadingView.setVisibility(View.GONE);
						if (animated != null && animated.getAnimation() != null)
							animated.getAnimation().cancel();
					}
					break;
				case 2: // loading
					if (emptyView != null)
						emptyView.setVisibility(View.GONE);
					if (errorView != null)
						errorView.setVisibility(View.GONE);
					if (loadingView != null) {
						loadingView.setVisibility(View.VISIBLE);
						if (animation != null && animated != null)
							// 另加动画
							animated.startAnimation(animation);
						else if (animated != null) {
							// 显示默认的动画
							animated
									.startAnimation(createLoadingAnimation());
						}
					}
					break;
				case 3: // error
					if (emptyView != null)
						emptyView.setVisibility(View.GONE);
					if (errorView != null)
						errorView.setVisibility(View.VISIBLE);
					if (loadingView != null) {
						loadingView.setVisibility(View.GONE);
						if (animated != null && animated.getAnimation() != null)
							animated.getAnimation().cancel();
					}
					break;
				}
		}
	}

	/**
	 * One full turn about the view's centre every 1500 ms, linear and repeating forever, so it
	 * runs until the empty or error state cancels it.
	 */
	private static Animation createLoadingAnimation() {
		RotateAnimation anim = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(1500);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		return anim;
	}

	/**
	 * Each show method stores its state code and redraws at once; the first call of any of them
	 * also attaches the views.
	 */
	public final void showEmpty() {
		state = 1;
		updateViews();
	}

	public final void showLoading() {
		state = 2;
		updateViews();
	}

	public final void showError() {
		state = 3;
		updateViews();
	}

	private View.OnClickListener errorClickListener;
	private View.OnClickListener loadingClickListener;
	private View.OnClickListener emptyClickListener;

	/**
	 * Takes effect only if called before the first show call, because the error view's listener is
	 * wired only when that view is first inflated.
	 */
	public final void setErrorClickListener(View.OnClickListener errorClickListener) {
		this.errorClickListener = errorClickListener;
	}

}
