/*
 * Shows a paged, pull-to-refresh list of listings. onCreateView wires the XListView, adapter and
 * listeners, then requests page 1. Each refresh or load-more sends a page request whose reply goes
 * to a HouseListResponseHandler. pageIndex is the shared state: onRefresh resets it to 1,
 * onLoadMore advances it, and HomeRetryListener asks again for whatever page it holds. stopLoading
 * ends both list indicators and stamps the refresh time.
 */
package com.dordezo.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordezo.adapter.SearchResultAdapter2;
import com.dordezo.model.HouseListing2;
import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.Banner.BannerLinearLayout;
import com.dordezo.widgets.FloatingBackToTop;
import com.quadaren.emptylayout.EmptyLayout;
import com.loopj.android.http.RequestParams;
import com.markmao.pulltorefresh.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class HomeListFragment extends Fragment implements XListView.IXListViewListener {
	private View rootView;
	XListView listView;
	FloatingBackToTop backToTopButton;
	ArrayList<HouseListing2> items = new ArrayList<HouseListing2>();
	SearchResultAdapter2 adapter;
	boolean firstLoad = true;
	EmptyLayout emptyLayout;
	/**
	 * Sent back to the server with each request once it holds non-empty text; nothing in this
	 * class assigns it.
	 */
	String numFound;
	BannerLinearLayout bannerLayout;

	// 当前查询参数
	int pageIndex = 1;

	/**
	 * Builds the last-refresh label from the current moment as month-day, then 24-hour
	 * hour:minute.
	 */
	static String formatNow() {
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
	}

	// 结束刷新和加载更多，并更新刷新时间
	void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(formatNow());
	}

	@Override
	public final void onRefresh() {
		// 清空数据
		pageIndex = 1;
		loadPage(pageIndex, false);
	}

	/**
	 * Requests one page, sending the page number in decimal as the "p" parameter, so page 3 goes
	 * out as "3". The page and the setAdapter flag are handed to the response handler together
	 * with this fragment.
	 */
	public final void loadPage(final int page, final boolean setAdapter) {
		RequestParams params = new RequestParams();
		params.put("p", new StringBuilder().append(page).toString());
		if (!TextUtils.isEmpty(numFound)) {
			params.put("numFound", numFound);
		}
		HttpHelper.request("http://api.rental.example/main/", params,
				new HouseListResponseHandler(this, setAdapter, page));
	}

	/**
	 * pageIndex moves before the request is sent. After two load-mores from the first page it is
	 * 3, and a retry then asks for page 3 again.
	 */
	@Override
	public final void onLoadMore() {
		// 载入内容默认为追加
		pageIndex += 1;
		loadPage(pageIndex, false);
	}

	@Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.content_frame, null);
		listView = (XListView) rootView.findViewById(R.id.lv_list);
		backToTopButton = (FloatingBackToTop) rootView
				.findViewById(R.id.tv_floating);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(HomeListFragment.this);
		listView.setRefreshTime(formatNow());
		adapter = new SearchResultAdapter2(this.getActivity(), items);
		listView.setAdapter(adapter);
		bannerLayout = new BannerLinearLayout(this.getActivity());
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Always asks for page 1 here, whatever pageIndex holds, and passes true for setAdapter.
		loadPage(1, true);

		emptyLayout = new EmptyLayout(this.getActivity(), listView);
		emptyLayout.emptyMessage = "抱歉，没有找到相关信息";
		final HomeRetryListener retryListener = new HomeRetryListener(this);
		emptyLayout.setErrorClickListener(retryListener);
		listView.setOnItemClickListener(new SellItemClickListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));
		backToTopButton.setOnClickListener(new BackToTopClickListener(this));
		return rootView;
	}
}
