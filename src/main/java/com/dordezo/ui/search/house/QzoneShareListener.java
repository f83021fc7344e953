/*
 * Receives the outcome of a Qzone share started by QzoneShareRunnable. Complete, cancel and error
 * have empty bodies, so no result is passed back to the screen.
 */
package com.dordezo.ui.search.house;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QzoneShareListener implements IUiListener {
    final QzoneShareRunnable runnable;

    QzoneShareListener(QzoneShareRunnable paramQzoneShareRunnable) {
        this.runnable = paramQzoneShareRunnable;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(Object paramObject) {
    }

    @Override
    public final void onError(UiError paramUiError) {
    }
}
