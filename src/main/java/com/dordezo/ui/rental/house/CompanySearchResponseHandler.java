/*
 * Receives the JSON reply to one house search request and parses it into house items. The items
 * replace the search screen's results, a new adapter is built with the typed query as its keyword,
 * and a staggered list animation is attached. Failures and completion do nothing, so a failed
 * request leaves the earlier results on screen.
 */
package com.dordezo.ui.rental.house;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.dordezo.adapter.SearchAddressAdapter;
import com.dordezo.main.R;
import com.dordezo.model.HouseItem;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class CompanySearchResponseHandler extends JsonHttpResponseHandler
{
  /**
   * Gives access to the search activity whose results, adapter and list are replaced.
   */
  final SearchTextWatcher watcher;
  /**
   * Holds the query text that triggered this request; it is passed to the adapter as its keyword.
   */
  private final CharSequence sequence;
  CompanySearchResponseHandler(SearchTextWatcher addressSearchWatcher, CharSequence paramCharSequence)
  {
    this.watcher = addressSearchWatcher;
    this.sequence = paramCharSequence;
  }

  @Override
  public final void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
  {
  }

  @Override
  public final void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
  {
	// The old list is cleared before its reference is replaced, so any other holder of that list
	// sees it empty.
	watcher.activity.results.clear();
	watcher.activity.results = HouseItem.parseList(paramJSONObject);
    Animation localAnimation = AnimationUtils.loadAnimation(watcher.activity, R.anim.seacher_list_anim);
    LayoutAnimationController localLayoutAnimationController = new LayoutAnimationController(localAnimation);
    // Order 0 is ORDER_NORMAL, so rows animate top to bottom, each starting 0.2 of the animation's
    // duration after the one before.
    localLayoutAnimationController.setOrder(0);
    localLayoutAnimationController.setDelay(0.2F);
    watcher.activity.resultAdapter = new SearchAddressAdapter(watcher.activity, watcher.activity.results);
    watcher.activity.resultList.setAdapter(watcher.activity.resultAdapter);
    SearchAddressAdapter localSearchAddressAdapter = watcher.activity.resultAdapter;
    String str = this.sequence.toString();
    localSearchAddressAdapter.setKeyword(str);
    watcher.activity.resultAdapter.notifyDataSetChanged();
    watcher.activity.resultList.setLayoutAnimation(localLayoutAnimationController);
  }

  @Override
  public final void onFinish()
  {
  }
}
