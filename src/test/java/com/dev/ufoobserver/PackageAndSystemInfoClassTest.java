/*
 * Checks that PackageAndSystemInfoClass, built on the test application, reports the manifest
 * version name "1.0", the version code "1" and the Android build version "15".
 */
package com.dev.ufoobserver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageAndSystemInfoClassTest 
{
	@Test
	public void reportsTheManifestVersionAndTheOsRelease() 
	{
		PackageAndSystemInfoClass info = new PackageAndSystemInfoClass(RuntimeEnvironment.getApplication());
		assertEquals("1.0", info.getAppVersionName());
		// The version code comes back as a String, not as an int.
		assertEquals("1", info.getAppVersionCode());
		assertEquals("15", info.getAndroidBuildVersion());
	}
}
