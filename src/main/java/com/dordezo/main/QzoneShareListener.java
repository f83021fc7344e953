/*
 * Receives the result of a Qzone share started by QzoneShareTask. Its cancel, completion and error
 * callbacks have empty bodies, so each outcome is dropped.
 */
package com.dordezo.main;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

//qq空间分享接口实现类
final class QzoneShareListener implements IUiListener {
	//分享任务实例
    final QzoneShareTask task;

    QzoneShareListener(final QzoneShareTask task) {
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
