/*
 * Loads interaction notices in pages of 20 for a given type and passes each page to a
 * DynamicNotifyView. The page field is the shared cursor: it is sent as index, used to mark the
 * first page, and advanced only on successful load-more calls; setPage lets the caller reset it.
 */
package app.dynamic;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.model.responseBean.DynamicNotifyCenterResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamlib.base.BasePresenter;

public class DynamicNotifyPresenter extends BasePresenter<DynamicNotifyView> {
   public int page = 0;

   public void loadNotifyCenter(LifecycleOwner lifecycleOwner, final int type, final boolean loadMore) {
      // The tag includes the type, so only an earlier request for the same notice type is
      // cancelled.
      HttpClient.cancelRequest("getDynamicCenterList" + type);
      ArrayMap<String, Object> params = new ArrayMap();
      params.put("index", this.page);
      params.put("queryType", type);
      params.put("length", 20);
      HttpClient.requestTyped(lifecycleOwner, 133, "interactNotice", params, DynamicNotifyCenterResponse.class, new HttpCallback<DynamicNotifyCenterResponse>() {
         @Override
         public void onSuccess(DynamicNotifyCenterResponse data) {
            if (data.getResponseBean() != null) {
               // isFirstPage is judged before the increment: with page 0 and loadMore true, the
               // view gets true, page becomes 1 and the next call sends index 1.
               DynamicNotifyPresenter.this.view.onNotifyCenterLoaded(DynamicNotifyPresenter.this.page == 0, data.getResponseBean(), loadMore);
            }

            // Calls without loadMore leave page as it is, so they request the same index again.
            if (loadMore) {
               ++DynamicNotifyPresenter.this.page;
            }

         }

         @Override
         public void onFail(int code, String msg) {
            DynamicNotifyPresenter.this.view.showMessage(msg);
            DynamicNotifyPresenter.this.view.onNotifyCenterError();
         }

         @Override
         public void onNetworkError(int errorCode, String msg) {
            super.onNetworkError(errorCode, msg);
            DynamicNotifyPresenter.this.view.onNotifyCenterError();
         }
      });
   }

   public void setPage(int page) {
      this.page = page;
   }
}
