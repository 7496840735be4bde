/*
 * Shows the screen that follows mod extraction. It loads the selected mod's picture and three
 * fixed pictures with Picasso, fills a native ad, and at once pops a rate-the-app dialog. The
 * start button opens a confirmation dialog. Its OK handler plays an Appodeal rewarded video when
 * one is loaded and calls showLaunchDialog when the video finishes, fails to show or closes
 * unfinished, or calls it right away when no video is loaded. showLaunchDialog checks for the
 * com.mojang.minecraftpe package and offers either to launch it or to open its store page, storing
 * the dialog in a field that its button handlers dismiss.
 */
package belvorix.mcpe_wither_storm.wither_storm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.util.AdHelper;

import c.h.a.e_2;
import c.h.a.f_2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.squareup.picasso.Picasso;

public class WitherStormStartMcpe extends Activity {
	
    /**
     * Holds the dialog showLaunchDialog created last; the button handlers read this field when
     * clicked, so a later call changes which dialog an earlier handler dismisses.
     */
    public AlertDialog dialog;

    /**
     * Both dialog ad fields are looked up with the same id, one per branch of showLaunchDialog;
     * launcherAd belongs to the screen layout.
     */
    public NativeAdViewContentStream missingMinecraftAd;
    public NativeAdViewContentStream minecraftDialogAd;
    public NativeAdViewContentStream launcherAd;
    

    /**
     * modImage depends on selectedMod, while the three modActivate views get the same pictures
     * whatever mod was chosen.
     */
    public ImageView modImage;
    public ImageView modActivate1;
    public ImageView modActivate2;
    public ImageView modActivate3;
    
    
    
    /**
     * Builds a dialog from the witherstormmodappdialog layout and relabels it according to whether
     * the package is installed. It runs from the rewarded-video callbacks or directly from the OK
     * handler, each call creating a new dialog.
     */
    public void showLaunchDialog() {

        boolean installed = false;
        
        try
        {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed; the returned info itself is discarded.
            getPackageManager().getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
            installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed)
        {
        	
            AlertDialog.Builder builder = new AlertDialog.Builder(WitherStormStartMcpe.this);
            View view;

            view = getLayoutInflater().inflate(R.layout.witherstormmodappdialog, null);

            builder.setView(view);
            dialog = builder.create();
            dialog.setCancelable(true);
            dialog.show();
            Button launchGame, cancel;

            TextView title;
            TextView mainDesc;
            launchGame =  (Button) view.findViewById(R.id.btnExecuter);
            cancel = (Button) view.findViewById(R.id.btnCancel);
            title =  (TextView) view.findViewById(R.id.dialogTitle);
            mainDesc =  (TextView) view.findViewById(R.id.dialogMainDesc);

            minecraftDialogAd = (NativeAdViewContentStream) findViewById(R.id.mydialogmodnative);
            AdHelper.showNativeAd(this, minecraftDialogAd);
            title.setText("What To Do?!");
            mainDesc.setText("Launch/Relaunch Minecraft now?");
            // Launches the package's launcher activity, then closes the dialog whether or not a
            // launch intent was found.
            launchGame.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View p1) {

                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity; then nothing starts, but the dialog still closes.
                        if (launchIntent != null) {
                            // Starts the game in its own task instead of on top of this activity's
                            // task.
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(launchIntent);
                        }
                        dialog.dismiss();
                    }
                });

            cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        dialog.dismiss();
                    }
                });
}
else
{
	// Reuses the same layout as the installed branch; hiding the cancel button leaves install or
	// cancelling the dialog (it is cancelable) as the only ways out.
	final AlertDialog.Builder builder = new AlertDialog.Builder(WitherStormStartMcpe.this);
	View view = getLayoutInflater().inflate(R.layout.witherstormmodappdialog, null);
	builder.setView(view);
	dialog = builder.create();
	dialog.setCancelable(true);
	dialog.show(); 

	Button launchToDownload, cancel;
	TextView title;
	TextView mainDesc;
	launchToDownload = (Button) view.findViewById(R.id.btnExecuter);
	cancel = (Button) view.findViewById(R.id.btnCancel);
	title = (TextView) view.findViewById(R.id.dialogTitle);
	mainDesc = (TextView) view.findViewById(R.id.dialogMainDesc);
	missingMinecraftAd = (NativeAdViewContentStream) findViewById(R.id.mydialogmodnative);
	AdHelper.showNativeAd(this, missingMinecraftAd);
	title.setText("No Minecraft!");
	mainDesc.setText("No Minecraft game detected on this device… Download from Google Play now?");
	cancel.setVisibility(View.GONE);
	launchToDownload.setText("Install Mcpe");
	launchToDownload.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View p1) {

				// Tries the market: scheme first; if no app handles it, ActivityNotFoundException
				// falls through to the https store page.
				try{ startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mojang.minecraftpe"))); }
				catch(ActivityNotFoundException e){
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
				}
				dialog.dismiss();
				return;

			}
		});
}
}
    
    
    @Override
    public void onBackPressed() {
    // Goes back to the extraction screen and finishes this activity, so it is not kept on the back
    // stack.
    AdHelper.openActivity(this, WitherStormUnzipMods.class);
    finish();
}
    
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.witherstormstartmcpe);

        launcherAd = (NativeAdViewContentStream) findViewById(R.id.natLauncher);
        AdHelper.showNativeAd(this, launcherAd);
        


       

        
        modActivate1 = (ImageView)findViewById(R.id.modAct1);
        modActivate2  = (ImageView)findViewById(R.id.modAct2);
        modActivate3  = (ImageView)findViewById(R.id.modAct3);
        modImage= (ImageView)findViewById(R.id.imagMod);
        
        // Values 1 to 3 each pick one picture for modImage; any other value leaves it without a
        // loaded image.
        int num =AdHelper.selectedMod;
        
        if(num==1){
        	String modImageUrl = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL1dpdGhlclN0b3JtMDEucG5n");
        	Picasso.with(this).load(modImageUrl).into(modImage);
        	
        	
        }else if(num==2){
        	String modImageUrl = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL1dpdGhlclN0b3JtMDIucG5n");
        	Picasso.with(this).load(modImageUrl).into(modImage);
        } else if(num == 3){
        	String modImageUrl = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL1dpdGhlclN0b3JtMDMucG5n");
        	Picasso.with(this).load(modImageUrl).into(modImage);
        }
        
        
        // These three pictures load on every creation, independent of selectedMod.
        String activateUrl1 = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL21vZGFjdGl2YXRlMDEucG5n");
        Picasso.with(this).load(activateUrl1).into(modActivate1);
        String activateUrl2 = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL21vZGFjdGl2YXRlMDIucG5n");
        Picasso.with(this).load(activateUrl2).into(modActivate2);
        String activateUrl3 = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL21vZGFjdGl2YXRlMDMucG5n");
        Picasso.with(this).load(activateUrl3).into(modActivate3);

        
