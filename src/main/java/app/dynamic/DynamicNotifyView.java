/*
 * Callbacks a notification-center screen implements to receive loaded pages or a load failure.
 */
package app.dynamic;

import com.zy.gamapp.model.responseBean.DynamicNotifyCenterResponse;
import com.zy.gamlib.base.BaseView;

public interface DynamicNotifyView extends BaseView {
   void onNotifyCenterLoaded(boolean isFirstPage, DynamicNotifyCenterResponse response, boolean loadMore);

   void onNotifyCenterError();
}
