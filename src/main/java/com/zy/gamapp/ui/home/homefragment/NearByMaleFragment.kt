/*
 * Shows a paged two-column grid of users for one home tab, and the "extra_type" argument read into
 * showType decides which presenter request fills it. onViewCreated builds the RecyclerView, the
 * image preloaders and the banner observer, then refreshData asks HomePresenter for page 1. The
 * presenter answers through refreshUI, preRecommendData, refreshVideoPushData or getDataFail.
 * refreshUI either replaces the list on a first load or appends items whose userIds are not
 * already shown. pageIndex is the shared paging cursor: refreshData and several fallback paths
 * reset it to 1, and loadMoreData pre-increments it. EventBus messages trigger refreshes, filter
 * changes and popups, and scrolling posts messages of its own.
 */
package com.zy.gamapp.ui.home.homefragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.business.BusinessViewModel
import com.zy.gamapp.feature.api.ApiHelper
import com.zy.gamapp.feature.home.R
import com.zy.gamapp.feature.home.databinding.FragmentNearByMaleBinding
import com.zy.gamapp.model.requestBean.HomeFilterBean
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.NearByResponse
import com.zy.gamapp.model.responseBean.PushCallResponse
import com.zy.gamapp.model.responseBean.UserBasesBean
import com.zy.gamapp.model.responseBean.UserGuideBean
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.BaseFragment
import com.zy.gamlib.base.ktx.formatImageUrl
import com.zy.gamlib.base.utils.PermissionUtils
import com.zy.gamlib.base.view.BaseXpopup
import event.EventMessage
import config.AppConfig2
import call.CallService
import app.nearby.NearbyUserAdapter
import live.LiveStatusManager
import log.Logger
import channel.ChannelHolder
import feature.AppFeatureAdapter
import guide.LocationGuide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections

class NearByMaleFragment : BaseFragment<FragmentNearByMaleBinding, HomePresenter>(), NearByView {

    /**
     * Created in initRecyclerView and null before onViewCreated, so every use goes through a
     * null-safe call.
     */
    private var adapter: NearbyUserAdapter? = null
    /**
     * Never reassigned in this class, so showUserList always receives 0 as the position.
     */
    private var videoPosition: Int = 0

    /**
     * Keeps the last warning popup so showWarningPopup can skip while that one is still showing.
     */
    private var popup: BaseXpopup? = null

