// Stand-in for the Baidu map SDK's OnGetSuggestionResultListener (the real SDK can't be had here).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
