/*
 * Connects the ad channel framework to the bytedance open ad SDK for interstitial, splash, native
 * express interstitial and rewarded video ads. A single eagerly created instance sets up the SDK
 * manager and native loader in TryInit, which the ad, open ad, native and video init methods call
 * before loading each id from getAdParams. Each successful load stores the ad object in Redis
 * under its unit id, and isReady, the show methods and reloads all depend on that entry being
 * present or null. Interstitial and video show methods clear the entry after showing, and their
 * dismiss or close callbacks start a new load so the id becomes ready again.
 */
package com.games.gp.sdks.ad.channel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.models.PushItem;
import com.games.gp.sdks.ad.models.PushType;
import com.games.gp.sdks.ad.util.Utils;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.List;

import org.json.JSONObject;

public class TTManager extends BaseChannel {
    protected static final String TAG = "Untiy";
    /**
     * Created when the class loads; the private constructor keeps this the only instance, and
     * getInstance returns it.
     */
    private static TTManager Instance=new TTManager();
    private TTManager(){
    }
    public static TTManager getInstance() {
        return Instance;
    }

    private TTAdManager ttAdManager;
    private TTAdNative mTTAdNative;
    /**
     * Holds the most recently loaded native express ad; each native load overwrites it, and a
     * native load error sets it to null.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set once TryInit has created the manager and is never reset, so later init calls skip setup.
     */
    private boolean isinitsuc=false;

    /**
     * Initialization runs once; later calls reuse the same manager and native loader, and the
     * preferences are opened here so updateVideoPlayCount can read them.
     */
    private void TryInit() {
        if(!isinitsuc) {
            ttAdManager = TTAdManagerFactory.getInstance(AdSDKApi.GetContext());
            ttAdManager.setAppId(getAppId());
            Logger.i("initVideo appid" + getAppId());
            ttAdManager.setName(getAppName(AdSDKApi.GetContext()));
            mTTAdNative = ttAdManager.createAdNative(AdSDKApi.GetContext());
            isinitsuc = true;

            if(mpre==null)
            {
                mpre=AdSDKApi.GetContext().getSharedPreferences(InterstitialAdFile, Context.MODE_PRIVATE);
            }
        }
    }

    /***
     * 获取app的名称
     * @param context 上下文
     * @return app的名称
     */
    public static String getAppName(Context context) {
        String appName = null;
        // If the package lookup throws NameNotFoundException, the stack trace is printed and null
        // is returned.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            // labelRes is the resource id of the application label, turned into text through the
            // app's resources.
            int stringId = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(stringId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    @Override
    protected void doInitAdLogic() {
        final PushType type = PushType.AD;
        List<String> adIds = getAdParams(type);
        // With no configured ids the error is reported with an empty ad id, and the SDK is not
        // initialised from this path.
        if(adIds.size() == 0){
            onAdPlayError(type, "","no ad");
        }
        else {
            TryInit();
            for (int i = 0; i < adIds.size(); i++) {
                String interactionId = adIds.get(i);
                // Empty ids are skipped, so a list such as ["a", "", "b"] starts two loads.
                if (!"".equals(interactionId))
                    initAd(interactionId);
            }
        }
    }

    @Override
    protected void doInitBannerLogic() {
    }

    @Override
    protected void doInitOpenAdLogic() {
        final PushType type = PushType.OpenAD;
        List<String> adIds = getAdParams(type);
        if(adIds.size() == 0){
            onAdPlayError(type, "","no ad");
        }
        else {
            TryInit();
            for (int i = 0; i < adIds.size(); i++) {
                String OpenId = adIds.get(i);
                if(!"".equals(OpenId))
                    initOpenAd(OpenId);
            }
        }
    }

    private void initOpenAd(final String openId)
    {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(openId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)    //根据广告平台选择的尺寸，传入同比例尺寸
                .build();

        // The final 4000 argument is the load timeout passed to the SDK; if it elapses, onTimeout
        // reports an error and nothing is stored.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.i(message);
                onAdPlayError(PushType.OpenAD,openId,message);
            }

            @Override
            public void onTimeout() {
                Logger.i("开屏广告加载超时");
                onAdPlayError(PushType.OpenAD,openId,"开屏广告加载超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Logger.i("开屏广告请求成功");
                if (ad == null) {
                    onAdPlayError(PushType.OpenAD,openId,"开屏广告ad为null");
                    return;
                }
                // Stored under its own id for isReady and showOpenAd, and also under the fixed
                // keys "TTSplashAd" and "openadid"; with several open ad ids, those fixed keys
                // hold whichever splash loaded last.
                Redis.setKey(openId,ad);
                Redis.setKey("TTSplashAd",ad);
                Redis.setKey("openadid",openId);
            }
        }, 4000);
    }



