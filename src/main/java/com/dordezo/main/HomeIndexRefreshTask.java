package com.dordezo.main;

//首页刷新任务类
final class HomeIndexRefreshTask implements Runnable {
	//主容器实例
    final HomeIndexActivity activity;

    HomeIndexRefreshTask(final HomeIndexActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
		// Only delegates to openNextPage, on whichever thread runs this task.
		HomeIndexActivity.openNextPage(activity);
	}
}
