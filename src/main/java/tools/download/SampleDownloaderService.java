/*
 * Supplies the expansion-file downloader with its settings: a public key chosen by the app's
 * package name, a fixed salt, and the alarm receiver class name. Both getPublicKey methods run the
 * same lookup, and either returns an empty key when the package name cannot be resolved or carries
 * neither marker.
 */
package tools.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class SampleDownloaderService extends DownloaderService {
    // You must use the public key belonging to your publisher account
    private static final String BASE64_PUBLIC_KEY_FREE = "YOUR_BASE64_PUBLIC_KEY_FREE"; 
    private static final String BASE64_PUBLIC_KEY_FULL = "YOUR_BASE64_PUBLIC_KEY_FULL";

    
    // You should also modify this salt
    private static final byte[] SALT = new byte[] {
        1, 2, 3, 4, 5, 6,
        7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20
    };

    @Override
    public String getPublicKey() {
    	String packageName = "";
    	String ret = "";
		try {
			packageName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
			 Log.v("BTG","Get packageName: " + packageName);
		} catch (PackageManager.NameNotFoundException e) {
			//Should never happen
			e.printStackTrace();
			return "";
		}
		
		// A marker counts only past index 0, and "googfree" is tested first, so "com.x.googfree"
		// yields the free key.
		if (packageName.indexOf("googfree") > 0) {
			ret = BASE64_PUBLIC_KEY_FREE;
		} else if (packageName.indexOf("googfull") > 0) {
			ret = BASE64_PUBLIC_KEY_FULL;
		} else {
			ret = "";
		}
		return ret;
	}
    
    @Override
    public byte[] getSALT() {
        // Hands out the shared array itself, so writes by a caller change the salt for later
        // calls.
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        return SampleAlarmReceiver.class.getName();
    }
    
    /**
     * Same lookup as the instance method, reached through any Context.
     */
    public static String getPublicKey(Context ctx)
    {
    	String packageName = "";
    	String ret = "";
		try {
			packageName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).packageName;
			 Log.v("BTG","Get packageName: " + packageName);
		} catch (PackageManager.NameNotFoundException e) {
			//Should never happen
			e.printStackTrace();
			return "";
		}
		
		if (packageName.indexOf("googfree") > 0) {
			ret = BASE64_PUBLIC_KEY_FREE;
		} else if (packageName.indexOf("googfull") > 0) {
			ret = BASE64_PUBLIC_KEY_FULL;
		} else {
			ret = "";
		}
		return ret;
    }
    
}
