/*
 * Hosts the libGDX game in an Android activity and implements AppBridge so game code can reach
 * platform features: toasts, dialogs, links, email, sharing, store pages, ads and in-app updates.
 * onCreate builds the game view, configures Mobile Ads and Unity Ads, adds a hidden bottom banner,
 * starts a native ad load and creates the update manager. Once onInitializationComplete runs, it
 * loads the rewarded and interstitial ads and may check for updates. Full-screen ads live in
 * fields that load callbacks set and show callbacks clear, and each ad reloads itself after
 * dismissal or failure. View work is pushed to the UI thread, and results for game code are posted
 * through Engine.app.postRunnable.
 */
package com.renreto.blackjack21;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jirbo.adcolony.AdColonyAdapter;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdSlot;
import unnamed.AlertDialogs;
import unnamed.AndroidPlatform;
import unnamed.AppBridge;
import unnamed.AppServices;
import unnamed.AppUpdateInfo;
import unnamed.AppUpdateManager;
import unnamed.AppUpdateManagerFactory;
import unnamed.Camera;
import unnamed.Engine;
import unnamed.GameContext;
import unnamed.GdxConfig;
import unnamed.MessageDialogs;
import unnamed.NativeAdLoader;
import unnamed.OnFailureListener;
import unnamed.OnlineCheck;
import unnamed.PlatformUtils;
import unnamed.Toggleable;
import unnamed.UpdateTask;

/**
 * Also acts as the Unity Ads load and show listener, so the Unity callbacks near the end of the
 * class arrive on this instance.
 */
public class MainActivity extends AndroidApplication implements AppBridge, IUnityAdsLoadListener, IUnityAdsShowListener {

	public AdView bannerView;
	public NativeAdLoader nativeAd;
	public RewardedAd rewardedAd;
	public InterstitialAd interstitialAd;
	/**
	 * Both update-flow starts use this request code, and onActivityResult matches on it to pick
	 * out update results.
	 */
	private static final int UPDATE_REQUEST_CODE=2211;
	public AppUpdateManager updateManager;
	/**
	 * Set by handleUpdateInfo for startUpdate to use, and null until an available update has been
	 * seen.
	 */
	public AppUpdateInfo info;

	/**
	 * Sets both AdColony popup flags before building, so the extras bundle reflects them; the
	 * banner, rewarded and interstitial loads in this class all use this.
	 */
	public static AdRequest createAdRequest() {
		AdConfig.setShowPrePopup(true);
		AdConfig.setShowPostPopup(true);
		return new AdRequest.Builder()
				.addNetworkExtrasBundle(AdColonyAdapter.class, AdConfig.buildExtras()).build();
	}

	@Override
	public void onPauseAds() {

	}

	@Override
	public void onResumeAds() {

	}

	@Override
	public AdSlot getNativeAd() {
		// Returns null when the loader has not been created yet, for example before onCreate
		// reaches the native-ad step.
		return nativeAd != null ? nativeAd.getAd() : null;
	}

