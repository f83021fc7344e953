/*
 * Lists the user's saved house listings in a pull-to-refresh list with an empty-state layout.
 * loadMarks posts uid and token to the mark-list endpoint, and SeekHouseCollectHandler takes the
 * reply. onCreate calls it once for the first load, and the refresh, error-click and item-click
 * listeners each receive this activity.
 */
package com.dordezo.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.HouseListing2;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.quadaren.emptylayout.EmptyLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class SeekHouseCollect extends Activity {
    EmptyLayout emptyLayout;
    private ImageView backButton;
    PullToRefreshListView listView;

    private GlobalApplication app;

    /**
     * Starts empty; nothing in this class adds to it.
     */
    ArrayList<HouseListing2> marks = new ArrayList<HouseListing2>();

    final void loadMarks() {
    	RequestParams params=new RequestParams();
		params.put("uid", app.getUid());
		params.put("token", app.getToken());
		HttpHelper.post("http://api.rentapp.example/find/getMarkList",params,new SeekHouseCollectHandler(this));
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seek_house_mark_item);
        app = (GlobalApplication) getApplication();
        listView = (PullToRefreshListView) findViewById(R.id.listsearch);
        emptyLayout = new EmptyLayout(this, listView);
        emptyLayout.emptyMessage = "赶快去租房吧，0中介费哦";
        SeekHouseCollectClick seekHouseCollectClick = new SeekHouseCollectClick(this);
        emptyLayout.setErrorClickListener(seekHouseCollectClick);
        backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new BackClickListener(this));
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnItemClickListener(new CollectItemClickListener(this));
        // Runs after every listener is attached, so the reply finds the list and empty layout
        // already wired.
        loadMarks();
        WindowUtils.setup(true, SeekHouseCollect.this);
    }
}
