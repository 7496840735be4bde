/*
 * Shows the selected mod's picture and description with a native ad. The install button copies a
 * bundled zip asset into the cache directory and extracts it into games/com.mojang on external
 * storage. With the write-storage permission granted this runs at once; otherwise the permission
 * is requested and onRequestPermissionsResult repeats the same steps once it is granted. A
 * successful extraction opens WitherStormStartMcpe and finishes this activity, a failed one keeps
 * the user here, and back opens WitherStormModsCategories.
 */
package belvorix.mcpe_wither_storm.wither_storm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ads.util.AdHelper;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.lingala.zip4j.core.ZipFile;

public class WitherStormUnzipMods extends Activity {
	
	
	public TextView descriptionText;
    public NativeAdViewContentStream unzipAd;
    public ImageView mainImage;
    
	
	
	
	/**
	 * Copies the bundled wither_storm.zip asset into the cache directory, then extracts it under
	 * games/com.mojang on external storage, all on the calling thread. Returns whether the
	 * extraction succeeded.
	 */
	public final boolean unzipMods(){
		// Once the cached copy exists, later calls reuse it without comparing it to the asset, so
		// the asset is copied at most once per cache lifetime.
		String source = getCacheDir() + "/wither_storm.zip";
		File file = new File(source);
		if(!file.exists()){
			try{
				InputStream inputStream = getAssets().open("wither_storm.zip");
				int size = inputStream.available();
				byte[] buffer = new byte[size];
				inputStream.read(buffer);
				inputStream.close();

				FileOutputStream fileOutputStream = new FileOutputStream(file);
				fileOutputStream.write(buffer);
				fileOutputStream.close();
			} catch(Exception e){
				// Failure to copy the asset is rethrown unchecked, which stops the caller.
				// Failures during extraction below are printed, shown in a toast and returned as
				// false, so the caller stays on this screen.
				throw new RuntimeException(e);
			}
		}
		source = file.getPath();

		// extractAll writes the archive's entries under this absolute path and keeps their folder
		// structure.
		String dest = Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/com.mojang/";
		try{
			ZipFile zipFile = new ZipFile(source);
			if(zipFile.isEncrypted())
				zipFile.setPassword("");
			zipFile.extractAll(dest);
		} catch(Exception e){
			e.printStackTrace();
			Toast.makeText(this, "Install failed", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}
	
	@Override
	public void onBackPressed() {
		// Opens the category list and finishes this activity, so it is not kept on the back stack.
		AdHelper.openActivity(this, WitherStormModsCategories.class);
		finish();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.witherstormunzipmod);
		
		
		
		mainImage = (ImageView) findViewById(R.id.mainImag);
        descriptionText = (TextView) findViewById(R.id.textModDescription);
        
        unzipAd = (NativeAdViewContentStream) findViewById(R.id.netUnziper);
        AdHelper.showNativeAd(this, unzipAd);
		
        // Values 1 to 3 set both picture and description; any other value leaves the layout's
        // defaults in place.
        int num =AdHelper.selectedMod;
        
        if(num==1){
        	String modImageUrl = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL1dpdGhlclN0b3JtMDEucG5n");
        	Picasso.with(this).load(modImageUrl).into(mainImage);
			String modDescription = "WITHER STORM! Yes! I brought you the wither storm! This addon restore it greatly! Let me present this addon for you !Wither storm has 6 stages. You can kill it if you are enough strong and clever.";
        	descriptionText.setText(modDescription);
        	
        	
        }else if(num==2){
        	String modImageUrl = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL1dpdGhlclN0b3JtMDIucG5n");
        	Picasso.with(this).load(modImageUrl).into(mainImage);
			String modDescription = "Add-on The Wither Storm Boss is spawned just the same way as the normal wither boss. In this game you will need four soul sands and three wither skulls to spawn it. Much larger than the normal wither boss and as a result also much stronger. Most likely impossible to defeat this boss all by yourself. But if you do, be sure to let us know in the comments how you did it!";
        	descriptionText.setText(modDescription);
        	
        	
        } else if(num == 3){
        	String modImageUrl = AdHelper.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9HbG92a2pudmZrL1dpdGhlclN0b3JtMDMucG5n");
        	Picasso.with(this).load(modImageUrl).into(mainImage);
			String modDescription = "This add-on adds Wither Storm Boss is spawned just the same way as the normal wither boss. In this game you will need four soul sands and three wither skulls to spawn it.The easiest way to get this boss is with your friends, but you should always try it alone. Alone, you must always monitor your health and distance. If you can overpower this BOSS yourself then surely tell us how you did it. And try not to fight the nemes near your house, most likely after the fight with the boss your house will turn into nothing.";
        	descriptionText.setText(modDescription);
        }
        
		// Captured so the anonymous click listener can pass the activity to the permission check
		// and the Intent.
		final Context context = this;

		findViewById(R.id.btnDownloadInstall).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1) {

					// With the permission already granted, extraction and, once it succeeds, the move
					// to the launch screen happen right away. Otherwise the permission is requested
					// with code 1, and onRequestPermissionsResult repeats the same two steps.
					if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

						if (!unzipMods()) return;
						startActivity(new Intent(context, WitherStormStartMcpe.class));
						finish();
					} else {
						// Activity.requestPermissions needs API level 23; its answer arrives in
						// onRequestPermissionsResult carrying request code 1.
						requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
					}
				}
			});
	}
	/**
	 * Only request code 1 with a granted first result goes on; a denial leaves the user on this
	 * screen without any message.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The result arrays are empty when the request was cancelled
		if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (!unzipMods()) return;
			
			
			startActivity(new Intent(this, WitherStormStartMcpe.class));
			finish();
		}
	}
	
}