    companion object {
        // 用于创建 Fragment 实例的工厂方法
        fun newInstance(extraType: Int): NearByMaleFragment {
            val fragment = NearByMaleFragment()
            val args = Bundle()
            args.putInt("extra_type", extraType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun openEventBus(): Boolean {
        return true
    }

    /**
     * Set only by message 41, and only for showType 1; null means unfiltered. Only the type 1
     * requests pass it to loadHomeList.
     */
    private var filter: HomeFilterBean? = null

    /**
     * Never changed in this class, so every loadHomeList call receives 0.0 for both coordinates.
     */
    private var latitude = 0.0
    private var   longitude = 0.0
    private var lastResponse: NearByResponse? = null
    /**
     * Overwritten with data.dataDegree by every non-null refreshUI response, and forced to 80.0 by
     * message 75.
     */
    private var dataDegree = 0.0
    private var businessViewModel: BusinessViewModel? = null

    /**
     * One-based page cursor for the main list. refreshData and the fallback reloads reset it to 1,
     * and loadMoreData increments it before each request.
     */
    private var pageIndex = 1

    /**
     * Starts true. The scroll listener keeps asking for push data until refreshVideoPushData
     * handles a non-empty response and switches this off for the rest of the fragment's life.
     */
    private var pushEnabled = true
    private var homeTabCode = ""
    /**
     * Mirrors the filter's recommend flag and is true whenever no filter is set. refreshUI reads
     * it to decide on the recommendation header and on falling back to a recommend reload.
     */
    private var recommend = true

    /**
     * Filled by preRecommendData. refreshUI keeps issuing extra loadHomeList requests until it
     * holds 60 items, and refreshData empties it.
     */
    private val recommendList = ArrayList<UserBasesBean>()
    /**
     * Separate cursor for those buffer requests. It is post-incremented, so the first request uses
     * 1, the next 2, and so on.
     */
    private var recommendPageIndex = 1

    /**
     * Null when the fragment has no arguments; then no when-branch matches, and refreshData and
     * loadMoreData request nothing.
     */
    val showType by lazy {
        arguments?.getInt("extra_type", 0)
    }


    /**
     * Bound to filter_btn in addRecommendHeaderView; it only posts message 85 and changes no state
     * here.
     */
    private fun onFilterClick(view: View) {
        EventBus.getDefault().post(EventMessage(85))
    }

    /**
     * Items with a video URL open the call service's user list, unless a call, live stream or
     * voice chat is active. Items without one open the user-detail page with source 1 for type 6,
     * 2 for type 5 and 0 otherwise.
     */
    private fun onVideoItemClick(position: Int) {
        val item = adapter?.getItem(position)
        if (item?.videoUrl.isNullOrEmpty().not()) {
            // The first busy condition that is true shows a toast and returns, so no click event
            // is reported in that case.
            when (true) {
                CallConfig.isCalling -> {
                    ToastUtil.toastShortMessage("通话中，请稍后再试")
                    return
                }

                LiveConstants.isLiving -> {
                    ToastUtil.toastShortMessage("直播中，请稍后再试")
                    return
                }

                LiveStatusManager.isVoiceChatting() -> {
                    ToastUtil.toastShortMessage("语聊中，无法使用此功能")
                    return
                }

                else -> {}
            }
            // item is non-null here, because a null item makes videoUrl null and takes the else
            // branch.
            var list = arrayListOf(item!!)
            // Only types 6 and 5 open the list; for any other showType an item with a video does
            // nothing on click.
            when (showType) {
                6 -> {
                    // Type 6 marks the item with setGratia(true) and passes "1" as the last
                    // argument; type 5 passes "2" and leaves the item as it is.
                    item.setGratia(true);
                    CallService.get()?.showUserList(requireContext(), list, videoPosition, false, "1");
                }

                5 -> {
                    CallService.get()?.showUserList(requireContext(), list, videoPosition, false, "2");
                }
            }

        } else {
            when (showType) {
                6 -> item?.let { ApiHelper.openUserDetail(requireContext(), it.userId, 1) }
                5 -> item?.let { ApiHelper.openUserDetail(requireContext(), it.userId, 2) }
                else -> item?.let { ApiHelper.openUserDetail(requireContext(), it.userId, 0) }
            }
        }
        // Runs after either branch, so types 6 and 5 report a click whether a list or a detail
        // page opened.
        when (showType) {
            6 -> PointReporter.reportEvent("special_offer_video_click")
            5 -> PointReporter.reportEvent("pretty_tag_video_click")
        }
    }

    /**
     * Only a click on ivVideo reacts. online == 0 opens a deep link with the id and nickname; any
     * other value calls openGame with mode 3 for type 6 and 1 otherwise.
     */
    private fun onVideoItemChildClick(position: Int, view: View) {
        val item = adapter?.getItem(position)
        if (view.id == com.zy.gamapp.feature.home.R.id.ivVideo) {
            if (item?.online == 0) {
                CallService.get()
                    ?.openDeepLink(requireContext(), item.userId.toString(), item?.nickName)
            } else {
                CallService.get()?.openGame(
                    requireActivity(),
                    item?.userId.toString(),
                    if (showType == 6) 3 else 1
                )

            }
        }
    }

    /**
     * Creates the presenter only if none exists, then attaches this view so that callbacks such as
     * refreshUI reach this fragment.
     */
    override fun bindPresenter() {
        if (presenter == null) presenter = HomePresenter()
        presenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return com.zy.gamapp.feature.home.R.layout.fragment_near_by_male
    }

    /**
     * A null message is passed on as an empty string.
     */
    override fun showNoFreeDialog(msg: String?) {
        CallService.get()?.openLink(requireActivity(), msg ?: "")
    }

    /**
     * Marks every loaded item with setFirstSendMsg(1) and redraws all rows, because the flag
     * changes items that are already on screen.
     */
    override fun freeTimesOver() {
        adapter?.let {
            it.data.forEach { item: UserBasesBean -> item.setFirstSendMsg(1) };
            it.notifyDataSetChanged()
        }
    }

    /**
     * The adapter is paused and resumed together with the fragment through these two overrides.
     */
    override fun onPause() {
        super.onPause()
        adapter?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        adapter?.resumePlayback()
    }


    /**
     * Presenter callback for a failed request. It touches only the refresh layout, the load-more
     * module and pageIndex: a failed later page is asked for again by the retry; list contents
     * are left as they are.
     */
    override fun getDataFail() {
        dataBinding.homeRefresh.finishRefresh()
        adapter?.loadMoreModule?.loadMoreFail()
        if (pageIndex > 1) pageIndex--

    }

    override fun hookUpSuccess(position: Int) {
    }


    /**
     * Delivered on the main thread, so the branches can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventMessage) {
        when (msg.type) {
            20 -> {
                // Reloads only when nothing is shown, so a list that is already loaded is not
                // reset by this message.
                if (adapter?.data.isNullOrEmpty()) {
                    Logger.log("NearByFragment", "网络连接==============")
                    refreshData()
                }
            }
            27 -> {
                // Both branches read ManHomeFragment.currentTabId. Only the fragment whose
                // showType equals that id scrolls to the top and refreshes; a null showType never
                // matches.
                val type = if (AppFeatureAdapter.getFeature()!!.isHomePageVersionV2()) {
                    ManHomeFragment.currentTabId
                } else {
                    ManHomeFragment.currentTabId
                }
                if (showType != null && type == showType) {
                    dataBinding.videoRv.scrollToPosition(0)
                    dataBinding.homeRefresh.autoRefresh()
                }
            }
            41 -> {
                // Filter changes apply only to type 1. Null data clears the filter and restores
                // recommend; any other data is cast to HomeFilterBean, and the cast throws on a
                // different type.
                if (showType != 1) return
                val data = msg.data
                if (data == null) {
                    filter = null
                    recommend = true
                } else {
                    val bean = data as HomeFilterBean
                    filter = bean
                    recommend = bean.isRecommend
                }
                PointReporter.reportEvent("home_list_filter_fetch")
                pageIndex = 1
                presenter.loadHomeList(activity, pageIndex, homeTabCode, latitude, longitude, filter,true)
            }
            75 -> {
                dataDegree = 80.0
            }
            163 -> {
                presenter.onHomeVisible()
            }
            64 -> {
                presenter.checkLocationPermission(requireActivity() as AppCompatActivity)
            }
            159->{
                // Already handled messages are ignored. Otherwise the data must be a map whose
                // "error" and "toUserid" entries feed the popup.
                if (msg.isHandled){
                    return;
                }
                val map = msg.data as Map<String, String?>
                 showWarningPopup(map["error"],map["toUserid"]);
            }
            164->{
               refreshData()
            }

        }
    }

    /**
     * Each showType uses its own request: type 5 calls getUserInfoList, type 6 calls
     * getNearbyUsers, type 1 calls loadHomeList with the filter, and types 2 to 4 call it with
     * none.
     */
    fun refreshData() {
        when (showType) {
            5 -> {
                pageIndex = 1
                presenter.getUserInfoList(this, pageIndex)
            }
            6 -> {
                pageIndex = 1
                presenter.getNearbyUsers(this, pageIndex)
            }

            1 -> {
                // refreshUI's fallbacks switch the filter to recommend; this restores the user's
                // own choice on every refresh.
                filter?.setRecommend(recommend)
                pageIndex = 1
                presenter.loadHomeList(activity, pageIndex, homeTabCode, latitude, longitude, filter,true)
            }

            2, 3, 4 -> {
                pageIndex = 1
                presenter.loadHomeList(activity, pageIndex, homeTabCode, latitude, longitude, null,true)
            }

        }

        // The buffer and its cursor restart with every refresh, so the prefetch begins again from
        // page 1.
        recommendList.clear()
        recommendPageIndex=1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local copy so the null check below can smart-cast the lazy value.
        val showType = showType
        // The location prompt appears only for type 2, when permission is missing and
        // LocationGuide is enabled. In that case homeRefresh's visibility is left untouched.
        if (!PermissionUtils.hasPermissions(activity, *PermissionUtils.LOCATION)
            && showType != null && showType == 2 && LocationGuide.isEnabled()
        ) {
            // Per-user counter that is raised only from 0 to 1, so it records whether the prompt
            // has shown at least once.
            val refuseClickNum: Int = SPUtils.getInstance(UserInfo.getInstance().userId)
                .getInt("sp_refuse_click_num", 0)
            if (refuseClickNum < 1) {
                SPUtils.getInstance(UserInfo.getInstance().userId)
                    .put("sp_refuse_click_num", refuseClickNum + 1)
            }
            dataBinding.permissionLl.visibility = View.VISIBLE

        } else {
            dataBinding.permissionLl.visibility = View.GONE
            dataBinding.homeRefresh.visibility = View.VISIBLE
        }

        // 打点上报
        when (showType) {
            5 -> PointReporter.reportShow("pretty_tag_show")
            6 -> PointReporter.reportShow("special_offer_show")
        }

        dataBinding.permissionBtn.setOnClickListener(this::onPermissionClick)

        // The ViewModel is scoped to this fragment. The banner is observed with
        // viewLifecycleOwner, so the observer goes away together with the view.
        businessViewModel = ViewModelProvider(this)[BusinessViewModel::class.java]
        businessViewModel?.bannerLiveData?.observe(viewLifecycleOwner) { bannerResponse ->
            onBannerChanged(bannerResponse)
        }

        // The order matters: the adapter must exist before the preloaders and the first refresh,
        // because their callbacks read it.
        initRecyclerView()
        initPreloaders()
        refreshData()

    }

    /**
     * The result comes back through locationPermissionSuccess.
     */
    private fun onPermissionClick(view: View) {
        presenter.checkLocationPermission(activity as AppCompatActivity?)
    }

    /**
     * Appends to the prefetch buffer only; a null response or null list is ignored.
     */
    override fun preRecommendData(data: NearByResponse?) {
        if (data?.userBases != null) {
           recommendList.addAll(data.userBases)
        }
    }

    /**
     * When fromRecommend is false, it may first request another buffer page. On firstLoad it
     * replaces the list and may fall back to a recommend reload; otherwise it appends items whose
     * userIds are new or ends the load-more.
     */
    override fun refreshUI(
        data: NearByResponse?,
        fromRecommend: Boolean,
        firstLoad: Boolean
    ) {

        dataBinding.homeRefresh.finishRefresh(100)


        // A null response leaves the list as it is and ends the load-more module (loadMoreEnd(true)).
        if (data == null) {
            adapter?.loadMoreModule?.loadMoreEnd(true)
            return
        }

        if (!fromRecommend) {
            //缓存数据
            if (showType == 1 && recommendList.size<60){
                presenter.loadHomeList(
                    activity,
                    recommendPageIndex++,
                    homeTabCode,
                    latitude,
                    longitude,
                    filter,
                    true
                )

            }

        }

        lastResponse = data
        dataDegree = data.dataDegree


        if (firstLoad) {
            // An empty first page clears the list. If the man user had filtered on type 1, the
            // header is added and page 1 is reloaded with the filter switched to recommend.
            // Otherwise an empty view with a notice is shown.
            if (data.userBases == null || data.userBases.size == 0) {
                adapter?.setList(null)
                if (!recommend && UserInfo.getInstance().isMan && showType == 1) {
                    addRecommendHeaderView()
                    filter?.setRecommend(true)
                    pageIndex = 1
                    presenter.loadHomeList(activity, pageIndex, homeTabCode, latitude, longitude, filter,false)
                } else {
                    val emptyView = LayoutInflater.from(context).inflate(
                        com.zy.gamapp.feature.home.R.layout.item_empty_search, null
                    )
                    val tvNull = emptyView.findViewById<View>(com.zy.gamapp.feature.home.R.id.tv_null) as TextView
                    tvNull.text = "推荐功能调整中，暂时先去其他页面互动吧"
                    adapter?.setEmptyView(emptyView)
                }
            } else if (data.userBases.size < HomePresenter.pageSize ) {
                if (!recommend && UserInfo.getInstance().isMan && showType == 1) {
                    filter?.setRecommend(true)
                    pageIndex = 1
                    presenter.loadHomeList(activity, pageIndex, homeTabCode, latitude, longitude, filter,false)
                }
            }

            // Every first load ends with no header in place; the append branch decides again
            // whether one is needed.
            if (adapter != null &&adapter!!.hasHeaderLayout())
                adapter!!.removeAllHeaderView();

            // 过滤掉 FAMILY 和 LIVE 类型的引导条目
            var filterList = ArrayList<UserBasesBean>();
            // Items with a null userGuide are kept. Appended pages skip this scene filter and pass
            // only through filterExistingItems.
            data.userBases?.forEach {
                if(it.userGuide?.scene != "FAMILY" && it.userGuide?.scene != "LIVE")
                    filterList.add(it)
            }

            adapter?.setList(filterList)
            adapter?.loadMoreModule?.preLoadNumber = 15

            // Requested only for type 1, and only after setList, so that onBannerChanged finds a
            // non-empty list to insert into.
            if (showType == 1) {
                businessViewModel?.getHomeBanner()
            }

        } else {
            if (data.userBases != null && data.userBases.isNotEmpty()) {
                // Duplicates are dropped by userId before anything is appended.
                val newItems = filterExistingItems(data.userBases)
                if (newItems.isNotEmpty()) {
                    // 加一个刷新接口
                    if (pageIndex == 1 && UserInfo.getInstance().isMan && showType == 1) {
                        adapter?.notifyDataSetChanged()
                    }
                    adapter?.addData(newItems)
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    // A page made only of duplicates calls loadMoreEnd(false) instead of adding rows.
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                }
                // addData has already run, so this holds only when no new items reached an empty
                // list while a filter is active.
                if (adapter != null && !adapter!!.hasHeaderLayout() && !recommend && pageIndex == 1&&adapter?.data?.isEmpty()==true)
                    addRecommendHeaderView();
                if (adapter == null) return
                // In recommend mode any leftover header is removed.
                if (adapter!!.hasHeaderLayout() && recommend)
                    adapter!!.removeAllHeaderView()
            } else {
                // An empty page on type 1 with fewer than 50 items shown restarts in recommend
                // mode instead of ending. For example, 30 items followed by an empty page reloads
                // page 1 with the filter set to recommend.
                if (!fromRecommend) {
                    if (adapter?.data?.size!! < 50) {
                        if (showType == 1) {
                            adapter?.loadMoreModule?.loadMoreComplete()
                            filter?.setRecommend(true)
                            pageIndex = 1
                            presenter.loadHomeList(activity, pageIndex, homeTabCode, latitude, longitude, filter,false)
                            return
                        }
                    }
                }
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
        }
    }

    /**
     * Example: with loaded userIds 1, 2 and 3 and an incoming list of 3 and 4, only 4 is returned.
     * Repeats inside newItems itself are kept.
     */
    fun filterExistingItems(newItems: List<UserBasesBean>): List<UserBasesBean> {
        val existingUserIds = adapter?.data?.map { it.userId }?.toSet() ?: setOf()

        return newItems.filter {
            !existingUserIds.contains(it.userId)
        }
    }
    /**
     * Only type 1 gets a header. The view is inflated before the checks, but at most one header is
     * ever added.
     */
    fun addRecommendHeaderView(){
        when(showType){
            1 ->{
                var headerView = LayoutInflater.from(context).inflate(R.layout.layout_recommend_header, null);
                var filterButton = headerView.findViewById<TextView>(R.id.filter_btn)
                filterButton.setOnClickListener(this::onFilterClick)
                if (adapter == null) return
                if (adapter!!.hasHeaderLayout()) return;
                adapter?.addHeaderView(headerView);
            }
        }
    }

    /**
     * A linear scan for the synthetic banner item, used so the banner is not inserted twice.
     */
    fun hasBannerItem(): Boolean {
        val list: List<UserBasesBean?>? = adapter?.data
        list?.forEach {
            if (it?.userGuide?.scene == "BANNER") {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the ViewModel's cached banner rather than the emitted value. It wraps that banner in a
     * UserBasesBean with scene "BANNER" and inserts it at index 4, or appends it when fewer than 4
     * items exist. With 10 items the banner becomes the fifth cell.
     */
    fun addBannerToList(list: List<UserBasesBean?>) {
        when (showType) {
            1 -> {
                if (businessViewModel!!.homeBannerFromCache == null || businessViewModel!!.homeBannerFromCache!!.appBannerList == null || businessViewModel!!.homeBannerFromCache!!.appBannerList?.isEmpty() == true) return
                val appBannerList = businessViewModel!!.homeBannerFromCache!!.appBannerList
                val userBasesBean = UserBasesBean()
                userBasesBean.setUserGuide(UserGuideBean("BANNER", null, null))
                userBasesBean.setAppBannerList(appBannerList)
                if (list.size < 4) {
                    adapter?.addData(userBasesBean)
                } else {
                    adapter?.addData(4, userBasesBean)
                }
            }
        }

    }

    /**
     * Banners that are null or empty are ignored, and so are emissions that arrive before the list
     * has data.
     */
    private fun onBannerChanged(bannerResponse: BannerResponse) {
        val appBannerList = bannerResponse.appBannerList ?: return
        if (appBannerList.isEmpty()) return

        val list = adapter?.data
        if (list.isNullOrEmpty()) return
        if (!hasBannerItem())
            addBannerToList(list);
    }

    /**
     * Pre-increment: after page 1 is loaded, the first call asks for page 2. Each showType reuses
     * the request that refreshData used.
     */
    fun loadMoreData() {
        when (showType) {
            5 -> presenter.getUserInfoList(this, ++pageIndex)
            6 -> presenter.getNearbyUsers(this, ++pageIndex)
            1 -> presenter.loadHomeList(
                activity,
                ++pageIndex,
                homeTabCode,
                latitude,
                longitude,
                filter,false
            )

            2, 3, 4 -> presenter.loadHomeList(
                activity,
                ++pageIndex,
                homeTabCode,
                latitude,
                longitude,
                null,false
            )
        }

    }

    fun initRecyclerView() {
        adapter = NearbyUserAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // 横幅和空条目占满两列
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Banner items, and positions for which getItem returns null, span both columns;
            // ordinary users take one.
            override fun getSpanSize(position: Int): Int {
                if (adapter?.getItem(position)?.userGuide?.scene == "BANNER") return 2
                if (adapter?.getItem(position) == null) return 2
                return 1
            }
        }
        dataBinding.videoRv.layoutManager = layoutManager
        dataBinding.videoRv.adapter = adapter
        adapter?.bindScrollAutoPlay(dataBinding.videoRv)
        adapter?.loadMoreModule?.isEnableLoadMore = true
        adapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
        adapter?.setOnItemChildClickListener { _, view, position -> onVideoItemChildClick(position, view) }
        adapter?.setOnItemClickListener { _, _, position -> onVideoItemClick(position) }
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMoreData() }
        dataBinding.homeRefresh.setOnRefreshListener { refreshData() }
        dataBinding.videoRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 is RecyclerView's idle state. Message 37 carries false when scrolling stops
                // and true while it moves.
                if (newState == 0) {
                    EventBus.getDefault().post(EventMessage(37, false))
                } else {
                    EventBus.getDefault().post(EventMessage(37, true))
                }
                // Message 42 with true is posted when more than 20 items exist, and 42 with false
                // is posted at the top of the list; one callback can post both.
                if (!dataBinding.homeRefresh.isRefreshing()) {
                    if (adapter?.data?.size!! > 20) {
                        EventBus.getDefault().post(EventMessage(42, true))
                    }
                }
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (!dataBinding.homeRefresh.isRefreshing() && firstVisiblePosition == 0) {
                    EventBus.getDefault().post(EventMessage(42, false))
                }
                // Checked on every scroll-state change once the last fully visible position passes
                // pageSize, until pushEnabled is cleared.
                if (layoutManager.findLastCompletelyVisibleItemPosition() > HomePresenter.pageSize && pushEnabled) {
                    initVideoPushData()
                }
            }
        })
    }

    /**
     * An empty or null response keeps pushEnabled true, so the next scroll asks again.
     */
    override fun refreshVideoPushData(data: PushCallResponse?) {
        if (data?.userBaseList != null && data.userBaseList.isNotEmpty()) {
            pushEnabled = false
            presenter.handlePushCall(
                this,
                requireActivity(),
                data,
            )
        }
    }

    override fun moneyNotEnough() {
        // The coin name comes from AppConfig2; a tip is then opened for the current channel.
        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage(AppConfig2.getCoinName() + "不足")
        CallService.get()?.showTip(
            requireContext(), "CHAT",
            ChannelHolder.currentChannel()
        )

    }

    /**
     * Hides the prompt, clears the list and loads page 1 of the home list without a filter.
     */
    override fun locationPermissionSuccess() {
        dataBinding.permissionLl.visibility = View.GONE
        dataBinding.videoRv.visibility = View.VISIBLE
        adapter?.setList(null)
        pageIndex = 1
        presenter.loadHomeList(activity, pageIndex, homeTabCode, latitude, longitude, null,true)
    }

    /**
     * Both Glide preloaders use a fixed 180dp square size and skip position 0. The first preloads
     * only the head image, 15 items ahead. The second preloads the head image and up to four album
     * images through formatImageUrl, 20 items ahead.
     */
    fun initPreloaders() {
        val sizeProvider = FixedPreloadSizeProvider<String>(
            ConvertUtils.dp2px(180f),
            ConvertUtils.dp2px(180f)
        )

        val headPreloader: RecyclerViewPreloader<String> = RecyclerViewPreloader<String>(
            this,
            object : ListPreloader.PreloadModelProvider<String> {
                override fun getPreloadItems(position: Int): MutableList<String> {
                    val items = adapter?.data
                    if (position < items?.size!! && position > 0) {
                        val item = items[position]
                        if (TextUtils.isEmpty(item.headImgUrl)) return Collections.emptyList()
                        return Collections.singletonList(item.headImgUrl)
                    }
                    return Collections.emptyList()
                }

                override fun getPreloadRequestBuilder(item: String): RequestBuilder<*>? {
                    return GlideKtxUtils.preloadRequest(dataBinding.root, item)
                }
            },
            sizeProvider,
            15
        )

        val albumPreloader = RecyclerViewPreloader<String>(
            this,
            object : ListPreloader.PreloadModelProvider<String> {
                override fun getPreloadRequestBuilder(item: String): RequestBuilder<*>? {
                    return GlideKtxUtils.preloadRequest(dataBinding.root, item.formatImageUrl())
                }

                override fun getPreloadItems(position: Int): MutableList<String> {
                    val items = adapter?.data
                    if (items == null) return Collections.emptyList()


                    if (position < items.size && position > 0) {
                        val item = items[position]
                        val preloads = ArrayList<String>()
                        if (!TextUtils.isEmpty(item.headImgUrl)) preloads.add(item.headImgUrl)

                        // An album of 6 contributes its first 4 images, and an album of 2
                        // contributes both.
                        if (item.userAlbum != null) preloads.addAll(
                            item.userAlbum.subList(
                                0,
                                Math.min(item.userAlbum.size, 4)
                            )
                        )

                        return preloads

                    }

                    return Collections.emptyList()
                }

            },
            sizeProvider,
            20
        )

        // The preloaders work only as scroll listeners, so both are attached here.
        dataBinding.videoRv.addOnScrollListener(albumPreloader)
        dataBinding.videoRv.addOnScrollListener(headPreloader)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The call service's state is reset whenever the view is destroyed.
        CallService.get()?.resetState()
    }

    /**
     * Only type 1 asks for push data, and never during a call, a live stream or a voice chat;
     * every attempt is logged first.
     */
    fun initVideoPushData() {
        Logger.e("nearby", "initVideoPushData showType=$showType")
        if (showType != 1) return
        if (CallConfig.isCalling) return
        if (LiveConstants.isLiving) return
        if (LiveStatusManager.isVoiceChatting()) return
        presenter.loadVideoPushData(this)
    }

    /**
     * A blank message is ignored, and only one popup shows at a time. Confirm opens a game with
     * the user id, or an empty id if none was given. Cancel reloads page 1 through getNearbyUsers,
     * whatever the showType.
     */
    fun showWarningPopup(msg: String?, userId: String?) {
        if (msg.isNullOrBlank()) return
        if (popup?.isShow == true)
            return
        popup = BaseXpopup(requireContext())
        popup!!.setTitle("温馨提示")
        popup!!.setContent(msg)
        popup!!.setConfirmText("拨号")
        popup!!.setCancelText("取消")
        popup!!.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
            override fun onConfirm() {
                CallService.get()?.openGame(requireActivity(), userId ?: "", 1)
            }

            override fun cancel() {
                pageIndex = 1
                presenter.getNearbyUsers(this@NearByMaleFragment, pageIndex)
            }
        })
        XPopup.Builder(requireContext()).navigationBarColor(Color.BLACK).asCustom(popup).show()
    }
}