	@Override
	public void showToast(final String message) {
		// On the main thread the toast is shown directly; otherwise the same toast is posted to
		// the UI thread.
		if (PlatformUtils.isMainThread()) {
			Toast.makeText(MainActivity.this, message,Toast.LENGTH_SHORT).show();
		} else
			this.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(MainActivity.this, message,Toast.LENGTH_SHORT).show();
				}
			});
	}

	@Override
	public void refreshNativeAd() {
		// Off the main thread it re-enters itself through runOnUiThread, so the null check and the
		// refresh both run on the UI thread.
		if (PlatformUtils.isMainThread()) {
			if (nativeAd != null) {
				nativeAd.refresh(this);
			}
		} else
			this.runOnUiThread(new Runnable() {
				public void run() {
					refreshNativeAd();
				}
			});
	}

	@Override
	public void showBanner() {
		// The visibility test runs on the calling thread and only the change is posted; bannerView
		// must already exist, which onCreate ensures.
		if (bannerView.getVisibility() == View.INVISIBLE) {
			this.runOnUiThread(new Runnable() {
				public void run() {
					bannerView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@Override
	public boolean isBannerVisible() {
		// The banner counts as visible only if the container is visible and has a first child that
		// is also visible, so an empty container reports false.
		return bannerView != null && bannerView.getVisibility() == View.VISIBLE
				&& bannerView.getChildCount() > 0 && bannerView.getChildAt(0).getVisibility() == View.VISIBLE;
	}

	@Override
	public void hideBanner() {
		// Uses INVISIBLE rather than GONE, so the banner keeps its layout space.
		if (bannerView.getVisibility() == View.VISIBLE) {
			this.runOnUiThread(new Runnable() {
				public void run() {
					bannerView.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	@Override
	public String getDeviceInfo() {
		return PlatformUtils.getDeviceInfo(this);
	}

	@Override
	public boolean isNetworkAvailable() {
		return PlatformUtils.isNetworkAvailable(this);
	}

	@Override
	public void showAlert(final String message, final String title) {

		this.runOnUiThread(new Runnable() {
			public void run() {
				// With no network the dialog is skipped entirely, and the check runs on the UI
				// thread just before showing.
				if (PlatformUtils.isNetworkAvailable(MainActivity.this))
					MessageDialogs.showAlert(MainActivity.this, message, title);
			}
		});

	}

	@Override
	public void showConfirm(final String message, final boolean finishOnYes) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				// Uses the same network gate as showAlert, with finishOnYes passed through to the
				// dialog helper.
				if (PlatformUtils.isNetworkAvailable(MainActivity.this))
					MessageDialogs.showConfirm(MainActivity.this, message, finishOnYes);
			}
		});
	}
	/**
	 * Set by the Unity load callbacks and cleared by showUnityAd; it is Unity's only readiness
	 * state, shared by rewarded and non-rewarded requests.
	 */
	public boolean unityAdReady=false;
	/**
	 * Callback for the Unity ad being shown, which the show-complete and show-failure handlers
	 * report to.
	 */
	public Toggleable unityCallback;
	/**
	 * Returns the shared flag, whatever the rewarded argument is.
	 */
	public boolean isUnityAdReady(boolean rewarded){
		return unityAdReady;
	}

	@Override
	public boolean isRewardAvailable(boolean force) {
		// For example, force=false with only an AdMob rewarded ad loaded gives false, while a
		// ready Unity ad gives true for either value of force.
		return (force && rewardedAd != null) || isUnityAdReady(force);
	}

	@Override
	public void showRewardedAd(final boolean force, final Toggleable callback) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				// Unity is tried first, and AdMob only when force is set and an ad is loaded;
				// otherwise onVideoFailed is posted to the game thread.
				if(isUnityAdReady(force)){
					showUnityAd(callback,force);
				}else
				if (force && rewardedAd != null) {
					// Granting a reward is signalled with onVideoEnded(false), matching the Unity
					// path, which passes true only when the ad was skipped.
					rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
						@Override
						public void onUserEarnedReward(RewardItem rewardItem) {
							// Handle the reward.
							if(callback!=null)
								callback.onVideoEnded(false);
						}
					});
				} else if(callback!=null)
					Engine.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							callback.onVideoFailed();
						}
					});
			}
		});
	}

	@Override
	public void showInterstitialAd(boolean freeze) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Nothing shows while interstitialAd is null, which is the case after a show until
				// the next load completes, or when loading was skipped.
				if(interstitialAd!=null)
					interstitialAd.show(MainActivity.this);
			}
		});
	}

	@Override
	public boolean openLink(final String route) {
		// Whether the link can open is decided on the caller's thread, while the open itself is
		// posted, so true means it was scheduled.
		if (PlatformUtils.canOpenLink(route, this)) {
			this.runOnUiThread(new Runnable() {
				public void run() {
					PlatformUtils.openLink(MainActivity.this, route);
				}
			});
			return true;
		}
		return false;
	}

	@Override
	public String getAppVersion() {
		return PlatformUtils.getAppVersion(this);
	}

	@Override
	public void onBackPressed() {
		// Makes sure BACK is caught and forwards it to the game's input processor without calling
		// super, so the press never reaches the default back handling; with no processor the press
		// is dropped.
		if(!Engine.input.isCatchKey(GameContext.BACK))
			Engine.input.setCatchKey(GameContext.BACK,true);
		if(Engine.input.getInputProcessor()!=null)
			Engine.input.getInputProcessor().keyDown(GameContext.BACK);
	}

	@Override
	public void sendFeedbackEmail(String emailId, String problem, String message) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				// ACTION_SENDTO with a bare mailto: URI offers only email apps, and the recipient
				// goes in EXTRA_EMAIL.
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailId });
				// For example, problem "Crash" with version 1.2 gives the subject "Crash App
				// Version 1.2".
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, problem
						+ " App Version " + getAppVersion());
				emailIntent.putExtra(Intent.EXTRA_TEXT, message);
				Intent chooser = Intent.createChooser(emailIntent, null);
				MainActivity.this.startActivity(chooser);
			}
		});

	}

	@Override
	public void shareApp() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						"Hey! Play Blackjack 21 http://links.example/blackjack21");
				MainActivity.this.startActivity(Intent.createChooser(shareIntent,
						"Share using"));
			}
		});

	}

	@Override
	public void openStorePage(final String packageName) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + packageName));
				MainActivity.this.startActivity(intent);
			}
		});

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GdxConfig config=new GdxConfig();
		// Immersive mode hides the system bars, and the wakelock keeps the screen on while the
		// game runs.
		config.useImmersiveMode=true;
		config.useWakelock=true;
		FrameLayout.LayoutParams params= PlatformUtils.createLayoutParams(this,Camera.WIDTH,Camera.HEIGHT,false);
		// Splits the computed top margin evenly between top and bottom; for example, a top margin
		// of 120 px becomes 60 px top and 60 px bottom.
		params.bottomMargin=params.topMargin=params.topMargin/2;
		View gameView = initializeForView(new GameContext(this,new AndroidPlatform(this)), config);
		setContentView(gameView, params);
		Engine.graphics.getView().setContentDescription(getString(R.string.desc_gameView));
		{
			List<String> devices = new ArrayList<>();
			devices.add("7DAEE4F568C469897B594AC54CAC5D3A");

			// Tags requests as child-directed and under the age of consent and registers a test
			// device, all before any ad load below.
			RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
					.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
					.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
					.setTestDeviceIds(devices).build();
			MobileAds.setRequestConfiguration(requestConfiguration);
		}
		{
			MobileAds.initialize(this);
		}
		{
			// Starts the first Unity load right away; readiness arrives later through
			// onUnityAdsAdLoaded.
			UnityAds.initialize(getApplicationContext(),getString(R.string.unity_ad_id));
			loadUnityAd();
		}
		{
			bannerView = new AdView(this);
			bannerView.setContentDescription(getString(R.string.desc_adView));
			// The ad is full width and 50 dp tall, and the container height below converts the
			// same 50 dp to pixels.
			AdSize size = new AdSize(AdSize.FULL_WIDTH, 50);
			bannerView.setAdSize(size);
			bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
			bannerView.loadAd(createAdRequest());
			FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					(int) TypedValue
							.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
			bannerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			// Lifts the banner so its top meets the game view's bottom edge; for example, a bottom
			// margin of 200 px with a 150 px banner gives a 50 px banner margin. Otherwise the
			// banner sits at the screen bottom.
			if(params.bottomMargin>bannerParams.height)
				bannerParams.bottomMargin=params.bottomMargin-bannerParams.height;
			PlatformUtils.addView(this,bannerView,bannerParams);
			// The banner starts hidden until game code calls showBanner.
			hideBanner();
		}
		{
		nativeAd = new NativeAdLoader(this,getString(R.string.admob_native_icon));
		nativeAd.load(this,false);
		}
		{
		// onResume queries the update manager, so it has to exist by the end of onCreate.
		updateManager= AppUpdateManagerFactory.create(this);
		AppServices.getInstance(this);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Ends the whole process only when the activity is finishing; other detaches leave the
		// process running.
		if (isFinishing()) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.gc();
		}
	}

	@Override
	public void onRequestPermissionsResult(int aRequestCode, String[] aPermissions, int[] aGrantResults) {
		super.onRequestPermissionsResult(aRequestCode, aPermissions, aGrantResults);
		PlatformUtils.onRequestPermissionsResult(aRequestCode, aPermissions, aGrantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK shows a dialog whose button restarts the update check,
		// while RESULT_OK calls completeUpdate; other request codes go straight to super.
		if(requestCode==UPDATE_REQUEST_CODE){
			if(resultCode!=RESULT_OK){
				new AlertDialogs.AlertDialogBuilder(MainActivity.this)
						.setTitle("Update Cancelled")
						.setMessage("You must have to update this app for further use.")
						.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								checkForAppUpdate();
							}
						}).show();
			}else updateManager.completeUpdate();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so leaving an in-progress immediate update and coming back
		// restarts its flow.
		updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
			resumeInProgressUpdate(appUpdateInfo);
		});
	}
	private void resumeInProgressUpdate(AppUpdateInfo appUpdateInfo) {

		// 3: a developer-triggered update is already in progress
		if (appUpdateInfo.updateAvailability() == 3) {
			try {
				// 1: immediate update
				updateManager.startUpdateFlowForResult(
						appUpdateInfo, 1, this, UPDATE_REQUEST_CODE);
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
				}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		// Disconnects the services helper obtained through the same getInstance accessor that
		// onCreate uses.
		AppServices.getInstance(this).disconnect(this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (nativeAd != null) {
			nativeAd.destroy();
		}
	}
	@Override
	public void onInitializationComplete() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The ad loads and the update check are deferred to here and run on the UI thread.
				loadRewardedAd();
				loadInterstitialAd();
				// checkForAppUpdate runs only when checkOnline returns false; an offline result
				// reaches the game thread as setOnline(false).
				if(!AppServices.checkOnline(getContext(),false,new OnlineCheck.Callback() {
					@Override
					public void onOffline() {
						Engine.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								Engine.app.getApplicationListener().setOnline(false);
							}
						});
					}
				}))
				checkForAppUpdate();
			}
		});
	}

	@Override
	public void onUnityAdsAdLoaded(String adUnitId) {
		unityAdReady=true;
	}

	@Override
	public void onUnityAdsFailedToLoad(String adUnitId, UnityAds.UnityAdsLoadError error, String message) {
		unityAdReady=false;
	}

	@Override
	public void onUnityAdsShowStart(String adUnitId) {

	}

	@Override
	public void onUnityAdsShowClick(String adUnitId) {

	}

	@Override
	public void onUnityAdsShowComplete(final String adUnitId, final UnityAds.UnityAdsShowCompletionState state) {
		if(unityCallback!=null)
			Engine.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// Only SKIPPED reports skipped=true, and any other completion state counts as
					// watched; a new Unity ad is requested either way.
					unityCallback.onVideoEnded(state== UnityAds.UnityAdsShowCompletionState.SKIPPED);
				}
			});
		loadUnityAd();
	}

	@Override
	public void onUnityAdsShowFailure(String adUnitId, UnityAds.UnityAdsShowError error, String message) {
		System.err.println("video ads error "+error);
		if(unityCallback!=null)
			Engine.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					unityCallback.onVideoFailed();
				}
			});
		// Reloads after a failure as well, so later requests can still find an ad.
		loadUnityAd();
	}

	public final void loadRewardedAd(){
		RewardedAd.load(this,getString(R.string.admob_rewarded_video_ad_id),
				createAdRequest(), new RewardedAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedAd ad) {
						super.onAdLoaded(ad);
						// The next two handlers clear the field once the ad shows, so the same ad
						// cannot be shown twice; a new load starts on dismissal or on a show
						// failure.
						rewardedAd = ad;
						rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								super.onAdDismissedFullScreenContent();
								loadRewardedAd();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								super.onAdFailedToShowFullScreenContent(adError);
								rewardedAd = null;
								loadRewardedAd();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								super.onAdShowedFullScreenContent();
								rewardedAd = null;
							}
						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						super.onAdFailedToLoad(loadAdError);
						// Retries after 30 s, and the 10 s ticks do nothing; retries repeat for as
						// long as loads keep failing.
						new CountDownTimer(30 * 1000, 10 * 1000) {
							public void onTick(long millisUntilFinished) {
							}

							public void onFinish() {
								loadRewardedAd();
							}
						}.start();
					}
				});
	}

	public final void loadInterstitialAd(){
		// When the game config flag IN_APP_PURCAHSE is true, no interstitial is loaded, so
		// showInterstitialAd does nothing.
		if(((GameContext)Engine.app.getApplicationListener()).config.getBoolean("IN_APP_PURCAHSE",false))
					return;

		InterstitialAd.load(this, getString(R.string.interstitial_ad_id), createAdRequest(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				super.onAdLoaded(ad);
				interstitialAd=ad;
				ad.setFullScreenContentCallback(new FullScreenContentCallback(){
					@Override
					public void onAdDismissedFullScreenContent() {
						super.onAdDismissedFullScreenContent();
						loadInterstitialAd();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						super.onAdFailedToShowFullScreenContent(adError);
						interstitialAd = null;
						loadInterstitialAd();
					}

					@Override
					public void onAdShowedFullScreenContent() {
						super.onAdShowedFullScreenContent();
						interstitialAd = null;
					}
				});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				new CountDownTimer(30 * 1000, 10 * 1000) {
					public void onTick(long millisUntilFinished) {
					}

					public void onFinish() {
						loadInterstitialAd();
					}
				}.start();
			}
		});
	}

	public final void loadUnityAd(){
		// Rewarded and non-rewarded Unity shows share this one placement id, with this activity as
		// listener.
		UnityAds.load("rewardedVideo",this);
	}

	public void showUnityAd(final Toggleable callback, boolean rewarded){
		// Clears the ready flag before showing so a second call cannot reuse the ad, and stores
		// the callback for the show handlers; if no ad is ready, onVideoFailed is posted.
		if(isUnityAdReady(rewarded)){
			unityAdReady=false;
			unityCallback=callback;
			System.out.println("showing unity video");
			if(rewarded)
			UnityAds.show(this,"rewardedVideo",this);
			else
				UnityAds.show(this,"rewardedVideo",this);
		} else if(callback!=null)
			Engine.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					callback.onVideoFailed();
				}
			});
	}

	private void handleUpdateInfo(AppUpdateInfo info){
		// 2: update available; 1: immediate update type
		if(info.updateAvailability()== 2&&info.isUpdateTypeAllowed(1)) {
			this.info = info;
			startUpdate();
		}
	}
	public final void checkForAppUpdate() {
		// Off the main thread it re-posts itself to the UI thread; below Lollipop it returns
		// without querying, and a failed query is ignored.
		if(PlatformUtils.isMainThread()){
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return;
		UpdateTask updateTask= updateManager.getAppUpdateInfo();
		updateTask.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
			}
		});
		updateTask.addOnSuccessListener(info->handleUpdateInfo(info));}else{
			this.runOnUiThread(new Runnable() {
				public void run() {
					checkForAppUpdate();
				}
			});
		}
	}
	public final void startUpdate(){
		try {
			// 1: immediate update
			updateManager.startUpdateFlowForResult(info, 1, this, UPDATE_REQUEST_CODE);
		} catch (IntentSender.SendIntentException e) {
			e.printStackTrace();
			// If the flow cannot start, the dialog's only button finishes the activity.
			new AlertDialogs.AlertDialogBuilder(this)
					.setTitle("Unable To Update")
					.setMessage("A problem occurred during app update, please update your app from play store.")
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							MainActivity.this.finish();
						}
					})
					.show();
		}
	}
}
