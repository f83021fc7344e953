/*
 * Keyword search screen that lists past searches inside a recent-searches header and a
 * clear-history footer. The header and footer are added to the ListView when history exists.
 * headerFooterShown records whether they were last added, so the add paths do not add them twice.
 * The static helpers take the activity as an argument and share its fields with onCreate and
 * onRestart. Each of these reloads the keywords from DBHelperSearchHistory into history and binds
 * a SearchHistoryAdapter.
 */
package com.dordezo.ui.search.house;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.SearchHistoryAdapter;
import com.dordezo.adapter.SearchResultAdapter;
import com.dordezo.db.DBHelperSearchHistory;
import com.dordezo.main.R;
import com.dordezo.model.SearchResultInfo;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchHouseKeywordOption extends Activity {
    DBHelperSearchHistory historyDb;
    ArrayList<String> history = new ArrayList<String>();
    ArrayList<SearchResultInfo> suggestions = new ArrayList<SearchResultInfo>();
    ListView resultList;
    SearchHistoryAdapter historyAdapter;
    LinearLayout headerView;
    LinearLayout footerView;

    EditText searchEdit;
    RelativeLayout emptyView;

    boolean showHistory = true;
    private TextView cancelButton;
    /**
     * Tracks whether the header and footer were last added; toggleHeaderFooter and onRestart check
     * it before adding them.
     */
    boolean headerFooterShown;

    SearchResultAdapter keywordAdapter;
    String className;

    // The flag is always cleared; the boolean argument is not used.
    static void markHeaderFooterHidden(SearchHouseKeywordOption option, boolean hidden) {
        option.headerFooterShown = false;
    }

    // Reloads the history list, showing the header and footer only when there is history.
    static void refreshHistory(SearchHouseKeywordOption option) {
        // Empty history: the flag is cleared, the empty keyword list is bound and emptyView is
        // shown instead of rows.
        if (option.historyDb.count() == 0) {
            option.headerFooterShown = false;
            option.history.clear();
            option.history.addAll(option.historyDb.getKeywords());
            option.historyAdapter = new SearchHistoryAdapter(option, option.history);
            option.resultList.setAdapter(option.historyAdapter);
            option.resultList.setEmptyView(option.emptyView);
        } else {
            option.headerFooterShown = true;
            // The adapter is detached first because older ListView versions accept header and
            // footer views only while no adapter is set; false makes both rows unselectable.
            option.resultList.setAdapter(null);
            option.resultList.addHeaderView(option.headerView, null, false);
            option.resultList.addFooterView(option.footerView, null, false);
            option.history.clear();
            option.history.addAll(option.historyDb.getKeywords());
            option.historyAdapter = new SearchHistoryAdapter(option, option.history);
            option.resultList.setAdapter(option.historyAdapter);
        }
    }

    /**
     * Adds the header and footer when the flag is clear and removes them otherwise, then flips the
     * flag. After adding, resultList has no adapter until a caller sets one.
     */
    static void toggleHeaderFooter(SearchHouseKeywordOption option) {
        if (!option.headerFooterShown) {
            option.resultList.setAdapter(null);
            option.resultList.addHeaderView(option.headerView, null, false);
            option.resultList.addFooterView(option.footerView, null, false);
            option.headerFooterShown = true;
        } else {
            option.resultList.removeHeaderView(option.headerView);
            option.resultList.removeFooterView(option.footerView);
            option.headerFooterShown = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house_keyword_option);

        historyDb = new DBHelperSearchHistory(this);
        resultList = (ListView) findViewById(R.id.lv_searchHistory);
        searchEdit = (EditText) findViewById(R.id.et_search);
        // Inflated without a parent because they are attached to the ListView as header and footer
        // rows, not to the layout.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.head_recent_searches, null);
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.foot_clear_searches, null);
        emptyView = (RelativeLayout) findViewById(R.id.search_history_empty_view);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);

        searchEdit
                .setOnEditorActionListener(new KeywordEditorActionListener(this));

        resultList.setOnItemClickListener(new KeywordItemClickListener(this));

        footerView.findViewById(R.id.tv_clear).setOnClickListener(
                new KeywordClearHistoryClickListener(this));

        cancelButton.setOnClickListener(new KeywordBackClickListener(this));

        // First display follows the same rule as refreshHistory: header, footer and keywords only
        // when the database holds history.
        if (historyDb.count() == 0) {
            headerFooterShown = false;
            resultList.setEmptyView(emptyView);
        } else {
            headerFooterShown = true;
            resultList.setAdapter(null);
            resultList.addHeaderView(headerView, null, false);
            resultList.addFooterView(footerView, null, false);
            history.clear();
            history.addAll(historyDb.getKeywords());

            // On a fresh activity historyAdapter is still null, so a new adapter is created and
            // bound here.
            if (historyAdapter == null) {
                historyAdapter = new SearchHistoryAdapter(this, history);
                resultList.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataSetChanged();
            }
        }
        // textWatcher and touchListener are field initializers, so they already exist when
        // onCreate runs.
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnTouchListener(touchListener);
        searchEdit.setCursorVisible(true);

        clearIcon = getResources().getDrawable(R.drawable.search_clear_pressed);
        className = getIntent().getStringExtra("className");

        // Translucent status bar only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowUtils.setTranslucentStatus(true, this);
        }
    }

    Drawable clearIcon;
    private TextWatcher textWatcher = new KeywordTextWatcher(this);
    private View.OnTouchListener touchListener = new KeywordClearTouchListener(
            this);

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen clears the typed text and rebuilds the history view.
        searchEdit.setText("");

        // Header and footer are added only if they are not already marked as shown.
        if (!headerFooterShown) {
            resultList.setAdapter(null);
            resultList.addHeaderView(headerView, null, false);
            resultList.addFooterView(footerView, null, false);
            headerFooterShown = true;
        }

        history.clear();
        history.addAll(historyDb.getKeywords());
        // A new adapter is bound on every restart with the freshly read keywords.
        historyAdapter = new SearchHistoryAdapter(this, history);
        resultList.setAdapter(historyAdapter);
        // emptyView is set only when no keywords remain.
        if (history.size() == 0) {
            resultList.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
