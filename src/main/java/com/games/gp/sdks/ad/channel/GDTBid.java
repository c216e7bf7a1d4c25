/*
 * Channel adapter for the GDT ad SDK (com.qq.e) under BaseBid. loadAd and showAd switch on the
 * item's PushType to a loader or shower for each format. Loaders report through sendLoadResult.
 * Rewarded videos are kept in the BaseBid cache by appUnit. Loaded native ads are stored in Redis,
 * where the display activities pick them up: self-render ads under "nativeXR" and template ads
 * under the appUnit. Open, self-render and template ads are shown by starting a dedicated activity
 * with the item and its revert JSON as extras.
 */
package com.games.gp.sdks.ad.channel;

import android.app.Activity;
import android.content.Intent;

import com.games.gp.sdks.AdAPIV2;
import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.models.PushType;
import com.games.gp.sdks.ad.util.Utils;
import com.games.gp.sdks.newad.BaseBid;
import com.games.gp.sdks.newad.BiddingItem;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GDTBid extends BaseBid {
	
	/**
	 * Created eagerly at class load, so getInstance never returns null.
	 */
	private static GDTBid Instance = new GDTBid();
	
	public static GDTBid getInstance(){
		return Instance;
	}

	@Override
	public void doInitSDK(String appId, String gdtppid, String ext) {
		GDTADManager.getInstance().initWith(AdAPIV2.getActivity(), appId);
		sendInitResult(true);
	}

	@Override
	public boolean hasType(PushType type) {
		
		// NativeTemplate and InformationFlow share the express-ad path in both loadAd and showAd.
		switch(type){
		case Video:
		case OpenAD:
		case NativeSelfRender:
		case NativeTemplate:
		case InformationFlow:
			return true;
		default:
			return false;
		}
	}

	@Override
	public void loadAd(BiddingItem ad) {
		// A type outside these cases does nothing and sends no load result.
		switch(ad.type){
		case Video:
			loadVideo(ad);
			break;
		case OpenAD:
			loadOpenAd(ad);
			break;
		case NativeSelfRender:
			loadNativeSelfRender(ad);
			break;
		case NativeTemplate:
		case InformationFlow:
			loadNativeTemplate(ad);
			break;
		}
	}
	

	private void loadVideo(final BiddingItem ad) {
		// Records whether onReward fired, so that onADClose can tell a finished view from a
		// skipped one.
		final AtomicBoolean completeFlag = new AtomicBoolean(false);
		RewardVideoAD rewardVideoAD = new RewardVideoAD(AdAPIV2.getActivity(), ad.appUnit, new RewardVideoADListener() {
		    @Override
		    public void onADLoad() {
		    }

		    @Override
			public void onVideoCached() {
				// Load success waits for onVideoCached rather than onADLoad, so a reported video
				// is ready to play.
				sendLoadResult(true, 1, "", ad);
			}

			@Override
		    public void onADShow() {
		    }

		    @Override
		    public void onADExpose() {

		    }

		    @Override
		    public void onReward() {
					sendPlayResult(true, "", ad);
					completeFlag.set(true);
		    }

		    @Override
		    public void onADClick() {
		    }

		    @Override
		    public void onVideoComplete() {
		    }

		    @Override
		    public void onADClose() {
					// 如果没有完成任务则为跳过
					sendCloseEvent(ad);
					// Closing without a reward reports a failed play with the message 跳过 after the
					// close event.
					if (!completeFlag.get()) {
						sendPlayResult(false, "跳过", ad);
					}
		    }
		    

		    @Override
			public void onError(AdError adError) {
				Logger.i("GDT loadVideo onError: " + ad.appUnit + ", " + adError.getErrorMsg());
				sendLoadResult(false, adError.getErrorCode(), adError.getErrorMsg(), ad);
			}
		});
				
		// Cached before loadAD so that showVideo can find it by appUnit.
		setCache(ad.appUnit, rewardVideoAD);
		rewardVideoAD.loadAD();
	}
	
	/**
	 * Open ads aren't preloaded: load success is reported at once and the splash activity is
	 * started straight away.
	 */
	private void loadOpenAd(final BiddingItem ad) {
			sendLoadResult(true, 1, "", ad);
			showOpenAd(ad);
	}
	
	private void loadNativeSelfRender(final BiddingItem ad){
		
		NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AdAPIV2.getActivity(), ad.appUnit, new NativeADUnifiedListener() {

			@Override
			public void onADLoaded(List<NativeUnifiedADData> list) {
				// An empty list reports neither success nor failure.
				if (!list.isEmpty()) {
					// Only the first ad is kept, under one fixed key that every self-render unit
					// shares.
					Redis.setKey("nativeXR", list.get(0));
					sendLoadResult(true, 1, "", ad);
				}
			}

			@Override
			public void onNoAD(AdError adError) {
				sendLoadResult(false, adError.getErrorCode(), adError.getErrorMsg(), ad);
			}
		});
		
		nativeUnifiedAD.loadData(1);
	}
	
	private void loadNativeTemplate(final BiddingItem ad){
		NativeExpressAD nativeExpressAD = new NativeExpressAD(AdAPIV2.getActivity(), getMyADSize(), ad.appUnit, new NativeExpressAD.NativeExpressADListener() {

		    // Stores the first view under appUnit for GDTNativeExpressActivity, which calls render
		    // on it later.
		    @Override
		    public void onADLoaded(List<NativeExpressADView> adList) {
		      // 当有 view 的时候 就说明 ad 有填充
					Redis.setKey(ad.appUnit, adList.get(0));
					sendLoadResult(true, 1, "", ad);
		    }
		    	    
		    @Override
		    public void onRenderFail(NativeExpressADView adView) {
					// Rendering happens only once the activity shows the view, so render failure
					// and success are reported as play results.
					sendPlayResult(false, "渲染失败", ad);
		    }
		    @Override
		    public void onRenderSuccess(NativeExpressADView adView) {
		      Logger.i("onRenderSuccess");
			  sendPlayResult(true, "", ad);
		    }

		    @Override
		    public void onADExposure(NativeExpressADView adView) {
		      Logger.i("onADExposure");
		    }

		    @Override
		    public void onADClicked(NativeExpressADView adView) {
		      Logger.i("onADClicked");
		    }

		    // Finishes whichever GDTNativeExpressActivity instance is currently held in its static
		    // mContext.
		    @Override
		    public void onADClosed(NativeExpressADView adView) {
			  ((Activity) GDTNativeExpressActivity.mContext).finish();
		    }

		    @Override
		    public void onADLeftApplication(NativeExpressADView adView) {
		      Logger.i("onADLeftApplication");
		    }

		    @Override
		    public void onADOpenOverlay(NativeExpressADView adView) {
		      Logger.i("onADOpenOverlay");
		    }

		    @Override
		    public void onADCloseOverlay(NativeExpressADView adView) {
		      Logger.i("onADCloseOverlay");
		    }

		    @Override
		    public void onNoAD(AdError adError) {
		  		sendLoadResult(false, adError.getErrorCode(), adError.getErrorMsg(), ad);
		    }
		    
		  });
		  nativeExpressAD.setVideoPlayPolicy(1);
		  // Video creatives start muted.
		  nativeExpressAD.setVideoOption(new VideoOption.Builder()
		      .setAutoPlayPolicy(0)
		      .setAutoPlayMuted(true)
		      .build());

		  nativeExpressAD.loadAD(1);
	}
	
	/**
	 * The width is 250, or 400 when the activity is in landscape, and the height is automatic.
	 */
	private ADSize getMyADSize() {
		int width = 250;
		int height = ADSize.AUTO_HEIGHT;
		if (Utils.islandspace(AdAPIV2.getActivity())) { 
			width = 400;
		}
		return new ADSize(width, height);
	}


	@Override
	public void showAd(BiddingItem ad) {
		
		switch(ad.type){
		case Video:
			showVideo(ad);
			break;
		case OpenAD:
			showOpenAd(ad);
			break;
		case NativeSelfRender:
			showNativeSelfRender(ad);
			break;
		case NativeTemplate:
		case InformationFlow:
			showNativeTemplate(ad);
			break;
		}
		
	}
	
	/**
	 * A missing cache entry reports a play failure "cache error"; otherwise the display event is
	 * sent before showAD.
	 */
	private void showVideo(BiddingItem ad) {
		RewardVideoAD rewardVideoAD = (RewardVideoAD) getCache(ad.appUnit);
		if (rewardVideoAD == null) {
			sendPlayResult(false, "cache error", ad);
			return;
		}
		sendDisplayEvent(ad);
		rewardVideoAD.showAD();
	}
	
	private void showOpenAd(BiddingItem ad) {
		// revert is turned into a string and cleared on the item before the item goes into the
		// intent as a Serializable extra. The receiving activity parses it back, but this item
		// keeps revert null afterwards. The two activity launchers below do the same.
		Intent intent = new Intent(AdAPIV2.getActivity(), GDTSplashADActivity.class);
		String revert = ad.revert.toString();
		ad.revert = null;
		intent.putExtra("revert", revert);
		intent.putExtra("ad_item", ad);
		AdAPIV2.getActivity().startActivity(intent);
	}
	
	private void showNativeSelfRender(BiddingItem ad){
		Intent intent = new Intent(AdAPIV2.getActivity(), GDTNativeXRActivity.class);
		String revert = ad.revert.toString();
		ad.revert = null;
		intent.putExtra("revert", revert);
		intent.putExtra("ad_item", ad);
		AdAPIV2.getActivity().startActivity(intent);
	}
	
	private void showNativeTemplate(BiddingItem ad){
		Intent intent = new Intent(AdAPIV2.getActivity(), GDTNativeExpressActivity.class);
		String revert = ad.revert.toString();
		ad.revert = null;
		intent.putExtra("revert", revert);
		intent.putExtra("ad_item", ad);
		AdAPIV2.getActivity().startActivity(intent);
	}
	
}
