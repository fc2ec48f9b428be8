/*
 * Click handler that asks the owning container to retry with the retryTarget it holds, read at the
 * moment of the click.
 */
package com.cn.galvatro.library.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final ZoomContainer owner;

    RetryClickListener(ZoomContainer zoomContainer) {
        this.owner = zoomContainer;
    }

    @Override
    public void onClick(View view) {
        this.owner.retry(this.owner.retryTarget);
    }
}
