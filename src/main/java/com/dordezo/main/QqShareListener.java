/*
 * Receives the result of a QQ share started by QqShareTask. Cancel, completion and error all have
 * empty bodies, so no outcome reaches the user.
 */
package com.dordezo.main;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

//qq分享接口实现类
final class QqShareListener implements IUiListener {
	//分享任务实例
    final QqShareTask task;

    QqShareListener(final QqShareTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public final void onComplete(final Object response) {
    }

    @Override
    public void onError(final UiError e) {
    }
}
