/*
 * Activity that shows a GDT native express ad that GDTBid has already loaded. onCreate lays a
 * dimmed full-screen layout and inflates the dialog layout by resource name. It rebuilds the
 * BiddingItem and its revert JSON from the intent extras. It then renders the view stored in Redis
 * under the item's appUnit, or finishes at once if none is stored. The static mContext lets
 * GDTBid's onADClosed finish this activity. The close button and the back key both send the close
 * event.
 */
package com.games.gp.sdks.ad.channel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.games.gp.sdks.AdAPIV2;
import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.util.Utils;
import com.games.gp.sdks.newad.BiddingItem;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.json.JSONException;
import org.json.JSONObject;

public class GDTNativeExpressActivity extends Activity {
  private View mConfirmView;
  private BiddingItem biddingItem;
	private ViewGroup container;
  /**
   * Cleared in onDestroy only while it still refers to this instance, so a newer instance's
   * reference survives an older one's destruction.
   */
  public static Context mContext;
  private NativeExpressADView nativeExpressADView;
  private NativeExpressAD nativeExpressAD;
  private ImageView mCloseButton;
  private RelativeLayout mainLayout;

	@Override
  protected void onCreate(Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
    mContext = this;
    mainLayout = new RelativeLayout(this);
    // A translucent black backdrop behind the dialog.
    mainLayout.setBackgroundColor(Color.parseColor("#50000000"));
    RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    
    addContentView(mainLayout, mainLayoutParams);
    // Must run before the ad lookup below, because it assigns container and mCloseButton.
    View view = getConfirmDialog();
    mainLayout.addView(view);
    mainLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
    mainLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
    
    biddingItem = (BiddingItem) getIntent().getSerializableExtra("ad_item");
		String revert = getIntent().getStringExtra("revert");
		// If parsing fails, revert stays null, because GDTBid cleared it before serializing the
		// item.
		try {
			biddingItem.revert = new JSONObject(revert);
			Logger.i("revert is " + biddingItem.revert);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    
    nativeExpressADView = (NativeExpressADView) Redis.getKey(biddingItem.appUnit);
    if (nativeExpressADView != null) {
    	container.addView(nativeExpressADView);
        // The close button stays hidden unless an ad view was found.
        mCloseButton.setVisibility(View.VISIBLE);
      nativeExpressADView.render();
    } else  {
        finish();
    }
    
	}
	
  private View getConfirmDialog() {
  	// Inflated once and reused. The layout and ids are looked up by name through Utils.getId
  	// rather than through R constants.
  	if (mConfirmView == null) {
  	  	int res = Utils.getId(mContext, "gdt_activity_native_express", "layout");
  	  	Logger.i("res is " + res);
  	  	mConfirmView = View.inflate(this, res, null); 
  	  	res = Utils.getId(mContext, "container", "id");
  	  	container = mConfirmView.findViewById(res);
  	  	res = Utils.getId(mContext, "gdt_close", "id");
  	  	mCloseButton = mConfirmView.findViewById(res);
  	  	mCloseButton.setVisibility(View.GONE);
  	  	mCloseButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GDTBid.sendCloseEvent(biddingItem);
						finish();
					}
			});
  	}
  	return mConfirmView;
  }
  
  private ADSize getMyADSize() {
		int width = 250;
		int height = ADSize.AUTO_HEIGHT;
		if (Utils.islandspace(AdAPIV2.getActivity())) { 
			width = 400;
		}
		return new ADSize(width, height);
	}

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the SDK view when the activity goes away.
    if (nativeExpressADView != null) {
      nativeExpressADView.destroy();
    }
    if (mContext == this) {
      mContext = null;
    }
  }
   
  private String getPosId() {
    return getIntent().getStringExtra("pos_id");
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
  }
  
  /**
   * Sends the close event before the default back handling finishes the activity.
   */
  public void onBackPressed() {
	GDTBid.sendCloseEvent(biddingItem);
    super.onBackPressed();
  }
}
