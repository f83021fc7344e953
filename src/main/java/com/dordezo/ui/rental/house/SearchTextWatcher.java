/*
 * Watches the house search field. Each edit with non-blank text sends a search request whose
 * handler refills the result list. The clear icon is shown or hidden as the field becomes
 * non-empty or empty.
 */
package com.dordezo.ui.rental.house;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dordezo.utils.AppStringUtils;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class SearchTextWatcher
  implements TextWatcher
{
  final StepSelectHouse activity;
  /**
   * Tracks the icon state so the compound drawables are reset only when it changes.
   */
  private boolean clearIconHidden;

  SearchTextWatcher(StepSelectHouse addressSelectActivity)
  {
    this.activity = addressSelectActivity;
    this.clearIconHidden = true;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
    if (TextUtils.isEmpty(paramEditable))
    {
      if (!this.clearIconHidden)
      {
    	  this.activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.clearIconHidden = true;
      }
    }
    else if(this.clearIconHidden)
    {
    	this.activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, this.activity.clearIcon, null);
      this.clearIconHidden = false;
    }
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Spaces are sent as %20; for example, "a b" becomes "a%20b".
    String str = paramCharSequence.toString().replaceAll(" ", "%20");
    // Every qualifying keystroke sends its own request, and each response replaces the results.
    // The raw query is passed along as the adapter keyword.
    if (!AppStringUtils.isEmpty(paramCharSequence.toString()))
    {
      RequestParams localRequestParams = new RequestParams();
      localRequestParams.put("kn", str);
      localRequestParams.put("cid", "110000");
      HttpHelper.get("http://api.rental.example/sell/getcom", localRequestParams,new CompanySearchResponseHandler(SearchTextWatcher.this, paramCharSequence));
    }
  }
}
