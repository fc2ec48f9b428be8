/*
 * View callback for the collect toggle: CollectCallback passes 1 after a collect succeeds and 0
 * after an uncollect succeeds.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.base.BaseView;

public interface CollectView extends BaseView{
    void onCollectChanged(Integer isCollect);
}
