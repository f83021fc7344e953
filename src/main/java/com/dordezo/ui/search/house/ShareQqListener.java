/*
 * Listener handed to the QQ share call. All three result callbacks are empty, so cancel, success
 * and error are all ignored.
 */
package com.dordezo.ui.search.house;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareQqListener implements IUiListener {
    final ShareQqRunnable shareRunnable;

    ShareQqListener(ShareQqRunnable runnable) {
        this.shareRunnable = runnable;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(Object obj) {
    }

    @Override
    public final void onError(UiError uiError) {
    }
}