    @Override
    public void showOpenAd(int position, PushItem item) {
        super.showOpenAd(position, item);
        // isReady only checks that a splash is stored, and the entry is not cleared here, so the
        // id stays ready after showing.
        if(isReady(item)){
            TTSplashAd adView = (TTSplashAd)Redis.getKey(item.mUnitId);
            if (adView != null) {
                // The splash is not put in the intent; TTSplashActivity is started from the
                // context returned by AdSDKApi.GetContext().
                Intent intent=new Intent(AdSDKApi.GetContext(),TTSplashActivity.class);
                AdSDKApi.GetContext().startActivity(intent);
            }
        }
        else{
            logI("开屏没有准备好");
        }
    }

    @Override
    protected void doInitNativeLogic() {
        final PushType type = PushType.NativeAD;
        List<String> adIds = getAdParams(type);
        if(adIds.size() == 0){
            onAdPlayError(type, "","no ad");
        }
        else {
            TryInit();
            for (int i = 0; i < adIds.size(); i++) {
                String NativeId = adIds.get(i);
                if(!"".equals(NativeId))
                    initNativeAd(NativeId,false);
            }
        }
    }

    /**
     * isshowad separates preloading from showing: doInitNativeLogic passes false so the ad is only
     * stored, while showNativeAd passes true so a fresh ad is loaded, bound and rendered.
     */
    private void initNativeAd(final String NativeId,final boolean isshowad)
    {
        Logger.i("initNativeAd NativeId ="+NativeId);
        float expressViewWidth = 350;
        float expressViewHeight = 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(NativeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板渲染的ExpressView的大小，单位dp
                .setImageAcceptedSize(640,320)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.i("initNativeAd onError ="+message);
                mTTAd = null;
                onAdPlayError(PushType.NativeAD,NativeId,message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns quietly: neither onAdLoaded nor onAdPlayError is
                // called, and the stored entry and mTTAd are left unchanged.
                if (ads == null||ads.size() == 0) {
                    return;
                }
                onAdLoaded(PushType.NativeAD,NativeId);
                Logger.i("onNativeExpressAdLoad ");
                // Only the first ad is used, matching the count of 1 requested in the slot.
                mTTAd = ads.get(0);
                Redis.setKey(NativeId,mTTAd);
                if(isshowad)
                bindAdListener(mTTAd,NativeId);
            }
        });
    }

    /**
     * The ad becomes visible through this listener: render is started at the end, onAdShow reports
     * completion when the ad is shown rather than when it closes, and onRenderFail reports an
     * error.
     */
    private void bindAdListener(final TTNativeExpressAd ad,final String adId){
        Logger.i("bindAdListener ");
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.i("onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.i("onAdShow");
                onAdCompletion(PushType.NativeAD,adId);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.i("onRenderFail msg="+msg);
                onAdPlayError(PushType.NativeAD,adId,msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.i("onRenderSuccess width="+width+",height="+height);
                // Showing waits for a successful render, and it shows the ad this listener was
                // bound to, whatever a later load leaves in the field mTTAd.
                ad.showInteractionExpressAd(getActivity());

            }
        });
        ad.render();
    }

    @Override
    public void showNativeAd(int position, PushItem item) {
        super.showNativeAd(position, item);
        if(isReady(item)){
            // A ready native id triggers a new load instead of showing the stored ad; that load
            // overwrites the stored entry and mTTAd, and the ad appears only after its render
            // succeeds.
            initNativeAd(item.mUnitId,true);
        }
        else{
            logI("插屏没有准备好");
        }
    }

    @Override
    protected void doInitVideoLogic() {
         final  List<String> videoIds = getAdParams(PushType.Video);
        if(videoIds.size() == 0){
            onAdPlayError(PushType.Video, "","no video");
        }
        else {
            TryInit();
            // TryInit runs at once, but the video loads are posted to the main thread and start
            // only after a 3000 ms delay.
            Handler mHandler= new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < videoIds.size(); i++) {
                        String videoId = videoIds.get(i);
                        if (!"".equals(videoId))
                            initVideo(videoId,false);
                    }
                }
            }, 3000);
        }
    }

    private void initAd(final String interactionId){
        Logger.i("initAd" + interactionId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interactionId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // onAdLoaded runs before Redis.setKey, so during that call the entry for this id
                // does not yet hold the new ad.
                onAdLoaded(PushType.AD,interactionId);
                Redis.setKey(interactionId,ad);
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        onAdCompletion(PushType.AD,interactionId);
                        // Interstitials are reloaded after dismissal; showAd already cleared the
                        // used ad, so the id is ready again only once the new load stores one.
                        initAd(interactionId);
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdShow() {

                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                onAdPlayError(PushType.AD,interactionId,message);
            }
        });
    }

    private void initVideo(final String videoId, final boolean showvideo)
    {
        Logger.i("initVideo" + videoId);

        // The slot asks for two ads, while the load callback receives one ad per id and stores it
        // under videoId.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoId)
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量
                .setImageAcceptedSize(1080,1920)    //根据广告平台选择的尺寸，传入同比例尺寸
                .setRewardName("钻石") //奖励的名称
                .setRewardAmount(10)   //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(Utils.islandspace(AdSDKApi.GetContext()) ? 2 : 1)//期望视频的播放方向：横屏为2，竖屏为1
                .setMediaExtra("media_extra") //用户透传的信息
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.i("code=" + code + "," + message);
                onAdPlayError(PushType.Video,videoId,message);
            }

            //视频广告加载后，视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Logger.i("rewardVideoAd video cached");
            }

            //视频广告素材加载完成的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                onAdLoaded(PushType.Video,videoId);
                // Every call in this class passes showvideo as false, so loaded videos are only
                // stored; when true, the video would be shown on getActivity() and still stored
                // afterwards.
                if(showvideo)
                    ad.showRewardVideoAd(getActivity());
                Redis.setKey(videoId,ad);
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.i("rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.i("onAdVideoBarClick");
                    }


                    @Override
                    public void onAdClose() {
                        // Closing reports completion, starts a reload of the same id so it becomes
                        // ready again, then updates the stored play count.
                        Logger.i("onAdClose");
                        onAdCompletion(PushType.Video,videoId);
                        initVideo(videoId,false);
                        updateVideoPlayCount();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Logger.i("onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Logger.i("onVideoError");
                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.i("onRewardVerify_verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.i("onSkippedVideo");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        });
    }

    /**
     * Opened by TryInit the first time it runs; updateVideoPlayCount reads it, and a video can
     * only load after TryInit has set up mTTAdNative.
     */
    public static SharedPreferences mpre=null;
    private static final String InterstitialAdFile="haspay_ment_file";


    // 统计激励视频播放次数，在第1和第3次时上报事件
    private  void updateVideoPlayCount()
    {

        // The count starts at 1 when nothing is stored: the first close reads 1, sends event
        // ad_num_1 with {"ad_1":"1"} and stores 2; the second reads 2 and stores 3; the third
        // reads 3, sends ad_num_3 and stores 4.
        int videosucnum=  mpre.getInt("videosucnum",1);
        try {
            // The event is sent only if the EventUtils class can be loaded; otherwise the
            // exception is caught and only the counter update below runs.
            Class.forName("com.ss.android.common.lib.EventUtils");
            if(videosucnum==1||videosucnum==3)
            {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("ad_"+videosucnum, videosucnum + "");
                AppLogNewUtils.onEventV3("ad_num_"+videosucnum,jsonObject);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Counting stops at 10, so the stored value never passes 10, and the events for 1 and 3
        // each fire at most once while the preference is kept; commit writes synchronously.
        if(videosucnum<10)
        {
            videosucnum++;
            mpre.edit().putInt("videosucnum",videosucnum).commit();
        }
    }

    @Override
    public ChannelType getChannel() {
        return ChannelType.toutiao;
    }

    @Override
    public void showVideo(int position, PushItem item) {

        super.showVideo(position, item);
        if(isReady(item)){
            // isReady has just confirmed the entry, so this lookup only repeats it before showing
            // on the AdSDKApi context.
            TTRewardVideoAd videoView = (TTRewardVideoAd)Redis.getKey(item.mUnitId);
            if (videoView != null) {
                videoView.showRewardVideoAd(AdSDKApi.GetContext());
                // After the entry is cleared, any isReady call for this id starts another
                // initVideo load while this ad may still be playing, in addition to the reload in
                // onAdClose.
                Redis.setKey(item.mUnitId,null);
            }

        }
        else{
            logI("视频没有准备好");
        }
    }

    @Override
    public void showAd(int position, PushItem item) {
        super.showAd(position, item);
        if(isReady(item)){
            // The entry is cleared after showing, so this id is not ready until the reload started
            // in onAdDismiss stores a new ad.
            TTInteractionAd adView = (TTInteractionAd)Redis.getKey(item.mUnitId);
            if (adView != null) {
                adView.showInteractionAd(AdSDKApi.GetContext());
                Redis.setKey(item.mUnitId,null);
            }
        }
        else{
            logI("插屏没有准备好");
        }
    }

    @Override
    public boolean validateParam(PushType _type) {
        Logger.i("getAppId()="+getAppId());
        Logger.i("getAdParams()="+getAdParams(_type).size());
        // Valid only when an app id is set and at least one ad id is configured for the type.
        if(TextUtils.isEmpty(getAppId()) || getAdParams(_type).size() == 0){
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public boolean isReady(PushItem item) {
        String adId = item.mUnitId;
        switch (item.mUnitType) {
            case AD:
                TTInteractionAd adView = (TTInteractionAd)Redis.getKey(adId);
                return adView != null;
            // Pop banners and banners are never ready; banner init is empty here and hasAdType
            // returns false for both.
            case PopBanner:
                return false;
            case Banner:
                return false;
            case Video: {
                TTRewardVideoAd videoView = (TTRewardVideoAd) Redis.getKey(adId);
                // Unlike the other types, a missing video starts a load for the id before
                // returning false, so a later call can return true once that load stores an ad.
                if (videoView == null) {
                  initVideo(item.mUnitId, false);
                    return false;
                }
                return true;
            }
            case OpenAD: {
                TTSplashAd splashAd = (TTSplashAd) Redis.getKey(adId);
                return splashAd != null;
            }
            case NativeAD: {
                TTNativeExpressAd nativeAd = (TTNativeExpressAd) Redis.getKey(adId);
                return nativeAd != null;
            }
            default:
                return false;
        }
    }

    @Override
    public void reloadAd(PushType type, String adId) {

    }

    @Override
    public boolean hasAdType(PushType type) {

        // AD, Video, OpenAD and NativeAD are supported; every other type reaches the false return.
        switch (type) {
            case AD:
            case Video:
            case OpenAD:
            case NativeAD:
                return true;
        }

        return false;
    }
}
