/*
 * Checks OtherFaceBookActivity2, started from its launcher entry, with the helpers of
 * OtherFaceBookActivityTest. A yes to the dialog that Send opens finishes the screen with result
 * code 122, and Exit finishes it with 111.
 */
package com.dev.ufoobserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherFaceBookActivity2Test 
{
	@Test
	public void yesOnUfoObserverFaceBookFinishesWith122() 
	{
		OtherFaceBookActivity2 activity = OtherFaceBookActivityTest.launch(OtherFaceBookActivity2.class);
		// clickSend returns the latest dialog shown, and answer idles the main looper so the
		// finish is in place before the asserts.
		OtherFaceBookActivityTest.answer(OtherFaceBookActivityTest.clickSend(activity), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertEquals(122, shadowOf(activity).getResultCode());
	}
	
	@Test
	public void exitFinishesWith111() 
	{
		OtherFaceBookActivity2 activity = OtherFaceBookActivityTest.launch(OtherFaceBookActivity2.class);
		activity.findViewById(R.id.btnExit).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(111, shadowOf(activity).getResultCode());
	}
}