//************************Giving an alert message after download**********************************************************//


android.content.DialogInterface.OnClickListener onClickListener;

        // Opens this app's own store page by its package name, using the market: scheme and
        // falling back to an http page when no app handles it.
        onClickListener=new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface p1, int p2) {
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        };

        // The negative button has no listener, so it only closes the dialog.
        final AlertDialog.Builder alert=new AlertDialog.Builder(this);//declares dialog box.
        alert.setTitle("Download Complete!");
        alert.setMessage("If you like this app, please rate us 5 stars in Google Play");
        alert.setPositiveButton("RATE APP", onClickListener);//set positive button text.
        alert.setNegativeButton("No!", null);//set negative button text.
        //show the dialog box.
        AlertDialog rateDialog=alert.create();
        // Shown on every onCreate, including when the activity is recreated, since nothing records
        // that it was already shown.
        rateDialog.show();



//************************Giving an alert message after download END **********************************************************//
        
       
findViewById(R.id.startMcpeBrn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View p1) {
				// rewardActLis runs on OK and starts the video path; cancelLis runs on NO and only
				// dismisses.
				f_2 rewardActLis, cancelLis;
				final e_2 dialogue;

				rewardActLis = new f_2(){
					@Override
					public void a(e_2 dialog) {
						// When OK is clicked
						if(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)){
							Appodeal.show(WitherStormStartMcpe.this, Appodeal.REWARDED_VIDEO);
							// The finished, show-failed and unfinished-close events all lead to
							// showLaunchDialog, so the launch dialog follows the video however it
							// ends; load, shown, click and expiry events do nothing.
							Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks(){
								@Override
								public void onRewardedVideoFinished(double p1, String p2) {
									showLaunchDialog();
								}
								@Override
								public void onRewardedVideoLoaded(boolean p1) {}
								@Override
								public void onRewardedVideoFailedToLoad() {}
								@Override
								public void onRewardedVideoShown() {}

								@Override
								public void onRewardedVideoShowFailed() {
									showLaunchDialog();
								}
								@Override
								public void onRewardedVideoClicked() {}
								@Override
								public void onRewardedVideoClosed(boolean finished) {
									// A finished video has already shown it in onRewardedVideoFinished.
									if(!finished) showLaunchDialog();
								}
								@Override
								public void onRewardedVideoExpired() {}
							});
						} else {
							// Without a loaded video the launch dialog opens immediately, so the
							// ad is skipped rather than blocking the launch.
							showLaunchDialog();
						}
						// Dismisses the confirmation right after the video starts or the launch
						// dialog opens, without waiting for the video to end.
						dialog.a.dismiss();
					}
				};
				cancelLis = new f_2(){
					@Override
					public void a(e_2 dialog) {
						dialog.a.dismiss();

					}
				};
				// Its field h takes cancelLis and g takes rewardActLis, c_4 and b get the NO and
				// OK labels, and a.show then displays it.
				dialogue = new e_2(WitherStormStartMcpe.this, "LAUNCH MCPE", "Watch an Ads to start this in minecraft", true, null, false);
				dialogue.h = cancelLis;
				dialogue.a.dismiss();
				dialogue.i = true;
				dialogue.c_4.setText("NO");
				dialogue.g = rewardActLis;
				dialogue.a.dismiss();
				dialogue.b.setText("OK");
				if(!dialogue.i){
					dialogue.c_4.setVisibility(View.GONE);
					dialogue.f.setVisibility(View.GONE);
				}
				dialogue.a.show();
            }
        });
    }

}
