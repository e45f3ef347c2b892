/*
 * Binds gift items in a gift grid and runs a repeating refill countdown for free gifts. The full
 * bind sets name, price, tags and images, and works out how many free gifts are missing. When some
 * are still missing and the refill time has not fully passed, it hands the row to startCountdown.
 * startCountdown drives one shared TimerManager timer that adds one free gift each time it ends
 * and restarts itself until the default count is reached. The payload bind only refreshes the
 * free-count badge and the countdown visibility.
 */
package app.nearby;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.general.business.R;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.network.AppConfig;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.utils.TimerManager;

import bus.EventBusHelper;
import event.EventMessage;
import log.Logger;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {
    public OnCountdownListener listener;
    /**
     * When true, the per-tick countdown text is not written; the free-count update at the end of
     * each refill still runs.
     */
    public boolean visible;
    public interface OnCountdownListener{

    }

    public GiftListAdapter() {
        super(R.layout.item_gift_new);
    }

    public GiftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftListBean bean) {
        holder.setText(R.id.tvGiftName, bean.getTitle());
        // The price text is the diamond count followed by the configured unit; a price of zero
        // then replaces it with a fixed free label.
        holder.setText(R.id.tvGiftValue,bean.getDiamond() + AppConfig.INSTANCE.getDiamondUnit());
        if(bean.getDiamond() == 0)
            holder.setText(R.id.tvGiftValue, "免费");
        // In a full bind the free-count badge shows only when the default count is at least 3,
        // whereas the payload bind shows it for any default above 0.
        if(bean.getDefaultFreeNum() >= 3){
            holder.setGone(R.id.freeNumTv,false);
            holder.setText(R.id.freeNumTv,""+bean.getFreeNum());
        } else {
            holder.setGone(R.id.freeNumTv,true);
        }
        if(bean.getTagType() == 1){
            holder.setVisible(R.id.tvGiftTag,true);
            holder.setVisible(R.id.tvInteractTag2,true);
        }else {
            holder.setGone(R.id.tvGiftTag, true);
            holder.setGone(R.id.tvInteractTag2, true);
        }

        // each missing free gift takes 120 seconds to come back
        int missing = bean.getDefaultFreeNum()- bean.getFreeNum();
        if (missing > 0) {
            int elapsed = (int)((System.currentTimeMillis() - bean.getCountdownEnd()) / 1000);
            // A start time of zero or less, or enough elapsed time to refill every missing gift
            // (missing × 120 s), restores the full count and clears the start time. Example: 2
            // missing and 250 s elapsed is at least 240, so the count is restored.
            if(bean.getCountdownEnd() <= 0 || elapsed >= missing * 120) {
                holder.setGone(R.id.countdownTv,true);
                bean.setCountdownEnd(0);
                bean.setFreeNum(bean.getDefaultFreeNum());
                holder.setText(R.id.freeNumTv,""+bean.getFreeNum());
            }else {
                holder.setGone(R.id.countdownTv,false);
                startCountdown(holder, bean);
            }
        } else {
            holder.setGone(R.id.countdownTv,true);
            // Nothing is missing, so any leftover start time is cleared to keep later binds from
            // counting from it.
            if(bean.getCountdownEnd() > 0) {
                bean.setCountdownEnd(0);
            }
        }
        ImageLoader.loadImage(holder.itemView, holder.getView(R.id.tvGift), bean.getStaticImgUrl());
        if (StringUtils.isEmpty(bean.getTypeIconUrl())) {
            holder.getView(R.id.ivGiftType).setVisibility(View.GONE);
        } else {
            ImageLoader.loadIcon(holder.itemView, holder.getView(R.id.ivGiftType), bean.getTypeIconUrl());
            holder.getView(R.id.ivGiftType).setVisibility(View.VISIBLE);
        }

        if(!bean.isWishGift())
            holder.setGone(R.id.ivWishType,true);
        else
            holder.setGone(R.id.ivWishType,false);
        holder.setGone(R.id.ivLock, !bean.getDisable());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftListBean bean, @NonNull List<?> payloads) {
        super.convert(holder, bean, payloads);
        if(bean.getDefaultFreeNum() > 0){
            holder.setGone(R.id.freeNumTv,false);
            holder.setText(R.id.freeNumTv,""+bean.getFreeNum());
        } else {
            holder.setGone(R.id.freeNumTv,true);
        }
        if(bean.getFreeNum() < bean.getDefaultFreeNum()) {
            holder.setGone(R.id.countdownTv, false);
        }
        else
            holder.setGone(R.id.countdownTv, true);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Works out how many seconds remain until the next single gift returns and runs one timer for
     * that span. onTimeEnd then adds a gift and calls this method again while gifts are still
     * missing, so the refills chain one after another.
     */
    public final void startCountdown(@NonNull BaseViewHolder holder, GiftListBean bean) {
        int missing = bean.getDefaultFreeNum() - bean.getFreeNum();
        // countdown is the total seconds left for all missing gifts. Example: 2 missing and 50 s
        // elapsed gives 240 − 50 = 190.
        int countdown = missing * 120 - (int)((System.currentTimeMillis() - bean.getCountdownEnd()) / 1000);
        int fullPeriods = countdown / 120;
        int nextSeconds = countdown % 120;
        // nextSeconds is the time left for the next gift. 190 gives fullPeriods = 1 and nextSeconds
        // = 70. An exact multiple such as 120 gives nextSeconds = 0 with fullPeriods = 1, which
        // becomes a full 120 s period instead of zero.
        nextSeconds = (nextSeconds == 0 && fullPeriods > 0) ? 120 : nextSeconds;
        if (nextSeconds > 0) {
            int duration = nextSeconds;
            // All rows share one timer key, so cancelling first keeps only one countdown running
            // at a time.
            TimerManager.getInstance().cancel("update_flower_gift_time");
            TimerManager.getInstance().start("update_flower_gift_time", nextSeconds, new TimerManager.TimerCallback() {
                @Override
                public void onExecution(@NonNull String key, int seconds) {
                    if(getContext() != null && !visible && shows(holder, bean)){
                        Logger.i(GiftListAdapter.class.getSimpleName(), "onExecution key = " + key + ",seconds = " + seconds);
                        holder.setGone(R.id.countdownTv, false);
                        // Shows the timer's start duration minus the seconds value the timer
                        // passes in, with a trailing "s".
                        holder.setText(R.id.countdownTv, duration - seconds + "s");
                    }
                }

                @Override
                public void onTimeEnd(@NonNull String key) {
                    if (key.equals("update_flower_gift_time")) {
                        int num = bean.getFreeNum() + 1;
                        if((getContext() != null || visible) && shows(holder, bean))
                            holder.setText(R.id.freeNumTv,""+num);
                        bean.setFreeNum(num);

                        if(bean.getDefaultFreeNum() - bean.getFreeNum() > 0) {
                            // Stamps now as the new refill start, so the recursive call computes
                            // the next 120 s period from this moment.
                            bean.setCountdownEnd(System.currentTimeMillis());
                            startCountdown(holder,bean);
                        }else {
                            if((getContext() != null || visible) && shows(holder, bean))
                                holder.setGone(R.id.countdownTv,true);
                            bean.setCountdownEnd(0);
                        }
                        // Event code 101 carries the updated bean to bus subscribers after every
                        // single refill.
                        EventBusHelper.getDefault()
                                .post(new EventMessage(101,bean));
                    }
                }
            });
        } else {
            holder.setGone(R.id.countdownTv, true);
            holder.setText(R.id.freeNumTv, "" + bean.getFreeNum());
        }
    }

    /** Whether the row still shows this gift: a scrolled grid rebinds its rows to other gifts. */
    private boolean shows(BaseViewHolder holder, GiftListBean bean) {
        return getItemOrNull(holder.getLayoutPosition() - getHeaderLayoutCount()) == bean;
    }

    public void setListener(OnCountdownListener listener) {
        this.listener = listener;
    }
}
