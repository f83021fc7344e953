// Stand-in for the Baidu map SDK's SearchResult (the real SDK can't be had here): the error code of a search result.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD
    }
}
