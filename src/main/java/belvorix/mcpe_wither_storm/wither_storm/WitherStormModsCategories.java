/*
 * Mods list screen: each of three buttons stores its 1-based mod number in the shared AdHelper
 * field, then opens the mod screen and closes this one.
 */
package belvorix.mcpe_wither_storm.wither_storm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ads.util.AdHelper;

public class WitherStormModsCategories extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.witherstormmodscategories);

        // A button's place in this array gives its mod number.
        int[] buttons = {R.id.btnMod1, R.id.btnMod2, R.id.btnMod3};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh final value on each pass, so each listener keeps its own number; btnMod2, at
            // index 1, stores 2.
            final int mod = i + 1;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View p1) {
                        // The mod screen goes back here by opening this screen anew, so this
                        // one finishes.
                        AdHelper.selectedMod = mod;
                        AdHelper.openActivity(WitherStormModsCategories.this, WitherStormUnzipMods.class);
                        finish();
                    }
                });
        }
    }
}
