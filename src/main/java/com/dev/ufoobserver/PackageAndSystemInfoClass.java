/*
 * Wraps a Context to report the Android release string, a Java system property, and this app's
 * version code and name read from the PackageManager. Both version methods dereference the stored
 * Context, so the constructor must be given a usable one.
 */
package com.dev.ufoobserver;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageAndSystemInfoClass 
{
	
    public static final int DEBUG_ON = 0;    // 1 = ON,  0 = OFF;       
	
	private Context context;

	
	public String getAndroidBuildVersion()
	{
		return android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * System.getProperty returns null for a key that is not set.
	 */
	public String getProperty(String strProperty)
	{
		// example http.keepAlive
		return System.getProperty(strProperty);
	}
	
	
	public String getAppVersionCode() 
	{
	    PackageManager mPM = context.getPackageManager();
	    String strREtCode = "Unknown (program error)";
	    try 
	    {
	        // The package name is fixed here. If no installed package matches it,
	        // NameNotFoundException leaves the fallback text as the return value.
	        PackageInfo mPI = mPM.getPackageInfo("com.dev.ufoobserver", 0);
	        // The integer code becomes decimal text, for example 12 becomes "12".
	        strREtCode = Integer.toString(mPI.versionCode);
	    } 
	    catch (PackageManager.NameNotFoundException nnfe) 
	    {
	    	// DEBUG_ON is 0, so the failure is not printed and only the fallback string reveals
	    	// it.
	    	if(DEBUG_ON==1)
	    	{
	    		nnfe.printStackTrace();
	    	}
	    	
	    }
	    return strREtCode;
	}
	
	public String getAppVersionName() 
	{
	    PackageManager mPM = context.getPackageManager();
	    String strREtName = "Unknown (program error)";
	    try 
	    {
	        PackageInfo mPI = mPM.getPackageInfo("com.dev.ufoobserver", 0);
	        strREtName = mPI.versionName;
	    } 
	    catch (PackageManager.NameNotFoundException nnfe) 
	    {
	    	if(DEBUG_ON==1)
	    	{
	    		nnfe.printStackTrace();
	    	}    
	    }
	    return strREtName;
	}
	   
	   public PackageAndSystemInfoClass(Context _context)	
		{
			context = _context;
		}    
	    
}
