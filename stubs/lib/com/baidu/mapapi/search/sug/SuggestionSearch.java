// Stand-in for the Baidu map SDK's SuggestionSearch (the real SDK can't be had here): a no-op; the listener is never called.
package com.baidu.mapapi.search.sug;

public final class SuggestionSearch {
    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
    }

    public void destroy() {
    }
}
